/*
 * Builds the application's dependency graph for Hilt and hands it out level by level. A root
 * singleton component creates and caches network clients, Retrofit instances, API services,
 * service locators, app objects and two managers, and it returns builders for child components.
 * Control passes from Builder.build() into SingletonCImpl, then down through the retained,
 * activity, fragment, view and ViewModel components, each keeping references to its ancestors so
 * nested providers can reach the providers above them. Every binding is produced by a
 * SwitchingProvider whose integer id selects a switch case, so the id given in each initialize
 * method must match the case that builds that field's type. Scoped bindings are cached by
 * DoubleCheck or SingleCheck wrappers, while unscoped ones are rebuilt on every get().
 */
package com.live.shuoqiudi;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.norvonor.runtime.QYApp;
import com.norvonor.runtime.components.dagger.DataModule;
import com.norvonor.runtime.components.dagger.DataModule_ProvideAESConverterServiceFactory;
import com.norvonor.runtime.components.dagger.DataModule_ProvideAppApiCipherConverterFactory;
import com.norvonor.runtime.components.dagger.DataModule_ProvideAppApiGsonConverterFactory;
import com.norvonor.runtime.components.dagger.DataModule_ProvideConverterServiceFactory;
import com.norvonor.runtime.components.dagger.DataModule_ProvideOkHttpClientWithInterceptorFactory;
import com.norvonor.runtime.components.dagger.DataModule_ProvideOkHttpClientWithoutInterceptorFactory;
import com.norvonor.runtime.components.dagger.DataModule_ProvideQYGsonFactory;
import com.norvonor.runtime.components.dagger.DataModule_ProvideQYServiceLocatorFactory;
import com.norvonor.runtime.components.network.QYServiceLocator;
import com.norvonor.runtime.components.network.data.repo.aes.AESApiService;
import com.norvonor.runtime.components.network.data.repo.gson.GsonApiService;
import com.norvonor.runtime.components.router.AppRouter;
import com.norvonor.runtime.components.router.AppRouterImpl;
import com.norvonor.runtime.widget.networkmonitoring.ConnectivityChecker;
import com.norvonor.sharedui.vm.AppSharedViewModel;
import com.norvonor.sharedui.vm.AppSharedViewModel_HiltModules;
import com.norvonor.sharedui.vm.AppSharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvonor.sharedui.vm.AppSharedViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvonor.sport.ui.SportActivity;
import com.norvonor.sport.ui.pages.bet.BetResultDialogFragment;
import com.norvonor.sport.ui.pages.bet.ComboBetDialogFragment;
import com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel;
import com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel_HiltModules;
import com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvonor.sport.ui.pages.bet.SingleBetDialogFragment;
import com.norvonor.sport.ui.pages.bet.SingleBetDialogViewModel;
import com.norvonor.sport.ui.pages.bet.SingleBetDialogViewModel_HiltModules;
import com.norvonor.sport.ui.pages.bet.SingleBetDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvonor.sport.ui.pages.bet.SingleBetDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipActivity;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipFragment;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel_HiltModules;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvonor.sport.ui.pages.detail.LiveFragment;
import com.norvonor.sport.ui.pages.detail.MatchDetailActivity;
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel;
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel_HiltModules;
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvonor.sport.ui.pages.detail.MatchDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvonor.sport.ui.pages.detail.QuickSelectFragment;
import com.norvonor.sport.ui.pages.detail.QuickSelectViewModel;
import com.norvonor.sport.ui.pages.detail.QuickSelectViewModel_HiltModules;
import com.norvonor.sport.ui.pages.detail.QuickSelectViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvonor.sport.ui.pages.detail.QuickSelectViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisFundamentalsFragment;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisFundamentalsFragment_MembersInjector;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisHandicapFragment;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisHandicapFragment_MembersInjector;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisTechnicalFragment;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.data.DataAnalysisTechnicalFragment_MembersInjector;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.intelligence.IntelligenceAnalysisFragment;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.intelligence.IntelligenceAnalysisFragment_MembersInjector;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup.LineupAnalysisFragment;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.lineup.LineupAnalysisFragment_MembersInjector;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.odds.OddsAnalysisFragment;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.odds.OddsAnalysisFragment_MembersInjector;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.status.EventStatusAnalysisFragment;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.status.EventStatusAnalysisFragment_MembersInjector;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.test.RedListPushBetOptionsFragment;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.test.RedListPushBetOptionsFragment_MembersInjector;
import com.norvonor.sport.ui.pages.detail.matchAnalysis.test.RedListPushBetOptionsViewModel;
import com.norvonor.sport.ui.pages.home.HomeViewModel;
import com.norvonor.sport.ui.pages.home.HomeViewModel_HiltModules;
import com.norvonor.sport.ui.pages.home.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvonor.sport.ui.pages.home.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvonor.sport.ui.pages.matches.MatchListActivity;
import com.norvonor.sport.ui.pages.matches.MatchListActivity_MembersInjector;
import com.norvonor.sport.ui.pages.matches.MatchListFragment;
import com.norvonor.sport.ui.pages.matches.MatchListViewModel;
import com.norvonor.sport.ui.pages.matches.MatchListViewModel_HiltModules;
import com.norvonor.sport.ui.pages.matches.MatchListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvonor.sport.ui.pages.matches.MatchListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvonor.sport.ui.pages.matches.announcement.AnnouncementDetailActivity;
import com.norvonor.sport.ui.pages.matches.announcement.AnnouncementDetailViewModel;
import com.norvonor.sport.ui.pages.matches.announcement.AnnouncementDetailViewModel_HiltModules;
import com.norvonor.sport.ui.pages.matches.announcement.AnnouncementDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvonor.sport.ui.pages.matches.announcement.AnnouncementDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvonor.sport.ui.pages.matches.mvi.MatchListViewModel2;
import com.norvonor.sport.ui.pages.matches.mvi.MatchListViewModel2_HiltModules;
import com.norvonor.sport.ui.pages.matches.mvi.MatchListViewModel2_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvonor.sport.ui.pages.matches.mvi.MatchListViewModel2_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterActivity;
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel;
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel_HiltModules;
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.norvonor.sport.ui.pages.settings.SettingsBottomSheet;
import com.norvonor.sport.ui.pages.settings.SettingsViewModel;
import com.norvonor.sport.ui.pages.settings.SettingsViewModel_HiltModules;
import com.norvonor.sport.ui.pages.settings.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.norvonor.sport.ui.pages.settings.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;
import com.welvarix.sport.sdk.core.App;
import com.welvarix.sport.sdk.core.AppApiService;
import com.welvarix.sport.sdk.core.dagger.AppModule_ProvideAppApiAESConverterFactory;
import com.welvarix.sport.sdk.core.dagger.AppModule_ProvideAppApiGsonConverterFactory;
import com.welvarix.sport.sdk.core.dagger.CoroutinesDispatcherProvider;
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideAppFactory;
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideAuthTokenLocalDataSourceFactory;
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideBTIApiGsonConverterFactory;
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideBTIGsonConverterServiceFactory;
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideBTIOkHttpClientWithInterceptorFactory;
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideFBApiGsonConverterFactory;
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideFBGsonConverterServiceFactory;
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideFBOkHttpClientWithInterceptorFactory;
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideGsonConverterServiceFactory;
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideGsonFactory;
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideIMApiGsonConverterFactory;
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideIMCrawlerApiGsonConverterFactory;
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideIMCrawlerGsonConverterServiceFactory;
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideIMCrawlerOkHttpClientWithInterceptorFactory;
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideIMGsonConverterServiceFactory;
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideIMOkHttpClientWithInterceptorFactory;
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideMoshiFactory;
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideOBApiBase64ConverterFactory;
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideOBApiGsonConverterFactory;
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideOBBase64ConverterServiceFactory;
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideOBGsonConverterServiceFactory;
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideOBOkHttpClientWithInterceptorFactory;
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvidePrettyPrintingGsonFactory;
import com.welvarix.sport.sdk.core.dagger.DataModule_ProvideServiceLocatorFactory;
import com.welvarix.sport.sdk.core.dagger.SharedPreferencesModule_ProvideSharedPreferencesFactory;
import com.welvarix.sport.sdk.core.data.ServiceLocator;
import com.welvarix.sport.sdk.core.data.bti.BTIApiService;
import com.welvarix.sport.sdk.core.data.fb.FBApiService;
import com.welvarix.sport.sdk.core.data.im.IMCrawlerApiService;
import com.welvarix.sport.sdk.core.data.imservice.IMApiService;
import com.welvarix.sport.sdk.core.data.ob.OBApiService;
import com.welvarix.sport.sdk.core.network.entities.IExpertRecommendationsRequest;
import com.welvarix.sport.sdk.core.network.entities.INanoDataSourcesRequest;
import com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource;
import com.mt.jxf.core.di.BalanceModule_ProvideBalanceManagerFactory;
import com.mt.jxf.data.model.accountcenter.account.AccountRepository;
import com.mt.jxf.data.model.app.AppRepository;
import com.mt.jxf.data.model.entertainment.EntertainmentRepository;
import com.mt.jxf.data.model.rechargewithdraw.RechargeWithdrawRepository;
import com.mt.jxf.manager.BalanceManager;
import com.mt.jxf.manager.DepositManager;
import com.mt.jxf.ui.common.guide.GuideActivity;
import com.mt.jxf.ui.common.guide.GuideViewModel;
import com.mt.jxf.ui.common.guide.GuideViewModel_HiltModules;
import com.mt.jxf.ui.common.guide.GuideViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.common.guide.GuideViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.customerservice.AccountThawingActivity;
import com.mt.jxf.ui.customerservice.CustomerServiceActivity;
import com.mt.jxf.ui.customerservice.CustomerServiceFragment;
import com.mt.jxf.ui.customerservice.CustomerServiceViewModel;
import com.mt.jxf.ui.customerservice.CustomerServiceViewModel_HiltModules;
import com.mt.jxf.ui.customerservice.CustomerServiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.customerservice.CustomerServiceViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.customerservice.CustomerSubProblemActivity;
import com.mt.jxf.ui.customerservice.MyCustomerActivity;
import com.mt.jxf.ui.customerservice.ProblemDetailActivity;
import com.mt.jxf.ui.customerservice.SelfThawingViewModel;
import com.mt.jxf.ui.customerservice.SelfThawingViewModel_HiltModules;
import com.mt.jxf.ui.customerservice.SelfThawingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.customerservice.SelfThawingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.demo.DemoActivity;
import com.mt.jxf.ui.demo.DemoViewModel;
import com.mt.jxf.ui.demo.DemoViewModel_HiltModules;
import com.mt.jxf.ui.demo.DemoViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.demo.DemoViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.discovery.DiscoveryActivity;
import com.mt.jxf.ui.discovery.GameRecordActivity;
import com.mt.jxf.ui.discovery.GameRecordDetailActivity;
import com.mt.jxf.ui.discovery.GameRecordDetailViewModel;
import com.mt.jxf.ui.discovery.GameRecordDetailViewModel_HiltModules;
import com.mt.jxf.ui.discovery.GameRecordDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.discovery.GameRecordDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.discovery.GameRecordFragment;
import com.mt.jxf.ui.discovery.GameRecordSubFragment;
import com.mt.jxf.ui.discovery.GameRecordSubViewModel;
import com.mt.jxf.ui.discovery.GameRecordSubViewModel_HiltModules;
import com.mt.jxf.ui.discovery.GameRecordSubViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.discovery.GameRecordSubViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.discovery.promocenter.selfrebate.main.RebateDirectionsActivity;
import com.mt.jxf.ui.entertainment.ag.AGLiveFragment;
import com.mt.jxf.ui.entertainment.ag.LivePlatformFragment;
import com.mt.jxf.ui.entertainment.ag.LivePlatformViewModel;
import com.mt.jxf.ui.entertainment.ag.LivePlatformViewModel_HiltModules;
import com.mt.jxf.ui.entertainment.ag.LivePlatformViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.entertainment.ag.LivePlatformViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.entertainment.chess.ChessFragment;
import com.mt.jxf.ui.entertainment.chess.ChessPlatformFragment;
import com.mt.jxf.ui.entertainment.chess.ChessPlatformViewModel;
import com.mt.jxf.ui.entertainment.chess.ChessPlatformViewModel_HiltModules;
import com.mt.jxf.ui.entertainment.chess.ChessPlatformViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.entertainment.chess.ChessPlatformViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.entertainment.lhj.SlotMachineFragment;
import com.mt.jxf.ui.entertainment.lhj.SlotMachineHomeFragment;
import com.mt.jxf.ui.entertainment.lhj.SlotMachineHomeViewModel;
import com.mt.jxf.ui.entertainment.lhj.SlotMachineHomeViewModel_HiltModules;
import com.mt.jxf.ui.entertainment.lhj.SlotMachineHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.entertainment.lhj.SlotMachineHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.entertainment.lhj.SlotMachinePlatformFragment;
import com.mt.jxf.ui.entertainment.lhj.SlotMachinePlatformViewModel;
import com.mt.jxf.ui.entertainment.lhj.SlotMachinePlatformViewModel_HiltModules;
import com.mt.jxf.ui.entertainment.lhj.SlotMachinePlatformViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.entertainment.lhj.SlotMachinePlatformViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.entertainment.lhj.SlotMachineSearchActivity;
import com.mt.jxf.ui.entertainment.lhj.SlotMachineSearchViewModel;
import com.mt.jxf.ui.entertainment.lhj.SlotMachineSearchViewModel_HiltModules;
import com.mt.jxf.ui.entertainment.lhj.SlotMachineSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.entertainment.lhj.SlotMachineSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.entertainment.lhj.SlotMachineSharedViewModel;
import com.mt.jxf.ui.entertainment.lhj.SlotMachineSharedViewModel_HiltModules;
import com.mt.jxf.ui.entertainment.lhj.SlotMachineSharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.entertainment.lhj.SlotMachineSharedViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.entertainment.more.MoreFragment;
import com.mt.jxf.ui.entertainment.more.MoreViewModel;
import com.mt.jxf.ui.entertainment.more.MoreViewModel_HiltModules;
import com.mt.jxf.ui.entertainment.more.MoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.entertainment.more.MoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.favorite.FavoriteListFragment;
import com.mt.jxf.ui.favorite.MyCollectionActivity;
import com.mt.jxf.ui.favorite.MyFavoriteViewModel;
import com.mt.jxf.ui.favorite.MyFavoriteViewModel_HiltModules;
import com.mt.jxf.ui.favorite.MyFavoriteViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.favorite.MyFavoriteViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.login.ForgotPasswordActivity;
import com.mt.jxf.ui.login.LoginFragment;
import com.mt.jxf.ui.login.LoginPasswordViewModel;
import com.mt.jxf.ui.login.LoginPasswordViewModel_HiltModules;
import com.mt.jxf.ui.login.LoginPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.login.LoginPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.login.LoginRegisterActivity;
import com.mt.jxf.ui.login.LoginRegisterViewModel;
import com.mt.jxf.ui.login.LoginRegisterViewModel_HiltModules;
import com.mt.jxf.ui.login.LoginRegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.login.LoginRegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.login.LoginViewModel;
import com.mt.jxf.ui.login.LoginViewModel_HiltModules;
import com.mt.jxf.ui.login.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.login.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.login.ProtocolActivity;
import com.mt.jxf.ui.login.RegisterViewModel;
import com.mt.jxf.ui.login.RegisterViewModel_HiltModules;
import com.mt.jxf.ui.login.RegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.login.RegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.login.SetLoginPasswordActivity;
import com.mt.jxf.ui.login.VerifyPhoneAndEmailActivity;
import com.mt.jxf.ui.login.VerifyPhoneAndEmailViewModel;
import com.mt.jxf.ui.login.VerifyPhoneAndEmailViewModel_HiltModules;
import com.mt.jxf.ui.login.VerifyPhoneAndEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.login.VerifyPhoneAndEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.main.EntertainmentFragment;
import com.mt.jxf.ui.main.EntertainmentViewModel;
import com.mt.jxf.ui.main.EntertainmentViewModel_HiltModules;
import com.mt.jxf.ui.main.EntertainmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.main.EntertainmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.main.MainActivity;
import com.mt.jxf.ui.main.MainViewModel;
import com.mt.jxf.ui.main.MainViewModel_HiltModules;
import com.mt.jxf.ui.main.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.main.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.main.SidebarFragment;
import com.mt.jxf.ui.main.SidebarViewModel;
import com.mt.jxf.ui.main.SidebarViewModel_HiltModules;
import com.mt.jxf.ui.main.SidebarViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.main.SidebarViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.main.SportFragment;
import com.mt.jxf.ui.main.SportViewModel;
import com.mt.jxf.ui.main.SportViewModel_HiltModules;
import com.mt.jxf.ui.main.SportViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.main.SportViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.main.update.UpdateVersionDialog;
import com.mt.jxf.ui.mine.MineFragment;
import com.mt.jxf.ui.mine.MineViewModel;
import com.mt.jxf.ui.mine.MineViewModel_HiltModules;
import com.mt.jxf.ui.mine.MineViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.mine.MineViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.mine.accountbalance.AccountBalanceActivity;
import com.mt.jxf.ui.mine.accountbalance.AccountBalanceViewModel;
import com.mt.jxf.ui.mine.accountbalance.AccountBalanceViewModel_HiltModules;
import com.mt.jxf.ui.mine.accountbalance.AccountBalanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.mine.accountbalance.AccountBalanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.mine.coupons.main.CouponsRulesActivity;
import com.mt.jxf.ui.mine.help.AboutActivity;
import com.mt.jxf.ui.mine.help.AnnouncementFragment;
import com.mt.jxf.ui.mine.help.MessageActivity;
import com.mt.jxf.ui.mine.help.MessageFragment;
import com.mt.jxf.ui.mine.help.MessageViewModel;
import com.mt.jxf.ui.mine.help.MessageViewModel_HiltModules;
import com.mt.jxf.ui.mine.help.MessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.mine.help.MessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.mine.help.PlayRulesActivity;
import com.mt.jxf.ui.mine.help.ReadMessageActivity;
import com.mt.jxf.ui.mine.personal.AddShippingAddressActivity;
import com.mt.jxf.ui.mine.personal.AddShippingViewModel;
import com.mt.jxf.ui.mine.personal.AddShippingViewModel_HiltModules;
import com.mt.jxf.ui.mine.personal.AddShippingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.mine.personal.AddShippingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.mine.personal.ManageShippingAddressesActivity;
import com.mt.jxf.ui.mine.personal.PersonalDataActivity;
import com.mt.jxf.ui.mine.personal.PersonalDataViewModel;
import com.mt.jxf.ui.mine.personal.PersonalDataViewModel_HiltModules;
import com.mt.jxf.ui.mine.personal.PersonalDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.mine.personal.PersonalDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.mine.personal.RealNameActivity;
import com.mt.jxf.ui.mine.personal.RealNameViewModel;
import com.mt.jxf.ui.mine.personal.RealNameViewModel_HiltModules;
import com.mt.jxf.ui.mine.personal.RealNameViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.mine.personal.RealNameViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.mine.personal.bind.BindEmailAndPhoneActivity;
import com.mt.jxf.ui.mine.personal.bind.BindEmailViewModel;
import com.mt.jxf.ui.mine.personal.bind.BindEmailViewModel_HiltModules;
import com.mt.jxf.ui.mine.personal.bind.BindEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.mine.personal.bind.BindEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.mine.personal.bind.ChangePhoneOrEmailActivity;
import com.mt.jxf.ui.mine.personal.cashflow.CashflowMainActivity;
import com.mt.jxf.ui.mine.personal.cashflow.dw.CashflowDWFragment;
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.main.DepositFragment;
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.order.DepositProgressActivity;
import com.mt.jxf.ui.mine.personal.cashflow.dw.deposit.order.DepositProgressAppFragment;
import com.mt.jxf.ui.mine.personal.header.ProfilePictureActivity;
import com.mt.jxf.ui.mine.personal.header.ProfilePictureViewModel;
import com.mt.jxf.ui.mine.personal.header.ProfilePictureViewModel_HiltModules;
import com.mt.jxf.ui.mine.personal.header.ProfilePictureViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.mine.personal.header.ProfilePictureViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.mine.personal.loginpassword.AuthenticationActivity;
import com.mt.jxf.ui.mine.personal.loginpassword.ModifyLoginPwdActivity;
import com.mt.jxf.ui.mine.personal.loginpassword.ModifyLoginPwdViewModel;
import com.mt.jxf.ui.mine.personal.loginpassword.ModifyLoginPwdViewModel_HiltModules;
import com.mt.jxf.ui.mine.personal.loginpassword.ModifyLoginPwdViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.mine.personal.loginpassword.ModifyLoginPwdViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.mine.personal.loginpassword.PhoneOrEmailPassword;
import com.mt.jxf.ui.mine.personal.loginpassword.PhoneOrEmailPasswordViewModel;
import com.mt.jxf.ui.mine.personal.loginpassword.PhoneOrEmailPasswordViewModel_HiltModules;
import com.mt.jxf.ui.mine.personal.loginpassword.PhoneOrEmailPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.mine.personal.loginpassword.PhoneOrEmailPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.mine.personal.loginpassword.SetNewLoginPwdActivity;
import com.mt.jxf.ui.mine.personal.loginpassword.SetNewLoginPwdViewModel;
import com.mt.jxf.ui.mine.personal.loginpassword.SetNewLoginPwdViewModel_HiltModules;
import com.mt.jxf.ui.mine.personal.loginpassword.SetNewLoginPwdViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.mine.personal.loginpassword.SetNewLoginPwdViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.mine.personal.withdraw.ModifyWithdrawPasswordViewModel;
import com.mt.jxf.ui.mine.personal.withdraw.ModifyWithdrawPasswordViewModel_HiltModules;
import com.mt.jxf.ui.mine.personal.withdraw.ModifyWithdrawPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.mine.personal.withdraw.ModifyWithdrawPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.mine.personal.withdraw.ModifyWithdrawPwdActivity;
import com.mt.jxf.ui.mine.personal.withdraw.WithdrawPasswordOneActivity;
import com.mt.jxf.ui.mine.personal.withdraw.WithdrawPasswordTwoActivity;
import com.mt.jxf.ui.mine.personal.withdraw.WithdrawPasswordViewModel;
import com.mt.jxf.ui.mine.personal.withdraw.WithdrawPasswordViewModel_HiltModules;
import com.mt.jxf.ui.mine.personal.withdraw.WithdrawPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.mine.personal.withdraw.WithdrawPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardActivity;
import com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardViewModel;
import com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardViewModel_HiltModules;
import com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.mine.personal.withdraw.bank.BankListActivity;
import com.mt.jxf.ui.mine.personal.withdraw.bank.BankListViewModel;
import com.mt.jxf.ui.mine.personal.withdraw.bank.BankListViewModel_HiltModules;
import com.mt.jxf.ui.mine.personal.withdraw.bank.BankListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.mine.personal.withdraw.bank.BankListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.mine.personal.withdraw.bank.BindAlipayActivity;
import com.mt.jxf.ui.mine.personal.withdraw.bank.BindUsdtActivity;
import com.mt.jxf.ui.mine.personal.withdraw.bank.UnBindBankCardActivity;
import com.mt.jxf.ui.mine.personal.withdraw.bank.UnBindBankCardViewModel;
import com.mt.jxf.ui.mine.personal.withdraw.bank.UnBindBankCardViewModel_HiltModules;
import com.mt.jxf.ui.mine.personal.withdraw.bank.UnBindBankCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.mine.personal.withdraw.bank.UnBindBankCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.mine.personal.withdraw.bank.scan.AddScanActivity;
import com.mt.jxf.ui.mine.personal.withdraw.bank.scan.AddScanViewModel;
import com.mt.jxf.ui.mine.personal.withdraw.bank.scan.AddScanViewModel_HiltModules;
import com.mt.jxf.ui.mine.personal.withdraw.bank.scan.AddScanViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.mine.personal.withdraw.bank.scan.AddScanViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.mine.rechargewithdraw.RechargeWithdrawActivity;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.DigitalRechargeFragment;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.RechargeMainFragment;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.RechargeVoucherExampleActivity;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.RmbRechargeFragment;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.detail.RechargeAppDetailFragment;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.detail.RechargeH5DetailFragment;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.detail.RechargeProgressActivity;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.detail.SuccessfulRechargeFragment;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.ChooseRechargeCardDialog;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.ImageDialogFragment;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.PhotoPickerDialog;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.RechargeGuideDialog;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.RecommendBonusDialog;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.dialog.VoucherRechargeCardDialog;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.DigitalRechargeViewModel;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.DigitalRechargeViewModel_HiltModules;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.DigitalRechargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.DigitalRechargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeDetailViewModel;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeDetailViewModel_HiltModules;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeMainViewModel;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeMainViewModel_HiltModules;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RmbRechargeViewModel;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RmbRechargeViewModel_HiltModules;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RmbRechargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RmbRechargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.VoucherViewModel;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.VoucherViewModel_HiltModules;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.VoucherViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.VoucherViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.WithdrawMainFragment;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail.WithdrawDetailFragment;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail.WithdrawProgressActivity;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail.WithdrawSuccessActivity;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.detail.WithdrawSuccessfulFragment;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.dialog.ChooseWithdrawTypeDialog;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.dialog.VerifyWithdrawPwdDialog;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.VerifyWithdrawPwdDialogViewModel;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.VerifyWithdrawPwdDialogViewModel_HiltModules;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.VerifyWithdrawPwdDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.VerifyWithdrawPwdDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawDetailViewModel;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawDetailViewModel_HiltModules;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawViewModel;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawViewModel_HiltModules;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.mine.recordquery.RecordQueryActivity;
import com.mt.jxf.ui.mine.recordquery.RecordQueryViewModel;
import com.mt.jxf.ui.mine.recordquery.RecordQueryViewModel_HiltModules;
import com.mt.jxf.ui.mine.recordquery.RecordQueryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.mine.recordquery.RecordQueryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.mine.recordquery.detail.ConcessionaryRecordDetailFragment;
import com.mt.jxf.ui.mine.recordquery.detail.DepositRecordDetailFragment;
import com.mt.jxf.ui.mine.recordquery.detail.IndoorTransferDetailFragment;
import com.mt.jxf.ui.mine.recordquery.detail.OtherRecordDetailFragment;
import com.mt.jxf.ui.mine.recordquery.detail.PointsRecordDetailFragment;
import com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel;
import com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel_HiltModules;
import com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.mine.recordquery.detail.RecordQueryDetailActivity;
import com.mt.jxf.ui.mine.recordquery.detail.WaterRecordDetailFragment;
import com.mt.jxf.ui.mine.recordquery.detail.WithdrawalRecordDetailFragment;
import com.mt.jxf.ui.splash.SplashActivity;
import com.mt.jxf.ui.splash.SplashFragment;
import com.mt.jxf.ui.splash.SplashViewModel;
import com.mt.jxf.ui.splash.SplashViewModel_HiltModules;
import com.mt.jxf.ui.splash.SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.splash.SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.sport.HomeContentFragment;
import com.mt.jxf.ui.sport.HomeContentModel;
import com.mt.jxf.ui.sport.HomeContentModel_HiltModules;
import com.mt.jxf.ui.sport.HomeContentModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.sport.HomeContentModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.sport.HomeSportFragment;
import com.mt.jxf.ui.sport.HomeSportViewModel;
import com.mt.jxf.ui.sport.HomeSportViewModel_HiltModules;
import com.mt.jxf.ui.sport.HomeSportViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.mt.jxf.ui.sport.HomeSportViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.mt.jxf.ui.sport.RollingBallFragment;
import com.mt.jxf.ui.sport.SportSettingActivity;
import com.squareup.moshi.Moshi;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Entry type whose only public member is builder(). All component implementations are private
 * nested classes, reached only through that builder and the child builders each component returns.
 */
