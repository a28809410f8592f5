/*
 * Abstract banner holding a duration and requiring subclasses to bind a container.
 */
package com.talmero.pcgo.gift.banner

abstract class GiftBannerBase {
    var duration = 2
    abstract fun bindContainer(container: GiftBannerContainerViewGroup)
}
