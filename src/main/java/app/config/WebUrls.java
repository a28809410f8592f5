/*
 * Static registry of web page addresses, plus a few app-wide strings that other code reads. Most
 * entries are fixed public mutable fields. The member page address is instead built on each call
 * from the current environment. Each upper-case alias copies its source field once, at class load,
 * so reassigning the source later leaves the alias unchanged.
 */
package app.config;

import app.config3.AppInfo;

public class WebUrls {

    /**
     * Inserts "alpha/" into the path unless AppInfo reports the Product environment; a non-product
     * build gets .../m/alpha/appMember/index.html, a product build .../m/appMember/index.html.
     */
    public static String getMemberUrl() {
        return String.format("https://www.app-portal.example/m/%sappMember/index.html", AppInfo.getEnv() == AppInfo.Env.Product ? "" : "alpha/");
    }

    /**
     * Unlike the member page, this address sits under the alpha path whatever the environment.
     */
    public static String homeUrl = "https://www.app-portal.example/m/alpha/home/index.html";
    /** The home page that share links open (the channel share link adds its query to it). */
    public static String HOME_URL = homeUrl;
    public static String payUrl = "https://www.app-portal.example/m/appPay/index.html";
    public static String privacyUrl = "http://www.app-portal.example/m/privacy/index.html";
    public static String agreementUrl = "http://www.app-portal.example/m/userAgreements/index.html";
    /** The names the login agreement notice links under. */
    public static String USER_AGREEMENT_URL = agreementUrl;
    /**
     * Holds the privacy address as it was at class load, the same way the agreement alias above
     * copies agreementUrl.
     */
    public static String PRIVATE_AGREEMENT_URL = privacyUrl;
    public static String inviteUrl = "https://www.app-portal.example/m/userInvite/index.html";
    public static String bulletinUrl = "http://www.app-portal.example/m/bulletin/index.html";


    /**
     * Public mutable strings with no setter, so readers see whatever value was last assigned.
     */
    public static String userToken = "";
    public static String sessionToken = "";
    public static String appName = "appportal";



    public static String gameSellUrl = "https://app-portal.example/m/gameSell/index.html";
    /**
     * Both share addresses end in the same fragment and differ only by the alpha path segment;
     * nothing here chooses between them.
     */
    public static String alphaShareUrl ="https://app-portal.example/m/alpha/share/index.html#/socialshare";
    public static String shareUrl ="https://app-portal.example/m/share/index.html#/socialshare";


    public static String gameMallUrl = "https://app-portal.example/m/gameMall/index.html#/home";
    /** The pay module's names: the buy-game page and the mall page goods details open on. */
    public static String BUY_GAME_URL = gameSellUrl;
    public static String GAME_MALL_DETAIL_URL = gameMallUrl;
    public static String purchasedGamesUrl = "https://app-portal.example/m/alpha/gameMall/index.html#/purchasedGames";
    /**
     * Copies purchasedGamesUrl at class load; like that field, it points under the alpha path.
     */
    public static String PURCHASED_LIST_URL = purchasedGamesUrl;
    public static String rechargeUrl = "https://www.app-portal.example/m/appRecharge/index.html#/pay";
    public static String prizeUrl = "https://www.app-portal.example/m/appPrize/index.html#/home";
    public static String leaderBoardUrl = "https://www.app-portal.example/m/userLeaderBoardList/index.html";
    public static String costRankUrl = "https://www.app-portal.example/m/costRank/index.html";
    public static String articleShareUrl = "https://app-portal.example/m/articleShareH5/index.html";
    public static String airwallexPayUrl = "https://www.app-portal.example/m/gameMall/index.html#/PayByAirWallex";
    /**
     * The fragment's query fixes which help entry opens (id 27).
     */
    public static String helpCenterUrl = "https://www.app-portal.example/m/helpCenter/index.html#/details?id=27";
    /**
     * Not an address but a config key name, kept beside the URLs.
     */
    public static String mockConfigKey = "mock_config_open";
    public static String substituteChargeUrl = "https://www.app-portal.example/m/substituteCharge/index.html";
    public static String coinDistributionUrl = "https://www.app-portal.example/m/coinDistribution/index.html#/home";
}
