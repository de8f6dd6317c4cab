package ru.syneren.eshop.ui.board.search

import androidx.fragment.app.Fragment

/**
 * Called by the search screen when its view is made, asking that the app's stop not close it.
 * Nothing in the app closes screens when it stops, so there is nothing to forbid: kept as the call
 * names it, without effect (stand-in; the original behaviour is unknown).
 */
@Suppress("UNUSED_PARAMETER")
fun Fragment.forbidOnApplicationStop(forbid: Boolean) = Unit
