/*
 * Holds one parsed result of the GraphQL fragment text in FRAGMENT_DEFINITION: a video's type
 * name, integer id and an optional meta object carrying a short season/episode string. Mapper
 * reads the three fields from a ResponseReader in the order of $responseFields, hands the nested
 * meta object to Meta.Mapper, and builds an immutable instance. marshaller() writes the same
 * fields back in the same order through a ResponseWriter. Meta repeats that pattern one level
 * down, and both classes cache toString and hashCode lazily in transient volatile fields, which
 * works because every data field is final.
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

public class TinyVideoFragment implements GraphqlFragment {
  public static final String FRAGMENT_DEFINITION = "fragment TinyVideoFragment on VideoType {\n"
      + "  __typename\n"
      + "  id\n"
      + "  meta {\n"
      + "    __typename\n"
      + "    seasonEpisodeShort\n"
      + "  }\n"
      + "}";

  /**
   * Positions in this array are shared by marshaller() and Mapper: 0 is __typename, 1 is id, 2 is
   * meta, so reordering it means changing both. The fourth argument marks a field optional, and
   * only meta is optional here.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forObject("meta", "meta", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  final String __typename;

  final int id;

  final Meta meta;

  /**
   * Lazily built caches; if two threads race, both compute the same string or hash from the same
   * final fields, so the outcome is unchanged.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public TinyVideoFragment(String __typename, int id, Meta meta) {
    // __typename is required and a null one fails here, while meta is stored as given and may be
    // null, matching its optional response field.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.meta = meta;
  }

  public String __typename() {
    return this.__typename;
  }

  public int id() {
    return this.id;
  }

  public Meta meta() {
    return this.meta;
  }

  @Override
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      @Override
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeInt($responseFields[1], id);
        // A null meta is written as a null object rather than asking it for a marshaller.
        writer.writeObject($responseFields[2], meta != null ? meta.marshaller() : null);
      }
    };
  }

  @Override
  public String toString() {
    if ($toString == null) {
      $toString = "TinyVideoFragment{"
        + "__typename=" + __typename + ", "
        + "id=" + id + ", "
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
    if (o instanceof TinyVideoFragment) {
      TinyVideoFragment that = (TinyVideoFragment) o;
      // Equality covers all three fields, with meta compared null-safely so two instances that
      // both lack meta are equal.
      return this.__typename.equals(that.__typename)
       && this.id == that.id
       && ((this.meta == null) ? (that.meta == null) : this.meta.equals(that.meta));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-then-XOR over each field in turn, a null meta adding 0; starting from h = 1, the
    // first step gives 1000003 before the __typename hash is XORed in. $hashCode is stored before
    // the volatile flag is set, so a thread that sees the flag true also sees the stored value.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= id;
      h *= 1000003;
      h ^= (meta == null) ? 0 : meta.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<TinyVideoFragment> {
    /**
     * One Meta.Mapper is reused for every map call; it holds no fields, so sharing it is harmless.
     */
    final Meta.Mapper metaFieldMapper = new Meta.Mapper();

    @Override
    public TinyVideoFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final int id = reader.readInt($responseFields[1]);
      // The nested meta object is parsed through this callback by the shared Meta.Mapper; the
      // result may be null because the field is optional.
      final Meta meta = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<Meta>() {
        @Override
        public Meta read(ResponseReader reader) {
          return metaFieldMapper.map(reader);
        }
      });
      return new TinyVideoFragment(__typename, id, meta);
    }
  }

  /**
   * Selection for meta: the same read, write, equality and caching pattern, with a required
   * __typename and an optional seasonEpisodeShort.
   */
  public static class Meta {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("seasonEpisodeShort", "seasonEpisodeShort", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String seasonEpisodeShort;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Meta(String __typename, String seasonEpisodeShort) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.seasonEpisodeShort = seasonEpisodeShort;
    }

    public String __typename() {
      return this.__typename;
    }

    public String seasonEpisodeShort() {
      return this.seasonEpisodeShort;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], seasonEpisodeShort);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Meta{"
          + "__typename=" + __typename + ", "
          + "seasonEpisodeShort=" + seasonEpisodeShort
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
         && ((this.seasonEpisodeShort == null) ? (that.seasonEpisodeShort == null) : this.seasonEpisodeShort.equals(that.seasonEpisodeShort));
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
        h ^= (seasonEpisodeShort == null) ? 0 : seasonEpisodeShort.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Meta> {
      @Override
      public Meta map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String seasonEpisodeShort = reader.readString($responseFields[1]);
        return new Meta(__typename, seasonEpisodeShort);
      }
    }
  }
}
