package app.ui.adapter;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.activity.base.BaseActivity2;

public final class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(BaseActivity2 fragmentActivity) {
        super(fragmentActivity);
        h.q.b.e_2.e(fragmentActivity, "fragmentActivity");
    }

    @Override
    public int c() {
        // Always 5, fixed in code. Nothing in this class varies it.
        return 5;
    }
}
