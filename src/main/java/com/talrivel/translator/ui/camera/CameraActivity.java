/*
 * Hosts the camera screen by putting one CameraFragment into the fl_content container. The
 * fragment is tagged with its list index, so a fragment already held under that tag is shown again
 * rather than added a second time.
 */
package com.talrivel.translator.ui.camera;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.talrivel.translator.R;
import com.talrivel.translator.databinding.ActivityCameraBinding;
import com.talrivel.translator.ui.fragment.CameraFragment;
import com.weldevel.mvvmsmart.base.BaseActivityMVVM;

import java.util.ArrayList;

public class CameraActivity extends BaseActivityMVVM<ActivityCameraBinding, CameraAcViewModel> {

    public static final int FRAGMENT_INDEX = 0;
    public ArrayList fragments;

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public void initData() {
        fragments = new ArrayList();
        fragments.add(new CameraFragment());

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The tag is the index as a string, "0". Finding it means the fragment manager already
        // holds one, for example after recreation, and adding another would stack two copies.
        Fragment f = (Fragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_INDEX + "");
        if(f!=null){
            fragmentTransaction.show(f);
        }else{
            fragmentTransaction.add(R.id.fl_content, (Fragment) fragments.get(FRAGMENT_INDEX), FRAGMENT_INDEX + "");
        }
        // commitAllowingStateLoss lets the commit go through even after state has been saved, at
        // the cost of the change possibly being lost in that case.
        fragmentTransaction.commitAllowingStateLoss();
    }


}
