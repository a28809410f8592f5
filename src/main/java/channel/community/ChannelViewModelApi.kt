package channel.community

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import pelbevio.nano.Common.Channel

/**
 * Lightweight channel observation API.
 */
interface ChannelViewModelApi {
    /** Observe the channel ID. */
    fun observeChannelId(observer: Observer<Long>)

    /** Observe the Channel proto object within the given lifecycle. */
    fun observeChannelInfo(lifecycleOwner: LifecycleOwner, observer: Observer<Channel>)

    /** Observe the loaded channel ID. */
    fun observeChannelIdLoaded(observer: Observer<Long>)

    /** Select the channel with the given ID. */
    fun selectChannel(channelId: Long)
}
