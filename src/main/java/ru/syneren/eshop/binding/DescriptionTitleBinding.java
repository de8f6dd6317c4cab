/*
 * Binds a two-text header, with description and title, on a ConstraintLayout root;
 * ReceivingTypesBinding uses it for its nested head view.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class DescriptionTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView title;

    private DescriptionTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
                                    @NonNull TextView title) {
        this.rootView = rootView;
        this.description = description;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * bind looks up descriptionView and then titleView. The description field takes its view from
     * an ID with a different name. The first null result leaves id set to that ID for the error
     * message.
     */
    @NonNull
    public static DescriptionTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.descriptionView;
            TextView description = rootView.findViewById(id);
            if (description == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; any other root type throws
            // ClassCastException instead of the missing-view exception.
            return new DescriptionTitleBinding((ConstraintLayout) rootView, description, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
