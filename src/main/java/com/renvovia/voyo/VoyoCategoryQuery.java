/*
 * Builds one Apollo GraphQL query that fetches a single category, optionally selected by an
 * integer id, and turns the JSON reply into nested value objects. A caller creates the query
 * through Builder or the constructor. Apollo then reads the operation id, the document and
 * Variables to compose the request body, and hands the reply to parse, which drives Data.Mapper
 * through a ResponseReader. Each nested Mapper reads its type's fields in the exact order of that
 * type's $responseFields table, and each marshaller writes the same fields back in that order, so
 * both must stay in step with QUERY_DOCUMENT. The items list is polymorphic, and Item.Mapper picks
 * one of three concrete classes per element. Every value class caches its toString and hashCode
 * after the first call.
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
import com.renvovia.voyo.fragment.RelatedFragment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

public final class VoyoCategoryQuery implements Query<VoyoCategoryQuery.Data, VoyoCategoryQuery.Data, VoyoCategoryQuery.Variables> {
  /**
   * Opaque identifier returned by operationId and handed, together with this query, to the Apollo
   * request composer. It is a fixed constant: it does not change when the variables change, and
   * nothing in this class derives it from QUERY_DOCUMENT at run time.
   */
  public static final String OPERATION_ID = "abeea23a401571c4345de694a5e24ec29957e7cd840b3030820bc6445e635147";

  /**
   * Built once when the class loads; minify removes insignificant whitespace before the text is
   * sent. The selections must match the mappers below. Every field a Mapper reads has to be
   * requested here, and __typename is requested in every selection set because every value class
   * rejects a null __typename. The RelatedFragment definition is appended because relatedMedia
   * spreads it, and a document that used a fragment without defining it would be rejected by the
   * server.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query VoyoCategory($id: Int) {\n"
        + "  voyoCategory(id: $id) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "    originalTitle\n"
        + "    url\n"
        + "    sortable\n"
        + "    itemTypeName\n"
        + "    openAs\n"
        + "    fullUrl\n"
        + "    startColor\n"
        + "    endColor\n"
        + "    image {\n"
        + "      __typename\n"
        + "      src\n"
        + "    }\n"
        + "    titleImage {\n"
        + "      __typename\n"
        + "      src\n"
        + "      width\n"
        + "      height\n"
        + "    }\n"
        + "    contentTags\n"
        + "    infoQuoteIcon\n"
        + "    infoQuoteText\n"
        + "    sustainabilityRating\n"
        + "    portraitImage {\n"
        + "      __typename\n"
        + "      src\n"
        + "    }\n"
        + "    startWith {\n"
        + "      __typename\n"
        + "      id\n"
        + "    }\n"
        + "    trailers {\n"
        + "      __typename\n"
        + "      id\n"
        + "      title\n"
        + "      image {\n"
        + "        __typename\n"
        + "        src\n"
        + "      }\n"
        + "      lastAddedAt\n"
        + "      date\n"
        + "    }\n"
        + "    items {\n"
        + "      __typename\n"
        + "      ... on VideoType {\n"
        + "        id\n"
        + "        title\n"
        + "        description\n"
        + "        length\n"
        + "        downloadable\n"
        + "        image {\n"
        + "          __typename\n"
        + "          src\n"
        + "        }\n"
        + "        titleImage {\n"
        + "          __typename\n"
        + "          src\n"
        + "          width\n"
        + "          height\n"
        + "        }\n"
        + "        contentTags\n"
        + "        infoQuoteIcon\n"
        + "        infoQuoteText\n"
        + "        lastAddedAt\n"
        + "        isAVOD\n"
        + "        publishedTo\n"
        + "        portraitImage {\n"
        + "          __typename\n"
        + "          src\n"
        + "        }\n"
        + "        url\n"
        + "        meta {\n"
        + "          __typename\n"
        + "          rootCategoryId\n"
        + "          voyokey\n"
        + "          genre\n"
        + "          actors\n"
        + "          director\n"
        + "          country\n"
        + "          imdbRating\n"
        + "          originalTitle\n"
        + "          posterImage {\n"
        + "            __typename\n"
        + "            src\n"
        + "          }\n"
        + "          tags {\n"
        + "            __typename\n"
        + "            name\n"
        + "            value\n"
        + "          }\n"
        + "          episodeTitleLong\n"
        + "          season\n"
        + "          episode\n"
        + "          year\n"
        + "          restriction\n"
        + "        }\n"
        + "        relatedMedia {\n"
        + "          __typename\n"
        + "          ... RelatedFragment\n"
        + "        }\n"
        + "      }\n"
        + "      ... on VoyoCategoryType {\n"
        + "        id\n"
        + "        title\n"
        + "        originalTitle\n"
        + "        publishedTo\n"
        + "        lastAddedAt\n"
        + "        year\n"
        + "        openAs\n"
        + "        image {\n"
        + "          __typename\n"
        + "          src\n"
        + "        }\n"
        + "        startWith {\n"
        + "          __typename\n"
        + "          id\n"
        + "          bookmark {\n"
        + "            __typename\n"
        + "            percent\n"
        + "            duration\n"
        + "          }\n"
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
        + "    seasons {\n"
        + "      __typename\n"
        + "      season\n"
        + "      description\n"
        + "      subtitle\n"
        + "      actors\n"
        + "      year\n"
        + "      country\n"
        + "      genre\n"
        + "      director\n"
        + "      distributor\n"
        + "    }\n"
        + "  }\n"
        + "}\n"
        + "fragment RelatedFragment on VideoType {\n"
        + "  __typename\n"
        + "  id\n"
        + "  title\n"
        + "  description\n"
        + "  length\n"
        + "  caption\n"
        + "  src\n"
        + "}"
  );

  /**
   * Anonymous OperationName whose name() returns the same word that follows "query" in
   * QUERY_DOCUMENT, so the name reported to Apollo matches the operation inside the document.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "VoyoCategory";
    }
  };

  /**
   * Built once in the constructor from the id input and returned unchanged by every variables()
   * call. The request body and the Variables.valueMap view therefore always describe the same id.
   */
  private final VoyoCategoryQuery.Variables variables;

  /**
   * The id argument must be an Input object, never null; Utils.checkNotNull throws with the
   * message "id == null" otherwise. To leave the variable out of the request, pass Input.absent()
   * rather than null.
   */
  public VoyoCategoryQuery(Input<Integer> id) {
    Utils.checkNotNull(id, "id == null");
    variables = new VoyoCategoryQuery.Variables(id);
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
  public VoyoCategoryQuery.Variables variables() {
    return variables;
  }

  /**
   * Entry point of response reading: the parser asks for this mapper and calls it with a reader
   * positioned at the reply's data object. A fresh Data.Mapper is returned on each call, and it
   * creates the whole tree of nested mappers with it.
   */
  @Override
  public ResponseFieldMapper<VoyoCategoryQuery.Data> responseFieldMapper() {
    return new VoyoCategoryQuery.Data.Mapper();
  }

  /**
   * Data is both the raw and the wrapped type in this class's generic parameters, so no conversion
   * is needed and the same object comes back.
   */
  @Override
  public VoyoCategoryQuery.Data wrapData(VoyoCategoryQuery.Data data) {
    return data;
  }

  /**
   * Returns a new Builder whose id starts absent, so builder().build() produces a query with no id
   * variable at all.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The overload the other three parse methods funnel into. SimpleOperationResponseParser reads
   * the JSON reply from the source, uses responseFieldMapper to build Data, and returns it inside
   * a Response together with whatever else the reply carried.
   */
  @Override
  public Response<VoyoCategoryQuery.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Copies the ByteString into a new okio Buffer so that it can be read as a BufferedSource, then
   * takes the same path as the source-based overload with the given adapters.
   */
  @Override
  public Response<VoyoCategoryQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  /**
   * Uses ScalarTypeAdapters.DEFAULT. Every field in this document is read as a String, Int,
   * Boolean, Double or list, so no custom scalar adapter is needed.
   */
  @Override
  public Response<VoyoCategoryQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<VoyoCategoryQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Fixes the composer flags at autoPersistQueries false and withQueryDocument true, so the body
   * built here always carries the full QUERY_DOCUMENT text along with the variables.
   */
  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Passes both flags through unchanged, letting the caller choose between sending the whole
   * document and relying on automatic persisted queries.
   */
  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries, final boolean withQueryDocument,
      final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  /**
   * Holds the single optional $id variable and exposes it two ways: as a map for inspection and as
   * a marshaller that writes the request JSON. Both views apply the same defined check, so they
   * agree on whether id is present.
   */
  public static final class Variables extends Operation.Variables {
    /**
     * Transient and insertion-ordered. It receives at most one key, "id", and only when the input
     * is defined; a query built without an id has an empty map here.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<Integer> id;

    Variables(Input<Integer> id) {
      this.id = id;
      // Input.absent() is not defined, so the key is skipped and the server sees no id argument.
      // Input.fromNullable(null) is defined with a null value, so "id" is stored mapped to null
      // and the variable is sent as an explicit null.
      if (id.defined) {
        this.valueMap.put("id", id.value);
      }
    }

    public Input<Integer> id() {
      return id;
    }

    /**
     * Wraps the map in an unmodifiable view, so callers can read the variables but cannot add or
     * remove entries.
     */
    @Override public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Returns a new marshaller on each call. It reads the final id field directly, not valueMap,
     * and applies the same defined test, so an absent id writes nothing while a defined null id
     * passes the null on to writeInt.
     */
    @Override public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override public void marshal(InputFieldWriter writer) throws IOException {
          if (id.defined) {
            writer.writeInt("id", id.value);
          }
        }
      };
    }
  }

  /**
   * Root of the parsed reply. It holds the single top-level voyoCategory object, which is null
   * when the server returns null for it, because that field is declared optional in the table
   * below.
   */
  @SuppressWarnings("WeakerAccess")
  public static class Data implements Operation.Data {
    /**
     * One entry describing voyoCategory. Its argument map records that the field's id argument is
     * bound to the variable named "id" ("kind" "Variable"), not to a literal. The reader and
     * marshaller use this entry to find the field, and the value true marks it as nullable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("voyoCategory", "voyoCategory", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
      .build(), true , Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null. Callers must check it before walking into the category's fields.
     */
    final VoyoCategoryQuery.VoyoCategory voyoCategory;

    @SuppressWarnings("WeakerAccess")
    public Data(VoyoCategoryQuery.VoyoCategory voyoCategory) {
      this.voyoCategory = voyoCategory;
    }

    public VoyoCategoryQuery.VoyoCategory voyoCategory() {
      return this.voyoCategory;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When voyoCategory is null, the field is written as null instead of calling a
          // marshaller on it; otherwise the category writes its own fields, which in turn write
          // their nested objects.
          writer.writeObject($responseFields[0], voyoCategory != null ? voyoCategory.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built lazily on first call and cached in a volatile field. Two threads calling at once may
      // both build the string, but they produce the same text, so either write is fine. A null
      // category prints as "Data{voyoCategory=null}".
      if (this.$toString == null) {
        this.$toString = "Data{"
          + "voyoCategory=" + voyoCategory
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VoyoCategoryQuery.Data) {
        VoyoCategoryQuery.Data that = (VoyoCategoryQuery.Data) o;
        // Null-safe comparison: two Data objects whose categories are both null are equal, and a
        // null category is never equal to a non-null one.
        return ((this.voyoCategory == null) ? (that.voyoCategory == null) : this.voyoCategory.equals(that.voyoCategory));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Seeds h with 1, multiplies by 1000003 and XORs in the category's hash, or 0 if it is null.
      // A Data with a null category therefore hashes to 1000003. The result is cached and the flag
      // is set only after $hash is stored.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (voyoCategory == null) ? 0 : voyoCategory.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    /**
     * Transient and volatile: the caches are left out of Java serialization, and each thread sees
     * a value once another thread has stored it.
     */
    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Holds one VoyoCategory.Mapper and reuses it. The nested mappers keep no per-call state, so
     * one instance can serve any number of map calls.
     */
    public static final class Mapper implements ResponseFieldMapper<VoyoCategoryQuery.Data> {
      final VoyoCategoryQuery.VoyoCategory.Mapper voyoCategoryFieldMapper = new VoyoCategoryQuery.VoyoCategory.Mapper();

      @Override
      public VoyoCategoryQuery.Data map(ResponseReader reader) {
        // The anonymous ObjectReader receives a reader scoped to the voyoCategory object and hands
        // it to the shared category mapper. Its result becomes the only argument of the Data
        // constructor.
        final VoyoCategoryQuery.VoyoCategory voyoCategory = reader.readObject($responseFields[0],
          new ResponseReader.ObjectReader<VoyoCategoryQuery.VoyoCategory>() {
            @Override
            public VoyoCategoryQuery.VoyoCategory read(ResponseReader reader) {
              return voyoCategoryFieldMapper.map(reader);
            }
          });
        return new VoyoCategoryQuery.Data(voyoCategory);
      }
    }
  }

  /**
   * Collects the optional id before creating the query. The id starts as Input.absent(), so
   * leaving id() uncalled yields a query with no id variable.
   */
  public static final class Builder {
    private Input<Integer> id = Input.absent();

    Builder() {
    }

    /**
     * Wraps the value with Input.fromNullable, so id(null) produces a defined input carrying null:
     * the server receives an explicit null instead of no argument. Returns this so calls can be
     * chained.
     */
    public Builder id(Integer id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    /**
     * Takes a ready-made Input, for example Input.absent() to undo an earlier id() call. A null
     * Input is rejected immediately with "id == null", not later in build().
     */
    public Builder idInput(Input<Integer> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    /**
     * Passes the current Input to the query constructor. Calling build() twice yields two queries
     * with equal variables.
     */
    public VoyoCategoryQuery build() {
      return new VoyoCategoryQuery(id);
    }
  }

  /**
   * The category returned by voyoCategory. It combines scalar fields, four single nested objects
   * (image, titleImage, portraitImage, startWith) and three lists (trailers, items, seasons), plus
   * a list of strings. Only __typename and id must be present; every other field may be null.
   */
  @SuppressWarnings("WeakerAccess")
  public static class VoyoCategory {
    /**
     * Twenty-two entries, indexed 0 to 21. Mapper.map reads them and marshaller writes them by
     * fixed index in this order, so adding or removing a field means shifting every later index in
     * both places and keeping QUERY_DOCUMENT's selection in step. Only __typename and id are
     * marked non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("originalTitle", "originalTitle", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forBoolean("sortable", "sortable", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("itemTypeName", "itemTypeName", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("openAs", "openAs", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("fullUrl", "fullUrl", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("startColor", "startColor", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("endColor", "endColor", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("titleImage", "titleImage", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forList("contentTags", "contentTags", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("infoQuoteIcon", "infoQuoteIcon", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("infoQuoteText", "infoQuoteText", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("sustainabilityRating", "sustainabilityRating", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("portraitImage", "portraitImage", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("startWith", "startWith", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forList("trailers", "trailers", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forList("items", "items", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forList("seasons", "seasons", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Never null: the constructor rejects null, so equals and hashCode call its methods without a
     * null check.
     */
    final String __typename;

    /**
     * Primitive int because the field is declared non-optional. The Integer the reader returns is
     * unboxed in Mapper.map, and Java throws NullPointerException if that Integer is null.
     */
    final int id;

    final String title;

    final String originalTitle;

    final String url;

    final Boolean sortable;

    final String itemTypeName;

    final String openAs;

    final String fullUrl;

    final String startColor;

    final String endColor;

    /**
     * Typed as Image, a class used only for this top-level image. Trailer images and item images
     * have their own classes (Image1, Image2, Image3) even though their fields match.
     */
    final Image image;

    final TitleImage titleImage;

    /**
     * Plain list of strings, read element by element with readString. It may itself be null when
     * the server omits it.
     */
    final List<String> contentTags;

    final String infoQuoteIcon;

    final String infoQuoteText;

    final Integer sustainabilityRating;

    final PortraitImage portraitImage;

    final StartWith startWith;

    final List<Trailer> trailers;

    /**
     * Each element is one of the three Item implementations chosen by Item.Mapper. Callers test
     * the concrete class to reach fields other than __typename.
     */
    final List<Item> items;

    final List<Season> seasons;

    /**
     * Only __typename is null-checked. All other values, including lists, are stored exactly as
     * passed, without copies, so a list changed by the caller afterwards also changes what this
     * object reports.
     */
    @SuppressWarnings("WeakerAccess")
    public VoyoCategory(String __typename, int id, String title, String originalTitle,
        String url, Boolean sortable, String itemTypeName, String openAs, String fullUrl,
        String startColor, String endColor, Image image, TitleImage titleImage,
        List<String> contentTags, String infoQuoteIcon, String infoQuoteText,
        Integer sustainabilityRating, PortraitImage portraitImage, StartWith startWith,
        List<Trailer> trailers, List<Item> items, List<Season> seasons) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = title;
      this.originalTitle = originalTitle;
      this.url = url;
      this.sortable = sortable;
      this.itemTypeName = itemTypeName;
      this.openAs = openAs;
      this.fullUrl = fullUrl;
      this.startColor = startColor;
      this.endColor = endColor;
      this.image = image;
      this.titleImage = titleImage;
      this.contentTags = contentTags;
      this.infoQuoteIcon = infoQuoteIcon;
      this.infoQuoteText = infoQuoteText;
      this.sustainabilityRating = sustainabilityRating;
      this.portraitImage = portraitImage;
      this.startWith = startWith;
      this.trailers = trailers;
      this.items = items;
      this.seasons = seasons;
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public String originalTitle() {
      return this.originalTitle;
    }

    public String url() {
      return this.url;
    }

    public Boolean sortable() {
      return this.sortable;
    }

    public String itemTypeName() {
      return this.itemTypeName;
    }

    public String openAs() {
      return this.openAs;
    }

    public String fullUrl() {
      return this.fullUrl;
    }

    public String startColor() {
      return this.startColor;
    }

    public String endColor() {
      return this.endColor;
    }

    public Image image() {
      return this.image;
    }

    public TitleImage titleImage() {
      return this.titleImage;
    }

    public List<String> contentTags() {
      return this.contentTags;
    }

    public String infoQuoteIcon() {
      return this.infoQuoteIcon;
    }

    public String infoQuoteText() {
      return this.infoQuoteText;
    }

    public Integer sustainabilityRating() {
      return this.sustainabilityRating;
    }

    public PortraitImage portraitImage() {
      return this.portraitImage;
    }

    public StartWith startWith() {
      return this.startWith;
    }

    public List<Trailer> trailers() {
      return this.trailers;
    }

    public List<Item> items() {
      return this.items;
    }

    public List<Season> seasons() {
      return this.seasons;
    }

    /**
     * Returns a new marshaller that writes all 22 fields in table order. Nested objects are
     * written through their own marshallers, or as null when absent, and lists through anonymous
     * ListWriters.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], originalTitle);
          writer.writeString($responseFields[4], url);
          writer.writeBoolean($responseFields[5], sortable);
          writer.writeString($responseFields[6], itemTypeName);
          writer.writeString($responseFields[7], openAs);
          writer.writeString($responseFields[8], fullUrl);
          writer.writeString($responseFields[9], startColor);
          writer.writeString($responseFields[10], endColor);
          writer.writeObject($responseFields[11], image != null ? image.marshaller() : null);
          writer.writeObject($responseFields[12], titleImage != null ? titleImage.marshaller() : null);
          // Writes contentTags element by element, casting each one to String; the raw List type
          // of the write callback is why the cast is needed.
          writer.writeList($responseFields[13], contentTags, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
          writer.writeString($responseFields[14], infoQuoteIcon);
          writer.writeString($responseFields[15], infoQuoteText);
          writer.writeInt($responseFields[16], sustainabilityRating);
          writer.writeObject($responseFields[17], portraitImage != null ? portraitImage.marshaller() : null);
          writer.writeObject($responseFields[18], startWith != null ? startWith.marshaller() : null);
          // Each trailer writes its own fields through Trailer.marshaller inside the list item.
          writer.writeList($responseFields[19], trailers, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Trailer) item).marshaller());
              }
            }
          });
          // Dispatches to each element's own marshaller, so an AsVideoType element writes its
          // eighteen fields while a fallback element writes only __typename.
          writer.writeList($responseFields[20], items, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Item) item).marshaller());
              }
            }
          });
          // Each Season element writes its ten fields through Season.marshaller.
          writer.writeList($responseFields[21], seasons, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Season) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Cached after the first call, like Data.toString. Nested objects and lists contribute their
      // own toString output, so printing one category also prints every trailer, item and season
      // it holds.
      if (this.$toString == null) {
        this.$toString = "VoyoCategory{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "originalTitle=" + originalTitle + ", "
          + "url=" + url + ", "
          + "sortable=" + sortable + ", "
          + "itemTypeName=" + itemTypeName + ", "
          + "openAs=" + openAs + ", "
          + "fullUrl=" + fullUrl + ", "
          + "startColor=" + startColor + ", "
          + "endColor=" + endColor + ", "
          + "image=" + image + ", "
          + "titleImage=" + titleImage + ", "
          + "contentTags=" + contentTags + ", "
          + "infoQuoteIcon=" + infoQuoteIcon + ", "
          + "infoQuoteText=" + infoQuoteText + ", "
          + "sustainabilityRating=" + sustainabilityRating + ", "
          + "portraitImage=" + portraitImage + ", "
          + "startWith=" + startWith + ", "
          + "trailers=" + trailers + ", "
          + "items=" + items + ", "
          + "seasons=" + seasons
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VoyoCategoryQuery.VoyoCategory) {
        VoyoCategoryQuery.VoyoCategory that = (VoyoCategoryQuery.VoyoCategory) o;
        // __typename can be compared without a null guard because the constructor forbids null,
        // and id is a primitive compared with ==. Every other field uses the null-safe pattern, so
        // two nulls count as equal.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.originalTitle == null) ? (that.originalTitle == null) : this.originalTitle.equals(that.originalTitle))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.sortable == null) ? (that.sortable == null) : this.sortable.equals(that.sortable))
         && ((this.itemTypeName == null) ? (that.itemTypeName == null) : this.itemTypeName.equals(that.itemTypeName))
         && ((this.openAs == null) ? (that.openAs == null) : this.openAs.equals(that.openAs))
         && ((this.fullUrl == null) ? (that.fullUrl == null) : this.fullUrl.equals(that.fullUrl))
         && ((this.startColor == null) ? (that.startColor == null) : this.startColor.equals(that.startColor))
         && ((this.endColor == null) ? (that.endColor == null) : this.endColor.equals(that.endColor))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.titleImage == null) ? (that.titleImage == null) : this.titleImage.equals(that.titleImage))
         && ((this.contentTags == null) ? (that.contentTags == null) : this.contentTags.equals(that.contentTags))
         && ((this.infoQuoteIcon == null) ? (that.infoQuoteIcon == null) : this.infoQuoteIcon.equals(that.infoQuoteIcon))
         && ((this.infoQuoteText == null) ? (that.infoQuoteText == null) : this.infoQuoteText.equals(that.infoQuoteText))
         && ((this.sustainabilityRating == null) ? (that.sustainabilityRating == null) : this.sustainabilityRating.equals(that.sustainabilityRating))
         && ((this.portraitImage == null) ? (that.portraitImage == null) : this.portraitImage.equals(that.portraitImage))
         && ((this.startWith == null) ? (that.startWith == null) : this.startWith.equals(that.startWith))
         && ((this.trailers == null) ? (that.trailers == null) : this.trailers.equals(that.trailers))
         && ((this.items == null) ? (that.items == null) : this.items.equals(that.items))
         && ((this.seasons == null) ? (that.seasons == null) : this.seasons.equals(that.seasons));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as Data.hashCode, applied to all 22 fields in declaration order: multiply by
      // 1000003, then XOR the next field's hash, or 0 for null. The primitive id is XORed in
      // directly as an int. Swapping two fields in this sequence would change every hash value.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (originalTitle == null) ? 0 : originalTitle.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (sortable == null) ? 0 : sortable.hashCode();
        h *= 1000003;
        h ^= (itemTypeName == null) ? 0 : itemTypeName.hashCode();
        h *= 1000003;
        h ^= (openAs == null) ? 0 : openAs.hashCode();
        h *= 1000003;
        h ^= (fullUrl == null) ? 0 : fullUrl.hashCode();
        h *= 1000003;
        h ^= (startColor == null) ? 0 : startColor.hashCode();
        h *= 1000003;
        h ^= (endColor == null) ? 0 : endColor.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (titleImage == null) ? 0 : titleImage.hashCode();
        h *= 1000003;
        h ^= (contentTags == null) ? 0 : contentTags.hashCode();
        h *= 1000003;
        h ^= (infoQuoteIcon == null) ? 0 : infoQuoteIcon.hashCode();
        h *= 1000003;
        h ^= (infoQuoteText == null) ? 0 : infoQuoteText.hashCode();
        h *= 1000003;
        h ^= (sustainabilityRating == null) ? 0 : sustainabilityRating.hashCode();
        h *= 1000003;
        h ^= (portraitImage == null) ? 0 : portraitImage.hashCode();
        h *= 1000003;
        h ^= (startWith == null) ? 0 : startWith.hashCode();
        h *= 1000003;
        h ^= (trailers == null) ? 0 : trailers.hashCode();
        h *= 1000003;
        h ^= (items == null) ? 0 : items.hashCode();
        h *= 1000003;
        h ^= (seasons == null) ? 0 : seasons.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Holds one mapper per nested type, seven in all, created with this Mapper and reused for the
     * single objects and for every list element.
     */
    public static final class Mapper implements ResponseFieldMapper<VoyoCategoryQuery.VoyoCategory> {
      final VoyoCategoryQuery.Image.Mapper imageFieldMapper = new VoyoCategoryQuery.Image.Mapper();

      final VoyoCategoryQuery.TitleImage.Mapper titleImageFieldMapper = new VoyoCategoryQuery.TitleImage.Mapper();

      final VoyoCategoryQuery.PortraitImage.Mapper portraitImageFieldMapper = new VoyoCategoryQuery.PortraitImage.Mapper();

      final VoyoCategoryQuery.StartWith.Mapper startWithFieldMapper = new VoyoCategoryQuery.StartWith.Mapper();

      final VoyoCategoryQuery.Trailer.Mapper trailerFieldMapper = new VoyoCategoryQuery.Trailer.Mapper();

      final VoyoCategoryQuery.Item.Mapper itemFieldMapper = new VoyoCategoryQuery.Item.Mapper();

      final VoyoCategoryQuery.Season.Mapper seasonFieldMapper = new VoyoCategoryQuery.Season.Mapper();

      @Override
      public VoyoCategoryQuery.VoyoCategory map(ResponseReader reader) {
        // Reads proceed strictly by table index, 0 through 21, and the values are passed to the
        // constructor in that same order.
        final String __typename = reader.readString($responseFields[0]);
        // Unboxes the reader's Integer into the primitive id, which relies on the field being
        // declared non-optional in the table.
        final int id = reader.readInt($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String originalTitle = reader.readString($responseFields[3]);
        final String url = reader.readString($responseFields[4]);
        final Boolean sortable = reader.readBoolean($responseFields[5]);
        final String itemTypeName = reader.readString($responseFields[6]);
        final String openAs = reader.readString($responseFields[7]);
        final String fullUrl = reader.readString($responseFields[8]);
        final String startColor = reader.readString($responseFields[9]);
        final String endColor = reader.readString($responseFields[10]);
        // The ObjectReader is handed a reader scoped to the image object, and the shared Image
        // mapper builds the value from it.
        final Image image = reader.readObject($responseFields[11],
          new ResponseReader.ObjectReader<Image>() {
            @Override
            public Image read(ResponseReader reader) {
              return imageFieldMapper.map(reader);
            }
          });
        final TitleImage titleImage = reader.readObject($responseFields[12],
          new ResponseReader.ObjectReader<TitleImage>() {
            @Override
            public TitleImage read(ResponseReader reader) {
              return titleImageFieldMapper.map(reader);
            }
          });
        // The ListReader is called once per element, and each element is read as a plain string.
        final List<String> contentTags = reader.readList($responseFields[13],
          new ResponseReader.ListReader<String>() {
            @Override
            public String read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.readString();
            }
          });
        final String infoQuoteIcon = reader.readString($responseFields[14]);
        final String infoQuoteText = reader.readString($responseFields[15]);
        final Integer sustainabilityRating = reader.readInt($responseFields[16]);
        final PortraitImage portraitImage = reader.readObject($responseFields[17],
          new ResponseReader.ObjectReader<PortraitImage>() {
            @Override
            public PortraitImage read(ResponseReader reader) {
              return portraitImageFieldMapper.map(reader);
            }
          });
        final StartWith startWith = reader.readObject($responseFields[18],
          new ResponseReader.ObjectReader<StartWith>() {
            @Override
            public StartWith read(ResponseReader reader) {
              return startWithFieldMapper.map(reader);
            }
          });
        // Each list element is an object, so the item reader calls readObject and passes the
        // scoped reader to the shared Trailer mapper.
        final List<Trailer> trailers = reader.readList($responseFields[19],
          new ResponseReader.ListReader<Trailer>() {
            @Override
            public Trailer read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.readObject(new ResponseReader.ObjectReader<Trailer>() {
                @Override
                public Trailer read(ResponseReader reader) {
                  return trailerFieldMapper.map(reader);
                }
              });
            }
          });
        // Each element goes through Item.Mapper, which decides per element which concrete Item
        // class to build from its typename.
        final List<Item> items = reader.readList($responseFields[20],
          new ResponseReader.ListReader<Item>() {
            @Override
            public Item read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.readObject(new ResponseReader.ObjectReader<Item>() {
                @Override
                public Item read(ResponseReader reader) {
                  return itemFieldMapper.map(reader);
                }
              });
            }
          });
        // Same element-by-element object reading as trailers, producing Season values.
        final List<Season> seasons = reader.readList($responseFields[21],
          new ResponseReader.ListReader<Season>() {
            @Override
            public Season read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.readObject(new ResponseReader.ObjectReader<Season>() {
                @Override
                public Season read(ResponseReader reader) {
                  return seasonFieldMapper.map(reader);
                }
              });
            }
          });
        // All twenty-two values are passed positionally. The constructor's parameter order matches
        // the table order, so the compiler does not catch two swapped String arguments.
        return new VoyoCategoryQuery.VoyoCategory(__typename, id, title, originalTitle, url, sortable, itemTypeName, openAs, fullUrl, startColor, endColor, image, titleImage, contentTags, infoQuoteIcon, infoQuoteText, sustainabilityRating, portraitImage, startWith, trailers, items, seasons);
      }
    }
  }

  /**
   * One entry of the category's trailers list: id, title, an image typed as Image1, and two
   * integer fields, lastAddedAt and date.
   */
  @SuppressWarnings("WeakerAccess")
  public static class Trailer {
    /**
     * Six entries. __typename and id are non-optional; lastAddedAt and date are read as nullable
     * Int values.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("lastAddedAt", "lastAddedAt", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("date", "date", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Primitive like the category id: the non-optional Int is unboxed in the mapper.
     */
    final int id;

    final String title;

    final Image1 image;

    final Integer lastAddedAt;

    final Integer date;

    @SuppressWarnings("WeakerAccess")
    public Trailer(String __typename, int id, String title, Image1 image,
        Integer lastAddedAt, Integer date) {
      // __typename is the only argument that may not be null; the remaining values are stored as
      // given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = title;
      this.image = image;
      this.lastAddedAt = lastAddedAt;
      this.date = date;
    }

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

    public Integer lastAddedAt() {
      return this.lastAddedAt;
    }

    public Integer date() {
      return this.date;
    }

    /**
     * Writes the six fields in table order, writing image through Image1's marshaller or as null.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeObject($responseFields[3], image != null ? image.marshaller() : null);
          writer.writeInt($responseFields[4], lastAddedAt);
          writer.writeInt($responseFields[5], date);
        }
      };
    }

    /**
     * Cached text such as "Trailer{__typename=..., id=7, title=null, image=null, lastAddedAt=null,
     * date=null}" when only the required fields are set.
     */
    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "Trailer{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "image=" + image + ", "
          + "lastAddedAt=" + lastAddedAt + ", "
          + "date=" + date
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VoyoCategoryQuery.Trailer) {
        VoyoCategoryQuery.Trailer that = (VoyoCategoryQuery.Trailer) o;
        // A Trailer is never equal to another class even with the same field values, because the
        // instanceof check fails first.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.lastAddedAt == null) ? (that.lastAddedAt == null) : this.lastAddedAt.equals(that.lastAddedAt))
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Six rounds of multiply-then-XOR; for example a null title contributes 0 after its
      // multiplication rather than being skipped, so field positions still shift the result.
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
        h ^= (lastAddedAt == null) ? 0 : lastAddedAt.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Holds an Image1 mapper reused for every trailer's image.
     */
    public static final class Mapper implements ResponseFieldMapper<VoyoCategoryQuery.Trailer> {
      final VoyoCategoryQuery.Image1.Mapper image1FieldMapper = new VoyoCategoryQuery.Image1.Mapper();

      @Override
      public VoyoCategoryQuery.Trailer map(ResponseReader reader) {
        // Reads fields 0 to 5 in order; the integer fields stay boxed so a missing value remains
        // null.
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final Image1 image = reader.readObject($responseFields[3],
          new ResponseReader.ObjectReader<Image1>() {
            @Override
            public Image1 read(ResponseReader reader) {
              return image1FieldMapper.map(reader);
            }
          });
        final Integer lastAddedAt = reader.readInt($responseFields[4]);
        final Integer date = reader.readInt($responseFields[5]);
        return new VoyoCategoryQuery.Trailer(__typename, id, title, image, lastAddedAt, date);
      }
    }
  }

  /**
   * The titleImage of the category itself: a source string plus width and height. The VideoType
   * items carry an identical structure under a separate class, TitleImage1.
   */
  @SuppressWarnings("WeakerAccess")
  public static class TitleImage {
    /**
     * Four entries; width and height are read as nullable Int values.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("src", "src", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String src;

    final Integer width;

    final Integer height;

    @SuppressWarnings("WeakerAccess")
    public TitleImage(String __typename, String src, Integer width, Integer height) {
      // Only the typename is enforced; src, width and height may each be null independently.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.src = src;
      this.width = width;
      this.height = height;
    }

    public String __typename() {
      return this.__typename;
    }

    public String src() {
      return this.src;
    }

    /**
     * The image width
     */
    public Integer width() {
      return this.width;
    }

    /**
     * The image height
     */
    public Integer height() {
      return this.height;
    }

    /**
     * Writes typename, src, width and height in table order; null integers are passed to writeInt
     * as is.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], src);
          writer.writeInt($responseFields[2], width);
          writer.writeInt($responseFields[3], height);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        // Cached text; unset fields print as "null", for example "TitleImage{__typename=...,
        // src=null, width=null, height=null}".
        this.$toString = "TitleImage{"
          + "__typename=" + __typename + ", "
          + "src=" + src + ", "
          + "width=" + width + ", "
          + "height=" + height
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VoyoCategoryQuery.TitleImage) {
        VoyoCategoryQuery.TitleImage that = (VoyoCategoryQuery.TitleImage) o;
        // Compares src, width and height with the null-safe pattern; two titles with equal Integer
        // values compare equal through Integer.equals, not by reference.
        return this.__typename.equals(that.__typename)
         && ((this.src == null) ? (that.src == null) : this.src.equals(that.src))
         && ((this.width == null) ? (that.width == null) : this.width.equals(that.width))
         && ((this.height == null) ? (that.height == null) : this.height.equals(that.height));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four-field version of the shared multiply-and-XOR hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (src == null) ? 0 : src.hashCode();
        h *= 1000003;
        h ^= (width == null) ? 0 : width.hashCode();
        h *= 1000003;
        h ^= (height == null) ? 0 : height.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads the four fields by index and builds the value; it has no nested mappers.
     */
    public static final class Mapper implements ResponseFieldMapper<VoyoCategoryQuery.TitleImage> {
      @Override
      public VoyoCategoryQuery.TitleImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String src = reader.readString($responseFields[1]);
        final Integer width = reader.readInt($responseFields[2]);
        final Integer height = reader.readInt($responseFields[3]);
        return new VoyoCategoryQuery.TitleImage(__typename, src, width, height);
      }
    }
  }

  /**
   * An element of Meta's tags list: a name string with an integer value.
   */
  @SuppressWarnings("WeakerAccess")
  public static class Tag {
    /**
     * Three entries; name and value are both optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("value", "value", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final Integer value;

    @SuppressWarnings("WeakerAccess")
    public Tag(String __typename, String name, Integer value) {
      // Rejects a null typename; name and value may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.value = value;
    }

    public String __typename() {
      return this.__typename;
    }

    public String name() {
      return this.name;
    }

    public Integer value() {
      return this.value;
    }

    /**
     * Writes the three fields in table order.
     */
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
      if (this.$toString == null) {
        this.$toString = "Tag{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "value=" + value
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VoyoCategoryQuery.Tag) {
        VoyoCategoryQuery.Tag that = (VoyoCategoryQuery.Tag) o;
        // Equal only when typename, name and value all match.
        return this.__typename.equals(that.__typename)
         && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
         && ((this.value == null) ? (that.value == null) : this.value.equals(that.value));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three-field hash using the same constant 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Called once per tags element through Meta.Mapper's list reader.
     */
    public static final class Mapper implements ResponseFieldMapper<VoyoCategoryQuery.Tag> {
      @Override
      public VoyoCategoryQuery.Tag map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final Integer value = reader.readInt($responseFields[2]);
        return new VoyoCategoryQuery.Tag(__typename, name, value);
      }
    }
  }

  /**
   * The category's own startWith object, which carries only an id. The VoyoCategoryType items use
   * StartWith1 instead, which also carries a bookmark.
   */
  @SuppressWarnings("WeakerAccess")
  public static class StartWith {
    /**
     * Here id is declared optional, unlike the category's id, so it is kept as a boxed Integer.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Boxed and nullable; a reply without this id leaves it null instead of throwing.
     */
    final Integer id;

    @SuppressWarnings("WeakerAccess")
    public StartWith(String __typename, Integer id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer id() {
      return this.id;
    }

    /**
     * Writes typename and the possibly null id.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "StartWith{"
          + "__typename=" + __typename + ", "
          + "id=" + id
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VoyoCategoryQuery.StartWith) {
        VoyoCategoryQuery.StartWith that = (VoyoCategoryQuery.StartWith) o;
        // The id is compared with the null-safe pattern because it may be null here.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // For a null id the result is (1000003 ^ typenameHash) * 1000003 with int overflow, then
      // XORed with 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads two fields and builds the value; no nested objects.
     */
    public static final class Mapper implements ResponseFieldMapper<VoyoCategoryQuery.StartWith> {
      @Override
      public VoyoCategoryQuery.StartWith map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        return new VoyoCategoryQuery.StartWith(__typename, id);
      }
    }
  }

  /**
   * One entry of the category's seasons list. All descriptive fields are strings except year,
   * which is an Int.
   */
  @SuppressWarnings("WeakerAccess")
  public static class Season {
    /**
     * Ten entries, indexed 0 to 9; only __typename is non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("season", "season", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("actors", "actors", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("year", "year", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("country", "country", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("genre", "genre", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("director", "director", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("distributor", "distributor", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String season;

    final String description;

    final String subtitle;

    final String actors;

    final Integer year;

    final String country;

    final String genre;

    final String director;

    final String distributor;

    @SuppressWarnings("WeakerAccess")
    public Season(String __typename, String season, String description, String subtitle,
        String actors, Integer year, String country, String genre, String director,
        String distributor) {
      // Only __typename is checked; the nine descriptive fields may all be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.season = season;
      this.description = description;
      this.subtitle = subtitle;
      this.actors = actors;
      this.year = year;
      this.country = country;
      this.genre = genre;
      this.director = director;
      this.distributor = distributor;
    }

    public String __typename() {
      return this.__typename;
    }

    public String season() {
      return this.season;
    }

    public String description() {
      return this.description;
    }

    public String subtitle() {
      return this.subtitle;
    }

    public String actors() {
      return this.actors;
    }

    public Integer year() {
      return this.year;
    }

    public String country() {
      return this.country;
    }

    public String genre() {
      return this.genre;
    }

    public String director() {
      return this.director;
    }

    public String distributor() {
      return this.distributor;
    }

    /**
     * Writes all ten fields in table order, with year going through writeInt and the rest through
     * writeString.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], season);
          writer.writeString($responseFields[2], description);
          writer.writeString($responseFields[3], subtitle);
          writer.writeString($responseFields[4], actors);
          writer.writeInt($responseFields[5], year);
          writer.writeString($responseFields[6], country);
          writer.writeString($responseFields[7], genre);
          writer.writeString($responseFields[8], director);
          writer.writeString($responseFields[9], distributor);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        // Cached text listing all ten fields, with "null" for each one missing.
        this.$toString = "Season{"
          + "__typename=" + __typename + ", "
          + "season=" + season + ", "
          + "description=" + description + ", "
          + "subtitle=" + subtitle + ", "
          + "actors=" + actors + ", "
          + "year=" + year + ", "
          + "country=" + country + ", "
          + "genre=" + genre + ", "
          + "director=" + director + ", "
          + "distributor=" + distributor
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VoyoCategoryQuery.Season) {
        VoyoCategoryQuery.Season that = (VoyoCategoryQuery.Season) o;
        // Field-by-field null-safe comparison after the typename check.
        return this.__typename.equals(that.__typename)
         && ((this.season == null) ? (that.season == null) : this.season.equals(that.season))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.subtitle == null) ? (that.subtitle == null) : this.subtitle.equals(that.subtitle))
         && ((this.actors == null) ? (that.actors == null) : this.actors.equals(that.actors))
         && ((this.year == null) ? (that.year == null) : this.year.equals(that.year))
         && ((this.country == null) ? (that.country == null) : this.country.equals(that.country))
         && ((this.genre == null) ? (that.genre == null) : this.genre.equals(that.genre))
         && ((this.director == null) ? (that.director == null) : this.director.equals(that.director))
         && ((this.distributor == null) ? (that.distributor == null) : this.distributor.equals(that.distributor));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Ten-field hash; the field order here fixes the result.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (season == null) ? 0 : season.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (subtitle == null) ? 0 : subtitle.hashCode();
        h *= 1000003;
        h ^= (actors == null) ? 0 : actors.hashCode();
        h *= 1000003;
        h ^= (year == null) ? 0 : year.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : country.hashCode();
        h *= 1000003;
        h ^= (genre == null) ? 0 : genre.hashCode();
        h *= 1000003;
        h ^= (director == null) ? 0 : director.hashCode();
        h *= 1000003;
        h ^= (distributor == null) ? 0 : distributor.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads indices 0 to 9 in order and passes them to the constructor in the same order.
     */
    public static final class Mapper implements ResponseFieldMapper<VoyoCategoryQuery.Season> {
      @Override
      public VoyoCategoryQuery.Season map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String season = reader.readString($responseFields[1]);
        final String description = reader.readString($responseFields[2]);
        final String subtitle = reader.readString($responseFields[3]);
        final String actors = reader.readString($responseFields[4]);
        final Integer year = reader.readInt($responseFields[5]);
        final String country = reader.readString($responseFields[6]);
        final String genre = reader.readString($responseFields[7]);
        final String director = reader.readString($responseFields[8]);
        final String distributor = reader.readString($responseFields[9]);
        return new VoyoCategoryQuery.Season(__typename, season, description, subtitle, actors, year, country, genre, director, distributor);
      }
    }
  }

  /**
   * An element of relatedMedia in the VideoType branch. Besides its typename it holds Fragments,
   * and all the media fields come from RelatedFragment parsed out of the same JSON object.
   */
  @SuppressWarnings("WeakerAccess")
  public static class RelatedMedium {
    /**
     * Only index 0 is read and written by this class; the fragment's own fields are described by
     * RelatedFragment and by Fragments.Mapper's table.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Required: the constructor rejects null, so marshaller, equals and hashCode use it without
     * null checks.
     */
    private final RelatedMedium.Fragments fragments;

    @SuppressWarnings("WeakerAccess")
    public RelatedMedium(String __typename, RelatedMedium.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Both arguments are mandatory, so a RelatedMedium always carries a parsed RelatedFragment.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public RelatedMedium.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Writes the typename, then lets the fragment write its fields into the same writer. The
          // fragment's fields therefore land in the same JSON object, not in a nested one.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        this.$toString = "RelatedMedium{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      // The cached text includes the Fragments toString, which in turn prints the RelatedFragment.
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VoyoCategoryQuery.RelatedMedium) {
        VoyoCategoryQuery.RelatedMedium that = (VoyoCategoryQuery.RelatedMedium) o;
        // Compares fragments without a null guard, relying on the constructor check.
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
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
        // fragments.hashCode() is memoized inside Fragments, so this step does not redo the
        // fragment's work.
        h ^= fragments.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Holds one Fragments.Mapper reused for every relatedMedia element.
     */
    public static final class Mapper implements ResponseFieldMapper<VoyoCategoryQuery.RelatedMedium> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public VoyoCategoryQuery.RelatedMedium map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Passes the same reader, not a nested one, so the fragment mapper sees the fields of this
        // very object: id, title and the rest defined by RelatedFragment.
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new VoyoCategoryQuery.RelatedMedium(__typename, fragments);
      }
    }

    /**
     * Container for the fragments spread into this selection; here that is only RelatedFragment,
     * which may not be null.
     */
    public static class Fragments {
      final RelatedFragment relatedFragment;

      public Fragments(RelatedFragment relatedFragment) {
        // A null RelatedFragment is rejected, so the readFragment result below must be non-null
        // for construction to succeed.
        this.relatedFragment = Utils.checkNotNull(relatedFragment, "relatedFragment == null");
      }

      public RelatedFragment relatedFragment() {
        return this.relatedFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            // Copies the field into a local and asks the fragment for its marshaller;
            // writeFragment then writes the fragment's fields into the enclosing object.
            final RelatedFragment $relatedFragment = relatedFragment;
            writer.writeFragment($relatedFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if (this.$toString == null) {
          // Cached text that wraps the RelatedFragment's own toString.
          this.$toString = "Fragments{"
            + "relatedFragment=" + relatedFragment
            + "}";
        }
        return this.$toString;
      }

      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof VoyoCategoryQuery.RelatedMedium.Fragments) {
          VoyoCategoryQuery.RelatedMedium.Fragments that = (VoyoCategoryQuery.RelatedMedium.Fragments) o;
          // Equality is delegated wholly to RelatedFragment.equals.
          return this.relatedFragment.equals(that.relatedFragment);
        }
        return false;
      }

      @Override
      public int hashCode() {
        // One round of the shared hash over the fragment's hash code.
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= relatedFragment.hashCode();
          $hash = h;
          $hashCodeMemoized = true;
        }
        return $hash;
      }

      private transient volatile String $toString;

      private transient volatile int $hash;

      private transient volatile boolean $hashCodeMemoized;

      public static final class Mapper implements ResponseFieldMapper<VoyoCategoryQuery.RelatedMedium.Fragments> {
        /**
         * Single fragment entry with an empty condition list, unlike the two entries in
         * Item.Mapper, which carry type conditions.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.<ResponseField.Condition>emptyList())
        };

        /**
         * RelatedFragment's own mapper, reused for every element.
         */
        final RelatedFragment.Mapper relatedFragmentFieldMapper = new RelatedFragment.Mapper();

        @Override
        public VoyoCategoryQuery.RelatedMedium.Fragments map(ResponseReader reader) {
          // The ObjectReader hands the reader to RelatedFragment.Mapper; a null result would make
          // the Fragments constructor throw.
          final RelatedFragment relatedFragment = reader.readFragment($responseFields[0],
            new ResponseReader.ObjectReader<RelatedFragment>() {
              @Override
              public RelatedFragment read(ResponseReader reader) {
                return relatedFragmentFieldMapper.map(reader);
              }
            });
          return new VoyoCategoryQuery.RelatedMedium.Fragments(relatedFragment);
        }
      }
    }
  }

  /**
   * The posterImage object inside Meta: a typename plus a source string.
   */
  @SuppressWarnings("WeakerAccess")
  public static class PosterImage {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("src", "src", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String src;

    @SuppressWarnings("WeakerAccess")
    public PosterImage(String __typename, String src) {
      // Only the typename is checked; src may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.src = src;
    }

    public String __typename() {
      return this.__typename;
    }

    public String src() {
      return this.src;
    }

    /**
     * Writes typename and src in table order.
     */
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
      if (this.$toString == null) {
        // With src missing the cached text is "PosterImage{__typename=..., src=null}", because
        // concatenating a null reference yields the word null.
        this.$toString = "PosterImage{"
          + "__typename=" + __typename + ", "
          + "src=" + src
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VoyoCategoryQuery.PosterImage) {
        VoyoCategoryQuery.PosterImage that = (VoyoCategoryQuery.PosterImage) o;
        // Never equal to an Image or PortraitImage with the same fields, since the instanceof test
        // is specific to this class.
        return this.__typename.equals(that.__typename)
         && ((this.src == null) ? (that.src == null) : this.src.equals(that.src));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field hash: (1000003 ^ typenameHash) * 1000003, then XOR src's hash or 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (src == null) ? 0 : src.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Used by Meta.Mapper for the posterImage field.
     */
    public static final class Mapper implements ResponseFieldMapper<VoyoCategoryQuery.PosterImage> {
      @Override
      public VoyoCategoryQuery.PosterImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String src = reader.readString($responseFields[1]);
        return new VoyoCategoryQuery.PosterImage(__typename, src);
      }
    }
  }

  /**
   * Common view of an items element. Only __typename and marshaller are shared; AsVideoType,
   * AsVoyoCategoryType and AsVoyoCategoryItemPayloadType hold the branch-specific fields.
   */
  public interface Item {
    String __typename();

    ResponseFieldMarshaller marshaller();

    final class Mapper implements ResponseFieldMapper<VoyoCategoryQuery.Item> {
      /**
       * Two fragment entries, each with a type condition: the first applies to objects whose
       * typename is VideoType, the second to VoyoCategoryType. These mirror the two inline
       * fragments on items in QUERY_DOCUMENT.
       */
      static final ResponseField[] $responseFields = {
        ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"VideoType"})))
        , ResponseField.forFragment("__typename", "__typename", Arrays.<ResponseField.Condition>asList(ResponseField.Condition.typeCondition(new String[]{"VoyoCategoryType"})))
      };

      /**
       * One mapper per branch, each created once and reused for every element of the list.
       */
      final VoyoCategoryQuery.AsVideoType.Mapper asVideoTypeFieldMapper = new VoyoCategoryQuery.AsVideoType.Mapper();

      final VoyoCategoryQuery.AsVoyoCategoryType.Mapper asVoyoCategoryTypeFieldMapper = new VoyoCategoryQuery.AsVoyoCategoryType.Mapper();

      final VoyoCategoryQuery.AsVoyoCategoryItemPayloadType.Mapper asVoyoCategoryItemPayloadTypeFieldMapper = new VoyoCategoryQuery.AsVoyoCategoryItemPayloadType.Mapper();

      /**
       * Tries the branches in a fixed order and stops at the first that yields a value. For an
       * element typed VoyoCategoryType, the VideoType attempt returns null and the second attempt
       * builds an AsVoyoCategoryType; an element typed VideoType returns from the first attempt
       * without the second read.
       */
      @Override
      public VoyoCategoryQuery.Item map(ResponseReader reader) {
        final VoyoCategoryQuery.AsVideoType asVideoType = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<VoyoCategoryQuery.AsVideoType>() {
          @Override
          public VoyoCategoryQuery.AsVideoType read(ResponseReader reader) {
            return asVideoTypeFieldMapper.map(reader);
          }
        });
        // A non-null result means the VideoType condition applied, so the element is returned
        // without trying the other branch.
        if (asVideoType != null) {
          return asVideoType;
        }
        final VoyoCategoryQuery.AsVoyoCategoryType asVoyoCategoryType = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<VoyoCategoryQuery.AsVoyoCategoryType>() {
          @Override
          public VoyoCategoryQuery.AsVoyoCategoryType read(ResponseReader reader) {
            return asVoyoCategoryTypeFieldMapper.map(reader);
          }
        });
        // Second branch; reached only when the VideoType attempt produced null.
        if (asVoyoCategoryType != null) {
          return asVoyoCategoryType;
        }
        // No type condition matched: fall back to the plain payload type
        return asVoyoCategoryItemPayloadTypeFieldMapper.map(reader);
      }
    }
  }

  /**
   * The image of a VoyoCategoryType item. Its structure matches Image, Image1 and Image2, but it
   * is a separate class tied to that position in the query.
   */
  @SuppressWarnings("WeakerAccess")
  public static class Image3 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("src", "src", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String src;

    @SuppressWarnings("WeakerAccess")
    public Image3(String __typename, String src) {
      // Only the typename is enforced; src may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.src = src;
    }

    public String __typename() {
      return this.__typename;
    }

    public String src() {
      return this.src;
    }

    /**
     * Writes typename and src in table order.
     */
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
      if (this.$toString == null) {
        // Cached text prefixed "Image3{", so log output shows which query position an image came
        // from.
        this.$toString = "Image3{"
          + "__typename=" + __typename + ", "
          + "src=" + src
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VoyoCategoryQuery.Image3) {
        VoyoCategoryQuery.Image3 that = (VoyoCategoryQuery.Image3) o;
        // Matches only other Image3 values, never the structurally identical image classes.
        return this.__typename.equals(that.__typename)
         && ((this.src == null) ? (that.src == null) : this.src.equals(that.src));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same two-field hash as the other image classes; equal fields give equal hashes across
      // classes, but equals still tells them apart.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (src == null) ? 0 : src.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Used by AsVoyoCategoryType.Mapper for the item's image.
     */
    public static final class Mapper implements ResponseFieldMapper<VoyoCategoryQuery.Image3> {
      @Override
      public VoyoCategoryQuery.Image3 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String src = reader.readString($responseFields[1]);
        return new VoyoCategoryQuery.Image3(__typename, src);
      }
    }
  }

  /**
   * The image of a VideoType item, read through AsVideoType.Mapper's image2 mapper.
   */
  @SuppressWarnings("WeakerAccess")
  public static class Image2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("src", "src", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String src;

    @SuppressWarnings("WeakerAccess")
    public Image2(String __typename, String src) {
      // Requires a typename and accepts a null src.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.src = src;
    }

    public String __typename() {
      return this.__typename;
    }

    public String src() {
      return this.src;
    }

    /**
     * Writes typename and src.
     */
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
      if (this.$toString == null) {
        // Cached text beginning "Image2{".
        this.$toString = "Image2{"
          + "__typename=" + __typename + ", "
          + "src=" + src
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VoyoCategoryQuery.Image2) {
        VoyoCategoryQuery.Image2 that = (VoyoCategoryQuery.Image2) o;
        // Equality requires the same class, typename and src.
        return this.__typename.equals(that.__typename)
         && ((this.src == null) ? (that.src == null) : this.src.equals(that.src));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field multiply-and-XOR hash, cached after the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (src == null) ? 0 : src.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads index 0 and 1 and builds the value.
     */
    public static final class Mapper implements ResponseFieldMapper<VoyoCategoryQuery.Image2> {
      @Override
      public VoyoCategoryQuery.Image2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String src = reader.readString($responseFields[1]);
        return new VoyoCategoryQuery.Image2(__typename, src);
      }
    }
  }

  /**
   * The image of a Trailer element.
   */
  @SuppressWarnings("WeakerAccess")
  public static class Image1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("src", "src", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String src;

    @SuppressWarnings("WeakerAccess")
    public Image1(String __typename, String src) {
      // Requires a typename and accepts a null src.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.src = src;
    }

    public String __typename() {
      return this.__typename;
    }

    public String src() {
      return this.src;
    }

    /**
     * Writes typename and src.
     */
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
      if (this.$toString == null) {
        // Cached text beginning "Image1{".
        this.$toString = "Image1{"
          + "__typename=" + __typename + ", "
          + "src=" + src
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VoyoCategoryQuery.Image1) {
        VoyoCategoryQuery.Image1 that = (VoyoCategoryQuery.Image1) o;
        // Compares typename, then src null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.src == null) ? (that.src == null) : this.src.equals(that.src));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field hash, computed once.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (src == null) ? 0 : src.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Used by Trailer.Mapper for each trailer's image.
     */
    public static final class Mapper implements ResponseFieldMapper<VoyoCategoryQuery.Image1> {
      @Override
      public VoyoCategoryQuery.Image1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String src = reader.readString($responseFields[1]);
        return new VoyoCategoryQuery.Image1(__typename, src);
      }
    }
  }

  /**
   * The top-level image of the category.
   */
  @SuppressWarnings("WeakerAccess")
  public static class Image {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("src", "src", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String src;

    @SuppressWarnings("WeakerAccess")
    public Image(String __typename, String src) {
      // Requires a typename and accepts a null src.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.src = src;
    }

    public String __typename() {
      return this.__typename;
    }

    public String src() {
      return this.src;
    }

    /**
     * Writes typename and src in table order.
     */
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
      if (this.$toString == null) {
        // Cached text beginning "Image{".
        this.$toString = "Image{"
          + "__typename=" + __typename + ", "
          + "src=" + src
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VoyoCategoryQuery.Image) {
        VoyoCategoryQuery.Image that = (VoyoCategoryQuery.Image) o;
        // Compares typename, then src null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.src == null) ? (that.src == null) : this.src.equals(that.src));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field hash, computed once and cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (src == null) ? 0 : src.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Used by VoyoCategory.Mapper for the image field.
     */
    public static final class Mapper implements ResponseFieldMapper<VoyoCategoryQuery.Image> {
      @Override
      public VoyoCategoryQuery.Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String src = reader.readString($responseFields[1]);
        return new VoyoCategoryQuery.Image(__typename, src);
      }
    }
  }

  /**
   * The bookmark under a VoyoCategoryType item's startWith: two nullable integers, percent and
   * duration.
   */
  @SuppressWarnings("WeakerAccess")
  public static class Bookmark {
    /**
     * Three entries; percent and duration are read with readInt and stay boxed.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("percent", "percent", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer percent;

    final Integer duration;

    @SuppressWarnings("WeakerAccess")
    public Bookmark(String __typename, Integer percent, Integer duration) {
      // Only the typename is enforced; either integer may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.percent = percent;
      this.duration = duration;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer percent() {
      return this.percent;
    }

    public Integer duration() {
      return this.duration;
    }

    /**
     * Writes typename, percent and duration in table order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], percent);
          writer.writeInt($responseFields[2], duration);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        // Cached text; a bookmark with no progress prints "Bookmark{__typename=..., percent=null,
        // duration=null}".
        this.$toString = "Bookmark{"
          + "__typename=" + __typename + ", "
          + "percent=" + percent + ", "
          + "duration=" + duration
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VoyoCategoryQuery.Bookmark) {
        VoyoCategoryQuery.Bookmark that = (VoyoCategoryQuery.Bookmark) o;
        // Integer fields compare by value through Integer.equals, after the null checks.
        return this.__typename.equals(that.__typename)
         && ((this.percent == null) ? (that.percent == null) : this.percent.equals(that.percent))
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three-field hash; percent and duration contribute Integer.hashCode, which is the int value
      // itself.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (percent == null) ? 0 : percent.hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads the three fields and builds the value; called through StartWith1.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<VoyoCategoryQuery.Bookmark> {
      @Override
      public VoyoCategoryQuery.Bookmark map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer percent = reader.readInt($responseFields[1]);
        final Integer duration = reader.readInt($responseFields[2]);
        return new VoyoCategoryQuery.Bookmark(__typename, percent, duration);
      }
    }
  }

  /**
   * The startWith object of a VoyoCategoryType item: an optional id plus a nested bookmark, unlike
   * the category-level StartWith, which has only the id.
   */
  @SuppressWarnings("WeakerAccess")
  public static class StartWith1 {
    /**
     * Three entries: id is optional and bookmark is an object read through Bookmark's mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("bookmark", "bookmark", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer id;

    final Bookmark bookmark;

    @SuppressWarnings("WeakerAccess")
    public StartWith1(String __typename, Integer id, Bookmark bookmark) {
      // Only the typename is checked; id and bookmark may each be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.bookmark = bookmark;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer id() {
      return this.id;
    }

    public Bookmark bookmark() {
      return this.bookmark;
    }

    /**
     * Writes the bookmark through its marshaller, or as null when absent.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeObject($responseFields[2], bookmark != null ? bookmark.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        // Cached text that embeds the bookmark's own toString.
        this.$toString = "StartWith1{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "bookmark=" + bookmark
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VoyoCategoryQuery.StartWith1) {
        VoyoCategoryQuery.StartWith1 that = (VoyoCategoryQuery.StartWith1) o;
        // Compares id and bookmark with the null-safe pattern.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.bookmark == null) ? (that.bookmark == null) : this.bookmark.equals(that.bookmark));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three-field hash; a present bookmark contributes its own cached hash.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (bookmark == null) ? 0 : bookmark.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Holds a Bookmark mapper reused for every item's startWith.
     */
    public static final class Mapper implements ResponseFieldMapper<VoyoCategoryQuery.StartWith1> {
      final VoyoCategoryQuery.Bookmark.Mapper bookmarkFieldMapper = new VoyoCategoryQuery.Bookmark.Mapper();

      @Override
      public VoyoCategoryQuery.StartWith1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        // The ObjectReader passes the scoped reader to the Bookmark mapper.
        final Bookmark bookmark = reader.readObject($responseFields[2],
          new ResponseReader.ObjectReader<Bookmark>() {
            @Override
            public Bookmark read(ResponseReader reader) {
              return bookmarkFieldMapper.map(reader);
            }
          });
        return new VoyoCategoryQuery.StartWith1(__typename, id, bookmark);
      }
    }
  }

  /**
   * The portraitImage of a VoyoCategoryType item.
   */
  @SuppressWarnings("WeakerAccess")
  public static class PortraitImage2 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("src", "src", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String src;

    @SuppressWarnings("WeakerAccess")
    public PortraitImage2(String __typename, String src) {
      // Requires a typename and accepts a null src.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.src = src;
    }

    public String __typename() {
      return this.__typename;
    }

    public String src() {
      return this.src;
    }

    /**
     * Writes typename and src.
     */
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
      if (this.$toString == null) {
        // Cached text beginning "PortraitImage2{".
        this.$toString = "PortraitImage2{"
          + "__typename=" + __typename + ", "
          + "src=" + src
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VoyoCategoryQuery.PortraitImage2) {
        VoyoCategoryQuery.PortraitImage2 that = (VoyoCategoryQuery.PortraitImage2) o;
        // Compares typename, then src null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.src == null) ? (that.src == null) : this.src.equals(that.src));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field hash, cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (src == null) ? 0 : src.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Used by AsVoyoCategoryType.Mapper for portraitImage.
     */
    public static final class Mapper implements ResponseFieldMapper<VoyoCategoryQuery.PortraitImage2> {
      @Override
      public VoyoCategoryQuery.PortraitImage2 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String src = reader.readString($responseFields[1]);
        return new VoyoCategoryQuery.PortraitImage2(__typename, src);
      }
    }
  }

  /**
   * The titleImage of a VideoType item, the same structure as the category's TitleImage but a
   * separate class.
   */
  @SuppressWarnings("WeakerAccess")
  public static class TitleImage1 {
    /**
     * Four entries; width and height are nullable Int values.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("src", "src", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String src;

    final Integer width;

    final Integer height;

    @SuppressWarnings("WeakerAccess")
    public TitleImage1(String __typename, String src, Integer width, Integer height) {
      // Only the typename is enforced.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.src = src;
      this.width = width;
      this.height = height;
    }

    public String __typename() {
      return this.__typename;
    }

    public String src() {
      return this.src;
    }

    /**
     * The image width
     */
    public Integer width() {
      return this.width;
    }

    /**
     * The image height
     */
    public Integer height() {
      return this.height;
    }

    /**
     * Writes the four fields in table order.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], src);
          writer.writeInt($responseFields[2], width);
          writer.writeInt($responseFields[3], height);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        // Cached text beginning "TitleImage1{".
        this.$toString = "TitleImage1{"
          + "__typename=" + __typename + ", "
          + "src=" + src + ", "
          + "width=" + width + ", "
          + "height=" + height
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VoyoCategoryQuery.TitleImage1) {
        VoyoCategoryQuery.TitleImage1 that = (VoyoCategoryQuery.TitleImage1) o;
        // Compares typename, then src, width and height null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.src == null) ? (that.src == null) : this.src.equals(that.src))
         && ((this.width == null) ? (that.width == null) : this.width.equals(that.width))
         && ((this.height == null) ? (that.height == null) : this.height.equals(that.height));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Four-field hash, cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (src == null) ? 0 : src.hashCode();
        h *= 1000003;
        h ^= (width == null) ? 0 : width.hashCode();
        h *= 1000003;
        h ^= (height == null) ? 0 : height.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Used by AsVideoType.Mapper for titleImage.
     */
    public static final class Mapper implements ResponseFieldMapper<VoyoCategoryQuery.TitleImage1> {
      @Override
      public VoyoCategoryQuery.TitleImage1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String src = reader.readString($responseFields[1]);
        final Integer width = reader.readInt($responseFields[2]);
        final Integer height = reader.readInt($responseFields[3]);
        return new VoyoCategoryQuery.TitleImage1(__typename, src, width, height);
      }
    }
  }

  /**
   * The meta object of a VideoType item: mostly descriptive strings, plus a Double rating, a
   * poster image object and a list of Tag entries.
   */
  @SuppressWarnings("WeakerAccess")
  public static class Meta {
    /**
     * Sixteen entries, indexed 0 to 15. Mapper.map and marshaller both address them by index, so
     * the order here, the read order and the write order must stay identical.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("rootCategoryId", "rootCategoryId", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("voyokey", "voyokey", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("genre", "genre", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("actors", "actors", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("director", "director", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("country", "country", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forDouble("imdbRating", "imdbRating", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("originalTitle", "originalTitle", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("posterImage", "posterImage", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forList("tags", "tags", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("episodeTitleLong", "episodeTitleLong", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("season", "season", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("episode", "episode", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("year", "year", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("restriction", "restriction", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer rootCategoryId;

    final String voyokey;

    final String genre;

    final String actors;

    final String director;

    final String country;

    /**
     * Read through readDouble, the Java form of a GraphQL Float, and kept boxed so a missing
     * rating stays null.
     */
    final Double imdbRating;

    final String originalTitle;

    final PosterImage posterImage;

    /**
     * A list of Tag objects, each read through Tag.Mapper; the list itself may be null.
     */
    final List<Tag> tags;

    final String episodeTitleLong;

    final String season;

    final Integer episode;

    final Integer year;

    final String restriction;

    @SuppressWarnings("WeakerAccess")
    public Meta(String __typename, Integer rootCategoryId, String voyokey, String genre,
        String actors, String director, String country, Double imdbRating, String originalTitle,
        PosterImage posterImage, List<Tag> tags, String episodeTitleLong, String season,
        Integer episode, Integer year, String restriction) {
      // Only __typename is checked; the list and nested object are stored as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.rootCategoryId = rootCategoryId;
      this.voyokey = voyokey;
      this.genre = genre;
      this.actors = actors;
      this.director = director;
      this.country = country;
      this.imdbRating = imdbRating;
      this.originalTitle = originalTitle;
      this.posterImage = posterImage;
      this.tags = tags;
      this.episodeTitleLong = episodeTitleLong;
      this.season = season;
      this.episode = episode;
      this.year = year;
      this.restriction = restriction;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer rootCategoryId() {
      return this.rootCategoryId;
    }

    public String voyokey() {
      return this.voyokey;
    }

    public String genre() {
      return this.genre;
    }

    public String actors() {
      return this.actors;
    }

    public String director() {
      return this.director;
    }

    public String country() {
      return this.country;
    }

    public Double imdbRating() {
      return this.imdbRating;
    }

    public String originalTitle() {
      return this.originalTitle;
    }

    public PosterImage posterImage() {
      return this.posterImage;
    }

    public List<Tag> tags() {
      return this.tags;
    }

    public String episodeTitleLong() {
      return this.episodeTitleLong;
    }

    public String season() {
      return this.season;
    }

    public Integer episode() {
      return this.episode;
    }

    public Integer year() {
      return this.year;
    }

    public String restriction() {
      return this.restriction;
    }

    /**
     * Writes all sixteen fields; posterImage goes through its marshaller and tags through a
     * ListWriter that casts each element to Tag.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], rootCategoryId);
          writer.writeString($responseFields[2], voyokey);
          writer.writeString($responseFields[3], genre);
          writer.writeString($responseFields[4], actors);
          writer.writeString($responseFields[5], director);
          writer.writeString($responseFields[6], country);
          writer.writeDouble($responseFields[7], imdbRating);
          writer.writeString($responseFields[8], originalTitle);
          writer.writeObject($responseFields[9], posterImage != null ? posterImage.marshaller() : null);
          writer.writeList($responseFields[10], tags, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Tag) item).marshaller());
              }
            }
          });
          writer.writeString($responseFields[11], episodeTitleLong);
          writer.writeString($responseFields[12], season);
          writer.writeInt($responseFields[13], episode);
          writer.writeInt($responseFields[14], year);
          writer.writeString($responseFields[15], restriction);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        // Cached text that includes the posterImage and every tag's toString.
        this.$toString = "Meta{"
          + "__typename=" + __typename + ", "
          + "rootCategoryId=" + rootCategoryId + ", "
          + "voyokey=" + voyokey + ", "
          + "genre=" + genre + ", "
          + "actors=" + actors + ", "
          + "director=" + director + ", "
          + "country=" + country + ", "
          + "imdbRating=" + imdbRating + ", "
          + "originalTitle=" + originalTitle + ", "
          + "posterImage=" + posterImage + ", "
          + "tags=" + tags + ", "
          + "episodeTitleLong=" + episodeTitleLong + ", "
          + "season=" + season + ", "
          + "episode=" + episode + ", "
          + "year=" + year + ", "
          + "restriction=" + restriction
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VoyoCategoryQuery.Meta) {
        VoyoCategoryQuery.Meta that = (VoyoCategoryQuery.Meta) o;
        // Sixteen null-safe comparisons after the typename; tags lists compare element by element
        // through List.equals, and so through Tag.equals.
        return this.__typename.equals(that.__typename)
         && ((this.rootCategoryId == null) ? (that.rootCategoryId == null) : this.rootCategoryId.equals(that.rootCategoryId))
         && ((this.voyokey == null) ? (that.voyokey == null) : this.voyokey.equals(that.voyokey))
         && ((this.genre == null) ? (that.genre == null) : this.genre.equals(that.genre))
         && ((this.actors == null) ? (that.actors == null) : this.actors.equals(that.actors))
         && ((this.director == null) ? (that.director == null) : this.director.equals(that.director))
         && ((this.country == null) ? (that.country == null) : this.country.equals(that.country))
         && ((this.imdbRating == null) ? (that.imdbRating == null) : this.imdbRating.equals(that.imdbRating))
         && ((this.originalTitle == null) ? (that.originalTitle == null) : this.originalTitle.equals(that.originalTitle))
         && ((this.posterImage == null) ? (that.posterImage == null) : this.posterImage.equals(that.posterImage))
         && ((this.tags == null) ? (that.tags == null) : this.tags.equals(that.tags))
         && ((this.episodeTitleLong == null) ? (that.episodeTitleLong == null) : this.episodeTitleLong.equals(that.episodeTitleLong))
         && ((this.season == null) ? (that.season == null) : this.season.equals(that.season))
         && ((this.episode == null) ? (that.episode == null) : this.episode.equals(that.episode))
         && ((this.year == null) ? (that.year == null) : this.year.equals(that.year))
         && ((this.restriction == null) ? (that.restriction == null) : this.restriction.equals(that.restriction));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Sixteen rounds of multiply-and-XOR, in declaration order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (rootCategoryId == null) ? 0 : rootCategoryId.hashCode();
        h *= 1000003;
        h ^= (voyokey == null) ? 0 : voyokey.hashCode();
        h *= 1000003;
        h ^= (genre == null) ? 0 : genre.hashCode();
        h *= 1000003;
        h ^= (actors == null) ? 0 : actors.hashCode();
        h *= 1000003;
        h ^= (director == null) ? 0 : director.hashCode();
        h *= 1000003;
        h ^= (country == null) ? 0 : country.hashCode();
        h *= 1000003;
        h ^= (imdbRating == null) ? 0 : imdbRating.hashCode();
        h *= 1000003;
        h ^= (originalTitle == null) ? 0 : originalTitle.hashCode();
        h *= 1000003;
        h ^= (posterImage == null) ? 0 : posterImage.hashCode();
        h *= 1000003;
        h ^= (tags == null) ? 0 : tags.hashCode();
        h *= 1000003;
        h ^= (episodeTitleLong == null) ? 0 : episodeTitleLong.hashCode();
        h *= 1000003;
        h ^= (season == null) ? 0 : season.hashCode();
        h *= 1000003;
        h ^= (episode == null) ? 0 : episode.hashCode();
        h *= 1000003;
        h ^= (year == null) ? 0 : year.hashCode();
        h *= 1000003;
        h ^= (restriction == null) ? 0 : restriction.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Holds a PosterImage mapper and a Tag mapper, both reused for every VideoType item.
     */
    public static final class Mapper implements ResponseFieldMapper<VoyoCategoryQuery.Meta> {
      final VoyoCategoryQuery.PosterImage.Mapper posterImageFieldMapper = new VoyoCategoryQuery.PosterImage.Mapper();

      final VoyoCategoryQuery.Tag.Mapper tagFieldMapper = new VoyoCategoryQuery.Tag.Mapper();

      @Override
      public VoyoCategoryQuery.Meta map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer rootCategoryId = reader.readInt($responseFields[1]);
        final String voyokey = reader.readString($responseFields[2]);
        final String genre = reader.readString($responseFields[3]);
        final String actors = reader.readString($responseFields[4]);
        final String director = reader.readString($responseFields[5]);
        final String country = reader.readString($responseFields[6]);
        final Double imdbRating = reader.readDouble($responseFields[7]);
        final String originalTitle = reader.readString($responseFields[8]);
        // The poster object is read through the shared PosterImage mapper.
        final PosterImage posterImage = reader.readObject($responseFields[9],
          new ResponseReader.ObjectReader<PosterImage>() {
            @Override
            public PosterImage read(ResponseReader reader) {
              return posterImageFieldMapper.map(reader);
            }
          });
        // Each tags element is read as an object and mapped to a Tag.
        final List<Tag> tags = reader.readList($responseFields[10],
          new ResponseReader.ListReader<Tag>() {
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
        final String episodeTitleLong = reader.readString($responseFields[11]);
        final String season = reader.readString($responseFields[12]);
        final Integer episode = reader.readInt($responseFields[13]);
        final Integer year = reader.readInt($responseFields[14]);
        final String restriction = reader.readString($responseFields[15]);
        // The sixteen values are passed in table order.
        return new VoyoCategoryQuery.Meta(__typename, rootCategoryId, voyokey, genre, actors, director, country, imdbRating, originalTitle, posterImage, tags, episodeTitleLong, season, episode, year, restriction);
      }
    }
  }

  /**
   * The VoyoCategoryType branch of items: a nested category with title data, an image, a startWith
   * that may carry a bookmark, a portrait image and a meta holding only voyokey.
   */
  @SuppressWarnings("WeakerAccess")
  public static class AsVoyoCategoryType implements VoyoCategoryQuery.Item {
    /**
     * Twelve entries, indexed 0 to 11; __typename and id are non-optional, and the four objects
     * are read through Image3, StartWith1, PortraitImage2 and Meta1.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("originalTitle", "originalTitle", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("publishedTo", "publishedTo", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("lastAddedAt", "lastAddedAt", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("year", "year", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("openAs", "openAs", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("startWith", "startWith", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("portraitImage", "portraitImage", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("meta", "meta", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Primitive, so the non-optional Int from the reader is unboxed in the mapper.
     */
    final int id;

    final String title;

    final String originalTitle;

    final Integer publishedTo;

    final Integer lastAddedAt;

    final Integer year;

    final String openAs;

    final VoyoCategoryQuery.Image3 image;

    final VoyoCategoryQuery.StartWith1 startWith;

    final VoyoCategoryQuery.PortraitImage2 portraitImage;

    final VoyoCategoryQuery.Meta1 meta;

    @SuppressWarnings("WeakerAccess")
    public AsVoyoCategoryType(String __typename, int id, String title,
        String originalTitle, Integer publishedTo, Integer lastAddedAt, Integer year, String openAs,
        VoyoCategoryQuery.Image3 image, VoyoCategoryQuery.StartWith1 startWith,
        VoyoCategoryQuery.PortraitImage2 portraitImage, VoyoCategoryQuery.Meta1 meta) {
      // Only the typename is checked; every nested object may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = title;
      this.originalTitle = originalTitle;
      this.publishedTo = publishedTo;
      this.lastAddedAt = lastAddedAt;
      this.year = year;
      this.openAs = openAs;
      this.image = image;
      this.startWith = startWith;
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

    public String originalTitle() {
      return this.originalTitle;
    }

    public Integer publishedTo() {
      return this.publishedTo;
    }

    public Integer lastAddedAt() {
      return this.lastAddedAt;
    }

    public Integer year() {
      return this.year;
    }

    public String openAs() {
      return this.openAs;
    }

    public VoyoCategoryQuery.Image3 image() {
      return this.image;
    }

    public VoyoCategoryQuery.StartWith1 startWith() {
      return this.startWith;
    }

    public VoyoCategoryQuery.PortraitImage2 portraitImage() {
      return this.portraitImage;
    }

    public VoyoCategoryQuery.Meta1 meta() {
      return this.meta;
    }

    /**
     * Writes twelve fields; each of the four objects goes through its own marshaller, or is
     * written as null when absent.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], originalTitle);
          writer.writeInt($responseFields[4], publishedTo);
          writer.writeInt($responseFields[5], lastAddedAt);
          writer.writeInt($responseFields[6], year);
          writer.writeString($responseFields[7], openAs);
          writer.writeObject($responseFields[8], image != null ? image.marshaller() : null);
          writer.writeObject($responseFields[9], startWith != null ? startWith.marshaller() : null);
          writer.writeObject($responseFields[10], portraitImage != null ? portraitImage.marshaller() : null);
          writer.writeObject($responseFields[11], meta != null ? meta.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        // Cached text including the nested objects' toString output.
        this.$toString = "AsVoyoCategoryType{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "originalTitle=" + originalTitle + ", "
          + "publishedTo=" + publishedTo + ", "
          + "lastAddedAt=" + lastAddedAt + ", "
          + "year=" + year + ", "
          + "openAs=" + openAs + ", "
          + "image=" + image + ", "
          + "startWith=" + startWith + ", "
          + "portraitImage=" + portraitImage + ", "
          + "meta=" + meta
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VoyoCategoryQuery.AsVoyoCategoryType) {
        VoyoCategoryQuery.AsVoyoCategoryType that = (VoyoCategoryQuery.AsVoyoCategoryType) o;
        // The typename is compared directly, id with ==, and the rest null-safely.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.originalTitle == null) ? (that.originalTitle == null) : this.originalTitle.equals(that.originalTitle))
         && ((this.publishedTo == null) ? (that.publishedTo == null) : this.publishedTo.equals(that.publishedTo))
         && ((this.lastAddedAt == null) ? (that.lastAddedAt == null) : this.lastAddedAt.equals(that.lastAddedAt))
         && ((this.year == null) ? (that.year == null) : this.year.equals(that.year))
         && ((this.openAs == null) ? (that.openAs == null) : this.openAs.equals(that.openAs))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.startWith == null) ? (that.startWith == null) : this.startWith.equals(that.startWith))
         && ((this.portraitImage == null) ? (that.portraitImage == null) : this.portraitImage.equals(that.portraitImage))
         && ((this.meta == null) ? (that.meta == null) : this.meta.equals(that.meta));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Twelve-field hash; id is XORed in directly as an int.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (originalTitle == null) ? 0 : originalTitle.hashCode();
        h *= 1000003;
        h ^= (publishedTo == null) ? 0 : publishedTo.hashCode();
        h *= 1000003;
        h ^= (lastAddedAt == null) ? 0 : lastAddedAt.hashCode();
        h *= 1000003;
        h ^= (year == null) ? 0 : year.hashCode();
        h *= 1000003;
        h ^= (openAs == null) ? 0 : openAs.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (startWith == null) ? 0 : startWith.hashCode();
        h *= 1000003;
        h ^= (portraitImage == null) ? 0 : portraitImage.hashCode();
        h *= 1000003;
        h ^= (meta == null) ? 0 : meta.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Four nested mappers, one for each object field of this branch.
     */
    public static final class Mapper implements ResponseFieldMapper<VoyoCategoryQuery.AsVoyoCategoryType> {
      final VoyoCategoryQuery.Image3.Mapper image3FieldMapper = new VoyoCategoryQuery.Image3.Mapper();

      final VoyoCategoryQuery.StartWith1.Mapper startWith1FieldMapper = new VoyoCategoryQuery.StartWith1.Mapper();

      final VoyoCategoryQuery.PortraitImage2.Mapper portraitImage2FieldMapper = new VoyoCategoryQuery.PortraitImage2.Mapper();

      final VoyoCategoryQuery.Meta1.Mapper meta1FieldMapper = new VoyoCategoryQuery.Meta1.Mapper();

      @Override
      public VoyoCategoryQuery.AsVoyoCategoryType map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Unboxes the non-optional id.
        final int id = reader.readInt($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String originalTitle = reader.readString($responseFields[3]);
        final Integer publishedTo = reader.readInt($responseFields[4]);
        final Integer lastAddedAt = reader.readInt($responseFields[5]);
        final Integer year = reader.readInt($responseFields[6]);
        final String openAs = reader.readString($responseFields[7]);
        final Image3 image = reader.readObject($responseFields[8],
          new ResponseReader.ObjectReader<Image3>() {
            @Override
            public Image3 read(ResponseReader reader) {
              return image3FieldMapper.map(reader);
            }
          });
        final StartWith1 startWith = reader.readObject($responseFields[9],
          new ResponseReader.ObjectReader<StartWith1>() {
            @Override
            public StartWith1 read(ResponseReader reader) {
              return startWith1FieldMapper.map(reader);
            }
          });
        final PortraitImage2 portraitImage = reader.readObject($responseFields[10],
          new ResponseReader.ObjectReader<PortraitImage2>() {
            @Override
            public PortraitImage2 read(ResponseReader reader) {
              return portraitImage2FieldMapper.map(reader);
            }
          });
        final Meta1 meta = reader.readObject($responseFields[11],
          new ResponseReader.ObjectReader<Meta1>() {
            @Override
            public Meta1 read(ResponseReader reader) {
              return meta1FieldMapper.map(reader);
            }
          });
        // Builds the value; Item.Mapper returns it when the VoyoCategoryType condition applied.
        return new VoyoCategoryQuery.AsVoyoCategoryType(__typename, id, title, originalTitle, publishedTo, lastAddedAt, year, openAs, image, startWith, portraitImage, meta);
      }
    }
  }

  /**
   * The top-level portraitImage of the category.
   */
  @SuppressWarnings("WeakerAccess")
  public static class PortraitImage {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("src", "src", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String src;

    @SuppressWarnings("WeakerAccess")
    public PortraitImage(String __typename, String src) {
      // Requires a typename and accepts a null src.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.src = src;
    }

    public String __typename() {
      return this.__typename;
    }

    public String src() {
      return this.src;
    }

    /**
     * Writes typename and src.
     */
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
      if (this.$toString == null) {
        // Cached text beginning "PortraitImage{".
        this.$toString = "PortraitImage{"
          + "__typename=" + __typename + ", "
          + "src=" + src
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VoyoCategoryQuery.PortraitImage) {
        VoyoCategoryQuery.PortraitImage that = (VoyoCategoryQuery.PortraitImage) o;
        // Compares typename, then src null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.src == null) ? (that.src == null) : this.src.equals(that.src));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field hash, cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (src == null) ? 0 : src.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Used by VoyoCategory.Mapper for portraitImage.
     */
    public static final class Mapper implements ResponseFieldMapper<VoyoCategoryQuery.PortraitImage> {
      @Override
      public VoyoCategoryQuery.PortraitImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String src = reader.readString($responseFields[1]);
        return new VoyoCategoryQuery.PortraitImage(__typename, src);
      }
    }
  }

  /**
   * The Item returned when neither type condition applied; it keeps only the typename, so callers
   * can still see which type the server sent.
   */
  @SuppressWarnings("WeakerAccess")
  public static class AsVoyoCategoryItemPayloadType implements VoyoCategoryQuery.Item {
    /**
     * A single entry: the item is read for nothing but its typename.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    @SuppressWarnings("WeakerAccess")
    public AsVoyoCategoryItemPayloadType(String __typename) {
      // The typename is required even in this fallback.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    }

    @Override
    public String __typename() {
      return this.__typename;
    }

    /**
     * Writes only the typename, so marshalling such an item produces an object holding just
     * __typename.
     */
    @Override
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
      if (this.$toString == null) {
        // Cached text like "AsVoyoCategoryItemPayloadType{__typename=...}".
        this.$toString = "AsVoyoCategoryItemPayloadType{"
          + "__typename=" + __typename
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VoyoCategoryQuery.AsVoyoCategoryItemPayloadType) {
        VoyoCategoryQuery.AsVoyoCategoryItemPayloadType that = (VoyoCategoryQuery.AsVoyoCategoryItemPayloadType) o;
        // Two fallback items are equal exactly when their typenames match.
        return this.__typename.equals(that.__typename);
      }
      return false;
    }

    @Override
    public int hashCode() {
      // One round of the hash: 1000003 ^ typenameHash; for a typename hash of 5 the result is
      // 1000003 ^ 5 = 1000006.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Reads index 0 only; reached through the fallback branch of Item.Mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<VoyoCategoryQuery.AsVoyoCategoryItemPayloadType> {
      @Override
      public VoyoCategoryQuery.AsVoyoCategoryItemPayloadType map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        return new VoyoCategoryQuery.AsVoyoCategoryItemPayloadType(__typename);
      }
    }
  }

  /**
   * The VideoType branch of items: a video with description, length, flags, three image objects, a
   * meta object and related media.
   */
  @SuppressWarnings("WeakerAccess")
  public static class AsVideoType implements VoyoCategoryQuery.Item {
    /**
     * Eighteen entries, indexed 0 to 17. downloadable is declared as an Int and isAVOD as a
     * Boolean, and the reads below follow those declared types.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("length", "length", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("downloadable", "downloadable", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("titleImage", "titleImage", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forList("contentTags", "contentTags", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("infoQuoteIcon", "infoQuoteIcon", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("infoQuoteText", "infoQuoteText", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("lastAddedAt", "lastAddedAt", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forBoolean("isAVOD", "isAVOD", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forInt("publishedTo", "publishedTo", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("portraitImage", "portraitImage", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forObject("meta", "meta", null, true, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forList("relatedMedia", "relatedMedia", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final String title;

    final String description;

    final Integer length;

    /**
     * Boxed Integer, matching the Int declaration of downloadable in the table.
     */
    final Integer downloadable;

    final VoyoCategoryQuery.Image2 image;

    final VoyoCategoryQuery.TitleImage1 titleImage;

    final List<String> contentTags;

    final String infoQuoteIcon;

    final String infoQuoteText;

    final Integer lastAddedAt;

    final Boolean isAVOD;

    final Integer publishedTo;

    final VoyoCategoryQuery.PortraitImage1 portraitImage;

    final String url;

    final VoyoCategoryQuery.Meta meta;

    /**
     * Each element wraps a RelatedFragment read from the same JSON object.
     */
    final List<RelatedMedium> relatedMedia;

    @SuppressWarnings("WeakerAccess")
    public AsVideoType(String __typename, int id, String title, String description,
        Integer length, Integer downloadable, VoyoCategoryQuery.Image2 image,
        VoyoCategoryQuery.TitleImage1 titleImage, List<String> contentTags,
        String infoQuoteIcon, String infoQuoteText, Integer lastAddedAt, Boolean isAVOD,
        Integer publishedTo, VoyoCategoryQuery.PortraitImage1 portraitImage, String url,
        VoyoCategoryQuery.Meta meta, List<RelatedMedium> relatedMedia) {
      // Only the typename is checked; all other fields may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = title;
      this.description = description;
      this.length = length;
      this.downloadable = downloadable;
      this.image = image;
      this.titleImage = titleImage;
      this.contentTags = contentTags;
      this.infoQuoteIcon = infoQuoteIcon;
      this.infoQuoteText = infoQuoteText;
      this.lastAddedAt = lastAddedAt;
      this.isAVOD = isAVOD;
      this.publishedTo = publishedTo;
      this.portraitImage = portraitImage;
      this.url = url;
      this.meta = meta;
      this.relatedMedia = relatedMedia;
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

    public String description() {
      return this.description;
    }

    public Integer length() {
      return this.length;
    }

    public Integer downloadable() {
      return this.downloadable;
    }

    public VoyoCategoryQuery.Image2 image() {
      return this.image;
    }

    public VoyoCategoryQuery.TitleImage1 titleImage() {
      return this.titleImage;
    }

    public List<String> contentTags() {
      return this.contentTags;
    }

    public String infoQuoteIcon() {
      return this.infoQuoteIcon;
    }

    public String infoQuoteText() {
      return this.infoQuoteText;
    }

    public Integer lastAddedAt() {
      return this.lastAddedAt;
    }

    public Boolean isAVOD() {
      return this.isAVOD;
    }

    public Integer publishedTo() {
      return this.publishedTo;
    }

    public VoyoCategoryQuery.PortraitImage1 portraitImage() {
      return this.portraitImage;
    }

    public String url() {
      return this.url;
    }

    public VoyoCategoryQuery.Meta meta() {
      return this.meta;
    }

    public List<RelatedMedium> relatedMedia() {
      return this.relatedMedia;
    }

    /**
     * Writes all eighteen fields in table order, with the images, meta and relatedMedia going
     * through their own marshallers.
     */
    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], description);
          writer.writeInt($responseFields[4], length);
          writer.writeInt($responseFields[5], downloadable);
          writer.writeObject($responseFields[6], image != null ? image.marshaller() : null);
          writer.writeObject($responseFields[7], titleImage != null ? titleImage.marshaller() : null);
          // Writes contentTags as strings, casting each raw element.
          writer.writeList($responseFields[8], contentTags, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeString((String) item);
              }
            }
          });
          writer.writeString($responseFields[9], infoQuoteIcon);
          writer.writeString($responseFields[10], infoQuoteText);
          writer.writeInt($responseFields[11], lastAddedAt);
          writer.writeBoolean($responseFields[12], isAVOD);
          writer.writeInt($responseFields[13], publishedTo);
          writer.writeObject($responseFields[14], portraitImage != null ? portraitImage.marshaller() : null);
          writer.writeString($responseFields[15], url);
          writer.writeObject($responseFields[16], meta != null ? meta.marshaller() : null);
          // Each RelatedMedium writes its typename and then its fragment's fields into the same
          // list item.
          writer.writeList($responseFields[17], relatedMedia, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((RelatedMedium) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        // Cached text; printing one video also prints its meta, images and related media.
        this.$toString = "AsVideoType{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "description=" + description + ", "
          + "length=" + length + ", "
          + "downloadable=" + downloadable + ", "
          + "image=" + image + ", "
          + "titleImage=" + titleImage + ", "
          + "contentTags=" + contentTags + ", "
          + "infoQuoteIcon=" + infoQuoteIcon + ", "
          + "infoQuoteText=" + infoQuoteText + ", "
          + "lastAddedAt=" + lastAddedAt + ", "
          + "isAVOD=" + isAVOD + ", "
          + "publishedTo=" + publishedTo + ", "
          + "portraitImage=" + portraitImage + ", "
          + "url=" + url + ", "
          + "meta=" + meta + ", "
          + "relatedMedia=" + relatedMedia
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VoyoCategoryQuery.AsVideoType) {
        VoyoCategoryQuery.AsVideoType that = (VoyoCategoryQuery.AsVideoType) o;
        // The typename is compared directly, id with ==, and the sixteen other fields null-safely.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.length == null) ? (that.length == null) : this.length.equals(that.length))
         && ((this.downloadable == null) ? (that.downloadable == null) : this.downloadable.equals(that.downloadable))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.titleImage == null) ? (that.titleImage == null) : this.titleImage.equals(that.titleImage))
         && ((this.contentTags == null) ? (that.contentTags == null) : this.contentTags.equals(that.contentTags))
         && ((this.infoQuoteIcon == null) ? (that.infoQuoteIcon == null) : this.infoQuoteIcon.equals(that.infoQuoteIcon))
         && ((this.infoQuoteText == null) ? (that.infoQuoteText == null) : this.infoQuoteText.equals(that.infoQuoteText))
         && ((this.lastAddedAt == null) ? (that.lastAddedAt == null) : this.lastAddedAt.equals(that.lastAddedAt))
         && ((this.isAVOD == null) ? (that.isAVOD == null) : this.isAVOD.equals(that.isAVOD))
         && ((this.publishedTo == null) ? (that.publishedTo == null) : this.publishedTo.equals(that.publishedTo))
         && ((this.portraitImage == null) ? (that.portraitImage == null) : this.portraitImage.equals(that.portraitImage))
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && ((this.meta == null) ? (that.meta == null) : this.meta.equals(that.meta))
         && ((this.relatedMedia == null) ? (that.relatedMedia == null) : this.relatedMedia.equals(that.relatedMedia));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Eighteen-field hash in declaration order.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (length == null) ? 0 : length.hashCode();
        h *= 1000003;
        h ^= (downloadable == null) ? 0 : downloadable.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (titleImage == null) ? 0 : titleImage.hashCode();
        h *= 1000003;
        h ^= (contentTags == null) ? 0 : contentTags.hashCode();
        h *= 1000003;
        h ^= (infoQuoteIcon == null) ? 0 : infoQuoteIcon.hashCode();
        h *= 1000003;
        h ^= (infoQuoteText == null) ? 0 : infoQuoteText.hashCode();
        h *= 1000003;
        h ^= (lastAddedAt == null) ? 0 : lastAddedAt.hashCode();
        h *= 1000003;
        h ^= (isAVOD == null) ? 0 : isAVOD.hashCode();
        h *= 1000003;
        h ^= (publishedTo == null) ? 0 : publishedTo.hashCode();
        h *= 1000003;
        h ^= (portraitImage == null) ? 0 : portraitImage.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (meta == null) ? 0 : meta.hashCode();
        h *= 1000003;
        h ^= (relatedMedia == null) ? 0 : relatedMedia.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Five nested mappers, each reused across every VideoType element.
     */
    public static final class Mapper implements ResponseFieldMapper<VoyoCategoryQuery.AsVideoType> {
      final VoyoCategoryQuery.Image2.Mapper image2FieldMapper = new VoyoCategoryQuery.Image2.Mapper();

      final VoyoCategoryQuery.TitleImage1.Mapper titleImage1FieldMapper = new VoyoCategoryQuery.TitleImage1.Mapper();

      final VoyoCategoryQuery.PortraitImage1.Mapper portraitImage1FieldMapper = new VoyoCategoryQuery.PortraitImage1.Mapper();

      final VoyoCategoryQuery.Meta.Mapper metaFieldMapper = new VoyoCategoryQuery.Meta.Mapper();

      final RelatedMedium.Mapper relatedMediumFieldMapper = new RelatedMedium.Mapper();

      @Override
      public VoyoCategoryQuery.AsVideoType map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Unboxes the non-optional id.
        final int id = reader.readInt($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String description = reader.readString($responseFields[3]);
        final Integer length = reader.readInt($responseFields[4]);
        final Integer downloadable = reader.readInt($responseFields[5]);
        final Image2 image = reader.readObject($responseFields[6],
          new ResponseReader.ObjectReader<Image2>() {
            @Override
            public Image2 read(ResponseReader reader) {
              return image2FieldMapper.map(reader);
            }
          });
        final TitleImage1 titleImage = reader.readObject($responseFields[7],
          new ResponseReader.ObjectReader<TitleImage1>() {
            @Override
            public TitleImage1 read(ResponseReader reader) {
              return titleImage1FieldMapper.map(reader);
            }
          });
        // contentTags elements are read as plain strings.
        final List<String> contentTags = reader.readList($responseFields[8],
          new ResponseReader.ListReader<String>() {
            @Override
            public String read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.readString();
            }
          });
        final String infoQuoteIcon = reader.readString($responseFields[9]);
        final String infoQuoteText = reader.readString($responseFields[10]);
        final Integer lastAddedAt = reader.readInt($responseFields[11]);
        final Boolean isAVOD = reader.readBoolean($responseFields[12]);
        final Integer publishedTo = reader.readInt($responseFields[13]);
        final PortraitImage1 portraitImage = reader.readObject($responseFields[14],
          new ResponseReader.ObjectReader<PortraitImage1>() {
            @Override
            public PortraitImage1 read(ResponseReader reader) {
              return portraitImage1FieldMapper.map(reader);
            }
          });
        final String url = reader.readString($responseFields[15]);
        final Meta meta = reader.readObject($responseFields[16],
          new ResponseReader.ObjectReader<Meta>() {
            @Override
            public Meta read(ResponseReader reader) {
              return metaFieldMapper.map(reader);
            }
          });
        // Each relatedMedia element is read as an object and mapped through RelatedMedium.Mapper,
        // which reads the fragment from that same object.
        final List<RelatedMedium> relatedMedia = reader.readList($responseFields[17],
          new ResponseReader.ListReader<RelatedMedium>() {
            @Override
            public RelatedMedium read(ResponseReader.ListItemReader listItemReader) {
              return listItemReader.readObject(new ResponseReader.ObjectReader<RelatedMedium>() {
                @Override
                public RelatedMedium read(ResponseReader reader) {
                  return relatedMediumFieldMapper.map(reader);
                }
              });
            }
          });
        // Builds the value; Item.Mapper returns it when the VideoType condition applied.
        return new VoyoCategoryQuery.AsVideoType(__typename, id, title, description, length, downloadable, image, titleImage, contentTags, infoQuoteIcon, infoQuoteText, lastAddedAt, isAVOD, publishedTo, portraitImage, url, meta, relatedMedia);
      }
    }
  }

  /**
   * The meta object of a VoyoCategoryType item, holding only voyokey.
   */
  @SuppressWarnings("WeakerAccess")
  public static class Meta1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("voyokey", "voyokey", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String voyokey;

    @SuppressWarnings("WeakerAccess")
    public Meta1(String __typename, String voyokey) {
      // Requires a typename; voyokey may be null.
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
     * Writes typename and voyokey.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], voyokey);
        }
      };
    }

    @Override
    public String toString() {
      if (this.$toString == null) {
        // Cached text beginning "Meta1{".
        this.$toString = "Meta1{"
          + "__typename=" + __typename + ", "
          + "voyokey=" + voyokey
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VoyoCategoryQuery.Meta1) {
        VoyoCategoryQuery.Meta1 that = (VoyoCategoryQuery.Meta1) o;
        // Compares typename, then voyokey null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.voyokey == null) ? (that.voyokey == null) : this.voyokey.equals(that.voyokey));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field hash, cached.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (voyokey == null) ? 0 : voyokey.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Used by AsVoyoCategoryType.Mapper for the meta field.
     */
    public static final class Mapper implements ResponseFieldMapper<VoyoCategoryQuery.Meta1> {
      @Override
      public VoyoCategoryQuery.Meta1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String voyokey = reader.readString($responseFields[1]);
        return new VoyoCategoryQuery.Meta1(__typename, voyokey);
      }
    }
  }

  /**
   * The portraitImage of a VideoType item.
   */
  @SuppressWarnings("WeakerAccess")
  public static class PortraitImage1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
      , ResponseField.forString("src", "src", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String src;

    @SuppressWarnings("WeakerAccess")
    public PortraitImage1(String __typename, String src) {
      // Requires a typename and accepts a null src.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.src = src;
    }

    public String __typename() {
      return this.__typename;
    }

    public String src() {
      return this.src;
    }

    /**
     * Writes typename and src.
     */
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
      if (this.$toString == null) {
        // Cached text beginning "PortraitImage1{".
        this.$toString = "PortraitImage1{"
          + "__typename=" + __typename + ", "
          + "src=" + src
          + "}";
      }
      return this.$toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof VoyoCategoryQuery.PortraitImage1) {
        VoyoCategoryQuery.PortraitImage1 that = (VoyoCategoryQuery.PortraitImage1) o;
        // Compares typename, then src null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.src == null) ? (that.src == null) : this.src.equals(that.src));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Two-field hash, cached after the first call.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (src == null) ? 0 : src.hashCode();
        $hash = h;
        $hashCodeMemoized = true;
      }
      return $hash;
    }

    private transient volatile String $toString;

    private transient volatile int $hash;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Used by AsVideoType.Mapper for portraitImage.
     */
    public static final class Mapper implements ResponseFieldMapper<VoyoCategoryQuery.PortraitImage1> {
      @Override
      public VoyoCategoryQuery.PortraitImage1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String src = reader.readString($responseFields[1]);
        return new VoyoCategoryQuery.PortraitImage1(__typename, src);
      }
    }
  }
}
