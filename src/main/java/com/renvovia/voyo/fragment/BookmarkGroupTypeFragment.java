/*
 * Models the result of a GraphQL fragment for a bookmark group as immutable value objects for the
 * Apollo client. Reading runs top-down: the outer Mapper reads the group's scalars and its items
 * list. Each list element goes to Item.Mapper, which hands "item" to Item1.Mapper and "data" to
 * Data.Mapper. Item1.Mapper passes the same reader on to Fragments.Mapper, which fills whichever
 * type-conditioned fragment applies. Each class keeps a static $responseFields table, and its map
 * and marshal methods index into it by position, so those indexes must follow the array's order.
 */
package com.renvovia.voyo.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BookmarkGroupTypeFragment implements GraphqlFragment {
  /**
   * Query text for this fragment; the field names here must match the $responseFields tables
   * below, and the two spreads inside "item" are the ones Item1.Fragments maps.
   */
  public static final String FRAGMENT_DEFINITION = "fragment BookmarkGroupTypeFragment on BookmarkGroupType {\n"
      + "  __typename\n"
      + "  name\n"
      + "  id\n"
      + "  items {\n"
      + "    __typename\n"
      + "    entityId\n"
      + "    item {\n"
      + "      __typename\n"
      + "      ... TinyCategoryFragmentWithTinyVideoType\n"
      + "      ... VideoFragment\n"
      + "    }\n"
      + "    data {\n"
      + "      __typename\n"
      + "      date\n"
      + "      percent\n"
      + "      duration\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * Positional table of the fields: index 0 to 3 is the order that Mapper reads and the marshaller
   * writes. The fourth argument is the optional flag, so only __typename is required.
   */
  static final ResponseField[] $responseFields = {
    ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("name", "name", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forString("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
    ResponseField.forList("items", "items", null, true, Collections.<ResponseField.Condition>emptyList())
  };

  /**
   * Required: the constructor rejects null, and equals and hashCode rely on that by calling
   * methods on it without a null check.
   */
  final String __typename;

  final String name;

  final String id;

  /**
   * May be null when the response has no items; each element is an Item built by Item.Mapper.
   */
  final List<Item> items;

  /**
   * Lazily built caches. Transient keeps them out of serialization, and volatile makes a value
   * written by one thread visible to others; if two threads race, each computes the same result.
   */
  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed because 0 is a legal hash value and cannot mean "not yet computed".
   */
  private transient volatile boolean $hashCodeMemoized;

  /**
   * Only __typename is checked; Utils.checkNotNull throws with the given message if it is null,
   * while the other three arguments are stored as given.
   */
  public BookmarkGroupTypeFragment(String __typename, String name, String id, List<Item> items) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.name = name;
    this.id = id;
    this.items = items;
  }

  public String __typename() {
    return this.__typename;
  }

  public String name() {
    return this.name;
  }

  public String id() {
    return this.id;
  }

  public List<Item> items() {
    return this.items;
  }

  /**
   * Builds a new writer object on each call, which reads this instance's fields when marshal runs
   * and emits them in table order.
   */
  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], BookmarkGroupTypeFragment.this.__typename);
        writer.writeString($responseFields[1], BookmarkGroupTypeFragment.this.name);
        writer.writeString($responseFields[2], BookmarkGroupTypeFragment.this.id);
        // The list writer is called with the items list and writes each element as a nested object
        // through that Item's own marshaller.
        writer.writeList($responseFields[3], BookmarkGroupTypeFragment.this.items, new ResponseWriter.ListWriter() {
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (BookmarkGroupTypeFragment.Item $item : (List<BookmarkGroupTypeFragment.Item>) items) {
              listItemWriter.writeObject($item.marshaller());
            }
          }
        });
      }
    };
  }

  /**
   * Built once and then reused; the nested items render through each Item's own cached toString.
   */
  public String toString() {
    if ($toString == null) {
      $toString = "BookmarkGroupTypeFragment{"
          + "__typename=" + __typename + ", "
          + "name=" + name + ", "
          + "id=" + id + ", "
          + "items=" + items
          + "}";
    }
    return $toString;
  }

  /**
   * Value equality over all four fields. __typename is compared directly because it is never null,
   * and the nullable fields count as equal when both are null.
   */
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BookmarkGroupTypeFragment) {
      BookmarkGroupTypeFragment that = (BookmarkGroupTypeFragment) o;
      return (this.__typename.equals(that.__typename))
       && ((this.name == null) ? (that.name == null) : this.name.equals(that.name))
       && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
       && ((this.items == null) ? (that.items == null) : this.items.equals(that.items));
    }
    return false;
  }

  /**
   * Combines the fields by starting at 1 and, for each field, multiplying by 1000003 and then
   * XOR-ing in the field's hash, with null adding 0. Int overflow wraps silently, so the result is
   * only a mixing value. The order of fields matches equals, so equal objects hash alike.
   */
  public int hashCode() {
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (name == null) ? 0 : name.hashCode();
      h *= 1000003;
      h ^= (id == null) ? 0 : id.hashCode();
      h *= 1000003;
      h ^= (items == null) ? 0 : items.hashCode();
      $hashCode = h;
      // The flag is set after $hashCode is stored; a reader that sees the flag true on a later
      // call then gets the stored value.
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * Turns a response reader into a BookmarkGroupTypeFragment; one Item.Mapper is created per
   * instance and reused for every list element.
   */
  public static final class Mapper implements ResponseFieldMapper<BookmarkGroupTypeFragment> {
    final BookmarkGroupTypeFragment.Item.Mapper itemFieldMapper = new BookmarkGroupTypeFragment.Item.Mapper();

    public BookmarkGroupTypeFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String name = reader.readString($responseFields[1]);
      final String id = reader.readString($responseFields[2]);
      // The list reader calls back once for each element; each element is read as a nested object
      // and mapped by the shared item mapper.
      final List items = reader.readList($responseFields[3], new ResponseReader.ListReader<BookmarkGroupTypeFragment.Item>() {
        public BookmarkGroupTypeFragment.Item read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<BookmarkGroupTypeFragment.Item>() {
            public BookmarkGroupTypeFragment.Item read(ResponseReader reader) {
              return BookmarkGroupTypeFragment.Mapper.this.itemFieldMapper.map(reader);
            }
          });
        }
      });
      // If the response lacks __typename, the read yields null and the constructor throws, so a
      // group cannot be built without it.
      return new BookmarkGroupTypeFragment(__typename, name, id, items);
    }
  }

  /**
   * One entry of the group's items: an id string, the bookmarked object and its associated numeric
   * data.
   */
  public static class Item {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("entityId", "entityId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("item", "item", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("data", "data", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String entityId;

    /**
     * The polymorphic object behind the entry; its concrete shape is carried by Item1.Fragments.
     */
    final BookmarkGroupTypeFragment.Item1 item;

    final BookmarkGroupTypeFragment.Data data;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    /**
     * As in the outer class, only __typename must be non-null; entityId, item and data may each be
     * absent.
     */
    public Item(String __typename, String entityId, BookmarkGroupTypeFragment.Item1 item,
        BookmarkGroupTypeFragment.Data data) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.entityId = entityId;
      this.item = item;
      this.data = data;
    }

    public String __typename() {
      return this.__typename;
    }

    public String entityId() {
      return this.entityId;
    }

    public BookmarkGroupTypeFragment.Item1 item() {
      return this.item;
    }

    public BookmarkGroupTypeFragment.Data data() {
      return this.data;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], BookmarkGroupTypeFragment.Item.this.__typename);
          writer.writeString($responseFields[1], BookmarkGroupTypeFragment.Item.this.entityId);
          // A null nested object is written as null rather than skipped, so the field still
          // appears in the output.
          writer.writeObject($responseFields[2], BookmarkGroupTypeFragment.Item.this.item != null ? BookmarkGroupTypeFragment.Item.this.item.marshaller() : null);
          writer.writeObject($responseFields[3], BookmarkGroupTypeFragment.Item.this.data != null ? BookmarkGroupTypeFragment.Item.this.data.marshaller() : null);
        }
      };
    }

    public String toString() {
      if ($toString == null) {
        $toString = "Item{"
            + "__typename=" + __typename + ", "
            + "entityId=" + entityId + ", "
            + "item=" + item + ", "
            + "data=" + data
            + "}";
      }
      return $toString;
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BookmarkGroupTypeFragment.Item) {
        BookmarkGroupTypeFragment.Item that = (BookmarkGroupTypeFragment.Item) o;
        // The nested item and data compare through their own equals, so two Items are equal only
        // when the whole subtree matches.
        return (this.__typename.equals(that.__typename))
         && ((this.entityId == null) ? (that.entityId == null) : this.entityId.equals(that.entityId))
         && ((this.item == null) ? (that.item == null) : this.item.equals(that.item))
         && ((this.data == null) ? (that.data == null) : this.data.equals(that.data));
      }
      return false;
    }

    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (entityId == null) ? 0 : entityId.hashCode();
        h *= 1000003;
        h ^= (item == null) ? 0 : item.hashCode();
        h *= 1000003;
        h ^= (data == null) ? 0 : data.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Holds one mapper for each nested object type, created once and reused for every Item this
     * Mapper maps.
     */
    public static final class Mapper implements ResponseFieldMapper<BookmarkGroupTypeFragment.Item> {
      final BookmarkGroupTypeFragment.Item1.Mapper item1FieldMapper = new BookmarkGroupTypeFragment.Item1.Mapper();

      final BookmarkGroupTypeFragment.Data.Mapper dataFieldMapper = new BookmarkGroupTypeFragment.Data.Mapper();

      public BookmarkGroupTypeFragment.Item map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String entityId = reader.readString($responseFields[1]);
        // The nested reader passed to the callback is scoped to the "item" object, so
        // item1FieldMapper reads that object's fields, not the entry's.
        final BookmarkGroupTypeFragment.Item1 item = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<BookmarkGroupTypeFragment.Item1>() {
          public BookmarkGroupTypeFragment.Item1 read(ResponseReader reader) {
            return item1FieldMapper.map(reader);
          }
        });
        // Same pattern for "data": the callback maps the nested object with the shared Data
        // mapper.
        final BookmarkGroupTypeFragment.Data data = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<BookmarkGroupTypeFragment.Data>() {
          public BookmarkGroupTypeFragment.Data read(ResponseReader reader) {
            return dataFieldMapper.map(reader);
          }
        });
        return new BookmarkGroupTypeFragment.Item(__typename, entityId, item, data);
      }
    }
  }

  /**
   * Numeric data attached to an entry; all three values are boxed Integers so a missing value
   * stays null instead of becoming 0.
   */
  public static class Data {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("percent", "percent", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("duration", "duration", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer date;

    final Integer percent;

    final Integer duration;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(String __typename, Integer date, Integer percent, Integer duration) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.date = date;
      this.percent = percent;
      this.duration = duration;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer date() {
      return this.date;
    }

    public Integer percent() {
      return this.percent;
    }

    public Integer duration() {
      return this.duration;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], BookmarkGroupTypeFragment.Data.this.__typename);
          // writeInt takes the boxed value, so a null date, percent or duration is passed through
          // as null.
          writer.writeInt($responseFields[1], BookmarkGroupTypeFragment.Data.this.date);
          writer.writeInt($responseFields[2], BookmarkGroupTypeFragment.Data.this.percent);
          writer.writeInt($responseFields[3], BookmarkGroupTypeFragment.Data.this.duration);
        }
      };
    }

    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
            + "__typename=" + __typename + ", "
            + "date=" + date + ", "
            + "percent=" + percent + ", "
            + "duration=" + duration
            + "}";
      }
      return $toString;
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BookmarkGroupTypeFragment.Data) {
        BookmarkGroupTypeFragment.Data that = (BookmarkGroupTypeFragment.Data) o;
        // Boxed Integers are compared with equals, which compares their values; using == would
        // compare object identity instead.
        return (this.__typename.equals(that.__typename))
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
         && ((this.percent == null) ? (that.percent == null) : this.percent.equals(that.percent))
         && ((this.duration == null) ? (that.duration == null) : this.duration.equals(that.duration));
      }
      return false;
    }

    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // Integer.hashCode is the int value itself, so date = 5 XORs 5 into the running hash, and
        // a null date XORs 0.
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (percent == null) ? 0 : percent.hashCode();
        h *= 1000003;
        h ^= (duration == null) ? 0 : duration.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the four fields in table order and wraps them; no nested mappers are needed because
     * every field is a scalar.
     */
    public static final class Mapper implements ResponseFieldMapper<BookmarkGroupTypeFragment.Data> {
      public BookmarkGroupTypeFragment.Data map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final Integer date = reader.readInt($responseFields[1]);
        final Integer percent = reader.readInt($responseFields[2]);
        final Integer duration = reader.readInt($responseFields[3]);
        return new BookmarkGroupTypeFragment.Data(__typename, date, percent, duration);
      }
    }
  }

  /**
   * The polymorphic "item" object: its own __typename plus a Fragments holder that carries the
   * type-specific data.
   */
  public static class Item1 {
    /**
     * Both entries describe __typename; map reads index 0 here, and the fragment fields are read
     * through the Fragments.Mapper table.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    private final BookmarkGroupTypeFragment.Item1.Fragments fragments;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Item1(String __typename, BookmarkGroupTypeFragment.Item1.Fragments fragments) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      // Unlike the nullable nested objects elsewhere, fragments must be present, although the
      // holder itself may contain two null fragments.
      this.fragments = Utils.checkNotNull(fragments, "fragments == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public BookmarkGroupTypeFragment.Item1.Fragments fragments() {
      return this.fragments;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], BookmarkGroupTypeFragment.Item1.this.__typename);
          // The fragments write straight into the same writer rather than under a nested field, so
          // their fields land flat in this object next to __typename.
          BookmarkGroupTypeFragment.Item1.this.fragments.marshaller().marshal(writer);
        }
      };
    }

    public String toString() {
      if ($toString == null) {
        $toString = "Item1{"
            + "__typename=" + __typename + ", "
            + "fragments=" + fragments
            + "}";
      }
      return $toString;
    }

    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof BookmarkGroupTypeFragment.Item1) {
        BookmarkGroupTypeFragment.Item1 that = (BookmarkGroupTypeFragment.Item1) o;
        // fragments is compared without a null check, which depends on the constructor having
        // rejected null.
        return (this.__typename.equals(that.__typename))
         && (this.fragments.equals(that.fragments));
      }
      return false;
    }

    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // The same check in the constructor lets fragments.hashCode() be called directly here.
        h ^= fragments.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<BookmarkGroupTypeFragment.Item1> {
      final BookmarkGroupTypeFragment.Item1.Fragments.Mapper fragmentsFieldMapper = new BookmarkGroupTypeFragment.Item1.Fragments.Mapper();

      public BookmarkGroupTypeFragment.Item1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // The same reader is handed on, so the fragment mappers read sibling fields of this object
        // rather than a nested object.
        final BookmarkGroupTypeFragment.Item1.Fragments fragments = fragmentsFieldMapper.map(reader);
        return new BookmarkGroupTypeFragment.Item1(__typename, fragments);
      }
    }

    /**
     * Holds the result of each fragment spread on the item. A field is non-null only when the
     * reader filled that spread, and both are null when neither type condition matched.
     */
    public static class Fragments {
      final TinyCategoryFragmentWithTinyVideoType tinyCategoryFragmentWithTinyVideoType;

      final VideoFragment videoFragment;

      private transient volatile String $toString;

      private transient volatile int $hashCode;

      private transient volatile boolean $hashCodeMemoized;

      public Fragments(TinyCategoryFragmentWithTinyVideoType tinyCategoryFragmentWithTinyVideoType,
          VideoFragment videoFragment) {
        this.tinyCategoryFragmentWithTinyVideoType = tinyCategoryFragmentWithTinyVideoType;
        this.videoFragment = videoFragment;
      }

      public TinyCategoryFragmentWithTinyVideoType tinyCategoryFragmentWithTinyVideoType(
          ) {
        return this.tinyCategoryFragmentWithTinyVideoType;
      }

      public VideoFragment videoFragment() {
        return this.videoFragment;
      }

      public ResponseFieldMarshaller marshaller() {
        return new ResponseFieldMarshaller() {
          public void marshal(ResponseWriter writer) {
            // Only fragments that are present are written; an absent fragment adds nothing to the
            // output.
            if (BookmarkGroupTypeFragment.Item1.Fragments.this.tinyCategoryFragmentWithTinyVideoType != null) {
              writer.writeFragment(BookmarkGroupTypeFragment.Item1.Fragments.this.tinyCategoryFragmentWithTinyVideoType.marshaller());
            }
            if (BookmarkGroupTypeFragment.Item1.Fragments.this.videoFragment != null) {
              writer.writeFragment(BookmarkGroupTypeFragment.Item1.Fragments.this.videoFragment.marshaller());
            }
          }
        };
      }

      public String toString() {
        if ($toString == null) {
          $toString = "Fragments{"
              + "tinyCategoryFragmentWithTinyVideoType=" + tinyCategoryFragmentWithTinyVideoType + ", "
              + "videoFragment=" + videoFragment
              + "}";
        }
        return $toString;
      }

      public boolean equals(Object o) {
        if (o == this) {
          return true;
        }
        if (o instanceof BookmarkGroupTypeFragment.Item1.Fragments) {
          BookmarkGroupTypeFragment.Item1.Fragments that = (BookmarkGroupTypeFragment.Item1.Fragments) o;
          // Both fields are nullable, so each comparison treats two nulls as equal and a null
          // against a value as unequal.
          return ((this.tinyCategoryFragmentWithTinyVideoType == null) ? (that.tinyCategoryFragmentWithTinyVideoType == null) : this.tinyCategoryFragmentWithTinyVideoType.equals(that.tinyCategoryFragmentWithTinyVideoType))
           && ((this.videoFragment == null) ? (that.videoFragment == null) : this.videoFragment.equals(that.videoFragment));
        }
        return false;
      }

      public int hashCode() {
        if (!$hashCodeMemoized) {
          int h = 1;
          h *= 1000003;
          // A null fragment contributes 0, so a holder with only videoFragment set hashes
          // differently from one with only the category fragment set.
          h ^= (tinyCategoryFragmentWithTinyVideoType == null) ? 0 : tinyCategoryFragmentWithTinyVideoType.hashCode();
          h *= 1000003;
          h ^= (videoFragment == null) ? 0 : videoFragment.hashCode();
          $hashCode = h;
          $hashCodeMemoized = true;
        }
        return $hashCode;
      }

      public static final class Mapper implements ResponseFieldMapper<BookmarkGroupTypeFragment.Item1.Fragments> {
        /**
         * One entry for each spread. The type condition, VoyoCategoryType for index 0 and
         * VideoType for index 1, decides which fragment the reader fills for a given object.
         */
        static final ResponseField[] $responseFields = {
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
            ResponseField.Condition.typeCondition(new String[] {"VoyoCategoryType"})
          })),
          ResponseField.forFragment("__typename", "__typename", Arrays.asList(new ResponseField.Condition[] {
            ResponseField.Condition.typeCondition(new String[] {"VideoType"})
          }))
        };

        /**
         * The fragment mappers are created once per Fragments.Mapper and reused for every object
         * it maps.
         */
        final TinyCategoryFragmentWithTinyVideoType.Mapper tinyCategoryFragmentWithTinyVideoTypeFieldMapper = new TinyCategoryFragmentWithTinyVideoType.Mapper();

        final VideoFragment.Mapper videoFragmentFieldMapper = new VideoFragment.Mapper();

        public BookmarkGroupTypeFragment.Item1.Fragments map(ResponseReader reader) {
          // Reads the category spread under the condition at index 0 and maps it with the shared
          // mapper.
          final TinyCategoryFragmentWithTinyVideoType tinyCategoryFragmentWithTinyVideoType = reader.readFragment($responseFields[0], new ResponseReader.ObjectReader<TinyCategoryFragmentWithTinyVideoType>() {
            public TinyCategoryFragmentWithTinyVideoType read(ResponseReader reader) {
              return tinyCategoryFragmentWithTinyVideoTypeFieldMapper.map(reader);
            }
          });
          // Reads the video spread under the condition at index 1; the two reads do not depend on
          // each other.
          final VideoFragment videoFragment = reader.readFragment($responseFields[1], new ResponseReader.ObjectReader<VideoFragment>() {
            public VideoFragment read(ResponseReader reader) {
              return videoFragmentFieldMapper.map(reader);
            }
          });
          // Either argument may be null, and the constructor accepts both without checks.
          return new BookmarkGroupTypeFragment.Item1.Fragments(tinyCategoryFragmentWithTinyVideoType, videoFragment);
        }
      }
    }
  }
}
