/*
 * Binds a screen listing cart items that have ended, rooted at a LinearLayout: a back-to-cart
 * control, a continue control, a title, the ended items list and a total price text. bind also
 * requires two divider views and a total price title, checks that they exist, and drops them, so
 * eight children must be present. There is no inflate method; callers pass a view they have
 * already inflated.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class ShoppingCartEndedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the backToShoppingCart id, which lacks the View suffix of the field name.
   */
  @NonNull
  public final TextView backToShoppingCartView;

  @NonNull
  public final TextView continueView;

  @NonNull
  public final TextView endedCatalogItemsTitleView;

  @NonNull
  public final RecyclerView endedItemsView;

  @NonNull
  public final TextView endedTotalPriceView;

  /**
   * itemsViewDivider, totalPriceDivider and totalPriceTitleView are received but not stored;
   * callers must reach them through getRoot.
   */
  private ShoppingCartEndedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backToShoppingCartView, @NonNull TextView continueView,
      @NonNull TextView endedCatalogItemsTitleView, @NonNull RecyclerView endedItemsView,
      @NonNull TextView endedTotalPriceView, @NonNull View itemsViewDivider,
      @NonNull View totalPriceDivider, @NonNull TextView totalPriceTitleView) {
    this.rootView = rootView;
    this.backToShoppingCartView = backToShoppingCartView;
    this.continueView = continueView;
    this.endedCatalogItemsTitleView = endedCatalogItemsTitleView;
    this.endedItemsView = endedItemsView;
    this.endedTotalPriceView = endedTotalPriceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCartEndedBinding bind(@NonNull View rootView) {
    int id;
    // With id set before every lookup, a layout missing only totalPriceTitleView passes seven
    // lookups and fails on the eighth, naming that view.
    missingId: {
      id = R.id.backToShoppingCart;
      TextView backToShoppingCartView = (TextView) rootView.findViewById(id);
      if (backToShoppingCartView == null) {
        break missingId;
      }

      id = R.id.continueView;
      TextView continueView = (TextView) rootView.findViewById(id);
      if (continueView == null) {
        break missingId;
      }

      id = R.id.endedCatalogItemsTitleView;
      TextView endedCatalogItemsTitleView = (TextView) rootView.findViewById(id);
      if (endedCatalogItemsTitleView == null) {
        break missingId;
      }

      id = R.id.endedItemsView;
      RecyclerView endedItemsView = (RecyclerView) rootView.findViewById(id);
      if (endedItemsView == null) {
        break missingId;
      }

      id = R.id.endedTotalPriceView;
      TextView endedTotalPriceView = (TextView) rootView.findViewById(id);
      if (endedTotalPriceView == null) {
        break missingId;
      }

      // The dividers are fetched without a cast, so any View type under these ids satisfies the
      // check; only their presence matters.
      id = R.id.itemsViewDivider;
      View itemsViewDivider = rootView.findViewById(id);
      if (itemsViewDivider == null) {
        break missingId;
      }

      id = R.id.totalPriceDivider;
      View totalPriceDivider = rootView.findViewById(id);
      if (totalPriceDivider == null) {
        break missingId;
      }

      id = R.id.totalPriceTitleView;
      TextView totalPriceTitleView = (TextView) rootView.findViewById(id);
      if (totalPriceTitleView == null) {
        break missingId;
      }

      return new ShoppingCartEndedBinding((LinearLayout) rootView, backToShoppingCartView,
          continueView, endedCatalogItemsTitleView, endedItemsView, endedTotalPriceView,
          itemsViewDivider, totalPriceDivider, totalPriceTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
