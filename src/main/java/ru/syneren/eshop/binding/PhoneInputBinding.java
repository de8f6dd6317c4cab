/*
 * Wraps a phone input: a PhoneEditText found by id under a TextInputLayoutWithUnderline root, and
 * that root, reused as inputLayout. bind throws NullPointerException naming the id when the phone
 * field is absent.
 */
package ru.syneren.eshop.binding;

import android.view.View;

import ru.syneren.eshop.ui.shoppingCart.orderCreation.views.PhoneEditText;
import ru.syneren.eshop.ui.utils.TextInputLayoutWithUnderline;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ru.napsy.injir.R;

public final class PhoneInputBinding implements ViewBinding {
  @NonNull
  private final TextInputLayoutWithUnderline rootView;

  @NonNull
  public final PhoneEditText phoneEdit;

  @NonNull
  public final TextInputLayoutWithUnderline inputLayout;

  private PhoneInputBinding(@NonNull TextInputLayoutWithUnderline rootView,
      @NonNull PhoneEditText phoneEdit, @NonNull TextInputLayoutWithUnderline inputLayout) {
    this.rootView = rootView;
    this.phoneEdit = phoneEdit;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public TextInputLayoutWithUnderline getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.phoneEdit;
      // The lookup result is typed as PhoneEditText, so the view with this id must be that class;
      // a plain edit text throws ClassCastException.
      PhoneEditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      // The root doubles as the layout, so getRoot and inputLayout are the same object; any other
      // root type throws ClassCastException.
      TextInputLayoutWithUnderline inputLayout = (TextInputLayoutWithUnderline) rootView;

      return new PhoneInputBinding((TextInputLayoutWithUnderline) rootView, phoneEdit, inputLayout);
    }
    // id is still the phone field's id here, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
