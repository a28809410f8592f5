/*
 * Holds three static lookup tables from integer input codes to integer output codes, filled once
 * when the class loads. keyMap values are single-bit masks, so the results for several codes can
 * be OR-ed together; mouseButtonMap and obbeNiaMap hold plain codes. SparseArray.get returns null
 * for a code with no entry, so callers must handle a missing mapping. The tables are public and
 * mutable and are shared by every user of the class.
 */
package app.gamekey.touch;

import android.util.SparseArray;

public class KeyCodeMap {
    /**
     * Source codes 109 and 4 share the value 32, so the two cannot be told apart from the mask.
     */
    public static final SparseArray<Integer> keyMap = new SparseArray<>();
    /**
     * Keys 11 and 12 here also appear in obbeNiaMap with different values; each table is looked up
     * on its own.
     */
    public static final SparseArray<Integer> mouseButtonMap = new SparseArray<>();
    public static final SparseArray<Integer> obbeNiaMap = new SparseArray<>();

    static {
        keyMap.put(102, Integer.valueOf(0x100));
        keyMap.put(103, Integer.valueOf(0x200));
        keyMap.put(96, Integer.valueOf(0x1000));
        keyMap.put(97, Integer.valueOf(0x2000));
        keyMap.put(99, Integer.valueOf(0x4000));
        keyMap.put(100, Integer.valueOf(0x8000));
        keyMap.put(106, Integer.valueOf(0x40));
        keyMap.put(107, Integer.valueOf(0x80));
        // This boxed 32 is reused below for obbeNiaMap key 62.
        Integer keyCode = 32;
        keyMap.put(109, keyCode);
        keyMap.put(4, keyCode);
        keyMap.put(108, 16);


        mouseButtonMap.put(11, 513);
        mouseButtonMap.put(12, 514);
        mouseButtonMap.put(4, 516);
        mouseButtonMap.put(5, 517);
        mouseButtonMap.put(82, 519);
        mouseButtonMap.put(83, 520);


        // Codes 131 to 142 map to 112 to 123 by subtracting 19 from each.
        obbeNiaMap.put(111, Integer.valueOf(27));
        obbeNiaMap.put(131, Integer.valueOf(112));
        obbeNiaMap.put(132, Integer.valueOf(113));
        obbeNiaMap.put(133, Integer.valueOf(114));
        obbeNiaMap.put(134, Integer.valueOf(115));
        obbeNiaMap.put(135, Integer.valueOf(116));
        obbeNiaMap.put(136, Integer.valueOf(117));
        obbeNiaMap.put(137, Integer.valueOf(118));
        obbeNiaMap.put(138, Integer.valueOf(119));
        obbeNiaMap.put(139, Integer.valueOf(120));
        obbeNiaMap.put(140, Integer.valueOf(121));
        obbeNiaMap.put(141, Integer.valueOf(122));
        obbeNiaMap.put(142, Integer.valueOf(123));

        // Codes 7 to 16 map to 48 to 57 by adding 41; code 13 goes through the boxed locals below
        // but follows the same rule.
        obbeNiaMap.put(7, Integer.valueOf(48));
        obbeNiaMap.put(8, Integer.valueOf(49));
        obbeNiaMap.put(9, Integer.valueOf(50));
        obbeNiaMap.put(10, Integer.valueOf(51));
        obbeNiaMap.put(11, Integer.valueOf(52));
        obbeNiaMap.put(12, Integer.valueOf(53));
        Integer keyCode1 = 54;
        Integer keyCode2 = 13;
        obbeNiaMap.put(keyCode2, keyCode1);
        obbeNiaMap.put(14, Integer.valueOf(55));
        obbeNiaMap.put(15, Integer.valueOf(56));
        obbeNiaMap.put(16, Integer.valueOf(57));
        // Codes 29 to 54 map to 65 to 90 by adding 36.
        obbeNiaMap.put(29, 65);
        obbeNiaMap.put(30, 66);
        obbeNiaMap.put(31, 67);
        obbeNiaMap.put(32, 68);
        obbeNiaMap.put(33, 69);
        obbeNiaMap.put(34, 70);
        obbeNiaMap.put(35, 71);
        obbeNiaMap.put(36, 72);
        obbeNiaMap.put(37, 73);
        obbeNiaMap.put(38, 74);
        obbeNiaMap.put(39, 75);
        obbeNiaMap.put(40, 76);
        obbeNiaMap.put(41, 77);
        obbeNiaMap.put(42, 78);
        obbeNiaMap.put(43, 79);
        obbeNiaMap.put(44, 80);
        obbeNiaMap.put(45, 81);
        obbeNiaMap.put(46, 82);
        obbeNiaMap.put(47, 83);
        obbeNiaMap.put(48, 84);
        obbeNiaMap.put(49, 85);
        obbeNiaMap.put(50, 86);
        obbeNiaMap.put(51, 87);
        obbeNiaMap.put(52, 88);
        obbeNiaMap.put(53, 89);
        obbeNiaMap.put(54, 90);

        obbeNiaMap.put(68, Integer.valueOf(192));
        obbeNiaMap.put(61, 9);

        obbeNiaMap.put(115, Integer.valueOf(20));

        Integer keyCode3 = 160;
        obbeNiaMap.put(59, keyCode3);
        obbeNiaMap.put(113, Integer.valueOf(162));
        obbeNiaMap.put(62, keyCode);
        obbeNiaMap.put(69, 189);
        obbeNiaMap.put(70, 187);
        obbeNiaMap.put(67, 8);
        obbeNiaMap.put(71, 219);
        obbeNiaMap.put(72, 221);
        obbeNiaMap.put(73, 220);
        // Codes 66 and 160 both map to 13, the same boxed value used as a key above, so two source
        // codes share one output.
        obbeNiaMap.put(66, keyCode2);
        obbeNiaMap.put(74, 186);
        obbeNiaMap.put(75, 222);
        obbeNiaMap.put(55, 188);
        obbeNiaMap.put(56, 190);
        obbeNiaMap.put(76, 191);
        // Codes 59 and 113 are put a second time with their earlier values; SparseArray.put
        // replaces the entry, so the table stays the same.
        obbeNiaMap.put(59, keyCode3);
        obbeNiaMap.put(60, 161);
        // Codes 57 and 58 both map to 164.
        obbeNiaMap.put(57, 164);
        obbeNiaMap.put(58, 164);
        obbeNiaMap.put(113, 162);
        obbeNiaMap.put(114, 163);
        obbeNiaMap.put(82, 165);
        obbeNiaMap.put(171, 91);
        obbeNiaMap.put(120, 44);
        obbeNiaMap.put(116, 145);
        obbeNiaMap.put(121, 19);
        obbeNiaMap.put(124, 45);
        obbeNiaMap.put(112, 46);
        obbeNiaMap.put(3, 36);
        obbeNiaMap.put(6, 35);
        obbeNiaMap.put(92, 33);
        obbeNiaMap.put(93, 34);
        obbeNiaMap.put(19, 38);
        obbeNiaMap.put(20, 40);
        obbeNiaMap.put(21, 37);
        obbeNiaMap.put(22, 39);
        obbeNiaMap.put(143, 144);
        obbeNiaMap.put(154, 111);
        obbeNiaMap.put(155, 106);
        obbeNiaMap.put(156, 109);
        obbeNiaMap.put(157, 107);
        obbeNiaMap.put(160, keyCode2);
        obbeNiaMap.put(158, 110);
        // Codes 144 to 153 map to 96 to 105 by subtracting 48.
        obbeNiaMap.put(144, 96);
        obbeNiaMap.put(145, 97);
        obbeNiaMap.put(146, 98);
        obbeNiaMap.put(147, 99);
        obbeNiaMap.put(148, 100);
        obbeNiaMap.put(149, 101);
        obbeNiaMap.put(150, 102);
        obbeNiaMap.put(151, 103);
        obbeNiaMap.put(152, 104);
        obbeNiaMap.put(153, 105);
    }
}
