// Stand-in for Branch BranchError.
package io.branch.referral;

/** The error type of the init callback; the stand-in Branch never reports one. */
public abstract class BranchError {
    public abstract String getMessage();
}
