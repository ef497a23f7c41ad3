/*
 * Builds a GraphQL query that asks the server's voyoLuckyButton field for one video, given three
 * optional integer arguments, and turns the JSON reply back into immutable Java objects. A caller
 * fills a Builder, whose build() passes three Input values to the constructor, which wraps them in
 * Variables. Variables feeds both the request body, through its marshaller, and the argument map.
 * On the way back, parse hands the reply to the Apollo parser with Data.Mapper, which descends
 * Data, then VoyoLuckyButton, Video, Meta and Tag; each mapper reads its fields in the order of
 * that class's $responseFields array. Each response class can write itself out again through its
 * marshaller, and caches its toString and hashCode.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Query whose raw data type and wrapped data type are both Data, so wrapData has nothing to
 * convert and hands back its argument.
 */
public final class LuckyButtonQuery implements Query<LuckyButtonQuery.Data, LuckyButtonQuery.Data, LuckyButtonQuery.Variables> {
  /**
   * Fixed identifier returned by operationId(); it is kept apart from QUERY_DOCUMENT, so editing
   * the query text does not change it.
   */
  public static final String OPERATION_ID = "cd15badf16c0f018e156b370d2311e94543be3edfd40a24fabb3d62168e290d2";

  /**
   * Minified once, when the class loads. The selection set here must match the $responseFields
   * arrays below, because the mappers read only the fields listed there: a field added here but
   * not to the matching array and mapper is sent to the server and then never read.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query LuckyButton($mediaId: Int, $percent: Int, $reverse: Int) {\n"
        + "  voyoLuckyButton(mediaId: $mediaId, percent: $percent, reverse: $reverse) {\n"
        + "    __typename\n"
        + "    hasNext\n"
        + "    hasPrevious\n"
        + "    video {\n"
        + "      __typename\n"
        + "      id\n"
        + "      objectType\n"
        + "      title\n"
        + "      length\n"
        + "      vtt\n"
        + "      meta {\n"
        + "        __typename\n"
        + "        categoryId\n"
        + "        originalTitle\n"
        + "        episodeTitleLong\n"
        + "        tags {\n"
        + "          __typename\n"
        + "          name\n"
        + "          value\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Anonymous OperationName whose name() gives the operation name written in QUERY_DOCUMENT,
   * returned by name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "LuckyButton";
    }
  };

  private final LuckyButtonQuery.Variables variables;

  /**
   * Each Input must itself be non-null, since checkNotNull throws otherwise; whether a variable is
   * sent at all is carried inside the Input, not by passing null.
   */
  public LuckyButtonQuery(@NotNull Input<Integer> mediaId, @NotNull Input<Integer> percent,
      @NotNull Input<Integer> reverse) {
    Utils.checkNotNull(mediaId, "mediaId == null");
    Utils.checkNotNull(percent, "percent == null");
    Utils.checkNotNull(reverse, "reverse == null");
    // Variables is built once here and its value map is filled in its constructor, so the query's
    // variables cannot change after construction.
    variables = new LuckyButtonQuery.Variables(mediaId, percent, reverse);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public LuckyButtonQuery.Variables variables() {
    return variables;
  }

  @Override
  public LuckyButtonQuery.Data wrapData(LuckyButtonQuery.Data data) {
    return data;
  }

  @Override
  public ResponseFieldMapper<LuckyButtonQuery.Data> responseFieldMapper() {
    // A fresh mapper per call; it builds its own chain of child mappers, one per nested class.
    return new LuckyButtonQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public Response<LuckyButtonQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The other three parse overloads end here; the Apollo parser reads the JSON and maps its data
    // part through responseFieldMapper().
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<LuckyButtonQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer, which is a BufferedSource, so the ByteString path
    // reuses the stream path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<LuckyButtonQuery.Data> parse(final BufferedSource source) throws IOException {
    // DEFAULT adapters are enough because every field in this query is a built-in Int, String or
    // Boolean.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<LuckyButtonQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Passes autoPersistQueries false and withQueryDocument true, so the body carries the full
    // query text, as in the no-argument overload below.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets the caller pick both flags, for example leaving out the query text by passing false for
    // withQueryDocument.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds the three arguments as Input values and exposes them in two forms, a read-only map and a
   * marshaller; both include a variable only when its Input is defined.
   */
  public static final class Variables extends Operation.Variables {
    private final Input<Integer> mediaId;

    private final Input<Integer> percent;

    private final Input<Integer> reverse;

    /**
     * LinkedHashMap keeps insertion order, so the map lists mediaId, percent, reverse in that
     * order, less any left out. It is transient and derived from the three Input fields.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(@NotNull Input<Integer> mediaId, @NotNull Input<Integer> percent,
        @NotNull Input<Integer> reverse) {
      this.mediaId = mediaId;
      this.percent = percent;
      this.reverse = reverse;
      // An absent Input adds no key; a defined Input whose value is null adds the key with a null
      // value. For example, mediaId defined as 5, percent defined as null and reverse absent give
      // {mediaId=5, percent=null}.
      if (mediaId.defined) {
        this.valueMap.put("mediaId", mediaId.value);
      }
      if (percent.defined) {
        this.valueMap.put("percent", percent.value);
      }
      if (reverse.defined) {
        this.valueMap.put("reverse", reverse.value);
      }
    }

    public @NotNull Input<Integer> mediaId() {
      return mediaId;
    }

    public @NotNull Input<Integer> percent() {
      return percent;
    }

    public @NotNull Input<Integer> reverse() {
      return reverse;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the live map; since the map is filled only in the constructor, the
      // view never changes.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Applies the same defined rule as the value map, so a defined null is written as an
          // explicit null and an absent input is left out of the request.
          if (mediaId.defined) {
            writer.writeInt("mediaId", mediaId.value);
          }
          if (percent.defined) {
            writer.writeInt("percent", percent.value);
          }
          if (reverse.defined) {
            writer.writeInt("reverse", reverse.value);
          }
        }
      };
    }
  }

  /**
   * One video from the reply; every field is final, set in the constructor, and only __typename is
   * checked for null.
   */
  public static class Video {
    /**
     * Indexes into this array are shared by the marshaller and the mapper, so the order must not
     * change. The fourth argument marks nullability: only __typename and id are non-nullable,
     * which is why id is stored as a primitive int.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("objectType", "objectType", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("length", "length", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vtt", "vtt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("meta", "meta", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final int id;

    final @Nullable String objectType;

    final @Nullable String title;

    final @Nullable Integer length;

    final @Nullable String vtt;

    final @Nullable Meta meta;

    /**
     * Lazily built string; every field is final, so once set the cached value stays valid.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Separate flag because a computed hash of 0 is a legal value and cannot mark "not yet
     * computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Video(@NotNull String __typename, int id, @Nullable String objectType,
        @Nullable String title, @Nullable Integer length, @Nullable String vtt,
        @Nullable Meta meta) {
      // Throws NullPointerException with this message when __typename is null; the other fields
      // accept null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.objectType = objectType;
      this.title = title;
      this.length = length;
      this.vtt = vtt;
      this.meta = meta;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public @Nullable String objectType() {
      return this.objectType;
    }

    public @Nullable String title() {
      return this.title;
    }

    public @Nullable Integer length() {
      return this.length;
    }

    public @Nullable String vtt() {
      return this.vtt;
    }

    public @Nullable Meta meta() {
      return this.meta;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], objectType);
          writer.writeString($responseFields[3], title);
          writer.writeInt($responseFields[4], length);
          writer.writeString($responseFields[5], vtt);
          // A null meta is written as a null object rather than skipped, so the key still appears
          // in the output.
          writer.writeObject($responseFields[6], meta != null ? meta.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads may both build the string on first use; they produce equal results, so the
      // race only costs duplicate work.
      if ($toString == null) {
        $toString = "Video{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "objectType=" + objectType + ", "
          + "title=" + title + ", "
          + "length=" + length + ", "
          + "vtt=" + vtt + ", "
          + "meta=" + meta
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Video) {
        Video that = (Video) o;
        // Field-by-field comparison where two nulls count as equal and a null never equals a
        // non-null; nested meta compares through Meta.equals.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && ((this.objectType == null) ? (that.objectType == null) : this.objectType.equals(that.objectType))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.length == null) ? (that.length == null) : this.length.equals(that.length))
         && ((this.vtt == null) ? (that.vtt == null) : this.vtt.equals(that.vtt))
         && ((this.meta == null) ? (that.meta == null) : this.meta.equals(that.meta));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starting from 1, each field multiplies h by 1000003 then XORs in the field's hash, with 0
      // for null, and the int overflow wraps. For example, a Tag with __typename hash t and null
      // name and value gives ((1000003 ^ t) * 1000003) * 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= this.id;
        h *= 1000003;
        h ^= (objectType == null) ? 0 : objectType.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (length == null) ? 0 : length.hashCode();
        h *= 1000003;
        h ^= (vtt == null) ? 0 : vtt.hashCode();
        h *= 1000003;
        h ^= (meta == null) ? 0 : meta.hashCode();
        // The hash is stored before the volatile flag is set, so a thread that sees the flag as
        // true also sees the finished hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Video> {
      /**
       * Created once per Video.Mapper and reused for every meta object it reads.
       */
      final Meta.Mapper metaFieldMapper = new Meta.Mapper();

      @Override
      public Video map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt returns an Integer; assigning it to int unboxes it, which relies on id being
        // non-null in the reply.
        final int id = reader.readInt($responseFields[1]);
        final String objectType = reader.readString($responseFields[2]);
        final String title = reader.readString($responseFields[3]);
        final Integer length = reader.readInt($responseFields[4]);
        final String vtt = reader.readString($responseFields[5]);
        // The callback runs only for a non-null meta object and hands the nested reader to the
        // Meta mapper; when meta is null in the reply, no Meta is built.
        final Meta meta = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Meta>() {
          @Override
          public Meta read(ResponseReader reader) {
            return metaFieldMapper.map(reader);
          }
        });
        return new Video(__typename, id, objectType, title, length, vtt, meta);
      }
    }
  }

