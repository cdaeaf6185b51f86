/*
 * Defines a protobuf-lite message holding eighteen string fields, with a Builder for setting them
 * and a read-only interface shared by the message and its Builder. Callers start from
 * newBuilder(), chain the Builder's set and clear calls, and read values back through the paired
 * String and ByteString getters. Instances also come from the static parseFrom and
 * parseDelimitedFrom overloads, and getSerializedSize with writeTo produce the wire bytes. Every
 * method body here passes its arguments, with a fixed integer first, to x.v, x.l or x.i and
 * returns or casts what comes back. So the code in this file fixes the message's shape and its
 * public API, not the logic of each operation.
 */
package com.velvilor.wallet.framework.dns.DNS;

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

/**
 * Holder for the message type and its read interface; it has only static members and nested types,
 * so it is never instantiated.
 */
public final class WifiPayQueryRequestBeanOuterClass {
    /**
     * Private so no code outside this class can create the holder; nothing in it needs
     * per-instance state.
     */
    private WifiPayQueryRequestBeanOuterClass() {
    }

    /**
     * Takes the caller's ExtensionRegistryLite and hands it to x.v with no result. A registry
     * prepared this way is what the parseFrom and parseDelimitedFrom overloads that take an
     * ExtensionRegistryLite expect as their second argument.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
        x.v(1977, registry);
    }

    /**
     * Extending GeneratedMessageLite with itself and its Builder as type arguments lets the
     * library's generic builder and parser methods return this exact type without casts.
     * Implementing the OrBuilder interface gives the message the same getter set as the Builder.
     */
    public static final class HttpdnsQueryRequestBean
            extends GeneratedMessageLite<HttpdnsQueryRequestBean, HttpdnsQueryRequestBean.Builder>
            implements WifiPayQueryRequestBeanOuterClass.HttpdnsQueryRequestBeanOrBuilder {
        /**
         * Each FIELD_NUMBER constant is the protobuf tag of one string field, and the eighteen
         * constants cover 1 to 18 with no gaps or repeats. In the wire format a tag is stored as a
         * varint of (number << 3) | wireType, and strings use wire type 2. For appid that gives (1
         * << 3) | 2 = 10, a single byte. Renumbering a field would make previously serialized
         * bytes decode into the wrong field.
         */
        public static final int APPID_FIELD_NUMBER = 1;
        /**
         * Numbers 16 and above no longer fit a one-byte tag. For this field (16 << 3) | 2 = 130,
         * which exceeds 127, so its varint tag takes two bytes. The fields numbered 17 and 18 cost
         * the same extra byte per occurrence.
         */
        public static final int CAPBSSID_FIELD_NUMBER = 16;
        public static final int CAPSSID_FIELD_NUMBER = 17;
        public static final int CHANID_FIELD_NUMBER = 12;
        public static final int CID_FIELD_NUMBER = 8;
        public static final int DHID_FIELD_NUMBER = 9;
        public static final int IMEI_FIELD_NUMBER = 10;
        public static final int LAC_FIELD_NUMBER = 5;
        public static final int LANG_FIELD_NUMBER = 14;
        public static final int LATI_FIELD_NUMBER = 2;
        public static final int LONGI_FIELD_NUMBER = 3;
        public static final int MAC_FIELD_NUMBER = 11;
        public static final int MAPSP_FIELD_NUMBER = 4;
        public static final int MCC_FIELD_NUMBER = 6;
        public static final int MNC_FIELD_NUMBER = 7;
        public static final int NETMODEL_FIELD_NUMBER = 18;
        /**
         * The shared empty message, assigned exactly once in the static initializer below and
         * frozen there with makeImmutable().
         */
        private static final HttpdnsQueryRequestBean DEFAULT_INSTANCE;
        /**
         * Declared volatile, so a Parser reference stored by one thread is seen by other threads
         * without any locking.
         */
        private static volatile Parser<HttpdnsQueryRequestBean> PARSER;
        public static final int UHID_FIELD_NUMBER = 15;
        public static final int VERCODE_FIELD_NUMBER = 13;
        /**
         * All eighteen backing fields are Strings, and the private constructor sets each to ""
         * rather than leaving it null. A new instance therefore holds empty text in every field
         * until a setter replaces it.
         */
        private String appid_;
        private String capBssid_;
        private String capSsid_;
        private String chanId_;
        private String cid_;
        private String dhid_;
        private String imei_;
        private String lac_;
        private String lang_;
        private String lati_;
        private String longi_;
        private String mac_;
        private String mapSP_;
        private String mcc_;
        private String mnc_;
        private String netModel_;
        private String uhid_;
        private String verCode_;

        static {
            // Uses the private constructor, so the default starts with every field at "".
            HttpdnsQueryRequestBean instance = new HttpdnsQueryRequestBean();
            DEFAULT_INSTANCE = instance;
            // makeImmutable() is the GeneratedMessageLite hook that marks this instance as no
            // longer changeable. Without it, code holding the shared default could alter the value
            // every caller sees as the empty message.
            instance.makeImmutable();
        }

        /**
         * Private, so outside this class new instances come only from the static factory, builder
         * and parse methods. Every String field is set to "" so none of them starts as null.
         */
        private HttpdnsQueryRequestBean() {
            this.appid_ = "";
            this.lati_ = "";
            this.longi_ = "";
            this.mapSP_ = "";
            this.lac_ = "";
            this.mcc_ = "";
            this.mnc_ = "";
            this.cid_ = "";
            this.dhid_ = "";
            this.imei_ = "";
            this.mac_ = "";
            this.chanId_ = "";
            this.verCode_ = "";
            this.lang_ = "";
            this.uhid_ = "";
            this.capBssid_ = "";
            this.capSsid_ = "";
            this.netModel_ = "";
        }

        // Package-level accessors used by the Builder.
        static HttpdnsQueryRequestBean access$000() {
            // Returns whatever x.l(1815) yields, cast to this message type. A result of any other
            // type would throw ClassCastException here. The Builder constructor feeds this value
            // to its superclass, so the cast must hold before any Builder exists.
            return (HttpdnsQueryRequestBean) x.l(1815);
        }

        /**
         * The access$ helpers are static and take the target message as their first parameter,
         * letting the Builder act on a message's state from outside its instance methods. Each has
         * one of three shapes: message plus String, message only, or message plus ByteString.
         * These shapes match the set, clear and set-bytes operations, and each helper passes the
         * message and its value to x.v.
         */
        static void access$100(HttpdnsQueryRequestBean bean, String value) {
            x.v(1816, bean, value);
        }

        static void access$1000(HttpdnsQueryRequestBean bean, String value) {
            x.v(1817, bean, value);
        }

        /**
         * Message-only form, the same shape as the private clear methods. It takes no value and
         * returns nothing.
         */
        static void access$1100(HttpdnsQueryRequestBean bean) {
            x.v(1818, bean);
        }

        /**
         * ByteString form, the same shape as the private set...Bytes methods. It passes the bytes
         * through untouched.
         */
        static void access$1200(HttpdnsQueryRequestBean bean, ByteString bytes) {
            x.v(1819, bean, bytes);
        }

        static void access$1300(HttpdnsQueryRequestBean bean, String value) {
            x.v(1820, bean, value);
        }

        static void access$1400(HttpdnsQueryRequestBean bean) {
            x.v(1821, bean);
        }

        static void access$1500(HttpdnsQueryRequestBean bean, ByteString bytes) {
            x.v(1822, bean, bytes);
        }

        static void access$1600(HttpdnsQueryRequestBean bean, String value) {
            x.v(1823, bean, value);
        }

        static void access$1700(HttpdnsQueryRequestBean bean) {
            x.v(1824, bean);
        }

        static void access$1800(HttpdnsQueryRequestBean bean, ByteString bytes) {
            x.v(1825, bean, bytes);
        }

        static void access$1900(HttpdnsQueryRequestBean bean, String value) {
            x.v(1826, bean, value);
        }

        static void access$200(HttpdnsQueryRequestBean bean) {
            x.v(1827, bean);
        }

        static void access$2000(HttpdnsQueryRequestBean bean) {
            x.v(1828, bean);
        }

        static void access$2100(HttpdnsQueryRequestBean bean, ByteString bytes) {
            x.v(1829, bean, bytes);
        }

        static void access$2200(HttpdnsQueryRequestBean bean, String value) {
            x.v(1830, bean, value);
        }

        static void access$2300(HttpdnsQueryRequestBean bean) {
            x.v(1831, bean);
        }

        static void access$2400(HttpdnsQueryRequestBean bean, ByteString bytes) {
            x.v(1832, bean, bytes);
        }

        static void access$2500(HttpdnsQueryRequestBean bean, String value) {
            x.v(1833, bean, value);
        }

        static void access$2600(HttpdnsQueryRequestBean bean) {
            x.v(1834, bean);
        }

        static void access$2700(HttpdnsQueryRequestBean bean, ByteString bytes) {
            x.v(1835, bean, bytes);
        }

        static void access$2800(HttpdnsQueryRequestBean bean, String value) {
            x.v(1836, bean, value);
        }

        static void access$2900(HttpdnsQueryRequestBean bean) {
            x.v(1837, bean);
        }

        /**
         * The numeric suffixes follow the sorted order of the method names, not protobuf field
         * numbers. So access$300 and access$3000 are unrelated, though they share a signature.
         */
        static void access$300(HttpdnsQueryRequestBean bean, ByteString bytes) {
            x.v(1838, bean, bytes);
        }

        static void access$3000(HttpdnsQueryRequestBean bean, ByteString bytes) {
            x.v(1839, bean, bytes);
        }

        static void access$3100(HttpdnsQueryRequestBean bean, String value) {
            x.v(1840, bean, value);
        }

        static void access$3200(HttpdnsQueryRequestBean bean) {
            x.v(1841, bean);
        }

        static void access$3300(HttpdnsQueryRequestBean bean, ByteString bytes) {
            x.v(1842, bean, bytes);
        }

        static void access$3400(HttpdnsQueryRequestBean bean, String value) {
            x.v(1843, bean, value);
        }

        static void access$3500(HttpdnsQueryRequestBean bean) {
            x.v(1844, bean);
        }

        static void access$3600(HttpdnsQueryRequestBean bean, ByteString bytes) {
            x.v(1845, bean, bytes);
        }

        static void access$3700(HttpdnsQueryRequestBean bean, String value) {
            x.v(1846, bean, value);
        }

        static void access$3800(HttpdnsQueryRequestBean bean) {
            x.v(1847, bean);
        }

        static void access$3900(HttpdnsQueryRequestBean bean, ByteString bytes) {
            x.v(1848, bean, bytes);
        }

        static void access$400(HttpdnsQueryRequestBean bean, String value) {
            x.v(1849, bean, value);
        }

        static void access$4000(HttpdnsQueryRequestBean bean, String value) {
            x.v(1850, bean, value);
        }

        static void access$4100(HttpdnsQueryRequestBean bean) {
            x.v(1851, bean);
        }

        static void access$4200(HttpdnsQueryRequestBean bean, ByteString bytes) {
            x.v(1852, bean, bytes);
        }

        static void access$4300(HttpdnsQueryRequestBean bean, String value) {
            x.v(1853, bean, value);
        }

        static void access$4400(HttpdnsQueryRequestBean bean) {
            x.v(1854, bean);
        }

        static void access$4500(HttpdnsQueryRequestBean bean, ByteString bytes) {
            x.v(1855, bean, bytes);
        }

        static void access$4600(HttpdnsQueryRequestBean bean, String value) {
            x.v(1856, bean, value);
        }

        static void access$4700(HttpdnsQueryRequestBean bean) {
            x.v(1857, bean);
        }

        static void access$4800(HttpdnsQueryRequestBean bean, ByteString bytes) {
            x.v(1858, bean, bytes);
        }

        static void access$4900(HttpdnsQueryRequestBean bean, String value) {
            x.v(1859, bean, value);
        }

        /**
         * One of the message-only helpers that sit among the value-taking ones. Their positions in
         * the suffix sequence follow sorted method names, not field order.
         */
        static void access$500(HttpdnsQueryRequestBean bean) {
            x.v(1860, bean);
        }

        static void access$5000(HttpdnsQueryRequestBean bean) {
            x.v(1861, bean);
        }

        static void access$5100(HttpdnsQueryRequestBean bean, ByteString bytes) {
            x.v(1862, bean, bytes);
        }

        static void access$5200(HttpdnsQueryRequestBean bean, String value) {
            x.v(1863, bean, value);
        }

        static void access$5300(HttpdnsQueryRequestBean bean) {
            x.v(1864, bean);
        }

        static void access$5400(HttpdnsQueryRequestBean bean, ByteString bytes) {
            x.v(1865, bean, bytes);
        }

        /**
         * Same ByteString shape as access$300. The helper name alone does not show which field it
         * touches, so check the body before reusing one.
         */
        static void access$600(HttpdnsQueryRequestBean bean, ByteString bytes) {
            x.v(1866, bean, bytes);
        }

        static void access$700(HttpdnsQueryRequestBean bean, String value) {
            x.v(1867, bean, value);
        }

        static void access$800(HttpdnsQueryRequestBean bean) {
            x.v(1868, bean);
        }

        static void access$900(HttpdnsQueryRequestBean bean, ByteString bytes) {
            x.v(1869, bean, bytes);
        }

        /**
         * The clear and set methods are private, so a message's fields can change only through
         * code in this class. Outside code goes through the Builder instead, which keeps built
         * messages unchanged.
         */
        private void clearAppid() {
            x.v(1870, this);
        }

        private void clearCapBssid() {
            x.v(1871, this);
        }

        private void clearCapSsid() {
            x.v(1872, this);
        }

        private void clearChanId() {
            x.v(1873, this);
        }

        private void clearCid() {
            x.v(1874, this);
        }

        private void clearDhid() {
            x.v(1875, this);
        }

        private void clearImei() {
            x.v(1876, this);
        }

        private void clearLac() {
            x.v(1877, this);
        }

        private void clearLang() {
            x.v(1878, this);
        }

        private void clearLati() {
            x.v(1879, this);
        }

        private void clearLongi() {
            x.v(1880, this);
        }

        private void clearMac() {
            x.v(1881, this);
        }

        private void clearMapSP() {
            x.v(1882, this);
        }

        private void clearMcc() {
            x.v(1883, this);
        }

        private void clearMnc() {
            x.v(1884, this);
        }

        private void clearNetModel() {
            x.v(1885, this);
        }

        private void clearUhid() {
            x.v(1886, this);
        }

        /**
         * The last of the eighteen private clear methods, one for each field. Each takes only the
         * receiver.
         */
        private void clearVerCode() {
            x.v(1887, this);
        }

        /**
         * Returns the x.l(1888) result cast to this type. Callers wanting an empty message call
         * this instead of a constructor, which is private.
         */
        public static WifiPayQueryRequestBeanOuterClass.HttpdnsQueryRequestBean getDefaultInstance() {
            return (WifiPayQueryRequestBeanOuterClass.HttpdnsQueryRequestBean) x.l(1888);
        }

        /**
         * Public entry for building a message from scratch. The returned Builder's setters return
         * the same Builder, so calls can be chained.
         */
        public static Builder newBuilder() {
            return (Builder) x.l(1889);
        }

        /**
         * Takes an existing message as the prototype and returns a Builder from x.l(1890,
         * prototype). This is meant for producing a modified copy through the Builder's setters.
         */
        public static Builder newBuilder(WifiPayQueryRequestBeanOuterClass.HttpdnsQueryRequestBean prototype) {
            return (Builder) x.l(1890, prototype);
        }

        /**
         * Delimited parsing reads a varint length prefix and then that many message bytes, so
         * several messages can follow one another in one stream. The stream is passed to x.l, and
         * any IOException from reading propagates to the caller.
         */
        public static WifiPayQueryRequestBeanOuterClass.HttpdnsQueryRequestBean parseDelimitedFrom(InputStream input)
                throws IOException {
            return (WifiPayQueryRequestBeanOuterClass.HttpdnsQueryRequestBean) x.l(1891, input);
        }

        /**
         * Same as the one-argument form, with the caller's registry passed alongside the stream.
         */
        public static WifiPayQueryRequestBeanOuterClass.HttpdnsQueryRequestBean parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite registry) throws IOException {
            return (WifiPayQueryRequestBeanOuterClass.HttpdnsQueryRequestBean) x.l(1892, input, registry);
        }

