/*
 * Binds the row layout for a cart item that has ended: an image, name, price, quantity, total
 * price and an item-ended label under a ConstraintLayout root. bind requires eight children in a
 * fixed order, including contentView and detailsView. A missing child stops binding with a
 * NullPointerException whose message carries that child's resource name.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class CartEndedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView itemEndedView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView quantityView;

  @NonNull
  public final TextView totalPriceView;

  /**
   * contentView and detailsView are accepted, but no field holds them, so callers can reach them
   * only by searching from getRoot.
   */
  private CartEndedItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentView,
      @NonNull ConstraintLayout detailsView, @NonNull ImageView imageView,
      @NonNull TextView itemEndedView, @NonNull TextView nameView, @NonNull TextView priceView,
      @NonNull TextView quantityView, @NonNull TextView totalPriceView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.itemEndedView = itemEndedView;
    this.nameView = nameView;
    this.priceView = priceView;
    this.quantityView = quantityView;
    this.totalPriceView = totalPriceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartEndedItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id left at the
    // failing id. For example, when itemEndedView is absent, the first four lookups succeed, id is
    // set to the itemEndedView id, and the break skips nameView through totalPriceView.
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

      id = R.id.itemEndedView;
      TextView itemEndedView = (TextView) rootView.findViewById(id);
      if (itemEndedView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = (TextView) rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = (TextView) rootView.findViewById(id);
      if (priceView == null) {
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

      return new CartEndedItemBinding((ConstraintLayout) rootView, contentView, detailsView,
          imageView, itemEndedView, nameView, priceView, quantityView, totalPriceView);
    }
    // getResourceName turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
