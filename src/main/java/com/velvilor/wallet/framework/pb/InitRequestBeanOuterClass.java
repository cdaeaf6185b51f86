/*
 * Defines a protocol-buffers lite message, InitRequestBean, that holds twelve string fields
 * numbered 1 to 12 and a string-to-string map fp numbered 13. It comes with its Builder and a read
 * interface that both implement. Callers get a Builder from newBuilder, set fields on it, then
 * read or serialize the resulting message, and bytes come back through the parseFrom family. Every
 * accessor, mutator, parser and serializer body passes its receiver and arguments to a static
 * method of x, tagged with a fixed integer, and casts what comes back. The class shares one
 * immutable default instance, a lazily held map-entry prototype and a volatile parser reference.
 */
package com.velvilor.wallet.framework.pb;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;
import com.security.inner.c8a7b1c.x;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Final container that groups the extension registration entry point, the read interface and the
 * message class under one outer name.
 */
public final class InitRequestBeanOuterClass {
    /**
     * Private and empty, so no instance of the outer holder can be created; all use goes through
     * its static member and nested types.
     */
    private InitRequestBeanOuterClass() {
    }

    /**
     * Takes the same ExtensionRegistryLite type that the two-argument parseFrom and
     * parseDelimitedFrom overloads accept, and forwards it with a fixed tag to x.v, returning
     * nothing.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
        x.v(2967, extensionRegistryLite);
    }

    /**
     * Read-only view shared by the message and its Builder, so code that only reads can accept
     * either. Each string field has a String getter and a ByteString getter, and the map fp has
     * count, membership, whole-map and single-key lookups.
     */
    public interface InitRequestBeanOrBuilder extends MessageLiteOrBuilder {
        /**
         * Lookups on fp take String keys; the map is declared String to String, so no other key or
         * value type can be stored through this interface.
         */
        boolean containsFp(String key);

        String getAid();

        ByteString getAidBytes();

        @Deprecated
        Map<String, String> getFp();

        int getFpCount();

        Map<String, String> getFpMap();

        /**
         * Both parameters are Strings, matching the key and value types of fp.
         */
        String getFpOrDefault(String key, String defaultValue);

        String getFpOrThrow(String key);

        String getManuf();

        ByteString getManufBytes();

        String getMisc();

        ByteString getMiscBytes();

        String getModel();

        ByteString getModelBytes();

        String getOs();

        ByteString getOsBytes();

        String getOsVer();

        ByteString getOsVerBytes();

        String getOsVerCode();

        ByteString getOsVerCodeBytes();

        String getScrl();

        ByteString getScrlBytes();

        String getScrs();

        ByteString getScrsBytes();

        String getSim();

        ByteString getSimBytes();

        String getSoVerCode();

        ByteString getSoVerCodeBytes();

        String getWkVer();

        ByteString getWkVerBytes();
    }

