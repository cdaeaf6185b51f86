package com.wellera.lvzhou.observer;

import java.util.List;

/**
 * The envelope of an answer whose data is a JSON array.
 */
public class BaseListResponse<T> extends BaseResponse<List<T>> {
}
