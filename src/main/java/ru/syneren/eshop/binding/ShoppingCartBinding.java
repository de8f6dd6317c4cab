/*
 * Binds the shopping cart screen rooted at a LinearLayout: a swipe refresh layout and nested
 * scroll view, a cart items list, an empty-cart view with its description, an order container with
 * a spacer, a recent orders list and a start order control. bind needs eleven children;
 * recommendationsView and toolbar are among them but are not kept as fields, so their absence
 * still stops binding. inflate creates the layout unattached, adds it to parent on request, and
 * then binds it, so a constructed instance has every exposed field non-null.
 */
package ru.syneren.eshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class ShoppingCartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyShoppingCartDescription;

  @NonNull
  public final LinearLayout emptyShoppingCartView;

  @NonNull
  public final RecyclerView itemsView;

  @NonNull
  public final FrameLayout orderRootView;

  /**
   * A Space view, which takes up layout room but draws nothing.
   */
  @NonNull
  public final Space orderSpaceView;

  @NonNull
  public final RecyclerView recentOrdersList;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as a TextView, so the view under the startOrderButton id only needs to be a TextView or
   * a subclass for the cast to pass.
   */
  @NonNull
  public final TextView startOrderButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * recommendationsView and toolbar are accepted but dropped, so code that needs them must find
   * them through getRoot.
   */
  private ShoppingCartBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyShoppingCartDescription,
      @NonNull LinearLayout emptyShoppingCartView, @NonNull RecyclerView itemsView,
      @NonNull FrameLayout orderRootView, @NonNull Space orderSpaceView,
      @NonNull RecyclerView recentOrdersList, @NonNull FrameLayout recommendationsView,
      @NonNull NestedScrollView scrollView, @NonNull TextView startOrderButton,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyShoppingCartDescription = emptyShoppingCartDescription;
    this.emptyShoppingCartView = emptyShoppingCartView;
    this.itemsView = itemsView;
    this.orderRootView = orderRootView;
    this.orderSpaceView = orderSpaceView;
    this.recentOrdersList = recentOrdersList;
    this.scrollView = scrollView;
    this.startOrderButton = startOrderButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCartBinding bind(@NonNull View rootView) {
    int id;
    // Each of the eleven lookups sets id before calling findViewById, so the first null wins. A
    // layout missing both recommendationsView and toolbar breaks at recommendationsView, the
    // seventh lookup, and the message names it while the toolbar is never searched.
    missingId: {
      id = R.id.emptyShoppingCartDescription;
      TextView emptyShoppingCartDescription = (TextView) rootView.findViewById(id);
      if (emptyShoppingCartDescription == null) {
        break missingId;
      }

      id = R.id.emptyShoppingCartView;
      LinearLayout emptyShoppingCartView = (LinearLayout) rootView.findViewById(id);
      if (emptyShoppingCartView == null) {
        break missingId;
      }

      id = R.id.itemsView;
      RecyclerView itemsView = (RecyclerView) rootView.findViewById(id);
      if (itemsView == null) {
        break missingId;
      }

      id = R.id.orderRootView;
      FrameLayout orderRootView = (FrameLayout) rootView.findViewById(id);
      if (orderRootView == null) {
        break missingId;
      }

      id = R.id.orderSpaceView;
      Space orderSpaceView = (Space) rootView.findViewById(id);
      if (orderSpaceView == null) {
        break missingId;
      }

      id = R.id.recentOrdersList;
      RecyclerView recentOrdersList = (RecyclerView) rootView.findViewById(id);
      if (recentOrdersList == null) {
        break missingId;
      }

      id = R.id.recommendationsView;
      FrameLayout recommendationsView = (FrameLayout) rootView.findViewById(id);
      if (recommendationsView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.startOrderButton;
      TextView startOrderButton = (TextView) rootView.findViewById(id);
      if (startOrderButton == null) {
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

      return new ShoppingCartBinding((LinearLayout) rootView, emptyShoppingCartDescription,
          emptyShoppingCartView, itemsView, orderRootView, orderSpaceView, recentOrdersList,
          recommendationsView, scrollView, startOrderButton, swipeRefreshLayout, toolbar);
    }
    // Only the break path reaches here; getResourceName maps id to the resource name used in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with false so that parent only supplies layout parameters. Attaching, when requested,
   * happens through addView and needs a non-null parent.
   */
  @NonNull
  public static ShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shopping_cart_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