        /**
         * The ByteString overloads declare only InvalidProtocolBufferException, since the bytes
         * are already in memory. Malformed input reaches the caller as that checked exception.
         */
        public static WifiPayQueryRequestBeanOuterClass.HttpdnsQueryRequestBean parseFrom(
                ByteString bytes) throws InvalidProtocolBufferException {
            return (WifiPayQueryRequestBeanOuterClass.HttpdnsQueryRequestBean) x.l(1893,
                    bytes);
        }

        public static WifiPayQueryRequestBeanOuterClass.HttpdnsQueryRequestBean parseFrom(
                ByteString bytes, ExtensionRegistryLite registry)
                throws InvalidProtocolBufferException {
            return (WifiPayQueryRequestBeanOuterClass.HttpdnsQueryRequestBean) x.l(1894,
                    bytes, registry);
        }

        /**
         * Takes an already-positioned CodedInputStream, so the caller chooses where in the input
         * the message starts. Read failures propagate as IOException.
         */
        public static WifiPayQueryRequestBeanOuterClass.HttpdnsQueryRequestBean parseFrom(
                CodedInputStream input) throws IOException {
            return (WifiPayQueryRequestBeanOuterClass.HttpdnsQueryRequestBean) x.l(1895,
                    input);
        }

        public static WifiPayQueryRequestBeanOuterClass.HttpdnsQueryRequestBean parseFrom(
                CodedInputStream input, ExtensionRegistryLite registry)
                throws IOException {
            return (WifiPayQueryRequestBeanOuterClass.HttpdnsQueryRequestBean) x.l(1896,
                    input, registry);
        }

