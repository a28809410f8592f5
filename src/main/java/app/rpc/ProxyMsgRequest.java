/*
 * Sends every subclass through the "/proxymsg" source and leaves all other request settings to
 * CacheableRequest.
 */
package app.rpc;

import com.google.protobuf.nano.MessageNano;

public abstract class ProxyMsgRequest<Req extends MessageNano, Rsp extends MessageNano> extends CacheableRequest<Req, Rsp> {
    public ProxyMsgRequest(Req data) {
        super(data);
    }

    @Override
    public String getSource() {
        return "/proxymsg";
    }
}
