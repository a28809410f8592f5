/*
 * Turns one server-sent home-page module instance, a numeric style key plus serialized protobuf
 * bytes, into a configured UI module. A fixed table pairs each style key with two factories: one
 * makes an empty protobuf nano message to decode the bytes into, the other makes the module that
 * shows it, or null when the key has no module here. createModule looks up the key, decodes into
 * the fresh message, wraps it with page, tab and position context, then builds the module and
 * wires it up. Every factory is a stateless singleton returning a new object per call, so no
 * decoded data is shared between modules.
 */
package app.leaderboard

import video.ExposureTracker
import com.talmero.pcgo.home.ui.main.module.AbsFlatModule
import com.talmero.pcgo.home.ui.main.module.BannerBigModule
import com.talmero.pcgo.home.ui.main.module.BannerSmallModule
import com.talmero.pcgo.home.ui.main.module.CollectGameModule
import com.talmero.pcgo.home.ui.main.module.CommunityModule
import com.talmero.pcgo.home.ui.main.module.FreeGameSimpleModule
import com.talmero.pcgo.home.ui.main.module.GameCategoryModule
import com.talmero.pcgo.home.ui.main.module.GameCommunityModule
import com.talmero.pcgo.home.ui.main.module.GameGoodsRecommendModule
import com.talmero.pcgo.home.ui.main.module.GoodsShowModule
import com.talmero.pcgo.home.ui.main.module.PartyRoomDoubleColumnModule
import com.talmero.pcgo.home.ui.main.module.PartyRoomRowModule
import com.talmero.pcgo.home.ui.main.module.PurchasedGameModule
import com.talmero.pcgo.home.ui.main.module.RankGiftDiamondModule
import com.talmero.pcgo.home.ui.main.module.RankH5GameConsumeModule
import com.talmero.pcgo.home.ui.main.module.RechargeAndGiftModule
import com.talmero.pcgo.home.ui.main.module.RecentlyPlayedGameModule
import com.talmero.pcgo.home.ui.main.module.TaskAndGiftBagModule
import com.talmero.pcgo.home.ui.main.module.TestModule
import com.talmero.pcgo.home.ui.main.module.UserInfoVipModule
import com.talmero.pcgo.home.ui.main.module.VipFreeGameWeekModule
import com.talmero.pcgo.home.ui.main.module.VipGameBoxModule
import com.google.protobuf.nano.MessageNano
import log.Logger
import home.compose.ModuleListCloneable
import home.module.HomeModuleData
import pelbevio.nano.GiftExt.ShowUserGiftBagRes
import pelbevio.nano.WebExt.BannerData
import pelbevio.nano.WebExt.CommunityModInfo
import pelbevio.nano.WebExt.DiscoveryUgcTopic
import pelbevio.nano.WebExt.FreeGameInfoData
import pelbevio.nano.WebExt.FriendPopModInfo
import pelbevio.nano.WebExt.GameGoodsRecommendInfo
import pelbevio.nano.WebExt.GameRecommendFourInfo
import pelbevio.nano.WebExt.GameTopicModInfo
import pelbevio.nano.WebExt.GetLiveStreamRoomsRes
import pelbevio.nano.WebExt.GetVipGoodsMallRes
import pelbevio.nano.WebExt.GiftDiamondRankModule
import pelbevio.nano.WebExt.H5GameConsumeRankModule
import pelbevio.nano.WebExt.HomepageChannelRankModule
import pelbevio.nano.WebExt.HomepageCommunityGroupModule
import pelbevio.nano.WebExt.HomepageCommunityRankModule
import pelbevio.nano.WebExt.HomepageEditCommunityRecModule
import pelbevio.nano.WebExt.HomepageEditRecommendModule
import pelbevio.nano.WebExt.HomepageGameCommunityV2Module
import pelbevio.nano.WebExt.HomepageGameLibraryEntranceModule
import pelbevio.nano.WebExt.HomepageBraroRiaModule
import pelbevio.nano.WebExt.HomepageLiveRoomModule
import pelbevio.nano.WebExt.HomepageRecommendChannelModule
import pelbevio.nano.WebExt.HomepageRecommendCommunityModule
import pelbevio.nano.WebExt.HomepageTinyImageModule
import pelbevio.nano.WebExt.HomepageUserChannelModule
import pelbevio.nano.WebExt.HomepageUserLeaderboard
import pelbevio.nano.WebExt.ListData
import pelbevio.nano.WebExt.MallGoods
import pelbevio.nano.WebExt.ModuleCommunityList
import pelbevio.nano.WebExt.ModuleGameCategoryData
import pelbevio.nano.WebExt.ModuleInstance
import pelbevio.nano.WebExt.ModulePurchasedGame
import pelbevio.nano.WebExt.ModuleUserVipInfo
import pelbevio.nano.WebExt.MoudleRechargeAndGift
import pelbevio.nano.WebExt.VipFreeGameWeekInfo
import pelbevio.nano.WebExt.VipGameBoxItem

