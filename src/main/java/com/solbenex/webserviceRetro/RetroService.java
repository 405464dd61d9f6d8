/*
 * Wraps Call.enqueue. The optional view's progress shows before the call and is hidden on either
 * outcome; a 2xx body goes to the response listener, while non-2xx codes and thrown failures
 * become an ErrorType routed by onError. The error listener is one field shared by every call made
 * through this instance.
 */
package com.solbenex.webserviceRetro;

import com.solbenex.defaultClasses.base.BaseView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs a Retrofit call and hands its body to a listener on the main thread. When a view is given,
 * its progress shows for the time of the call; a failure goes to the error listener, or without
 * one to a toast on the view.
 */
public class RetroService {

    public interface OnResponseListener<T> {
        void onResponse(T response);
    }

    public interface OnErrorListener {
        void onError(ErrorType errorType);
    }

    private OnErrorListener onErrorListener;

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    /**
     * With no view, no progress is shown, and an error with no listener set is dropped.
     */
    public <T> void enqueue(Call<T> call, OnResponseListener<T> listener) {
        enqueue(null, call, listener);
    }

    public <T> void enqueue(BaseView view, Call<T> call, OnResponseListener<T> listener) {
        if (view != null) view.showProgress();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Progress is hidden before the listener runs, so a listener that starts another
                // call can show progress again.
                if (view != null) view.hideProgress();
                if (response.isSuccessful()) {
                    // On success the body can still be null, for example for a Void call, and it
                    // is passed on as it is.
                    listener.onResponse(response.body());
                } else {
                    onError(view, ErrorType.of(response.code()));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (view != null) view.hideProgress();
                onError(view, ErrorType.of(t));
            }
        });
    }

    private void onError(BaseView view, ErrorType errorType) {
        // The listener takes priority over the toast, and it is read when the failure arrives, so
        // a listener set after the call began is the one used.
        if (onErrorListener != null) {
            onErrorListener.onError(errorType);
        } else if (view != null) {
            view.showToast(errorType.getMessage());
        }
    }
}
