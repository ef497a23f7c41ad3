/*
 * Sends a GraphQL mutation with no arguments that selects the userDelete field and reads back its
 * type name and an optional status string. Builder only creates a new instance, and the variables
 * are always the shared empty set. The Apollo runtime composes the body from QUERY_DOCUMENT, then
 * parses the reply through Data.Mapper, which hands the nested object to UserDelete.Mapper. Data
 * and UserDelete are immutable values that can be written back through their marshallers, and they
 * cache their string and hash the same way.
 */
package com.renvovia.voyo;

import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ScalarTypeAdapters;
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer;
import com.apollographql.apollo.api.internal.QueryDocumentMinifier;
import com.apollographql.apollo.api.internal.ResponseFieldMapper;
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller;
import com.apollographql.apollo.api.internal.ResponseReader;
import com.apollographql.apollo.api.internal.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;

import okio.Buffer;
import okio.BufferedSource;
import okio.ByteString;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DeleteDataMutation implements Mutation<DeleteDataMutation.Data, DeleteDataMutation.Data, Operation.Variables> {
  /**
   * Returned unchanged by operationId(); nothing in this class derives or checks it.
   */
  public static final String OPERATION_ID = "4aec77cd8615376121491abc8f89e85a2baa782201a2931688deb46a2a89ead2";

  /**
   * The selected fields __typename and status have matching entries in UserDelete.$responseFields;
   * a field added only here would never be read.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation DeleteDataMutation {\n"
        + "  userDelete {\n"
        + "    __typename\n"
        + "    status\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "DeleteDataMutation";
    }
  };

  /**
   * The mutation takes no arguments, so every instance shares the library's empty variables
   * object.
   */
  private final Operation.Variables variables = Operation.EMPTY_VARIABLES;

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<DeleteDataMutation.Data> responseFieldMapper() {
    // Each call returns a fresh mapper that carries its own UserDelete mapper.
    return new DeleteDataMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<DeleteDataMutation.Data> parse(@NotNull final BufferedSource source,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<DeleteDataMutation.Data> parse(@NotNull final ByteString byteString,
      @NotNull final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The bytes are copied into a new okio Buffer so parsing always goes through the
    // BufferedSource overload.
    return parse(new Buffer().write(byteString), scalarTypeAdapters);
  }

  @Override
  public Response<DeleteDataMutation.Data> parse(@NotNull final BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public Response<DeleteDataMutation.Data> parse(@NotNull final ByteString byteString) throws IOException {
    return parse(byteString, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(@NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    // Full document included, automatic persisting off; the three-argument overload below lets
    // callers choose both.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters);
  }

  @Override
  public ByteString composeRequestBody() {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public ByteString composeRequestBody(final boolean autoPersistQueries,
      final boolean withQueryDocument, @NotNull final ScalarTypeAdapters scalarTypeAdapters) {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public DeleteDataMutation.Data wrapData(final DeleteDataMutation.Data data) {
    // The data type is returned as-is because the query's data type and the caller's data type are
    // both Data.
    return data;
  }

  public static  class Data implements Operation.Data {
    /**
     * The arguments map is null because userDelete takes no arguments; the true flag lets the
     * reply carry null for the object.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forObject("userDelete", "userDelete", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @Nullable UserDelete userDelete;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(@Nullable UserDelete userDelete) {
      this.userDelete = userDelete;
    }

    public @Nullable UserDelete userDelete() {
      return this.userDelete;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A missing result object is written as an explicit null.
          writer.writeObject($responseFields[0], userDelete != null ? userDelete.marshaller() : null);
        }
      };
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Mapper implements ResponseFieldMapper<DeleteDataMutation.Data> {
      @SuppressWarnings("WeakerAccess")
      final UserDelete.Mapper userDeleteFieldMapper = new UserDelete.Mapper();

      @Override
      public DeleteDataMutation.Data map(ResponseReader reader) {
        // The nested mapper is called only when the reply holds an object; a null field leaves
        // userDelete null.
        final UserDelete userDelete = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UserDelete>() {
          @Override
          public UserDelete read(ResponseReader reader) {
            return userDeleteFieldMapper.map(reader);
          }
        });
        return new DeleteDataMutation.Data(userDelete);
      }
    }

    @Override
    public String toString() {
      // Built once; a concurrent first call only rebuilds the same text, because the field is
      // final.
      if ($toString == null) {
        $toString = "Data{"
          + "userDelete=" + userDelete
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof DeleteDataMutation.Data) {
        DeleteDataMutation.Data that = (DeleteDataMutation.Data) o;
        // Two Data objects are equal when both fields are null or both UserDelete values are
        // equal.
        return (this.userDelete == null) ? (that.userDelete == null) : this.userDelete.equals(that.userDelete);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starting at 1 and multiplying by 1000003 before the XOR gives 1000003 when userDelete is
        // null.
        int h = 1;
        h *= 1000003;
        h ^= (userDelete == null) ? 0 : userDelete.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }

  public static final class Builder {
    Builder() {
    }

    /**
     * Has no state to check, so each build returns a new, identical mutation.
     */
    public DeleteDataMutation build() {
      return new DeleteDataMutation();
    }
  }

  public static class UserDelete {
    /**
     * Index 0 is the non-nullable __typename and index 1 the nullable status; the mapper and the
     * marshaller read these positions by number.
     */
    static final ResponseField[] $responseFields = {
        ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
        ResponseField.forString("status", "status", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final @NotNull String __typename;

    final @Nullable String status;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UserDelete(@NotNull String __typename, @Nullable String status) {
      // A reply lacking __typename makes construction throw a NullPointerException, while status
      // may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.status = status;
    }

    public @NotNull String __typename() {
      return this.__typename;
    }

    public @Nullable String status() {
      return this.status;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Same order as the mapper reads, so writing and then reading back gives an equal
          // object.
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], status);
        }
      };
    }

    @SuppressWarnings("WeakerAccess")
    public static final class Mapper implements ResponseFieldMapper<DeleteDataMutation.UserDelete> {
      @Override
      public UserDelete map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // status stays null when the server sends none; nothing here maps it to a default.
        final String status = reader.readString($responseFields[1]);
        return new UserDelete(__typename, status);
      }
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UserDelete{"
          + "__typename=" + __typename + ", "
          + "status=" + status
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserDelete) {
        UserDelete that = (UserDelete) o;
        // __typename needs no null check because the constructor rejects null.
        return this.__typename.equals(that.__typename)
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Folds __typename first and then status; with status null the last step XORs in 0.
        int h = 1;
        h *= 1000003;
        h ^= this.__typename.hashCode();
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }
  }
}
