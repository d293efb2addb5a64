package com.live.shuoqiudi.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 应用启动页面
 */
@Deprecated
public class ActivitySplash extends AppCompatActivity {
}
