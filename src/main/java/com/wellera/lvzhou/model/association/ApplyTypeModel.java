package com.wellera.lvzhou.model.association;

/**
 * Answer of a request review (disposeGroupJoinApply / disposeGroupTouristApply); no caller reads it.
 */
public class ApplyTypeModel {
}
