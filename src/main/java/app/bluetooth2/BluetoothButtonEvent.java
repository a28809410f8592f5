/*
 * Holds one button report: a key code, whether it is pressed, and whether it is a system key.
 * toString prints all three for logging.
 */
package app.bluetooth2;

public class BluetoothButtonEvent {

  public short keyCode;
  /**
   * Both flags start false, so a new event reads as a released, non-system key until the setters
   * change it.
   */
  public boolean pressed = false;
  public boolean sysKey = false;

  public BluetoothButtonEvent() {
  }

  public short getKeyCode() {
    return this.keyCode;
  }

  public boolean isPressed() {
    return this.pressed;
  }

  public void setSysKey(boolean sysKey) {
    this.sysKey = sysKey;
  }

  public void setKeyCode(short keyCode) {
    this.keyCode = keyCode;
  }

  public void setPressed(boolean pressed) {
    this.pressed = pressed;
  }

  @Override
  public String toString() {
    return "BluetoothButtonEvent{key=" + keyCode + ", pressed=" + pressed + ", isSysKey=" + sysKey
        + '}';
  }
}
