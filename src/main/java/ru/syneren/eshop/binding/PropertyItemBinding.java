/*
 * Binds a property row with a ConstraintLayout root, checking in order for an arrow icon, the
 * property name text and the selected values text. A missing view throws with that view's resource
 * name. The arrow is required but not kept, so only the two texts are exposed.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.napsy.injir.R;

public final class PropertyItemBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView propertyNameView;
    public final TextView selectedValuesView;

    private PropertyItemBinding(ConstraintLayout rootView, ImageView arrowView, TextView propertyNameView,
                                TextView selectedValuesView) {
        this.rootView = rootView;
        this.propertyNameView = propertyNameView;
        this.selectedValuesView = selectedValuesView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Because id is updated before each lookup, the throw reports the first missing view. If
     * arrowView is absent, neither text view is searched for.
     */
    public static PropertyItemBinding bind(View rootView) {
        int id = R.id.arrowView;
        ImageView arrowView = rootView.findViewById(id);
        if (arrowView != null) {
            id = R.id.propertyNameView;
            TextView propertyNameView = rootView.findViewById(id);
            if (propertyNameView != null) {
                id = R.id.selectedValuesView;
                TextView selectedValuesView = rootView.findViewById(id);
                if (selectedValuesView != null) {
                    // This cast needs a ConstraintLayout root, otherwise it throws
                    // ClassCastException.
                    return new PropertyItemBinding((ConstraintLayout) rootView, arrowView, propertyNameView,
                            selectedValuesView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
