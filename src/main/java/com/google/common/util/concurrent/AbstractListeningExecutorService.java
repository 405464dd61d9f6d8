/*
 * Implements the bulk and submit methods of ListeningExecutorService on top of one
 * execute(Runnable), which a subclass supplies. Each submit form wraps its task in a
 * ListenableFutureTask, hands it to execute and returns that task as the listenable future.
 * invokeAll builds one task per callable, runs them, then waits on each in list order, while
 * invokeAny passes the work to MoreExecutors.invokeAnyImpl with or without a deadline. Both
 * invokeAll forms share one pattern: a done flag set only on full completion, and a finally block
 * that cancels every future with interruption on any other exit, whether an exception or a spent
 * time budget.
 */
package com.google.common.util.concurrent;

import com.google.common.annotations.Beta;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.Nullable;

/**
 * {@link ListeningExecutorService} implementation that creates {@link
 * ListenableFutureTask} instances for each {@link Runnable} and {@link Callable} submitted to it.
 */
@Beta
public abstract class AbstractListeningExecutorService implements ListeningExecutorService {

    @Override
    public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks)
            throws InterruptedException {
        // Throwing null raises a NullPointerException, so a null collection fails before any task
        // is created or run.
        if (tasks == null) {
            throw null;
        }
        boolean done = false;
        List<Future<T>> futures = new ArrayList<>(tasks.size());
        try {
            for (Callable<T> t : tasks) {
                // Each future is added to the list before execute runs it, so if execute throws,
                // the finally block can still cancel it along with every earlier task.
                ListenableFutureTask <T> future = ListenableFutureTask.create(t);
                futures.add(future);
                execute(future);
            }
            // Waits in list order and skips futures that are already done; cancellation and task
            // failures are swallowed because the caller reads each outcome from its own future. An
            // InterruptedException from get escapes with done still false, so all tasks are
            // cancelled.
            for (Future<T> f : futures) {
                if (!f.isDone()) {
                    try {
                        f.get();
                    } catch (CancellationException ignored) {
                    } catch (ExecutionException ignored) {
                    }
                }
            }
            // Set only after every future has completed, so a normal return cancels nothing;
            // cancelling an already finished future would have no effect anyway.
            done = true;
            return futures;
        } finally {
            if (!done) {
                for (Future<T> f : futures) {
                    f.cancel(true);
                }
            }
        }
    }

    @Override
    public <T> List<Future<T>> invokeAll(
            Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
            throws InterruptedException {
        if (tasks == null || unit == null) {
            throw null;
        }
        // The whole budget becomes one nanosecond count that later steps subtract from, for
        // example 2 seconds gives 2,000,000,000.
        long nanos = unit.toNanos(timeout);
        boolean done = false;
        List<Future<T>> futures = new ArrayList<Future<T>>(tasks.size());
        try {
            for (Callable<T> t : tasks) {
                // All futures are created before any runs, so every callable has an entry in the
                // returned list even if the deadline passes partway through execution.
                futures.add(ListenableFutureTask.create(t));
            }

            long startTime = System.nanoTime();
            Iterator<Future<T>> it = futures.iterator();

            while (it.hasNext()) {
                execute((Runnable) it.next());
                // Time spent in each execute call is charged to the budget, and moving startTime
                // to now counts each interval once; with 1,000,000 ns left and an execute taking
                // 400,000 ns, 600,000 ns remain.
                long now = System.nanoTime();
                nanos -= (now - startTime);
                startTime = now;
                if (nanos <= 0) {
                    // Returning here leaves done false, so the finally block cancels every future,
                    // including any not yet handed to execute.
                    return futures;
                }
            }

			for (Future<T> f : futures) {
                if (!f.isDone()) {
                    // The remaining budget is checked before each wait, so an exhausted budget
                    // returns at once instead of calling get with zero or a negative timeout.
                    if (nanos <= 0) {
                        return futures;
                    }
                    try {
                        // Waits no longer than what is left; a timeout returns early with done
                        // false, which cancels all futures in the finally block.
                        f.get(nanos, TimeUnit.NANOSECONDS);
                    } catch (CancellationException ignored) {
                    } catch (ExecutionException ignored) {
                    } catch (TimeoutException toe) {
                        return futures;
                    }
                    // Time spent waiting is deducted in the same way as during execution, so later
                    // waits get only the remainder.
                    long now = System.nanoTime();
                    nanos -= (now - startTime);
                    startTime = now;
                }
            }
            done = true;
            return futures;
        } finally {
            if (!done) {
                for (Future<T> f : futures) {
                    f.cancel(true);
                }
            }
        }
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks)
            throws InterruptedException, ExecutionException {
        try {
            // The untimed form passes false with a zero budget.
            return MoreExecutors.invokeAnyImpl(this, tasks, false, 0);
        } catch (TimeoutException impossible) {
            // This signature does not declare TimeoutException, so one arriving here is turned
            // into an AssertionError.
            throw new AssertionError();
        }
    }

    @Override
    public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        // A null unit fails with a NullPointerException from the toNanos call before any task
        // starts.
        return MoreExecutors.invokeAnyImpl(
                this, tasks, true, unit.toNanos(timeout));
    }

    @Override
    public ListenableFuture<?> submit(Runnable task) {
        // The future completes with a null result once the runnable finishes.
        ListenableFutureTask<Void> future = ListenableFutureTask.create(task, null);
        execute(future);
        return future;
    }

    @Override
    public <T> ListenableFuture<T> submit(Runnable task, @Nullable T result) {
        // The given result, which may be null, becomes the future's value after the runnable
        // completes normally.
        ListenableFutureTask <T> future = ListenableFutureTask.create(task, result);
        execute(future);
        return future;
    }

    @Override
    public <T> ListenableFuture<T> submit(Callable<T> task) {
        // The callable's return value or thrown exception becomes the future's outcome.
        ListenableFutureTask <T> future = ListenableFutureTask.create(task);
        execute(future);
        return future;
    }
}
