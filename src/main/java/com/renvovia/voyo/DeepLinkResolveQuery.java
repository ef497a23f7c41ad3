/*
 * Builds a GraphQL query that sends a URL and an optional site number and reads back one nullable
 * result object holding two flags, two integer ids, a season string and its type name. A caller
 * fills in Builder, which creates the query, and the query stores both values in a Variables
 * instance. The Apollo runtime composes the request from QUERY_DOCUMENT and that instance's
 * marshaller, then parses the reply through Data.Mapper, which hands the nested object to
 * DeeplinkResolve.Mapper. Data and DeeplinkResolve are immutable values that can be written back
 * out through their marshallers, and each caches its string form and hash on first use.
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

public final class DeepLinkResolveQuery implements Query<DeepLinkResolveQuery.Data, DeepLinkResolveQuery.Data, DeepLinkResolveQuery.Variables> {
  /**
   * Returned unchanged by operationId(); nothing in this class computes or checks it against the
   * document text.
   */
  public static final String OPERATION_ID = "3c2a44f8d6ab654dce69b4a79124b6903ce7a55f84996325ae58e88b0b359b29";

  /**
   * Minified once when the class loads; each field selected here has an entry in
   * DeeplinkResolve.$responseFields, and the $url and $siteId names match the keys written by
   * Variables.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query DeepLinkResolve($url: String!, $siteId: Int) {\n"
        + "  deeplinkResolve(url: $url, siteId: $siteId) {\n"
        + "    __typename\n"
        + "    isVideo\n"
        + "    isCategory\n"
        + "    mediaId\n"
        + "    categoryId\n"
        + "    season\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeepLinkResolve";
    }
  };

  /**
   * Created once in the constructor and returned by variables(), so request composition and
   * valueMap() read the same instance.
   */
  private final DeepLinkResolveQuery.Variables variables;

  /**
   * Both arguments must be non-null, but siteId may be an absent Input, which leaves the argument
   * out of the request instead of sending null.
   */
  public DeepLinkResolveQuery(@NotNull String url, @NotNull Input<Integer> siteId) {
    Utils.checkNotNull(url, "url == null");
    Utils.checkNotNull(siteId, "siteId == null");
    variables = new DeepLinkResolveQuery.Variables(url, siteId);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public DeepLinkResolveQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DeepLinkResolveQuery.Data> responseFieldMapper() {
    // A new mapper is returned on each call, and it holds its own nested DeeplinkResolve mapper.
    return new DeepLinkResolveQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<DeepLinkResolveQuery.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<DeepLinkResolveQuery.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in a fresh okio Buffer so every parse path ends in the BufferedSource
    // overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<DeepLinkResolveQuery.Data> parse(@NotNull final BufferedSource source) throws IOException {
    // Default adapters are enough because every field read here is a built-in String, Boolean or
    // Int.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<DeepLinkResolveQuery.Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // false and true mean no automatic query persisting and the full document text included in the
    // body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public DeepLinkResolveQuery.Data wrapData(final DeepLinkResolveQuery.Data data) {
    // The query's data type and the caller's data type are both Data, so no conversion is needed.
    return data;
  }

  public static  class Data implements Operation.Data {
    /**
     * One nullable object field whose two arguments are variable references, not literal values,
     * so they are resolved against Variables when the request is written.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("deeplinkResolve", "deeplinkResolve", new UnmodifiableMapBuilder<String, Object>(2)
          .put("url", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "url")
          .build())
          .put("siteId", new UnmodifiableMapBuilder<>(2)
          .put("kind", "Variable")
          .put("variableName", "siteId")
          .build())
          .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable DeeplinkResolve deeplinkResolve;

    /**
     * Lazy caches; they are transient so they are not serialized, and volatile so other threads
     * see a filled value.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because 0 can be a real hash result and cannot mark the cache as
     * empty.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable DeeplinkResolve deeplinkResolve) {
      this.deeplinkResolve = deeplinkResolve;
    }

    public @Nullable DeeplinkResolve deeplinkResolve() {
      return this.deeplinkResolve;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null nested object is written as an explicit null, not skipped.
          writer.writeObject($responseFields[0], deeplinkResolve != null ? deeplinkResolve.marshaller() : null);
        }
      };
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Mapper implements ResponseFieldMapper<DeepLinkResolveQuery.Data> {
      @SuppressWarnings("WeakerAccess")
      final DeeplinkResolve.Mapper deeplinkResolveFieldMapper = new DeeplinkResolve.Mapper();

      @Override
      public DeepLinkResolveQuery.Data map(ResponseReader reader) {
        // The callback runs only when the reply holds an object, so a null field gives a null
        // deeplinkResolve.
        final DeeplinkResolve deeplinkResolve = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<DeeplinkResolve>() {
          @Override
          public DeeplinkResolve read(ResponseReader reader) {
            return deeplinkResolveFieldMapper.map(reader);
          }
        });
        return new DeepLinkResolveQuery.Data(deeplinkResolve);
      }
    }

    @Override
    public String toString() {
      // A race can only build the same string twice, because every field it reads is final.
      if ($toString == null) {
        $toString = "Data{"
          + "deeplinkResolve=" + deeplinkResolve
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeepLinkResolveQuery.Data) {
        DeepLinkResolveQuery.Data that = (DeepLinkResolveQuery.Data) o;
        return (this.deeplinkResolve == null) ? (that.deeplinkResolve == null) : this.deeplinkResolve.equals(that.deeplinkResolve);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003 and XORs in the field hash; with a null
        // deeplinkResolve the result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (deeplinkResolve == null) ? 0 : deeplinkResolve.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  public static class DeeplinkResolve {
    /**
     * The mapper and the marshaller use the array positions 0 to 5 as indices; only __typename is
     * marked non-nullable (false), and the rest accept null.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("isVideo", "isVideo", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forBoolean("isCategory", "isCategory", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("mediaId", "mediaId", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forInt("categoryId", "categoryId", null, true, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("season", "season", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Boolean isVideo;

    final @Nullable Boolean isCategory;

    final @Nullable Integer mediaId;

    final @Nullable Integer categoryId;

    final @Nullable String season;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public DeeplinkResolve(@NotNull String __typename, @Nullable Boolean isVideo,
        @Nullable Boolean isCategory, @Nullable Integer mediaId, @Nullable Integer categoryId,
        @Nullable String season) {
      // The mapper passes on whatever the reader returns, so a reply without __typename fails here
      // with a NullPointerException.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.isVideo = isVideo;
      this.isCategory = isCategory;
      this.mediaId = mediaId;
      this.categoryId = categoryId;
      this.season = season;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Boolean isVideo() {
      return this.isVideo;
    }

    public @Nullable Boolean isCategory() {
      return this.isCategory;
    }

    public @Nullable Integer mediaId() {
      return this.mediaId;
    }

    public @Nullable Integer categoryId() {
      return this.categoryId;
    }

    public @Nullable String season() {
      return this.season;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in the same index order the mapper reads, so a round trip gives an equal
          // object.
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], isVideo);
          writer.writeBoolean($responseFields[2], isCategory);
          writer.writeInt($responseFields[3], mediaId);
          writer.writeInt($responseFields[4], categoryId);
          writer.writeString($responseFields[5], season);
        }
      };
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Mapper implements ResponseFieldMapper<DeepLinkResolveQuery.DeeplinkResolve> {
      @Override
      public DeeplinkResolve map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Boolean isVideo = reader.readBoolean($responseFields[1]);
        final Boolean isCategory = reader.readBoolean($responseFields[2]);
        final Integer mediaId = reader.readInt($responseFields[3]);
        final Integer categoryId = reader.readInt($responseFields[4]);
        final String season = reader.readString($responseFields[5]);
        return new DeeplinkResolve(__typename, isVideo, isCategory, mediaId, categoryId, season);
      }
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "DeeplinkResolve{"
          + "__typename=" + __typename + ", "
          + "isVideo=" + isVideo + ", "
          + "isCategory=" + isCategory + ", "
          + "mediaId=" + mediaId + ", "
          + "categoryId=" + categoryId + ", "
          + "season=" + season
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeeplinkResolve) {
        DeeplinkResolve that = (DeeplinkResolve) o;
        // __typename is compared directly because the constructor guarantees it is non-null; every
        // other field uses a null-aware comparison.
        return this.__typename.equals(that.__typename)
         && ((this.isVideo == null) ? (that.isVideo == null) : this.isVideo.equals(that.isVideo))
         && ((this.isCategory == null) ? (that.isCategory == null) : this.isCategory.equals(that.isCategory))
         && ((this.mediaId == null) ? (that.mediaId == null) : this.mediaId.equals(that.mediaId))
         && ((this.categoryId == null) ? (that.categoryId == null) : this.categoryId.equals(that.categoryId))
         && ((this.season == null) ? (that.season == null) : this.season.equals(that.season));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // Each field is folded in by a multiply and then an XOR, so field order changes the result
        // and the order must match equals().
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (isVideo == null) ? 0 : isVideo.hashCode();
        h *= 1000003;
        h ^= (isCategory == null) ? 0 : isCategory.hashCode();
        h *= 1000003;
        h ^= (mediaId == null) ? 0 : mediaId.hashCode();
        h *= 1000003;
        h ^= (categoryId == null) ? 0 : categoryId.hashCode();
        h *= 1000003;
        h ^= (season == null) ? 0 : season.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  public static final class Variables extends Operation.Variables {
    private final @NotNull String url;

    private final @NotNull Input<Integer> siteId;

    /**
     * LinkedHashMap keeps url ahead of siteId; the map is filled only in the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull String url, @NotNull Input<Integer> siteId) {
      this.url = url;
      this.siteId = siteId;
      this.valueMap.put("url", url);
      // Only a defined siteId is stored; an absent one leaves the key out, while a defined null
      // stores the key with a null value.
      if (siteId.defined) {
        this.valueMap.put("siteId", siteId.value);
      }
    }

    public @NotNull String url() {
      return this.url;
    }

    public @NotNull Input<Integer> siteId() {
      return this.siteId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view over the live map, not a copy.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeString("url", url);
          // Follows the same rule as valueMap: an absent siteId writes nothing, a defined one
          // writes its value, which may be null.
          if (siteId.defined) {
            writer.writeInt("siteId", siteId.value);
          }
        }
      };
    }
  }

  public static final class Builder {
    /**
     * Starts null; build() rejects the builder if url was never set.
     */
    private @NotNull String url;

    /**
     * Defaults to absent, so a query built without a site number leaves the argument out entirely.
     */
    private @NotNull Input<Integer> siteId = Input.absent();

    Builder() {
    }

    public Builder url(@NotNull String url) {
      this.url = url;
      return this;
    }

    public Builder siteId(@Nullable Integer siteId) {
      // fromNullable makes a defined input even for null, so siteId(null) sends an explicit null,
      // unlike never calling it.
      this.siteId = Input.fromNullable(siteId);
      return this;
    }

    public Builder siteIdInput(@NotNull Input<Integer> siteId) {
      // Accepts an Input directly, which lets a caller reset the value to absent.
      this.siteId = Utils.checkNotNull(siteId, "siteId == null");
      return this;
    }

    public DeepLinkResolveQuery build() {
      Utils.checkNotNull(url, "url == null");
      return new DeepLinkResolveQuery(url, siteId);
    }
  }
}
