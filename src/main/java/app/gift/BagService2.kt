/*
 * Exposes diamond and gem amounts and the BagManager for normal bag items.
 */
package app.gift

interface BagService2 {
    val diamondAmount: Int
    val gemAmount: Int
    val normalCtrl: BagManager
}
