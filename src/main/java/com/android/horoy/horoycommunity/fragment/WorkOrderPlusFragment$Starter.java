/*
 * Builds the argument Bundle for WorkOrderPlusFragment, storing the work order id under
 * "workOrderId", which is the name of the fragment's @Extra field. startAct launches
 * OneFragmentActivity hosting the fragment with those arguments. getInstance creates the fragment
 * reflectively and attaches the same arguments; on failure it shows a toast and returns null.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Keep;

import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.util.To;

/**
    Launcher and instance factory for {@link WorkOrderPlusFragment}.
    */
    @Keep
    public class WorkOrderPlusFragment$Starter   {

        /**
         * start {@link OneFragmentActivity} hosting {@link WorkOrderPlusFragment}
         * @param activityContext activityContext
         
         * @param workOrderId workOrderId
         */
        public static void startAct(Context activityContext,String workOrderId ) {
            Bundle bundles = null;
            
            // The key must stay "workOrderId" so the fragment's @Extra field receives the value.
            bundles = new Bundle();
            bundles.putString("workOrderId",workOrderId);
            

            OneFragmentActivity.launch(activityContext,
            	WorkOrderPlusFragment.class, bundles);
            
        }
        /**
         * get instance {@link WorkOrderPlusFragment}
         */
        public static  WorkOrderPlusFragment getInstance(String workOrderId ) {
            WorkOrderPlusFragment mInstance = null;
            try {
                Bundle bundles = null;

                
                bundles = new Bundle();
                bundles.putString("workOrderId",workOrderId);
                
                // Reflective creation needs a public no-argument constructor; any exception lands
                // in the catch below.
                mInstance = WorkOrderPlusFragment.class.newInstance();
                mInstance.setArguments(bundles);
            } catch (Exception exception) {
            // Callers must handle null, because the failure path only shows a toast with the
            // exception message.
            To.showInfo( "启动失败：77561 " + exception.getMessage());
            return null;
            }
            return mInstance;
        }
    }
