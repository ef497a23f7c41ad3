/*
 * Holds one video record read from a GraphQL response. Its shape comes from the fragment text and
 * the field table, and nested value types cover images, metadata, tags and related media. The
 * top-level Mapper walks a ResponseReader through the field table in index order. It hands each
 * nested object to that type's own Mapper, and each related item through RelatedMedium.Fragments
 * to RelatedFragment's mapper, then builds instances whose fields are all final. marshaller() runs
 * the reverse path, writing the same fields to a ResponseWriter by the same table indices. Each
 * value class caches its toString and hashCode in volatile fields after the first call.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The fields mirror the selection in FRAGMENT_DEFINITION, and $responseFields holds the descriptor
 * for each one, used by both the read and the write paths. A new field therefore needs a matching
 * entry in the text, the table, the constructor, the marshaller and the Mapper, all in the same
 * order.
 */
@SuppressWarnings("WeakerAccess")
public class VideoFragment implements GraphqlFragment {
  /**
   * The text spreads RelatedFragment under relatedMedia. A GraphQL document that sends this text
   * must also include RelatedFragment's own definition, or the server cannot resolve the spread.
   */
  public static final String FRAGMENT_DEFINITION = "fragment VideoFragment on VideoType {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  description\n"
      + "  length\n"
      + "  downloadable\n"
      + "  image {\n"
      + "    __typename\n"
      + "    src\n"
      + "  }\n"
      + "  titleImage {\n"
      + "    __typename\n"
      + "    src\n"
      + "    width\n"
      + "    height\n"
      + "  }\n"
      + "  contentTags\n"
      + "  infoQuoteIcon\n"
      + "  infoQuoteText\n"
      + "  lastAddedAt\n"
      + "  publishedTo\n"
      + "  meta {\n"
      + "    __typename\n"
      + "    rootCategoryId\n"
      + "    voyokey\n"
      + "    genre\n"
      + "    actors\n"
      + "    director\n"
      + "    country\n"
      + "    imdbRating\n"
      + "    originalTitle\n"
      + "    seasonEpisodeShort\n"
      + "    posterImage {\n"
      + "      __typename\n"
      + "      src\n"
      + "    }\n"
      + "    tags {\n"
      + "      __typename\n"
      + "      name\n"
      + "      value\n"
      + "    }\n"
      + "    episodeTitleLong\n"
      + "    season\n"
      + "    episode\n"
      + "    year\n"
      + "    restriction\n"
      + "  }\n"
      + "  relatedMedia {\n"
      + "    __typename\n"
      + "    ... RelatedFragment\n"
      + "  }\n"
      + "}";

  /**
   * Index order is a contract here: the marshaller and the Mapper address entries by position, so
   * index 1 is always id and index 14 is relatedMedia, and inserting an entry shifts every later
   * index. The fourth argument marks a field optional; only __typename and id pass false, matching
   * the two values the class treats as required.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("length", "length", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("downloadable", "downloadable", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("image", "image", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("titleImage", "titleImage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("contentTags", "contentTags", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("infoQuoteIcon", "infoQuoteIcon", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("infoQuoteText", "infoQuoteText", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("lastAddedAt", "lastAddedAt", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("publishedTo", "publishedTo", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("meta", "meta", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("relatedMedia", "relatedMedia", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Never null after construction, because the constructor rejects null; equals and hashCode rely
   * on that and dereference it without a check.
   */
  final String __typename;

  /**
   * A primitive int, so it can never be absent. The Mapper unboxes the Integer it reads for this
   * field, which throws NullPointerException if the response has no value.
   */
  final int id;

  final String title;

  final String description;

  /**
   * Boxed, unlike id, so null can stand for an absent value. It is compared with equals rather
   * than ==, so two distinct Integer objects holding the same number still count as equal.
   */
  final Integer length;

  final Integer downloadable;

  final Image image;

  final TitleImage titleImage;

  /**
   * Each element is read and written as a plain string by the list callbacks in Mapper and
   * marshaller. A null reference here means the list itself was absent, not that it was empty.
   */
  final List<String> contentTags;

  final String infoQuoteIcon;

  final String infoQuoteText;

  final Integer lastAddedAt;

  final Integer publishedTo;

  /**
   * Filled by Meta.Mapper through metaFieldMapper when present; its nested posterImage and tags
   * are mapped one level further down.
   */
  final Meta meta;

