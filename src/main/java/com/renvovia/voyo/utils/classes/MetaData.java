/*
 * Turns the meta block of several query result types, a download record or a bare key into one
 * serializable value object for display. Each constructor copies only the fields its source offers
 * and leaves the rest at their defaults. -1 marks an absent categoryId and, in most constructors,
 * an absent rootCategoryId. The long episode title is trimmed, with an empty string when it is
 * missing. End-credit times come from a tag scan shared by the overloaded setEndCredit helpers.
 * The other methods are getters, presence checks and formatters that turn optional fields into
 * display text.
 */
package com.renvovia.voyo.utils.classes;

import com.renvovia.voyo.EpgCatchUpQuery;
import com.renvovia.voyo.LuckyButtonQuery;
import com.renvovia.voyo.NextVideoQuery;
import com.renvovia.voyo.SearchQuery;
import com.renvovia.voyo.VideoQuery;
import com.renvovia.voyo.VoyoCategoryQuery;

import java.io.Serializable;
import java.util.List;

public class MetaData implements Serializable {

    private String voyoKey;
    private String originalTitle;
    private Integer year;
    private Double imdbRating;
    private String restriction;
    private Integer episode;
    private String season;
    private String genre;
    private String actors;
    private String director;
    private String country;
    private String posterImage;
    /**
     * -1 when the source lacks it; the LuckyButtonQuery and String constructors leave it at the
     * int default 0.
     */
    private int rootCategoryId;
    /**
     * Starts as the empty string, so a constructor that skips it or gets null input still holds a
     * non-null title; the DownloadData constructor and the setter can still store null.
     */
    private String episodeTitleLong = "";
    /**
     * -1 means no category; getCategoryId turns it back into null.
     */
    private int categoryId = -1;
    /**
     * Stays 0 unless a tag named endCredits carries a value, or a DownloadData supplies it.
     */
    private int episodeEndCredits;

    /**
     * This is the fullest mapping; a null meta leaves every field at its default, so the object
     * still builds.
     */
    public MetaData(VideoQuery.Meta mMeta) {
        if (mMeta != null) {
            originalTitle = mMeta.originalTitle();
            year = mMeta.year();
            imdbRating = mMeta.imdbRating();
            restriction = mMeta.restriction();
            episode = mMeta.episode();
            season = mMeta.season();
            voyoKey = mMeta.voyokey();
            genre = mMeta.genre();
            actors = mMeta.actors();
            director = mMeta.director();
            country = mMeta.country();
            // Assigning the Integer straight to the int field would throw on null, hence the -1
            // fallback.
            rootCategoryId = mMeta.rootCategoryId() != null ? mMeta.rootCategoryId() : -1;
            episodeTitleLong = mMeta.episodeTitleLong() != null ? mMeta.episodeTitleLong().trim() : "";
            categoryId = mMeta.categoryId() != null ? mMeta.categoryId() : -1;
            // Only the image URL string is kept, not the image object.
            posterImage = mMeta.posterImage() != null ? mMeta.posterImage().src() : null;
            setEndCredit(mMeta);
        }
    }

    public MetaData(VoyoCategoryQuery.Meta mMeta) {
        if (mMeta != null) {
            episodeTitleLong = mMeta.episodeTitleLong() != null ? mMeta.episodeTitleLong().trim() : "";
            originalTitle = mMeta.originalTitle();
            year = mMeta.year();
            imdbRating = mMeta.imdbRating();
            restriction = mMeta.restriction();
            episode = mMeta.episode();
            season = mMeta.season();
            voyoKey = mMeta.voyokey();
            genre = mMeta.genre();
            actors = mMeta.actors();
            director = mMeta.director();
            country = mMeta.country();
            rootCategoryId = mMeta.rootCategoryId() != null ? mMeta.rootCategoryId() : -1;
            posterImage = mMeta.posterImage() != null ? mMeta.posterImage().src() : null;
            setEndCredit(mMeta);
        }
    }

    /**
     * Carries only the category, the titles and the end credits; rootCategoryId stays 0 rather
     * than -1.
     */
    public MetaData(LuckyButtonQuery.Meta mMeta) {
        if (mMeta == null) return;

        categoryId = mMeta.categoryId() != null ? mMeta.categoryId() : -1;
        originalTitle = mMeta.originalTitle();
        episodeTitleLong = mMeta.episodeTitleLong() != null ? mMeta.episodeTitleLong().trim() : "";
        setEndCredit(mMeta);
    }

