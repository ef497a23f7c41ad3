/*
 * Sends a GraphQL query for items similar to a given media id, optionally narrowed by a root
 * category id, and turns the JSON reply into immutable value objects. Callers build the query with
 * Builder or the constructor, and Variables holds the two arguments and writes them into the
 * request body that composeRequestBody assembles around QUERY_DOCUMENT. On a reply, parse hands
 * the bytes to Apollo's response parser, which drives Data.Mapper, then VideoSimilar.Mapper, then
 * Item.Mapper once per list element. Item.Mapper tries the VideoType fragment, then the
 * VoyoCategoryType fragment, then a fallback that keeps only the type name. Each value class
 * caches its toString and hashCode in volatile fields, and has a marshaller that writes its fields
 * back in the order of its own $responseFields table.
 */
package com.renvovia.voyo;

import com.apollographql.apollo.api.internal.InputFieldMarshaller;
import com.apollographql.apollo.api.internal.InputFieldWriter;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

/**
 * Data serves as both the raw and the wrapped result type, because wrapData hands the parsed
 * object back unchanged.
 */
public final class VideoSimilarQuery implements com.apollographql.apollo.api.Query<VideoSimilarQuery.Data, VideoSimilarQuery.Data, VideoSimilarQuery.Variables> {
  /**
   * Returned as-is by operationId(). Nothing shown derives it from QUERY_DOCUMENT, so editing the
   * query text does not change this value.
   */
  public static final String OPERATION_ID = "e79420918e3d933b2ae01666edd7c294e2e7f8b25884208c11b051d46da09486";

  /**
   * Minified once, when the class loads. Each selection here has to match the $responseFields
   * tables of the classes below, because the mappers read only the names listed there. A field
   * added to this text without a matching ResponseField would be fetched but never read.
   */
  public static final String QUERY_DOCUMENT = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
    "query VideoSimilar($mediaId: Int!, $rootCategoryId: Int) {\n"
        + "  videoSimilar(mediaId: $mediaId, rootCategoryId: $rootCategoryId) {\n"
        + "    __typename\n"
        + "    items {\n"
        + "      __typename\n"
        + "      ... on VideoType {\n"
        + "        id\n"
        + "        title\n"
        + "        image {\n"
        + "          __typename\n"
        + "          src\n"
        + "        }\n"
        + "        meta {\n"
        + "          __typename\n"
        + "          posterImage {\n"
        + "            __typename\n"
        + "            src\n"
        + "          }\n"
        + "        }\n"
        + "      }\n"
        + "      ... on VoyoCategoryType {\n"
        + "        id\n"
        + "        title\n"
        + "        image {\n"
        + "          __typename\n"
        + "          src\n"
        + "        }\n"
        + "        portraitImage {\n"
        + "          __typename\n"
        + "          src\n"
        + "        }\n"
        + "        meta {\n"
        + "          __typename\n"
        + "          voyokey\n"
        + "        }\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance; name() returns the same operation name that the query text declares.
   */
  public static final com.apollographql.apollo.api.OperationName OPERATION_NAME = new com.apollographql.apollo.api.OperationName() {
    @Override
    public String name() {
      return "VideoSimilar";
    }
  };

  /**
   * Set once in the constructor and never replaced. Request composition reads it through
   * variables().
   */
  private final VideoSimilarQuery.Variables variables;

