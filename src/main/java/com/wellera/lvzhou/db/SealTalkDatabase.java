/*
 * Declares the DAO accessors a Room database exposes: each abstract getter returns one DAO, for
 * users, groups, group members and friends respectively.
 */
package com.wellera.lvzhou.db;

import androidx.room.RoomDatabase;

import com.wellera.lvzhou.db.dao.FriendDao;
import com.wellera.lvzhou.db.dao.GroupDao;
import com.wellera.lvzhou.db.dao.GroupMemberDao;
import com.wellera.lvzhou.db.dao.UserDao;

public abstract class SealTalkDatabase extends RoomDatabase {

    public abstract UserDao getUserDao();

    public abstract GroupDao getGroupDao();

    public abstract GroupMemberDao getGroupMemberDao();

    public abstract FriendDao getFriendDao();

}
