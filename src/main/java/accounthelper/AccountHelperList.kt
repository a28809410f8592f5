/*
 * Wraps a nullable list of AccountHelperInfo entries in one holder object.
 */
package accounthelper

import pelbevio.nano.WebExt.AccountHelperInfo

class AccountHelperList(val accountHelperInfos: List<AccountHelperInfo>?)
