/*
 * Holds one category record from a GraphQL response and converts it to and from Apollo's response
 * reader and writer. The outer Mapper reads each field by its position in $responseFields. It
 * hands the image, portraitImage and meta objects to the nested classes' Mappers, then passes
 * every value to the constructor. marshaller() walks the same positions in the same order to write
 * the instance back out, calling each nested object's own marshaller. Instances are immutable once
 * built; toString and hashCode cache their results in transient volatile fields on first use.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TinyCategoryFragment implements GraphqlFragment {
  /**
   * Query text of the fragment. Its selection set lists the same fields, with the same nesting, as
   * the descriptor arrays below. Adding a field therefore means changing this text, the matching
   * array, the constructor, the Mapper and the marshaller together.
   */
  public static final String FRAGMENT_DEFINITION = "fragment TinyCategoryFragment on VoyoCategoryType {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  originalTitle\n"
      + "  publishedTo\n"
      + "  lastAddedAt\n"
      + "  year\n"
      + "  length\n"
      + "  image {\n"
      + "    __typename\n"
      + "    src\n"
      + "  }\n"
      + "  portraitImage {\n"
      + "    __typename\n"
      + "    src\n"
      + "  }\n"
      + "  meta {\n"
      + "    __typename\n"
      + "    rootCategoryId\n"
      + "    voyokey\n"
      + "  }\n"
      + "}";

  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("originalTitle", "originalTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("publishedTo", "publishedTo", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("lastAddedAt", "lastAddedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("year", "year", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("length", "length", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("portraitImage", "portraitImage", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("meta", "meta", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * GraphQL meta field naming the concrete response type; it is compared in equals and hashed like
   * any other field.
   */
  final String __typename;

  final int id;

  final String title;

  final String originalTitle;

  final Integer publishedTo;

  final Integer lastAddedAt;

  final Integer year;

  final Integer length;

  final Image image;

  final PortraitImage portraitImage;

  final Meta meta;

  /**
   * Cached toString result, built on the first call; transient keeps it out of serialized form and
   * volatile makes the cached string visible to other threads.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * Written only after $hashCode, so a thread that reads true through this volatile flag also sees
   * the finished hash. A separate flag is needed because a computed hash of 0 is indistinguishable
   * from the unset default.
   */
  private transient volatile boolean $hashCodeMemoized;

  public TinyCategoryFragment(@NotNull String __typename, int id, @Nullable String title,
      @Nullable String originalTitle, @Nullable Integer publishedTo, @Nullable Integer lastAddedAt,
      @Nullable Integer year, @Nullable Integer length, @Nullable Image image,
      @Nullable PortraitImage portraitImage, @Nullable Meta meta) {
    // __typename is the only argument rejected when null; every other reference argument is stored
    // as given, null included.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.title = title;
    this.originalTitle = originalTitle;
    this.publishedTo = publishedTo;
    this.lastAddedAt = lastAddedAt;
    this.year = year;
    this.length = length;
    this.image = image;
    this.portraitImage = portraitImage;
    this.meta = meta;
  }

  @NotNull
  public String __typename() {
    return this.__typename;
  }

  public int id() {
    return this.id;
  }

  @Nullable
  public String title() {
    return this.title;
  }

  @Nullable
  public String originalTitle() {
    return this.originalTitle;
  }

  @Nullable
  public Integer publishedTo() {
    return this.publishedTo;
  }

  @Nullable
  public Integer lastAddedAt() {
    return this.lastAddedAt;
  }

  @Nullable
  public Integer year() {
    return this.year;
  }

  @Nullable
  public Integer length() {
    return this.length;
  }

  @Nullable
  public Image image() {
    return this.image;
  }

  @Nullable
  public PortraitImage portraitImage() {
    return this.portraitImage;
  }

  @Nullable
  public Meta meta() {
    return this.meta;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    // Each call returns a fresh marshaller that reads this instance's fields; it writes indices 0
    // to 10 in array order, each paired with its stored value.
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], TinyCategoryFragment.this.__typename);
        writer.writeInt($responseFields[1], TinyCategoryFragment.this.id);
        writer.writeString($responseFields[2], TinyCategoryFragment.this.title);
        writer.writeString($responseFields[3], TinyCategoryFragment.this.originalTitle);
        writer.writeInt($responseFields[4], TinyCategoryFragment.this.publishedTo);
        writer.writeInt($responseFields[5], TinyCategoryFragment.this.lastAddedAt);
        writer.writeInt($responseFields[6], TinyCategoryFragment.this.year);
        writer.writeInt($responseFields[7], TinyCategoryFragment.this.length);
        // Each nested object is written through its own marshaller. A null field passes null in
        // place of a marshaller, which avoids dereferencing the absent object.
        writer.writeObject($responseFields[8], TinyCategoryFragment.this.image != null ? TinyCategoryFragment.this.image.marshaller() : null);
        writer.writeObject($responseFields[9], TinyCategoryFragment.this.portraitImage != null ? TinyCategoryFragment.this.portraitImage.marshaller() : null);
        writer.writeObject($responseFields[10], TinyCategoryFragment.this.meta != null ? TinyCategoryFragment.this.meta.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    // Two threads that both see null will build equal strings, and the last write wins. This is
    // harmless because every field is final. Nested objects print through their own toString, e.g.
    // image=Image{__typename=T, src=null}.
    if ($toString == null) {
      $toString = "TinyCategoryFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "originalTitle=" + originalTitle + ", "
        + "publishedTo=" + publishedTo + ", "
        + "lastAddedAt=" + lastAddedAt + ", "
        + "year=" + year + ", "
        + "length=" + length + ", "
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
    // Reference fields use a null-safe test in which two nulls count as equal. Nested objects
    // delegate to their own equals, so two fragments match only when their whole trees match field
    // by field.
    if (o instanceof TinyCategoryFragment) {
      TinyCategoryFragment that = (TinyCategoryFragment) o;
      return this.__typename.equals(that.__typename)
       && this.id == that.id
       && (this.title == null ? that.title == null : this.title.equals(that.title))
       && (this.originalTitle == null ? that.originalTitle == null : this.originalTitle.equals(that.originalTitle))
       && (this.publishedTo == null ? that.publishedTo == null : this.publishedTo.equals(that.publishedTo))
       && (this.lastAddedAt == null ? that.lastAddedAt == null : this.lastAddedAt.equals(that.lastAddedAt))
       && (this.year == null ? that.year == null : this.year.equals(that.year))
       && (this.length == null ? that.length == null : this.length.equals(that.length))
       && (this.image == null ? that.image == null : this.image.equals(that.image))
       && (this.portraitImage == null ? that.portraitImage == null : this.portraitImage.equals(that.portraitImage))
       && (this.meta == null ? that.meta == null : this.meta.equals(that.meta));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Fields are folded in declaration order. h starts at 1; for each field it is multiplied by
    // 1000003 and then XORed with that field's hash, or 0 for null. Overflow wraps silently. The
    // first step gives 1 * 1000003 = 1000003, which is then XORed with the hash of __typename.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      // The primitive id enters directly as its int value, so an id of 5 turns this step into h ^=
      // 5.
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
      h ^= (length == null) ? 0 : length.hashCode();
      h *= 1000003;
      h ^= (image == null) ? 0 : image.hashCode();
      h *= 1000003;
      h ^= (portraitImage == null) ? 0 : portraitImage.hashCode();
      h *= 1000003;
      h ^= (meta == null) ? 0 : meta.hashCode();
      // The hash is stored before the flag is raised; reversing these two writes could let another
      // thread return the default 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Nested value for the image selection. It holds the always-present __typename and an optional
   * src, and follows the same caching and equality pattern as the outer class.
   */
  public static class Image {
    /**
     * Descriptors local to Image, with __typename at position 0 and src at position 1. They are
     * shared by Image.Mapper and Image.marshaller.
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

    public Image(@NotNull String __typename, @Nullable String src) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.src = src;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String src() {
      return this.src;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Image.this.__typename);
          writer.writeString($responseFields[1], Image.this.src);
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
      if (o instanceof Image) {
        Image that = (Image) o;
        return this.__typename.equals(that.__typename)
         && (this.src == null ? that.src == null : this.src.equals(that.src));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Worked through for a null src: h = (1000003 ^ t) * 1000003, where t is the hash of
      // __typename. The final XOR with 0 leaves that value unchanged.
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
     * Reads the two fields in array order and builds an Image. A null __typename is rejected by
     * the constructor's check.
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
   * Same shape as Image but a distinct class. An Image is never an instance of PortraitImage, so
   * equals between the two always returns false, even with identical fields.
   */
  public static class PortraitImage {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("src", "src", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String src;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public PortraitImage(@NotNull String __typename, @Nullable String src) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.src = src;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String src() {
      return this.src;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], PortraitImage.this.__typename);
          writer.writeString($responseFields[1], PortraitImage.this.src);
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
      if (o instanceof PortraitImage) {
        PortraitImage that = (PortraitImage) o;
        return this.__typename.equals(that.__typename)
         && (this.src == null ? that.src == null : this.src.equals(that.src));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Same folding as Image.hashCode, so an Image and a PortraitImage with equal fields produce
      // the same hash while still being unequal.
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
     * Reads __typename and src in array order and builds a PortraitImage.
     */
    public static final class Mapper implements ResponseFieldMapper<PortraitImage> {
      @Override
      public PortraitImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String src = reader.readString($responseFields[1]);
        return new PortraitImage(__typename, src);
      }
    }
  }

  /**
   * Nested value for the meta selection: __typename plus an optional integer rootCategoryId and an
   * optional voyokey string.
   */
  public static class Meta {
    /**
     * Three positions: 0 is __typename, 1 is rootCategoryId as an int, and 2 is voyokey as a
     * string. The marshaller and Mapper below both rely on this order.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rootCategoryId", "rootCategoryId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("voyokey", "voyokey", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer rootCategoryId;

    final String voyokey;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Meta(@NotNull String __typename, @Nullable Integer rootCategoryId,
        @Nullable String voyokey) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.rootCategoryId = rootCategoryId;
      this.voyokey = voyokey;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public Integer rootCategoryId() {
      return this.rootCategoryId;
    }

    @Nullable
    public String voyokey() {
      return this.voyokey;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], Meta.this.__typename);
          // rootCategoryId is a nullable Integer, written with writeInt like the outer fragment's
          // optional integers.
          writer.writeInt($responseFields[1], Meta.this.rootCategoryId);
          writer.writeString($responseFields[2], Meta.this.voyokey);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Meta{"
          + "__typename=" + __typename + ", "
          + "rootCategoryId=" + rootCategoryId + ", "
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
      if (o instanceof Meta) {
        Meta that = (Meta) o;
        // Both optional fields use the same null-safe comparison as the outer class.
        return this.__typename.equals(that.__typename)
         && (this.rootCategoryId == null ? that.rootCategoryId == null : this.rootCategoryId.equals(that.rootCategoryId))
         && (this.voyokey == null ? that.voyokey == null : this.voyokey.equals(that.voyokey));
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
        // An Integer hashes to its own int value, so a rootCategoryId of 42 contributes 42 at this
        // step.
        h ^= (rootCategoryId == null) ? 0 : rootCategoryId.hashCode();
        h *= 1000003;
        h ^= (voyokey == null) ? 0 : voyokey.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the three fields in position order and builds a Meta. A null __typename is rejected by
     * the constructor's check.
     */
    public static final class Mapper implements ResponseFieldMapper<Meta> {
      @Override
      public Meta map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer rootCategoryId = reader.readInt($responseFields[1]);
        final String voyokey = reader.readString($responseFields[2]);
        return new Meta(__typename, rootCategoryId, voyokey);
      }
    }
  }

  /**
   * Reads a full fragment from a ResponseReader. The three nested mappers are created once per
   * Mapper and reused on every map call; they hold no state between calls.
   */
  public static final class Mapper implements ResponseFieldMapper<TinyCategoryFragment> {
    final Image.Mapper imageFieldMapper = new Image.Mapper();

    final PortraitImage.Mapper portraitImageFieldMapper = new PortraitImage.Mapper();

    final Meta.Mapper metaFieldMapper = new Meta.Mapper();

    @Override
    public TinyCategoryFragment map(ResponseReader reader) {
      // Fields are read in the same index order that marshaller() writes them.
      final String __typename = reader.readString($responseFields[0]);
      // id is non-optional and read into a primitive int, so a null from the reader would throw
      // NullPointerException on unboxing.
      final int id = reader.readInt($responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String originalTitle = reader.readString($responseFields[3]);
      final Integer publishedTo = reader.readInt($responseFields[4]);
      final Integer lastAddedAt = reader.readInt($responseFields[5]);
      final Integer year = reader.readInt($responseFields[6]);
      final Integer length = reader.readInt($responseFields[7]);
      // readObject takes the descriptor and a callback. The callback receives a reader for the
      // nested object and delegates to the matching nested Mapper. The result is null when the
      // response has no image.
      final Image image = reader.readObject($responseFields[8], new ResponseReader.ObjectReader<Image>() {
        @Override
        public Image read(ResponseReader reader) {
          return imageFieldMapper.map(reader);
        }
      });
      // Same pattern as image, using the portraitImage descriptor at position 9 and its own
      // mapper.
      final PortraitImage portraitImage = reader.readObject($responseFields[9], new ResponseReader.ObjectReader<PortraitImage>() {
        @Override
        public PortraitImage read(ResponseReader reader) {
          return portraitImageFieldMapper.map(reader);
        }
      });
      // Same pattern again for meta at position 10, whose mapper reads rootCategoryId and voyokey.
      final Meta meta = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<Meta>() {
        @Override
        public Meta read(ResponseReader reader) {
          return metaFieldMapper.map(reader);
        }
      });
      // The arguments must follow the constructor's parameter order. Several share a type (four
      // Integers and two Strings after __typename), so swapping two of them would compile without
      // complaint.
      return new TinyCategoryFragment(__typename, id, title, originalTitle, publishedTo, lastAddedAt, year, length, image, portraitImage, meta);
    }
  }
}
