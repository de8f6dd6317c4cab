/*
 * Binds one shop row whose four text views, addressView, priceView, remainView and workTimeView,
 * sit inside a ConstraintLayout root. inflate inflates the row and calls bind. bind looks up each
 * text view in order and throws, naming the first one missing. Callers fill the row through the
 * public fields.
 */
package ru.syneren.eshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class RemainsShopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView remainView;

  @NonNull
  public final TextView workTimeView;

  private RemainsShopItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addressView,
      @NonNull TextView priceView, @NonNull TextView remainView, @NonNull TextView workTimeView) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.priceView = priceView;
    this.remainView = remainView;
    this.workTimeView = workTimeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemainsShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, with attachment handled by hand; for a row
    // this lets the caller leave attaching to whatever owns the parent by passing false.
    View root = inflater.inflate(R.layout.catalog_remains_shop_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemainsShopItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the four lookups, so a break always leaves it on the view
    // that failed.
    missingId: {
      id = R.id.addressView;
      TextView addressView = rootView.findViewById(id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      // remainView is checked third; a row missing both remainView and workTimeView reports
      // remainView.
      id = R.id.remainView;
      TextView remainView = rootView.findViewById(id);
      if (remainView == null) {
        break missingId;
      }

      id = R.id.workTimeView;
      TextView workTimeView = rootView.findViewById(id);
      if (workTimeView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups succeed.
      return new RemainsShopItemBinding((ConstraintLayout) rootView, addressView, priceView,
          remainView, workTimeView);
    }
    // getResourceName turns the failing id into a resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
