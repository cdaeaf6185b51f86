/*
 * Lets an item report whether to show a suspension, and its tag.
 */
package com.wellera.lvzhou.widget.contact.suspension;

public interface ISuspensionInterface {

    boolean isShowSuspension();

    String getSuspensionTag();

}