    public MetaData(NextVideoQuery.Meta mMeta) {
        if (mMeta != null) {
            originalTitle = mMeta.originalTitle();
            episodeTitleLong = mMeta.episodeTitleLong() != null ? mMeta.episodeTitleLong().trim() : "";
            categoryId = mMeta.categoryId() != null ? mMeta.categoryId() : -1;
            rootCategoryId = mMeta.rootCategoryId() != null ? mMeta.rootCategoryId() : -1;
            season = mMeta.season();
            setEndCredit(mMeta);
        }
    }

    /**
     * EPG assets hold a numeric season, which is turned into text to match the String season of
     * the other sources (3 becomes "3"); certification fills restriction.
     */
    public MetaData(EpgCatchUpQuery.Asset mMeta) {
        if (mMeta != null) {
            season = mMeta.season() != null ? String.valueOf(mMeta.season()) : null;
            originalTitle = mMeta.originalTitle();
            episode = mMeta.episode();
            restriction = mMeta.certification();
            genre = mMeta.genreName();
            actors = mMeta.actors();
            rootCategoryId = -1;
        }
    }

    /**
     * Same mapping as the EpgCatchUpQuery.Asset constructor, applied to search hits of EPG type.
     */
    public MetaData(SearchQuery.AsEpgItemType mMeta) {
        if (mMeta != null) {
            season = mMeta.season() != null ? String.valueOf(mMeta.season()) : null;
            originalTitle = mMeta.originalTitle();
            episode = mMeta.episode();
            restriction = mMeta.certification();
            genre = mMeta.genreName();
            actors = mMeta.actors();
            rootCategoryId = -1;
        }
    }

    /**
     * data is not null-checked; the download's subtitle fills both the long episode title and the
     * original title.
     */
    public MetaData(DownloadData data) {
        voyoKey = data.getVoyoKey();
        episodeTitleLong = data.getSubTitle();
        originalTitle = data.getSubTitle();
        rootCategoryId = data.getRootCategoryId();
        episode = data.getEpisode();
        season = data.getSeason();
        episodeEndCredits =data.getEpisodeEndCredits();
    }

    /**
     * Holds the key alone; every other field stays at its default.
     */
    public MetaData(String mVoyoKey) {
        voyoKey = mVoyoKey;
    }

    public String getPosterImage() {
        return posterImage;
    }

