/*
 * Holds one row of the basketball win/loss table: a name and six int counts, three for the left
 * side and three for the right. Every field has both a getter and a setter, so code can fill a row
 * in as well as parse it.
 */
package com.live.shuoqiudi.entity;

/** A row of the basketball win/loss table: home, away and total on each side. */
public class WinBasketballBean extends BaseVo {
    public String name;
    /**
     * Primitive ints, so a count the row never sets reads 0.
     */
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

    public void setName(String name) {
        this.name = name;
    }

    public void setLeft1(int left1) {
        this.left1 = left1;
    }

    public void setLeft2(int left2) {
        this.left2 = left2;
    }

    public void setLeft3(int left3) {
        this.left3 = left3;
    }

    public void setRight1(int right1) {
        this.right1 = right1;
    }

    public void setRight2(int right2) {
        this.right2 = right2;
    }

    public void setRight3(int right3) {
        this.right3 = right3;
    }
}
