/*
 * Stores ImUserModel rows in the SQLite file user.db and exposes insert, query, update and delete
 * calls for them. Each public method takes a database from the shared open helper, wraps it in a
 * new DaoMaster and a new DaoSession, and runs one DAO call. Nothing is kept between calls, so
 * each session's entity cache starts empty. getInstance hands out one shared instance, built with
 * the first Context passed in.
 */
package com.wellera.lvzhou.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.wellera.lvzhou.rongim.model.ImUserModel;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class GreenDaoManager {

    /**
     * Set once by getInstance; the Context passed to later calls is ignored.
     */
    private static GreenDaoManager mInstance;

    private DaoMaster.DevOpenHelper openHelper;// 数据库帮助类对象

    private Context mContext;// 上下文

    private String dbName = "user.db";// 数据库名字

    public GreenDaoManager(Context mC) {
        mContext = mC;
        // 初始化数据库信息
        openHelper = new DaoMaster.DevOpenHelper(mContext, dbName, null);
    }

    /**
     * 获取单例引用
     */
    public static GreenDaoManager getInstance(Context context) {
        // The outer check skips locking once the instance exists; the inner one stops two threads
        // that both saw null from each building an instance.
        if (mInstance == null) {
            synchronized (GreenDaoManager.class) {
                if (mInstance == null) {
                    mInstance = new GreenDaoManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * 获取可读数据库
     */
    private SQLiteDatabase getReadableDatabase() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(mContext, dbName, null);
        }
        SQLiteDatabase db = openHelper.getReadableDatabase();
        return db;
    }

    /**
     * 获取可写数据库
     */
    private SQLiteDatabase getWritableDatabase() {
        if (openHelper == null) {
            openHelper = new DaoMaster.DevOpenHelper(mContext, dbName, null);
        }
        SQLiteDatabase db = openHelper.getWritableDatabase();
        return db;
    }

    // 插入数据
    public void insertUser(ImUserModel user) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        ImUserModelDao userDao = daoSession.getImUserModelDao();
        // A row whose primary key matches the user's is overwritten instead of raising a
        // constraint error.
        userDao.insertOrReplace(user);
    }
    // 插入数据
    public void insertUser(List< ImUserModel> user) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        ImUserModelDao userDao = daoSession.getImUserModelDao();
        // All users go in one transaction, so a failure partway leaves none of them written.
        userDao.insertOrReplaceInTx(user);
    }

    // 查询数据
    public List<ImUserModel> querySnacks(String Im_identifier) {
        List<ImUserModel> mImUserModel;
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        ImUserModelDao userDao = daoSession.getImUserModelDao();
        // Returns every row whose Im_identifier equals the argument, or an empty list when none
        // does.
        mImUserModel = userDao.queryBuilder().where(ImUserModelDao.Properties.Im_identifier.eq(Im_identifier)).list();

        return mImUserModel;
    }

    // 删除
    public void deleteUser(ImUserModel user) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        ImUserModelDao userDao = daoSession.getImUserModelDao();
        // Deletes by the entity's primary key; the other fields play no part.
        userDao.delete(user);
    }

    // 查询
    public List queryUserList() {
        DaoMaster daoMaster = new DaoMaster(getReadableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        ImUserModelDao userDao = daoSession.getImUserModelDao();
        QueryBuilder<ImUserModel> qb = userDao.queryBuilder();
        // Loads the whole table with no filter or order.
        List<ImUserModel> list = qb.list();
        return list;
    }

    // 更新
    public void updateUserList(ImUserModel user) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        ImUserModelDao userDao = daoSession.getImUserModelDao();
        // Matches the row by primary key, so the user needs its key set.
        userDao.update(user);
    }

    // 更新
    public void updateUserList(List< ImUserModel> user) {
        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        ImUserModelDao userDao = daoSession.getImUserModelDao();
        userDao.updateInTx(user);
    }

    // 删除全部
    public void delete() {

        DaoMaster daoMaster = new DaoMaster(getWritableDatabase());
        DaoSession daoSession = daoMaster.newSession();
        ImUserModelDao userDao = daoSession.getImUserModelDao();
        // Empties only the ImUserModel table.
        userDao.deleteAll();

    }
}
