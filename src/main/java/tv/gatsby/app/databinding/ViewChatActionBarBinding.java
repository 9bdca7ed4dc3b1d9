/*
 * Wraps the chat action bar layout, whose root must be a ConstraintLayout and which exposes no
 * child views. inflate always inflates detached and adds the view to the parent itself only when
 * asked, then bind casts the root.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tv.gatsby.app.R;

public final class ViewChatActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewChatActionBarBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params; with attachToParent true
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_chat_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatActionBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new ViewChatActionBarBinding((ConstraintLayout) rootView);
  }
}
