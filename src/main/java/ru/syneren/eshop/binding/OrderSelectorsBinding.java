/*
 * Binds an order form section holding two OrderSelectorView selectors, for address and city, plus
 * a nested header layout. bind resolves the two selectors and the header view in that order. It
 * then binds the header through DescriptionTitleBinding and throws naming the first missing ID.
 */
package ru.syneren.eshop.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.syneren.eshop.ui.shoppingCart.orderCreation.views.OrderSelectorView;
import ru.napsy.injir.R;

public final class OrderSelectorsBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final OrderSelectorView addressView;
    public final OrderSelectorView cityView;

    /**
     * The nested header binding is accepted but not stored, so callers can reach only the two
     * selectors and the root.
     */
    private OrderSelectorsBinding(ConstraintLayout rootView, OrderSelectorView addressView, OrderSelectorView cityView,
                                  DescriptionTitleBinding headBinding) {
        this.rootView = rootView;
        this.addressView = addressView;
        this.cityView = cityView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OrderSelectorsBinding bind(View rootView) {
        int id = R.id.addressView;
        OrderSelectorView addressView = rootView.findViewById(id);
        if (addressView != null) {
            id = R.id.cityView;
            OrderSelectorView cityView = rootView.findViewById(id);
            if (cityView != null) {
                id = R.id.headView;
                View headLayoutView = rootView.findViewById(id);
                if (headLayoutView != null) {
                   // DescriptionTitleBinding.bind binds the header subtree from the found view.
                   // Any exception it raises passes straight out of this method, since nothing
                   // here catches it.
                   DescriptionTitleBinding headLayoutBinding = DescriptionTitleBinding.bind(headLayoutView);
                    return new OrderSelectorsBinding((ConstraintLayout) rootView, addressView, cityView,
                            headLayoutBinding);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
