/*
 * Checks HomeActivity's four tabs, the update flow run by VersionService, and logging out from
 * Mine. network sets the connection Robolectric reports and must be called before login, because
 * the update check reads it to decide whether mobile data needs a question first. runUpdateCheck
 * runs by hand the service Home started, and the dialogs are then found through ShadowDialog. A
 * test that logs in twice resets the server and ShadowDialog in between, so the first offer does
 * not count.
 */
package com.misanix.supplysecretary.start;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.FragmentTabHost;
import android.telephony.TelephonyManager;
import android.view.View;

import com.commonslibrary.commons.config.SystemConfig;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.start.service.VersionService;
import com.misanix.supplysecretary.util.LocalCacheUtils;
import com.misanix.supplysecretary.util.PreferencesUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.nio.file.Files;

import standin.Data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S7 home with its tabs and the update check; S8 log out. */
public class HomeTest extends UiTest {

    private static void network(int type, int subtype) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, subtype, true, NetworkInfo.State.CONNECTED));
    }

    /** Runs the update check HomeActivity started, as the system runs the service. */
    private static void runUpdateCheck(HomeActivity home) throws Exception {
        Intent service = shadowOf(home).getNextStartedService();
        assertNotNull("home started no update check", service);
        assertEquals(VersionService.class.getName(), service.getComponent().getClassName());
        // startCommand with flags 0 and start id 1 runs the check the way the system would, and
        // settle waits for its requests.
        Robolectric.buildService(VersionService.class, service).create().startCommand(0, 1);
        settle();
    }

    private static boolean versionDialogShown() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Any shown dialog holding the version title view counts as an update offer.
            if (d.findViewById(R.id.dialog_version_title) != null) {
                return true;
            }
        }
        return false;
    }

    private static boolean progressShowing() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // isShowing is checked too, so a progress dialog that has been dismissed does not
            // count.
            if (d instanceof ProgressDialog && d.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void homeShowsFourTabsAndInstallsTheOfferedUpdate() throws Exception {
        network(ConnectivityManager.TYPE_WIFI, 0);
        HomeActivity home = login().get();
        FragmentTabHost tabs = home.findViewById(android.R.id.tabhost);
        String[] names = {"订单", "报价", "对账", "我的"};
        for (int i = 0; i < 4; i++) {
            // Each tab's tag is its label, so the spec is looked up by name and its indicator must
            // show that same name.
            ShadowTabHost.ShadowTabSpec spec = Shadow.extract(shadowOf(tabs).getSpecByTag(names[i]));
            assertEquals(names[i], text(spec.getIndicatorAsView(), R.id.item_main_tab_view));
            // Tabs 0 to 3 must hold the order, quotation, finance and mine fragments, in that
            // order.
            assertEquals(new Class<?>[]{OrderTabFragment.class, QuotaionTabFragment.class, FinanceTabFragment.class,
                    MineTabFragment.class}[i], tab(home, i).getClass());
        }

        runUpdateCheck(home);
        Dialog offer = dialog();
        assertEquals("有新版本:", text(offer, R.id.dialog_version_title));
        click(offer, R.id.tv_sure_version);
        settle();
        Dialog install = dialog();
        assertEquals("新版本已下载完成，请问是否现在安装?", text(install, R.id.dialog_version_title));
        assertFalse(offer.isShowing());
        // Comparing the MD5 of the server's package with that of the saved file shows the whole
        // download landed in the system file directory.
        File apk = new File(SystemConfig.getSystemFileDir(), "maicaime101.apk");
        assertEquals(Data.md5(server().packageBytes()), Data.md5(Files.readAllBytes(apk.toPath())));

        click(install, R.id.tv_sure_version);
        Intent installer = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        // An ACTION_VIEW intent with the APK MIME type hands the file to the installer.
        assertEquals("application/vnd.android.package-archive", installer.getType());
    }

    @Test
    public void forcedUpdateCannotBeDismissedAndNoOfferWhenUpToDate() throws Exception {
        network(ConnectivityManager.TYPE_WIFI, 0);
        // With isForce set, the offer dialog cannot be cancelled.
        server().data().getAsJsonObject("version").addProperty("isForce", true);
        HomeActivity home = login().get();
        runUpdateCheck(home);
        Dialog offer = dialog();
        assertEquals("有新版本(此版本必须升级)", text(offer, R.id.dialog_version_title));
        assertFalse(shadowOf(offer).isCancelable());

        server().reset();
        // With the server's version set to 1.0.0, the second check shows no version dialog.
        server().data().getAsJsonObject("version").addProperty("version", "1.0.0");
        // Clearing ShadowDialog's record keeps the earlier forced offer from counting.
        ShadowDialog.reset();
        home = login().get();
        runUpdateCheck(home);
        assertFalse(versionDialogShown());
    }

    @Test
    public void onMobileDataTheDownloadIsAskedFirst() throws Exception {
        network(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        HomeActivity home = login().get();
        runUpdateCheck(home);
        Dialog offer = dialog();
        click(offer, R.id.tv_sure_version);
        Dialog ask = dialog();
        assertEquals("您当前使用的是数据流量，请问是否继续下载新版本", text(ask, R.id.dialog_version_title));
        assertFalse(offer.isShowing());
        // Cancelling the mobile data question closes it without starting a download, so no
        // progress dialog is showing.
        click(ask, R.id.bt_cancel_version);
        assertFalse(ask.isShowing());
        assertFalse(progressShowing());

        // A second run of the service, with start id 2, brings the offer back so that the download
        // can be confirmed this time.
        Robolectric.buildService(VersionService.class, new Intent(home, VersionService.class)).create().startCommand(0, 2);
        settle();
        click(dialog(), R.id.tv_sure_version);
        ask = dialog();
        click(ask, R.id.tv_sure_version);
        settle();
        assertFalse(ask.isShowing());
        // Once settle returns, the download is done, its progress dialog is closed and the install
        // question is shown.
        assertFalse(progressShowing());
        assertEquals("新版本已下载完成，请问是否现在安装?", text(dialog(), R.id.dialog_version_title));
    }

    @Test
    public void logOutFromMine() throws Exception {
        HomeActivity home = login().get();
        View mine = tab(home, 3).getView();
        click(mine, R.id.tv_exit);
        Dialog confirm = dialog();
        assertEquals("确定退出买菜么-供货版？", text(confirm, R.id.tv_confirm_content));
        click(confirm, R.id.tv_confirm_ok);
        started(home, LoginActivity.class);
        assertTrue(home.isFinishing());
        // Logging out leaves the stored user id and push alias as empty strings.
        assertEquals("", LocalCacheUtils.getInstance().getUserId());
        assertEquals("", PreferencesUtils.getString(home, "jpushAlias"));
    }
}
