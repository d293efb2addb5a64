/*
 * Shows the app version and a row of buttons. The terms and privacy buttons open a web page whose
 * address depends on whether the device locale is Chinese, and the website button opens a fixed
 * address. The mail button starts SendMailActivity, and the three social buttons all open one
 * system share chooser. initViews looks up every view and fills the version text; initListeners
 * then wires the buttons, so it depends on initViews having run first.
 */
package com.renvovan.rainbowchat.logic.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selsatec.android.widget.ActivityRoot;
import com.renvovan.rainbowchat.Const;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.main.loginimpl.LoginHelper;
import com.renvovan.rainbowchat.logic.sns_friend.SendMailActivity;
import com.renvovan.rainbowchat.utils.IntentFactory;
import com.renvovan.rainbowchat.utils.ToolKits;

/**
 * 关于界面的实现类。
 * 
 */
public class AboutActivity extends ActivityRoot
{
	/**
	 * Each of these view fields stays null until initViews assigns it from the main_about layout,
	 * and initListeners dereferences them.
	 */
	public Button termsConditionsButton = null;
	public Button privacyPolicyButton = null;
	public Button officialWebsiteButton = null;
	public Button mailButton = null;
	public Button facebookButton = null;
	public Button twitterButton = null;
	public Button tumblrButton = null;
	public TextView versionView = null;
	
	
	private void openMailActivity(View view)
	{
		Intent intent = new Intent(this, SendMailActivity.class);
		startActivity(intent);
	}
	
	/**
	 * Starts from the default agreement address and swaps in the Chinese one only when ToolKits
	 * reports a Chinese locale, then opens it with forSafe set to true.
	 */
	private void openTermsConditions(View view)
	{
		String cn = Const.getAgreementUrl();
		if(ToolKits.isChineseLocale())
			cn = Const.getAgreementCnUrl();
		openWebPage(cn, getString(R.string.sdk_main_about_terms_conditions), true);
	}
	
	private void openPrivacyPolicy(View view)
	{
		// Same locale choice as openTermsConditions, using the privacy addresses instead.
		String cn = Const.getPrivacyUrl();
		if(ToolKits.isChineseLocale())
			cn = Const.getPrivacyCnUrl();
		openWebPage(cn, getString(R.string.sdk_main_about_privacy_policy), true);
	}
	
	private void openOfficialWebsite(View view)
	{
		// Unlike the two document pages, this page is opened with forSafe set to false.
		openWebPage("http://www.chat-community.example", getString(R.string.sdk_main_about_official_website), false);
	}
	
	/**
	 * 使用系统的分享对话框以便分享App给用户，用户可以根据系统弹出的分享对话框自行选择分享工具
	 */
	private void shareApp(View view)
	{
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, "The email subject text");
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent, "Choose Share Client"));
	}

	/**
	 * <p>
	 * Description: 打开指定url的网页。
	 * 
	 * @param url
	 *            要打开的网页的url地址
	 * @param title
	 *            网页标题
	 */
	public final void openWebPage(String url, String title, boolean forSafe)
	{
		// Every web button goes through here; the address, title and forSafe flag are handed
		// unchanged to IntentFactory to build the intent.
		Intent intent = IntentFactory.buildCommonWebIntent(this, url, title, forSafe);
		startActivity(intent);
	}

	@Override
	public void initListeners()
	{
		mailButton.setOnClickListener(v -> openMailActivity(v));
		termsConditionsButton.setOnClickListener(v -> openTermsConditions(v));
		privacyPolicyButton.setOnClickListener(v -> openPrivacyPolicy(v));
		officialWebsiteButton.setOnClickListener(v -> openOfficialWebsite(v));
		// One listener object is shared, so the Facebook, Twitter and Tumblr buttons all lead to
		// the same generic share chooser.
		View.OnClickListener shareClislteners = v -> shareApp(v);
		facebookButton.setOnClickListener(shareClislteners);
		twitterButton.setOnClickListener(shareClislteners);
		tumblrButton.setOnClickListener(shareClislteners);
	}

	@Override
	public void initViews(Bundle savedInstanceState)
	{
		customeTitleBarResId = R.id.main_about_titleBar;

		setContentView(R.layout.main_about);
		
		termsConditionsButton = (Button)findViewById(R.id.main_about_terms_conditions);
		privacyPolicyButton = (Button)findViewById(R.id.main_about_privacy_policy);
		
		facebookButton = (Button)findViewById(R.id.main_about_facebook);
		twitterButton =  (Button)findViewById(R.id.main_about_twitter);
		tumblrButton = (Button)findViewById(R.id.main_about_tumblr);
		officialWebsiteButton = (Button)findViewById(R.id.main_about_official_website);
		mailButton = (Button)findViewById(R.id.main_about_mail);
		
		versionView = (TextView)findViewById(R.id.main_about_versionView);
		// Version text is the name followed by the code in brackets; for example, name 3.2 and
		// code 32 give "3.2(32)".
		versionView.setText(LoginHelper.getVersionName() + "(" + LoginHelper.getVersionCode() + ")");
		
		setTitle(R.string.sdk_main_about_title);
	}
}
