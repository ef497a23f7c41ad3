/*
 * Carries the data passed to a details screen, tagged by an int type. Each constructor fills one
 * payload: a header, a series with a season index, an episode with its series, or a list of
 * similar items. The other payloads stay null, and seasonIndex stays 0, so the caller has to read
 * the payload that matches the type.
 */
package com.renvovia.voyo.utils.classes;

import com.renvovia.voyo.utils.Profile;

import java.util.List;

/**
 * This class is used for passing info to the details screen
 */

public class DetailsScreenData {
    private final int type;
    private HeaderDescriptionData headerData;
    private String profileType;
    private List<SimilarData> similarData;
    private int seasonIndex;
    private SeriesData seriesData;
    private EpisodeData episodeData;

    public DetailsScreenData(int type, HeaderDescriptionData headerData, String profileType) {
        this.type = type;
        this.headerData = headerData;
        this.profileType = profileType;
    }

    public DetailsScreenData(int type, SeriesData seriesData, int seasonIndex, String profileType) {
        this.type = type;
        this.seriesData = seriesData;
        this.seasonIndex = seasonIndex;
        this.profileType = profileType;
    }

    public DetailsScreenData(int type, EpisodeData episodeData, String profileType, SeriesData seriesData) {
        this.type = type;
        this.episodeData = episodeData;
        this.profileType = profileType;
        this.seriesData = seriesData;
    }

    public DetailsScreenData(int type, List<SimilarData> similar, String profileType) {
        this.type = type;
        this.similarData = similar;
        this.profileType = profileType;
    }

    public List<SimilarData> getSimilarData() {
        return this.similarData;
    }

    public int getType() {
        return this.type;
    }

    public SeriesData getSeriesData() {
        return this.seriesData;
    }

    public int getSeasonIndex() {
        return this.seasonIndex;
    }

    /**
     * The only setter; it lets the season be changed after construction.
     */
    public void setSeasonIndex(int index) {
        this.seasonIndex = index;
    }

    public HeaderDescriptionData getHeaderData() {
        return this.headerData;
    }

    /**
     * A null profile type falls back to NORMAL_PROFILE's type, so callers never get null here.
     */
    public String getProfileType() {
        if (this.profileType == null) {
            return Profile.NORMAL_PROFILE.getType();
        }
        return this.profileType;
    }

    public EpisodeData getEpisodeData() {
        return this.episodeData;
    }
}
