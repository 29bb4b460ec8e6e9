package com.obveza.londonexpress.Model.room;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * One database for the process. Its queries are small and run on the main thread.
 */
@Database(entities = {District.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    private static AppDatabase instance;

    public abstract DistrictDao districtDao();

    public static AppDatabase getAppDatabase(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "lonx_db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}
