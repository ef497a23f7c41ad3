/*
 * Holds the arguments for opening a description: item id, optional group, season, root category
 * and the first video with its progress. It implements Parcelable, so an instance can be written
 * to a Parcel and rebuilt from one.
 */
package com.renvovia.voyo.utils.classes;

import android.os.Parcel;
import android.os.Parcelable;

public class InitDescriptionData implements Parcelable {

    private String id;
    String firstVidId;
    int[] progressData;
    String groupId;
    String season;
    /**
     * Stays -1 until setRootCategoryId is called, and that value is carried through the parcel
     * unchanged.
     */
    int rootCategoryId = -1;
    String urlTrackingClick;

    public InitDescriptionData(String id) {
        this.id = id;
    }

    public InitDescriptionData(String id, String groupId) {
        this.id = id;
        this.groupId = groupId;
    }

    public int getRootCategoryId() {
        return rootCategoryId;
    }

    public void setRootCategoryId(int rootCategoryId) {
        this.rootCategoryId = rootCategoryId;
    }

    /**
     * Sets the first video's id and its progress together, so the two stay paired.
     */
    public void setFirstVidProgressData(String firstVidId, int[] progressData) {
        this.firstVidId = firstVidId;
        this.progressData = progressData;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFirstVidId() {
        return firstVidId;
    }

    public void setFirstVidId(String firstVidId) {
        this.firstVidId = firstVidId;
    }

    public int[] getProgressData() {
        return progressData;
    }

    public void setProgressData(int[] progressData) {
        this.progressData = progressData;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getSeason() {
        return season;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public String getUrlTrackingClick() {
        return urlTrackingClick;
    }

    public void setUrlTrackingClick(String urlTrackingClick) {
        this.urlTrackingClick = urlTrackingClick;
    }

    /**
     * Reads in the same order that writeToParcel writes: id, firstVidId, progressData, groupId,
     * season, rootCategoryId. Reordering either side would shift every later value.
     */
    protected InitDescriptionData(Parcel in) {
        id = in.readString();
        firstVidId = in.readString();
        // A null array written with writeIntArray comes back as null here.
        progressData = in.createIntArray();
        groupId = in.readString();
        season = in.readString();
        rootCategoryId = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<InitDescriptionData> CREATOR = new Creator<InitDescriptionData>() {
        @Override
        public InitDescriptionData createFromParcel(Parcel in) {
            return new InitDescriptionData(in);
        }

        @Override
        public InitDescriptionData[] newArray(int size) {
            return new InitDescriptionData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // urlTrackingClick is not written, so an instance rebuilt from the parcel has it null.
        parcel.writeString(id);
        parcel.writeString(firstVidId);
        parcel.writeIntArray(progressData);
        parcel.writeString(groupId);
        parcel.writeString(season);
        parcel.writeInt(rootCategoryId);
    }
}
