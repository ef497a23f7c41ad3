/*
 * Room data-access interface over the download table: rows are looked up by _id or voyoKey, read
 * whole, inserted or deleted. Queries returning LiveData can be observed and re-emit when the
 * table changes, while plain return types run synchronously on the calling thread.
 */
package com.renvovia.voyo.utils.sql

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import com.renvovia.voyo.utils.classes.DownloadData

@Dao
interface DownloadDao {
    @Insert
    fun insert(downloadData: DownloadData)

    @Query("SELECT * from ${Constants.DOWNLOAD_DATA_TABLE} WHERE _id = :id")
    fun getById(id: String): LiveData<DownloadData?>

    /**
     * Same row as getById but returned directly; a null id binds as NULL, matches no row and gives
     * null, as does an unknown id.
     */
    @Query("SELECT * from ${Constants.DOWNLOAD_DATA_TABLE} WHERE _id = :id")
    fun getByIdSuspended(id: String?): DownloadData?

    @Query("SELECT * from ${Constants.DOWNLOAD_DATA_TABLE} WHERE voyoKey = :voyoKey")
    fun getAllByVoyoKeyLive(voyoKey: String): LiveData<List<DownloadData>>

    @Query("SELECT * from ${Constants.DOWNLOAD_DATA_TABLE} WHERE voyoKey = :voyoKey")
    fun getAllByVoyoKey(voyoKey: String?): List<DownloadData>

    @Insert
    fun insertAll(vararg downloadData: DownloadData)

    @Query("SELECT * FROM ${Constants.DOWNLOAD_DATA_TABLE}")
    fun getAll(): LiveData<List<DownloadData>>

    @Query("SELECT * FROM ${Constants.DOWNLOAD_DATA_TABLE}")
    fun allSuspended(): List<DownloadData>

    @Query("DELETE FROM ${Constants.DOWNLOAD_DATA_TABLE}")
    fun deleteAll()

    @Query("DELETE FROM ${Constants.DOWNLOAD_DATA_TABLE} WHERE _id= :id")
    fun deleteById(id: String?)
}
