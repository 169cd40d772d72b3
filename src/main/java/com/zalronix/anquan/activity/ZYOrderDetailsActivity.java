/*
 * Takes one order from confirmation to payment. In confirm mode orderId stays null and the row,
 * price and coupon come from the intent. pay then has CoursePresenter create the order with
 * payAfterCreate set, and onCreateOrderId stores the id, reloads details and state, and asks for
 * pay info. With an id, pay goes straight to PayPresenter.loadPayInfo. PayPresenter's replies
 * arrive in onDataLoaded, told apart by type: details, Alipay or WeChat pay info handed to PaySdk,
 * or the paid state.
 */
package com.zalronix.anquan.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalronix.anquan.R;
import com.zalronix.anquan.adapter.OrderListAdapter;
import com.zalronix.anquan.config.AppConstants;
import com.zalronix.anquan.contract.CourseContract;
import com.zalronix.anquan.httpbean.CreateOrderId;
import com.zalronix.anquan.httpbean.ZYGetOrderState;
import com.zalronix.anquan.httpbean.ZYOrderDetails;
import com.zalronix.anquan.httpbean.ZYOrderPayAliInfo;
import com.zalronix.anquan.httpbean.ZYOrderPayWxInfo;
import com.zalronix.anquan.pay.PaySdk;
import com.zalronix.anquan.presenter.CoursePresenter;
import com.zalronix.anquan.presenter.PayPresenter;
import com.zalronix.anquan.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * An order and its payment. Opened with "OrderId" (and "State") for an order the server has, or
 * with orderType "orderNo" plus packageId, packageTypeName and Price for a package not ordered
 * yet: then a coupon may be chosen, and paying first creates the order with it. Paying goes
 * through the provider's SDK; whatever the SDK answers, the state shown is the one read back
 * from the server.
 */
public class ZYOrderDetailsActivity extends BaseActivity implements CourseContract.CourseView, PaySdk.PayCallback {

    /**
     * Request code for the coupon screen; RESULT_COUPON is the result code that screen must return
     * for the choice to be applied.
     */
    public static final int REQUEST_COUPON = 111;
    public static final int RESULT_COUPON = 222;

    private TextView tvCoupon;
    private TextView tvState;
    private TextView tvPayMoney;
    private RadioGroup rgPay;

    private ArrayList<ZYOrderDetails.DataBean> rows = new ArrayList<>();
    private OrderListAdapter adapter;
    private PayPresenter payPresenter;
    private CoursePresenter coursePresenter;

    /**
     * Null until the server gives an id. Null means the order is not created yet, which pay and
     * chooseCoupon both test.
     */
    private String orderId;
    private int packageId;
    private String price;
    /**
     * An empty string means no coupon and is sent as it is when the order is created.
     */
    private String couponId = "";
    /**
     * Set by pay before it creates the order, so onCreateOrderId knows to go straight on into
     * payment.
     */
    private boolean payAfterCreate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public void initData() {
        RecyclerView rvOrder = findViewById(R.id.rvOrder);
        tvCoupon = findViewById(R.id.tvCoupon);
        tvState = findViewById(R.id.tvState);
        tvPayMoney = findViewById(R.id.tvPayMoney);
        rgPay = findViewById(R.id.rgPay);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        findViewById(R.id.tvPay).setOnClickListener(v -> pay());
        tvCoupon.setOnClickListener(v -> chooseCoupon());

        adapter = new OrderListAdapter(this, rows, R.layout.item_order_list);
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(adapter);
        payPresenter = new PayPresenter(this);

        Intent intent = getIntent();
        // 0 when the extra is absent, as it is for an existing order; the presenter then gets "0".
        packageId = intent.getIntExtra("packageId", 0);
        coursePresenter = new CoursePresenter(this, Integer.toString(packageId));
        // The order type extra picks the mode: a confirm-order form filled from the extras, or an
        // existing order loaded from the server.
        if (AppConstants.KEY_ORDER_NO.equals(intent.getStringExtra(AppConstants.KEY_ORDER_TYPE))) {
            ((TextView) findViewById(R.id.tvBarTitle)).setText("确认订单");
            price = intent.getStringExtra("Price");
            rows.add(new ZYOrderDetails.DataBean(intent.getStringExtra("packageTypeName"), price));
            adapter.notifyDataSetChanged();
            tvPayMoney.setText("￥" + price);
            tvCoupon.setVisibility(View.VISIBLE);
        } else {
            ((TextView) findViewById(R.id.tvBarTitle)).setText("订单详情");
            orderId = intent.getStringExtra("OrderId");
            // Details and state are two separate requests; their replies reach onDataLoaded in
            // either order.
            payPresenter.loadOrder(orderId, intent.getStringExtra("State"));
            payPresenter.loadOrderState(orderId);
        }
    }

