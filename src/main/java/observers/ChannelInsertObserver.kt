/*
 * Callback that receives a channel setting item when one is inserted.
 */
package observers

import home.model.ChannelSettingDataItem

interface ChannelInsertObserver {
    fun onInsertChannel(data: ChannelSettingDataItem)
}
