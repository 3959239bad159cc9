/*
 * Stand-in for Pangle's ad SDK (com.bytedance.sdk.openadsdk), which no registry reached here serves.
 * Only the members AdSDKHelper calls; it shows plain placeholder ads, not real ones.
 */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private String codeId;
    private String userId;
    private String rewardName;
    private int rewardAmount;
    private float expressWidth;
    private float expressHeight;

    public String getCodeId() {
        return codeId;
    }

    public String getUserID() {
        return userId;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public float getExpressViewAcceptedWidth() {
        return expressWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return expressHeight;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setUserID(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        // The stand-in shows the same placeholder whatever these ask for.
        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setNativeAdType(int nativeAdType) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
