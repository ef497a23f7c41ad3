/*
 * Holds one live-stream record from a GraphQL response, with its nested image and its list of
 * substreams, as immutable value objects for the Apollo client runtime. Parsing goes through
 * LiveStreamFragment.Mapper, which reads each entry of $responseFields in order from a
 * ResponseReader and hands the image and each substream to the nested Image, Substream and Image1
 * mappers. marshaller() walks the same arrays in the same order to write the object back through a
 * ResponseWriter. Each of the four classes keeps its own field array, and its mapper and
 * marshaller both address fields by index, so the array, constructor, mapper and marshaller must
 * change together. Each class also caches its toString text and hash code in transient volatile
 * fields after the first call.
 */
package com.renvovia.voyo.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

public class LiveStreamFragment implements GraphqlFragment {
  /**
   * GraphQL fragment text for liveStreamFragment; its seventeen top-level selections are the same
   * names, in the same order, as $responseFields below. The nested image block matches Image and
   * the substreams block matches Substream and Image1. A field added here but not to the arrays,
   * constructor, mapper and marshaller would never be read by this class.
   */
  public static final String FRAGMENT_DEFINITION = "fragment liveStreamFragment on LiveStreamType {\n"
      + "  __typename\n"
      + "  id\n"
      + "  mediaId\n"
      + "  title\n"
      + "  timeStartDescription\n"
      + "  timeEndDescription\n"
      + "  dayDescription\n"
      + "  type\n"
      + "  description\n"
      + "  image {\n"
      + "    __typename\n"
      + "    id\n"
      + "    caption\n"
      + "    height\n"
      + "    width\n"
      + "    src\n"
      + "  }\n"
      + "  startAt\n"
      + "  endAt\n"
      + "  isSpecial\n"
      + "  isNowOn\n"
      + "  subtitle\n"
      + "  icon\n"
      + "  substreams {\n"
      + "    __typename\n"
      + "    ... on LiveStreamType {\n"
      + "      mediaId\n"
      + "      title\n"
      + "      subtitle\n"
      + "      icon\n"
      + "      image {\n"
      + "        __typename\n"
      + "        src\n"
      + "      }\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Each entry gives response name, field name, type and whether the value may be null; that flag
   * is false only for __typename and id. marshal() and Mapper.map() look fields up by position, so
   * index 9 must stay image and index 16 must stay substreams, and inserting an entry shifts every
   * later index in both methods.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("mediaId", "mediaId", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("timeStartDescription", "timeStartDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("timeEndDescription", "timeEndDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("dayDescription", "dayDescription", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("type", "type", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("startAt", "startAt", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("endAt", "endAt", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isSpecial", "isSpecial", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forBoolean("isNowOn", "isNowOn", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("substreams", "substreams", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Never null after construction because the constructor checks it, so equals and hashCode call
   * its methods without a null test.
   */
  final String __typename;

  /**
   * Primitive, unlike the other numeric fields, matching the non-optional id entry; equals
   * compares it with == and hashCode mixes in its int value directly.
   */
  final int id;

  /**
   * Boxed so that a missing value can be held as null; the same holds for every other Integer and
   * Boolean field here.
   */
  final Integer mediaId;

  final String title;

  final String timeStartDescription;

  final String timeEndDescription;

  final String dayDescription;

  final String type;

  final String description;

  /**
   * Full image selection with six fields; substreams carry the smaller Image1 instead.
   */
  final Image image;

  final Integer startAt;

  final Integer endAt;

  final Boolean isSpecial;

  final Boolean isNowOn;

  final String subtitle;

  final String icon;

  /**
   * Holds the list reference passed to the constructor, which may be null; equals and hashCode
   * delegate to the list's own methods.
   */
  final List<Substream> substreams;

  /**
   * Cache for toString(); transient keeps it out of Java serialization, and volatile makes a value
   * written by one thread visible to the others.
   */
  private transient volatile String $toString;

  /**
   * Valid only once $hashCodeMemoized is true; a separate flag is needed because 0 is a legal hash
   * and could not mean "not yet computed".
   */
  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  /**
   * Stores every argument as given and makes no copy of the substream list; only __typename is
   * checked, and a null there throws from Utils.checkNotNull with the message "__typename ==
   * null".
   */
  public LiveStreamFragment(String __typename, int id, Integer mediaId, String title,
      String timeStartDescription, String timeEndDescription, String dayDescription, String type,
      String description, Image image, Integer startAt, Integer endAt, Boolean isSpecial,
      Boolean isNowOn, String subtitle, String icon, List<Substream> substreams) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.mediaId = mediaId;
    this.title = title;
    this.timeStartDescription = timeStartDescription;
    this.timeEndDescription = timeEndDescription;
    this.dayDescription = dayDescription;
    this.type = type;
    this.description = description;
    this.image = image;
    this.startAt = startAt;
    this.endAt = endAt;
    this.isSpecial = isSpecial;
    this.isNowOn = isNowOn;
    this.subtitle = subtitle;
    this.icon = icon;
    this.substreams = substreams;
  }

  public String __typename() {
    return this.__typename;
  }

  public int id() {
    return this.id;
  }

  public Integer mediaId() {
    return this.mediaId;
  }

  public String title() {
    return this.title;
  }

  public String timeStartDescription() {
    return this.timeStartDescription;
  }

  public String timeEndDescription() {
    return this.timeEndDescription;
  }

  public String dayDescription() {
    return this.dayDescription;
  }

  public String type() {
    return this.type;
  }

  public String description() {
    return this.description;
  }

  public Image image() {
    return this.image;
  }

  public Integer startAt() {
    return this.startAt;
  }

  public Integer endAt() {
    return this.endAt;
  }

  public Boolean isSpecial() {
    return this.isSpecial;
  }

  public Boolean isNowOn() {
    return this.isNowOn;
  }

  public String subtitle() {
    return this.subtitle;
  }

  public String icon() {
    return this.icon;
  }

  /**
   * Returns the stored list itself, so a caller sees the same instance this object hashes and
   * compares.
   */
  public List<Substream> substreams() {
    return this.substreams;
  }

  /**
   * Each call returns a new marshaller; running it writes the seventeen fields in array order, and
   * nested objects are written through their own marshallers, so the writer recurses into the
   * image and into every substream.
   */
  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // The int id is boxed for writeInt.
        writer.writeInt($responseFields[1], id);
        writer.writeInt($responseFields[2], mediaId);
        writer.writeString($responseFields[3], title);
        writer.writeString($responseFields[4], timeStartDescription);
        writer.writeString($responseFields[5], timeEndDescription);
        writer.writeString($responseFields[6], dayDescription);
        writer.writeString($responseFields[7], type);
        writer.writeString($responseFields[8], description);
        // A null image is passed on as a null marshaller, so image.marshaller() is never called on
        // null.
        writer.writeObject($responseFields[9], image != null ? image.marshaller() : null);
        writer.writeInt($responseFields[10], startAt);
        writer.writeInt($responseFields[11], endAt);
        writer.writeBoolean($responseFields[12], isSpecial);
        writer.writeBoolean($responseFields[13], isNowOn);
        writer.writeString($responseFields[14], subtitle);
        writer.writeString($responseFields[15], icon);
        // The list writer casts each element to Substream, so the list may hold only Substream
        // items or a ClassCastException is thrown; each item is written as an object through its
        // own marshaller.
        writer.writeList($responseFields[16], substreams, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(((Substream) item).marshaller());
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // Built once and then reused. Two threads may both build it on the first call; they produce
    // the same text as long as the substream list is not changed. The image and substreams are
    // rendered through their own toString methods, which cache in the same way.
    if ($toString == null) {
      $toString = "LiveStreamFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "mediaId=" + mediaId + ", "
        + "title=" + title + ", "
        + "timeStartDescription=" + timeStartDescription + ", "
        + "timeEndDescription=" + timeEndDescription + ", "
        + "dayDescription=" + dayDescription + ", "
        + "type=" + type + ", "
        + "description=" + description + ", "
        + "image=" + image + ", "
        + "startAt=" + startAt + ", "
        + "endAt=" + endAt + ", "
        + "isSpecial=" + isSpecial + ", "
        + "isNowOn=" + isNowOn + ", "
        + "subtitle=" + subtitle + ", "
        + "icon=" + icon + ", "
        + "substreams=" + substreams
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut before the field-by-field comparison.
    if (o == this) {
      return true;
    }
    // instanceof also rejects null, so equals(null) returns false.
    if (o instanceof LiveStreamFragment) {
      LiveStreamFragment that = (LiveStreamFragment) o;
      // Every nullable field uses the pattern "both null, or equals()", so two records that lack
      // the same values still compare equal; the image and substreams comparisons recurse into
      // Image.equals and the list's equals.
      return this.__typename.equals(that.__typename)
       && this.id == that.id
       && (this.mediaId == null ? that.mediaId == null : this.mediaId.equals(that.mediaId))
       && (this.title == null ? that.title == null : this.title.equals(that.title))
       && (this.timeStartDescription == null ? that.timeStartDescription == null : this.timeStartDescription.equals(that.timeStartDescription))
       && (this.timeEndDescription == null ? that.timeEndDescription == null : this.timeEndDescription.equals(that.timeEndDescription))
       && (this.dayDescription == null ? that.dayDescription == null : this.dayDescription.equals(that.dayDescription))
       && (this.type == null ? that.type == null : this.type.equals(that.type))
       && (this.description == null ? that.description == null : this.description.equals(that.description))
       && (this.image == null ? that.image == null : this.image.equals(that.image))
       && (this.startAt == null ? that.startAt == null : this.startAt.equals(that.startAt))
       && (this.endAt == null ? that.endAt == null : this.endAt.equals(that.endAt))
       && (this.isSpecial == null ? that.isSpecial == null : this.isSpecial.equals(that.isSpecial))
       && (this.isNowOn == null ? that.isNowOn == null : this.isNowOn.equals(that.isNowOn))
       && (this.subtitle == null ? that.subtitle == null : this.subtitle.equals(that.subtitle))
       && (this.icon == null ? that.icon == null : this.icon.equals(that.icon))
       && (this.substreams == null ? that.substreams == null : this.substreams.equals(that.substreams));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-then-XOR over every field in declaration order, with 1000003 as the multiplier and
    // 0 for a null field. The first steps give h = 1 * 1000003 = 1000003, then h = 1000003 ^
    // __typename.hashCode(). int multiplication wraps on overflow, so the result can be negative.
    // The same fields feed equals, so equal objects get equal hashes.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id;
      h *= 1000003;
      h ^= (mediaId == null) ? 0 : mediaId.hashCode();
      h *= 1000003;
      h ^= (title == null) ? 0 : title.hashCode();
      h *= 1000003;
      h ^= (timeStartDescription == null) ? 0 : timeStartDescription.hashCode();
      h *= 1000003;
      h ^= (timeEndDescription == null) ? 0 : timeEndDescription.hashCode();
      h *= 1000003;
      h ^= (dayDescription == null) ? 0 : dayDescription.hashCode();
      h *= 1000003;
      h ^= (type == null) ? 0 : type.hashCode();
      h *= 1000003;
      h ^= (description == null) ? 0 : description.hashCode();
      h *= 1000003;
      h ^= (image == null) ? 0 : image.hashCode();
      h *= 1000003;
      h ^= (startAt == null) ? 0 : startAt.hashCode();
      h *= 1000003;
      h ^= (endAt == null) ? 0 : endAt.hashCode();
      h *= 1000003;
      h ^= (isSpecial == null) ? 0 : isSpecial.hashCode();
      h *= 1000003;
      h ^= (isNowOn == null) ? 0 : isNowOn.hashCode();
      h *= 1000003;
      h ^= (subtitle == null) ? 0 : subtitle.hashCode();
      h *= 1000003;
      h ^= (icon == null) ? 0 : icon.hashCode();
      h *= 1000003;
      h ^= (substreams == null) ? 0 : substreams.hashCode();
      // The hash is stored before the flag is set; because both are volatile, a thread that reads
      // the flag as true also sees the stored hash, and a race only means the same value is
      // computed twice.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Turns a ResponseReader positioned on one liveStreamFragment object into a LiveStreamFragment.
   * Each Mapper creates its nested image and substream mappers once and reuses them for every
   * object it reads. This reuse works because neither nested mapper keeps any per-read state.
   */
  public static final class Mapper implements ResponseFieldMapper<LiveStreamFragment> {
    final Image.Mapper imageFieldMapper = new Image.Mapper();

    final LiveStreamFragment.Substream.Mapper substreamFieldMapper = new LiveStreamFragment.Substream.Mapper();

    @Override
    public LiveStreamFragment map(ResponseReader reader) {
      // A null __typename is not caught here; the constructor throws at the end of map(), after
      // every other field has been read.
      final String __typename = reader.readString($responseFields[0]);
      // readInt gives a boxed Integer that is unboxed into the primitive id, so a null id in the
      // response throws NullPointerException at this line.
      final int id = reader.readInt($responseFields[1]);
      final Integer mediaId = reader.readInt($responseFields[2]);
      final String title = reader.readString($responseFields[3]);
      final String timeStartDescription = reader.readString($responseFields[4]);
      final String timeEndDescription = reader.readString($responseFields[5]);
      final String dayDescription = reader.readString($responseFields[6]);
      final String type = reader.readString($responseFields[7]);
      final String description = reader.readString($responseFields[8]);
      // readObject passes a reader scoped to the nested image object, and the anonymous
      // ObjectReader just forwards it to the shared Image mapper.
      final Image image = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<Image>() {
        @Override
        public Image read(ResponseReader reader) {
          return imageFieldMapper.map(reader);
        }
      });
      final Integer startAt = reader.readInt($responseFields[10]);
      final Integer endAt = reader.readInt($responseFields[11]);
      final Boolean isSpecial = reader.readBoolean($responseFields[12]);
      final Boolean isNowOn = reader.readBoolean($responseFields[13]);
      final String subtitle = reader.readString($responseFields[14]);
      final String icon = reader.readString($responseFields[15]);
      // readList calls this ListReader once per element, and each element is read as an object by
      // the shared Substream mapper.
      final List<Substream> substreams = reader.readList($responseFields[16], new ResponseReader.ListReader<Substream>() {
        @Override
        public Substream read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<Substream>() {
            @Override
            public Substream read(ResponseReader reader) {
              return substreamFieldMapper.map(reader);
            }
          });
        }
      });
      // Arguments must follow the constructor's parameter order. Many neighbours share a type
      // (String, Integer or Boolean), so a swap would still compile and quietly put values in the
      // wrong fields.
      return new LiveStreamFragment(__typename, id, mediaId, title, timeStartDescription, timeEndDescription, dayDescription, type, description, image, startAt, endAt, isSpecial, isNowOn, subtitle, icon, substreams);
    }
  }

  /**
   * Full image data read from the top-level image field; same value-object pattern as the outer
   * class, with six fields of which only __typename and id are required.
   */
  public static class Image {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("caption", "caption", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("src", "src", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final String caption;

    final Integer height;

    final Integer width;

    final String src;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Image(String __typename, int id, String caption, Integer height, Integer width,
        String src) {
      // Rejects a null __typename; the other five values are stored as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.caption = caption;
      this.height = height;
      this.width = width;
      this.src = src;
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String caption() {
      return this.caption;
    }

    public Integer height() {
      return this.height;
    }

    public Integer width() {
      return this.width;
    }

    public String src() {
      return this.src;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Writes in $responseFields order; the primitive id is boxed for writeInt.
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], caption);
          writer.writeInt($responseFields[3], height);
          writer.writeInt($responseFields[4], width);
          writer.writeString($responseFields[5], src);
        }
      };
    }

    @Override
    public String toString() {
      // Built once and reused; any two threads that build it concurrently produce the same text.
      if ($toString == null) {
        $toString = "Image{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "caption=" + caption + ", "
          + "height=" + height + ", "
          + "width=" + width + ", "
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
      if (o instanceof Image) {
        Image that = (Image) o;
        // __typename needs no null test because the constructor rejects null; id is compared as a
        // primitive, and the four nullable fields treat two nulls as equal.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && (this.caption == null ? that.caption == null : this.caption.equals(that.caption))
         && (this.height == null ? that.height == null : this.height.equals(that.height))
         && (this.width == null ? that.width == null : this.width.equals(that.width))
         && (this.src == null ? that.src == null : this.src.equals(that.src));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same multiply-then-XOR scheme as the outer class over these six fields, with 0 standing in
      // for a null caption, height, width or src.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= (caption == null) ? 0 : caption.hashCode();
        h *= 1000003;
        h ^= (height == null) ? 0 : height.hashCode();
        h *= 1000003;
        h ^= (width == null) ? 0 : width.hashCode();
        h *= 1000003;
        h ^= (src == null) ? 0 : src.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Image> {
      @Override
      public Image map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The id is unboxed, so the response must carry a value for it or a NullPointerException
        // is thrown here.
        final int id = reader.readInt($responseFields[1]);
        final String caption = reader.readString($responseFields[2]);
        final Integer height = reader.readInt($responseFields[3]);
        final Integer width = reader.readInt($responseFields[4]);
        final String src = reader.readString($responseFields[5]);
        return new Image(__typename, id, caption, height, width, src);
      }
    }
  }

  /**
   * One element of the substreams list, holding a subset of LiveStreamType fields. Its image is an
   * Image1, since only __typename and src are selected there. It has no id field, so equality and
   * hashing depend only on the six fields listed below.
   */
  public static class Substream {
    /**
     * Positions are shared by marshal() and Mapper.map(); __typename is the only entry that may
     * not be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("mediaId", "mediaId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("subtitle", "subtitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("icon", "icon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer mediaId;

    final String title;

    final String subtitle;

    final String icon;

    final Image1 image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Substream(String __typename, Integer mediaId, String title, String subtitle, String icon,
        Image1 image) {
      // Only __typename is checked; every other value, including a null image, is stored as given.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.mediaId = mediaId;
      this.title = title;
      this.subtitle = subtitle;
      this.icon = icon;
      this.image = image;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer mediaId() {
      return this.mediaId;
    }

    public String title() {
      return this.title;
    }

    public String subtitle() {
      return this.subtitle;
    }

    public String icon() {
      return this.icon;
    }

    public Image1 image() {
      return this.image;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], mediaId);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], subtitle);
          writer.writeString($responseFields[4], icon);
          // A null image is passed on as a null marshaller, so image.marshaller() is never called
          // on null.
          writer.writeObject($responseFields[5], image != null ? image.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Substream{"
          + "__typename=" + __typename + ", "
          + "mediaId=" + mediaId + ", "
          + "title=" + title + ", "
          + "subtitle=" + subtitle + ", "
          + "icon=" + icon + ", "
          + "image=" + image
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Substream) {
        Substream that = (Substream) o;
        // Each nullable field matches when both sides are null or equals() holds; the image
        // comparison recurses into Image1.equals.
        return this.__typename.equals(that.__typename)
         && (this.mediaId == null ? that.mediaId == null : this.mediaId.equals(that.mediaId))
         && (this.title == null ? that.title == null : this.title.equals(that.title))
         && (this.subtitle == null ? that.subtitle == null : this.subtitle.equals(that.subtitle))
         && (this.icon == null ? that.icon == null : this.icon.equals(that.icon))
         && (this.image == null ? that.image == null : this.image.equals(that.image));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same scheme as the other classes over six fields; the image contributes its own cached
      // Image1 hash, or 0 when absent.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (mediaId == null) ? 0 : mediaId.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (subtitle == null) ? 0 : subtitle.hashCode();
        h *= 1000003;
        h ^= (icon == null) ? 0 : icon.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Substream> {
      /**
       * Created once per Substream.Mapper and reused for the image of every substream it reads.
       */
      final Image1.Mapper image1FieldMapper = new Image1.Mapper();

      @Override
      public Substream map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer mediaId = reader.readInt($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String subtitle = reader.readString($responseFields[3]);
        final String icon = reader.readString($responseFields[4]);
        // The nested reader is scoped to this substream's image object and forwarded to the shared
        // Image1 mapper.
        final Image1 image = reader.readObject($responseFields[5], new ResponseReader.ObjectReader<Image1>() {
          @Override
          public Image1 read(ResponseReader reader) {
            return image1FieldMapper.map(reader);
          }
        });
        // A null __typename in the response makes this constructor call throw.
        return new Substream(__typename, mediaId, title, subtitle, icon, image);
      }
    }
  }

  /**
   * Reduced image holding only __typename and src, used for the images inside substreams.
   */
  public static class Image1 {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("src", "src", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String src;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Image1(String __typename, String src) {
      // Rejects a null __typename; src is stored as given and may be null.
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
      // Built once and reused; the fields are final Strings, so every build gives the same text.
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
      if (o instanceof Image1) {
        Image1 that = (Image1) o;
        // __typename needs no null test because the constructor rejects null; two null src values
        // count as equal.
        return this.__typename.equals(that.__typename)
         && (this.src == null ? that.src == null : this.src.equals(that.src));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked through with t standing for __typename.hashCode(): h = 1 * 1000003 = 1000003, then
      // h = 1000003 ^ t, then h = (1000003 ^ t) * 1000003 with int wrap-around. A null src then
      // XORs in 0, so the hash matches that of an object with the same __typename whose src hashes
      // to 0. equals still tells such objects apart.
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
     * Reads the two fields in array order; a null __typename makes the Image1 constructor throw.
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
}
