/*
 * Opens the agreement link in a browser via Anko's browse, using the holder's item view context,
 * whichever view is clicked.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.blocks2

import android.view.View
import client.UserAgreementSource
import org.jetbrains.anko.browse

internal class LicenceLinkClickListener(private val holder: LicenceAgreementBlock
                                          , private val block: UserAgreementSource): View.OnClickListener {
    override fun onClick(v: View?) {
        holder.itemView.context.browse(block.link.url)
    }
}
