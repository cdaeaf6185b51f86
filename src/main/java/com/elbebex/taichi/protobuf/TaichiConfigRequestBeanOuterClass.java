/*
 * Defines a serializable request message that carries a 64-bit version, a 64-bit experiment id and
 * an Android id string, along with its builder and a read-only interface that both of them
 * implement. Callers get a Builder through newBuilder and set fields through its public setters.
 * Each setter copies the underlying message and then calls the message's private mutator. The
 * static parseFrom and parseDelimitedFrom methods work the other way, passing bytes or streams to
 * the library's parsing with DEFAULT_INSTANCE as the template. Encoding and decoding meet in
 * writeTo, getSerializedSize and the MERGE_FROM_STREAM branch of dynamicMethod, which all agree on
 * field numbers 1 to 3 and leave out fields that hold their zero or empty defaults.
 */
package com.elbebex.taichi.protobuf;

public final class TaichiConfigRequestBeanOuterClass {
  private TaichiConfigRequestBeanOuterClass() {}
  /**
   * The body is empty, so calling this leaves the registry unchanged.
   */
  public static void registerAllExtensions(
      com.elbebex.taichi.google.protobuf.ExtensionRegistryLite registry) {
  }
  public static final class TaichiConfigRequestBean extends
      com.elbebex.taichi.google.protobuf.GeneratedMessageLite<
          TaichiConfigRequestBean, Builder> implements
      TaichiConfigRequestBeanOrBuilder {
    /**
     * Starts androidId_ as an empty string rather than null, because writeTo, getSerializedSize
     * and the VISIT branch all call isEmpty() on it; the two long fields start at 0.
     */
    private TaichiConfigRequestBean() {
      androidId_ = "";
    }
    public static final int VERSION_FIELD_NUMBER = 1;
    private long version_;
    /**
     * <pre>
     *版本号
     * </pre>
     *
     * <code>int64 version = 1;</code>
     */
    @Override
    public long getVersion() {
      return version_;
    }
    /**
     * <pre>
     *版本号
     * </pre>
     *
     * <code>int64 version = 1;</code>
     */
    private void setVersion(long value) {
      
      version_ = value;
    }
    /**
     * <pre>
     *版本号
     * </pre>
     *
     * <code>int64 version = 1;</code>
     */
    private void clearVersion() {
      
      version_ = 0L;
    }

    public static final int EXPID_FIELD_NUMBER = 2;
    private long expId_;
    /**
     * <pre>
     *实验id
     * </pre>
     *
     * <code>int64 expId = 2;</code>
     */
    @Override
    public long getExpId() {
      return expId_;
    }
    /**
     * <pre>
     *实验id
     * </pre>
     *
     * <code>int64 expId = 2;</code>
     */
    private void setExpId(long value) {
      
      expId_ = value;
    }
    /**
     * <pre>
     *实验id
     * </pre>
     *
     * <code>int64 expId = 2;</code>
     */
    private void clearExpId() {
      
      expId_ = 0L;
    }

    public static final int ANDROID_ID_FIELD_NUMBER = 3;
    private String androidId_;
    /**
     * <pre>
     *Android_id
     * </pre>
     *
     * <code>string android_id = 3;</code>
     */
    @Override
    public String getAndroidId() {
      return androidId_;
    }
    /**
     * <pre>
     *Android_id
     * </pre>
     *
     * <code>string android_id = 3;</code>
     */
    @Override
    public com.elbebex.taichi.google.protobuf.ByteString
        getAndroidIdBytes() {
      // Encodes on every call, returning a new UTF-8 ByteString rather than a cached one; for
      // example, "ab" yields two bytes.
      return com.elbebex.taichi.google.protobuf.ByteString.copyFromUtf8(androidId_);
    }
    /**
     * <pre>
     *Android_id
     * </pre>
     *
     * <code>string android_id = 3;</code>
     */
    private void setAndroidId(
        String value) {
      // Null is refused up front so androidId_ never becomes null, which keeps the isEmpty()
      // checks in serialization from failing.
      if (value == null) {
    throw new NullPointerException();
  }
  
      androidId_ = value;
    }
    /**
     * <pre>
     *Android_id
     * </pre>
     *
     * <code>string android_id = 3;</code>
     */
    private void clearAndroidId() {
      
      // Resets to the default instance's value, which the private constructor set to an empty
      // string, so a cleared id is left out of the encoding.
      androidId_ = getDefaultInstance().getAndroidId();
    }
    /**
     * <pre>
     *Android_id
     * </pre>
     *
     * <code>string android_id = 3;</code>
     */
    private void setAndroidIdBytes(
        com.elbebex.taichi.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Rejects bytes that are not valid UTF-8 before decoding them, so the stored string encodes back
  // to the same bytes when written out.
  checkByteStringIsUtf8(value);
      androidId_ = value.toStringUtf8();
    }

    @Override
    public void writeTo(com.elbebex.taichi.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Each field is written only when it differs from its default, so an all-default message
      // encodes to zero bytes; the order 1, 2, 3 matches getSerializedSize.
      if (version_ != 0L) {
        output.writeInt64(1, version_);
      }
      if (expId_ != 0L) {
        output.writeInt64(2, expId_);
      }
      if (!androidId_.isEmpty()) {
        output.writeString(3, getAndroidId());
      }
    }

    @Override
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // memoizedSerializedSize holds -1 until the first computation; after that, the cached total
      // is returned without recomputing.
      if (size != -1) return size;

      size = 0;
      if (version_ != 0L) {
        // For version 300, the tag takes one byte and the varint takes two, so this adds 3;
        // computeInt64Size counts both the tag and the value.
        size += com.elbebex.taichi.google.protobuf.CodedOutputStream
          .computeInt64Size(1, version_);
      }
      if (expId_ != 0L) {
        size += com.elbebex.taichi.google.protobuf.CodedOutputStream
          .computeInt64Size(2, expId_);
      }
      if (!androidId_.isEmpty()) {
        size += com.elbebex.taichi.google.protobuf.CodedOutputStream
          .computeStringSize(3, getAndroidId());
      }
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Each parseFrom overload passes its input to the library's parsing with DEFAULT_INSTANCE as
     * the template, and the library fills a new instance through dynamicMethod.
     */
    public static TaichiConfigRequestBean parseFrom(
        com.elbebex.taichi.google.protobuf.ByteString data)
        throws com.elbebex.taichi.google.protobuf.InvalidProtocolBufferException {
      return com.elbebex.taichi.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TaichiConfigRequestBean parseFrom(
        com.elbebex.taichi.google.protobuf.ByteString data,
        com.elbebex.taichi.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.elbebex.taichi.google.protobuf.InvalidProtocolBufferException {
      return com.elbebex.taichi.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TaichiConfigRequestBean parseFrom(byte[] data)
        throws com.elbebex.taichi.google.protobuf.InvalidProtocolBufferException {
      return com.elbebex.taichi.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TaichiConfigRequestBean parseFrom(
        byte[] data,
        com.elbebex.taichi.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.elbebex.taichi.google.protobuf.InvalidProtocolBufferException {
      return com.elbebex.taichi.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TaichiConfigRequestBean parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.elbebex.taichi.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TaichiConfigRequestBean parseFrom(
        java.io.InputStream input,
        com.elbebex.taichi.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.elbebex.taichi.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    /**
     * Reads a length prefix first and then only that many bytes, so several messages can be read
     * one after another from a single stream.
     */
    public static TaichiConfigRequestBean parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TaichiConfigRequestBean parseDelimitedFrom(
        java.io.InputStream input,
        com.elbebex.taichi.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TaichiConfigRequestBean parseFrom(
        com.elbebex.taichi.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.elbebex.taichi.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TaichiConfigRequestBean parseFrom(
        com.elbebex.taichi.google.protobuf.CodedInputStream input,
        com.elbebex.taichi.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.elbebex.taichi.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    /**
     * Starts from the empty default instance, so every field begins at 0 or the empty string.
     */
    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Merges the prototype's values onto a fresh builder seeded from the default instance; the
     * prototype itself is not changed.
     */
    public static Builder newBuilder(TaichiConfigRequestBean prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static final class Builder extends
        com.elbebex.taichi.google.protobuf.GeneratedMessageLite.Builder<
          TaichiConfigRequestBean, Builder> implements
        TaichiConfigRequestBeanOrBuilder {
      /**
       * Seeds the builder with DEFAULT_INSTANCE; the first setter's copyOnWrite replaces it with a
       * mutable copy before anything is changed.
       */
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *版本号
       * </pre>
       *
       * <code>int64 version = 1;</code>
       */
      @Override
      public long getVersion() {
        // The getters read the builder's current instance directly and never copy it.
        return instance.getVersion();
      }
      /**
       * <pre>
       *版本号
       * </pre>
       *
       * <code>int64 version = 1;</code>
       */
      public Builder setVersion(long value) {
        // copyOnWrite runs first so the change lands on the builder's own copy and not on a
        // message that may already have been handed out; each setter then returns this so calls
        // can be chained.
        copyOnWrite();
        instance.setVersion(value);
        return this;
      }
      /**
       * <pre>
       *版本号
       * </pre>
       *
       * <code>int64 version = 1;</code>
       */
      public Builder clearVersion() {
        copyOnWrite();
        instance.clearVersion();
        return this;
      }

      /**
       * <pre>
       *实验id
       * </pre>
       *
       * <code>int64 expId = 2;</code>
       */
      @Override
      public long getExpId() {
        return instance.getExpId();
      }
      /**
       * <pre>
       *实验id
       * </pre>
       *
       * <code>int64 expId = 2;</code>
       */
      public Builder setExpId(long value) {
        copyOnWrite();
        instance.setExpId(value);
        return this;
      }
      /**
       * <pre>
       *实验id
       * </pre>
       *
       * <code>int64 expId = 2;</code>
       */
      public Builder clearExpId() {
        copyOnWrite();
        instance.clearExpId();
        return this;
      }

      /**
       * <pre>
       *Android_id
       * </pre>
       *
       * <code>string android_id = 3;</code>
       */
      @Override
      public String getAndroidId() {
        return instance.getAndroidId();
      }
      /**
       * <pre>
       *Android_id
       * </pre>
       *
       * <code>string android_id = 3;</code>
       */
      @Override
      public com.elbebex.taichi.google.protobuf.ByteString
          getAndroidIdBytes() {
        return instance.getAndroidIdBytes();
      }
      /**
       * <pre>
       *Android_id
       * </pre>
       *
       * <code>string android_id = 3;</code>
       */
      public Builder setAndroidId(
          String value) {
        copyOnWrite();
        instance.setAndroidId(value);
        return this;
      }
      /**
       * <pre>
       *Android_id
       * </pre>
       *
       * <code>string android_id = 3;</code>
       */
      public Builder clearAndroidId() {
        copyOnWrite();
        instance.clearAndroidId();
        return this;
      }
      /**
       * <pre>
       *Android_id
       * </pre>
       *
       * <code>string android_id = 3;</code>
       */
      public Builder setAndroidIdBytes(
          com.elbebex.taichi.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAndroidIdBytes(value);
        return this;
      }
    }
    /**
     * Handles the library's per-message operations through one switch. MERGE_FROM_STREAM has no
     * return after its try block, so it falls through into GET_DEFAULT_INSTANCE, which is why
     * fallthrough warnings are suppressed. Any operation not listed ends in
     * UnsupportedOperationException.
     */
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.elbebex.taichi.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TaichiConfigRequestBean();
        }
        case IS_INITIALIZED: {
          return DEFAULT_INSTANCE;
        }
        case MAKE_IMMUTABLE: {
          return null;
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case VISIT: {
          // Compares this message with other field by field, and counts a field as present when it
          // is non-zero or non-empty. With the merge visitor, a present value in other replaces
          // this one, so merging version 0 into version 5 leaves 5.
          Visitor visitor = (Visitor) arg0;
          TaichiConfigRequestBean other = (TaichiConfigRequestBean) arg1;
          version_ = visitor.visitLong(version_ != 0L, version_,
              other.version_ != 0L, other.version_);
          expId_ = visitor.visitLong(expId_ != 0L, expId_,
              other.expId_ != 0L, other.expId_);
          androidId_ = visitor.visitString(!androidId_.isEmpty(), androidId_,
              !other.androidId_.isEmpty(), other.androidId_);
          if (visitor == com.elbebex.taichi.google.protobuf.GeneratedMessageLite.MergeFromVisitor
              .INSTANCE) {
          }
          return this;
        }
        case MERGE_FROM_STREAM: {
          com.elbebex.taichi.google.protobuf.CodedInputStream input =
              (com.elbebex.taichi.google.protobuf.CodedInputStream) arg0;
          com.elbebex.taichi.google.protobuf.ExtensionRegistryLite extensionRegistry =
              (com.elbebex.taichi.google.protobuf.ExtensionRegistryLite) arg1;
          try {
            boolean done = false;
            while (!done) {
              // readTag returns 0 at the end of input, and that ends the loop.
              int tag = input.readTag();
              switch (tag) {
                case 0:
                  done = true;
                  break;
                default: {
                  // Unknown tags are skipped instead of failing the parse; when skipField returns
                  // false, the loop stops as well.
                  if (!input.skipField(tag)) {
                    done = true;
                  }
                  break;
                }
                // Each tag is the field number shifted left by 3, combined with the wire type. So
                // 8 is field 1 as a varint (1<<3|0), 16 is field 2 as a varint, and 26 is field 3
                // as length-delimited (3<<3|2). If a field number appears again, it overwrites the
                // earlier value.
                case 8: {

                  version_ = input.readInt64();
                  break;
                }
                case 16: {

                  expId_ = input.readInt64();
                  break;
                }
                case 26: {
                  // Throws on invalid UTF-8 instead of storing a malformed string.
                  String s = input.readStringRequireUtf8();

                  androidId_ = s;
                  break;
                }
              }
            }
          } catch (com.elbebex.taichi.google.protobuf.InvalidProtocolBufferException e) {
            // Parse errors are wrapped in a RuntimeException with this partly filled message
            // attached, so the partial result travels with the error.
            throw new RuntimeException(e.setUnfinishedMessage(this));
          } catch (java.io.IOException e) {
            // Other I/O failures are first turned into the same protocol-buffer exception type, so
            // callers see only one kind of error.
            throw new RuntimeException(
                new com.elbebex.taichi.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this));
          } finally {
          }
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          // Uses double-checked locking on the class. Because PARSER is volatile, a thread that
          // sees it non-null also sees a fully built parser, and the lock ensures at most one
          // parser is created.
          if (PARSER == null) {    synchronized (TaichiConfigRequestBean.class) {
              if (PARSER == null) {
                PARSER = new DefaultInstanceBasedParser<>(
                    DEFAULT_INSTANCE);
              }
            }
          }
          return PARSER;
        }
      }
      throw new UnsupportedOperationException();
    }


    /**
     * Shared by the static parsers, newBuilder, the Builder constructor, clearAndroidId and
     * getDefaultInstance.
     */
    private static final TaichiConfigRequestBean DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new TaichiConfigRequestBean();
      // Made immutable once at class load, so sharing it across builders and parsers cannot expose
      // later changes.
      DEFAULT_INSTANCE.makeImmutable();
    }

    public static TaichiConfigRequestBean getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    /**
     * Left null until the first GET_PARSER request creates it.
     */
    private static volatile com.elbebex.taichi.google.protobuf.Parser<TaichiConfigRequestBean> PARSER;

    /**
     * Gets the parser through getParserForType, which reaches the GET_PARSER branch and its lazily
     * created PARSER.
     */
    public static com.elbebex.taichi.google.protobuf.Parser<TaichiConfigRequestBean> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  /**
   * Read-only view implemented by both the message and its Builder, so code that only reads fields
   * can accept either one.
   */
  public interface TaichiConfigRequestBeanOrBuilder extends
      com.elbebex.taichi.google.protobuf.MessageLiteOrBuilder {
    String getAndroidId();

    com.elbebex.taichi.google.protobuf.ByteString getAndroidIdBytes();

    long getExpId();

    long getVersion();
  }

  // @@protoc_insertion_point(outer_class_scope)
}
