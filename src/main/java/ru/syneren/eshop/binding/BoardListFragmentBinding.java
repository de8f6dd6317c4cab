/*
 * Binds the board_list_fragment layout, giving typed access to its recycler view and
 * swipe-to-refresh container. inflate builds the view tree from the layout resource and passes its
 * root to bind. bind looks up each required child by ID, including a toolbar, and either returns a
 * binding holding the references or throws. Callers keep the binding for as long as they use that
 * view tree.
 */
package ru.syneren.eshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import ru.syneren.eshop.ui.utils.NoFocusRecyclerView;
import ru.napsy.injir.R;

public final class BoardListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoFocusRecyclerView boardSectionRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private BoardListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull NoFocusRecyclerView boardSectionRecyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.boardSectionRecyclerView = boardSectionRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with attachToParent false makes the call return the layout's own root, which bind
   * needs; the root is added to parent afterwards, and only when requested.
   */
  @NonNull
  public static BoardListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.board_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardListFragmentBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it still holds the first missing ID.
    // If only the toolbar is absent, the message names R.id.toolbar in its package:id/toolbar
    // form.
    int id;
    missingId: {
      id = R.id.boardSectionRecyclerView;
      NoFocusRecyclerView boardSectionRecyclerView = rootView.findViewById(id);
      if (boardSectionRecyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new BoardListFragmentBinding((LinearLayout) rootView, boardSectionRecyclerView,
          swipeRefreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
