/*
 * Defines a GraphQL query that takes no variables and fetches a user's profile list along with two
 * profile counts, plus the immutable value classes its reply is read into. A caller gets an
 * instance through Builder, and the Apollo runtime sends the body built by composeRequestBody. The
 * parse overloads feed the JSON reply through SimpleOperationResponseParser, which uses
 * responseFieldMapper. Data.Mapper reads the userProfiles object with UserProfiles.Mapper, which
 * reads each list item with Profile.Mapper. In each value class, the mapper and the marshaller
 * both index the static $responseFields array by position, so reordering that array means
 * reordering both.
 */
package com.renvovia.voyo;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Uses Data as both the raw and the wrapped result type, so wrapData has nothing to convert, and
 * declares no variables.
 */
public final class ProfilesQuery implements Query<ProfilesQuery.Data, ProfilesQuery.Data, Operation.Variables> {
  /**
   * Returned by operationId(); the request body composer uses it to identify the operation, so it
   * has to stay consistent with QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "8f7867c9830918a2a24b53d52e0f322db047d0d8bf0805c7c0038f57adb9e511";

  /**
   * Minified once at class load. The selected field names must match the response names in each
   * class's $responseFields, because the mappers look values up by those names. __typename is
   * selected at each object level because the UserProfiles and Profile constructors reject a null
   * typename.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query ProfilesQuery {\n"
        + "  userProfiles {\n"
        + "    __typename\n"
        + "    profiles {\n"
        + "      __typename\n"
        + "      profileId\n"
        + "      name\n"
        + "      type\n"
        + "      avatar\n"
        + "      visitorId\n"
        + "      sectionId\n"
        + "      deletable\n"
        + "      editable\n"
        + "      createdAt\n"
        + "      updatedAt\n"
        + "      url\n"
        + "    }\n"
        + "    maxProfiles\n"
        + "    nbProfiles\n"
        + "  }\n"
        + "}"
  );

  /**
   * Created as a single constant, so name() returns the same instance on every call.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override public String name() {
      return "ProfilesQuery";
    }
  };

  /**
   * The query takes no arguments, so the library's shared empty variables instance is used.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override public String operationId() {
    return OPERATION_ID;
  }

  @Override public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Returns its argument unchanged because the data type and the caller-facing type are the same
   * class.
   */
  @Override public ProfilesQuery.Data wrapData(ProfilesQuery.Data data) {
    return data;
  }

  @Override public Operation.Variables variables() {
    return variables;
  }

