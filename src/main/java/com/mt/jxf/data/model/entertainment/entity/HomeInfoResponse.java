/*
 * Carries the home screen's payload in one object: marquee announcements, the banner list, IP
 * info, game tabs, the pop-up announcement, version info and a red-envelope flag. Each tab in
 * mainPageTabs holds its own list of HomeGamePlatformEntity, so a game entry is reached through
 * the response, then a tab, then its objectData. Fields missing from the JSON stay null, and the
 * flag stays false.
 */
package com.mt.jxf.data.model.entertainment.entity;

import com.mt.jxf.core.net.base.BaseEntity;
import com.mt.jxf.data.model.accountcenter.home.entity.HomeMarqueeAnnouncementEntity;
import com.mt.jxf.data.model.app.entity.IpInfo;

import java.util.List;

public class HomeInfoResponse implements BaseEntity {
    private List<HomeMarqueeAnnouncementEntity> announcementList;//首页跑马灯文案列表
    private List<HomeBannerEntity> indexSpecialTopicList;  //首页轮播图
    /**
     * These are single nested objects; a reply without the key leaves them null, so callers should
     * check before reading them.
     */
    private IpInfo ipInfo;
    /**
     * The tabs keep the order of the JSON array, and each element is one tab whose games sit in
     * objectData.
     */
    private List<HomePlatformEntity> mainPageTabs;
    private HomePopAnnouncementEntity opoMgtMap;//首页公告弹窗内容
    private boolean redEnvelopeSwitch; //是否为红包版本
    private VersionInfo versionInfo;

    public List<HomeMarqueeAnnouncementEntity> getAnnouncementList() {
        return announcementList;
    }

    public List<HomeBannerEntity> getIndexSpecialTopicList() {
        return indexSpecialTopicList;
    }

    public IpInfo getIpInfo() {
        return ipInfo;
    }

    public List<HomePlatformEntity> getMainPageTabs() {
        return mainPageTabs;
    }

    public HomePopAnnouncementEntity getOpoMgtMap() {
        return opoMgtMap;
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public boolean isRedEnvelopeSwitch() {
        return redEnvelopeSwitch;
    }

    public void setAnnouncementList(List<HomeMarqueeAnnouncementEntity> announcementList) {
        this.announcementList = announcementList;
    }

    public void setIndexSpecialTopicList(List<HomeBannerEntity> indexSpecialTopicList) {
        this.indexSpecialTopicList = indexSpecialTopicList;
    }

    public void setIpInfo(IpInfo ipInfo) {
        this.ipInfo = ipInfo;
    }

    public void setMainPageTabs(List<HomePlatformEntity> mainPageTabs) {
        this.mainPageTabs = mainPageTabs;
    }

    public void setOpoMgtMap(HomePopAnnouncementEntity opoMgtMap) {
        this.opoMgtMap = opoMgtMap;
    }

    public void setRedEnvelopeSwitch(boolean redEnvelopeSwitch) {
        this.redEnvelopeSwitch = redEnvelopeSwitch;
    }

    public void setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }
}
