package com.quavivan.free.tu.music.be.plus.db.dao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig tablePlaylistDaoConfig;
    private final DaoConfig tablePlaylistItemDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;

    private final TablePlaylistDao tablePlaylistDao;
    private final TablePlaylistItemDao tablePlaylistItemDao;
    private final SearchHistoryDao searchHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each session works on its own copies of the configs, so identity scopes are per session.
        tablePlaylistDaoConfig = daoConfigMap.get(TablePlaylistDao.class).clone();
        tablePlaylistDaoConfig.initIdentityScope(type);

        tablePlaylistItemDaoConfig = daoConfigMap.get(TablePlaylistItemDao.class).clone();
        tablePlaylistItemDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        tablePlaylistDao = new TablePlaylistDao(tablePlaylistDaoConfig, this);
        tablePlaylistItemDao = new TablePlaylistItemDao(tablePlaylistItemDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);

        registerDao(TablePlaylist.class, tablePlaylistDao);
        registerDao(TablePlaylistItem.class, tablePlaylistItemDao);
        registerDao(SearchHistory.class, searchHistoryDao);
    }

    public TablePlaylistDao getTablePlaylistDao() {
        return tablePlaylistDao;
    }

    public TablePlaylistItemDao getTablePlaylistItemDao() {
        return tablePlaylistItemDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

}