        /**
         * Unlike the delimited variant, this overload expects no length prefix on the stream.
         */
        public static WifiPayQueryRequestBeanOuterClass.HttpdnsQueryRequestBean parseFrom(
                InputStream input) throws IOException {
            return (WifiPayQueryRequestBeanOuterClass.HttpdnsQueryRequestBean) x.l(1897,
                    input);
        }

        public static WifiPayQueryRequestBeanOuterClass.HttpdnsQueryRequestBean parseFrom(
                InputStream input, ExtensionRegistryLite registry)
                throws IOException {
            return (WifiPayQueryRequestBeanOuterClass.HttpdnsQueryRequestBean) x.l(1898,
                    input, registry);
        }

        /**
         * The byte[] overloads declare InvalidProtocolBufferException because the input is already
         * in memory. Here the array is wrapped in a one-element Object[] before it goes to x.l.
         */
        public static WifiPayQueryRequestBeanOuterClass.HttpdnsQueryRequestBean parseFrom(
                byte[] data) throws InvalidProtocolBufferException {
            return (WifiPayQueryRequestBeanOuterClass.HttpdnsQueryRequestBean) x.l(1899,
                    new Object[]{data});
        }

        public static WifiPayQueryRequestBeanOuterClass.HttpdnsQueryRequestBean parseFrom(
                byte[] data, ExtensionRegistryLite registry)
                throws InvalidProtocolBufferException {
            // Like the single-argument byte[] form, but the data and registry are passed as two
            // separate arguments.
            return (WifiPayQueryRequestBeanOuterClass.HttpdnsQueryRequestBean) x.l(1900,
                    data, registry);
        }