@DaggerGenerated
public final class DaggerCoreApplicationLike_HiltComponents_SingletonC {
  /**
   * Private, so the only way to get a component is builder() followed by build().
   */
  private DaggerCoreApplicationLike_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder on each call. Builders share nothing, so two builds produce two
   * independent graphs with separate singleton caches.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one required module before the root component is constructed. build() refuses a
   * builder whose module was never supplied.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called. build() checks it before creating
     * anything.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException at this call on a null module, not
     * later in build(). Calling it again replaces the earlier module. Returns this so calls can be
     * chained.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Creates a new root component on every call. Two calls give two SingletonCImpl objects, each
     * with its own DoubleCheck caches, so for example the intercepted OkHttp clients and the
     * auth-token source would not be shared between them.
     */
    public CoreApplicationLike_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule when the setter was never
      // called. This happens before any provider is created.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Root component with singleton scope. It holds one cached provider per application-wide
   * binding. The providers are created eagerly in initialize, but nothing they produce is built
   * until the first get(). Child builders receive this instance so deeper components can read
   * these fields.
   */
  private static final class SingletonCImpl extends CoreApplicationLike_HiltComponents.SingletonC {
    /**
     * Supplies the Application and the application Context used by the SharedPreferences binding,
     * both service locators and VoucherViewModel. It lives as long as the component.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Alias for this. It is passed into every SwitchingProvider and child builder so they can read
     * the provider fields below through a named reference.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Cached SharedPreferences (case 5), built from the application Context. In this component its
     * only consumer is the auth-token data source of case 4.
     */
    private Provider<SharedPreferences> sharedPreferencesProvider;

    /**
     * Single LocalAuthorizationCodeDataSource (case 4). Every intercepted OkHttp client (cases 3,
     * 14, 20, 23, 26, 29 and 32) and both service locators read it, so they all see the same token
     * store.
     */
    private Provider<LocalAuthorizationCodeDataSource> provideAuthTokenLocalDataSourceProvider;

    /**
     * Intercepted OkHttp client from the runtime DataModule (case 3). Only the AES Retrofit of
     * case 2 uses it, and only through a Lazy.
     */
    private Provider<OkHttpClient> provideOkHttpClientWithInterceptorProvider;

    /**
     * Gson from the runtime DataModule (case 6). It is shared by both runtime Retrofit instances
     * (cases 2 and 8) and by QYApp (case 37), and is a different object from provideGsonProvider.
     */
    private Provider<Gson> provideQYGsonProvider;

    /**
     * Runtime Retrofit for the AES service (case 2). It combines the intercepted client, received
     * lazily, with the QY Gson.
     */
    private Provider<Retrofit> provideAESConverterServiceProvider;

