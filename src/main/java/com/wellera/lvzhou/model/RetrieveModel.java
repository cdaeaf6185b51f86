package com.wellera.lvzhou.model;

/**
 * The data of the retrieve-password answer; the app reads nothing from it but the success.
 */
public class RetrieveModel {
}
