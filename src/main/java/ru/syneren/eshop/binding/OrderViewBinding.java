/*
 * Wraps a layout whose root is itself an OrderView. bind checks for null, casts the root, and
 * stores that one view as both the root and the orderView field.
 */
package ru.syneren.eshop.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import ru.syneren.eshop.ui.shoppingCart.cart.views.OrderView;

public final class OrderViewBinding implements ViewBinding {
  @NonNull
  private final OrderView root;

  @NonNull
  public final OrderView orderView;

  private OrderViewBinding(@NonNull OrderView root, @NonNull OrderView orderView) {
    this.root = root;
    this.orderView = orderView;
  }

  @Override
  @NonNull
  public OrderView getRoot() {
    return root;
  }

  @NonNull
  public static OrderViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No ID lookup happens, and a root of any other type throws ClassCastException at this cast.
    OrderView orderView = (OrderView) rootView;
    return new OrderViewBinding(orderView, orderView);
  }
}
