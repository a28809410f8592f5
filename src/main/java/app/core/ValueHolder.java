/*
 * Boxes one int, given to the constructor and read through getValue or the public field.
 */
package app.core;

public class ValueHolder {

  public int value;

  public ValueHolder(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

}
