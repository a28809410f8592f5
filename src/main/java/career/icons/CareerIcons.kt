/*
 * Maps a nullable CareerInfo's level to drawable resource ids from the common R class. Levels 1 to
 * 4 each get their own primary, secondary and tertiary drawable. Any other level, a null level or
 * a null CareerInfo falls back to the default drawables. A separate check reports whether the
 * level equals 5.
 */
package career.icons

import com.talmero.pcgo.common.R
import pelbevio.nano.Common.CareerInfo

object CareerIcons {
    /** The callers that reach this object through .instance get the object itself. */
    val instance: CareerIcons = this

    /**
     * 获取等级对应的主要图标资源
     */
    fun levelIconPrimary(careerInfo: CareerInfo?): Int {
        // Level 5 is not one of these branches, so a career for which isMaxLevel is true gets the
        // default icons here and in the two functions below.
        return when (careerInfo?.level) {
            1 -> R.drawable.career_level1_primary
            2 -> R.drawable.career_level2_primary
            3 -> R.drawable.career_level3_primary
            4 -> R.drawable.career_level4_primary
            else -> R.drawable.career_default_primary
        }
    }

    /**
     * 获取等级对应的次要图标资源
     */
    fun levelIconSecondary(careerInfo: CareerInfo?): Int {
        return when (careerInfo?.level) {
            1 -> R.drawable.career_level1_secondary
            2 -> R.drawable.career_level2_secondary
            3 -> R.drawable.career_level3_secondary
            4 -> R.drawable.career_level4_secondary
            else -> R.drawable.career_default_secondary
        }
    }

    /**
     * 获取等级对应的第三图标资源
     */
    fun levelIconTertiary(careerInfo: CareerInfo?): Int {
        return when (careerInfo?.level) {
            1 -> R.drawable.career_level1_tertiary
            2 -> R.drawable.career_level2_tertiary
            3 -> R.drawable.career_level3_tertiary
            4 -> R.drawable.career_level4_tertiary
            else -> R.drawable.career_default_tertiary
        }
    }

    /**
     * 检查是否为满级
     */
    fun isMaxLevel(careerInfo: CareerInfo?): Boolean {
        return careerInfo?.level == 5
    }
}
