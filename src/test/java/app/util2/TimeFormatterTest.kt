/*
 * The test checks getAgeFromBirthday with birthdays computed from today's date, so the expected
 * ages hold on whatever day the test runs.
 */
package app.util2

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimeFormatterTest {

    /**
     * Returns today minus the given years plus the given days as yyyy-MM-dd; for example, (40, 3)
     * is three days before a 40th birthday.
     */
    private fun yearsAgoPlusDays(years: Int, days: Int): String {
        val day = Calendar.getInstance()
        day.add(Calendar.YEAR, -years)
        day.add(Calendar.DAY_OF_MONTH, days)
        return SimpleDateFormat("yyyy-MM-dd").format(day.time)
    }

    @Test
    fun ageGoesUpOnTheBirthdayNotBefore() {
        assertEquals(39, TimeFormatter.getAgeFromBirthday(yearsAgoPlusDays(40, 3)))
        assertEquals(40, TimeFormatter.getAgeFromBirthday(yearsAgoPlusDays(40, 0)))
        // A birthday three days from now gives 0, not -1.
        assertEquals(0, TimeFormatter.getAgeFromBirthday(yearsAgoPlusDays(0, 3)))
    }
}
