/*
 * Binds a receiving-types layout with a ConstraintLayout root: a nested header found by ID and a
 * RecyclerView of types. bind resolves the header view, binds it with DescriptionTitleBinding, and
 * then finds the list.
 */
package ru.syneren.eshop.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class ReceivingTypesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView receivingTypesView;

    private ReceivingTypesBinding(@NonNull ConstraintLayout rootView, @NonNull DescriptionTitleBinding headView,
                                  @NonNull RecyclerView receivingTypesView) {
        this.rootView = rootView;
        this.receivingTypesView = receivingTypesView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceivingTypesBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.headView;
            View headView = rootView.findViewById(id);
            if (headView == null) {
                break missingId;
            }
            // The nested bind throws on its own if descriptionView or titleView is missing inside
            // the header, so its message names those IDs rather than headView.
            DescriptionTitleBinding binding_headView = DescriptionTitleBinding.bind(headView);

            // headView is checked first, so a layout missing both the header and the list reports
            // headView.
            id = R.id.receivingTypesView;
            RecyclerView receivingTypesView = rootView.findViewById(id);
            if (receivingTypesView == null) {
                break missingId;
            }

            return new ReceivingTypesBinding((ConstraintLayout) rootView, binding_headView, receivingTypesView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
