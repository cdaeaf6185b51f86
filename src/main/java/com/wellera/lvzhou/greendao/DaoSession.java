/*
 * Gives a database session its ImUserModel DAO: the constructor copies the shared config, applies
 * this session's identity-scope type, builds the DAO on the copy and registers it for ImUserModel.
 */
package com.wellera.lvzhou.greendao;

import com.wellera.lvzhou.rongim.model.ImUserModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig imUserModelDaoConfig;

    private final ImUserModelDao imUserModelDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so the identity scope set up next belongs to this session alone and the map's
        // config stays untouched.
        imUserModelDaoConfig = daoConfigMap.get(ImUserModelDao.class).clone();
        imUserModelDaoConfig.initIdentityScope(type);

        imUserModelDao = new ImUserModelDao(imUserModelDaoConfig, this);

        registerDao(ImUserModel.class, imUserModelDao);
    }
    
    /**
     * Empties only this session's entity cache; rows in the database stay.
     */
    public void clear() {
        imUserModelDaoConfig.clearIdentityScope();
    }

    public ImUserModelDao getImUserModelDao() {
        return imUserModelDao;
    }

}
