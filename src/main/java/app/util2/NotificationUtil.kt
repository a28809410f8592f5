/*
 * Resolves every call to the seven-argument showNotification, which reuses one app-wide channel,
 * builds the notification with NotificationCompat and posts it through the system
 * NotificationManager.
 */
package app.util2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat

/**
 * Posts a simple notification (title, text, ticker) that opens the given PendingIntent; a later
 * notification with the same id replaces it.
 */
object NotificationUtil {
    private const val CHANNEL_ID = "app_default"

    @JvmStatic
    fun showNotification(context: Context, id: Int, title: String?, content: String?, ticker: String?, intent: PendingIntent?) {
        // Without an explicit icon, the small icon is the app's own icon from its manifest
        // (applicationInfo.icon).
        showNotification(context, id, context.applicationInfo.icon, title, content, ticker, intent)
    }

    @JvmStatic
    fun show(context: Context, id: Int, title: String?, content: String?, ticker: String?, intent: PendingIntent?) {
        showNotification(context, id, title, content, ticker, intent)
    }

    @JvmStatic
    fun showNotification(context: Context, id: Int, iconRes: Int, title: String?, content: String?, ticker: String?, intent: PendingIntent?) {
        // When the system returns no NotificationManager, the call returns without posting
        // anything.
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        // Channels exist only from Android O; the channel is created on the first call, named
        // after the app's label, and later calls find it and skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            val name = context.applicationInfo.loadLabel(context.packageManager)
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT))
        }
        // Auto-cancel removes the notification once the user taps it.
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(iconRes)
            .setContentTitle(title)
            .setContentText(content)
            .setTicker(ticker)
            .setAutoCancel(true)
        // With a null intent the notification is posted without a content intent.
        if (intent != null) {
            builder.setContentIntent(intent)
        }
        manager.notify(id, builder.build())
    }
}