        /**
         * Exposes a Parser typed to this message for callers that want a reusable parser instead
         * of the static parseFrom methods. The raw cast from x.l's result leaves type safety to
         * whatever x.l returns.
         */
        public static Parser<WifiPayQueryRequestBeanOuterClass.HttpdnsQueryRequestBean> parser() {
            return (Parser) x.l(1901);
        }

        /**
         * Each field has a String setter and a ByteString setter. In protobuf generated code the
         * ByteString variant receives the field's UTF-8 encoded bytes, so callers holding raw
         * bytes can skip the String conversion.
         */
        private void setAppid(String value) {
            x.v(1902, this, value);
        }

        private void setAppidBytes(ByteString bytes) {
            x.v(1903, this, bytes);
        }

        private void setCapBssid(String value) {
            x.v(1904, this, value);
        }

        private void setCapBssidBytes(ByteString bytes) {
            x.v(1905, this, bytes);
        }

        private void setCapSsid(String value) {
            x.v(1906, this, value);
        }

        private void setCapSsidBytes(ByteString bytes) {
            x.v(1907, this, bytes);
        }

        private void setChanId(String value) {
            x.v(1908, this, value);
        }

        private void setChanIdBytes(ByteString bytes) {
            x.v(1909, this, bytes);
        }

        private void setCid(String value) {
            x.v(1910, this, value);
        }

