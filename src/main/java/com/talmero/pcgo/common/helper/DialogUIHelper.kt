/*
 * Builds card-shaped dialog content. One method wraps an inflated layout in a rounded CardView of
 * fixed width. The other places the layout in a ScrollView inside a CardView whose height is
 * capped, so longer content scrolls instead of growing the card.
 */
package com.talmero.pcgo.common.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ScrollView
import androidx.cardview.widget.CardView
import kotlin.math.min

object DialogUIHelper {

    /** Returns the layout [layoutId] inside a card [width] px wide with corners rounded by [radius] px. */
    fun createDialogView(context: Context, layoutId: Int, width: Int, radius: Int): View {
        val cardView = CardView(context)
        cardView.radius = radius.toFloat()
        // Because attachToRoot is true, the inflated layout becomes the card's child and gets
        // layout params generated by the card.
        LayoutInflater.from(context).inflate(layoutId, cardView, true)
        cardView.layoutParams = FrameLayout.LayoutParams(width, WRAP_CONTENT)
        return cardView
    }

    fun createScrollableContentView(
        context: Context,
        innerViewId: Int,
        maxHeight: Int,
        radius: Float,
    ): CardView {
        val cardView = object : CardView(context) {
            // Caps the measured height at maxHeight
            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                // Example with maxHeight 1200: an EXACTLY 2000 spec becomes AT_MOST 1200, an
                // AT_MOST 800 spec stays AT_MOST 800, and an UNSPECIFIED spec becomes AT_MOST
                // 1200.
                val cappedHeight = if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
                    maxHeight
                } else {
                    min(View.MeasureSpec.getSize(heightMeasureSpec), maxHeight)
                }
                super.onMeasure(
                    widthMeasureSpec,
                    View.MeasureSpec.makeMeasureSpec(cappedHeight, View.MeasureSpec.AT_MOST),
                )
                // This second clamp keeps the stored height within maxHeight whatever the card's
                // own measuring returned.
                setMeasuredDimension(
                    measuredWidth,
                    min(measuredHeight, maxHeight),
                )
            }
        }.also { parent ->
            parent.radius = radius
        }
        ScrollView(context).also { scrollView ->
            scrollView.isFillViewport = true
            LayoutInflater.from(context).inflate(innerViewId, scrollView, true)
            cardView.addView(
                scrollView,
                FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT),
            )
        }
        return cardView
    }
}
