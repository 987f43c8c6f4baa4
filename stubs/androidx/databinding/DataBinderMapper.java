package androidx.databinding;

import android.view.View;

/**
 * Stand-in for the data-binding runtime's DataBinderMapper: turns an inflated layout into the
 * binding class generated for it.
 */
public abstract class DataBinderMapper {
    /** Returns the binding for the layout, or null when the layout has none. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
