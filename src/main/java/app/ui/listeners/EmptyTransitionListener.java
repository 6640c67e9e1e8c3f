package app.ui.listeners;

import lib.content.widget.core.pager.Mediator;

public final class EmptyTransitionListener implements Mediator.OnTransitionListener {
    /**
     * One shared instance; declares no methods of its own.
     */
    public static final EmptyTransitionListener INSTANCE;

    static {
        INSTANCE = new EmptyTransitionListener();
    }
}
