/*
 * Sends a GraphQL mutation that takes an integer profile id, a name and an avatar, and reads back
 * a profile list through the profilesFragment spread. Construction, directly or through the
 * builder, checks the two string arguments and stores all three values in Variables. The client
 * then pulls the document, variables and request body from this object. On reply, the parse
 * overloads reach one response parser that drives Data.Mapper. Data.Mapper reads the nested object
 * through UserProfileUpdate.Mapper, which reads __typename and then hands the same reader to
 * Fragments.Mapper and ProfilesFragment.Mapper. Data, UserProfileUpdate and Fragments are
 * immutable and cache their string form and hash.
 */
package com.renvovia.voyo;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.renvovia.voyo.fragment.ProfilesFragment;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

@SuppressWarnings("ALL")
public final class UpdateProfileUserMutation implements Mutation<UpdateProfileUserMutation.Data, UpdateProfileUserMutation.Data, UpdateProfileUserMutation.Variables> {
  /**
   * Fixed identifier returned by operationId().
   */
  public static final String OPERATION_ID = "060d5fc86ddf0fa9857068b0ec88e02d2e51b2b2e68196461a7ca81c7dc2dd2e";

  /**
   * The fragment definition travels in the same document as the mutation because the selection
   * spreads ...profilesFragment; all three variables are declared non-null (Int!, String!,
   * String!).
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation UpdateProfileUser($profileId: Int!, $name: String!, $avatar: String!) {\n"
        + "  userProfileUpdate(profileId: $profileId, name: $name, avatar: $avatar) {\n"
        + "    __typename\n"
        + "    ...profilesFragment\n"
        + "  }\n"
        + "}\n"
        + "fragment profilesFragment on UserProfilesType {\n"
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
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "UpdateProfileUser";
    }
  };

  private final UpdateProfileUserMutation.Variables variables;

  /**
   * profileId is a primitive int and cannot be null, so only name and avatar are checked.
   */
  public UpdateProfileUserMutation(int profileId, String name, String avatar) {
    Utils.checkNotNull(name, "name == null");
    Utils.checkNotNull(avatar, "avatar == null");
    variables = new UpdateProfileUserMutation.Variables(profileId, name, avatar);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateProfileUserMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateProfileUserMutation.Data> responseFieldMapper() {
    return new UpdateProfileUserMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * If profileId is never set it stays 0, and build() still succeeds; only name and avatar are
     * required.
     */
    private int profileId;

    private String name;

    private String avatar;

    Builder() {
    }

    public Builder profileId(int profileId) {
      this.profileId = profileId;
      return this;
    }

    public Builder name(String name) {
      this.name = name;
      return this;
    }

    public Builder avatar(String avatar) {
      this.avatar = avatar;
      return this;
    }

    /**
     * If name or avatar was never set, this fails with the same messages the constructor uses.
     */
    public UpdateProfileUserMutation build() {
      Utils.checkNotNull(name, "name == null");
      Utils.checkNotNull(avatar, "avatar == null");
      return new UpdateProfileUserMutation(profileId, name, avatar);
    }
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in a Buffer so that both input forms share the BufferedSource path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<Data> parse(final BufferedSource source) throws IOException {
    // The overloads without adapters use ScalarTypeAdapters.DEFAULT.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // false and true mean no automatic persisted-query mode and the full document included in the
    // body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public UpdateProfileUserMutation.Data wrapData(UpdateProfileUserMutation.Data data) {
    return data;
  }

  @SuppressWarnings("ALL")
  public static class Data implements Operation.Data {
    /**
     * One nullable response field whose three arguments are each bound to the operation variable
     * of the same name, so the values held in Variables reach that field.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forObject("userProfileUpdate", "userProfileUpdate", new UnmodifiableMapBuilder<String, Object>(3)
        .put("profileId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "profileId")
          .build())
        .put("name", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "name")
          .build())
        .put("avatar", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "avatar")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final UpdateProfileUserMutation.UserProfileUpdate userProfileUpdate;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(UpdateProfileUserMutation.UserProfileUpdate userProfileUpdate) {
      this.userProfileUpdate = userProfileUpdate;
    }

    public UpdateProfileUserMutation.UserProfileUpdate userProfileUpdate() {
      return userProfileUpdate;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the nullable field is absent, a null marshaller is passed.
          writer.writeObject($responseFields[0], userProfileUpdate != null ? userProfileUpdate.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "userProfileUpdate=" + userProfileUpdate
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateProfileUserMutation.Data) {
        UpdateProfileUserMutation.Data that = (UpdateProfileUserMutation.Data) o;
        return (this.userProfileUpdate == null) ? (that.userProfileUpdate == null) : this.userProfileUpdate.equals(that.userProfileUpdate);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Example: with userProfileUpdate null, h = 1 * 1000003 ^ 0 = 1000003; the flag is written
        // after the hash, so a thread that reads it as true also sees the hash.
        h *= 1000003;
        h ^= (userProfileUpdate == null) ? 0 : userProfileUpdate.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateProfileUserMutation.Data> {
      /**
       * One nested mapper is reused for every map call on this Data.Mapper.
       */
      final UpdateProfileUserMutation.UserProfileUpdate.Mapper userProfileUpdateFieldMapper = new UpdateProfileUserMutation.UserProfileUpdate.Mapper();

      @Override
      public UpdateProfileUserMutation.Data map(ResponseReader reader) {
        final UpdateProfileUserMutation.UserProfileUpdate userProfileUpdate = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UpdateProfileUserMutation.UserProfileUpdate>() {
          @Override
          public UpdateProfileUserMutation.UserProfileUpdate read(ResponseReader reader) {
            return userProfileUpdateFieldMapper.map(reader);
          }
        });
        return new UpdateProfileUserMutation.Data(userProfileUpdate);
      }
    }
  }

