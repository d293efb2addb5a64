package com.norvonor.runtime.base.fragment

import androidx.fragment.app.Fragment

/**
 * 运行时所有 Fragment 的基类
 */
open class BaseFragment : Fragment()
