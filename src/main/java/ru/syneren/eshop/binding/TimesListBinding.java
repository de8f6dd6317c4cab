/*
 * Holds the times RecyclerView of a LinearLayout-rooted list section that also contains a title
 * text view. Only bind is offered, so callers pass a tree they have already inflated, and bind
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

public final class TimesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView timesView;

  private TimesListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView timesView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.timesView = timesView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimesListBinding bind(@NonNull View rootView) {
    // timesView is checked before titleView, so if both are missing only timesView is named.
    int id;
    missingId: {
      id = R.id.timesView;
      RecyclerView timesView = rootView.findViewById(id);
      if (timesView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new TimesListBinding((LinearLayout) rootView, timesView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
