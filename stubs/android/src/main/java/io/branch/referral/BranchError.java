// Stand-in for the Branch SDK (link service, not reachable here): a Branch error (the stand-in raises none).
package io.branch.referral;

public class BranchError {
    private final String message;

    public BranchError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
