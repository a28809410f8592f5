/*
 * Holds editable profile fields: nickname, sex, an optional icon and birthday, and an optional
 * country defaulting to null.
 */
package user.model

import pelbevio.nano.Common

data class UserChangeInfo(var nickName: String, var userIcon: String?, var userSex: Int, var birthDay: String?, var countryInfo: Common.CountryInfo? = null) {
    override fun toString(): String {
        return "ChangeUserComposite(nickName='$nickName', userIcon=$userIcon, userSex=$userSex, birthDay=$birthDay countryInfo=$countryInfo)"
    }
}
