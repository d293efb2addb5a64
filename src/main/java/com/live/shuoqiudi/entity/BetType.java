/*
 * Pairs a type-name string with an integer index, set together through the constructor and
 * changeable later through setters.
 */
package com.live.shuoqiudi.entity;

public class BetType {
    /**
     * Both fields have no access modifier, so classes in this package can read or write them
     * directly without the setters.
     */
    String typeName;
    int pk_ind;

    public BetType(String typeName, int pk_ind) {
        this.typeName = typeName;
        this.pk_ind = pk_ind;
    }

    public int getPk_ind() {
        return pk_ind;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setPk_ind(int pk_ind) {
        this.pk_ind = pk_ind;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String toString() {
        return "BetType{" +
                "typeName='" + typeName + '\'' +
                ", pk_ind=" + pk_ind +
                '}';
    }
}
