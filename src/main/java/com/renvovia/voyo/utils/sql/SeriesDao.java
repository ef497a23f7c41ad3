/*
 * Declares the Room operations for the SeriesDataHolder table: inserts that replace any row with
 * the same voyoKey, deletes by entity, by key or of every row, and an observable read of the whole
 * table.
 */
package com.renvovia.voyo.utils.sql;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface SeriesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public void insertAll(SeriesDataHolder... notes);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(SeriesDataHolder note);

    @Delete
    void delete(SeriesDataHolder note);

    @Query("DELETE FROM seriesdataholder where voyoKey = :voyoKey")
    void deleteByVoyoKey(String voyoKey);

    @Query("DELETE FROM seriesdataholder")
    void deleteAll();

    /**
     * Room re-runs this query when the table changes, so observers get the full list again after
     * each write through this DAO.
     */
    @Query("SELECT * from seriesdataholder")
    LiveData<List<SeriesDataHolder>> getAll();
}
