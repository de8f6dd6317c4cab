/*
 * Exposes a search screen's SearchView and suggestion list under a LinearLayout root. inflate
 * builds the layout and calls bind. bind looks up the search view, the suggestion list and the
 * toolbar in that order and throws, naming the first one missing. The toolbar must be present even
 * though no field keeps it.
 */
package ru.syneren.eshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The type is the AndroidX SearchView, so the view with this id in the layout must be that
   * class, not the platform widget.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView suggestionsRecyclerView;

  private SearchFragmentBinding(@NonNull LinearLayout rootView, @NonNull SearchView searchView,
      @NonNull RecyclerView suggestionsRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.searchView = searchView;
    this.suggestionsRecyclerView = suggestionsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent and false gives the root the parent's layout parameters without
    // attaching; with attachToParent true the parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.catalog_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A layout missing both suggestionsRecyclerView and toolbar reports suggestionsRecyclerView,
    // because it is looked up first.
    missingId: {
      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.suggestionsRecyclerView;
      RecyclerView suggestionsRecyclerView = rootView.findViewById(id);
      if (suggestionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new SearchFragmentBinding((LinearLayout) rootView, searchView,
          suggestionsRecyclerView, toolbar);
    }
    // This is reached only after a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