        private void setCidBytes(ByteString bytes) {
            x.v(1911, this, bytes);
        }

        private void setDhid(String value) {
            x.v(1912, this, value);
        }

        private void setDhidBytes(ByteString bytes) {
            x.v(1913, this, bytes);
        }

        private void setImei(String value) {
            x.v(1914, this, value);
        }

        private void setImeiBytes(ByteString bytes) {
            x.v(1915, this, bytes);
        }

        private void setLac(String value) {
            x.v(1916, this, value);
        }

        private void setLacBytes(ByteString bytes) {
            x.v(1917, this, bytes);
        }

        private void setLang(String value) {
            x.v(1918, this, value);
        }

        private void setLangBytes(ByteString bytes) {
            x.v(1919, this, bytes);
        }

        private void setLati(String value) {
            x.v(1920, this, value);
        }

        private void setLatiBytes(ByteString bytes) {
            x.v(1921, this, bytes);
        }

        private void setLongi(String value) {
            x.v(1922, this, value);
        }

        private void setLongiBytes(ByteString bytes) {
            x.v(1923, this, bytes);
        }

        private void setMac(String value) {
            x.v(1924, this, value);
        }

        private void setMacBytes(ByteString bytes) {
            x.v(1925, this, bytes);
        }

        private void setMapSP(String value) {
            x.v(1926, this, value);
        }

        private void setMapSPBytes(ByteString bytes) {
            x.v(1927, this, bytes);
        }

        private void setMcc(String value) {
            x.v(1928, this, value);
        }

        private void setMccBytes(ByteString bytes) {
            x.v(1929, this, bytes);
        }

        private void setMnc(String value) {
            x.v(1930, this, value);
        }

        private void setMncBytes(ByteString bytes) {
            x.v(1931, this, bytes);
        }

        /**
         * netModel is field 18, the highest tag, yet its setters sit among the others in name
         * order. The file's member order says nothing about tag order.
         */
        private void setNetModel(String value) {
            x.v(1932, this, value);
        }

        private void setNetModelBytes(ByteString bytes) {
            x.v(1933, this, bytes);
        }

        private void setUhid(String value) {
            x.v(1934, this, value);
        }

        private void setUhidBytes(ByteString bytes) {
            x.v(1935, this, bytes);
        }

        private void setVerCode(String value) {
            x.v(1936, this, value);
        }

        /**
         * The last private setter pair. Together these make thirty-six private setters, two for
         * each of the eighteen fields.
         */
        private void setVerCodeBytes(ByteString bytes) {
            x.v(1937, this, bytes);
        }

