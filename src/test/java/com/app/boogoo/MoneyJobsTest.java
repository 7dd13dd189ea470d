/*
 * Robolectric tests that drive the app's money and anchor-application screens against a fake
 * backend, reading and writing its store directly to seed balances and check results. Helpers seed
 * server state (give, sendGift, bindCard, paidOrder), move between screens (tap, nextScreen,
 * follow) and reach inside screens (field, centre, fragment). Network answers arrive
 * asynchronously, so tests poll with waitFor, or settle when nothing visible changes.
 * MediaStoreProvider and cameraAvailable stand in for the phone's media store, camera app and SD
 * card, so capture, crop and gallery requests can be answered by takePicture, cropPicture and
 * choosePhotos.
 */
package com.app.boogoo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.boogoo.activity.AddOtherLivePlatformActivity;
import com.app.boogoo.activity.ApplyAnchorActivity;
import com.app.boogoo.activity.ApplyCaseActivity;
import com.app.boogoo.activity.ApplyPerfectPersonalActivity;
import com.app.boogoo.activity.ApplyPersonalPhotoActivity;
import com.app.boogoo.activity.ApplyPlatformUrlActivity;
import com.app.boogoo.activity.AudienceDiamondDetailedActivity;
import com.app.boogoo.activity.BindBankActivity;
import com.app.boogoo.activity.CertificationActivity;
import com.app.boogoo.activity.CertificationUploadIdCardActivity;
import com.app.boogoo.activity.ConsumptionDetailsActivity;
import com.app.boogoo.activity.DistributionOrderActivity;
import com.app.boogoo.activity.GetCardPhotoActivity;
import com.app.boogoo.activity.MyAccountActivity;
import com.app.boogoo.activity.MyAccountAnchorActivity;
import com.app.boogoo.activity.MyIncomeActivity;
import com.app.boogoo.activity.NewRechargeActivity;
import com.app.boogoo.activity.OldAnchorAccountActivity;
import com.app.boogoo.activity.RechargeActivity;
import com.app.boogoo.activity.RechargePayActivity;
import com.app.boogoo.activity.SelectBankActivity;
import com.app.boogoo.activity.SelectCoverActivity;
import com.app.boogoo.activity.TabMainActivity;
import com.app.boogoo.activity.WithdrawalsActivity;
import com.app.boogoo.activity.WithdrawalsHistoryActivity;
import com.app.boogoo.activity.WithdrawalsResultActivity;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.dialog.BindBankSuccessDialog;
import com.app.boogoo.dialog.CertificationExamineDialog;
import com.app.boogoo.fragment.ApplyDialogSelectHeightFragment;
import com.app.boogoo.fragment.ApplyDialogSelectMeasurementsFragment;
import com.app.boogoo.fragment.ApplyDialogSelectShoesizeFragment;
import com.app.boogoo.fragment.ApplyDialogSelectWeightFragment;
import com.app.boogoo.fragment.DialogPayFragment;
import com.app.boogoo.fragment.DialogSelectPhotoFragment;
import com.app.boogoo.db.UserBankManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.db.model.UserBankDBModel;
import com.app.libview.refreshlayout.RefreshDirection;
import com.flurgle.camerakit.CameraView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The anchor application and certification; diamonds, recharge, income, withdrawals, the bank card. */
public class MoneyJobsTest extends AppTestBase {

    /**
     * Runs before each test. It clears the local user table and the static cached copy; clearing
     * only the table would leave the cache field holding an earlier test's user.
     */
    @Before
    public void signedOut() {
        // Empties the local user table, so no user is signed in locally.
        BasicUserInfoManager.getInstance().deleteAll();
        // The static cache is cleared separately, since emptying the table does not touch this
        // field.
        BasicUserInfoManager.cachedUserInfo = null;
    }

    // ---- helpers ----

    private static Map<String, Object> serverUser(BasicUserInfoDBModel user) {
        // Looks the user up in the backend's store by phone number. It returns the store's own
        // map, so give and the isticket change write through it and the server answers with the
        // new values.
        return backend.store.userByPhone(user.phoneNum);
    }

    /** Sets one of the user's balances at the server. */
    private static void give(BasicUserInfoDBModel user, String field, int amount) {
        // Locks the store, as the other writes in this class do, so this write cannot interleave
        // with other code that locks the same object.
        synchronized (backend.store) {
            // Balances are kept as strings. For example, give(user, "diamonds", 500) stores "500",
            // which is why later checks compare against "40", "20" or "50".
            serverUser(user).put(field, String.valueOf(amount));
        }
    }

    /** The user sends a gift (giftid 1) in the live videoid, which writes a spending line. */
    private static void sendGift(BasicUserInfoDBModel user, String videoid) throws Exception {
        // Sends one gift 1 to anchor 10001 in the given live and requires answer code 1000. Each
        // gift adds one spending line, so the account lists count one header row plus one row per
        // gift.
        assertEquals("1000", call("LiveVideo/VideoSendGift", "userid", user.userid, "token", user.token,
                "giftid", "1", "anchorid", "10001", "num", "1", "videoid", videoid).get("code").getAsString());
    }

    /** Binds a bank card at the server and keeps it in the app's table as BindBankActivity does. */
    private static void bindCard(BasicUserInfoDBModel user) throws Exception {
        // Binds the card at the server first and requires code 1000; a failure stops the test
        // before the local row is written.
        assertEquals("1000", call("Product/BindBank", "userid", user.userid, "token", user.token,
                "name", "张三", "cardnum", "6222020200112233", "bankid", "1").get("code").getAsString());
        // Mirrors the binding in the local bank table, since the withdrawal screen shows the card
        // from there. Its bank name and last four digits (2233 of 6222020200112233) appear as the
        // card label.
        UserBankDBModel bank = new UserBankDBModel();
        bank.userid = user.userid;
        bank.bankid = "1";
        bank.bankname = "中国工商银行";
        bank.name = "张三";
        bank.cardnum = "6222020200112233";
        UserBankManager.getInstance().insert(bank);
    }

    /** Taps a view and lets the main thread run what the tap posted. */
    private static void tap(View view) {
        // performClick returns false when the view has no click listener, so a tap on a dead view
        // fails here instead of silently doing nothing.
        assertTrue("tap on a view that does nothing", view.performClick());
        // Runs everything the click posted to the main looper before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity started (implicit intents skipped). */
    private static Intent nextScreen(Activity activity) {
        // Drains Robolectric's queue of started activities. Each call consumes what it reads, so a
        // later call sees only screens started afterwards.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Intents with no component, such as a camera or share request, are skipped; only an
            // explicit screen is returned.
            if (next.getComponent() != null) {
                return next;
            }
        }
        // Reached when the queue holds no explicit intent.
        throw new AssertionError("no screen started");
    }

