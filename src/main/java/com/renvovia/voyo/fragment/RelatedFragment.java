/*
 * Holds one video entry's fields as an immutable value read from a GraphQL response. The nested
 * Mapper pulls each field out of a ResponseReader using the shared $responseFields descriptors and
 * passes them to the constructor. marshaller() writes the same fields back through a
 * ResponseWriter, using the same descriptors in the same order. toString and hashCode compute
 * their results once and cache them in volatile fields, and equals compares all seven fields,
 * treating two nulls as equal.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class RelatedFragment implements GraphqlFragment {
  /**
   * The mapper and the marshaller both address these descriptors by index 0 to 6, so their order
   * must match the reads and writes below. The fourth argument is Apollo's optional flag; it is
   * false only for __typename and id, which lines up with the non-null constructor parameters.
   */
  static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.<Condition>emptyList()), ResponseField.forInt("id", "id", null, false, Collections.<Condition>emptyList()), ResponseField.forString("title", "title", null, true, Collections.<Condition>emptyList()), ResponseField.forString("description", "description", null, true, Collections.<Condition>emptyList()), ResponseField.forInt("length", "length", null, true, Collections.<Condition>emptyList()), ResponseField.forString("caption", "caption", null, true, Collections.<Condition>emptyList()), ResponseField.forString("src", "src", null, true, Collections.<Condition>emptyList())};

  /**
   * GraphQL fragment text whose selection lists the same seven fields as $responseFields, so a
   * field added here needs a matching descriptor, field, read and write.
   */
  public static final String FRAGMENT_DEFINITION = "fragment RelatedFragment on VideoType {\n"
      + "  __typename\n"
      + "  id\n"
      + "  title\n"
      + "  description\n"
      + "  length\n"
      + "  caption\n"
      + "  src\n"
      + "}";

  final String __typename;

  final int id;

  final String title;

  final String description;

  final Integer length;

  final String caption;

  final String src;

  private transient volatile String $toString;

  private transient volatile int $hashCode;

  /**
   * A separate flag is needed so that a hash that happens to equal 0 is still recognised as
   * already computed.
   */
  private transient volatile boolean $hashCodeMemoized;

  public RelatedFragment(@NotNull String __typename, int id, @Nullable String title,
      @Nullable String description, @Nullable Integer length, @Nullable String caption,
      @Nullable String src) {
    // Only __typename is checked here. The nullable fields are stored as passed, and id is a
    // primitive, so it cannot be null.
    this.__typename = Utils.checkNotNull(__typename, "__typename == null");
    this.id = id;
    this.title = title;
    this.description = description;
    this.length = length;
    this.caption = caption;
    this.src = src;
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
  public String caption() {
    return this.caption;
  }

  @Nullable
  public String src() {
    return this.src;
  }

  public ResponseFieldMarshaller marshaller() {
    return new ResponseFieldMarshaller() {
      public void marshal(ResponseWriter writer) {
        writer.writeString($responseFields[0], __typename);
        writer.writeInt($responseFields[1], id);
        writer.writeString($responseFields[2], title);
        writer.writeString($responseFields[3], description);
        // length is an Integer and may be null, so it is passed to writeInt as an object rather
        // than as an int.
        writer.writeInt($responseFields[4], length);
        writer.writeString($responseFields[5], caption);
        writer.writeString($responseFields[6], src);
      }
    };
  }

  public String toString() {
    // The fields are final, so building the text once is enough, and two threads racing here both
    // build the same text. Null fields print as "null" through string concatenation.
    if ($toString == null) {
      $toString = "RelatedFragment{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "description=" + description + ", "
          + "length=" + length + ", "
          + "caption=" + caption + ", "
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
    if (o instanceof RelatedFragment) {
      RelatedFragment that = (RelatedFragment) o;
      // Each nullable field matches when both sides are null or when equals holds. __typename and
      // id are compared directly because neither can be null.
      return this.__typename.equals(that.__typename)
       && this.id == that.id
       && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
       && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
       && ((this.length == null) ? (that.length == null) : this.length.equals(that.length))
       && ((this.caption == null) ? (that.caption == null) : this.caption.equals(that.caption))
       && ((this.src == null) ? (that.src == null) : this.src.equals(that.src));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in declaration order by multiplying by 1000003 and then XORing, and a
    // null field contributes 0 so the result agrees with equals. For example, h starts at 1,
    // becomes 1000003 after the first multiply, and is then XORed with __typename's hash. Any int
    // overflow simply wraps.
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
      h ^= (caption == null) ? 0 : caption.hashCode();
      h *= 1000003;
      h ^= (src == null) ? 0 : src.hashCode();
      $hashCode = h;
      $hashCodeMemoized = true;
    }
    return $hashCode;
  }

  public static final class Mapper implements ResponseFieldMapper<RelatedFragment> {
    public Mapper() {
    }

    public RelatedFragment map(ResponseReader reader) {
      final String __typename = reader.readString($responseFields[0]);
      // readInt returns an Integer, and unboxing it into int throws NullPointerException if the
      // response has no id.
      final int id = reader.readInt($responseFields[1]);
      final String title = reader.readString($responseFields[2]);
      final String description = reader.readString($responseFields[3]);
      final Integer length = reader.readInt($responseFields[4]);
      final String caption = reader.readString($responseFields[5]);
      final String src = reader.readString($responseFields[6]);
      // The constructor null-checks __typename, so a response missing it fails here.
      return new RelatedFragment(__typename, id, title, description, length, caption, src);
    }
  }
}
