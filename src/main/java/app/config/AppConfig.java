package app.config;

import java.util.List;

/**
 * Supplies the app info bean and the list of excluded keys.
 */
public interface AppConfig {
    com.talmero.pcgo.extras.api.app.bean.BannerBean getAppInfo();
    List<String> getExcludedKeys();

    /** The home notice banner: the same bean as getAppInfo. */
    /** The report reasons the server configures ("chat_room_report_type"). */
    default List<String> getReportTypeList() {
        return getExcludedKeys();
    }

    default com.talmero.pcgo.extras.api.app.bean.BannerBean getHomeNotice() {
        return getAppInfo();
    }
}
