/*
 * Shows property bills for one of the user's houses, under a header that holds the house, the
 * amount due and the prepaid balance. When houseList is empty, loadData first resolves the
 * selected project, then fetches the houses and selects the first. It then starts the fee and
 * prepaid-balance requests side by side, and later loads skip the house step. Fee pages chain
 * through the cursor end and the flag lastPage, which onRefresh resets, and surrenderMoney adds up
 * the amount due across pages. The header taps read these fields: one opens payment for the unpaid
 * bills, one opens a house picker that reloads, and one opens prepayment only when nothing is due.
 */
package com.android.horoy.horoycommunity.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.android.horoy.horoycommunity.R;
import com.android.horoy.horoycommunity.activity.BillDetailsActivity;
import com.android.horoy.horoycommunity.activity.PendingPaymentMoneyActivity;
import com.android.horoy.horoycommunity.activity.PrepaymentFeesActivity;
import com.android.horoy.horoycommunity.manager.ProjectManager;
import com.android.horoy.horoycommunity.model.BillsModel;
import com.android.horoy.horoycommunity.model.GetPrepaymentResult;
import com.android.horoy.horoycommunity.model.HomeProject;
import com.android.horoy.horoycommunity.model.MineHouseListModel;
import com.android.horoy.horoycommunity.model.MineHouseListResult;
import com.android.horoy.horoycommunity.model.PayBillModel;
import com.android.horoy.horoycommunity.model.PayBillResult;
import com.android.horoy.horoycommunity.net.HttpApi;
import com.android.horoy.horoycommunity.util.PayUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velriria.horoysdk.framework.activity.OneFragmentActivity;
import com.velriria.horoysdk.framework.annotation.ItemLayout;
import com.velriria.horoysdk.framework.annotation.Title;
import com.velriria.horoysdk.framework.dialog.AlertDialog;
import com.velriria.horoysdk.framework.dialog.SimpleWheelViewDialog;
import com.velriria.horoysdk.framework.fragment.BaseListFragment;
import com.velriria.horoysdk.framework.http.GenCallback;
import com.velriria.horoysdk.util.ResourceUtils;
import com.velriria.horoysdk.util.StringUtils;
import com.velriria.horoysdk.util.To;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

/**
 * 物业账单
 */
@ItemLayout(R.layout.pay_bill_adapter)
@Title("物业账单")
public class PayBillListFragment extends BaseListFragment{

    /**
     * Header views, looked up once in init from the inflated header.
     */
    TextView pendingPaymentText, advanceMoneyText, houseText;
    /**
     * Starts true and only loadData clears it, so onResume refreshes whenever a load has run
     * before.
     */
    private boolean loaded = true;
    List<MineHouseListModel> houseList = new ArrayList<>();

    /**
     * Stays null until a house list arrives. Taps and fee loads check it and stop early.
     */
    MineHouseListModel selectedHouse = null;
    PayBillModel payBillModel;
    /**
     * Running total of getTotalPayAmount over the fee pages loaded since the first page, shown in
     * pendingPaymentText.
     */
    double surrenderMoney;
    /**
     * Set when the prepaid-balance request fails or returns a code other than 10000. It disables
     * both the pending-payment tap and the prepay tap.
     */
    boolean advanceLoadFailed;
    @Override
    protected void onItemClicked(BaseQuickAdapter adapter, View view, @NonNull Object o) {
        openBillDetails(adapter, view, (BillsModel) o);
    }

    @Override
    protected  void convert(BaseViewHolder holder, Object o){
        bindBill(holder, (BillsModel) o);
    }

    @Override
    protected int getPageSize(){
        // loadData ignores its page argument and pages by the end cursor instead.
        return 1;
    }