    /**
     * Message type that is immutable once built. GeneratedMessageLite supplies build and the
     * framework plumbing, and calls back into dynamicMethod for per-type work.
     */
    public static final class InitRequestBean extends GeneratedMessageLite<InitRequestBean, InitRequestBean.Builder> implements InitRequestBeanOrBuilder {
        /**
         * Wire field numbers tag each field in the encoded form and are unique across the message.
         * Changing one would make existing encoded bytes decode into the wrong field. They run 1
         * to 13 but are declared out of order: for example, AID is 11 while SIM is 1.
         */
        public static final int AID_FIELD_NUMBER = 11;
        /**
         * Single shared default, created during class initialisation. Static initialisers run in
         * source order, so this runs before the static block near the end of the class that
         * freezes it.
         */
        private static final InitRequestBean DEFAULT_INSTANCE = new InitRequestBean();
        public static final int FP_FIELD_NUMBER = 13;
        public static final int MANUF_FIELD_NUMBER = 9;
        public static final int MISC_FIELD_NUMBER = 8;
        public static final int MODEL_FIELD_NUMBER = 10;
        public static final int OSVERCODE_FIELD_NUMBER = 4;
        public static final int OSVER_FIELD_NUMBER = 3;
        public static final int OS_FIELD_NUMBER = 2;
        /**
         * Starts null; volatile so that once any thread stores a parser here, every other thread
         * sees that reference rather than a stale null.
         */
        private static volatile Parser<InitRequestBean> PARSER = null;
        public static final int SCRL_FIELD_NUMBER = 6;
        public static final int SCRS_FIELD_NUMBER = 7;
        public static final int SIM_FIELD_NUMBER = 1;
        public static final int SOVERCODE_FIELD_NUMBER = 12;
        public static final int WKVER_FIELD_NUMBER = 5;
        /**
         * String fields start as the empty string, protobuf's default for strings, so a fresh
         * instance holds no null in these fields.
         */
        private String aid_ = "";
        private int bitField0_;
        private String manuf_ = "";
        private String misc_ = "";
        private String model_ = "";
        private String os_ = "";
        private String osVerCode_ = "";
        private String osVer_ = "";
        /**
         * Starts as the library's shared, immutable empty map field, so it has to be replaced by a
         * mutable copy before any entry is written. Reads need no copy.
         */
        private MapFieldLite<String, String> fp_ = MapFieldLite.emptyMapField();
        private String scrl_ = "";
        private String scrs_ = "";
        private String sim_ = "";
        private String soVerCode_ = "";
        private String wkVer_ = "";

        /**
         * Mutable builder whose setters and clears each return a Builder, so calls chain, as in
         * newBuilder().setSim(a).setOs(b). The build method inherited from the library turns the
         * result into a message.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<InitRequestBean, Builder> implements InitRequestBeanOrBuilder {
            /**
             * Private, so outside code must go through the static newBuilder methods. It seeds the
             * library builder with the instance returned by accessDefaultInstance.
             */
            private Builder() {
                super(InitRequestBean.accessDefaultInstance());
            }

            /**
             * Reads pass the Builder itself to x.l. A field's String getter and ByteString getter
             * carry different tags, as do its String and ByteString setters.
             */
            public String getSim() {
                return (String) x.l(2810, this);
            }

            public ByteString getSimBytes() {
                return (ByteString) x.l(2811, this);
            }

            /**
             * Each field has three mutators: a String setter, a ByteString setter for callers
             * already holding encoded bytes, and a clear. All three return Builder for chaining.
             */
            public Builder setSim(String str) {
                return (Builder) x.l(2837, this, str);
            }

            public Builder clearSim() {
                return (Builder) x.l(2783, this);
            }

            public Builder setSimBytes(ByteString byteString) {
                return (Builder) x.l(2838, this, byteString);
            }

            public String getOs() {
                return (String) x.l(2800, this);
            }

            public ByteString getOsBytes() {
                return (ByteString) x.l(2801, this);
            }

            public Builder setOs(String str) {
                return (Builder) x.l(2827, this, str);
            }

            public Builder clearOs() {
                return (Builder) x.l(2778, this);
            }

            public Builder setOsBytes(ByteString byteString) {
                return (Builder) x.l(2828, this, byteString);
            }

            public String getOsVer() {
                return (String) x.l(2802, this);
            }

            public ByteString getOsVerBytes() {
                return (ByteString) x.l(2803, this);
            }

            public Builder setOsVer(String str) {
                return (Builder) x.l(2829, this, str);
            }

            public Builder clearOsVer() {
                return (Builder) x.l(2779, this);
            }

            public Builder setOsVerBytes(ByteString byteString) {
                return (Builder) x.l(2830, this, byteString);
            }

            public String getOsVerCode() {
                return (String) x.l(2804, this);
            }

            public ByteString getOsVerCodeBytes() {
                return (ByteString) x.l(2805, this);
            }

            public Builder setOsVerCode(String str) {
                return (Builder) x.l(2831, this, str);
            }

            public Builder clearOsVerCode() {
                return (Builder) x.l(2780, this);
            }

            public Builder setOsVerCodeBytes(ByteString byteString) {
                return (Builder) x.l(2832, this, byteString);
            }

            public String getWkVer() {
                return (String) x.l(2814, this);
            }

