/*
 * Binds a shop details card whose root is a CardView. It covers a down-arrow icon, a phone
 * divider, address, phone, work state and work time texts, a checkable favourites view and a
 * directions button. bind looks each one up in a fixed order and throws on the first missing ID,
 * naming it. The binding is built only after all eight resolve, and since the divider is checked
 * but not stored, seven child views are exposed as public fields.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import ru.napsy.injir.R;

public final class ShopDetailsCardBinding implements androidx.viewbinding.ViewBinding {
    private final CardView rootView;
    public final ImageView detailsDownArrow;
    public final TextView shopAddressText;
    public final CheckedTextView shopFavoritesButton;
    public final Button shopGetDirectionsButton;
    public final TextView shopPhoneText;
    public final TextView shopWorkStateText;
    public final TextView shopWorkTimeText;

    /**
     * phoneDividerView arrives in the same position it is looked up in bind but is not assigned to
     * any field.
     */
    private ShopDetailsCardBinding(CardView rootView, ImageView detailsDownArrow, View phoneDividerView,
                                   TextView shopAddressText, CheckedTextView shopFavoritesButton,
                                   Button shopGetDirectionsButton, TextView shopPhoneText, TextView shopWorkStateText,
                                   TextView shopWorkTimeText) {
        this.rootView = rootView;
        this.detailsDownArrow = detailsDownArrow;
        this.shopAddressText = shopAddressText;
        this.shopFavoritesButton = shopFavoritesButton;
        this.shopGetDirectionsButton = shopGetDirectionsButton;
        this.shopPhoneText = shopPhoneText;
        this.shopWorkStateText = shopWorkStateText;
        this.shopWorkTimeText = shopWorkTimeText;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * The id variable tracks the view being looked up, so the error message names the first absent
     * view. For instance, with the arrow, divider and address present but shopFavoritesButton
     * missing, id holds R.id.shopFavoritesButton at the throw. The directions button and the later
     * texts are never searched.
     */
    public static ShopDetailsCardBinding bind(View rootView) {
        int id = R.id.detailsDownArrow;
        ImageView detailsDownArrow = rootView.findViewById(id);
        if (detailsDownArrow != null) {
            id = R.id.phoneDivider;
            // Only null-checked, so it is fetched as a plain View with no narrower type.
            View phoneDividerView = rootView.findViewById(id);
            if (phoneDividerView != null) {
                id = R.id.shopAddressText;
                TextView shopAddressText = rootView.findViewById(id);
                if (shopAddressText != null) {
                    id = R.id.shopFavoritesButton;
                    CheckedTextView shopFavoritesButton = rootView.findViewById(id);
                    if (shopFavoritesButton != null) {
                        id = R.id.shopGetDirectionsButton;
                        Button shopGetDirectionsButton = rootView.findViewById(id);
                        if (shopGetDirectionsButton != null) {
                            id = R.id.shopPhoneText;
                            TextView shopPhoneText = rootView.findViewById(id);
                            if (shopPhoneText != null) {
                                id = R.id.shopWorkStateText;
                                TextView shopWorkStateText = rootView.findViewById(id);
                                if (shopWorkStateText != null) {
                                    id = R.id.shopWorkTimeText;
                                    TextView shopWorkTimeText = rootView.findViewById(id);
                                    if (shopWorkTimeText != null) {
                                        // A root that is not a CardView makes this cast throw
                                        // ClassCastException.
                                        return new ShopDetailsCardBinding((CardView) rootView, detailsDownArrow,
                                                phoneDividerView, shopAddressText, shopFavoritesButton,
                                                shopGetDirectionsButton, shopPhoneText, shopWorkStateText,
                                                shopWorkTimeText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null. The message carries the full resource name of
        // the failing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
