/*
 * Holds a trailer's id, title and image src, built from either a video query trailer or a category
 * query trailer. It moves between components as a Parcelable and is also Serializable. Only the
 * category constructor fills lastAddedAt, which getLastAddedTrailer compares to pick the newest
 * trailer in a list.
 */
package com.renvovia.voyo.utils.classes;

import android.os.Parcel;
import android.os.Parcelable;

import com.renvovia.voyo.VideoQuery;
import com.renvovia.voyo.VoyoCategoryQuery;

import java.io.Serializable;
import java.util.ArrayList;

public class TrailerData implements Serializable, Parcelable {

    private String id;
    private String title;
    private String imgSrc;
    private Integer lastAddedAt;

    /**
     * A null trailer leaves every field null instead of throwing; lastAddedAt is never set on this
     * path.
     */
    public TrailerData(VideoQuery.Trailer trailer) {
        if (trailer != null) {
            id = Integer.toString(trailer.id());
            title = trailer.title();
            imgSrc = getImgSrc(trailer.image());
        }
    }

    /**
     * lastAddedAt stays null whenever the query gives none.
     */
    public TrailerData(VoyoCategoryQuery.Trailer trailer){
        this.id = Integer.toString(trailer.id());
        this.title = trailer.title();
        this.imgSrc = getImgSrcCategory(trailer.image());
        this.lastAddedAt = trailer.lastAddedAt();
    }

    public Integer getLastAddedAt(){
        return lastAddedAt;
    }
    private String getImgSrcCategory(VoyoCategoryQuery.Image1 img){
        String imgSrc = null;
        if(img == null){
            return null;
        }else{
            imgSrc = img.src();
        }
        return imgSrc;
    }

    private String getImgSrc(VideoQuery.Image1 img) {
        String imgSrc = null;
        if (img == null) {
            return null;
        } else {
            imgSrc = img.src();
        }
        return imgSrc;

    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other would shift values into the wrong fields.
     */
    protected TrailerData(Parcel in) {
        id = in.readString();
        title = in.readString();
        imgSrc = in.readString();
        // readValue restores a null lastAddedAt as null, which a plain int read could not do.
        lastAddedAt = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<TrailerData> CREATOR = new Creator<TrailerData>() {
        @Override
        public TrailerData createFromParcel(Parcel in) {
            return new TrailerData(in);
        }

        @Override
        public TrailerData[] newArray(int size) {
            return new TrailerData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(title);
        parcel.writeString(imgSrc);
        // lastAddedAt may be null for video trailers
        parcel.writeValue(lastAddedAt);
    }

    /**
     * Starts from the first element and replaces it only when both timestamps are present and the
     * candidate's is larger, e.g. values 5, 9, 7 give the trailer with 9, and ties keep the
     * earlier one. A first element without a timestamp is returned unchanged, and a null or empty
     * list gives null.
     */
    public static TrailerData getLastAddedTrailer(ArrayList<TrailerData> trailersData) {
        TrailerData lastAdded = null;
        if(trailersData == null || trailersData.size() ==0){
            return null;
        }
        lastAdded = trailersData.get(0);
        for(TrailerData item: trailersData){
            if(lastAdded.lastAddedAt != null && item.lastAddedAt != null && lastAdded.lastAddedAt.intValue() < item.lastAddedAt.intValue()){
                lastAdded = item;
            }
        }
        return lastAdded;
    }
}
