package com.talmero.pcgo.user.userinfo.userpage

import org.greenrobot.eventbus.Subscribe
import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.config3.AppLogger
import app.event.model.DressResult
import app.event.model.UserSelfInfoUpdatedEvent as SelfUserInfoUpdateEvent
import app.event.model.ShieldOptEvent
import app.event.model.ShieldOptResult
import app.util2.ResourceUtil
import app.util2.TimeFormatter
import com.talmero.pcgo.user.R
import com.talmero.pcgo.user.api.bean.UserShieldOptBean
import com.dalvenix.core.service.ServiceManager
import friendevent.OperateListener
import gift.GiftDisplayEntry
import app.im4.ImPageType as FriendShipSource
import app.im4.GroupService
import log.Logger
import org.greenrobot.eventbus.ThreadMode
import paging.AIGCIndexSection
import user.info.UserInfoRepository
import app.user.ctrl.UserService2
import pelbevio.nano.Common
import pelbevio.nano.UserExt
import pelbevio.nano.WebExt

/**
 * 用户对外主页（UserInfo）Jetpack Compose ViewModel
 *
 * 所有可观察的状态都封装为 [MutableState]，UI 组件通过订阅这些状态响应变化。
 *
 * 架构分层：
 * - [UserInfoRepository]：负责加载数据，将结果写入相应的 MutableState
 * - [UserInfoViewModel]：负责订阅用户操作事件（关注/屏蔽），触发状态刷新
 */
