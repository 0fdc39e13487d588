/*
 * Edits the profile from the Mine tab. Clicking the header row starts PersonInfoChangeActivity for
 * a result; the test opens it with the recorded intent. It changes name, QQ and gender through
 * dialogs, takes an avatar once the camera permission is granted, and saves. It then checks the
 * server account and the single upload, and feeds the result back so the tab shows the new name.
 * The second test expects an empty name to be refused before anything is uploaded.
 */
package com.misanix.supplysecretary.user;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.start.HomeActivity;
import com.misanix.supplysecretary.start.UiTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** U2: editing the profile and the avatar from the Mine tab. */
public class ProfileTest extends UiTest {

    /**
     * Name and QQ are edited in dialogs sharing one layout: the ed_new_phone field takes the value
     * and tv_sure confirms.
     */
    private static void edit(Activity screen, int row, String value) {
        click(screen, row);
        Dialog d = dialog();
        type(d, R.id.ed_new_phone, value);
        click(d, R.id.tv_sure);
    }

    @Test
    public void editProfileAndAvatarThenMineShowsIt() throws Exception {
        HomeActivity home = login().get();
        View mine = tab(home, 3).getView();
        click(mine, R.id.relativeLayout);
        // The request is kept so that its intent can open the edit screen and later be passed back
        // to home with receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertNotNull(request);
        PersonInfoChangeActivity edit = open(PersonInfoChangeActivity.class, request.intent);
        assertEquals(accountValue("realName"), text(edit, R.id.tv_nick));
        assertEquals(accountValue("mobile"), text(edit, R.id.tv_tel));

        edit(edit, R.id.rl_name, "鲜丰果蔬");
        edit(edit, R.id.rl_qq, "12345678");
        click(edit, R.id.rl_gender);
        Dialog sex = dialog();
        tap(sex.findViewById(R.id.rb_women));
        click(sex, R.id.tv_sure);
        assertEquals("女", text(edit, R.id.tv_gender));

        // Without the CAMERA permission the avatar row only shows a toast; after grantPermissions
        // the same click goes on.
        click(edit, R.id.rl_mineOrder);
        assertEquals("请在设置中打开相机权限", toast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(edit, R.id.rl_mineOrder);
        settle();
        click(edit, R.id.tv_bar_right);
        settle();
        assertEquals("鲜丰果蔬", accountValue("realName"));
        assertEquals("12345678", accountValue("qq"));
        assertEquals("女", accountValue("sex"));
        assertEquals(1, server().list("uploads").size());
        assertTrue(accountValue("headImg").startsWith("files/head_"));
        // The edit screen finishes with result code 102, and that same code is handed back to home
        // below to trigger the refresh.
        assertEquals(102, shadowOf(edit).getResultCode());
        assertTrue(edit.isFinishing());

        shadowOf(home).receiveResult(request.intent, 102, null);
        settle();
        assertEquals("鲜丰果蔬", text(mine, R.id.tv_name));
    }

    @Test
    public void anEmptyNameIsRefused() throws Exception {
        HomeActivity home = login().get();
        click(tab(home, 3).getView(), R.id.relativeLayout);
        PersonInfoChangeActivity edit = open(PersonInfoChangeActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent);
        click(edit, R.id.rl_name);
        // iv_delete clears the name field, so confirming leaves an empty name.
        click(dialog(), R.id.iv_delete);
        click(dialog(), R.id.tv_sure);
        click(edit, R.id.tv_bar_right);
        settle();
        assertEquals("供应商名称不能为空", toast());
        // The refusal comes before any upload, so the uploads list stays empty.
        assertEquals(0, server().list("uploads").size());
    }
}
