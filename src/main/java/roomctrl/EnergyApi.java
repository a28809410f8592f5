package roomctrl;

import pelbevio.nano.Common;

/**
 * The room's energy bar (RoomEnergyController): hear the energy change, and the play description.
 */
public interface EnergyApi {
    void registerEnergyListener(EnergyListener listener);

    void unregisterEnergyListener(EnergyListener listener);

    String getPlayDesc();

    interface EnergyListener {
        void onEnergyChanged(Common.RoomEnergyInfo energyInfo);
    }
}
