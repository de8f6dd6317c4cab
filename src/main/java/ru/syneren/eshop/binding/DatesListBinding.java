/*
 * Holds the RecyclerView of a LinearLayout-rooted list section that also contains a title text
 * view. Only bind is offered, so callers pass a view tree they have already inflated, and bind
 * checks both children before returning.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class DatesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView datesView;

  private DatesListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView datesView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.datesView = datesView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatesListBinding bind(@NonNull View rootView) {
    // datesView is checked first; if both views are missing, only datesView appears in the
    // message.
    int id;
    missingId: {
      id = R.id.datesView;
      RecyclerView datesView = rootView.findViewById(id);
      if (datesView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new DatesListBinding((LinearLayout) rootView, datesView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
