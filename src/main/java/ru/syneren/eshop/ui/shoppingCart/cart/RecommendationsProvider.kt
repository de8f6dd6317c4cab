/*
 * Creates the recommendations fragment embedded in the cart screen, marked as opened from the
 * shopping cart and carrying the cart's config.
 */
package ru.syneren.eshop.ui.shoppingCart.cart

import androidx.fragment.app.Fragment
import ru.syneren.eshop.ui.ArgsFragmentFeature
import ru.syneren.eshop.ui.recommendations.RecommendationsFragment

internal class RecommendationsProvider(
    private val fragment: ShoppingCartFragment
) : () -> RecommendationsFragment {
    override fun invoke(): RecommendationsFragment {
        val args = RecommendationsFragment.Args(isFromShoppingCart = true, config = fragment.args.config)
        // The result is cast to ArgsFragmentFeature to store the args, then cast to
        // RecommendationsFragment. Either cast throws if createFragment yields null or another
        // type.
        val recommendations: Fragment? = args.createFragment.invoke()
        (recommendations as ArgsFragmentFeature<RecommendationsFragment.Args>).saveArgs(args)
        return recommendations as RecommendationsFragment
    }
}
