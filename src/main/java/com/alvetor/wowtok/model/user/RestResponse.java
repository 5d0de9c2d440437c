package com.alvetor.wowtok.model.user;

/**
 * Plain status answer of the server, JSON {"status": true}.
 */
public class RestResponse {

    private Boolean status;

    public Boolean getStatus() {
        return status;
    }
}