            public ByteString getWkVerBytes() {
                return (ByteString) x.l(2815, this);
            }

            public Builder setWkVer(String str) {
                return (Builder) x.l(2841, this, str);
            }

            public Builder clearWkVer() {
                return (Builder) x.l(2785, this);
            }

            public Builder setWkVerBytes(ByteString byteString) {
                return (Builder) x.l(2842, this, byteString);
            }

            public String getScrl() {
                return (String) x.l(2806, this);
            }

            public ByteString getScrlBytes() {
                return (ByteString) x.l(2807, this);
            }

            public Builder setScrl(String str) {
                return (Builder) x.l(2833, this, str);
            }

            public Builder clearScrl() {
                return (Builder) x.l(2781, this);
            }

            public Builder setScrlBytes(ByteString byteString) {
                return (Builder) x.l(2834, this, byteString);
            }

            public String getScrs() {
                return (String) x.l(2808, this);
            }

            public ByteString getScrsBytes() {
                return (ByteString) x.l(2809, this);
            }

            public Builder setScrs(String str) {
                return (Builder) x.l(2835, this, str);
            }

            public Builder clearScrs() {
                return (Builder) x.l(2782, this);
            }

            public Builder setScrsBytes(ByteString byteString) {
                return (Builder) x.l(2836, this, byteString);
            }

            public String getMisc() {
                return (String) x.l(2796, this);
            }

            public ByteString getMiscBytes() {
                return (ByteString) x.l(2797, this);
            }

            public Builder setMisc(String str) {
                return (Builder) x.l(2823, this, str);
            }

            public Builder clearMisc() {
                return (Builder) x.l(2776, this);
            }

            public Builder setMiscBytes(ByteString byteString) {
                return (Builder) x.l(2824, this, byteString);
            }

            public String getManuf() {
                return (String) x.l(2794, this);
            }

            public ByteString getManufBytes() {
                return (ByteString) x.l(2795, this);
            }

            public Builder setManuf(String str) {
                return (Builder) x.l(2821, this, str);
            }

            public Builder clearManuf() {
                return (Builder) x.l(2775, this);
            }

            public Builder setManufBytes(ByteString byteString) {
                return (Builder) x.l(2822, this, byteString);
            }

            public String getModel() {
                return (String) x.l(2798, this);
            }

            public ByteString getModelBytes() {
                return (ByteString) x.l(2799, this);
            }

            public Builder setModel(String str) {
                return (Builder) x.l(2825, this, str);
            }

            public Builder clearModel() {
                return (Builder) x.l(2777, this);
            }

            public Builder setModelBytes(ByteString byteString) {
                return (Builder) x.l(2826, this, byteString);
            }

            public String getAid() {
                return (String) x.l(2787, this);
            }

            public ByteString getAidBytes() {
                return (ByteString) x.l(2788, this);
            }

            public Builder setAid(String str) {
                return (Builder) x.l(2819, this, str);
            }

            public Builder clearAid() {
                return (Builder) x.l(2773, this);
            }

            public Builder setAidBytes(ByteString byteString) {
                return (Builder) x.l(2820, this, byteString);
            }

            public String getSoVerCode() {
                return (String) x.l(2812, this);
            }

            public ByteString getSoVerCodeBytes() {
                return (ByteString) x.l(2813, this);
            }

            public Builder setSoVerCode(String str) {
                return (Builder) x.l(2839, this, str);
            }

            public Builder clearSoVerCode() {
                return (Builder) x.l(2784, this);
            }

            public Builder setSoVerCodeBytes(ByteString byteString) {
                return (Builder) x.l(2840, this, byteString);
            }

            /**
             * Map reads on the Builder mirror the message's read interface. The count and the
             * membership test return primitives straight from x.i and x.z rather than casting an
             * Object.
             */
            public int getFpCount() {
                return x.i(2790, this);
            }

            public boolean containsFp(String key) {
                return x.z(2786, this, key);
            }

