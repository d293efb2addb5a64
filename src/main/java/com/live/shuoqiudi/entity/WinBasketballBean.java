package com.live.shuoqiudi.entity;

/** A row of the basketball win/loss table: home, away and total on each side. */
public class WinBasketballBean extends BaseVo {
    public String name;
    public int left1;
    public int left2;
    public int left3;
    public int right1;
    public int right2;
    public int right3;

    public String getName() {
        return name;
    }

    public int getLeft1() {
        return left1;
    }

    public int getLeft2() {
        return left2;
    }

    public int getLeft3() {
        return left3;
    }

    public int getRight1() {
        return right1;
    }

    public int getRight2() {
        return right2;
    }

    public int getRight3() {
        return right3;
    }
}
