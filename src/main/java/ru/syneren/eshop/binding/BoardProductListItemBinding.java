/*
 * Binds one board_product_list_item row, whose FrameLayout root contains the itemBackground and
 * itemForeground ConstraintLayouts alongside the product texts, image and cart button. inflate
 * creates the tree from the layout resource and passes it to bind. bind requires all nine named
 * children to be present before it returns a binding, and otherwise throws naming the first one
 * missing. The public fields give callers direct access to the text, image and button views of
 * that row.
 */
package ru.syneren.eshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class BoardProductListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  private BoardProductListItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView descriptionText, @NonNull ConstraintLayout itemBackground,
      @NonNull ConstraintLayout itemForeground, @NonNull TextView labelText,
      @NonNull TextView nameText, @NonNull TextView oldPrice, @NonNull TextView priceText,
      @NonNull ImageView productImage, @NonNull AppCompatImageButton pushcartButton) {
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
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached so the returned view is the FrameLayout root itself, then adds it to parent
   * only when attachToParent is true.
   */
  @NonNull
  public static BoardProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.board_product_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardProductListItemBinding bind(@NonNull View rootView) {
    // id always records the ID being searched, so the exception after the block reports exactly
    // the view that stopped the chain. With itemForeground missing, descriptionText and
    // itemBackground pass and the message names itemForeground.
    int id;
    missingId: {
      id = R.id.descriptionText;
      TextView descriptionText = rootView.findViewById(id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.itemBackground;
      ConstraintLayout itemBackground = rootView.findViewById(id);
      if (itemBackground == null) {
        break missingId;
      }

      id = R.id.itemForeground;
      ConstraintLayout itemForeground = rootView.findViewById(id);
      if (itemForeground == null) {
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

      id = R.id.pushcartButton;
      AppCompatImageButton pushcartButton = rootView.findViewById(id);
      if (pushcartButton == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout; a different root type throws ClassCastException
      // rather than the missing-ID error.
      return new BoardProductListItemBinding((FrameLayout) rootView, descriptionText, itemBackground,
          itemForeground, labelText, nameText, oldPrice, priceText, productImage, pushcartButton);
    }
    // getResourceName turns the numeric ID into its package:id/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
