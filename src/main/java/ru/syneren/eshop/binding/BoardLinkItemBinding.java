/*
 * Binds a board link row with a ConstraintLayout root, exposing its icon and name text. inflate
 * builds the row without attaching it, optionally adds it to parent, and then passes it to bind.
 * bind requires an arrow icon, the icon and the name text to be present before it builds the
 * binding.
 */
package ru.syneren.eshop.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class BoardLinkItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final TextView nameText;

    /**
     * Private, so instances come only from bind, after each required view has been confirmed
     * non-null.
     */
    private BoardLinkItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIcon,
                                 @NonNull AppCompatImageView iconView, @NonNull TextView nameText) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BoardLinkItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Passing false and then calling addView lets the inflater size the root using parent's
        // layout params while leaving attachment to the flag.
        View root = inflater.inflate(R.layout.board_link_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BoardLinkItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // arrowIcon is looked up first, so if it is missing the exception names it, even when
            // other views are missing too.
            id = R.id.arrowIcon;
            ImageView arrowIcon = rootView.findViewById(id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.iconView;
            AppCompatImageView iconView = rootView.findViewById(id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            return new BoardLinkItemBinding((ConstraintLayout) rootView, arrowIcon, iconView,
                    nameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