/**
 * Holds only a read-only table built by mapOf and the routine that reads it, so createModule's
 * result depends only on its arguments. Entries are looked up by key, so their written order has
 * no effect; 105 listed before 51 changes nothing. If a key were listed twice, mapOf would keep
 * the later pair without any error. Several keys share one message class or one module class, each
 * through its own singleton object whose name ends in the key it is registered under.
 */
object ModuleFactory {

    // styleKey -> (data message factory, module factory)
    val moduleFactories = mapOf<Int, Pair<Provider, ModuleFactory2>>(
        29 to
                Pair(HomepageTinyImageModuleProvider, NoModule29Provider),
        10 to
                Pair(HomepageLiveRoomModuleProvider, NoModule10Provider),
        11 to
                Pair(HomepageChannelRankModuleProvider, NoModule11Provider),
        12 to
                Pair(HomepageEditRecommendModuleAt12Provider, NoModule12Provider),
        13 to
                Pair(HomepageRecommendChannelModuleProvider, NoModule13Provider),
        14 to
                Pair(HomepageEditRecommendModuleAt14Provider, NoModule14Provider),
        15 to
                Pair(HomepageBraroRiaModuleProvider, NoModule15Provider),
        16 to
                Pair(HomepageUserLeaderboardProvider, NoModule16Provider),
        17 to
                Pair(HomepageUserChannelModuleAt17Provider, NoModule17Provider),
        18 to
                Pair(HomepageUserChannelModuleAt18Provider, NoModule18Provider),
        19 to
                Pair(NoOpProvider, NoModule19Provider),
        20 to
                Pair(HomepageCommunityGroupModuleProvider, NoModule20Provider),
        21 to
                Pair(HomepageEditCommunityRecModuleAt21Provider, NoModule21Provider),
        22 to
                Pair(HomepageEditCommunityRecModuleAt22Provider, NoModule22Provider),
        23 to
                Pair(HomepageRecommendCommunityModuleAt23Provider, NoModule23Provider),
        24 to
                Pair(HomepageCommunityRankModuleProvider, NoModule24Provider),
        25 to
                Pair(HomepageEditCommunityRecModuleAt25Provider, NoModule25Provider),
        26 to
                Pair(HomepageEditCommunityRecModuleAt26Provider, NoModule26Provider),
        27 to
                Pair(HomepageRecommendCommunityModuleAt27Provider, NoModule27Provider),
        28 to
                Pair(ListDataProvider, NoModule28Provider),
        30 to
                Pair(GetLiveStreamRoomsResAt30Provider, NoModule30Provider),
        31 to
                Pair(HomepageGameCommunityV2ModuleProvider, GameCommunityModuleProvider),
        32 to
                Pair(ShowUserGiftBagResProvider, NoModule32Provider),
        33 to
                Pair(HomepageGameLibraryEntranceModuleProvider, NoModule33Provider),
        34 to
                Pair(CommunityModInfoProvider, CommunityModuleProvider),
        35 to
                Pair(FriendPopModInfoProvider, NoModule35Provider),
        36 to
                Pair(VipFreeGameWeekInfoAt36Provider, VipFreeGameWeekModuleProvider),
        37 to
                Pair(GameTopicModInfoProvider, NoModule37Provider),
        38 to
                Pair(GameRecommendFourInfoProvider, NoModule38Provider),
        39 to
                Pair(GameGoodsRecommendInfoProvider, GameGoodsRecommendModuleProvider),
        40 to
                Pair(GiftDiamondRankModuleAt40Provider, RankGiftDiamondModuleProvider),
        41 to
                Pair(GiftDiamondRankModuleAt41Provider, NoModule41Provider),
        42 to
                Pair(DiscoveryUgcTopicProvider, NoModule42Provider),
        43 to
                Pair(H5GameConsumeRankModuleProvider, RankH5GameConsumeModuleProvider),
        44 to
                Pair(GetVipGoodsMallResProvider, NoModule44Provider),
        45 to
                Pair(ModuleUserVipInfoProvider, UserInfoVipModuleProvider),
        46 to
                Pair(VipFreeGameWeekInfoAt46Provider, NoModule46Provider),
        47 to
                Pair(FreeGameInfoDataAt47Provider, FreeGameSimpleModuleAt47Provider),
        48 to
                Pair(VipGameBoxItemProvider, VipGameBoxModuleProvider),
        49 to
                Pair(FreeGameInfoDataAt49Provider, FreeGameSimpleModuleAt49Provider),
        105 to
                Pair(BannerDataAt105Provider, BannerBigModuleProvider),
        106 to
                Pair(BannerDataAt106Provider, BannerSmallModuleProvider),
        51 to
                Pair(ShowUserGiftBagResAt51Provider, TaskAndGiftBagModuleProvider),
        103 to
                Pair(ModuleCommunityListAt103Provider, RecentlyPlayedGameModuleProvider),
        102 to
                Pair(ModulePurchasedGameProvider, PurchasedGameModuleProvider),
        101 to
                Pair(ModuleCommunityListAt101Provider, CollectGameModuleProvider),
        107 to
                Pair(MallGoodsProvider, GoodsShowModuleProvider),
        108 to
                Pair(GetLiveStreamRoomsResAt108Provider, PartyRoomRowModuleProvider),
        109 to
                Pair(GetLiveStreamRoomsResAt109Provider, PartyRoomDoubleColumnModuleProvider),
        110 to
                Pair(MoudleRechargeAndGiftProvider, RechargeAndGiftModuleProvider),
        104 to
                Pair(ModuleGameCategoryDataProvider, GameCategoryModuleProvider),
        10000001 to
                Pair(VipFreeGameWeekInfoAt10000001Provider, TestModuleProvider),

        )

