// Stand-in for the Tencent IM SDK's TIMElem: base of the parts (elements) a message is made of.
package com.tencent.imsdk;

public abstract class TIMElem {
}
