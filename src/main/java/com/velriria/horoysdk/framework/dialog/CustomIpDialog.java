/*
 * Dialog with a title, an edit field and an optional list of preset IP strings. showEditDialog
 * fills these in, installs the OK handler and shows the dialog. The nested adapter shows one row
 * per preset. Tapping a row copies that value into the edit field and then clicks OK from code, so
 * one tap both selects and confirms. The OK handler dismisses the dialog first and then passes the
 * field's current text to the listener.
 */
package com.velriria.horoysdk.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velriria.horoysdk.framework.R;

import java.util.Arrays;
import java.util.List;

/**
 * CustomIpDialog.java
 *
 * 带可选项列表的编辑对话框
 */
public class CustomIpDialog extends Dialog {

	EditText et;
	View btn_ok;
	TextView tv_title;
	RecyclerView rcv;

	public interface OnEditTextDialogOkClick {
		void onOkClick(String selectedIp);
	}

	OnEditTextDialogOkClick okClickListener;

	public CustomIpDialog(Context context) {
		super(context, R.style.Dialog);
		// The content must be set before the findViewById calls below so they can resolve.
		setContentView(R.layout.dialog_custom_ip);

		et = (EditText) findViewById(R.id.et);
		btn_ok = findViewById(R.id.btn_ok);
		tv_title = (TextView) findViewById(R.id.tv_title);
		rcv = (RecyclerView) findViewById(R.id.rcv);

		setCancelable(true);
		setCanceledOnTouchOutside(true);
		if (null != getWindow()) {
			getWindow().getAttributes().gravity = Gravity.CENTER;
		}
	}

	public void showEditDialog(String title, String hint, String preText, String[] ipList, OnEditTextDialogOkClick listener) {
		tv_title.setText(title);
		et.setHint(hint);
		et.setText(preText);
		// A null or empty array hides the list.
		if (null == ipList || ipList.length <= 0) {
			rcv.setVisibility(View.GONE);
		} else {
			LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
			layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
			rcv.setLayoutManager(layoutManager);
			// A new adapter is built on every call; Arrays.asList wraps the array as a fixed-size
			// list.
			CustomIpAdapter adapter = new CustomIpAdapter(Arrays.asList(ipList));
			rcv.setAdapter(adapter);
		}
		// Stored in a field, so only the listener from the most recent call is notified.
		this.okClickListener = listener;

		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismiss is guarded, but the listener still fires when the dialog is not showing;
				// the text is read after dismissal, which still works because the view still
				// exists.
				if (isShowing()) {
					dismiss();
				}
				if (null != okClickListener) {
					okClickListener.onOkClick(et.getText().toString());
				}
			}
		});

		super.show();
	}

	public class CustomIpAdapter extends RecyclerView.Adapter {

		private List<String> ipList;

		public CustomIpAdapter(List<String> ipList) {
			this.ipList = ipList;
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return createItemViewHolder(parent, viewType);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			bindItemView((ViewHolder) holder, position);
		}

		public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_ip, parent, false);
			ViewHolder viewHolder = new ViewHolder(view);

			return viewHolder;
		}

		public void bindItemView(ViewHolder holder, int position) {
			holder.ipTextView.setText(ipList.get(position));
			// Each row stores its position under tag_pos so the one shared click listener can tell
			// which preset was tapped.
			holder.ipTextView.setTag(R.id.tag_pos, position);
			holder.ipTextView.setOnClickListener(itemClickListener);
		}

		@Override
		public int getItemCount() {
			return ipList.size();
		}

		class ViewHolder extends RecyclerView.ViewHolder {

			TextView ipTextView;

			public ViewHolder(View itemView) {
				super(itemView);
				ipTextView = (TextView) itemView.findViewById(R.id.tv_ip);
			}
		}

		private View.OnClickListener itemClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// For example, tapping row 2 puts ipList.get(2) into the edit field, and the OK
				// click then reports that value.
				et.setText(ipList.get((Integer) v.getTag(R.id.tag_pos)));
				btn_ok.performClick();
			}
		};
	}
}
