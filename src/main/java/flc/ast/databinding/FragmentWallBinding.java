/*
 * Holds final references to a TabLayout and a ViewPager from one tabbed layout, supplied once
 * through the constructor.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class FragmentWallBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Views are passed by position; the subclass's casts must follow this order.
     */
    public FragmentWallBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, TabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
