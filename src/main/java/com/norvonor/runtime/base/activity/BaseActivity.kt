package com.norvonor.runtime.base.activity

import androidx.appcompat.app.AppCompatActivity

/**
 * 运行时所有 Activity 的基类
 */
open class BaseActivity : AppCompatActivity()
