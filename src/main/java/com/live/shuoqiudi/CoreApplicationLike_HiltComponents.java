/*
 * Declares the Dagger component tree that Hilt uses to inject the application, its services,
 * activities, fragments, views and ViewModels. SingletonC is the root. ServiceC and
 * ActivityRetainedC sit below it, ActivityC and ViewModelC below ActivityRetainedC, FragmentC and
 * ViewC below ActivityC, and ViewWithFragmentC below FragmentC. Each child is attached by a
 * builder module listed in its parent's modules, and it can use every binding of its ancestors. A
 * scoped object lives exactly as long as the component instance carrying that scope, so a child
 * can only be built from a parent that already exists.
 */
package com.live.shuoqiudi;

import com.norvonor.runtime.annotations.InterceptorModule;
import com.norvonor.runtime.components.dagger.BindModule;
import com.norvonor.runtime.components.dagger.DataModule;
import com.norvonor.sharedui.vm.AppSharedViewModel_HiltModules;
import com.norvonor.sport.ui.SportActivity_GeneratedInjector;
import com.norvonor.sport.ui.pages.bet.BetResultDialogFragment_GeneratedInjector;
import com.norvonor.sport.ui.pages.bet.ComboBetDialogFragment_GeneratedInjector;
import com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel_HiltModules;
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment_GeneratedInjector;
import com.norvonor.sport.ui.pages.bet.SingleBetDialogViewModel_HiltModules;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipActivity_GeneratedInjector;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipFragment_GeneratedInjector;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel_HiltModules;
import com.norvonor.sport.ui.pages.detail.LiveFragment_GeneratedInjector;
import com.norvonor.sport.ui.pages.detail.MatchDetailActivity_GeneratedInjector;
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel_HiltModules;
import com.norvonor.sport.ui.pages.detail.QuickSelectFragment_GeneratedInjector;
import com.norvonor.sport.ui.pages.detail.QuickSelectViewModel_HiltModules;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisFundamentalsFragment_GeneratedInjector;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisHandicapFragment_GeneratedInjector;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisTechnicalFragment_GeneratedInjector;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.intelligence.IntelligenceAnalysisFragment_GeneratedInjector;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup.LineupAnalysisFragment_GeneratedInjector;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.odds.OddsAnalysisFragment_GeneratedInjector;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.status.EventStatusAnalysisFragment_GeneratedInjector;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.test.RedListPushBetOptionsFragment_GeneratedInjector;
import com.norvonor.sport.ui.pages.home.HomeViewModel_HiltModules;
import com.norvonor.sport.ui.pages.matches.MatchListActivity_GeneratedInjector;
import com.norvonor.sport.ui.pages.matches.MatchListFragment_GeneratedInjector;
import com.norvonor.sport.ui.pages.matches.MatchListViewModel_HiltModules;
import com.norvonor.sport.ui.pages.matches.announcement.AnnouncementDetailActivity_GeneratedInjector;
import com.norvonor.sport.ui.pages.matches.announcement.AnnouncementDetailViewModel_HiltModules;
import com.norvonor.sport.ui.pages.matches.mvi.MatchListViewModel2_HiltModules;
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity_GeneratedInjector;
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel_HiltModules;
import com.norvonor.sport.ui.pages.settings.SettingsBottomSheet_GeneratedInjector;
import com.norvonor.sport.ui.pages.settings.SettingsViewModel_HiltModules;
import com.welvarix.sport.sdk.core.dagger.AppModule;
import com.welvarix.sport.sdk.core.dagger.SharedPreferencesModule;
import com.mt.jxf.core.di.BalanceModule;
import com.mt.jxf.sdk.initializer.RuntimeDepsEntryPoint;
import com.mt.jxf.sdk.initializer.SportAppEntryPoint;
import com.mt.jxf.ui.common.guide.GuideActivity_GeneratedInjector;
import com.mt.jxf.ui.common.guide.GuideViewModel_HiltModules;
import com.mt.jxf.ui.customerservice.AccountThawingActivity_GeneratedInjector;
import com.mt.jxf.ui.customerservice.CustomerServiceActivity_GeneratedInjector;
import com.mt.jxf.ui.customerservice.CustomerServiceFragment_GeneratedInjector;
import com.mt.jxf.ui.customerservice.CustomerServiceViewModel_HiltModules;
import com.mt.jxf.ui.customerservice.CustomerSubProblemActivity_GeneratedInjector;
import com.mt.jxf.ui.customerservice.MyCustomerActivity_GeneratedInjector;
import com.mt.jxf.ui.customerservice.ProblemDetailActivity_GeneratedInjector;
import com.mt.jxf.ui.customerservice.SelfThawingViewModel_HiltModules;
import com.mt.jxf.ui.demo.DemoActivity_GeneratedInjector;
import com.mt.jxf.ui.demo.DemoViewModel_HiltModules;
import com.mt.jxf.ui.discovery.DiscoveryActivity_GeneratedInjector;
import com.mt.jxf.ui.discovery.GameRecordActivity_GeneratedInjector;
import com.mt.jxf.ui.discovery.GameRecordDetailActivity_GeneratedInjector;
import com.mt.jxf.ui.discovery.GameRecordDetailViewModel_HiltModules;
import com.mt.jxf.ui.discovery.GameRecordFragment_GeneratedInjector;
import com.mt.jxf.ui.discovery.GameRecordSubFragment_GeneratedInjector;
import com.mt.jxf.ui.discovery.GameRecordSubViewModel_HiltModules;
import com.mt.jxf.ui.discovery.promocenter.selfrebate.main.RebateDirectionsActivity_GeneratedInjector;
import com.mt.jxf.ui.entertainment.ag.AGLiveFragment_GeneratedInjector;
import com.mt.jxf.ui.entertainment.ag.LivePlatformFragment_GeneratedInjector;
import com.mt.jxf.ui.entertainment.ag.LivePlatformViewModel_HiltModules;
import com.mt.jxf.ui.entertainment.chess.ChessFragment_GeneratedInjector;
import com.mt.jxf.ui.entertainment.chess.ChessPlatformFragment_GeneratedInjector;
import com.mt.jxf.ui.entertainment.chess.ChessPlatformViewModel_HiltModules;
import com.mt.jxf.ui.entertainment.lhj.SlotMachineFragment_GeneratedInjector;
import com.mt.jxf.ui.entertainment.lhj.SlotMachineHomeFragment_GeneratedInjector;
import com.mt.jxf.ui.entertainment.lhj.SlotMachineHomeViewModel_HiltModules;
import com.mt.jxf.ui.entertainment.lhj.SlotMachinePlatformFragment_GeneratedInjector;
import com.mt.jxf.ui.entertainment.lhj.SlotMachinePlatformViewModel_HiltModules;
import com.mt.jxf.ui.entertainment.lhj.SlotMachineSearchActivity_GeneratedInjector;
import com.mt.jxf.ui.entertainment.lhj.SlotMachineSearchViewModel_HiltModules;
import com.mt.jxf.ui.entertainment.lhj.SlotMachineSharedViewModel_HiltModules;
import com.mt.jxf.ui.entertainment.more.MoreFragment_GeneratedInjector;
import com.mt.jxf.ui.entertainment.more.MoreViewModel_HiltModules;
import com.mt.jxf.ui.favorite.FavoriteListFragment_GeneratedInjector;
import com.mt.jxf.ui.favorite.MyCollectionActivity_GeneratedInjector;
import com.mt.jxf.ui.favorite.MyFavoriteViewModel_HiltModules;
import com.mt.jxf.ui.login.ForgotPasswordActivity_GeneratedInjector;
import com.mt.jxf.ui.login.LoginFragment_GeneratedInjector;
import com.mt.jxf.ui.login.LoginPasswordViewModel_HiltModules;
import com.mt.jxf.ui.login.LoginRegisterActivity_GeneratedInjector;
import com.mt.jxf.ui.login.LoginRegisterViewModel_HiltModules;
import com.mt.jxf.ui.login.LoginViewModel_HiltModules;
import com.mt.jxf.ui.login.ProtocolActivity_GeneratedInjector;
import com.mt.jxf.ui.login.RegisterViewModel_HiltModules;
import com.mt.jxf.ui.login.SetLoginPasswordActivity_GeneratedInjector;
import com.mt.jxf.ui.login.VerifyPhoneAndEmailActivity_GeneratedInjector;
import com.mt.jxf.ui.login.VerifyPhoneAndEmailViewModel_HiltModules;
import com.mt.jxf.ui.main.EntertainmentFragment_GeneratedInjector;
import com.mt.jxf.ui.main.EntertainmentViewModel_HiltModules;
import com.mt.jxf.ui.main.MainActivity_GeneratedInjector;
import com.mt.jxf.ui.main.MainViewModel_HiltModules;
import com.mt.jxf.ui.main.SidebarFragment_GeneratedInjector;
import com.mt.jxf.ui.main.SidebarViewModel_HiltModules;
import com.mt.jxf.ui.main.SportFragment_GeneratedInjector;
import com.mt.jxf.ui.main.SportViewModel_HiltModules;
import com.mt.jxf.ui.main.update.UpdateVersionDialog_GeneratedInjector;
import com.mt.jxf.ui.mine.MineFragment_GeneratedInjector;
import com.mt.jxf.ui.mine.MineViewModel_HiltModules;
import com.mt.jxf.ui.mine.accountbalance.AccountBalanceActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.accountbalance.AccountBalanceViewModel_HiltModules;
import com.mt.jxf.ui.mine.coupons.main.CouponsRulesActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.help.AboutActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.help.AnnouncementFragment_GeneratedInjector;
import com.mt.jxf.ui.mine.help.MessageActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.help.MessageFragment_GeneratedInjector;
import com.mt.jxf.ui.mine.help.MessageViewModel_HiltModules;
import com.mt.jxf.ui.mine.help.PlayRulesActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.help.ReadMessageActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.personal.AddShippingAddressActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.personal.AddShippingViewModel_HiltModules;
import com.mt.jxf.ui.mine.personal.ManageShippingAddressesActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.personal.PersonalDataActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.personal.PersonalDataViewModel_HiltModules;
import com.mt.jxf.ui.mine.personal.RealNameActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.personal.RealNameViewModel_HiltModules;
import com.mt.jxf.ui.mine.personal.bind.BindEmailAndPhoneActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.personal.bind.BindEmailViewModel_HiltModules;
import com.mt.jxf.ui.mine.personal.bind.ChangePhoneOrEmailActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.personal.cashflow.CashflowMainActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.personal.cashflow.dw.CashflowDWFragment_GeneratedInjector;
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.main.DepositFragment_GeneratedInjector;
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.order.DepositProgressActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.order.DepositProgressAppFragment_GeneratedInjector;
import com.mt.jxf.ui.mine.personal.header.ProfilePictureActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.personal.header.ProfilePictureViewModel_HiltModules;
import com.mt.jxf.ui.mine.personal.loginpassword.AuthenticationActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.personal.loginpassword.ModifyLoginPwdActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.personal.loginpassword.ModifyLoginPwdViewModel_HiltModules;
import com.mt.jxf.ui.mine.personal.loginpassword.PhoneOrEmailPasswordViewModel_HiltModules;
import com.mt.jxf.ui.mine.personal.loginpassword.PhoneOrEmailPassword_GeneratedInjector;
import com.mt.jxf.ui.mine.personal.loginpassword.SetNewLoginPwdActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.personal.loginpassword.SetNewLoginPwdViewModel_HiltModules;
import com.mt.jxf.ui.mine.personal.withdraw.ModifyWithdrawPasswordViewModel_HiltModules;
import com.mt.jxf.ui.mine.personal.withdraw.ModifyWithdrawPwdActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.personal.withdraw.WithdrawPasswordOneActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.personal.withdraw.WithdrawPasswordTwoActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.personal.withdraw.WithdrawPasswordViewModel_HiltModules;
import com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardViewModel_HiltModules;
import com.mt.jxf.ui.mine.personal.withdraw.bank.BankListActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.personal.withdraw.bank.BankListViewModel_HiltModules;
import com.mt.jxf.ui.mine.personal.withdraw.bank.BindAlipayActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.personal.withdraw.bank.BindUsdtActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.personal.withdraw.bank.UnBindBankCardActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.personal.withdraw.bank.UnBindBankCardViewModel_HiltModules;
import com.mt.jxf.ui.mine.personal.withdraw.bank.scan.AddScanActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.personal.withdraw.bank.scan.AddScanViewModel_HiltModules;
import com.mt.jxf.ui.mine.rechargewithdraw.RechargeWithdrawActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.DigitalRechargeFragment_GeneratedInjector;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.RechargeMainFragment_GeneratedInjector;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.RechargeVoucherExampleActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.RmbRechargeFragment_GeneratedInjector;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.detail.RechargeAppDetailFragment_GeneratedInjector;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.detail.RechargeH5DetailFragment_GeneratedInjector;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.detail.RechargeProgressActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.detail.SuccessfulRechargeFragment_GeneratedInjector;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.ChooseRechargeCardDialog_GeneratedInjector;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.ImageDialogFragment_GeneratedInjector;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.PhotoPickerDialog_GeneratedInjector;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.RechargeGuideDialog_GeneratedInjector;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.RecommendBonusDialog_GeneratedInjector;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.VoucherRechargeCardDialog_GeneratedInjector;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.DigitalRechargeViewModel_HiltModules;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeDetailViewModel_HiltModules;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeMainViewModel_HiltModules;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RmbRechargeViewModel_HiltModules;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.VoucherViewModel_HiltModules;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.WithdrawMainFragment_GeneratedInjector;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail.WithdrawDetailFragment_GeneratedInjector;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail.WithdrawProgressActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail.WithdrawSuccessActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail.WithdrawSuccessfulFragment_GeneratedInjector;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.dialog.ChooseWithdrawTypeDialog_GeneratedInjector;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.dialog.VerifyWithdrawPwdDialog_GeneratedInjector;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.VerifyWithdrawPwdDialogViewModel_HiltModules;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawDetailViewModel_HiltModules;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawViewModel_HiltModules;
import com.mt.jxf.ui.mine.recordquery.RecordQueryActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.recordquery.RecordQueryViewModel_HiltModules;
import com.mt.jxf.ui.mine.recordquery.detail.ConcessionaryRecordDetailFragment_GeneratedInjector;
import com.mt.jxf.ui.mine.recordquery.detail.DepositRecordDetailFragment_GeneratedInjector;
import com.mt.jxf.ui.mine.recordquery.detail.IndoorTransferDetailFragment_GeneratedInjector;
import com.mt.jxf.ui.mine.recordquery.detail.OtherRecordDetailFragment_GeneratedInjector;
import com.mt.jxf.ui.mine.recordquery.detail.PointsRecordDetailFragment_GeneratedInjector;
import com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel_HiltModules;
import com.mt.jxf.ui.mine.recordquery.detail.RecordQueryDetailActivity_GeneratedInjector;
import com.mt.jxf.ui.mine.recordquery.detail.WaterRecordDetailFragment_GeneratedInjector;
import com.mt.jxf.ui.mine.recordquery.detail.WithdrawalRecordDetailFragment_GeneratedInjector;
import com.mt.jxf.ui.splash.SplashActivity_GeneratedInjector;
import com.mt.jxf.ui.splash.SplashFragment_GeneratedInjector;
import com.mt.jxf.ui.splash.SplashViewModel_HiltModules;
import com.mt.jxf.ui.sport.HomeContentFragment_GeneratedInjector;
import com.mt.jxf.ui.sport.HomeContentModel_HiltModules;
import com.mt.jxf.ui.sport.HomeSportFragment_GeneratedInjector;
import com.mt.jxf.ui.sport.HomeSportViewModel_HiltModules;
import com.mt.jxf.ui.sport.RollingBallFragment_GeneratedInjector;
import com.mt.jxf.ui.sport.SportSettingActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

