/*
 * Wraps a name input: the edit field found by id, and the TextInputLayoutWithUnderline root, which
 * doubles as inputLayout. bind throws NullPointerException with the view's resource name when the
 * edit field cannot be found.
 */
package ru.syneren.eshop.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.syneren.eshop.ui.utils.TextInputLayoutWithUnderline;
import ru.napsy.injir.R;

public final class NameInputBinding implements ViewBinding {
  @NonNull
  private final TextInputLayoutWithUnderline rootView;

  @NonNull
  public final TextInputEditText nameEdit;

  @NonNull
  public final TextInputLayoutWithUnderline inputLayout;

  private NameInputBinding(@NonNull TextInputLayoutWithUnderline rootView,
      @NonNull TextInputEditText nameEdit, @NonNull TextInputLayoutWithUnderline inputLayout) {
    this.rootView = rootView;
    this.nameEdit = nameEdit;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public TextInputLayoutWithUnderline getRoot() {
    return rootView;
  }

  @NonNull
  public static NameInputBinding bind(@NonNull View rootView) {
    int id;
    // On a missing edit field the break skips the cast and constructor and goes straight to
    // building the error message.
    missingId: {
      id = R.id.nameEdit;
      TextInputEditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      // No lookup is needed for the layout because it is the root, so getRoot and inputLayout
      // refer to one object; any other root type throws ClassCastException.
      TextInputLayoutWithUnderline inputLayout = (TextInputLayoutWithUnderline) rootView;

      return new NameInputBinding((TextInputLayoutWithUnderline) rootView, nameEdit, inputLayout);
    }
    // This runs only after the break, with id still set to the edit field's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
