/*
 * Keeps a service in the foreground while it shows a notification. On Android O and later,
 * createChannel registers the channel whose id, CHANNEL_ID, the notification from
 * buildNotification names. startForeground uses the process id as the notification id and, from
 * API 34, also passes a service type value. stopForeground takes the service out of the foreground
 * and removes the notification. createChannel, startForeground and stopForeground do nothing when
 * the service is null.
 */
package app.service.foreground;

import log.Logger;

import reflect.ReflectUtils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;

import com.tianxin.downloadcenter.R;
import com.tianxin.downloadcenter.backgroundprocess.RemoteBackgroundProcess;

public class ForegroundServiceHelper {

    public Service service;
    public final String CHANNEL_ID = "DY_download_center";
    public final String ICON_NAME = "ic_download_notify";
    public final String CHANNEL_TITLE_KEY = "download_center_notify_title";
    public final String CHANNEL_CONTENT_KEY = "download_center_notify_content";
    /**
     * Captured once at construction; startForeground reuses it as the notification id.
     */
    public final int pid;

    public ForegroundServiceHelper(Service service) {
        this.service = service;
        pid = Process.myPid();
    }

    public void createChannel() {
        if (service == null) {
            return;
        }

        // Notification channels exist only from Android O; earlier versions skip registration
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID,
                    service.getString(R.string.download_center_notify_title), NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(service.getString(R.string.download_center_notify_content));
            NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            // A missing notification manager just leaves the channel unregistered.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }
    }

    public final Notification buildNotification() {
        Intent intent = new Intent(service, RemoteBackgroundProcess.class);
        // From Android S a PendingIntent must declare its mutability, so FLAG_MUTABLE is added
        // there; older versions get FLAG_UPDATE_CURRENT alone.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                ? (PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE)
                : (PendingIntent.FLAG_UPDATE_CURRENT);
        // Request code 0 plus FLAG_UPDATE_CURRENT makes repeated builds reuse and update one
        // PendingIntent rather than create new ones.
        PendingIntent pendingIntent = PendingIntent.getActivity(service, 0, intent, flags);
        Notification.Builder builder = new Notification.Builder(service);
        builder.setContentIntent(pendingIntent);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(CHANNEL_ID);
        }
        Notification build = builder.build();
        // Writes -2 into the built notification's priority field by reflection, after build() has
        // already produced the object.
        setField(build, "priority", -2);
        return build;
    }

    public final void setField(Object obj, String fieldName, Object value) {
        ReflectUtils.setField(obj, fieldName, value);
    }

    public void startForeground() {
        if (service == null) {
            return;
        }

        Logger.debug("ServiceForgroundUtil", "startForeground", 105, "_ServiceForegroundHelper.java");
        // From API level 34 the three-argument overload with a foreground service type is used;
        // below it, the two-argument form.
        if (Build.VERSION.SDK_INT >= 34) {
            service.startForeground(pid, buildNotification(), 1);
        } else {
            service.startForeground(pid, buildNotification());
        }
    }

    public void stopForeground() {
        if (service != null) {
            Logger.debug("ServiceForgroundUtil", "stopForeground", 70, "_ServiceForegroundHelper.java");
            // Passing true also removes the notification posted by startForeground.
            service.stopForeground(true);
        }
    }
}
