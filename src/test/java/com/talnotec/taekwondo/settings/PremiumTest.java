/*
 * Drives the premium screen along the path a non-member takes to reach it. A plan's "start from
 * day" menu item shows a toast and starts PremiumActivity, and each test builds that screen from
 * the started intent. Tests put purchases on the PlayStore helper before tapping, and tearDown
 * clears them so the next test starts unpaid again. assertGates checks membership and ads on
 * UserPreferences, then taps the plan again: a member gets a showing day picker and no started
 * activity, while a non-member is sent on. setUp registers the Play Store billing service with the
 * shadow package manager and turns AppConfig's resumeEnabled off until tearDown.
 */
package com.talnotec.taekwondo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import com.talnotec.taekwondo.FitnessApplication;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.ui.premium.PremiumActivity;
import com.talnotec.taekwondo.activity.ui.workout.ProgramActivity;
import com.talnotec.taekwondo.utils.UserPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import billing.PlayStore;
import config.AppConfig;

/**
 * The premium screen as a plan's "start from day" gate opens it, on the billing stand-in: unpaid
 * unless the test makes the user own a product on the store.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * Product id of the monthly subscription, used to put an owned purchase of it on the store.
     */
    private static final String MONTHLY = "hazard.premium.member.monthly";
    private final Context context = RuntimeEnvironment.getApplication();
    private final UserPreferences prefs = UserPreferences.getInstance(context);

    @Before
    public void setUp() {
        // Starting from false lets purchaseAttemptsLeaveUserUnpaid prove that the end of the
        // purchase flow sets it back to true.
        AppConfig.getInstance().resumeEnabled = false;
        // The device's Play Store, whose billing service the billing client binds
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        ComponentName service = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        pm.addServiceIfNotPresent(service);
        // The shadow package manager resolves an implicit bind only through an intent filter, so
        // registering the component alone would leave the BIND action matching nothing.
        pm.addIntentFilterForService(service, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
    }

    @After
    public void tearDown() {
        // Purchases are held statically by PlayStore, so without this a purchase set by one test
        // would still be owned in the next.
        PlayStore.clearPurchases();
        AppConfig.getInstance().resumeEnabled = true;
    }

    private static void idle() {
        // Runs the tasks posted to the main looper so far, so work queued by clicks and billing
        // callbacks finishes before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first plan, and a tap on its "start from day" menu item. */
    private ProgramActivity startFromDay() {
        // The plan stored under key 1 of the program map goes in as the PLAN extra.
        Intent intent = new Intent(context, ProgramActivity.class)
                .putExtra("PLAN", ((FitnessApplication) context).appContainer.getProgramMap().get(1));
        // setup() takes the activity through create, start, resume and visible, so its options
        // menu exists for clickMenuItem.
        ProgramActivity program = Robolectric.buildActivity(ProgramActivity.class, intent).setup().get();
        idle();
        shadowOf(program).clickMenuItem(R.id.start_from_day);
        idle();
        return program;
    }

    /** The premium screen that the gate opens for a non-member. */
    private PremiumActivity premiumFromGate() {
        ProgramActivity program = startFromDay();
        // The toast shows the gate turned a non-member away before it launched the premium screen.
        assertEquals("Please join Premium member", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity removes the intent it returns, so a later call sees only
        // activities started after this one.
        Intent next = shadowOf(program).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());
        // Built from the gate's own intent, so the screen gets whatever extras the gate put on it.
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, next).setup().get();
        idle();
        return premium;
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The gates: membership, ads, and the plan's day picker (shown only to members). */
    private void assertGates(boolean member, boolean ads) {
        assertEquals(member, prefs.isPremiumMember());
        assertEquals(ads, prefs.shouldShowAds());
        ProgramActivity program = startFromDay();
        Intent next = shadowOf(program).getNextStartedActivity();
        Dialog picker = ShadowDialog.getLatestDialog();
        // True only when nothing was started and the latest dialog is showing; for a non-member
        // the started intent makes it false whatever dialog was shown earlier.
        assertEquals(member, next == null && picker != null && picker.isShowing());
    }

    @Test
    public void screenShowsTheStoreOffers() {
        PremiumActivity premium = premiumFromGate();
        // These prices are read from the store's product details; the progress view must be GONE
        // once they are shown.
        assertEquals("$1.99", premium.mMonthlyPrice.getText().toString());
        assertEquals("$9.99", premium.mYearlyPrice.getText().toString());
        assertEquals("$19.99", premium.mLeftTimePrice.getText().toString());
        assertEquals(View.GONE, premium.mPremiumProgress.getVisibility());
        tap(premium, R.id.ln_premium_left_time);
        // The lifetime row sets selectedProduct, which the start button then buys.
        assertEquals("hazard.premium.member.left.time", premium.selectedProduct);
    }

    @Test
    public void purchaseAttemptsLeaveUserUnpaid() {
        PremiumActivity premium = premiumFromGate();
        // A subscription, then the lifetime purchase: the store ends both flows without a purchase
        tap(premium, R.id.ln_premium_monthly);
        // The start button launches the store flow for the product picked by the row tapped just
        // before it.
        tap(premium, R.id.btn_premium_start);
        tap(premium, R.id.ln_premium_left_time);
        tap(premium, R.id.btn_premium_start);
        // The purchase flow paused the app-open ad; its end turns it back on
        assertTrue(AppConfig.getInstance().resumeEnabled);
        // No rewarded ad fills
        tap(premium, R.id.txt_continue_ad);
        // With no rewarded ad loaded, the tap only shows this toast.
        assertEquals(context.getString(R.string.premium_no_ad), ShadowToast.getTextOfLatestToast());
        tap(premium, R.id.fab_restore);
        // Restore with nothing owned on the store leaves the screen open.
        assertFalse(premium.isFinishing());
        // Still no membership, ads still on, and the gate still sends the user on.
        assertGates(false, true);
    }

    @Test
    public void purchaseSetOnStoreOpensGates() {
        PremiumActivity premium = premiumFromGate();
        // Owned on the store before the start tap, so the flow started by the button ends with
        // this purchase.
        PlayStore.setPurchase(MONTHLY, 0, false);
        tap(premium, R.id.ln_premium_monthly);
        tap(premium, R.id.btn_premium_start);
        ShadowActivity shadow = shadowOf(premium);
        assertTrue(premium.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The caller learns of the membership through the PREMIUM_MEMBER extra on a RESULT_OK
        // result.
        assertTrue(shadow.getResultIntent().getBooleanExtra("PREMIUM_MEMBER", false));
        assertGates(true, false);
    }

    @Test
    public void pendingPurchaseGrantsNothingAndRemoveAdsOnlyAds() {
        PremiumActivity premium = premiumFromGate();
        // The monthly product is put in state 4 rather than the 0 used by
        // purchaseSetOnStoreOpensGates, beside an owned remove-ads product.
        PlayStore.setPurchase(MONTHLY, 4, false);
        PlayStore.setPurchase("hazard.remove.ads", 0, true);
        tap(premium, R.id.fab_restore);
        assertFalse(premium.isFinishing());
        // No result is set at all, not even a negative one, because restore found no membership.
        assertNull(shadowOf(premium).getResultIntent());
        assertFalse(prefs.adsEnabled());
        // Remove-ads turns ads off without making the user a member, so the gate still refuses the
        // day picker.
        assertGates(false, false);
    }
}
