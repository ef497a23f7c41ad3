/*
 * Turns three kinds of query results (video-similar items, category-similar items and bookmark
 * group items) into one flat SimilarData list, where each entry holds a type name, an id or voyo
 * key, a title and an image URL. Each public convert method walks its input in order and calls
 * three private extractors per item, one each for the key, the title and the URL. The extractors
 * tell a video from a category by the item's concrete subtype or by which fragment is present.
 * They then take either the numeric video id as text or the category's voyo key, and prefer a
 * poster or portrait image over the plain image. Only the favorites path also sets voyoDataId, to
 * the owning group's id.
 */
package com.renvovia.voyo.utils.classes;

import com.renvovia.voyo.CategorySimilarQuery;
import com.renvovia.voyo.VideoSimilarQuery;
import com.renvovia.voyo.fragment.BookmarkGroupTypeFragment;
import com.renvovia.voyo.fragment.TinyCategoryFragmentWithTinyVideoType;
import com.renvovia.voyo.fragment.VideoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed after construction except voyoDataId, which stays null unless setVoyoDataId is called.
 */
public class SimilarData {
    private final String type;
    /**
     * Holds either a video's numeric id as decimal text or a category's voyo key; only the type
     * field tells which one it is.
     */
    private final String idOrVoyoKey;
    private final String title;
    private final String url;
    private String voyoDataId;

    public SimilarData(String type,String idOrVoyoKey, String title, String url) {
        this.type = type;
        this.idOrVoyoKey = idOrVoyoKey;
        this.title = title;
        this.url = url;
    }

    public String getVoyoDataId() {
        return voyoDataId;
    }

    public void setVoyoDataId(String voyoDataId) {
        this.voyoDataId = voyoDataId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }


    public String getIdOrVoyoKey() {
        return idOrVoyoKey;
    }

    /**
     * Keeps input order and gives exactly one entry per item, with the item's __typename as type;
     * a field the extractors cannot find is left null instead of the item being dropped, and an
     * empty input gives an empty list.
     */
    public static List<SimilarData> convertQueryToSimilarData(List<VideoSimilarQuery.Item> videoSimilar){
        List<SimilarData> aux = new ArrayList<>();
        for(VideoSimilarQuery.Item item : videoSimilar){
            String idOrVoyoKey = getIdVoyoKey(item);
            String title = getVideoTitle(item);
            String url = getVideoUrl(item);
            SimilarData similarData = new SimilarData(item.__typename(),idOrVoyoKey,title,url);
            aux.add(similarData);
        }
        return aux;
    }

    /**
     * Same mapping as convertQueryToSimilarData, but for category-similar items and their own
     * extractors.
     */
    public static List<SimilarData> convertCategoryToSimilarData(List<CategorySimilarQuery.Item> categorySimilar){
        List<SimilarData> aux = new ArrayList<>();
        for(CategorySimilarQuery.Item item : categorySimilar){
            String idOrVoyoKey = getIdVoyoKeyCategory(item);
            String title = getTitleVideoCategory(item);
            String url = getUrlVideoCategory(item);
            SimilarData similarData = new SimilarData(item.__typename(),idOrVoyoKey,title,url);
            aux.add(similarData);
        }
        return aux;
    }

    public static List<SimilarData> convertFavoritesToSimilarData(BookmarkGroupTypeFragment grpDefaultType){
        List<SimilarData> aux = new ArrayList<>();
        List<BookmarkGroupTypeFragment.Item> items = grpDefaultType.items();
        // A group with no item list yields an empty list rather than null, so callers can iterate
        // the result without a check.
        if(items == null){
            return aux;
        }
        for(BookmarkGroupTypeFragment.Item item : items){
            // The wrapper item supplies the type name, while key, title and URL come from its
            // inner item; a null inner item makes all three null.
            String idOrVoyoKey = getIdVoyoKeyFavorites(item.item());
            String title = getTitleFavorites(item.item());
            String url = getUrlFavorites(item.item());
            // Every entry from one group carries the same voyoDataId: a group with id g and three
            // items yields three entries, all holding g.
            String voyoId = grpDefaultType.id();
            SimilarData similarData = new SimilarData(item.__typename(),idOrVoyoKey,title,url);
            similarData.setVoyoDataId(voyoId);
            aux.add(similarData);
        }
        return aux;
    }

////////////////////////////////////////////////////////////
//          CONVERSION methods
////////////////////////////////////////////////////////////

