package ru.syneren.eshop

import ru.napsy.injir.R

/**
 * Attribute arrays of the app's own views, read by index (declared in res/values/attrs.xml).
 */
object StyleableAttributes {
    val underline: IntArray = R.styleable.underline
    val editText: IntArray = R.styleable.editText
    val LetterSpacingCompatTextView: IntArray = R.styleable.LetterSpacingCompatTextView
}
