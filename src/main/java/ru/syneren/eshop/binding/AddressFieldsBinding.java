/*
 * Binds an address section under a ConstraintLayout root: a container for address fields, an order
 * selector and a nested title block. bind checks each required child in turn and builds the nested
 * DescriptionTitleBinding from the head view it finds. It then hands all three to the private
 * constructor, and the fields give callers direct access.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.syneren.eshop.ui.shoppingCart.orderCreation.views.OrderSelectorView;
import ru.napsy.injir.R;

public final class AddressFieldsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addressFieldsContainer;

  @NonNull
  public final OrderSelectorView groupView;

  @NonNull
  public final DescriptionTitleBinding descriptionTitle;

  private AddressFieldsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addressFieldsContainer, @NonNull OrderSelectorView groupView,
      @NonNull DescriptionTitleBinding descriptionTitle) {
    this.rootView = rootView;
    this.addressFieldsContainer = addressFieldsContainer;
    this.groupView = groupView;
    this.descriptionTitle = descriptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressFieldsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves id holding the view that failed; if
    // both groupView and headView are missing, the message names groupView because it is checked
    // first.
    missingId: {
      id = R.id.addressFieldsContainer;
      LinearLayout addressFieldsContainer = rootView.findViewById(id);
      if (addressFieldsContainer == null) {
        break missingId;
      }

      id = R.id.groupView;
      OrderSelectorView groupView = rootView.findViewById(id);
      if (groupView == null) {
        break missingId;
      }

      id = R.id.headView;
      View headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }
      // The nested binding is built from headView, not from the root, and only after headView is
      // known to be non-null.
      DescriptionTitleBinding descriptionTitle = DescriptionTitleBinding.bind(headView);

      // The root is cast rather than looked up, so it must itself be a ConstraintLayout, or this
      // line throws ClassCastException.
      return new AddressFieldsBinding((ConstraintLayout) rootView, addressFieldsContainer,
          groupView, descriptionTitle);
    }
    // This is reached only by a break; the last id tried is turned into its resource name so the
    // message points at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
