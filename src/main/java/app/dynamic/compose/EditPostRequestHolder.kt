/*
 * Wraps one UsersEditPostReq so it can be passed as a single object.
 */
package app.dynamic.compose

import pelbevio.nano.WebExt.UsersEditPostReq

class EditPostRequestHolder(val req: UsersEditPostReq)
