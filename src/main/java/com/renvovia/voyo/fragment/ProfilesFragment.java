/*
 * Converts a GraphQL profiles result between Java values and Apollo's response reader and writer.
 * ProfilesFragment holds a nullable list of Profile objects plus two counts, and its Mapper reads
 * the list by calling one shared Profile.Mapper for each element. marshaller() walks the same
 * structure in reverse and writes each Profile through that element's own marshaller. Each class
 * keeps a static $responseFields array whose indices both the reading and the writing code use, so
 * field order must stay consistent across the array, the Mapper and the marshaller. Values are
 * immutable once built, and toString and hashCode are computed lazily and cached.
 */
package com.renvovia.voyo.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

public class ProfilesFragment implements GraphqlFragment {
  /**
   * This selects every Profile field that Profile.Mapper reads, plus the two counts. A field added
   * here also needs an entry in the matching $responseFields array and a read in the Mapper.
   */
  public static final String FRAGMENT_DEFINITION = "fragment profilesFragment on UserProfilesType {\n"
      + "  __typename\n"
      + "  profiles {\n"
      + "    __typename\n"
      + "    profileId\n"
      + "    name\n"
      + "    type\n"
      + "    avatar\n"
      + "    visitorId\n"
      + "    sectionId\n"
      + "    deletable\n"
      + "    editable\n"
      + "    createdAt\n"
      + "    updatedAt\n"
      + "    url\n"
      + "  }\n"
      + "  maxProfiles\n"
      + "  nbProfiles\n"
      + "}";

  /**
   * Index 0 is __typename, 1 is profiles, 2 is maxProfiles and 3 is nbProfiles. Only __typename is
   * marked required, so the list and both counts may come back null.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("profiles", "profiles", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("maxProfiles", "maxProfiles", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("nbProfiles", "nbProfiles", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  /**
   * The list is kept by reference as passed in, so it is not copied and may be null.
   */
  final List<Profile> profiles;

  final Integer maxProfiles;

  final Integer nbProfiles;

  /**
   * These are lazy caches for toString and hashCode. volatile makes a value stored by one thread
   * visible to others, and transient makes Java serialization skip them.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public ProfilesFragment(String __typename, List<Profile> profiles,
      Integer maxProfiles, Integer nbProfiles) {
    // Only __typename is checked; the list and the counts are accepted as null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.profiles = profiles;
    this.maxProfiles = maxProfiles;
    this.nbProfiles = nbProfiles;
  }

  public String __typename() {
    return this.__typename;
  }

  public List<Profile> profiles() {
    return this.profiles;
  }

  public Integer maxProfiles() {
    return this.maxProfiles;
  }

  public Integer nbProfiles() {
    return this.nbProfiles;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The list callback writes each Profile as a nested object through that Profile's own
        // marshaller, so every element must be non-null.
        writer.writeList($responseFields[1], profiles, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Profile $item : (List<Profile>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
        // The counts are written after the list, matching indices 2 and 3 and the read order in
        // Mapper.
        writer.writeInt($responseFields[2], maxProfiles);
        writer.writeInt($responseFields[3], nbProfiles);
      }
    };
  }

  @Override
  public String toString() {
    // List.toString renders each Profile through its own cached toString.
    if ($toString == null) {
      $toString = "ProfilesFragment{"
        + "__typename=" + __typename + ", "
        + "profiles=" + profiles + ", "
        + "maxProfiles=" + maxProfiles + ", "
        + "nbProfiles=" + nbProfiles
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfilesFragment) {
      ProfilesFragment that = (ProfilesFragment) o;
      // List.equals compares elements in order using Profile.equals, so two fragments holding the
      // same profiles in a different order are not equal.
      return this.__typename.equals(that.__typename)
       && (this.profiles == null ? that.profiles == null : this.profiles.equals(that.profiles))
       && (this.maxProfiles == null ? that.maxProfiles == null : this.maxProfiles.equals(that.maxProfiles))
       && (this.nbProfiles == null ? that.nbProfiles == null : this.nbProfiles.equals(that.nbProfiles));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies h by 1000003 and XORs in a field hash, with null counting as 0 and
    // overflow wrapping. The flag is set only after $hashCode is stored, so a thread that reads
    // the flag as true also reads the stored hash.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (profiles == null) ? 0 : profiles.hashCode();
      h *= 1000003;
      h ^= (maxProfiles == null) ? 0 : maxProfiles.hashCode();
      h *= 1000003;
      h ^= (nbProfiles == null) ? 0 : nbProfiles.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<ProfilesFragment> {
    /**
     * One Profile.Mapper serves every element of every list read through this Mapper.
     */
    final Profile.Mapper profileFieldMapper = new Profile.Mapper();

