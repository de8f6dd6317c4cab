/*
 * Holds typed references to an address edit field and the underlined input layout around it, taken
 * from a view tree that is already inflated. The static bind method looks up the edit field by id
 * and reuses the root as the layout. It then passes both to the private constructor, and callers
 * reach the views through the public final fields.
 */
package ru.syneren.eshop.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.syneren.eshop.ui.utils.TextInputLayoutWithUnderline;
import ru.napsy.injir.R;

public final class AddressFieldInputBinding implements ViewBinding {
  @NonNull
  private final TextInputLayoutWithUnderline rootView;

  @NonNull
  public final TextInputEditText addressFieldEdit;

  @NonNull
  public final TextInputLayoutWithUnderline inputLayout;

  private AddressFieldInputBinding(@NonNull TextInputLayoutWithUnderline rootView,
      @NonNull TextInputEditText addressFieldEdit,
      @NonNull TextInputLayoutWithUnderline inputLayout) {
    this.rootView = rootView;
    this.addressFieldEdit = addressFieldEdit;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public TextInputLayoutWithUnderline getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressFieldInputBinding bind(@NonNull View rootView) {
    int id;
    // id is set before the lookup, so a break out of this labeled block leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.addressFieldEdit;
      TextInputEditText addressFieldEdit = rootView.findViewById(id);
      if (addressFieldEdit == null) {
        break missingId;
      }

      // The root itself is the layout, so inputLayout and getRoot return the same object; a root
      // of any other type throws ClassCastException here.
      TextInputLayoutWithUnderline inputLayout = (TextInputLayoutWithUnderline) rootView;

      return new AddressFieldInputBinding((TextInputLayoutWithUnderline) rootView,
          addressFieldEdit, inputLayout);
    }
    // This is reached only through a break; getResourceName turns the failing id into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