  /**
   * mediaId is a primitive int, so it always has a value. rootCategoryId must be a non-null Input
   * wrapper, and Input.absent() is the way to leave the argument out of the request.
   */
  public VideoSimilarQuery(final int mediaId, final com.apollographql.apollo.api.Input<Integer> rootCategoryId) {
    // A null wrapper fails here, before any Variables object exists.
    com.apollographql.apollo.api.internal.Utils.checkNotNull(rootCategoryId, "rootCategoryId == null");
    variables = new Variables(mediaId, rootCategoryId);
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
  public VideoSimilarQuery.Variables variables() {
    return variables;
  }

  @Override
  public com.apollographql.apollo.api.internal.ResponseFieldMapper<VideoSimilarQuery.Data> responseFieldMapper() {
    // Returns a new root mapper on each call. The mapper holds only child mapper instances in
    // final fields, with no state left over from an earlier parse.
    return new VideoSimilarQuery.Data.Mapper();
  }

  @Override
  public VideoSimilarQuery.Data wrapData(final VideoSimilarQuery.Data data) {
    // No conversion step happens here, so callers get the same Data object that Data.Mapper built.
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public com.apollographql.apollo.api.OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The other parse overloads all route into this one, so it is the single path from response
   * bytes to Response<Data>.
   */
  @Override
  public com.apollographql.apollo.api.Response<Data> parse(final BufferedSource source,
      final com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public com.apollographql.apollo.api.Response<Data> parse(final ByteString byteString,
      final com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the ByteString into an okio Buffer so the BufferedSource overload can read it.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public com.apollographql.apollo.api.Response<VideoSimilarQuery.Data> parse(
      final BufferedSource source) throws IOException {
    // The default scalar adapters are enough here, because the selections use only Int and String
    // fields.
    return parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public com.apollographql.apollo.api.Response<VideoSimilarQuery.Data> parse(
      final ByteString byteString) throws IOException {
    return parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(
      final com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    // The flags are false for automatic persisted queries and true for including the document
    // text, in the same order as the three-argument overload below.
    return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return composeRequestBody(com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument,
      final com.apollographql.apollo.api.ScalarTypeAdapters scalarTypeAdapters) {
    // Lets a caller choose both flags; the overloads above fix them or also fall back to the
    // default adapters.
    return com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds the arguments until build(). If no setter is called, mediaId stays at the int default 0
   * and rootCategoryId stays absent, so build() gives variables containing only mediaId=0.
   */
  public static final class Builder {
    private int mediaId;

    /**
     * Starts as absent, so the argument is left out of the request unless a setter changes it.
     */
    private com.apollographql.apollo.api.Input<Integer> rootCategoryId = com.apollographql.apollo.api.Input.absent();

    Builder() {
    }

    public Builder mediaId(final int mediaId) {
      this.mediaId = mediaId;
      return this;
    }

    /**
     * Input.fromNullable marks the input as set even when the argument is null. A null passed here
     * is therefore sent as an explicit null rather than being left out.
     */
    public Builder rootCategoryId(final Integer rootCategoryId) {
      this.rootCategoryId = com.apollographql.apollo.api.Input.fromNullable(rootCategoryId);
      return this;
    }

    /**
     * For callers who already hold an Input, for example Input.absent() to undo an earlier
     * rootCategoryId call. A null wrapper throws.
     */
    public Builder rootCategoryIdInput(
        final com.apollographql.apollo.api.Input<Integer> rootCategoryId) {
      this.rootCategoryId = com.apollographql.apollo.api.internal.Utils.checkNotNull(rootCategoryId, "rootCategoryId == null");
      return this;
    }

    /**
     * Goes through the public constructor, so the non-null check on rootCategoryId runs again
     * here.
     */
    public VideoSimilarQuery build() {
      return new VideoSimilarQuery(mediaId, rootCategoryId);
    }
  }

  /**
   * Keeps the typed arguments and exposes them in two ways: as a map through valueMap(), and as a
   * stream of writes through marshaller(). Both apply the same rule for whether rootCategoryId is
   * included.
   */
  public static final class Variables extends com.apollographql.apollo.api.Operation.Variables {
    private final int mediaId;

    private final com.apollographql.apollo.api.Input<Integer> rootCategoryId;

    /**
     * A LinkedHashMap keeps insertion order, so mediaId always comes before rootCategoryId. It is
     * filled only in the constructor. It is marked transient, so Java serialization skips it.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(final int mediaId, final com.apollographql.apollo.api.Input<Integer> rootCategoryId) {
      this.mediaId = mediaId;
      this.rootCategoryId = rootCategoryId;
      this.valueMap.put("mediaId", mediaId);
      // An absent input leaves the key out entirely. For example, a query built with only
      // mediaId(42) gives the map {mediaId=42}. A query built with rootCategoryId(7) as well gives
      // {mediaId=42, rootCategoryId=7}.
      if (rootCategoryId.defined) {
        this.valueMap.put("rootCategoryId", rootCategoryId.value);
      }
    }

    public int mediaId() {
      return mediaId;
    }

    public com.apollographql.apollo.api.Input<Integer> rootCategoryId() {
      return rootCategoryId;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view of the map. The map is filled only during construction, so
      // the view does not change after that.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      // Writes the same fields as the value map: mediaId always, and rootCategoryId only when its
      // input is defined. If either path changes, the other must change with it, or the request
      // body and the variables map will disagree.
      return new InputFieldMarshaller() {
        @Override
        public void marshal(final InputFieldWriter writer) throws IOException {
          writer.writeInt("mediaId", mediaId);
          if (rootCategoryId.defined) {
            // value is an Integer. When the input was set through fromNullable(null), it is null
            // here and is passed to writeInt as-is.
            writer.writeInt("rootCategoryId", rootCategoryId.value);
          }
        }
      };
    }
  }

  /**
   * The shared type of list elements. Exactly three classes in this source implement it:
   * AsVideoType, AsVoyoCategoryType and AsVideoSimilarPayloadType. Callers tell them apart with
   * instanceof or __typename().
   */
  public interface Item {
    String __typename();

    ResponseFieldMarshaller marshaller();

    final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Item> {
      /**
       * Two fragment entries under the same __typename key, differing only in their type
       * condition. Index 0 tests VideoType and index 1 tests VoyoCategoryType, and map below uses
       * them in that order.
       */
      static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
        com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            com.apollographql.apollo.api.ResponseField.Condition.typeCondition(new String[]{"VideoType"}))),
        com.apollographql.apollo.api.ResponseField.forFragment("__typename", "__typename", Arrays.asList(
            com.apollographql.apollo.api.ResponseField.Condition.typeCondition(new String[]{"VoyoCategoryType"})))
      };

      /**
       * Each child mapper is created once per Item.Mapper and reused for every element of the
       * items list.
       */
      final AsVideoType.Mapper asVideoTypeFieldMapper = new AsVideoType.Mapper();

      final AsVoyoCategoryType.Mapper asVoyoCategoryTypeFieldMapper = new AsVoyoCategoryType.Mapper();

      /**
       * Used only after both fragment reads have returned null.
       */
      final AsVideoSimilarPayloadType.Mapper asVideoSimilarPayloadTypeFieldMapper = new AsVideoSimilarPayloadType.Mapper();

      @Override
      public VideoSimilarQuery.Item map(final com.apollographql.apollo.api.internal.ResponseReader reader) {
        // A null result means this fragment's type condition did not apply, so the next candidate
        // is tried. Trying VideoType first decides which object is built if more than one
        // condition could apply.
        AsVideoType asVideoType = reader.readFragment($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<AsVideoType>() {
          @Override
          public AsVideoType read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return asVideoTypeFieldMapper.map(reader);
          }
        });
        if (asVideoType != null) {
          return asVideoType;
        }
        // Reached only when the VideoType read came back null. The VoyoCategoryType condition gets
        // the second chance.
        AsVoyoCategoryType asVoyoCategoryType = reader.readFragment($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<AsVoyoCategoryType>() {
          @Override
          public AsVoyoCategoryType read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return asVoyoCategoryTypeFieldMapper.map(reader);
          }
        });
        if (asVoyoCategoryType != null) {
          return asVoyoCategoryType;
        }
        // Neither fragment matched: fall back to the plain payload type
        return asVideoSimilarPayloadTypeFieldMapper.map(reader);
      }
    }
  }

  /**
   * Top-level payload object: a required type name plus a list of Item that may be null.
   */
  public static class VideoSimilar {
    /**
     * The boolean argument marks a field as optional: __typename is false (required) and items is
     * true (nullable). Index 0 and index 1 are what the marshaller and mapper below use.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
      com.apollographql.apollo.api.ResponseField.forList("items", "items", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Item> items;

    /**
     * Together with the two fields below, lazily caches toString and hashCode. All fields they
     * depend on are final, so two threads racing on the first call compute the same value.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public VideoSimilar(String __typename, List<Item> items) {
      // __typename must not be null, but items may be. The list reference is stored as passed,
      // with no copy made here.
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.items = items;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Item> items() {
      return this.items;
    }

    /**
     * Writes __typename first, then items, in table order. Each list element is written by its own
     * marshaller, so an item keeps its concrete subtype's field set.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeList($responseFields[1], items, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Item $item : (List<Item>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards. The element's own toString values are
      // nested inside, so the cost grows with the list.
      if ($toString == null) {
        $toString = "VideoSimilar{"
          + "__typename=" + __typename + ", "
          + "items=" + items
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VideoSimilar) {
        VideoSimilar that = (VideoSimilar) o;
        // __typename is compared without a null check, because the constructor already rejects
        // null. items is compared null-safely, and List.equals compares elements in order.
        return (this.__typename.equals(that.__typename))
         && (this.items == null ? that.items == null : this.items.equals(that.items));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts from 1, then for each field multiplies by 1000003 and XORs in that field's hash,
      // letting int overflow wrap. With items null, the result is (1000003 ^
      // __typename.hashCode()) * 1000003 ^ 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (items == null) ? 0 : items.hashCode();
        $hashCode = h;
        // The flag is written after $hashCode. Both are volatile, so a thread that sees the flag
        // as true also sees the stored hash.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<VideoSimilar> {
      /**
       * Reused for every element, so type dispatch for a whole list goes through one Item.Mapper.
       */
      final VideoSimilarQuery.Item.Mapper itemFieldMapper = new Item.Mapper();

      @Override
      public VideoSimilar map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // If the reader yields null for this required field, the constructor's checkNotNull
        // throws.
        final String __typename = reader.readString($responseFields[0]);
        // The ListReader runs once per element. Each element is read as a nested object and passed
        // to Item.Mapper, which chooses its concrete class.
        final List<Item> items = reader.readList($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ListReader<Item>() {
          @Override
          public Item read(com.apollographql.apollo.api.internal.ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Item>() {
              @Override
              public Item read(com.apollographql.apollo.api.internal.ResponseReader reader) {
                return itemFieldMapper.map(reader);
              }
            });
          }
        });
        return new VideoSimilar(__typename, items);
      }
    }
  }

  /**
   * Type name plus an optional src string. Within this source it is reached only through
   * Meta.posterImage, the poster of a VideoType item.
   */
  public static class PosterImage {
    /**
     * Index 0 is required and index 1 is nullable. The mapper and marshaller use these indexes
     * directly.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("src", "src", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String src;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; a null src is stored as-is.
     */
    public PosterImage(String __typename, String src) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.src = src;
    }

    public String __typename() {
      return this.__typename;
    }

    public String src() {
      return this.src;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null src is written as-is; no default is put in its place.
          writer.writeString($responseFields[1], src);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PosterImage{"
          + "__typename=" + __typename + ", "
          + "src=" + src
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // The instanceof check means a PortraitImage or Image1 with the same values is never equal
      // to a PosterImage.
      if (o instanceof PosterImage) {
        PosterImage that = (PosterImage) o;
        return (this.__typename.equals(that.__typename))
         && (this.src == null ? that.src == null : this.src.equals(that.src));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same recipe as the other classes. With src null, the result is (1000003 ^
      // __typename.hashCode()) * 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (src == null) ? 0 : src.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<PosterImage> {
      @Override
      public PosterImage map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // src is optional, so a missing value arrives as null and is accepted.
        final String src = reader.readString($responseFields[1]);
        return new PosterImage(__typename, src);
      }
    }
  }

  /**
   * Same shape as PosterImage, but within this source used only for the portraitImage of a
   * VoyoCategoryType item.
   */
  public static class PortraitImage {
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("src", "src", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String src;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public PortraitImage(String __typename, String src) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.src = src;
    }

    public String __typename() {
      return this.__typename;
    }

    public String src() {
      return this.src;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], src);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "PortraitImage{"
          + "__typename=" + __typename + ", "
          + "src=" + src
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Only another PortraitImage can be equal; image classes of the same shape are different
      // types.
      if (o instanceof PortraitImage) {
        PortraitImage that = (PortraitImage) o;
        return (this.__typename.equals(that.__typename))
         && (this.src == null ? that.src == null : this.src.equals(that.src));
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
        h ^= (src == null) ? 0 : src.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two fields in table order and builds the object. A null src is accepted.
     */
    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<PortraitImage> {
      @Override
      public PortraitImage map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String src = reader.readString($responseFields[1]);
        return new PortraitImage(__typename, src);
      }
    }
  }

  /**
   * Meta block of a VideoType item, holding an optional poster. Meta1, used by VoyoCategoryType,
   * carries a voyokey string instead.
   */
  public static class Meta {
    /**
     * posterImage is a nested object marked nullable. Its own fields are read by
     * PosterImage.Mapper.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
      com.apollographql.apollo.api.ResponseField.forObject("posterImage", "posterImage", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList())
    };

    final String __typename;

    final PosterImage posterImage;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * A null posterImage is allowed; only __typename is checked.
     */
    public Meta(String __typename, PosterImage posterImage) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.posterImage = posterImage;
    }

    public String __typename() {
      return this.__typename;
    }

    public PosterImage posterImage() {
      return this.posterImage;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null posterImage is written as a null object instead of calling its marshaller,
          // which would otherwise fail on a null reference.
          writer.writeObject($responseFields[1], posterImage != null ? posterImage.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Meta{"
          + "__typename=" + __typename + ", "
          + "posterImage=" + posterImage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares the type name and then the nested poster by value, null-safely.
      if (o instanceof Meta) {
        Meta that = (Meta) o;
        return (this.__typename.equals(that.__typename))
         && (this.posterImage == null ? that.posterImage == null : this.posterImage.equals(that.posterImage));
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
        h ^= (posterImage == null) ? 0 : posterImage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Meta> {
      /**
       * One PosterImage mapper per Meta mapper, reused for each item.
       */
      final PosterImage.Mapper posterImageFieldMapper = new PosterImage.Mapper();

      @Override
      public Meta map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // posterImage may come back null, and Meta accepts that.
        final PosterImage posterImage = reader.readObject($responseFields[1], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<PosterImage>() {
          @Override
          public PosterImage read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return posterImageFieldMapper.map(reader);
          }
        });
        return new Meta(__typename, posterImage);
      }
    }
  }

  /**
   * Item built when the VoyoCategoryType fragment matches. It has six fields, where AsVideoType
   * has five: it adds portraitImage, and its image and meta use Image1 and Meta1.
   */
  public static class AsVoyoCategoryType implements Item {
    /**
     * The order of these entries is the order the marshaller writes and the mapper reads, by
     * indexes 0 to 5. id is the only required field besides __typename.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
      com.apollographql.apollo.api.ResponseField.forInt("id", "id", null, false, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("title", "title", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
      com.apollographql.apollo.api.ResponseField.forObject("image", "image", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
      com.apollographql.apollo.api.ResponseField.forObject("portraitImage", "portraitImage", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
      com.apollographql.apollo.api.ResponseField.forObject("meta", "meta", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * A primitive int, so it cannot hold null. The schema marks the field non-null.
     */
    final int id;

    final String title;

    /**
     * Image1 rather than Image: the same layout, but a separate class for this fragment's
     * selection.
     */
    final Image1 image;

    final PortraitImage portraitImage;

    final Meta1 meta;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked for null. The object fields and title may be null.
     */
    public AsVoyoCategoryType(String __typename, int id, String title, Image1 image,
        PortraitImage portraitImage, Meta1 meta) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = title;
      this.image = image;
      this.portraitImage = portraitImage;
      this.meta = meta;
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public Image1 image() {
      return this.image;
    }

    public PortraitImage portraitImage() {
      return this.portraitImage;
    }

    public Meta1 meta() {
      return this.meta;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], title);
          // Each nested object is written through its own marshaller, or as null when absent. The
          // same pattern repeats for portraitImage and meta.
          writer.writeObject($responseFields[3], image != null ? image.marshaller() : null);
          writer.writeObject($responseFields[4], portraitImage != null ? portraitImage.marshaller() : null);
          writer.writeObject($responseFields[5], meta != null ? meta.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsVoyoCategoryType{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "image=" + image + ", "
          + "portraitImage=" + portraitImage + ", "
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
      if (o instanceof AsVoyoCategoryType) {
        AsVoyoCategoryType that = (AsVoyoCategoryType) o;
        // Compares all six fields: id with ==, the others null-safely by value. Two category items
        // with the same id but different titles are not equal.
        return (this.__typename.equals(that.__typename))
         && (this.id == that.id)
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.image == null ? that.image == null : this.image.equals(that.image))
         && (this.portraitImage == null ? that.portraitImage == null : this.portraitImage.equals(that.portraitImage))
         && (this.meta == null ? that.meta == null : this.meta.equals(that.meta));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The int id is XORed in directly, with no hash call. If title, image, portraitImage and
      // meta are all null, each of those steps only multiplies by 1000003 and XORs 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (portraitImage == null) ? 0 : portraitImage.hashCode();
        h *= 1000003;
        h ^= (meta == null) ? 0 : meta.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Three child mappers, created once and reused for every category item in the list.
     */
    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsVoyoCategoryType> {
      final Image1.Mapper image1FieldMapper = new Image1.Mapper();

      final PortraitImage.Mapper portraitImageFieldMapper = new PortraitImage.Mapper();

      final Meta1.Mapper meta1FieldMapper = new Meta1.Mapper();

      @Override
      public AsVoyoCategoryType map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read as a required int, matching the non-null entry at index 1.
        final int id = reader.readInt($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        // Each nested object goes through its own mapper. A null JSON value comes back as null,
        // which the constructor accepts.
        final Image1 image = reader.readObject($responseFields[3], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Image1>() {
          @Override
          public Image1 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return image1FieldMapper.map(reader);
          }
        });
        final PortraitImage portraitImage = reader.readObject($responseFields[4], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<PortraitImage>() {
          @Override
          public PortraitImage read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return portraitImageFieldMapper.map(reader);
          }
        });
        final Meta1 meta = reader.readObject($responseFields[5], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<Meta1>() {
          @Override
          public Meta1 read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return meta1FieldMapper.map(reader);
          }
        });
        // Arguments follow the constructor's order, which differs from no table; keep both in step
        // when adding a field.
        return new AsVoyoCategoryType(__typename, id, title, image, portraitImage, meta);
      }
    }
  }

