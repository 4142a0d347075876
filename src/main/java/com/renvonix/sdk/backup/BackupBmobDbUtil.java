/*
 * Backs up an app database file to Bmob and restores it from there, keyed by the WeChat user's
 * unionid and an MD5 digest of the file. backupDB is the interactive path, with wait and tip
 * dialogs around each outcome. backupDBAuto runs the same checks and upload but calls its listener
 * whenever there is nothing to upload. restoreDB first runs backupDBAuto on the current local
 * file, then downloads the chosen backup into cache.db beside the database and copies it over the
 * database file. Each network step is an asynchronous Bmob call, so results come back through
 * listeners.
 */
package com.renvonix.sdk.backup;

import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.DownloadFileListener;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UploadFileListener;

import com.renvonix.sdk.advip.wxpay.WXConstant;
import com.renvonix.sdk.advip.wxpay.WXUserInfo;
import com.kongzue.dialog.v3.TipDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.snatik.storage.Storage;

import java.io.File;
import java.util.List;

public class BackupBmobDbUtil {

    /**
     * This digest is compared with the local file's; a match means the file is treated as holding
     * no data, so neither backup method uploads it.
     */
    private static String NullFileMD5 = "295904959ab73ed223f60e0267c0b4d4";

    /**
     * Uploads only when the file exists, does not match the no-data digest, and has no live backup
     * with the same digest for this user; listener.done is called only after the record is saved.
     */
    public static void backupDB(AppCompatActivity activity, String fileName, WXUserInfo wxUserInfo, BackupDbListener listener) {
        Storage storage = new Storage(activity);
        WaitDialog.show(activity, "请稍候...");
        //数据库绝对地址
        String dbPath = activity.getDatabasePath(fileName).getPath();
        //上传Bmob
        if (storage.isFileExist(dbPath)) {
            //判断是否空文件
            String MD5 = MD5Utils.getMD5FromFile(dbPath);
            // For a no-data file only a warning is shown, and listener.done is not called.
            if (NullFileMD5.equals(MD5)) {
                TipDialog.show(activity, "空数据不需要备份", TipDialog.TYPE.WARNING);
            } else {
                //判断备份文件是否同一个
                BmobQuery<BackupDbFile> bmobQuery = new BmobQuery<>();
                // Looks for a backup that is not marked deleted, has the same digest and belongs
                // to this user; identical data saved by other users does not count.
                bmobQuery.addWhereEqualTo("isDelete", false);
                bmobQuery.addWhereEqualTo("MD5File", MD5Utils.getMD5FromFile(dbPath));
                bmobQuery.addWhereEqualTo("unionid", wxUserInfo.getUnionid());
                bmobQuery.findObjects(new FindListener<BackupDbFile>() {
                    @Override
                    public void done(List<BackupDbFile> list, BmobException e) {
                        // Only a non-empty list stops the upload; the error argument e is not
                        // checked here.
                        if (list != null && list.size() > 0) {
                            TipDialog.show(activity, "数据已经备份，无需重复备份", TipDialog.TYPE.WARNING);
                        } else {
                            //备份数据
                            WaitDialog.show(activity, "备份中...");
                            // The BmobFile is built from the file as it is now; after uploadblock
                            // succeeds, getFileUrl gives its location for the record below.
                            BmobFile bmobFile = new BmobFile(new File(dbPath));
                            bmobFile.uploadblock(new UploadFileListener() {
                                @Override
                                public void done(BmobException e) {
                                    if (e == null) {
                                        Log.e("xxxxxxx", "db上传文件成功:" + bmobFile.getFileUrl());
                                        //bmobFile.getFileUrl() 返回的上传文件的完整地址
                                        BackupDbFile backupDbFile = new BackupDbFile();
                                        // New rows start as not deleted, so the duplicate check
                                        // above finds them on the next backup.
                                        backupDbFile.setDelete(false);
                                        backupDbFile.setBmobFile(bmobFile);
                                        //App的appid
                                        backupDbFile.setAppid(WXConstant.APP_ID);
                                        //用户昵称
                                        backupDbFile.setNickname(wxUserInfo.getNickname());
                                        //用户id
                                        backupDbFile.setUnionid(wxUserInfo.getUnionid());
                                        //文件大小
                                        backupDbFile.setBackupFileSize(new File(dbPath).length());
                                        //文件MD5码
                                        backupDbFile.setMD5File(MD5Utils.getMD5FromFile(dbPath));
                                        //文件下载地址
                                        backupDbFile.setBackupFileUrl(bmobFile.getFileUrl());
                                        //上传到Bmob服务器里面去
                                        backupDbFile.save(new SaveListener<Object>() {
                                            @Override
                                            public void done(Object o, BmobException e) {
                                                // listener.done runs only after both the file upload
                                                // and the record save succeed; if either fails, only
                                                // an error tip appears.
                                                if (e == null) {
                                                    //创建成功
                                                    Log.e("xxxxxxx", "db上传Bmob成功:" + bmobFile.getFileUrl());
                                                    TipDialog.show(activity, "备份成功", TipDialog.TYPE.SUCCESS);
                                                    listener.done();
                                                } else {
                                                    TipDialog.show(activity, "备份失败，请重试!", TipDialog.TYPE.ERROR);
                                                }
                                            }
                                        });
                                    } else {
                                        TipDialog.show(activity, "备份失败，请重试!", TipDialog.TYPE.ERROR);
                                        Log.e("xxxxxxx", "db上传文件失败：" + e.getMessage());
                                    }
                                }

                                @Override
                                public void onProgress(Integer value) {
                                    // 返回的上传进度（百分比）
                                }
                            });
                        }
                    }
                });
            }
        } else {
            // A missing database file ends with an error tip and no listener call.
            TipDialog.show(activity, "数据文件不存在", TipDialog.TYPE.ERROR);
        }
    }

