/*
 * Binds a properties section: a title and a RecyclerView list under a LinearLayout root. bind
 * finds propertiesList first, then titleText, and throws an exception naming the first missing ID.
 * It returns the binding once both views exist.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import ru.napsy.injir.R;

public final class PropertiesSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView propertiesList;

  @NonNull
  public final TextView titleText;

  private PropertiesSectionBinding(@NonNull LinearLayout root,
      @NonNull RecyclerView propertiesList, @NonNull TextView titleText) {
    this.root = root;
    this.propertiesList = propertiesList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Example: if the list is present but the title is absent, id ends as R.id.titleText and the
   * message names titleText. If both are missing, only propertiesList is named.
   */
  @NonNull
  public static PropertiesSectionBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.propertiesList;
      RecyclerView propertiesList = rootView.findViewById(id);
      if (propertiesList == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new PropertiesSectionBinding((LinearLayout) rootView, propertiesList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
