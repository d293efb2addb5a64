/*
 * Holds four coupon counts as primitive ints with plain getters and setters, so any count missing
 * from the payload reads as 0.
 */
package com.mt.jxf.data.model.promocenter.coupons.entity;

public class UnusedConcessionaryCouponNumberResponse {
    private int expireNum;
    private int receivedNum;
    /**
     * sum is stored as given and not computed from expireNum, receivedNum and unReceivedNum, so
     * nothing here makes it equal their total.
     */
    private int sum;
    private int unReceivedNum;

    public int getExpireNum() {
        return expireNum;
    }

    public int getReceivedNum() {
        return receivedNum;
    }

    public int getSum() {
        return sum;
    }

    public int getUnReceivedNum() {
        return unReceivedNum;
    }

    public void setExpireNum(int expireNum) {
        this.expireNum = expireNum;
    }

    public void setReceivedNum(int receivedNum) {
        this.receivedNum = receivedNum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    public void setUnReceivedNum(int unReceivedNum) {
        this.unReceivedNum = unReceivedNum;
    }
}
