/*
 * Converts front-page box definitions into BoxData rows for the home screen. For each box, the
 * payload list serves two purposes: VideoType and VoyoCategoryType entries become child tiles, and
 * the first ImageType entry that has a source becomes the box's background image. parseBoxData and
 * parseOneBoxData build identical boxes, one for a whole list and one for a single box. Each tile
 * picks its image from a fixed preference order and falls back to an empty string.
 */
package com.renvovia.voyo.utils.parsers;

import com.renvovia.voyo.utils.classes.BoxChildData;
import com.renvovia.voyo.utils.classes.BoxData;
import com.renvovia.voyo.utils.classes.Image;
import com.renvovia.voyo.utils.classes.frontdata.FrontDataType;
import com.renvovia.voyo.utils.classes.frontdata.Payload;
import com.renvovia.voyo.utils.classes.frontdata.VideoMeta;
import com.renvovia.voyo.utils.classes.frontdata.VoyoCategoryMeta;

import java.util.ArrayList;
import java.util.List;

public class FrontHomeParser {
    /**
     * frontBoxes must be non-null. Every entry yields exactly one box, in the same order, with no
     * filtering here.
     */
    public static ArrayList<BoxData> parseBoxData(List<FrontDataType> frontBoxes) {
        ArrayList<BoxData> bigDataShelfBoxList = new ArrayList<>();

        for (FrontDataType frontBoxData : frontBoxes) {

            // The numeric id is -1 for front boxes; the box is identified by the data id set
            // below.
            BoxData newBoxData = new BoxData(
                    -1,
                    frontBoxData.getName(),
                    FrontHomeParser.createChildDataFromHomePayload(frontBoxData.getPayload())
            );
            newBoxData.setRenderer(frontBoxData.getRenderer());
            newBoxData.setDataId(frontBoxData.getDataId());

            // Reads the same payload list a second time, this time only for its ImageType entries.
            Image backgroundImage = FrontHomeParser.getBackgroundImageFromBoxChildData(frontBoxData.getPayload());
            newBoxData.setBackgroundImg(backgroundImage);

            bigDataShelfBoxList.add(newBoxData);
        }
        return bigDataShelfBoxList;
    }

    public static BoxData parseOneBoxData(FrontDataType frontBoxData) {
        BoxData newBoxData = new BoxData(
                -1,
                frontBoxData.getName(),
                FrontHomeParser.createChildDataFromHomePayload(frontBoxData.getPayload())
        );
        newBoxData.setRenderer(frontBoxData.getRenderer());
        newBoxData.setDataId(frontBoxData.getDataId());

        Image backgroundImage = FrontHomeParser.getBackgroundImageFromBoxChildData(frontBoxData.getPayload());
        newBoxData.setBackgroundImg(backgroundImage);

        return newBoxData;
    }

    /**
     * Returns the first ImageType payload that has a non-null source, with its caption. A null
     * list or no such entry gives null. Every payload must have a non-null typename because equals
     * is called on it.
     */
    private static Image getBackgroundImageFromBoxChildData(List<Payload> payloadList) {
        if(payloadList == null){
            return null;
        }
        for(Payload payload : payloadList){
            if(payload.get__typename().equals("ImageType") && payload.getSrc() != null){
                return new Image(payload.getSrc(), payload.getCaption() );
            }
        }
        return null;
    }

    /**
     * Only the two known typenames produce children; ImageType and any other type are ignored.
     * Video entries are always added, while category entries are added only when their conversion
     * returns non-null.
     */
    private static ArrayList<BoxChildData> createChildDataFromHomePayload(List<Payload> payloadList) {
        ArrayList<BoxChildData> boxChildList = new ArrayList<>();
        if(payloadList == null){
            return boxChildList;
        }

        for (Payload payload : payloadList) {
            if (payload.get__typename().equals("VideoType")) {
                BoxChildData newBoxChild = FrontHomeParser.convertVideoTypeToBoxChildData(payload);
                boxChildList.add(newBoxChild);
            } else if (payload.get__typename().equals("VoyoCategoryType")) {
                BoxChildData newBoxChild = FrontHomeParser.convertCategoryTypeToBoxChildData(payload);
                if(newBoxChild != null){
                    boxChildList.add(newBoxChild);
                }
            }
        }
        return boxChildList;
    }

    /**
     * The numeric payload id becomes the string id. The image is the video meta's poster source if
     * present, otherwise the payload image source, otherwise "". Example: poster missing and image
     * present gives the image source.
     */
    private static BoxChildData convertVideoTypeToBoxChildData(Payload payload) {
        String videoTitle = payload.getTitle();
        String videoId = Integer.toString(payload.getId());
        VideoMeta videoMeta = payload.getVideoMeta();

        String imageSource = "";
        if      (videoMeta != null && videoMeta.getPosterImage() != null && videoMeta.getPosterImage().getSrc() != null) {
            imageSource = videoMeta.getPosterImage().getSrc();
        }
        else if (payload.getImage() != null && payload.getImage().getSrc() != null){
            imageSource = payload.getImage().getSrc();
        }

        BoxChildData newChildData = new BoxChildData(videoId, videoTitle, imageSource, -1, "VideoType");
        // Set only when the title image object exists; its source may still be null.
        if (payload.getTitleImage() != null)
            newChildData.setTitleImage(payload.getTitleImage().getSrc());

        return newChildData;
    }

    /**
     * Categories are keyed by the voyokey from their meta, so a payload without meta is dropped.
     * The image prefers the portrait source, then the plain image source, otherwise "".
     */
    private static BoxChildData convertCategoryTypeToBoxChildData(Payload payload) {
        String title = payload.getTitle();
        VoyoCategoryMeta voyoCategoryMeta = payload.getVoyoCategoryMeta();
        if(voyoCategoryMeta == null){
            return null; // Ignorovat tu polozku
        }
        String voyokey = voyoCategoryMeta.getVoyokey();

        String imageSource = "";
        if(payload.getPortraitImage() != null && payload.getPortraitImage().getSrc() != null){
            imageSource = payload.getPortraitImage().getSrc();
        }
        else if (payload.getImage() != null && payload.getImage().getSrc() != null){
            imageSource = payload.getImage().getSrc();
        }

        BoxChildData newChildData = new BoxChildData(voyokey, title, imageSource, -1, "VoyoCategoryType");
        if (payload.getTitleImage() != null)
            newChildData.setTitleImage(payload.getTitleImage().getSrc());

        return newChildData;
    }
}
