/*
 * Robolectric tests of the diamond shop opened from home. For each store-page style set through
 * config, they check the adapter class, the layout manager and the extra balance view. They also
 * cover an animated product rebinding a recycled holder, the empty and offline states, and a Play
 * purchase that fails and then succeeds, credited both on the server and locally. The helpers read
 * the activity's product list and RecyclerView holders directly. loaded gates every read: the
 * three products must be in, the first must no longer be an animated placeholder, and the third
 * holder must be laid out.
 */
package com.zalnotix.android.module.shop;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.architecture.base.mvvm.BaseBindAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalnotix.android.R;
import com.zalnotix.android.data.source.http.response.ShopProductInfo;
import com.zalnotix.android.module.shop.adapter.DiamondBindAdapter;
import com.zalnotix.android.module.shop.adapter.DiamondStyle2Adapter;
import com.zalnotix.android.module.shop.adapter.DiamondStyle3Adapter;
import com.zalnotix.android.ui.widget.StateLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.PlayBillingService;

/**
 * The diamond shop from the home screen: its list in three styles, its states and its purchases.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest extends ShopTestBase {

    private static RecyclerView list(ShopActivity shop) {
        return shop.findViewById(R.id.recycler_view);
    }

    /**
     * While loading, the list holds placeholder entries marked anim; requiring item 0 to be real
     * and holder 2 to exist means text reads below meet bound data, not placeholders.
     */
    private static boolean loaded(ShopActivity shop) {
        return shop.mShopProductList.size() == 3 && !shop.mShopProductList.get(0).isAnim()
                && list(shop).findViewHolderForAdapterPosition(2) != null;
    }

    /**
     * Throws if the holder at that position is not laid out yet, so it is only called after loaded
     * holds.
     */
    private static String text(ShopActivity shop, int position, int id) {
        return ((TextView) list(shop).findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Finds the first child whose text equals the string resource and reports whether it is
     * visible; returns false when no child carries that text, so a state not yet inflated reads as
     * not shown.
     */
    private static boolean stateShown(StateLayout layout, int text) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().equals(layout.getContext().getString(text))) {
                return child.getVisibility() == View.VISIBLE;
            }
        }
        return false;
    }

    @Test
    public void productsListInEachStyleTheApiServerSets() throws Exception {
        Class<?>[] adapters = {DiamondBindAdapter.class, DiamondStyle2Adapter.class, DiamondStyle3Adapter.class};
        // The style number indexes the adapter array at style minus one: style 3 expects
        // DiamondStyle3Adapter, a non-grid layout manager and tv_balance_style3 visible, while
        // styles 1 and 2 expect a grid and that view gone.
        for (int style = 1; style <= 3; style++) {
            config("bigStorePageDisplayTest", String.valueOf(style));
            ShopActivity shop = openShop();
            until(() -> loaded(shop));
            assertEquals(adapters[style - 1], list(shop).getAdapter().getClass());
            assertEquals(style != 3, list(shop).getLayoutManager() instanceof GridLayoutManager);
            // The second product's gold reads 550 in every style, so the same server data binds
            // through each adapter.
            assertEquals("550", text(shop, 1, R.id.tv_gold));
            assertEquals(style == 3 ? View.VISIBLE : View.GONE, shop.findViewById(R.id.tv_balance_style3).getVisibility());
        }
    }

    @Test
    public void placeholderTileRecycledForAnAnimatedProductShowsItsAnimation() throws Exception {
        for (int style = 1; style <= 2; style++) {
            config("bigStorePageDisplayTest", String.valueOf(style));
            ShopActivity shop = openShop();
            until(() -> loaded(shop));
            // Two copies of the first product are made by round-tripping it through Gson. animated
            // is parsed after the animation URL is added but before anim is set, so only the
            // placeholder copy parsed below carries anim true.
            JsonObject json = new Gson().toJsonTree(shop.mShopProductList.get(0)).getAsJsonObject();
            json.addProperty("animation", "http://127.0.0.1:1/diamond.json");
            ShopProductInfo animated = new Gson().fromJson(json, ShopProductInfo.class);
            json.addProperty("anim", true);
            BaseBindAdapter adapter = (BaseBindAdapter) list(shop).getAdapter();
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list(shop), 0);
            // Binding the placeholder and then the animated product into the same holder mimics
            // recycling; the lottie view must end up visible after the second bind.
            adapter.onBindItem(holder, DataBindingUtil.getBinding(holder.itemView), new Gson().fromJson(json, ShopProductInfo.class), 0);
            adapter.onBindItem(holder, DataBindingUtil.getBinding(holder.itemView), animated, 0);
            assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.lottie_view).getVisibility());
        }
    }

    @Test
    public void emptyShopAndNetworkErrorShowTheirStates() throws Exception {
        // With no products on the server, the shop is expected to show the empty state rather than
        // a list.
        server.clearProducts();
        ShopActivity empty = openShop();
        until(() -> stateShown(empty.findViewById(R.id.state_layout), R.string.state_empty));

        server.stop();
        ShopActivity offline = openShop();
        until(() -> stateShown(offline.findViewById(R.id.state_layout), R.string.state_retry));
    }

    @Test
    public void unpaidLeavesBalanceAndSetPurchaseIsVerifiedAndCredited() throws Exception {
        ShopActivity shop = openShop();
        // Waits until the billing SKU for the first product's first channel is known, because the
        // price text shown next comes from it.
        until(() -> loaded(shop) && shop.mShopPayViewModel.getItemProductSku(shop.mShopProductList.get(0).getProductChannels().get(0)) != null);
        assertEquals("USD 0.99", text(shop, 0, R.id.tv_price));

        // No purchase is queued, so billing reports the payment as unpaid: a toast appears, and
        // both server gold and the local asset stay at 0.
        list(shop).findViewHolderForAdapterPosition(0).itemView.performClick();
        until(() -> ShadowToast.getLatestToast() != null);
        assertEquals("The payment was not completed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, serverGold());
        assertEquals(0, repository.getUserAsset());

        // With diamond_100 queued, the same tap is verified by the server and credits 100 both
        // there and in the repository.
        PlayBillingService.setPurchase("diamond_100");
        list(shop).findViewHolderForAdapterPosition(0).itemView.performClick();
        until(() -> repository.getUserAsset() == 100);
        assertEquals(100, serverGold());
        // The balance view refreshes after the asset changes, so it is awaited separately.
        until(() -> ((TextView) shop.findViewById(R.id.tv_balance)).getText().toString().equals("100"));
    }
}
