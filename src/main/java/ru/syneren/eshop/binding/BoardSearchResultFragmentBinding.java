/*
 * Gives the board_search_result_fragment screen typed references to its toolbar, sort and filter
 * controls, result list, swipe-to-refresh container and empty-state frame. inflate creates the
 * tree from the layout and passes its root to bind, which looks up all eight children by ID before
 * constructing the binding. Every field is final and set once, so a binding stays tied to the one
 * view tree it was created from. Binding a new tree means calling bind again.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class BoardSearchResultFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView boardSectionRecyclerView;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final TextView filterButton;

  @NonNull
  public final ConstraintLayout sortAndFiltersLayout;

  @NonNull
  public final LinearLayout sortButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textOfSortButton;

  @NonNull
  public final Toolbar toolbar;

  private BoardSearchResultFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView boardSectionRecyclerView, @NonNull FrameLayout emptyView,
      @NonNull TextView filterButton, @NonNull ConstraintLayout sortAndFiltersLayout,
      @NonNull LinearLayout sortButton, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textOfSortButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.boardSectionRecyclerView = boardSectionRecyclerView;
    this.emptyView = emptyView;
    this.filterButton = filterButton;
    this.sortAndFiltersLayout = sortAndFiltersLayout;
    this.sortButton = sortButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textOfSortButton = textOfSortButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached so bind receives the LinearLayout root, then attaches it to parent only when
   * attachToParent is true.
   */
  @NonNull
  public static BoardSearchResultFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.board_search_result_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardSearchResultFragmentBinding bind(@NonNull View rootView) {
    // The eight lookups share one id variable and stop at the first null. For a layout missing
    // both emptyView and toolbar, the recycler view check passes, id becomes R.id.emptyView and
    // the break fires, so only emptyView is named in the exception.
    int id;
    missingId: {
      id = R.id.boardSectionRecyclerView;
      RecyclerView boardSectionRecyclerView = rootView.findViewById(id);
      if (boardSectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      FrameLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.filterButton;
      TextView filterButton = rootView.findViewById(id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.sortAndFiltersLayout;
      ConstraintLayout sortAndFiltersLayout = rootView.findViewById(id);
      if (sortAndFiltersLayout == null) {
        break missingId;
      }

      id = R.id.sortButton;
      LinearLayout sortButton = rootView.findViewById(id);
      if (sortButton == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.textOfSortButton;
      TextView textOfSortButton = rootView.findViewById(id);
      if (textOfSortButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root requires it to be a LinearLayout; another root type throws
      // ClassCastException instead of the missing-ID error.
      return new BoardSearchResultFragmentBinding((LinearLayout) rootView,
          boardSectionRecyclerView, emptyView, filterButton, sortAndFiltersLayout, sortButton,
          swipeRefreshLayout, textOfSortButton, toolbar);
    }
    // Reached only through a break, so id is always the ID of a view for which findViewById
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
