package room.chair;

import room.chair2.MilaVanListener;

/**
 * The handler MilaVanForwarder.setListener takes: a MilaVanListener that receives the room's chair
 * broadcasts (ChairManager is the one implementation).
 */
public interface MilaVanHandler extends MilaVanListener {
}
