/*
 * Mutable pair of a success flag and an integer dress type.
 */
package app.event.model

class DressResult(
    var isSuccess: Boolean,
    var dressType: Int,
)
