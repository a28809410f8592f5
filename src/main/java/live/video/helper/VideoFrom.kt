/*
 * Names the screen a video is played from.
 */
package live.video.helper

enum class VideoFrom {
    FROM_CHANNEL_MAIN,
    FROM_HOME_VIDEO,
    FROM_HOME_ZONE_VIDEO,
    FROM_HOME_MALL_VIDEO,
    FROM_DETAIL_COMMUNITY;
}