  /**
   * Each entry wraps a RelatedFragment reached through RelatedMedium.fragments(). The Mapper reads
   * the list one element at a time with a single shared relatedMediumFieldMapper.
   */
  final List<RelatedMedium> relatedMedia;

  /**
   * Null until the first toString() call. Transient keeps it out of any serialised form, and
   * volatile lets a string built by one thread be seen by the others.
   */
  private transient volatile String $toString;

  /**
   * Meaningful only once $hashCodeMemoized is true. Until then it holds the default 0, which is
   * also a possible real hash, so the separate flag is what tells "not yet computed" apart from a
   * computed 0.
   */
  private transient volatile int $hashCode;

  /**
   * Written after $hashCode, so a thread that reads true through this volatile field is guaranteed
   * to also see the stored hash.
   */
  private transient volatile boolean $hashCodeMemoized;

  public VideoFragment(@NotNull String __typename, int id, @Nullable String title,
      @Nullable String description, @Nullable Integer length, @Nullable Integer downloadable,
      @Nullable Image image, @Nullable TitleImage titleImage, @Nullable List<String> contentTags,
      @Nullable String infoQuoteIcon, @Nullable String infoQuoteText, @Nullable Integer lastAddedAt,
      @Nullable Integer publishedTo, @Nullable Meta meta, @Nullable List<RelatedMedium> relatedMedia) {
    // Utils.checkNotNull rejects a null __typename with the message shown and otherwise returns
    // it, so the check and the assignment share one statement.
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
    this.publishedTo = publishedTo;
    this.meta = meta;
    this.relatedMedia = relatedMedia;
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
  public String description() {
    return this.description;
  }

  @Nullable
  public Integer length() {
    return this.length;
  }

  @Nullable
  public Integer downloadable() {
    return this.downloadable;
  }

  @Nullable
  public Image image() {
    return this.image;
  }

  @Nullable
  public TitleImage titleImage() {
    return this.titleImage;
  }

  @Nullable
  public List<String> contentTags() {
    return this.contentTags;
  }

  @Nullable
  public String infoQuoteIcon() {
    return this.infoQuoteIcon;
  }

  @Nullable
  public String infoQuoteText() {
    return this.infoQuoteText;
  }

  @Nullable
  public Integer lastAddedAt() {
    return this.lastAddedAt;
  }

  @Nullable
  public Integer publishedTo() {
    return this.publishedTo;
  }

  @Nullable
  public Meta meta() {
    return this.meta;
  }

  @Nullable
  public List<RelatedMedium> relatedMedia() {
    return this.relatedMedia;
  }

  /**
   * Returns a new marshaller that reads this object's final fields only when marshal runs, so it
   * can be created once and invoked later. Fields are written in the order of $responseFields
   * indices 0 to 14.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // id is always written as a real number, because the primitive field cannot hold null.
        writer.writeInt($responseFields[1], id);
        writer.writeString($responseFields[2], title);
        writer.writeString($responseFields[3], description);
        writer.writeInt($responseFields[4], length);
        writer.writeInt($responseFields[5], downloadable);
        // A null image passes a null marshaller instead of being dereferenced, which lets the
        // writer record the field as absent. titleImage and meta below follow the same pattern.
        writer.writeObject($responseFields[6], image != null ? image.marshaller() : null);
        writer.writeObject($responseFields[7], titleImage != null ? titleImage.marshaller() : null);
        // The ListWriter gets the list back as raw items and casts each one to String; an element
        // of any other type would throw ClassCastException at this point.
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
        writer.writeInt($responseFields[12], publishedTo);
        writer.writeObject($responseFields[13], meta != null ? meta.marshaller() : null);
        // Each related item supplies its own marshaller, which writes __typename and then merges
        // RelatedFragment's fields into the same list element through writeFragment.
        writer.writeList($responseFields[14], relatedMedia, new ResponseWriter.ListWriter() {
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

  /**
   * Built once and then cached. Concurrent first calls may each build it and each store an equal
   * string, since the field references are final. Nested objects and lists add their own toString
   * output, for example image=Image{__typename=..., src=...}.
   */
  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "VideoFragment{"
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
        + "publishedTo=" + publishedTo + ", "
        + "meta=" + meta + ", "
        + "relatedMedia=" + relatedMedia
        + "}";
    }
    return $toString;
  }

  /**
   * Compares every field, treating two nulls as equal and null against a value as unequal. Lists
   * compare with List.equals, so both element order and element equality matter. The instanceof
   * test makes null and any non-VideoFragment unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VideoFragment) {
      VideoFragment that = (VideoFragment) o;
      // __typename is compared without a null guard because the constructor forbids null, and id
      // uses == because it is a primitive int.
      return this.__typename.equals(that.__typename)
       && this.id == that.id
       && (this.title == null ? that.title == null : this.title.equals(that.title))
       && (this.description == null ? that.description == null : this.description.equals(that.description))
       && (this.length == null ? that.length == null : this.length.equals(that.length))
       && (this.downloadable == null ? that.downloadable == null : this.downloadable.equals(that.downloadable))
       && (this.image == null ? that.image == null : this.image.equals(that.image))
       && (this.titleImage == null ? that.titleImage == null : this.titleImage.equals(that.titleImage))
       && (this.contentTags == null ? that.contentTags == null : this.contentTags.equals(that.contentTags))
       && (this.infoQuoteIcon == null ? that.infoQuoteIcon == null : this.infoQuoteIcon.equals(that.infoQuoteIcon))
       && (this.infoQuoteText == null ? that.infoQuoteText == null : this.infoQuoteText.equals(that.infoQuoteText))
       && (this.lastAddedAt == null ? that.lastAddedAt == null : this.lastAddedAt.equals(that.lastAddedAt))
       && (this.publishedTo == null ? that.publishedTo == null : this.publishedTo.equals(that.publishedTo))
       && (this.meta == null ? that.meta == null : this.meta.equals(that.meta))
       && (this.relatedMedia == null ? that.relatedMedia == null : this.relatedMedia.equals(that.relatedMedia));
    }
    return false;
  }

  /**
   * Folds each field into h by multiplying by 1000003 and XOR-ing in that field's hash, with null
   * counting as 0. The fields go in the same order as equals, so equal objects hash equally.
   * Worked start: h = 1, then 1000003, then 1000003 ^ __typename.hashCode(). Int multiplication
   * wraps silently on overflow.
   */
  @Override
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      // The primitive id is XOR-ed in as its own value. Integer.hashCode of a boxed number returns
      // that same number, so this matches how the boxed int fields below are folded in.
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
      h ^= (publishedTo == null) ? 0 : publishedTo.hashCode();
      h *= 1000003;
      h ^= (meta == null) ? 0 : meta.hashCode();
      h *= 1000003;
      h ^= (relatedMedia == null) ? 0 : relatedMedia.hashCode();
      // Stored before the flag is raised. Reversing these two writes could let another thread see
      // the flag first and return the default 0.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Nested value for the image selection, with just two fields. It is read by Image.Mapper,
   * written by marshaller(), and uses the same caching scheme as the enclosing class.
   */
  public static class Image {
    /**
     * Index 0 is __typename, which is required; index 1 is src, which is optional.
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

    /**
     * Rejects a null __typename and stores src as given, including null.
     */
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

    /**
     * Writes __typename and then src by table index; the enclosing marshaller calls this only when
     * image is non-null.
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

    /**
     * Cached on first call; a null src prints as the text null.
     */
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

    /**
     * Two Images are equal when their __typename strings match and their src values are both null
     * or equal.
     */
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

    /**
     * With src null the result is (1000003 ^ t) * 1000003 ^ 0, where t is __typename.hashCode();
     * any intermediate overflow wraps within int.
     */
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
     * Has no state of its own, so the enclosing Mapper keeps one instance and reuses it for every
     * image. It reads the fields in table order and hands them to the constructor, which throws if
     * __typename came back null.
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
   * Nested value for titleImage. It adds optional width and height to the src, and follows the
   * same read, write, equality and caching rules as Image.
   */
  public static class TitleImage {
    /**
     * Four descriptors: __typename (required), src, and the int fields width and height. Indices 2
     * and 3 must stay paired with readInt and writeInt.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("src", "src", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("width", "width", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("height", "height", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String src;

    final Integer width;

    final Integer height;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; null width or height is kept as null rather than turned into 0.
     */
    public TitleImage(@NotNull String __typename, @Nullable String src, @Nullable Integer width,
        @Nullable Integer height) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.src = src;
      this.width = width;
      this.height = height;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String src() {
      return this.src;
    }

    @Nullable
    public Integer width() {
      return this.width;
    }

    @Nullable
    public Integer height() {
      return this.height;
    }

    /**
     * Writes the four fields in index order; width and height go through writeInt even when they
     * are null.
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
      if ($toString == null) {
        $toString = "TitleImage{"
          + "__typename=" + __typename + ", "
          + "src=" + src + ", "
          + "width=" + width + ", "
          + "height=" + height
          + "}";
      }
      return $toString;
    }

    /**
     * Each of src, width and height must match or both be null; the boxed sizes compare by value
     * through Integer.equals.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof TitleImage) {
        TitleImage that = (TitleImage) o;
        return this.__typename.equals(that.__typename)
         && (this.src == null ? that.src == null : this.src.equals(that.src))
         && (this.width == null ? that.width == null : this.width.equals(that.width))
         && (this.height == null ? that.height == null : this.height.equals(that.height));
      }
      return false;
    }

    /**
     * Four fold steps. For example, with src, width and height all null, h ends as ((1000003 ^ t)
     * * 1000003) * 1000003 * 1000003, where t is the __typename hash.
     */
    @Override
    public int hashCode() {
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless; reads the four fields in table order and builds one TitleImage per call.
     */
    public static final class Mapper implements ResponseFieldMapper<TitleImage> {
      @Override
      public TitleImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String src = reader.readString($responseFields[1]);
        // The sizes stay boxed, so a missing value arrives as null rather than 0.
        final Integer width = reader.readInt($responseFields[2]);
        final Integer height = reader.readInt($responseFields[3]);
        return new TitleImage(__typename, src, width, height);
      }
    }
  }

  /**
   * Nested value for the meta selection. It carries descriptive strings, numbers, an optional
   * posterImage and a list of Tag values, and its Mapper delegates those two nested parts to their
   * own mappers.
   */
  public static class Meta {
    /**
     * There are 17 descriptors, indices 0 to 16. imdbRating at 7 uses forDouble, season at 13 is a
     * string, and episode and year at 14 and 15 are ints, so the read and write calls at those
     * indices must use the matching typed methods.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rootCategoryId", "rootCategoryId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("voyokey", "voyokey", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("genre", "genre", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("actors", "actors", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("director", "director", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("country", "country", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forDouble("imdbRating", "imdbRating", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("originalTitle", "originalTitle", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("seasonEpisodeShort", "seasonEpisodeShort", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("posterImage", "posterImage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("tags", "tags", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("episodeTitleLong", "episodeTitleLong", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("season", "season", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("episode", "episode", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("year", "year", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("restriction", "restriction", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer rootCategoryId;

    final String voyokey;

    final String genre;

    final String actors;

    final String director;

    final String country;

    /**
     * Compared with Double.equals, so 0.0 and -0.0 count as unequal while NaN equals NaN; hashCode
     * uses Double.hashCode, which agrees with that.
     */
    final Double imdbRating;

    final String originalTitle;

    final String seasonEpisodeShort;

    final PosterImage posterImage;

    /**
     * Each element is a full Tag object; null means the list was absent.
     */
    final List<Tag> tags;

    final String episodeTitleLong;

    final String season;

    final Integer episode;

    final Integer year;

    final String restriction;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; all 16 other values, including the tags list, are stored as
     * given.
     */
    public Meta(@NotNull String __typename, @Nullable Integer rootCategoryId,
        @Nullable String voyokey, @Nullable String genre, @Nullable String actors,
        @Nullable String director, @Nullable String country, @Nullable Double imdbRating,
        @Nullable String originalTitle, @Nullable String seasonEpisodeShort,
        @Nullable PosterImage posterImage, @Nullable List<Tag> tags,
        @Nullable String episodeTitleLong, @Nullable String season, @Nullable Integer episode,
        @Nullable Integer year, @Nullable String restriction) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.rootCategoryId = rootCategoryId;
      this.voyokey = voyokey;
      this.genre = genre;
      this.actors = actors;
      this.director = director;
      this.country = country;
      this.imdbRating = imdbRating;
      this.originalTitle = originalTitle;
      this.seasonEpisodeShort = seasonEpisodeShort;
      this.posterImage = posterImage;
      this.tags = tags;
      this.episodeTitleLong = episodeTitleLong;
      this.season = season;
      this.episode = episode;
      this.year = year;
      this.restriction = restriction;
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

    @Nullable
    public String genre() {
      return this.genre;
    }

    @Nullable
    public String actors() {
      return this.actors;
    }

    @Nullable
    public String director() {
      return this.director;
    }

    @Nullable
    public String country() {
      return this.country;
    }

    @Nullable
    public Double imdbRating() {
      return this.imdbRating;
    }

    @Nullable
    public String originalTitle() {
      return this.originalTitle;
    }

    @Nullable
    public String seasonEpisodeShort() {
      return this.seasonEpisodeShort;
    }

    @Nullable
    public PosterImage posterImage() {
      return this.posterImage;
    }

    @Nullable
    public List<Tag> tags() {
      return this.tags;
    }

    @Nullable
    public String episodeTitleLong() {
      return this.episodeTitleLong;
    }

    @Nullable
    public String season() {
      return this.season;
    }

    @Nullable
    public Integer episode() {
      return this.episode;
    }

    @Nullable
    public Integer year() {
      return this.year;
    }

    @Nullable
    public String restriction() {
      return this.restriction;
    }

    /**
     * Writes indices 0 through 16 in order, delegating posterImage to its own marshaller and each
     * tag to the Tag marshaller.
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
          // imdbRating is the only Double in the table, hence writeDouble at index 7.
          writer.writeDouble($responseFields[7], imdbRating);
          writer.writeString($responseFields[8], originalTitle);
          writer.writeString($responseFields[9], seasonEpisodeShort);
          writer.writeObject($responseFields[10], posterImage != null ? posterImage.marshaller() : null);
          // Each raw item is cast to Tag and written as a nested object through that tag's
          // marshaller.
          writer.writeList($responseFields[11], tags, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Tag) item).marshaller());
              }
            }
          });
          writer.writeString($responseFields[12], episodeTitleLong);
          writer.writeString($responseFields[13], season);
          writer.writeInt($responseFields[14], episode);
          writer.writeInt($responseFields[15], year);
          writer.writeString($responseFields[16], restriction);
        }
      };
    }

    /**
     * Cached on first call; posterImage and tags appear through their own toString output.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Meta{"
          + "__typename=" + __typename + ", "
          + "rootCategoryId=" + rootCategoryId + ", "
          + "voyokey=" + voyokey + ", "
          + "genre=" + genre + ", "
          + "actors=" + actors + ", "
          + "director=" + director + ", "
          + "country=" + country + ", "
          + "imdbRating=" + imdbRating + ", "
          + "originalTitle=" + originalTitle + ", "
          + "seasonEpisodeShort=" + seasonEpisodeShort + ", "
          + "posterImage=" + posterImage + ", "
          + "tags=" + tags + ", "
          + "episodeTitleLong=" + episodeTitleLong + ", "
          + "season=" + season + ", "
          + "episode=" + episode + ", "
          + "year=" + year + ", "
          + "restriction=" + restriction
          + "}";
      }
      return $toString;
    }

    /**
     * A field-by-field comparison over all 17 fields, with null equal only to null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Meta) {
        Meta that = (Meta) o;
        return this.__typename.equals(that.__typename)
         && (this.rootCategoryId == null ? that.rootCategoryId == null : this.rootCategoryId.equals(that.rootCategoryId))
         && (this.voyokey == null ? that.voyokey == null : this.voyokey.equals(that.voyokey))
         && (this.genre == null ? that.genre == null : this.genre.equals(that.genre))
         && (this.actors == null ? that.actors == null : this.actors.equals(that.actors))
         && (this.director == null ? that.director == null : this.director.equals(that.director))
         && (this.country == null ? that.country == null : this.country.equals(that.country))
         && (this.imdbRating == null ? that.imdbRating == null : this.imdbRating.equals(that.imdbRating))
         && (this.originalTitle == null ? that.originalTitle == null : this.originalTitle.equals(that.originalTitle))
         && (this.seasonEpisodeShort == null ? that.seasonEpisodeShort == null : this.seasonEpisodeShort.equals(that.seasonEpisodeShort))
         && (this.posterImage == null ? that.posterImage == null : this.posterImage.equals(that.posterImage))
         && (this.tags == null ? that.tags == null : this.tags.equals(that.tags))
         && (this.episodeTitleLong == null ? that.episodeTitleLong == null : this.episodeTitleLong.equals(that.episodeTitleLong))
         && (this.season == null ? that.season == null : this.season.equals(that.season))
         && (this.episode == null ? that.episode == null : this.episode.equals(that.episode))
         && (this.year == null ? that.year == null : this.year.equals(that.year))
         && (this.restriction == null ? that.restriction == null : this.restriction.equals(that.restriction));
      }
      return false;
    }

    /**
     * Folds the 17 field hashes in the same order as equals, so any two Meta objects that are
     * equal share a hash.
     */
    @Override
    public int hashCode() {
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
        h ^= (seasonEpisodeShort == null) ? 0 : seasonEpisodeShort.hashCode();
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
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one PosterImage.Mapper and one Tag.Mapper, created with this Mapper and reused for
     * every Meta it maps.
     */
    public static final class Mapper implements ResponseFieldMapper<Meta> {
      final PosterImage.Mapper posterImageFieldMapper = new PosterImage.Mapper();

      final Tag.Mapper tagFieldMapper = new Tag.Mapper();

      @Override
      public Meta map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer rootCategoryId = reader.readInt($responseFields[1]);
        final String voyokey = reader.readString($responseFields[2]);
        final String genre = reader.readString($responseFields[3]);
        final String actors = reader.readString($responseFields[4]);
        final String director = reader.readString($responseFields[5]);
        final String country = reader.readString($responseFields[6]);
        final Double imdbRating = reader.readDouble($responseFields[7]);
        final String originalTitle = reader.readString($responseFields[8]);
        final String seasonEpisodeShort = reader.readString($responseFields[9]);
        // The ObjectReader callback maps the nested posterImage object with the shared
        // posterImageFieldMapper.
        final PosterImage posterImage = reader.readObject($responseFields[10], new ResponseReader.ObjectReader<PosterImage>() {
          @Override
          public PosterImage read(ResponseReader reader) {
            return posterImageFieldMapper.map(reader);
          }
        });
        // readList calls the ListReader once per element. Each element is itself an object, so the
        // item reader opens it with readObject before tagFieldMapper turns it into a Tag.
        final List<Tag> tags = reader.readList($responseFields[11], new ResponseReader.ListReader<Tag>() {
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
        final String episodeTitleLong = reader.readString($responseFields[12]);
        final String season = reader.readString($responseFields[13]);
        final Integer episode = reader.readInt($responseFields[14]);
        final Integer year = reader.readInt($responseFields[15]);
        final String restriction = reader.readString($responseFields[16]);
        // Argument order must match the constructor's parameters. Many neighbours share the type
        // String, so a swapped pair would still compile and put values in the wrong fields.
        return new Meta(__typename, rootCategoryId, voyokey, genre, actors, director, country, imdbRating, originalTitle, seasonEpisodeShort, posterImage, tags, episodeTitleLong, season, episode, year, restriction);
      }
    }
  }

  /**
   * Nested value for meta's posterImage, shaped like Image, with a required __typename and an
   * optional src.
   */
  public static class PosterImage {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("src", "src", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String src;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Rejects a null __typename; src may be null.
     */
    public PosterImage(@NotNull String __typename, @Nullable String src) {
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

    /**
     * Called by Meta's marshaller only when posterImage is non-null; it writes __typename and then
     * src.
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
      if ($toString == null) {
        $toString = "PosterImage{"
          + "__typename=" + __typename + ", "
          + "src=" + src
          + "}";
      }
      return $toString;
    }

    /**
     * Equal when the __typename strings match and src is both null or equal.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof PosterImage) {
        PosterImage that = (PosterImage) o;
        return this.__typename.equals(that.__typename)
         && (this.src == null ? that.src == null : this.src.equals(that.src));
      }
      return false;
    }

    /**
     * Two fold steps: (1000003 ^ __typename.hashCode()) * 1000003 ^ (src hash, or 0 when src is
     * null).
     */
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
     * Stateless; Meta.Mapper keeps one instance and reuses it.
     */
    public static final class Mapper implements ResponseFieldMapper<PosterImage> {
      @Override
      public PosterImage map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String src = reader.readString($responseFields[1]);
        return new PosterImage(__typename, src);
      }
    }
  }

  /**
   * One element of meta.tags: a name and an optional integer value, plus the required __typename.
   */
  public static class Tag {
    /**
     * name is read as a string at index 1 and value as an int at index 2.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("value", "value", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String name;

    final Integer value;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Only __typename is checked; name and value may each be null.
     */
    public Tag(@NotNull String __typename, @Nullable String name, @Nullable Integer value) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.name = name;
      this.value = value;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String name() {
      return this.name;
    }

    @Nullable
    public Integer value() {
      return this.value;
    }

    /**
     * Called once per list element by Meta's tag ListWriter.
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
      if ($toString == null) {
        $toString = "Tag{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "value=" + value
          + "}";
      }
      return $toString;
    }

    /**
     * Equal when __typename, name and value all match, with null matching only null.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Tag) {
        Tag that = (Tag) o;
        return this.__typename.equals(that.__typename)
         && (this.name == null ? that.name == null : this.name.equals(that.name))
         && (this.value == null ? that.value == null : this.value.equals(that.value));
      }
      return false;
    }

    /**
     * Three fold steps over __typename, name and value, with null counting as 0; for example a
     * null name and a null value leave only the __typename contribution, multiplied twice by
     * 1000003.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (name == null) ? 0 : name.hashCode();
        h *= 1000003;
        h ^= (value == null) ? 0 : value.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless; invoked by Meta.Mapper for each list element, after readObject has opened that
     * element.
     */
    public static final class Mapper implements ResponseFieldMapper<Tag> {
      @Override
      public Tag map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String name = reader.readString($responseFields[1]);
        final Integer value = reader.readInt($responseFields[2]);
        return new Tag(__typename, name, value);
      }
    }
  }

  /**
   * Wraps one element of relatedMedia. It holds the __typename read directly plus a Fragments
   * holder for the RelatedFragment spread, instead of copying that fragment's fields into this
   * class.
   */
  public static class RelatedMedium {
    /**
     * Index 0 supplies the __typename descriptor used by both the Mapper and the marshaller.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Required: the constructor rejects null, so equals, hashCode and marshaller use it without a
     * check.
     */
    private final Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * Both arguments are checked for null, so every instance has a usable Fragments.
     */
    public RelatedMedium(@NotNull String __typename, @NotNull Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public Fragments fragments() {
      return this.fragments;
    }

    /**
     * Writes __typename first and then lets Fragments write RelatedFragment's fields into the same
     * writer, so they sit beside __typename rather than under a nested key.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // Calling marshal at once with this writer, instead of writing an object field, is what
          // flattens the fragment into the current object.
          fragments.marshaller().marshal(writer);
        }
      };
    }

    /**
     * Cached on first call; the fragments part prints as Fragments{relatedFragment=...}.
     */
    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "RelatedMedium{"
          + "__typename=" + __typename + ", "
          + "fragments=" + fragments
          + "}";
      }
      return $toString;
    }

    /**
     * Equal only when __typename matches and the Fragments holders are equal, which in turn
     * compares the RelatedFragment values.
     */
    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof RelatedMedium) {
        RelatedMedium that = (RelatedMedium) o;
        return this.__typename.equals(that.__typename)
         && this.fragments.equals(that.fragments);
      }
      return false;
    }

    /**
     * Two fold steps: (1000003 ^ __typename.hashCode()) * 1000003 ^ fragments.hashCode(), with
     * wrapping on overflow.
     */
    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads __typename and then passes the same reader, still on the same object, to
     * Fragments.Mapper, so the fragment's fields come from that object rather than from a child.
     */
    public static final class Mapper implements ResponseFieldMapper<RelatedMedium> {
      final Fragments.Mapper fragmentsFieldMapper = new Fragments.Mapper();

      @Override
      public RelatedMedium map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Fragments fragments = fragmentsFieldMapper.map(reader);
        return new RelatedMedium(__typename, fragments);
      }
    }

    /**
     * Holder for the fragments spread into a related item; here that is RelatedFragment alone, and
     * it is required.
     */
    public static class Fragments {
      final RelatedFragment relatedFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      /**
       * Rejects a null RelatedFragment, which is what lets equals and hashCode below dereference
       * it directly.
       */
      public Fragments(@NotNull RelatedFragment relatedFragment) {
        this.relatedFragment = Utils.checkNotNull(relatedFragment, "relatedFragment == null");
      }

      @NotNull
      public RelatedFragment relatedFragment() {
        return this.relatedFragment;
      }

      /**
       * writeFragment merges RelatedFragment's own fields into the object currently being written.
       */
      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          @Override
          public void marshal(ResponseWriter writer) {
            writer.writeFragment(relatedFragment.marshaller());
          }
        };
      }

      @Override
      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
            + "relatedFragment=" + relatedFragment
            + "}";
        }
        return $toString;
      }

      /**
       * Equality rests entirely on RelatedFragment.equals.
       */
      @Override
      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof Fragments) {
          Fragments that = (Fragments) o;
          return this.relatedFragment.equals(that.relatedFragment);
        }
        return false;
      }

      /**
       * One fold step: 1 * 1000003 = 1000003, then XOR with the fragment's hash; a fragment hash
       * of 0 gives 1000003.
       */
      @Override
      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          h ^= relatedFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      /**
       * Holds one RelatedFragment.Mapper, reused for every related item that passes through.
       */
      public static final class Mapper implements ResponseFieldMapper<Fragments> {
        final RelatedFragment.Mapper relatedFragmentFieldMapper = new RelatedFragment.Mapper();

        /**
         * A fragment descriptor keyed on __typename with an empty condition list; readFragment
         * uses it to read the spread from the current object.
         */
        final static ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Collections.emptyList())
        };

        @Override
        public Fragments map(ResponseReader reader) {
          // The result goes straight to the Fragments constructor, which throws if it is null.
          RelatedFragment relatedFragment = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<RelatedFragment>() {
            @Override
            public RelatedFragment read(ResponseReader reader) {
              return relatedFragmentFieldMapper.map(reader);
            }
          });
          return new Fragments(relatedFragment);
        }
      }
    }
  }

  /**
   * Entry point for reading a VideoFragment. Its four nested mappers are created once per Mapper
   * instance and reused for every object and list item it reads.
   */
  public static final class Mapper implements ResponseFieldMapper<VideoFragment> {
    final Image.Mapper imageFieldMapper = new Image.Mapper();

    final TitleImage.Mapper titleImageFieldMapper = new TitleImage.Mapper();

    final Meta.Mapper metaFieldMapper = new Meta.Mapper();

    final RelatedMedium.Mapper relatedMediumFieldMapper = new RelatedMedium.Mapper();

    /**
     * Reads the fields strictly in $responseFields order, 0 to 14, and builds the instance only at
     * the end, so an exception on any field stops the read before any constructor runs.
     */
    @Override
    public VideoFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // readInt returns an Integer, and assigning it to an int unboxes it, so a null id throws
      // NullPointerException here.
      final int id = reader.readInt($responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String description = reader.readString($responseFields[3]);
      final Integer length = reader.readInt($responseFields[4]);
      final Integer downloadable = reader.readInt($responseFields[5]);
      // The callback hands the nested image object to imageFieldMapper; titleImage and meta below
      // use their own shared mappers in the same way.
      final Image image = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<Image>() {
        @Override
        public Image read(ResponseReader reader) {
          return imageFieldMapper.map(reader);
        }
      });
      final TitleImage titleImage = reader.readObject($responseFields[7], new ResponseReader.ObjectReader<TitleImage>() {
        @Override
        public TitleImage read(ResponseReader reader) {
          return titleImageFieldMapper.map(reader);
        }
      });
      // Each list element is read as a plain string, and readList calls this callback once per
      // element.
      final List<String> contentTags = reader.readList($responseFields[8], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      final String infoQuoteIcon = reader.readString($responseFields[9]);
      final String infoQuoteText = reader.readString($responseFields[10]);
      final Integer lastAddedAt = reader.readInt($responseFields[11]);
      final Integer publishedTo = reader.readInt($responseFields[12]);
      final Meta meta = reader.readObject($responseFields[13], new ResponseReader.ObjectReader<Meta>() {
        @Override
        public Meta read(ResponseReader reader) {
          return metaFieldMapper.map(reader);
        }
      });
      // Two levels of callbacks: the ListReader handles one element, and readObject opens that
      // element so relatedMediumFieldMapper can read its __typename and the RelatedFragment
      // spread.
      final List<RelatedMedium> relatedMedia = reader.readList($responseFields[14], new ResponseReader.ListReader<RelatedMedium>() {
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
      // Argument order must line up with the constructor. Adjacent parameters share types, such as
      // title and description (both String) or lastAddedAt and publishedTo (both Integer), so a
      // swap would still compile.
      return new VideoFragment(__typename, id, title, description, length, downloadable, image, titleImage, contentTags, infoQuoteIcon, infoQuoteText, lastAddedAt, publishedTo, meta, relatedMedia);
    }
  }
}
