package app.action.edit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * The two tab pages of the main screen: records (主页) and settings (关于).
 */
public final class ActionPagerAdapter extends FragmentStateAdapter {

    public ActionPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        return position == 0 ? new RecordFragment() : new SettingsFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
