/*
 * Holds the display data of one tile: its key, title, image, type tag, subtitle, watch progress,
 * related media and optional title image. It is filled either from a GridItem or from plain values
 * passed in by BoxData's static converters, which read video and category fragments. The type
 * string decides how the key is read: for "VideoType" the key is the video id itself, while for
 * any other type the first video id lives in the progress data and a category id is derived from
 * the key. The three static factories pick the category fragment over the video fragment and hand
 * it to the matching BoxData converter.
 */
package com.renvovia.voyo.utils.classes;

import com.renvovia.voyo.fragment.CategoryFragment;
import com.renvovia.voyo.fragment.RelatedFragment;
import com.renvovia.voyo.fragment.TinyCategoryFragment;
import com.renvovia.voyo.fragment.TinyCategoryFragmentWithTinyVideoType;
import com.renvovia.voyo.fragment.VideoFragment;
import com.renvovia.voyo.utils.GridItem;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is used as a child of box data
 */

public class BoxChildData {
    private final String title;
    private final String imgUrl;
    private final String type;
    /**
     * Starts empty; the GridItem and subtitle constructors overwrite it, while the constructor
     * taking rootCategoryId leaves it as "".
     */
    private String subtitle = "";
    private String voyoKeyId;
    /**
     * -1 means no root category; only the constructor taking rootCategoryId sets another value.
     */
    private int rootCategoryId = -1;
    /**
     * Starts as an empty ProgressData so tiles built by the two plain constructors already have a
     * progress object for getSeenProgressDataArray to read.
     */
    private ProgressData seenProgressData = new ProgressData();
    /**
     * Only grows through addRelatedMediaList; the getter hands out this same list.
     */
    private final List<RelatedFragment> relatedMediaList = new ArrayList<>();
    private String description;
    private String subtype;
    private String urlTrackClick = null;
    private String titleImage = null;

    /**
     * The voyokey is preferred as the key and the video id is used only when the voyokey is null;
     * rootCategoryId stays -1 here.
     */
    public BoxChildData(GridItem gridItem) {
        if (gridItem.getVoyokey() != null) {
            this.voyoKeyId = gridItem.getVoyokey();
        } else {
            this.voyoKeyId = gridItem.getVideoId();
        }
        this.title = gridItem.getSloTitle();
        this.imgUrl = getPoster(gridItem);
        this.type = gridItem.getTypename();
        this.subtitle = gridItem.getEpisodeTitle();
        this.seenProgressData = gridItem.getStartWithProgressData();
    }

    public BoxChildData(String voyoKeyId, String title, String imgUrl, int rootCategoryId, String type) {
        this.voyoKeyId = voyoKeyId;
        this.title = title;
        this.imgUrl = imgUrl;
        this.type = type;
        this.rootCategoryId = rootCategoryId;
    }

    public BoxChildData(String voyoKeyId, String title, String subtitle, String imgUrl, String type) {
        this.voyoKeyId = voyoKeyId;
        this.title = title;
        this.imgUrl = imgUrl;
        this.type = type;
        this.subtitle = subtitle;
    }

    /**
     * The poster is used unless it is null or empty, so a posterImage of "" falls back to
     * getImage().
     */
    private String getPoster(GridItem gridItem) {
        if (gridItem.getPosterImage() == null || gridItem.getPosterImage().equals(""))
        {
            return gridItem.getImage();
        } else {
            return gridItem.getPosterImage();
        }
    }
     public String getUrlTrackClick() {
        return urlTrackClick;
    }

    public void setUrlTrackClick(String urlTrackClick) {
        this.urlTrackClick = urlTrackClick;
    }
    public void setSeenProgress(ProgressData seenProgress) {
        this.seenProgressData = seenProgress;
    }

    /**
     * Exact, case-sensitive match on the tag that BoxData.convertVideoTypeToBoxChildData sets; the
     * category converters set "VoyoCategoryType", which gives false.
     */
    public boolean isVideoType() {
        return type != null && type.equals("VideoType");
    }