  /**
   * A new mapper on each call; it holds only its nested mapper instances, no per-reply state.
   */
  @Override public ResponseFieldMapper<ProfilesQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * All other parse overloads end up here. The parser reads the JSON reply from source and builds
   * Data through responseFieldMapper(), using scalarTypeAdapters for custom scalar types.
   */
  @Override public Response<ProfilesQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override public Response<ProfilesQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an in-memory Okio Buffer so the stream-based overload can parse them.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override public Response<ProfilesQuery.Data> parse(final BufferedSource source) throws IOException {
    // The default adapters are enough here, since every leaf field in this query is a built-in
    // String, Int or Boolean scalar.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override public Response<ProfilesQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // false, true: the automatic persisted-query flag is off, and the full query document is
    // included in the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    // Both flags are passed straight through to the composer, unlike the two overloads above,
    // which fix them at false and true.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Builder class, creates the query
   */
  public static final class Builder {
    /**
     * Package-private, so code outside the package gets a Builder only through
     * ProfilesQuery.builder().
     */
    Builder() {
    }

    /**
     * Each call returns a new query; there are no settings to carry over.
     */
    public ProfilesQuery build() {
      return new ProfilesQuery();
    }
  }

  /**
   * Root of the reply; holds the single optional userProfiles object.
   */
  public static class Data implements Operation.Data {
    /**
     * The fourth argument, true, marks userProfiles as optional, so a null value in the reply
     * gives a Data whose field is null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("userProfiles", "userProfiles", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final UserProfiles userProfiles;

    /**
     * Caches the toString result; volatile, so a value cached by one thread is visible to the
     * others.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag lets a computed hash of 0 still count as cached instead of being recomputed
     * on every call.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(UserProfiles userProfiles) {
      this.userProfiles = userProfiles;
    }

    public UserProfiles userProfiles() {
      return this.userProfiles;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          // Writes the object back under the same response field; a null userProfiles is written
          // as null without calling its marshaller.
          writer.writeObject($responseFields[0], userProfiles != null ? userProfiles.marshaller() : null);
        }
      };
    }

    @Override public String toString() {
      // Built on first use and then reused; the only field is final.
      if ($toString == null) {
        $toString = "Data{"
          + "userProfiles=" + userProfiles
          + "}";
      }
      return $toString;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // A null field equals only another null, which matches the zero that hashCode uses for
        // null.
        return ((this.userProfiles == null) ? (that.userProfiles == null) : this.userProfiles.equals(that.userProfiles));
      }
      return false;
    }

    @Override public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1 and multiplies by 1000003 before mixing in the field. With a null
        // userProfiles the result is 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (userProfiles == null) ? 0 : userProfiles.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Response mapper
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every read.
       */
      final UserProfiles.Mapper userProfilesFieldMapper = new UserProfiles.Mapper();

      @Override public Data map(ResponseReader reader) {
        // readObject calls the ObjectReader only when the field holds an object; for a null value
        // it returns null without calling it.
        final UserProfiles userProfiles = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UserProfiles>() {
          @Override public UserProfiles read(ResponseReader reader) {
            return userProfilesFieldMapper.map(reader);
          }
        });
        return new Data(userProfiles);
      }
    }
  }

  /**
   * Holds the profile list and the two counts. Only __typename is required; every other field may
   * be null.
   */
  public static class UserProfiles {
    /**
     * Positions 0 to 3 are shared by Mapper and the marshaller. Only __typename, at position 0, is
     * marked non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("profiles", "profiles", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("maxProfiles", "maxProfiles", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("nbProfiles", "nbProfiles", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Profile> profiles;

    /**
     * Boxed Integer, so an optional count missing from the reply can be held as null.
     */
    final Integer maxProfiles;

    final Integer nbProfiles;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UserProfiles(String __typename, List<Profile> profiles, Integer maxProfiles, Integer nbProfiles) {
      // Throws NullPointerException with this message when __typename is null. That keeps equals
      // and hashCode, which call __typename directly, from facing a null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // The list reference is stored as given; no copy is made here.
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

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Each profile is written through its own marshaller, in list order.
          writer.writeList($responseFields[1], profiles, new ResponseWriter.ListWriter() {
            @Override public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The ListWriter callback receives an untyped List, so it is cast back to Profile
              // elements.
              for (Profile item : (List<Profile>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
          writer.writeInt($responseFields[2], maxProfiles);
          writer.writeInt($responseFields[3], nbProfiles);
        }
      };
    }

    @Override public String toString() {
      if ($toString == null) {
        $toString = "UserProfiles{"
          + "__typename=" + __typename + ", "
          + "profiles=" + profiles + ", "
          + "maxProfiles=" + maxProfiles + ", "
          + "nbProfiles=" + nbProfiles
          + "}";
      }
      return $toString;
    }

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserProfiles) {
        UserProfiles that = (UserProfiles) o;
        // __typename is compared without a null check because the constructor guarantees it is
        // non-null.
        return this.__typename.equals(that.__typename)
         && ((this.profiles == null) ? (that.profiles == null) : this.profiles.equals(that.profiles))
         && ((this.maxProfiles == null) ? (that.maxProfiles == null) : this.maxProfiles.equals(that.maxProfiles))
         && ((this.nbProfiles == null) ? (that.nbProfiles == null) : this.nbProfiles.equals(that.nbProfiles));
      }
      return false;
    }

    @Override public int hashCode() {
      if (!$hashCodeMemoized) {
        // Multiplies by 1000003 and XORs in each field in declaration order, with 32-bit overflow
        // wrapping. With typename hash t and all other fields null, the result is (1000003 ^ t) *
        // 1000003^3, wrapped to an int.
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

    public static final class Mapper implements ResponseFieldMapper<UserProfiles> {
      /**
       * One instance serves every list item and every read made by this mapper.
       */
      final Profile.Mapper profileFieldMapper = new Profile.Mapper();

      @Override public UserProfiles map(ResponseReader reader) {
        // Reads in $responseFields order. A null __typename passes through here and is then
        // rejected by the constructor.
        final String __typename = reader.readString($responseFields[0]);
        // Each list item is read as an object and mapped by profileFieldMapper; a null list in the
        // reply leaves profiles null.
        final List<Profile> profiles = reader.readList($responseFields[1], new ResponseReader.ListReader<Profile>() {
          @Override public Profile read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Profile>() {
              @Override public Profile read(ResponseReader reader) {
                return profileFieldMapper.map(reader);
              }
            });
          }
        });
        final Integer maxProfiles = reader.readInt($responseFields[2]);
        final Integer nbProfiles = reader.readInt($responseFields[3]);
        return new UserProfiles(__typename, profiles, maxProfiles, nbProfiles);
      }
    }
  }

  /**
   * One profile entry. profileId and visitorId are primitive ints, so every Profile holds a value
   * for both.
   */
  public static class Profile {
    /**
     * Positions 0, 1 and 5 (__typename, profileId, visitorId) are the non-optional fields; Mapper
     * and the marshaller use the same indices.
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
     * Primitive int, so it can never be null, unlike the boxed optional fields.
     */
    final int profileId;

    final String name;

    final String type;

    final String avatar;

    final int visitorId;

    /**
     * The boxed types mark optional fields; null means the reply had no value for them.
     */
    final Integer sectionId;

    final Boolean deletable;

    final Boolean editable;

    final Integer createdAt;

    final Integer updatedAt;

    final String url;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Profile(String __typename, int profileId, String name, String type, String avatar, int visitorId, Integer sectionId, Boolean deletable, Boolean editable, Integer createdAt, Integer updatedAt, String url) {
      // Same non-null check as in UserProfiles; the other fields are stored without checks.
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
        @Override public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The primitive ints are autoboxed to Integer for writeInt.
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

    @Override public String toString() {
      if ($toString == null) {
        // Computed once; fields are listed in declaration order.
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

    @Override public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Profile) {
        Profile that = (Profile) o;
        // The primitive ids are compared with ==; the String and boxed fields go through null-safe
        // equals.
        return this.__typename.equals(that.__typename)
         && this.profileId == that.profileId
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.type == null) ? (that.type == null) : this.type.equals(that.type))
         && ((this.avatar == null) ? (that.avatar == null) : this.avatar.equals(that.avatar))
         && this.visitorId == that.visitorId
         && ((this.sectionId == null) ? (that.sectionId == null) : this.sectionId.equals(that.sectionId))
         && ((this.deletable == null) ? (that.deletable == null) : this.deletable.equals(that.deletable))
         && ((this.editable == null) ? (that.editable == null) : this.editable.equals(that.editable))
         && ((this.createdAt == null) ? (that.createdAt == null) : this.createdAt.equals(that.createdAt))
         && ((this.updatedAt == null) ? (that.updatedAt == null) : this.updatedAt.equals(that.updatedAt))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url));
      }
      return false;
    }

    @Override public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same mixing scheme as UserProfiles. The primitive ids are XORed in directly, because an
        // int's own value is its hash; with profileId 7 the second step is h ^ 7.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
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
      @Override public Profile map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt returns an Integer, so unboxing into int throws NullPointerException if the
        // reply has null for profileId.
        final int profileId = reader.readInt($responseFields[1]);
        final String name = reader.readString($responseFields[2]);
        final String type = reader.readString($responseFields[3]);
        final String avatar = reader.readString($responseFields[4]);
        // Unboxed the same way as profileId, so a null visitorId throws here.
        final int visitorId = reader.readInt($responseFields[5]);
        final Integer sectionId = reader.readInt($responseFields[6]);
        final Boolean deletable = reader.readBoolean($responseFields[7]);
        final Boolean editable = reader.readBoolean($responseFields[8]);
        final Integer createdAt = reader.readInt($responseFields[9]);
        final Integer updatedAt = reader.readInt($responseFields[10]);
        final String url = reader.readString($responseFields[11]);
        // The arguments must follow the constructor's parameter order. Neighbouring parameters
        // share types (String, Integer, Boolean), so a swapped pair would still compile but store
        // values in the wrong fields.
        return new Profile(__typename, profileId, name, type, avatar, visitorId, sectionId, deletable, editable, createdAt, updatedAt, url);
      }
    }
  }
}