    /**
     * Returns null in four cases: an unknown style key, a data factory that yields no protobuf
     * message, bytes that fail to decode, or a key whose module factory yields null. Example:
     * styleKey 34 decodes into a CommunityModInfo and returns
     * a CommunityModule. styleKey 10 decodes into a HomepageLiveRoomModule message, but
     * NoModule10Provider gives null, so the caller gets null after the decode work. A key absent
     * from the table, such as 50, returns null before anything is allocated or decoded.
     */
    fun createModule(
        moduleInstance: ModuleInstance,
        pageName: String,
        tabId: Long,
        tabName: String,
        position: Int,
        moduleChangedCall: ModuleListCloneable,
        videoStateController: ExposureTracker
    ): AbsFlatModule<*>? {
        // The elvis return exits before any message or module is created, so unknown keys cost one
        // map lookup and produce no log entry.
        val moduleEntity = moduleFactories[moduleInstance.styleKey] ?: return null

        // Calling the data factory yields a new empty message each time, which matters because
        // mergeFrom fills the message in place. The cast sits outside the try below, so only
        // failures raised while decoding are caught and logged there.
        val datas = moduleEntity.first.invoke() as? MessageNano ?: return null

        try {
            // mergeFrom parses the bytes into the given message and returns that same instance, so
            // its return value can be ignored and datas holds the decoded fields. Bytes that are
            // not valid protobuf make it throw, which the catch turns into a logged null.
            MessageNano.mergeFrom(datas, moduleInstance.data)
        } catch (e: Exception) {
            // Logs both the numeric and the string form of the style key with the exception, so a
            // failing payload can be traced to the module that sent it.
            Logger.error(
                "ModuleFactoryHelper",
                "createAndSetModule error, key:(${moduleInstance.styleKey},${moduleInstance.styleKeyStr})",
                e,
                163,
                "_ModuleFactoryHelper.kt"
            )
            // Returning here means no HomeModuleData and no module are built for this instance;
            // the half-filled message is simply dropped.
            return null
        }

        // Arguments are positional, so their order must match HomeModuleData's constructor.
        // pageName and tabName are both String, so swapping them would still compile and silently
        // mislabel the data. Fields come from two places: the server's module instance and the
        // caller's placement context.
        val moduleData = HomeModuleData(
            moduleInstance.instanceId,
            moduleInstance.styleKey,
            moduleInstance.styleKeyStr,
            moduleInstance.title,
            moduleInstance.deepLink,
            position,
            pageName,
            tabId,
            tabName,
            datas
        )
        // A new module object per call, never a shared one, since each is then given its own data,
        // tracker and listener.
        val targetModule = moduleEntity.second.invoke()
        // The safe calls make all three wiring steps no-ops when the factory returned null, so a
        // placeholder key ends with null here.
        targetModule?.setVideoStateController(videoStateController)
        // The controller is assigned before preHandle and the listener only after it, so if
        // preHandle reads them it sees the controller but not yet the listener.
        targetModule?.preHandle(moduleData)
        targetModule?.setModuleDataChangedListener(moduleChangedCall)
        // Either a fully wired module or null; callers must handle null for every style key that
        // maps to a NoModule factory.
        return targetModule
    }
}