    /**
     * Expects seenProgressData to be non-null, since it is read without a check.
     */
    public int[] getSeenProgressDataArray() {
        return this.seenProgressData.getArrayProgress();
    }

    public ProgressData getSeenProgressData() {
        return this.seenProgressData;
    }

    public int getRootCategoryId() {
        return this.rootCategoryId;
    }

    public String getVoyoKeyId() {
        return this.voyoKeyId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getType() {
        return this.type;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    /**
     * The category fragment wins when both arguments are non-null, and null is returned when both
     * are null.
     */
    public static BoxChildData videoCategoryFragmentToBoxChildData(CategoryFragment catFragment, VideoFragment videoFragment) {
        BoxChildData resultTile;
        if (catFragment != null) {
            resultTile = BoxData.convertCategoryTypeToBoxChildData(catFragment);
        } else if (videoFragment != null) {
            resultTile = BoxData.convertVideoTypeToBoxChildData(videoFragment);
        } else {
            resultTile = null;
        }
        return resultTile;
    }
    /**
     * Same precedence as above; this overload routes to BoxData's TinyCategoryFragment converter,
     * which does not copy a title image.
     */
    public static BoxChildData videoCategoryFragmentToBoxChildData(TinyCategoryFragment catFragment, VideoFragment videoFragment) {
        BoxChildData resultTile;
        if (catFragment != null) {
            resultTile = BoxData.convertCategoryTypeToBoxChildData(catFragment);
        } else if (videoFragment != null) {
            resultTile = BoxData.convertVideoTypeToBoxChildData(videoFragment);
        } else {
            resultTile = null;
        }
        return resultTile;
    }
    public static BoxChildData videoCategoryFragmentToBoxChildData(TinyCategoryFragmentWithTinyVideoType catFragment, VideoFragment videoFragment) {
        BoxChildData resultTile;
        if (catFragment != null) {
            resultTile = BoxData.convertCategoryTypeToBoxChildData(catFragment);
        } else if (videoFragment != null) {
            resultTile = BoxData.convertVideoTypeToBoxChildData(videoFragment);
        } else {
            resultTile = null;
        }
        return resultTile;
    }
    /**
     * A video tile is its own first video; for a category, the id comes from the progress data, or
     * null when none is set.
     */
    public String getFirstVideoId() {
        if (isVideoType()) {
            return this.voyoKeyId;
        } else if (seenProgressData != null) {
            return this.seenProgressData.getFirstVoyoKeyId();
        } else {
            return null;
        }
    }
    /**
     * Mirrors getFirstVideoId: video tiles replace their key, while categories create a
     * ProgressData on demand and store the id there.
     */
    public void setFirstVideoId(String voyoKeyId) {
        if (isVideoType()) {
            this.voyoKeyId = voyoKeyId;
        } else {
            if (seenProgressData == null) {
                seenProgressData = new ProgressData();
            }
            seenProgressData.setFirstVoyoKeyId(voyoKeyId);
        }
    }
    /**
     * Removes every "CAT_" occurrence, so "CAT_123" gives "123" and a key without the prefix comes
     * back unchanged.
     */
    public String getCategoryId() {
        if (isVideoType()) {
            return null;
        } else if (voyoKeyId != null) {
            return voyoKeyId.replace("CAT_", "");
        } else
            return null;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
    public List<RelatedFragment> getRelatedMediaList() {
        return relatedMediaList;
    }

    /**
     * A null list is ignored; entries are appended, so repeated calls accumulate and keep
     * duplicates.
     */
    public void addRelatedMediaList(List<VideoFragment.RelatedMedium> relatedMediaList) {
        if(relatedMediaList==null)
            return;
        for (VideoFragment.RelatedMedium relatedMedium : relatedMediaList) {
            this.relatedMediaList.add(relatedMedium.fragments().relatedFragment());
        }
    }

    public String getSubtype() {
        return subtype;
    }

    public void setSubtype(String subtype) {
        this.subtype = subtype;
    }

    public void setTitleImage(String src) {
        titleImage = src;
    }

    public String getTitleImage() {
        return titleImage;
    }
}
