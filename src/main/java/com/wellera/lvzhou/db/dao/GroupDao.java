package com.wellera.lvzhou.db.dao;

import androidx.room.Dao;

/**
 * Room DAO of the SealTalk database's groups table (SealTalkDatabase.getGroupDao()); the app calls no query on it.
 */
@Dao
public interface GroupDao {
}
