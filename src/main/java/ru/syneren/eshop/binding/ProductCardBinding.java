/*
 * Exposes a product card's image, name, price and add-to-cart button, all under a CardView root.
 * bind, the only factory, takes an already inflated tree and looks up all four children. It
 * returns a binding only when every one exists, so code using the fields needs no null checks.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class ProductCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageButton addInShoppingCartView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceView;

  private ProductCardBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageButton addInShoppingCartView, @NonNull ImageView imageView,
      @NonNull TextView nameView, @NonNull TextView priceView) {
    this.rootView = rootView;
    this.addInShoppingCartView = addInShoppingCartView;
    this.imageView = imageView;
    this.nameView = nameView;
    this.priceView = priceView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCardBinding bind(@NonNull View rootView) {
    // Lookups follow ID order, addInShoppingCartView first and priceView last. A card lacking both
    // imageView and priceView fails at imageView; priceView is reported only once imageView is
    // present.
    int id;
    missingId: {
      id = R.id.addInShoppingCartView;
      AppCompatImageButton addInShoppingCartView = rootView.findViewById(id);
      if (addInShoppingCartView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      // The cast requires the card's root to be a CardView; another root type throws
      // ClassCastException rather than the missing-ID error.
      return new ProductCardBinding((CardView) rootView, addInShoppingCartView, imageView, nameView,
          priceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
