/*
 * Declares two protobuf-lite message types for an HTTP DNS query reply: an outer message with a
 * cache time, a return code, a return message and a repeated list of domain entries, and a nested
 * entry message pairing one domain with a repeated list of host strings. Each message has a
 * private constructor, a Builder that callers create through newBuilder, and a read-only OrBuilder
 * interface that both the message and its Builder implement. Every method body passes its receiver
 * and arguments to a static call on x along with a fixed integer, boxing int arguments and casting
 * the result to the declared return type. Outside code never mutates a message directly: the
 * mutators are private, and the Builder reaches the message only through the static access
 * methods.
 */
package com.velvilor.wallet.framework.dns.DNS;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.security.inner.c8a7b1c.x;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

// Method bodies are dispatched by index to the protection runtime in x.
public final class WifiPayQueryResponseModelOuterClass {
    /**
     * The outer class only groups the message types; the private constructor keeps it from being
     * instantiated.
     */
    private WifiPayQueryResponseModelOuterClass() {
    }

    /**
     * Returns nothing; the registry type taken here is the same one that the parse overloads below
     * accept as their second argument.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
        x.v(2126, extensionRegistryLite);
    }

    /**
     * Both HttpdnsQueryResponseModel and its Builder implement this, so code that only reads
     * cacheTime, retCd, retMsg or the domain list can accept either a finished message or one
     * still being built.
     */
    public interface HttpdnsQueryResponseModelOrBuilder extends MessageLiteOrBuilder {
        String getCacheTime();

        ByteString getCacheTimeBytes();

        HttpdnsQueryResponseModel.DomainHost getDomainHosts(int i);

        int getDomainHostsCount();

        List<HttpdnsQueryResponseModel.DomainHost> getDomainHostsList();

        String getRetCd();

        ByteString getRetCdBytes();

        String getRetMsg();

        ByteString getRetMsgBytes();
    }

