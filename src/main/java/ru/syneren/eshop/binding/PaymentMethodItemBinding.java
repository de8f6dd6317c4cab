/*
 * Binds one row of a payment method list: an icon, a label and a radio image inside a
 * ConstraintLayout root. Only bind is offered, so the caller inflates the row and passes its root
 * in. Each of the three children is required, and the first one missing aborts with
 * NullPointerException.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class PaymentMethodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView paymentMethodView;

  @NonNull
  public final ImageView radioView;

  private PaymentMethodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull TextView paymentMethodView,
      @NonNull ImageView radioView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.paymentMethodView = paymentMethodView;
    this.radioView = radioView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodItemBinding bind(@NonNull View rootView) {
    int id;
    // The children are looked up in the order iconView, paymentMethodView, radioView, and id is
    // updated before each one so that the error can name the missing view.
    missingId: {
      id = R.id.iconView;
      AppCompatImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.paymentMethodView;
      TextView paymentMethodView = rootView.findViewById(id);
      if (paymentMethodView == null) {
        break missingId;
      }

      id = R.id.radioView;
      // radioView is typed as a plain ImageView, so the layout may use any ImageView subclass for
      // it.
      ImageView radioView = rootView.findViewById(id);
      if (radioView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after all the
      // lookups have succeeded.
      return new PaymentMethodItemBinding((ConstraintLayout) rootView, iconView, paymentMethodView,
          radioView);
    }
    // This is reached only through a break; the resource name of the failing id becomes part of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
