/*
 * Wraps an Android Intent aimed at one activity class, together with its context, extras, flags
 * and request code. The private constructor builds the Intent straight away, so only code inside
 * IntentWrapper, such as the nested Builder, can create one. Builder holds a Context, the invoked
 * Method and its arguments. Its private helpers read method annotations, turn parameters into a
 * key-named Bundle and map a Type to its raw class, and build yields the wrapper. start,
 * startActivity and startActivityForResult are the launch entry points.
 */
package com.velvilor.wallet.framework.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.security.inner.c8a7b1c.x;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public class IntentWrapper {

    private Context mContext;
    private String mClassName;
    private Bundle mExtras;
    private int mFlags;
    private Intent mIntent;
    /**
     * The constructor always overwrites this initial -1. A negative code passed to Android's
     * startActivityForResult means no result comes back.
     */
    private int mRequestCode = -1;

    private IntentWrapper(Context context, String className, Bundle extras, int flag, int mRequestCode) {
        mContext = context;
        mFlags = flag;
        mExtras = extras;
        mClassName = className;
        this.mRequestCode = mRequestCode;
        mIntent = new Intent();
        // setClassName(Context, String) takes the package from the context, so mContext and
        // mClassName must be assigned before this call.
        mIntent.setClassName(mContext, mClassName);
        mIntent.putExtras(mExtras);
        // Intent.addFlags ORs the value into any flags already set.
        mIntent.addFlags(flag);
    }

    public void addFlags(int flag) {
        x.v(3728, this, flag);
    }

    public String getClassName() {
        return (String) x.l( 3729, this);
    }

    public Context getContext() {
        return (Context) x.l( 3730, this);
    }

    public Bundle getExtras() {
        return (Bundle) x.l( 3731, this);
    }

    public Intent getIntent() {
        return (Intent) x.l( 3732, this);
    }

    public void setClassName(String mClassName) {
        x.v(3733, this, mClassName);
    }


    public void start() {
        x.v(3734, this);
    }

    public void startActivity() {
        x.v(3735, this);
    }

    public void startActivityForResult(int requestCode) {
        x.v(3736, this, requestCode);
    }

    public static final class Builder {
        private Context mContext;
        private int mFlags;
        String mClassName;
        Method mMethod;
        /**
         * Unlike IntentWrapper.mRequestCode, this field starts at 0, Java's default for int.
         */
        int mRequestCode;
        Object[] mArgs;

        public Builder(Context context, Method method, Object... args) {
            mContext = context;
            mMethod = method;
            mArgs = args;
        }

        private Class<?> getRawType(Type type) {
            return (Class) x.l( 3722, this, type);
        }

        /**
         * method annotation
         */
        private void parseMethodAnnotation(Annotation annotation) {
            x.v(3723, this, annotation);
        }

        //parse arguments
        private Bundle parseMethodParams() {
            return (Bundle) x.l( 3724, this);
        }

        /**
         * parse key and value to bundle
         */
        private void parseParameter(Bundle mExtras, Type type, String key, Object value) {
            x.v(3725, this, mExtras, type, key, value);
        }

        public Builder addFlags(int flag) {
            return (Builder) x.l( 3726, this, flag);
        }

        public IntentWrapper build() {
            return (IntentWrapper) x.l( 3727, this);
        }
    }
}