/**
 * Placeholder module factory: style key 22 still has its payload decoded into a
 * HomepageEditCommunityRecModule message, but createModule then returns null.
 */
object NoModule22Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

/**
 * Placeholder for key 24, paired with HomepageCommunityRankModuleProvider, whose decoded message
 * is discarded.
 */
object NoModule24Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

/**
 * Placeholder for key 13; its HomepageRecommendChannelModule message is decoded and then dropped.
 */
object NoModule13Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

/**
 * Declared to return Any because the Provider alias is () -> Any, which lets one map hold
 * factories for unrelated message classes; createModule casts the result.
 */
object HomepageRecommendChannelModuleProvider : Provider {
    override fun invoke(): Any {
        return HomepageRecommendChannelModule()
    }
}

/**
 * Key 34's module; the CommunityModInfo decoded for that key is what preHandle receives.
 */
object CommunityModuleProvider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return CommunityModule()
    }
}

object HomepageCommunityGroupModuleProvider : Provider {
    override fun invoke(): Any {
        return HomepageCommunityGroupModule()
    }
}

object HomepageCommunityRankModuleProvider : Provider {
    override fun invoke(): Any {
        return HomepageCommunityRankModule()
    }
}

/**
 * Data for key 45, later shown by UserInfoVipModule.
 */
object ModuleUserVipInfoProvider : Provider {
    override fun invoke(): Any {
        return ModuleUserVipInfo()
    }
}

/**
 * Paired with key 103, which decodes a ModuleCommunityList; key 101 decodes the same message class
 * but builds CollectGameModule instead.
 */
object RecentlyPlayedGameModuleProvider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return RecentlyPlayedGameModule()
    }
}

/**
 * Key 40's data; the same message class is also made by GiftDiamondRankModuleAt41Provider, but
 * only key 40 has a module, RankGiftDiamondModule.
 */
object GiftDiamondRankModuleAt40Provider : Provider {
    override fun invoke(): Any {
        return GiftDiamondRankModule()
    }
}

object NoModule42Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

object NoModule17Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

object NoModule33Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

