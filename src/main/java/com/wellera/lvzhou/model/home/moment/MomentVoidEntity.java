package com.wellera.lvzhou.model.home.moment;

/**
 * 空类型
 */
public class MomentVoidEntity {
}
