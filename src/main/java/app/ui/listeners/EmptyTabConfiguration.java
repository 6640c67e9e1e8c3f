/*
 * Tab setup for TabLayoutMediator that leaves each tab exactly as created, with no text or icon
 * set. It holds no state, so one static instance is reused.
 */
package app.ui.listeners;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class EmptyTabConfiguration implements TabLayoutMediator.TabConfigurationStrategy {
    /**
     * One shared instance; declares no methods of its own.
     */
    public static final EmptyTabConfiguration INSTANCE;

    static {
        INSTANCE = new EmptyTabConfiguration();
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
    }
}
