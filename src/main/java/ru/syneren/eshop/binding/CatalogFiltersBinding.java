/*
 * Binds the catalog filters screen: a LinearLayout root with a filters RecyclerView and a
 * confirm-filters floating action button. contentRoot and toolbar must also be present for bind to
 * succeed, though neither is kept as a field. inflate builds the layout and then delegates to
 * bind, so both entry points enforce the same four required children.
 */
package ru.syneren.eshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.napsy.injir.R;

public final class CatalogFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton confirmFiltersButton;

  @NonNull
  public final RecyclerView filtersRecyclerView;

  /**
   * contentRoot and toolbar are received but dropped; only the root, the button and the list stay
   * reachable as fields.
   */
  private CatalogFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton confirmFiltersButton,
      @NonNull ConstraintLayout contentRoot, @NonNull RecyclerView filtersRecyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.confirmFiltersButton = confirmFiltersButton;
    this.filtersRecyclerView = filtersRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatalogFiltersBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in the order confirmFiltersButton, contentRoot, filtersRecyclerView,
    // toolbar. A null at any step breaks out with id still set to that step's id; for example, a
    // layout without a toolbar passes three lookups and fails naming toolbar.
    missingId: {
      id = R.id.confirmFiltersButton;
      FloatingActionButton confirmFiltersButton = (FloatingActionButton) rootView.findViewById(id);
      if (confirmFiltersButton == null) {
        break missingId;
      }

      id = R.id.contentRoot;
      ConstraintLayout contentRoot = (ConstraintLayout) rootView.findViewById(id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.filtersRecyclerView;
      RecyclerView filtersRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (filtersRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new CatalogFiltersBinding((LinearLayout) rootView, confirmFiltersButton, contentRoot,
          filtersRecyclerView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflating with false and calling addView afterwards takes layout parameters from parent while
   * deferring attachment. attachToParent may be true only with a non-null parent, which then
   * receives the view.
   */
  @NonNull
  public static CatalogFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.catalog_filters_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
