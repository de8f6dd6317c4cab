/*
 * Binds a discount summary block with a ConstraintLayout root. bind checks in a fixed order that
 * eight views exist and throws naming the first missing ID. Only three of them, the count, outcome
 * and total price texts, are kept as fields. The divider and the four other texts are checked for
 * presence but not stored by the constructor.
 */
package ru.syneren.eshop.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.napsy.injir.R;

public final class DiscountBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView discountCount;
    public final TextView discountOutcome;
    public final TextView discountTotalPrice;

    /**
     * Receives every looked-up view in the order bind checks them, but assigns only the root and
     * three text views to fields.
     */
    private DiscountBinding(ConstraintLayout rootView, TextView discountCount, View discountDividerView,
                            TextView discountOutcome, TextView discountOutcomeTextView, TextView discountTextView,
                            TextView discountTitleView, TextView discountTotalPrice, TextView discountTotalTextView) {
        this.rootView = rootView;
        this.discountCount = discountCount;
        this.discountOutcome = discountOutcome;
        this.discountTotalPrice = discountTotalPrice;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * id is reassigned just before each lookup so the throw below reports the exact view that
     * failed. For example, if discountDivider is absent, the exception names that ID and the six
     * later views are never looked up.
     */
    public static DiscountBinding bind(View rootView) {
        int id = R.id.discountCount;
        TextView discountCount = rootView.findViewById(id);
        if (discountCount != null) {
            id = R.id.discountDivider;
            // Only null-checked, so it is fetched as a plain View with no narrower type.
            View discountDividerView = rootView.findViewById(id);
            if (discountDividerView != null) {
                id = R.id.discountOutcome;
                TextView discountOutcome = rootView.findViewById(id);
                if (discountOutcome != null) {
                    id = R.id.discountOutcomeText;
                    TextView discountOutcomeTextView = rootView.findViewById(id);
                    if (discountOutcomeTextView != null) {
                        id = R.id.discountText;
                        TextView discountTextView = rootView.findViewById(id);
                        if (discountTextView != null) {
                            id = R.id.discountTitle;
                            TextView discountTitleView = rootView.findViewById(id);
                            if (discountTitleView != null) {
                                id = R.id.discountTotalPrice;
                                TextView discountTotalPrice = rootView.findViewById(id);
                                if (discountTotalPrice != null) {
                                    id = R.id.discountTotalText;
                                    TextView discountTotalTextView = rootView.findViewById(id);
                                    if (discountTotalTextView != null) {
                                        // The root must be a ConstraintLayout or this cast throws
                                        // ClassCastException.
                                        return new DiscountBinding((ConstraintLayout) rootView, discountCount,
                                                discountDividerView, discountOutcome, discountOutcomeTextView,
                                                discountTextView, discountTitleView, discountTotalPrice,
                                                discountTotalTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
