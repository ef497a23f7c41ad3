/*
 * Sends a GraphQL mutation that takes one required string variable and reads back an optional
 * object holding a type name and an optional message. A caller builds the operation from a code,
 * either directly or through the builder. The client library then asks it for the minified
 * document, its variables and a request body. On reply, every parse overload funnels into one
 * response parser that drives Data.Mapper, which hands the nested object to Tv.Mapper. Data and Tv
 * are immutable values that compute their string form and hash once and then cache them.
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

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

@SuppressWarnings("ALL")
public final class TvMutation implements Mutation<TvMutation.Data, TvMutation.Data, TvMutation.Variables> {
  /**
   * Fixed identifier handed out by operationId(); nothing here derives it at runtime.
   */
  public static final String OPERATION_ID = "b4ce2a55762e0464f93fec2362459546f6432f4dbc1dc8db2e0669a7e08fd2b8";

  /**
   * Minified once at class load; $code is declared String!, a non-null variable, and the
   * constructor enforces the same rule on the client side.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation Tv($code: String!) {\n"
        + "  tv(code: $code) {\n"
        + "    __typename\n"
        + "    message\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "Tv";
    }
  };

  private final TvMutation.Variables variables;

  /**
   * Rejecting null here, in line with the String! declaration, means Variables never holds a null
   * code.
   */
  public TvMutation(String code) {
    Utils.checkNotNull(code, "code == null");
    variables = new TvMutation.Variables(code);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public TvMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<TvMutation.Data> responseFieldMapper() {
    return new TvMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Mutable accumulator: code stays null until it is set, and build() then fails rather than
   * produce an operation without it.
   */
  public static final class Builder {
    private String code;

    Builder() {
    }

    public TvMutation.Builder code(String code) {
      this.code = code;
      return this;
    }

    public TvMutation build() {
      Utils.checkNotNull(code, "code == null");
      return new TvMutation(code);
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

  /**
   * Wraps the bytes in an okio Buffer so that both input forms share the BufferedSource path.
   */
  @Override
  public Response<Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT; the document uses no
   * custom scalars, only String.
   */
  @Override
  public Response<Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * With false and true, automatic persisted-query mode is off and the full query document goes
   * into the body; the three-argument overload lets callers choose both flags.
   */
  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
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

  /**
   * Data is already the type handed to callers, so it is returned unchanged.
   */
  @Override
  public TvMutation.Data wrapData(TvMutation.Data data) {
    return data;
  }

  @SuppressWarnings("ALL")
  public static class Data implements Operation.Data {
    /**
     * Describes the one response field, tv. Its argument code is bound to the operation variable
     * named code rather than to a literal. The true flag marks the object as nullable, so a
     * response without tv maps to a null field.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forObject("tv", "tv", new UnmodifiableMapBuilder<String, Object>(1)
        .put("code", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "code")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final TvMutation.Tv tv;

    /**
     * Caches for toString and hashCode: transient keeps them out of serialized form, and volatile
     * publishes them across threads. Concurrent first calls may each compute the value, but they
     * compute the same result because the fields it reads are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(TvMutation.Tv tv) {
      this.tv = tv;
    }

    public TvMutation.Tv tv() {
      return tv;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When tv is null, a null marshaller is passed for the nullable field.
          writer.writeObject($responseFields[0], tv != null ? tv.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "tv=" + tv
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TvMutation.Data) {
        TvMutation.Data that = (TvMutation.Data) o;
        // Two Data values are equal when both tv fields are null or the two tv objects are equal.
        return (this.tv == null) ? (that.tv == null) : this.tv.equals(that.tv);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: with tv null, h = 1 * 1000003 ^ 0 = 1000003. The flag is set only after the
        // hash is stored, so a thread that sees the flag as true also sees the stored hash.
        int h = 1;
        h *= 1000003;
        h ^= (tv == null) ? 0 : tv.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TvMutation.Data> {
      /**
       * One Tv.Mapper is reused for every map call on this Data.Mapper.
       */
      final TvMutation.Tv.Mapper tvFieldMapper = new TvMutation.Tv.Mapper();

      @Override
      public TvMutation.Data map(ResponseReader reader) {
        // The nested object is read by Tv.Mapper, and its result becomes the tv of the new Data.
        final TvMutation.Tv tv = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<TvMutation.Tv>() {
          @Override
          public TvMutation.Tv read(ResponseReader reader) {
            return tvFieldMapper.map(reader);
          }
        });
        return new TvMutation.Data(tv);
      }
    }
  }

  @SuppressWarnings("ALL")
  public static class Tv {
    /**
     * Index 0 is the required __typename (false means not nullable) and index 1 is the nullable
     * message. The marshaller and the mapper address them by position, so the order must stay in
     * step with both.
     */
    final static ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Tv(String __typename, String message) {
      // Only __typename is checked; message may be null, as its response field allows.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.message = message;
    }

    public String __typename() {
      return this.__typename;
    }

    public String message() {
      return this.message;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], message);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Tv{"
          + "__typename=" + __typename + ", "
          + "message=" + message
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TvMutation.Tv) {
        TvMutation.Tv that = (TvMutation.Tv) o;
        // __typename needs no null guard here because the constructor rejects null.
        return this.__typename.equals(that.__typename)
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Both fields fold in order: h = ((1000003 ^ hash(__typename)) * 1000003) ^ hash(message
        // or 0), with int overflow wrapping silently.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<TvMutation.Tv> {
      @Override
      public TvMutation.Tv map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String message = reader.readString($responseFields[1]);
        return new TvMutation.Tv(__typename, message);
      }
    }
  }

  @SuppressWarnings("ALL")
  public static final class Variables extends Operation.Variables {
    /**
     * Insertion-ordered map that mirrors the constructor argument; valueMap() exposes it
     * read-only, so callers cannot change the variables sent.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final String code;

    Variables(String code) {
      this.code = code;
      this.valueMap.put("code", code);
    }

    public String code() {
      return code;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes the single variable under the same name the document declares as $code.
          writer.writeString("code", code);
        }
      };
    }
  }
}
