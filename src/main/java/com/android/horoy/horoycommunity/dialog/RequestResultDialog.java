package com.android.horoy.horoycommunity.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.velriria.horoysdk.framework.annotation.Layout;
import com.velriria.horoysdk.framework.dialog.BaseDialog;

/**
 * Shows the result of a request (success or failure icon, title, subtitle); the bottom button
 * closes it and then runs the given listener.
 */
@Layout(R.layout.dialog_request_result)
public class RequestResultDialog extends BaseDialog {
    ImageView iv_image;
    TextView tv_title;
    TextView tv_sub_title;
    TextView bt_bottom;

    private View.OnClickListener listener;

    public RequestResultDialog(Context context, boolean success, String title, String subTitle, View.OnClickListener listener) {
        super(context);
        this.listener = listener;
        // Relies on super(context) having bound the view fields; otherwise these calls throw
        // NullPointerException.
        iv_image.setImageResource(success ? R.mipmap.success_image : R.mipmap.failure_image);
        tv_title.setText(title);
        tv_sub_title.setText(subTitle);
    }

    public void onClick(View v) {
        // The dialog is dismissed before the listener runs. With a null listener the button only
        // closes it.
        dismiss();
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
