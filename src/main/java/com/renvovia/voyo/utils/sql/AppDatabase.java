package com.renvovia.voyo.utils.sql;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.renvovia.voyo.utils.classes.DownloadData;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's Room database: one row per download, one row per downloaded series.
 * Room generates the DownloadDao implementation. SeriesDao's implementation, SeriesDao_Impl, is
 * part of the sources, so seriesDao() is not abstract: Room processes only abstract DAO getters
 * and would otherwise write a second SeriesDao_Impl.
 */
@Database(entities = {DownloadData.class, SeriesDataHolder.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "voyo_downloads";
    private static final int NUMBER_OF_THREADS = 4;

    private static volatile AppDatabase INSTANCE;

    /** Writes run here, off the main thread. */
    public static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    private volatile SeriesDao seriesDao;

    public abstract DownloadDao downloadDao();

    public SeriesDao seriesDao() {
        if (seriesDao == null) {
            synchronized (this) {
                if (seriesDao == null) {
                    seriesDao = new SeriesDao_Impl(this);
                }
            }
        }
        return seriesDao;
    }

    public static AppDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                                    AppDatabase.class, DATABASE_NAME)
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