    /**
     * Runs the same checks and upload as backupDB, but the no-data, already-backed-up and
     * missing-file cases call listener.done at once so a caller chained on it can go on. An upload
     * or save failure stops the chain: it shows an error tip and done is not called.
     */
    public static void backupDBAuto(AppCompatActivity activity, String fileName, WXUserInfo wxUserInfo, BackupDbListener listener) {
        Storage storage = new Storage(activity);
        //数据库绝对地址
        String dbPath = activity.getDatabasePath(fileName).getPath();
        //上传Bmob
        if (storage.isFileExist(dbPath)) {
            //判断是否空文件
            String MD5 = MD5Utils.getMD5FromFile(dbPath);
            if (NullFileMD5.equals(MD5)) {
                listener.done();
            } else {
                //判断备份文件是否同一个
                BmobQuery<BackupDbFile> bmobQuery = new BmobQuery<>();
                bmobQuery.addWhereEqualTo("isDelete", false);
                bmobQuery.addWhereEqualTo("MD5File", MD5Utils.getMD5FromFile(dbPath));
                bmobQuery.addWhereEqualTo("unionid", wxUserInfo.getUnionid());
                bmobQuery.findObjects(new FindListener<BackupDbFile>() {
                    @Override
                    public void done(List<BackupDbFile> list, BmobException e) {
                        if (list != null && list.size() > 0) {
                            listener.done();
                        } else {
                            //备份数据
                            BmobFile bmobFile = new BmobFile(new File(dbPath));
                            // No wait dialog is shown here; restoreDB has already shown one before
                            // calling.
                            bmobFile.uploadblock(new UploadFileListener() {
                                @Override
                                public void done(BmobException e) {
                                    if (e == null) {
                                        Log.e("xxxxxxx", "db上传文件成功:" + bmobFile.getFileUrl());
                                        //bmobFile.getFileUrl() 返回的上传文件的完整地址
                                        BackupDbFile backupDbFile = new BackupDbFile();
                                        backupDbFile.setDelete(false);
                                        backupDbFile.setBmobFile(bmobFile);
                                        //App的appid
                                        backupDbFile.setAppid(WXConstant.APP_ID);
                                        //用户昵称
                                        backupDbFile.setNickname(wxUserInfo.getNickname());
                                        //用户id
                                        backupDbFile.setUnionid(wxUserInfo.getUnionid());
                                        //文件大小
                                        backupDbFile.setBackupFileSize(new File(dbPath).length());
                                        //文件MD5码
                                        backupDbFile.setMD5File(MD5Utils.getMD5FromFile(dbPath));
                                        //文件下载地址
                                        backupDbFile.setBackupFileUrl(bmobFile.getFileUrl());
                                        //上传到Bmob服务器里面去
                                        backupDbFile.save(new SaveListener<Object>() {
                                            @Override
                                            public void done(Object o, BmobException e) {
                                                if (e == null) {
                                                    //创建成功
                                                    Log.e("xxxxxxx", "db上传Bmob成功:" + bmobFile.getFileUrl());
                                                    // Success hands control back to the caller, for
                                                    // example to the download step in restoreDB.
                                                    listener.done();
                                                } else {
                                                    TipDialog.show(activity, "备份失败，请重试!", TipDialog.TYPE.ERROR);
                                                }
                                            }
                                        });
                                    } else {
                                        TipDialog.show(activity, "备份失败，请重试!", TipDialog.TYPE.ERROR);
                                        Log.e("xxxxxxx", "db上传文件失败：" + e.getMessage());
                                    }
                                }

                                @Override
                                public void onProgress(Integer value) {
                                    // 返回的上传进度（百分比）
                                }
                            });
                        }
                    }
                });
            }
        } else {
            // With nothing local to back up the chain goes on; the missing-file branch of
            // restoreDB relies on this to reach the download.
            listener.done();
        }
    }

