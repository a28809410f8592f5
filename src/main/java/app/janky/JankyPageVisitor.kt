package app.janky

import org.json.JSONObject

/**
 * 访问者（页面状态收集者）
 */
data class JankyPageVisitor(val info: JSONObject = JSONObject())
