/*
 * Holds an account-check response: message and code strings, two numeric level fields and two int
 * fields named isReg and isSetpwd, on top of whatever BaseVo holds.
 */
package com.live.shuoqiudi.entity;

public class CheckAccountBean  extends BaseVo{

    private String msg;
    private String code;
    /**
     * All int fields default to 0 when unset, and they accept any int value, since none is limited
     * to 0 or 1.
     */
    private int level;
    private int isReg;
    private String levelName;
    private int isSetpwd;

    public String getCode() {
        return code;
    }

    public int getIsReg() {
        return isReg;
    }

    public int getIsSetpwd() {
        return isSetpwd;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIsReg(int isReg) {
        this.isReg = isReg;
    }

    public void setIsSetpwd(int isSetpwd) {
        this.isSetpwd = isSetpwd;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Builds the text only from this class's six fields and does not call super.toString, so no
     * BaseVo state appears in the output.
     */
    @Override
    public String toString() {
        return "CheckAccountBean{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", level=" + level +
                ", isReg=" + isReg +
                ", levelName='" + levelName + '\'' +
                ", isSetpwd=" + isSetpwd +
                '}';
    }
}
