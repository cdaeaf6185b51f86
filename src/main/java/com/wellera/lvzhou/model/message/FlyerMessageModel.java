package com.wellera.lvzhou.model.message;

/**
 * One row of the flyer ranking (FlyerAdapter shows only its rank).
 */
public class FlyerMessageModel {
}