/**
 * Key 105's module; key 106 decodes the same BannerData class but builds BannerSmallModule.
 */
object BannerBigModuleProvider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return BannerBigModule()
    }
}

/**
 * Key 108's module; keys 30, 108 and 109 all decode GetLiveStreamRoomsRes, and only 108 and 109
 * yield a module.
 */
object PartyRoomRowModuleProvider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return PartyRoomRowModule()
    }
}

object NoModule28Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

/**
 * Module for key 10000001, which decodes the same VipFreeGameWeekInfo message class as keys 36 and
 * 46.
 */
object TestModuleProvider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return TestModule()
    }
}

/**
 * Key 36's module; key 46 decodes the same VipFreeGameWeekInfo class but has a placeholder
 * factory.
 */
object VipFreeGameWeekModuleProvider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return VipFreeGameWeekModule()
    }
}

object NoModule16Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

object NoModule10Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

/**
 * Used only for key 19 in the table; it returns Unit rather than a protobuf message, unlike every
 * other data factory here.
 */
object NoOpProvider : Provider {
    override fun invoke(): Any {
        return Unit
    }
}

/**
 * Key 104's module, fed a ModuleGameCategoryData.
 */
object GameCategoryModuleProvider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return GameCategoryModule()
    }
}

object BannerSmallModuleProvider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return BannerSmallModule()
    }
}

object NoModule35Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

object RankH5GameConsumeModuleProvider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return RankH5GameConsumeModule()
    }
}

/**
 * Keys 47 and 49 both decode FreeGameInfoData and both build FreeGameSimpleModule, through
 * separate objects, so the two keys give the same kind of module.
 */
object FreeGameSimpleModuleAt47Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return FreeGameSimpleModule()
    }
}

object NoModule19Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

object NoModule20Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

/**
 * Key 43's data, shown by RankH5GameConsumeModule.
 */
object H5GameConsumeRankModuleProvider : Provider {
    override fun invoke(): Any {
        return H5GameConsumeRankModule()
    }
}

object DiscoveryUgcTopicProvider : Provider {
    override fun invoke(): Any {
        return DiscoveryUgcTopic()
    }
}

object ShowUserGiftBagResProvider : Provider {
    override fun invoke(): Any {
        return ShowUserGiftBagRes()
    }
}

object CommunityModInfoProvider : Provider {
    override fun invoke(): Any {
        return CommunityModInfo()
    }
}

/**
 * Separate objects for 30, 108 and 109 return the same class; only the registered key differs.
 */
object GetLiveStreamRoomsResAt108Provider : Provider {
    override fun invoke(): Any {
        return GetLiveStreamRoomsRes()
    }
}

object GetLiveStreamRoomsResAt30Provider : Provider {
    override fun invoke(): Any {
        return GetLiveStreamRoomsRes()
    }
}

object NoModule38Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

/**
 * Keys 12 and 14 both decode HomepageEditRecommendModule through separate objects, and both have
 * placeholder module factories.
 */
object HomepageEditRecommendModuleAt14Provider : Provider {
    override fun invoke(): Any {
        return HomepageEditRecommendModule()
    }
}

object NoModule27Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

object HomepageRecommendCommunityModuleAt27Provider : Provider {
    override fun invoke(): Any {
        return HomepageRecommendCommunityModule()
    }
}

/**
 * Same BannerData class as key 105; the module factory alone decides big versus small.
 */
object BannerDataAt106Provider : Provider {
    override fun invoke(): Any {
        return BannerData()
    }
}

/**
 * Keys 21, 22, 25 and 26 all decode HomepageEditCommunityRecModule, and all four have placeholder
 * module factories.
 */
object HomepageEditCommunityRecModuleAt26Provider : Provider {
    override fun invoke(): Any {
        return HomepageEditCommunityRecModule()
    }
}

object NoModule25Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

object NoModule12Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

object NoModule44Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

/**
 * Fresh message per call, as mergeFrom writes into whatever instance it is given.
 */
