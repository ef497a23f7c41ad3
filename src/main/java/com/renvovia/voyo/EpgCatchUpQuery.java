/*
 * Sends one GraphQL read operation that takes an optional channel variable and fetches a list of
 * program assets, each with titles, description, season and episode numbers, image fields and a
 * nested media source. The reply is turned into immutable value objects. A caller builds the query
 * through Builder or the constructor, which fixes the channel inside Variables. composeRequestBody
 * then serializes the query text and variables through the Apollo runtime. On the way back, parse
 * hands the reply to SimpleOperationResponseParser, which drives Data.Mapper, and that in turn
 * calls the EpgCatchUp, Asset and Media mappers for each nested object.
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

/**
 * Data fills both the raw and the wrapped type parameters, which is why wrapData can return its
 * argument unchanged.
 */
public final class EpgCatchUpQuery implements Query<EpgCatchUpQuery.Data, EpgCatchUpQuery.Data, EpgCatchUpQuery.Variables> {
  /**
   * Fixed identifier returned by operationId() and available to the request composer in place of
   * the full query text. It must change whenever QUERY_DOCUMENT changes, or a server keyed on it
   * would resolve a different query.
   */
  public static final String OPERATION_ID = "27ced8b3a1349d9b8115ee54c062e4aa333176c12f5eb3559f7206c575704e2c";

  /**
   * Minified once at class load. Every field selected here must have a matching entry in the
   * $responseFields tables below, or the mappers will look for keys the server never sends.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query EpgCatchUp($channel: String) {\n"
        + "  epgCatchUp(channel: $channel) {\n"
        + "    __typename\n"
        + "    assets {\n"
        + "      __typename\n"
        + "      id\n"
        + "      sourceId\n"
        + "      eventId\n"
        + "      start\n"
        + "      startChunk\n"
        + "      endChunk\n"
        + "      channel\n"
        + "      title\n"
        + "      originalTitle\n"
        + "      description\n"
        + "      actors\n"
        + "      genreName\n"
        + "      season\n"
        + "      episode\n"
        + "      certification\n"
        + "      image\n"
        + "      imgSrc\n"
        + "      media {\n"
        + "        __typename\n"
        + "        src\n"
        + "      }\n"
        + "      tvDay\n"
        + "    }\n"
        + "  }\n"
        + "}");

  /**
   * Shared stateless name object, so name() returns the same instance for every query.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "EpgCatchUp";
    }
  };

  /**
   * Built once by the constructor and never replaced, so a query instance always sends the same
   * variables.
   */
  private final EpgCatchUpQuery.Variables variables;

