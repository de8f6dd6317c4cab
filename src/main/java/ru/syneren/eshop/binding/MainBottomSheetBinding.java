/*
 * Binds a bottom sheet layout whose LinearLayout root is itself the sheet and contains a
 * down-arrow image. inflate creates it detached, optionally adds it to parent, and passes it to
 * bind.
 */
package ru.syneren.eshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class MainBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, because bind assigns both from the one root.
     */
    @NonNull
    public final LinearLayout sheet;

    @NonNull
    public final AppCompatImageView downArrow;

    private MainBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sheet,
                                   @NonNull AppCompatImageView downArrow) {
        this.rootView = rootView;
        this.sheet = sheet;
        this.downArrow = downArrow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This cast runs before any ID is set, so a root that is not a LinearLayout throws
            // ClassCastException before the missing-view check. id is still assigned before the
            // only break that can follow.
            LinearLayout sheet = (LinearLayout) rootView;

            id = R.id.downArrow;
            // downArrow is the only looked-up child, so it is the only ID the exception can name.
            AppCompatImageView downArrow = rootView.findViewById(id);
            if (downArrow == null) {
                break missingId;
            }

            return new MainBottomSheetBinding((LinearLayout) rootView, sheet, downArrow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
