package com.alvetor.wowtok.model.wallet;

/**
 * What one coin is worth when redeemed, JSON {"status": true, "coin_value": "0.01"}.
 */
public class CoinRate {

    private Boolean status;
    private String coin_value;

    public Boolean getStatus() {
        return status;
    }

    public String getCoinValue() {
        return coin_value;
    }
}
