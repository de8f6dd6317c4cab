/*
 * Binds a city entry, a city name above a nested list of shops, under a LinearLayout root. inflate
 * inflates the layout without attaching it, adds it to the parent when asked, and then calls bind.
 * The shop list must be present for bind to succeed, though only the city name is kept as a field.
 */
package ru.syneren.eshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class RemainsCityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityNameView;

  private RemainsCityItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cityNameView,
      @NonNull RecyclerView shopsList) {
    this.rootView = rootView;
    this.cityNameView = cityNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemainsCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied with false so it can provide layout parameters while the attach is
    // done by hand; a true flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.catalog_remains_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemainsCityItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips construction and leaves id set to the view that could not be
    // found.
    missingId: {
      id = R.id.cityNameView;
      TextView cityNameView = rootView.findViewById(id);
      if (cityNameView == null) {
        break missingId;
      }

      // This is checked second, so an entry that lacks both children reports cityNameView.
      id = R.id.shopsList;
      RecyclerView shopsList = rootView.findViewById(id);
      if (shopsList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException.
      return new RemainsCityItemBinding((LinearLayout) rootView, cityNameView, shopsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
