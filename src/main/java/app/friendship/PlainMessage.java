/*
 * Base message fixed at flag false and null text.
 */
package app.friendship;

public class PlainMessage extends BaseMessage {

    protected PlainMessage(){
        super(false,null);
    }
}