  /**
   * The Input wrapper itself must not be null, but it may be absent. An absent Input leaves the
   * channel variable out of the request entirely.
   */
  public EpgCatchUpQuery(Input<String> channel) {
    Utils.checkNotNull(channel, "channel == null");
    variables = new EpgCatchUpQuery.Variables(channel);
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
  public EpgCatchUpQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<EpgCatchUpQuery.Data> responseFieldMapper() {
    // A fresh mapper on each call. It is the entry point the response parser uses to build Data
    // from the top-level reply object.
    return new EpgCatchUpQuery.Data.Mapper();
  }

  @Override
  public EpgCatchUpQuery.Data wrapData(EpgCatchUpQuery.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<EpgCatchUpQuery.Data> parse(final BufferedSource source, final ScalarTypeAdapters scalarTypeAdapters) throws
      IOException {
    // Every parse overload ends here. The three shorter ones only supply a buffer or the default
    // scalar adapters before delegating.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<EpgCatchUpQuery.Data> parse(final ByteString byteString,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Copies the bytes into an okio Buffer so the ByteString form can reuse the BufferedSource
    // path.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<EpgCatchUpQuery.Data> parse(final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<EpgCatchUpQuery.Data> parse(final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final ScalarTypeAdapters scalarTypeAdapters) {
    // Following the parameter order of the three-argument overload below, this turns automatic
    // persisted queries off and includes the full query document in the body.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, final ScalarTypeAdapters scalarTypeAdapters) {
    // Lets a caller choose, for example, to send without the query text when relying on
    // OPERATION_ID.
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
        scalarTypeAdapters);
  }

  /**
   * Holds the single channel input and exposes it in two forms: as a map for valueMap() and as
   * writer calls for marshaller().
   */
  public static final class Variables extends Operation.Variables {
    /**
     * LinkedHashMap keeps insertion order. It holds at most one key, "channel", and only when the
     * input is defined.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    private final Input<String> channel;

    Variables(Input<String> channel) {
      this.channel = channel;
      // A defined Input is stored even when its value is null, so the request sends an explicit
      // null. An absent Input adds no key at all.
      if (channel.defined) {
        this.valueMap.put("channel", channel.value);
      }
    }

    public Input<String> channel() {
      return this.channel;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add variables after construction.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Mirrors the valueMap rule: the writer only sees channel when the Input is defined,
          // which keeps the JSON variables and the map in agreement.
          if (channel.defined) {
            writer.writeString("channel", channel.value);
          }
        }
      };
    }
  }

  /**
   * Watch after Epg broadcasting
   */
  public static class Data implements Operation.Data {
    /**
     * One entry, a nullable object field. Its argument map tells the runtime that the field's
     * channel argument is bound to the $channel variable, not to a literal value.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("epgCatchUp", "epgCatchUp", new UnmodifiableMapBuilder<String, Object>(1)
        .put("channel", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "channel")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final EpgCatchUp epgCatchUp;

    /**
     * The three cache fields below are filled lazily by toString and hashCode. They can be filled
     * once because epgCatchUp is final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(EpgCatchUp epgCatchUp) {
      this.epgCatchUp = epgCatchUp;
    }

    /**
     * Returns Catch Up
     */
    public EpgCatchUp epgCatchUp() {
      return this.epgCatchUp;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null epgCatchUp is written as a null object instead of calling marshaller() on it.
          writer.writeObject($responseFields[0], epgCatchUp != null ? epgCatchUp.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Built on the first call and reused afterwards. If two threads race, both build the same
      // text, and the volatile write makes the result visible to other threads.
      if ($toString == null) {
        $toString = "Data{"
          + "epgCatchUp=" + epgCatchUp
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EpgCatchUpQuery.Data) {
        EpgCatchUpQuery.Data that = (EpgCatchUpQuery.Data) o;
        // Two Data objects are equal when both fields are null or the nested EpgCatchUp objects
        // are equal.
        return ((this.epgCatchUp == null) ? (that.epgCatchUp == null) : this.epgCatchUp.equals(that.epgCatchUp));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The sum starts at 1, is multiplied by 1000003, and is then XORed with the field hash. With
      // a null epgCatchUp this gives 1 × 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (epgCatchUp == null) ? 0 : epgCatchUp.hashCode();
        $hashCode = h;
        // The flag is set after $hashCode is stored, so a thread that sees the flag as true also
        // sees the stored value.
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<EpgCatchUpQuery.Data> {
      /**
       * One child mapper per Data mapper, reused for the single nested object it reads.
       */
      final EpgCatchUp.Mapper epgCatchUpFieldMapper = new EpgCatchUp.Mapper();

      @Override
      public EpgCatchUpQuery.Data map(ResponseReader reader) {
        // readObject opens a nested reader for the epgCatchUp object and passes it to the child
        // mapper through this callback.
        final EpgCatchUp epgCatchUp = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<EpgCatchUp>() {
          @Override
          public EpgCatchUp read(ResponseReader reader) {
            return epgCatchUpFieldMapper.map(reader);
          }
        });
        return new EpgCatchUpQuery.Data(epgCatchUp);
      }
    }
  }

  public static class EpgCatchUp {
    /**
     * Position 0 is the non-null type name and position 1 is the nullable assets list. The
     * marshaller and the mapper both index this table by these positions.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("assets", "assets", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final List<Asset> assets;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public EpgCatchUp(String __typename, List<Asset> assets) {
      // A missing type name fails here at construction, while assets may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.assets = assets;
    }

    public String __typename() {
      return this.__typename;
    }

    public List<Asset> assets() {
      return this.assets;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Fields are written in the same order as $responseFields.
          writer.writeString($responseFields[0], __typename);
          // The raw List is cast back to Asset items, and each item is written through its own
          // marshaller as a nested object.
          writer.writeList($responseFields[1], assets, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Asset item : (List<Asset>) items) {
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
        $toString = "EpgCatchUp{"
          + "__typename=" + __typename + ", "
          + "assets=" + assets
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof EpgCatchUp) {
        EpgCatchUp that = (EpgCatchUp) o;
        // __typename can be compared directly because the constructor rejects null, while assets
        // needs the null-aware form.
        return this.__typename.equals(that.__typename)
         && ((this.assets == null) ? (that.assets == null) : this.assets.equals(that.assets));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The same fold as in Data, repeated per field. For example, after __typename it holds (1 ×
      // 1000003 ^ typeHash), which is then multiplied by 1000003 again before the assets hash is
      // XORed in.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (assets == null) ? 0 : assets.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<EpgCatchUp> {
      /**
       * Shared across all list items, since Asset.Mapper keeps only its own child mapper and no
       * per-item state.
       */
      final Asset.Mapper assetFieldMapper = new Asset.Mapper();

      @Override
      public EpgCatchUp map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Each list element is read as a nested object and mapped into an Asset, so the list keeps
        // the server's order.
        final List<Asset> assets = reader.readList($responseFields[1], new ResponseReader.ListReader<Asset>() {
          @Override
          public Asset read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Asset>() {
              @Override
              public Asset read(ResponseReader reader) {
                return assetFieldMapper.map(reader);
              }
            });
          }
        });
        return new EpgCatchUp(__typename, assets);
      }
    }
  }

