package com.talmero.component.dyim.bean

import org.json.JSONObject

/**
 * Who a one-to-one message is for (id, name, icon), carried in the message as an extra custom
 * element so the receiving side can show the sender's conversation without another lookup. The
 * element's data is this object as UTF-8 JSON: {"receiver":{"id":..,"name":..,"icon":..}}.
 */
class ImReceiverData {
    class Receiver(val id: Long, val name: String, val icon: String)

    var receiver: Receiver? = null
        private set

    fun setReceiver(receiver: Receiver) {
        this.receiver = receiver
    }

    fun toBytes(): ByteArray {
        val json = JSONObject()
        receiver?.let {
            json.put("receiver", JSONObject().put("id", it.id).put("name", it.name).put("icon", it.icon))
        }
        return json.toString().toByteArray(Charsets.UTF_8)
    }
}
