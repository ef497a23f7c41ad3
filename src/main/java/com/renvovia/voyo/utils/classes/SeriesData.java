/*
 * Groups a category's items into seasons of EpisodeData. The caller supplies season titles and,
 * for each season, a list of numeric strings that index into category.items(). The constructor
 * resolves each index to an EpisodeData and stores one SeasonData per title. The raw index lists,
 * the category and its season info stay available next to the built seasons.
 */
package com.renvovia.voyo.utils.classes;

import com.renvovia.voyo.VoyoCategoryQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SeriesData {

    VoyoCategoryQuery.VoyoCategory category;
    ArrayList<ArrayList<String>> episodes;
    ArrayList<SeasonData> seasons;
    private String imageSrc;
    private final List<VoyoCategoryQuery.Season> seasonsInfo;

    public SeriesData(VoyoCategoryQuery.VoyoCategory mCategory, ArrayList<ArrayList<String>> mEpisodes, String[] mSeasons) {
        category = mCategory;
        episodes = mEpisodes;

        // The category must have a non-null image here.
        imageSrc = mCategory.image().src();
        seasons = new ArrayList<>();
        seasonsInfo = mCategory.seasons();
        parseSeasons(mEpisodes, mSeasons);
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    /**
     * mEpisodes needs at least one inner list per season title; when the items or the titles are
     * null, no season is built and seasons stays empty.
     */
    private void parseSeasons(ArrayList<ArrayList<String>> mEpisodes, String[] mSeasons) {

        if (category.items() != null && mSeasons != null) {

            for (int i = 0; i < mSeasons.length; i++) {

                ArrayList<EpisodeData> episode = new ArrayList<>();

                // j is the position within the season and is passed as the episode count, so the
                // strings "4" and "7" give items 4 and 7 at positions 0 and 1.
                for (int j = 0; j < mEpisodes.get(i).size(); j++) {
                    EpisodeData episodeTemp = getEpisode(Integer.parseInt(mEpisodes.get(i).get(j)), Objects.requireNonNull(category.items()), j, category.title());
                    episode.add(episodeTemp);
                }

                seasons.add(new SeasonData(mSeasons[i], episode));
            }

        }

    }

    private EpisodeData getEpisode(int episodeNumber, List<VoyoCategoryQuery.Item> voyoItemList, int countEpisode, String title) {
        // Returns null for an out-of-range index or a non-video item, and the caller still adds
        // that null to the season's list.
        if (voyoItemList.size() <= episodeNumber) return null;

        VoyoCategoryQuery.Item tempItem = voyoItemList.get(episodeNumber);
        // Matches by the runtime class's simple name, so only items whose concrete class is
        // AsVideoType become episodes.
        if (tempItem.getClass().getSimpleName().equals("AsVideoType")) {
            VoyoCategoryQuery.AsVideoType video = (VoyoCategoryQuery.AsVideoType) voyoItemList.get(episodeNumber);
            return new EpisodeData(video, countEpisode, category.image().src(), category.itemTypeName(), title);
        }
        return null;
    }

    public VoyoCategoryQuery.VoyoCategory getCategory() {
        return category;
    }

    public ArrayList<ArrayList<String>> getEpisodes() {
        return episodes;
    }

    public ArrayList<SeasonData> getSeasons() {
        return seasons;
    }

    public boolean isSeasonsAndEpisodesNull() {
        return episodes == null && seasons == null;
    }

    public boolean isOnlyOneEpisode() {
        return episodes == null;
    }

    /**
     * Calls size on both lists, so episodes must be non-null here.
     */
    public boolean isSeasonAndEpisodesEmpty() {
        return seasons.size() <= 0 || episodes.size() <= 0;
    }

    public String[] getSeasonTitles() {
        String[] seasonTitle = new String[seasons.size()];
        for (int i = 0; i < seasons.size(); i++) {
            seasonTitle[i] = seasons.get(i).getTitle();
        }
        return seasonTitle;
    }

    public int getNumberOfSeasons() {
        return seasons.size();
    }

    /**
     * A position at or beyond the season count returns "".
     */
    public String getSeasonTitle(int position) {
        if (position < seasons.size()) {
            return seasons.get(position).getTitle();
        }
        return "";
    }

    /**
     * Has no bounds check, so selectedSeason must be a valid index.
     */
    public SeasonData getSeason(int selectedSeason) {
        return seasons.get(selectedSeason);
    }

    public List<VoyoCategoryQuery.Season> getSeasonsInfo() {
        return seasonsInfo;
    }
}
