package home.module

/**
 * One home-feed module as the server placed it: the module instance (id, style key, title, deep
 * link), where it sits (position, page, navigation tab) and its decoded payload.
 */
class HomeModuleData<T>(
    val moduleId: Long,
    val moduleType: Int,
    val moduleTypeStr: String,
    val title: String,
    val deepLink: String,
    val modulePosition: Int,
    val pageName: String,
    val tabId: Long,
    val tabName: String,
    val data: T
)