  public static class Asset {
    /**
     * Twenty entries, and their index order is the contract used by marshaller(), Mapper.map() and
     * the constructor's argument order. Adding or moving a field means updating all three, plus
     * equals, hashCode and toString. Only __typename and id are non-null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("sourceId", "sourceId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("eventId", "eventId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("start", "start", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("startChunk", "startChunk", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("endChunk", "endChunk", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("channel", "channel", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("originalTitle", "originalTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("actors", "actors", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("genreName", "genreName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("season", "season", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("episode", "episode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("certification", "certification", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("imgSrc", "imgSrc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("media", "media", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("tvDay", "tvDay", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Primitive because the field is declared non-null. Every other numeric field is a nullable
     * Integer.
     */
    final int id;

    final String sourceId;

    final String eventId;

    final Integer start;

    final Integer startChunk;

    final Integer endChunk;

    final String channel;

    final String title;

    final String originalTitle;

    final String description;

    final String actors;

    final String genreName;

    final Integer season;

    final Integer episode;

    final String certification;

    final String image;

    final String imgSrc;

    /**
     * Nested object, null when the server returns no media.
     */
    final Media media;

    final Integer tvDay;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Asset(String __typename, int id, String sourceId, String eventId,
        Integer start, Integer startChunk, Integer endChunk, String channel,
        String title, String originalTitle, String description, String actors,
        String genreName, Integer season, Integer episode, String certification,
        String image, String imgSrc, Media media, Integer tvDay) {
      // Only __typename is checked. A null id cannot reach this point because the parameter is a
      // primitive int.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.sourceId = sourceId;
      this.eventId = eventId;
      this.start = start;
      this.startChunk = startChunk;
      this.endChunk = endChunk;
      this.channel = channel;
      this.title = title;
      this.originalTitle = originalTitle;
      this.description = description;
      this.actors = actors;
      this.genreName = genreName;
      this.season = season;
      this.episode = episode;
      this.certification = certification;
      this.image = image;
      this.imgSrc = imgSrc;
      this.media = media;
      this.tvDay = tvDay;
    }

    public String __typename() {
      return this.__typename;
    }

    /**
     * Asset ID
     */
    public int id() {
      return this.id;
    }

    /**
     * ID for source
     */
    public String sourceId() {
      return this.sourceId;
    }

    /**
     * ID for EPG data
     */
    public String eventId() {
      return this.eventId;
    }

    public Integer start() {
      return this.start;
    }

    public Integer startChunk() {
      return this.startChunk;
    }

    public Integer endChunk() {
      return this.endChunk;
    }

    /**
     * Tv channel
     */
    public String channel() {
      return this.channel;
    }

    /**
     * Program title
     */
    public String title() {
      return this.title;
    }

    public String originalTitle() {
      return this.originalTitle;
    }

    /**
     * Description
     */
    public String description() {
      return this.description;
    }

    public String actors() {
      return this.actors;
    }

    /**
     * Genre of the program
     */
    public String genreName() {
      return this.genreName;
    }

    /**
     * Season nr, if the program is a series
     */
    public Integer season() {
      return this.season;
    }

    /**
     * Episode, if the program is a TV-series
     */
    public Integer episode() {
      return this.episode;
    }

    /**
     * Content restrictions
     */
    public String certification() {
      return this.certification;
    }

    /**
     * Image url
     */
    public String image() {
      return this.image;
    }

    /**
     * Image filename
     */
    public String imgSrc() {
      return this.imgSrc;
    }

    public Media media() {
      return this.media;
    }