    private int channel() {
        // Any selection other than the WeChat button, including none, means Alipay.
        return rgPay.getCheckedRadioButtonId() == R.id.rbWeChat ? PaySdk.WECHAT : PaySdk.ALIPAY;
    }

    private void pay() {
        if (orderId == null) {
            // The flag is set first because the id arrives later, in onCreateOrderId, which reads
            // it.
            payAfterCreate = true;
            coursePresenter.createOrder(Integer.toString(packageId), couponId);
        } else {
            payPresenter.loadPayInfo(channel(), orderId);
        }
    }

    /** Coupons can be chosen only while the order is not created yet. */
    private void chooseCoupon() {
        if (orderId != null) {
            return;
        }
        Intent intent = new Intent(this, ZYYouHuiQuanActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("fullMoney", price);
        startActivityForResult(intent, REQUEST_COUPON);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The coupon is applied only for this request code, the RESULT_COUPON result and a
        // non-null intent; backing out keeps the previous choice.
        if (requestCode == REQUEST_COUPON && resultCode == RESULT_COUPON && data != null) {
            couponId = data.getStringExtra("yhqID");
            String minus = data.getStringExtra("yhqMoney");
            tvCoupon.setText("优惠券：-￥" + minus);
            // Price minus coupon, clamped at zero and rounded half up to two places: price "99.9"
            // with coupon "10" shows 89.90, and coupon "120" on price "100" shows 0.00.
            BigDecimal pay = new BigDecimal(price).subtract(new BigDecimal(minus)).max(BigDecimal.ZERO);
            tvPayMoney.setText("￥" + pay.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        }
    }

    @Override
    public void onIsCreateOrderResult(Object resultBean) {
    }

    /**
     * The new order, or the package's open one (IsYiCunZai "1"), which is shown without paying.
     */
    @Override
    public void onCreateOrderId(CreateOrderId createOrderId) {
        // A failed reply or an empty id leaves the form unchanged with orderId still null, so pay
        // would create the order again.
        if (!"true".equals(createOrderId.getResult()) || createOrderId.getOrderId() == null
                || createOrderId.getOrderId().equals("")) {
            return;
        }
        orderId = createOrderId.getOrderId();
        // Once the order exists its coupon can no longer change, so the coupon control is hidden.
        tvCoupon.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tvBarTitle)).setText("订单详情");
        // The new order is loaded with State "False".
        payPresenter.loadOrder(orderId, "False");
        payPresenter.loadOrderState(orderId);
        // An order already open for the package is shown but is not paid automatically.
        if ("1".equals(createOrderId.getIsYiCunZai())) {
            ToastUtils.show("您尚有未支付订单");
        } else if (payAfterCreate) {
            payPresenter.loadPayInfo(channel(), orderId);
        }
        // Cleared on every path past the guard above, so a later creation reply does not start
        // payment by itself.
        payAfterCreate = false;
    }

    @Override
    public void onDataLoaded(Object data) {
        if (data instanceof ZYOrderDetails) {
            ZYOrderDetails details = (ZYOrderDetails) data;
            rows.clear();
            if (details.getData() != null) {
                rows.addAll(details.getData());
            }
            adapter.notifyDataSetChanged();
            // The amount shown is the first row's PayCash; an empty reply keeps the previous
            // amount.
            if (!rows.isEmpty()) {
                tvPayMoney.setText("￥" + rows.get(0).getPayCash());
            }
        } else if (data instanceof ZYOrderPayAliInfo) {
            PaySdk.pay(this, PaySdk.ALIPAY, ((ZYOrderPayAliInfo) data).getData(), this);
        } else if (data instanceof ZYOrderPayWxInfo) {
            ZYOrderPayWxInfo.DataBean params = ((ZYOrderPayWxInfo) data).getData();
            // A missing WeChat data object is passed on as a null prepay id.
            PaySdk.pay(this, PaySdk.WECHAT, params == null ? null : params.getPrepayid(), this);
        } else if (data instanceof ZYGetOrderState) {
            ZYGetOrderState.DataBean state = ((ZYGetOrderState) data).getData();
            // Only state "1" reads as paid; a missing data object or any other state shows unpaid.
            tvState.setText(state != null && "1".equals(state.getState()) ? "已支付" : "待支付");
        }
    }

    /** The SDK's answer is only a hint: the order's state is asked from the server. */
    @Override
    public void onPayResult(int channel, boolean paid, String message) {
        ToastUtils.show(message);
        // orderId is set by now, because pay info is only requested once an id exists.
        payPresenter.loadOrderState(orderId);
    }
}
