/*
 * Wraps one shopping_cart_order_creation_selector entry: a text label, a marker image and a
 * divider, under a ConstraintLayout root. inflate creates the entry from the layout and passes it
 * to bind. bind requires all three children before returning a binding, so each call yields an
 * independent set of references to one tree.
 */
package ru.syneren.eshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class ShoppingCartOrderCreationSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView markerView;

  @NonNull
  public final TextView textView;

  private ShoppingCartOrderCreationSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull AppCompatImageView markerView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.divider = divider;
    this.markerView = markerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached so bind receives the entry's own root, then adds it to parent only when
   * attachToParent is true.
   */
  @NonNull
  public static ShoppingCartOrderCreationSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shopping_cart_order_creation_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCartOrderCreationSelectorBinding bind(@NonNull View rootView) {
    // Checks run in the order divider, markerView, textView; with markerView and textView both
    // missing, the message names markerView.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.markerView;
      AppCompatImageView markerView = rootView.findViewById(id);
      if (markerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new ShoppingCartOrderCreationSelectorBinding((ConstraintLayout) rootView, divider,
          markerView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