  /**
   * Fallback item for elements that matched neither fragment. Only the type name is kept, so any
   * other fields in such an element are not read.
   */
  public static class AsVideoSimilarPayloadType implements Item {
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList())
    };

    final String __typename;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * The only stored field, and it must be non-null.
     */
    public AsVideoSimilarPayloadType(String __typename) {
      this.__typename = com.apollographql.apollo.api.internal.Utils.checkNotNull(__typename, "__typename == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    /**
     * Writes back just the type name, the only field this class holds.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsVideoSimilarPayloadType{"
          + "__typename=" + __typename
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality depends only on the type name, so two fallback items with the same __typename are
      // equal.
      if (o instanceof AsVideoSimilarPayloadType) {
        AsVideoSimilarPayloadType that = (AsVideoSimilarPayloadType) o;
        return (this.__typename.equals(that.__typename));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With a single field, the result is 1000003 ^ __typename.hashCode().
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<AsVideoSimilarPayloadType> {
      @Override
      public AsVideoSimilarPayloadType map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // No fragment fields are read here; the reader is used only for __typename.
        final String __typename = reader.readString($responseFields[0]);
        return new AsVideoSimilarPayloadType(__typename);
      }
    }
  }

  /**
   * Root of the parsed response, holding the single videoSimilar payload, which may be null.
   */
  public static class Data implements com.apollographql.apollo.api.Operation.Data {
    /**
     * Each argument refers to a query variable by name ({kind=Variable, variableName=mediaId}), so
     * the values come from Variables at request time rather than being fixed here. The final true
     * marks the whole payload as nullable.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forObject("videoSimilar", "videoSimilar", new UnmodifiableMapBuilder<String, Object>(2)
        .put("mediaId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "mediaId")
        .build())
        .put("rootCategoryId", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "rootCategoryId")
        .build())
      .build(), true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList())
    };

    final VideoSimilar videoSimilar;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * No null check: a missing videoSimilar payload gives a Data holding null.
     */
    public Data(VideoSimilar videoSimilar) {
      this.videoSimilar = videoSimilar;
    }

    public VideoSimilar videoSimilar() {
      return this.videoSimilar;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null payload is written as a null object rather than calling its marshaller.
          writer.writeObject($responseFields[0], videoSimilar != null ? videoSimilar.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "videoSimilar=" + videoSimilar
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
        // Two Data objects with null payloads are equal; otherwise the comparison is delegated to
        // VideoSimilar.equals.
        return (this.videoSimilar == null ? that.videoSimilar == null : this.videoSimilar.equals(that.videoSimilar));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked case: with videoSimilar null, h = 1 * 1000003 ^ 0 = 1000003, and that value is
      // cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (videoSimilar == null) ? 0 : videoSimilar.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
      /**
       * One payload mapper per Data mapper. It in turn owns the Item mapper used for the list.
       */
      final VideoSimilarQuery.VideoSimilar.Mapper videoSimilarFieldMapper = new VideoSimilar.Mapper();

      @Override
      public Data map(com.apollographql.apollo.api.internal.ResponseReader reader) {
        // The first object read of a parse; every other mapper in this class is reached from this
        // call.
        final VideoSimilar videoSimilar = reader.readObject($responseFields[0], new com.apollographql.apollo.api.internal.ResponseReader.ObjectReader<VideoSimilar>() {
          @Override
          public VideoSimilar read(com.apollographql.apollo.api.internal.ResponseReader reader) {
            return videoSimilarFieldMapper.map(reader);
          }
        });
        return new Data(videoSimilar);
      }
    }
  }

  /**
   * Image of a VoyoCategoryType item: type name plus an optional src, laid out like Image,
   * PosterImage and PortraitImage.
   */
  public static class Image1 {
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("src", "src", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String src;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Image1(String __typename, String src) {
      // Same checkNotNull as the fully qualified calls elsewhere, reached through the import.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.src = src;
    }

    public String __typename() {
      return this.__typename;
    }

    public String src() {
      return this.src;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The class-qualified table reference points to the same array the unqualified form
          // would use inside this class.
          writer.writeString(Image1.$responseFields[0], __typename);
          writer.writeString(Image1.$responseFields[1], src);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image1{"
          + "__typename=" + __typename + ", "
          + "src=" + src
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Only another Image1 can be equal, even if an Image holds the same values.
      if (o instanceof Image1) {
        Image1 that = (Image1) o;
        return (this.__typename.equals(that.__typename))
         && (this.src == null ? that.src == null : this.src.equals(that.src));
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
        h ^= (src == null) ? 0 : src.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the two fields in table order. A null src is passed through.
     */
    public static final class Mapper implements ResponseFieldMapper<Image1> {
      @Override
      public Image1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String src = reader.readString($responseFields[1]);
        return new Image1(__typename, src);
      }
    }
  }

  /**
   * Image of a VideoType item, with the same layout as Image1 but a different class.
   */
  public static class Image {
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("src", "src", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String src;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Image(String __typename, String src) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.src = src;
    }

    public String __typename() {
      return this.__typename;
    }

    public String src() {
      return this.src;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Type name first, then src, in table order, the same order Image.Mapper reads them.
          writer.writeString(Image.$responseFields[0], __typename);
          writer.writeString(Image.$responseFields[1], src);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "src=" + src
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Equality is limited to Image; an Image1 with the same fields does not match.
      if (o instanceof Image) {
        Image that = (Image) o;
        return (this.__typename.equals(that.__typename))
         && (this.src == null ? that.src == null : this.src.equals(that.src));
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
        h ^= (src == null) ? 0 : src.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Builds an Image from the reader; only a null __typename makes the constructor throw.
     */
    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String src = reader.readString($responseFields[1]);
        return new Image(__typename, src);
      }
    }
  }

  /**
   * Meta block of a VoyoCategoryType item: type name plus an optional voyokey string.
   */
  public static class Meta1 {
    /**
     * voyokey is a plain nullable string in this selection; no scalar adapter is involved.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("voyokey", "voyokey", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String voyokey;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * A null voyokey is allowed and stored as-is.
     */
    public Meta1(String __typename, String voyokey) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.voyokey = voyokey;
    }

    public String __typename() {
      return this.__typename;
    }

    public String voyokey() {
      return this.voyokey;
    }

    /**
     * Writes the two strings in table order, with a null voyokey written as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString(Meta1.$responseFields[0], __typename);
          writer.writeString(Meta1.$responseFields[1], voyokey);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Meta1{"
          + "__typename=" + __typename + ", "
          + "voyokey=" + voyokey
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      // Compares the type name and then voyokey, null-safely.
      if (o instanceof Meta1) {
        Meta1 that = (Meta1) o;
        return (this.__typename.equals(that.__typename))
         && (this.voyokey == null ? that.voyokey == null : this.voyokey.equals(that.voyokey));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With voyokey null, the result is (1000003 ^ __typename.hashCode()) * 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (voyokey == null) ? 0 : voyokey.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Meta1> {
      @Override
      public Meta1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String voyokey = reader.readString($responseFields[1]);
        return new Meta1(__typename, voyokey);
      }
    }
  }

  /**
   * Item built when the VideoType fragment matches. It has five fields, with image typed as Image
   * and meta typed as Meta, which carries the poster.
   */
  public static class AsVideoType implements Item {
    /**
     * Index order 0 to 4 is shared by the marshaller and the mapper. Only __typename and id are
     * required.
     */
    static final com.apollographql.apollo.api.ResponseField[] $responseFields = {
      com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null, false, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
      com.apollographql.apollo.api.ResponseField.forInt("id", "id", null, false, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
      com.apollographql.apollo.api.ResponseField.forString("title", "title", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
      com.apollographql.apollo.api.ResponseField.forObject("image", "image", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList()),
      com.apollographql.apollo.api.ResponseField.forObject("meta", "meta", null, true, Collections.<com.apollographql.apollo.api.ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final String title;

    final Image image;

    /**
     * Meta, not Meta1: the video meta carries posterImage rather than voyokey.
     */
    final Meta meta;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked for null; id is a primitive and the rest may be null.
     */
    public AsVideoType(String __typename, int id, String title, Image image,
        Meta meta) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = title;
      this.image = image;
      this.meta = meta;
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public Image image() {
      return this.image;
    }

    public Meta meta() {
      return this.meta;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeObject($responseFields[3], image != null ? image.marshaller() : null);
          // The last field written; a null meta is written as a null object.
          writer.writeObject($responseFields[4], meta != null ? meta.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AsVideoType{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "image=" + image + ", "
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
      // Only another AsVideoType can be equal, so a category item with the same id and title never
      // matches.
      if (o instanceof AsVideoType) {
        AsVideoType that = (AsVideoType) o;
        return (this.__typename.equals(that.__typename))
         && (this.id == that.id)
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.image == null ? that.image == null : this.image.equals(that.image))
         && (this.meta == null ? that.meta == null : this.meta.equals(that.meta));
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
        // The id's int value is XORed in as-is. For id = 5 after the first two steps, the low bits
        // of h change by XOR with 5.
        h ^= id;
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (meta == null) ? 0 : meta.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AsVideoType> {
      /**
       * Two child mappers, created once and reused for every video item in the list.
       */
      final Image.Mapper imageFieldMapper = new Image.Mapper();

      final Meta.Mapper metaFieldMapper = new Meta.Mapper();

      @Override
      public AsVideoType map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Read as a required int, matching the non-null entry at index 1.
        final int id = reader.readInt($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        // image and meta are each read only when present; a null in the JSON leaves the field
        // null.
        final Image image = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<Image>() {
          @Override
          public Image read(ResponseReader reader) {
            return imageFieldMapper.map(reader);
          }
        });
        final Meta meta = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<Meta>() {
          @Override
          public Meta read(ResponseReader reader) {
            return metaFieldMapper.map(reader);
          }
        });
        // The argument order must match the constructor. When adding a field, also add its table
        // entry, marshaller write, equals, hashCode and toString terms.
        return new AsVideoType(__typename, id, title, image, meta);
      }
    }
  }
}
