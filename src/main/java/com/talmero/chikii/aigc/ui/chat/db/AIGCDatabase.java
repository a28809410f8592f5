/*
 * Room database holding the AIGCChat table, built once per process as a lazy singleton; get is the
 * same lookup as getInstance.
 */
package com.talmero.chikii.aigc.ui.chat.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import mellezo.AIGCChatDao;

@Database(entities = {AIGCChat.class}, version = 1, exportSchema = false)
public abstract class AIGCDatabase extends RoomDatabase {
    private static volatile AIGCDatabase instance;

    public abstract AIGCChatDao chatDao();

    public static AIGCDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (AIGCDatabase.class) {
                // Checked again under the lock so two racing threads build only one database from
                // the application context.
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), AIGCDatabase.class, "aigc_chat.db").build();
                }
            }
        }
        return instance;
    }

    public static AIGCDatabase get(Context context) {
        return getInstance(context);
    }
}
