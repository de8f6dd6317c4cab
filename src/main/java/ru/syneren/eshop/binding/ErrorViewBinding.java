/*
 * Exposes the retry button of an error view rooted in a ConstraintLayout. bind is the only factory
 * and takes an already inflated tree. It requires both the retry button and the error text view to
 * exist before returning a binding.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class ErrorViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button retryButton;

  private ErrorViewBinding(@NonNull ConstraintLayout rootView, @NonNull Button retryButton,
      @NonNull TextView textErrorView) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorViewBinding bind(@NonNull View rootView) {
    // retryButton is looked up first, so a layout missing both views reports retryButton; the cast
    // below needs a ConstraintLayout root.
    int id;
    missingId: {
      id = R.id.retryButton;
      Button retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.textErrorView;
      TextView textErrorView = rootView.findViewById(id);
      if (textErrorView == null) {
        break missingId;
      }

      return new ErrorViewBinding((ConstraintLayout) rootView, retryButton, textErrorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
