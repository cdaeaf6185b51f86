/*
 * Defines the protobuf-lite message InitResponseModel with three fields (string key = 1, string
 * dhid = 2, bool newDhid = 3), the InitResponseModelOrBuilder read interface it shares with its
 * Builder, and the static entry points for building and parsing it. Apart from constructors and
 * the static initializer, each method body passes a fixed integer and its own arguments to a
 * static method of x (l, v, z or i) and returns that call's result, cast to the declared type
 * where there is one. The message's own mutators are private, so outside code reads through the
 * interface getters and makes changes through the Builder or the package-private static accessors.
 */
package com.velvilor.wallet.framework.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.security.inner.c8a7b1c.x;

import java.io.IOException;
import java.io.InputStream;

public final class InitResponseModelOuterClass {
    private InitResponseModelOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        x.v(3020, registry);
    }

    /**
     * Read view implemented by both InitResponseModel and its Builder, so code that only reads the
     * fields can accept either; each string field is offered as a String and as a ByteString, the
     * type protobuf uses for a string's UTF-8 bytes.
     */
    public interface InitResponseModelOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>optional string key = 1;</code>
         */
        String getKey();

        /**
         * <code>optional string key = 1;</code>
         */
        ByteString
        getKeyBytes();

        /**
         * <code>optional string dhid = 2;</code>
         */
        String getDhid();

        /**
         * <code>optional string dhid = 2;</code>
         */
        ByteString
        getDhidBytes();

        /**
         * <code>optional bool newDhid = 3;</code>
         */
        boolean getNewDhid();
    }

    /**
     * Extends GeneratedMessageLite, whose runtime reaches type-specific work through dynamicMethod
     * below. The FIELD_NUMBER constants are the numbers fields carry on the wire, so changing one
     * would stop bytes already encoded from decoding into the same field.
     */
    public static final class InitResponseModel extends
            GeneratedMessageLite<
                    InitResponseModel, InitResponseModel.Builder> implements
            InitResponseModelOrBuilder {
        /**
         * <code>optional string key = 1;</code>
         */
        public static final int KEY_FIELD_NUMBER = 1;
        /**
         * <code>optional string dhid = 2;</code>
         */
        public static final int DHID_FIELD_NUMBER = 2;
        /**
         * <code>optional bool newDhid = 3;</code>
         */
        public static final int NEWDHID_FIELD_NUMBER = 3;
        /**
         * Shared default, created and frozen once in the static block; its fields hold the initial
         * values given just below.
         */
        private static final InitResponseModel DEFAULT_INSTANCE;
        /**
         * Volatile, so an object stored here by one thread is seen fully built by other threads
         * without extra locking.
         */
        private static volatile Parser<InitResponseModel> PARSER;
        /**
         * Starts as the empty string, protobuf's default for a string field, so a fresh instance
         * holds "" and not null; dhid_ below does the same, and newDhid_ relies on Java's false,
         * which equals protobuf's bool default.
         */
        private String key_ = "";
        private String dhid_ = "";
        private boolean newDhid_;

        static {
            // Class initialization finishes before static methods such as getDefaultInstance can
            // be called from outside it, so those callers never meet this instance before
            // makeImmutable has run.
            DEFAULT_INSTANCE = new InitResponseModel();
            DEFAULT_INSTANCE.makeImmutable();
        }

        private InitResponseModel() {
        }

        // Package-private accessors to the message's private state.
        static InitResponseModel access$000() {
            // Result of x.l for selector 2981, cast to the message type; the Builder constructor
            // makes the identical call for the instance it hands to its superclass.
            return (InitResponseModel) x.l(2981);
        }

        /**
         * These eight static accessors match the parameter shapes of the private mutators further
         * down: a String value, no value or a ByteString value for each of the two string fields,
         * then a boolean value and no value for the bool field. Being package-private, they let
         * other classes in this package reach the message's state, each through x.v with its own
         * selector.
         */
        static void access$100(InitResponseModel model, String value) {
            x.v(2982, model, value);
        }

        static void access$200(InitResponseModel model) {
            x.v(2983, model);
        }

        static void access$300(InitResponseModel model, ByteString value) {
            x.v(2984, model, value);
        }

        static void access$400(InitResponseModel model, String value) {
            x.v(2985, model, value);
        }

        static void access$500(InitResponseModel model) {
            x.v(2986, model);
        }

        static void access$600(InitResponseModel model, ByteString value) {
            x.v(2987, model, value);
        }

        static void access$700(InitResponseModel model, boolean value) {
            x.v(2988, model, value);
        }

        static void access$800(InitResponseModel model) {
            x.v(2989, model);
        }

        public static InitResponseModel getDefaultInstance() {
            return (InitResponseModel) x.l(2993);
        }

        /**
         * Because of type erasure only the raw Parser type is checked by this cast, hence the
         * annotation; a parser for some other message would pass here and fail later with a
         * ClassCastException where its results are used.
         */
        @SuppressWarnings("unchecked")
        public static Parser<InitResponseModel> parser() {
            return (Parser<InitResponseModel>) x.l(3006);
        }

        /**
         * <code>optional string key = 1;</code>
         */
        public String getKey() {
            return (String) x.l(3015, this);
        }

        /**
         * <code>optional string key = 1;</code>
         */
        public ByteString
        getKeyBytes() {
            return (ByteString) x.l(3016, this);
        }

        /**
         * <code>optional string key = 1;</code>
         */
        private void setKey(
                String value) {
            // Private, so no code outside this class can call it; other classes change key through
            // the Builder or the package-private accessors above.
            x.v(3009, this, value);
        }

        /**
         * <code>optional string key = 1;</code>
         */
        private void setKeyBytes(
                ByteString value) {
            x.v(3010, this, value);
        }

        /**
         * <code>optional string key = 1;</code>
         */
        private void clearKey() {
            x.v(2991, this);
        }

        /**
         * <code>optional string dhid = 2;</code>
         */
        public String getDhid() {
            return (String) x.l(3013, this);
        }

        /**
         * <code>optional string dhid = 2;</code>
         */
        public ByteString
        getDhidBytes() {
            return (ByteString) x.l(3014, this);
        }

        /**
         * <code>optional string dhid = 2;</code>
         */
        private void setDhid(
                String value) {
            x.v(3007, this, value);
        }

        /**
         * <code>optional string dhid = 2;</code>
         */
        private void setDhidBytes(
                ByteString value) {
            x.v(3008, this, value);
        }

        /**
         * <code>optional string dhid = 2;</code>
         */
        private void clearDhid() {
            x.v(2990, this);
        }

        /**
         * <code>optional bool newDhid = 3;</code>
         */
        public boolean getNewDhid() {
            // x.z's result is returned directly as a primitive boolean, without the cast the
            // object-returning getters need.
            return x.z(3017, this);
        }

        /**
         * <code>optional bool newDhid = 3;</code>
         */
        private void setNewDhid(boolean value) {
            x.v(3011, this, value);
        }

        /**
         * <code>optional bool newDhid = 3;</code>
         */
        private void clearNewDhid() {
            x.v(2992, this);
        }

        /**
         * The Builder's constructor is private, so this method and the prototype overload below
         * are how code outside the class obtains a Builder.
         */
        public static InitResponseModel.Builder newBuilder() {
            return (com.velvilor.wallet.framework.pb.InitResponseModelOuterClass.InitResponseModel.Builder) x
                    .l(2994);
        }

        public static InitResponseModel.Builder newBuilder(
                InitResponseModel prototype) {
            return (com.velvilor.wallet.framework.pb.InitResponseModelOuterClass.InitResponseModel.Builder) x
                    .l(2995, prototype);
        }

        /**
         * The parse overloads differ only in their source and an optional ExtensionRegistryLite,
         * each with its own selector. Byte sources declare InvalidProtocolBufferException while
         * stream sources declare the wider IOException, so callers reading streams must also
         * handle I/O failures.
         */
        public static InitResponseModel parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return (InitResponseModel) x.l(2998, data);
        }

        public static InitResponseModel parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (InitResponseModel) x.l(2999, data, extensionRegistry);
        }

        public static InitResponseModel parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // Unlike the other overloads, the array is handed over inside an explicit one-element
            // Object[], so x.l gets the whole byte[] as one argument.
            return (InitResponseModel) x.l(3004, new Object[]{data});
        }

        public static InitResponseModel parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (InitResponseModel) x.l(3005, data, extensionRegistry);
        }

        public static InitResponseModel parseFrom(InputStream input)
                throws IOException {
            return (InitResponseModel) x.l(3002, input);
        }

        public static InitResponseModel parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (InitResponseModel) x.l(3003, input, extensionRegistry);
        }

        public static InitResponseModel parseDelimitedFrom(InputStream input)
                throws IOException {
            return (InitResponseModel) x.l(2996, input);
        }

        public static InitResponseModel parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (InitResponseModel) x.l(2997, input, extensionRegistry);
        }

        public static InitResponseModel parseFrom(
                CodedInputStream input)
                throws IOException {
            return (InitResponseModel) x.l(3000, input);
        }

        public static InitResponseModel parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (InitResponseModel) x.l(3001, input, extensionRegistry);
        }

        /**
         * Single hook the GeneratedMessageLite runtime calls with a MethodToInvoke value to reach
         * type-specific work; what arg0 and arg1 hold depends on that value, and all of it is
         * forwarded unchanged to x.l together with this.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            return x.l(3012, this, method, arg0, arg1);
        }

        /**
         * writeTo has to emit exactly getSerializedSize() bytes, because the library's toByteArray
         * sizes its array from getSerializedSize before calling writeTo. In the protobuf wire
         * format a message whose only non-default field is newDhid = true takes 2 bytes: the tag
         * (3 << 3) | 0 = 0x18, then 0x01.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            x.v(3019, this, output);
        }

        /**
         * Worked example from the wire format: key = "ab" alone takes tag (1 << 3) | 2 = 0x0A, one
         * length byte and two data bytes, 4 bytes in all, and that is the number this must report
         * for such a message.
         */
        public int getSerializedSize() {
            return x.i(3018, this);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        InitResponseModel, InitResponseModel.Builder> implements
                InitResponseModelOrBuilder {
            private Builder() {
                // GeneratedMessageLite.Builder takes the message's default instance as its
                // constructor argument; here that instance is what x.l gives for selector 2981,
                // the same call access$000 makes.
                super((InitResponseModel) x.l(2981));
            }

            /**
             * <code>optional string key = 1;</code>
             */
            public String getKey() {
                return (String) x.l(2973, this);
            }

            /**
             * <code>optional string key = 1;</code>
             */
            public ByteString
            getKeyBytes() {
                return (ByteString) x.l(2974, this);
            }

            /**
             * <code>optional string key = 1;</code>
             */
            public InitResponseModel.Builder setKey(
                    String value) {
                // Setters are declared to return the Builder so calls can be chained, as in
                // newBuilder().setKey(k).setDhid(d).setNewDhid(true); what comes back is x.l's
                // result cast to Builder.
                return (InitResponseModel.Builder) x.l(2978, this, value);
            }

            /**
             * <code>optional string key = 1;</code>
             */
            public InitResponseModel.Builder setKeyBytes(
                    ByteString value) {
                return (InitResponseModel.Builder) x.l(2979, this, value);
            }

            /**
             * <code>optional string key = 1;</code>
             */
            public InitResponseModel.Builder clearKey() {
                return (InitResponseModel.Builder) x.l(2969, this);
            }

            /**
             * <code>optional string dhid = 2;</code>
             */
            public String getDhid() {
                return (String) x.l(2971, this);
            }

            /**
             * <code>optional string dhid = 2;</code>
             */
            public ByteString
            getDhidBytes() {
                return (ByteString) x.l(2972, this);
            }

            /**
             * <code>optional string dhid = 2;</code>
             */
            public InitResponseModel.Builder setDhid(
                    String value) {
                return (InitResponseModel.Builder) x.l(2976, this, value);
            }

            /**
             * <code>optional string dhid = 2;</code>
             */
            public InitResponseModel.Builder setDhidBytes(
                    ByteString value) {
                return (InitResponseModel.Builder) x.l(2977, this, value);
            }

            /**
             * <code>optional string dhid = 2;</code>
             */
            public InitResponseModel.Builder clearDhid() {
                return (InitResponseModel.Builder) x.l(2968, this);
            }

            /**
             * <code>optional bool newDhid = 3;</code>
             */
            public boolean getNewDhid() {
                return x.z(2975, this);
            }

            /**
             * <code>optional bool newDhid = 3;</code>
             */
            public InitResponseModel.Builder setNewDhid(boolean value) {
                return (InitResponseModel.Builder) x.l(2980, this, value);
            }

            /**
             * <code>optional bool newDhid = 3;</code>
             */
            public InitResponseModel.Builder clearNewDhid() {
                return (InitResponseModel.Builder) x.l(2970, this);
            }
        }
    }
}
