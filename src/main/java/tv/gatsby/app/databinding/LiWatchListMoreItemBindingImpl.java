/*
 * Binds a list item made of a ConstraintLayout root and an image view, and sends taps on the image
 * to an OnItemClickListener along with the stored position. The position and listener setters
 * store their value, set a dirty bit and request a rebind. executeBindings takes the bits under
 * the lock and clears them, then attaches the shared click callback to the image view only when
 * the full-refresh bit 0x4 is set. The callback reads the listener and position when the tap
 * happens, so later setter calls take effect without attaching the callback again.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import tv.gatsby.app.BR;

public class LiWatchListMoreItemBindingImpl extends LiWatchListMoreItemBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	/**
	 * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4; bit 0x1
	 * marks position, 0x2 marks listener, 0x4 marks a full refresh.
	 */
	private long mDirtyFlags = -1L;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener mCallback1;

	public LiWatchListMoreItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// The 2 is the number of views mapped into the bindings array: index 0 is the container
		// and index 1 is the image view, the order the private constructor casts them in.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private LiWatchListMoreItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
				, (androidx.appcompat.widget.AppCompatImageView) bindings[1]
		);
		this.containerLayout.setTag(null);
		this.imageView.setTag(null);
		setRootTag(root);
		// listeners
		mCallback1 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning rather than OR-ing replaces any pending bits with 0x4, and executeBindings
			// acts only on 0x4, so no pending work is dropped.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit, from a setter or from invalidateAll, counts as pending.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (BR.position == variableId) {
			setPosition((java.lang.Integer) variable);
		}
		else if (BR.listener == variableId) {
			setListener((tv.gatsby.app.ui.base.adapter.OnItemClickListener) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setPosition(int Position) {
		this.mPosition = Position;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.position);
		super.requestRebind();
	}
	public void setListener(@Nullable tv.gatsby.app.ui.base.adapter.OnItemClickListener Listener) {
		this.mListener = Listener;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.listener);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Copying and zeroing under one lock means a setter that runs after this point marks a new
		// pass instead of being lost in this one.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int Position = mPosition;
		tv.gatsby.app.ui.base.adapter.OnItemClickListener Listener = mListener;

		// A setListener call alone leaves only bit 0x2, so the callback is not attached again; it
		// does not need to be, because the callback reads mListener at tap time.
		if ((dirtyFlags & 0x4L) != 0) {
			this.imageView.setOnClickListener(mCallback1);
		}
	}
	// callback impls
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
		tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;
		// The item argument is passed as null because this binding has no item variable, so the
		// receiver gets only the position.
		int position = mPosition;

		if (listener != null) {
			listener.onItemClicked(null, position);
		}
	}
}