    /**
     * AESApiService built from the case 2 Retrofit (case 1). It is one of the two services handed
     * to QYServiceLocator.
     */
    private Provider<AESApiService> provideAppApiCipherConverterProvider;

    /**
     * Runtime OkHttp client built with no arguments (case 9). Its only consumer is the Retrofit of
     * case 8, which receives it lazily.
     */
    private Provider<OkHttpClient> provideOkHttpClientWithoutInterceptorProvider;

    /**
     * Runtime Retrofit of case 8, built from the client without interceptor and the QY Gson. The
     * field name and the factory name do not line up; the switch case number is what ties them
     * together.
     */
    private Provider<Retrofit> provideAppApiGsonConverterProvider;

    /**
     * GsonApiService of case 7, wrapping the case 8 Retrofit. It is the second service passed to
     * QYServiceLocator.
     */
    private Provider<GsonApiService> provideConverterServiceProvider;

    /**
     * Top of the runtime network graph (case 0). Requesting it builds cases 1, 2, 4, 5, 6, 7 and
     * 8, while the clients of cases 3 and 9 stay behind Lazy wrappers. Several ViewModels and
     * QYApp also receive it.
     */
    private Provider<QYServiceLocator> provideQYServiceLocatorProvider;

    /**
     * Intercepted OkHttp client from the sdk.core DataModule (case 14). The Retrofit instances of
     * cases 13 and 17 both receive it through a Lazy and share the one instance.
     */
    private Provider<OkHttpClient> provideOkHttpClientWithInterceptorProvider2;

    /**
     * Gson from the sdk.core DataModule (case 15). It goes to the Retrofit instances of cases 13,
     * 17, 19, 25, 28 and 31 and to App (case 10). The Retrofit factories of cases 22 and 34 do not
     * take it.
     */
    private Provider<Gson> provideGsonProvider;

    /**
     * sdk.core AES Retrofit (case 13). It is handed lazily to the AppApiService of case 12.
     */
    private Provider<Retrofit> provideAESConverterServiceProvider2;

    /**
     * AppApiService built through the AES converter path (case 12). The same interface is bound
     * again by case 16; the two are distinct objects, and the field a caller reads decides which
     * one it gets.
     */
    private Provider<AppApiService> provideAppApiAESConverterProvider;

    /**
     * Retrofit of case 17 for the Gson AppApiService path. It uses the same client (case 14) and
     * Gson (case 15) as case 13 but is a separate object.
     */
    private Provider<Retrofit> provideAppApiGsonConverterProvider2;

    /**
     * Second AppApiService (case 16), built on the case 17 Retrofit. ServiceLocator receives it
     * right after the case 12 service.
     */
    private Provider<AppApiService> provideAppApiGsonConverterProvider3;

    /**
     * IM crawler client (case 20). Only the case 19 Retrofit reads it, and only lazily.
     */
    private Provider<OkHttpClient> provideIMCrawlerOkHttpClientWithInterceptorProvider;

    /**
     * Retrofit for the IM crawler service (case 19), using the lazy case 20 client and the
     * sdk.core Gson.
     */
    private Provider<Retrofit> provideIMCrawlerApiGsonConverterProvider;

    /**
     * IMCrawlerApiService (case 18), one of the per-backend services passed into ServiceLocator.
     */
    private Provider<IMCrawlerApiService> provideIMCrawlerGsonConverterServiceProvider;

    /**
     * IM client (case 23), read lazily by the Retrofit of case 22.
     */
    private Provider<OkHttpClient> provideIMOkHttpClientWithInterceptorProvider;

    /**
     * IM Retrofit (case 22). Unlike its sibling Retrofit bindings, its factory receives only the
     * lazy client and no Gson.
     */
    private Provider<Retrofit> provideIMApiGsonConverterProvider;

    /**
     * IMApiService (case 21), passed into ServiceLocator.
     */
    private Provider<IMApiService> provideIMGsonConverterServiceProvider;

    /**
     * BTI client (case 26). It is the first link of the chain client, then Retrofit (case 25),
     * then BTIApiService (case 24).
     */
    private Provider<OkHttpClient> provideBTIOkHttpClientWithInterceptorProvider;

    /**
     * BTI Retrofit (case 25), using the lazy client and the sdk.core Gson.
     */
    private Provider<Retrofit> provideBTIApiGsonConverterProvider;

    /**
     * BTIApiService (case 24), passed into ServiceLocator.
     */
    private Provider<BTIApiService> provideBTIGsonConverterServiceProvider;

    /**
     * FB client (case 29). It follows the same three-step chain as BTI: client, Retrofit (case
     * 28), then FBApiService (case 27).
     */
    private Provider<OkHttpClient> provideFBOkHttpClientWithInterceptorProvider;

    /**
     * FB Retrofit (case 28).
     */
    private Provider<Retrofit> provideFBApiGsonConverterProvider;

    /**
     * FBApiService (case 27), passed into ServiceLocator.
     */
    private Provider<FBApiService> provideFBGsonConverterServiceProvider;

    /**
     * OB client (case 32). Two Retrofit instances read it lazily, the Gson one (case 31) and the
     * Base64 one (case 34), so both OB services sit on this one client.
     */
    private Provider<OkHttpClient> provideOBOkHttpClientWithInterceptorProvider;

    /**
     * OB Retrofit with the sdk.core Gson (case 31).
     */
    private Provider<Retrofit> provideOBApiGsonConverterProvider;

    /**
     * OBApiService built on the Gson Retrofit (case 30).
     */
    private Provider<OBApiService> provideOBGsonConverterServiceProvider;

    /**
     * OB Retrofit whose factory takes only the lazy client (case 34).
     */
    private Provider<Retrofit> provideOBApiBase64ConverterProvider;

    /**
     * Second binding of OBApiService (case 33), built on the Base64 Retrofit. ServiceLocator
     * receives both OB services, the Gson one first.
     */
    private Provider<OBApiService> provideOBBase64ConverterServiceProvider;

    /**
     * sdk.core ServiceLocator (case 11). Requesting it builds the services of cases 12, 16, 18,
     * 21, 24, 27, 30 and 33. Retrofit instances and clients that those cases take through
     * DoubleCheck.lazy are not built until their Lazy is read.
     */
    private Provider<ServiceLocator> provideServiceLocatorProvider;

    /**
     * Pretty-printing Gson (case 35), a separate instance from cases 6 and 15. Only App receives
     * it.
     */
    private Provider<Gson> providePrettyPrintingGsonProvider;

    /**
     * Moshi (case 36), passed only to App.
     */
    private Provider<Moshi> provideMoshiProvider;

    /**
     * App (case 10), returned by sportApp(). Building it first builds ServiceLocator, then the
     * sdk.core Gson, the pretty-printing Gson and Moshi.
     */
    private Provider<App> provideAppProvider;

    /**
     * QYApp (case 37), returned by qyApp().
     */
    private Provider<QYApp> provideAppProvider2;

    /**
     * ConnectivityChecker (case 38). Its one consumer here is MatchListActivity injection.
     */
    private Provider<ConnectivityChecker> connectivityCheckerProvider;

    /**
     * BalanceManager (case 39). A single instance is shared by every ViewModel case that asks for
     * it.
     */
    private Provider<BalanceManager> provideBalanceManagerProvider;

    /**
     * DepositManager (case 40), shared in the same way as BalanceManager.
     */
    private Provider<DepositManager> depositManagerProvider;

    /**
     * Stores the module before initialize runs. The providers read
     * singletonCImpl.applicationContextModule only inside get(), which cannot happen before this
     * constructor returns.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Creates 41 singleton providers with ids 0 to 40, each a SwitchingProvider wrapped in
     * DoubleCheck. Nothing is constructed here, because each provider reads its dependencies'
     * fields only inside get(). The listing order (dependencies before dependants) is therefore
     * not needed for correctness, as long as no get() runs before initialize returns.
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck builds the value under a lock on the first successful get() and returns that
      // same object afterwards. If the case throws, nothing is cached and the next get() tries
      // again. This wrapper is what makes each field in this block a singleton per component.
      this.sharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonCImpl, 5));
      this.provideAuthTokenLocalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<LocalAuthorizationCodeDataSource>(singletonCImpl, 4));
      // Id 3 is wrapped like the others. Its consumer receives it through DoubleCheck.lazy, which
      // returns the same cached client.
      this.provideOkHttpClientWithInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 3));
      this.provideQYGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 6));
      this.provideAESConverterServiceProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 2));
      this.provideAppApiCipherConverterProvider = DoubleCheck.provider(new SwitchingProvider<AESApiService>(singletonCImpl, 1));
      this.provideOkHttpClientWithoutInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 9));
      this.provideAppApiGsonConverterProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 8));
      this.provideConverterServiceProvider = DoubleCheck.provider(new SwitchingProvider<GsonApiService>(singletonCImpl, 7));
      // The id is 0 even though this field is assigned after ids 1 to 9. Ids and assignment order
      // are independent; the binding rule is only that the id equals the case that builds this
      // field's type.
      this.provideQYServiceLocatorProvider = DoubleCheck.provider(new SwitchingProvider<QYServiceLocator>(singletonCImpl, 0));
      // Ids 10 to 36 make up the sdk.core graph. The switch cases below show how they chain
      // together.
      this.provideOkHttpClientWithInterceptorProvider2 = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 14));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 15));
      // Id 13 is read only by case 12, through a Lazy.
      this.provideAESConverterServiceProvider2 = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 13));
      this.provideAppApiAESConverterProvider = DoubleCheck.provider(new SwitchingProvider<AppApiService>(singletonCImpl, 12));
      // Id 17 plays the same role for case 16.
      this.provideAppApiGsonConverterProvider2 = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 17));
      this.provideAppApiGsonConverterProvider3 = DoubleCheck.provider(new SwitchingProvider<AppApiService>(singletonCImpl, 16));
      this.provideIMCrawlerOkHttpClientWithInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 20));
      this.provideIMCrawlerApiGsonConverterProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 19));
      this.provideIMCrawlerGsonConverterServiceProvider = DoubleCheck.provider(new SwitchingProvider<IMCrawlerApiService>(singletonCImpl, 18));
      this.provideIMOkHttpClientWithInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 23));
      this.provideIMApiGsonConverterProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 22));
      this.provideIMGsonConverterServiceProvider = DoubleCheck.provider(new SwitchingProvider<IMApiService>(singletonCImpl, 21));
      this.provideBTIOkHttpClientWithInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 26));
      this.provideBTIApiGsonConverterProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 25));
      this.provideBTIGsonConverterServiceProvider = DoubleCheck.provider(new SwitchingProvider<BTIApiService>(singletonCImpl, 24));
      this.provideFBOkHttpClientWithInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 29));
      this.provideFBApiGsonConverterProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 28));
      this.provideFBGsonConverterServiceProvider = DoubleCheck.provider(new SwitchingProvider<FBApiService>(singletonCImpl, 27));
      this.provideOBOkHttpClientWithInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 32));
      this.provideOBApiGsonConverterProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 31));
      this.provideOBGsonConverterServiceProvider = DoubleCheck.provider(new SwitchingProvider<OBApiService>(singletonCImpl, 30));
      // Ids 33 and 34 form the Base64 OB path. It shares client id 32 with the Gson OB path of ids
      // 30 and 31.
      this.provideOBApiBase64ConverterProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 34));
      this.provideOBBase64ConverterServiceProvider = DoubleCheck.provider(new SwitchingProvider<OBApiService>(singletonCImpl, 33));
      // Id 11 is listed after its dependencies 12 to 34. App (id 10) depends on it and is assigned
      // further down.
      this.provideServiceLocatorProvider = DoubleCheck.provider(new SwitchingProvider<ServiceLocator>(singletonCImpl, 11));
      this.providePrettyPrintingGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 35));
      this.provideMoshiProvider = DoubleCheck.provider(new SwitchingProvider<Moshi>(singletonCImpl, 36));
      // App is id 10 even though it is assigned after ids 11 to 36. The ordering rule from id 0
      // applies here too.
      this.provideAppProvider = DoubleCheck.provider(new SwitchingProvider<App>(singletonCImpl, 10));
      // Ids 37 to 40 cover QYApp, ConnectivityChecker and the two managers.
      this.provideAppProvider2 = DoubleCheck.provider(new SwitchingProvider<QYApp>(singletonCImpl, 37));
      this.connectivityCheckerProvider = DoubleCheck.provider(new SwitchingProvider<ConnectivityChecker>(singletonCImpl, 38));
      this.provideBalanceManagerProvider = DoubleCheck.provider(new SwitchingProvider<BalanceManager>(singletonCImpl, 39));
      this.depositManagerProvider = DoubleCheck.provider(new SwitchingProvider<DepositManager>(singletonCImpl, 40));
    }

    /**
     * Empty: this component injects no members into CoreApplicationLike. The method still has to
     * exist because the component type declares it.
     */
    @Override
    public void injectCoreApplicationLike(CoreApplicationLike coreApplicationLike) {
    }

    /**
     * Returns an empty immutable set: no module adds an element to this Boolean set.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call returns a new builder. The caller must set a SavedStateHandleHolder before
     * build(), or build() throws.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Each call returns a new builder, which needs the Service before build().
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Returns the cached App (case 10). The first call also builds the sdk.core service graph that
     * App depends on.
     */
    @Override
    public App sportApp() {
      return provideAppProvider.get();
    }

    /**
     * Returns the cached QYApp (case 37). The first call also builds QYServiceLocator if nothing
     * has requested it yet.
     */
    @Override
    public QYApp qyApp() {
      return provideAppProvider2.get();
    }

    /**
     * Returns the same Gson object the runtime Retrofit builds use (case 6).
     */
    @Override
    public Gson qyGson() {
      return provideQYGsonProvider.get();
    }

    /**
     * Worked first call. Case 0 builds AESApiService: case 1 asks case 2, which creates the QY
     * Gson of case 6 and receives the case 3 client as a Lazy. It then builds GsonApiService: case
     * 7 asks case 8 with the lazy client of case 9 and the Gson already built. It creates a new
     * dispatcher provider and the auth-token source (case 4, which builds SharedPreferences in
     * case 5). Later calls return the cached locator.
     */
    @Override
    public QYServiceLocator qyServiceLocator() {
      return provideQYServiceLocatorProvider.get();
    }

    /**
     * Unscoped: each call returns a new AppRouterImpl. The router inside QYApp (case 37) is yet
     * another instance.
     */
    @Override
    public AppRouter appRouter() {
      return new AppRouterImpl();
    }

    /**
     * One Provider class serves every singleton binding, with the id choosing a switch case at
     * get() time. Dependencies are read through singletonCImpl fields, so they pass through their
     * DoubleCheck wrappers and come back cached rather than rebuilt.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Must match a case in get(). Any other value makes get() throw AssertionError.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * The (T) casts are unchecked. If an id were paired with a field of a different type, the
       * failure would show up as a ClassCastException where the caller uses the value, not inside
       * this method.
       */
      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Each body runs only when its DoubleCheck has no value yet, so for these singletons a
        // case executes once per component unless it throws. A new dependency that looped back to
        // a case still being built would re-enter get() recursively.
        switch (id) {
          case 0: // com.norvonor.runtime.components.network.QYServiceLocator 
          // Arguments are evaluated left to right: Application, AESApiService (cases 1 then 2),
          // GsonApiService (cases 7 then 8), a new CoroutinesDispatcherProvider, then the
          // auth-token source (cases 4 then 5). The dispatcher provider is new per run, but the
          // DoubleCheck around case 0 means the locator receives exactly one.
          return (T) DataModule_ProvideQYServiceLocatorFactory.provideQYServiceLocator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideAppApiCipherConverterProvider.get(), singletonCImpl.provideConverterServiceProvider.get(), new CoroutinesDispatcherProvider(), singletonCImpl.provideAuthTokenLocalDataSourceProvider.get());

