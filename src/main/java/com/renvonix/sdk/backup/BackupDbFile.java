/*
 * Bmob record describing one uploaded database backup. Its field names are the column names the
 * activity filters on, such as appid, unionid and isDelete, so renaming a field changes which
 * column those queries match.
 */
package com.renvonix.sdk.backup;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

//备份文件实体类
public class BackupDbFile extends BmobObject {
    private String appid;
    private String nickname;
    private String unionid;
    private BmobFile bmobFile;
    /**
     * The adapter compares this value with the MD5 of the local database to tag the backup
     * identical to the current data.
     */
    private String MD5File;
    private String backupFileUrl;
    /**
     * This is a soft-delete flag. Deleted records stay on the server, and the list query excludes
     * them by requiring this column to be false.
     */
    private boolean isDelete;
    /**
     * This value is passed to FileMemoryUtil.prettyByteSize to render the size shown beside the
     * file name.
     */
    private long backupFileSize;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public BmobFile getBmobFile() {
        return bmobFile;
    }

    public void setBmobFile(BmobFile bmobFile) {
        this.bmobFile = bmobFile;
    }

    public String getMD5File() {
        return MD5File;
    }

    public void setMD5File(String MD5File) {
        this.MD5File = MD5File;
    }

    public String getBackupFileUrl() {
        return backupFileUrl;
    }

    public void setBackupFileUrl(String backupFileUrl) {
        this.backupFileUrl = backupFileUrl;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }

    public long getBackupFileSize() {
        return backupFileSize;
    }

    public void setBackupFileSize(long backupFileSize) {
        this.backupFileSize = backupFileSize;
    }
}
