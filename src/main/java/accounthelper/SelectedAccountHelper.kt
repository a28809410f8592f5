/*
 * Holds exactly one non-null AccountHelperInfo, exposed as selectItem.
 */
package accounthelper

import pelbevio.nano.WebExt.AccountHelperInfo

class SelectedAccountHelper(val selectItem: AccountHelperInfo)
