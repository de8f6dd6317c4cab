/*
 * Gives typed access to a bottom sheet layout: a LinearLayout root holding a children container
 * and an image used to hide the sheet. bind takes an already inflated view, requires both
 * children, and throws naming the first missing one; there is no inflate method here.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class BottomSheetChildrenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout childrenContainer;

  @NonNull
  public final ImageView hideBottomSheetView;

  private BottomSheetChildrenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull FrameLayout childrenContainer,
      @NonNull ImageView hideBottomSheetView) {
    this.rootView = rootView;
    this.childrenContainer = childrenContainer;
    this.hideBottomSheetView = hideBottomSheetView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run childrenContainer first, then hideBottomSheetView. id keeps the last id tried, so
   * after a break the message names the absent view.
   */
  @NonNull
  public static BottomSheetChildrenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself serves as the bottom sheet layout, so it must be a LinearLayout. This
      // reference is passed to the constructor but not kept in a field.
      LinearLayout bottomSheetLayout = (LinearLayout) rootView;

      id = R.id.childrenContainer;
      FrameLayout childrenContainer = (FrameLayout) rootView.findViewById(id);
      if (childrenContainer == null) {
        break missingId;
      }

      id = R.id.hideBottomSheetView;
      ImageView hideBottomSheetView = (ImageView) rootView.findViewById(id);
      if (hideBottomSheetView == null) {
        break missingId;
      }

      return new BottomSheetChildrenBinding((LinearLayout) rootView, bottomSheetLayout,
          childrenContainer, hideBottomSheetView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
