package gameaccount

import accounthelper.AccountHelperList
import app.event.model.EventWrapper
import app.user.ctrl.GameAccountService
import app.user.flag.UserFlagUtil
import com.dalvenix.core.service.ServiceManager
import com.talmero.pcgo.user.api.bean.GameLoginAccount
import log.Logger
import mvp.BasePresenter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Presenter of the game account list: once the screen's views exist it shows whether the user has
 * agreed to their saving, and each time the screen shows (also back from the add page) it lists the
 * saved accounts, named and drawn after their types in the account type list. Refusing in the
 * consent dialog (EventWrapper 2) closes the screen; agreeing (EventWrapper 1) shows the list again.
 */
class BaseRoomCtrl : BasePresenter<GameAccountView>() {

    override fun onCreateView() {
        super.onCreateView()
        val isAgree = UserFlagUtil.isUserFlagSet()
        Logger.info(TAG, "onCreateView isAgree=$isAgree")
        view?.showMainView(isAgree)
    }

    override fun onResume() {
        super.onResume()
        loadAccounts()
    }

    private var accounts: List<GameLoginAccount>? = null

    private fun loadAccounts() {
        val list = ServiceManager.getService(GameAccountService::class.java).getLoginGameAccountList()
        Logger.info(TAG, "loadAccounts size=${list?.size}")
        accounts = list
        view?.refreshList(list)
        // the rows' type names and icons come from the account type list (the add page's type picker)
        ServiceManager.getService(GameAccountService::class.java).queryGameAccountTypeList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAccountTypes(event: AccountHelperList) {
        val types = event.accountHelperInfos ?: return
        accounts?.forEach { account ->
            types.find { it.typeId == account.typeId }?.let {
                account.typeName = it.name
                account.typeCover = it.iconUrl
            }
        }
        view?.refreshList(accounts)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAgreeEvent(event: EventWrapper) {
        Logger.info(TAG, "onAgreeEvent ${event.event}")
        when (event.event) {
            1 -> loadAccounts()
            2 -> view?.closePage()
        }
    }

    companion object {
        private const val TAG = "GameAccountIndex"
    }
}