    /**
     * The only public way to change one of these is through its Builder, because every setter,
     * adder and clearer on the message itself is private.
     */
    public static final class HttpdnsQueryResponseModel extends
            GeneratedMessageLite<HttpdnsQueryResponseModel, HttpdnsQueryResponseModel.Builder>
            implements HttpdnsQueryResponseModelOrBuilder {
        /**
         * The field numbers identify fields in encoded bytes rather than the Java names, so
         * changing any of the four values makes data encoded under the old numbers decode into the
         * wrong field or be skipped; they are declared in name order, not number order.
         */
        public static final int CACHETIME_FIELD_NUMBER = 1;
        /**
         * Static initializers run in textual order, so this instance already exists when the
         * static block near the end of the class calls makeImmutable on it.
         */
        private static final HttpdnsQueryResponseModel DEFAULT_INSTANCE = new HttpdnsQueryResponseModel();
        public static final int DOMAINHOSTS_FIELD_NUMBER = 2;
        /**
         * Starts as null; volatile means a value stored by one thread is visible to all others
         * without further locking.
         */
        private static volatile Parser<HttpdnsQueryResponseModel> PARSER = null;
        public static final int RETCD_FIELD_NUMBER = 3;
        public static final int RETMSG_FIELD_NUMBER = 4;
        private int bitField0_;
        /**
         * Like retCd_ and retMsg_, this starts as the empty string rather than null, so a message
         * that was never set reads as empty text.
         */
        private String cacheTime_ = "";
        /**
         * Starts as the library's shared empty list, which cannot be added to in place; an element
         * can only be stored after this field holds a list that accepts changes.
         */
        private Internal.ProtobufList<DomainHost> domainHosts_ = emptyProtobufList();
        private String retCd_ = "";
        private String retMsg_ = "";

        private HttpdnsQueryResponseModel() {
        }

        /**
         * The Builder's private constructor passes this method's result to the library Builder
         * constructor, which takes the message instance the builder starts from.
         */
        static HttpdnsQueryResponseModel access$1000() {
            return (HttpdnsQueryResponseModel) x.l(2060);
        }

        /**
         * Each static access method takes the message as its first argument, followed by a
         * parameter list that matches one of the private mutators below, so the nested Builder can
         * reach those mutators from outside the message.
         */
        static void access$1100(HttpdnsQueryResponseModel httpdnsQueryResponseModel, String str) {
            x.v(2061, httpdnsQueryResponseModel, str);
        }

        static void access$1200(HttpdnsQueryResponseModel httpdnsQueryResponseModel) {
            x.v(2062, httpdnsQueryResponseModel);
        }

        static void access$1300(HttpdnsQueryResponseModel httpdnsQueryResponseModel, ByteString byteString) {
            x.v(2063, httpdnsQueryResponseModel, byteString);
        }

        /**
         * The int index is boxed with Integer.valueOf because the forwarded call accepts its
         * arguments as objects; the same boxing appears wherever an index is passed.
         */
        static void access$1400(HttpdnsQueryResponseModel httpdnsQueryResponseModel, int i, DomainHost domainHost) {
            x.v(2064, httpdnsQueryResponseModel, Integer.valueOf(i), domainHost);
        }

        static void access$1500(HttpdnsQueryResponseModel httpdnsQueryResponseModel, int i, DomainHost.Builder builder) {
            x.v(2065, httpdnsQueryResponseModel, Integer.valueOf(i), builder);
        }

        static void access$1600(HttpdnsQueryResponseModel httpdnsQueryResponseModel, DomainHost domainHost) {
            x.v(2066, httpdnsQueryResponseModel, domainHost);
        }

        static void access$1700(HttpdnsQueryResponseModel httpdnsQueryResponseModel, int i, DomainHost domainHost) {
            x.v(2067, httpdnsQueryResponseModel, Integer.valueOf(i), domainHost);
        }

        static void access$1800(HttpdnsQueryResponseModel httpdnsQueryResponseModel, DomainHost.Builder builder) {
            x.v(2068, httpdnsQueryResponseModel, builder);
        }

        static void access$1900(HttpdnsQueryResponseModel httpdnsQueryResponseModel, int i, DomainHost.Builder builder) {
            x.v(2069, httpdnsQueryResponseModel, Integer.valueOf(i), builder);
        }

        /**
         * This takes a raw Iterable, while the matching private addAllDomainHosts declares
         * Iterable of DomainHost, so element types are not checked by the compiler at this point.
         */
        static void access$2000(HttpdnsQueryResponseModel httpdnsQueryResponseModel, Iterable iterable) {
            x.v(2070, httpdnsQueryResponseModel, iterable);
        }

        static void access$2100(HttpdnsQueryResponseModel httpdnsQueryResponseModel) {
            x.v(2071, httpdnsQueryResponseModel);
        }

        static void access$2200(HttpdnsQueryResponseModel httpdnsQueryResponseModel, int i) {
            x.v(2072, httpdnsQueryResponseModel, Integer.valueOf(i));
        }

        static void access$2300(HttpdnsQueryResponseModel httpdnsQueryResponseModel, String str) {
            x.v(2073, httpdnsQueryResponseModel, str);
        }

        static void access$2400(HttpdnsQueryResponseModel httpdnsQueryResponseModel) {
            x.v(2074, httpdnsQueryResponseModel);
        }

        static void access$2500(HttpdnsQueryResponseModel httpdnsQueryResponseModel, ByteString byteString) {
            x.v(2075, httpdnsQueryResponseModel, byteString);
        }

        static void access$2600(HttpdnsQueryResponseModel httpdnsQueryResponseModel, String str) {
            x.v(2076, httpdnsQueryResponseModel, str);
        }

        static void access$2700(HttpdnsQueryResponseModel httpdnsQueryResponseModel) {
            x.v(2077, httpdnsQueryResponseModel);
        }

        static void access$2800(HttpdnsQueryResponseModel httpdnsQueryResponseModel, ByteString byteString) {
            x.v(2078, httpdnsQueryResponseModel, byteString);
        }

        /**
         * The mutators from here on are private, so their only callers are in this file, with the
         * Builder reaching them through the access methods above.
         */
        private void addAllDomainHosts(Iterable<? extends DomainHost> iterable) {
            x.v(2079, this, iterable);
        }

        /**
         * There are four addDomainHosts overloads: with or without a position, and taking either a
         * finished DomainHost or a DomainHost.Builder.
         */
        private void addDomainHosts(int i, DomainHost.Builder builder) {
            x.v(2080, this, Integer.valueOf(i), builder);
        }

        private void addDomainHosts(int i, DomainHost domainHost) {
            x.v(2081, this, Integer.valueOf(i), domainHost);
        }

        private void addDomainHosts(DomainHost.Builder builder) {
            x.v(2082, this, builder);
        }

        private void addDomainHosts(DomainHost domainHost) {
            x.v(2083, this, domainHost);
        }

        private void clearCacheTime() {
            x.v(2084, this);
        }

        private void clearDomainHosts() {
            x.v(2085, this);
        }

        private void clearRetCd() {
            x.v(2086, this);
        }

        private void clearRetMsg() {
            x.v(2087, this);
        }

        /**
         * Takes only the message itself; it sits alongside the add, set and remove methods that
         * change domainHosts_, the field that starts as an unchangeable empty list.
         */
        private void ensureDomainHostsIsMutable() {
            x.v(2088, this);
        }

        /**
         * Returns the shared instance, which the static block has made immutable, so every field
         * reads as its default: empty strings and an empty domain list.
         */
        public static HttpdnsQueryResponseModel getDefaultInstance() {
            return (HttpdnsQueryResponseModel) x.l(2089);
        }

        public static Builder newBuilder() {
            return (Builder) x.l(2090);
        }

        /**
         * Takes an existing message as its argument, unlike the no-argument form, which receives
         * nothing to start from.
         */
        public static Builder newBuilder(HttpdnsQueryResponseModel httpdnsQueryResponseModel) {
            return (Builder) x.l(2091, httpdnsQueryResponseModel);
        }

        /**
         * The stream overloads declare IOException, because reading the stream itself can fail,
         * while the byte-array and ByteString overloads only declare
         * InvalidProtocolBufferException for malformed data.
         */
        public static HttpdnsQueryResponseModel parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (HttpdnsQueryResponseModel) x.l(2092, inputStream);
        }

