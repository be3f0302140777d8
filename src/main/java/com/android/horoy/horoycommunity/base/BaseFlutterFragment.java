package com.android.horoy.horoycommunity.base;

import com.velriria.horoysdk.framework.fragment.BaseFragment;

/**
 * Flutter 页面的基类；应用中没有 Flutter 引擎，按普通页面处理
 */
public class BaseFlutterFragment extends BaseFragment {
}
