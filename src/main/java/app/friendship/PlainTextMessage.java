/*
 * Base message fixed at flag false and null text, like PlainMessage.
 */
package app.friendship;

public class PlainTextMessage extends BaseMessage {

    protected PlainTextMessage(){
        super(false,null);
    }
}
