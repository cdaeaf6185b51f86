// Stand-in for the IM kit's io.rong.imlib.MessageTag (IMLib 4.0.x): names a MessageContent type on the
// wire (value, e.g. "App:AssMsg") and says whether it is stored (ISPERSISTED) and counted as unread
// (ISCOUNTED = stored and counted).
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int NONE = 0;
    int ISPERSISTED = 1;
    int ISCOUNTED = 3;

    String value();

    int flag() default ISCOUNTED;
}
