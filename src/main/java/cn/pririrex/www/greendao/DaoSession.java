/*
 * Holds the four DAOs for one session. The constructor copies each registered DaoConfig from
 * DaoMaster's map and gives the copy an identity scope of the requested type. It then builds the
 * DAO on that copy and registers it under its entity class; clear empties those scopes.
 */
package cn.pririrex.www.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig articleDaoConfig;
    private final DaoConfig bookMarkDaoConfig;
    private final DaoConfig mainAdInfoDaoConfig;
    private final DaoConfig systemConfigDaoConfig;

    private final ArticleDao articleDao;
    private final BookMarkDao bookMarkDao;
    private final MainAdInfoDao mainAdInfoDao;
    private final SystemConfigDao systemConfigDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so that this session's identity scope is its own, not shared with
        // other sessions made from the same map.
        articleDaoConfig = daoConfigMap.get(ArticleDao.class).clone();
        // Sets whether loaded entities are cached for this session; IdentityScopeType.None gives
        // no cache.
        articleDaoConfig.initIdentityScope(type);

        bookMarkDaoConfig = daoConfigMap.get(BookMarkDao.class).clone();
        bookMarkDaoConfig.initIdentityScope(type);

        mainAdInfoDaoConfig = daoConfigMap.get(MainAdInfoDao.class).clone();
        mainAdInfoDaoConfig.initIdentityScope(type);

        systemConfigDaoConfig = daoConfigMap.get(SystemConfigDao.class).clone();
        systemConfigDaoConfig.initIdentityScope(type);

        articleDao = new ArticleDao(articleDaoConfig, this);
        bookMarkDao = new BookMarkDao(bookMarkDaoConfig, this);
        mainAdInfoDao = new MainAdInfoDao(mainAdInfoDaoConfig, this);
        systemConfigDao = new SystemConfigDao(systemConfigDaoConfig, this);

        // Registering by entity class lets the session's generic insert, update and load calls
        // find the right DAO.
        registerDao(Article.class, articleDao);
        registerDao(BookMark.class, bookMarkDao);
        registerDao(MainAdInfo.class, mainAdInfoDao);
        registerDao(SystemConfig.class, systemConfigDao);
    }

    public void clear() {
        // Drops the cached entities so that following loads read fresh rows from the database.
        articleDaoConfig.clearIdentityScope();
        bookMarkDaoConfig.clearIdentityScope();
        mainAdInfoDaoConfig.clearIdentityScope();
        systemConfigDaoConfig.clearIdentityScope();
    }

    public ArticleDao getArticleDao() {
        return articleDao;
    }

    public BookMarkDao getBookMarkDao() {
        return bookMarkDao;
    }

    public MainAdInfoDao getMainAdInfoDao() {
        return mainAdInfoDao;
    }

    public SystemConfigDao getSystemConfigDao() {
        return systemConfigDao;
    }

}
