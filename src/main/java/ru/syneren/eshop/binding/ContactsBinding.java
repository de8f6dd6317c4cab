/*
 * Binds a contacts section: a contacts list under a ConstraintLayout root, next to a head view
 * that is bound through DescriptionTitleBinding. bind finds contactsView, then headView, and
 * throws an exception naming whichever is missing first.
 */
package ru.syneren.eshop.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import ru.napsy.injir.R;

public final class ContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView contactsList;

  private ContactsBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView contactsList,
      @NonNull DescriptionTitleBinding headView) {
    this.root = root;
    this.contactsList = contactsList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * R.id.contactsView fills the contactsList field. Example: if contactsView is present but
   * headView is not, id is left as R.id.headView and the message names it.
   */
  @NonNull
  public static ContactsBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.contactsView;
      RecyclerView contactsList = rootView.findViewById(id);
      if (contactsList == null) {
        break missingId;
      }

      id = R.id.headView;
      View headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }
      DescriptionTitleBinding binding_headView = DescriptionTitleBinding.bind(headView);

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ContactsBinding((ConstraintLayout) rootView, contactsList, binding_headView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
