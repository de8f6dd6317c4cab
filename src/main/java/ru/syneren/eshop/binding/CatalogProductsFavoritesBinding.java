/*
 * Gives typed access to a favourites product screen: an empty-state frame, a product list and the
 * coordinator root. inflate builds the layout and passes its root to bind. bind checks the
 * required children in a fixed order and throws, naming the first one missing. The toolbar must
 * also be present for bind to succeed.
 */
package ru.syneren.eshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class CatalogProductsFavoritesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final RecyclerView productsView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself into this field.
   */
  @NonNull
  public final CoordinatorLayout coordinatorView;

  private CatalogProductsFavoritesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout emptyView, @NonNull RecyclerView productsView,
      @NonNull CoordinatorLayout coordinatorView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.productsView = productsView;
    this.coordinatorView = coordinatorView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogProductsFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false lets the parent supply layout parameters while the attach is
    // done by hand below; when attachToParent is true the parent must not be null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.catalog_products_favorites_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object always wraps the root that was just
    // inflated.
    return bind(root);
  }

  @NonNull
  public static CatalogProductsFavoritesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order emptyView, productsView, toolbar; a layout missing both
    // productsView and toolbar reports productsView.
    missingId: {
      id = R.id.emptyView;
      FrameLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.productsView;
      RecyclerView productsView = rootView.findViewById(id);
      if (productsView == null) {
        break missingId;
      }

      // The root is cast, not searched for, so a root that is not a CoordinatorLayout throws
      // ClassCastException before the toolbar is checked.
      CoordinatorLayout coordinatorView = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new CatalogProductsFavoritesBinding((CoordinatorLayout) rootView, emptyView,
          productsView, coordinatorView, toolbar);
    }
    // getResourceName turns the id left by the last break into a readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
