/*
 * Binds a selectable order row: a ConstraintLayout root holding a select image and a text view.
 * bind requires both children and throws with the missing one's resource name.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class OrderItemSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the orderItemSelectView id, not an id matching the field name.
   */
  @NonNull
  public final AppCompatImageView selectView;

  /**
   * Looked up under the orderItemTextView id.
   */
  @NonNull
  public final TextView textView;

  private OrderItemSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView selectView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.selectView = selectView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemSelectBinding bind(@NonNull View rootView) {
    int id;
    // The select image is checked first, so a row lacking both children reports the select view's
    // id.
    missingId: {
      id = R.id.orderItemSelectView;
      AppCompatImageView selectView = (AppCompatImageView) rootView.findViewById(id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.orderItemTextView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new OrderItemSelectBinding((ConstraintLayout) rootView, selectView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
