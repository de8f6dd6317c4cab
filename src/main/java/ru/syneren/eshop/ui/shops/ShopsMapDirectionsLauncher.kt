/*
 * Opens an app chooser showing a shop's coordinates on a map, labelled with the shop's name. The
 * fragment calls it as a three-argument function of latitude, longitude and name.
 */
package ru.syneren.eshop.ui.shops

import android.content.Intent
import android.net.Uri
import ru.napsy.injir.R

class ShopsMapDirectionsLauncher(private val fragment: ShopsMapFragment) : Function3<Double, Double, String, Unit> {
    override fun invoke(lat: Double, lon: Double, shopName: String) {
        openDirections(
            lat = lat,
            lon = lon,
            shopName = shopName
        )
    }

    private fun openDirections(lat: Double, lon: Double, shopName: String) {
        // The geo URI centres on the point and queries the same coordinates with the name in
        // parentheses as the pin label, e.g. lat 1.5, lon 2.5 and name Shop give
        // geo:1.5,2.5?q=1.5,2.5(Shop).
        val gmmIntentUri =
            Uri.parse("geo:$lat,$lon?q=$lat,$lon($shopName)")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        // The fragment must be attached, because context!! throws otherwise.
        if (fragment.context!!.packageManager != null) {
            // Nothing is launched when no installed app can handle the intent, which avoids
            // ActivityNotFoundException.
            if (mapIntent.resolveActivity(fragment.context!!.packageManager) != null) {
                fragment.context!!.startActivity(
                    Intent.createChooser(
                        mapIntent,
                        fragment.resourceProvider.getString(R.string.shops_map_get_directions)
                    )
                )
            }
        }
    }
}
