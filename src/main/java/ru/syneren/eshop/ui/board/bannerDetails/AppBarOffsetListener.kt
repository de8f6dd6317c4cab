/*
 * Maps how far the app bar has collapsed to an alpha for the fragment's toolbar background, so the
 * background turns opaque as the bar collapses.
 */
package ru.syneren.eshop.ui.board.bannerDetails

import android.graphics.drawable.Drawable
import com.google.android.material.appbar.AppBarLayout

class AppBarOffsetListener(
   private val fragment: BannerDetailsFragment
) : AppBarLayout.OnOffsetChangedListener {

   private var scrimAlpha = 0

   override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
      (-verticalOffset).let { scroll ->

         val scrollRange = fragment.binding!!.collapsingToolbarLayout!!.height
         // Integer scaling, e.g. offset -150 with height 300 gives 150*255/300 = 127.
         scrimAlpha = scroll * 255 / scrollRange

         /* Fades the toolbar background in as the app bar collapses */
         fragment.binding?.toolbar?.let {
            val toolbarBackground: Drawable? = it.background
            toolbarBackground?.alpha = scrimAlpha.coerceAtMost(255)
         }
      }
   }
}