    /**
     * Replaces the local database with the given backup. A local file whose digest already equals
     * the backup's is left alone. Otherwise the local file is first uploaded through backupDBAuto,
     * so the current data reaches Bmob before it is overwritten.
     */
    public static void restoreDB(AppCompatActivity activity, BackupDbFile backupDbFile, String fileName, WXUserInfo wxUserInfo, BackupDbListener listener) {
        Storage storage = new Storage(activity);
        final String dbPath = activity.getDatabasePath(fileName).getPath();
        if (storage.isFileExist(dbPath)) {
            String fileMD5 = MD5Utils.getMD5FromFile(dbPath);
            // getMD5File holds the digest saved when the backup was made, so equal digests are
            // treated as identical contents.
            if (fileMD5.equals(backupDbFile.getMD5File())) {
                //无需恢复
                TipDialog.show(activity, "本地数据一样，无需恢复", TipDialog.TYPE.SUCCESS);
            } else {
                //先自动备份本地文件，再下载备份文件进行恢复
                WaitDialog.show(activity, "请稍候...");

                // The lambda serves as the BackupDbListener's done, so it runs only when
                // backupDBAuto succeeds or finds nothing to upload.
                backupDBAuto(activity, fileName, wxUserInfo, () -> {
                    final BmobFile bmobFile = backupDbFile.getBmobFile();
                    //remote远程的意思
                    File remoteDbFile = new File(activity.getDatabasePath(fileName).getParent(), "cache.db");
                    if (!storage.isFileExist(remoteDbFile.getPath())) {
                        storage.createFile(remoteDbFile.getPath(), "");
                    }
                    bmobFile.download(remoteDbFile, new DownloadFileListener() {
                        @Override
                        public void done(String s, BmobException e) {
                            if (e == null) {
                                //s为下载后的文件路径
                                if (storage.isFileExist(activity.getDatabasePath(fileName).getPath())) {
                                    storage.deleteFile(activity.getDatabasePath(fileName).getPath());
                                }
                                // The old database is deleted and an empty one created before
                                // copying; if the delete fails, the file still exists and the
                                // restore reports failure.
                                if (!storage.isFileExist(activity.getDatabasePath(fileName).getPath())) {
                                    storage.createFile(activity.getDatabasePath(fileName).getPath(), "");
                                    // The boolean from storage.copy decides the outcome;
                                    // listener.done follows only a successful copy.
                                    if (storage.copy(s, activity.getDatabasePath(fileName).getPath())) {
                                        TipDialog.show(activity, "恢复备份成功", TipDialog.TYPE.SUCCESS);
                                        listener.done();
                                    } else {
                                        TipDialog.show(activity, "恢复失败", TipDialog.TYPE.ERROR);
                                    }
                                } else {
                                    TipDialog.show(activity, "恢复失败", TipDialog.TYPE.ERROR);
                                }
                            } else {
                                // A failed download leaves the local database untouched, since the
                                // delete happens only after success.
                                TipDialog.show(activity, "恢复失败", TipDialog.TYPE.ERROR);
                            }
                        }

                        @Override
                        public void onProgress(Integer integer, long l) {

                        }
                    });
                });
            }
        } else {
            //本地文件不存在，显示等待框后直接恢复
            WaitDialog.show(activity, "请稍候...");
            // With no local file, backupDBAuto calls done at once, so this goes straight to the
            // download; the steps below repeat those of the branch above.
            backupDBAuto(activity, fileName, wxUserInfo, () -> {
                BmobFile bmobFile = backupDbFile.getBmobFile();
                //remote远程的意思
                File remoteDbFile = new File(activity.getDatabasePath(fileName).getParent(), "cache.db");
                if (!storage.isFileExist(remoteDbFile.getPath())) {
                    storage.createFile(remoteDbFile.getPath(), "");
                }
                bmobFile.download(remoteDbFile, new DownloadFileListener() {
                    @Override
                    public void done(String s, BmobException e) {
                        if (e == null) {
                            if (storage.isFileExist(activity.getDatabasePath(fileName).getPath())) {
                                storage.deleteFile(activity.getDatabasePath(fileName).getPath());
                            }
                            if (!storage.isFileExist(activity.getDatabasePath(fileName).getPath())) {
                                storage.createFile(activity.getDatabasePath(fileName).getPath(), "");
                                if (storage.copy(s, activity.getDatabasePath(fileName).getPath())) {
                                    TipDialog.show(activity, "恢复备份成功", TipDialog.TYPE.SUCCESS);
                                    listener.done();
                                } else {
                                    TipDialog.show(activity, "恢复失败", TipDialog.TYPE.ERROR);
                                }
                            } else {
                                TipDialog.show(activity, "恢复失败", TipDialog.TYPE.ERROR);
                            }
                        } else {
                            TipDialog.show(activity, "恢复失败", TipDialog.TYPE.ERROR);
                        }
                    }

                    @Override
                    public void onProgress(Integer integer, long l) {

                    }
                });
            });
        }
    }

}