    /**
     * Walks all tags, so if several endCredits tags have values the last one wins; tags without a
     * name or value are skipped, and if none match the field keeps its value.
     */
    private void setEndCredit(LuckyButtonQuery.Meta mMeta) {
        List<LuckyButtonQuery.Tag> tags = mMeta.tags();
        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                String name = tags.get(i).name();
                Integer value = tags.get(i).value();
                if (name != null && value != null) {
                    if (name.equals("endCredits"))
                        episodeEndCredits = value;
                }
            }
        }
    }

    /**
     * Same scan as the LuckyButtonQuery overload, over VoyoCategoryQuery tags, since each query
     * has its own Tag type.
     */
    private void setEndCredit(VoyoCategoryQuery.Meta mMeta) {
        List<VoyoCategoryQuery.Tag> tags = mMeta.tags();
        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                String name = tags.get(i).name();
                Integer value = tags.get(i).value();
                if (name != null && value != null) {
                    if (name.equals("endCredits"))
                        episodeEndCredits = value;
                }
            }
        }
    }

    /**
     * Same tag scan for NextVideoQuery tags.
     */
    private void setEndCredit(NextVideoQuery.Meta mMeta) {
        List<NextVideoQuery.Tag> tags = mMeta.tags();
        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                String name = tags.get(i).name();
                Integer value = tags.get(i).value();
                if (name != null && value != null) {
                    if (name.equals("endCredits"))
                        episodeEndCredits = value;
                }
            }
        }
    }

    /**
     * Same tag scan for VideoQuery tags.
     */
    private void setEndCredit(VideoQuery.Meta mMeta) {
        List<VideoQuery.Tag> tags = mMeta.tags();
        if (tags != null) {
            for (int i = 0; i < tags.size(); i++) {
                String name = tags.get(i).name();
                Integer value = tags.get(i).value();
                if (name != null && value != null) {
                    if (name.equals("endCredits"))
                        episodeEndCredits = value;
                }
            }
        }
    }

    public String getVoyoKey() {
        return voyoKey;
    }

    public int getEpisodeEndCredits() {
        return episodeEndCredits;
    }

    /**
     * True only for a non-null, non-empty value; the other is...Text checks follow the same rule
     * for their field.
     */
    public boolean isRestrictionText() {
        return (restriction != null && !restriction.equals(""));
    }

    public boolean isGenreText() {
        return (genre != null && !genre.equals(""));
    }

    public boolean isActorsText() {
        return (actors != null && !actors.equals(""));
    }

    public boolean isDirectorText() {
        return (director != null && !director.equals(""));
    }

    /**
     * Checks only that both are present; unlike isValidSeasonAndEpisode, season "0" or episode 0
     * still count.
     */
    public boolean isPartText() {
        if (season != null && episode != null) {
            return true;
        }
        return false;
    }

    public boolean isCountryText() {
        return (country != null && !country.equals(""));
    }

    public String getEpisodeTitleLong() {
        return episodeTitleLong;
    }

    public void setEpisodeTitleLong(String mEpisodeTitleLong) {
        episodeTitleLong = mEpisodeTitleLong;
    }

    public String getEpisodeTitleLongText() {
        return episodeTitleLong != null ? episodeTitleLong : "";
    }

    /**
     * Year 2019 with rating 7.5 gives "2019 • IMDb: 7.5"; a missing or non-positive year drops the
     * first part and leaves " • IMDb: 7.5", and with neither value the result is "".
     */
    public String getMoreText() {
        String text = "";
        if (year != null && year > 0) {
            text += year;
        }
        if (imdbRating != null && imdbRating > 0) {
            text += " \u2022 IMDb: " + imdbRating;
        }
        return text;
    }

    public int getRootCategoryId() {
        return rootCategoryId;
    }

    public void setRootCategoryId(int mRootCategoryId) {
        rootCategoryId = mRootCategoryId;
    }

    public Integer getYear() {
        return year;
    }

    public Double getImdbRating() {
        return imdbRating;
    }

    public String getOriginalTitle() {
        return originalTitle;
    }

    /**
     * Appends a plus when the restriction ends in a digit: "12" gives "12+", "PG" stays "PG", and
     * null comes back as null.
     */
    public String getRestrictionText() {
        if (isLastCharacterNumber(restriction)) {
            return restriction + "+";
        } else {
            return restriction;
        }
    }

    public boolean isLastCharacterNumber(String input) {
        if (input == null || input.isEmpty()) {
            return false;
        }
        char lastChar = input.charAt(input.length() - 1);
        return Character.isDigit(lastChar);
    }

    public String getRestriction() {
        return restriction;
    }

    public Integer getEpisode() {
        return episode;
    }

    /**
     * Returns -1 for a missing episode, so callers get a primitive int.
     */
    public int getEpisodeInt() {
        return episode != null ? episode : -1;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String mSeason) {
        season = mSeason;
    }

    public void setEpisode(Integer mEpisode) {
        episode = mEpisode;
    }

    public String getSeasonOrNullIfEmpty() {
        return (season != null && !season.isEmpty()) ? season : null;
    }

    /**
     * Both values must be present and non-zero: season "2" with episode 5 passes, while season "0"
     * or episode 0 fails.
     */
    public boolean isValidSeasonAndEpisode() {
        return season != null && episode != null && !season.equals("0") && episode != 0;
    }

    public String getGenre() {
        return genre;
    }

    public String getActors() {
        return actors;
    }

    public String getDirector() {
        return director;
    }

    public String getCountry() {
        return country;
    }

    public String getOriginalTitleText() {
        return originalTitle != null ? originalTitle : "";
    }

    /**
     * When isCategory is true it picks the long episode title, otherwise the original title; a
     * null or empty choice yields "".
     */
    public String getSubtitle(boolean isCategory) {
        if (isCategory) {
            return (episodeTitleLong != null && !episodeTitleLong.equals("")) ? episodeTitleLong : "";
        }
        return (originalTitle != null && !originalTitle.equals("")) ? originalTitle : "";
    }

    /**
     * Joins the values with no null checks, so season "2" and episode 5 give "S2E5"; isPartText
     * tells whether both are set.
     */
    public String getPartText() {
        return "S" + season + "E" + episode;
    }

    /**
     * Maps -1 to null and any other id to its decimal text, so 42 gives "42".
     */
    public String getCategoryId() {
        return categoryId == -1 ? null : String.valueOf(categoryId);
    }

}
