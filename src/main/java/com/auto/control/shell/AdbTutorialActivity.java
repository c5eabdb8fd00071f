/*
 * Screen that shows the ADB pairing tutorial layout. setupViews sets the title and makes the back
 * button finish the activity; the other two hooks do nothing.
 */
package com.auto.control.shell;

import android.view.LayoutInflater;

import binding.AdbTutorialBinding;

import com.auto.control.base.BaseActivity;

public class AdbTutorialActivity extends BaseActivity<AdbTutorialBinding> {
    @Override
    public void setupViews() {
        binding.titleBar.getBackButton().setOnClickListener(v -> {
            finish();
        });
        binding.titleBar.setTitle("配对adb教程");
    }

    @Override
    public void setupListeners() {

    }

    @Override
    public void setupData() {

    }

    @Override
    public AdbTutorialBinding createBinding(LayoutInflater inflater) {
        return AdbTutorialBinding.inflate(inflater);
    }
}
