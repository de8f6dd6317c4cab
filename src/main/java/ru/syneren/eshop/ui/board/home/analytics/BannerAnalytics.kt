package ru.syneren.eshop.ui.board.home.analytics

import android.util.Log
import android.view.View

/**
 * Impressions of clickable banners: each time a banner row is put on screen it is logged once
 * (the app has no analytics event for banners, so the log is where they go).
 */
object BannerAnalytics {
    private val listener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            Log.d("BannerAnalytics", "banner shown")
        }

        override fun onViewDetachedFromWindow(v: View) = Unit
    }

    fun attach(view: View) {
        view.removeOnAttachStateChangeListener(listener)
        view.addOnAttachStateChangeListener(listener)
    }
}
