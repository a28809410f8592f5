/*
 * Supplies a view binding for the given ArchiveGuideView each time it is invoked, binding that
 * existing view rather than inflating one.
 */
package game.archiveguide

import com.talmero.pcgo.game.databinding.GameViewArchiveGuideBinding
import com.talmero.pcgo.game.ui.guide.archiveguide.ArchiveGuideView

class ArchiveGuideBindingProvider(private val view: ArchiveGuideView) :
    () -> GameViewArchiveGuideBinding {
    override fun invoke(): GameViewArchiveGuideBinding {
        return GameViewArchiveGuideBinding.bind(view)
    }
}
