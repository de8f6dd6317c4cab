/*
 * Binds one suggestion row: an icon and a suggestion text inside a ConstraintLayout root. Only
 * bind is offered, so the caller inflates the row. The icon must be found for bind to succeed, but
 * only the text view is kept as a field.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class SuggestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView suggestionView;

  private SuggestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull TextView suggestionView) {
    this.rootView = rootView;
    this.suggestionView = suggestionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuggestionItemBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked first, so a row missing both children reports iconView in the
    // NullPointerException message.
    missingId: {
      id = R.id.iconView;
      AppCompatImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.suggestionView;
      TextView suggestionView = rootView.findViewById(id);
      if (suggestionView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException.
      return new SuggestionItemBinding((ConstraintLayout) rootView, iconView, suggestionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