        /**
         * GeneratedMessageLite is abstract over this hook, and the library calls it with a
         * MethodToInvoke to ask the subclass for work such as a new instance, a builder, the
         * default instance or a parser. Here the receiver, the requested method and both extra
         * arguments go unchanged to x.l, and its result is returned as is.
         */
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0,
                                             Object arg1) {
            return x.l(1938, this, method, arg0, arg1);
        }

        /**
         * Every field has a getter pair here: the String form and a ByteString form of the same
         * value. Both satisfy the HttpdnsQueryRequestBeanOrBuilder contract.
         */
        public String getAppid() {
            return (String) x.l(1939, this);
        }

        public ByteString getAppidBytes() {
            return (ByteString) x.l(1940, this);
        }

        public String getCapBssid() {
            return (String) x.l(1941, this);
        }

        public ByteString getCapBssidBytes() {
            return (ByteString) x.l(1942, this);
        }

        public String getCapSsid() {
            return (String) x.l(1943, this);
        }

        public ByteString getCapSsidBytes() {
            return (ByteString) x.l(1944, this);
        }

        public String getChanId() {
            return (String) x.l(1945, this);
        }

        public ByteString getChanIdBytes() {
            return (ByteString) x.l(1946, this);
        }

        public String getCid() {
            return (String) x.l(1947, this);
        }

        public ByteString getCidBytes() {
            return (ByteString) x.l(1948, this);
        }

        public String getDhid() {
            return (String) x.l(1949, this);
        }

        public ByteString getDhidBytes() {
            return (ByteString) x.l(1950, this);
        }

        public String getImei() {
            return (String) x.l(1951, this);
        }

        public ByteString getImeiBytes() {
            return (ByteString) x.l(1952, this);
        }

        public String getLac() {
            return (String) x.l(1953, this);
        }

        public ByteString getLacBytes() {
            return (ByteString) x.l(1954, this);
        }

        public String getLang() {
            return (String) x.l(1955, this);
        }

        public ByteString getLangBytes() {
            return (ByteString) x.l(1956, this);
        }

        public String getLati() {
            return (String) x.l(1957, this);
        }

        public ByteString getLatiBytes() {
            return (ByteString) x.l(1958, this);
        }

        public String getLongi() {
            return (String) x.l(1959, this);
        }

        public ByteString getLongiBytes() {
            return (ByteString) x.l(1960, this);
        }

        public String getMac() {
            return (String) x.l(1961, this);
        }

        public ByteString getMacBytes() {
            return (ByteString) x.l(1962, this);
        }

        public String getMapSP() {
            return (String) x.l(1963, this);
        }

        public ByteString getMapSPBytes() {
            return (ByteString) x.l(1964, this);
        }

        public String getMcc() {
            return (String) x.l(1965, this);
        }

        public ByteString getMccBytes() {
            return (ByteString) x.l(1966, this);
        }

        public String getMnc() {
            return (String) x.l(1967, this);
        }

        public ByteString getMncBytes() {
            return (ByteString) x.l(1968, this);
        }

        public String getNetModel() {
            return (String) x.l(1969, this);
        }

        public ByteString getNetModelBytes() {
            return (ByteString) x.l(1970, this);
        }

        /**
         * Under the MessageLite contract this is the number of bytes writeTo would emit. Callers
         * use it to size output buffers and to write the length prefix of delimited output. The
         * value comes from x.i as a primitive int, without boxing.
         */
        public int getSerializedSize() {
            return x.i(1971, this);
        }

        public String getUhid() {
            return (String) x.l(1972, this);
        }

        public ByteString getUhidBytes() {
            return (ByteString) x.l(1973, this);
        }

        public String getVerCode() {
            return (String) x.l(1974, this);
        }

        public ByteString getVerCodeBytes() {
            return (ByteString) x.l(1975, this);
        }

        /**
         * Under the MessageLite contract this writes the message's encoded bytes to output. Any
         * IOException from the stream propagates, and output may then hold a partial message.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            x.v(1976, this, output);
        }

        /**
         * The mutable companion of the message. Clear and set calls return this Builder for
         * chaining, and the inherited GeneratedMessageLite.Builder methods produce the finished
         * message. Implementing the same OrBuilder interface lets code read fields from a
         * half-built value.
         */
        public static final class Builder
                extends GeneratedMessageLite.Builder<WifiPayQueryRequestBeanOuterClass.HttpdnsQueryRequestBean, Builder>
                implements WifiPayQueryRequestBeanOuterClass.HttpdnsQueryRequestBeanOrBuilder {
            /**
             * Private, so a Builder is obtained only through the message's static newBuilder
             * methods. The superclass constructor receives the message from access$000 as its
             * starting instance.
             */
            private Builder() {
                super(HttpdnsQueryRequestBean.access$000());
            }

            /**
             * Each clear method takes only the receiver and returns this Builder as cast from x.l.
             * A null or foreign result would break chained calls.
             */
            public Builder clearAppid() {
                return (Builder) x.l(1725, this);
            }

            public Builder clearCapBssid() {
                return (Builder) x.l(1726, this);
            }

            public Builder clearCapSsid() {
                return (Builder) x.l(1727, this);
            }

            public Builder clearChanId() {
                return (Builder) x.l(1728, this);
            }

            public Builder clearCid() {
                return (Builder) x.l(1729, this);
            }

            public Builder clearDhid() {
                return (Builder) x.l(1730, this);
            }

            public Builder clearImei() {
                return (Builder) x.l(1731, this);
            }

            public Builder clearLac() {
                return (Builder) x.l(1732, this);
            }

            public Builder clearLang() {
                return (Builder) x.l(1733, this);
            }

            public Builder clearLati() {
                return (Builder) x.l(1734, this);
            }

            public Builder clearLongi() {
                return (Builder) x.l(1735, this);
            }

            public Builder clearMac() {
                return (Builder) x.l(1736, this);
            }

            public Builder clearMapSP() {
                return (Builder) x.l(1737, this);
            }

            public Builder clearMcc() {
                return (Builder) x.l(1738, this);
            }

            public Builder clearMnc() {
                return (Builder) x.l(1739, this);
            }

            public Builder clearNetModel() {
                return (Builder) x.l(1740, this);
            }

            public Builder clearUhid() {
                return (Builder) x.l(1741, this);
            }

            public Builder clearVerCode() {
                return (Builder) x.l(1742, this);
            }

            /**
             * The Builder's getters report the values currently set in this Builder, so they can
             * be read before the message is built.
             */
            public String getAppid() {
                return (String) x.l(1743, this);
            }

            public ByteString getAppidBytes() {
                return (ByteString) x.l(1744, this);
            }

            public String getCapBssid() {
                return (String) x.l(1745, this);
            }

            public ByteString getCapBssidBytes() {
                return (ByteString) x.l(1746, this);
            }

            public String getCapSsid() {
                return (String) x.l(1747, this);
            }

            public ByteString getCapSsidBytes() {
                return (ByteString) x.l(1748, this);
            }

            public String getChanId() {
                return (String) x.l(1749, this);
            }

            public ByteString getChanIdBytes() {
                return (ByteString) x.l(1750, this);
            }

            public String getCid() {
                return (String) x.l(1751, this);
            }

            public ByteString getCidBytes() {
                return (ByteString) x.l(1752, this);
            }

            public String getDhid() {
                return (String) x.l(1753, this);
            }

            public ByteString getDhidBytes() {
                return (ByteString) x.l(1754, this);
            }

            public String getImei() {
                return (String) x.l(1755, this);
            }

            public ByteString getImeiBytes() {
                return (ByteString) x.l(1756, this);
            }

            public String getLac() {
                return (String) x.l(1757, this);
            }

            public ByteString getLacBytes() {
                return (ByteString) x.l(1758, this);
            }

            public String getLang() {
                return (String) x.l(1759, this);
            }

            public ByteString getLangBytes() {
                return (ByteString) x.l(1760, this);
            }

            public String getLati() {
                return (String) x.l(1761, this);
            }

            public ByteString getLatiBytes() {
                return (ByteString) x.l(1762, this);
            }

            public String getLongi() {
                return (String) x.l(1763, this);
            }

            public ByteString getLongiBytes() {
                return (ByteString) x.l(1764, this);
            }

            public String getMac() {
                return (String) x.l(1765, this);
            }

            public ByteString getMacBytes() {
                return (ByteString) x.l(1766, this);
            }

            public String getMapSP() {
                return (String) x.l(1767, this);
            }

            public ByteString getMapSPBytes() {
                return (ByteString) x.l(1768, this);
            }

            public String getMcc() {
                return (String) x.l(1769, this);
            }

            public ByteString getMccBytes() {
                return (ByteString) x.l(1770, this);
            }

            public String getMnc() {
                return (String) x.l(1771, this);
            }

            public ByteString getMncBytes() {
                return (ByteString) x.l(1772, this);
            }

            public String getNetModel() {
                return (String) x.l(1773, this);
            }

            public ByteString getNetModelBytes() {
                return (ByteString) x.l(1774, this);
            }

            public String getUhid() {
                return (String) x.l(1775, this);
            }

            public ByteString getUhidBytes() {
                return (ByteString) x.l(1776, this);
            }

            public String getVerCode() {
                return (String) x.l(1777, this);
            }

            /**
             * The last Builder getter pair. Together with the setters below, this gives the
             * Builder two methods per field for reading and two for writing.
             */
            public ByteString getVerCodeBytes() {
                return (ByteString) x.l(1778, this);
            }

            /**
             * The String and ByteString setters for each field each return this Builder, so calls
             * such as newBuilder().setAppid(a).setLang(b) chain. The argument is passed through
             * without any check in this file.
             */
            public Builder setAppid(String value) {
                return (Builder) x.l(1779, this, value);
            }

            public Builder setAppidBytes(ByteString bytes) {
                return (Builder) x.l(1780, this, bytes);
            }

            public Builder setCapBssid(String value) {
                return (Builder) x.l(1781, this, value);
            }

            public Builder setCapBssidBytes(ByteString bytes) {
                return (Builder) x.l(1782, this, bytes);
            }

            public Builder setCapSsid(String value) {
                return (Builder) x.l(1783, this, value);
            }

            public Builder setCapSsidBytes(ByteString bytes) {
                return (Builder) x.l(1784, this, bytes);
            }

            public Builder setChanId(String value) {
                return (Builder) x.l(1785, this, value);
            }

            public Builder setChanIdBytes(ByteString bytes) {
                return (Builder) x.l(1786, this, bytes);
            }

            public Builder setCid(String value) {
                return (Builder) x.l(1787, this, value);
            }

            public Builder setCidBytes(ByteString bytes) {
                return (Builder) x.l(1788, this, bytes);
            }

            public Builder setDhid(String value) {
                return (Builder) x.l(1789, this, value);
            }

            public Builder setDhidBytes(ByteString bytes) {
                return (Builder) x.l(1790, this, bytes);
            }

            public Builder setImei(String value) {
                return (Builder) x.l(1791, this, value);
            }

            public Builder setImeiBytes(ByteString bytes) {
                return (Builder) x.l(1792, this, bytes);
            }

            public Builder setLac(String value) {
                return (Builder) x.l(1793, this, value);
            }

            public Builder setLacBytes(ByteString bytes) {
                return (Builder) x.l(1794, this, bytes);
            }

            public Builder setLang(String value) {
                return (Builder) x.l(1795, this, value);
            }

            public Builder setLangBytes(ByteString bytes) {
                return (Builder) x.l(1796, this, bytes);
            }

            public Builder setLati(String value) {
                return (Builder) x.l(1797, this, value);
            }

            public Builder setLatiBytes(ByteString bytes) {
                return (Builder) x.l(1798, this, bytes);
            }

            public Builder setLongi(String value) {
                return (Builder) x.l(1799, this, value);
            }

            public Builder setLongiBytes(ByteString bytes) {
                return (Builder) x.l(1800, this, bytes);
            }

            public Builder setMac(String value) {
                return (Builder) x.l(1801, this, value);
            }

            public Builder setMacBytes(ByteString bytes) {
                return (Builder) x.l(1802, this, bytes);
            }

            public Builder setMapSP(String value) {
                return (Builder) x.l(1803, this, value);
            }

            public Builder setMapSPBytes(ByteString bytes) {
                return (Builder) x.l(1804, this, bytes);
            }

            public Builder setMcc(String value) {
                return (Builder) x.l(1805, this, value);
            }

            public Builder setMccBytes(ByteString bytes) {
                return (Builder) x.l(1806, this, bytes);
            }

            public Builder setMnc(String value) {
                return (Builder) x.l(1807, this, value);
            }

            public Builder setMncBytes(ByteString bytes) {
                return (Builder) x.l(1808, this, bytes);
            }

            /**
             * Setters are listed by name, so netModel (tag 18) comes between mnc (tag 7) and uhid
             * (tag 15). Order in source has no effect on encoding.
             */
            public Builder setNetModel(String value) {
                return (Builder) x.l(1809, this, value);
            }

            public Builder setNetModelBytes(ByteString bytes) {
                return (Builder) x.l(1810, this, bytes);
            }

            public Builder setUhid(String value) {
                return (Builder) x.l(1811, this, value);
            }

            public Builder setUhidBytes(ByteString bytes) {
                return (Builder) x.l(1812, this, bytes);
            }

            public Builder setVerCode(String value) {
                return (Builder) x.l(1813, this, value);
            }

            /**
             * Last of the thirty-six public setters, two for each of the eighteen fields.
             */
            public Builder setVerCodeBytes(ByteString bytes) {
                return (Builder) x.l(1814, this, bytes);
            }
        }
    }

    /**
     * The read-only view both the message and its Builder implement. It has thirty-six getters,
     * two for each field, so code that only reads fields can accept either a finished message or a
     * Builder still being filled in.
     */
    public static abstract interface HttpdnsQueryRequestBeanOrBuilder
            extends MessageLiteOrBuilder {
        /**
         * Each field has a String getter and a ByteString getter. Callers pick the text form or
         * the raw-bytes form without converting between them.
         */
        public abstract String getAppid();

        public abstract ByteString getAppidBytes();

        public abstract String getCapBssid();

        public abstract ByteString getCapBssidBytes();

        public abstract String getCapSsid();

        public abstract ByteString getCapSsidBytes();

        public abstract String getChanId();

        public abstract ByteString getChanIdBytes();

        public abstract String getCid();

        public abstract ByteString getCidBytes();

        public abstract String getDhid();

        public abstract ByteString getDhidBytes();

        public abstract String getImei();

        public abstract ByteString getImeiBytes();

        public abstract String getLac();

        public abstract ByteString getLacBytes();

        public abstract String getLang();

        public abstract ByteString getLangBytes();

        public abstract String getLati();

        public abstract ByteString getLatiBytes();

        public abstract String getLongi();

        public abstract ByteString getLongiBytes();

        public abstract String getMac();

        public abstract ByteString getMacBytes();

        public abstract String getMapSP();

        public abstract ByteString getMapSPBytes();

        public abstract String getMcc();

        public abstract ByteString getMccBytes();

        public abstract String getMnc();

        public abstract ByteString getMncBytes();

        public abstract String getNetModel();

        public abstract ByteString getNetModelBytes();

        public abstract String getUhid();

        public abstract ByteString getUhidBytes();

        public abstract String getVerCode();

        /**
         * Adding a field here obliges both the message class and its Builder to implement the new
         * getter pair, or they no longer compile.
         */
        public abstract ByteString getVerCodeBytes();
    }
}
