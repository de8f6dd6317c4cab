/*
 * Binds an already inflated multi-select layout with a LinearLayout root to its title, its list
 * and two AppCompatTextView controls. There is no inflate, so the caller inflates and passes the
 * root to bind, which looks the four views up by ID and throws naming the first one missing.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class MultiSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView acceptButton;

    @NonNull
    public final RecyclerView multiSelectList;

    @NonNull
    public final AppCompatTextView resetView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Private, so the only way to obtain an instance is bind, which guarantees that all four
     * fields are non-null.
     */
    private MultiSelectBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView acceptButton,
                               @NonNull RecyclerView multiSelectList, @NonNull AppCompatTextView resetView,
                               @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
        this.multiSelectList = multiSelectList;
        this.resetView = resetView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MultiSelectBinding bind(@NonNull View rootView) {
        // Lookups run acceptButton, multiSelectList, resetView, then titleView. A layout missing
        // both the list and the title reports multiSelectList, since the block is left at the
        // first null.
        int id;
        missingId:
        {
            id = R.id.acceptButton;
            AppCompatTextView acceptButton = rootView.findViewById(id);
            if (acceptButton == null) {
                break missingId;
            }

            id = R.id.multiSelectList;
            RecyclerView multiSelectList = rootView.findViewById(id);
            if (multiSelectList == null) {
                break missingId;
            }

            id = R.id.resetView;
            AppCompatTextView resetView = rootView.findViewById(id);
            if (resetView == null) {
                break missingId;
            }

            id = R.id.titleView;
            AppCompatTextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // The cast to LinearLayout is unchecked, so a different root type throws
            // ClassCastException after all four children are found.
            return new MultiSelectBinding((LinearLayout) rootView, acceptButton, multiSelectList,
                    resetView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