          case 1: // com.norvonor.runtime.components.network.data.repo.aes.AESApiService 
          // Reads the cached case 2 Retrofit and builds the service from it. The service shares
          // that Retrofit with nothing else in this graph.
          return (T) DataModule_ProvideAppApiCipherConverterFactory.provideAppApiCipherConverter(singletonCImpl.provideAESConverterServiceProvider.get());

          case 2: // retrofit2.Retrofit 
          // The intercepted client is wrapped in DoubleCheck.lazy, so the factory gets a Lazy. The
          // OkHttp client of case 3 is built only when that Lazy is first read, while the Gson of
          // case 6 is built now.
          return (T) DataModule_ProvideAESConverterServiceFactory.provideAESConverterService(DoubleCheck.lazy(singletonCImpl.provideOkHttpClientWithInterceptorProvider), singletonCImpl.provideQYGsonProvider.get());

          case 3: // okhttp3.OkHttpClient 
          // Reading the auth-token provider here builds SharedPreferences (case 5) if no earlier
          // consumer has already done so.
          return (T) DataModule_ProvideOkHttpClientWithInterceptorFactory.provideOkHttpClientWithInterceptor(singletonCImpl.provideAuthTokenLocalDataSourceProvider.get());

          case 4: // com.welvarix.sport.sdk.core.network.repo.LocalAuthorizationCodeDataSource 
          // SharedPreferences is obtained first, then the data source is built on it.
          return (T) DataModule_ProvideAuthTokenLocalDataSourceFactory.provideAuthTokenLocalDataSource(singletonCImpl.sharedPreferencesProvider.get());

          case 5: // android.content.SharedPreferences 
          // Uses the application Context from the module, not an Activity, so the preferences
          // object is tied to the application rather than to any screen.
          return (T) SharedPreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // com.google.gson.Gson 
          // Has no dependencies and is built on its first request.
          return (T) DataModule_ProvideQYGsonFactory.provideQYGson();

          case 7: // com.norvonor.runtime.components.network.data.repo.gson.GsonApiService 
          // Depends only on the Retrofit of case 8, read eagerly.
          return (T) DataModule_ProvideAppApiGsonConverterFactory.provideAppApiGsonConverter(singletonCImpl.provideAppApiGsonConverterProvider.get());

          case 8: // retrofit2.Retrofit 
          // Same lazy pattern as case 2, but over the client without interceptor (case 9). The
          // Gson passed is the same instance case 2 received.
          return (T) DataModule_ProvideConverterServiceFactory.provideConverterService(DoubleCheck.lazy(singletonCImpl.provideOkHttpClientWithoutInterceptorProvider), singletonCImpl.provideQYGsonProvider.get());

          case 9: // okhttp3.OkHttpClient 
          // Takes no inputs. Unlike the intercepted clients, it does not read the auth-token
          // source.
          return (T) DataModule_ProvideOkHttpClientWithoutInterceptorFactory.provideOkHttpClientWithoutInterceptor();

          case 10: // com.welvarix.sport.sdk.core.App 
          // Builds ServiceLocator first (case 11, the longest path), then the sdk.core Gson, the
          // pretty-printing Gson and Moshi, in argument order.
          return (T) DataModule_ProvideAppFactory.provideApp(singletonCImpl.provideServiceLocatorProvider.get(), singletonCImpl.provideGsonProvider.get(), singletonCImpl.providePrettyPrintingGsonProvider.get(), singletonCImpl.provideMoshiProvider.get());

          case 11: // com.welvarix.sport.sdk.core.data.ServiceLocator 
          // Takes eleven arguments: the Application, eight API services from cases 12, 16, 18, 21,
          // 24, 27, 30 and 33 in that order, a new CoroutinesDispatcherProvider and the shared
          // auth-token source. Swapping two arguments of the same type, such as the two
          // AppApiService or the two OBApiService values, would still compile, so this order is
          // the only thing keeping them apart.
          return (T) DataModule_ProvideServiceLocatorFactory.provideServiceLocator(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideAppApiAESConverterProvider.get(), singletonCImpl.provideAppApiGsonConverterProvider3.get(), singletonCImpl.provideIMCrawlerGsonConverterServiceProvider.get(), singletonCImpl.provideIMGsonConverterServiceProvider.get(), singletonCImpl.provideBTIGsonConverterServiceProvider.get(), singletonCImpl.provideFBGsonConverterServiceProvider.get(), singletonCImpl.provideOBGsonConverterServiceProvider.get(), singletonCImpl.provideOBBase64ConverterServiceProvider.get(), new CoroutinesDispatcherProvider(), singletonCImpl.provideAuthTokenLocalDataSourceProvider.get());

          case 12: // com.welvarix.sport.sdk.core.AppApiService 
          // Hands over a Lazy of the case 13 Retrofit, so that Retrofit is built only when
          // something calls get() on the Lazy. A Lazy over a DoubleCheck provider still yields the
          // single cached Retrofit.
          return (T) AppModule_ProvideAppApiAESConverterFactory.provideAppApiAESConverter(DoubleCheck.lazy(singletonCImpl.provideAESConverterServiceProvider2));

          case 13: // retrofit2.Retrofit 
          // Written fully qualified because a factory with the same simple name from the runtime
          // DataModule is imported. This one belongs to the sdk.core DataModule.
          return (T) com.welvarix.sport.sdk.core.dagger.DataModule_ProvideAESConverterServiceFactory.provideAESConverterService(DoubleCheck.lazy(singletonCImpl.provideOkHttpClientWithInterceptorProvider2), singletonCImpl.provideGsonProvider.get());

          case 14: // okhttp3.OkHttpClient 
          // Fully qualified for the same name clash. It reads the same auth-token source as case
          // 3, so the runtime and sdk.core clients share one token store.
          return (T) com.welvarix.sport.sdk.core.dagger.DataModule_ProvideOkHttpClientWithInterceptorFactory.provideOkHttpClientWithInterceptor(singletonCImpl.provideAuthTokenLocalDataSourceProvider.get());

          case 15: // com.google.gson.Gson 
          // sdk.core Gson, a different instance from the runtime Gson of case 6.
          return (T) DataModule_ProvideGsonFactory.provideGson();

          case 16: // com.welvarix.sport.sdk.core.AppApiService 
          // Lazy over the case 17 Retrofit, mirroring case 12.
          return (T) AppModule_ProvideAppApiGsonConverterFactory.provideAppApiGsonConverter(DoubleCheck.lazy(singletonCImpl.provideAppApiGsonConverterProvider2));

          case 17: // retrofit2.Retrofit 
          // Shares client 14 (lazily) and Gson 15 with case 13. The two Retrofit instances are
          // still separate objects made by different factory methods.
          return (T) DataModule_ProvideGsonConverterServiceFactory.provideGsonConverterService(DoubleCheck.lazy(singletonCImpl.provideOkHttpClientWithInterceptorProvider2), singletonCImpl.provideGsonProvider.get());

          case 18: // com.welvarix.sport.sdk.core.data.im.IMCrawlerApiService 
          // Unlike cases 12 and 16, this reads its Retrofit (case 19) eagerly, so that Retrofit is
          // built right away.
          return (T) DataModule_ProvideIMCrawlerApiGsonConverterFactory.provideIMCrawlerApiGsonConverter(singletonCImpl.provideIMCrawlerApiGsonConverterProvider.get());

          case 19: // retrofit2.Retrofit 
          // Combines the lazy client of case 20 with the shared sdk.core Gson.
          return (T) DataModule_ProvideIMCrawlerGsonConverterServiceFactory.provideIMCrawlerGsonConverterService(DoubleCheck.lazy(singletonCImpl.provideIMCrawlerOkHttpClientWithInterceptorProvider), singletonCImpl.provideGsonProvider.get());

          case 20: // okhttp3.OkHttpClient 
          // Reads the same token source as every other intercepted client.
          return (T) DataModule_ProvideIMCrawlerOkHttpClientWithInterceptorFactory.provideIMCrawlerOkHttpClientWithInterceptor(singletonCImpl.provideAuthTokenLocalDataSourceProvider.get());

          case 21: // com.welvarix.sport.sdk.core.data.imservice.IMApiService 
          // Reads the case 22 Retrofit eagerly.
          return (T) DataModule_ProvideIMApiGsonConverterFactory.provideIMApiGsonConverter(singletonCImpl.provideIMApiGsonConverterProvider.get());

          case 22: // retrofit2.Retrofit 
          // Passes only a Lazy client, with no Gson argument.
          return (T) DataModule_ProvideIMGsonConverterServiceFactory.provideIMGsonConverterService(DoubleCheck.lazy(singletonCImpl.provideIMOkHttpClientWithInterceptorProvider));

          case 23: // okhttp3.OkHttpClient 
          // Another intercepted client built on the shared token source.
          return (T) DataModule_ProvideIMOkHttpClientWithInterceptorFactory.provideIMOkHttpClientWithInterceptor(singletonCImpl.provideAuthTokenLocalDataSourceProvider.get());

          case 24: // com.welvarix.sport.sdk.core.data.bti.BTIApiService 
          // Reads the case 25 Retrofit eagerly.
          return (T) DataModule_ProvideBTIApiGsonConverterFactory.provideBTIApiGsonConverter(singletonCImpl.provideBTIApiGsonConverterProvider.get());

          case 25: // retrofit2.Retrofit 
          // Lazy client of case 26 plus the shared Gson.
          return (T) DataModule_ProvideBTIGsonConverterServiceFactory.provideBTIGsonConverterService(DoubleCheck.lazy(singletonCImpl.provideBTIOkHttpClientWithInterceptorProvider), singletonCImpl.provideGsonProvider.get());

          case 26: // okhttp3.OkHttpClient 
          // Reads the shared token source.
          return (T) DataModule_ProvideBTIOkHttpClientWithInterceptorFactory.provideBTIOkHttpClientWithInterceptor(singletonCImpl.provideAuthTokenLocalDataSourceProvider.get());

          case 27: // com.welvarix.sport.sdk.core.data.fb.FBApiService 
          // Reads the case 28 Retrofit eagerly.
          return (T) DataModule_ProvideFBApiGsonConverterFactory.provideFBApiGsonConverter(singletonCImpl.provideFBApiGsonConverterProvider.get());

          case 28: // retrofit2.Retrofit 
          // Lazy client of case 29 plus the shared Gson.
          return (T) DataModule_ProvideFBGsonConverterServiceFactory.provideFBGsonConverterService(DoubleCheck.lazy(singletonCImpl.provideFBOkHttpClientWithInterceptorProvider), singletonCImpl.provideGsonProvider.get());

          case 29: // okhttp3.OkHttpClient 
          // Reads the shared token source.
          return (T) DataModule_ProvideFBOkHttpClientWithInterceptorFactory.provideFBOkHttpClientWithInterceptor(singletonCImpl.provideAuthTokenLocalDataSourceProvider.get());

          case 30: // com.welvarix.sport.sdk.core.data.ob.OBApiService 
          // Reads the case 31 Retrofit eagerly. This is the first of the two OBApiService
          // bindings.
          return (T) DataModule_ProvideOBApiGsonConverterFactory.provideOBApiGsonConverter(singletonCImpl.provideOBApiGsonConverterProvider.get());

          case 31: // retrofit2.Retrofit 
          // Lazy OB client of case 32 plus the shared Gson.
          return (T) DataModule_ProvideOBGsonConverterServiceFactory.provideOBGsonConverterService(DoubleCheck.lazy(singletonCImpl.provideOBOkHttpClientWithInterceptorProvider), singletonCImpl.provideGsonProvider.get());

          case 32: // okhttp3.OkHttpClient 
          // Client shared by both OB Retrofit cases, 31 and 34.
          return (T) DataModule_ProvideOBOkHttpClientWithInterceptorFactory.provideOBOkHttpClientWithInterceptor(singletonCImpl.provideAuthTokenLocalDataSourceProvider.get());

          case 33: // com.welvarix.sport.sdk.core.data.ob.OBApiService 
          // A second OBApiService object of the same type as case 30, built on the Base64 Retrofit
          // of case 34 rather than the Gson one.
          return (T) DataModule_ProvideOBApiBase64ConverterFactory.provideOBApiBase64Converter(singletonCImpl.provideOBApiBase64ConverterProvider.get());

          case 34: // retrofit2.Retrofit 
          // Shares the case 32 client with case 31. Like case 22, it receives no Gson.
          return (T) DataModule_ProvideOBBase64ConverterServiceFactory.provideOBBase64ConverterService(DoubleCheck.lazy(singletonCImpl.provideOBOkHttpClientWithInterceptorProvider));

          case 35: // com.google.gson.Gson 
          // Has no dependencies. App is its only consumer.
          return (T) DataModule_ProvidePrettyPrintingGsonFactory.providePrettyPrintingGson();

          case 36: // com.squareup.moshi.Moshi 
          // Has no dependencies. App is its only consumer.
          return (T) DataModule_ProvideMoshiFactory.provideMoshi();

          case 37: // com.norvonor.runtime.QYApp 
          // Arguments in order: a new AppRouterImpl (unscoped and unrelated to what appRouter()
          // returns), the cached QYServiceLocator (built now if needed), then the QY Gson.
          return (T) com.norvonor.runtime.components.dagger.DataModule_ProvideAppFactory.provideApp(new AppRouterImpl(), singletonCImpl.provideQYServiceLocatorProvider.get(), singletonCImpl.provideQYGsonProvider.get());

          case 38: // com.norvonor.runtime.widget.networkmonitoring.ConnectivityChecker 
          // Comes from the Kotlin object instance DataModule.INSTANCE rather than a static factory
          // method. The surrounding DoubleCheck still caches the first result.
          return (T) DataModule.INSTANCE.connectivityChecker();

          case 39: // com.mt.jxf.manager.BalanceManager 
          // Gets its own new AccountRepository. AccountRepository is never scoped here, so this
          // instance is not the one any ViewModel receives.
          return (T) BalanceModule_ProvideBalanceManagerFactory.provideBalanceManager(new AccountRepository());

          case 40: // com.mt.jxf.manager.DepositManager 
          // Constructed directly with a fresh AccountRepository, separate from the one
          // BalanceManager holds.
          return (T) new DepositManager(new AccountRepository());

