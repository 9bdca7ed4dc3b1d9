/*
 * Typed binding for the li_selection_item layout. It holds two bindable variables: a SelectionItem
 * and an OnItemClickListener. Their setters are abstract, so a concrete subclass stores each value
 * and applies it to the views, while the getters here just return the fields. The static inflate
 * and bind methods build an instance for that layout or wrap an existing view. Each short overload
 * fills in DataBindingUtil's default component before delegating to the full form.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.R;
import tv.gatsby.app.ui.base.adapter.OnItemClickListener;
import tv.gatsby.app.utils.selectionDialog.SelectionItem;

public abstract class LiSelectionItemBinding extends ViewDataBinding {
  @Bindable
  protected SelectionItem mObj;

  @Bindable
  protected OnItemClickListener mListener;

  protected LiSelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Only the getter is concrete here; the subclass setter stores into mObj, marks it dirty and
   * requests a rebind.
   */
  public abstract void setObj(@Nullable SelectionItem obj);

  @Nullable
  public SelectionItem getObj() {
    return mObj;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static LiSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.li_selection_item and returns its binding; the view is added to root only
    // when attachToRoot is true.
    return ViewDataBinding.<LiSelectionItemBinding>inflateInternal(inflater, R.layout.li_selection_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the view comes back detached from any parent.
    return ViewDataBinding.<LiSelectionItemBinding>inflateInternal(inflater, R.layout.li_selection_item, null, false, component);
  }

  public static LiSelectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiSelectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from li_selection_item instead of inflating a new one; the
    // cast assumes the view really came from that layout.
    return (LiSelectionItemBinding)bind(component, view, R.layout.li_selection_item);
  }
}
