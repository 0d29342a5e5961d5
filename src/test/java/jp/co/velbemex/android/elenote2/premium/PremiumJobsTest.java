/*
 * Exercises the premium store and the upsell screen against the local server and the list of
 * purchases the billing client reports (BillingClient.testPurchases). The first test creates a
 * calendar view, opens the store, applies a free design and a free stamp set, and checks that a
 * paid set stays locked. The second test checks the upsell stays while unpaid, then adds a
 * purchase and checks that BillingCheck sets the flag so the screen opens the feature. The @After
 * method unpaid clears the purchases and deletes the stamp tab with billing id
 * "free.seal.weather", its stamps, and the created view with its template, because stored data
 * outlives a test. The page, row and text helpers lay out views so view holders exist, and waitFor
 * polls for up to 30 s.
 */
package jp.co.velbemex.android.elenote2.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import io.realm.Realm;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import jp.co.velbemex.android.elenote2.R;
import jp.co.velbemex.android.elenote2.appsetting.util.ApplicationSettingUtil;
import jp.co.velbemex.android.elenote2.autocheck.task.BillingCheck;
import jp.co.velbemex.android.elenote2.calendartools.freetime.FreeTimeSearchInputActivity_;
import jp.co.velbemex.android.elenote2.seal.DailySealSelectActivity_;
import jp.co.velbemex.android.elenote2.seal.realm.DailySealRealmObject;
import jp.co.velbemex.android.elenote2.seal.realm.DailySealTabObject;
import jp.co.velbemex.android.elenote2.util.RealmUtil;
import jp.co.velbemex.android.elenote2.viewsetting.realm.CalendarViewRealmObject;
import jp.co.velbemex.android.elenote2.viewsetting.util.CalendarViewHelper;
import jp.co.velbemex.android.utillib.PreferenceHelper;

