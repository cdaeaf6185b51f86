/*
 * Four public string constants named for advertising fields, kept in one class so callers share
 * the same key text.
 */
package com.wellera.lvzhou.model.me;

public class AdvertisingModel {
    public static final String ADVERT_SEX = "sex";// 性别
    public static final String ADVERT_AGE_GROUP = "age_group";
    public static final String ADVERT_PERSON_NUMBER = "person_number";
    public static final String ADVERT_PUSH_NUMBER = "push_number";
}
