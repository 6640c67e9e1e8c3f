/*
 * Handles accessibility for a RecyclerView and, through the nested ItemAccessibilityDelegate, for
 * its item views; both extend f.k.a0.a. The outer delegate first runs the default handling on b_4.
 * Then, unless isComputingLayout is true or no layout manager is set, it passes the event, node
 * info or action on to the layout manager. The item delegate keeps a weak map from item view to a
 * per-view delegate, and both classes share the owner's recyclerView and its isComputingLayout
 * check.
 */
package app.recycler.helper;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

public class RecyclerViewAccessibilityDelegate extends f.k.a0.a {

    public final RecyclerView recyclerView;
    /**
     * Final and assigned once in the constructor, so the same item delegate serves the whole life
     * of this object.
     */
    public final ItemAccessibilityDelegate itemDelegate;


    public RecyclerViewAccessibilityDelegate(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Because itemDelegate is still unassigned when getItemDelegate runs, the call returns
        // null, so a fresh ItemAccessibilityDelegate bound to this instance is created every time.
        ItemAccessibilityDelegate delegate = getItemDelegate();
        itemDelegate = delegate == null ? new ItemAccessibilityDelegate(this) : delegate;
    }

    private ItemAccessibilityDelegate getItemDelegate() {
        return itemDelegate;
    }

    @Override
    public void c(View host, AccessibilityEvent event) {
        b_4.onInitializeAccessibilityEvent(host, event);
        // The default initialisation on b_4 always runs. The layout manager's k0 is skipped when
        // the host is not a RecyclerView, when isComputingLayout is true, or when no layout
        // manager is set.
        if ((host instanceof RecyclerView) && !isComputingLayout()) {
            RecyclerView rv = (RecyclerView) host;
            if (rv.getLayoutManager() != null) {
                rv.getLayoutManager().k0(event);
            }
        }
    }

    @Override
    public void d(View host,
                  f.k.a0.a0.b_2 info) {
        // Default node info is filled first through info.b. Then, outside layout computation, the
        // layout manager's m0 receives lm.b_4.u_2, lm.b_4.A0 and the info.
        b_4.onInitializeAccessibilityNodeInfo(host, info.b);
        if (!isComputingLayout() && recyclerView.getLayoutManager() != null) {
            RecyclerView.m lm = recyclerView.getLayoutManager();
            lm.m0(lm.b_4.u_2, lm.b_4.A0, info);
        }
    }

    @Override
    public boolean g(View host, int action, Bundle args) {
        // If the superclass handles the action, this returns true at once. Only otherwise is the
        // layout manager's E0 asked, and false is returned when it cannot be reached.
        if (super.g(host, action, args)) {
            return true;
        }
        if (!isComputingLayout() && recyclerView.getLayoutManager() != null) {
            RecyclerView.m lm = recyclerView.getLayoutManager();
            return lm.E0(lm.b_4.u_2, lm.b_4.A0, action, args);
        }
        return false;
    }

    /**
     * Returns recyclerView.N(). Every guard in this file that decides whether to reach the layout
     * manager goes through this method.
     */
    public boolean isComputingLayout() {
        return recyclerView.N();
    }

    public static class ItemAccessibilityDelegate extends f.k.a0.a {
        public final RecyclerViewAccessibilityDelegate owner;
        /**
         * Weak keys let item views that are no longer referenced elsewhere drop out without
         * explicit removal. Nothing in this class adds entries, and a view with no entry takes the
         * default path in each method.
         */
        public Map<View, f.k.a0.a> delegates = new WeakHashMap<>();

        public ItemAccessibilityDelegate(RecyclerViewAccessibilityDelegate owner) {
            this.owner = owner;
        }

        @Override
        public boolean a(View host, final AccessibilityEvent event) {
            // This and the forwarding methods below follow one pattern: look up the host in
            // delegates, call the same method on its delegate if there is one, and otherwise run
            // the default on b_4 or the superclass.
            f.k.a0.a delegate = delegates.get(host);
            if (delegate != null) {
                return delegate.a(host, event);
            } else {
                return b_4.dispatchPopulateAccessibilityEvent(host, event);
            }
        }

        @Override
        public void c(View host, final AccessibilityEvent event) {
            f.k.a0.a delegate = delegates.get(host);
            if (delegate != null) {
                delegate.c(host, event);
            } else {
                b_4.onInitializeAccessibilityEvent(host, event);
            }
        }

        @Override
        public void d(View host,
                      f.k.a0.a0.b_2 info) {
            // The layout manager's n0 fills the node info before any per-view delegate runs. If
            // layout is being computed, no layout manager exists, or the view has no entry in the
            // map, the default initialisation on b_4 runs instead of returning early.
            if (!owner.isComputingLayout() && owner.recyclerView.getLayoutManager() != null) {
                owner.recyclerView.getLayoutManager().n0(host, info);
                f.k.a0.a delegate = delegates.get(host);
                if (delegate != null) {
                    delegate.d(host, info);
                    return;
                }
            }
            b_4.onInitializeAccessibilityNodeInfo(host, info.b);
        }

        @Override
        public void e(View host, final AccessibilityEvent event) {
            f.k.a0.a delegate = delegates.get(host);
            if (delegate != null) {
                delegate.e(host, event);
            } else {
                b_4.onPopulateAccessibilityEvent(host, event);
            }
        }

        @Override
        public boolean f(ViewGroup host, View child,
                         AccessibilityEvent event) {
            f.k.a0.a delegate = delegates.get(host);
            if (delegate != null) {
                return delegate.f(host, child, event);
            } else {
                return b_4.onRequestSendAccessibilityEvent(host, child, event);
            }
        }

        @Override
        public boolean g(View host, int action, Bundle args) {
            // When no usable layout manager is available, the superclass alone decides the action.
            if (owner.isComputingLayout() || owner.recyclerView.getLayoutManager() == null) {
                return super.g(host, action, args);
            }
            f.k.a0.a delegate = delegates.get(host);
            if (delegate != null) {
                // A mapped delegate takes the place of the superclass check rather than adding to
                // it. If whichever handler applies returns false, the result comes from the layout
                // manager's F0.
                if (delegate.g(host, action, args)) {
                    return true;
                }
            } else if (super.g(host, action, args)) {
                return true;
            }
            RecyclerView.m lm = owner.recyclerView.getLayoutManager();
            RecyclerView.t recycler = lm.b_4.u_2;
            return lm.F0();
        }

        @Override
        public void h(View host, int eventType) {
            f.k.a0.a delegate = delegates.get(host);
            if (delegate != null) {
                delegate.h(host, eventType);
            } else {
                b_4.sendAccessibilityEvent(host, eventType);
            }
        }

        @Override
        public void i(View host, AccessibilityEvent event) {
            f.k.a0.a delegate = delegates.get(host);
            if (delegate != null) {
                delegate.i(host, event);
            } else {
                b_4.sendAccessibilityEventUnchecked(host, event);
            }
        }

        @Override
        public f.k.a0.a0.c b(View host) {
            f.k.a0.a delegate = delegates.get(host);
            if (delegate != null) {
                return delegate.b(host);
            }
            return super.b(host);
        }
    }

}