    public   static void startAct(@NonNull Context context){
        if (context == null ) {
            return;
        }
        OneFragmentActivity.launch(context, PayBillListFragment.class, null);
    }
    @Override
    protected void init(){
        super.init();
        titleView.setRightText("缴费历史").setRightClickListener(this);
        // The layout is attached straight into headerScrollLayout, so the findViewById calls below
        // search that container.
        LayoutInflater.from(getActivity()).inflate(R.layout.header_pay_bill_list_fragment, headerScrollLayout,true);
        headerScrollLayout.setVisibility(View.VISIBLE);
        houseText = (TextView) headerScrollLayout.findViewById(R.id.pay_bill_house);
        advanceMoneyText = (TextView) headerScrollLayout.findViewById(R.id.advance_money);
        pendingPaymentText = (TextView) headerScrollLayout.findViewById(R.id.pending_payment_money);
        headerScrollLayout.findViewById(R.id.pending_payment_layout).setOnClickListener(this);
        headerScrollLayout.findViewById(R.id.pay_bill_house).setOnClickListener(this);
        headerScrollLayout.findViewById(R.id.ll_advance_money).setOnClickListener(this);
        loadStatusView.setEmptyText("暂无账单记录");
        loadStatusView.setEmptyImage(R.mipmap.no_record);
    }

    protected void openBillDetails(BaseQuickAdapter adapter, View view, @NonNull BillsModel model) {
        // Bill details need the house as well as the bill, so taps do nothing until a house is
        // selected.
        if(selectedHouse == null){
            return;
        }
        Intent i = new Intent(getActivity(), BillDetailsActivity.class);
        i.putExtra("BillsModel", model);
        i.putExtra("MineHouseListModel", selectedHouse);
        startActivity(i);
    }

