/*
 * Holds a GiftExt.SendGiftReq together with an enabled flag. Both fields are public and mutable,
 * and the getters only read them back.
 */
package gift2;

import pelbevio.nano.GiftExt.SendGiftReq;
import pelbevio.nano.GiftExt;

public class GiftRequestHolder {
    public boolean enabled;
    public GiftExt.SendGiftReq request;

    public GiftRequestHolder(boolean enabled, GiftExt.SendGiftReq request) {
        this.enabled = enabled;
        this.request = request;
    }

    public GiftExt.SendGiftReq getRequest() {
        return this.request;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
