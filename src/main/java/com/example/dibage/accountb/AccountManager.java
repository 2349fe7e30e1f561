/*
 * Keeps one shared AccountManager that, after init receives the Application, holds its application
 * context and a greenDAO session over the "account-db" database. The getters return null until
 * init runs, and if opening the database throws, the error is printed and daoSession is not
 * assigned.
 */
package com.example.dibage.accountb;

import android.app.Application;
import android.content.Context;

import greendao.DaoMaster;
import greendao.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * 管理类 --- 单例模式
 */

public class AccountManager {

    private DaoSession daoSession;
    private Context context;
    private Application application;

    public static class SingletonHolder {
        /**
         * Created when SingletonHolder is first loaded, on the first getInstance call; class
         * initialization runs once, so every caller receives this same object.
         */
        private static AccountManager instance = new AccountManager();

        private SingletonHolder() {}

        public static AccountManager getInstance() {
            return instance;
        }
    }

    public static AccountManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public Application getApplication() {
        return  application;
    }

    public Context getContext() {
        return context;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Must run before getDaoSession is used; calling it again opens the database anew and replaces
     * the session.
     */
    public void init(Application application) {

        try{
            this.application = application;
            this.context = application.getApplicationContext();

            // greenDAO's DevOpenHelper drops and recreates all tables when the schema version
            // rises.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(application, "account-db");
            Database db = helper.getWritableDb();

            daoSession = new DaoMaster(db).newSession();

        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
