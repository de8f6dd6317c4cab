/*
 * Slider callback for FilterRangeView. Thumb index 0 updates minValue and its label, and any other
 * index updates maxValue; then both values are reported. For example, with thumbs at 10 and 50,
 * moving thumb 1 to 40 gives onRangeChanged(10, 40).
 */
package ru.syneren.eshop.ui.board.filters.views

import io.apptik.widget.MultiSlider
import ru.syneren.eshop.binding.IntervalViewBinding

internal class RangeSliderListener(
    private val view: FilterRangeView,
    private val binding: IntervalViewBinding
) : MultiSlider.OnThumbValueChangeListener {
    override fun onValueChanged(multiSlider: MultiSlider?, thumb: MultiSlider.Thumb?, thumbIndex: Int, value: Int) {
        if (thumbIndex == 0) {
            view.minValue = value
            binding.minValueLabel.text = "$value ${view.valuePostfix}"
        } else {
            view.maxValue = value
            binding.maxValueLabel.text = "$value ${view.valuePostfix}"
        }
        view.onRangeChanged(view.minValue, view.maxValue)
    }
}