  @SuppressWarnings("ALL")
  public static final class Variables extends Operation.Variables {
    /**
     * Holds profileId, name and avatar in insertion order; profileId is autoboxed to Integer here,
     * while the marshaller writes it with writeInt.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final int profileId;

    private final String name;

    private final String avatar;

    Variables(int profileId, String name, String avatar) {
      this.profileId = profileId;
      this.name = name;
      this.avatar = avatar;
      this.valueMap.put("profileId", profileId);
      this.valueMap.put("name", name);
      this.valueMap.put("avatar", avatar);
    }

    public int profileId() {
      return profileId;
    }

    public String name() {
      return name;
    }

    public String avatar() {
      return avatar;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the map, which is not changed after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // These names must match the $profileId, $name and $avatar declarations in the document.
          writer.writeInt("profileId", profileId);
          writer.writeString("name", name);
          writer.writeString("avatar", avatar);
        }
      };
    }
  }

  @SuppressWarnings("ALL")
  public static class UserProfileUpdate {
    /**
     * Both entries describe __typename; the marshaller and the mapper use only index 0.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Holds the fields delivered by the fragment spread. They sit in the same response object as
     * __typename rather than under a field of their own.
     */
    private final UpdateProfileUserMutation.UserProfileUpdate.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UserProfileUpdate(String __typename, UpdateProfileUserMutation.UserProfileUpdate.Fragments fragments) {
      // Both parts are required, so a response whose fragment could not be read fails here instead
      // of yielding a partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public UpdateProfileUserMutation.UserProfileUpdate.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // After __typename, the fragment's marshaller writes into the same writer, so its fields
          // land in this object instead of being nested under a field.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UserProfileUpdate{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    @SuppressWarnings("ALL")
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateProfileUserMutation.UserProfileUpdate) {
        UpdateProfileUserMutation.UserProfileUpdate that = (UpdateProfileUserMutation.UserProfileUpdate) o;
        // No null guards are needed, because the constructor guarantees both fields are non-null.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    @SuppressWarnings("ALL")
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // h = ((1000003 ^ hash(__typename)) * 1000003) ^ hash(fragments), with int overflow
        // wrapping silently.
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    @SuppressWarnings("ALL")
    public static final class Mapper implements ResponseFieldMapper<UpdateProfileUserMutation.UserProfileUpdate> {
      final UpdateProfileUserMutation.UserProfileUpdate.Fragments.Mapper fragmentsFieldMapper = new UpdateProfileUserMutation.UserProfileUpdate.Fragments.Mapper();

      @SuppressWarnings("ALL")
      @Override
      public UpdateProfileUserMutation.UserProfileUpdate map(ResponseReader reader) {
        // The same reader goes to the fragments mapper without descending into a child object,
        // because the fragment's fields sit beside __typename in the response.
        final String __typename = reader.readString($responseFields[0]);
        final UpdateProfileUserMutation.UserProfileUpdate.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new UpdateProfileUserMutation.UserProfileUpdate(__typename, fragments);
      }
    }

    @SuppressWarnings("ALL")
    public static class Fragments {
      final ProfilesFragment profilesFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(ProfilesFragment profilesFragment) {
        // Required, because Fragments carries only this one fragment.
        this.profilesFragment = Utils.checkNotNull(profilesFragment, "profilesFragment == null");
      }

      public ProfilesFragment profilesFragment() {
        return this.profilesFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // writeFragment lets the fragment's own marshaller emit its fields into the enclosing
            // object.
            writer.writeFragment(profilesFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "profilesFragment=" + profilesFragment
            + "}";
        }
        return $toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof UpdateProfileUserMutation.UserProfileUpdate.Fragments) {
          UpdateProfileUserMutation.UserProfileUpdate.Fragments that = (UpdateProfileUserMutation.UserProfileUpdate.Fragments) o;
          return this.profilesFragment.equals(that.profilesFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= profilesFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      @SuppressWarnings("ALL")
      public static final class Mapper implements ResponseFieldMapper<UpdateProfileUserMutation.UserProfileUpdate.Fragments> {
        /**
         * A fragment field keyed on __typename with an empty condition list; map() passes it to
         * readFragment.
         */
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        final ProfilesFragment.Mapper profilesFragmentFieldMapper = new ProfilesFragment.Mapper();

        @Override
        public UpdateProfileUserMutation.UserProfileUpdate.Fragments map(ResponseReader reader) {
          // If readFragment returned null, the Fragments constructor would throw, since
          // profilesFragment is required.
          final ProfilesFragment profilesFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<ProfilesFragment>() {
            @Override
            public ProfilesFragment read(ResponseReader reader) {
              return profilesFragmentFieldMapper.map(reader);
            }
          });
          return new UpdateProfileUserMutation.UserProfileUpdate.Fragments(profilesFragment);
        }
      }
    }
  }
}
