/*
 * Carries one decision race result message as a single event object.
 */
package app.room.model;

import pelbevio.nano.RoomExt.DecisionRaceResult;
import pelbevio.nano.RoomExt;

public class DecisionRaceEvent {
    public RoomExt.DecisionRaceResult result;
    public DecisionRaceEvent(RoomExt.DecisionRaceResult result) {
        this.result = result;
    }
}
