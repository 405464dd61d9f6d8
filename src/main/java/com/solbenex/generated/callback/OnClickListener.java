/*
 * Adapts Android's click callback to a shared Listener, forwarding every click along with the
 * integer view id fixed at construction, so one receiver can tell apart several bound views.
 */
package com.solbenex.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int viewId;

    public OnClickListener(Listener listener, int viewId) {
        this.listener = listener;
        this.viewId = viewId;
    }

    @Override
    public void onClick(android.view.View view) {
        listener._internalCallbackOnClick(viewId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int viewId, android.view.View view);
    }
}
