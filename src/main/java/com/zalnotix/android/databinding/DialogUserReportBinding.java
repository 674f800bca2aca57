/*
 * Abstract base that exposes a close image and five text views as public final fields, assigned
 * once by the constructor, plus a protected field holding the one variable a subclass accepts.
 */
package com.zalnotix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class DialogUserReportBinding extends ViewsOnlyBinding {
    public final ImageView mcClose;
    public final TextView tvFalsePersonation;
    public final TextView tvOthers;
    public final TextView tvPornographic;
    public final TextView tvSpam;
    public final TextView tvUncomfortableContent;

    /**
     * Untyped holder that the subclass's setVariable writes; no code in this class reads it.
     */
    protected Object mVm;

    /**
     * Parameters run in alphabetical order, which is not the layout order used by the subclass's
     * id table.
     */
    protected DialogUserReportBinding(DataBindingComponent bindingComponent, View root,
            ImageView mcClose,
            TextView tvFalsePersonation,
            TextView tvOthers,
            TextView tvPornographic,
            TextView tvSpam,
            TextView tvUncomfortableContent) {
        super(bindingComponent, root);
        this.mcClose = mcClose;
        this.tvFalsePersonation = tvFalsePersonation;
        this.tvOthers = tvOthers;
        this.tvPornographic = tvPornographic;
        this.tvSpam = tvSpam;
        this.tvUncomfortableContent = tvUncomfortableContent;
    }
}
