package app.util2

/**
 * Holds one device check: three separate dual-instance signals and an emulator flag, plus the
 * identifiers and data directory that toReportRequest copies into the report.
 */
data class MultipleAppCheckResult(
    val isDualByParentFileReadable: Boolean, /*是否存在双开*/
    val isDualByDataDir: Boolean,           /*是否存在双开*/
    val isDualByUid: Boolean,               /*是否存在双开*/
    val isEmulator: Boolean,             /*是否是模拟器*/
    val androidId: String,                /*AndroidId*/
    val cpId: String,
    val utdId: String,                    /*utdid*/
    val dataDir: String,                  /*数据目录*/
    val firebaseId: String,               /*firebaseId*/
    val advertisingId: String,            /*advertisingId*/
)
