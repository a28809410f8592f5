/*
 * Semantics lambda that puts the measurer into this node's semantics under DesignInfoDataKey,
 * where readers of the semantics tree can look it up.
 */
package app.user.dress

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.DesignInfoDataKey

class PreviewDesignInfoSemantics(private val measurer: DesignInfoProvider) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics[DesignInfoDataKey] = measurer
    }
}
