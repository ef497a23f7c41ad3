/*
 * Describes one GraphQL query that fetches the login details tied to a token and an optional site
 * id, and turns the JSON reply into typed Java objects. A caller builds it with the Builder or the
 * constructor, which pack the arguments into Variables. Apollo then calls composeRequestBody to
 * write the request, and calls parse on the reply, which runs Data.Mapper. Data.Mapper reads the
 * one loginInfo object through LoginInfo.Mapper. The marshaller methods write the same fields back
 * out, and both directions index the static $responseFields arrays by position.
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

public final class LoginInfoQuery implements Query<LoginInfoQuery.Data, LoginInfoQuery.Data, LoginInfoQuery.Variables> {
  /**
   * Returned by operationId() and handed to OperationRequestBodyComposer through this query, which
   * can send it when autoPersistQueries is true.
   */
  public static final String OPERATION_ID = "9bdf073ff7f1c5c9f4b8acbbdf41c55a6b2777f5313bad1a8867f33676b99683";

  /**
   * Minified once, at class load. The reply is not read against this text but against
   * LoginInfo.$responseFields, so any field added here needs a matching entry, mapper read and
   * marshaller write there.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query LoginInfo($tkn: String!, $siteId: Int) {\n"
        + "  loginInfo(token: $tkn, siteId: $siteId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    token\n"
        + "    email\n"
        + "    isSubscribed\n"
        + "    subscriptionUntil\n"
        + "  }\n"
        + "}"
  );

  /**
   * The name must stay equal to the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "LoginInfo";
    }
  };

  private final LoginInfoQuery.Variables variables;

  /**
   * Null for either argument fails at once. An unused siteId must be passed as Input.absent(), not
   * null, and Variables then leaves it out of the request.
   */
  public LoginInfoQuery(@NotNull String tkn, @NotNull Input<Integer> siteId) {
    Utils.checkNotNull(tkn, "tkn == null");
    Utils.checkNotNull(siteId, "siteId == null");
    variables = new LoginInfoQuery.Variables(tkn, siteId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public LoginInfoQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<LoginInfoQuery.Data> responseFieldMapper() {
    return new LoginInfoQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<LoginInfoQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<LoginInfoQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wrapping the bytes in an okio Buffer sends ByteString input through the same stream parser
    // as BufferedSource input.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<LoginInfoQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<LoginInfoQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // The defaults here are no automatic persisted query and the full document included in the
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
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public LoginInfoQuery.Data wrapData(LoginInfoQuery.Data data) {
    // Data is both the raw and the wrapped result type, so no conversion is needed.
    return data;
  }

  /**
   * Keeps each argument twice: as fields for the marshaller and as entries in an insertion-ordered
   * map for valueMap. Both views skip siteId when it is absent, so Input.absent() sends no key,
   * while Input.fromNullable(null) sends an explicit null.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Transient, so Java serialization skips it. It is rebuilt only by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final @NotNull String tkn;

    private final @NotNull Input<Integer> siteId;

    Variables(@NotNull String tkn, @NotNull Input<Integer> siteId) {
      this.tkn = tkn;
      this.siteId = siteId;
      this.valueMap.put("tkn", tkn);
      if (siteId.defined) {
        this.valueMap.put("siteId", siteId.value);
      }
   }

    public @NotNull String tkn() {
      return tkn;
    }

    public @NotNull Input<Integer> siteId() {
      return siteId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view of the map filled in the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("tkn", tkn);
          if (siteId.defined) {
            // Follows the same rule as valueMap: written only when defined, even if the value is
            // null.
            writer.writeInt("siteId", siteId.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Holds a single entry, the loginInfo object field. Its token and siteId arguments are bound
     * to the variables named tkn and siteId, so renaming a variable means changing its
     * variableName here too. The true flag marks the field as optional, so a null reply is
     * accepted.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("loginInfo", "loginInfo", new UnmodifiableMapBuilder<String, Object>(2)
        .put("token", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "tkn")
        .build())
        .put("siteId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "siteId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable LoginInfoQuery.LoginInfo loginInfo;

    /**
     * The toString and hashCode results are cached lazily. Every data field is final, so a cached
     * value never goes stale. volatile makes a stored value visible to other threads, and two
     * threads racing just compute the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is used because 0 is a valid hash and cannot mean "not computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable LoginInfoQuery.LoginInfo loginInfo) {
      this.loginInfo = loginInfo;
    }

    public @Nullable LoginInfoQuery.LoginInfo loginInfo() {
      return loginInfo;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null loginInfo passes null in place of a marshaller for the field.
          writer.writeObject($responseFields[0], loginInfo != null ? loginInfo.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "loginInfo=" + loginInfo
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LoginInfoQuery.Data) {
        LoginInfoQuery.Data that = (LoginInfoQuery.Data) o;
        return ((this.loginInfo == null) ? (that.loginInfo == null) : this.loginInfo.equals(that.loginInfo));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With loginInfo null, h becomes 1 * 1000003 and is then XORed with 0, which gives
        // 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (loginInfo == null) ? 0 : loginInfo.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LoginInfoQuery.Data> {
      /**
       * Created once per Data.Mapper and reused for every map call, since LoginInfo.Mapper keeps
       * no state.
       */
      final LoginInfoQuery.LoginInfo.Mapper loginInfoFieldMapper = new LoginInfoQuery.LoginInfo.Mapper();

      @Override
      public LoginInfoQuery.Data map(ResponseReader reader) {
        // The nested reader given to read() is scoped to the loginInfo object, so LoginInfo.Mapper
        // reads its fields relative to that object.
        final LoginInfoQuery.LoginInfo loginInfo = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<LoginInfoQuery.LoginInfo>() {
          @Override
          public LoginInfoQuery.LoginInfo read(ResponseReader reader) {
            return loginInfoFieldMapper.map(reader);
          }
        });
        return new LoginInfoQuery.Data(loginInfo);
      }
    }
  }

  public static class LoginInfo {
    /**
     * Both Mapper.map and marshaller use these entries by index 0 to 5, so adding or reordering an
     * entry means editing all three places. Only __typename is marked non-optional (false).
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("token", "token", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("email", "email", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("isSubscribed", "isSubscribed", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("subscriptionUntil", "subscriptionUntil", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer id;

    final @Nullable String token;

    final @Nullable String email;

    final @Nullable Boolean isSubscribed;

    final @Nullable Integer subscriptionUntil;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public LoginInfo(@NotNull String __typename, @Nullable Integer id, @Nullable String token,
        @Nullable String email, @Nullable Boolean isSubscribed, @Nullable Integer subscriptionUntil) {
      // __typename is the only required value. A reply without it makes checkNotNull throw a
      // NullPointerException while mapping.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.token = token;
      this.email = email;
      this.isSubscribed = isSubscribed;
      this.subscriptionUntil = subscriptionUntil;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer id() {
      return this.id;
    }

    public @Nullable String token() {
      return this.token;
    }

    public @Nullable String email() {
      return this.email;
    }

    public @Nullable Boolean isSubscribed() {
      return this.isSubscribed;
    }

    public @Nullable Integer subscriptionUntil() {
      return this.subscriptionUntil;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], token);
          writer.writeString($responseFields[3], email);
          writer.writeBoolean($responseFields[4], isSubscribed);
          writer.writeInt($responseFields[5], subscriptionUntil);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "LoginInfo{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "token=" + token + ", "
          + "email=" + email + ", "
          + "isSubscribed=" + isSubscribed + ", "
          + "subscriptionUntil=" + subscriptionUntil
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof LoginInfoQuery.LoginInfo) {
        LoginInfoQuery.LoginInfo that = (LoginInfoQuery.LoginInfo) o;
        // __typename can be compared directly because the constructor rules out null. Every other
        // field treats two nulls as equal.
        return ((this.__typename.equals(that.__typename)))
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.token == null) ? (that.token == null) : this.token.equals(that.token))
         && ((this.email == null) ? (that.email == null) : this.email.equals(that.email))
         && ((this.isSubscribed == null) ? (that.isSubscribed == null) : this.isSubscribed.equals(that.isSubscribed))
         && ((this.subscriptionUntil == null) ? (that.subscriptionUntil == null) : this.subscriptionUntil.equals(that.subscriptionUntil));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        // Each field is folded in by multiplying by 1000003 and then XORing its hash, so field
        // order matters. Swapping the token and email values usually gives a different hash.
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (token == null) ? 0 : token.hashCode();
        h *= 1000003;
        h ^= (email == null) ? 0 : email.hashCode();
        h *= 1000003;
        h ^= (isSubscribed == null) ? 0 : isSubscribed.hashCode();
        h *= 1000003;
        h ^= (subscriptionUntil == null) ? 0 : subscriptionUntil.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<LoginInfoQuery.LoginInfo> {
      @Override
      public LoginInfoQuery.LoginInfo map(ResponseReader reader) {
        // Reads in the order of $responseFields. A null __typename from the reader is caught by
        // the constructor, not here.
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        final String token = reader.readString($responseFields[2]);
        final String email = reader.readString($responseFields[3]);
        final Boolean isSubscribed = reader.readBoolean($responseFields[4]);
        final Integer subscriptionUntil = reader.readInt($responseFields[5]);
        return new LoginInfoQuery.LoginInfo(__typename, id, token, email, isSubscribed, subscriptionUntil);
      }
    }
  }

  public static final class Builder {
    /**
     * Has no default. build() rejects a Builder whose tkn was never set.
     */
    private @NotNull String tkn;

    /**
     * Starts as absent, so if no siteId setter is called the request carries no siteId key.
     */
    private @NotNull Input<Integer> siteId = Input.absent();

    Builder() {
    }

    public Builder tkn(@NotNull String tkn) {
      this.tkn = tkn;
      return this;
    }

    /**
     * Passing null gives a defined Input holding null, so the variable is sent as an explicit
     * null, unlike never calling this method.
     */
    public Builder siteId(@Nullable Integer siteId) {
      this.siteId = Input.fromNullable(siteId);
      return this;
    }

    public Builder siteIdInput(@NotNull Input<Integer> siteId) {
      // Accepts any Input, including Input.absent(), to reset siteId to being left out. Only a
      // null Input itself is rejected.
      this.siteId = Utils.checkNotNull(siteId, "siteId == null");
      return this;
    }

    public LoginInfoQuery build() {
      Utils.checkNotNull(tkn, "tkn == null");
      return new LoginInfoQuery(tkn, siteId);
    }
  }
}
