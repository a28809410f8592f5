/*
 * Wraps one Common.SvrAddr, passed to the constructor, in a public mutable field.
 */
package model.flags;

import pelbevio.nano.Common;

public class ServerAddrHolder {

    public Common.SvrAddr svrAddr;

    public ServerAddrHolder(Common.SvrAddr sa){
        this.svrAddr = sa;
    }

}