    /**
     * setup() takes the activity through create, start, post-create, resume and visible, so views
     * and listeners exist when this returns.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        // Builds an explicit intent with no extras, for screens that need none.
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the screen the intent names, as the system does for an activity's startActivity. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Intent intent) throws Exception {
        // Loads the class named by the intent's component and opens it with the same intent, so
        // its extras reach the new screen. The cast is unchecked, so a caller expecting the wrong
        // type fails at the assignment.
        return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    private static void assertScreen(Class<?> screen, Intent intent) {
        // Compares class names, because the intent holds only the component's name.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    private static View content(Activity activity) {
        // The root of the activity's own layout. Searching from it skips the window decor.
        return activity.findViewById(android.R.id.content);
    }

    private static int count(RecyclerView list) {
        // Reports 0 while no adapter is attached yet, so waitFor can poll before the first answer
        // arrives without a null pointer.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row view of an adapter position, after a layout pass. */
    private static View row(RecyclerView list, int position) {
        // Forces a 1080 by 4000 layout. A RecyclerView creates holders only for laid-out rows, and
        // without this findViewHolderForAdapterPosition returns null. Asking for a row also proves
        // that the row binds without throwing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The button stands whole at the bottom of its screen, under the list that takes the rest. */
    private static void assertAtTheBottom(View button) {
        // The button is not squeezed below its minimum height by the list above it.
        assertTrue(button.getHeight() >= button.getMinimumHeight());
        // The button's bottom edge meets its parent's bottom edge, so nothing lies below it.
        assertEquals(((View) button.getParent()).getHeight(), button.getBottom());
    }

    private static com.app.boogoo.databinding.FragmentPersonalCenterBinding centre(TabMainActivity main) {
        // Scans the tab screen's support fragments for the personal centre and returns its data
        // binding. The personal tab must already have been tapped, or the loop finds nothing and
        // the AssertionError is thrown.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.app.boogoo.fragment.PersonalCenterFragment) {
                return android.databinding.DataBindingUtil.getBinding(f.getView());
            }
        }
        throw new AssertionError("no personal centre");
    }

    /** A screen's own field (its data-binding object, its popup). */
    @SuppressWarnings("unchecked")
    private static <T> T field(Object screen, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, not its superclasses, so the name
        // must be declared on the concrete screen class.
        java.lang.reflect.Field field = screen.getClass().getDeclaredField(name);
        // Needed because the screens keep these fields private.
        field.setAccessible(true);
        return (T) field.get(screen);
    }

    /** Lets half a second of network answers come back (for an answer that changes nothing). */
    private static void settle() throws Exception {
        // Ten rounds of 50 ms, half a second in all. Each round advances the looper's clock and
        // also sleeps in real time, so answers from other threads can arrive and their posted
        // results run.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private static String toast() {
        // Returns null when no toast was shown since the last reset, so it can be compared with
        // equals inside waitFor.
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    // ---- my diamonds account and consumption details ----

    @Test
    public void myAccountListsTheSpendingAndOpensTheDetails() throws Exception {
        // A viewer with 500 diamonds who sends gifts in two different lives, giving two spending
        // lines.
        BasicUserInfoDBModel user = freshUser();
        give(user, "diamonds", 500);
        sendGift(user, "700");
        sendGift(user, "701");
        // from the personal centre: a viewer's diamonds open the plain account
        TabMainActivity main = open(TabMainActivity.class);
        // Opens the personal tab so that centre(main) can find its fragment.
        tap(main.findViewById(R.id.personal_btn));
        tap(centre(main).diamonds);
        // The plain account screen, reached from the diamonds entry.
        MyAccountActivity account = follow(nextScreen(main));
        RecyclerView lines = firstOf(content(account), RecyclerView.class);
        // the header and the two spending lines, drawn under the balance the answer carries
        waitFor(() -> count(lines) == 3);
        row(lines, 2);
        // The expected balance is read back from the server rather than written as a literal,
        // because the two gifts have already taken their price from the 500.
        assertNotNull(withText(content(account), serverUser(user).get("diamonds") + "\n黄钻"));
        // The title's right button opens the consumption details.
        tap(account.findViewById(R.id.right_btn));
        ConsumptionDetailsActivity details = follow(nextScreen(account));
        RecyclerView detailLines = firstOf(content(details), RecyclerView.class);
        waitFor(() -> count(detailLines) == 3);
        row(detailLines, 2);
        // another period from the title's choice: the lines of the last month
        com.app.boogoo.databinding.ActivityConsumptionDetailsBinding screen = field(details, "binding");
        tap(screen.baseTitleLayout.rightText);
        android.widget.PopupWindow periods = field(details, "popupWindow");
        com.app.boogoo.databinding.SelectTimeDialogBinding choice =
                android.databinding.DataBindingUtil.getBinding(periods.getContentView());
        // A third gift is sent before the period changes, so the reload must fetch fresh data to
        // show it.
        sendGift(user, "702");
        // Before any choice the title shows the default one-week period.
        assertEquals("近一周", screen.baseTitleLayout.rightText.getText().toString());
        tap(choice.oneMonthText);
        assertEquals("近一个月", screen.baseTitleLayout.rightText.getText().toString());
        // Choosing a period also dismisses the popup.
        assertFalse(periods.isShowing());
        // reloaded from the first page, with the gift sent meanwhile
        waitFor(() -> count(detailLines) == 4);
        // The account screen is still alive under the details, and its recharge button leads to
        // the newer recharge screen.
        assertNotNull(withText(content(account), "充值"));
        assertAtTheBottom(account.findViewById(R.id.recharge_button));
        tap(account.findViewById(R.id.recharge_button));
        assertScreen(NewRechargeActivity.class, nextScreen(account));
    }

    // ---- recharge ----

    @Test
    public void rechargeOffersTheServersOptionsAndAddsNothingWhenThePaymentFails() throws Exception {
        // A balance of 40 that a failed payment must leave unchanged.
        BasicUserInfoDBModel user = freshUser();
        give(user, "diamonds", 40);
        NewRechargeActivity recharge = open(NewRechargeActivity.class);
        RecyclerView options = firstOf(content(recharge), RecyclerView.class);
        // The server offers four amounts.
        waitFor(() -> count(options) == 4);
        tap(row(options, 1));
        // the chosen amount is marked, the others not
        View chosen = row(options, 1), other = row(options, 2);
        assertTrue(chosen.isSelected() && !other.isSelected());
        // getCurrent() picks the drawable for the row's present state, so differing colours show
        // that the selected state is drawn differently.
        assertNotEquals(((android.graphics.drawable.GradientDrawable) chosen.getBackground().getCurrent()).getColor(),
                ((android.graphics.drawable.GradientDrawable) other.getBackground().getCurrent()).getColor());
        // The payment cannot complete under Robolectric; the screen reports failure and the server
        // balance stays at 40.
        tap(recharge.findViewById(R.id.confirm_btn));
        waitFor(() -> "支付失败".equals(toast()));
        assertEquals("40", serverUser(user).get("diamonds"));
    }

    // ---- the older recharge flow ----

    @Test
    public void olderRechargeListsOptionsAndThePayScreenReportsTheUnpaidOrder() throws Exception {
        // This user's diamonds must still be "0" at the end, after two failed payments.
        BasicUserInfoDBModel user = freshUser();
        RechargeActivity recharge = open(RechargeActivity.class);
        ListView options = recharge.findViewById(R.id.listview);
        // the header and the server's four options
        waitFor(() -> options.getAdapter() != null && options.getAdapter().getCount() == 5);
        // Position 2 is the second option, because position 0 is the header; the pay screen then
        // shows its price of 30.
        View second = options.getAdapter().getView(2, null, options);
        tap(firstOf(second, android.widget.Button.class));
        RechargePayActivity pay = follow(nextScreen(recharge));
        assertEquals("￥30", ((TextView) pay.findViewById(R.id.select_price)).getText().toString());
        tap(pay.findViewById(R.id.pay_btn));
        waitFor(() -> "支付失败".equals(toast()));
        // WeChat (SwiftPass) instead: its payment is not completed either
        tap(((ViewGroup) pay.findViewById(R.id.pay_layout)).getChildAt(1));
        tap(pay.findViewById(R.id.pay_btn));
        waitFor(() -> "支付未完成".equals(toast()));
        // Neither payment credited anything.
        assertEquals("0", serverUser(user).get("diamonds"));
    }

    // ---- the anchor's account and withdrawing pink diamonds ----

    @Test
    public void anchorAccountFromThePersonalCentreListsItsLinesAndOffersWithdrawal() throws Exception {
        // An anchor with 120 pink diamonds, which is the balance the anchor account must show.
        BasicUserInfoDBModel user = freshUser();
        give(user, "diamonds", 500);
        give(user, "pinkdiamonds", 120);
        sendGift(user, "710");
        sendGift(user, "711");
        // an anchor (isticket 1): the personal centre hides recharge and opens the anchor's account
        synchronized (backend.store) {
            // The server is told the user is an anchor.
            serverUser(user).put("isticket", "1");
        }
        // The local row is updated too, and the cache cleared, so the tab screen reads the anchor
        // flag when it opens.
        BasicUserInfoManager.getInstance().updateField("isticket", "1", user.userid);
        BasicUserInfoManager.cachedUserInfo = null;
        TabMainActivity main = open(TabMainActivity.class);
        tap(main.findViewById(R.id.personal_btn));
        // The personal centre hides recharge for an anchor.
        assertEquals(View.GONE, centre(main).rechargeBtn.getVisibility());
        // For an anchor, the pink diamonds entry leads to the anchor's account.
        tap(centre(main).pinkDiamond);
        MyAccountAnchorActivity account = follow(nextScreen(main));
        RecyclerView lines = firstOf(content(account), RecyclerView.class);
        // Three rows: the header and the two spending lines.
        waitFor(() -> count(lines) == 3);
        row(lines, 2);
        // The balance set by give, shown with the pink diamond label on the next line.
        assertNotNull(withText(content(account), "120\n粉钻"));
        assertNotNull(withText(content(account), "提现"));
        assertAtTheBottom(account.findViewById(R.id.withdraw_button));
        tap(account.findViewById(R.id.withdraw_button));
        Intent withdraw = nextScreen(account);
        assertScreen(WithdrawalsActivity.class, withdraw);
        // Type "1" is the withdrawal the anchor account asks for; later tests show that a type "1"
        // withdrawal takes from pinkdiamonds.
        assertEquals("1", withdraw.getStringExtra("type"));
    }

    // ---- distribution income ----

    /** An order a buyer paid for a product the user sells, some days ago. */
    private static void paidOrder(BasicUserInfoDBModel seller, String orderid, String total, int daysAgo) {
        // A LinkedHashMap keeps the keys in insertion order.
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderid", orderid);
        // a buyer who is no user of these tests, so no one else's order list changes
        order.put("userid", "buyer" + seller.userid);
        // The seller's id as anchorid is what ties the order to the seller's income.
        order.put("anchorid", seller.userid);
        // orderstate "1" marks the order as paid, as the method's comment describes.
        order.put("orderstate", "1");
        order.put("totalprice", total);
        // Drops nanoseconds and swaps the ISO 'T' for a space, giving the date and time separated
        // by a space. daysAgo moves the date back so the period filters can be tested.
        order.put("createtime", java.time.LocalDateTime.now().minusDays(daysAgo).withNano(0).toString().replace('T', ' '));
        synchronized (backend.store) {
            // Added under the store's lock, like the other store writes here.
            backend.store.orders.add(order);
        }
    }

    @Test
    public void incomeListsThePaidOrdersAndLeadsToOrdersAndWithdrawal() throws Exception {
        // Two orders paid today, for 199.00 and 89.00.
        BasicUserInfoDBModel user = freshUser();
        paidOrder(user, "M" + user.userid + "a", "199.00", 0);
        paidOrder(user, "M" + user.userid + "b", "89.00", 0);
        MyIncomeActivity income = open(MyIncomeActivity.class);
        RecyclerView lines = firstOf(content(income), RecyclerView.class);
        // The header and the two orders.
        waitFor(() -> count(lines) == 3);
        row(lines, 2);
        // The page total is 199.00 + 89.00 = 288.00, across two orders.
        assertNotNull(withText(content(income), "本页收入：￥288.00（共2单）"));
        assertAtTheBottom(income.findViewById(R.id.withdraw_button));
        tap(income.findViewById(R.id.withdraw_button));
        Intent withdraw = nextScreen(income);
        assertScreen(WithdrawalsActivity.class, withdraw);
        // The income screen asks for a type "2" withdrawal, unlike the anchor account's "1".
        assertEquals("2", withdraw.getStringExtra("type"));
        // The title's right button opens the distribution orders.
        tap(income.findViewById(R.id.right_btn));
        DistributionOrderActivity orders = follow(nextScreen(income));
        RecyclerView orderLines = firstOf(content(orders), RecyclerView.class);
        // At least the header and both orders.
        waitFor(() -> count(orderLines) >= 3);
        row(orderLines, 2);
    }

    @Test
    public void distributionOrdersShowThePeriodChosen() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        // One order 2 days old and one 40 days old.
        paidOrder(user, "M" + user.userid + "a", "199.00", 2);
        paidOrder(user, "M" + user.userid + "b", "89.00", 40);
        DistributionOrderActivity orders = open(DistributionOrderActivity.class);
        com.app.boogoo.databinding.ActivityDistributionOrderBinding screen = field(orders, "binding");
        // the last week at first
        waitFor(() -> screen.pageIncomeText.getText().toString().equals("本页收入：￥199.00（共1单）"));
        tap(screen.baseTitleLayout.rightText);
        android.widget.PopupWindow periods = field(orders, "popupWindow");
        com.app.boogoo.databinding.SelectTimeDialogBinding choice =
                android.databinding.DataBindingUtil.getBinding(periods.getContentView());
        // Three months also takes in the 40-day-old order, so the total becomes 199.00 + 89.00 =
        // 288.00 from two orders.
        tap(choice.threeMonthText);
        waitFor(() -> screen.pageIncomeText.getText().toString().equals("本页收入：￥288.00（共2单）"));
    }

    // ---- withdraw ----

    private static WithdrawalsActivity openWithdrawals(String type) {
        // Opens the withdrawal screen with the type extra that the account and income screens
        // pass.
        return open(WithdrawalsActivity.class, new Intent(RuntimeEnvironment.getApplication(), WithdrawalsActivity.class)
                .putExtra("type", type));
    }

    @Test
    public void withdrawalTakesTheAmountToTheBoundCard() throws Exception {
        // The withdrawal needs a bound card and a balance; it takes 30 from 50 pink diamonds.
        BasicUserInfoDBModel user = freshUser();
        bindCard(user);
        give(user, "pinkdiamonds", 50);
        // the tip under the form comes from the app's settings, which every screen fetches
        openWithdrawals("1");
        waitFor(() -> !com.app.boogoo.db.AppConfigManager.getInstance().getValue("CashInfo").isEmpty());
        WithdrawalsActivity withdraw = openWithdrawals("1");
        assertEquals("每次提现不少于100元", ((TextView) withdraw.findViewById(R.id.bottom_text)).getText().toString());
        // The label joins the bank name with the last four digits of the bound card, 2233.
        assertEquals("中国工商银行 尾号2233",
                ((TextView) withdraw.findViewById(R.id.withdrawals_bankaccount)).getText().toString());
        ((EditText) withdraw.findViewById(R.id.withdrawals_price)).setText("30");
        // A successful withdrawal closes this screen and opens the result screen.
        tap(withdraw.findViewById(R.id.withdrawals_btn));
        waitFor(withdraw::isFinishing);
        WithdrawalsResultActivity result = follow(nextScreen(withdraw));
        assertEquals("30", ((TextView) result.findViewById(R.id.withdrawals_price)).getText().toString());
        assertEquals("中国工商银行 尾号2233",
                ((TextView) result.findViewById(R.id.withdrawals_bankaccount)).getText().toString());
        // 50 - 30 leaves 20 at the server.
        assertEquals("20", serverUser(user).get("pinkdiamonds"));
    }

    @Test
    public void withdrawalRefusesNoAmountNoCardAndMoreThanTheBalance() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        // Income of 50, withdrawn through type "2".
        give(user, "income", 50);
        WithdrawalsActivity withdraw = openWithdrawals("2");
        // An empty amount is refused before any request is made, so the toast is checked at once.
        tap(withdraw.findViewById(R.id.withdrawals_btn));
        assertEquals("请输入金额！", toast());
        ((EditText) withdraw.findViewById(R.id.withdrawals_price)).setText("0");
        tap(withdraw.findViewById(R.id.withdrawals_btn));
        assertEquals("请输入金额！", toast());
        // Reset so the next check can only see a toast from the next tap, since the text would
        // otherwise still match the earlier one.
        ShadowToast.reset();
        ((EditText) withdraw.findViewById(R.id.withdrawals_price)).setText("99999999999");
        tap(withdraw.findViewById(R.id.withdrawals_btn));
        assertEquals("请输入金额！", toast());
        // no card bound yet: the server refuses, the app gives its general failure
        ((EditText) withdraw.findViewById(R.id.withdrawals_price)).setText("80");
        tap(withdraw.findViewById(R.id.withdrawals_btn));
        waitFor(() -> "提现失败，请稍后重试！".equals(toast()));
        bindCard(user);
        // With the card bound the same 80 reaches the balance check; 80 is more than 50.
        tap(withdraw.findViewById(R.id.withdrawals_btn));
        waitFor(() -> "余额不足！".equals(toast()));
        // No refused attempt took anything.
        assertEquals("50", serverUser(user).get("income"));
        // None of the attempts opened the result screen.
        assertNull(shadowOf(withdraw).getNextStartedActivity());
    }

    // ---- withdrawal history ----

    @Test
    public void withdrawalHistoryListsTheUsersWithdrawalsPageByPage() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        bindCard(user);
        give(user, "pinkdiamonds", 500);
        // Withdraws 1 through 22, 253 in all out of 500, so every call is accepted and the history
        // holds 22 entries.
        for (int amount = 1; amount <= 22; amount++) {
            assertEquals("1000", call("user/WithdrawCash", "userid", user.userid, "token", user.token,
                    "amount", String.valueOf(amount), "type", "1").get("code").getAsString());
        }
        WithdrawalsHistoryActivity history = open(WithdrawalsHistoryActivity.class);
        RecyclerView list = history.findViewById(R.id.recylerview);
        // The first page holds 20 entries.
        waitFor(() -> count(list) == 20);
        // The newest withdrawal, 22, comes first.
        assertEquals("22", ((TextView) row(list, 0).findViewById(R.id.history_price)).getText().toString());
        // pulled at the bottom: the second page is added; a third (empty) adds nothing
        history.onRefresh(RefreshDirection.BOTTOM);
        waitFor(() -> count(list) == 22);
        // A further bottom pull returns an empty page; settle waits, since nothing visible
        // changes.
        history.onRefresh(RefreshDirection.BOTTOM);
        settle();
        assertEquals(22, count(list));
        // A top pull reloads page one and replaces the list, so the count goes back from 22 to 20.
        history.onRefresh(RefreshDirection.TOP);
        // pulled at the top: the first page again, in place of the rest
        waitFor(() -> count(list) == 20);
    }

    // ---- bind a bank card ----

    @Test
    public void bindingACardPicksTheBankAndSavesTheCard() throws Exception {
        // A name and card number are typed but no bank is chosen.
        BasicUserInfoDBModel user = freshUser();
        BindBankActivity bind = open(BindBankActivity.class);
        ((EditText) bind.findViewById(R.id.name)).setText("李四");
        ((EditText) bind.findViewById(R.id.card_num)).setText("6228480402564890018");
        tap(bind.findViewById(R.id.bind_btn));
        // The missing bank is reported with the app's own string resource.
        assertEquals(bind.getString(R.string.bind_bank_accountbank_hint), toast());
        // Tapping the bank name opens the bank list.
        tap(bind.findViewById(R.id.bank_name));
        SelectBankActivity banks = follow(nextScreen(bind));
        RecyclerView list = banks.findViewById(R.id.recyclerView);
        waitFor(() -> count(list) == 3);
        // Picks the third of the three banks.
        tap(row(list, 2));
        // Lets the choice delivered back to the bind screen run before its label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("招商银行", ((TextView) bind.findViewById(R.id.bank_name)).getText().toString());
        tap(bind.findViewById(R.id.bind_btn));
        waitFor(bind::isFinishing);
        // The first card the server lists for this user.
        JsonObject saved = call("Product/UserBankInfo", "userid", user.userid, "token", user.token)
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("6228480402564890018", saved.get("cardnum").getAsString());
        // The third bank in the list has id "3".
        assertEquals("3", saved.get("bankid").getAsString());
        // The bind screen also stores the card locally, as bindCard does.
        assertEquals("招商银行", UserBankManager.getInstance().getByUserId(user.userid).bankname);
    }

    // ---- per-live diamond details ----

    @Test
    public void perLiveDetailsListWhatTheUserSpentInThatLive() throws Exception {
        // Two gifts in live 720 and one in live 721.
        BasicUserInfoDBModel user = freshUser();
        give(user, "diamonds", 500);
        sendGift(user, "720");
        sendGift(user, "720");
        sendGift(user, "721");
        AudienceDiamondDetailedActivity details = open(AudienceDiamondDetailedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AudienceDiamondDetailedActivity.class)
                        .putExtra("BroadcastId", "720"));
        se.emilsjolander.stickylistheaders.StickyListHeadersListView list = details.findViewById(R.id.list);
        // Only the two lines from live 720 are listed; the gift in 721 is left out.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
    }

    // ---- real-name certification ----

    /** A valid ID number (its check character matches) and one whose check digit is wrong. */
    private static final String ID = "11010519491231002X";
    /**
     * Differs from ID only in its last character, so it has the right length and is refused only
     * by the server.
     */
    private static final String BAD_ID = "110105194912310021";

    /**
     * The phone's media store: Android hands it the file a capture request names (targets below R) and
     * puts the address it answers in the request; this one answers the file's own address.
     */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Returning true tells Android the provider loaded.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle answer = new Bundle();
            answer.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new java.io.File(arg)));
            return answer;
        }

        /** The phone's pictures (file paths), as the gallery lists them. */
        static final java.util.List<String> pictures = new java.util.ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor's columns are whatever the caller asks for. Each row supplies an id
            // counting from 1 and the picture's path, so the query must ask for exactly two
            // columns in that order, or addRow throws.
            android.database.MatrixCursor cursor = new android.database.MatrixCursor(projection);
            for (int i = 0; i < pictures.size(); i++) {
                cursor.addRow(new Object[]{i + 1, pictures.get(i)});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every address is reported as a JPEG picture.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are accepted and ignored: inserting returns null and deleting or updating
            // changes 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The phone has a camera app and an SD card: a capture request can be answered. */
    private static void cameraAvailable() {
        // Registers the fake under the media store's authority, so content resolver calls for it
        // reach this class.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // Capture code may refuse to run without a mounted SD card.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A camera activity that answers ACTION_IMAGE_CAPTURE, so the screen's check for a camera
        // app finds one.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.android.camera";
        camera.activityInfo.name = "com.android.camera.Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
    }

    /** Answers the capture request the screen just sent: a picture saved where it asked, RESULT_OK. */
    private static void takePicture(Activity activity) throws Exception {
        // The last screen that was started for a result must be the capture request.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no camera asked", request);
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            // Writes a small 40 by 25 JPEG where the screen asked, standing for the photo taken.
            Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data intent, so the screen has to read the picture from the output
        // address it chose.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static CertificationUploadIdCardActivity certifyUpTo(String name, String id) throws Exception {
        // Fills in the first certification step and moves on to the ID card upload.
        CertificationActivity certification = open(CertificationActivity.class);
        ((EditText) certification.findViewById(R.id.realname)).setText(name);
        ((EditText) certification.findViewById(R.id.idnum)).setText(id);
        tap(certification.findViewById(R.id.next_btn));
        CertificationUploadIdCardActivity upload = follow(nextScreen(certification));
        View commit = upload.findViewById(R.id.commit_btn);
        // Commit stays disabled until both sides of the card are photographed.
        assertFalse(commit.isEnabled());
        tap(upload.findViewById(R.id.idcard_positive));
        takePicture(upload);
        // One side alone does not enable it.
        assertFalse(commit.isEnabled());
        tap(upload.findViewById(R.id.idcard_reverse_side));
        takePicture(upload);
        assertTrue(commit.isEnabled());
        tap(commit);
        // Returns right after commit is tapped; callers wait for the server's answer themselves.
        return upload;
    }

    @Test
    public void certificationUploadsTheIdCardAndLeadsToTheProfile() throws Exception {
        // The camera fake is needed for both card photos.
        BasicUserInfoDBModel user = freshUser();
        cameraAvailable();
        CertificationUploadIdCardActivity upload = certifyUpTo("王小明", ID);
        waitFor(upload::isFinishing);
        Intent profile = nextScreen(upload);
        assertScreen(ApplyPerfectPersonalActivity.class, profile);
        // The ID number is passed on to the profile screen.
        assertEquals(ID, profile.getStringExtra("idnum"));
        // The uploaded card image is addressed under the backend's /files/ path.
        assertTrue(profile.getStringExtra("cardImageUrl").contains("/files/"));
        // isrealname is kept as a number in the store, unlike the string balances.
        assertEquals(1, serverUser(user).get("isrealname"));
        assertEquals("王小明", serverUser(user).get("realname"));
    }

    @Test
    public void certificationChecksTheNameAndIdAndReportsARefusedId() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        cameraAvailable();
        CertificationActivity certification = open(CertificationActivity.class);
        // Each missing field is reported before any screen is started.
        tap(certification.findViewById(R.id.next_btn));
        assertEquals("请输入您的真实姓名", toast());
        ((EditText) certification.findViewById(R.id.realname)).setText("王小明");
        tap(certification.findViewById(R.id.next_btn));
        assertEquals("请输入您的真实身份证号", toast());
        ((EditText) certification.findViewById(R.id.idnum)).setText("1101051949");
        tap(certification.findViewById(R.id.next_btn));
        assertEquals("请正确输入您的身份证号", toast());
        assertNull(shadowOf(certification).getNextStartedActivity());
        // an ID whose check digit is wrong passes the length check and is refused by the server
        CertificationUploadIdCardActivity upload = certifyUpTo("王小明", BAD_ID);
        waitFor(() -> "提交失败，请重试".equals(toast()));
        // A refusal keeps the upload screen open.
        assertFalse(upload.isFinishing());
        // The server did not mark the user as real-name checked.
        assertEquals(0, serverUser(user).get("isrealname"));
    }

    // ---- the anchor application profile ----

    /** A user who passed the real-name check (as certification leaves them) on the profile screen it opens. */
    private static ApplyPerfectPersonalActivity openProfile(BasicUserInfoDBModel user) throws Exception {
        // A card address on the fake backend's own port.
        String card = "http://127.0.0.1:" + backend.port() + "/files/card.jpg";
        // Marks the user as real-name checked at the server, requiring code 1000.
        assertEquals("1000", call("user/CheckIDCertificate", "userid", user.userid, "token", user.token,
                "imageurl", card, "realname", "王小明", "idnum", ID).get("code").getAsString());
        // The extras the certification step passes to the profile screen.
        return open(ApplyPerfectPersonalActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ApplyPerfectPersonalActivity.class).putExtra("cardImageUrl", card).putExtra("realname", "王小明")
                .putExtra("idnum", ID));
    }

    /** Answers the crop request the screen just sent: the cropped picture written where it asked. */
    private static void cropPicture(Activity activity) throws Exception {
        // The next screen started for a result must carry request code 10003.
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(10003, crop.requestCode);
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            // A square 80 by 80 JPEG at the crop's output address.
            Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Unlike takePicture, an empty data intent is returned rather than null.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends android.support.v4.app.Fragment> T fragmentOrNull(Activity activity, Class<T> type) {
        // Runs pending work first so that fragment transactions already queued have been
        // committed.
        shadowOf(Looper.getMainLooper()).idle();
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) activity)
                .getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        // Returns null instead of failing, so waitFor can poll until a dialog appears.
        return null;
    }

    private static <T extends android.support.v4.app.Fragment> T fragment(Activity activity, Class<T> type) {
        T found = fragmentOrNull(activity, type);
        assertNotNull("no " + type.getSimpleName(), found);
        return found;
    }

    /** Opens one of the profile's choice dialogs and confirms what it offers first. */
    private static <T extends android.support.v4.app.DialogFragment> void choose(Activity profile, int row,
            Class<T> dialog) {
        // Opens the row's dialog fragment and confirms its first choice.
        tap(profile.findViewById(row));
        tap(fragment(profile, dialog).getDialog().findViewById(R.id.confirm_btn));
    }

    /** Opens a row's picker (a dialog) and confirms what it offers first. */
    private static void pick(Activity profile, int row) {
        // These rows open a plain dialog instead of a fragment, so the latest shown dialog is
        // used.
        tap(profile.findViewById(row));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
    }

    private static void submitExpecting(Activity profile, String message) {
        // The profile checks its fields locally, so the toast is there right after the tap.
        tap(profile.findViewById(R.id.submit));
        assertEquals(message, toast());
    }

    @Test
    public void applicationProfileChecksEachFieldInOrderAndIsSubmitted() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        cameraAvailable();
        ApplyPerfectPersonalActivity profile = openProfile(user);
        // With nothing filled in, the head photo is asked for first.
        submitExpecting(profile, "请上传您的真实头像！");
        // the head photo: taken with the camera, cropped, uploaded
        int uploads = backend.store.uploads.size();
        // The head photo row opens the photo source dialog; its camera entry starts the capture.
        tap(profile.findViewById(R.id.head_photo_layout));
        tap(fragment(profile, DialogSelectPhotoFragment.class).getView().findViewById(R.id.edit_infomation_camera));
        takePicture(profile);
        // The captured photo goes to a crop, and the crop's result is then uploaded.
        cropPicture(profile);
        waitFor(() -> backend.store.uploads.size() == uploads + 1);
        // pressed again once the upload has come back
        waitFor(() -> {
            // Submit is pressed until the head photo counts as set; earlier presses still give the
            // head photo toast.
            tap(profile.findViewById(R.id.submit));
            return "请选择您的性别！".equals(toast());
        });
        // The first sex choice is the "男" checked in the application below.
        pick(profile, R.id.sexview);
        submitExpecting(profile, "请选择您的身高！");
        // The first height choice is the "170cm" checked below.
        choose(profile, R.id.heightview, ApplyDialogSelectHeightFragment.class);
        submitExpecting(profile, "请选择您的体重！");
        choose(profile, R.id.weightview, ApplyDialogSelectWeightFragment.class);
        submitExpecting(profile, "请选择您的三围！");
        choose(profile, R.id.measurementsview, ApplyDialogSelectMeasurementsFragment.class);
        submitExpecting(profile, "请选择您的鞋码！");
        choose(profile, R.id.shoesizeview, ApplyDialogSelectShoesizeFragment.class);
        submitExpecting(profile, "请选择您的现居地！");
        pick(profile, R.id.nhomview);
        submitExpecting(profile, "请选择您的标签！");
        // the labels and photos screens answer with these broadcasts
        profile.sendBroadcast(new Intent("addlabel.action").putExtra("styles", "甜美").putExtra("skills", "唱歌"));
        shadowOf(Looper.getMainLooper()).idle();
        submitExpecting(profile, "请上传您的照片！");
        // Any photo address is enough for the check; the list of photo infos may be empty.
        profile.sendBroadcast(new Intent("uploadPhoto.action").putExtra("photoUrls", "http://127.0.0.1/files/a.jpg")
                .putExtra("photoInfos", new java.util.ArrayList<>()));
        shadowOf(Looper.getMainLooper()).idle();
        // With every field set, submit sends the application.
        tap(profile.findViewById(R.id.submit));
        // The backend keeps the application under the user's id.
        waitFor(() -> backend.store.applications.containsKey(user.userid));
        Map<String, Object> application = backend.store.applications.get(user.userid);
        assertEquals("男", application.get("sex"));
        assertEquals("170cm", application.get("height"));
        assertEquals("甜美,唱歌", application.get("taglist"));
        // The ID number is carried over from the real-name step.
        assertEquals(ID, application.get("idnum"));
        assertTrue(String.valueOf(application.get("headurl")).contains("/files/"));
        assertNotNull(application.get("livingplace"));
        // under review: the notice closes the screen
        waitFor(() -> fragmentOrNull(profile, CertificationExamineDialog.class) != null);
        tap(fragment(profile, CertificationExamineDialog.class).getView().findViewById(R.id.close_btn));
        // Closing the dialog also closes the profile screen.
        assertTrue(profile.isFinishing());
    }

    // ---- labels ----

    @Test
    public void labelsPickedFromTheServersListsReachTheProfile() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        ApplyPerfectPersonalActivity profile = openProfile(user);
        tap(profile.findViewById(R.id.labelview));
        Activity labels = follow(nextScreen(profile));
        ViewGroup styles = labels.findViewById(R.id.style_layout);
        ViewGroup skills = labels.findViewById(R.id.acqierement_layout);
        // Four styles and four skills come from the server.
        waitFor(() -> styles.getChildCount() == 4 && skills.getChildCount() == 4);
        // Picks the first and third styles and the second skill.
        tap(styles.getChildAt(0));
        tap(styles.getChildAt(2));
        tap(skills.getChildAt(1));
        // a second tap takes a label back
        tap(skills.getChildAt(3));
        tap(skills.getChildAt(3));
        // Confirming returns the labels to the profile and closes the screen.
        tap(labels.findViewById(R.id.right_btn));
        assertTrue(labels.isFinishing());
        // The profile shows the chosen labels joined by "/", styles first; the skill taken back is
        // missing.
        assertNotNull(withText(profile.findViewById(R.id.labelview), "甜美/活泼/美妆"));
    }

    // ---- live-platform cases ----

    /** Picks a platform from the list, types its address and confirms (a new case). */
    private static void addCase(ApplyCaseActivity cases, int platform, String url) throws Exception {
        // The add button opens the platform list.
        tap(cases.findViewById(R.id.add));
        Activity platforms = follow(nextScreen(cases));
        RecyclerView list = platforms.findViewById(R.id.recyclerview);
        // The server lists four platforms.
        waitFor(() -> count(list) == 4);
        tap(row(list, platform));
        Activity next = follow(nextScreen(platforms));
        // Row 3 is the platform the user names; it opens the naming screen before the address
        // screen.
        if (next instanceof AddOtherLivePlatformActivity) {
            tap(next.findViewById(R.id.save_btn));
            // An empty name is refused.
            assertEquals("请输入平台名称", toast());
            ((EditText) next.findViewById(R.id.name)).setText("小红书直播");
            tap(next.findViewById(R.id.save_btn));
            // Saving the name opens the address screen.
            next = follow(nextScreen(next));
        }
        ApplyPlatformUrlActivity address = (ApplyPlatformUrlActivity) next;
        ((EditText) address.findViewById(R.id.url_edit)).setText(url);
        tap(address.findViewById(R.id.right_btn));
        // Confirming closes both the address screen and the platform list.
        waitFor(() -> address.isFinishing() && platforms.isFinishing());
    }

    private static JsonArray serverCases(BasicUserInfoDBModel user) throws Exception {
        // The user's cases as the server lists them, in the order added.
        return call("user/AnchorLiveCasesList", "userid", user.userid, "token", user.token).getAsJsonArray("data");
    }

    @Test
    public void casesAreAddedFromThePlatformListEditedAndDeleted() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        ApplyCaseActivity cases = open(ApplyCaseActivity.class);
        RecyclerView list = cases.findViewById(R.id.recyclerview);
        // The first platform with its address.
        addCase(cases, 0, "https://live.example.com/room/1");
        waitFor(() -> count(list) == 1);
        // a platform the list does not have, named by the user
        addCase(cases, 3, "https://other.example.com/42");
        waitFor(() -> count(list) == 2);
        // The title shows how many cases there are.
        assertEquals("直播案例(2/3)", ((TextView) cases.findViewById(R.id.top_title)).getText().toString());
        // The typed platform name is saved as the second case's Name.
        assertEquals("小红书直播", serverCases(user).get(1).getAsJsonObject().get("Name").getAsString());
        // edit the first case's address
        tap(row(list, 0).findViewById(R.id.update_btn));
        ApplyPlatformUrlActivity edit = follow(nextScreen(cases));
        EditText url = edit.findViewById(R.id.url_edit);
        assertEquals("https://live.example.com/room/1", url.getText().toString());
        url.setText("https://live.example.com/room/2");
        tap(edit.findViewById(R.id.right_btn));
        waitFor(edit::isFinishing);
        // The edited address is saved over the first case at the server.
        assertEquals("https://live.example.com/room/2",
                serverCases(user).get(0).getAsJsonObject().get("AddressUrl").getAsString());
        // delete the second
        tap(row(list, 1).findViewById(R.id.delete_btn));
        waitFor(() -> serverCases(user).size() == 1);
        assertEquals(1, count(list));
    }

    // ---- application photos ----

    private static String picture(String name) throws Exception {
        // A 30 by 30 JPEG in the app's files folder; the path is returned for the fake gallery.
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** From the profile: the photos screen, three pictures chosen in the gallery. */
    private static ApplyPersonalPhotoActivity choosePhotos(ApplyPerfectPersonalActivity profile, String... paths) throws Exception {
        // The provider is registered again and its static list reset, so no earlier test's
        // pictures remain.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        MediaStoreProvider.pictures.clear();
        MediaStoreProvider.pictures.addAll(java.util.Arrays.asList(paths));
        // The photos row opens the photos screen, whose add button opens the gallery.
        tap(profile.findViewById(R.id.photoview));
        ApplyPersonalPhotoActivity photos = follow(nextScreen(profile));
        tap(photos.findViewById(R.id.add));
        cn.finalteam.galleryfinal.PhotoSelectActivity gallery = follow(nextScreen(photos));
        // Toggles every listed picture, selecting all of them.
        for (int i = 0; i < paths.length; i++) {
            gallery.toggle(i);
        }
        // Hands the selection back to the photos screen.
        gallery.finishWithResult();
        shadowOf(Looper.getMainLooper()).idle();
        return photos;
    }

    @Test
    public void photosArePickedPreviewedDeletedAndUploadedForTheProfile() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        ApplyPerfectPersonalActivity profile = openProfile(user);
        ApplyPersonalPhotoActivity photos = choosePhotos(profile, picture("p1.jpg"), picture("p2.jpg"), picture("p3.jpg"));
        RecyclerView grid = photos.findViewById(R.id.recyclerview);
        // All three pictures reached the grid.
        assertEquals(3, count(grid));
        // The title shows how many photos there are.
        assertEquals("个人照片(3/12)", ((TextView) photos.findViewById(R.id.top_title)).getText().toString());
        // preview the second and delete it
        tap(row(grid, 1));
        // the picked photo reaches the preview as a copy, as an intent carries it on a device
        android.os.Parcel parcel = android.os.Parcel.obtain();
        // Writing the intent to a parcel and reading it back gives the preview a copy of the
        // photo, so its deletion must reach the grid some other way than through a shared object.
        nextScreen(photos).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Activity preview = follow(Intent.CREATOR.createFromParcel(parcel));
        // Deleting in the preview takes the photo out of the photos screen's grid.
        tap(preview.findViewById(R.id.delete_btn));
        assertEquals(2, count(grid));
        int uploads = backend.store.uploads.size();
        tap(photos.findViewById(R.id.right_btn));
        waitFor(photos::isFinishing);
        // Only the two remaining photos are uploaded.
        assertEquals(uploads + 2, backend.store.uploads.size());
        // the profile is told the two uploaded addresses
        Intent told = null;
        // The loop keeps the last uploadPhoto broadcast sent.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            told = "uploadPhoto.action".equals(sent.getAction()) ? sent : told;
        }
        // The two addresses arrive joined by commas.
        String[] urls = told.getStringExtra("photoUrls").split(",");
        assertEquals(2, urls.length);
        assertTrue(urls[0].contains("/files/") && urls[1].contains("/files/"));
    }

    @Test
    public void aPhotoThatCannotBeReadIsReportedAsNotUploaded() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        ApplyPerfectPersonalActivity profile = openProfile(user);
        String gone = picture("gone.jpg");
        ApplyPersonalPhotoActivity photos = choosePhotos(profile, gone);
        // The picked file is deleted before upload, so it cannot be read.
        assertTrue(new java.io.File(gone).delete());
        tap(photos.findViewById(R.id.right_btn));
        waitFor(() -> "图片上传失败！".equals(toast()));
        // The failure keeps the photos screen open.
        assertFalse(photos.isFinishing());
    }

    // ---- apply via the ID-card camera ----

    private static GetCardPhotoActivity applyWithId(String id) throws Exception {
        // Fills in name and ID on the apply screen and returns the card camera screen it opens.
        ApplyAnchorActivity apply = open(ApplyAnchorActivity.class);
        ((EditText) apply.findViewById(R.id.name)).setText("王小明");
        ((EditText) apply.findViewById(R.id.cardnum)).setText(id);
        tap(apply.findViewById(R.id.start_btn));
        return follow(nextScreen(apply));
    }

    @Test
    public void applyingWithTheCardCameraChecksTheCardAndOpensTheProfile() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ApplyAnchorActivity apply = open(ApplyAnchorActivity.class);
        // The phone field shows the user's phone number without its first two characters.
        assertEquals(user.phoneNum.substring(2), ((TextView) apply.findViewById(R.id.phone)).getText().toString());
        ((EditText) apply.findViewById(R.id.name)).setText("王小明");
        ((EditText) apply.findViewById(R.id.cardnum)).setText("11010519491231");
        tap(apply.findViewById(R.id.start_btn));
        assertEquals("请正确输入您的身份证号", toast());
        GetCardPhotoActivity camera = applyWithId(ID);
        // leaving the camera a moment and coming back starts it again
        GetCardPhotoActivity away = Robolectric.buildActivity(GetCardPhotoActivity.class, camera.getIntent())
                .setup().pause().resume().get();
        assertTrue(((CameraView) away.findViewById(R.id.camera)).isStarted());
        tap(camera.findViewById(R.id.next_btn));
        // The next step needs a card photo first.
        assertEquals("请先上传您的身份证照片！", toast());
        tap(camera.findViewById(R.id.take_photo));
        // Taking the photo shows its preview.
        assertEquals(View.VISIBLE, camera.findViewById(R.id.photoview).getVisibility());
        // The photo is uploaded and checked by the server before the profile opens.
        tap(camera.findViewById(R.id.next_btn));
        waitFor(camera::isFinishing);
        Intent profile = nextScreen(camera);
        assertScreen(ApplyPerfectPersonalActivity.class, profile);
        assertEquals("王小明", profile.getStringExtra("realname"));
        // The card address the profile receives is one of the backend's uploads.
        assertTrue(backend.store.uploads.containsKey(profile.getStringExtra("cardImageUrl")));
        assertEquals(1, serverUser(user).get("isrealname"));
    }

    @Test
    public void aCardTheServerRefusesKeepsTheCameraScreen() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The bad ID reaches the camera screen, since it passes the local checks.
        GetCardPhotoActivity camera = applyWithId(BAD_ID);
        tap(camera.findViewById(R.id.take_photo));
        tap(camera.findViewById(R.id.next_btn));
        // The server refuses the card and the screen asks for a clearer photo.
        waitFor(() -> "身份证验证失败,请拍摄清晰的照片！".equals(toast()));
        assertFalse(camera.isFinishing());
        assertEquals(0, serverUser(user).get("isrealname"));
    }

    // ---- the older anchor account (orphan) ----

    @Test
    public void olderAnchorAccountPaysThroughThePayChoiceAndAddsNothingUnpaid() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        OldAnchorAccountActivity account = open(OldAnchorAccountActivity.class);
        ListView options = account.findViewById(R.id.recharge_list);
        // Four options, with no header item in this list.
        waitFor(() -> options.getAdapter() != null && options.getAdapter().getCount() == 4);
        // The first option's button opens the payment dialog.
        tap(firstOf(options.getAdapter().getView(0, null, options), android.widget.Button.class));
        // Choosing this payment option starts a payment that cannot complete here.
        tap(fragment(account, DialogPayFragment.class).getView().findViewById(R.id.pay_zhifubao));
        waitFor(() -> "支付失败".equals(toast()));
        // Nothing was credited.
        assertEquals("0", serverUser(user).get("diamonds"));
    }

    // ---- bind a bank card from the go-live gate: the card refused, then bound, then the cover step ----

    @Test
    public void bindingFromTheGoLiveGateReportsARefusedCardThenLeadsToTheCover() throws Exception {
        BasicUserInfoDBModel user = freshUser();
        BindBankActivity bind = open(BindBankActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BindBankActivity.class).putExtra("from", 3));
        assertEquals("同意并绑定", ((TextView) bind.findViewById(R.id.bind_btn)).getText().toString());
        // An empty form is refused, the account name first.
        tap(bind.findViewById(R.id.bind_btn));
        assertEquals(bind.getString(R.string.bind_bank_accountname_hint), toast());
        ((EditText) bind.findViewById(R.id.name)).setText("李四");
        // The bank choice arrives as the broadcast the bank list sends, without opening that
        // screen.
        bind.sendBroadcast(new Intent("select_bank.action").putExtra("bankName", "中国建设银行").putExtra("bankid", "2"));
        shadowOf(Looper.getMainLooper()).idle();
        tap(bind.findViewById(R.id.bind_btn));
        // With name and bank set, the card number is asked for.
        assertEquals(bind.getString(R.string.bind_bank_accountcard_hint), toast());
        // too short for a card number: the server refuses it
        ((EditText) bind.findViewById(R.id.card_num)).setText("62284804");
        tap(bind.findViewById(R.id.bind_btn));
        waitFor(() -> "操作失败".equals(toast()));
        // The refused card is not stored locally.
        assertNull(UserBankManager.getInstance().getByUserId(user.userid));
        ((EditText) bind.findViewById(R.id.card_num)).setText("6228480402564890018");
        tap(bind.findViewById(R.id.bind_btn));
        // Polled until the bound card is stored locally.
        waitFor(() -> UserBankManager.getInstance().getByUserId(user.userid) != null);
        // The success dialog's start button leads on to choosing a cover.
        tap(fragment(bind, BindBankSuccessDialog.class).getView().findViewById(R.id.start_btn));
        assertScreen(SelectCoverActivity.class, nextScreen(bind));
        // Leaving for the cover step closes the bind screen.
        assertTrue(bind.isFinishing());
        // The server marks the user's card as bound.
        assertEquals(1, serverUser(user).get("isbindbank"));
    }
}
