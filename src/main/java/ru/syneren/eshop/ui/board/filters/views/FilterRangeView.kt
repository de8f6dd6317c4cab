/*
 * Two-thumb range slider with min and max titles and value labels, built from an inflated
 * IntervalViewBinding. setRange sets the bounds and places the thumbs. After that,
 * RangeSliderListener handles each thumb move: it stores minValue or maxValue, rewrites that label
 * and calls onRangeChanged with both values.
 */
package ru.syneren.eshop.ui.board.filters.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import ru.syneren.eshop.binding.IntervalViewBinding

class FilterRangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var binding: IntervalViewBinding? = null
    /**
     * Written only by RangeSliderListener, so both stay 0 until a thumb reports a value.
     */
    internal var minValue = 0
    internal var maxValue = 0

    var minTitleText: String = ""
        set(value) {
            field = value
            binding?.minTitle?.text = value
        }
    var maxTitleText: String = ""
        set(value) {
            field = value
            binding?.maxTitle?.text = value
        }

    var valuePostfix: String = ""

    var onRangeChanged: (min: Int, max: Int) -> Unit = { _, _ -> }

    init {
        binding = IntervalViewBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding!!.rangeSlider.apply {
            setNumberOfThumbs(2)
            setOnThumbValueChangeListener(RangeSliderListener(this@FilterRangeView, binding!!))
        }

        // Property initializers fill the backing fields without running the setters, so the
        // initial titles are copied into the views here.
        binding!!.minTitle.text = minTitleText
        binding!!.maxTitle.text = maxTitleText
    }

    fun setRange(min: Int, max: Int, selectedMin: Int, selectedMax: Int) {
        // Both bounds go to 0 and max is raised before min, so min never exceeds max between steps
        // when max is non-negative.
        if (min > max) return
        binding?.rangeSlider?.setMin(0)
        binding?.rangeSlider?.setMax(0)
        binding?.rangeSlider?.setMax(max)
        binding?.rangeSlider?.setMin(min)
        binding?.rangeSlider?.step = 1
        binding?.rangeSlider?.repositionThumbs()
        // Out-of-range selections are clamped to the bounds. For example, with min 10 and
        // selectedMin 5, thumb 0 sits at 10 and the label reads 10 plus the postfix.
        if (selectedMin < min) {
            binding?.rangeSlider?.getThumb(0)?.setValue(min)
        } else {
            binding?.rangeSlider?.getThumb(0)?.setValue(selectedMin)
        }
        if (selectedMax > max) {
            binding?.rangeSlider?.getThumb(1)?.setValue(max)
        } else {
            binding?.rangeSlider?.getThumb(1)?.setValue(selectedMax)
        }
        binding?.minValueLabel?.text = "${selectedMin.coerceAtLeast(min)} $valuePostfix"
        binding?.maxValueLabel?.text = "${selectedMax.coerceAtMost(max)} $valuePostfix"
    }

}
