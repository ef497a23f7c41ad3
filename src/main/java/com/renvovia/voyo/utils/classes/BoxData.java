/*
 * Describes one box: a category id and title grouping a list of BoxChildData tiles, plus optional
 * renderer name, data id, tracking URL, background image and gradient colors. The static
 * converters turn a VideoFragment or one of three category fragment kinds into a BoxChildData,
 * setting the "VideoType" or "VoyoCategoryType" tag that BoxChildData.isVideoType later tests.
 * Images fall back in a fixed order and end in "" when no source is found, and root category ids
 * default to -1. Colors are kept as raw strings and only passed through GlobalHelper.validateColor
 * when read.
 */
package com.renvovia.voyo.utils.classes;

import com.renvovia.voyo.fragment.CategoryFragment;
import com.renvovia.voyo.fragment.TinyCategoryFragment;
import com.renvovia.voyo.fragment.TinyCategoryFragmentWithTinyVideoType;
import com.renvovia.voyo.fragment.VideoFragment;
import com.renvovia.voyo.utils.helpers.GlobalHelper;

import java.util.ArrayList;

/**
 * This class provides information about boxes
 */

public class BoxData {
    private int categoryId = -1;
    private String title;
    /**
     * The list passed to the constructor or setter is stored by reference, so later changes by the
     * caller show up here.
     */
    private ArrayList<BoxChildData> boxChildDataList;
    private Image backgroundImg;
    private String renderer;
    private String dataId;
    private String startColor;
    private String endColor;
    private String description;
    /**
     * Stays null until setUrlTrackView is called.
     */
    private String urlTrackView = null;

    public BoxData(int categoryId, String title, ArrayList<BoxChildData> boxChildDataList) {
        this.categoryId = categoryId;
        this.title = title;
        this.boxChildDataList = boxChildDataList;
    }

    public String getRenderer() {
        return this.renderer;
    }

    public void setRenderer(String renderer) {
        this.renderer = renderer;
    }

    public String getUrlTrackView() {
        return this.urlTrackView;
    }

    public void setUrlTrackView(String urlTrackView) {
        this.urlTrackView = urlTrackView;
    }

    public String getTitle() {
        return title;
    }

    public int getCategoryId() {
        return categoryId;
    }

    /**
     * Plain decimal text, e.g. 42 gives "42" and -1 gives "-1".
     */
    public String getCategoryIdString() {
        return Integer.toString(categoryId);
    }

