/*
 * Checks the request signing and JSON parsing that presenters share through BasePresenter. Signing
 * takes a fixed prefix while no user is cached and the cached user's SecurityKey once saveUserInfo
 * has stored one, so the logged-in check has to come after the save. Parsing covers the lowercase
 * status/backinfo envelope in its array and object forms, the capitalised Status/Data form read
 * into NoReturnBase, and a body that is not JSON at all.
 */
package com.misanix.supplysecretary.base;

import com.google.gson.reflect.TypeToken;
import com.misanix.supplysecretary.user.bean.UserInfoBean;
import com.misanix.supplysecretary.util.LocalCacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The request signature (port_password / SecurityKey) and the two answer envelopes every presenter
 * parses.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    /**
     * Row type for the backinfo entries; Gson fills id and name by matching field names.
     */
    public static class Item {
        int id;
        String name;
    }

    @Test
    public void signsWithTheFixedKeyBeforeLoginAndTheSessionKeyAfter() {
        BasePresenter presenter = new BasePresenter();
        // md5("supplysecretary.port" + "13800000000"), lowercase hex
        assertEquals("0600f5149232e4227813c758853f1340", presenter.generatePortPasswordNoLogin("13800000000"));
        // passwords are hashed from their UTF-8 bytes
        assertEquals("f47bf2fb76cf064228af8ae8b5568eae", presenter.md5("密码abc"));

        UserInfoBean login = new UserInfoBean();
        login.setTUserID("u1");
        login.setSecurityKey("key-123");
        // The session key is read from the cached user, so this save is what switches
        // generatePortPassword from the fixed key to key-123.
        LocalCacheUtils.getInstance().saveUserInfo(login);
        // md5("key-123" + "u1")
        assertEquals("f07b7824159d0c533cc654ef1cbef585", presenter.generatePortPassword("u1"));
    }

    @Test
    public void parsesBothEnvelopesAndHandsBackinfoOnAsJson() {
        NetResultArrayBean array = BasePresenter.fromJson("{\"status\":{\"code\":200,\"name\":\"SUCCESS\",\"message\":\"\","
                + "\"request_time\":\"2024-05-01 08:00:00\"},\"backinfo\":[{\"id\":1,\"name\":\"白菜\"},{\"id\":2,\"name\":\"土豆\"}],"
                + "\"pageinfo\":{\"allpage\":3,\"thispage\":2,\"pagination\":10,\"alldata\":25}}", NetResultArrayBean.class);
        assertTrue(array.isSuccess());
        assertEquals(2, array.getPageinfo().getThispage());
        assertEquals(3, array.getPageinfo().getAllpage());
        // backinfo is kept as a JSON tree, so toString turns it back into text before fromJsonList
        // reads it; the anonymous TypeToken subclass keeps the element type Item at runtime.
        List<Item> items = BasePresenter.fromJsonList(array.getBackinfo().toString(), new TypeToken<List<Item>>() {
        }.getType());
        assertEquals(2, items.size());
        assertEquals("土豆", items.get(1).name);

        NetResultObjBean object = BasePresenter.fromJson("{\"status\":{\"code\":108,\"message\":\"登录密码错误\"},"
                + "\"backinfo\":{\"id\":7,\"name\":\"张三\"}}", NetResultObjBean.class);
        assertFalse(object.isSuccess());
        // Code 108 is not success, yet the status still carries the code and the message text for
        // the caller.
        assertEquals(108, object.getStatus().getCode());
        assertEquals("登录密码错误", object.getStatus().getMessage());
        assertEquals("张三", BasePresenter.fromJson(object.getBackinfo().toString(), Item.class).name);

        // The capitalised keys Status, Code and Message form a second envelope, whose status also
        // answers isSuccess for code 200.
        NoReturnBase compat = BasePresenter.fromJson("{\"Status\":{\"Code\":200,\"Message\":\"\"},\"Data\":null}", NoReturnBase.class);
        assertTrue(compat.getStatus().isSuccess());

        // A body that is not JSON, such as an HTML error page, makes fromJson return null instead
        // of throwing, so a caller sees null.
        assertNull(BasePresenter.fromJson("<html>502</html>", NetResultObjBean.class));
    }
}
