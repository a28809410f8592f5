/*
 * Two-valued enum choosing between the NO_LIMIT_NUM and LIMIT_NUM modes.
 */
package app.common.enums

enum class LimitType {
    NO_LIMIT_NUM,
    LIMIT_NUM
}
