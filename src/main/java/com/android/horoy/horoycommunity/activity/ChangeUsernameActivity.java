/*
 * Lets the user edit a nickname. initData reads the "nikeName" extra into the field; the title's
 * save button validates the text and, if it passes, returns it under the same key with RESULT_OK
 * and closes the screen.
 */
package com.android.horoy.horoycommunity.activity;

import android.content.Intent;
import android.view.View;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.activity.BaseActivity;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.view.CleanEditText;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;
import com.velriria.horoysdk.util.ViewUtils;

@Layout(R.layout.activity_change_username)
@Title("昵称")
public class ChangeUsernameActivity extends BaseActivity implements View.OnClickListener{
    private CleanEditText usernameEdit;
    private String nickname;

    @Override
    public void initView() {
        // Only the save button registers this screen as a click listener, so onClick handles
        // nothing else.
        titleView.setRightText("保存").setRightClickListener(this);
        usernameEdit = (CleanEditText) findViewById(R.id.change_username_et);
        ViewUtils.setCompoundDrawable(usernameEdit, -1, ViewUtils.Direction.LEFT);
    }

    @Override
    public void initData() {
        nickname=getIntent().getStringExtra("nikeName");
        usernameEdit.setText(nickname);
    }

    @Override
    public void onClick(View v) {
        // The emptiness check uses the raw text, the validity check uses the trimmed text, and the
        // result carries the raw text, including any surrounding spaces.
        String strName = usernameEdit.getText().toString().trim();
        if (StringUtils.isEmpty(usernameEdit.getText().toString())) {
            To.showInfo("昵称不能为空");
        } else {
            if (!StringUtils.isValidName(strName)) {
                To.showInfo("昵称不能包含特殊符号及表情");
            } else {
                Intent i = new Intent();
                i.putExtra("nikeName", usernameEdit.getText().toString());
                setResult(RESULT_OK, i);
                finish();
            }
        }
    }
}
