/*
 * Binds the order details screen: a LinearLayout root with an OrderView, a products RecyclerView
 * and a SwipeRefreshLayout, plus a toolbar that bind requires but does not expose. inflate creates
 * the layout unattached, optionally adds it to parent, and then calls bind. bind fails with the
 * missing child's resource name if any of the four ids is absent.
 */
package ru.syneren.eshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import ru.syneren.eshop.ui.shoppingCart.cart.views.OrderView;
import ru.napsy.injir.R;

public final class OrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found under the orderView id must be an OrderView, or the cast in bind throws.
   */
  @NonNull
  public final OrderView orderView;

  @NonNull
  public final RecyclerView productsView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private OrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull OrderView orderView,
      @NonNull RecyclerView productsView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.orderView = orderView;
    this.productsView = productsView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The order is orderView, productsView, swipeRefreshLayout, toolbar, and id is updated before
    // each lookup. A layout lacking only the swipe refresh layout therefore fails with id at the
    // third lookup, and the toolbar is never searched.
    missingId: {
      id = R.id.orderView;
      OrderView orderView = (OrderView) rootView.findViewById(id);
      if (orderView == null) {
        break missingId;
      }

      id = R.id.productsView;
      RecyclerView productsView = (RecyclerView) rootView.findViewById(id);
      if (productsView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new OrderDetailsBinding((LinearLayout) rootView, orderView, productsView,
          swipeRefreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent must be non-null when attachToParent is true, since it then receives the view through
   * addView.
   */
  @NonNull
  public static OrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shopping_cart_order_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