            /**
             * Deprecated like the interface method it implements; getFpMap below has the same
             * signature without the mark.
             */
            @Deprecated
            public Map<String, String> getFp() {
                return (Map) x.l(2789, this);
            }

            public Map<String, String> getFpMap() {
                return (Map) x.l(2791, this);
            }

            public String getFpOrDefault(String key, String defaultValue) {
                return (String) x.l(2792, this, key, defaultValue);
            }

            public String getFpOrThrow(String key) {
                return (String) x.l(2793, this, key);
            }

            /**
             * Map mutators clearFp, removeFp, putFp and putAllFp each return Builder, so map edits
             * chain with field setters.
             */
            public Builder clearFp() {
                return (Builder) x.l(2774, this);
            }

            public Builder removeFp(String key) {
                return (Builder) x.l(2818, this, key);
            }

            /**
             * Keys and values are both String, matching the map's declared types and the
             * STRING/STRING entry prototype in FpDefaultEntryHolder.
             */
            public Builder putFp(String key, String value) {
                return (Builder) x.l(2817, this, key, value);
            }

            public Builder putAllFp(Map<String, String> map) {
                return (Builder) x.l(2816, this, map);
            }
        }

        /**
         * Holds the prototype entry that describes fp on the wire, with key and value both typed
         * STRING and both defaulting to the empty string. It lives in its own nested class so the
         * JVM builds it only when that class is first touched, not when InitRequestBean loads.
         */
        private static final class FpDefaultEntryHolder {
            static final MapEntryLite<String, String> defaultEntry = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
        }

        /**
         * Private; outside this class, new instances can only come through the static factories
         * and parsers below.
         */
        private InitRequestBean() {
        }

        // Package-level accessors used on behalf of the Builder.
        static InitRequestBean accessDefaultInstance() {
            // Called by the Builder constructor to get the instance it starts from; the cast
            // requires x.l to hand back an InitRequestBean.
            return (InitRequestBean) x.l(2843);
        }

        /**
         * Each static access method takes its target bean as a parameter instead of using this.
         * Code outside the instance, such as the Builder, can therefore change a bean's private
         * state through a package-visible method.
         */
        static void accessSetSim(InitRequestBean bean, String str) {
            x.v(2844, bean, str);
        }

        static void accessClearSim(InitRequestBean bean) {
            x.v(2855, bean);
        }

        static void accessSetSimBytes(InitRequestBean bean, ByteString byteString) {
            x.v(2866, bean, byteString);
        }

        static void accessSetOs(InitRequestBean bean, String str) {
            x.v(2875, bean, str);
        }

        static void accessClearOs(InitRequestBean bean) {
            x.v(2876, bean);
        }

        static void accessSetOsBytes(InitRequestBean bean, ByteString byteString) {
            x.v(2877, bean, byteString);
        }

        static void accessSetOsVer(InitRequestBean bean, String str) {
            x.v(2878, bean, str);
        }

        static void accessClearOsVer(InitRequestBean bean) {
            x.v(2879, bean);
        }

        static void accessSetOsVerBytes(InitRequestBean bean, ByteString byteString) {
            x.v(2880, bean, byteString);
        }

        static void accessSetOsVerCode(InitRequestBean bean, String str) {
            x.v(2845, bean, str);
        }

        static void accessClearOsVerCode(InitRequestBean bean) {
            x.v(2846, bean);
        }

        static void accessSetOsVerCodeBytes(InitRequestBean bean, ByteString byteString) {
            x.v(2847, bean, byteString);
        }

        static void accessSetWkVer(InitRequestBean bean, String str) {
            x.v(2848, bean, str);
        }

        static void accessClearWkVer(InitRequestBean bean) {
            x.v(2849, bean);
        }

        static void accessSetWkVerBytes(InitRequestBean bean, ByteString byteString) {
            x.v(2850, bean, byteString);
        }

        static void accessSetScrl(InitRequestBean bean, String str) {
            x.v(2851, bean, str);
        }

        static void accessClearScrl(InitRequestBean bean) {
            x.v(2852, bean);
        }

        static void accessSetScrlBytes(InitRequestBean bean, ByteString byteString) {
            x.v(2853, bean, byteString);
        }