        public static HttpdnsQueryResponseModel parseDelimitedFrom(InputStream inputStream,
                                                                   ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (HttpdnsQueryResponseModel) x.l(2093, inputStream, extensionRegistryLite);
        }

        /**
         * Each parse form has a twin that also accepts an ExtensionRegistryLite, the same type
         * registerAllExtensions receives.
         */
        public static HttpdnsQueryResponseModel parseFrom(
                ByteString byteString) throws InvalidProtocolBufferException {
            return (HttpdnsQueryResponseModel) x.l(2094, byteString);
        }

        public static HttpdnsQueryResponseModel parseFrom(
                ByteString byteString,
                ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (HttpdnsQueryResponseModel) x.l(2095, byteString, extensionRegistryLite);
        }

        public static HttpdnsQueryResponseModel parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (HttpdnsQueryResponseModel) x.l(2096, codedInputStream);
        }

        public static HttpdnsQueryResponseModel parseFrom(CodedInputStream codedInputStream,
                                                          ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (HttpdnsQueryResponseModel) x.l(2097, codedInputStream, extensionRegistryLite);
        }

        public static HttpdnsQueryResponseModel parseFrom(InputStream inputStream) throws IOException {
            return (HttpdnsQueryResponseModel) x.l(2098, inputStream);
        }

        public static HttpdnsQueryResponseModel parseFrom(InputStream inputStream,
                                                          ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (HttpdnsQueryResponseModel) x.l(2099, inputStream, extensionRegistryLite);
        }

        public static HttpdnsQueryResponseModel parseFrom(
                byte[] bArr) throws InvalidProtocolBufferException {
            return (HttpdnsQueryResponseModel) x.l(2100, bArr);
        }

        public static HttpdnsQueryResponseModel parseFrom(
                byte[] bArr,
                ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (HttpdnsQueryResponseModel) x.l(2101, bArr, extensionRegistryLite);
        }

        /**
         * The declared Parser type ties the result to this message type; it is the same generic
         * type as the PARSER field, which starts as null.
         */
        public static Parser<HttpdnsQueryResponseModel> parser() {
            return (Parser) x.l(2102);
        }

        /**
         * Takes a position in domainHosts_, the same indexing that getDomainHosts and
         * getDomainHostsCount use, so the valid range is zero to the count minus one.
         */
        private void removeDomainHosts(int i) {
            x.v(2103, this, Integer.valueOf(i));
        }

        /**
         * Each string field has a String setter and a ByteString setter; both store into the same
         * field, and the getters offer the matching pair of views.
         */
        private void setCacheTime(String str) {
            x.v(2104, this, str);
        }

        private void setCacheTimeBytes(ByteString byteString) {
            x.v(2105, this, byteString);
        }

        /**
         * Replaces the entry at an existing position rather than inserting one, unlike
         * addDomainHosts with an index; either a built DomainHost or a DomainHost.Builder can be
         * passed.
         */
        private void setDomainHosts(int i, DomainHost.Builder builder) {
            x.v(2106, this, Integer.valueOf(i), builder);
        }

        private void setDomainHosts(int i, DomainHost domainHost) {
            x.v(2107, this, Integer.valueOf(i), domainHost);
        }

        private void setRetCd(String str) {
            x.v(2108, this, str);
        }

        private void setRetCdBytes(ByteString byteString) {
            x.v(2109, this, byteString);
        }

        private void setRetMsg(String str) {
            x.v(2110, this, str);
        }

        private void setRetMsgBytes(ByteString byteString) {
            x.v(2111, this, byteString);
        }

        /**
         * The library calls this for its per-message operations, chosen by method. arg0 and
         * arg1 carry the arguments for the chosen operation and may be unused by some of them.
         */
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            // The message, the operation and both arguments are passed on unchanged, and the
            // result is returned as a plain Object, since the library casts it according to the
            // operation it asked for.
            return x.l(2112, this, method, arg0, arg1);
        }

        @Override
        public String getCacheTime() {
            return (String) x.l(2113, this);
        }

        @Override
        public ByteString getCacheTimeBytes() {
            return (ByteString) x.l(2114, this);
        }

        /**
         * The index counts from zero up to getDomainHostsCount minus one, over the same list that
         * getDomainHostsList returns.
         */
        @Override
        public DomainHost getDomainHosts(int i) {
            return (DomainHost) x.l(2115, this, Integer.valueOf(i));
        }

        @Override
        public int getDomainHostsCount() {
            return x.i(2116, this);
        }

        @Override
        public List<DomainHost> getDomainHostsList() {
            return (List) x.l(2117, this);
        }

        /**
         * This accessor and the list form below are not part of the OrBuilder interface, so they
         * exist only on the finished message and not on its Builder.
         */
        public DomainHostOrBuilder getDomainHostsOrBuilder(int i) {
            return (DomainHostOrBuilder) x.l(2118, this, Integer.valueOf(i));
        }

        public List<? extends DomainHostOrBuilder> getDomainHostsOrBuilderList() {
            return (List) x.l(2119, this);
        }

        @Override
        public String getRetCd() {
            return (String) x.l(2120, this);
        }

        @Override
        public ByteString getRetCdBytes() {
            return (ByteString) x.l(2121, this);
        }

        @Override
        public String getRetMsg() {
            return (String) x.l(2122, this);
        }

        @Override
        public ByteString getRetMsgBytes() {
            return (ByteString) x.l(2123, this);
        }

        /**
         * Under the library's contract, writeTo must emit exactly the number of bytes reported
         * here, because callers size buffers and length prefixes from this value before writing.
         */
        public int getSerializedSize() {
            return x.i(2124, this);
        }

        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            x.v(2125, this, codedOutputStream);
        }

        static {
            // Makes the shared default instance immutable once at class load, before
            // getDefaultInstance can hand it to any caller.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Holds one domain with its list of host strings; the outer message stores these as its
         * repeated field number 2, so a reply can carry several domains.
         */
        public static final class DomainHost extends
                GeneratedMessageLite<DomainHost, DomainHost.Builder>
                implements DomainHostOrBuilder {
            /**
             * As with the outer message, these numbers identify the fields in the encoded form:
             * domain is field 1 and host is field 2.
             */
            public static final int DOMAIN_FIELD_NUMBER = 1;
            private static final DomainHost DEFAULT_INSTANCE = new DomainHost();
            public static final int HOST_FIELD_NUMBER = 2;
            private static volatile Parser<DomainHost> PARSER = null;
            private int bitField0_;
            /**
             * Starts as the empty string, so an entry without a domain reads as empty text rather
             * than null.
             */
            private String domain_ = "";
            /**
             * A repeated string field: it starts as the library's shared empty list, and hosts
             * keep the order in which they are added.
             */
            private Internal.ProtobufList<String> host_ = GeneratedMessageLite.emptyProtobufList();

            private DomainHost() {
            }

            /**
             * Used only by DomainHost.Builder's constructor, which passes the result to the
             * library Builder constructor as its starting message.
             */
            static DomainHost access$000() {
                return (DomainHost) x.l(2019);
            }

            static void access$100(DomainHost domainHost, String str) {
                x.v(2020, domainHost, str);
            }

            static void access$200(DomainHost domainHost) {
                x.v(2021, domainHost);
            }

            static void access$300(DomainHost domainHost, ByteString byteString) {
                x.v(2022, domainHost, byteString);
            }

            /**
             * Matches the parameters of the private setHost, with the int position boxed before it
             * is passed on.
             */
            static void access$400(DomainHost domainHost, int i, String str) {
                x.v(2023, domainHost, Integer.valueOf(i), str);
            }

            static void access$500(DomainHost domainHost, String str) {
                x.v(2024, domainHost, str);
            }

            /**
             * Takes a raw Iterable, while the private addAllHost declares Iterable of String, so
             * the compiler does not check the element type here.
             */
            static void access$600(DomainHost domainHost, Iterable iterable) {
                x.v(2025, domainHost, iterable);
            }

            static void access$700(DomainHost domainHost) {
                x.v(2026, domainHost);
            }

            static void access$800(DomainHost domainHost, ByteString byteString) {
                x.v(2027, domainHost, byteString);
            }

            /**
             * Private, like every mutator on this message; outside code changes a DomainHost only
             * through its Builder.
             */
            private void addAllHost(Iterable<String> iterable) {
                x.v(2028, this, iterable);
            }

            private void addHost(String str) {
                x.v(2029, this, str);
            }

            private void addHostBytes(ByteString byteString) {
                x.v(2030, this, byteString);
            }

            private void clearDomain() {
                x.v(2031, this);
            }

            private void clearHost() {
                x.v(2032, this);
            }

            /**
             * Takes only the entry itself; it sits alongside addHost, addAllHost and setHost, the
             * methods that change host_, a field that starts as an unchangeable empty list.
             */
            private void ensureHostIsMutable() {
                x.v(2033, this);
            }

            public static DomainHost getDefaultInstance() {
                return (DomainHost) x.l(2034);
            }

            public static Builder newBuilder() {
                return (Builder) x.l(2035);
            }

            public static Builder newBuilder(DomainHost domainHost) {
                return (Builder) x.l(2036, domainHost);
            }

            /**
             * The stream forms declare IOException, while the byte-array and ByteString forms
             * declare only InvalidProtocolBufferException.
             */
            public static DomainHost parseDelimitedFrom(InputStream inputStream) throws IOException {
                return (DomainHost) x.l(2037, inputStream);
            }

            public static DomainHost parseDelimitedFrom(InputStream inputStream,
                                                        ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return (DomainHost) x.l(2038, inputStream, extensionRegistryLite);
            }

            public static DomainHost parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
                return (DomainHost) x.l(2039, byteString);
            }

            public static DomainHost parseFrom(ByteString byteString,
                                               ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return (DomainHost) x.l(2040, byteString, extensionRegistryLite);
            }

            public static DomainHost parseFrom(CodedInputStream codedInputStream) throws IOException {
                return (DomainHost) x.l(2041, codedInputStream);
            }

            public static DomainHost parseFrom(CodedInputStream codedInputStream,
                                               ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return (DomainHost) x.l(2042, codedInputStream, extensionRegistryLite);
            }

            public static DomainHost parseFrom(InputStream inputStream) throws IOException {
                return (DomainHost) x.l(2043, inputStream);
            }

            public static DomainHost parseFrom(InputStream inputStream,
                                               ExtensionRegistryLite extensionRegistryLite) throws IOException {
                return (DomainHost) x.l(2044, inputStream, extensionRegistryLite);
            }

            public static DomainHost parseFrom(
                    byte[] bArr) throws InvalidProtocolBufferException {
                return (DomainHost) x.l(2045, bArr);
            }

            public static DomainHost parseFrom(
                    byte[] bArr,
                    ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return (DomainHost) x.l(2046, bArr, extensionRegistryLite);
            }

            public static Parser<DomainHost> parser() {
                return (Parser) x.l(2047);
            }

            private void setDomain(String str) {
                x.v(2048, this, str);
            }

            private void setDomainBytes(ByteString byteString) {
                x.v(2049, this, byteString);
            }

            /**
             * Overwrites the host at an existing position, counted from zero to getHostCount minus
             * one, rather than inserting a new one.
             */
            private void setHost(int i, String str) {
                x.v(2050, this, Integer.valueOf(i), str);
            }

            /**
             * Receives the library's per-message operation requests; the entry, the operation and
             * both arguments are forwarded unchanged, and the result is returned uncast.
             */
            protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
                return x.l(2051, this, method, arg0, arg1);
            }

            @Override
            public String getDomain() {
                return (String) x.l(2052, this);
            }

            @Override
            public ByteString getDomainBytes() {
                return (ByteString) x.l(2053, this);
            }

            /**
             * Both host getters index the same list returned by getHostList: getHost gives the
             * text, getHostBytes gives it as a ByteString.
             */
            @Override
            public String getHost(int i) {
                return (String) x.l(2054, this, Integer.valueOf(i));
            }

            @Override
            public ByteString getHostBytes(int i) {
                return (ByteString) x.l(2055, this, Integer.valueOf(i));
            }

            @Override
            public int getHostCount() {
                return x.i(2056, this);
            }

            @Override
            public List<String> getHostList() {
                return (List) x.l(2057, this);
            }

            /**
             * Together with writeTo below, this must agree on length, since the outer message
             * encodes each entry using its reported size.
             */
            public int getSerializedSize() {
                return x.i(2058, this);
            }

            public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
                x.v(2059, this, codedOutputStream);
            }

            /**
             * Every mutator returns the Builder, so calls can be chained, for example
             * newBuilder().setDomain(d).addHost(h).
             */
            public static final class Builder extends
                    GeneratedMessageLite.Builder<DomainHost, Builder>
                    implements DomainHostOrBuilder {
                /**
                 * Private, so DomainHost.newBuilder is the only way to obtain one; the library
                 * Builder constructor is given the message returned by access$000.
                 */
                private Builder() {
                    super(DomainHost.access$000());
                }

                /**
                 * addAllHost, addHost and addHostBytes all append at the end of the host list;
                 * only setHost targets a given position.
                 */
                public Builder addAllHost(Iterable<String> iterable) {
                    return (Builder) x.l(2005, this, iterable);
                }

                public Builder addHost(String str) {
                    return (Builder) x.l(2006, this, str);
                }

                public Builder addHostBytes(ByteString byteString) {
                    return (Builder) x.l(2007, this, byteString);
                }

                public Builder clearDomain() {
                    return (Builder) x.l(2008, this);
                }

                public Builder clearHost() {
                    return (Builder) x.l(2009, this);
                }

                @Override
                public String getDomain() {
                    return (String) x.l(2010, this);
                }

                @Override
                public ByteString getDomainBytes() {
                    return (ByteString) x.l(2011, this);
                }

                @Override
                public String getHost(int i) {
                    return (String) x.l(2012, this, Integer.valueOf(i));
                }

                @Override
                public ByteString getHostBytes(int i) {
                    return (ByteString) x.l(2013, this, Integer.valueOf(i));
                }

                @Override
                public int getHostCount() {
                    return x.i(2014, this);
                }

                @Override
                public List<String> getHostList() {
                    return (List) x.l(2015, this);
                }

                public Builder setDomain(String str) {
                    return (Builder) x.l(2016, this, str);
                }

                public Builder setDomainBytes(ByteString byteString) {
                    return (Builder) x.l(2017, this, byteString);
                }

                /**
                 * Needs an existing position from zero to getHostCount minus one; to grow the
                 * list, use addHost.
                 */
                public Builder setHost(int i, String str) {
                    return (Builder) x.l(2018, this, Integer.valueOf(i), str);
                }
            }
        }

        /**
         * Implemented by both DomainHost and DomainHost.Builder, so code that only reads a domain
         * and its hosts can accept either one.
         */
        public interface DomainHostOrBuilder extends MessageLiteOrBuilder {
            String getDomain();

            ByteString getDomainBytes();

            String getHost(int i);

            ByteString getHostBytes(int i);

            int getHostCount();

            List<String> getHostList();
        }

        /**
         * The chained Builder for the outer message; it reads through the same OrBuilder methods
         * as the message, but lacks the OrBuilder list accessors that only the message defines.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<HttpdnsQueryResponseModel, Builder>
                implements HttpdnsQueryResponseModelOrBuilder {
            /**
             * Private, so HttpdnsQueryResponseModel.newBuilder is the only way to obtain one; the
             * library Builder constructor receives the message returned by access$1000.
             */
            private Builder() {
                super(HttpdnsQueryResponseModel.access$1000());
            }

            /**
             * The add overloads mirror the message's private ones: without an index they append,
             * and with an index they insert at that position.
             */
            public Builder addAllDomainHosts(Iterable<? extends DomainHost> iterable) {
                return (Builder) x.l(1978, this, iterable);
            }

            public Builder addDomainHosts(int i, DomainHost.Builder builder) {
                return (Builder) x.l(1979, this, Integer.valueOf(i), builder);
            }

            public Builder addDomainHosts(int i, DomainHost domainHost) {
                return (Builder) x.l(1980, this, Integer.valueOf(i), domainHost);
            }

            public Builder addDomainHosts(DomainHost.Builder builder) {
                return (Builder) x.l(1981, this, builder);
            }

            public Builder addDomainHosts(DomainHost domainHost) {
                return (Builder) x.l(1982, this, domainHost);
            }

            /**
             * Each clear method affects only its own field; the other three fields keep their
             * values.
             */
            public Builder clearCacheTime() {
                return (Builder) x.l(1983, this);
            }

            public Builder clearDomainHosts() {
                return (Builder) x.l(1984, this);
            }

            public Builder clearRetCd() {
                return (Builder) x.l(1985, this);
            }

            public Builder clearRetMsg() {
                return (Builder) x.l(1986, this);
            }

            @Override
            public String getCacheTime() {
                return (String) x.l(1987, this);
            }

            @Override
            public ByteString getCacheTimeBytes() {
                return (ByteString) x.l(1988, this);
            }

            @Override
            public DomainHost getDomainHosts(int i) {
                return (DomainHost) x.l(1989, this, Integer.valueOf(i));
            }

            @Override
            public int getDomainHostsCount() {
                return x.i(1990, this);
            }

            @Override
            public List<DomainHost> getDomainHostsList() {
                return (List) x.l(1991, this);
            }

            @Override
            public String getRetCd() {
                return (String) x.l(1992, this);
            }

            @Override
            public ByteString getRetCdBytes() {
                return (ByteString) x.l(1993, this);
            }

            @Override
            public String getRetMsg() {
                return (String) x.l(1994, this);
            }

            @Override
            public ByteString getRetMsgBytes() {
                return (ByteString) x.l(1995, this);
            }

            /**
             * Takes a zero-based position in the domain list; the entries after it move down by
             * one.
             */
            public Builder removeDomainHosts(int i) {
                return (Builder) x.l(1996, this, Integer.valueOf(i));
            }

            /**
             * The String and ByteString setters for cacheTime, retCd and retMsg write to the same
             * field, so whichever is called last wins.
             */
            public Builder setCacheTime(String str) {
                return (Builder) x.l(1997, this, str);
            }

            public Builder setCacheTimeBytes(ByteString byteString) {
                return (Builder) x.l(1998, this, byteString);
            }

            /**
             * Replaces an existing entry; the position must already exist, since inserting a new
             * entry is the job of addDomainHosts.
             */
            public Builder setDomainHosts(int i, DomainHost.Builder builder) {
                return (Builder) x.l(1999, this, Integer.valueOf(i), builder);
            }

            public Builder setDomainHosts(int i, DomainHost domainHost) {
                return (Builder) x.l(2000, this, Integer.valueOf(i), domainHost);
            }

            public Builder setRetCd(String str) {
                return (Builder) x.l(2001, this, str);
            }

            public Builder setRetCdBytes(ByteString byteString) {
                return (Builder) x.l(2002, this, byteString);
            }

            public Builder setRetMsg(String str) {
                return (Builder) x.l(2003, this, str);
            }

            public Builder setRetMsgBytes(ByteString byteString) {
                // Like the other setters, it returns this Builder so that calls can be chained
                // before the message is built.
                return (Builder) x.l(2004, this, byteString);
            }
        }
    }
}
