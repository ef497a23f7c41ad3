/*
 * Builds an Apollo GraphQL query that asks a server for an HLS URL for a channel and a chunk
 * range, along with a list of breaks that each carry a from and a to value. Builder collects the
 * three arguments as Input values, and the constructor wraps them in Variables. Variables supplies
 * them through valueMap and marshaller, and OperationRequestBodyComposer turns them into the
 * request body. SimpleOperationResponseParser reads the reply through Data.Mapper, then
 * EpgHlsUrl.Mapper, then Break.Mapper, each reading fields by position in its own $responseFields
 * array. Data, EpgHlsUrl and Break are immutable holders that cache their toString and hashCode.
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
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class EpgHlsUrlQuery implements Query<EpgHlsUrlQuery.Data, EpgHlsUrlQuery.Data, EpgHlsUrlQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(). When automatic persisted queries are on, the
   * request composer can send it in place of, or alongside, the document text, so it must stay
   * paired with QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "97da7a4492f33442cc76b58717947f83342b3366651b217130bae86b59457281";
  
  /**
   * Minify collapses the whitespace of this text before it is sent. The selections here must match
   * the $responseFields arrays of Data, EpgHlsUrl and Break, because the mappers read only the
   * fields those arrays list, in their order.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query EpgHlsUrl($channel: String, $chunkStart: Int, $chunkEnd: Int) {\n"
        + "  epgHlsUrl(channel: $channel, chunkStart: $chunkStart, chunkEnd: $chunkEnd) {\n"
        + "    __typename\n"
        + "    url\n"
        + "    breaks {\n"
        + "      __typename\n"
        + "      from\n"
        + "      to\n"
        + "    }\n"
        + "  }\n"
        + "}");
  
  /**
   * Must equal the operation name declared in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "EpgHlsUrl";
    }
  };
  
  /**
   * Built once in the constructor and never replaced, so a query instance always sends the same
   * arguments.
   */
  private final EpgHlsUrlQuery.Variables variables;
  
  /**
   * Each Input must be a non-null object, although its value may be absent or null. Absent inputs
   * are left out of the request entirely.
   */
  public EpgHlsUrlQuery(Input<String> channel, Input<Integer> chunkStart,
      Input<Integer> chunkEnd) {
    Utils.checkNotNull(channel, "channel == null");
    Utils.checkNotNull(chunkStart, "chunkStart == null");
    Utils.checkNotNull(chunkEnd, "chunkEnd == null");
    variables = new EpgHlsUrlQuery.Variables(channel, chunkStart, chunkEnd);
  }
  
  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }
  
  @Override
  public EpgHlsUrlQuery.Variables variables() {
    return variables;
  }
  
  @Override
  public ResponseFieldMapper<EpgHlsUrlQuery.Data> responseFieldMapper() {
    return new EpgHlsUrlQuery.Data.Mapper();
  }
  
  public static EpgHlsUrlQuery.Builder builder() {
    return new EpgHlsUrlQuery.Builder();
  }
  
  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }
  
  @Override
  public Response<EpgHlsUrlQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Each of the other parse overloads funnels into this one, with ScalarTypeAdapters.DEFAULT
    // used when the caller gives no adapters.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }
  
  @Override
  public Response<EpgHlsUrlQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Wraps the bytes in an okio Buffer so they can be read as a BufferedSource.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }
  
  @Override
  public Response<EpgHlsUrlQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }
  
  @Override
  public Response<EpgHlsUrlQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }
  
  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Passes false for autoPersistQueries and true for withQueryDocument, so the full query text
    // goes in every request built this way.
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
  public Data wrapData(Data data) {
    // Data serves as both the raw and the wrapped result type, so no conversion is needed.
    return data;
  }
  
  public static final class Variables extends Operation.Variables {
    /**
     * Transient and rebuilt only in the constructor. LinkedHashMap keeps the order channel,
     * chunkStart, chunkEnd for whichever of them are defined.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();
    private final Input<String> channel;
    private final Input<Integer> chunkStart;
    private final Input<Integer> chunkEnd;
    Variables(Input<String> channel, Input<Integer> chunkStart,
        Input<Integer> chunkEnd) {
      this.channel = channel;
      this.chunkStart = chunkStart;
      this.chunkEnd = chunkEnd;
      // The defined flag separates an input that was never set from one set to null. For example,
      // Builder.channel(null) gives a defined input, so the key "channel" maps to null. Never
      // calling channel leaves it absent, so no key is added.
      if (channel.defined) {
        this.valueMap.put("channel", channel.value);
      }
      if (chunkStart.defined) {
        this.valueMap.put("chunkStart", chunkStart.value);
      }
      if (chunkEnd.defined) {
        this.valueMap.put("chunkEnd", chunkEnd.value);
      }
    }
    
    public Input<String> channel() {
      return channel;
    }
    
    public Input<Integer> chunkStart() {
      return chunkStart;
    }
    
    public Input<Integer> chunkEnd() {
      return chunkEnd;
    }
    
    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the stored map cannot be changed from outside.
      return Collections.unmodifiableMap(valueMap);
    }
    
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Follows the same defined checks as the constructor, so the written request body and
          // valueMap list the same variables. Change both together.
          if (channel.defined) {
            writer.writeString("channel", channel.value);
          }
          if (chunkStart.defined) {
            writer.writeInt("chunkStart", chunkStart.value);
          }
          if (chunkEnd.defined) {
            writer.writeInt("chunkEnd", chunkEnd.value);
          }
        }
      };
    }
  }
  
  public static class Data implements Operation.Data {
    /**
     * Holds one entry, the nullable epgHlsUrl object, whose three arguments name request variables
     * rather than literal values. The marshaller and the Mapper both address it as index 0.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("epgHlsUrl", "epgHlsUrl", new UnmodifiableMapBuilder<String, Object>(3)
        .put("channel", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "channel")
        .build())
        .put("chunkStart", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "chunkStart")
        .build())
        .put("chunkEnd", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "chunkEnd")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };
    
    /**
     * May be null, since the field is declared nullable and the constructor does not check it.
     */
    final EpgHlsUrl epgHlsUrl;
    
    /**
     * Cached text from toString. Since the field it describes is final, a race between threads at
     * worst builds the same string twice.
     */
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    /**
     * Kept apart from $hashCode, so a computed hash of 0 is still recognised as cached.
     */
    private transient volatile boolean $hashCodeMemoized;
    
    public Data(EpgHlsUrl epgHlsUrl) {
      this.epgHlsUrl = epgHlsUrl;
    }
    
    public EpgHlsUrl epgHlsUrl() {
      return this.epgHlsUrl;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes a null object when epgHlsUrl is missing, instead of asking a null value for its
          // marshaller.
          writer.writeObject($responseFields[0], epgHlsUrl != null ? epgHlsUrl.marshaller() : null);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "epgHlsUrl=" + epgHlsUrl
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
        // Two Data objects are equal when both hold null or their EpgHlsUrl values are equal.
        return ((this.epgHlsUrl == null) ? (that.epgHlsUrl == null) : this.epgHlsUrl.equals(that.epgHlsUrl));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // Starting from 1, multiplying by 1000003 and XOR-ing the field hash gives 1000003 when
      // epgHlsUrl is null, since 1 × 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (epgHlsUrl == null) ? 0 : epgHlsUrl.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Mapper and reused for every nested object this mapper reads.
       */
      final EpgHlsUrl.Mapper epgHlsUrlFieldMapper = new EpgHlsUrl.Mapper();
      
      @Override
      public Data map(ResponseReader reader) {
        // The nested reader is scoped to the epgHlsUrl object and handed to EpgHlsUrl.Mapper to
        // build it.
        final EpgHlsUrl epgHlsUrl = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<EpgHlsUrl>() {
          @Override
          public EpgHlsUrl read(ResponseReader reader) {
            return epgHlsUrlFieldMapper.map(reader);
          }
        });
        return new Data(epgHlsUrl);
      }
    }
  }
  
  public static class EpgHlsUrl {
    /**
     * The positions matter: the marshaller and Mapper use index 0 for __typename (declared
     * non-null), 1 for url and 2 for breaks, which are both nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("breaks", "breaks", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;
    
    final String url;
    
    final List<Break> breaks;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public EpgHlsUrl(String __typename, String url,
        List<Break> breaks) {
      // __typename is required, so a reply without it makes checkNotNull throw instead of building
      // a half-filled object. url and breaks may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.url = url;
      this.breaks = breaks;
    }
    
    public String __typename() {
      return this.__typename;
    }
    
    public String url() {
      return this.url;
    }
    
    public List<Break> breaks() {
      return this.breaks;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], url);
          // Each list item is cast to Break and written through that Break's own marshaller, so
          // the list must hold only Break objects.
          writer.writeList($responseFields[2], breaks, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object items_item : items) {
                listItemWriter.writeObject(((Break) items_item).marshaller());
              }
            }
          });
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "EpgHlsUrl{"
          + "__typename=" + __typename + ", "
          + "url=" + url + ", "
          + "breaks=" + breaks
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EpgHlsUrl) {
        EpgHlsUrl that = (EpgHlsUrl) o;
        // __typename can be compared without a null check, because the constructor rejects null.
        // The two nullable fields are equal when both are null.
        return this.__typename.equals(that.__typename)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.breaks == null) ? (that.breaks == null) : this.breaks.equals(that.breaks));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      // Mixes the three field hashes in declaration order, each step multiplying by 1000003 and
      // then XOR-ing in the next field hash, or 0 for a null field.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (breaks == null) ? 0 : breaks.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<EpgHlsUrl> {
      /**
       * One Break.Mapper is shared by all items of the breaks list.
       */
      final Break.Mapper breakFieldMapper = new Break.Mapper();
      
      @Override
      public EpgHlsUrl map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String url = reader.readString($responseFields[1]);
        // Each list item is read as a nested object and turned into a Break by breakFieldMapper.
        final List<Break> breaks = reader.readList($responseFields[2], new ResponseReader.ListReader<Break>() {
          @Override
          public Break read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Break>() {
              @Override
              public Break read(ResponseReader reader) {
                return breakFieldMapper.map(reader);
              }
            });
          }
        });
        return new EpgHlsUrl(__typename, url, breaks);
      }
    }
  }
  
  public static class Break {
    /**
     * from and to are read as nullable doubles, and __typename is again declared non-null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("from", "from", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("to", "to", null, true, Collections.<ResponseField.Condition>emptyList())
    };
    
    final String __typename;
    
    final Double from;
    
    final Double to;
    
    private transient volatile String $toString;
    
    private transient volatile int $hashCode;
    
    private transient volatile boolean $hashCodeMemoized;
    
    public Break(String __typename, Double from, Double to) {
      // Same rule as EpgHlsUrl: a null __typename throws, while from and to may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.from = from;
      this.to = to;
    }
    
    public String __typename() {
      return this.__typename;
    }
    
    public Double from() {
      return this.from;
    }
    
    public Double to() {
      return this.to;
    }
    
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes through the same field definitions the Mapper reads, so a Break written here
          // reads back with the same values.
          writer.writeDouble($responseFields[1], from);
          writer.writeDouble($responseFields[2], to);
        }
      };
    }
    
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Break{"
          + "__typename=" + __typename + ", "
          + "from=" + from + ", "
          + "to=" + to
          + "}";
      }
      return $toString;
    }
    
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Break) {
        Break that = (Break) o;
        // Double.equals treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
        // comparing with ==.
        return this.__typename.equals(that.__typename)
         && ((this.from == null) ? (that.from == null) : this.from.equals(that.from))
         && ((this.to == null) ? (that.to == null) : this.to.equals(that.to));
      }
      return false;
    }
    
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Same mixing scheme as EpgHlsUrl.hashCode, so equal Breaks, which hold equal Double
        // values, get equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (from == null) ? 0 : from.hashCode();
        h *= 1000003;
        h ^= (to == null) ? 0 : to.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
    
    public static final class Mapper implements ResponseFieldMapper<Break> {
      @Override
      public Break map(ResponseReader reader) {
        // Reads by index into $responseFields, which must stay in the order __typename, from, to.
        final String __typename = reader.readString($responseFields[0]);
        final Double from = reader.readDouble($responseFields[1]);
        final Double to = reader.readDouble($responseFields[2]);
        return new Break(__typename, from, to);
      }
    }
  }
  
  public static final class Builder {
    /**
     * All three arguments start absent, so any that are never set are left out of the request
     * instead of being sent as null.
     */
    private Input<String> channel = Input.<String>absent();
    
    private Input<Integer> chunkStart = Input.<Integer>absent();
    
    private Input<Integer> chunkEnd = Input.<Integer>absent();
    
    Builder() {
    }
    
    public Builder channel(String channel) {
      // fromNullable turns null into a defined input with a null value, so channel(null) sends an
      // explicit null, unlike never calling this method.
      this.channel = Input.fromNullable(channel);
      return this;
    }
    
    public Builder chunkStart(Integer chunkStart) {
      this.chunkStart = Input.fromNullable(chunkStart);
      return this;
    }
    
    public Builder chunkEnd(Integer chunkEnd) {
      this.chunkEnd = Input.fromNullable(chunkEnd);
      return this;
    }
    
    public Builder channelInput(Input<String> channel) {
      // Takes a caller-built Input, for example Input.absent() to undo an earlier set. A null
      // Input object itself is rejected.
      this.channel = Utils.checkNotNull(channel, "channel == null");
      return this;
    }
    
    public Builder chunkStartInput(Input<Integer> chunkStart) {
      this.chunkStart = Utils.checkNotNull(chunkStart, "chunkStart == null");
      return this;
    }
    
    public Builder chunkEndInput(Input<Integer> chunkEnd) {
      this.chunkEnd = Utils.checkNotNull(chunkEnd, "chunkEnd == null");
      return this;
    }
    
    public EpgHlsUrlQuery build() {
      // Each call builds a new query from the builder's current inputs, so later changes to the
      // builder do not affect queries already built.
      return new EpgHlsUrlQuery(channel, chunkStart, chunkEnd);
    }
  }
}