        static void accessSetScrs(InitRequestBean bean, String str) {
            x.v(2854, bean, str);
        }

        static void accessClearScrs(InitRequestBean bean) {
            x.v(2856, bean);
        }

        static void accessSetScrsBytes(InitRequestBean bean, ByteString byteString) {
            x.v(2857, bean, byteString);
        }

        static void accessSetMisc(InitRequestBean bean, String str) {
            x.v(2858, bean, str);
        }

        static void accessClearMisc(InitRequestBean bean) {
            x.v(2859, bean);
        }

        static void accessSetMiscBytes(InitRequestBean bean, ByteString byteString) {
            x.v(2860, bean, byteString);
        }

        static void accessSetManuf(InitRequestBean bean, String str) {
            x.v(2861, bean, str);
        }

        static void accessClearManuf(InitRequestBean bean) {
            x.v(2862, bean);
        }

        static void accessSetManufBytes(InitRequestBean bean, ByteString byteString) {
            x.v(2863, bean, byteString);
        }

        static void accessSetModel(InitRequestBean bean, String str) {
            x.v(2864, bean, str);
        }

        static void accessClearModel(InitRequestBean bean) {
            x.v(2865, bean);
        }

        static void accessSetModelBytes(InitRequestBean bean, ByteString byteString) {
            x.v(2867, bean, byteString);
        }

        static void accessSetAid(InitRequestBean bean, String str) {
            x.v(2868, bean, str);
        }

        static void accessClearAid(InitRequestBean bean) {
            x.v(2869, bean);
        }

        static void accessSetAidBytes(InitRequestBean bean, ByteString byteString) {
            x.v(2870, bean, byteString);
        }

        static void accessSetSoVerCode(InitRequestBean bean, String str) {
            x.v(2871, bean, str);
        }

        static void accessClearSoVerCode(InitRequestBean bean) {
            x.v(2872, bean);
        }

        static void accessSetSoVerCodeBytes(InitRequestBean bean, ByteString byteString) {
            x.v(2873, bean, byteString);
        }

        /**
         * The only access method that returns a value: a String-to-String Map for the given bean,
         * named as the mutable fp view.
         */
        static Map<String, String> accessMutableFpMap(InitRequestBean bean) {
            return (Map) x.l(2874, bean);
        }

        /**
         * Message getters pass the message as receiver and use tags distinct from the Builder's,
         * so a Builder read and a message read of the same field are separate calls.
         */
        public String getSim() {
            return (String) x.l(2960, this);
        }

        public ByteString getSimBytes() {
            return (ByteString) x.l(2961, this);
        }

        /**
         * Private setters: only code inside this class can call them, so outside code changes
         * fields only through the Builder or the static access methods.
         */
        private void setSim(String str) {
            x.v(2928, this, str);
        }

        private void clearSim() {
            x.v(2890, this);
        }

        private void setSimBytes(ByteString byteString) {
            x.v(2929, this, byteString);
        }

        public String getOs() {
            return (String) x.l(2949, this);
        }

        public ByteString getOsBytes() {
            return (ByteString) x.l(2950, this);
        }

        private void setOs(String str) {
            x.v(2918, this, str);
        }

        private void clearOs() {
            x.v(2885, this);
        }

        private void setOsBytes(ByteString byteString) {
            x.v(2919, this, byteString);
        }

        public String getOsVer() {
            return (String) x.l(2951, this);
        }

        public ByteString getOsVerBytes() {
            return (ByteString) x.l(2952, this);
        }

        private void setOsVer(String str) {
            x.v(2920, this, str);
        }

        private void clearOsVer() {
            x.v(2886, this);
        }

        private void setOsVerBytes(ByteString byteString) {
            x.v(2921, this, byteString);
        }

        public String getOsVerCode() {
            return (String) x.l(2953, this);
        }

        public ByteString getOsVerCodeBytes() {
            return (ByteString) x.l(2954, this);
        }

        private void setOsVerCode(String str) {
            x.v(2922, this, str);
        }

