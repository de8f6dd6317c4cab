/*
 * Binds a shop list row with a ConstraintLayout root, resolving a favourite icon and the shop
 * address text once so callers can update them without repeating lookups.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.napsy.injir.R;

public final class ShopListItemBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView favoriteIconView;
    public final TextView listShopAddressView;

    private ShopListItemBinding(ConstraintLayout rootView, ImageView favoriteIconView, TextView listShopAddressView) {
        this.rootView = rootView;
        this.favoriteIconView = favoriteIconView;
        this.listShopAddressView = listShopAddressView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up the icon first, then the address. id tracks the current lookup, so a missing icon
     * is reported before the address is searched. The cast requires a ConstraintLayout root.
     */
    public static ShopListItemBinding bind(View rootView) {
        int id = R.id.favoriteIconView;
        ImageView favoriteIconView = rootView.findViewById(id);
        if (favoriteIconView != null) {
            id = R.id.listShopAddressView;
            TextView listShopAddressView = rootView.findViewById(id);
            if (listShopAddressView != null) {
                return new ShopListItemBinding((ConstraintLayout) rootView, favoriteIconView, listShopAddressView);
            }
        }
        // getResourceName expands the ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
