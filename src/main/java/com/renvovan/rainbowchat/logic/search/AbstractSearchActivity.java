/*
 * Hosts a search screen: a search input on top and a SearchImplFragment below that shows results
 * from a list of SearchableContent modules supplied by each subclass. initViews inflates the
 * layout, wires the input, attaches the fragment, fills the modules and shows their titles, then
 * re-applies any starting keyword. Text changes and the keyboard's search action both reach
 * onSearch, which either resets the fragment to its description or hands it the keyword and the
 * module list. The intent extras read in initDataFromIntent set the starting keyword, whether
 * modules return all results, and whether the input takes focus.
 */
package com.renvovan.rainbowchat.logic.search;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.selsatec.android.ToolKits;
import com.selsatec.android.widget.ActivityRoot;
import com.selsatec.android.widget.SearchInputView;
import com.selsatec.android.widget.WidgetUtils;
import com.selsatec.epc.common.util.CommonUtils;
import com.renvovan.rainbowchat.R;
import com.renvovan.rainbowchat.logic.search.content.SearchableContent;
import com.renvovan.rainbowchat.logic.search.impl.SearchImplFragment;
import com.renvovan.rainbowchat.m.YYIMManager;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractSearchActivity extends ActivityRoot {
    public static final String EXTRA_SHOW_ALL_RESULT = "showAllResult";
    public static final String EXTRA_KEYWORD = "keyword";
    public static final String EXTRA_AUTO_FOCUS_SEARCH_INPUT_VIEW = "autoFocusSearchInputView";


    /**
     * Starting keyword from the intent; null or empty means no keyword is applied.
     */
    public String keyword = null;
    public boolean showAllResult = false;
    public boolean autoFocusSearchInputView = true;
    /**
     * Bound to the thread that constructs the activity, so posted work runs on the main loop; used
     * to delay the focus request.
     */
    public Handler handler = new Handler();

    public SearchImplFragment searchFragment = null;

    public SearchInputView searchInputView = null;

    /**
     * Filled once by loadModules through addSearchableModules; the same list is passed to the
     * fragment on every search.
     */
    public List<SearchableContent> modules = new ArrayList<>();

    /**
     * Static accessor used by the editor-action listener's anonymous class to reach the input
     * view.
     */
    public static SearchInputView getSearchInputView(AbstractSearchActivity ss){
        return ss.searchInputView;
    }

    /**
     *  搜索请求处理入口.
     *  <p>
     *  注意：搜索框输入变化或点击键盘上的搜索键时，都会执行到本方法！
     *
     * @param keyword 用户输入的待搜索的关键字
     */
    public void onSearch(String keyword){
        //** 清空搜索关键字，直接回到本Fragment的初始界面
        if(CommonUtils.isStringEmpty(keyword)){
            // searchFragment is only set by addSearchFragment, so both branches need that to have
            // run before any search arrives.
            searchFragment.showDescriptionPanel();
        }
        //** 非空关键字搜索
        else{
            searchFragment.search(keyword, modules);
        }
    }


    /**
     * With true, the edit text is made focusable and allowed to raise the soft keyboard on focus,
     * and the focus request itself is posted 200 ms later, so when called from initViews it runs
     * after initViews returns. With false, the keyboard is hidden for whatever view holds focus
     * and the edit text loses focus.
     */
    public final void setInputFocus(boolean f){
        if(f){
            final EditText et = searchInputView.getEditView();
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            et.setShowSoftInputOnFocus(true);
            handler.postDelayed(() -> {
                focusAndShowKeyboard(et);
            }, 200);
        }
        else {
            WidgetUtils.hideInputMethod(this, getCurrentFocus());
            searchInputView.getEditView().clearFocus();
        }
    }

    public final void focusAndShowKeyboard(final EditText et) {
        et.requestFocus();

        et.performClick();
        ToolKits.showInputMethod(this, et);


    }

    public final void applyKeyword(){
        searchInputView.setKeyword(keyword);
    }

    /**
     * sb holds the joined module titles; the text shown is a string resource followed directly by
     * them.
     */
    public final void showSupportedSearchTypes(StringBuilder sb) {
        searchFragment.setDescription(YYIMManager.getAppContext().getString(R.string.sdk_text_subpport_search) + sb);
    }

    /**
     * Posts applyKeyword to a later turn of the main loop instead of calling it now, so it runs
     * after initViews has finished; a null or empty keyword leaves the input untouched.
     */
    public final void scheduleKeywordApply() {
        if (!TextUtils.isEmpty(keyword)) {

            final Handler handler = new Handler();
            handler.post(() -> {
                applyKeyword();
            });

        }
    }

    /**
     * The new fragment is stored in searchFragment inside the same expression; commit only
     * schedules the transaction, so the fragment's views may not exist yet when this returns.
     */
    public void addSearchFragment(){

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.contentLayout, searchFragment = new SearchImplFragment())
                .commit();
    }

    public final void setupSearchInput() {
        searchInputView.setOnQueryTextListener(keyWord -> {
            // 搜索框输入文字变化时，执行搜索
            onSearch(keyWord);
        });

        // Whether focus and the keyboard come up depends on the intent extra; the module action
        // buttons open their screens with false.
        setInputFocus(autoFocusSearchInputView);
    }

    public abstract void addSearchableModules(List<SearchableContent> modules);

    /**
     * Lets the subclass add its modules, then copies showAllResult into each and builds a title
     * list. Example with three modules titled A, B and C: the separator is appended after index 0
     * and 1 but not after index 2 (size-1), giving A、B、C. Nothing is shown when no module was
     * added.
     */
    public final void loadModules(final List<SearchableContent> modules) {
        //** 各个子类实现此处以完成自已的要进行搜索的实现类
        addSearchableModules(modules);



        if(modules != null && modules.size() > 0){

            StringBuilder result = new StringBuilder("");
            for(int i=0; i < modules.size(); i++){
                SearchableContent sc = modules.get(i);
                sc.setShowAllResult(showAllResult);

                result.append(sc.getTitle());
                if(i != (modules.size()-1)){
                    result.append("、");
                }
            }

            //* 显示可实现搜索的功能说明
            Handler handler = new Handler();

            // Posted rather than set at once, so the description is applied after initViews
            // returns.
            handler.post(() -> {
                showSupportedSearchTypes(result);
            });
        }
    }

    @Override
    public void initDataFromIntent() {
        // Missing extras give the same defaults as the field initialisers: null keyword, false,
        // true. initViews reads showAllResult and autoFocusSearchInputView, so they only take
        // effect if this has run first.
        keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        showAllResult = getIntent().getBooleanExtra(EXTRA_SHOW_ALL_RESULT, false);

        autoFocusSearchInputView = getIntent().getBooleanExtra(EXTRA_AUTO_FOCUS_SEARCH_INPUT_VIEW, true);
    }

    @Override
    public void initListeners() {
        searchInputView.getEditView().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // An empty field is ignored but the action is still consumed by returning true;
                // other actions return false so they get default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWord = AbstractSearchActivity.getSearchInputView(AbstractSearchActivity.this).getEditView().getText().toString();

                    if (!TextUtils.isEmpty(keyWord)) {
                        onSearch(keyWord);
                    }

                    return true;
                }

                return false;
            }
        });

        // The cancel control calls finish, so a subclass that overrides finish changes what this
        // button does.
        findViewById(R.id.search_input_toolbar_cancel_input).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.search_activity);

        // Must be found first, since setupSearchInput and every later step dereference
        // searchInputView.
        searchInputView = findViewById(R.id.search_input_toolbar_search_input_view);

        //************************************************ ** 搜索框的实例化/搜索框输入变化时的处理逻辑 * Begin ************
        setupSearchInput();
        //************************************************ ** 搜索框的实例化/搜索框输入变化时的处理逻辑 * End ************

        //************************************************ ** 搜索结果显示区域填充/支持搜索的实现类等初始化 * Begin ************
        //* 以Fragment的方式创建搜索结果显示区
        addSearchFragment();
        //* 实例化出所有可实现搜索的实现类
        loadModules(modules);
        //************************************************ ** 搜索结果显示区域填充/支持搜索的实现类等初始化 * End ************

        //* 如果提供初始搜索关键字，则在重新显示后立即应用此关键字
        scheduleKeywordApply();

        // Makes the keyboard offer a search action, the one the listener in initListeners reacts
        // to.
        searchInputView.getEditView().setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hides the keyboard and drops focus whenever the screen leaves the foreground.
        setInputFocus(false);
    }
}
