package v1

import android.view.View

/**
 * A cell of a [BaseViewProvider]: its inflated view, kept as that view's tag for reuse.
 */
class ViewHolder(val view: View)
