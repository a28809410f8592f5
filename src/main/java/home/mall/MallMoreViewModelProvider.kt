package home.mall

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.talmero.pcgo.home.mall.more.BaseMallMoreViewModel
import com.talmero.pcgo.home.mall.more.HomeMallMoreViewModel
import com.talmero.pcgo.home.mall.more.HomeSearchMallViewModel
import com.talmero.pcgo.home.mall.more.HomeStampMallViewModel

/**
 * Picks the view model of the mall "more" page by its "function_show" extra: 1 the stamp
 * (nameplate) goods, 2 the goods search, anything else a store module ("module_id") or all goods.
 */
object MallMoreViewModelProvider {
    const val FUNCTION_STAMP = 1
    const val FUNCTION_SEARCH = 2

    fun createViewModel(functionShow: Int, owner: ViewModelStoreOwner): BaseMallMoreViewModel {
        val provider = ViewModelProvider(owner)
        return when (functionShow) {
            FUNCTION_STAMP -> provider[HomeStampMallViewModel::class.java]
            FUNCTION_SEARCH -> provider[HomeSearchMallViewModel::class.java]
            else -> provider[HomeMallMoreViewModel::class.java]
        }
    }
}
