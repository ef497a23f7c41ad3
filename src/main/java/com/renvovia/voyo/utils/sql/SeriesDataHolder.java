/*
 * A Room entity for one stored series row, keyed by a non-null voyoKey, with image kept as a BLOB
 * and title as text.
 */
package com.renvovia.voyo.utils.sql;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class SeriesDataHolder {
    @PrimaryKey
    @NonNull
    public String voyoKey;
    public byte[] image;
    public String title;
    public SeriesDataHolder(String voyoKey, byte[] image, String title) {
        this.voyoKey = voyoKey;
        this.image = image;
        this.title = title;
    }
}
