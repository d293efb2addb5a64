/*
 * Holds one game record as private fields, each with a getter and setter, and implements
 * BaseEntity from the core network package. No method reads or writes anything but its own field,
 * so calls may come in any order. A field that is never set reads back as null for strings and as
 * 0 for the int, long and float fields.
 */
package com.mt.jxf.data.model.entertainment.entity;

import com.mt.jxf.core.net.base.BaseEntity;

public class GameBean implements BaseEntity {

    /**
     * Each flag field (collect, jackpot, popular, recommend, trd) is a String rather than a
     * boolean, so callers must compare text. No value is checked or normalised here.
     */
    private String collectFlag;
    private String gameCName;
    private String gameCategory;
    private String gameCode;
    private String gameEName;
    /**
     * gameId is a String while id below is an int; they are separate fields and nothing in this
     * class keeps them related.
     */
    private String gameId;
    private String gameLanguage;
    private String gameLine;
    /**
     * gameSort and recommendIndex default to 0 when never set, which cannot be told apart from an
     * explicit 0.
     */
    private int gameSort;
    private String gameStatus;
    private String gameTag;
    private String gameTerminal;
    private String gameType;
    private int id;
    private String imageUrl;
    private String jackpotFlag;
    private String openMode;
    private String popularFlag;
    /**
     * Stored as a long, unlike the int counters. See setPopularityIndex for the range a value can
     * have when it comes in through the setter.
     */
    private long popularityIndex;
    private String recommendFlag;
    private int recommendIndex;
    /**
     * rtp is a float, which keeps about seven significant digits, so a value like 96.53 is held as
     * the nearest float and may print with extra trailing digits.
     */
    private float rtp;
    private String transferCode;
    private String trdFlag;

    public String getCollectFlag() {
        return collectFlag;
    }

    public String getGameCName() {
        return gameCName;
    }

    public String getGameCategory() {
        return gameCategory;
    }

    public String getGameCode() {
        return gameCode;
    }

    public String getGameEName() {
        return gameEName;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameLanguage() {
        return gameLanguage;
    }

    public String getGameLine() {
        return gameLine;
    }

    public int getGameSort() {
        return gameSort;
    }

    public String getGameStatus() {
        return gameStatus;
    }

    public String getGameTag() {
        return gameTag;
    }

    public String getGameTerminal() {
        return gameTerminal;
    }

    public String getGameType() {
        return gameType;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getJackpotFlag() {
        return jackpotFlag;
    }

    public String getOpenMode() {
        return openMode;
    }

    public String getPopularFlag() {
        return popularFlag;
    }

    public long getPopularityIndex() {
        return popularityIndex;
    }

    public String getRecommendFlag() {
        return recommendFlag;
    }

    public int getRecommendIndex() {
        return recommendIndex;
    }

    public float getRtp() {
        return rtp;
    }

    public String getTransferCode() {
        return transferCode;
    }

    public String getTrdFlag() {
        return trdFlag;
    }

    public void setCollectFlag(String collectFlag) {
        this.collectFlag = collectFlag;
    }

    public void setGameCName(String gameCName) {
        this.gameCName = gameCName;
    }

    public void setGameCategory(String gameCategory) {
        this.gameCategory = gameCategory;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public void setGameEName(String gameEName) {
        this.gameEName = gameEName;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameLanguage(String gameLanguage) {
        this.gameLanguage = gameLanguage;
    }

    public void setGameLine(String gameLine) {
        this.gameLine = gameLine;
    }

    public void setGameSort(int gameSort) {
        this.gameSort = gameSort;
    }

    public void setGameStatus(String gameStatus) {
        this.gameStatus = gameStatus;
    }

    public void setGameTag(String gameTag) {
        this.gameTag = gameTag;
    }

    public void setGameTerminal(String gameTerminal) {
        this.gameTerminal = gameTerminal;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setJackpotFlag(String jackpotFlag) {
        this.jackpotFlag = jackpotFlag;
    }

    public void setOpenMode(String openMode) {
        this.openMode = openMode;
    }

    public void setPopularFlag(String popularFlag) {
        this.popularFlag = popularFlag;
    }

    /**
     * Takes an int, which Java widens to the long field without loss, so a value set through this
     * setter stays within the int range of about ±2.1 billion.
     */
    public void setPopularityIndex(int popularityIndex) {
        this.popularityIndex = popularityIndex;
    }

    public void setRecommendFlag(String recommendFlag) {
        this.recommendFlag = recommendFlag;
    }

    public void setRecommendIndex(int recommendIndex) {
        this.recommendIndex = recommendIndex;
    }

    public void setRtp(float rtp) {
        this.rtp = rtp;
    }

    public void setTransferCode(String transferCode) {
        this.transferCode = transferCode;
    }

    public void setTrdFlag(String trdFlag) {
        this.trdFlag = trdFlag;
    }
}
