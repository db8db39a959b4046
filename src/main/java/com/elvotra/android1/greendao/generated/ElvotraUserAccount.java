/*
 * Holds an account's login, password and token, and once a DaoSession is attached it lazily loads
 * the users that reference this account's id. setDaoSession must come before getUsers, or getUsers
 * throws DaoException. Passing null to setDaoSession clears both the session and the DAO
 * reference.
 */
package com.elvotra.android1.greendao.generated;

import de.greenrobot.dao.DaoException;

import java.util.List;

public class ElvotraUserAccount {

    private Long id;
    private String login;
    private String password;
    private String token;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ElvotraUserAccountDao account;

    /**
     * Null until the first getUsers call. After that the same list is returned, since nothing here
     * sets it back to null.
     */
    private List userList;

    public ElvotraUserAccount() {
    }

    public ElvotraUserAccount(Long id, String login, String password, String token) {
        this.id = id;
        this.login = login;
        this.password = password;
        this.token = token;
    }

    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        account = daoSession != null ? daoSession.getUserAccountDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /** To-many relationship, resolved on first access. */
    public List getUsers() {
        if (userList == null) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock using the current id. The second null check inside
            // the lock keeps whichever list was stored first if two threads race.
            List usersNew = daoSession.getUserDao().findByUserAccountID(id);
            synchronized (this) {
                if(userList == null) {
                    userList = usersNew;
                }
            }
        }
        return userList;
    }

}
