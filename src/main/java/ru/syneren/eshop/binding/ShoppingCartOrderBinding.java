/*
 * Binds one order card from the shopping cart, rooted at a CardView: its count and price text, a
 * list of fields and a status text. inflate builds shopping_cart_order_view and passes the result
 * to bind. bind looks up seven views by ID in a fixed order and throws an exception naming the
 * first missing one. The order details, the payment status container and text, and the status
 * divider must be present but get no field.
 */
package ru.syneren.eshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import ru.napsy.injir.R;

public final class ShoppingCartOrderBinding implements ViewBinding {
  @NonNull
  private final CardView root;

  @NonNull
  public final TextView countAndPriceText;

  @NonNull
  public final RecyclerView fieldsList;

  @NonNull
  public final TextView statusText;

  private ShoppingCartOrderBinding(@NonNull CardView root, @NonNull TextView countAndPriceText,
      @NonNull RecyclerView fieldsList, @NonNull ConstraintLayout orderDetails,
      @NonNull LinearLayout paymentStatusContainer, @NonNull TextView paymentStatusText,
      @NonNull View statusDivider, @NonNull TextView statusText) {
    this.root = root;
    this.countAndPriceText = countAndPriceText;
    this.fieldsList = fieldsList;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  /**
   * Inflates without attaching, so the card itself, not parent, is returned and bound. parent only
   * supplies layout params unless attachToParent adds the card to it.
   */
  @NonNull
  public static ShoppingCartOrderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.shopping_cart_order_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The IDs countAndPriceView, fieldsView and statusView fill countAndPriceText, fieldsList and
   * statusText. Example: a card missing only paymentStatusText passes four lookups and fails with
   * a message naming paymentStatusText.
   */
  @NonNull
  public static ShoppingCartOrderBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that was not found.
    int id;
    missingId: {
      id = R.id.countAndPriceView;
      TextView countAndPriceText = rootView.findViewById(id);
      if (countAndPriceText == null) {
        break missingId;
      }

      id = R.id.fieldsView;
      RecyclerView fieldsList = rootView.findViewById(id);
      if (fieldsList == null) {
        break missingId;
      }

      id = R.id.orderDetails;
      ConstraintLayout orderDetails = rootView.findViewById(id);
      if (orderDetails == null) {
        break missingId;
      }

      id = R.id.paymentStatusContainer;
      LinearLayout paymentStatusContainer = rootView.findViewById(id);
      if (paymentStatusContainer == null) {
        break missingId;
      }

      id = R.id.paymentStatusText;
      TextView paymentStatusText = rootView.findViewById(id);
      if (paymentStatusText == null) {
        break missingId;
      }

      id = R.id.statusDivider;
      View statusDivider = rootView.findViewById(id);
      if (statusDivider == null) {
        break missingId;
      }

      id = R.id.statusView;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here, after all lookups have
      // succeeded.
      return new ShoppingCartOrderBinding((CardView) rootView, countAndPriceText, fieldsList,
          orderDetails, paymentStatusContainer, paymentStatusText, statusDivider, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
