package com.alvetor.wowtok.model.wallet;

import java.util.List;

/**
 * The actions that earn coins and what each earns, JSON {"status": true, "data": [...]}.
 */
public class RewardingActions {

    private Boolean status;
    private List<Data> data;

    public Boolean getStatus() {
        return status;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private String rewarding_action_id;
        private int coin;

        public String getRewardingActionId() {
            return rewarding_action_id;
        }

        public int getCoin() {
            return coin;
        }
    }
}
