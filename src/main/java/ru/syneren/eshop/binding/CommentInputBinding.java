/*
 * Binds a comment input section: a TextInputEditText inside a custom underlined input layout, plus
 * an included head view bound through DescriptionTitleBinding. bind checks the edit field, its
 * layout and the head view in that order. It throws an exception that names the first missing ID.
 */
package ru.syneren.eshop.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import ru.syneren.eshop.ui.utils.TextInputLayoutWithUnderline;
import ru.napsy.injir.R;

public final class CommentInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextInputEditText commentInput;

  @NonNull
  public final TextInputLayoutWithUnderline commentInputLayout;

  private CommentInputBinding(@NonNull ConstraintLayout root,
      @NonNull TextInputEditText commentInput,
      @NonNull TextInputLayoutWithUnderline commentInputLayout,
      @NonNull DescriptionTitleBinding headView) {
    this.root = root;
    this.commentInput = commentInput;
    this.commentInputLayout = commentInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The IDs commentEdit and commentLayout fill the fields commentInput and commentInputLayout. The
   * head view is found and bound last, so a missing head view is reported only when both input
   * views exist.
   */
  @NonNull
  public static CommentInputBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.commentEdit;
      TextInputEditText commentInput = rootView.findViewById(id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      TextInputLayoutWithUnderline commentInputLayout = rootView.findViewById(id);
      if (commentInputLayout == null) {
        break missingId;
      }

      id = R.id.headView;
      View headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }
      DescriptionTitleBinding binding_headView = DescriptionTitleBinding.bind(headView);

      // The cast to ConstraintLayout happens after all lookups, so a root of another type fails
      // with ClassCastException rather than the missing-view exception.
      return new CommentInputBinding((ConstraintLayout) rootView, commentInput, commentInputLayout,
          binding_headView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