    public Integer tvDay() {
      return this.tvDay;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The primitive id is boxed for the writer. The nullable Integer fields below are passed
          // as they are, so a null is written as null.
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], sourceId);
          writer.writeString($responseFields[3], eventId);
          writer.writeInt($responseFields[4], start);
          writer.writeInt($responseFields[5], startChunk);
          writer.writeInt($responseFields[6], endChunk);
          writer.writeString($responseFields[7], channel);
          writer.writeString($responseFields[8], title);
          writer.writeString($responseFields[9], originalTitle);
          writer.writeString($responseFields[10], description);
          writer.writeString($responseFields[11], actors);
          writer.writeString($responseFields[12], genreName);
          writer.writeInt($responseFields[13], season);
          writer.writeInt($responseFields[14], episode);
          writer.writeString($responseFields[15], certification);
          writer.writeString($responseFields[16], image);
          writer.writeString($responseFields[17], imgSrc);
          // As with epgCatchUp in Data, a null media is written as a null object, not as an empty
          // one.
          writer.writeObject($responseFields[18], media != null ? media.marshaller() : null);
          writer.writeInt($responseFields[19], tvDay);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Asset{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "sourceId=" + sourceId + ", "
          + "eventId=" + eventId + ", "
          + "start=" + start + ", "
          + "startChunk=" + startChunk + ", "
          + "endChunk=" + endChunk + ", "
          + "channel=" + channel + ", "
          + "title=" + title + ", "
          + "originalTitle=" + originalTitle + ", "
          + "description=" + description + ", "
          + "actors=" + actors + ", "
          + "genreName=" + genreName + ", "
          + "season=" + season + ", "
          + "episode=" + episode + ", "
          + "certification=" + certification + ", "
          + "image=" + image + ", "
          + "imgSrc=" + imgSrc + ", "
          + "media=" + media + ", "
          + "tvDay=" + tvDay
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Asset) {
        Asset that = (Asset) o;
        // The id comparison uses == on primitives. Every nullable field uses the null-aware
        // pattern, so two assets that both lack a field still count as equal.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && ((this.sourceId == null) ? (that.sourceId == null) : this.sourceId.equals(that.sourceId))
         && ((this.eventId == null) ? (that.eventId == null) : this.eventId.equals(that.eventId))
         && ((this.start == null) ? (that.start == null) : this.start.equals(that.start))
         && ((this.startChunk == null) ? (that.startChunk == null) : this.startChunk.equals(that.startChunk))
         && ((this.endChunk == null) ? (that.endChunk == null) : this.endChunk.equals(that.endChunk))
         && ((this.channel == null) ? (that.channel == null) : this.channel.equals(that.channel))
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.originalTitle == null) ? (that.originalTitle == null) : this.originalTitle.equals(that.originalTitle))
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.actors == null) ? (that.actors == null) : this.actors.equals(that.actors))
         && ((this.genreName == null) ? (that.genreName == null) : this.genreName.equals(that.genreName))
         && ((this.season == null) ? (that.season == null) : this.season.equals(that.season))
         && ((this.episode == null) ? (that.episode == null) : this.episode.equals(that.episode))
         && ((this.certification == null) ? (that.certification == null) : this.certification.equals(that.certification))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image))
         && ((this.imgSrc == null) ? (that.imgSrc == null) : this.imgSrc.equals(that.imgSrc))
         && ((this.media == null) ? (that.media == null) : this.media.equals(that.media))
         && ((this.tvDay == null) ? (that.tvDay == null) : this.tvDay.equals(that.tvDay));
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
        // The int id is XORed in directly, because it is already an int and needs no hashCode
        // call.
        h ^= id;
        h *= 1000003;
        h ^= (sourceId == null) ? 0 : sourceId.hashCode();
        h *= 1000003;
        h ^= (eventId == null) ? 0 : eventId.hashCode();
        h *= 1000003;
        h ^= (start == null) ? 0 : start.hashCode();
        h *= 1000003;
        h ^= (startChunk == null) ? 0 : startChunk.hashCode();
        h *= 1000003;
        h ^= (endChunk == null) ? 0 : endChunk.hashCode();
        h *= 1000003;
        h ^= (channel == null) ? 0 : channel.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (originalTitle == null) ? 0 : originalTitle.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (actors == null) ? 0 : actors.hashCode();
        h *= 1000003;
        h ^= (genreName == null) ? 0 : genreName.hashCode();
        h *= 1000003;
        h ^= (season == null) ? 0 : season.hashCode();
        h *= 1000003;
        h ^= (episode == null) ? 0 : episode.hashCode();
        h *= 1000003;
        h ^= (certification == null) ? 0 : certification.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        h *= 1000003;
        h ^= (imgSrc == null) ? 0 : imgSrc.hashCode();
        h *= 1000003;
        h ^= (media == null) ? 0 : media.hashCode();
        h *= 1000003;
        // tvDay is the last of twenty fold steps. Changing the field order changes every hash
        // value but does not change equals.
        h ^= (tvDay == null) ? 0 : tvDay.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Asset> {
      /**
       * Child mapper for the single nested media object of each asset.
       */
      final Media.Mapper mediaFieldMapper = new Media.Mapper();

      @Override
      public Asset map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt yields an Integer that is unboxed into an int here. If the reply carries null
        // for id, the unboxing throws a NullPointerException.
        final int id = reader.readInt($responseFields[1]);
        final String sourceId = reader.readString($responseFields[2]);
        final String eventId = reader.readString($responseFields[3]);
        final Integer start = reader.readInt($responseFields[4]);
        final Integer startChunk = reader.readInt($responseFields[5]);
        final Integer endChunk = reader.readInt($responseFields[6]);
        final String channel = reader.readString($responseFields[7]);
        final String title = reader.readString($responseFields[8]);
        final String originalTitle = reader.readString($responseFields[9]);
        final String description = reader.readString($responseFields[10]);
        final String actors = reader.readString($responseFields[11]);
        final String genreName = reader.readString($responseFields[12]);
        final Integer season = reader.readInt($responseFields[13]);
        final Integer episode = reader.readInt($responseFields[14]);
        final String certification = reader.readString($responseFields[15]);
        final String image = reader.readString($responseFields[16]);
        final String imgSrc = reader.readString($responseFields[17]);
        // The nested media object is read through its own reader and mapper, in the same way
        // EpgCatchUp reads its assets.
        final Media media = reader.readObject($responseFields[18], new ResponseReader.ObjectReader<Media>() {
          @Override
          public Media read(ResponseReader reader) {
            return mediaFieldMapper.map(reader);
          }
        });
        final Integer tvDay = reader.readInt($responseFields[19]);
        // The arguments follow $responseFields order, which is also the constructor's parameter
        // order. Swapping two fields of the same type would compile but mix up their values.
        return new Asset(__typename, id, sourceId, eventId, start, startChunk, endChunk, channel, title, originalTitle,
            description, actors, genreName, season, episode, certification, image, imgSrc, media, tvDay);
      }
    }
  }

  public static class Media {
    /**
     * Only the type name is required, and src may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("src", "src", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String src;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Media(String __typename, String src) {
      // A null type name is rejected here, which lets equals and hashCode call methods on
      // __typename without a null check.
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
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], src);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Media{"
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
      if (o instanceof Media) {
        Media that = (Media) o;
        return this.__typename.equals(that.__typename)
         && ((this.src == null) ? (that.src == null) : this.src.equals(that.src));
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
        // For a media without src, the sum becomes ((1 × 1000003 ^ typeHash) × 1000003) ^ 0.
        h ^= (src == null) ? 0 : src.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Media> {
      @Override
      public Media map(ResponseReader reader) {
        // Reads in table order: the type name at index 0, then src at index 1.
        final String __typename = reader.readString($responseFields[0]);
        final String src = reader.readString($responseFields[1]);
        return new Media(__typename, src);
      }
    }
  }

  /**
   * Mutable helper that collects the channel input before build() fixes it into an immutable
   * query.
   */
  public static final class Builder {
    /**
     * Starting absent means a query built without calling either setter sends no channel variable.
     */
    private Input<String> channel = Input.absent();

    Builder() {
    }

    public Builder channel(String channel) {
      // fromNullable marks the input as defined even for a null argument, so channel(null) sends
      // an explicit null rather than leaving the variable out.
      this.channel = Input.fromNullable(channel);
      return this;
    }

    public Builder channelInput(Input<String> channel) {
      // For callers that already hold an Input, for example an absent one to clear an earlier
      // setting. Only the wrapper must be non-null.
      this.channel = Utils.checkNotNull(channel, "channel == null");
      return this;
    }

    public EpgCatchUpQuery build() {
      // Each call builds a new query from the current channel value, so the builder can be reused
      // and changed between builds.
      return new EpgCatchUpQuery(channel);
    }
  }
}
