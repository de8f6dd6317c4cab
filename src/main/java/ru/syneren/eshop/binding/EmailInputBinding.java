/*
 * Wraps an email input: the edit field found by id under a TextInputLayoutWithUnderline root, and
 * that root, which also serves as inputLayout. bind throws NullPointerException naming the id when
 * the edit field is absent.
 */
package ru.syneren.eshop.binding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.syneren.eshop.ui.utils.TextInputLayoutWithUnderline;
import ru.napsy.injir.R;

public final class EmailInputBinding implements ViewBinding {
  @NonNull
  private final TextInputLayoutWithUnderline rootView;

  @NonNull
  public final TextInputEditText emailEdit;

  @NonNull
  public final TextInputLayoutWithUnderline inputLayout;

  private EmailInputBinding(@NonNull TextInputLayoutWithUnderline rootView,
      @NonNull TextInputEditText emailEdit, @NonNull TextInputLayoutWithUnderline inputLayout) {
    this.rootView = rootView;
    this.emailEdit = emailEdit;
    this.inputLayout = inputLayout;
  }

  @Override
  @NonNull
  public TextInputLayoutWithUnderline getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailInputBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets one failure path serve the lookup; a break skips construction and
    // goes to the exception below.
    missingId: {
      id = R.id.emailEdit;
      TextInputEditText emailEdit = rootView.findViewById(id);
      if (emailEdit == null) {
        break missingId;
      }

      // inputLayout and getRoot return the same object; a root of another type throws
      // ClassCastException.
      TextInputLayoutWithUnderline inputLayout = (TextInputLayoutWithUnderline) rootView;

      return new EmailInputBinding((TextInputLayoutWithUnderline) rootView, emailEdit, inputLayout);
    }
    // id still holds the email field's id here, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
