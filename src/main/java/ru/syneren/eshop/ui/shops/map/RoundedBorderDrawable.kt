/*
 * Draws a filled rounded rectangle with a border, which is a pill by default. Each draw insets the
 * bounds by half the stroke width and then paints the fill and the stroke with the same radius.
 * Alpha and colour filter are applied to both paints.
 */
package ru.syneren.eshop.ui.shops.map

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

class RoundedBorderDrawable(
    @ColorInt fillColor: Int,
    @ColorInt strokeColor: Int,
    private val strokeWidth: Float,
    private val cornerRadius: Float = -1f
) : Drawable() {

    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = fillColor
        style = Paint.Style.FILL
    }

    private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = strokeColor
        this.strokeWidth = this@RoundedBorderDrawable.strokeWidth
        style = Paint.Style.STROKE
    }
    /**
     * Reused by every draw call so drawing allocates no RectF; it hides Drawable's own bounds,
     * hence the explicit getBounds() calls.
     */
    private val bounds: RectF = RectF()

    override fun draw(canvas: Canvas) {
        // A negative radius, the default, means half the outer height, so a drawable 40 px tall
        // gets radius 20.
        val radius = if (cornerRadius < 0) getBounds().height() * .5f else cornerRadius
        // A stroke is centred on its path, so insetting by half its width keeps the whole border
        // inside the bounds: width 4 on 0..100 gives 2..98.
        bounds.set(
            getBounds().left + strokeWidth * .5f,
            getBounds().top + strokeWidth * .5f,
            getBounds().right - strokeWidth * .5f,
            getBounds().bottom - strokeWidth * .5f
        )
        canvas.drawRoundRect(bounds, radius, radius, fillPaint)
        // The stroke is drawn after the fill so the border lies on top of it.
        canvas.drawRoundRect(bounds, radius, radius, strokePaint)
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
        strokePaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
        strokePaint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
