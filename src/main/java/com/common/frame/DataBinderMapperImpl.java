/*
 * Routes Android data binding requests for this module's eleven layouts to their generated binding
 * classes, and translates between layout tags, layout resource ids and binding property names. The
 * layoutIds table first turns a resource id into a small local constant. The switch in
 * getDataBinder picks a binding class by that constant, and the root view's tag must then equal
 * the expected "layout/<name>_0" string. InnerLayoutIdLookup runs the other way, from tag to
 * resource id, and InnerBrLookup turns property ids into names. All tables are filled in static
 * initializers and must list the same layouts to stay consistent.
 */
package com.common.frame;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.frame.databinding.ActivityBaseBindingImpl;
import com.common.frame.databinding.ActivityBaseWebBindingImpl;
import com.common.frame.databinding.ActivityContainerBindingImpl;
import com.common.frame.databinding.ActivityRecyclerViewBindingImpl;
import com.common.frame.databinding.DialogTipsBindingImpl;
import com.common.frame.databinding.DialogVideoTutorialBindingImpl;
import com.common.frame.databinding.FragmentBaseWebBindingImpl;
import com.common.frame.databinding.FragmentRecyclerViewBindingImpl;
import com.common.frame.databinding.ItemImageBindingImpl;
import com.common.frame.databinding.ItemNavigationBindingImpl;
import com.common.frame.databinding.RootLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local ids run from 1 to 11 and must stay above zero, because SparseIntArray.get returns 0
     * for a missing key and getDataBinder reads 0 as a layout this class does not handle.
     */
    private static final int LAYOUT_ACTIVITYBASE = 1;
    private static final int LAYOUT_ACTIVITYBASEWEB = 2;
    private static final int LAYOUT_ACTIVITYCONTAINER = 3;
    private static final int LAYOUT_ACTIVITYRECYCLERVIEW = 4;
    private static final int LAYOUT_DIALOGTIPS = 5;
    private static final int LAYOUT_DIALOGVIDEOTUTORIAL = 6;
    private static final int LAYOUT_FRAGMENTBASEWEB = 7;
    private static final int LAYOUT_FRAGMENTRECYCLERVIEW = 8;
    private static final int LAYOUT_ITEMIMAGE = 9;
    private static final int LAYOUT_ITEMNAVIGATION = 10;
    private static final int LAYOUT_ROOTLAYOUT = 11;

    /**
     * Maps each R.layout resource id to its local constant; the initial capacity of 11 equals the
     * number of entries put below.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(11);

    static {
        // Each entry needs a matching case in getDataBinder; an entry without one would fall out
        // of the switch and yield null.
        layoutIds.put(R.layout.activity_base, LAYOUT_ACTIVITYBASE);
        layoutIds.put(R.layout.activity_base_web, LAYOUT_ACTIVITYBASEWEB);
        layoutIds.put(R.layout.activity_container, LAYOUT_ACTIVITYCONTAINER);
        layoutIds.put(R.layout.activity_recycler_view, LAYOUT_ACTIVITYRECYCLERVIEW);
        layoutIds.put(R.layout.dialog_tips, LAYOUT_DIALOGTIPS);
        layoutIds.put(R.layout.dialog_video_tutorial, LAYOUT_DIALOGVIDEOTUTORIAL);
        layoutIds.put(R.layout.fragment_base_web, LAYOUT_FRAGMENTBASEWEB);
        layoutIds.put(R.layout.fragment_recycler_view, LAYOUT_FRAGMENTRECYCLERVIEW);
        layoutIds.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
        layoutIds.put(R.layout.item_navigation, LAYOUT_ITEMNAVIGATION);
        layoutIds.put(R.layout.root_layout, LAYOUT_ROOTLAYOUT);
    }

    /**
     * Builds the binding for a single-root layout. For example, R.layout.dialog_tips maps to 5,
     * the root tag must equal "layout/dialog_tips_0", and a DialogTipsBindingImpl is returned; an
     * id not in layoutIds gives 0 and the method returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A mapped layout whose root view has no tag cannot be checked, so it fails with a
            // RuntimeException instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag by equals against a literal, so a non-String tag, or one
            // with another suffix such as "layout/dialog_tips_1", reaches that case's
            // IllegalArgumentException.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYBASE: {
                    if ("layout/activity_base_0".equals(tag)) {
                        return new ActivityBaseBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYBASEWEB: {
                    if ("layout/activity_base_web_0".equals(tag)) {
                        return new ActivityBaseWebBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_base_web is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYCONTAINER: {
                    if ("layout/activity_container_0".equals(tag)) {
                        return new ActivityContainerBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
                }
                case LAYOUT_ACTIVITYRECYCLERVIEW: {
                    if ("layout/activity_recycler_view_0".equals(tag)) {
                        return new ActivityRecyclerViewBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for activity_recycler_view is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGTIPS: {
                    if ("layout/dialog_tips_0".equals(tag)) {
                        return new DialogTipsBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_tips is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGVIDEOTUTORIAL: {
                    if ("layout/dialog_video_tutorial_0".equals(tag)) {
                        return new DialogVideoTutorialBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for dialog_video_tutorial is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTBASEWEB: {
                    if ("layout/fragment_base_web_0".equals(tag)) {
                        return new FragmentBaseWebBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_base_web is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTRECYCLERVIEW: {
                    if ("layout/fragment_recycler_view_0".equals(tag)) {
                        return new FragmentRecyclerViewBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for fragment_recycler_view is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMIMAGE: {
                    if ("layout/item_image_0".equals(tag)) {
                        return new ItemImageBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
                }
                case LAYOUT_ITEMNAVIGATION: {
                    if ("layout/item_navigation_0".equals(tag)) {
                        return new ItemNavigationBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for item_navigation is invalid. Received: " + tag);
                }
                case LAYOUT_ROOTLAYOUT: {
                    if ("layout/root_layout_0".equals(tag)) {
                        return new RootLayoutBindingImpl(view, component);
                    }
                    throw new IllegalArgumentException("The tag for root_layout is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids absent from layoutIds, since every mapped case either
        // returns or throws.
        return null;
    }

    /**
     * Multi-root variant: a null or empty array gives null, a mapped layout whose first view has
     * no tag throws, and every other path returns null, as no case here builds a binding from
     * several views.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Inverse of layoutIds by way of the root tag: "layout/item_image_0" yields
     * R.layout.item_image, while a null or unknown tag yields 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // HashMap.get returns null for an absent key, so the result is checked before unboxing to
        // an int.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Looks the id up in InnerBrLookup: 3 gives "viewModel", and an id outside 0 to 3 gives null,
     * because SparseArray.get returns null for absent keys.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Adds the base-adapter mapper, which takes the ids this class does not map.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Property id to name table; keys run densely from 0 to 3, matching the capacity of 4, with 0
     * reserved for "_all".
     */
    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(4);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "isSelect");
            sKeys.put(2, "listener");
            sKeys.put(3, "viewModel");
        }
    }

    /**
     * Tag to resource table read by getLayoutId; its keys are the same literals getDataBinder
     * compares against, so renaming a tag means editing both places.
     */
    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

        static {
            sKeys.put("layout/activity_base_0", R.layout.activity_base);
            sKeys.put("layout/activity_base_web_0", R.layout.activity_base_web);
            sKeys.put("layout/activity_container_0", R.layout.activity_container);
            sKeys.put("layout/activity_recycler_view_0", R.layout.activity_recycler_view);
            sKeys.put("layout/dialog_tips_0", R.layout.dialog_tips);
            sKeys.put("layout/dialog_video_tutorial_0", R.layout.dialog_video_tutorial);
            sKeys.put("layout/fragment_base_web_0", R.layout.fragment_base_web);
            sKeys.put("layout/fragment_recycler_view_0", R.layout.fragment_recycler_view);
            sKeys.put("layout/item_image_0", R.layout.item_image);
            sKeys.put("layout/item_navigation_0", R.layout.item_navigation);
            sKeys.put("layout/root_layout_0", R.layout.root_layout);
        }
    }
}
