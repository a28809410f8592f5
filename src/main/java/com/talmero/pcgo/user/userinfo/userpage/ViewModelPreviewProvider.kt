package com.talmero.pcgo.user.userinfo.userpage

import android.os.Bundle
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import user.info.UserInfoRepository

/**
 * 为 @Preview 提供 UserInfoViewModel 实例
 *
 * 提供一个已用空 Bundle 初始化、但未加载数据的 ViewModel 实例。
 */
class ViewModelPreviewProvider : PreviewParameterProvider<UserInfoViewModel> {
    /**
     * The empty Bundle resolves to the signed-in user and registers for events; no load runs, so
     * previews show the default state.
     */
    override val values: Sequence<UserInfoViewModel> = sequenceOf(
        UserInfoViewModel().apply {
            initWithBundle(UserInfoRepository(), Bundle())
        }
    )
}
