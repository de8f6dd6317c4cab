/*
 * Binds a row that shows a title and a current value under a ConstraintLayout root. bind also
 * requires an arrow image, which is checked but gets no field. Lookups run in the order current
 * value, arrow, title, and the thrown exception names the first missing ID. A root of another type
 * fails at the cast in the return statement, after all three lookups.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import ru.napsy.injir.R;

public final class CurrentValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView currentValueText;

  @NonNull
  public final TextView titleText;

  private CurrentValueBinding(@NonNull ConstraintLayout root, @NonNull TextView currentValueText,
      @NonNull ImageView firstPropertyArrow, @NonNull TextView titleText) {
    this.root = root;
    this.currentValueText = currentValueText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The titleText field is filled from R.id.tittleText, spelled with a double t, so the layout ID
   * must keep that spelling for the lookup to succeed. R.id.currentValueView fills
   * currentValueText.
   */
  @NonNull
  public static CurrentValueBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.currentValueView;
      TextView currentValueText = rootView.findViewById(id);
      if (currentValueText == null) {
        break missingId;
      }

      id = R.id.firstPropertyArrow;
      ImageView firstPropertyArrow = rootView.findViewById(id);
      if (firstPropertyArrow == null) {
        break missingId;
      }

      id = R.id.tittleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new CurrentValueBinding((ConstraintLayout) rootView, currentValueText,
          firstPropertyArrow, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
