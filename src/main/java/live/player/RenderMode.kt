/*
 * Ways of fitting live video into its render view.
 */
package live.player

enum class RenderMode {

    // 全屏填充
    RENDER_MODE_FULL_FILL_SCREEN,

    // 按视频实际分辨率剪切。
    RENDER_MODE_CLIP_FILL_SCREEN,

    // 视频实际分辨率优先
    RENDER_MODE_ADJUST_RESOLUTION,

    // 全部拉伸
    RENDER_MODE_MATCH_PARENT;
}
