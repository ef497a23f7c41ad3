/*
 * Each instance is one stored row for a downloaded item, persisted by Room in the download table.
 * It is built from an EpisodeData when a download starts, or copied to stand for a whole series.
 * The static helpers take a list of rows and return new lists: filters by root category, voyoKey
 * or season, a fold that merges episodes sharing a voyoKey into one series entry with an episode
 * count, and a split into active and completed downloads using DownloadTracker states. The live
 * download progress is kept in memory only and is not stored.
 */
package com.renvovia.voyo.utils.classes;

import android.content.Context;
import android.util.Pair;

import androidx.media3.exoplayer.offline.Download;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.renvovia.voyo.VoyoCategoryQuery;
import com.renvovia.voyo.utils.helpers.DownloadTracker;
import com.renvovia.voyo.utils.helpers.GlobalHelper;
import com.renvovia.voyo.utils.sql.Constants;
import com.renvovia.voyo.utils.sql.SeriesDataHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import utils.ConstFlavors;

@Entity(tableName = Constants.DOWNLOAD_DATA_TABLE)
public class DownloadData {
    private static final String TAG = DownloadData.class.getCanonicalName();

    /**
     * id is the string form of the key; both constructors parse it into longId, so it must be a
     * numeric string or they throw NumberFormatException.
     */
    private String id, voyoKey, title, subTitle;
    private byte[] image;
    private int rootCategoryId;
    private int episodeCounter;
    /**
     * Numeric copy of id, stored in the "_id" column; two rows with the same id collide on this
     * key.
     */
    @PrimaryKey
    @ColumnInfo(name = "_id")
    private  long longId;
    private int length;
    private int publishedTo;
    /**
     * Seconds since the Unix epoch, taken when the download was created.
     */
    private int downloadStartTime;
    /**
     * Unix-seconds deadline compared against the current time in isRentTimeExpired and passed to
     * GlobalHelper for the days-left text.
     */
    private int availableOfflineTo;
    /**
     * Excluded from the table, so every instance, fresh or loaded, starts at progress 0 with
     * status 0, and callers update it through its setters.
     */
    @Ignore
    private final DownloadProgress downloadProgress = new DownloadProgress(0);
    private int episode;
    private String season;
    private String itemTypeName;
    private int episodeEndCredits;

    /**
     * Gives Room a way to create an empty instance, which the setters can then fill from a row.
     */
    public DownloadData() {
    }

    /**
     * Captures an episode at download time; episodeCounter starts at 1, and the title may come
     * from the category (see getTitle).
     */
    public DownloadData(EpisodeData episodeData, byte[] img, VoyoCategoryQuery.VoyoCategory category) {
        this.id = episodeData.getId();
        this.voyoKey = episodeData.getVoyoKey();
        this.title = getTitle(episodeData, category);
        this.subTitle = episodeData.getSubtitle();
        this.image = img;
        this.episodeCounter = 1;
        this.rootCategoryId = episodeData.getMetaData().getRootCategoryId();
        this.longId = Long.parseLong(episodeData.getId());
        this.length = episodeData.getLength();
        this.publishedTo = episodeData.getPublishedTo();
        // Current time in whole seconds, narrowed to int to match the other time fields.
        this.downloadStartTime = (int) (System.currentTimeMillis() / 1000);
        // The episode's downloadable value becomes the offline expiry used by isRentTimeExpired.
        this.availableOfflineTo = episodeData.getDownloadable();
        this.episode = episodeData.getMetaData().getEpisodeInt();
        this.season = episodeData.getMetaData().getSeason();
        this.itemTypeName = episodeData.getItemTypeName();
        this.episodeEndCredits = episodeData.getMetaData().getEpisodeEndCredits();
    }

    /** Copies downloadData with the given image and title, used for combining episodes into one series */
    public DownloadData(DownloadData downloadData, byte[] img, String title) {
        this.id = downloadData.getId();
        this.voyoKey = downloadData.getVoyoKey();
        this.title = title;
        this.subTitle = downloadData.getSubTitle();
        this.image = img;
        // The counter restarts at 1 instead of being copied, so a new series entry counts only the
        // episode it was made from; addCategory increments it for each further match.
        this.episodeCounter = 1;
        this.rootCategoryId = downloadData.getRootCategoryId();
        this.longId = Long.parseLong(downloadData.getId());
        this.length = downloadData.getLength();
        this.publishedTo = downloadData.getPublishedTo();
        // Keeps the episode's original start time rather than restamping it.
        this.downloadStartTime = downloadData.getDownloadStartTime();
        this.availableOfflineTo = downloadData.getAvailableOfflineTo();
        this.episode = downloadData.getEpisode();
        this.season = downloadData.getSeason();
        this.itemTypeName = downloadData.getItemTypeName();
        this.episodeEndCredits = downloadData.getEpisodeEndCredits();
    }

