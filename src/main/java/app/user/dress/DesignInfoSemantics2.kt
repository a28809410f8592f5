/*
 * When invoked as a semantics block, stores the given DesignInfoProvider in the node's semantics
 * under DesignInfoDataKey.
 */
package app.user.dress

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.DesignInfoDataKey

internal class DesignInfoSemantics2(
    private val measurer: DesignInfoProvider
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(it: SemanticsPropertyReceiver) {
        it[DesignInfoDataKey] = measurer
    }
}
