// Stand-in for androidx.viewbinding (not served by Maven Central): the interface the generated
// *Binding classes implement. Only what they call.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
