/*
 * Binds a pair of title and value text views under a ConstraintLayout root. bind casts the root
 * first, then finds titleView and valueView, and throws an exception naming the first missing ID.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import ru.napsy.injir.R;

public final class TitleValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * root and rootView receive the same ConstraintLayout from bind, and only root is kept.
   */
  private TitleValueBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.root = root;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TitleValueBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even if both text views exist.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.titleView;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.valueView;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      return new TitleValueBinding((ConstraintLayout) rootView, rootView_, titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