        private void clearOsVerCode() {
            x.v(2887, this);
        }

        private void setOsVerCodeBytes(ByteString byteString) {
            x.v(2923, this, byteString);
        }

        public String getWkVer() {
            return (String) x.l(2964, this);
        }

        public ByteString getWkVerBytes() {
            return (ByteString) x.l(2965, this);
        }

        private void setWkVer(String str) {
            x.v(2932, this, str);
        }

        private void clearWkVer() {
            x.v(2892, this);
        }

        private void setWkVerBytes(ByteString byteString) {
            x.v(2933, this, byteString);
        }

        public String getScrl() {
            return (String) x.l(2955, this);
        }

        public ByteString getScrlBytes() {
            return (ByteString) x.l(2956, this);
        }

        private void setScrl(String str) {
            x.v(2924, this, str);
        }

        private void clearScrl() {
            x.v(2888, this);
        }

        private void setScrlBytes(ByteString byteString) {
            x.v(2925, this, byteString);
        }

        public String getScrs() {
            return (String) x.l(2957, this);
        }

        public ByteString getScrsBytes() {
            return (ByteString) x.l(2958, this);
        }

        private void setScrs(String str) {
            x.v(2926, this, str);
        }

        private void clearScrs() {
            x.v(2889, this);
        }

        private void setScrsBytes(ByteString byteString) {
            x.v(2927, this, byteString);
        }

        public String getMisc() {
            return (String) x.l(2945, this);
        }

        public ByteString getMiscBytes() {
            return (ByteString) x.l(2946, this);
        }

        private void setMisc(String str) {
            x.v(2914, this, str);
        }

        private void clearMisc() {
            x.v(2883, this);
        }

        private void setMiscBytes(ByteString byteString) {
            x.v(2915, this, byteString);
        }

        public String getManuf() {
            return (String) x.l(2943, this);
        }

        public ByteString getManufBytes() {
            return (ByteString) x.l(2944, this);
        }

        private void setManuf(String str) {
            x.v(2912, this, str);
        }

        private void clearManuf() {
            x.v(2882, this);
        }

        private void setManufBytes(ByteString byteString) {
            x.v(2913, this, byteString);
        }

        public String getModel() {
            return (String) x.l(2947, this);
        }

        public ByteString getModelBytes() {
            return (ByteString) x.l(2948, this);
        }

        private void setModel(String str) {
            x.v(2916, this, str);
        }

        private void clearModel() {
            x.v(2884, this);
        }

        private void setModelBytes(ByteString byteString) {
            x.v(2917, this, byteString);
        }

        public String getAid() {
            return (String) x.l(2936, this);
        }

        public ByteString getAidBytes() {
            return (ByteString) x.l(2937, this);
        }

        private void setAid(String str) {
            x.v(2910, this, str);
        }

        private void clearAid() {
            x.v(2881, this);
        }

        private void setAidBytes(ByteString byteString) {
            x.v(2911, this, byteString);
        }

        public String getSoVerCode() {
            return (String) x.l(2962, this);
        }

        public ByteString getSoVerCodeBytes() {
            return (ByteString) x.l(2963, this);
        }

        private void setSoVerCode(String str) {
            x.v(2930, this, str);
        }

        private void clearSoVerCode() {
            x.v(2891, this);
        }

        private void setSoVerCodeBytes(ByteString byteString) {
            x.v(2931, this, byteString);
        }

        /**
         * Two private routes to the backing MapFieldLite, one named for reads and one for
         * mutation. Code that only reads should use the first, so the shared empty map field need
         * not be swapped for a mutable copy.
         */
        private MapFieldLite<String, String> internalGetFp() {
            return (MapFieldLite) x.l(2895, this);
        }

        private MapFieldLite<String, String> internalGetMutableFp() {
            return (MapFieldLite) x.l(2896, this);
        }

        /**
         * Count and membership for fp on the built message, returned directly as int and boolean
         * from x.i and x.z.
         */
        public int getFpCount() {
            return x.i(2939, this);
        }

        public boolean containsFp(String key) {
            return x.z(2934, this, key);
        }

