/*
 * Exposes the signed-in account to other apps as a key/value cursor. onCreate initialises the
 * AccountManager singleton, which query then uses. A query whose projection starts with "key"
 * first refreshes the token if a refresh token is stored, posts an AccountUpdateEvent with the
 * outcome, and then reads UID, ACCESS_TOKEN, OPEN_ID and LOGIN_STATUS into a new cursor. If that
 * fails, the same keys come back blank. Writes and type lookups do nothing.
 */
package com.telvovex.appcenter.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import app.common.ResultCode;
import app.login.AccountManager;

import com.telvovex.appcenter.api.entities.UserRespEntity;

/**
 * 应用中心提供的Provider
 */
public class AppCenterProvider extends ContentProvider {


    /**
     * Cursor的Column名
     * 返回的Cursor只有2个column：key和value
     */
    public static final String[] columnNames = {"key", "value"};

    @Override
    public boolean onCreate() {
        // Must run before any query, since query reads tokens and IDs from this singleton.
        AccountManager.getInstance().init(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // 只有projection的第一列为"key"时才返回账号信息
        if (projection != null && projection.length>0 && projection[0].equals(columnNames[0])) {

            MatrixCursor resultCursor = new MatrixCursor(columnNames);

            try {

                AccountManager accountManager = AccountManager.getInstance();

                // The refresh runs only for a stored, non-empty refresh token, and query waits for
                // its response before reading the account fields.
                if (accountManager.getRefreshToken() != null && !accountManager.getRefreshToken().isEmpty()) {
                    UserRespEntity refreshResp = accountManager.refreshToken(accountManager.getRefreshToken());
                    // A success code posts loggedIn true with the new access token, and any other
                    // code posts loggedIn false.
                    if (refreshResp.getCode() == ResultCode.SUCCESS.code) {
                        AccountManager.AccountUpdateEvent event = new AccountManager.AccountUpdateEvent();
                        event.accessToken = refreshResp.getUserInfoEntity().getAccessToken();
                        event.loggedIn = true;
                        event.post();
                    } else {
                        AccountManager.AccountUpdateEvent event = new AccountManager.AccountUpdateEvent();
                        event.loggedIn = false;
                        event.post();
                    }
                }

                // These are read after the refresh step, so any change it made to the manager is
                // included.
                String currentUID = accountManager.getUid();
                String currentAToken = accountManager.getAccessToken();
                String currentOpenId = accountManager.getOpenId();

                // 每次查询使用局部的MatrixCursor，各线程互不共享
                resultCursor.addRow(new Object[]{"UID", currentUID==null?"":currentUID});
                // Null fields become empty strings, as UID does above.
                resultCursor.addRow(new Object[]{"ACCESS_TOKEN", currentAToken==null?"":currentAToken});
                resultCursor.addRow(new Object[]{"OPEN_ID", currentOpenId==null?"":currentOpenId});
                // This value is a Boolean, not a String, so callers must read this row's value by
                // its type.
                resultCursor.addRow(new Object[]{"LOGIN_STATUS", accountManager.isLoggedIn()});



            } catch (Exception e) {
                // Any exception, such as a null response or user info from the refresh, ends here
                // and adds rows holding empty strings and false.
                e.printStackTrace();
                resultCursor.addRow(new Object[]{"UID", ""});
                resultCursor.addRow(new Object[]{"ACCESS_TOKEN", ""});
                resultCursor.addRow(new Object[]{"OPEN_ID", ""});
                resultCursor.addRow(new Object[]{"LOGIN_STATUS", false});
            }

            return resultCursor;
        } else {
            // A null or empty projection, or one whose first column is not "key", yields no
            // cursor.
            return null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes are not supported, so no row URI is returned.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Reports zero rows deleted.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Reports zero rows updated.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is declared for any URI.
        return null;
    }
}
