package com.wellera.lvzhou.im.model;

/**
 * State of a {@link Resource}.
 */
public enum Status {
    SUCCESS, ERROR, LOADING
}
