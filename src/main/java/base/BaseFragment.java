package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for view-binding pages. onCreateView creates the binding; once the view exists the three
 * setup hooks run once each, in this order: prefs, listeners, data.
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {
    public VB binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPrefs();
        bindListeners();
        loadData();
    }

    public abstract VB createBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initPrefs();

    public abstract void bindListeners();

    public abstract void loadData();

    public final VB getBinding() {
        VB vb = binding;
        if (vb == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        return vb;
    }
}
