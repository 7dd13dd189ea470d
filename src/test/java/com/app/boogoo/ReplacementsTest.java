/*
 * Robolectric tests covering three app-side components: an options picker built on the app's
 * delivery-address layout, a tag flow layout fed by FlowLabelAdapter, and the room socket client
 * talking to the inherited loopback rooms server. Each test drives its component through public
 * calls and asserts on what the callbacks and views report. The socket test collects the client's
 * messages on a main-looper handler and polls with waitFor until the expected codes have arrived.
 * The private helpers search a view tree for wheels and scan the collected messages by their what
 * code.
 */
package com.app.boogoo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.app.boogoo.adapter.FlowLabelAdapter;
import com.app.boogoo.imsocket.ImMessageCodec;
import com.app.boogoo.socket.SocketClient;
import com.bigkoo.pickerview.OptionsPickerView;
import com.socket.client.config.SocketListener;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** What the jobs rely on from the replacements of outside libraries that no registry serves. */
public class ReplacementsTest extends AppTestBase {

    /** The options picker's second wheel shows the list under the first wheel's item, its index kept in range. */
    @Test
    public void optionsPickerLinksTheSecondListToTheFirst() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Holds the last first and second indexes given to the select listener; -1 shows that it
        // was never called.
        final int[] chosen = {-1, -1};
        OptionsPickerView picker = new OptionsPickerView.Builder(activity, (o1, o2, o3, v) -> {
            chosen[0] = o1;
            chosen[1] = o2;
        }).setLayoutRes(R.layout.view_select_deliveryaddress, v -> {
        }).setSelectOptions(0, 0).build();
        // The second list is indexed by the first: index 0 owns three cities and index 1 owns one,
        // which the clamping below depends on.
        picker.setPicker(Arrays.asList("广东", "北京"),
                Arrays.asList(Arrays.asList("广州", "深圳", "珠海"), Collections.singletonList("北京")));
        picker.show();
        assertArrayEquals("the preselection is reported before any scroll", new int[]{0, 0}, chosen);
        List<NumberPicker> wheels = new ArrayList<>();
        // The wheels are gathered depth-first, and the test reads index 1 as the second wheel.
        findWheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), wheels);
        assertArrayEquals(new String[]{"广州", "深圳", "珠海"}, wheels.get(1).getDisplayedValues());
        picker.setSelectOptions(0, 2);
        assertArrayEquals(new int[]{0, 2}, chosen);
        // The second item has one city, so index 2 is out of range and comes back as 0, giving {1,
        // 0}.
        picker.setSelectOptions(1, 2);
        assertArrayEquals(new int[]{1, 0}, chosen);
        assertArrayEquals(new String[]{"北京"}, wheels.get(1).getDisplayedValues());
    }

    /**
     * Tags of the app's FlowLabelAdapter: the adapter's preselection shows, a click toggles a tag and
     * tells the listener, and with one selection allowed a click moves it.
     */
    @Test
    public void tagFlowLayoutTogglesSelection() {
        TagFlowLayout layout = new TagFlowLayout(RuntimeEnvironment.application);
        FlowLabelAdapter adapter = new FlowLabelAdapter();
        layout.setAdapter(adapter);
        final List<Integer> clicked = new ArrayList<>();
        // Records every click position, so the final check sees the deselecting click as well.
        layout.setOnTagClickListener((view, position, parent) -> clicked.add(position));
        adapter.setLabels(Arrays.asList("甜美", "知性", "活泼"));
        adapter.setSelectedList(1);
        assertEquals(3, layout.getChildCount());
        assertTrue(layout.getChildAt(1).isSelected());
        // With no maximum set, clicking tag 0 adds it beside the preselected 1, giving {0, 1}.
        layout.getChildAt(0).performClick();
        assertEquals(new HashSet<>(Arrays.asList(0, 1)), layout.getSelectedList());
        layout.getChildAt(0).performClick();
        assertEquals(Collections.singleton(1), layout.getSelectedList());
        assertFalse(layout.getChildAt(0).isSelected());
        layout.setMaxSelectCount(1);
        // With a maximum of 1, the click moves the selection from tag 1 to tag 2 instead of being
        // refused.
        layout.getChildAt(2).performClick();
        assertEquals(Collections.singleton(2), layout.getSelectedList());
        assertFalse(layout.getChildAt(1).isSelected());
        assertEquals(Arrays.asList(0, 0, 2), clicked);
    }

    /**
     * The app's room socket client over loopback with its own codec: connected (2024) before the join's
     * answer, a frame longer than its read buffer and two frames in one write each arrive whole, and
     * disconnecting leaves the room.
     */
    @Test
    public void socketClientRoundTripWithRoomServer() throws Exception {
        // Synchronized because the handler adds on the main looper while the test thread reads;
        // bodyOf and countOf lock the list while they iterate.
        final List<Message> got = Collections.synchronizedList(new ArrayList<Message>());
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Copied because the looper recycles the dispatched message once handleMessage
                // returns.
                got.add(Message.obtain(msg));
            }
        };
        SocketClient client = new SocketClient(handler);
        client.connect(new SocketListener() {
            @Override
            public String getHost() {
                return "127.0.0.1";
            }

            @Override
            public int getPort() {
                return rooms.getPort();
            }
        }, ImMessageCodec.encode(3001, "{\"roomid\":771,\"userid\":\"77101\",\"nickname\":\"乙\",\"anchor\":false}"));
        // Waits for the 3004 reply to the 3001 join frame that was passed to connect.
        waitFor(() -> bodyOf(got, 3004) != null);
        // Index 0 must be 2024, so the connected notice comes before any frame.
        assertEquals(2024, got.get(0).what);
        assertTrue(bodyOf(got, 3004).contains("77101"));

        StringBuilder text = new StringBuilder();
        // Thirty copies of a five-character text give 150 characters, 450 bytes in UTF-8, for the
        // 3002 content.
        for (int i = 0; i < 30; i++) {
            text.append("很长的聊天");
        }
        String chat = "{\"userid\":\"77101\",\"content\":\"" + text + "\"}";
        client.send(ImMessageCodec.encode(3002, chat));
        byte[] first = ImMessageCodec.encode(3003, "{\"count\":1}");
        byte[] second = ImMessageCodec.encode(3003, "{\"count\":2}");
        // Two 3003 frames are joined into one array so that a single send carries both, and the
        // client has to split them.
        byte[] both = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, both, first.length, second.length);
        client.send(both);
        // bodyOf returns the earliest match, so the next check also proves that count 1 arrived
        // first.
        waitFor(() -> countOf(got, 3003) == 2);
        assertEquals(chat, bodyOf(got, 3002));
        assertEquals("{\"count\":1}", bodyOf(got, 3003));

        client.disconnect();
        // The disconnect is confirmed only when the server's member list for room 771 is empty.
        waitFor(() -> rooms.getMembers(771).isEmpty());
    }

    /**
     * Walks depth-first with children in index order; a NumberPicker is added without its own
     * children being searched.
     */
    private static void findWheels(View view, List<NumberPicker> out) {
        if (view instanceof NumberPicker) {
            out.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                findWheels(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Returns the obj of the earliest message with the given code, or null when there is none.
     */
    private static String bodyOf(List<Message> messages, int what) {
        synchronized (messages) {
            for (Message message : messages) {
                if (message.what == what) {
                    return (String) message.obj;
                }
            }
        }
        return null;
    }

    private static int countOf(List<Message> messages, int what) {
        int count = 0;
        synchronized (messages) {
            for (Message message : messages) {
                count += message.what == what ? 1 : 0;
            }
        }
        return count;
    }
}
