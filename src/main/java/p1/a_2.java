package p1;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * CreationExtras.Empty under the short name the code reads it by: the extras of an owner that
 * offers no default ones.
 */
public final class a_2 {
    public static final CreationExtras b = CreationExtras.Empty.INSTANCE;

    private a_2() {
    }
}
