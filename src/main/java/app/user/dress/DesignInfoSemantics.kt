/*
 * Semantics block that stores the given provider under DesignInfoDataKey, so anything reading this
 * node's semantics can retrieve that DesignInfoProvider.
 */
package app.user.dress

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider
import androidx.constraintlayout.compose.DesignInfoDataKey

class DesignInfoSemantics(private val measurer: DesignInfoProvider) :
    Function1<SemanticsPropertyReceiver, Unit> {
    override operator fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics[DesignInfoDataKey] = measurer
    }
}
