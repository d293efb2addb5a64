/*
 * Drives the birthday-bonus screen: it fetches the user's profile, then either asks for a
 * birthday, prompts a deposit, or fetches the bonus status and tells the view which card to show.
 * A receivable status also loads the claimable game platforms, which are cached in platforms so
 * that checkBonusForPlatform can later open a chooser with the picked entry marked. The amount
 * from the status call is kept in bonusMoney and reused when a claim succeeds, so
 * receiveBirthdayBonus relies on getBirthdayBonus having run first. setBirthday saves a new
 * birthday, patches the cached profile and re-runs the same level check as onInit.
 */
package com.mt.jxf.ui.mine.vipcenter.main.vip.birthdaybonus;

import android.text.TextUtils;

import com.mt.jxf.core.net.entity.NullData;
import com.mt.jxf.core.net.local.GlobalCache;
import com.mt.jxf.core.net.transformer.SchedulersTransformer;
import com.mt.jxf.data.model.accountcenter.account.AccountRepository;
import com.mt.jxf.data.model.accountcenter.account.entity.request.UpdateUserInfoRequest;
import com.mt.jxf.data.model.accountcenter.account.entity.response.UserInfoResponse;
import com.mt.jxf.data.model.accountcenter.vipcenter.VipCenterDataSource;
import com.mt.jxf.data.model.accountcenter.vipcenter.VipCenterRepository;
import com.mt.jxf.data.model.accountcenter.vipcenter.entity.BirthdayBonusResponse;
import com.mt.jxf.data.model.capital.entity.TransferPlatInfo;
import com.mt.jxf.data.model.promocenter.coupons.entity.PlatformBean;
import com.mt.jxf.data.model.promocenter.coupons.entity.PlatformsResponse;
import com.mt.jxf.data.model.promocenter.coupons.entity.ReceiveResultResponse;
import com.mt.jxf.manager.DepositManager;
import com.mt.jxf.ui.base.BasePresenter;
import com.mt.jxf.ui.base.BaseSubscriber;
import com.mt.jxf.ui.mine.coupons.mapper.DepositGiftMapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class BirthdayBonusPresenterImpl extends BasePresenter<BirthdayBonusContract.BirthdayBonusView>
        implements BirthdayBonusContract.BirthdayBonusPresenter {

    public final VipCenterDataSource dataSource;
    /**
     * Used only to observe the deposit type at init and to start a deposit in goToDeposit.
     */
    public final DepositManager depositManager;
    /**
     * Null until getBirthdayBonusPlatforms succeeds; checkBonusForPlatform does nothing before
     * then.
     */
    public PlatformsResponse platforms;

    /**
     * Set by getBirthdayBonus, with "0" when the server sends an empty amount; stays null until a
     * status response arrives.
     */
    public String bonusMoney;

    public BirthdayBonusPresenterImpl() {
        this.dataSource = VipCenterRepository.getInstance();
        this.depositManager = new DepositManager(AccountRepository.getInstance());
    }

    @Override
    public void onInit() {
        super.onInit();
        // The profile decides the first state: no birthday asks for profile data, level code "0"
        // asks for a deposit, and any other level goes on to fetch the bonus status.
        dataSource.getUserInfo(true)
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<UserInfoResponse>(view, false) {
                    @Override
                    public void onNext(UserInfoResponse response) {
                        super.onNext(response);
                        if (TextUtils.isEmpty(response.getBirthday())) {
                            BirthdayBonusPresenterImpl.this.view.showIncompleteData();
                            return;
                        }
                        // A null level code makes this check false, so such a profile falls to the
                        // else branch and fetches the bonus.
                        if ("0".equalsIgnoreCase(response.getLevelCode())) {
                            BirthdayBonusPresenterImpl.this.view.showGoToDepositState();
                        } else {
                            getBirthdayBonus();
                        }
                    }
                });
        // Runs right after subscribing, without waiting for the profile response, so deposit
        // events are observed whichever state ends up shown.
        view.observeDepositEvents(depositManager.getDepositType());
    }

    @Override
    public void checkBonusForPlatform(String platKey, String checkedPlay) {
        // Looks up the platform list for the clicked category key, lets DepositGiftMapper mark
        // checkedPlay as selected in it, and hands the result to the view's chooser.
        if (platforms != null) {
            Map<String, ArrayList<PlatformBean>> map = platforms.getGamePlatform();
            if (map != null && !map.isEmpty()) {
                ArrayList<PlatformBean> bonuses = map.get(platKey);
                ArrayList<PlatformBean> newBonuses = DepositGiftMapper.markPlatformSelection(bonuses, checkedPlay);
                view.showPlatformChooser(newBonuses);
            }
        }
    }

    @Override
    public void goToDeposit() {
        depositManager.checkDepositTypeAndQueryUrl();
    }

    @Override
    public void getBirthdayBonus() {
        dataSource.getBirthdayBonus()
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<BirthdayBonusResponse>(view) {
                    @Override
                    public void onNext(BirthdayBonusResponse response) {
                        super.onNext(response);
                        // Saved for later claims: a response with money "" stores "0", so the
                        // success view shows 0 rather than an empty amount.
                        bonusMoney = TextUtils.isEmpty(response.getMoney()) ? "0" : response.getMoney();
                        String state = response.getStates();
                        // "1" shows the receivable card and loads platforms, and "2" shows the
                        // success BirthdayBonusPresenterImpl.this.view. Any other state shows the claim window around the
                        // birthday.
                        switch (state) {
                            case "1": {
                                // Platforms start loading while the card is shown; the card reads
                                // the cached profile, so no card appears if the cache is empty.
                                getBirthdayBonusPlatforms();
                                UserInfoResponse userInfo = GlobalCache.getInstance().getUserInfo();
                                if (userInfo != null) {
                                    BirthdayBonusPresenterImpl.this.view.showReceivableBonus(userInfo.getAliasName(),
                                            userInfo.getLevelCode(), userInfo.getLevel(),
                                            userInfo.getBirthday(), bonusMoney);
                                }
                                break;
                            }
                            case "2":
                                // No claim result exists on this path, so an empty date and a null
                                // response are passed.
                                BirthdayBonusPresenterImpl.this.view.showReceiveSuccess(bonusMoney, "", null);
                                break;
                            default:
                                try {
                                    UserInfoResponse userInfo = GlobalCache.getInstance().getUserInfo();
                                    if (userInfo != null) {
                                        // The stored birthday must be yyyy-MM-dd; a parse failure
                                        // is caught below and only printed, leaving the view
                                        // unchanged.
                                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                                        Date date = format.parse(userInfo.getBirthday());
                                        if (date != null) {
                                            format = new SimpleDateFormat("M月d日");
                                            String birthday = format.format(date);
                                            Calendar endCalendar = Calendar.getInstance();
                                            Calendar startCalendar = Calendar.getInstance();
                                            startCalendar.setTime(date);
                                            // The window is moved to this year's birthday and runs
                                            // from three days before to three days after it: for a
                                            // stored 1990-05-10, end becomes 5月13日 and start,
                                            // after going back six days, 5月7日.
                                            startCalendar.set(Calendar.YEAR, endCalendar.get(Calendar.YEAR));
                                            startCalendar.add(Calendar.DAY_OF_MONTH, 3);
                                            String end = format.format(startCalendar.getTime());
                                            startCalendar.add(Calendar.DAY_OF_MONTH, -6);
                                            String start = format.format(startCalendar.getTime());
                                            BirthdayBonusPresenterImpl.this.view.showBonusReceived(userInfo.getLevel(), birthday,
                                                    bonusMoney, start, end);
                                        }
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                });
    }

    @Override
    public void getBirthdayBonusPlatforms() {
        dataSource.getBirthdayBonusPlatforms()
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<PlatformsResponse>(view) {
                    @Override
                    public void onNext(PlatformsResponse response) {
                        super.onNext(response);
                        BirthdayBonusPresenterImpl.this.view.showPlatformList();
                        platforms = response;
                        // Caches the response before converting its platform map into grid rows;
                        // showPlatformList is called first so the view has its list attached
                        // before the rows arrive.
                        ArrayList<TransferPlatInfo> list = DepositGiftMapper.toTransferPlatInfos(response.getGamePlatform());
                        BirthdayBonusPresenterImpl.this.view.renderPagingData(true, false, list);
                    }
                });
    }

    @Override
    public void receiveBirthdayBonus(String code) {
        dataSource.receiveBirthdayBonus(code)
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<ReceiveResultResponse>(view) {
                    @Override
                    public void onNext(ReceiveResultResponse response) {
                        super.onNext(response);
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        // The success date is the device's current date as yyyy-MM-dd, and the
                        // amount is the bonusMoney saved by the last status call.
                        BirthdayBonusPresenterImpl.this.view.showReceiveSuccess(bonusMoney, format.format(new Date()), response);
                    }
                });
    }

    @Override
    public void setBirthday(final String birthday) {
        UpdateUserInfoRequest request = new UpdateUserInfoRequest();
        request.setBirthday(birthday);
        dataSource.modifyPersonalData(request)
                .compose(new SchedulersTransformer<>())
                .as(bindToLifecycle())
                .subscribe(new BaseSubscriber<NullData>(view) {
                    @Override
                    public void onNext(NullData data) {
                        super.onNext(data);
                        // Patches the cached profile so later status cards and the claim window
                        // read the new birthday; if no profile is cached, the flow stops here and
                        // nothing is shown.
                        UserInfoResponse userInfo = GlobalCache.getInstance().getUserInfo();
                        if (userInfo == null) return;
                        userInfo.setBirthday(birthday);
                        // Same level rule as onInit: level "0" prompts a deposit, other levels
                        // fetch the bonus status.
                        if ("0".equalsIgnoreCase(userInfo.getLevelCode())) {
                            BirthdayBonusPresenterImpl.this.view.showGoToDepositState();
                            return;
                        }
                        getBirthdayBonus();
                    }
                });
    }
}