/**
 * Holder for the nested component and module types. Dagger reads only the annotations on the
 * nested types, and the outer class keeps no state of its own.
 */
public final class CoreApplicationLike_HiltComponents {
  /**
   * The private constructor stops anyone from instantiating the holder. All use goes through the
   * static nested types, which Dagger references directly.
   */
  private CoreApplicationLike_HiltComponents() {}

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          BalanceModule.class,
          BindModule.class,
          CoreApplicationLike_HiltComponents.ActivityRetainedCBuilderModule.class,
          CoreApplicationLike_HiltComponents.ServiceCBuilderModule.class,
          DataModule.class,
          com.welvarix.sport.sdk.core.dagger.DataModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          InterceptorModule.class,
          SharedPreferencesModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements CoreApplicationLike_GeneratedInjector,
      RuntimeDepsEntryPoint,
      SportAppEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Dagger implements this builder. It is reached through the ServiceComponentBuilder binding in
     * ServiceCBuilderModule, and the caller hands it the service before calling build(), which
     * makes that service injectable inside ServiceC.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC, with one instance per activity object. Its modules attach
   * FragmentC and ViewC as children and add activity-level bindings and the default ViewModel
   * factories. Each injector interface adds a typed inject method for one activity class. An
   * activity that relies on this component but is missing from the list has no inject method here.
   * Two activities share the simple name SportActivity, so the second is written with its full
   * package. The builder entry points let fragment and view managers build FragmentC and ViewC
   * from this instance.
   */
  @Subcomponent(
      modules = {
          CoreApplicationLike_HiltComponents.FragmentCBuilderModule.class,
          CoreApplicationLike_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements SportActivity_GeneratedInjector,
      BettingSlipActivity_GeneratedInjector,
      MatchDetailActivity_GeneratedInjector,
      MatchListActivity_GeneratedInjector,
      AnnouncementDetailActivity_GeneratedInjector,
      SearchAndFilterActivity_GeneratedInjector,
      GuideActivity_GeneratedInjector,
      AccountThawingActivity_GeneratedInjector,
      CustomerServiceActivity_GeneratedInjector,
      CustomerSubProblemActivity_GeneratedInjector,
      MyCustomerActivity_GeneratedInjector,
      ProblemDetailActivity_GeneratedInjector,
      DemoActivity_GeneratedInjector,
      DiscoveryActivity_GeneratedInjector,
      GameRecordActivity_GeneratedInjector,
      GameRecordDetailActivity_GeneratedInjector,
      RebateDirectionsActivity_GeneratedInjector,
      SlotMachineSearchActivity_GeneratedInjector,
      MyCollectionActivity_GeneratedInjector,
      ForgotPasswordActivity_GeneratedInjector,
      LoginRegisterActivity_GeneratedInjector,
      ProtocolActivity_GeneratedInjector,
      SetLoginPasswordActivity_GeneratedInjector,
      VerifyPhoneAndEmailActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      com.mt.jxf.ui.main.SportActivity_GeneratedInjector,
      AccountBalanceActivity_GeneratedInjector,
      CouponsRulesActivity_GeneratedInjector,
      AboutActivity_GeneratedInjector,
      MessageActivity_GeneratedInjector,
      PlayRulesActivity_GeneratedInjector,
      ReadMessageActivity_GeneratedInjector,
      AddShippingAddressActivity_GeneratedInjector,
      ManageShippingAddressesActivity_GeneratedInjector,
      PersonalDataActivity_GeneratedInjector,
      RealNameActivity_GeneratedInjector,
      BindEmailAndPhoneActivity_GeneratedInjector,
      ChangePhoneOrEmailActivity_GeneratedInjector,
      CashflowMainActivity_GeneratedInjector,
      DepositProgressActivity_GeneratedInjector,
      ProfilePictureActivity_GeneratedInjector,
      AuthenticationActivity_GeneratedInjector,
      ModifyLoginPwdActivity_GeneratedInjector,
      PhoneOrEmailPassword_GeneratedInjector,
      SetNewLoginPwdActivity_GeneratedInjector,
      ModifyWithdrawPwdActivity_GeneratedInjector,
      WithdrawPasswordOneActivity_GeneratedInjector,
      WithdrawPasswordTwoActivity_GeneratedInjector,
      AddBankCardActivity_GeneratedInjector,
      BankListActivity_GeneratedInjector,
      BindAlipayActivity_GeneratedInjector,
      BindUsdtActivity_GeneratedInjector,
      UnBindBankCardActivity_GeneratedInjector,
      AddScanActivity_GeneratedInjector,
      RechargeWithdrawActivity_GeneratedInjector,
      RechargeVoucherExampleActivity_GeneratedInjector,
      RechargeProgressActivity_GeneratedInjector,
      WithdrawProgressActivity_GeneratedInjector,
      WithdrawSuccessActivity_GeneratedInjector,
      RecordQueryActivity_GeneratedInjector,
      RecordQueryDetailActivity_GeneratedInjector,
      SplashActivity_GeneratedInjector,
      SportSettingActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // The builder takes the activity before build(). It is obtained from ActivityRetainedC through
    // ActivityComponentBuilderEntryPoint. After a configuration change a fresh ActivityC is built
    // for the new activity object, while the parent ActivityRetainedC, and anything it scopes,
    // carries over.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * The builder receives the view being injected and is reached through
     * ViewComponentBuilderEntryPoint on ActivityC. The view's context must therefore lead back to
     * an activity whose ActivityC already exists.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Retained child of SingletonC that outlives individual ActivityC instances across configuration
   * changes. Each KeyModule contributes one ViewModel's key, which Hilt's ViewModel factory checks
   * to decide whether it builds that class itself through ViewModelC or passes the request to the
   * default factory. These KeyModules and the BindsModules on ViewModelC name the same ViewModels
   * one for one. A ViewModel added to only one of the two lists cannot be created. The builder
   * modules here attach ActivityC and ViewModelC as children, and the lifecycle module supplies
   * the retained lifecycle object.
   */
  @Subcomponent(
      modules = {
          AccountBalanceViewModel_HiltModules.KeyModule.class,
          AddBankCardViewModel_HiltModules.KeyModule.class,
          AddScanViewModel_HiltModules.KeyModule.class,
          AddShippingViewModel_HiltModules.KeyModule.class,
          AnnouncementDetailViewModel_HiltModules.KeyModule.class,
          AppSharedViewModel_HiltModules.KeyModule.class,
          BankListViewModel_HiltModules.KeyModule.class,
          BettingSlipViewModel_HiltModules.KeyModule.class,
          BindEmailViewModel_HiltModules.KeyModule.class,
          ChessPlatformViewModel_HiltModules.KeyModule.class,
          ComboBetDialogViewModel_HiltModules.KeyModule.class,
          CoreApplicationLike_HiltComponents.ActivityCBuilderModule.class,
          CoreApplicationLike_HiltComponents.ViewModelCBuilderModule.class,
          CustomerServiceViewModel_HiltModules.KeyModule.class,
          DemoViewModel_HiltModules.KeyModule.class,
          DigitalRechargeViewModel_HiltModules.KeyModule.class,
          EntertainmentViewModel_HiltModules.KeyModule.class,
          GameRecordDetailViewModel_HiltModules.KeyModule.class,
          GameRecordSubViewModel_HiltModules.KeyModule.class,
          GuideViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeContentModel_HiltModules.KeyModule.class,
          HomeSportViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          LivePlatformViewModel_HiltModules.KeyModule.class,
          LoginPasswordViewModel_HiltModules.KeyModule.class,
          LoginRegisterViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          MatchDetailViewModel_HiltModules.KeyModule.class,
          MatchListViewModel2_HiltModules.KeyModule.class,
          MatchListViewModel_HiltModules.KeyModule.class,
          MessageViewModel_HiltModules.KeyModule.class,
          MineViewModel_HiltModules.KeyModule.class,
          ModifyLoginPwdViewModel_HiltModules.KeyModule.class,
          ModifyWithdrawPasswordViewModel_HiltModules.KeyModule.class,
          MoreViewModel_HiltModules.KeyModule.class,
          MyFavoriteViewModel_HiltModules.KeyModule.class,
          PersonalDataViewModel_HiltModules.KeyModule.class,
          PhoneOrEmailPasswordViewModel_HiltModules.KeyModule.class,
          ProfilePictureViewModel_HiltModules.KeyModule.class,
          QuickSelectViewModel_HiltModules.KeyModule.class,
          RealNameViewModel_HiltModules.KeyModule.class,
          RechargeDetailViewModel_HiltModules.KeyModule.class,
          RechargeMainViewModel_HiltModules.KeyModule.class,
          RecordDetailViewModel_HiltModules.KeyModule.class,
          RecordQueryViewModel_HiltModules.KeyModule.class,
          RegisterViewModel_HiltModules.KeyModule.class,
          RmbRechargeViewModel_HiltModules.KeyModule.class,
          SearchAndFilterViewModel_HiltModules.KeyModule.class,
          SelfThawingViewModel_HiltModules.KeyModule.class,
          SetNewLoginPwdViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SidebarViewModel_HiltModules.KeyModule.class,
          SingleBetDialogViewModel_HiltModules.KeyModule.class,
          SlotMachineHomeViewModel_HiltModules.KeyModule.class,
          SlotMachinePlatformViewModel_HiltModules.KeyModule.class,
          SlotMachineSearchViewModel_HiltModules.KeyModule.class,
          SlotMachineSharedViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          SportViewModel_HiltModules.KeyModule.class,
          UnBindBankCardViewModel_HiltModules.KeyModule.class,
          VerifyPhoneAndEmailViewModel_HiltModules.KeyModule.class,
          VerifyWithdrawPwdDialogViewModel_HiltModules.KeyModule.class,
          VoucherViewModel_HiltModules.KeyModule.class,
          WithdrawDetailViewModel_HiltModules.KeyModule.class,
          WithdrawPasswordViewModel_HiltModules.KeyModule.class,
          WithdrawViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // The builder is fetched from SingletonC through ActivityRetainedComponentBuilderEntryPoint.
    // For example, rotating a screen reuses the same ActivityRetainedC while a new ActivityC is
    // built under it, so an @ActivityRetainedScoped object is created once for both activity
    // objects.
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AccountBalanceViewModel_HiltModules.BindsModule.class,
          AddBankCardViewModel_HiltModules.BindsModule.class,
          AddScanViewModel_HiltModules.BindsModule.class,
          AddShippingViewModel_HiltModules.BindsModule.class,
          AnnouncementDetailViewModel_HiltModules.BindsModule.class,
          AppSharedViewModel_HiltModules.BindsModule.class,
          BankListViewModel_HiltModules.BindsModule.class,
          BettingSlipViewModel_HiltModules.BindsModule.class,
          BindEmailViewModel_HiltModules.BindsModule.class,
          ChessPlatformViewModel_HiltModules.BindsModule.class,
          ComboBetDialogViewModel_HiltModules.BindsModule.class,
          CustomerServiceViewModel_HiltModules.BindsModule.class,
          DemoViewModel_HiltModules.BindsModule.class,
          DigitalRechargeViewModel_HiltModules.BindsModule.class,
          EntertainmentViewModel_HiltModules.BindsModule.class,
          GameRecordDetailViewModel_HiltModules.BindsModule.class,
          GameRecordSubViewModel_HiltModules.BindsModule.class,
          GuideViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeContentModel_HiltModules.BindsModule.class,
          HomeSportViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LivePlatformViewModel_HiltModules.BindsModule.class,
          LoginPasswordViewModel_HiltModules.BindsModule.class,
          LoginRegisterViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          MatchDetailViewModel_HiltModules.BindsModule.class,
          MatchListViewModel2_HiltModules.BindsModule.class,
          MatchListViewModel_HiltModules.BindsModule.class,
          MessageViewModel_HiltModules.BindsModule.class,
          MineViewModel_HiltModules.BindsModule.class,
          ModifyLoginPwdViewModel_HiltModules.BindsModule.class,
          ModifyWithdrawPasswordViewModel_HiltModules.BindsModule.class,
          MoreViewModel_HiltModules.BindsModule.class,
          MyFavoriteViewModel_HiltModules.BindsModule.class,
          PersonalDataViewModel_HiltModules.BindsModule.class,
          PhoneOrEmailPasswordViewModel_HiltModules.BindsModule.class,
          ProfilePictureViewModel_HiltModules.BindsModule.class,
          QuickSelectViewModel_HiltModules.BindsModule.class,
          RealNameViewModel_HiltModules.BindsModule.class,
          RechargeDetailViewModel_HiltModules.BindsModule.class,
          RechargeMainViewModel_HiltModules.BindsModule.class,
          RecordDetailViewModel_HiltModules.BindsModule.class,
          RecordQueryViewModel_HiltModules.BindsModule.class,
          RegisterViewModel_HiltModules.BindsModule.class,
          RmbRechargeViewModel_HiltModules.BindsModule.class,
          SearchAndFilterViewModel_HiltModules.BindsModule.class,
          SelfThawingViewModel_HiltModules.BindsModule.class,
          SetNewLoginPwdViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SidebarViewModel_HiltModules.BindsModule.class,
          SingleBetDialogViewModel_HiltModules.BindsModule.class,
          SlotMachineHomeViewModel_HiltModules.BindsModule.class,
          SlotMachinePlatformViewModel_HiltModules.BindsModule.class,
          SlotMachineSearchViewModel_HiltModules.BindsModule.class,
          SlotMachineSharedViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          SportViewModel_HiltModules.BindsModule.class,
          UnBindBankCardViewModel_HiltModules.BindsModule.class,
          VerifyPhoneAndEmailViewModel_HiltModules.BindsModule.class,
          VerifyWithdrawPwdDialogViewModel_HiltModules.BindsModule.class,
          VoucherViewModel_HiltModules.BindsModule.class,
          WithdrawDetailViewModel_HiltModules.BindsModule.class,
          WithdrawPasswordViewModel_HiltModules.BindsModule.class,
          WithdrawViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Receives the per-ViewModel inputs, such as the SavedStateHandle, before build(). A new
    // ViewModelC is built for every ViewModel instance, so nothing @ViewModelScoped leaks between
    // ViewModels.
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          CoreApplicationLike_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements
      BetResultDialogFragment_GeneratedInjector,
      ComboBetDialogFragment_GeneratedInjector,
      SingleBetDialogFragment_GeneratedInjector,
      BettingSlipFragment_GeneratedInjector,
      LiveFragment_GeneratedInjector,
      QuickSelectFragment_GeneratedInjector,
      DataAnalysisFundamentalsFragment_GeneratedInjector,
      DataAnalysisHandicapFragment_GeneratedInjector,
      DataAnalysisTechnicalFragment_GeneratedInjector,
      IntelligenceAnalysisFragment_GeneratedInjector,
      LineupAnalysisFragment_GeneratedInjector,
      OddsAnalysisFragment_GeneratedInjector,
      EventStatusAnalysisFragment_GeneratedInjector,
      RedListPushBetOptionsFragment_GeneratedInjector,
      MatchListFragment_GeneratedInjector,
      SettingsBottomSheet_GeneratedInjector,
      CustomerServiceFragment_GeneratedInjector,
      GameRecordFragment_GeneratedInjector,
      GameRecordSubFragment_GeneratedInjector,
      AGLiveFragment_GeneratedInjector,
      LivePlatformFragment_GeneratedInjector,
      ChessFragment_GeneratedInjector,
      ChessPlatformFragment_GeneratedInjector,
      SlotMachineFragment_GeneratedInjector,
      SlotMachineHomeFragment_GeneratedInjector,
      SlotMachinePlatformFragment_GeneratedInjector,
      MoreFragment_GeneratedInjector,
      FavoriteListFragment_GeneratedInjector,
      LoginFragment_GeneratedInjector,
      EntertainmentFragment_GeneratedInjector,
      SidebarFragment_GeneratedInjector,
      SportFragment_GeneratedInjector,
      UpdateVersionDialog_GeneratedInjector,
      MineFragment_GeneratedInjector,
      AnnouncementFragment_GeneratedInjector,
      MessageFragment_GeneratedInjector,
      CashflowDWFragment_GeneratedInjector,
      DepositFragment_GeneratedInjector,
      DepositProgressAppFragment_GeneratedInjector,
      DigitalRechargeFragment_GeneratedInjector,
      RechargeMainFragment_GeneratedInjector,
      RmbRechargeFragment_GeneratedInjector,
      RechargeAppDetailFragment_GeneratedInjector,
      RechargeH5DetailFragment_GeneratedInjector,
      SuccessfulRechargeFragment_GeneratedInjector,
      ChooseRechargeCardDialog_GeneratedInjector,
      ImageDialogFragment_GeneratedInjector,
      PhotoPickerDialog_GeneratedInjector,
      RechargeGuideDialog_GeneratedInjector,
      RecommendBonusDialog_GeneratedInjector,
      VoucherRechargeCardDialog_GeneratedInjector,
      WithdrawMainFragment_GeneratedInjector,
      WithdrawDetailFragment_GeneratedInjector,
      WithdrawSuccessfulFragment_GeneratedInjector,
      ChooseWithdrawTypeDialog_GeneratedInjector,
      VerifyWithdrawPwdDialog_GeneratedInjector,
      ConcessionaryRecordDetailFragment_GeneratedInjector,
      DepositRecordDetailFragment_GeneratedInjector,
      IndoorTransferDetailFragment_GeneratedInjector,
      OtherRecordDetailFragment_GeneratedInjector,
      PointsRecordDetailFragment_GeneratedInjector,
      WaterRecordDetailFragment_GeneratedInjector,
      WithdrawalRecordDetailFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      HomeContentFragment_GeneratedInjector,
      HomeSportFragment_GeneratedInjector,
      RollingBallFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // The builder takes the fragment and is obtained from the host activity's ActivityC through
    // FragmentComponentBuilderEntryPoint. The fragment therefore needs an attached,
    // already-injected host activity before its own component can be built.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * The builder receives the view and is reached through
     * ViewWithFragmentComponentBuilderEntryPoint on the owning FragmentC. That fragment's
     * component must exist first.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Module(
      subcomponents = CoreApplicationLike_HiltComponents.ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * Aliases ServiceC's concrete builder to the ServiceComponentBuilder interface, the only type
     * ServiceComponentManager asks for. Dagger supplies the implementation, so no body is written.
     */
    @Binds
    ServiceComponentBuilder bind(CoreApplicationLike_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Lists ActivityRetainedC as a subcomponent, so installing this module on SingletonC puts the
   * retained component directly under the root. Like the other builder modules, it is excluded
   * from the install-in check because it is wired in explicitly.
   */
  @Module(
      subcomponents = CoreApplicationLike_HiltComponents.ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * Lets callers ask for the generic ActivityRetainedComponentBuilder and receive
     * ActivityRetainedC's builder. The retained builder entry point on SingletonC depends on this
     * binding existing at the root.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        CoreApplicationLike_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Declares ActivityC as a child of the component listing this module, which is
   * ActivityRetainedC. Activities therefore inherit retained-scope and singleton bindings, but
   * nothing from ViewModelC, its sibling.
   */
  @Module(
      subcomponents = CoreApplicationLike_HiltComponents.ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * Binds ActivityC's builder to ActivityComponentBuilder. ActivityRetainedC's
     * ActivityComponentBuilderEntryPoint resolves through this alias when an activity's component
     * is requested.
     */
    @Binds
    ActivityComponentBuilder bind(CoreApplicationLike_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Makes ViewModelC a child of ActivityRetainedC. ViewModels can then use retained-scope objects,
   * but not activity or fragment ones, since those components are siblings or descendants rather
   * than ancestors.
   */
  @Module(
      subcomponents = CoreApplicationLike_HiltComponents.ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    /**
     * Exposes ViewModelC's builder as ViewModelComponentBuilder, the type through which the Hilt
     * ViewModel factory builds one ViewModelC per ViewModel.
     */
    @Binds
    ViewModelComponentBuilder bind(CoreApplicationLike_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Makes ViewC a child of ActivityC. The install-in check is disabled because the module is
   * referenced directly from ActivityC's module list.
   */
  @Module(
      subcomponents = CoreApplicationLike_HiltComponents.ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * Aliases ViewC's builder to ViewComponentBuilder for lookup through
     * ViewComponentBuilderEntryPoint. Removing it would leave that entry point without a binding,
     * and Dagger would fail the build.
     */
    @Binds
    ViewComponentBuilder bind(CoreApplicationLike_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Puts FragmentC beneath ActivityC, so every fragment component inherits the bindings of the
   * activity component it was built from.
   */
  @Module(
      subcomponents = CoreApplicationLike_HiltComponents.FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * Binds FragmentC's builder to FragmentComponentBuilder. That is the type
     * FragmentComponentManager obtains from the host activity's component through
     * FragmentComponentBuilderEntryPoint.
     */
    @Binds
    FragmentComponentBuilder bind(CoreApplicationLike_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Makes ViewWithFragmentC a child of FragmentC, which is what gives fragment-hosted views access
   * to fragment-scoped bindings.
   */
  @Module(
      subcomponents = CoreApplicationLike_HiltComponents.ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    /**
     * Aliases ViewWithFragmentC's builder to ViewWithFragmentComponentBuilder, the type that
     * FragmentC's view builder entry point must return.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(
        CoreApplicationLike_HiltComponents.ViewWithFragmentC.Builder builder);
  }
}
