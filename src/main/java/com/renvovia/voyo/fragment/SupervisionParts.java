/*
 * Holds a supervision settings object from a GraphQL response: a restriction string, a nullable
 * pin flag and a list of ParentalCtr entries, each with an age, description, image and enable
 * flag. The outer Mapper reads the scalar fields by index from $responseFields and hands every
 * list item to its own ParentalCtr.Mapper. marshaller() mirrors this: it writes the scalars, then
 * delegates each list item to that item's marshaller. Both classes are immutable values whose
 * toString and hashCode are computed once and cached, and whose equals compares every field.
 */
package com.renvovia.voyo.fragment;

import com.apollographql.apollo.api.GraphqlFragment;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseField.Condition;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.Utils;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SupervisionParts implements GraphqlFragment {
  /**
   * map and marshal share this index order, 0 to 3. Only __typename has the optional flag set to
   * false, and parentalCtr is a list field whose item layout is described by
   * ParentalCtr.$responseFields.
   */
  static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()), ResponseField.forString("restriction", "restriction", null, true, Collections.<Condition>emptyList()), ResponseField.forBoolean("userHasPin", "userHasPin", null, true, Collections.<Condition>emptyList()), ResponseField.forList("parentalCtr", "parentalCtr", null, true, Collections.<Condition>emptyList())};

  /**
   * The nested parentalCtr selection corresponds to ParentalCtr's five descriptors, and both
   * levels request __typename.
   */
  public static final String FRAGMENT_DEFINITION = "fragment SupervisionParts on SettingsSupervisionType {\n"
      + "  __typename\n"
      + "  restriction\n"
      + "  userHasPin\n"
      + "  parentalCtr {\n"
      + "    __typename\n"
      + "    age\n"
      + "    description\n"
      + "    image\n"
      + "    enable\n"
      + "  }\n"
      + "}";

  final String __typename;

  final String restriction;

  final Boolean userHasPin;

  /**
   * The list is stored as passed, not copied, so later changes to the caller's list show through
   * the accessor but not in an already cached toString or hashCode.
   */
  final List<ParentalCtr> parentalCtr;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  private transient volatile boolean $hashCodeMemoized;

  public SupervisionParts(@NotNull String __typename, @Nullable String restriction,
      @Nullable Boolean userHasPin, @Nullable List<ParentalCtr> parentalCtr) {
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.restriction = restriction;
    this.userHasPin = userHasPin;
    this.parentalCtr = parentalCtr;
  }

  @NotNull
  public String __typename() {
    return this.__typename;
  }

  @Nullable
  public String restriction() {
    return this.restriction;
  }

  @Nullable
  public Boolean userHasPin() {
    return this.userHasPin;
  }

  @Nullable
  public List<ParentalCtr> parentalCtr() {
    return this.parentalCtr;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeString($responseFields[1], restriction);
        writer.writeBoolean($responseFields[2], userHasPin);
        // The ListWriter callback receives items untyped and casts each one to ParentalCtr, so
        // every element must be a ParentalCtr. Each item is then written as an object through its
        // own marshaller.
        writer.writeList($responseFields[3], parentalCtr, new ResponseWriter.ListWriter() {
          public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
            for (Object item : items) {
              listItemWriter.writeObject(((ParentalCtr) item).marshaller());
            }
          }
        });
      }
    };
  }

  public String toString() {
    if ($toString == null) {
      $toString = "SupervisionParts{"
          + "__typename=" + __typename + ", "
          + "restriction=" + restriction + ", "
          + "userHasPin=" + userHasPin + ", "
          + "parentalCtr=" + parentalCtr
          + "}";
    }
    return $toString;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SupervisionParts) {
      SupervisionParts that = (SupervisionParts) o;
      // Each optional field is compared null-safely. parentalCtr relies on List.equals, so its
      // items are compared in order through ParentalCtr.equals.
      return this.__typename.equals(that.__typename)
       && ((this.restriction == null) ? (that.restriction == null) : this.restriction.equals(that.restriction))
       && ((this.userHasPin == null) ? (that.userHasPin == null) : this.userHasPin.equals(that.userHasPin))
       && ((this.parentalCtr == null) ? (that.parentalCtr == null) : this.parentalCtr.equals(that.parentalCtr));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same multiply-by-1000003-then-XOR scheme, with null fields adding 0. The list's
    // hash comes from List.hashCode, which combines each ParentalCtr's cached hash in order.
    if (!$hashCodeMemoized) {
      int h = 1;
      h *= 1000003;
      h ^= __typename.hashCode();
      h *= 1000003;
      h ^= (restriction == null) ? 0 : restriction.hashCode();
      h *= 1000003;
      h ^= (userHasPin == null) ? 0 : userHasPin.hashCode();
      h *= 1000003;
      h ^= (parentalCtr == null) ? 0 : parentalCtr.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  /**
   * One entry of the parentalCtr list. Unlike in the outer class, every field is required, so the
   * constructor rejects any null string.
   */
  public static class ParentalCtr {
    /**
     * All five descriptors have the optional flag set to false, matching the four checked strings
     * and the primitive enable.
     */
    static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()), ResponseField.forString("age", "age", null, false, Collections.<Condition>emptyList()), ResponseField.forString("description", "description", null, false, Collections.<Condition>emptyList()), ResponseField.forString("image", "image", null, false, Collections.<Condition>emptyList()), ResponseField.forBoolean("enable", "enable", null, false, Collections.<Condition>emptyList())};

    final String __typename;

    final String age;

    final String description;

    final String image;

    final boolean enable;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public ParentalCtr(@NotNull String __typename, @NotNull String age, @NotNull String description,
        @NotNull String image, boolean enable) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.age = Utils.checkNotNull(age, "age == null");
      this.description = Utils.checkNotNull(description, "description == null");
      this.image = Utils.checkNotNull(image, "image == null");
      this.enable = enable;
    }

    @NotNull
    public String __typename() {
      return this.__typename;
    }

    @NotNull
    public String age() {
      return this.age;
    }

    @NotNull
    public String description() {
      return this.description;
    }

    @NotNull
    public String image() {
      return this.image;
    }

    public boolean enable() {
      return this.enable;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], age);
          writer.writeString($responseFields[2], description);
          writer.writeString($responseFields[3], image);
          writer.writeBoolean($responseFields[4], enable);
        }
      };
    }

    public String toString() {
      if ($toString == null) {
        $toString = "ParentalCtr{"
            + "__typename=" + __typename + ", "
            + "age=" + age + ", "
            + "description=" + description + ", "
            + "image=" + image + ", "
            + "enable=" + enable
            + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof ParentalCtr) {
        ParentalCtr that = (ParentalCtr) o;
        return this.__typename.equals(that.__typename)
         && this.age.equals(that.age)
         && this.description.equals(that.description)
         && this.image.equals(that.image)
         && this.enable == that.enable;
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
        h ^= age.hashCode();
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        h ^= image.hashCode();
        h *= 1000003;
        // Boolean.hashCode gives 1231 for true and 1237 for false, so two entries that differ only
        // in enable end up with different hashes.
        h ^= Boolean.valueOf(enable).hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<ParentalCtr> {
      public Mapper() {
      }

      public ParentalCtr map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String age = reader.readString($responseFields[1]);
        final String description = reader.readString($responseFields[2]);
        final String image = reader.readString($responseFields[3]);
        // readBoolean returns a Boolean, and unboxing it into the primitive throws
        // NullPointerException when an item has no enable value.
        final boolean enable = reader.readBoolean($responseFields[4]);
        return new ParentalCtr(__typename, age, description, image, enable);
      }
    }
  }

  public static final class Mapper implements ResponseFieldMapper<SupervisionParts> {
    /**
     * One ParentalCtr mapper is created per outer Mapper and reused for every list item.
     */
    final ParentalCtr.Mapper parentalCtrFieldMapper = new ParentalCtr.Mapper();

    public Mapper() {
    }

    public SupervisionParts map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      final String restriction = reader.readString($responseFields[1]);
      final Boolean userHasPin = reader.readBoolean($responseFields[2]);
      // readList calls this reader once per list item. readObject then passes each item's nested
      // reader to the ParentalCtr mapper, which reads the five inner fields by their own indices.
      final List<ParentalCtr> parentalCtr = reader.readList($responseFields[3], new ResponseReader.ListReader<ParentalCtr>() {
        public ParentalCtr read(ResponseReader.ListItemReader listItemReader) {
          return listItemReader.readObject(new ResponseReader.ObjectReader<ParentalCtr>() {
            public ParentalCtr read(ResponseReader reader) {
              return parentalCtrFieldMapper.map(reader);
            }
          });
        }
      });
      // Only __typename is checked at this level, so a null restriction, userHasPin or parentalCtr
      // passes through unchanged.
      return new SupervisionParts(__typename, restriction, userHasPin, parentalCtr);
    }
  }
}