object VipFreeGameWeekInfoAt10000001Provider : Provider {
    override fun invoke(): Any {
        return VipFreeGameWeekInfo()
    }
}

/**
 * Keys 17 and 18 both decode HomepageUserChannelModule, and neither has a module.
 */
object HomepageUserChannelModuleAt18Provider : Provider {
    override fun invoke(): Any {
        return HomepageUserChannelModule()
    }
}

/**
 * Key 102's module, fed a ModulePurchasedGame.
 */
object PurchasedGameModuleProvider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return PurchasedGameModule()
    }
}

object BannerDataAt105Provider : Provider {
    override fun invoke(): Any {
        return BannerData()
    }
}

object HomepageChannelRankModuleProvider : Provider {
    override fun invoke(): Any {
        return HomepageChannelRankModule()
    }
}

object HomepageUserChannelModuleAt17Provider : Provider {
    override fun invoke(): Any {
        return HomepageUserChannelModule()
    }
}

object FreeGameInfoDataAt49Provider : Provider {
    override fun invoke(): Any {
        return FreeGameInfoData()
    }
}

object GiftDiamondRankModuleAt41Provider : Provider {
    override fun invoke(): Any {
        return GiftDiamondRankModule()
    }
}

object GetVipGoodsMallResProvider : Provider {
    override fun invoke(): Any {
        return GetVipGoodsMallRes()
    }
}

object UserInfoVipModuleProvider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return UserInfoVipModule()
    }
}

/**
 * Key 31's module, fed a HomepageGameCommunityV2Module message.
 */
object GameCommunityModuleProvider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return GameCommunityModule()
    }
}

object HomepageLiveRoomModuleProvider : Provider {
    override fun invoke(): Any {
        return HomepageLiveRoomModule()
    }
}

/**
 * Key 107's module, fed a MallGoods message.
 */
object GoodsShowModuleProvider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return GoodsShowModule()
    }
}

object NoModule32Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

/**
 * Key 109's module; 108 differs only in building PartyRoomRowModule.
 */
object PartyRoomDoubleColumnModuleProvider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return PartyRoomDoubleColumnModule()
    }
}

object HomepageGameLibraryEntranceModuleProvider : Provider {
    override fun invoke(): Any {
        return HomepageGameLibraryEntranceModule()
    }
}

/**
 * Keys 32 and 51 both decode ShowUserGiftBagRes; only 51 yields a module, TaskAndGiftBagModule.
 */
object ShowUserGiftBagResAt51Provider : Provider {
    override fun invoke(): Any {
        return ShowUserGiftBagRes()
    }
}

object NoModule14Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

object TaskAndGiftBagModuleProvider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return TaskAndGiftBagModule()
    }
}

object NoModule21Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

object VipFreeGameWeekInfoAt36Provider : Provider {
    override fun invoke(): Any {
        return VipFreeGameWeekInfo()
    }
}

/**
 * Same message class as key 103; only the paired module differs.
 */
object ModuleCommunityListAt101Provider : Provider {
    override fun invoke(): Any {
        return ModuleCommunityList()
    }
}

object NoModule18Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

/**
 * Only key 40 uses this; key 41 keeps the same data class with no module.
 */
object RankGiftDiamondModuleProvider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return RankGiftDiamondModule()
    }
}

object HomepageBraroRiaModuleProvider : Provider {
    override fun invoke(): Any {
        return HomepageBraroRiaModule()
    }
}

object GameGoodsRecommendInfoProvider : Provider {
    override fun invoke(): Any {
        return GameGoodsRecommendInfo()
    }
}

object NoModule41Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

object ModuleCommunityListAt103Provider : Provider {
    override fun invoke(): Any {
        return ModuleCommunityList()
    }
}

object NoModule11Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

object NoModule29Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

object HomepageEditRecommendModuleAt12Provider : Provider {
    override fun invoke(): Any {
        return HomepageEditRecommendModule()
    }
}

object NoModule37Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

object GetLiveStreamRoomsResAt109Provider : Provider {
    override fun invoke(): Any {
        return GetLiveStreamRoomsRes()
    }
}

