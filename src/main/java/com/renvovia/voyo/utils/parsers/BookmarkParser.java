/*
 * Turns bookmark and recommendation query results into BoxChildData lists for the bookmark boxes:
 * continue watching, top choices (two variants), watch later, and the seen progress of a splash
 * item. Each add method checks that the target box and the source are non-null and then replaces
 * the box's children with what the matching get method builds. Every get method walks its list in
 * order and skips null entries and items that BoxChildData.videoCategoryFragmentToBoxChildData
 * cannot convert. Only the continue-watching path filters by profile type and drops duplicate voyo
 * keys.
 */
package com.renvovia.voyo.utils.parsers;

import com.renvovia.voyo.BookmarkTopChoiceQuery;
import com.renvovia.voyo.fragment.BookmarkGroupTypeFragment;
import com.renvovia.voyo.utils.classes.BoxChildData;
import com.renvovia.voyo.utils.classes.BoxData;
import com.renvovia.voyo.utils.classes.ProgressData;
import com.renvovia.voyo.utils.helpers.MainOto5kaHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BookmarkParser {

    /**
     * When either argument is null the box keeps its current children; nothing is cleared.
     */
    public static void addContinueWatchingChildren(BoxData continueWatchingBox, BookmarkData bookmarks, String profileType){
        if (continueWatchingBox != null && bookmarks != null) {
            continueWatchingBox.setBoxChildDataList
                    (BookmarkParser.getContinueWatchingChildBoxesFromBookmarks(bookmarks.getStayedAtItems(), profileType));
        }
    }

    /**
     * A null list gives an empty result. A converted item is kept only if it passes the profile
     * and duplicate check against what has been kept so far, so the first occurrence of a voyo key
     * wins. Example: keys A, B, A, all with the matching profile, give A and B.
     */
    public static ArrayList<BoxChildData> getContinueWatchingChildBoxesFromBookmarks(List<BookmarkGroupTypeFragment.Item> stayedAts, String profileType){
        ArrayList<BoxChildData> continueWatchingChildBoxes = new ArrayList<>();

        if(stayedAts == null) {
            return continueWatchingChildBoxes;
        }

        for(BookmarkGroupTypeFragment.Item stayedAt : stayedAts){
            if(stayedAt == null || stayedAt.item() == null){
                continue;
            }
            BoxChildData newBoxChildData;
            // item() was checked non-null just above, so this only unwraps the value for the
            // fragment calls.
            BookmarkGroupTypeFragment.Item1 stayedAtItem = Objects.requireNonNull(stayedAt.item());

            newBoxChildData = BoxChildData.videoCategoryFragmentToBoxChildData
                    (stayedAtItem.fragments().tinyCategoryFragmentWithTinyVideoType(), stayedAtItem.fragments().videoFragment());

            if(newBoxChildData != null && isNotDuplicateAndCorrectRootType(newBoxChildData, continueWatchingChildBoxes, profileType)){
                continueWatchingChildBoxes.add(newBoxChildData);
            }

        }
        return continueWatchingChildBoxes;
    }

    /**
     * Derives the profile type of the new child from its root category id and compares it with
     * profileType, which must be non-null because equals is called on it. The duplicate test is a
     * linear scan over the children kept so far, so the whole build is quadratic in the number of
     * bookmarks. It compares with equals on the new child's voyo key id.
     */
    private static boolean isNotDuplicateAndCorrectRootType(BoxChildData newBoxChildData, ArrayList<BoxChildData> continueWatchingChildBoxes, String profileType){
        String newBoxProfileType = MainOto5kaHelper.getProfileType(newBoxChildData.getRootCategoryId());
        if(!profileType.equals(newBoxProfileType)){
            return false;
        }

        for(BoxChildData continueBox : continueWatchingChildBoxes){
            if(newBoxChildData.getVoyoKeyId().equals(continueBox.getVoyoKeyId())){
                return false;
            }
        }
        return true;
    }

    /**
     * Same guard pattern as addContinueWatchingChildren: a null box or a null recommendation
     * leaves the box untouched.
     */
    public static void addTopChoicesForMeChildren(BoxData topChoiceForMeBox, BookmarkTopChoiceQuery.VideoRecommended topChoiceForMe){
        if(topChoiceForMeBox != null && topChoiceForMe != null){
            topChoiceForMeBox.setBoxChildDataList
                    (BookmarkParser.getTopChoicesForMeChildBoxesFromRecommended(topChoiceForMe));
        }
    }

    /**
     * A null wrapper or a null items list gives an empty list. Recommendations are neither
     * filtered by profile nor deduplicated, so their order and repeats carry through.
     */
    public static ArrayList<BoxChildData> getTopChoicesForMeChildBoxesFromRecommended(BookmarkTopChoiceQuery.VideoRecommended topChoiceForMe){
        ArrayList<BoxChildData> topChoiceForMeBoxes = new ArrayList<>();

        if(topChoiceForMe == null) {
            return topChoiceForMeBoxes;
        }

        List<BookmarkTopChoiceQuery.Item> topChoiceForMeList = topChoiceForMe.items();

        if(topChoiceForMeList == null){
            return topChoiceForMeBoxes;
        }

        BoxChildData newBoxChildData;

        for(BookmarkTopChoiceQuery.Item topChoiceForMeItem : topChoiceForMeList){
            if(topChoiceForMeItem == null){
                continue;
            }

            newBoxChildData = BoxChildData.videoCategoryFragmentToBoxChildData(topChoiceForMeItem.fragments().tinyCategoryFragment(), topChoiceForMeItem.fragments().videoFragment());
            if(newBoxChildData != null){
                topChoiceForMeBoxes.add(newBoxChildData);
            }

        }
        return topChoiceForMeBoxes;
    }

    /**
     * Converts the items in the same way as the first variant, then optionally pairs each
     * resulting child with a click-tracking URL from urlTrackClickList.
     */
    public static ArrayList<BoxChildData> getV2TopChoicesForMeChildBoxesFromRecommended(List<BookmarkTopChoiceQuery.Item1> topChoiceForMeList, List<String> urlTrackClickList){
        ArrayList<BoxChildData> topChoiceForMeBoxes = new ArrayList<>();

        if(topChoiceForMeList == null){
            return topChoiceForMeBoxes;
        }

        BoxChildData newBoxChildData;

        for(BookmarkTopChoiceQuery.Item1 topChoiceForMeItem : topChoiceForMeList){
            if(topChoiceForMeItem == null){
                continue;
            }

            newBoxChildData = BoxChildData.videoCategoryFragmentToBoxChildData(topChoiceForMeItem.fragments().tinyCategoryFragment(), topChoiceForMeItem.fragments().videoFragment());
            if(newBoxChildData != null){
                topChoiceForMeBoxes.add(newBoxChildData);
            }

        }

        // URLs are attached by index only when the counts match exactly after skipped items are
        // removed. Example: three items where one fails to convert give two children; with three
        // URLs none are attached, because pairing by index would misalign them.
        if(urlTrackClickList != null && !urlTrackClickList.isEmpty() && topChoiceForMeBoxes.size() == urlTrackClickList.size()){
            for(int i = 0; i < topChoiceForMeBoxes.size(); i++){
                topChoiceForMeBoxes.get(i).setUrlTrackClick(urlTrackClickList.get(i));
            }
        }

        return topChoiceForMeBoxes;
    }

    /**
     * The children come only from grpDefaultData.items(); the watch-later list is built without
     * profile filtering.
     */
    public static void addWatchLaterChildren(BoxData watchLaterBox, BookmarkGroupTypeFragment grpDefaultData, String profileType){
        if(watchLaterBox != null && grpDefaultData != null){
            watchLaterBox.setBoxChildDataList
                    (BookmarkParser.getWatchLaterBoxesFromMyVoyo(grpDefaultData.items()));
        }
    }

    /**
     * Both null entries and entries whose inner item is null are skipped. No duplicate check is
     * made, so a video bookmarked twice appears twice.
     */
    public static ArrayList<BoxChildData> getWatchLaterBoxesFromMyVoyo(List<BookmarkGroupTypeFragment.Item> grpDefaultItems){
        ArrayList<BoxChildData> topChoiceForMeBoxes = new ArrayList<>();
        BoxChildData newBoxChildData;

        if(grpDefaultItems == null){
            return topChoiceForMeBoxes;
        }

        for(BookmarkGroupTypeFragment.Item item : grpDefaultItems){
            if(item == null){
                continue;
            }
            BookmarkGroupTypeFragment.Item1 type = item.item();
            if(type == null){
                continue;
            }

            newBoxChildData = BoxChildData.videoCategoryFragmentToBoxChildData(type.fragments().tinyCategoryFragmentWithTinyVideoType(), type.fragments().videoFragment());
            if(newBoxChildData != null){
                topChoiceForMeBoxes.add(newBoxChildData);
            }

        }
        return topChoiceForMeBoxes;
    }

    /**
     * Looks for the first stayed-at bookmark whose converted voyo key equals the splash item's
     * key, sets the splash item's seen progress from it, and stops. If the data is null or nothing
     * matches, the splash item is left unchanged. splashChildData must be non-null once any
     * bookmark converts.
     */
    public static void addVoyoBookmarkDataToSplash(BoxChildData splashChildData, BookmarkData splashVoyoBookmarkData){

        if(splashVoyoBookmarkData == null){
            return;
        }

        List<BookmarkGroupTypeFragment.Item> stayedAtList = splashVoyoBookmarkData.getStayedAtItems();

        if(stayedAtList == null){
            return;
        }

        BookmarkGroupTypeFragment.Item1 stayedAtWBookmarkItem;
        BoxChildData balisStayedAtChildData;
        for(BookmarkGroupTypeFragment.Item stayedAt : stayedAtList){
            if(stayedAt == null){
                continue;
            }
            stayedAtWBookmarkItem = stayedAt.item();
            if(stayedAtWBookmarkItem == null){
                continue;
            }

            balisStayedAtChildData = BoxChildData.videoCategoryFragmentToBoxChildData(stayedAtWBookmarkItem.fragments().tinyCategoryFragmentWithTinyVideoType(), stayedAtWBookmarkItem.fragments().videoFragment());

            if(balisStayedAtChildData != null && balisStayedAtChildData.getVoyoKeyId().equals(splashChildData.getVoyoKeyId())){
                // ProgressData is built from the outer bookmark entry, not from its inner item.
                splashChildData.setSeenProgress(new ProgressData(stayedAt));
                break;
            }
        }
    }

}
