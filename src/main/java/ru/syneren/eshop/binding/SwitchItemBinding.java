/*
 * Binds a toggle row with a ConstraintLayout root, exposing its Switch and title text, both of
 * which must be present when bind runs.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.napsy.injir.R;

public final class SwitchItemBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final Switch switchButton;
    public final TextView toggleTitle;

    private SwitchItemBinding(ConstraintLayout rootView, Switch switchButton, TextView toggleTitle) {
        this.rootView = rootView;
        this.switchButton = switchButton;
        this.toggleTitle = toggleTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The Switch is checked before the title, so if both are missing the message names
     * R.id.switchButton. The final cast throws ClassCastException unless the root is a
     * ConstraintLayout.
     */
    public static SwitchItemBinding bind(View rootView) {
        int id = R.id.switchButton;
        Switch switchButton = rootView.findViewById(id);
        if (switchButton != null) {
            id = R.id.toggleTitle;
            TextView toggleTitle = rootView.findViewById(id);
            if (toggleTitle != null) {
                return new SwitchItemBinding((ConstraintLayout) rootView, switchButton, toggleTitle);
            }
        }
        // Reached only after a failed lookup, with id still set to that view's ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
