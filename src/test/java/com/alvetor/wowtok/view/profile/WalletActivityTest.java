/*
 * Drives WalletActivity and RedeemActivity under Robolectric against a ReplacementServer that is
 * started before each test, with a user logged in, and stopped after it. Each test builds an
 * activity, waits for the values loaded from the server to reach the screen, then clicks through a
 * flow. It checks the resulting toast and also the server's own coin count and records, so a
 * change that only looks right on screen would still fail.
 */
package com.alvetor.wowtok.view.profile;

import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alvetor.wowtok.R;
import com.alvetor.wowtok.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.databinding2.CoinPlanItemBinding;
import app.databinding2.EarningsFragmentBinding;
import app.databinding2.RedeemBindingImpl;
import backend.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Wallet: balance, rate and rewards from the server; buying coins; redeeming coins. */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    /**
     * Shared by setUp, each test and tearDown; tests query it for coins and records to check side
     * effects that the screens do not show.
     */
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // Runs before any activity is built, so every wallet in these tests opens for a signed-in
        // user.
        TestSupport.logIn("google", "g-1001");
    }

    @After
    public void tearDown() {
        // Pairs with startServer in setUp, so each test gets its own server.
        server.stop();
    }

    /**
     * Casts the found view to TextView; an id that is missing or belongs to another view type
     * throws rather than returning text.
     */
    private static String text(WalletActivity wallet, int id) {
        return ((TextView) wallet.findViewById(id)).getText().toString();
    }

    @Test
    public void showsBalanceRateAndRewardingActions() {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The values arrive asynchronously, so the test waits on three of them together; the rate
        // uses contains because its label can hold more than the number.
        TestSupport.waitFor(() -> "200".equals(text(wallet, R.id.tv_count))
                && text(wallet, R.id.tv_coin_rate).contains("0.01") && "2".equals(text(wallet, R.id.tv_every10_reward)));
        // Asserted without waiting, so these are expected to be filled in by the same load as the
        // three above.
        assertEquals("5", text(wallet, R.id.tv_daily_reward));
        assertEquals("10", text(wallet, R.id.tv_upload_reward));
        assertEquals("50", text(wallet, R.id.tv_total_earning));
    }

    @Test
    public void buyingCoinsCreditsOnlyAPaidPurchase() {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        ((EarningsFragmentBinding) wallet.binding).actionButton.performClick();
        // Gives the bottom sheet time to be added before it is looked up by its "coin_plans" tag.
        TestSupport.settle(50);
        PurchaseCoinSheetFragment sheet = (PurchaseCoinSheetFragment) wallet.getSupportFragmentManager().findFragmentByTag("coin_plans");
        RecyclerView list = sheet.binding.list;
        TestSupport.waitFor(() -> list.getChildCount() == 3);
        CoinPlanItemBinding first = DataBindingUtil.getBinding(list.getChildAt(0));
        // The trailing space in "100 " keeps a value such as "1000" from matching.
        TestSupport.waitFor(() -> first.coinsText.getText().toString().startsWith("100 "));

        first.buyButton.performClick();
        TestSupport.waitFor(() -> wallet.getString(R.string.purchase_unpaid).equals(ShadowToast.getTextOfLatestToast()));
        // An unpaid purchase leaves the balance at its starting 200.
        assertEquals(200, server.coins("1"));

        // Once the server marks the purchase paid, the same click credits it: 200 + 100 = 300 on
        // the server, and then in tv_count.
        server.markPaid("1", "1");
        first.buyButton.performClick();
        TestSupport.waitFor(() -> wallet.getString(R.string.purchase_done).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(300, server.coins("1"));
        TestSupport.waitFor(() -> "300".equals(text(wallet, R.id.tv_count)));
    }

    @Test
    public void redeemFromWalletIsRefusedForMoreCoinsThanHeld() {
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        wallet.findViewById(R.id.btn_redeem).performClick();
        // Robolectric records the started intent without launching it, so the redeem screen is
        // built from that intent by hand.
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(wallet).getNextStartedActivity();
        assertEquals(RedeemActivity.class.getName(), opened.getComponent().getClassName());
        RedeemActivity redeem = Robolectric.buildActivity(RedeemActivity.class, opened).setup().get();
        EditText amount = ((RedeemBindingImpl) redeem.binding).amountInput;
        // The amount field is prefilled with the whole balance, 200.
        TestSupport.waitFor(() -> "200".equals(amount.getText().toString()));
        redeem.binding.spinner.setSelection(1);

        // 500 is more than the 200 held, so the request is refused: the balance stays 200 and no
        // redeem record is written.
        amount.setText("500");
        redeem.binding.submitButton.performClick();
        TestSupport.waitFor(() -> redeem.getString(R.string.redeem_refused).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(200, server.coins("1"));
        assertTrue(server.records("redeems").isEmpty());

        // 50 fits the balance: 200 - 50 = 150, one record with amount 50 is stored, and the screen
        // finishes.
        amount.setText("50");
        redeem.binding.submitButton.performClick();
        TestSupport.waitFor(() -> redeem.getString(R.string.redeem_sent).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(150, server.coins("1"));
        assertEquals(50, ((Number) server.records("redeems").get(0).get("amount")).intValue());
        assertTrue(redeem.isFinishing());
    }
}