object HomepageEditCommunityRecModuleAt22Provider : Provider {
    override fun invoke(): Any {
        return HomepageEditCommunityRecModule()
    }
}

/**
 * Data for key 107, decoded before GoodsShowModule receives it.
 */
object MallGoodsProvider : Provider {
    override fun invoke(): Any {
        return MallGoods()
    }
}

object ListDataProvider : Provider {
    override fun invoke(): Any {
        return ListData()
    }
}

object NoModule46Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

object NoModule15Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

object NoModule26Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

object ModulePurchasedGameProvider : Provider {
    override fun invoke(): Any {
        return ModulePurchasedGame()
    }
}

object HomepageTinyImageModuleProvider : Provider {
    override fun invoke(): Any {
        return HomepageTinyImageModule()
    }
}

/**
 * Key 110's data, shown by RechargeAndGiftModule.
 */
object MoudleRechargeAndGiftProvider : Provider {
    override fun invoke(): Any {
        return MoudleRechargeAndGift()
    }
}

object HomepageEditCommunityRecModuleAt21Provider : Provider {
    override fun invoke(): Any {
        return HomepageEditCommunityRecModule()
    }
}

object NoModule23Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

/**
 * Key 48's data, shown by VipGameBoxModule.
 */
object VipGameBoxItemProvider : Provider {
    override fun invoke(): Any {
        return VipGameBoxItem()
    }
}

object HomepageRecommendCommunityModuleAt23Provider : Provider {
    override fun invoke(): Any {
        return HomepageRecommendCommunityModule()
    }
}

object GameTopicModInfoProvider : Provider {
    override fun invoke(): Any {
        return GameTopicModInfo()
    }
}

object HomepageEditCommunityRecModuleAt25Provider : Provider {
    override fun invoke(): Any {
        return HomepageEditCommunityRecModule()
    }
}

/**
 * Key 39's module, fed a GameGoodsRecommendInfo.
 */
object GameGoodsRecommendModuleProvider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return GameGoodsRecommendModule()
    }
}

object VipFreeGameWeekInfoAt46Provider : Provider {
    override fun invoke(): Any {
        return VipFreeGameWeekInfo()
    }
}

object FreeGameSimpleModuleAt49Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return FreeGameSimpleModule()
    }
}

/**
 * Key 16's data; its module factory is a placeholder, so the decoded message is not used.
 */
object HomepageUserLeaderboardProvider : Provider {
    override fun invoke(): Any {
        return HomepageUserLeaderboard()
    }
}

object VipGameBoxModuleProvider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return VipGameBoxModule()
    }
}

object NoModule30Provider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return null
    }
}

object ModuleGameCategoryDataProvider : Provider {
    override fun invoke(): Any {
        return ModuleGameCategoryData()
    }
}

object FreeGameInfoDataAt47Provider : Provider {
    override fun invoke(): Any {
        return FreeGameInfoData()
    }
}

/**
 * Key 110's module.
 */
object RechargeAndGiftModuleProvider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return RechargeAndGiftModule()
    }
}

/**
 * Key 101's module, fed the same ModuleCommunityList class as key 103.
 */
object CollectGameModuleProvider : ModuleFactory2 {
    override fun invoke(): AbsFlatModule<*>? {
        return CollectGameModule()
    }
}

object FriendPopModInfoProvider : Provider {
    override fun invoke(): Any {
        return FriendPopModInfo()
    }
}

object HomepageGameCommunityV2ModuleProvider : Provider {
    override fun invoke(): Any {
        return HomepageGameCommunityV2Module()
    }
}

object GameRecommendFourInfoProvider : Provider {
    override fun invoke(): Any {
        return GameRecommendFourInfo()
    }
}

/**
 * A nullable result lets a style key register decoding without any module, which is how the
 * NoModule objects work. Each object here implements this function type with invoke, so it is a
 * singleton that the table and createModule call like a lambda.
 */
typealias ModuleFactory2 = () -> AbsFlatModule<*>?

typealias Provider = () -> Any
