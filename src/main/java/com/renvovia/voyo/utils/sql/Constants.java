package com.renvovia.voyo.utils.sql;

/**
 * Names the Room schema shares between the entities, the DAO queries and AppDatabase.
 */
public final class Constants {
    public static final String DOWNLOAD_DATA_TABLE = "download_data";

    private Constants() {
    }
}