    @Override
    public void onClick(View v){
        // The base class handles the click first, then the ids below are matched.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.pending_payment_layout:
                if(advanceLoadFailed){
                    return;
                }
                // Parses the shown amount. loadFee writes it with "0.00" and US symbols, so "0.00"
                // parses to 0 and shows the nothing-to-pay notice.
                if(Double.valueOf(pendingPaymentText.getText().toString()) == 0){
                    To.showInfo("没有需要待缴的费用！");
                    return;
                }
                if(selectedHouse == null){
                    To.showInfo("当前选中房屋数据为空");
                    return;
                }
                List<BillsModel> recordModels = new ArrayList<>();
                //过滤出需要缴纳的账单
                for(BillsModel billsModel : (List<BillsModel>) items){
                    if(StringUtils.isEmpty(billsModel.getIsPaid())){
                        continue;
                    }
                    // Bills with isPaid "0" or "2" count as due; "1" and any other value are
                    // skipped.
                    if(billsModel.getIsPaid().equals("0") || billsModel.getIsPaid().equals("2")){
                        recordModels.add(billsModel);
                    }
                }
                Intent intent = new Intent(getActivity(),PendingPaymentMoneyActivity.class);
                intent.putExtra("PayBillModel", payBillModel);
                // The raw ArrayList cast makes putExtra pick its Serializable overload.
                intent.putExtra("recordModels",(ArrayList)recordModels);
                intent.putExtra("surrenderMoney",surrenderMoney);
                intent.putExtra("MineHouseListModel",selectedHouse);
                startActivity(intent);
                break;
            case R.id.tv_title_right:
                if(selectedHouse == null){
                    return;
                }
                PayHistoryListFragment.start(getActivity(), selectedHouse.getHouseCode());
                break;
            case R.id.pay_bill_house:
                if(houseList == null || houseList.size() == 0){
                    return;
                }
                SimpleWheelViewDialog dialog1 ;
                // The wheel opens on the current house's index, or on 0 when none is selected.
                dialog1 = new SimpleWheelViewDialog<MineHouseListModel>(getActivity(), houseList, selectedHouse == null ? 0 : houseList.indexOf(selectedHouse), new SimpleWheelViewDialog.OnOkClickListener() {
                    @Override
                    public void onConfirm(int position) {
                        // Choosing a house updates the label and PayUtil's house code, shows the
                        // spinner and reloads. onRefresh clears the cursor, so the new house
                        // starts from its first fee page.
                        selectedHouse = houseList.get(position);
                        houseText.setText(selectedHouse.getHouseName());
                        PayUtil.setPropertyHouseCode(selectedHouse.getHouseCode());
                        swipeRefreshLayout.setRefreshing(true);
                        onRefresh();
                    }
                }) {
                    @Override
                    public String getItemText(MineHouseListModel mineHouseListModel) {
                        return mineHouseListModel.getHouseName();
                    }
                };
                dialog1.showAtBottom();
                break;
            case R.id.ll_advance_money:
                if(advanceLoadFailed){
                    return;
                }
                // Prepayment is refused while any amount is due, for example "12.50".
                if(Double.valueOf(pendingPaymentText.getText().toString().trim()) > 0){
                    To.showInfo("亲，请先缴清物业费才可以预交哦!");
                    return;
                }
                if(selectedHouse == null){
                    To.showInfo("当前选中房屋数据为空");
                    return;
                }
                PrepaymentFeesActivity.startMe(getActivity(),selectedHouse);
                break;
        }
    }

    @Override
    public void onRefresh(){
        // Both are reset before super.onRefresh. Otherwise a finished previous paging run would
        // make loadData return no data straight away.
        end = "";
        lastPage = false;
        super.onRefresh();
    }
    @Override
    public void onResume(){
        super.onResume();
        if(!loaded){
            swipeRefreshLayout.setRefreshing(true);
            onRefresh();
        }
    }
    String end = "";
    private boolean lastPage;
    @Override
    protected void loadData(int page){
        loaded = false;
        // After a page with no next cursor, further loads end the list with no data and send no
        // request.
        if(lastPage){
            onDataLoaded(null);
            return;
        }
        // Once houses are known, fee and balance load directly. Otherwise the project must resolve
        // first, and a null project ends the load as an error.
        if(houseList != null && houseList.size() > 0){
            loadFee();
            loadPrepayBalance();
        }else{
            ProjectManager.getInstance().requestSelectedProject(new ProjectManager.OnRequestSelectedProjectCallback(this) {
                @Override
                public void onProject(@Nullable HomeProject homeProject) {
                    if(homeProject == null){
                        onLoadMoreError();
                        return;
                    }
                    loadHouseList();
                }
            });
        }

    }

    private void loadHouseList(){
        HttpApi.getHouseListByUser(PayBillListFragment.this, "02", ProjectManager.getInstance().getSelectedProjectCode(), new GenCallback() {
            @Override
            public void onResponse(Object response, int id) throws Exception {
                MineHouseListResult responseResult = (MineHouseListResult) response;
                // 10000 is the success code this file checks on every response.
                if (responseResult.code == 10000) {
                    if(responseResult.getResult() != null && responseResult.getResult().size() > 0){
                        houseList.clear();
                        houseList.addAll(responseResult.getResult());
                        // Whenever the list is filled, the first house becomes selected and is
                        // pushed to the label and PayUtil before the fee and balance requests
                        // start.
                        selectedHouse = houseList.get(0);
                        PayUtil.setPropertyHouseCode(selectedHouse.getHouseCode());
                        houseText.setText(selectedHouse.getHouseName());
                        loadFee();
                        loadPrepayBalance();
                    }else{
                        // No houses: the list ends empty and a non-cancelable dialog offers the
                        // project picker, whose button also finishes this activity.
                        onDataLoaded(null);
                        new AlertDialog(getActivity())
                                .setContent("您还没有认证属于您自己的房屋,无法查看账单,快去认证一个吧!")
                                .setPositiveButton("去认证", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        SelectProjectListFragment.startAct(getActivity());
                                        getActivity().finish();
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .setCancelable(false)
                                .show();
                    }
                }else{
                    onLoadMoreError();
                }
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                onLoadMoreError();
            }
        });
    }

    private void loadFee(){
        if(selectedHouse == null){
            To.showInfo("当前选中房屋数据为空");
            onLoadMoreError();
            return;
        }
        // end is empty on the first page and carries the server's next cursor after that.
        HttpApi.getFee(this, "", selectedHouse.getHouseCode(), end,new GenCallback() {
            @Override
            public void onResponse(Object response, int id) throws Exception {
                PayBillResult responseResult = (PayBillResult) response;
                // A missing result or bill list ends the list with no data. The total is zeroed
                // only when this was the first page.
                if (responseResult.getResult() == null || responseResult.getResult().getBills() == null){
                    if(StringUtils.isEmpty(end)){
                        surrenderMoney = 0;
                    }
                    onDataLoaded(null);
                    return;
                }

                if(responseResult.getCode() == 10000){
                    payBillModel = responseResult.getResult();
                    // Restarting the sum on the first page keeps amounts from a previous house or
                    // refresh out of it. For example, 100.5 on page one plus 20 on page two shows
                    // "120.50".
                    if(StringUtils.isEmpty(end)){
                        surrenderMoney = 0;
                    }
                    surrenderMoney += responseResult.getResult().getTotalPayAmount();
                    // US symbols keep "." as the decimal mark, so Double.valueOf in onClick can
                    // parse the text back.
                    pendingPaymentText.setText("" + new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(surrenderMoney));
                    // lastPage is set before the data is handed on, so the next loadData call sees
                    // whether more pages exist.
                    lastPage = StringUtils.isEmpty(payBillModel.getNext());
                    onDataLoaded(responseResult.getResult().getBills());
                    // Stores the next-page cursor; an empty one marks the last page.
                    end = StringUtils.isEmpty(payBillModel.getNext()) ? "" : payBillModel.getNext();
                }else{
                    onLoadMoreError();
                }
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                onLoadMoreError();
            }
        });
    }

    private void loadPrepayBalance(){
        if(selectedHouse == null){
            return;
        }
        HttpApi.getPrepayBalance(this, selectedHouse.getHouseCode(),new GenCallback() {
            @Override
            public void onResponse(Object response, int id) throws Exception {
                GetPrepaymentResult responseResult = (GetPrepaymentResult) response;

                if(responseResult.getCode() == 10000){
                    advanceLoadFailed = false;
                    // Unlike the pending amount, this text is never parsed back, so it uses the
                    // default locale format.
                    advanceMoneyText.setText(new DecimalFormat("0.00").format(responseResult.getResult()));
                }else{
                    advanceLoadFailed = true;
                    // On a non-success code, the shown amount due is forced to "0.00" and any
                    // server message is displayed.
                    pendingPaymentText.setText("0.00");
                    if(!StringUtils.isEmpty(responseResult.desc)){
                        To.showInfo(responseResult.desc);
                    }
                }
            }

            @Override
            public void onError(@Nullable Call call, @Nullable Exception e, int id) {
                // A network failure shows a zero balance and blocks both header actions.
                advanceMoneyText.setText("0.00");
                advanceLoadFailed = true;
            }
        });
    }

    protected void bindBill(BaseViewHolder holder, BillsModel o){
        //isPaid 为1时显示已支付，否则显示待支付
        int color = ResourceUtils.getColor(StringUtils.isEmpty(o.getIsPaid()) || !o.getIsPaid().equals("1")? R.color.text_title_right : R.color.pay_text_color);
        holder.setTextColor(R.id.pay_time, color);
        holder.setTextColor(R.id.pay_amount_money, color);
        holder.setText(R.id.pay_time, o.getBillDate1());
        holder.setText(R.id.pay_amount_money,  (StringUtils.isEmpty(o.getIsPaid()) || !o.getIsPaid().equals("1") ? o.getBillDetail().getDuteFee() : o.getBillDetail().getBillFee()) + "元");
    }
}