class UserInfoViewModel(
    savedState: SavedStateHandle? = null
) : ViewModel() {

    /**
     * Set only by initWithBundle; every load, event handler and isSelf() reads it, so calling any
     * of them first throws.
     */
    private lateinit var mRepository: UserInfoRepository

    private var savedStateHandle: SavedStateHandle? = savedState

    // --- 核心用户资料数据（Compose State，变化自动驱动 UI 刷新）---

    /** 当前显示用户的资料卡 */
    val userCard = mutableStateOf(UserExt.UserCardV2Res().apply { player = Common.Player() })

    /** 加载状态 */
    val isLoading = mutableStateOf(false)

    // --- 各 Tab 的列表数据 ---

    /** 用户购买的游戏列表（Tab 2） */
    val purchasedGames = mutableStateOf(AIGCIndexSection<Common.PurchasedGame>())

    /** 用户游戏生涯列表（Tab 1），初始分页为 "1" */
    val careerInfos = mutableStateOf(AIGCIndexSection<Common.CareerInfo>().apply { setPageToken("1") })

    /** 用户动态列表（Tab 0） */
    val userDynamics = mutableStateOf(AIGCIndexSection<WebExt.UgcOverviewModule>())

    /** 礼物列表（Tab 3） */
    val giftList = mutableStateOf(AIGCIndexSection<GiftDisplayEntry>())

    // --- 交互状态 ---

    /** 是否已关注当前用户 */
    val isFollow = mutableStateOf(false)

    /** 是否已屏蔽当前用户 */
    val isBlock = mutableStateOf(false)

    /** 生涯列表当前排序方式，默认为 1 */
    val careerSortType = mutableStateOf(1)

    // --- 辅助字段 ---

    var labels = ArrayList<String>()

    companion object {
        private const val TAG = "UserInfoViewModel"
    }

    // --- SEGMENT: 初始化 ---

    /**
     * 初始化 ViewModel
     *
     * 注册 EventBus，保存 Repository，根据传入的 userId 决定查看自己还是他人主页。
     * uid=0 时取自己的用户 ID，否则取传入的 uid。
     */
    fun initWithBundle(repository: UserInfoRepository, bundle: Bundle) {
        Logger.info(TAG, "init", 77, "_UserInfoViewModel.kt")
        AppLogger.registerSafely(this)  // 注册 EventBus，监听关注/屏蔽事件
        mRepository = repository
        val uid = bundle.getLong("key_user_id", 0L)
        // A missing or zero "key_user_id" means the signed-in user's own page; isSelf() is then
        // true.
        repository.uid = if (uid == 0L) {
            ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId  // 查看自己
        } else {
            uid  // 查看他人
        }
    }

    // --- SEGMENT: SexIcon 性别图标 ---

    /**
     * 根据 userCard 中的性别字段返回对应的性别图标资源
     * sex=2 → 女性图标；sex=1 → 男性图标；其他 → 0（不显示）
     */
    fun getSexIcon(): Int {
        return when {
            userCard.value.player.sex == 2 -> R.drawable.user_ic_sex_female  // 女
            userCard.value.player.sex == 1 -> R.drawable.user_ic_sex_male  // 男
            else -> 0
        }
    }

    // --- SEGMENT: BuildData 构建封面标签数据 ---

    /**
     * 构建用户主页顶部显示的个人标签列表
     *
     * 处理逻辑：
     * 1. 性别：sex 不是 1/2 时先加一个"未设置"标签
     * 2. 年龄：flags 第 4 位=0 或 isSelf 时，根据 birthday 计算；否则显示隐藏文案
     * 3. 地区：flags 第 6 位=0 或 isSelf 时，取 country.name；否则显示隐藏文案
     * 4. ID：展示 id2
     * 5. 性别：sex=1/2 时显示对应文案，否则显示隐藏文案
     */
    fun buildUserInfoItems(): ArrayList<String> {
        val list = ArrayList<String>()
        val player = userCard.value.player

        // 性别未设置标签（sex 既不是 1 也不是 2 时添加）
        if (player.sex != 2 && player.sex != 1) {
            list.add(ResourceUtil.getString(R.string.user_info_not_set))
        }

        // 年龄标签（flags 第 4 位=1 表示生日对外隐藏）
        var ageFromBirthday: String
        // The owner always sees their own age; bit 4 hides it only from other viewers.
        if (!checkFlagBit(player.flags, 4) || isSelf()) {
            val birthday = player.birthday
            // An empty birthday shows "0" as the age, not the not-set text.
            ageFromBirthday = if (birthday.isNullOrEmpty()) "0" else TimeFormatter.getAge(player.birthday).toString()
        } else {
            ageFromBirthday = ResourceUtil.getString(R.string.user_info_hidden)
        }
        list.add(ageFromBirthday)

        // 地区标签（flags 第 6 位=1 表示地区对外隐藏）
        var country: String
        if (!checkFlagBit(player.flags, 6) || isSelf()) {
            country = player.country?.name ?: ResourceUtil.getString(R.string.user_info_not_set)
        } else {
            country = ResourceUtil.getString(R.string.user_info_hidden)
        }
        list.add(country)

        // 短 ID 标签
        list.add(ResourceUtil.getString(R.string.user_info_id_format, userCard.value.player.id2))

        // 性别标签
        list.add(when (player.sex) {
            1 -> ResourceUtil.getString(R.string.user_info_sex_male)  // 男
            2 -> ResourceUtil.getString(R.string.user_info_sex_female)  // 女
            else -> ResourceUtil.getString(R.string.user_info_hidden)
        })
        return list
    }

    // --- SEGMENT: LoadData 加载资料 ---

    /**
     * 加载/刷新用户资料
     *
     * 执行流程：
     * 1. loadUserInfo()：拉取用户资料卡
     * 2. updateMenuState()：查询关注/屏蔽状态
     */
    fun loadData() {
        Logger.info(TAG, "loadData", 88, "_UserInfoViewModel.kt")
        loadUserInfo()
        updateMenuState()
    }

    // --- SEGMENT: LoadListByTab 按 Tab 加载 ---

    /**
     * 按 Tab 索引加载对应数据（仅在对应列表为空时加载）
     *
     * @param tabIndex 0=动态 / 1=生涯 / 2=游戏 / 3=礼物
     */
    fun loadListByTab(tabIndex: Int) {
        Logger.info(TAG, "loadListByTab tabIndex:$tabIndex", 94, "_UserInfoViewModel.kt")
        when (tabIndex) {
            // Loads only while the list is empty, so returning to a tab does not refetch; paging
            // goes through loadMoreByTab().
            0 -> if (userDynamics.value.getDataList().isEmpty()) loadUserDynamic()    // 首次加载动态
            1 -> if (careerInfos.value.getDataList().isEmpty()) loadGameCareerList()  // 首次加载生涯
            2 -> if (purchasedGames.value.getDataList().isEmpty()) loadPurchasedGameList()  // 首次加载游戏
            3 -> if (giftList.value.getDataList().isEmpty()) loadGift()               // 首次加载礼物
        }
    }

    // --- SEGMENT: LoadMoreByTab 分页加载 ---

    /**
     * 按 Tab 索引加载更多
     *
     * 礼物 Tab 不支持分页。
     *
     * @param tabIndex 0=动态 / 1=生涯 / 2=游戏
     */
    fun loadMoreByTab(tabIndex: Int) {
        Logger.info(TAG, "loadMoreByTab tabIndex:$tabIndex", 123, "_UserInfoViewModel.kt")
        // Tab 3 and unknown indices fall through, so gifts never page.
        when (tabIndex) {
            0 -> loadUserDynamic()         // 动态分页
            1 -> loadGameCareerList()      // 生涯分页
            2 -> loadPurchasedGameList()   // 游戏分页
        }
    }

    // --- SEGMENT: LoadUserInfo* 具体加载方法 ---

    /** 加载游戏列表（Tab 2） */
    fun loadPurchasedGameList() {
        Logger.info(TAG, "loadPurchasedGameList", 153, "_UserInfoViewModel.kt")
        mRepository.loadPurchasedGames(purchasedGames)
    }

    /** 加载生涯列表（Tab 1） */
    fun loadGameCareerList() {
        Logger.info(TAG, "loadGameCareerList", 158, "_UserInfoViewModel.kt")
        mRepository.loadGameCareerList(careerInfos, careerSortType.value)
    }

    /** 加载动态列表（Tab 0） */
    fun loadUserDynamic() {
        Logger.info(TAG, "loadUserDynamic", 163, "_UserInfoViewModel.kt")
        mRepository.loadUserDynamic(userDynamics)
    }

    /** 加载礼物列表（Tab 3） */
    fun loadGift() {
        Logger.info(TAG, "loadGift", 168, "_UserInfoViewModel.kt")
        mRepository.loadGifts(giftList)
    }

    /** 加载用户资料卡（userCard 状态字段） */
    fun loadUserInfo() {
        Logger.info(TAG, "loadUserInfo", 148, "_UserInfoViewModel.kt")
        mRepository.loadUserInfo(userCard)
    }

    // --- SEGMENT: GameCareer 生涯排序 ---

    /**
     * 切换生涯列表排序方式
     * 切换时复制当前列表并将分页重置为 "1"，再发起新请求
     *
     * @param careerType 新的排序方式
     */
    fun switchGameCareerSort(careerType: Int) {
        Logger.info(TAG, "switchGameCareerSort careerType:$careerType", 238, "_UserInfoViewModel.kt")
        // Re-selecting the current sort sends no request.
        if (careerSortType.value != careerType) {
            // Set before the request because loadMoreByTab() later reads careerSortType, so
            // further pages keep the new order.
            careerSortType.value = careerType
            val originalSortType = careerInfos.value.duplicate()
            originalSortType.setPageToken("1")  // 从第一页重新加载
            // The result is assigned back so the state holds a value whose page token is "1"
            // before the repository writes into it.
            careerInfos.value = originalSortType
            mRepository.loadGameCareerList(careerInfos, careerType)
        }
    }

    // --- SEGMENT: MenuState 交友/屏蔽状态 ---

    /**
     * 更新"已关注"和"已屏蔽"的菜单状态
     * 从 IM 会话和 UserShieldCtrl 同步当前交互状态到 Compose State
     */
    fun updateMenuState() {
        val session = ServiceManager.getService(GroupService::class.java).iImSession
        isFollow.value = session.isFollowing(mRepository.uid)  // 查询是否已关注当前用户
        isBlock.value = ServiceManager.getService(UserService2::class.java).userShieldCtrl.isShielded(mRepository.uid)  // 查询是否已屏蔽
        Logger.info(TAG, "updateMenuState isFollow:${isFollow.value} isBlock:${isBlock.value}", 144, "_UserInfoViewModel.kt")
    }

    // --- SEGMENT: EB 订阅 EventBus 事件 ---

    override fun onCleared() {
        super.onCleared()
        AppLogger.unregisterSafely(this)  // ViewModel 销毁时注销 EventBus
    }

    /**
     * 监听关注/取消关注事件，仅当事件中 id = 当前查看用户 id 时才更新菜单状态
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onFriendShipChanged(event: OperateListener.FriendShipChangeEvent) {
        Logger.info(TAG, "onFriendShipChanged id:${event.getFriendId()} type:${event.getType()}", 297, "_UserInfoViewModel.kt")
        // Follow changes for other users are ignored.
        if (event.getFriendId() != mRepository.uid) return
        updateMenuState()
    }

    /**
     * 监听自身资料更新事件，仅当查看的是自己主页时刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelfUserInfoUpdate(event: SelfUserInfoUpdateEvent) {
        Logger.info(TAG, "onSelfUserInfoUpdate", 319, "_UserInfoViewModel.kt")
        if (isSelf()) loadUserInfo()
    }

    /**
     * 监听装扮事件，成功且查看自己主页时刷新资料卡
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserDressEvent(event: DressResult) {
        Logger.info(TAG, "onUserDressEvent type=${event.dressType}", 327, "_UserInfoViewModel.kt")
        if (event.isSuccess && isSelf()) loadUserInfo()
    }

    /**
     * 监听屏蔽事件，重新同步菜单状态
     */
    @Subscribe
    fun onUserShieldOptEvent(event: ShieldOptResult) {
        Logger.info(TAG, "onUserShieldOptEvent", 307, "_UserInfoViewModel.kt")
        updateMenuState()
    }

    /**
     * 监听取消屏蔽事件，重新同步菜单状态
     */
    @Subscribe
    fun onUserShieldOptCancelEvent(event: ShieldOptEvent) {
        Logger.info(TAG, "onUserShieldOptCancelEvent", 313, "_UserInfoViewModel.kt")
        updateMenuState()
    }

    // --- SEGMENT: FollowBlock 关注/屏蔽操作 ---

    /**
     * 设置用户屏蔽状态（查看自己或 uid 为 0 时不操作）
     *
     * - 屏蔽：调用 UserShieldCtrl.shieldUser()
     * - 取消屏蔽：调用 cancelShieldUser()
     *
     * @param block true=屏蔽，false=取消屏蔽
     */
    fun setUserBlocked(block: Boolean) {
        val uid = mRepository.uid
        // Uid 0 or the own page sends nothing; the menu state is left unchanged.
        if (uid == 0L || isSelf()) return
        if (block) {
            // Shield and cancel send the same bean; only the called method differs.
            ServiceManager.getService(UserService2::class.java).userShieldCtrl
                .shieldUser(UserShieldOptBean(0L, uid, 4))
        } else {
            ServiceManager.getService(UserService2::class.java).userShieldCtrl
                .cancelShieldUser(UserShieldOptBean(0L, uid, 4))
        }
    }

    // --- SEGMENT: FlagBit 位运算工具 ---

    /**
     * 检查 Player.flags 中指定位是否为 1
     *
     * value 或 flagBits 不大于 0 时返回 false
     *
     * @param value Player.flags 的值（bit 0 = 第 1 位，以此类推）
     * @param flagBits 要检查的位号（从 1 开始）
     * @return 该位为 1 时返回 true（表示对该字段做隐私处理）
     */
    fun checkFlagBit(value: Long, flagBits: Int): Boolean {
        // Zero or negative flags count as no bits set, so a value with bit 63 set reports every
        // field as visible.
        if (value <= 0L || flagBits <= 0) {
            Logger.warn(TAG, "checkUserFlagBits return false, cause value:$value, flag:$flagBits", 229, "_UserInfoViewModel.kt")
            return false
        }
        // Shift counts on Long are taken mod 64, so flagBits=65 tests bit 1 again. Example:
        // flags=0x28 gives true for 4 (0x8) and 6 (0x20), false for 5 (0x10).
        val filedValue = 1L shl (flagBits - 1)  // 1 左移 (flagBits-1) 位，如 flagBits=4 得 1000b=0x8
        return (value and filedValue) == filedValue  // 与运算判断该位是否为 1
    }

    /**
     * 设置关注状态（查看自己或 uid 为 0 时不操作）
     *
     * 调用 FriendShipCtrl 发送关注/取消关注请求，
     * FriendShipSource.USER_INFO_PAGE 表示来源于用户主页
     *
     * @param follow true=关注，false=取消关注
     */
    fun setFollowState(follow: Boolean) {
        val uid = mRepository.uid
        if (uid == 0L || isSelf()) return
        ServiceManager.getService(GroupService::class.java).friendShipCtrl
            .operateFriendShip(uid, if (follow) 1 else 2, FriendShipSource.USER_INFO_PAGE.getSource())  // 1=关注, 2=取消关注
    }

    /** 判断当前查看的用户是否是自己（uid 与当前登录用户 id 相同） */
    fun isSelf(): Boolean {
        // Reads the session on every call, so the result follows the currently signed-in user
        // rather than the one at init.
        return mRepository.uid == ServiceManager.getService(UserService2::class.java).userSession.userInfo.userId
    }

}
