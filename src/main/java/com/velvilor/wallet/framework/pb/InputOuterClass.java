/*
 * Defines the protobuf-lite message Input, which carries one string field, business (field 1),
 * along with the InputOrBuilder read interface it shares with its Builder and static entry points
 * for building and parsing it. Apart from constructors and the static initializer, each method
 * body passes a fixed integer and its own arguments to a static method of x (l, v or i) and
 * returns that call's result, cast where there is one. The message's mutators are private, so
 * outside code reads through the getters and changes business through the Builder or the
 * package-private accessors.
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

public final class InputOuterClass {
    private InputOuterClass() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        x.v(3052, registry);
    }

    public interface InputOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>optional string business = 1;</code>
         */
        String getBusiness();

        /**
         * <code>optional string business = 1;</code>
         */
        ByteString
        getBusinessBytes();
    }

    /**
     * Extends GeneratedMessageLite; BUSINESS_FIELD_NUMBER is the wire number of the single field,
     * so changing it would stop bytes already encoded from decoding into business.
     */
    public static final class Input extends
            GeneratedMessageLite<
                    Input, Input.Builder> implements
            InputOrBuilder {
        /**
         * <code>optional string business = 1;</code>
         */
        public static final int BUSINESS_FIELD_NUMBER = 1;
        private static final Input DEFAULT_INSTANCE;
        private static volatile Parser<Input> PARSER;
        /**
         * Starts as "", protobuf's string default, so a fresh instance holds an empty string
         * rather than null.
         */
        private String business_ = "";

        static {
            DEFAULT_INSTANCE = new Input();
            // Freezes the shared default before class initialization ends, so getDefaultInstance
            // callers outside the class never see it unfrozen.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private Input() {
        }

        // Package-private accessors to the message's private state.
        static Input access$000() {
            return (Input) x.l(3026);
        }

        /**
         * The three accessors take a String value, no value and a ByteString value, matching the
         * shapes of setBusiness, clearBusiness and setBusinessBytes; they let other classes in
         * this package reach private state through x.v.
         */
        static void access$100(Input input, String value) {
            x.v(3027, input, value);
        }

        static void access$200(Input input) {
            x.v(3028, input);
        }

        static void access$300(Input input, ByteString value) {
            x.v(3029, input, value);
        }

        public static Input getDefaultInstance() {
            return (Input) x.l(3031);
        }

        @SuppressWarnings("unchecked")
        public static Parser<Input> parser() {
            return (Parser<Input>) x.l(3044);
        }

        /**
         * <code>optional string business = 1;</code>
         */
        public String getBusiness() {
            return (String) x.l(3048, this);
        }

        /**
         * <code>optional string business = 1;</code>
         */
        public ByteString
        getBusinessBytes() {
            return (ByteString) x.l(3049, this);
        }

        /**
         * <code>optional string business = 1;</code>
         */
        private void setBusiness(
                String value) {
            x.v(3045, this, value);
        }

        /**
         * <code>optional string business = 1;</code>
         */
        private void setBusinessBytes(
                ByteString value) {
            x.v(3046, this, value);
        }

        /**
         * <code>optional string business = 1;</code>
         */
        private void clearBusiness() {
            x.v(3030, this);
        }

        public static Input.Builder newBuilder() {
            return (com.velvilor.wallet.framework.pb.InputOuterClass.Input.Builder) x
                    .l(3032);
        }

        public static Input.Builder newBuilder(
                Input prototype) {
            return (com.velvilor.wallet.framework.pb.InputOuterClass.Input.Builder) x
                    .l(3033, prototype);
        }

        public static Input parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return (Input) x.l(3036, data);
        }

        public static Input parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (Input) x.l(3037, data, extensionRegistry);
        }

        public static Input parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // The byte[] goes inside an explicit one-element Object[] so x.l receives it as a
            // single argument.
            return (Input) x.l(3042, new Object[]{data});
        }

        public static Input parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return (Input) x.l(3043, data, extensionRegistry);
        }

        /**
         * Stream overloads declare IOException rather than InvalidProtocolBufferException, so
         * callers must be ready for plain I/O failures as well as bad data.
         */
        public static Input parseFrom(InputStream input)
                throws IOException {
            return (Input) x.l(3040, input);
        }

        public static Input parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (Input) x.l(3041, input, extensionRegistry);
        }

        public static Input parseDelimitedFrom(InputStream input)
                throws IOException {
            return (Input) x.l(3034, input);
        }

        public static Input parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (Input) x.l(3035, input, extensionRegistry);
        }

        public static Input parseFrom(
                CodedInputStream input)
                throws IOException {
            return (Input) x.l(3038, input);
        }

        public static Input parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return (Input) x.l(3039, input, extensionRegistry);
        }

        /**
         * The GeneratedMessageLite runtime calls this with a MethodToInvoke value to reach
         * type-specific work; the meaning of arg0 and arg1 depends on that value, and everything
         * goes unchanged to x.l.
         */
        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            return x.l(3047, this, method, arg0, arg1);
        }

        /**
         * Must write exactly as many bytes as getSerializedSize reports. Wire-format example:
         * business = "pay" takes tag (1 << 3) | 2 = 0x0A, a length byte 3 and three data bytes, 5
         * bytes in all.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            x.v(3051, this, output);
        }

        public int getSerializedSize() {
            return x.i(3050, this);
        }

        /**
         * Implements InputOrBuilder too, so business can be read back while the Builder is being
         * filled; build and merge come from GeneratedMessageLite.Builder.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Input, Input.Builder> implements
                InputOrBuilder {
            private Builder() {
                // The superclass expects the message's default instance here; this passes what x.l
                // gives for selector 3026, the same call access$000 makes.
                super((Input) x.l(3026));
            }

            /**
             * <code>optional string business = 1;</code>
             */
            public String getBusiness() {
                return (String) x.l(3022, this);
            }

            /**
             * <code>optional string business = 1;</code>
             */
            public ByteString
            getBusinessBytes() {
                return (ByteString) x.l(3023, this);
            }

            /**
             * <code>optional string business = 1;</code>
             */
            public Input.Builder setBusiness(
                    String value) {
                // Declared to return the Builder so calls can be chained after newBuilder().
                return (Input.Builder) x.l(3024, this, value);
            }

            /**
             * <code>optional string business = 1;</code>
             */
            public Input.Builder setBusinessBytes(
                    ByteString value) {
                return (Input.Builder) x.l(3025, this, value);
            }

            /**
             * <code>optional string business = 1;</code>
             */
            public Input.Builder clearBusiness() {
                return (Input.Builder) x.l(3021, this);
            }
        }
    }
}
