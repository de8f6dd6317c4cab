/*
 * Gives typed access to a remains screen under a LinearLayout root: a content frame, a progress
 * bar, an empty-message text and a list. inflate inflates the layout and delegates to bind. bind
 * verifies five children, including the toolbar, in a fixed order. The loading, empty-message and
 * list views are separate fields alongside the content frame.
 */
package ru.syneren.eshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class RemainsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * contentView is the frame found by id; it is a different object from rootView, which getRoot
   * returns.
   */
  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView noRemainsView;

  @NonNull
  public final RecyclerView remainsView;

  private RemainsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentView, @NonNull ProgressBar loadingView,
      @NonNull TextView noRemainsView, @NonNull RecyclerView remainsView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.loadingView = loadingView;
    this.noRemainsView = noRemainsView;
    this.remainsView = remainsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemainsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false keeps layout parameters from the parent while attaching is left
    // to the next step; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.catalog_remains_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemainsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is contentView, loadingView, noRemainsView, remainsView, toolbar; if both
    // loadingView and remainsView are absent, the exception names loadingView.
    missingId: {
      id = R.id.contentView;
      FrameLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.noRemainsView;
      TextView noRemainsView = rootView.findViewById(id);
      if (noRemainsView == null) {
        break missingId;
      }

      id = R.id.remainsView;
      RecyclerView remainsView = rootView.findViewById(id);
      if (remainsView == null) {
        break missingId;
      }

      // The toolbar is looked up last, so a layout missing only the toolbar passes the four
      // earlier checks before failing here.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of another type throws ClassCastException.
      return new RemainsFragmentBinding((LinearLayout) rootView, contentView, loadingView,
          noRemainsView, remainsView, toolbar);
    }
    // This runs only after a break, with id holding the last lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
