package com.wellera.lvzhou.model.me.leaflets;

/**
 * A published leaflet as LeafletApi.createCategory answers it; the form only needs to know it was taken.
 */
public class LeafletsModel {
}
