/*
 * Lists diamond products in a RecyclerView, each row showing the diamond count and the price, and
 * starts a purchase on tap. onViewCreated reads the pay source and page node from the arguments
 * made by create. It then observes the app-wide ShopPayViewModel's diamond list and requests it
 * with getShopList(0). Each emission replaces products and refreshes the list, and an empty result
 * calls the listener's onClose. Layouts come from two overridable methods, so a subclass can
 * restyle the rows.
 */
package com.zalnotix.android.module.shop.fragment.style1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.module.common.analytics.constant.TGAConstant;
import com.zalnotix.android.R;
import com.zalnotix.android.app.VideoChatApp;
import com.zalnotix.android.data.ShopPayViewModel;
import com.zalnotix.android.data.source.http.response.ShopProductInfo;
import com.zalnotix.android.module.pay.PayDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.PriceUtils;
import unnamed.ProductSku;

/**
 * The diamond products in the shop sheet, one row each; a tap buys the product as the shop screen
 * does. With nothing to sell the sheet is told to close.
 */
public class ShopStyle1Fragment extends Fragment {

    /**
     * Set by the host through setShopListener; without a listener, an empty list just shows
     * nothing.
     */
    public interface ShopListener {
        void onClose();
    }

    public final List<ShopProductInfo> products = new ArrayList<>();
    public ShopPayViewModel payViewModel;
    public ShopListener shopListener;
    public String pageNode;
    public int payFrom;

    public static ShopStyle1Fragment create(TGAConstant.PayDiamondFrom from, String pageNode) {
        ShopStyle1Fragment fragment = new ShopStyle1Fragment();
        fragment.setArguments(bundle(from, pageNode));
        return fragment;
    }

    protected static Bundle bundle(TGAConstant.PayDiamondFrom from, String pageNode) {
        Bundle bundle = new Bundle();
        // Stores only the numeric code of from; pay converts it back with PayDiamondFrom.valueOf.
        bundle.putInt("data", from.from);
        bundle.putString("page_node", pageNode);
        return bundle;
    }

    public void setShopListener(ShopListener shopListener) {
        this.shopListener = shopListener;
    }

    /**
     * A subclass may override this and getItemLayoutId, but its layouts still need the
     * recycler_view, tv_gold and tv_price ids looked up below.
     */
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    protected int getItemLayoutId() {
        return R.layout.item_fragment_shop;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        payFrom = requireArguments().getInt("data");
        pageNode = requireArguments().getString("page_node");
        payViewModel = VideoChatApp.get().getAppViewModelProvider().get(ShopPayViewModel.class);
        RecyclerView list = view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ShopProductInfo info = products.get(position);
                ((TextView) holder.itemView.findViewById(R.id.tv_gold)).setText(String.valueOf(info.getGold()));
                // For Google Play-only items, the price comes from the store SKU of the first
                // channel. When that SKU is missing, or for other items, the price is the currency
                // symbol plus the rounded server price.
                ProductSku sku = payViewModel.isItemShowGpOnly(info) ? payViewModel.getItemProductSku(info.getProductChannels().get(0)) : null;
                ((TextView) holder.itemView.findViewById(R.id.tv_price)).setText(sku != null ? sku.getPrice()
                        : info.getCurrencySymbol() + PriceUtils.getRoundHalfUpDoubleStr(String.valueOf(info.getPrice())));
                holder.itemView.setOnClickListener(v -> pay(info));
            }

            @Override
            public int getItemCount() {
                return products.size();
            }
        };
        list.setAdapter(adapter);
        // Observed with the view lifecycle owner, so the observer goes away with the view rather
        // than with the fragment.
        payViewModel.getDiamondProductList().observe(getViewLifecycleOwner(), infos -> {
            products.clear();
            products.addAll(infos);
            adapter.notifyDataSetChanged();
            if (infos.isEmpty() && shopListener != null) {
                shopListener.onClose();
            }
        });
        payViewModel.getShopList(0);
    }

    private void pay(ShopProductInfo info) {
        // A product with no channel, or one for which Google Play is not available, ends the tap
        // silently.
        if (info.getProductChannels() == null || info.getProductChannels().isEmpty()
                || !payViewModel.isGooglePlayAvailable(getContext(), info)) {
            return;
        }
        // One channel is paid for directly; with several, PayDialog opens so the user can choose.
        // For example, a product with two channels shows the sheet.
        if (info.getProductChannels().size() == 1) {
            payViewModel.payForDiamond(getActivity(), info.getProductChannels().get(0), false, TGAConstant.PayDiamondFrom.valueOf(payFrom), 2, "-1", pageNode);
        } else {
            PayDialog.create(info, false, payFrom, 2, 0, info.getIsHot(), "-1", pageNode).show(getChildFragmentManager());
        }
    }
}
