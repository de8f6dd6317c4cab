/*
 * Binds a pair of name and value text views under a LinearLayout root. bind finds nameView, then
 * valueView, and throws an exception naming the first missing ID. It casts the root only after
 * both views are found.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import ru.napsy.injir.R;

public final class NameValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  private NameValueBinding(@NonNull LinearLayout root, @NonNull TextView nameText,
      @NonNull TextView valueText) {
    this.root = root;
    this.nameText = nameText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * The IDs nameView and valueView fill nameText and valueText. Example: a root that holds only
   * nameView fails with a message naming valueView.
   */
  @NonNull
  public static NameValueBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.nameView;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.valueView;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new NameValueBinding((LinearLayout) rootView, nameText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
