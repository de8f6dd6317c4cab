/*
 * Exposes the RecyclerView of the recommendations_fragment layout, which has a ConstraintLayout
 * root. inflate builds the tree from the layout and passes it to bind. bind requires both the
 * heading text view and the recycler view to be present, and otherwise throws naming the first one
 * missing.
 */
package ru.syneren.eshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class RecommendationsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recommendationsView;

  private RecommendationsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headTitleView, @NonNull RecyclerView recommendationsView) {
    this.rootView = rootView;
    this.recommendationsView = recommendationsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating detached returns the ConstraintLayout root itself for bind; it is added to parent
   * only when attachToParent is true.
   */
  @NonNull
  public static RecommendationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recommendations_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendationsFragmentBinding bind(@NonNull View rootView) {
    // headTitleView is checked before recommendationsView, so with both missing the message names
    // headTitleView.
    int id;
    missingId: {
      id = R.id.headTitleView;
      TextView headTitleView = rootView.findViewById(id);
      if (headTitleView == null) {
        break missingId;
      }

      id = R.id.recommendationsView;
      RecyclerView recommendationsView = rootView.findViewById(id);
      if (recommendationsView == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root.
      return new RecommendationsFragmentBinding((ConstraintLayout) rootView, headTitleView,
          recommendationsView);
    }
    // getResourceName gives the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
