/*
 * Pairs a radio button with its name label inside a ConstraintLayout row. bind, the only factory,
 * looks both up in an existing view tree and throws if either is absent.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class NamedRadioItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final RadioButton radioButton;

  private NamedRadioItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameView,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NamedRadioItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The nameView field is found under R.id.name, so a missing label is reported by that ID,
      // not by the field name.
      id = R.id.name;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      // The row root must be a ConstraintLayout or the cast throws ClassCastException.
      return new NamedRadioItemBinding((ConstraintLayout) rootView, nameView, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
