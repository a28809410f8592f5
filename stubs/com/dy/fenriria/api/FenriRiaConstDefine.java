/*
 * Stand-in for the cloud-game streaming SDK's constant/struct holder (com.dy.fenriria.api.FenriRiaConstDefine):
 * only the gamepad input state the project fills and sends.
 */
package com.dy.fenriria.api;

public class FenriRiaConstDefine {
    /** Full state of one gamepad: sticks, triggers and the button bit mask. */
    public static class DY_INPUT_GC {
        public short buttons;
        public short lt;
        public short rt;
        public short lx;
        public short ly;
        public short rx;
        public short ry;
    }
}
