package ru.syneren.eshop.ui.board.filters.views

import io.apptik.widget.MultiSlider

/**
 * multislider 1.3 names used by the range filter, over the served 1.2: there a slider's thumbs come
 * from the layout (two by default, which is what the range filter asks for), and setting min/max
 * already puts the thumbs back on the track, so these only redraw it.
 */
@Suppress("UNUSED_PARAMETER")
fun MultiSlider.setNumberOfThumbs(count: Int) = invalidate()

fun MultiSlider.repositionThumbs() = invalidate()
