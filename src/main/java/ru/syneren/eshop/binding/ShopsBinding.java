/*
 * Binds a shop list layout: a LinearLayout root with a shops RecyclerView and a title text. bind
 * requires both children, keeps only the list as a field, and throws naming the first missing one.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class ShopsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView shopsView;

  /**
   * titleView is checked by bind and passed in, but no field keeps it.
   */
  private ShopsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView shopsView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.shopsView = shopsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shopsView;
      RecyclerView shopsView = (RecyclerView) rootView.findViewById(id);
      if (shopsView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ShopsBinding((LinearLayout) rootView, shopsView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