    @Override
    public ProfilesFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // Each list item is read as a nested object and handed to profileFieldMapper, so the
      // returned list holds Profile values in response order.
      final List<Profile> profiles = reader.readList($responseFields[1], new ResponseReader.ListReader<Profile>() {
        @Override
        public Profile read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Profile>() {
            @Override
            public Profile read(ResponseReader reader) {
              return profileFieldMapper.map(reader);
            }
          });
        }
      });
      // The counts are read as boxed Integers, so absent values stay null, not 0.
      final Integer maxProfiles = reader.readInt($responseFields[2]);
      final Integer nbProfiles = reader.readInt($responseFields[3]);
      // This throws if __typename was missing, because the constructor rejects null.
      return new ProfilesFragment(__typename, profiles, maxProfiles, nbProfiles);
    }
  }

  public static class Profile {
    /**
     * Index order 0 to 11 matches the reads in Profile.Mapper and the writes in marshaller().
     * __typename, profileId and visitorId are the required fields; the rest may be null.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("profileId", "profileId", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("avatar", "avatar", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("visitorId", "visitorId", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("sectionId", "sectionId", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("deletable", "deletable", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("editable", "editable", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("createdAt", "createdAt", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("updatedAt", "updatedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * This is stored as a primitive because the field is required, so unlike the boxed fields it
     * cannot hold null.
     */
    final int profileId;

    final String name;

    final String type;

    final String avatar;

    final int visitorId;

    final Integer sectionId;

    final Boolean deletable;

    final Boolean editable;

    final Integer createdAt;

    final Integer updatedAt;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Profile(String __typename, int profileId, String name,
        String type, String avatar, int visitorId, Integer sectionId,
        Boolean deletable, Boolean editable, Integer createdAt,
        Integer updatedAt, String url) {
      // Only __typename gets a null check; profileId and visitorId are primitives and cannot be
      // null, and every other field may be.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.profileId = profileId;
      this.name = name;
      this.type = type;
      this.avatar = avatar;
      this.visitorId = visitorId;
      this.sectionId = sectionId;
      this.deletable = deletable;
      this.editable = editable;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
      this.url = url;
    }

    public String __typename() {
      return this.__typename;
    }

    public int profileId() {
      return this.profileId;
    }

    public String name() {
      return this.name;
    }

    public String type() {
      return this.type;
    }

    public String avatar() {
      return this.avatar;
    }

    public int visitorId() {
      return this.visitorId;
    }

    public Integer sectionId() {
      return this.sectionId;
    }

    public Boolean deletable() {
      return this.deletable;
    }

    public Boolean editable() {
      return this.editable;
    }

    public Integer createdAt() {
      return this.createdAt;
    }

    public Integer updatedAt() {
      return this.updatedAt;
    }

    public String url() {
      return this.url;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // profileId and visitorId are autoboxed for writeInt; the Integer and Boolean fields are
          // written as they are, null included.
          writer.writeInt($responseFields[1], profileId);
          writer.writeString($responseFields[2], name);
          writer.writeString($responseFields[3], type);
          writer.writeString($responseFields[4], avatar);
          writer.writeInt($responseFields[5], visitorId);
          writer.writeInt($responseFields[6], sectionId);
          writer.writeBoolean($responseFields[7], deletable);
          writer.writeBoolean($responseFields[8], editable);
          writer.writeInt($responseFields[9], createdAt);
          writer.writeInt($responseFields[10], updatedAt);
          writer.writeString($responseFields[11], url);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Profile{"
          + "__typename=" + __typename + ", "
          + "profileId=" + profileId + ", "
          + "name=" + name + ", "
          + "type=" + type + ", "
          + "avatar=" + avatar + ", "
          + "visitorId=" + visitorId + ", "
          + "sectionId=" + sectionId + ", "
          + "deletable=" + deletable + ", "
          + "editable=" + editable + ", "
          + "createdAt=" + createdAt + ", "
          + "updatedAt=" + updatedAt + ", "
          + "url=" + url
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Profile) {
        Profile that = (Profile) o;
        // The two int fields are compared with ==, and the boxed and String fields are compared
        // null-safely with equals.
        return this.__typename.equals(that.__typename)
         && this.profileId == that.profileId
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.type == null ? that.type == null : this.type.equals(that.type))
         && (this.avatar == null ? that.avatar == null : this.avatar.equals(that.avatar))
         && this.visitorId == that.visitorId
         && (this.sectionId == null ? that.sectionId == null : this.sectionId.equals(that.sectionId))
         && (this.deletable == null ? that.deletable == null : this.deletable.equals(that.deletable))
         && (this.editable == null ? that.editable == null : this.editable.equals(that.editable))
         && (this.createdAt == null ? that.createdAt == null : this.createdAt.equals(that.createdAt))
         && (this.updatedAt == null ? that.updatedAt == null : this.updatedAt.equals(that.updatedAt))
         && (this.url == null ? that.url == null : this.url.equals(that.url));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // An int field's own value is XORed in directly: with profileId 7, this step turns h into
        // h ^ 7 before the next multiply.
        h ^= profileId;
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (type == null) ? 0 : type.hashCode();
        h *= 1000003;
        h ^= (avatar == null) ? 0 : avatar.hashCode();
        h *= 1000003;
        h ^= visitorId;
        h *= 1000003;
        h ^= (sectionId == null) ? 0 : sectionId.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so a null deletable, which
        // contributes 0, hashes differently from either value.
        h ^= (deletable == null) ? 0 : deletable.hashCode();
        h *= 1000003;
        h ^= (editable == null) ? 0 : editable.hashCode();
        h *= 1000003;
        h ^= (createdAt == null) ? 0 : createdAt.hashCode();
        h *= 1000003;
        h ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Profile> {
      @Override
      public Profile map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt returns an Integer, and assigning it to an int unboxes it. A null profileId or
        // visitorId therefore throws NullPointerException here, before the constructor is reached.
        final int profileId = reader.readInt($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String type = reader.readString($responseFields[3]);
        final String avatar = reader.readString($responseFields[4]);
        final int visitorId = reader.readInt($responseFields[5]);
        final Integer sectionId = reader.readInt($responseFields[6]);
        final Boolean deletable = reader.readBoolean($responseFields[7]);
        final Boolean editable = reader.readBoolean($responseFields[8]);
        final Integer createdAt = reader.readInt($responseFields[9]);
        final Integer updatedAt = reader.readInt($responseFields[10]);
        final String url = reader.readString($responseFields[11]);
        // Several arguments share a type, so they are matched to the constructor only by position
        // and must stay in the same order as its parameters.
        return new Profile(__typename, profileId, name, type, avatar, visitorId, sectionId, deletable, editable, createdAt, updatedAt, url);
      }
    }
  }
}
