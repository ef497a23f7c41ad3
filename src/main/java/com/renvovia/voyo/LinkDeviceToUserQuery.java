/*
 * Describes one GraphQL query that links a device to a user and returns a token, packaged for the
 * Apollo client. The outer object holds the operation id, minified document, name and the
 * Variables built by the constructor or Builder. Apollo calls composeRequestBody to serialize
 * these and parse to turn the response into Data. Parsing runs Data.Mapper, which reads the
 * linkDeviceToUser object and hands its fields to LinkDeviceToUser.Mapper, while the marshallers
 * write the same fields back out in the same order. The model classes are immutable and cache
 * their toString and hashCode after first use.
 */
package com.renvovia.voyo;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LinkDeviceToUserQuery implements Query<LinkDeviceToUserQuery.Data, LinkDeviceToUserQuery.Data, LinkDeviceToUserQuery.Variables> {
  /**
   * Sent in place of the document text when the body is composed with auto-persisted queries on,
   * so it has to stay in step with QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "e98863117f578626a2de77234f5dd30ef1fa92001f995a26e1567fb9b8b0d92c";

  /**
   * Minifying collapses the whitespace in the text sent to the server; deviceName and deviceFamily
   * are required (String!), while deviceModel may be omitted.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query LinkDeviceToUser($deviceName: String!, $deviceFamily: String!, $deviceModel: String) {\n"
        + "  linkDeviceToUser(deviceName: $deviceName, deviceFamily: $deviceFamily, deviceModel: $deviceModel) {\n"
        + "    __typename\n"
        + "    token\n"
        + "  }\n"
        + "}");

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "LinkDeviceToUser";
    }
  };

  private final LinkDeviceToUserQuery.Variables variables;

  /**
   * Each argument is checked at once, so a missing value fails here rather than at send time; pass
   * Input.absent() rather than null to leave deviceModel out.
   */
  public LinkDeviceToUserQuery(@NotNull String deviceName, @NotNull String deviceFamily, @NotNull Input<String> deviceModel) {
    Utils.checkNotNull(deviceName, "deviceName == null");
    Utils.checkNotNull(deviceFamily, "deviceFamily == null");
    Utils.checkNotNull(deviceModel, "deviceModel == null");
    variables = new LinkDeviceToUserQuery.Variables(deviceName, deviceFamily, deviceModel);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public LinkDeviceToUserQuery.Data wrapData(LinkDeviceToUserQuery.Data data) {
    // Query data and wrapped data are the same type, so parsed data is returned unchanged.
    return data;
  }

  @Override
  public LinkDeviceToUserQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<LinkDeviceToUserQuery.Data> responseFieldMapper() {
    // A new mapper on each call; it holds a nested mapper but no per-response state.
    return new LinkDeviceToUserQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public @NotNull Response<LinkDeviceToUserQuery.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The other three parse overloads all funnel into this one, which reads the JSON response into
    // a Response carrying Data and any errors.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<LinkDeviceToUserQuery.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wrapping the bytes in an okio Buffer lets the byte path reuse the stream parser.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public @NotNull Response<LinkDeviceToUserQuery.Data> parse(@NotNull final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull Response<LinkDeviceToUserQuery.Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // false and true mean persisted-query mode is off and the full document text is included.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public @NotNull ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public @NotNull ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  public static final class Variables extends Operation.Variables {
    private final String deviceName;

    private final String deviceFamily;

    private final Input<String> deviceModel;

    /**
     * Insertion order keeps the variables in declaration order; transient keeps the map out of
     * Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String deviceName, @NotNull String deviceFamily, @NotNull Input<String> deviceModel) {
      this.deviceName = deviceName;
      this.deviceFamily = deviceFamily;
      this.deviceModel = deviceModel;
      this.valueMap.put("deviceName", deviceName);
      this.valueMap.put("deviceFamily", deviceFamily);
      // An absent deviceModel leaves the key out entirely, while a defined one puts its value even
      // if null, so the server can tell "not given" from an explicit null.
      if (deviceModel.defined) {
        this.valueMap.put("deviceModel", deviceModel.value);
      }
    }

    public @NotNull String deviceName() {
      return deviceName;
    }

    public @NotNull String deviceFamily() {
      return deviceFamily;
    }

    public @NotNull Input<String> deviceModel() {
      return deviceModel;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view and cannot alter the variables.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("deviceName", deviceName);
          writer.writeString("deviceFamily", deviceFamily);
          // Same rule as the value map: an undefined deviceModel is not written at all.
          if (LinkDeviceToUserQuery.Variables.this.deviceModel.defined) {
            writer.writeString("deviceModel", LinkDeviceToUserQuery.Variables.this.deviceModel.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the single top-level field: its response and schema name, arguments that each
     * point at one of the three query variables, and true marking the field as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("linkDeviceToUser", "linkDeviceToUser", new UnmodifiableMapBuilder<String, Object>(3)
        .put("deviceName", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "deviceName")
        .build())
        .put("deviceFamily", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "deviceFamily")
        .build())
        .put("deviceModel", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "deviceModel")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final LinkDeviceToUser linkDeviceToUser;

    /**
     * Volatile memo fields: a race at worst computes the same value twice, since the object never
     * changes.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(LinkDeviceToUser linkDeviceToUser) {
      this.linkDeviceToUser = linkDeviceToUser;
    }

    public LinkDeviceToUser linkDeviceToUser() {
      return this.linkDeviceToUser;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null linkDeviceToUser is written as a null object rather than skipped.
          writer.writeObject($responseFields[0], linkDeviceToUser != null ? linkDeviceToUser.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "linkDeviceToUser=" + linkDeviceToUser
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // Null-safe comparison because the field is nullable in the schema.
        return ((this.linkDeviceToUser == null) ? (that.linkDeviceToUser == null) : this.linkDeviceToUser.equals(that.linkDeviceToUser));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a null child, h = 1 * 1000003 ^ 0 = 1000003; a separate flag marks memoization
      // because a computed hash of 0 is valid and cannot serve as "not yet computed".
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (linkDeviceToUser == null) ? 0 : linkDeviceToUser.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LinkDeviceToUserQuery.Data> {
      final LinkDeviceToUser.Mapper linkDeviceToUserFieldMapper = new LinkDeviceToUser.Mapper();

      @Override
      public LinkDeviceToUserQuery.Data map(ResponseReader reader) {
        // When the response holds null for this field, readObject returns null without calling the
        // inner reader, and Data is built with null.
        final LinkDeviceToUser linkDeviceToUser = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<LinkDeviceToUser>() {
          @Override
          public LinkDeviceToUser read(ResponseReader reader) {
            return linkDeviceToUserFieldMapper.map(reader);
          }
        });
        return new LinkDeviceToUserQuery.Data(linkDeviceToUser);
      }
    }
  }

  public static class LinkDeviceToUser {
    /**
     * __typename is marked required (false = not optional) and token nullable, matching the
     * constructor checks.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("token", "token", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String token;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LinkDeviceToUser(@NotNull String __typename, @Nullable String token) {
      // A response lacking __typename fails here with a NullPointerException instead of producing
      // a partial object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.token = token;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String token() {
      return this.token;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], token);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LinkDeviceToUser{"
          + "__typename=" + __typename + ", "
          + "token=" + token
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LinkDeviceToUser) {
        LinkDeviceToUser that = (LinkDeviceToUser) o;
        return this.__typename.equals(that.__typename)
         && ((this.token == null) ? (that.token == null) : this.token.equals(that.token));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each field is folded in by multiplying then XOR-ing, so field order affects the result.
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (token == null) ? 0 : token.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LinkDeviceToUser> {
      @Override
      public LinkDeviceToUser map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Fields are read in the order of $responseFields.
        final String token = reader.readString($responseFields[1]);
        return new LinkDeviceToUser(__typename, token);
      }
    }
  }

  public static final class Builder {
    private String deviceName;

    private String deviceFamily;

    /**
     * Starts absent, so deviceModel is left out of the request unless a setter is called.
     */
    private Input<String> deviceModel = Input.absent();

    Builder() {
    }

    public Builder deviceName(@NotNull String deviceName) {
      this.deviceName = deviceName;
      return this;
    }

    public Builder deviceFamily(@NotNull String deviceFamily) {
      this.deviceFamily = deviceFamily;
      return this;
    }

    public Builder deviceModel(@Nullable String deviceModel) {
      // fromNullable marks the input defined even for null, so passing null sends an explicit null
      // instead of omitting the field.
      this.deviceModel = Input.fromNullable(deviceModel);
      return this;
    }

    public Builder deviceModelInput(@NotNull Input<String> deviceModel) {
      // The Input wrapper itself must not be null; use Input.absent() to omit the field.
      this.deviceModel = Utils.checkNotNull(deviceModel, "deviceModel == null");
      return this;
    }

    public LinkDeviceToUserQuery build() {
      // The required fields are checked here, so skipping their setters fails at build time.
      Utils.checkNotNull(deviceName, "deviceName == null");
      Utils.checkNotNull(deviceFamily, "deviceFamily == null");
      return new LinkDeviceToUserQuery(deviceName, deviceFamily, deviceModel);
    }
  }
}
