// Stand-in for androidx.viewbinding.ViewBinding, the interface the hand-written view bindings implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