  /**
   * Top-level result of the query: paging flags plus the chosen video. Like Video, it is immutable
   * and memoizes toString and hashCode.
   */
  public static class VoyoLuckyButton {
    /**
     * Same layout rules as Video: the marshaller and mapper both index this array, so the entries
     * must keep this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasNext", "hasNext", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forBoolean("hasPrevious", "hasPrevious", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("video", "video", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Boolean hasNext;

    final @Nullable Boolean hasPrevious;

    final @Nullable Video video;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public VoyoLuckyButton(@NotNull String __typename, @Nullable Boolean hasNext,
        @Nullable Boolean hasPrevious, @Nullable Video video) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.hasNext = hasNext;
      this.hasPrevious = hasPrevious;
      this.video = video;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    /**
     * When true, there is a next video
     */
    public @Nullable Boolean hasNext() {
      return this.hasNext;
    }

    /**
     * When true, there is a prev video
     */
    public @Nullable Boolean hasPrevious() {
      return this.hasPrevious;
    }

    public @Nullable Video video() {
      return this.video;
    }

    /**
     * Writes __typename, the two flags and the nested video in array order; a null video is
     * written as null and the two flags as given.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeBoolean($responseFields[1], hasNext);
          writer.writeBoolean($responseFields[2], hasPrevious);
          writer.writeObject($responseFields[3], video != null ? video.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "VoyoLuckyButton{"
          + "__typename=" + __typename + ", "
          + "hasNext=" + hasNext + ", "
          + "hasPrevious=" + hasPrevious + ", "
          + "video=" + video
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VoyoLuckyButton) {
        VoyoLuckyButton that = (VoyoLuckyButton) o;
        return this.__typename.equals(that.__typename)
         && ((this.hasNext == null) ? (that.hasNext == null) : this.hasNext.equals(that.hasNext))
         && ((this.hasPrevious == null) ? (that.hasPrevious == null) : this.hasPrevious.equals(that.hasPrevious))
         && ((this.video == null) ? (that.video == null) : this.video.equals(that.video));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (hasNext == null) ? 0 : hasNext.hashCode();
        h *= 1000003;
        h ^= (hasPrevious == null) ? 0 : hasPrevious.hashCode();
        h *= 1000003;
        h ^= (video == null) ? 0 : video.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one Video.Mapper reused for each reply this mapper reads.
     */
    public static final class Mapper implements ResponseFieldMapper<VoyoLuckyButton> {
      final Video.Mapper videoFieldMapper = new Video.Mapper();

