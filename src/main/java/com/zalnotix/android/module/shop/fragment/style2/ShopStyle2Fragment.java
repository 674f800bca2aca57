/*
 * The second shop look keeps all the behaviour of ShopStyle1Fragment and changes only the page
 * layout and the product row layout that the parent inflates.
 */
package com.zalnotix.android.module.shop.fragment.style2;

import com.module.common.analytics.constant.TGAConstant;
import com.zalnotix.android.R;
import com.zalnotix.android.module.shop.fragment.style1.ShopStyle1Fragment;

/**
 * The shop sheet's products in the second look.
 */
public class ShopStyle2Fragment extends ShopStyle1Fragment {

    /**
     * The arguments come from the parent's bundle helper, so both looks read the same payment
     * source and page node.
     */
    public static ShopStyle2Fragment create(TGAConstant.PayDiamondFrom from, String pageNode) {
        ShopStyle2Fragment fragment = new ShopStyle2Fragment();
        fragment.setArguments(bundle(from, pageNode));
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_style2;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_fragment_shop_style2;
    }
}
