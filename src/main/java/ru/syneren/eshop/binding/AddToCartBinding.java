/*
 * Holds typed references to the add-to-cart block of a catalog item details layout: a FrameLayout
 * root with a group of buttons, a counter text, and decrease, increase and pushcart buttons.
 * Callers either call inflate, which builds the layout unattached and then binds it, or pass an
 * already inflated view to bind. bind looks up each child in a fixed order and throws on the first
 * one that is absent, so an instance exists only when every field is set.
 */
package ru.syneren.eshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class AddToCartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonsGroup;

  @NonNull
  public final TextView counterView;

  @NonNull
  public final AppCompatImageButton decreaseButton;

  @NonNull
  public final AppCompatImageButton increaseButton;

  @NonNull
  public final AppCompatImageButton pushcartButton;

  private AddToCartBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout buttonsGroup,
      @NonNull TextView counterView, @NonNull AppCompatImageButton decreaseButton,
      @NonNull AppCompatImageButton increaseButton, @NonNull AppCompatImageButton pushcartButton) {
    this.rootView = rootView;
    this.buttonsGroup = buttonsGroup;
    this.counterView = counterView;
    this.decreaseButton = decreaseButton;
    this.increaseButton = increaseButton;
    this.pushcartButton = pushcartButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup stores its id in id before searching, so a labeled break leaves id naming the
   * failing child. For example, if counter is missing, the buttonsGroup lookup succeeds, id is set
   * to the counter id, the null check breaks out, and the exception names counter. The root itself
   * must be a FrameLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static AddToCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonsGroup;
      LinearLayout buttonsGroup = (LinearLayout) rootView.findViewById(id);
      if (buttonsGroup == null) {
        break missingId;
      }

      id = R.id.counter;
      TextView counterView = (TextView) rootView.findViewById(id);
      if (counterView == null) {
        break missingId;
      }

      id = R.id.decreaseButton;
      AppCompatImageButton decreaseButton = (AppCompatImageButton) rootView.findViewById(id);
      if (decreaseButton == null) {
        break missingId;
      }

      id = R.id.increaseButton;
      AppCompatImageButton increaseButton = (AppCompatImageButton) rootView.findViewById(id);
      if (increaseButton == null) {
        break missingId;
      }

      id = R.id.pushcartButton;
      AppCompatImageButton pushcartButton = (AppCompatImageButton) rootView.findViewById(id);
      if (pushcartButton == null) {
        break missingId;
      }

      return new AddToCartBinding((FrameLayout) rootView, buttonsGroup, counterView, decreaseButton,
          increaseButton, pushcartButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The layout is inflated with false so that parent only supplies layout parameters. Attaching
   * happens afterwards through addView, so parent must be non-null whenever attachToParent is
   * true.
   */
  @NonNull
  public static AddToCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.catalog_item_details_add_to_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
