/*
 * Binds an already inflated board item card, whose root must be a CardView, to its image, cart
 * button and title. There is no inflate method here, so the caller creates the view and passes it
 * to bind.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import ru.napsy.injir.R;

public final class BoardItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView boardImage;

    @NonNull
    public final AppCompatImageButton pushcartButton;

    @NonNull
    public final TextView titleView;

    private BoardItemBinding(@NonNull CardView rootView, @NonNull ImageView boardImage,
                             @NonNull AppCompatImageButton pushcartButton, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.boardImage = boardImage;
        this.pushcartButton = pushcartButton;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BoardItemBinding bind(@NonNull View rootView) {
        // Lookups run image, then button, then title; the first one that returns null stops the
        // search, and id still holds that ID for the exception below.
        int id;
        missingId:
        {
            id = R.id.boardImage;
            ImageView boardImage = rootView.findViewById(id);
            if (boardImage == null) {
                break missingId;
            }

            id = R.id.pushcartButton;
            AppCompatImageButton pushcartButton = rootView.findViewById(id);
            if (pushcartButton == null) {
                break missingId;
            }

            id = R.id.titleView;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // The root is cast unchecked; a root that is not a CardView throws ClassCastException
            // even when all three children were found.
            return new BoardItemBinding((CardView) rootView, boardImage, pushcartButton, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
