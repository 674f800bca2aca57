package com.zalnotix.android;

import android.app.AlertDialog;
import android.view.View;

import com.android.im.model.IMUser;
import com.common.architecture.base.BaseDialogFragment;
import com.common.architecture.http.base.BaseResponse;
import com.common.architecture.http.exception.HttpError;
import com.zalnotix.android.data.Injection;
import com.zalnotix.android.data.source.http.ServerProtocol;
import com.zalnotix.android.data.source.http.response.CommodityResponse;

import unnamed.HttpCall;
import unnamed.HttpCallback;

/**
 * Asks the server for the price of a video call with one user while it shows, tells the listener,
 * and closes.
 */
public class RequestCallPriceDialog extends BaseDialogFragment {
    /** Commodity type of a video call. */
    private static final int VIDEO_CALL = 1;

    public interface PriceListener {
        void onPriceSuccess(int price, int discount);

        void onPriceFailure();
    }

    public IMUser imUser;
    public ServerProtocol.LiveVideoType type;
    public int source;
    public PriceListener priceListener;

    public RequestCallPriceDialog(String pageNode) {
        super(pageNode);
    }

    public static RequestCallPriceDialog create(String pageNode, IMUser imUser, ServerProtocol.LiveVideoType type, int source) {
        RequestCallPriceDialog dialog = new RequestCallPriceDialog(pageNode);
        dialog.imUser = imUser;
        dialog.type = type;
        dialog.source = source;
        return dialog;
    }

    public void setPriceListener(PriceListener priceListener) {
        this.priceListener = priceListener;
    }

    @Override
    public int initContentView() {
        return R.layout.dialog_request_call_price;
    }

    @Override
    public String getClassName() {
        return RequestCallPriceDialog.class.getName();
    }

    @Override
    public AlertDialog.Builder getDialogBuilder() {
        return null;
    }

    @Override
    public void initView(View view) {
        Injection.provideDataRepository(requireActivity().getApplication())
                .getMediaCallPrice("V1", VIDEO_CALL, imUser.getUid(), source)
                .enqueue(new HttpCallback<BaseResponse<CommodityResponse>>() {
                    @Override
                    public void onStart(HttpCall<BaseResponse<CommodityResponse>> call) {
                    }

                    @Override
                    public void onSuccess(HttpCall<BaseResponse<CommodityResponse>> call, BaseResponse<CommodityResponse> response) {
                        dismissAllowingStateLoss();
                        if (response.isSuccess() && response.getData() != null) {
                            for (CommodityResponse.Data data : response.getData().getResult()) {
                                if (data.getType() == VIDEO_CALL) {
                                    priceListener.onPriceSuccess(data.getValue(), 0);
                                    return;
                                }
                            }
                        }
                        priceListener.onPriceFailure();
                    }

                    @Override
                    public void onError(HttpCall<BaseResponse<CommodityResponse>> call, HttpError error) {
                        dismissAllowingStateLoss();
                        priceListener.onPriceFailure();
                    }
                });
    }
}
