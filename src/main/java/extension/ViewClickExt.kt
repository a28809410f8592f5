package extension

import android.view.View
import click.setClickListener800

/** Click listener that ignores repeated taps within 800 ms. */
fun <T : View> T.clickWithTrigger(block: (T) -> Unit) = setClickListener800(block)
