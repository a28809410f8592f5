/*
 * Builds the pieces of a decorated user name, in display order: the name, VIP icon,
 * verifications, stamp plate and ad-free icon. Each piece shows or hides itself
 * from the data it is bound to; sources differ only in the sizes the pieces pick from fromType.
 */
package app.usernameview.stamp

import app.user.model.SourceType
import app.usernameview.AdFreeIconView
import app.usernameview.NameDecorator
import app.usernameview.NameTextWidget
import app.usernameview.NameplateViewProvider
import app.usernameview.VerifyViewProvider
import app.usernameview.VipViewProvider

object DecoratorFactory {

    fun create(type: SourceType): ArrayList<NameDecorator> {
        val list = arrayListOf<NameDecorator>(NameTextWidget(), VipViewProvider(), VerifyViewProvider(), NameplateViewProvider())
        // Chat rows keep the name short: no country image or ad-free mark there.
        if (type != SourceType.FROM_IM_CHAT_ME && type != SourceType.FROM_IM_CHAT_OTHER &&
            type != SourceType.FROM_ROOM_CHAT && type != SourceType.FROM_ROOM_CHAT_WELCOME
        ) {
            list.add(AdFreeIconView())
        }
        return list
    }
}