          // Reached only for an id outside 0 to 40. The assertion makes an id/case mismatch fail
          // on first use instead of returning a wrong object.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for the retained component. The SavedStateHandleHolder is required even though
   * ActivityRetainedCImpl does not keep it after construction.
   */
  private static final class ActivityRetainedCBuilder implements CoreApplicationLike_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder is rejected here with NullPointerException.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public CoreApplicationLike_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException when savedStateHandleHolder was never set.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builder for service components. It needs the Service instance before build().
   */
  private static final class ServiceCBuilder implements CoreApplicationLike_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service is rejected at this call.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public CoreApplicationLike_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Builder for view-with-fragment components. It captures all three ancestors so the child can
   * keep the full chain up to the root.
   */
  private static final class ViewWithFragmentCBuilder implements CoreApplicationLike_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view is rejected at this call.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CoreApplicationLike_HiltComponents.ViewWithFragmentC build() {
      // The view must have been set. The component it builds does not keep the view.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder returned by ActivityCImpl.fragmentComponentBuilder(). Each build() makes a new
   * FragmentCImpl and therefore new assisted-factory providers.
   */
  private static final class FragmentCBuilder implements CoreApplicationLike_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // A null fragment is rejected at this call.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public CoreApplicationLike_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment(...) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for plain view components. It captures the activity chain but no fragment.
   */
  private static final class ViewCBuilder implements CoreApplicationLike_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // A null view is rejected at this call.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public CoreApplicationLike_HiltComponents.ViewC build() {
      // The view must be set, although ViewCImpl does not keep it.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builder for ViewModel components. Both SavedStateHandle and ViewModelLifecycle are required,
   * and a missing one makes build() throw.
   */
  private static final class ViewModelCBuilder implements CoreApplicationLike_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle is rejected here, before build() is reached.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // A null lifecycle is rejected here.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public CoreApplicationLike_HiltComponents.ViewModelC build() {
      // Checks run in this order, so when both values are missing the exception names
      // SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The new component's parent is the retained component, not an activity component.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builder for activity components, created by ActivityRetainedCImpl.activityComponentBuilder().
   */
  private static final class ActivityCBuilder implements CoreApplicationLike_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity is rejected at this call.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public CoreApplicationLike_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity(...) was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Component with no bindings and no inject methods. It only holds its ancestors.
   */
  private static final class ViewWithFragmentCImpl extends CoreApplicationLike_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * The viewParam argument is accepted but not stored.
     */
    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Fragment-level component. It holds two assisted-factory providers and injects them into the
   * match-analysis fragments; every other fragment inject method does nothing. A new instance is
   * made per fragment build, so each fragment gets its own factories.
   */
  private static final class FragmentCImpl extends CoreApplicationLike_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Wrapped in SingleCheck, so there is one MatchAnalysisViewModel.AssistedFactory per fragment
     * component. Whichever of the seven analysis inject methods runs on this component receives
     * that factory.
     */
    private Provider<MatchAnalysisViewModel.AssistedFactory> matchAnalysisViewModelFactoryProvider;

    /**
     * This factory is injected only into RedListPushBetOptionsFragment.
     */
    private Provider<RedListPushBetOptionsViewModel.AssistedFactory> redListPushBetOptionsViewModelFactoryProvider;

    /**
     * The fragment is forwarded to initialize, which does not read it. Only the ancestors are
     * stored.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;

      initialize(fragmentParam);

    }

    /**
     * SingleCheck caches without locking, so two threads racing on the first get() could each
     * build a factory. The anonymous factories have no fields, so either result is usable.
     */
    private void initialize(final Fragment fragmentParam) {
      // Id 0 selects the MatchAnalysisViewModel factory case in the nested SwitchingProvider.
      this.matchAnalysisViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<MatchAnalysisViewModel.AssistedFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
      // Id 1 selects the RedListPushBetOptionsViewModel factory case.
      this.redListPushBetOptionsViewModelFactoryProvider = SingleCheck.provider(new SwitchingProvider<RedListPushBetOptionsViewModel.AssistedFactory>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
    }

    /**
     * Empty: nothing is injected into MatchListFragment. The same holds for each empty inject
     * method below. They exist because the component type declares them.
     */
    @Override
    public void injectMatchListFragment(MatchListFragment matchListFragment) {
    }

    @Override
    public void injectQuickSelectFragment(QuickSelectFragment quickSelectFragment) {
    }

    @Override
    public void injectSidebarFragment(SidebarFragment sidebarFragment) {
    }

    @Override
    public void injectBetResultDialogFragment(BetResultDialogFragment betResultDialogFragment) {
    }

    @Override
    public void injectSingleBetDialogFragment(SingleBetDialogFragment singleBetDialogFragment) {
    }

    @Override
    public void injectBettingSlipFragment(BettingSlipFragment bettingSlipFragment) {
    }

    @Override
    public void injectComboBetDialogFragment(ComboBetDialogFragment comboBetDialogFragment) {
    }

    @Override
    public void injectMoreFragment(MoreFragment moreFragment) {
    }

    @Override
    public void injectSettingsBottomSheet(SettingsBottomSheet settingsBottomSheet) {
    }

    @Override
    public void injectSportFragment(SportFragment sportFragment) {
    }

    @Override
    public void injectRollingBallFragment(RollingBallFragment rollingBallFragment) {
    }

    @Override
    public void injectLiveFragment(LiveFragment liveFragment) {
    }

    /**
     * Delegates to the private helper, which sets the factory field. The public method returns
     * void, while the helper returns the instance so it can be chained.
     */
    @Override
    public void injectIntelligenceAnalysisFragment(
        IntelligenceAnalysisFragment intelligenceAnalysisFragment) {
      injectIntelligenceAnalysisFragment2(intelligenceAnalysisFragment);
    }

    @Override
    public void injectEventStatusAnalysisFragment(
        EventStatusAnalysisFragment eventStatusAnalysisFragment) {
      injectEventStatusAnalysisFragment2(eventStatusAnalysisFragment);
    }

    @Override
    public void injectDataAnalysisFundamentalsFragment(
        DataAnalysisFundamentalsFragment dataAnalysisFundamentalsFragment) {
      injectDataAnalysisFundamentalsFragment2(dataAnalysisFundamentalsFragment);
    }

    @Override
    public void injectDataAnalysisTechnicalFragment(
        DataAnalysisTechnicalFragment dataAnalysisTechnicalFragment) {
      injectDataAnalysisTechnicalFragment2(dataAnalysisTechnicalFragment);
    }

    @Override
    public void injectDataAnalysisHandicapFragment(
        DataAnalysisHandicapFragment dataAnalysisHandicapFragment) {
      injectDataAnalysisHandicapFragment2(dataAnalysisHandicapFragment);
    }

    @Override
    public void injectLineupAnalysisFragment(LineupAnalysisFragment lineupAnalysisFragment) {
      injectLineupAnalysisFragment2(lineupAnalysisFragment);
    }

    @Override
    public void injectOddsAnalysisFragment(OddsAnalysisFragment oddsAnalysisFragment) {
      injectOddsAnalysisFragment2(oddsAnalysisFragment);
    }

    /**
     * Uses the second factory provider and a different injector method (injectViewModelFactory)
     * than the seven analysis fragments.
     */
    @Override
    public void injectRedListPushBetOptionsFragment(
        RedListPushBetOptionsFragment redListPushBetOptionsFragment) {
      injectRedListPushBetOptionsFragment2(redListPushBetOptionsFragment);
    }

    /**
     * No-op again, like every fragment method from here to the end of the inject list.
     */
    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
    }

    @Override
    public void injectMineFragment(MineFragment mineFragment) {
    }

    @Override
    public void injectEntertainmentFragment(EntertainmentFragment entertainmentFragment) {
    }

    @Override
    public void injectAnnouncementFragment(AnnouncementFragment announcementFragment) {
    }

    @Override
    public void injectCustomerServiceFragment(CustomerServiceFragment customerServiceFragment) {
    }

    @Override
    public void injectMessageFragment(MessageFragment messageFragment) {
    }

    @Override
    public void injectLivePlatformFragment(LivePlatformFragment livePlatformFragment) {
    }

    @Override
    public void injectAGLiveFragment(AGLiveFragment aGLiveFragment) {
    }

    @Override
    public void injectChessFragment(ChessFragment chessFragment) {
    }

    @Override
    public void injectChessPlatformFragment(ChessPlatformFragment chessPlatformFragment) {
    }

    @Override
    public void injectSlotMachineHomeFragment(SlotMachineHomeFragment slotMachineHomeFragment) {
    }

    @Override
    public void injectSlotMachinePlatformFragment(
        SlotMachinePlatformFragment slotMachinePlatformFragment) {
    }

    @Override
    public void injectSlotMachineFragment(SlotMachineFragment slotMachineFragment) {
    }

    @Override
    public void injectDepositProgressAppFragment(
        DepositProgressAppFragment depositProgressAppFragment) {
    }

    @Override
    public void injectSuccessfulRechargeFragment(
        SuccessfulRechargeFragment successfulRechargeFragment) {
    }

    @Override
    public void injectDigitalRechargeFragment(DigitalRechargeFragment digitalRechargeFragment) {
    }

    @Override
    public void injectRechargeAppDetailFragment(RechargeAppDetailFragment rechargeAppDetailFragment) {
    }

    @Override
    public void injectChooseRechargeCardDialog(ChooseRechargeCardDialog chooseRechargeCardDialog) {
    }

    @Override
    public void injectImageDialogFragment(ImageDialogFragment imageDialogFragment) {
    }

    @Override
    public void injectPhotoPickerDialog(PhotoPickerDialog photoPickerDialog) {
    }

    @Override
    public void injectRechargeGuideDialog(RechargeGuideDialog rechargeGuideDialog) {
    }

    @Override
    public void injectRechargeH5DetailFragment(RechargeH5DetailFragment rechargeH5DetailFragment) {
    }

    @Override
    public void injectVoucherRechargeCardDialog(
        VoucherRechargeCardDialog voucherRechargeCardDialog) {
    }

    @Override
    public void injectRechargeMainFragment(RechargeMainFragment rechargeMainFragment) {
    }

    @Override
    public void injectRecommendBonusDialog(RecommendBonusDialog recommendBonusDialog) {
    }

    @Override
    public void injectRmbRechargeFragment(RmbRechargeFragment rmbRechargeFragment) {
    }

    @Override
    public void injectCashflowDWFragment(CashflowDWFragment cashflowDWFragment) {
    }

    @Override
    public void injectDepositFragment(DepositFragment depositFragment) {
    }

    @Override
    public void injectWithdrawDetailFragment(WithdrawDetailFragment withdrawDetailFragment) {
    }

    @Override
    public void injectWithdrawMainFragment(WithdrawMainFragment withdrawMainFragment) {
    }

    @Override
    public void injectWithdrawSuccessfulFragment(
        WithdrawSuccessfulFragment withdrawSuccessfulFragment) {
    }

    @Override
    public void injectVerifyWithdrawPwdDialog(VerifyWithdrawPwdDialog verifyWithdrawPwdDialog) {
    }

    @Override
    public void injectChooseWithdrawTypeDialog(ChooseWithdrawTypeDialog chooseWithdrawTypeDialog) {
    }

    @Override
    public void injectFavoriteListFragment(FavoriteListFragment favoriteListFragment) {
    }

    @Override
    public void injectWithdrawalRecordDetailFragment(
        WithdrawalRecordDetailFragment withdrawalRecordDetailFragment) {
    }

    @Override
    public void injectIndoorTransferDetailFragment(
        IndoorTransferDetailFragment indoorTransferDetailFragment) {
    }

    @Override
    public void injectDepositRecordDetailFragment(
        DepositRecordDetailFragment depositRecordDetailFragment) {
    }

    @Override
    public void injectPointsRecordDetailFragment(
        PointsRecordDetailFragment pointsRecordDetailFragment) {
    }

    @Override
    public void injectWaterRecordDetailFragment(WaterRecordDetailFragment waterRecordDetailFragment) {
    }

    @Override
    public void injectConcessionaryRecordDetailFragment(
        ConcessionaryRecordDetailFragment concessionaryRecordDetailFragment) {
    }

    @Override
    public void injectOtherRecordDetailFragment(
        OtherRecordDetailFragment otherRecordDetailFragment) {
    }

    @Override
    public void injectSplashFragment(SplashFragment splashFragment) {
    }

    @Override
    public void injectGameRecordSubFragment(GameRecordSubFragment gameRecordSubFragment) {
    }

    @Override
    public void injectGameRecordFragment(GameRecordFragment gameRecordFragment) {
    }

    @Override
    public void injectHomeContentFragment(HomeContentFragment homeContentFragment) {
    }

    @Override
    public void injectHomeSportFragment(HomeSportFragment homeSportFragment) {
    }

    @Override
    public void injectUpdateVersionDialog(UpdateVersionDialog updateVersionDialog) {
    }

