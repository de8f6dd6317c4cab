/*
 * Holds typed references to the views of one board_product_grid_item row: text fields, product
 * image and cart button. inflate creates the tree from the layout and passes it to bind. bind
 * checks that all eight required children exist before building the binding, so a binding never
 * holds a null view reference. A missing child stops binding with a NullPointerException naming
 * that child's ID.
 */
package ru.syneren.eshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class BoardProductGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final AppCompatImageButton pushcartButton;

  private BoardProductGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionText, @NonNull TextView labelText, @NonNull TextView nameText,
      @NonNull TextView oldPrice, @NonNull TextView priceText, @NonNull ImageView productImage,
      @NonNull TextView promotionText, @NonNull AppCompatImageButton pushcartButton) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.nameText = nameText;
    this.oldPrice = oldPrice;
    this.priceText = priceText;
    this.productImage = productImage;
    this.pushcartButton = pushcartButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each call returns a fresh binding, so every item view created this way gets its own set of
   * references. With attachToParent true, the new root is added to parent after inflation.
   */
  @NonNull
  public static BoardProductGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.board_product_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardProductGridItemBinding bind(@NonNull View rootView) {
    // Lookups run in ID order from descriptionText to pushcartButton and stop at the first missing
    // one. If both oldPrice and productImage were absent, only oldPrice would be reported;
    // productImage would surface on the next bind once oldPrice exists.
    int id;
    missingId: {
      id = R.id.descriptionText;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.labelText;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      TextView oldPrice = rootView.findViewById(id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.productImage;
      ImageView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.promotionText;
      TextView promotionText = rootView.findViewById(id);
      if (promotionText == null) {
        break missingId;
      }

      id = R.id.pushcartButton;
      AppCompatImageButton pushcartButton = rootView.findViewById(id);
      if (pushcartButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-ID message.
      return new BoardProductGridItemBinding((ConstraintLayout) rootView, descriptionText,
          labelText, nameText, oldPrice, priceText, productImage, promotionText, pushcartButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
