/*
 * Maps one GraphQL fragment result between a typed Java value and Apollo's response reader and
 * writer. Mapper reads a LuckyButtonFragment field by field and uses a nested BgImage.Mapper for
 * the bgImage object. marshaller() writes the same fields back in the same order. Both directions
 * index the shared static $responseFields arrays, so the array order, the read order in each
 * Mapper and the write order in each marshaller must agree. Instances are immutable apart from
 * lazily cached toString and hashCode results.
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

public class LuckyButtonFragment implements GraphqlFragment {
  /**
   * Each field selected here has a matching entry in $responseFields or BgImage.$responseFields,
   * and the two must be changed together.
   */
  public static final String FRAGMENT_DEFINITION = "fragment luckyButtonFragment on VoyoLuckyButtonSettingsType {\n"
      + "  __typename\n"
      + "  bgImage {\n"
      + "    __typename\n"
      + "    src\n"
      + "    width\n"
      + "    height\n"
      + "  }\n"
      + "  buttonTexts\n"
      + "}";

  /**
   * Index 0 is __typename, 1 is bgImage and 2 is buttonTexts, and marshaller() and Mapper.map use
   * these fixed indices. The fourth argument marks whether the field may be null, so only
   * __typename is required.
   */
  static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("bgImage", "bgImage", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("buttonTexts", "buttonTexts", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final BgImage bgImage;

  final List<String> buttonTexts;

  /**
   * These fields cache the toString and hashCode results. transient keeps them out of Java
   * serialization, and volatile makes a value written by one thread visible to others.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public LuckyButtonFragment(String __typename, BgImage bgImage,
      List<String> buttonTexts) {
    // Only __typename is rejected when null; bgImage and buttonTexts are stored as given, null
    // included, and the list is kept by reference, not copied.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.bgImage = bgImage;
    this.buttonTexts = buttonTexts;
  }

  public String __typename() {
    return this.__typename;
  }

  public BgImage bgImage() {
    return this.bgImage;
  }

  public List<String> buttonTexts() {
    return this.buttonTexts;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        // A null bgImage is written as a null object instead of calling marshaller() on it.
        writer.writeObject($responseFields[1], bgImage != null ? bgImage.marshaller() : null);
        // The ListWriter callback writes each string of buttonTexts, in list order, as a plain
        // string item.
        writer.writeList($responseFields[2], buttonTexts, new ResponseWriter.ListWriter() {
          @Override
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (String $item : (List<String>) items) {
              listItemWriter.writeString($item);
            }
          }
        });
      }
    };
  }

  @Override
  public String toString() {
    // The text is built on the first call and reused, so it reflects the field values at that
    // moment.
    if ($toString == null) {
      $toString = "LuckyButtonFragment{"
        + "__typename=" + __typename + ", "
        + "bgImage=" + bgImage + ", "
        + "buttonTexts=" + buttonTexts
        + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LuckyButtonFragment) {
      LuckyButtonFragment that = (LuckyButtonFragment) o;
      // __typename is never null after the constructor, so it is compared directly; the nullable
      // fields count as equal when both are null.
      return this.__typename.equals(that.__typename)
       && (this.bgImage == null ? that.bgImage == null : this.bgImage.equals(that.bgImage))
       && (this.buttonTexts == null ? that.buttonTexts == null : this.buttonTexts.equals(that.buttonTexts));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both optional fields null, the last two steps only multiply, giving ((1000003 ^ t) *
    // 1000003) * 1000003 in wrapping int arithmetic, where t is the __typename hash.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (bgImage == null) ? 0 : bgImage.hashCode();
      h *= 1000003;
      h ^= (buttonTexts == null) ? 0 : buttonTexts.hashCode();
      // $hashCode is stored before the volatile flag is set, so a thread that sees the flag as
      // true also sees the stored hash.
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<LuckyButtonFragment> {
    /**
     * One BgImage.Mapper is created per Mapper and reused for every bgImage read.
     */
    final BgImage.Mapper bgImageFieldMapper = new BgImage.Mapper();

    @Override
    public LuckyButtonFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final BgImage bgImage = reader.readObject($responseFields[1], new ResponseReader.ObjectReader<BgImage>() {
        @Override
        public BgImage read(ResponseReader reader) {
          return bgImageFieldMapper.map(reader);
        }
      });
      final List<String> buttonTexts = reader.readList($responseFields[2], new ResponseReader.ListReader<String>() {
        @Override
        public String read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readString();
        }
      });
      // The constructor throws on a null __typename, so a response lacking it fails here.
      return new LuckyButtonFragment(__typename, bgImage, buttonTexts);
    }
  }

  public static class BgImage {
    /**
     * Index 0 is __typename, 1 is src, 2 is width and 3 is height, matching the read order in
     * BgImage.Mapper and the write order in marshaller(); only __typename is required.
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

    public BgImage(String __typename, String src, Integer width,
        Integer height) {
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

    public Integer width() {
      return this.width;
    }

    public Integer height() {
      return this.height;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], src);
          // width and height are boxed Integers, so a missing size is written as null, not 0.
          writer.writeInt($responseFields[2], width);
          writer.writeInt($responseFields[3], height);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "BgImage{"
          + "__typename=" + __typename + ", "
          + "src=" + src + ", "
          + "width=" + width + ", "
          + "height=" + height
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BgImage) {
        BgImage that = (BgImage) o;
        return this.__typename.equals(that.__typename)
         && (this.src == null ? that.src == null : this.src.equals(that.src))
         && (this.width == null ? that.width == null : this.width.equals(that.width))
         && (this.height == null ? that.height == null : this.height.equals(that.height));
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
        h *= 1000003;
        h ^= (width == null) ? 0 : width.hashCode();
        h *= 1000003;
        h ^= (height == null) ? 0 : height.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<BgImage> {
      @Override
      public BgImage map(ResponseReader reader) {
        // Reads follow the $responseFields order; width and height stay boxed, so null readInt
        // results are kept.
        final String __typename = reader.readString($responseFields[0]);
        final String src = reader.readString($responseFields[1]);
        final Integer width = reader.readInt($responseFields[2]);
        final Integer height = reader.readInt($responseFields[3]);
        return new BgImage(__typename, src, width, height);
      }
    }
  }
}