    ////////////////////////////////////////////////
    //   Favorites
    //////////////////////////////////////////////


    private static String getIdVoyoKeyFavorites(BookmarkGroupTypeFragment.Item1 item){
        String id = null;
        if(item == null){
            return null;
        }
        TinyCategoryFragmentWithTinyVideoType tinyCategoryFragmentWithTinyVideoType = item.fragments().tinyCategoryFragmentWithTinyVideoType();
        VideoFragment  videoFragment = item.fragments().videoFragment();
        // The video fragment takes precedence, so when both fragments are present the numeric
        // video id wins over the category's voyo key.
        if(videoFragment != null){
            id = Integer.toString(videoFragment.id());
        }else{
            // The title and URL extractors make the same meta check, so a category without meta
            // gives a null key, a null title and a null URL alike.
            if(tinyCategoryFragmentWithTinyVideoType != null && tinyCategoryFragmentWithTinyVideoType.meta() != null){
                id = tinyCategoryFragmentWithTinyVideoType.meta().voyokey();
            }
        }
        return id;
    }

    private static String getTitleFavorites(BookmarkGroupTypeFragment.Item1 item){
        String title = null;
        if(item == null){
            return null;
        }

        TinyCategoryFragmentWithTinyVideoType tinyCategoryFragmentWithTinyVideoType = item.fragments().tinyCategoryFragmentWithTinyVideoType();
        VideoFragment  videoFragment = item.fragments().videoFragment();
        if(videoFragment != null){
            title = videoFragment.title();
        }else{
            if(tinyCategoryFragmentWithTinyVideoType != null && tinyCategoryFragmentWithTinyVideoType.meta() != null){
                title = tinyCategoryFragmentWithTinyVideoType.title();
            }
        }
        return title;
    }


    private static String getUrlFavorites(BookmarkGroupTypeFragment.Item1 item){
        String url = null;
        if(item == null){
            return null;
        }

        TinyCategoryFragmentWithTinyVideoType tinyCategoryFragmentWithTinyVideoType = item.fragments().tinyCategoryFragmentWithTinyVideoType();
        VideoFragment  videoFragment = item.fragments().videoFragment();
        if(videoFragment != null){
            VideoFragment.Meta videoMeta = videoFragment.meta();
            // A video's poster image is preferred and its plain image is the fallback; if neither
            // has a src, the URL stays null.
            if(videoMeta != null && videoMeta.posterImage() != null && videoMeta.posterImage().src() != null){
                url = videoMeta.posterImage().src();
            }else{
                if(videoFragment.image() != null && videoFragment.image().src() != null){
                    url = videoFragment.image().src();
                }
            }
        }else{
            if(tinyCategoryFragmentWithTinyVideoType != null && tinyCategoryFragmentWithTinyVideoType.meta() != null){
                // A category prefers the portrait image over the plain image.
                if(tinyCategoryFragmentWithTinyVideoType.portraitImage() != null && tinyCategoryFragmentWithTinyVideoType.portraitImage().src() != null){
                    url = tinyCategoryFragmentWithTinyVideoType.portraitImage().src();
                }else{
                    if(tinyCategoryFragmentWithTinyVideoType.image() != null && tinyCategoryFragmentWithTinyVideoType.image().src() != null){
                        url = tinyCategoryFragmentWithTinyVideoType.image().src();
                    }
                }
            }
        }
        return url;
    }

    ////////////////////////////////////////////////////////////
    //
    //    VideoCategorySimilar
    //
    ////////////////////////////////////////////////////////////

    private static String getIdVoyoKeyCategory(CategorySimilarQuery.Item item){
        String idOrVoyoKey = null;
        // An item that is neither subtype leaves the key null, and the title and URL extractors do
        // the same.
        if(item instanceof CategorySimilarQuery.AsVideoType){
            idOrVoyoKey = Integer.toString(((CategorySimilarQuery.AsVideoType)item).id());
        }else if(item instanceof CategorySimilarQuery.AsVoyoCategoryType){
            CategorySimilarQuery.Meta1 meta = ((CategorySimilarQuery.AsVoyoCategoryType) item).meta();
            if(meta  != null){
                idOrVoyoKey = meta.voyokey();
            }
        }
        return idOrVoyoKey;
    }

    private static String getTitleVideoCategory(CategorySimilarQuery.Item item){
        String title = null;
        if(item instanceof CategorySimilarQuery.AsVideoType){
            title = ((CategorySimilarQuery.AsVideoType)item).title();
        }else if(item instanceof CategorySimilarQuery.AsVoyoCategoryType){
            title = ((CategorySimilarQuery.AsVoyoCategoryType)item).title();
        }
        return title;
    }

