/*
 * Binds the orders screen under a LinearLayout root: a text shown when there are no orders, an
 * orders list, a swipe-refresh layout and a toolbar. inflate builds shopping_cart_orders_fragment
 * and passes its root to bind. bind finds the four views in order and throws an exception naming
 * the first missing ID. The toolbar is required by bind but is not kept in a field.
 */
package ru.syneren.eshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import ru.napsy.injir.R;

public final class ShoppingCartOrdersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView noOrdersText;

  @NonNull
  public final RecyclerView ordersList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private ShoppingCartOrdersBinding(@NonNull LinearLayout root, @NonNull TextView noOrdersText,
      @NonNull RecyclerView ordersList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.noOrdersText = noOrdersText;
    this.ordersList = ordersList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Inflates with attachToRoot false, so the returned view is the layout root. When attachToParent
   * is true, that root is added to parent afterwards, which requires a non-null parent.
   */
  @NonNull
  public static ShoppingCartOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shopping_cart_orders_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The IDs noOrdersView, ordersView and swipeRefreshLayout fill noOrdersText, ordersList and
   * refreshLayout, so renaming a layout ID means changing it here. The toolbar lookup runs last.
   */
  @NonNull
  public static ShoppingCartOrdersBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.noOrdersView;
      TextView noOrdersText = rootView.findViewById(id);
      if (noOrdersText == null) {
        break missingId;
      }

      id = R.id.ordersView;
      RecyclerView ordersList = rootView.findViewById(id);
      if (ordersList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ShoppingCartOrdersBinding((LinearLayout) rootView, noOrdersText, ordersList,
          refreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
