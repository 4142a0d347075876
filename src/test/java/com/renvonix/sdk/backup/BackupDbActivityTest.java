/*
 * Tests BackupDbActivity, which backs up the app's database file as backend rows per user and app.
 * It lists this user's live backups newest first, tags the row matching the local file, restores a
 * chosen backup and deletes softly. login() writes the login straight into preferences, or the
 * login runs through WeChatLoginUtil; db() writes the database as a plain file. Rows stay in the
 * store and are soft-deleted in tearDown, so each test's list starts empty.
 */
package com.renvonix.sdk.backup;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.kongzue.wechatsdkhelper.WeChatLoginUtil;
import com.renvonix.sdk.R;
import com.renvonix.sdk.advip.wxpay.UserInfoActivity;
import com.renvonix.sdk.advip.wxpay.WXConstant;

import me.bakumon.moneykeeper.Screens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackupDbActivityTest {

    private static final String USER = "backup-test-user";
    /**
     * The size line's prefix with its exact spacing. The size follows it, for example 13.0B for 13
     * bytes.
     */
    private static final String SIZE = "MoneyKeeper.db        大小：";

    private ActivityController<BackupDbActivity> controller;
    private BackupDbActivity activity;

    @After
    public void tearDown() {
        WeChatLoginUtil.answer = 0;
        // With no filter, stored() returns every row. Marking them all deleted hides them from
        // later lists, which show only live rows.
        for (BackupDbFile row : stored()) {
            row.setDelete(true);
            row.update(new UpdateListener() {
                @Override
                public void done(BmobException e) {
                }
            });
        }
        Screens.idle();
    }

    @Test
    public void loggedOutAsksForLoginAndLoginLoadsTheList() {
        // A live row for the login's user, saved before the page opens.
        put("stand-in-unionid", WXConstant.APP_ID, false);
        start();
        assertEquals("点击右上角登录，查看历史备份", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.icon_no_idcard, head());
        assertEquals(0, rows().size());
        // While logged out, the backup button offers the login. It is cancelled here, then
        // accepted from the head icon.
        activity.findViewById(R.id.no_ad_reward).performClick();
        Screens.tapInDialog("取消");
        activity.findViewById(R.id.mine_user_head).performClick();
        Screens.tapInDialog("确定");
        assertEquals("身份登陆校验成功", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.icon_idcard, head());
        // The list loads only on resume after the login, and then shows the row saved above.
        controller.pause().resume();
        assertEquals(1, rows().size());
    }

    @Test
    public void cancelledOrFailedLoginStaysLoggedOut() {
        start();
        // Answer 1 is a cancelled login and -9999 a missing WeChat. Both leave no dialog and keep
        // the logged-out icon.
        WeChatLoginUtil.answer = 1;
        activity.findViewById(R.id.mine_user_head).performClick();
        Screens.tapInDialog("确定");
        assertEquals("身份登录校验被取消", ShadowToast.getTextOfLatestToast());
        WeChatLoginUtil.answer = -9999;
        activity.findViewById(R.id.no_ad_reward).performClick();
        Screens.tapInDialog("确定");
        assertEquals("未安装微信,请先安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(Screens.showingDialog());
        assertEquals(R.drawable.icon_no_idcard, head());
    }

    @Test
    public void backupNeedsTheDatabaseAndHappensOnce() throws IOException {
        login();
        start();
        backup();
        // With no database file, the backup stops with a dialog.
        assertNotNull(Screens.inDialog("数据文件不存在"));
        db("first records");
        backup();
        assertNotNull(Screens.inDialog("备份成功"));
        View row = rows().get(0);
        assertEquals(stored("unionid", USER, "isDelete", false).get(0).getCreatedAt(), text(row, R.id.settings_item_title));
        // "first records" is 13 bytes, shown as 13.0B. The title is the row's creation time, and
        // the tag marks the row matching the local file.
        assertEquals(SIZE + "13.0B", text(row, R.id.settings_item_sub));
        assertEquals(View.VISIBLE, row.findViewById(R.id.item_tag).getVisibility());
        backup();
        // Backing up the same file again is refused and adds no row.
        assertNotNull(Screens.inDialog("数据已经备份，无需重复备份"));
        assertEquals(1, stored("unionid", USER, "isDelete", false).size());
    }

    @Test
    public void listShowsOnlyThisUsersLiveBackupsNewestFirst() throws IOException {
        login();
        // Another app's row, another user's row and this user's deleted row must all stay out of
        // the list.
        put(USER, "another-app", false);
        put("another-user", WXConstant.APP_ID, false);
        put(USER, WXConstant.APP_ID, true);
        start();
        db("older");
        backup();
        db("the newer one");
        backup();
        List<View> rows = rows();
        assertEquals(2, rows.size());
        // Newest first: "the newer one" is 13 bytes, "older" is 5.
        assertEquals(SIZE + "13.0B", text(rows.get(0), R.id.settings_item_sub));
        assertEquals(SIZE + "5.0B", text(rows.get(1), R.id.settings_item_sub));
    }

    @Test
    public void restoreBacksUpTheLocalFileFirstThenReplacesIt() throws IOException {
        login();
        start();
        File file = db("restore me");
        backup();
        db("newer backup");
        backup();
        db("not backed up");
        // The local file changed after the list last loaded, and row 0 still shows the tag.
        assertEquals(View.VISIBLE, tag(0));
        rows().get(1).performClick();
        Screens.tapInDialog("确认");
        assertNotNull(Screens.inDialog("恢复备份成功"));
        // Restoring row 1, the older backup, writes its content back to the database file.
        assertEquals("restore me", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // The unsaved local content was backed up first: one live row holds its MD5 in MD5File.
        assertEquals(1, stored("MD5File", MD5Utils.getMD5FromString("not backed up"), "isDelete", false).size());
        assertEquals(View.INVISIBLE, tag(0));
        // The tag moves from row 0 to the restored row.
        assertEquals(View.VISIBLE, tag(1));
        Screens.idleFor(2000);
        rows().get(1).performClick();
        Screens.tapInDialog("确认");
        // Restoring the row equal to the local file is refused.
        assertNotNull(Screens.inDialog("本地数据一样，无需恢复"));
    }

    @Test
    public void restoreWithoutLocalFileWritesIt() throws IOException {
        login();
        start();
        File file = db("from the old phone");
        backup();
        assertTrue(file.delete());
        // Resuming with the file deleted leaves no row tagged; restoring then creates the file.
        controller.pause().resume();
        assertEquals(View.INVISIBLE, tag(0));
        rows().get(0).performClick();
        Screens.tapInDialog("确认");
        assertNotNull(Screens.inDialog("恢复备份成功"));
        assertEquals("from the old phone", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertEquals(View.VISIBLE, tag(0));
    }

    @Test
    public void longPressDeletesSoftly() throws IOException {
        login();
        start();
        db("to be deleted");
        backup();
        String id = stored("unionid", USER, "isDelete", false).get(0).getObjectId();
        rows().get(0).performLongClick();
        // The deletion question is shown in opaque red, ARGB 0xFFE53935.
        assertEquals(0xFFE53935, Screens.inDialog("是否确认删除该备份记录？！").getCurrentTextColor());
        Screens.tapInDialog("确认");
        assertNotNull(Screens.inDialog("删除成功"));
        assertEquals(0, rows().size());
        // The row stays in the store, only marked deleted.
        assertTrue(stored("objectId", id).get(0).isDelete());
    }

    @Test
    public void helpUserPageAndHome() {
        login();
        start();
        activity.findViewById(R.id.mine_user_hlep).performClick();
        assertNotNull(Screens.inDialog("温馨提示"));
        Screens.tapInDialog("知道了");
        assertNull(Screens.showingDialog());
        activity.findViewById(R.id.mine_user_head).performClick();
        // Once logged in, the head icon opens UserInfoActivity.
        assertEquals(UserInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    private void start() {
        // setup() runs create, start and resume, and the idle lets the initial queries' callbacks
        // run.
        controller = Robolectric.buildActivity(BackupDbActivity.class).setup();
        activity = controller.get();
        Screens.idle();
    }

    /**
     * Writes the login JSON into the package-named preferences the page reads. It is called before
     * start() so the page sees the login when it is created.
     */
    private static void login() {
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName(), 0)
                .edit().putString(WXConstant.LoginUserInfo, "{\"unionid\":\"" + USER + "\",\"nickname\":\"n\"}").commit();
    }

    private static File db(String content) throws IOException {
        // The database path the page backs up and restores. The byte count shown is the content's
        // UTF-8 length.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("MoneyKeeper.db");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private void backup() {
        // Lets 2000 ms of scheduled main-thread work run before each backup click, as is also done
        // before the second restore.
        Screens.idleFor(2000);
        activity.findViewById(R.id.no_ad_reward).performClick();
        Screens.tapInDialog("确认");
    }

    private List<View> rows() {
        Screens.idle();
        RecyclerView list = activity.findViewById(R.id.recyclerview_db);
        // A RecyclerView creates no children until it is measured and laid out. A fixed 480 by
        // 1600 area fits the few rows these tests make.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private int tag(int row) {
        return rows().get(row).findViewById(R.id.item_tag).getVisibility();
    }

    private int head() {
        // The resource the head drawable was created from: icon_idcard once logged in,
        // icon_no_idcard otherwise.
        return shadowOf(((ImageView) activity.findViewById(R.id.mine_user_head)).getDrawable()).getCreatedFromResId();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void put(String unionid, String appid, boolean deleted) {
        BackupDbFile row = new BackupDbFile();
        row.setUnionid(unionid);
        row.setAppid(appid);
        row.setDelete(deleted);
        // These rows only feed the list; the BmobFile names a relative path.
        row.setBmobFile(new BmobFile(new File("MoneyKeeper.db")));
        row.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
            }
        });
    }

    private static List<BackupDbFile> stored(Object... where) {
        List<BackupDbFile> found = new ArrayList<>();
        BmobQuery<BackupDbFile> query = new BmobQuery<>();
        // Takes column and value pairs, such as ("unionid", USER, "isDelete", false); with no
        // arguments every row matches.
        for (int i = 0; i < where.length; i += 2) {
            query.addWhereEqualTo((String) where[i], where[i + 1]);
        }
        query.findObjects(new FindListener<BackupDbFile>() {
            @Override
            public void done(List<BackupDbFile> list, BmobException e) {
                found.addAll(list);
            }
        });
        Screens.idle();
        return found;
    }
}
