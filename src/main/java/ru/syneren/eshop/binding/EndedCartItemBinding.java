/*
 * Binds a cart row for an ended item: an image, name, price, quantity and total price under a
 * ConstraintLayout root, with no item-ended label and no quantity buttons. bind requires seven
 * children, including contentView and detailsView, and throws on the first absent one with its
 * resource name.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class EndedCartItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView quantityView;

  @NonNull
  public final TextView totalPriceView;

  /**
   * contentView and detailsView reach the constructor, but no field holds them; callers have only
   * getRoot and the five display fields.
   */
  private EndedCartItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ConstraintLayout detailsView,
      @NonNull ImageView imageView, @NonNull TextView nameView, @NonNull TextView priceView,
      @NonNull TextView quantityView, @NonNull TextView totalPriceView) {
    this.rootView = rootView;
    this.imageView = imageView;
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
  public static EndedCartItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go contentView, detailsView, imageView, nameView, priceView, quantityView,
    // totalPriceView, and each assigns id before searching. A miss at priceView, for instance,
    // leaves id at the priceView id and skips the remaining two lookups.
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

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException, even after all children were found.
      return new EndedCartItemBinding((ConstraintLayout) rootView, contentView, detailsView,
          imageView, nameView, priceView, quantityView, totalPriceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
