/*
 * Exposes the views of a payment-method screen under a LinearLayout root: a loading indicator, an
 * order text, the payment method list and the toolbar. inflate creates the layout and calls bind.
 * bind requires six children, checked in a fixed order, before it builds the binding. The content
 * container and the list title must exist for bind to succeed, but only the four views named above
 * are stored as fields.
 */
package ru.syneren.eshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.syneren.eshop.ui.utils.LoadingIndicator;
import ru.napsy.injir.R;

public final class PaymentMethodFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingIndicator loadingIndicator;

  @NonNull
  public final TextView orderView;

  @NonNull
  public final RecyclerView paymentMethodsView;

  /**
   * The toolbar is kept as a field so callers can reach it after bind has confirmed it exists.
   */
  @NonNull
  public final Toolbar toolbar;

  private PaymentMethodFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull LoadingIndicator loadingIndicator,
      @NonNull TextView orderView, @NonNull TextView paymentMethodsTitleView,
      @NonNull RecyclerView paymentMethodsView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.orderView = orderView;
    this.paymentMethodsView = paymentMethodsView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so it can supply layout parameters while attaching is left
    // to the next step; with attachToParent true a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.shopping_cart_payment_method_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order contentView, loadingIndicator, orderView, paymentMethodsTitleView,
    // paymentMethodsView, toolbar; if both orderView and toolbar are missing, the message names
    // orderView.
    missingId: {
      id = R.id.contentView;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      LoadingIndicator loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.orderView;
      TextView orderView = rootView.findViewById(id);
      if (orderView == null) {
        break missingId;
      }

      id = R.id.paymentMethodsTitleView;
      TextView paymentMethodsTitleView = rootView.findViewById(id);
      if (paymentMethodsTitleView == null) {
        break missingId;
      }

      id = R.id.paymentMethodsView;
      RecyclerView paymentMethodsView = rootView.findViewById(id);
      if (paymentMethodsView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type throws ClassCastException
      // even when every child was found.
      return new PaymentMethodFragmentBinding((LinearLayout) rootView, contentView,
          loadingIndicator, orderView, paymentMethodsTitleView, paymentMethodsView, toolbar);
    }
    // id holds the view whose lookup failed, and getResourceName turns it into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
