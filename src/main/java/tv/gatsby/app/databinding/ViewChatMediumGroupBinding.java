/*
 * Holds four ChatMediumView cells of the chat medium group layout, named by grid corner. inflate
 * merges the layout into the given parent and binds against that parent. bind finds each corner by
 * id in the order bottom-left, bottom-right, top-left, top-right and throws NullPointerException
 * naming the first id not found.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.gatsby.app.R;
import tv.gatsby.app.utils.customViews.ChatMediumView;

public final class ViewChatMediumGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ChatMediumView bottomLeftMediaView;

  @NonNull
  public final ChatMediumView bottomRightMediaView;

  @NonNull
  public final ChatMediumView topLeftMediaView;

  @NonNull
  public final ChatMediumView topRightMediaView;

  private ViewChatMediumGroupBinding(@NonNull View rootView,
      @NonNull ChatMediumView bottomLeftMediaView, @NonNull ChatMediumView bottomRightMediaView,
      @NonNull ChatMediumView topLeftMediaView, @NonNull ChatMediumView topRightMediaView) {
    this.rootView = rootView;
    this.bottomLeftMediaView = bottomLeftMediaView;
    this.bottomRightMediaView = bottomRightMediaView;
    this.topLeftMediaView = topLeftMediaView;
    this.topRightMediaView = topRightMediaView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatMediumGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root) {
    // The parent is required because the layout is merged into it; null throws before inflation.
    if (root == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to root means the four cells become descendants of the parent, which bind then
    // searches and which getRoot returns.
    inflater.inflate(R.layout.view_chat_medium_group, root);
    return bind(root);
  }

  @NonNull
  public static ViewChatMediumGroupBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it naming the missing cell. For example,
    // if only topRightMediaView is absent, the first three lookups succeed and the message names
    // topRightMediaView.
    missingId: {
      id = R.id.bottomLeftMediaView;
      ChatMediumView bottomLeftMediaView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftMediaView == null) {
        break missingId;
      }

      id = R.id.bottomRightMediaView;
      ChatMediumView bottomRightMediaView = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightMediaView == null) {
        break missingId;
      }

      id = R.id.topLeftMediaView;
      ChatMediumView topLeftMediaView = ViewBindings.findChildViewById(rootView, id);
      if (topLeftMediaView == null) {
        break missingId;
      }

      id = R.id.topRightMediaView;
      ChatMediumView topRightMediaView = ViewBindings.findChildViewById(rootView, id);
      if (topRightMediaView == null) {
        break missingId;
      }

      return new ViewChatMediumGroupBinding(rootView, bottomLeftMediaView, bottomRightMediaView,
          topLeftMediaView, topRightMediaView);
    }
    // getResourceName converts the failing int id into the name reported in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
