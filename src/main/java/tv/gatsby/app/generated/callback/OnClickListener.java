/*
 * Adapts an Android view click into a call on one shared Listener, passing along a fixed integer
 * source id so a single listener can tell which click source fired.
 */
package tv.gatsby.app.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
        final Listener mListener;
        final int mSourceId;
        public OnClickListener(Listener listener, int sourceId) {
            this.mListener = listener;
            this.mSourceId = sourceId;
        }
        @Override
        public void onClick(android.view.View callbackArg_0) {
            // Forwards the clicked view unchanged, paired with the id captured in the constructor.
            this.mListener._internalCallbackOnClick(this.mSourceId, callbackArg_0);
        }
        public interface Listener {
            public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
        }
    }
