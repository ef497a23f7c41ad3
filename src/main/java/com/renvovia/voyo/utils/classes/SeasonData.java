/*
 * Pairs a season title with its episode list for SeriesData; both references are final, but the
 * list is shared, not copied.
 */
package com.renvovia.voyo.utils.classes;

import java.util.ArrayList;

public class SeasonData {

    private final String title;
    private final ArrayList<EpisodeData> episodes;

    public SeasonData(String mTitle, ArrayList<EpisodeData> mEpisodes) {
        title = mTitle;
        episodes = mEpisodes;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<EpisodeData> getEpisodes() {
        return episodes;
    }

}
