/*
 * Binds an editable cart row: an image, name, current and old price, total price, quantity text,
 * and minus and plus buttons inside a quantity controls group, all under a ConstraintLayout root.
 * bind walks eleven child ids in a fixed order and fails on the first absent one, so every exposed
 * field is non-null once an instance exists. contentView and detailsView are required during
 * binding but are not exposed as fields.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class CartItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Looked up by the minusView id, so the field name and the layout id differ; renaming either
   * side must keep the lookup in bind in step.
   */
  @NonNull
  public final AppCompatImageButton minusButton;

  @NonNull
  public final TextView nameView;

  /**
   * Found under the oldPrice id rather than an id that matches the field name.
   */
  @NonNull
  public final TextView oldPriceView;

  /**
   * Found under the plusView id, not plusButton.
   */
  @NonNull
  public final AppCompatImageButton plusButton;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final LinearLayout quantityControlsView;

  @NonNull
  public final TextView quantityView;

  @NonNull
  public final TextView totalPriceView;

  private CartItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentView,
      @NonNull ConstraintLayout detailsView, @NonNull ImageView imageView,
      @NonNull AppCompatImageButton minusButton, @NonNull TextView nameView,
      @NonNull TextView oldPriceView, @NonNull AppCompatImageButton plusButton,
      @NonNull TextView priceView, @NonNull LinearLayout quantityControlsView,
      @NonNull TextView quantityView, @NonNull TextView totalPriceView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.minusButton = minusButton;
    this.nameView = nameView;
    this.oldPriceView = oldPriceView;
    this.plusButton = plusButton;
    this.priceView = priceView;
    this.quantityControlsView = quantityControlsView;
    this.quantityView = quantityView;
    this.totalPriceView = totalPriceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The order of lookups decides which id a failure reports. If both minusView and plusView were
   * absent, the block breaks at minusView, the fourth lookup, and the message names only that one;
   * the plus button is never searched. The root must be a ConstraintLayout for the final cast to
   * succeed.
   */
  @NonNull
  public static CartItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentView;
      ConstraintLayout contentView = (ConstraintLayout) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.detailsView;
      ConstraintLayout detailsView = (ConstraintLayout) rootView.findViewById(id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.minusView;
      AppCompatImageButton minusButton = (AppCompatImageButton) rootView.findViewById(id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = (TextView) rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      TextView oldPriceView = (TextView) rootView.findViewById(id);
      if (oldPriceView == null) {
        break missingId;
      }

      id = R.id.plusView;
      AppCompatImageButton plusButton = (AppCompatImageButton) rootView.findViewById(id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = (TextView) rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.quantityControlsView;
      LinearLayout quantityControlsView = (LinearLayout) rootView.findViewById(id);
      if (quantityControlsView == null) {
        break missingId;
      }

      id = R.id.quantityView;
      TextView quantityView = (TextView) rootView.findViewById(id);
      if (quantityView == null) {
        break missingId;
      }

      id = R.id.totalPriceView;
      TextView totalPriceView = (TextView) rootView.findViewById(id);
      if (totalPriceView == null) {
        break missingId;
      }

      return new CartItemBinding((ConstraintLayout) rootView, contentView, detailsView, imageView,
          minusButton, nameView, oldPriceView, plusButton, priceView, quantityControlsView,
          quantityView, totalPriceView);
    }
    // Reached only through a break, with id equal to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
