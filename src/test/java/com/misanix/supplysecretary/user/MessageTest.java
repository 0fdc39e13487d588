/*
 * Checks the message centre against the server's messages for the logged-in supplier. The test
 * first builds the expected list itself: it keeps this supplier's messages, orders them newest
 * first and finds the first unread one. It then opens the message screen from the Mine tab and
 * compares the first page and the top row with that list. Finally it taps the unread row and
 * expects a toast, that message flagged read and the stored MessageNum count lowered by one.
 */
package com.misanix.supplysecretary.user;

import com.google.gson.JsonObject;
import com.misanix.supplysecretary.R;
import com.misanix.supplysecretary.start.UiTest;
import com.misanix.supplysecretary.util.PreferencesUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** U3: the message centre, and reading an unread message. */
public class MessageTest extends UiTest {

    @Test
    public void messagesShowNewestFirstAndTappingMarksOneRead() throws Exception {
        List<JsonObject> mine = new ArrayList<>();
        // Only messages whose supplierId equals the logged-in account's id count, so other
        // suppliers' messages in the same server data are left out.
        for (int i = 0; i < server().list("messages").size(); i++) {
            JsonObject m = server().list("messages").get(i).getAsJsonObject();
            if (m.get("supplierId").getAsString().equals(accountValue("id"))) {
                mine.add(m);
            }
        }
        // addTime is compared as a string, so newest-first matches real time only while every
        // addTime has the same fixed-width, most-significant-first format.
        mine.sort(Comparator.comparing((JsonObject m) -> m.get("addTime").getAsString()).reversed());
        int unread = 0;
        // Stops at the first message whose read flag is false. If all messages are read, get runs
        // past the end and throws, so the data must hold at least one unread message for this
        // supplier.
        while (mine.get(unread).get("read").getAsBoolean()) {
            unread++;
        }

        MessageActivity messages = fromMine(R.id.rl_xiaoxi, MessageActivity.class);
        XRecyclerView list = messages.findViewById(R.id.rv_message);
        // The first page shows at most ten rows: 14 messages give 10 rows, and 3 give 3.
        assertEquals(Math.min(10, mine.size()), rows(list));
        assertEquals(mine.get(0).get("type").getAsString(), text(row(list, 0), R.id.tv_name));
        assertEquals(mine.get(0).get("content").getAsString(), text(row(list, 0), R.id.tv_content));

        // The count is read before the tap so the tap's effect can be measured as a drop of
        // exactly one.
        int count = PreferencesUtils.getInt(messages, "MessageNum");
        tap(row(list, unread));
        settle();
        assertEquals("已阅读", toast());
        // This rereads the object captured before the tap, so it passes only when the read flag is
        // changed on that same server object.
        assertTrue(mine.get(unread).get("read").getAsBoolean());
        assertEquals(count - 1, PreferencesUtils.getInt(messages, "MessageNum"));
    }
}
