/*
 * Binds the views of a checkout recipient section under a ConstraintLayout root: an items list, an
 * additional-fields list, a checked description, an overlay, and a checkbox with its layout for
 * receiving by another person. bind looks each one up by ID and stops at the first that is
 * missing. It also binds the included head view through DescriptionTitleBinding before
 * constructing. There is no inflate, so callers bind a view inflated elsewhere.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import ru.napsy.injir.R;

public final class CheckoutRecipientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView additionalFieldsList;

  @NonNull
  public final TextView checkedDescriptionText;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final View overlayView;

  @NonNull
  public final AppCompatCheckBox receivingByAnotherPersonCheckBox;

  @NonNull
  public final LinearLayout receivingByAnotherPersonLayout;

  /**
   * headView receives the DescriptionTitleBinding that bind builds, and no field stores it.
   */
  private CheckoutRecipientBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView additionalFieldsList, @NonNull TextView checkedDescriptionText,
      @NonNull DescriptionTitleBinding headView, @NonNull RecyclerView itemsList,
      @NonNull View overlayView, @NonNull AppCompatCheckBox receivingByAnotherPersonCheckBox,
      @NonNull LinearLayout receivingByAnotherPersonLayout) {
    this.root = root;
    this.additionalFieldsList = additionalFieldsList;
    this.checkedDescriptionText = checkedDescriptionText;
    this.itemsList = itemsList;
    this.overlayView = overlayView;
    this.receivingByAnotherPersonCheckBox = receivingByAnotherPersonCheckBox;
    this.receivingByAnotherPersonLayout = receivingByAnotherPersonLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Several IDs differ from the field names: for example, R.id.additionalFields fills
   * additionalFieldsList and R.id.itemsView fills itemsList. A layout rename must therefore change
   * the ID here, not the field. Example: without R.id.overlay, the first four lookups pass and the
   * exception names overlay.
   */
  @NonNull
  public static CheckoutRecipientBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.additionalFields;
      RecyclerView additionalFieldsList = rootView.findViewById(id);
      if (additionalFieldsList == null) {
        break missingId;
      }

      id = R.id.checkedDescription;
      TextView checkedDescriptionText = rootView.findViewById(id);
      if (checkedDescriptionText == null) {
        break missingId;
      }

      id = R.id.headView;
      View headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }
      // The head view is bound as soon as it is found, so DescriptionTitleBinding.bind runs before
      // itemsView and the later IDs are checked.
      DescriptionTitleBinding binding_headView = DescriptionTitleBinding.bind(headView);

      id = R.id.itemsView;
      RecyclerView itemsList = rootView.findViewById(id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.overlay;
      View overlayView = rootView.findViewById(id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.receivingByAnotherPersonCheck;
      AppCompatCheckBox receivingByAnotherPersonCheckBox = rootView.findViewById(id);
      if (receivingByAnotherPersonCheckBox == null) {
        break missingId;
      }

      id = R.id.receivingByAnotherPersonLayout;
      LinearLayout receivingByAnotherPersonLayout = rootView.findViewById(id);
      if (receivingByAnotherPersonLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type throws ClassCastException once every view has been found.
      return new CheckoutRecipientBinding((ConstraintLayout) rootView, additionalFieldsList,
          checkedDescriptionText, binding_headView, itemsList, overlayView,
          receivingByAnotherPersonCheckBox, receivingByAnotherPersonLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
