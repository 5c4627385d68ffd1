/*
 * Shows a full-width dialog offering two payment methods. A tap on either row closes the dialog
 * and posts the stored cart and address ids with the saved token to the same endpoint; only
 * pay_type differs. With pay_type 1 the reply's content string goes to the Alipay SDK on a
 * background thread, and the result comes back through a Handler that shows a toast and finishes
 * the activity. With pay_type 2 the reply is parsed into a WeChat pay request and handed to WXPay.
 * Callers construct the dialog and then call showDialog.
 */
package com.cyronor.kala.ui.fragment.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.cyronor.kala.R;
import com.cyronor.kala.constants.Url;
import com.cyronor.kala.base.BaseActivity;
import com.cyronor.kala.bean.PayResult;
import com.cyronor.kala.constants.Constants;
import com.cyronor.kala.constants.DataFactory;
import com.cyronor.kala.utils.JsonUtil;
import com.cyronor.kala.utils.NetUtils;
import com.cyronor.kala.utils.SPUtils;
import com.cyronor.kala.wxpay.WXPay;
import com.cyronor.kala.wxpay.WXPayInfo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONObject;

public class PayMethodDialog implements View.OnClickListener {

	private Activity mActivity;
	private Dialog mDialog;
	private String mAddressId, mCartId;

