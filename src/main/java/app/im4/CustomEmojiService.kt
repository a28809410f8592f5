/*
 * Exposes two emoji controllers: a CustomEmojiCtrl and an EmojiTextHelper.
 */
package app.im4

interface CustomEmojiService {
    val customEmojiCtrl: CustomEmojiCtrl
    val standardEmojiCtrl: EmojiTextHelper
}
