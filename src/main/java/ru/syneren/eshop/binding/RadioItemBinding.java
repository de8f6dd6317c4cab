/*
 * Binds a radio list item, a ConstraintLayout root holding one AppCompatRadioButton. Only bind is
 * provided, so the caller inflates the view first.
 */
package ru.syneren.eshop.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class RadioItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatRadioButton radioButton;

    private RadioItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatRadioButton radioButton) {
        this.rootView = rootView;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RadioItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The field name radioButton comes from the radioView ID, and that ID is the only one
            // the missing-view exception can report.
            id = R.id.radioView;
            AppCompatRadioButton radioButton = rootView.findViewById(id);
            if (radioButton == null) {
                break missingId;
            }

            // The root cast is unchecked, so a root that is not a ConstraintLayout throws
            // ClassCastException.
            return new RadioItemBinding((ConstraintLayout) rootView, radioButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