        @Deprecated
        public Map<String, String> getFp() {
            return (Map) x.l(2938, this);
        }

        public Map<String, String> getFpMap() {
            return (Map) x.l(2940, this);
        }

        public String getFpOrDefault(String key, String defaultValue) {
            return (String) x.l(2941, this, key, defaultValue);
        }

        public String getFpOrThrow(String key) {
            return (String) x.l(2942, this, key);
        }

        /**
         * Private Map view named for mutation; it is the instance counterpart of the static
         * accessMutableFpMap.
         */
        private Map<String, String> getMutableFpMap() {
            return (Map) x.l(2894, this);
        }

        /**
         * The parseFrom overloads cover four sources, ByteString, byte[], InputStream and
         * CodedInputStream, each with and without an ExtensionRegistryLite. In-memory sources
         * declare InvalidProtocolBufferException. Stream sources declare the broader IOException,
         * so their callers must also handle read failures.
         */
        public static InitRequestBean parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (InitRequestBean) x.l(2901, byteString);
        }

        public static InitRequestBean parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (InitRequestBean) x.l(2902, byteString, extensionRegistryLite);
        }

        public static InitRequestBean parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return (InitRequestBean) x.l(2907, bArr);
        }

        public static InitRequestBean parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (InitRequestBean) x.l(2908, bArr, extensionRegistryLite);
        }

        public static InitRequestBean parseFrom(InputStream inputStream) throws IOException {
            return (InitRequestBean) x.l(2905, inputStream);
        }

        public static InitRequestBean parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (InitRequestBean) x.l(2906, inputStream, extensionRegistryLite);
        }

        /**
         * Delimited variants also read from an InputStream but under their own tags. The name
         * follows the protobuf convention of a length prefix before each message, which lets one
         * stream carry several messages.
         */
        public static InitRequestBean parseDelimitedFrom(InputStream inputStream) throws IOException {
            return (InitRequestBean) x.l(2899, inputStream);
        }

        public static InitRequestBean parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (InitRequestBean) x.l(2900, inputStream, extensionRegistryLite);
        }

        public static InitRequestBean parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (InitRequestBean) x.l(2903, codedInputStream);
        }

        public static InitRequestBean parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (InitRequestBean) x.l(2904, codedInputStream, extensionRegistryLite);
        }

        /**
         * Public way to obtain a Builder, since its constructor is private; the overload below
         * takes an existing InitRequestBean as its argument.
         */
        public static Builder newBuilder() {
            return (Builder) x.l(2897);
        }

        public static Builder newBuilder(InitRequestBean initRequestBean) {
            return (Builder) x.l(2898, initRequestBean);
        }

        /**
         * Hook that GeneratedMessageLite calls for per-type work, passing a MethodToInvoke
         * constant and up to two arguments. The operation named by the constant decides which of
         * arg0 and arg1 matter, and all of them are forwarded here in one call.
         */
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            return x.l(2935, this, method, arg0, arg1);
        }

        static {
            // Freezes the shared default, so nothing that later receives it can change it. This
            // must run after the DEFAULT_INSTANCE initialiser, which source order guarantees;
            // moving this block above that field would call makeImmutable on null.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Static, so callers need no instance to get the shared default; the result is cast from
         * x.l.
         */
        public static InitRequestBean getDefaultInstance() {
            return (InitRequestBean) x.l(2893);
        }

        /**
         * Returns a Parser for this type. The volatile PARSER field above is where one shared
         * parser can be kept and seen by every thread.
         */
        public static Parser<InitRequestBean> parser() {
            return (Parser) x.l(2909);
        }

        /**
         * Serialises the message into the given stream. The protobuf contract requires the number
         * of bytes written to equal getSerializedSize, because length prefixes for nested and
         * delimited messages are computed from that size.
         */
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            x.v(2966, this, codedOutputStream);
        }

        /**
         * Encoded length in bytes, returned as an int from x.i. It must stay consistent with
         * writeTo for the reason given there.
         */
        public int getSerializedSize() {
            return x.i(2959, this);
        }
    }
}
