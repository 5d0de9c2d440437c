/*
 * Holds the user's wallet answer from the server's JSON: the current coin balance plus totals for
 * earning, spending, pending, withdrawal and coins from each kind of source, all read-only through
 * getters.
 */
package com.alvetor.wowtok.model.wallet;

/**
 * The user's coin balance and totals, JSON {"status": true, "my_wallet": 120, "total_earning": ..., ...}; the
 * totals are the ones the wallet screen shows.
 */
public class MyWallet {

    /**
     * A Boolean object, so it reads null when not set, unlike the int fields, which default to 0.
     */
    private Boolean status;
    /**
     * The balance itself; the code sets no rule that the other totals add up to it.
     */
    private int my_wallet;
    private int total_earning;
    private int total_spending;
    private int total_pending;
    private int total_withdrawal;
    private int time_spent;
    private int daily_checkin;
    private int video_upload;
    private int from_your_fans;
    private int purchased;

    public Boolean getStatus() {
        return status;
    }

    public int getMyWallet() {
        return my_wallet;
    }

    public int getTotalEarning() {
        return total_earning;
    }

    public int getTotalSpending() {
        return total_spending;
    }

    public int getTotalPending() {
        return total_pending;
    }

    public int getTotalWithdrawal() {
        return total_withdrawal;
    }

    public int getTimeSpent() {
        return time_spent;
    }

    public int getDailyCheckin() {
        return daily_checkin;
    }

    public int getVideoUpload() {
        return video_upload;
    }

    public int getFromYourFans() {
        return from_your_fans;
    }

    public int getPurchased() {
        return purchased;
    }
}
