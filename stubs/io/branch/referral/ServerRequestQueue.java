// Stand-in for Branch ServerRequestQueue: the stand-in sends no requests, so it stays empty.
package io.branch.referral;

public class ServerRequestQueue {

    public void clear() {
    }
}
