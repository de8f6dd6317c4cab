/*
 * Wraps the given content in the main sheet layout, whose down arrow cancels, and can stretch it
 * to screen height.
 */
package ru.syneren.eshop.ui.utils.sheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import ru.syneren.eshop.binding.MainBottomSheetBinding
import ru.napsy.injir.R

class MainBottomSheetDialog(
    context: Context,
    private val fullHeight: Boolean
) : BaseBottomSheetDialog(context) {

    override fun setContentView(view: View) {
        MainBottomSheetBinding.inflate(LayoutInflater.from(view.context), view as ViewGroup?, false)
            .also { binding ->
                binding.sheet.addView(view)
                binding.downArrow.setOnClickListener(CancelClickListener(this, binding))
                // This sets the base frame, so the background call must follow it.
                super.setContentView(binding.root)
                setContainerBackground(R.drawable.main_bottom_sheet_background)
                // Cast holds when binding.sheet is a LinearLayout; height becomes the display
                // height, e.g. 1920 on a 1080x1920 screen.
                if (fullHeight) (view.layoutParams as LinearLayout.LayoutParams).apply {
                    height = context.resources.displayMetrics.heightPixels
                }.also {
                    view.layoutParams = it
                }
            }
    }
}