    /**
     * Each call returns a new builder bound to this fragment component. A view created with it can
     * reach the fragment's ancestors.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Delegates to the activity, so a fragment's ViewModels use the activity's key set. The
     * activity creates a new factory object on every call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Marked so callers may ignore the returned instance. The public inject method does exactly
     * that.
     */
    @CanIgnoreReturnValue
    private IntelligenceAnalysisFragment injectIntelligenceAnalysisFragment2(
        IntelligenceAnalysisFragment instance) {
      // get() returns the one cached factory, and the members injector stores it in the fragment's
      // field.
      IntelligenceAnalysisFragment_MembersInjector.injectDataAnalysislViewModelFactory(instance, matchAnalysisViewModelFactoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private EventStatusAnalysisFragment injectEventStatusAnalysisFragment2(
        EventStatusAnalysisFragment instance) {
      // Same factory object as the other analysis fragments on this component.
      EventStatusAnalysisFragment_MembersInjector.injectDataAnalysislViewModelFactory(instance, matchAnalysisViewModelFactoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DataAnalysisFundamentalsFragment injectDataAnalysisFundamentalsFragment2(
        DataAnalysisFundamentalsFragment instance) {
      DataAnalysisFundamentalsFragment_MembersInjector.injectDataAnalysislViewModelFactory(instance, matchAnalysisViewModelFactoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DataAnalysisTechnicalFragment injectDataAnalysisTechnicalFragment2(
        DataAnalysisTechnicalFragment instance) {
      DataAnalysisTechnicalFragment_MembersInjector.injectDataAnalysislViewModelFactory(instance, matchAnalysisViewModelFactoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private DataAnalysisHandicapFragment injectDataAnalysisHandicapFragment2(
        DataAnalysisHandicapFragment instance) {
      DataAnalysisHandicapFragment_MembersInjector.injectDataAnalysislViewModelFactory(instance, matchAnalysisViewModelFactoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private LineupAnalysisFragment injectLineupAnalysisFragment2(LineupAnalysisFragment instance) {
      LineupAnalysisFragment_MembersInjector.injectDataAnalysislViewModelFactory(instance, matchAnalysisViewModelFactoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private OddsAnalysisFragment injectOddsAnalysisFragment2(OddsAnalysisFragment instance) {
      OddsAnalysisFragment_MembersInjector.injectDataAnalysislViewModelFactory(instance, matchAnalysisViewModelFactoryProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RedListPushBetOptionsFragment injectRedListPushBetOptionsFragment2(
        RedListPushBetOptionsFragment instance) {
      // Different injector method name and a different provider from the analysis fragments above.
      RedListPushBetOptionsFragment_MembersInjector.injectViewModelFactory(instance, redListPushBetOptionsViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Fragment-level SwitchingProvider using the same id-to-case scheme as the singleton one, with
     * only ids 0 and 1. The ancestors are stored, but neither case reads them.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      /**
       * Unchecked cast, as in the singleton provider. The id pairing in initialize is what keeps
       * it correct.
       */
      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // com.norvonor.sport.ui.pages.detail.matchAnalysis.MatchAnalysisViewModel.AssistedFactory 
          // The factory caches nothing: each create(...) call returns a new
          // MatchAnalysisViewModel. Whether a ViewModel is reused depends on how the caller stores
          // what it gets back.
          return (T) new MatchAnalysisViewModel.AssistedFactory() {
              @Override
              public MatchAnalysisViewModel create(INanoDataSourcesRequest request,
                  boolean startPollingTaskOnVisible, long initalDataDelay) {
                // Passes the request, the polling flag and the delay in the order received. No
                // dependency from the graph is added.
                return new MatchAnalysisViewModel(request, startPollingTaskOnVisible, initalDataDelay);
              }
            };

          case 1: // com.norvonor.sport.ui.pages.detail.matchAnalysis.test.RedListPushBetOptionsViewModel.AssistedFactory 
          // Same pattern with a single argument, the expert-recommendations request.
          return (T) new RedListPushBetOptionsViewModel.AssistedFactory() {
              @Override
              public RedListPushBetOptionsViewModel createViewModel(
                  IExpertRecommendationsRequest dataSource) {
                // Each createViewModel call builds a new instance.
                return new RedListPushBetOptionsViewModel(dataSource);
              }
            };

          // Only ids 0 and 1 are valid in this provider.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * View component that keeps its ancestors only. It injects nothing and does not keep the view.
   */
  private static final class ViewCImpl extends CoreApplicationLike_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Activity-level component. It is the parent for fragment and view builders, supplies the
   * ViewModel factory and key set, and injects only MatchListActivity; every other activity inject
   * method does nothing.
   */
  private static final class ActivityCImpl extends CoreApplicationLike_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    /**
     * The activity parameter is not stored.
     */
    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Empty: no members are injected into BankListActivity, as with the other empty activity
     * methods in this class.
     */
    @Override
    public void injectBankListActivity(BankListActivity bankListActivity) {
    }

    @Override
    public void injectAddBankCardActivity(AddBankCardActivity addBankCardActivity) {
    }

    @Override
    public void injectAddScanActivity(AddScanActivity addScanActivity) {
    }

    @Override
    public void injectRechargeVoucherExampleActivity(
        RechargeVoucherExampleActivity rechargeVoucherExampleActivity) {
    }

    @Override
    public void injectRechargeWithdrawActivity(RechargeWithdrawActivity rechargeWithdrawActivity) {
    }

    @Override
    public void injectUnBindBankCardActivity(UnBindBankCardActivity unBindBankCardActivity) {
    }

    @Override
    public void injectRechargeProgressActivity(RechargeProgressActivity rechargeProgressActivity) {
    }

    @Override
    public void injectDiscoveryActivity(DiscoveryActivity discoveryActivity) {
    }

    @Override
    public void injectRecordQueryActivity(RecordQueryActivity recordQueryActivity) {
    }

    @Override
    public void injectDepositProgressActivity(DepositProgressActivity depositProgressActivity) {
    }

    @Override
    public void injectAccountBalanceActivity(AccountBalanceActivity accountBalanceActivity) {
    }

    @Override
    public void injectModifyLoginPwdActivity(ModifyLoginPwdActivity modifyLoginPwdActivity) {
    }

    @Override
    public void injectReadMessageActivity(ReadMessageActivity readMessageActivity) {
    }

    @Override
    public void injectAboutActivity(AboutActivity aboutActivity) {
    }

    @Override
    public void injectBettingSlipActivity(BettingSlipActivity bettingSlipActivity) {
    }

    /**
     * Takes the imported SportActivity. The overload near the end takes the other SportActivity
     * class, written fully qualified, and Java chooses between them by the argument's static type.
     */
    @Override
    public void injectSportActivity(SportActivity sportActivity) {
    }

    @Override
    public void injectDemoActivity(DemoActivity demoActivity) {
    }

    @Override
    public void injectSearchAndFilterActivity(SearchAndFilterActivity searchAndFilterActivity) {
    }

    @Override
    public void injectAuthenticationActivity(AuthenticationActivity authenticationActivity) {
    }

    @Override
    public void injectWithdrawProgressActivity(WithdrawProgressActivity withdrawProgressActivity) {
    }

    @Override
    public void injectSetNewLoginPwdActivity(SetNewLoginPwdActivity setNewLoginPwdActivity) {
    }

    @Override
    public void injectPersonalDataActivity(PersonalDataActivity personalDataActivity) {
    }

    @Override
    public void injectManageShippingAddressesActivity(
        ManageShippingAddressesActivity manageShippingAddressesActivity) {
    }

    @Override
    public void injectRealNameActivity(RealNameActivity realNameActivity) {
    }

    @Override
    public void injectGameRecordActivity(GameRecordActivity gameRecordActivity) {
    }

    @Override
    public void injectProfilePictureActivity(ProfilePictureActivity profilePictureActivity) {
    }

    @Override
    public void injectWithdrawPasswordOneActivity(
        WithdrawPasswordOneActivity withdrawPasswordOneActivity) {
    }

    @Override
    public void injectWithdrawPasswordTwoActivity(
        WithdrawPasswordTwoActivity withdrawPasswordTwoActivity) {
    }

    @Override
    public void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity) {
    }

    @Override
    public void injectLoginRegisterActivity(LoginRegisterActivity loginRegisterActivity) {
    }

    @Override
    public void injectAddShippingAddressActivity(
        AddShippingAddressActivity addShippingAddressActivity) {
    }

    @Override
    public void injectProtocolActivity(ProtocolActivity protocolActivity) {
    }

    @Override
    public void injectModifyWithdrawPwdActivity(ModifyWithdrawPwdActivity modifyWithdrawPwdActivity) {
    }

    @Override
    public void injectRecordQueryDetailActivity(RecordQueryDetailActivity recordQueryDetailActivity) {
    }

    @Override
    public void injectMatchDetailActivity(MatchDetailActivity matchDetailActivity) {
    }

    @Override
    public void injectSportSettingActivity(SportSettingActivity sportSettingActivity) {
    }

    @Override
    public void injectVerifyPhoneAndEmailActivity(
        VerifyPhoneAndEmailActivity verifyPhoneAndEmailActivity) {
    }

    @Override
    public void injectBindAlipayActivity(BindAlipayActivity bindAlipayActivity) {
    }

    @Override
    public void injectBindUsdtActivity(BindUsdtActivity bindUsdtActivity) {
    }

    @Override
    public void injectBindEmailAndPhoneActivity(BindEmailAndPhoneActivity bindEmailAndPhoneActivity) {
    }

    @Override
    public void injectChangePhoneOrEmailActivity(
        ChangePhoneOrEmailActivity changePhoneOrEmailActivity) {
    }

    @Override
    public void injectCashflowMainActivity(CashflowMainActivity cashflowMainActivity) {
    }

    @Override
    public void injectSlotMachineSearchActivity(SlotMachineSearchActivity slotMachineSearchActivity) {
    }

    /**
     * Sets the ConnectivityChecker field from the singleton provider, so every MatchListActivity
     * shares one checker.
     */
    @CanIgnoreReturnValue
    private MatchListActivity injectMatchListActivity2(MatchListActivity instance) {
      MatchListActivity_MembersInjector.injectConnectivityChecker(instance, singletonCImpl.connectivityCheckerProvider.get());
      return instance;
    }

    /**
     * The only activity inject method here that does any work.
     */
    @Override
    public void injectMatchListActivity(MatchListActivity matchListActivity) {
      injectMatchListActivity2(matchListActivity);
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectAnnouncementDetailActivity(
        AnnouncementDetailActivity announcementDetailActivity) {
    }

    @Override
    public void injectSetLoginPasswordActivity(SetLoginPasswordActivity setLoginPasswordActivity) {
    }

    @Override
    public void injectMyCollectionActivity(MyCollectionActivity myCollectionActivity) {
    }

    @Override
    public void injectWithdrawSuccessActivity(WithdrawSuccessActivity withdrawSuccessActivity) {
    }

    @Override
    public void injectMyCustomerActivity(MyCustomerActivity myCustomerActivity) {
    }

    @Override
    public void injectCustomerServiceActivity(CustomerServiceActivity customerServiceActivity) {
    }

    @Override
    public void injectMessageActivity(MessageActivity messageActivity) {
    }

    @Override
    public void injectPhoneOrEmailPassword(PhoneOrEmailPassword phoneOrEmailPassword) {
    }

    @Override
    public void injectPlayRulesActivity(PlayRulesActivity playRulesActivity) {
    }

    @Override
    public void injectCouponsRulesActivity(CouponsRulesActivity couponsRulesActivity) {
    }

    @Override
    public void injectAccountThawingActivity(AccountThawingActivity accountThawingActivity) {
    }

    @Override
    public void injectRebateDirectionsActivity(RebateDirectionsActivity rebateDirectionsActivity) {
    }

    @Override
    public void injectGuideActivity(GuideActivity guideActivity) {
    }

    @Override
    public void injectGameRecordDetailActivity(GameRecordDetailActivity gameRecordDetailActivity) {
    }

    @Override
    public void injectProblemDetailActivity(ProblemDetailActivity problemDetailActivity) {
    }

    /**
     * Overload for the second SportActivity class. It injects nothing.
     */
    @Override
    public void injectSportActivity(com.mt.jxf.ui.main.SportActivity sportActivity) {
    }

    @Override
    public void injectCustomerSubProblemActivity(
        CustomerSubProblemActivity customerSubProblemActivity) {
    }

    /**
     * Each call returns a builder bound to this activity component and its retained parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Each call returns a builder for a view component under this activity.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Builds a new InternalFactoryFactory on every call from the ViewModel key set and a fresh
     * ViewModelCBuilder. ViewModel components built by it hang off the retained component, not
     * this activity component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Key set that tells the factory which ViewModel classes this graph provides. Keys are
     * class-name strings wrapped in LazyClassKeyMap, so lookups by Class work without loading
     * every class up front. Each key must also appear in ViewModelCImpl.getHiltViewModelMap, or
     * the factory finds a key with no provider.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // The expected size of 65 matches the 65 entries. The map is rebuilt on every call rather
      // than cached.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(65)
          .put(AccountBalanceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AccountBalanceViewModel_HiltModules.KeyModule.provide())
          .put(AddBankCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddBankCardViewModel_HiltModules.KeyModule.provide())
          .put(AddScanViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddScanViewModel_HiltModules.KeyModule.provide())
          .put(AddShippingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddShippingViewModel_HiltModules.KeyModule.provide())
          .put(AnnouncementDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AnnouncementDetailViewModel_HiltModules.KeyModule.provide())
          .put(AppSharedViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AppSharedViewModel_HiltModules.KeyModule.provide())
          .put(BankListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BankListViewModel_HiltModules.KeyModule.provide())
          .put(BettingSlipViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BettingSlipViewModel_HiltModules.KeyModule.provide())
          .put(BindEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BindEmailViewModel_HiltModules.KeyModule.provide())
          .put(ChessPlatformViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChessPlatformViewModel_HiltModules.KeyModule.provide())
          .put(ComboBetDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ComboBetDialogViewModel_HiltModules.KeyModule.provide())
          .put(CustomerServiceViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CustomerServiceViewModel_HiltModules.KeyModule.provide())
          .put(DemoViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DemoViewModel_HiltModules.KeyModule.provide())
          .put(DigitalRechargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DigitalRechargeViewModel_HiltModules.KeyModule.provide())
          .put(EntertainmentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EntertainmentViewModel_HiltModules.KeyModule.provide())
          .put(GameRecordDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GameRecordDetailViewModel_HiltModules.KeyModule.provide())
          .put(GameRecordSubViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GameRecordSubViewModel_HiltModules.KeyModule.provide())
          .put(GuideViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, GuideViewModel_HiltModules.KeyModule.provide())
          .put(HomeContentModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeContentModel_HiltModules.KeyModule.provide())
          .put(HomeSportViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeSportViewModel_HiltModules.KeyModule.provide())
          .put(HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeViewModel_HiltModules.KeyModule.provide())
          .put(LivePlatformViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LivePlatformViewModel_HiltModules.KeyModule.provide())
          .put(LoginPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginPasswordViewModel_HiltModules.KeyModule.provide())
          .put(LoginRegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginRegisterViewModel_HiltModules.KeyModule.provide())
          .put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginViewModel_HiltModules.KeyModule.provide())
          .put(MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainViewModel_HiltModules.KeyModule.provide())
          .put(MatchDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MatchDetailViewModel_HiltModules.KeyModule.provide())
          .put(MatchListViewModel2_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MatchListViewModel2_HiltModules.KeyModule.provide())
          .put(MatchListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MatchListViewModel_HiltModules.KeyModule.provide())
          .put(MessageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MessageViewModel_HiltModules.KeyModule.provide())
          .put(MineViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MineViewModel_HiltModules.KeyModule.provide())
          .put(ModifyLoginPwdViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ModifyLoginPwdViewModel_HiltModules.KeyModule.provide())
          .put(ModifyWithdrawPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ModifyWithdrawPasswordViewModel_HiltModules.KeyModule.provide())
          .put(MoreViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MoreViewModel_HiltModules.KeyModule.provide())
          .put(MyFavoriteViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MyFavoriteViewModel_HiltModules.KeyModule.provide())
          .put(PersonalDataViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PersonalDataViewModel_HiltModules.KeyModule.provide())
          .put(PhoneOrEmailPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PhoneOrEmailPasswordViewModel_HiltModules.KeyModule.provide())
          .put(ProfilePictureViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfilePictureViewModel_HiltModules.KeyModule.provide())
          .put(QuickSelectViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, QuickSelectViewModel_HiltModules.KeyModule.provide())
          .put(RealNameViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RealNameViewModel_HiltModules.KeyModule.provide())
          .put(RechargeDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RechargeDetailViewModel_HiltModules.KeyModule.provide())
          .put(RechargeMainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RechargeMainViewModel_HiltModules.KeyModule.provide())
          .put(RecordDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RecordDetailViewModel_HiltModules.KeyModule.provide())
          .put(RecordQueryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RecordQueryViewModel_HiltModules.KeyModule.provide())
          .put(RegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RegisterViewModel_HiltModules.KeyModule.provide())
          .put(RmbRechargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RmbRechargeViewModel_HiltModules.KeyModule.provide())
          .put(SearchAndFilterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchAndFilterViewModel_HiltModules.KeyModule.provide())
          .put(SelfThawingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SelfThawingViewModel_HiltModules.KeyModule.provide())
          .put(SetNewLoginPwdViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SetNewLoginPwdViewModel_HiltModules.KeyModule.provide())
          .put(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsViewModel_HiltModules.KeyModule.provide())
          .put(SidebarViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SidebarViewModel_HiltModules.KeyModule.provide())
          .put(SingleBetDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SingleBetDialogViewModel_HiltModules.KeyModule.provide())
          .put(SlotMachineHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SlotMachineHomeViewModel_HiltModules.KeyModule.provide())
          .put(SlotMachinePlatformViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SlotMachinePlatformViewModel_HiltModules.KeyModule.provide())
          .put(SlotMachineSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SlotMachineSearchViewModel_HiltModules.KeyModule.provide())
          .put(SlotMachineSharedViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SlotMachineSharedViewModel_HiltModules.KeyModule.provide())
          .put(SplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SplashViewModel_HiltModules.KeyModule.provide())
          .put(SportViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SportViewModel_HiltModules.KeyModule.provide())
          .put(UnBindBankCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UnBindBankCardViewModel_HiltModules.KeyModule.provide())
          .put(VerifyPhoneAndEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VerifyPhoneAndEmailViewModel_HiltModules.KeyModule.provide())
          .put(VerifyWithdrawPwdDialogViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VerifyWithdrawPwdDialogViewModel_HiltModules.KeyModule.provide())
          .put(VoucherViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VoucherViewModel_HiltModules.KeyModule.provide())
          .put(WithdrawDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WithdrawDetailViewModel_HiltModules.KeyModule.provide())
          .put(WithdrawPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WithdrawPasswordViewModel_HiltModules.KeyModule.provide())
          .put(WithdrawViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WithdrawViewModel_HiltModules.KeyModule.provide())
          .build());
    }

    /**
     * Each call returns a builder whose ViewModel component has the retained component as parent.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }
  }

  /**
   * ViewModel-level component. It maps each ViewModel key to an unscoped provider, so each get()
   * builds a new ViewModel with freshly constructed repositories plus singletons from the root.
   */
  private static final class ViewModelCImpl extends CoreApplicationLike_HiltComponents.ViewModelC {
    /**
     * The only per-component input that a ViewModel case reads. HomeViewModel (case 21) and
     * MatchListViewModel2 (case 28) receive it.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These providers are plain SwitchingProviders with no caching wrapper.
     */
    private Provider<AccountBalanceViewModel> accountBalanceViewModelProvider;

    /**
     * Not a ViewModel: an unscoped AppRepository binding (case 2) read by several ViewModel cases.
     * Each read builds a new AppRepository, so, for example, WithdrawViewModel and SplashViewModel
     * never share one.
     */
    private Provider<AppRepository> appRepositoryProvider;

    private Provider<AddBankCardViewModel> addBankCardViewModelProvider;

    private Provider<AddScanViewModel> addScanViewModelProvider;

    private Provider<AddShippingViewModel> addShippingViewModelProvider;

    private Provider<AnnouncementDetailViewModel> announcementDetailViewModelProvider;

    private Provider<AppSharedViewModel> appSharedViewModelProvider;

    private Provider<BankListViewModel> bankListViewModelProvider;

    private Provider<BettingSlipViewModel> bettingSlipViewModelProvider;

    private Provider<BindEmailViewModel> bindEmailViewModelProvider;

    private Provider<ChessPlatformViewModel> chessPlatformViewModelProvider;

    private Provider<ComboBetDialogViewModel> comboBetDialogViewModelProvider;

    private Provider<CustomerServiceViewModel> customerServiceViewModelProvider;

    private Provider<DemoViewModel> demoViewModelProvider;

    private Provider<DigitalRechargeViewModel> digitalRechargeViewModelProvider;

    private Provider<EntertainmentViewModel> entertainmentViewModelProvider;

    private Provider<GameRecordDetailViewModel> gameRecordDetailViewModelProvider;

    private Provider<GameRecordSubViewModel> gameRecordSubViewModelProvider;

    private Provider<GuideViewModel> guideViewModelProvider;

    private Provider<HomeContentModel> homeContentModelProvider;

    private Provider<HomeSportViewModel> homeSportViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<LivePlatformViewModel> livePlatformViewModelProvider;

    private Provider<LoginPasswordViewModel> loginPasswordViewModelProvider;

    private Provider<LoginRegisterViewModel> loginRegisterViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    private Provider<MatchDetailViewModel> matchDetailViewModelProvider;

    private Provider<MatchListViewModel2> matchListViewModel2Provider;

    private Provider<MatchListViewModel> matchListViewModelProvider;

    private Provider<MessageViewModel> messageViewModelProvider;

    private Provider<MineViewModel> mineViewModelProvider;

    private Provider<ModifyLoginPwdViewModel> modifyLoginPwdViewModelProvider;

    private Provider<ModifyWithdrawPasswordViewModel> modifyWithdrawPasswordViewModelProvider;

    private Provider<MoreViewModel> moreViewModelProvider;

    private Provider<MyFavoriteViewModel> myFavoriteViewModelProvider;

    private Provider<PersonalDataViewModel> personalDataViewModelProvider;

    private Provider<PhoneOrEmailPasswordViewModel> phoneOrEmailPasswordViewModelProvider;

    private Provider<ProfilePictureViewModel> profilePictureViewModelProvider;

    private Provider<QuickSelectViewModel> quickSelectViewModelProvider;

    private Provider<RealNameViewModel> realNameViewModelProvider;

    private Provider<RechargeDetailViewModel> rechargeDetailViewModelProvider;

    private Provider<RechargeMainViewModel> rechargeMainViewModelProvider;

    private Provider<RecordDetailViewModel> recordDetailViewModelProvider;

    private Provider<RecordQueryViewModel> recordQueryViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<RmbRechargeViewModel> rmbRechargeViewModelProvider;

    private Provider<SearchAndFilterViewModel> searchAndFilterViewModelProvider;

    private Provider<SelfThawingViewModel> selfThawingViewModelProvider;

    private Provider<SetNewLoginPwdViewModel> setNewLoginPwdViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<SidebarViewModel> sidebarViewModelProvider;

    private Provider<SingleBetDialogViewModel> singleBetDialogViewModelProvider;

    private Provider<SlotMachineHomeViewModel> slotMachineHomeViewModelProvider;

    private Provider<SlotMachinePlatformViewModel> slotMachinePlatformViewModelProvider;

    private Provider<SlotMachineSearchViewModel> slotMachineSearchViewModelProvider;

    private Provider<SlotMachineSharedViewModel> slotMachineSharedViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<SportViewModel> sportViewModelProvider;

    private Provider<UnBindBankCardViewModel> unBindBankCardViewModelProvider;

    private Provider<VerifyPhoneAndEmailViewModel> verifyPhoneAndEmailViewModelProvider;

    private Provider<VerifyWithdrawPwdDialogViewModel> verifyWithdrawPwdDialogViewModelProvider;

    private Provider<VoucherViewModel> voucherViewModelProvider;

    private Provider<WithdrawDetailViewModel> withdrawDetailViewModelProvider;

    private Provider<WithdrawPasswordViewModel> withdrawPasswordViewModelProvider;

    private Provider<WithdrawViewModel> withdrawViewModelProvider;

    /**
     * Stores the ancestors and the handle, then creates the providers.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // ViewModelLifecycle is passed to initialize but neither stored nor read.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Assigns 66 providers with ids 0 to 65: 65 ViewModels plus AppRepository at id 2, which is
     * why the AppRepository line sits between ids 0 and 1. Unlike the root, no DoubleCheck is
     * applied.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Id 0 is the AccountBalanceViewModel case.
      this.accountBalanceViewModelProvider = new SwitchingProvider<AccountBalanceViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      // Id 2 is the AppRepository case. It is listed second, but ids need not follow assignment
      // order.
      this.appRepositoryProvider = new SwitchingProvider<AppRepository>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.addBankCardViewModelProvider = new SwitchingProvider<AddBankCardViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.addScanViewModelProvider = new SwitchingProvider<AddScanViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.addShippingViewModelProvider = new SwitchingProvider<AddShippingViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.announcementDetailViewModelProvider = new SwitchingProvider<AnnouncementDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.appSharedViewModelProvider = new SwitchingProvider<AppSharedViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.bankListViewModelProvider = new SwitchingProvider<BankListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.bettingSlipViewModelProvider = new SwitchingProvider<BettingSlipViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.bindEmailViewModelProvider = new SwitchingProvider<BindEmailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.chessPlatformViewModelProvider = new SwitchingProvider<ChessPlatformViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.comboBetDialogViewModelProvider = new SwitchingProvider<ComboBetDialogViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.customerServiceViewModelProvider = new SwitchingProvider<CustomerServiceViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.demoViewModelProvider = new SwitchingProvider<DemoViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.digitalRechargeViewModelProvider = new SwitchingProvider<DigitalRechargeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.entertainmentViewModelProvider = new SwitchingProvider<EntertainmentViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.gameRecordDetailViewModelProvider = new SwitchingProvider<GameRecordDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.gameRecordSubViewModelProvider = new SwitchingProvider<GameRecordSubViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.guideViewModelProvider = new SwitchingProvider<GuideViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.homeContentModelProvider = new SwitchingProvider<HomeContentModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.homeSportViewModelProvider = new SwitchingProvider<HomeSportViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.homeViewModelProvider = new SwitchingProvider<HomeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.livePlatformViewModelProvider = new SwitchingProvider<LivePlatformViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.loginPasswordViewModelProvider = new SwitchingProvider<LoginPasswordViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.loginRegisterViewModelProvider = new SwitchingProvider<LoginRegisterViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.mainViewModelProvider = new SwitchingProvider<MainViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.matchDetailViewModelProvider = new SwitchingProvider<MatchDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.matchListViewModel2Provider = new SwitchingProvider<MatchListViewModel2>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.matchListViewModelProvider = new SwitchingProvider<MatchListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.messageViewModelProvider = new SwitchingProvider<MessageViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.mineViewModelProvider = new SwitchingProvider<MineViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.modifyLoginPwdViewModelProvider = new SwitchingProvider<ModifyLoginPwdViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.modifyWithdrawPasswordViewModelProvider = new SwitchingProvider<ModifyWithdrawPasswordViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.moreViewModelProvider = new SwitchingProvider<MoreViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.myFavoriteViewModelProvider = new SwitchingProvider<MyFavoriteViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.personalDataViewModelProvider = new SwitchingProvider<PersonalDataViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.phoneOrEmailPasswordViewModelProvider = new SwitchingProvider<PhoneOrEmailPasswordViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.profilePictureViewModelProvider = new SwitchingProvider<ProfilePictureViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.quickSelectViewModelProvider = new SwitchingProvider<QuickSelectViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.realNameViewModelProvider = new SwitchingProvider<RealNameViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.rechargeDetailViewModelProvider = new SwitchingProvider<RechargeDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.rechargeMainViewModelProvider = new SwitchingProvider<RechargeMainViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.recordDetailViewModelProvider = new SwitchingProvider<RecordDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.recordQueryViewModelProvider = new SwitchingProvider<RecordQueryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.registerViewModelProvider = new SwitchingProvider<RegisterViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.rmbRechargeViewModelProvider = new SwitchingProvider<RmbRechargeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      this.searchAndFilterViewModelProvider = new SwitchingProvider<SearchAndFilterViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
      this.selfThawingViewModelProvider = new SwitchingProvider<SelfThawingViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 48);
      this.setNewLoginPwdViewModelProvider = new SwitchingProvider<SetNewLoginPwdViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 49);
      this.settingsViewModelProvider = new SwitchingProvider<SettingsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 50);
      this.sidebarViewModelProvider = new SwitchingProvider<SidebarViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 51);
      this.singleBetDialogViewModelProvider = new SwitchingProvider<SingleBetDialogViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 52);
      this.slotMachineHomeViewModelProvider = new SwitchingProvider<SlotMachineHomeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 53);
      this.slotMachinePlatformViewModelProvider = new SwitchingProvider<SlotMachinePlatformViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 54);
      this.slotMachineSearchViewModelProvider = new SwitchingProvider<SlotMachineSearchViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 55);
      this.slotMachineSharedViewModelProvider = new SwitchingProvider<SlotMachineSharedViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 56);
      this.splashViewModelProvider = new SwitchingProvider<SplashViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 57);
      this.sportViewModelProvider = new SwitchingProvider<SportViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 58);
      this.unBindBankCardViewModelProvider = new SwitchingProvider<UnBindBankCardViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 59);
      this.verifyPhoneAndEmailViewModelProvider = new SwitchingProvider<VerifyPhoneAndEmailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 60);
      this.verifyWithdrawPwdDialogViewModelProvider = new SwitchingProvider<VerifyWithdrawPwdDialogViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 61);
      this.voucherViewModelProvider = new SwitchingProvider<VoucherViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 62);
      this.withdrawDetailViewModelProvider = new SwitchingProvider<WithdrawDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 63);
      this.withdrawPasswordViewModelProvider = new SwitchingProvider<WithdrawPasswordViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 64);
      this.withdrawViewModelProvider = new SwitchingProvider<WithdrawViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 65);
    }

    /**
     * Provider map keyed by the same class-name strings as getViewModelKeys. The raw (Provider)
     * casts let each dagger.internal.Provider fit javax.inject.Provider<ViewModel>. A new map is
     * built per call, and every lookup hit produces a new ViewModel.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Holds 65 entries. AppRepository has no entry because it is not a ViewModel.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(65)
          .put(AccountBalanceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) accountBalanceViewModelProvider))
          .put(AddBankCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addBankCardViewModelProvider))
          .put(AddScanViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addScanViewModelProvider))
          .put(AddShippingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addShippingViewModelProvider))
          .put(AnnouncementDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) announcementDetailViewModelProvider))
          .put(AppSharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) appSharedViewModelProvider))
          .put(BankListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) bankListViewModelProvider))
          .put(BettingSlipViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) bettingSlipViewModelProvider))
          .put(BindEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) bindEmailViewModelProvider))
          .put(ChessPlatformViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) chessPlatformViewModelProvider))
          .put(ComboBetDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) comboBetDialogViewModelProvider))
          .put(CustomerServiceViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) customerServiceViewModelProvider))
          .put(DemoViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) demoViewModelProvider))
          .put(DigitalRechargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) digitalRechargeViewModelProvider))
          .put(EntertainmentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) entertainmentViewModelProvider))
          .put(GameRecordDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) gameRecordDetailViewModelProvider))
          .put(GameRecordSubViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) gameRecordSubViewModelProvider))
          .put(GuideViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) guideViewModelProvider))
          .put(HomeContentModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) homeContentModelProvider))
          .put(HomeSportViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) homeSportViewModelProvider))
          .put(HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) homeViewModelProvider))
          .put(LivePlatformViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) livePlatformViewModelProvider))
          .put(LoginPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) loginPasswordViewModelProvider))
          .put(LoginRegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) loginRegisterViewModelProvider))
          .put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) loginViewModelProvider))
          .put(MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) mainViewModelProvider))
          .put(MatchDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) matchDetailViewModelProvider))
          .put(MatchListViewModel2_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) matchListViewModel2Provider))
          .put(MatchListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) matchListViewModelProvider))
          .put(MessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) messageViewModelProvider))
          .put(MineViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) mineViewModelProvider))
          .put(ModifyLoginPwdViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) modifyLoginPwdViewModelProvider))
          .put(ModifyWithdrawPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) modifyWithdrawPasswordViewModelProvider))
          .put(MoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) moreViewModelProvider))
          .put(MyFavoriteViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) myFavoriteViewModelProvider))
          .put(PersonalDataViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) personalDataViewModelProvider))
          .put(PhoneOrEmailPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) phoneOrEmailPasswordViewModelProvider))
          .put(ProfilePictureViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) profilePictureViewModelProvider))
          .put(QuickSelectViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) quickSelectViewModelProvider))
          .put(RealNameViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) realNameViewModelProvider))
          .put(RechargeDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) rechargeDetailViewModelProvider))
          .put(RechargeMainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) rechargeMainViewModelProvider))
          .put(RecordDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) recordDetailViewModelProvider))
          .put(RecordQueryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) recordQueryViewModelProvider))
          .put(RegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) registerViewModelProvider))
          .put(RmbRechargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) rmbRechargeViewModelProvider))
          .put(SearchAndFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) searchAndFilterViewModelProvider))
          .put(SelfThawingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) selfThawingViewModelProvider))
          .put(SetNewLoginPwdViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) setNewLoginPwdViewModelProvider))
          .put(SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) settingsViewModelProvider))
          .put(SidebarViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) sidebarViewModelProvider))
          .put(SingleBetDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) singleBetDialogViewModelProvider))
          .put(SlotMachineHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) slotMachineHomeViewModelProvider))
          .put(SlotMachinePlatformViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) slotMachinePlatformViewModelProvider))
          .put(SlotMachineSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) slotMachineSearchViewModelProvider))
          .put(SlotMachineSharedViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) slotMachineSharedViewModelProvider))
          .put(SplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) splashViewModelProvider))
          .put(SportViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) sportViewModelProvider))
          .put(UnBindBankCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) unBindBankCardViewModelProvider))
          .put(VerifyPhoneAndEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) verifyPhoneAndEmailViewModelProvider))
          .put(VerifyWithdrawPwdDialogViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) verifyWithdrawPwdDialogViewModelProvider))
          .put(VoucherViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) voucherViewModelProvider))
          .put(WithdrawDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) withdrawDetailViewModelProvider))
          .put(WithdrawPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) withdrawPasswordViewModelProvider))
          .put(WithdrawViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) withdrawViewModelProvider))
          .build());
    }

    /**
     * Empty. The two assisted ViewModels in this graph are built through the fragment-level
     * factories instead.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * ViewModel-level SwitchingProvider. Its viewModelCImpl reference lets cases read
     * savedStateHandle and appRepositoryProvider. activityRetainedCImpl is stored, but no case
     * reads it.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Every case builds a new object. Values reached through singletonCImpl stay shared across
       * all ViewModels.
       */
      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Valid ids are 0 to 65. The AppRepository case sits at 2.
        switch (id) {
          case 0: // com.mt.jxf.ui.mine.accountbalance.AccountBalanceViewModel 
          // A new AccountRepository per ViewModel, paired with the app-wide BalanceManager.
          return (T) new AccountBalanceViewModel(new AccountRepository(), singletonCImpl.provideBalanceManagerProvider.get());

          case 1: // com.mt.jxf.ui.mine.personal.withdraw.bank.AddBankCardViewModel 
          // The AppRepository comes through the unscoped provider, so it is a new instance from
          // case 2.
          return (T) new AddBankCardViewModel(new AccountRepository(), viewModelCImpl.appRepositoryProvider.get());

          case 2: // com.mt.jxf.data.model.app.AppRepository 
          // Built with no arguments. Cases 1, 12, 31, 42, 57 and 65 each get their own instance
          // through the provider.
          return (T) new AppRepository();

          case 3: // com.mt.jxf.ui.mine.personal.withdraw.bank.scan.AddScanViewModel 
          return (T) new AddScanViewModel();

          case 4: // com.mt.jxf.ui.mine.personal.AddShippingViewModel 
          return (T) new AddShippingViewModel(new AccountRepository());

          case 5: // com.norvonor.sport.ui.pages.matches.announcement.AnnouncementDetailViewModel 
          // The CoroutinesDispatcherProvider is created fresh here, not taken from a shared
          // binding.
          return (T) new AnnouncementDetailViewModel(new CoroutinesDispatcherProvider());

          case 6: // com.norvonor.sharedui.vm.AppSharedViewModel 
          return (T) new AppSharedViewModel();

          case 7: // com.mt.jxf.ui.mine.personal.withdraw.bank.BankListViewModel 
          return (T) new BankListViewModel(new AccountRepository());

          case 8: // com.norvonor.sport.ui.pages.bettingslip.BettingSlipViewModel 
          // The first ViewModel that needs QYServiceLocator triggers building the runtime network
          // graph of cases 0 to 8.
          return (T) new BettingSlipViewModel(new CoroutinesDispatcherProvider(), singletonCImpl.provideQYServiceLocatorProvider.get());

          case 9: // com.mt.jxf.ui.mine.personal.bind.BindEmailViewModel 
          return (T) new BindEmailViewModel(new AccountRepository());

          case 10: // com.mt.jxf.ui.entertainment.chess.ChessPlatformViewModel 
          return (T) new ChessPlatformViewModel(new EntertainmentRepository());

          case 11: // com.norvonor.sport.ui.pages.bet.ComboBetDialogViewModel 
          return (T) new ComboBetDialogViewModel(new CoroutinesDispatcherProvider());

          case 12: // com.mt.jxf.ui.customerservice.CustomerServiceViewModel 
          return (T) new CustomerServiceViewModel(new AccountRepository(), viewModelCImpl.appRepositoryProvider.get());

          case 13: // com.mt.jxf.ui.demo.DemoViewModel 
          return (T) new DemoViewModel(new CoroutinesDispatcherProvider());

          case 14: // com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.DigitalRechargeViewModel 
          return (T) new DigitalRechargeViewModel(new RechargeWithdrawRepository());

          case 15: // com.mt.jxf.ui.main.EntertainmentViewModel 
          return (T) new EntertainmentViewModel(new EntertainmentRepository());

          case 16: // com.mt.jxf.ui.discovery.GameRecordDetailViewModel 
          return (T) new GameRecordDetailViewModel(new AccountRepository());

          case 17: // com.mt.jxf.ui.discovery.GameRecordSubViewModel 
          return (T) new GameRecordSubViewModel(new AccountRepository());

          case 18: // com.mt.jxf.ui.common.guide.GuideViewModel 
          return (T) new GuideViewModel();

          case 19: // com.mt.jxf.ui.sport.HomeContentModel 
          // Receives the shared QYServiceLocator and BalanceManager along with a new dispatcher
          // provider.
          return (T) new HomeContentModel(new CoroutinesDispatcherProvider(), singletonCImpl.provideQYServiceLocatorProvider.get(), singletonCImpl.provideBalanceManagerProvider.get());

          case 20: // com.mt.jxf.ui.sport.HomeSportViewModel 
          return (T) new HomeSportViewModel(new AccountRepository());

          case 21: // com.norvonor.sport.ui.pages.home.HomeViewModel 
          // Receives this component's SavedStateHandle directly.
          return (T) new HomeViewModel(viewModelCImpl.savedStateHandle);

          case 22: // com.mt.jxf.ui.entertainment.ag.LivePlatformViewModel 
          return (T) new LivePlatformViewModel(new EntertainmentRepository());

          case 23: // com.mt.jxf.ui.login.LoginPasswordViewModel 
          return (T) new LoginPasswordViewModel(new AccountRepository());

          case 24: // com.mt.jxf.ui.login.LoginRegisterViewModel 
          return (T) new LoginRegisterViewModel(new AccountRepository());

          case 25: // com.mt.jxf.ui.login.LoginViewModel 
          return (T) new LoginViewModel(new AccountRepository());

          case 26: // com.mt.jxf.ui.main.MainViewModel 
          // The only case that takes AppRepository lazily. DoubleCheck.lazy creates one
          // AppRepository on the first get() and keeps it for this MainViewModel; if it is never
          // read, it is never built. The ViewModel also gets both shared managers.
          return (T) new MainViewModel(new AccountRepository(), DoubleCheck.lazy(viewModelCImpl.appRepositoryProvider), singletonCImpl.provideBalanceManagerProvider.get(), singletonCImpl.depositManagerProvider.get());

          case 27: // com.norvonor.sport.ui.pages.detail.MatchDetailViewModel 
          return (T) new MatchDetailViewModel(new CoroutinesDispatcherProvider());

          case 28: // com.norvonor.sport.ui.pages.matches.mvi.MatchListViewModel2 
          // Gets the component's handle plus the shared runtime locator.
          return (T) new MatchListViewModel2(viewModelCImpl.savedStateHandle, singletonCImpl.provideQYServiceLocatorProvider.get());

          case 29: // com.norvonor.sport.ui.pages.matches.MatchListViewModel 
          return (T) new MatchListViewModel(new CoroutinesDispatcherProvider(), singletonCImpl.provideQYServiceLocatorProvider.get());

          case 30: // com.mt.jxf.ui.mine.help.MessageViewModel 
          return (T) new MessageViewModel(new AccountRepository());

          case 31: // com.mt.jxf.ui.mine.MineViewModel 
          // Unlike MainViewModel, it gets its AppRepository eagerly and new, together with both
          // shared managers.
          return (T) new MineViewModel(new AccountRepository(), viewModelCImpl.appRepositoryProvider.get(), singletonCImpl.provideBalanceManagerProvider.get(), singletonCImpl.depositManagerProvider.get());

          case 32: // com.mt.jxf.ui.mine.personal.loginpassword.ModifyLoginPwdViewModel 
          return (T) new ModifyLoginPwdViewModel(new AccountRepository());

          case 33: // com.mt.jxf.ui.mine.personal.withdraw.ModifyWithdrawPasswordViewModel 
          return (T) new ModifyWithdrawPasswordViewModel(new AccountRepository());

          case 34: // com.mt.jxf.ui.entertainment.more.MoreViewModel 
          return (T) new MoreViewModel(new EntertainmentRepository());

          case 35: // com.mt.jxf.ui.favorite.MyFavoriteViewModel 
          // Gets a new dispatcher provider, the shared locator and both shared managers.
          return (T) new MyFavoriteViewModel(new CoroutinesDispatcherProvider(), singletonCImpl.provideQYServiceLocatorProvider.get(), singletonCImpl.provideBalanceManagerProvider.get(), singletonCImpl.depositManagerProvider.get());

          case 36: // com.mt.jxf.ui.mine.personal.PersonalDataViewModel 
          return (T) new PersonalDataViewModel(new AccountRepository());

          case 37: // com.mt.jxf.ui.mine.personal.loginpassword.PhoneOrEmailPasswordViewModel 
          return (T) new PhoneOrEmailPasswordViewModel(new AccountRepository());

          case 38: // com.mt.jxf.ui.mine.personal.header.ProfilePictureViewModel 
          return (T) new ProfilePictureViewModel(new AccountRepository());

          case 39: // com.norvonor.sport.ui.pages.detail.QuickSelectViewModel 
          return (T) new QuickSelectViewModel(new CoroutinesDispatcherProvider(), singletonCImpl.provideQYServiceLocatorProvider.get());

          case 40: // com.mt.jxf.ui.mine.personal.RealNameViewModel 
          return (T) new RealNameViewModel(new AccountRepository());

          case 41: // com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeDetailViewModel 
          return (T) new RechargeDetailViewModel(new RechargeWithdrawRepository());

          case 42: // com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RechargeMainViewModel 
          return (T) new RechargeMainViewModel(viewModelCImpl.appRepositoryProvider.get(), new RechargeWithdrawRepository());

          case 43: // com.mt.jxf.ui.mine.recordquery.detail.RecordDetailViewModel 
          return (T) new RecordDetailViewModel(new AccountRepository());

          case 44: // com.mt.jxf.ui.mine.recordquery.RecordQueryViewModel 
          return (T) new RecordQueryViewModel(new AccountRepository());

          case 45: // com.mt.jxf.ui.login.RegisterViewModel 
          return (T) new RegisterViewModel(new AccountRepository());

          case 46: // com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.RmbRechargeViewModel 
          return (T) new RmbRechargeViewModel(new RechargeWithdrawRepository(), new AccountRepository());

          case 47: // com.norvonor.sport.ui.pages.searchfilter.SearchAndFilterViewModel 
          return (T) new SearchAndFilterViewModel(new CoroutinesDispatcherProvider());

          case 48: // com.mt.jxf.ui.customerservice.SelfThawingViewModel 
          return (T) new SelfThawingViewModel(new AccountRepository());

          case 49: // com.mt.jxf.ui.mine.personal.loginpassword.SetNewLoginPwdViewModel 
          return (T) new SetNewLoginPwdViewModel(new AccountRepository());

          case 50: // com.norvonor.sport.ui.pages.settings.SettingsViewModel 
          return (T) new SettingsViewModel(new CoroutinesDispatcherProvider());

          case 51: // com.mt.jxf.ui.main.SidebarViewModel 
          // Depends only on the two singleton managers, with no repository.
          return (T) new SidebarViewModel(singletonCImpl.provideBalanceManagerProvider.get(), singletonCImpl.depositManagerProvider.get());

          case 52: // com.norvonor.sport.ui.pages.bet.SingleBetDialogViewModel 
          return (T) new SingleBetDialogViewModel(new CoroutinesDispatcherProvider());

          case 53: // com.mt.jxf.ui.entertainment.lhj.SlotMachineHomeViewModel 
          return (T) new SlotMachineHomeViewModel(new EntertainmentRepository());

          case 54: // com.mt.jxf.ui.entertainment.lhj.SlotMachinePlatformViewModel 
          return (T) new SlotMachinePlatformViewModel(new EntertainmentRepository());

          case 55: // com.mt.jxf.ui.entertainment.lhj.SlotMachineSearchViewModel 
          return (T) new SlotMachineSearchViewModel(new EntertainmentRepository());

          case 56: // com.mt.jxf.ui.entertainment.lhj.SlotMachineSharedViewModel 
          return (T) new SlotMachineSharedViewModel();

          case 57: // com.mt.jxf.ui.splash.SplashViewModel 
          return (T) new SplashViewModel(viewModelCImpl.appRepositoryProvider.get());

          case 58: // com.mt.jxf.ui.main.SportViewModel 
          return (T) new SportViewModel();

          case 59: // com.mt.jxf.ui.mine.personal.withdraw.bank.UnBindBankCardViewModel 
          return (T) new UnBindBankCardViewModel(new AccountRepository());

          case 60: // com.mt.jxf.ui.login.VerifyPhoneAndEmailViewModel 
          return (T) new VerifyPhoneAndEmailViewModel(new AccountRepository());

          case 61: // com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.VerifyWithdrawPwdDialogViewModel 
          return (T) new VerifyWithdrawPwdDialogViewModel(new RechargeWithdrawRepository(), new AccountRepository());

          case 62: // com.mt.jxf.ui.mine.rechargewithdraw.recharge.viewmodel.VoucherViewModel 
          // Receives the application Context from the module, not an Activity, plus a new
          // RechargeWithdrawRepository.
          return (T) new VoucherViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), new RechargeWithdrawRepository());

          case 63: // com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawDetailViewModel 
          return (T) new WithdrawDetailViewModel(new RechargeWithdrawRepository());

          case 64: // com.mt.jxf.ui.mine.personal.withdraw.WithdrawPasswordViewModel 
          return (T) new WithdrawPasswordViewModel(new AccountRepository());

          case 65: // com.mt.jxf.ui.mine.rechargewithdraw.withdraw.viewmodel.WithdrawViewModel 
          // Takes four arguments in order: a new RechargeWithdrawRepository, a new AppRepository,
          // a new AccountRepository and the shared BalanceManager.
          return (T) new WithdrawViewModel(new RechargeWithdrawRepository(), viewModelCImpl.appRepositoryProvider.get(), new AccountRepository(), singletonCImpl.provideBalanceManagerProvider.get());

          // Only ids outside 0 to 65 reach this throw.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained component: the parent of ActivityCImpl and ViewModelCImpl, holding a single lifecycle
   * provider.
   */
  private static final class ActivityRetainedCImpl extends CoreApplicationLike_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so every call on this component returns the same
     * ActivityRetainedLifecycle.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * The holder argument reaches initialize but is not stored.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Each call creates a new activity builder under this retained component.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Returns the cached lifecycle. The first call builds it through case 0.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Retained-level SwitchingProvider with a single valid id, 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle factory takes no arguments. The DoubleCheck in initialize does the
          // caching.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 throws.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component with no bindings. It keeps the root and does not store the Service.
   */
  private static final class ServiceCImpl extends CoreApplicationLike_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    /**
     * The serviceParam argument is accepted but not stored.
     */
    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }
}
