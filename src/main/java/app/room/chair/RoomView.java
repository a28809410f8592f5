/*
 * Contract to bind a MilaVanPresenter at an int location, unbind it, and destroy.
 */
package app.room.chair;

import milavan.MilaVanPresenter;

public interface RoomView {

    void bindRoom(MilaVanPresenter presenter, int location);

    void unbindRoom(MilaVanPresenter getPresenter);

    void destroy();

}
