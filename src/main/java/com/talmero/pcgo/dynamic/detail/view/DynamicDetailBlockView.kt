/*
 * A TextView that shows the block tip string in the block text colour at 14 sp, with an optional
 * user name in front.
 */
package com.talmero.pcgo.dynamic.detail.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.talmero.pcgo.dynamic.R
import app.util2.ResourceUtil

class DynamicDetailBlockView : TextView {
 @JvmOverloads
 constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) : super(
  context,
  attributeSet,
  defStyle
 ) {
  setTextColor(ResourceUtil.getColor(com.talmero.pcgo.modules_api.R.color.block_text_color))
  setTextSize(14f)
  text = ResourceUtil.getString(R.string.dynamic_block_tips)
 }

 fun setBlockText(userName: String?) {
  // Two spaces separate the name from the tip, and a null userName is written out as the text
  // "null".
  text = "$userName  ${ResourceUtil.getString(R.string.dynamic_block_tips)}"
 }
}
