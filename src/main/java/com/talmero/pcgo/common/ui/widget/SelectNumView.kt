/*
 * A counter with minus and plus buttons that keeps num and mirrors it into a text view. Each
 * button changes num by one and passes it to setNum. setNum keeps the lower bound and writes the
 * text, so every change goes through it.
 */
package com.talmero.pcgo.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.talmero.pcgo.common.R
import com.dalvenix.core.ui.baseview.BaseFrameLayout
import numeric.FloatMath

class SelectNumView : BaseFrameLayout {
    /**
     * This stays 0, and getNum returns 0, until setNum or setDefaultNum runs; the first click of
     * either button then shows 1.
     */
    private var num: Int = 0
    private var defaultNum: Int = 1

    private val minusView: View
    private val addView: View
    private val numEdit: TextView

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.select_num_view, this, true)
        minusView = findViewById(R.id.minus_view)
        addView = findViewById(R.id.add_view)
        numEdit = findViewById(R.id.num_edit)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        LayoutInflater.from(getContext()).inflate(R.layout.select_num_view, this, true)
        minusView = findViewById(R.id.minus_view)
        addView = findViewById(R.id.add_view)
        numEdit = findViewById(R.id.num_edit)
    }

    fun getNum(): Int {
        return num
    }

    override fun onCreate() {
        super.onCreate()
        // Clicks are wired only here, so the buttons do nothing until BaseFrameLayout calls
        // onCreate.
        minusView.setOnClickListener { view -> decrement(view) }
        addView.setOnClickListener { view -> increment(view) }
    }

    private fun increment(view: View) {
        num++
        setNum(num)
    }

    private fun decrement(view: View) {
        // From 1 this writes 0, and setNum puts it back to 1; increment has no upper bound.
        num--
        setNum(num)
    }

    fun setDefaultNum(num: Int) {
        this.defaultNum = num
        setNum(num)
    }

    fun setEditAble(can: Boolean) {
        numEdit.isEnabled = can
    }

    // never below 1
    fun setNum(num: Int) {
        this.num = FloatMath.atLeast(num, 1)
        numEdit.text = this.num.toString()
    }
}