    private static String getUrlVideoCategory(CategorySimilarQuery.Item item){
        String url = null;
        if(item instanceof CategorySimilarQuery.AsVideoType){
            // Uses the same order as the favorites path: poster image src first, then plain image
            // src, else null.
            if(((CategorySimilarQuery.AsVideoType)item).meta() != null && ((CategorySimilarQuery.AsVideoType)item).meta().posterImage() != null && ((CategorySimilarQuery.AsVideoType)item).meta().posterImage().src() != null){
                 url = ((CategorySimilarQuery.AsVideoType)item).meta().posterImage().src();
            }else{
                if(((CategorySimilarQuery.AsVideoType)item).image() != null && ((CategorySimilarQuery.AsVideoType)item).image().src() != null){
                    url = ((CategorySimilarQuery.AsVideoType)item).image().src();
                }
            }
        }else if(item instanceof CategorySimilarQuery.AsVoyoCategoryType){
            // Categories again go from portrait image to plain image.
            if(((CategorySimilarQuery.AsVoyoCategoryType)item).portraitImage() != null && ((CategorySimilarQuery.AsVoyoCategoryType)item).portraitImage().src() != null){
                url = ((CategorySimilarQuery.AsVoyoCategoryType)item).portraitImage().src();
            }else{
                if(((CategorySimilarQuery.AsVoyoCategoryType)item).image() != null && ((CategorySimilarQuery.AsVoyoCategoryType)item).image().src() != null){
                    url = ((CategorySimilarQuery.AsVoyoCategoryType)item).image().src();
                }
            }
        }
        return url;
    }

    
    ////////////////////////////////////////////////////////////
    //
    //    VideoSimilar
    //
    ////////////////////////////////////////////////////////////

    private static String getIdVoyoKey(VideoSimilarQuery.Item item){
        String idOrVoyoKey = null;

        if(item instanceof VideoSimilarQuery.AsVideoType){
            // A video id becomes decimal text, e.g. id 42 gives "42".
            idOrVoyoKey = Integer.toString(((VideoSimilarQuery.AsVideoType)item).id());
        }else if(item instanceof VideoSimilarQuery.AsVoyoCategoryType){
            idOrVoyoKey = ((VideoSimilarQuery.AsVoyoCategoryType)item).meta().voyokey();
        }
        return idOrVoyoKey;
    }

    private static String getVideoTitle(VideoSimilarQuery.Item item){
        String title = null;

        if(item instanceof VideoSimilarQuery.AsVideoType){
            title = ((VideoSimilarQuery.AsVideoType)item).title();
        }else if(item instanceof VideoSimilarQuery.AsVoyoCategoryType){
            title = ((VideoSimilarQuery.AsVoyoCategoryType)item).title();
        }
        return title;
    }

    private static String getVideoUrl(VideoSimilarQuery.Item item){
        String url = null;
        if(item instanceof VideoSimilarQuery.AsVideoType){
            // Applies the same choice as the other two paths: poster-then-image for videos and
            // portrait-then-image for categories.
            if(((VideoSimilarQuery.AsVideoType)item).meta() != null && ((VideoSimilarQuery.AsVideoType)item).meta().posterImage() != null && ((VideoSimilarQuery.AsVideoType)item).meta().posterImage().src() != null){
                url = ((VideoSimilarQuery.AsVideoType)item).meta().posterImage().src();
            }else{
                if(((VideoSimilarQuery.AsVideoType)item).image() != null && ((VideoSimilarQuery.AsVideoType)item).image().src() != null){
                    url = ((VideoSimilarQuery.AsVideoType)item).image().src();
                }
            }
        }else if(item instanceof VideoSimilarQuery.AsVoyoCategoryType){
            if(((VideoSimilarQuery.AsVoyoCategoryType)item).portraitImage() != null && ((VideoSimilarQuery.AsVoyoCategoryType)item).portraitImage().src() != null){
                url = ((VideoSimilarQuery.AsVoyoCategoryType)item).portraitImage().src();
            }else{
                if(((VideoSimilarQuery.AsVoyoCategoryType)item).image() != null && ((VideoSimilarQuery.AsVoyoCategoryType)item).image().src() != null){
                    url = ((VideoSimilarQuery.AsVoyoCategoryType)item).image().src();
                }
            }
        }
        return url;
    }
}