	/**
	 * Builds the whole dialog up front: it creates and registers the WeChat API handle, inflates
	 * the layout, sets the window to full width, wrap-content height and centred, and makes this
	 * object the click listener for both rows. Both request callbacks cast the activity to
	 * BaseActivity to re-login, so callers must pass one.
	 */
	public PayMethodDialog(Activity activity, String address_id,String cart_id) {
		mAddressId = address_id;
		mCartId = cart_id;
		mActivity = activity;
		mIWXAPI = WXAPIFactory.createWXAPI(mActivity, "YOUR_WX_APP_ID");
		mIWXAPI.registerApp("YOUR_WX_APP_ID");
		View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_pay_method, null);
		mDialog = new Dialog(mActivity, R.style.MyDialogStyle);
		mDialog.setCancelable(true);
		mDialog.setCanceledOnTouchOutside(true);
		mDialog.setContentView(view);
		Window window = mDialog.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();// 获取对话框当前的参数值
		lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
		lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.CENTER;
		window.setAttributes(lp);
		RelativeLayout rlAliPay = view.findViewById(R.id.rl_ali_pay);
		RelativeLayout rlWeiXinPay = view.findViewById(R.id.rl_weChat_pay);
		rlAliPay.setOnClickListener(this);
		rlWeiXinPay.setOnClickListener(this);
	}

	private IWXAPI mIWXAPI;

	/**
	 * Closes the dialog first. The request is sent only when a network is connected; otherwise the
	 * network-error toast is shown. In the reply, code 200 gives datas.content, the order string
	 * for the SDK. NEED_RELOGIN starts re-login, and any other non-null code is shown as a toast.
	 */
	private void alipay() {
		closeDialog();
		if (NetUtils.isConnected(mActivity)) {
			PostRequest<String> request = OkGo.<String> post(Url.scorePay).tag(this)
					.params("key", SPUtils.getInstance().getString("token"))
					.params("cart_id", mCartId)
					.params("address_id", mAddressId)
					.params("pay_type", "1");

			request.execute(new StringCallback() {
				@Override
				public void onSuccess(Response<String> response) {
					mDialog.dismiss();
					// A body that is not JSON, or lacks the code, datas or content keys, throws
					// into the catch below and shows the generic error toast.
					try {
						JSONObject object = new JSONObject(response.body());
						String code = object.getString("code");
						if (TextUtils.equals(code, "200")) {
							JSONObject data = object.getJSONObject("datas");
							final String finalContent = data.getString("content");

							// payV2 waits for the payment screen to return, so it runs on its own
							// thread. Its result map is sent to mHandler, which handles it on that
							// handler's own thread.
							Runnable payRunnable = new Runnable() {
								@Override
								public void run() {
									PayTask alipay = new PayTask(mActivity);
									Map<String, String> result = alipay.payV2(finalContent, true);
									Log.e("msp", result.toString());
									Message msg = new Message();
									// what = 1 is the only value the handler acts on; other values
									// fall to its default branch.
									msg.what = 1;
									msg.obj = result;
									mHandler.sendMessage(msg);
								}
							};
							Thread payThread = new Thread(payRunnable);
							payThread.start();
						} else if (TextUtils.equals(code, String.valueOf(Constants.NEED_RELOGIN))) {
							((BaseActivity) mActivity).reLogin();
						} else if (code != null) {
							Toast.makeText(mActivity,code, Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(mActivity, DataFactory.error(), Toast.LENGTH_SHORT).show();
					}
				}

				@Override
				public void onError(Response<String> response) {
					Toast.makeText(mActivity, DataFactory.error(), Toast.LENGTH_SHORT).show();
				}
			});
		} else {
			Toast.makeText(mActivity, DataFactory.netError(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that constructs the dialog, so
	 * handleMessage runs there, where it can show toasts and finish the activity. Both outcomes
	 * finish the activity; only the toast text differs.
	 */
	@SuppressLint("HandlerLeak") private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1: {
				// The unchecked cast depends on the pay thread having put the Map from payV2 into
				// msg.obj.
				@SuppressWarnings("unchecked") PayResult payResult = new PayResult((Map<String, String>) msg.obj);
				payResult.getResult();
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					Toast.makeText(mActivity, "支付成功", Toast.LENGTH_SHORT).show();
					mActivity.finish();
				} else {
					mActivity.finish();
					Toast.makeText(mActivity, "支付失败", Toast.LENGTH_SHORT).show();
				}
				break;
			}
			default:
				break;
			}
		};
	};

	/**
	 * Sends the same request as alipay but with pay_type 2 and parses the whole body into
	 * WXPayInfo. NEED_RELOGIN starts re-login, any other code except 200 shows its error text as a
	 * toast, and 200 starts the WeChat payment. Parse exceptions are only printed, and the finish
	 * and error callbacks just defer to the base callback.
	 */
	private void weChat() {
		closeDialog();
		if (NetUtils.isConnected(mActivity)) {
			PostRequest<String> request = OkGo.<String> post(Url.scorePay).tag(this)
					.params("key", SPUtils.getInstance().getString("token"))
					.params("cart_id", mCartId)
					.params("address_id", mAddressId)
					.params("pay_type", "2");

			request.execute(new StringCallback() {
				@Override
				public void onSuccess(Response<String> response) {
					try {
						WXPayInfo weChatInfo = JsonUtil.parse(response.body(), WXPayInfo.class);
						if (weChatInfo.getCode() == Constants.NEED_RELOGIN) {
							((BaseActivity) mActivity).reLogin();
						} else if (weChatInfo.getCode() != 200) {
							Toast.makeText(mActivity, weChatInfo.getError(), Toast.LENGTH_SHORT).show();
						} else {
							WXPay.pay(mActivity, "YOUR_WX_APP_ID", weChatInfo);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				@Override
				public void onFinish() {
					super.onFinish();
				}

				@Override
				public void onError(Response<String> response) {
					super.onError(response);
				}
			});
		} else {
			Toast.makeText(mActivity, DataFactory.netError(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Does nothing once the activity is finishing, so the dialog is never attached to a window
	 * that is being torn down.
	 */
	public void showDialog() {
		if (!mActivity.isFinishing()) {
			mDialog.show();
		}
	}

	/**
	 * Dismisses only when the dialog exists, is showing and the activity is not finishing, so both
	 * payment methods can call it whether or not the dialog is open.
	 */
	public void closeDialog() {
		if (mDialog != null && mDialog.isShowing()) {
			if (!mActivity.isFinishing()) {
				mDialog.dismiss();
			}
		}
	}

	@Override
	public void onClick(View view) {
		// Chooses the payment path by the clicked view's id; only the two rows wired in the
		// constructor send clicks here.
		switch (view.getId()) {
		case R.id.rl_ali_pay:
			alipay();
			break;
		case R.id.rl_weChat_pay:
			weChat();
			break;
		default:
			break;
		}
	}
}
