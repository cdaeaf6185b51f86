/*
 * Defines the protobuf-lite message Output with three string fields (retCd = 1, retMsg = 2,
 * business = 3), the OutputOrBuilder read interface it shares with its Builder, and static entry
 * points for building and parsing it. Apart from constructors and the static initializer, each
 * method body passes a fixed integer and its own arguments to a static method of x (l, v or i) and
 * returns that call's result, cast where there is one. Outside code reads through the getters; the
 * message's mutators are private, so changes go through the Builder or the package-private static
 * accessors.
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

public final class OutputOuterClass {
    private OutputOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        x.v(3110, registry);
    }

    /**
     * Shared read view of Output and its Builder; each of the three string fields is offered both
     * as a String and as a ByteString of its UTF-8 bytes.
     */
    public interface OutputOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>optional string retCd = 1;</code>
         */
        String getRetCd();

        /**
         * <code>optional string retCd = 1;</code>
         */
        ByteString
        getRetCdBytes();

        /**
         * <code>optional string retMsg = 2;</code>
         */
        String getRetMsg();

        /**
         * <code>optional string retMsg = 2;</code>
         */
        ByteString
        getRetMsgBytes();

        /**
         * <code>optional string business = 3;</code>
         */
        String getBusiness();

        /**
         * <code>optional string business = 3;</code>
         */
        ByteString
        getBusinessBytes();
    }

    /**
     * Extends GeneratedMessageLite. Note that business is field 3 here but field 1 in Input, so
     * its wire tags differ, (3 << 3) | 2 = 0x1A against 0x0A; bytes of one message parsed as the
     * other would not carry business across.
     */
    public static final class Output extends
            GeneratedMessageLite<
                    Output, Output.Builder> implements
            OutputOrBuilder {
        /**
         * <code>optional string retCd = 1;</code>
         */
        public static final int RETCD_FIELD_NUMBER = 1;
        /**
         * <code>optional string retMsg = 2;</code>
         */
        public static final int RETMSG_FIELD_NUMBER = 2;
        /**
         * <code>optional string business = 3;</code>
         */
        public static final int BUSINESS_FIELD_NUMBER = 3;
        /**
         * Shared default, frozen in the static block; with the initializers below its three
         * strings are all empty.
         */
        private static final Output DEFAULT_INSTANCE;
        /**
         * Volatile, so an object stored here by one thread is seen fully built by others without
         * locking.
         */
        private static volatile Parser<Output> PARSER;
        /**
         * All three fields start as "", protobuf's default for strings, so a fresh instance never
         * holds null in them.
         */
        private String retCd_ = "";
        private String retMsg_ = "";
        private String business_ = "";

        static {
            DEFAULT_INSTANCE = new Output();
            // Runs inside class initialization, so callers outside it get the default only after
            // it has been frozen.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private Output() {
        }

        // Package-private accessors to the message's private state.
        static Output access$000() {
            return (Output) x.l(3068);
        }

        /**
         * The nine accessors come in three groups of the same shape, a String value, no value and
         * a ByteString value, one group for each string field, matching the private setters, clear
         * methods and Bytes setters below. Package-private and static, they let other classes in
         * this package reach the message's private state through x.v, each with its own selector.
         */
        static void access$100(Output output, String value) {
            x.v(3069, output, value);
        }

        static void access$200(Output output) {
            x.v(3070, output);
        }

        static void access$300(Output output, ByteString value) {
            x.v(3071, output, value);
        }

        static void access$400(Output output, String value) {
            x.v(3072, output, value);
        }

        static void access$500(Output output) {
            x.v(3073, output);
        }

        static void access$600(Output output, ByteString value) {
            x.v(3074, output, value);
        }

        static void access$700(Output output, String value) {
            x.v(3075, output, value);
        }

        static void access$800(Output output) {
            x.v(3076, output);
        }

        static void access$900(Output output, ByteString value) {
            x.v(3077, output, value);
        }

        public static Output getDefaultInstance() {
            return (Output) x.l(3081);
        }

        /**
         * Only the raw Parser type is checked at run time because of erasure, hence the
         * annotation; a wrong parser would fail later with a ClassCastException where its results
         * are used.
         */
        @SuppressWarnings("unchecked")
        public static Parser<Output> parser() {
            return (Parser<Output>) x.l(3094);
        }

        /**
         * <code>optional string retCd = 1;</code>
         */
        public String getRetCd() {
            return (String) x.l(3104, this);
        }

        /**
         * <code>optional string retCd = 1;</code>
         */
        public ByteString
        getRetCdBytes() {
            return (ByteString) x.l(3105, this);
        }

        /**
         * <code>optional string retCd = 1;</code>
         */
        private void setRetCd(
                String value) {
            // Private, so only this class can call it; other classes change retCd through the
            // Builder or the package-private accessors.
            x.v(3097, this, value);
        }

        /**
         * <code>optional string retCd = 1;</code>
         */
        private void setRetCdBytes(
                ByteString value) {
            x.v(3098, this, value);
        }

        /**
         * <code>optional string retCd = 1;</code>
         */
        private void clearRetCd() {
            x.v(3079, this);
        }

        /**
         * <code>optional string retMsg = 2;</code>
         */
        public String getRetMsg() {
            return (String) x.l(3106, this);
        }

        /**
         * <code>optional string retMsg = 2;</code>
         */
        public ByteString
        getRetMsgBytes() {
            return (ByteString) x.l(3107, this);
        }

        /**
         * <code>optional string retMsg = 2;</code>
         */
        private void setRetMsg(
                String value) {
            x.v(3099, this, value);
        }

        /**
         * <code>optional string retMsg = 2;</code>
         */
        private void setRetMsgBytes(
                ByteString value) {
            x.v(3100, this, value);
        }

        /**
         * <code>optional string retMsg = 2;</code>
         */
        private void clearRetMsg() {
            x.v(3080, this);
        }

        /**
         * <code>optional string business = 3;</code>
         */
        public String getBusiness() {
            return (String) x.l(3102, this);
        }

        /**
         * <code>optional string business = 3;</code>
         */
        public ByteString
        getBusinessBytes() {
            return (ByteString) x.l(3103, this);
        }

        /**
         * <code>optional string business = 3;</code>
         */
        private void setBusiness(
                String value) {
            x.v(3095, this, value);
        }

        /**
         * <code>optional string business = 3;</code>
         */
        private void setBusinessBytes(
                ByteString value) {
            x.v(3096, this, value);
        }

        /**
         * <code>optional string business = 3;</code>
         */
        private void clearBusiness() {
            x.v(3078, this);
        }

        /**
         * The Builder's constructor is private, so this and the prototype overload are how code
         * outside the class gets one.
         */
        public static Output.Builder newBuilder() {
            return (com.velvilor.wallet.framework.pb.OutputOuterClass.Output.Builder) x
                    .l(3082);
        }

        public static Output.Builder newBuilder(
                Output prototype) {
            return (com.velvilor.wallet.framework.pb.OutputOuterClass.Output.Builder) x
                    .l(3083, prototype);
        }

        /**
         * Each parse overload has its own selector. Byte sources declare
         * InvalidProtocolBufferException; stream sources declare the wider IOException, so stream
         * callers must handle I/O failures too.
         */
        public static Output parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return (Output) x.l(3086, data);
        }

        public static Output parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (Output) x.l(3087, data, extensionRegistry);
        }

        public static Output parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // Wrapped in an explicit one-element Object[] so x.l receives the byte[] as a single
            // argument.
            return (Output) x.l(3092, new Object[]{data});
        }

        public static Output parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (Output) x.l(3093, data, extensionRegistry);
        }

        public static Output parseFrom(InputStream input)
                throws IOException {
            return (Output) x.l(3090, input);
        }

        public static Output parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (Output) x.l(3091, input, extensionRegistry);
        }

        /**
         * The delimited pair belongs to protobuf's length-prefixed stream layout, a varint size
         * followed by that many message bytes, which lets several messages follow one another in
         * one stream.
         */
        public static Output parseDelimitedFrom(InputStream input)
                throws IOException {
            return (Output) x.l(3084, input);
        }

        public static Output parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (Output) x.l(3085, input, extensionRegistry);
        }

        public static Output parseFrom(
                CodedInputStream input)
                throws IOException {
            return (Output) x.l(3088, input);
        }

        public static Output parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (Output) x.l(3089, input, extensionRegistry);
        }

        /**
         * The GeneratedMessageLite runtime calls this with a MethodToInvoke value to reach
         * type-specific work; arg0 and arg1 mean different things for different values and are
         * forwarded unchanged to x.l with this.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            return x.l(3101, this, method, arg0, arg1);
        }

        /**
         * Must write exactly the number of bytes getSerializedSize reports, since the library's
         * toByteArray sizes its array from that number before calling writeTo.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            x.v(3109, this, output);
        }

        /**
         * Wire-format example: retCd = "0000" and retMsg = "ok" take 1 tag byte (0x0A), 1 length
         * byte and 4 data bytes, then 1 tag byte (0x12), 1 length byte and 2 data bytes, 10 bytes
         * in all.
         */
        public int getSerializedSize() {
            return x.i(3108, this);
        }

        /**
         * Implements OutputOrBuilder too, so fields can be read back while the Builder is being
         * filled; build and merge come from GeneratedMessageLite.Builder.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Output, Output.Builder> implements
                OutputOrBuilder {
            private Builder() {
                // The superclass expects the message's default instance; this passes what x.l
                // gives for selector 3068, the same call access$000 makes.
                super((Output) x.l(3068));
            }

            /**
             * <code>optional string retCd = 1;</code>
             */
            public String getRetCd() {
                return (String) x.l(3058, this);
            }

            /**
             * <code>optional string retCd = 1;</code>
             */
            public ByteString
            getRetCdBytes() {
                return (ByteString) x.l(3059, this);
            }

            /**
             * <code>optional string retCd = 1;</code>
             */
            public Output.Builder setRetCd(
                    String value) {
                // Declared to return the Builder so calls chain, as in
                // newBuilder().setRetCd(c).setRetMsg(m).setBusiness(b).
                return (Output.Builder) x.l(3064, this, value);
            }

            /**
             * <code>optional string retCd = 1;</code>
             */
            public Output.Builder setRetCdBytes(
                    ByteString value) {
                return (Output.Builder) x.l(3065, this, value);
            }

            /**
             * <code>optional string retCd = 1;</code>
             */
            public Output.Builder clearRetCd() {
                // Clear methods take only the builder; protobuf's default for each of these string
                // fields is "", the value the message fields start with.
                return (Output.Builder) x.l(3054, this);
            }

            /**
             * <code>optional string retMsg = 2;</code>
             */
            public String getRetMsg() {
                return (String) x.l(3060, this);
            }

            /**
             * <code>optional string retMsg = 2;</code>
             */
            public ByteString
            getRetMsgBytes() {
                return (ByteString) x.l(3061, this);
            }

            /**
             * <code>optional string retMsg = 2;</code>
             */
            public Output.Builder setRetMsg(
                    String value) {
                return (Output.Builder) x.l(3066, this, value);
            }

            /**
             * <code>optional string retMsg = 2;</code>
             */
            public Output.Builder setRetMsgBytes(
                    ByteString value) {
                return (Output.Builder) x.l(3067, this, value);
            }

            /**
             * <code>optional string retMsg = 2;</code>
             */
            public Output.Builder clearRetMsg() {
                return (Output.Builder) x.l(3055, this);
            }

            /**
             * <code>optional string business = 3;</code>
             */
            public String getBusiness() {
                return (String) x.l(3056, this);
            }

            /**
             * <code>optional string business = 3;</code>
             */
            public ByteString
            getBusinessBytes() {
                return (ByteString) x.l(3057, this);
            }

            /**
             * <code>optional string business = 3;</code>
             */
            public Output.Builder setBusiness(
                    String value) {
                return (Output.Builder) x.l(3062, this, value);
            }

            /**
             * <code>optional string business = 3;</code>
             */
            public Output.Builder setBusinessBytes(
                    ByteString value) {
                return (Output.Builder) x.l(3063, this, value);
            }

            /**
             * <code>optional string business = 3;</code>
             */
            public Output.Builder clearBusiness() {
                return (Output.Builder) x.l(3053, this);
            }
        }
    }
}
