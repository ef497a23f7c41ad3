/*
 * Builds the single splash box from one front box. Child tiles are built from VideoType and
 * VoyoCategoryType payloads and carry subtitles. The R.bool.isPhone resource is read once and
 * passed down so that phones prefer portrait images. Entries that lack their type's meta object
 * are dropped, as are entries of any other type.
 */
package com.renvovia.voyo.utils.parsers;

import android.content.Context;

import com.renvovia.voyo.R;
import com.renvovia.voyo.utils.classes.BoxChildData;
import com.renvovia.voyo.utils.classes.BoxData;
import com.renvovia.voyo.utils.classes.frontdata.FrontDataType;
import com.renvovia.voyo.utils.classes.frontdata.Payload;
import com.renvovia.voyo.utils.classes.frontdata.VideoMeta;
import com.renvovia.voyo.utils.classes.frontdata.VoyoCategoryMeta;

import java.util.ArrayList;
import java.util.List;

public class SplashParser {

    public static ArrayList<BoxData> parseBoxData(FrontDataType frontBox, Context context) {
        ArrayList<BoxData> bigDataShelfBoxList = new ArrayList<>();

        // Read per call from resources, so the choice follows the device configuration that is
        // current when parsing happens.
        boolean isPhone = context.getResources().getBoolean(R.bool.isPhone);

        BoxData newBoxData = new BoxData(
                -1,
                frontBox.getName(),
                SplashParser.createChildDataFromHomePayload(frontBox.getPayload(), isPhone)
        );
        newBoxData.setRenderer(frontBox.getRenderer());
        newBoxData.setDataId(frontBox.getDataId());

        bigDataShelfBoxList.add(newBoxData);

        return bigDataShelfBoxList;
    }

    /**
     * Both converters can return null, and the single null check below handles both types.
     */
    public static ArrayList<BoxChildData> createChildDataFromHomePayload(List<Payload> payloadList, boolean isPhone) {
        ArrayList<BoxChildData> boxChildList = new ArrayList<>();
        if(payloadList == null){
            return boxChildList;
        }

        for (Payload payload : payloadList) {
            BoxChildData newBoxChild = null;
            if (payload.get__typename().equals("VideoType")) {
                newBoxChild = SplashParser.convertVideoTypeToBoxChildData(payload, isPhone);
            } else if (payload.get__typename().equals("VoyoCategoryType")) {
                newBoxChild = SplashParser.convertCategoryTypeToBoxChildData(payload, isPhone);
            }
            if(newBoxChild != null){
                boxChildList.add(newBoxChild);
            }
        }
        return boxChildList;
    }

    /**
     * A video without video meta is dropped. The image starts as the plain image source and is
     * replaced by the portrait source on phones. Example: on a phone with both, the portrait is
     * used; on a non-phone, the plain image; if neither exists, "".
     */
    private static BoxChildData convertVideoTypeToBoxChildData(Payload payload, boolean isPhone) {
        String videoTitle = payload.getTitle();
        String videoId = Integer.toString(payload.getId());
        VideoMeta videoMeta = payload.getVideoMeta();

        if(videoMeta == null){
            return null;
        }

        String videoSubtitle = "";
        if (videoMeta.getSubtitle() != null) videoSubtitle = payload.getVideoMeta().getSubtitle();
        String videoImg = "";
        if (payload.getImage() != null && payload.getImage().getSrc() != null) videoImg = payload.getImage().getSrc();
        if (isPhone && payload.getPortraitImage() != null && payload.getPortraitImage().getSrc() != null) videoImg = payload.getPortraitImage().getSrc();

        // Uses the all-string constructor, which takes a subtitle and an image, unlike the one in
        // FrontHomeParser that takes -1.
        BoxChildData newChildData = new BoxChildData(videoId, videoTitle, videoSubtitle, videoImg, "VideoType");
        if (payload.getTitleImage() != null) newChildData.setTitleImage(payload.getTitleImage().getSrc());
        // Description and subtype are copied as given and may be null.
        newChildData.setDescription(payload.getDescription());
        newChildData.setSubtype(payload.getSubtype());

        return newChildData;
    }

    /**
     * Unlike FrontHomeParser, the plain image is the default here and the portrait only overrides
     * it on phones; without meta the category is dropped, and a missing subtitle becomes "".
     */
    private static BoxChildData convertCategoryTypeToBoxChildData(Payload payload, boolean isPhone) {
        String title = payload.getTitle();
        VoyoCategoryMeta voyoCategoryMeta = payload.getVoyoCategoryMeta();
        if(voyoCategoryMeta == null){
            return null; // Ignorovat tu polozku
        }
        String voyokey = voyoCategoryMeta.getVoyokey();

        String imageSource = "";
        if(payload.getImage() != null && payload.getImage().getSrc() != null){
            imageSource = payload.getImage().getSrc();
        }

        String voyoCategorySubtitle = "";
        if (voyoCategoryMeta.getSubtitle() != null) voyoCategorySubtitle = voyoCategoryMeta.getSubtitle();
        // na telefonu ma prednost portrait obrazek
        String voyoCategoryImg = imageSource;
        if (isPhone && payload.getPortraitImage() != null && payload.getPortraitImage().getSrc() != null) voyoCategoryImg = payload.getPortraitImage().getSrc();

        BoxChildData newChildData = new BoxChildData(voyokey, title, voyoCategorySubtitle, voyoCategoryImg, "VoyoCategoryType");
        if (payload.getTitleImage() != null) newChildData.setTitleImage(payload.getTitleImage().getSrc());

        return newChildData;
    }
}
