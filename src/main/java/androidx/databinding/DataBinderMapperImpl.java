/*
 * Maps a layout resource id to the binding object for that layout. getDataBinder switches on the
 * id and builds the matching flc.ast.databinding BindingImpl over the given root view, passing the
 * binding component through unchanged. Each case pairs a layout with the class of the same name in
 * camel case plus BindingImpl, e.g. activity_play_pro with ActivityPlayProBindingImpl, for
 * activity and fragment layouts alike.
 */
package androidx.databinding;

import android.view.View;

import cylxx.yysh.jhgt.R;

/**
 * The app's layout-to-binding mapping (what the data-binding compiler would generate): each bound
 * layout id gives its *BindingImpl over the inflated root. A new screen with a binding adds its case.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Only layoutId chooses the class; view is handed to the BindingImpl constructor as it is.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Case labels need the R.layout fields to be compile-time constants, so the app R must
        // keep them static final ints.
        switch (layoutId) {
            case R.layout.activity_album_privacy:
                return new flc.ast.databinding.ActivityAlbumPrivacyBindingImpl(bindingComponent, view);
            case R.layout.activity_album_public:
                return new flc.ast.databinding.ActivityAlbumPublicBindingImpl(bindingComponent, view);
            case R.layout.activity_info_more:
                return new flc.ast.databinding.ActivityInfoMoreBindingImpl(bindingComponent, view);
            case R.layout.activity_main:
                return new flc.ast.databinding.ActivityMainBindingImpl(bindingComponent, view);
            case R.layout.activity_my_coll:
                return new flc.ast.databinding.ActivityMyCollBindingImpl(bindingComponent, view);
            case R.layout.activity_play:
                return new flc.ast.databinding.ActivityPlayBindingImpl(bindingComponent, view);
            case R.layout.activity_play_format:
                return new flc.ast.databinding.ActivityPlayFormatBindingImpl(bindingComponent, view);
            case R.layout.activity_play_local:
                return new flc.ast.databinding.ActivityPlayLocalBindingImpl(bindingComponent, view);
            case R.layout.activity_play_pro:
                return new flc.ast.databinding.ActivityPlayProBindingImpl(bindingComponent, view);
            case R.layout.activity_play_url:
                return new flc.ast.databinding.ActivityPlayUrlBindingImpl(bindingComponent, view);
            case R.layout.activity_pro_image:
                return new flc.ast.databinding.ActivityProImageBindingImpl(bindingComponent, view);
            case R.layout.activity_pro_music:
                return new flc.ast.databinding.ActivityProMusicBindingImpl(bindingComponent, view);
            case R.layout.activity_sel_image:
                return new flc.ast.databinding.ActivitySelImageBindingImpl(bindingComponent, view);
            case R.layout.activity_wall_look:
                return new flc.ast.databinding.ActivityWallLookBindingImpl(bindingComponent, view);
            case R.layout.activity_wall_more:
                return new flc.ast.databinding.ActivityWallMoreBindingImpl(bindingComponent, view);
            // Fragment layouts go through the same switch as activity layouts: fragment_info, and
            // the wallpaper fragment with its four tabs.
            case R.layout.fragment_info:
                return new flc.ast.databinding.FragmentInfoBindingImpl(bindingComponent, view);
            case R.layout.fragment_wall:
                return new flc.ast.databinding.FragmentWallBindingImpl(bindingComponent, view);
            case R.layout.fragment_wall_tab1:
                return new flc.ast.databinding.FragmentWallTab1BindingImpl(bindingComponent, view);
            case R.layout.fragment_wall_tab2:
                return new flc.ast.databinding.FragmentWallTab2BindingImpl(bindingComponent, view);
            case R.layout.fragment_wall_tab3:
                return new flc.ast.databinding.FragmentWallTab3BindingImpl(bindingComponent, view);
            case R.layout.fragment_wall_tab4:
                return new flc.ast.databinding.FragmentWallTab4BindingImpl(bindingComponent, view);
        }
        // Any layout without a case, such as the search dialog that PlayProActivity inflates
        // directly, gets null.
        return null;
    }
}
