/*
 * Holds one viewer profile (id, type, name, avatar, URL and a deletable flag stored as 1 or 0),
 * built either from a profiles query result or from plain values. It is passed between screens as
 * a Parcelable. Name, avatar and URL can be changed after construction; the other fields cannot.
 */
package com.renvovia.voyo.utils.classes;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.renvovia.voyo.ProfilesQuery;
import com.renvovia.voyo.R;
import com.renvovia.voyo.utils.Profile;

public class UserProfile implements Parcelable {
    /**
     * Defaults apply whenever a constructor leaves a field alone: deletable 1 and visitorId -1.
     * visitorId is assigned only when a profile is read from a parcel.
     */
    private int deletable = 1;
    private int profileId;
    private int visitorId = -1;
    private String type;
    private String name;
    private String avatar;
    private String url;

    /**
     * Field order must match writeToParcel exactly, ints first and then the four strings.
     */
    protected UserProfile(Parcel in) {
        deletable = in.readInt();
        profileId = in.readInt();
        visitorId = in.readInt();
        type = in.readString();
        name = in.readString();
        avatar = in.readString();
        url = in.readString();
    }

    public static final Creator<UserProfile> CREATOR = new Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel in) {
            return new UserProfile(in);
        }

        @Override
        public UserProfile[] newArray(int size) {
            return new UserProfile[size];
        }
    };

    public UserProfile(ProfilesQuery.Profile profile){
        // A null profile keeps the defaults: deletable 1, visitorId -1, profileId 0 and null
        // strings.
        if(profile != null){
            this.profileId = profile.profileId();
            this.type = profile.type();
            this.name = profile.name();
            this.avatar = profile.avatar();
            // A missing deletable value counts as not deletable: null gives 0 and true gives 1.
            this.deletable = (profile.deletable() != null && profile.deletable().booleanValue() == true) ? 1: 0;
            this.url = profile.url();
        }
    }

    /**
     * A profile built here is deletable by default and has profileId 0 and a null URL.
     */
    public UserProfile(String type, String name, String avatar) {
        this.type = type;
        this.name = name;
        this.avatar = avatar;
    }

    public int getDeletable() {
        return deletable;
    }

    public int getProfileId() {
        return profileId;
    }

    public int getVisitorId() {
        return visitorId;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public boolean isDeletable(){
        return this.deletable == 1?true:false;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setAvatar(String avatar){
        this.avatar = avatar;
    }

    public String getUrl(){
        return url;
    }

    public void setUrl(String url){
        this.url = url;
    }


    public String getTypeText(Activity activity){
        // Any type other than the normal profile's type, including an unknown one, is shown with
        // the kids label.
        return type.equals(Profile.NORMAL_PROFILE.getType())?activity.getString(R.string.adult_type):activity.getString(R.string.kids_type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(deletable);
        parcel.writeInt(profileId);
        parcel.writeInt(visitorId);
        parcel.writeString(type);
        parcel.writeString(name);
        parcel.writeString(avatar);
        parcel.writeString(url);
    }
}
