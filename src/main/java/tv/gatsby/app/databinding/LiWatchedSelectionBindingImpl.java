/*
 * Binds the watched-selection item. It loads the medium's image URL into the drawee view and
 * reports taps on the delete button, with the current medium and position, to the selection
 * listener. The setters for obj, position and listener store their value, set bits 0x1, 0x2 and
 * 0x4, and request a rebind, while invalidateAll sets 0x8. executeBindings reloads the image when
 * bit 0x1 or 0x8 is set, and attaches the delete callback only on 0x8. The click callback reads
 * the fields when the tap happens, so changes to position or listener need no new binding pass.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import tv.gatsby.app.BR;

public class LiWatchedSelectionBindingImpl extends LiWatchedSelectionBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	/**
	 * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8.
	 */
	private long mDirtyFlags = -1L;
	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
	// listeners
	@Nullable
	private final android.view.View.OnClickListener mCallback1;

	public LiWatchedSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Three views are mapped: index 0 is the root container, index 1 the image and index 2 the
		// delete button, matching the casts in the private constructor.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private LiWatchedSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
				, (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
		);
		this.deleteButton.setTag(null);
		// The root container has no public field; it is held here so its tag can be cleared.
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mediumImageView.setTag(null);
		setRootTag(root);
		// listeners
		mCallback1 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Overwriting with 0x8 still covers every pending change, because 0x8 passes both
			// masks tested in executeBindings.
			mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (BR.obj == variableId) {
			setObj((tv.gatsby.app.model.Medium) variable);
		}
		else if (BR.position == variableId) {
			setPosition((java.lang.Integer) variable);
		}
		else if (BR.listener == variableId) {
			setListener((tv.gatsby.app.ui.profileSetup.recentlyWatched.WatchedMediumAdapter.OnWatchedMediumSelectionListener) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setObj(@Nullable tv.gatsby.app.model.Medium Obj) {
		this.mObj = Obj;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.obj);
		super.requestRebind();
	}
	public void setPosition(@Nullable java.lang.Integer Position) {
		this.mPosition = Position;
		synchronized(this) {
			// No branch in executeBindings tests bit 0x2; the position reaches the listener only
			// through the click callback.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(BR.position);
		super.requestRebind();
	}
	public void setListener(@Nullable tv.gatsby.app.ui.profileSetup.recentlyWatched.WatchedMediumAdapter.OnWatchedMediumSelectionListener Listener) {
		this.mListener = Listener;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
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
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		tv.gatsby.app.model.Medium obj = mObj;
		java.lang.Integer position = mPosition;
		tv.gatsby.app.ui.profileSetup.recentlyWatched.WatchedMediumAdapter.OnWatchedMediumSelectionListener listener = mListener;
		// Stays null when obj is null, and loadImageFromUri is then called with null.
		java.lang.String objImageUrl = null;

		// 0x9 is 0x1 | 0x8, so the image reloads when obj changes or on a full refresh. For
		// example, setObj after the first pass leaves 0x1, and 0x1 & 0x9 != 0 reloads the image;
		// setListener alone leaves 0x4, and 0x4 & 0x9 == 0 skips the reload.
		if ((dirtyFlags & 0x9L) != 0) {

			if ((dirtyFlags & 0x9L) != 0) {
				if(obj != null) {
					// read obj.imageUrl
					objImageUrl = obj.getImageUrl();
				}
			}
		}
		if ((dirtyFlags & 0x8L) != 0) {
			this.deleteButton.setOnClickListener(mCallback1);
		}
		if ((dirtyFlags & 0x9L) != 0) {
			tv.gatsby.app.utils.binding.BindingAdapters.loadImageFromUri(this.mediumImageView, objImageUrl);
		}
	}
	// callback impls
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
		// localize variables for thread safety
		tv.gatsby.app.model.Medium obj = mObj;
		java.lang.Integer position = mPosition;
		tv.gatsby.app.ui.profileSetup.recentlyWatched.WatchedMediumAdapter.OnWatchedMediumSelectionListener listener = mListener;

		if (listener != null) {
			// obj and position are passed as they are, so either may be null if it was never set.
			listener.onItemDeleteListener(obj, position);
		}
	}
}
