/*
 * Builds BoxData rows for category screens from PetkaCategoryQuery results. One path makes a
 * coloured box for each category entry in the fresh list; the other wraps a single category in a
 * one-element list. Converting items to tiles is delegated to BoxData's static converters, and
 * when an item carries both a category fragment and a video fragment, the category fragment takes
 * precedence.
 */
package com.renvovia.voyo.utils.parsers;

import com.renvovia.voyo.PetkaCategoryQuery;
import com.renvovia.voyo.fragment.CategoryFragment;
import com.renvovia.voyo.fragment.TinyCategoryFragment;
import com.renvovia.voyo.fragment.VideoFragment;
import com.renvovia.voyo.utils.classes.BoxChildData;
import com.renvovia.voyo.utils.classes.BoxData;

import java.util.ArrayList;
import java.util.List;

public class PetkaParser {
    /**
     * freshList must be non-null. Only entries whose typename is VoyoCategoryType are kept, and
     * the cast relies on that typename matching the AsVoyoCategoryType subtype. All other entries
     * are skipped.
     */
    public static ArrayList<BoxData> parseSubjectsForClassBoxData(List<PetkaCategoryQuery.FreshItem> freshList) {
        ArrayList<BoxData> subjectsForClassBoxList = new ArrayList<>();

        for (PetkaCategoryQuery.FreshItem fInfo : freshList) {
            if (fInfo.__typename().equals("VoyoCategoryType")) {
                PetkaCategoryQuery.AsVoyoCategoryType subPet = (PetkaCategoryQuery.AsVoyoCategoryType) fInfo;

                BoxData newBox = new BoxData(
                        subPet.id(),
                        subPet.title(),
                        createChildDataFromFreshItems(subPet.items())
                );
                // Copies the category's start and end colours onto the box.
                newBox.setColors(subPet.startColor(), subPet.endColor());
                subjectsForClassBoxList.add(newBox);
            }
        }
        return subjectsForClassBoxList;
    }

    /***
     ** Naparsuje jeden box s polozkami kategorie
     ** @param petka kategorie z dotazu PetkaCategoryQuery
     ** @return ArrayList<BoxData> seznam s jednim boxem
     ***/
    public static ArrayList<BoxData> parseSubjectBoxData(PetkaCategoryQuery.VoyoCategory petka) {
        // Always returns a list with exactly one box; petka must be non-null.
        ArrayList<BoxData> forewatchBoxList = new ArrayList<>();
        forewatchBoxList.add(
                new BoxData(
                        petka.id(),
                        petka.title(),
                        createChildDataFromCategory(petka.items())
                )
        );
        return forewatchBoxList;
    }

    /**
     * A null list gives an empty result. An item with a tiny category fragment becomes a category
     * tile, one with only a video fragment becomes a video tile, and one with neither is skipped.
     */
    public static ArrayList<BoxChildData> createChildDataFromFreshItems(List<PetkaCategoryQuery.Item1> petFreshItem) {
        ArrayList<BoxChildData> boxChildList = new ArrayList<>();
        if(petFreshItem == null){
            return boxChildList;
        }

        for (PetkaCategoryQuery.Item1 petItem : petFreshItem) {
            TinyCategoryFragment tinyCatInfo = petItem.fragments().tinyCategoryFragment();
            VideoFragment videoInfo = petItem.fragments().videoFragment();
            if (tinyCatInfo != null) {
                boxChildList.add(BoxData.convertTinyCategoryTypeToBoxChildData(tinyCatInfo));
            }
            else if (videoInfo != null) {
                boxChildList.add(BoxData.convertVideoTypeToBoxChildData(videoInfo));
            }
        }
        return boxChildList;
    }

    /**
     * Same precedence as createChildDataFromFreshItems, but it uses the full CategoryFragment and
     * its own converter.
     */
    public static ArrayList<BoxChildData> createChildDataFromCategory(List<PetkaCategoryQuery.Item> petCatItem) {
        ArrayList<BoxChildData> boxChildList = new ArrayList<>();

        if(petCatItem == null){
            return boxChildList;
        }

        for (PetkaCategoryQuery.Item petItem : petCatItem) {
            CategoryFragment catInfo = petItem.fragments().categoryFragment();
            VideoFragment videoInfo = petItem.fragments().videoFragment();
            if(catInfo != null) {
                boxChildList.add(BoxData.convertCategoryTypeToBoxChildData(catInfo));

            }else if(videoInfo != null) {
                boxChildList.add(BoxData.convertVideoTypeToBoxChildData(videoInfo));
            }
        }
        return boxChildList;
    }
}
