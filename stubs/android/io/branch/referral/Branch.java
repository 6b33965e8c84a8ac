// Stand-in for Branch: holds the link-created listener type.
package io.branch.referral;

public class Branch {

    public interface BranchLinkCreateListener {
        void onLinkCreate(String url, BranchError error);
    }
}
