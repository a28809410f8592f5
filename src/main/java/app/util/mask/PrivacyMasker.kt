package app.util.mask

import java.util.regex.Pattern

/**
 * 敏感信息脱敏工具
 *
 * 对邮箱地址进行脱敏处理。
 *
 * ## 脱敏规则
 *
 * - **用户名**：取首尾字符 + `*****`，如 `john@` → `j*****n@`
 * - **域名**：首个 `.` 之前多于 2 个字符时，取首字符 + `*****` + `.` 前一个字符及其之后的部分，如 `example.com` → `e*****e.com`
 * - **短域名**（首个 `.` 之前不超过 2 个字符，或不含 `.`）：原样保留，如 `ab@qq.com` → `a*****b@qq.com`
 *
 * ## 使用示例
 * ```kotlin
 * PrivacyMasker.maskEmailAddress("john.doe@gmail.com")  // → "j*****e@g*****l.com"
 * PrivacyMasker.maskEmailsInText("联系 a@b.com 吧")      // → "联系 a*****a@b.com 吧"
 * ```
 */
object PrivacyMasker {

    /**
     * 对域名脱敏：首个 `.` 之前多于 2 个字符时，保留首字符 + `*****` + `.` 前一个字符及其之后的部分
     *
     * ## 使用示例
     * ```kotlin
     * PrivacyMasker.maskDomain("gmail.com")  // → "g*****l.com"
     * PrivacyMasker.maskDomain("mail.mail.com")  // → "m*****l.mail.com"
     * ```
     *
     * @param domain 原始域名
     * @return 脱敏后的域名
     */
    private fun maskDomain(domain: String): String {
        val firstDot = domain.indexOf('.')
        // Also covers -1 for no dot: "qq.com" (dot at 2) and "localhost" stay unchanged.
        if (firstDot <= 2) return domain
        val prefix = domain.firstOrNull()?.toString() ?: ""
        // Keeps the character before the first dot: in "gmail.com" the dot is at 5, the suffix is
        // "l.com", and the result is "g*****l.com".
        val suffix = domain.substring(firstDot - 1)
        return "$prefix*****$suffix"
    }

    /**
     * 对本地部分脱敏：保留首尾字符 + `*****`
     *
     * ## 使用示例
     * ```kotlin
     * PrivacyMasker.maskLocalPart("john")  // → "j*****n"
     * PrivacyMasker.maskLocalPart("a")     // → "a*****a"
     * ```
     *
     * @param localPart 邮箱 @ 之前的部分
     * @return 脱敏后的本地部分
     */
    private fun maskLocalPart(localPart: String): String {
        // A one-character local part is repeated, "a" → "a*****a"; it is never empty here because
        // maskEmailAddress rejects a leading @.
        val prefix = localPart.firstOrNull()?.toString() ?: ""
        val suffix = localPart.lastOrNull()?.toString() ?: ""
        return "$prefix*****$suffix"
    }

    /**
     * 对单个标准邮箱地址脱敏
     *
     * 格式：`j*****e@g*****l.com`
     *
     * ## 使用示例
     * ```kotlin
     * PrivacyMasker.maskEmailAddress("john.doe@gmail.com")  // → "j*****e@g*****l.com"
     * ```
     *
     * @param str 原始邮箱地址（需符合标准邮箱格式）
     * @return 脱敏后的邮箱地址；不含 @ 或以 @ 开头时原样返回
     */
    fun maskEmailAddress(str: String): String {
        val atIndex = str.indexOf('@')
        // Splits at the first @ only; -1 (no @) and 0 (empty local part) return the input
        // unchanged.
        if (atIndex <= 0) return str
        val localPart = str.substring(0, atIndex)
        val domain = str.substring(atIndex + 1)
        return "${maskLocalPart(localPart)}@${maskDomain(domain)}"
    }

    /**
     * 对包含邮箱的文本进行脱敏，仅替换邮箱部分，其余文本原样保留
     *
     * ## 使用示例
     * ```kotlin
     * PrivacyMasker.maskEmailsInText("联系 a@b.com 吧")
     * // → "联系 a*****a@b.com 吧"
     *
     * PrivacyMasker.maskEmailsInText("hello world")
     * // → "hello world"（无邮箱，原样返回）
     * ```
     *
     * @param email 可能包含邮箱的文本
     * @return 脱敏后的文本（邮箱已替换，其余不变）
     */
    fun maskEmailsInText(email: String): String {
        // 邮箱正则
        val pattern = Pattern.compile("\\b[\\w.%-]+@[-.\\w]+\\.[A-Za-z]{2,4}\\b")
        val matcher = pattern.matcher(email)
        val sb = StringBuffer()
        while (matcher.find()) {
            // Matches hold only word characters, '.', '%', '-' and '@', so the masked text has no
            // '$' or '\' for appendReplacement to interpret.
            matcher.appendReplacement(sb, maskEmailAddress(matcher.group()))
        }
        // Copies the text after the last match, or the whole input when nothing matched.
        matcher.appendTail(sb)
        return sb.toString()
    }
}
