/*
 * Binds the profile-editing layout: it inflates fragment_edit_profile or takes an inflated root
 * and finds fifteen required views below the ConstraintLayout root, among them six
 * MaterialButtons, three TextInputEditTexts, a RecyclerView, a SwitchMaterial, an AvatarView, a
 * FrameLayout, a nested ConstraintLayout and an AppCompatTextView. Both inflate overloads end in
 * bind, which checks the views in field order and calls the private constructor only after all
 * fifteen are found. A binding is therefore either complete with every field non-null, or never
 * made and a NullPointerException names the first missing id.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;

import tv.gatsby.app.R;
import tv.gatsby.app.utils.customViews.AvatarView;

public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  /**
   * One of six MaterialButton fields; they share a type, so only the id each was found under tells
   * them apart.
   */
  @NonNull
  public final MaterialButton birthdayButton;

  @NonNull
  public final RecyclerView contentRecyclerView;

  @NonNull
  public final MaterialButton deleteAccountButton;

  /**
   * One of three TextInputEditText fields, with phoneEditText and usernameEditText; like the
   * buttons, they are told apart only by their ids.
   */
  @NonNull
  public final TextInputEditText displayNameEditText;

  @NonNull
  public final MaterialButton genderButton;

  @NonNull
  public final MaterialButton logoutButton;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final MaterialButton privacyButton;

  /**
   * A FrameLayout found by id, distinct from the root, which is a ConstraintLayout taken by cast.
   */
  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final SwitchMaterial publicSwitch;

  @NonNull
  public final MaterialButton supportButton;

  /**
   * A ConstraintLayout nested in the root, found by its own id; it shares a type with rootView, so
   * the two can only be told apart by position in the constructor.
   */
  @NonNull
  public final ConstraintLayout userImageContainer;

  @NonNull
  public final TextInputEditText usernameEditText;

  @NonNull
  public final AppCompatTextView versionTextView;

  /**
   * Sixteen parameters, the root first and then the views in the same order as the fields and the
   * lookups in bind.
   */
  private FragmentEditProfileBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatarView, @NonNull MaterialButton birthdayButton, @NonNull RecyclerView contentRecyclerView, @NonNull MaterialButton deleteAccountButton, @NonNull TextInputEditText displayNameEditText, @NonNull MaterialButton genderButton, @NonNull MaterialButton logoutButton, @NonNull TextInputEditText phoneEditText, @NonNull MaterialButton privacyButton, @NonNull FrameLayout progressContainer, @NonNull SwitchMaterial publicSwitch, @NonNull MaterialButton supportButton, @NonNull ConstraintLayout userImageContainer, @NonNull TextInputEditText usernameEditText, @NonNull AppCompatTextView versionTextView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.birthdayButton = birthdayButton;
    this.contentRecyclerView = contentRecyclerView;
    this.deleteAccountButton = deleteAccountButton;
    this.displayNameEditText = displayNameEditText;
    this.genderButton = genderButton;
    this.logoutButton = logoutButton;
    this.phoneEditText = phoneEditText;
    this.privacyButton = privacyButton;
    this.progressContainer = progressContainer;
    this.publicSwitch = publicSwitch;
    this.supportButton = supportButton;
    this.userImageContainer = userImageContainer;
    this.usernameEditText = usernameEditText;
    this.versionTextView = versionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below attaches when attachToParent is true, so a
    // null parent with a true flag throws at addView instead of during inflation.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id before searching; findChildViewById searches only below rootView, so
      // the root cannot satisfy any of these ids.
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.birthdayButton;
      MaterialButton birthdayButton = ViewBindings.findChildViewById(rootView, id);
      if (birthdayButton == null) {
        break missingId;
      }

      id = R.id.contentRecyclerView;
      RecyclerView contentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = R.id.deleteAccountButton;
      MaterialButton deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      // A wrong view type under one of these ids throws ClassCastException at the assignment
      // instead of taking the missing-id path, since findChildViewById returns the type the caller
      // expects.
      id = R.id.displayNameEditText;
      TextInputEditText displayNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (displayNameEditText == null) {
        break missingId;
      }

      id = R.id.genderButton;
      MaterialButton genderButton = ViewBindings.findChildViewById(rootView, id);
      if (genderButton == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.phoneEditText;
      TextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.privacyButton;
      MaterialButton privacyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyButton == null) {
        break missingId;
      }

      // progressContainer is looked up as a FrameLayout; any other view type under this id fails
      // at this assignment.
      id = R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.publicSwitch;
      SwitchMaterial publicSwitch = ViewBindings.findChildViewById(rootView, id);
      if (publicSwitch == null) {
        break missingId;
      }

      id = R.id.supportButton;
      MaterialButton supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      id = R.id.userImageContainer;
      ConstraintLayout userImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (userImageContainer == null) {
        break missingId;
      }

      id = R.id.usernameEditText;
      TextInputEditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      // versionTextView is the last lookup, so it is reported only when all fourteen views before
      // it were found.
      id = R.id.versionTextView;
      AppCompatTextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // All six MaterialButtons and all three TextInputEditTexts share types, so swapping any two
      // of the same type in this call would still compile and bind each field to the wrong view.
      return new FragmentEditProfileBinding((ConstraintLayout) rootView, avatarView, birthdayButton, contentRecyclerView, deleteAccountButton, displayNameEditText, genderButton, logoutButton, phoneEditText, privacyButton, progressContainer, publicSwitch, supportButton, userImageContainer, usernameEditText, versionTextView);
    }
    // Example: if genderButton is missing, the first five lookups succeed, id stays at
    // R.id.genderButton, the last nine lookups are skipped, and getResourceName turns that id into
    // the name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
