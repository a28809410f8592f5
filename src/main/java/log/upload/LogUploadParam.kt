/*
 * Pairs a log-upload type with extra string data and gives the pair value semantics. Equality and
 * hash use both fields, so two params with the same type and data act as the same map key or set
 * member.
 */
package log.upload

class LogUploadParam(
    val logType: LogUploadType, // 传入参数
    var concreteData: String = "" // 真正执行时需要的额外数据
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LogUploadParam) return false

        if (logType != other.logType) return false
        if (concreteData != other.concreteData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = logType.hashCode()
        result = 31 * result + concreteData.hashCode()
        return result
    }

    override fun toString(): String {
        return "LogUploadParam(logType=$logType, concreteData=$concreteData)"
    }
}
