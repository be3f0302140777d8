/*
 * Two ways to open PropertyPraiseListFragment with its isSearch flag. Both store the flag in a
 * Bundle under "isSearch", the key matching the fragment's @Extra field. startAct hosts the
 * fragment in OneFragmentActivity, while getInstance returns a configured instance.
 */
package com.velriria.business.property_praise.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Keep;

import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.util.To;

@Keep
public class PropertyPraiseListFragment$Starter {


  public static void startAct(Context context, boolean isSearch) {
    Bundle bundle = new Bundle();
    bundle.putBoolean("isSearch", isSearch);
    OneFragmentActivity.launch(context, PropertyPraiseListFragment.class, bundle);
  }

  public static PropertyPraiseListFragment getInstance(boolean isSearch) {
    try {
      Bundle bundle = new Bundle();
      bundle.putBoolean("isSearch", isSearch);
      // Reflection needs an accessible no-argument constructor. If creation fails, the catch block
      // passes the exception message to To.showInfo and the method returns null, so callers must
      // check for null.
      PropertyPraiseListFragment fragment = PropertyPraiseListFragment.class.newInstance();
      fragment.setArguments(bundle);
      return fragment;
    } catch (Exception e) {
      To.showInfo("启动失败：77561 " + e.getMessage());
    }
    return null;
  }
}
