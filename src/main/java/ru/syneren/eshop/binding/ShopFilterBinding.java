/*
 * Binds a FrameLayout root that holds a loading frame, a shop filter list, a shop info frame and a
 * selector button. Only bind is offered, so the caller supplies a view that is already inflated.
 * All four children must be found, in a fixed order, or bind throws, naming the first one missing.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class ShopFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * loadingView here is a FrameLayout, not a ProgressBar, so callers treat it as a container.
   */
  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final RecyclerView shopFilterRecyclerView;

  @NonNull
  public final FrameLayout shopInfoView;

  @NonNull
  public final ImageButton shopSelectorButton;

  private ShopFilterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loadingView,
      @NonNull RecyclerView shopFilterRecyclerView, @NonNull FrameLayout shopInfoView,
      @NonNull ImageButton shopSelectorButton) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.shopFilterRecyclerView = shopFilterRecyclerView;
    this.shopInfoView = shopInfoView;
    this.shopSelectorButton = shopSelectorButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order loadingView, shopFilterRecyclerView, shopInfoView,
    // shopSelectorButton; if both shopInfoView and shopSelectorButton are missing, shopInfoView is
    // reported.
    missingId: {
      id = R.id.loadingView;
      FrameLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.shopFilterRecyclerView;
      RecyclerView shopFilterRecyclerView = rootView.findViewById(id);
      if (shopFilterRecyclerView == null) {
        break missingId;
      }

      id = R.id.shopInfoView;
      FrameLayout shopInfoView = rootView.findViewById(id);
      if (shopInfoView == null) {
        break missingId;
      }

      id = R.id.shopSelectorButton;
      ImageButton shopSelectorButton = rootView.findViewById(id);
      if (shopSelectorButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a root of another type throws ClassCastException.
      return new ShopFilterBinding((FrameLayout) rootView, loadingView, shopFilterRecyclerView,
          shopInfoView, shopSelectorButton);
    }
    // id holds the failing lookup, and getResourceName turns it into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
