/*
 * Holds the coin plans on sale from the server's JSON as a list of Data rows, each with a plan id,
 * coin amount and price kept as strings, so any arithmetic needs parsing first.
 */
package com.alvetor.wowtok.model.wallet;

import java.util.List;

/**
 * The coin plans on sale, JSON {"status": true, "data": [...]}.
 */
public class CoinPlan {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String coin_plan_id;
        private String coin_amount;
        private String coin_plan_price;

        public String getCoinPlanId() {
            return coin_plan_id;
        }

        public String getCoinAmount() {
            return coin_amount;
        }

        public String getCoinPlanPrice() {
            return coin_plan_price;
        }
    }
}
