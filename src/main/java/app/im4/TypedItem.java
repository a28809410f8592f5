/*
 * Serializable item that reports an integer type code through getItemType.
 */
package app.im4;

import java.io.Serializable;

public interface TypedItem extends Serializable {
    public int getItemType();
}
