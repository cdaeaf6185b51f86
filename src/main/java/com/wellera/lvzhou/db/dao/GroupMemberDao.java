package com.wellera.lvzhou.db.dao;

import androidx.room.Dao;

/**
 * Room DAO of the SealTalk database's group members table (SealTalkDatabase.getGroupMemberDao()); the app calls no query on it.
 */
@Dao
public interface GroupMemberDao {
}