    /** Returns the category's title for root category 1091 (when a category is given), else the episode's title */
    private String getTitle(EpisodeData episodeData, VoyoCategoryQuery.VoyoCategory category) {
        if (episodeData.getMetaData().getRootCategoryId() == 1091) {
            if (category != null)
                return category.title();
        }
        return episodeData.getTitle();
    }

    public String getId() {
        return id;
    }

    public String getVoyoKey() {
        return voyoKey;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public byte[] getImage() {
        return image;
    }

    public int getRootCategoryId() {
        return rootCategoryId;
    }

    public int getEpisodeCounter() {
        return episodeCounter;
    }

    /**
     * Called by addCategory each time another episode of an already-added series is found.
     */
    public void increaseCounter() {
        episodeCounter++;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVoyoKey(String voyoKey) {
        this.voyoKey = voyoKey;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setImage(byte[] image) {
        this.image = image;
    }

    public void setRootCategoryId(int rootCategoryId) {
        this.rootCategoryId = rootCategoryId;
    }

    public void setEpisodeCounter(int episodeCounter) {
        this.episodeCounter = episodeCounter;
    }

    public boolean isCategory() {
        // Matches "CAT" anywhere in voyoKey and is case-sensitive; voyoKey must not be null here.
        return voyoKey.contains("CAT");
    }

    public long getLongId() {
        return longId;
    }

    public void setLongId(long longId) {
        this.longId = longId;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getPublishedTo() {
        return publishedTo;
    }

    public int getDownloadStartTime() {
        return downloadStartTime;
    }

    public void setDownloadStartTime(int downloadStartTime) {
        this.downloadStartTime = downloadStartTime;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public int getEpisode() {
        return episode;
    }

    public void setEpisode(int episode) {
        this.episode = episode;
    }

    public void setPublishedTo(int publishedTo) {
        this.publishedTo = publishedTo;
    }

    public DownloadProgress getDownloadProgress() {
        return downloadProgress;
    }

    public int getAvailableOfflineTo() {
        return availableOfflineTo;
    }

    public void setAvailableOfflineTo(int availableOfflineTo) {
        this.availableOfflineTo = availableOfflineTo;
    }

    public int getEpisodeEndCredits() {
        return episodeEndCredits;
    }

    public void setEpisodeEndCredits(int episodeEndCredits) {
        this.episodeEndCredits = episodeEndCredits;
    }

    public String getItemTypeName() {
        return itemTypeName;
    }

    public void setItemTypeName(String itemTypeName) {
        this.itemTypeName = itemTypeName;
    }

    public boolean isRentTimeExpired() {
        // Example: with availableOfflineTo 1000, the result is false at time 1000 and true from
        // 1001 on.
        long unixTime = System.currentTimeMillis() / 1000;
        return availableOfflineTo < unixTime;
    }

    public String getRentTimeLeftDays(Context context) {
        return GlobalHelper.unixDayDiffRent(availableOfflineTo, context);
    }

    /** Return Downloads whose root category id equals the given type */
    public static List<DownloadData> getDownloadContentByType(List<DownloadData> downloadDataHolders, int type) {
        // Keeps the input order and leaves the input list unchanged; an empty input gives an empty
        // list.
        List<DownloadData> filteredDownloadDataHolders = new ArrayList<>();
        for (DownloadData downloadData: downloadDataHolders) {
            if (downloadData.getRootCategoryId() == type)
                filteredDownloadDataHolders.add(downloadData);
        }
        return filteredDownloadDataHolders;
    }

    /** Return Downloads whose root category id is none of the keys in CATEGORY_PAIRS */
    public static List<DownloadData> getDownloadContentByNonType(List<DownloadData> downloadDataHolders) {
        List<DownloadData> filteredDownloadDataHolders = new ArrayList<>();
        for (DownloadData downloadData: downloadDataHolders) {
            boolean hasType = false;
            // Every key is checked. Comparing the int id with the Integer key unboxes it, so the
            // values are compared, not references.
            for (Map.Entry<Integer, ?> integerTypePair : ConstFlavors.CATEGORY_PAIRS.entrySet()) {
                  if (downloadData.getRootCategoryId() == integerTypePair.getKey())
                    hasType = true;
            }

            if (!hasType)
                filteredDownloadDataHolders.add(downloadData);
        }
        return filteredDownloadDataHolders;
    }

    /** Return Downloads filtered by VoyoKey */
    public static List<DownloadData> getDownloadContentByVoyoKey(List<DownloadData> downloadDataHolders, String voyoKey) {
        List<DownloadData> filteredDownloadDataHolders = new ArrayList<>();
        for (DownloadData downloadData: downloadDataHolders) {
            // Calls equals on each stored key, so every row needs a non-null voyoKey; a null
            // argument simply matches nothing.
            if (downloadData.getVoyoKey().equals(voyoKey))
                filteredDownloadDataHolders.add(downloadData);
        }
        return filteredDownloadDataHolders;
    }

    public static List<DownloadData> getDownloadContentBySeason(List<DownloadData> downloadDataHolders, String season) {
        List<DownloadData> filteredDownloadDataHolders = new ArrayList<>();
        for (DownloadData downloadData: downloadDataHolders) {
            // Same matching as the voyoKey filter, applied to each row's season, which must be
            // non-null.
            if (downloadData.getSeason().equals(season))
                filteredDownloadDataHolders.add(downloadData);
        }
        return filteredDownloadDataHolders;
    }

    public static int getSeasonInt(String season) {
        // Joins all digits: "Season 2" gives 2, "S1E3" gives 13, and text without digits gives -1;
        // a digit string too long for int makes parseInt throw.
        String seasonNumber = season.replaceAll("[^0-9]", ""); //getting season number only
        if (seasonNumber != null && !seasonNumber.equals("")) {
            return Integer.parseInt(seasonNumber);
        }
        return -1;
    }

    /** seriesHolders supply the title and image of each series, matched by voyoKey */
    public static List<DownloadData> combineEpisodesIntoOneSeries(List<DownloadData> downloadDataList, List<SeriesDataHolder> seriesHolders) {
        // A series takes the position of its first episode in the input; rows that are not
        // categories keep their own positions.
        List<DownloadData> combinedDownloadDataHolders = new ArrayList<>(); //instead of episodes, will hold only one series (no duplicates)
        for (DownloadData downloadData: downloadDataList) {
            // Example: two episodes with key "CAT5" and a series holder for "CAT5". The first adds
            // a copy with the holder's title and image and a counter of 1; the second finds that
            // copy and raises it to 2.
            if (downloadData.isCategory())
                addAsMovieIfNotAddedEpisode(addCategory(downloadData, combinedDownloadDataHolders, seriesHolders), downloadData, combinedDownloadDataHolders);
            else
                combinedDownloadDataHolders.add(downloadData); //not a category, added as is
        }
        return combinedDownloadDataHolders;
    }

    /** Adds as a movie to Downloads (with empty voyoKey) when no series was found for its voyoKey */
    private static void addAsMovieIfNotAddedEpisode(boolean isAdded, DownloadData downloadData, List<DownloadData> combinedDownloadDataHolders) {
        if (!isAdded) {
            // Changes the caller's object. Once voyoKey is cleared, later episodes with the same
            // original key match neither it nor a holder, so each of them is also added on its
            // own.
            downloadData.setVoyoKey("");
            combinedDownloadDataHolders.add(downloadData);
        }
    }

    /** If the series is already in combinedDownloadDataHolders, increase its EpisodeCounter; else add the series if known */
    private static boolean addCategory(DownloadData newDownloadData, List<DownloadData> combinedDownloadDataHolders, List<SeriesDataHolder> seriesHolders) {
        // Checks existing entries first, so at most one combined entry is created per voyoKey.
        for (DownloadData combinedDownloadData : combinedDownloadDataHolders) {
            if (newDownloadData.getVoyoKey().equals(combinedDownloadData.getVoyoKey())) {
                combinedDownloadData.increaseCounter();
                return true;
            }
        }

        for (SeriesDataHolder seriesHolder: seriesHolders) {
            if (seriesHolder.voyoKey.equals(newDownloadData.getVoyoKey())) {
                // The entry added is a copy carrying the series title and image; the episode
                // object itself is not put in the list.
                combinedDownloadDataHolders.add(new DownloadData(newDownloadData, seriesHolder.image, seriesHolder.title));
                return true;
            }
        }

        // False tells the caller that no series holder has this key, so the item is added as a
        // movie.
        return false;
    }

    public PlayData toPlayData() {
        return new PlayData(this);
    }

    /**
     * Returns a Pair whose first list holds active downloads and second list holds completed ones,
     * each in input order.
     */
    public static Pair<List<DownloadData>, List<DownloadData>> groupByActiveStatus(List<DownloadData> activeAndCompletedData, DownloadTracker downloadTracker) {
        List<DownloadData> activeDownloads = new ArrayList<>();
        List<DownloadData> completedDownloads = new ArrayList<>();

        for (DownloadData downloadData : activeAndCompletedData) {
            Download download = downloadTracker.getDownload(downloadData.getId());
            // A row with no tracker entry is counted as active.
            if(download == null){
                activeDownloads.add(downloadData);
                continue;
            }
            // States that are neither active nor completed put the row in neither list.
            if(DownloadProgress.isActiveDownload(download.state)){
                activeDownloads.add(downloadData);
            } else if (download.state == Download.STATE_COMPLETED){
                completedDownloads.add(downloadData);
            }
        }

        return new Pair<>(activeDownloads, completedDownloads);
    }

}