import localserver.LocalServer;
import localserver.VendorServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PremiumJobsTest {

    @BeforeClass
    public static void server() {
        // One server serves every test in this class.
        LocalServer.startForApp();
    }

    /**
     * -1 means no view was created, so unpaid finds nothing to delete for it.
     */
    private long viewId = -1;

    /** Unpaid again, and the stored data the store added removed (the Realm stand-in outlives a test). */
    @After
    public void unpaid() {
        // Empties the reported purchases so the next test starts unpaid.
        BillingClient.testPurchases.clear();
        Realm realm = RealmUtil.getInstance(RuntimeEnvironment.getApplication());
        List<RealmObject> added = new ArrayList<>();
        // For each added tab, its stamps are collected and then the tab itself.
        for (DailySealTabObject tab : realm.where(DailySealTabObject.class).equalTo("billingId", "free.seal.weather").findAll()) {
            added.addAll(realm.where(DailySealRealmObject.class).equalTo("tabNo", tab.getId()).findAll());
            added.add(tab);
        }
        CalendarViewRealmObject view = realm.where(CalendarViewRealmObject.class).equalTo("id", viewId).findFirst();
        if (view != null) {
            // The applied design template is deleted along with the view.
            if (view.getTemplateRealmObject() != null) {
                added.add(view.getTemplateRealmObject());
            }
            added.add(view);
        }
        // The objects are gathered first and deleted together in one write transaction.
        realm.beginTransaction();
        for (RealmObject o : added) {
            o.deleteFromRealm();
        }
        realm.commitTransaction();
        RealmUtil.close(realm);
    }

    /** The store lists the server's items; a free design and a free stamp set apply; a paid item stays locked. */
    @Test
    public void storeAppliesFreeItemsAndPaidStaysLocked() {
        Context ctx = RuntimeEnvironment.getApplication();
        Realm realm = RealmUtil.getInstance(ctx);
        // The new view is saved as the last shown one, so the store applies designs to it.
        viewId = CalendarViewHelper.createCalendarView(ctx, realm);
        ApplicationSettingUtil.saveLastCalendarViewId(ctx, viewId);

        // from the drawer's store item: all tabs, for the last shown view
        Intent intent = new Intent(ctx, PremiumItemListActivity_.class);
        PremiumItemListActivity store = Robolectric.buildActivity(PremiumItemListActivity_.class, intent).setup().get();
        // The pager's adapter is set only after the store has loaded its items.
        waitFor(() -> store.mViewPager.getAdapter() != null);
        // Seven tabs are listed.
        assertEquals(7, store.mRecyclerView.getAdapter().getItemCount());

        // The design tab page, with row 1 free and row 2 priced at "100".
        RecyclerView designs = page(store, PremiumConstants.Tab.TAB_ID_DESIGN);
        assertEquals(3, designs.getAdapter().getItemCount());
        assertEquals("sky", text(designs, 1, R.id.tv_name));
        assertEquals(ctx.getString(R.string.text_price_free), text(designs, 1, R.id.tv_price));
        assertEquals("100", text(designs, 2, R.id.tv_price));
        // Applying runs in the background; the test waits until the view has a template.
        row(designs, 1).findViewById(R.id.tv_action).performClick();
        waitFor(() -> {
            CalendarViewRealmObject view = realm.where(CalendarViewRealmObject.class).equalTo("id", viewId).findFirst();
            return view.getTemplateRealmObject() != null;
        });
        assertEquals("sky", realm.where(CalendarViewRealmObject.class).equalTo("id", viewId).findFirst()
                .getTemplateRealmObject().getTemplateName());

        // a free stamp set: the stamp picker offers one more tab afterwards
        int pickerTabs = pickerTabs(ctx);
        // The stamp tab is brought into view before its page is fetched.
        store.mViewPager.setCurrentItem(PremiumConstants.Tab.TAB_ID_DAILY_SEAL);
        RecyclerView seals = page(store, PremiumConstants.Tab.TAB_ID_DAILY_SEAL);
        // Row 0 is the free stamp set; applying it adds a tab with three stamps.
        row(seals, 0).findViewById(R.id.tv_action).performClick();
        waitFor(() -> {
            DailySealTabObject tab = realm.where(DailySealTabObject.class).equalTo("billingId", "free.seal.weather").findFirst();
            return tab != null && realm.where(DailySealRealmObject.class).equalTo("tabNo", tab.getId()).count() == 3;
        });
        // The stamp picker offers exactly one more tab than before.
        assertEquals(pickerTabs + 1, pickerTabs(ctx));

        // a paid stamp set: the purchase flow starts and ends unpaid; the set stays locked
        TextView buy = row(seals, 1).findViewById(R.id.tv_action);
        // The paid set's button reads as a buy button.
        assertEquals(ctx.getString(R.string.btn_buy), buy.getText().toString());
        buy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No tab exists under the paid billing id after the flow, and the button still reads as
        // buy.
        assertNull(realm.where(DailySealTabObject.class).equalTo("billingId", VendorServer.PAID + "seal.star").findFirst());
        assertEquals(ctx.getString(R.string.btn_buy), text(seals, 1, R.id.tv_action));
        RealmUtil.close(realm);
    }

    /** The upsell shows the feature at its price; unpaid it stays; once billing reports it bought, BillingCheck sets the flag and the screen opens the feature. */
    @Test
    public void upsellOpensFeatureOnceBought() {
        Context ctx = RuntimeEnvironment.getApplication();
        // The id of the free-time search feature, the one this upsell sells.
        String id = PremiumConstants.FUNC_FREESEARCH_PURCHASED_ID;
        // as the drawer's free-time search item starts it
        Intent intent = new Intent(ctx, PremiumRecommendActivity_.class).putExtra("select_item_id", id);
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<PremiumRecommendActivity_> upsell = Robolectric.buildActivity(PremiumRecommendActivity_.class, intent).setup();
        PremiumRecommendActivity screen = upsell.get();
        // The buy button is enabled only once the price has loaded.
        waitFor(() -> screen.mBuyTv.isEnabled());
        assertEquals(ctx.getString(R.string.text_premium_recommend_title_free), screen.mTitleTv.getText().toString());
        // The price "100" is formatted into the buy text.
        assertEquals(ctx.getString(R.string.btn_buy_with_price, "100"), screen.mBuyTv.getText().toString());

        // unpaid: the purchase flow ends cancelled and the screen stays
        screen.mBuyTv.performClick();
        // After the cancelled flow no activity was started and the flag stays false.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(PreferenceHelper.read(ctx, "isFreeSearchFree", false));

        // billing reports the feature bought: the entitlement check sets its flag
        BillingClient.testPurchases.add(new Purchase(id));
        // BillingCheck is built for the screen, with nulls for its other two arguments.
        BillingCheck check = new BillingCheck(screen, null, null);
        check.doCheck();
        // The check runs asynchronously, so the test waits for isCompleted.
        waitFor(check::isCompleted);
        assertTrue(PreferenceHelper.read(ctx, "isFreeSearchFree", false));
        // Pausing and resuming makes the screen look at the flag again; it then starts the feature
        // and finishes.
        upsell.pause().resume();
        assertEquals(FreeTimeSearchInputActivity_.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /**
     * Each page is laid out 480 px wide, so the page for a tab is the child whose left edge is
     * index × 480; for example, index 2 has its left edge at 960.
     */
    private static RecyclerView page(PremiumItemListActivity store, int index) {
        shadowOf(Looper.getMainLooper()).idle();
        store.mViewPager.measure(0, 0);
        store.mViewPager.layout(0, 0, 480, 800);
        View list = null;
        for (int i = 0; i < store.mViewPager.getChildCount(); i++) {
            if (store.mViewPager.getChildAt(i).getLeft() == index * 480) {
                list = store.mViewPager.getChildAt(i);
            }
        }
        // If no child sits at that offset, list stays null and this line throws
        // NullPointerException.
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        rv.measure(0, 0);
        // A 2000 px height lays out enough rows that view holders exist for the rows read.
        rv.layout(0, 0, 480, 2000);
        return rv;
    }

    /**
     * Opens the stamp picker for the current time, counts its tabs, then tears it down through
     * pause, stop and destroy.
     */
    private static int pickerTabs(Context ctx) {
        Intent intent = new Intent(ctx, DailySealSelectActivity_.class).putExtra("current_date", System.currentTimeMillis());
        ActivityController<DailySealSelectActivity_> picker = Robolectric.buildActivity(DailySealSelectActivity_.class, intent).setup();
        int tabs = ((RecyclerView) picker.get().findViewById(R.id.rv_seal_tab)).getAdapter().getItemCount();
        picker.pause().stop().destroy();
        return tabs;
    }

    /**
     * Returns null-safe only after layout; before it, the view holder is missing and this throws.
     */
    private static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(RecyclerView rv, int position, int id) {
        return ((TextView) row(rv, position).findViewById(id)).getText().toString();
    }

    /**
     * The deadline is 30 s from the start. Each round asserts "timed out" before idling and
     * sleeping 20 ms, and a last drain after the condition holds runs the work it posted.
     */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
