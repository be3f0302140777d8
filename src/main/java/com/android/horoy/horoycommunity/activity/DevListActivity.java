/*
 * Shows a list of access-key devices, passed in through the launching Intent, as a column of text
 * lines with each device name coloured red. start serialises the list into the Intent extra;
 * initData reads it back, sorts it by device name with unnamed devices last, and calls addLine for
 * a header line and then once per device. addLine builds a TextView only when Config.isDebug is
 * set, colours the name through highlightText and applyColorSpan, and appends the view to
 * deviceListLayout, which initView must have assigned first.
 */
package com.android.horoy.horoycommunity.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.config.Config;
import com.android.horoy.horoycommunity.model.AccessKeyModel;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.util.StringUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@Layout(R.layout.activity_dev_list)
public class DevListActivity extends BaseActivity {

    /**
     * Intent extra key shared by start, which writes the list, and initData, which reads it back.
     */
    private static String extraDataKey = "EXTRA_DATA";

    private LinearLayout deviceListLayout;

    /**
     * A null list launches nothing. The list is cast to Serializable, so it must be a serialisable
     * List implementation such as ArrayList, or the cast throws ClassCastException.
     */
    public static void start(Activity activity ,List<AccessKeyModel> list){
        if(list == null){
            return;
        }
        Intent intent = new Intent(activity, DevListActivity.class);
        intent.putExtra(extraDataKey, (Serializable) list);
        activity.startActivity(intent);
    }


    @Override
    public void initView() {
        deviceListLayout = (LinearLayout) findViewById(R.id.ll_dev);
    }

    @Override
    public void initData() {
        List<AccessKeyModel> accessKeyModels = (List<AccessKeyModel>) getIntent().getSerializableExtra(extraDataKey);
        if(accessKeyModels == null){
            return;
        }
        addLine("我的设备：","");

        // Sorts the received list in place. Devices with empty names go after all named ones and
        // compare equal to each other; named ones use String.compareTo, so names ["B", "", "A"]
        // end up as ["A", "B", ""].
        Collections.sort(accessKeyModels, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return compareByDeviceName((AccessKeyModel) o1, (AccessKeyModel) o2);
            }

            public int compareByDeviceName(AccessKeyModel lhs, AccessKeyModel rhs) {
                if(StringUtils.isEmpty(lhs.getDeviceName()) && StringUtils.isEmpty(rhs.getDeviceName())){
                    return 0;
                }
                if(StringUtils.isEmpty(lhs.getDeviceName())){
                    return 1;
                }
                if(StringUtils.isEmpty(rhs.getDeviceName())){
                    return -1;
                }
                return lhs.getDeviceName().compareTo(rhs.getDeviceName());
            }
        });

        for(AccessKeyModel accessKeyModel : accessKeyModels){
            // Each line starts with a newline and joins name, code, MAC, a has-key or no-key label
            // and the key itself; the device name is passed again so addLine can colour its first
            // occurrence in the line.
            addLine("\n " + accessKeyModel.getDeviceName() + " " + accessKeyModel.getDeviceCode()
                    + " " + accessKeyModel.getDeviceMac() + " "
                    + (StringUtils.isEmpty(accessKeyModel.getEkey())?"无秘钥":"有秘钥")
                    + " " + accessKeyModel.getEkey(),accessKeyModel.getDeviceName());
        }
    }

    private void addLine(String text, String deviceName) {

        // When Config.isDebug is false no view is added, so the layout stays empty even though
        // initData still sorts and loops.
        if(!Config.isDebug){
            return;
        }

        TextView textView = new TextView(this);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        CharSequence coloredString = highlightText(text,deviceName,R.color.red);

        // highlightText returns null when either string is null, for example for a device with a
        // null name; the line is then shown uncoloured.
        if(coloredString != null){
            textView.setText(coloredString);
        }else{
            textView.setText(text);
        }
        deviceListLayout.addView(textView);
    }

    /**
     * 字符串高亮
     */
    public  CharSequence highlightText(@NonNull String format, @NonNull String text,
                                       @ColorRes int colorResourceId) {
        if (format == null || text == null) {
            return null;
        }

        // With no format specifier in format, String.format returns it unchanged and ignores the
        // extra argument. indexOf then finds the first place the name appears; for the header line
        // the name is "", which matches at 0 and gives a zero-length span. If the name is not
        // found, the plain format string is returned.
        String formattedStr = String.format(format, text);
        int textIndex = formattedStr.indexOf(text);
        return textIndex != -1 ? applyColorSpan(formattedStr, colorResourceId, textIndex,
                text.length() + textIndex) : format;
    }

    public CharSequence applyColorSpan(String str, @ColorRes int colorResId, int startIndex,
                                       int endIndex) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        // Clamps the range into the string: a start below 0 becomes 0 and an end past the length
        // becomes the length, so a 10-character string with range 5 to 14 is coloured from 5 to
        // 10.
        if (startIndex < 0) {
            startIndex = 0;
        }
        if (endIndex > str.length()) {
            endIndex = str.length();
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range uncoloured; the
        // colour resource is resolved against this activity.
        SpannableString coloredString = new SpannableString(str);
        coloredString.setSpan(new ForegroundColorSpan(
                        ContextCompat.getColor(this, colorResId)),
                startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return coloredString;
    }
}