      @Override
      public VoyoLuckyButton map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Boolean hasNext = reader.readBoolean($responseFields[1]);
        final Boolean hasPrevious = reader.readBoolean($responseFields[2]);
        // The nested video is read only when present; a null video in the reply leaves the field
        // null.
        final Video video = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Video>() {
          @Override
          public Video read(ResponseReader reader) {
            return videoFieldMapper.map(reader);
          }
        });
        return new VoyoLuckyButton(__typename, hasNext, hasPrevious, video);
      }
    }
  }

  /**
   * Extra details of a video: category, two titles and a list of name/value tags. Same
   * immutability and caching as the other response classes.
   */
  public static class Meta {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("categoryId", "categoryId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("originalTitle", "originalTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("episodeTitleLong", "episodeTitleLong", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("tags", "tags", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable Integer categoryId;

    final @Nullable String originalTitle;

    final @Nullable String episodeTitleLong;

    /**
     * Stored as the reader returns it; equals and hashCode delegate to the List's own equals and
     * hashCode, so element order matters.
     */
    final @Nullable List<Tag> tags;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Meta(@NotNull String __typename, @Nullable Integer categoryId,
        @Nullable String originalTitle, @Nullable String episodeTitleLong, @Nullable List<Tag> tags) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.categoryId = categoryId;
      this.originalTitle = originalTitle;
      this.episodeTitleLong = episodeTitleLong;
      this.tags = tags;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable Integer categoryId() {
      return this.categoryId;
    }

    public @Nullable String originalTitle() {
      return this.originalTitle;
    }

    public @Nullable String episodeTitleLong() {
      return this.episodeTitleLong;
    }

    public @Nullable List<Tag> tags() {
      return this.tags;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], categoryId);
          writer.writeString($responseFields[2], originalTitle);
          writer.writeString($responseFields[3], episodeTitleLong);
          // Each Tag writes itself through its own marshaller, one list item at a time, keeping
          // the list order.
          writer.writeList($responseFields[4], tags, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Tag item : (List<Tag>) items) {
                listItemWriter.writeObject(item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Meta{"
          + "__typename=" + __typename + ", "
          + "categoryId=" + categoryId + ", "
          + "originalTitle=" + originalTitle + ", "
          + "episodeTitleLong=" + episodeTitleLong + ", "
          + "tags=" + tags
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Meta) {
        Meta that = (Meta) o;
        return this.__typename.equals(that.__typename)
         && ((this.categoryId == null) ? (that.categoryId == null) : this.categoryId.equals(that.categoryId))
         && ((this.originalTitle == null) ? (that.originalTitle == null) : this.originalTitle.equals(that.originalTitle))
         && ((this.episodeTitleLong == null) ? (that.episodeTitleLong == null) : this.episodeTitleLong.equals(that.episodeTitleLong))
         && ((this.tags == null) ? (that.tags == null) : this.tags.equals(that.tags));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (categoryId == null) ? 0 : categoryId.hashCode();
        h *= 1000003;
        h ^= (originalTitle == null) ? 0 : originalTitle.hashCode();
        h *= 1000003;
        h ^= (episodeTitleLong == null) ? 0 : episodeTitleLong.hashCode();
        h *= 1000003;
        h ^= (tags == null) ? 0 : tags.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Meta> {
      final Tag.Mapper tagFieldMapper = new Tag.Mapper();

      @Override
      public Meta map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer categoryId = reader.readInt($responseFields[1]);
        final String originalTitle = reader.readString($responseFields[2]);
        final String episodeTitleLong = reader.readString($responseFields[3]);
        // The ListReader is called once per element; each element is read as an object and mapped
        // by the shared Tag mapper.
        final List<Tag> tags = reader.readList($responseFields[4], new ResponseReader.ListReader<Tag>() {
          @Override
          public Tag read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Tag>() {
              @Override
              public Tag read(ResponseReader reader) {
                return tagFieldMapper.map(reader);
              }
            });
          }
        });
        return new Meta(__typename, categoryId, originalTitle, episodeTitleLong, tags);
      }
    }
  }

  /**
   * Root of the reply: the single voyoLuckyButton object, which may be null. An instance is what
   * parse returns inside the Response.
   */
  public static class Data implements Operation.Data {
    /**
     * Each argument is given as a variable reference (kind Variable plus variableName) rather than
     * a literal, so it resolves against the Variables value map at read time. Dropping or renaming
     * one here would no longer match the query's $mediaId, $percent or $reverse.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("voyoLuckyButton", "voyoLuckyButton", new UnmodifiableMapBuilder<String, Object>(3)
        .put("mediaId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "mediaId")
          .build())
        .put("percent", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "percent")
          .build())
        .put("reverse", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "reverse")
          .build())
        .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable VoyoLuckyButton voyoLuckyButton;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable VoyoLuckyButton voyoLuckyButton) {
      this.voyoLuckyButton = voyoLuckyButton;
    }

    public @Nullable VoyoLuckyButton voyoLuckyButton() {
      return this.voyoLuckyButton;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes the single root field, or null when the reply had no voyoLuckyButton object.
          writer.writeObject($responseFields[0], voyoLuckyButton != null ? voyoLuckyButton.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "voyoLuckyButton=" + voyoLuckyButton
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
        // Only one field, so equality comes down to the nested object's equals, with two nulls
        // counting as equal.
        return ((this.voyoLuckyButton == null) ? (that.voyoLuckyButton == null) : this.voyoLuckyButton.equals(that.voyoLuckyButton));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (voyoLuckyButton == null) ? 0 : voyoLuckyButton.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Start of the mapper chain used by responseFieldMapper(): Data, then VoyoLuckyButton,
       * Video, Meta and Tag.
       */
      final VoyoLuckyButton.Mapper voyoLuckyButtonFieldMapper = new VoyoLuckyButton.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final VoyoLuckyButton voyoLuckyButton = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<VoyoLuckyButton>() {
          @Override
          public VoyoLuckyButton read(ResponseReader reader) {
            return voyoLuckyButtonFieldMapper.map(reader);
          }
        });
        return new Data(voyoLuckyButton);
      }
    }
  }

  /**
   * One name/value pair from the tags list in Meta; value is an Integer and may be null, like
   * name.
   */
  public static class Tag {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("value", "value", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String name;

    final @Nullable Integer value;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Tag(@NotNull String __typename, @Nullable String name, @Nullable Integer value) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.value = value;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String name() {
      return this.name;
    }

    public @Nullable Integer value() {
      return this.value;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], name);
          writer.writeInt($responseFields[2], value);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Tag{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "value=" + value
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Tag) {
        Tag that = (Tag) o;
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Tag> {
      @Override
      public Tag map(ResponseReader reader) {
        // Reads the three fields in $responseFields order; only __typename is then checked by the
        // constructor.
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final Integer value = reader.readInt($responseFields[2]);
        return new Tag(__typename, name, value);
      }
    }
  }

  /**
   * Collects the three arguments. Each one starts as Input.absent(), so any argument the caller
   * never sets is left out of the request entirely.
   */
  public static final class Builder {
    private Input<Integer> mediaId = Input.absent();

    private Input<Integer> percent = Input.absent();

    private Input<Integer> reverse = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the input as defined even when the value is null, so mediaId(null)
     * sends an explicit null rather than leaving mediaId out; the same holds for percent and
     * reverse.
     */
    public Builder mediaId(@Nullable Integer mediaId) {
      this.mediaId = Input.fromNullable(mediaId);
      return this;
    }

    public Builder percent(@Nullable Integer percent) {
      this.percent = Input.fromNullable(percent);
      return this;
    }

    public Builder reverse(@Nullable Integer reverse) {
      this.reverse = Input.fromNullable(reverse);
      return this;
    }

    /**
     * Takes a ready-made Input so a caller can, for example, reset an argument to Input.absent();
     * a null Input itself is rejected with NullPointerException.
     */
    public Builder mediaIdInput(@NotNull Input<Integer> mediaId) {
      this.mediaId = Utils.checkNotNull(mediaId, "mediaId == null");
      return this;
    }

    public Builder percentInput(@NotNull Input<Integer> percent) {
      this.percent = Utils.checkNotNull(percent, "percent == null");
      return this;
    }

    public Builder reverseInput(@NotNull Input<Integer> reverse) {
      this.reverse = Utils.checkNotNull(reverse, "reverse == null");
      return this;
    }

    /**
     * Each call makes a new query from the current values, so the builder can be changed and
     * reused; the constructor checks the Inputs for null again.
     */
    public LuckyButtonQuery build() {
      return new LuckyButtonQuery(mediaId, percent, reverse);
    }
  }
}
