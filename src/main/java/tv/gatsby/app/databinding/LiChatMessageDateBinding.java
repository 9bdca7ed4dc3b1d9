/*
 * Typed access to the chat date row layout, li_chat_message_date: one text view, two plain divider
 * views and one bindable Message variable. Each factory without a component argument forwards to
 * its overload with DataBindingUtil's default component, and that overload casts the result of the
 * base class's inflateInternal or bind. setObj is left abstract; LiChatMessageDateBindingImpl
 * stores mObj and schedules the rebind, and getObj only reads the field back.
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

import com.google.android.material.textview.MaterialTextView;

import tv.gatsby.app.R;
import tv.gatsby.app.model.Message;

public abstract class LiChatMessageDateBinding extends ViewDataBinding {
  /**
   * Filled with the bound message's text on each rebind by LiChatMessageDateBindingImpl.
   */
  @NonNull
  public final MaterialTextView dateTextView;

  /**
   * Neither divider takes part in any expression; both are held only as view references.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  /**
   * Written only through setObj in the subclass; a null value is allowed and leaves the date text
   * empty.
   */
  @Bindable
  protected Message mObj;

  /**
   * The views arrive already found in the inflated hierarchy; the local field count goes to the
   * base class, and the subclass passes 0 because it observes no fields.
   */
  protected LiChatMessageDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView dateTextView, View divider3, View divider4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTextView = dateTextView;
    this.divider3 = divider3;
    this.divider4 = divider4;
  }

  public abstract void setObj(@Nullable Message obj);

  @Nullable
  public Message getObj() {
    return mObj;
  }

  /**
   * root and attachToRoot mean the same as in LayoutInflater.inflate.
   */
  @NonNull
  public static LiChatMessageDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LiChatMessageDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because this layout ID maps to this binding type.
    return (LiChatMessageDateBinding)inflateInternal(inflater, R.layout.li_chat_message_date, root, attachToRoot, component);
  }

  @NonNull
  public static LiChatMessageDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LiChatMessageDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and without parent layout
    // parameters.
    return (LiChatMessageDateBinding)inflateInternal(inflater, R.layout.li_chat_message_date, null, false, component);
  }

  /**
   * For a view already inflated from li_chat_message_date, such as a recycled row.
   */
  @NonNull
  public static LiChatMessageDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LiChatMessageDateBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiChatMessageDateBinding)bind(component, view, R.layout.li_chat_message_date);
  }
}
