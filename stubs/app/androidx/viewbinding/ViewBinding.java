// Stand-in for AndroidX's view-binding interface (androidx.databinding:viewbinding, which Maven
// Central does not serve); the app's binding classes implement it.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