    public ArrayList<BoxChildData> getBoxChildDataList() {
        return boxChildDataList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBoxChildDataList(ArrayList<BoxChildData> boxChildDataList) {
        this.boxChildDataList = boxChildDataList;
    }

    public void setBackgroundImg(Image backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public Image getBackgroundImg() {
        return backgroundImg;
    }

    /**
     * The key is the decimal text of the numeric id, e.g. 1234 gives "1234". The title is
     * episodeTitleLong from meta, or "" when meta is absent. rootCategoryId stays -1 unless meta
     * supplies it.
     */
    public static BoxChildData convertVideoTypeToBoxChildData(VideoFragment videoFragment) {
        BoxChildData boxChildData;

        String voyoKeyId = Integer.toString(videoFragment.id());
        String title;
        String imgUrl;
        String type = "VideoType";
        int rootCategoryId = -1;

        // The plain image is only the fallback; the poster check below may replace it.
        if (videoFragment.image() != null && videoFragment.image().src() != null) {
            imgUrl = videoFragment.image().src();
        } else {
            imgUrl = "";
        }
        if (videoFragment.meta() != null) {
            title = videoFragment.meta().episodeTitleLong();
            if (videoFragment.meta().rootCategoryId() != null) {
                rootCategoryId = videoFragment.meta().rootCategoryId();
            }
            // The poster image takes precedence over the plain image
            if (videoFragment.meta().posterImage() != null && videoFragment.meta().posterImage().src() != null) {
                imgUrl = videoFragment.meta().posterImage().src();
            }
        } else {
            // Without meta there is no poster either, so the plain image or "" is kept.
            title = "";
        }
        boxChildData = new BoxChildData(voyoKeyId, title, imgUrl, rootCategoryId, type);
        // Related media are copied after construction; a null list is skipped by
        // addRelatedMediaList.
        boxChildData.addRelatedMediaList(videoFragment.relatedMedia());
        // The src is copied as returned, so a title image object without a src leaves titleImage
        // null.
        if (videoFragment.titleImage() != null) {
            boxChildData.setTitleImage(videoFragment.titleImage().src());
        }
        return boxChildData;
    }

    /**
     * Image order is portrait image, then plain image, else "". The key comes from meta's voyokey
     * and stays null without meta, in which case BoxChildData.getCategoryId returns null. Of the
     * category converters, only this overload copies a title image.
     */
    public static BoxChildData convertCategoryTypeToBoxChildData(CategoryFragment categoryFragment) {
        BoxChildData boxChildData;
        String voyoKeyId = null;
        String title;
        String imgUrl;
        String type = "VoyoCategoryType";

        int rootCategoryId = -1;

        if (categoryFragment.portraitImage() != null && categoryFragment.portraitImage().src() != null) {
            imgUrl = categoryFragment.portraitImage().src();
        } else if (categoryFragment.image() != null && categoryFragment.image().src() != null) {
            imgUrl = categoryFragment.image().src();
        } else {
            imgUrl = "";
        }

        title = categoryFragment.title();
        if (categoryFragment.meta() != null) {
            voyoKeyId = categoryFragment.meta().voyokey();
            if (categoryFragment.meta().rootCategoryId() != null) {
                rootCategoryId = categoryFragment.meta().rootCategoryId();
            }
        }
        boxChildData = new BoxChildData(voyoKeyId, title, imgUrl, rootCategoryId, type);
        if (categoryFragment.titleImage() != null) {
            boxChildData.setTitleImage(categoryFragment.titleImage().src());
        }
        return boxChildData;
    }

    /**
     * Same mapping as the CategoryFragment overload, but no title image is copied.
     */
    public static BoxChildData convertCategoryTypeToBoxChildData(TinyCategoryFragmentWithTinyVideoType categoryFragment) {
        BoxChildData boxChildData;
        String voyoKeyId = null;
        String title;
        String imgUrl;
        String type = "VoyoCategoryType";

        int rootCategoryId = -1;

        if (categoryFragment.portraitImage() != null && categoryFragment.portraitImage().src() != null) {
            imgUrl = categoryFragment.portraitImage().src();
        } else if (categoryFragment.image() != null && categoryFragment.image().src() != null) {
            imgUrl = categoryFragment.image().src();
        } else {
            imgUrl = "";
        }

        title = categoryFragment.title();
        if (categoryFragment.meta() != null) {
            voyoKeyId = categoryFragment.meta().voyokey();
            if (categoryFragment.meta().rootCategoryId() != null) {
                rootCategoryId = categoryFragment.meta().rootCategoryId();
            }
        }
        boxChildData = new BoxChildData(voyoKeyId, title, imgUrl, rootCategoryId, type);
        return boxChildData;
    }

    /**
     * Same mapping as the CategoryFragment overload, again without a title image.
     */
    public static BoxChildData convertCategoryTypeToBoxChildData(TinyCategoryFragment categoryFragment) {
        BoxChildData boxChildData;
        String voyoKeyId = null;
        String title;
        String imgUrl;
        String type = "VoyoCategoryType";

        int rootCategoryId = -1;

        if (categoryFragment.portraitImage() != null && categoryFragment.portraitImage().src() != null) {
            imgUrl = categoryFragment.portraitImage().src();
        } else if (categoryFragment.image() != null && categoryFragment.image().src() != null) {
            imgUrl = categoryFragment.image().src();
        } else {
            imgUrl = "";
        }

        title = categoryFragment.title();
        if (categoryFragment.meta() != null) {
            voyoKeyId = categoryFragment.meta().voyokey();
            if (categoryFragment.meta().rootCategoryId() != null) {
                rootCategoryId = categoryFragment.meta().rootCategoryId();
            }
        }
        boxChildData = new BoxChildData(voyoKeyId, title, imgUrl, rootCategoryId, type);
        return boxChildData;
    }

    /**
     * Gives the same result as convertCategoryTypeToBoxChildData(TinyCategoryFragment), step for
     * step.
     */
    public static BoxChildData convertTinyCategoryTypeToBoxChildData(TinyCategoryFragment categoryFragment) {
        BoxChildData boxChildData;
        String voyoKeyId = null;
        String title;
        String imgUrl;
        String type = "VoyoCategoryType";

        int rootCategoryId = -1;

        if (categoryFragment.portraitImage() != null && categoryFragment.portraitImage().src() != null) {
            imgUrl = categoryFragment.portraitImage().src();
        } else if (categoryFragment.image() != null && categoryFragment.image().src() != null) {
            imgUrl = categoryFragment.image().src();
        } else {
            imgUrl = "";
        }

        title = categoryFragment.title();
        if (categoryFragment.meta() != null) {
            voyoKeyId = categoryFragment.meta().voyokey();
            if (categoryFragment.meta().rootCategoryId() != null) {
                rootCategoryId = categoryFragment.meta().rootCategoryId();
            }
        }
        boxChildData = new BoxChildData(voyoKeyId, title, imgUrl, rootCategoryId, type);
        return boxChildData;
    }

    /**
     * A null or empty argument leaves the stored color unchanged, so this call cannot clear a
     * color, and the two colors are checked independently.
     */
    public void setColors(String backgroundStartColor, String backgroundEndColor) {
        if (backgroundStartColor != null && !backgroundStartColor.equals("")) {
            this.startColor = backgroundStartColor;
        }
        if (backgroundEndColor != null && !backgroundEndColor.equals("")) {
            this.endColor = backgroundEndColor;
        }
    }

    /**
     * True only once both colors have been set; a call that supplies only one of them leaves this
     * false.
     */
    public boolean isCategoryColors() {
        return startColor != null && endColor != null;
    }

    /**
     * The stored string is passed as-is, even when null, and the result is whatever validateColor
     * returns for it.
     */
    public Integer getStartColor() {
        return GlobalHelper.validateColor(startColor);
    }

    public Integer getEndColor() {
        return GlobalHelper.validateColor(endColor);
    }

    public String getDataId() {
        return dataId;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
