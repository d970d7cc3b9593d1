/*
 * Turns a Fragment's current view into a layout-specific binding object when this object is
 * invoked as a Kotlin Function1, with the layout picked by the int kind given to the constructor.
 * invoke casts its argument to Fragment and calls requireView() once. Apart from kinds 0 and 1,
 * which delegate to ListToolbarBinding.bind, each branch then runs a chain of nested null checks
 * with one check per id, and an int i always holds the id currently being checked. There are
 * seventeen branches for sixteen binding types, and any kind outside 0 to 15 lands in the default
 * branch. The only state is the two final fields, so an instance can be invoked repeatedly, but
 * only while the fragment has a view.
 */
package app.menu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.canhub.cropper.CropImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.pelnotra.arcmusic.R;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.BlurOpacityBinding;
import app.ui.binding.ColorThemeBinding;
import app.ui.binding.CropToolbarBinding;
import app.ui.binding.DetailHeaderBinding;
import app.ui.binding.DialogOptionsBinding;
import app.ui.binding.DurationBinding;
import app.ui.binding.EmptyStateBinding;
import app.ui.binding.LibraryTabsBinding;
import app.ui.binding.LinearPairBinding;
import app.ui.binding.ListToolbarBinding;
import app.ui.binding.PreviewBinding;
import app.ui.binding.RadioSettingsBinding;
import app.ui.binding.SearchBinding2;
import app.ui.binding.SettingRowBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.SleepTimerBinding;
import app.ui.binding.StackedPairBinding;
import app.util.Errors;

/**
 * Builds one view-binding object per call of h, chosen by the final field kind. Each branch checks
 * a fixed list of ids under the view returned by owner.requireView(). It stops at the first id whose result
 * is null and reports that id through Errors.fail. Because kind is final, one instance always
 * builds the same binding type.
 */
public final class BindingFactory extends Lambda implements Function1 {
    // Selects which layout is bound by h.
    public final int kind;

    /**
     * Stores the selector and hands arity to kotlin.jvm.internal.Lambda. kind is not range-checked
     * here, so any int is accepted; for example kind 16 or kind -1 both later run the default
     * branch and yield a StackedPairBinding. invoke always takes exactly one argument as a
     * Function1, and nothing in this class compares that with the stored arity.
     */
    public BindingFactory(int arity, int kind) {
        // Lambda keeps the arity value for Kotlin's function-object machinery; this class itself
        // never reads it back, and the switch in invoke depends only on kind.
        super(arity);
        // kind is assigned exactly once, and invoke reads it on every call. Changing which layout
        // an instance binds therefore means creating a new instance rather than mutating this one.
        this.kind = kind;
    }

    /**
     * input must be a k1.y_2. Any other type raises ClassCastException at the cast, and a null
     * input raises NullPointerException at the first owner.requireView() call in every branch. The result is
     * the binding for kind. After Errors.fail, the result is null, and the return null lines are
     * reached only if Errors.fail returns normally.
     */
    @Override
    public final Object invoke(Object input) {
        // Any Fragment subclass passes this cast. A null argument also passes it, because casting
        // null succeeds in Java. Every branch then reads the fragment's view through
        // requireView(), which in AndroidX throws IllegalStateException when the fragment has no
        // view yet or its view was already destroyed. invoke is therefore only meaningful between
        // view creation and view destruction.
        Fragment owner = (Fragment) input;
        // Each case ends in a return, either of a binding or of null after Errors.fail, so control
        // never falls through from one case into the next. The explicit labels run from 0 to 15,
        // and default catches every other int.
        switch(kind) {
            case 0 : {
                // Kind 0 hands the whole view to ListToolbarBinding.bind instead of checking ids
                // in this class. Any missing-view handling for this layout therefore happens
                // inside that bind method, not through the Errors.fail pattern used below.
                return ListToolbarBinding.bind(owner.requireView());
            }
            case 1 : {
                // This is exactly the same call as kind 0, so instances built with kind 0 and kind
                // 1 return the same binding type from the same view.
                return ListToolbarBinding.bind(owner.requireView());
            }
            case 2 : {
                // The view is read once per call and reused for every lookup and for the error
                // message. All ids in this branch are therefore resolved against the same view
                // object, even if the fragment's view changes during the call.
                View root = owner.requireView();
                // i is reassigned just before each lookup, so when a null result skips the rest of
                // the chain, i still names the id that failed. For example, if the first four
                // lookups succeed and fastForward15SecondsRow comes back null, i equals
                // R.id.fastForward15SecondsRow at the tail, and the error names that id rather
                // than any later one.
                int i = R.id.fastForward10SecondsRadio;
                // Each lookup passes root and the current i to ia.x_2.f, and the chain goes one
                // level deeper only on a non-null result. A single null therefore abandons every
                // later id in this branch.
                final MaterialRadioButton fastForward10SecondsRadio = ia.x_2.f(root, i);
                if (fastForward10SecondsRadio != null) {
                    i = R.id.fastForward10SecondsRow;
                    final LinearLayout fastForward10SecondsRow = ia.x_2.f(root, i);
                    if (fastForward10SecondsRow != null) {
                        i = R.id.fastForward10SecondsText;
                        final TextView fastForward10SecondsText = ia.x_2.f(root, i);
                        if (fastForward10SecondsText != null) {
                            // Each option uses the same three ids in Radio, Row, Text order. The
                            // six fast-forward options take eighteen lookups, the six rewind
                            // options take eighteen more, and the toolbar makes thirty-seven in
                            // total.
                            i = R.id.fastForward15SecondsRadio;
                            final MaterialRadioButton fastForward15SecondsRadio = ia.x_2.f(root, i);
                            if (fastForward15SecondsRadio != null) {
                                i = R.id.fastForward15SecondsRow;
                                final LinearLayout fastForward15SecondsRow = ia.x_2.f(root, i);
                                if (fastForward15SecondsRow != null) {
                                    i = R.id.fastForward15SecondsText;
                                    final TextView fastForward15SecondsText = ia.x_2.f(root, i);
                                    if (fastForward15SecondsText != null) {
                                        i = R.id.fastForward20SecondsRadio;
                                        final MaterialRadioButton fastForward20SecondsRadio = ia.x_2.f(root, i);
                                        if (fastForward20SecondsRadio != null) {
                                            i = R.id.fastForward20SecondsRow;
                                            final LinearLayout fastForward20SecondsRow = ia.x_2.f(root, i);
                                            if (fastForward20SecondsRow != null) {
                                                i = R.id.fastForward20SecondsText;
                                                final TextView fastForward20SecondsText = ia.x_2.f(root, i);
                                                if (fastForward20SecondsText != null) {
                                                    i = R.id.fastForward30SecondsRadio;
                                                    final MaterialRadioButton fastForward30SecondsRadio = ia.x_2.f(root, i);
                                                    if (fastForward30SecondsRadio != null) {
                                                        i = R.id.fastForward30SecondsRow;
                                                        final LinearLayout fastForward30SecondsRow = ia.x_2.f(root, i);
                                                        if (fastForward30SecondsRow != null) {
                                                            i = R.id.fastForward30SecondsText;
                                                            final TextView fastForward30SecondsText = ia.x_2.f(root, i);
                                                            if (fastForward30SecondsText != null) {
                                                                // The 5-second ids come after the 30-second ones and
                                                                // before the 60-second ones because the chain
                                                                // follows the lexical order of the names ("10" <
                                                                // "15" < "20" < "30" < "5" < "60"), not numeric
                                                                // order. Keep this in mind when inserting a new
                                                                // option into the chain.
                                                                i = R.id.fastForward5SecondsRadio;
                                                                final MaterialRadioButton fastForward5SecondsRadio = ia.x_2.f(root, i);
                                                                if (fastForward5SecondsRadio != null) {
                                                                    i = R.id.fastForward5SecondsRow;
                                                                    final LinearLayout fastForward5SecondsRow = ia.x_2.f(root, i);
                                                                    if (fastForward5SecondsRow != null) {
                                                                        i = R.id.fastForward5SecondsText;
                                                                        final TextView fastForward5SecondsText = ia.x_2.f(root, i);
                                                                        if (fastForward5SecondsText != null) {
                                                                            i = R.id.fastForward60SecondsRadio;
                                                                            final MaterialRadioButton fastForward60SecondsRadio = ia.x_2.f(root, i);
                                                                            if (fastForward60SecondsRadio != null) {
                                                                                i = R.id.fastForward60SecondsRow;
                                                                                final LinearLayout fastForward60SecondsRow = ia.x_2.f(root, i);
                                                                                if (fastForward60SecondsRow != null) {
                                                                                    i = R.id.fastForward60SecondsText;
                                                                                    final TextView fastForward60SecondsText = ia.x_2.f(root, i);
                                                                                    if (fastForward60SecondsText != null) {
                                                                                        // The rewind group starts only after all eighteen
                                                                                        // fast-forward ids were found. A layout missing any
                                                                                        // rewind view is therefore reported only if the
                                                                                        // whole fast-forward group is present, and the
                                                                                        // report names the first missing rewind id in
                                                                                        // lexical order.
                                                                                        i = R.id.rewind10SecondsRadio;
                                                                                        final MaterialRadioButton rewind10SecondsRadio = ia.x_2.f(root, i);
                                                                                        if (rewind10SecondsRadio != null) {
                                                                                            i = R.id.rewind10SecondsRow;
                                                                                            final LinearLayout rewind10SecondsRow = ia.x_2.f(root, i);
                                                                                            if (rewind10SecondsRow != null) {
                                                                                                i = R.id.rewind10SecondsText;
                                                                                                final TextView rewind10SecondsText = ia.x_2.f(root, i);
                                                                                                if (rewind10SecondsText != null) {
                                                                                                    i = R.id.rewind15SecondsRadio;
                                                                                                    final MaterialRadioButton rewind15SecondsRadio = ia.x_2.f(root, i);
                                                                                                    if (rewind15SecondsRadio != null) {
                                                                                                        i = R.id.rewind15SecondsRow;
                                                                                                        final LinearLayout rewind15SecondsRow = ia.x_2.f(root, i);
                                                                                                        if (rewind15SecondsRow != null) {
                                                                                                            i = R.id.rewind15SecondsText;
                                                                                                            final TextView rewind15SecondsText = ia.x_2.f(root, i);
                                                                                                            if (rewind15SecondsText != null) {
                                                                                                                i = R.id.rewind20SecondsRadio;
                                                                                                                final MaterialRadioButton rewind20SecondsRadio = ia.x_2.f(root, i);
                                                                                                                if (rewind20SecondsRadio != null) {
                                                                                                                    i = R.id.rewind20SecondsRow;
                                                                                                                    final LinearLayout rewind20SecondsRow = ia.x_2.f(root, i);
                                                                                                                    if (rewind20SecondsRow != null) {
                                                                                                                        i = R.id.rewind20SecondsText;
                                                                                                                        final TextView rewind20SecondsText = ia.x_2.f(root, i);
                                                                                                                        if (rewind20SecondsText != null) {
                                                                                                                            i = R.id.rewind30SecondsRadio;
                                                                                                                            final MaterialRadioButton rewind30SecondsRadio = ia.x_2.f(root, i);
                                                                                                                            if (rewind30SecondsRadio != null) {
                                                                                                                                i = R.id.rewind30SecondsRow;
                                                                                                                                final LinearLayout rewind30SecondsRow = ia.x_2.f(root, i);
                                                                                                                                if (rewind30SecondsRow != null) {
                                                                                                                                    i = R.id.rewind30SecondsText;
                                                                                                                                    final TextView rewind30SecondsText = ia.x_2.f(root, i);
                                                                                                                                    if (rewind30SecondsText != null) {
                                                                                                                                        // As in the fast-forward group, the 5-second rewind
                                                                                                                                        // option is checked after the 30-second one and
                                                                                                                                        // before the 60-second one. That decides which id is
                                                                                                                                        // reported when more than one rewind view is
                                                                                                                                        // missing.
                                                                                                                                        i = R.id.rewind5SecondsRadio;
                                                                                                                                        final MaterialRadioButton rewind5SecondsRadio = ia.x_2.f(root, i);
                                                                                                                                        if (rewind5SecondsRadio != null) {
                                                                                                                                            i = R.id.rewind5SecondsRow;
                                                                                                                                            final LinearLayout rewind5SecondsRow = ia.x_2.f(root, i);
                                                                                                                                            if (rewind5SecondsRow != null) {
                                                                                                                                                i = R.id.rewind5SecondsText;
                                                                                                                                                final TextView rewind5SecondsText = ia.x_2.f(root, i);
                                                                                                                                                if (rewind5SecondsText != null) {
                                                                                                                                                    i = R.id.rewind60SecondsRadio;
                                                                                                                                                    final MaterialRadioButton rewind60SecondsRadio = ia.x_2.f(root, i);
                                                                                                                                                    if (rewind60SecondsRadio != null) {
                                                                                                                                                        i = R.id.rewind60SecondsRow;
                                                                                                                                                        final LinearLayout rewind60SecondsRow = ia.x_2.f(root, i);
                                                                                                                                                        if (rewind60SecondsRow != null) {
                                                                                                                                                            i = R.id.rewind60SecondsText;
                                                                                                                                                            final TextView rewind60SecondsText = ia.x_2.f(root, i);
                                                                                                                                                            if (rewind60SecondsText != null) {
                                                                                                                                                                // The toolbar is the last id checked, and it is the
                                                                                                                                                                // only one in this branch with its own else. A null
                                                                                                                                                                // here is reported at the inner failure below, while
                                                                                                                                                                // a null for any of the earlier thirty-six ids falls
                                                                                                                                                                // through to the failure after the chain.
                                                                                                                                                                i = R.id.topToolbar;
                                                                                                                                                                final MaterialToolbar topToolbar = ia.x_2.f(root, i);
                                                                                                                                                                if (topToolbar != null) {
                                                                                                                                                                    // The root cast runs only after all thirty-seven ids
                                                                                                                                                                    // were found. A layout whose root is not a
                                                                                                                                                                    // LinearLayout therefore passes every id check and
                                                                                                                                                                    // then fails here with ClassCastException, before
                                                                                                                                                                    // RadioSettingsBinding is built.
                                                                                                                                                                    final LinearLayout rootLayout = (LinearLayout)root;
                                                                                                                                                                    // The arguments repeat the lookup order exactly:
                                                                                                                                                                    // radio, row and text for each option, fast-forward
                                                                                                                                                                    // before rewind, then the toolbar. Reordering the
                                                                                                                                                                    // lookups above does not change this call, but the
                                                                                                                                                                    // constructor's parameter order must still match.
                                                                                                                                                                    return new RadioSettingsBinding(
                                                                                                                                                                        fastForward10SecondsRadio,
                                                                                                                                                                        fastForward10SecondsRow,
                                                                                                                                                                        fastForward10SecondsText,
                                                                                                                                                                        fastForward15SecondsRadio,
                                                                                                                                                                        fastForward15SecondsRow,
                                                                                                                                                                        fastForward15SecondsText,
                                                                                                                                                                        fastForward20SecondsRadio,
                                                                                                                                                                        fastForward20SecondsRow,
                                                                                                                                                                        fastForward20SecondsText,
                                                                                                                                                                        fastForward30SecondsRadio,
                                                                                                                                                                        fastForward30SecondsRow,
                                                                                                                                                                        fastForward30SecondsText,
                                                                                                                                                                        fastForward5SecondsRadio,
                                                                                                                                                                        fastForward5SecondsRow,
                                                                                                                                                                        fastForward5SecondsText,
                                                                                                                                                                        fastForward60SecondsRadio,
                                                                                                                                                                        fastForward60SecondsRow,
                                                                                                                                                                        fastForward60SecondsText,
                                                                                                                                                                        rewind10SecondsRadio,
                                                                                                                                                                        rewind10SecondsRow,
                                                                                                                                                                        rewind10SecondsText,
                                                                                                                                                                        rewind15SecondsRadio,
                                                                                                                                                                        rewind15SecondsRow,
                                                                                                                                                                        rewind15SecondsText,
                                                                                                                                                                        rewind20SecondsRadio,
                                                                                                                                                                        rewind20SecondsRow,
                                                                                                                                                                        rewind20SecondsText,
                                                                                                                                                                        rewind30SecondsRadio,
                                                                                                                                                                        rewind30SecondsRow,
                                                                                                                                                                        rewind30SecondsText,
                                                                                                                                                                        rewind5SecondsRadio,
                                                                                                                                                                        rewind5SecondsRow,
                                                                                                                                                                        rewind5SecondsText,
                                                                                                                                                                        rewind60SecondsRadio,
                                                                                                                                                                        rewind60SecondsRow,
                                                                                                                                                                        rewind60SecondsText,
                                                                                                                                                                        topToolbar
                                                                                                                                                                    );
                                                                                                                                                                } else {
                                                                                                                                                                    // i equals R.id.topToolbar here. getResourceName
                                                                                                                                                                    // turns the id into its "package:type/entry"
                                                                                                                                                                    // resource name, so the message names the toolbar
                                                                                                                                                                    // entry rather than a raw integer.
                                                                                                                                                                    Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                                                                                                                                                                    // null is returned only if Errors.fail returns
                                                                                                                                                                    // normally. Callers of invoke that can reach this
                                                                                                                                                                    // path must handle a null binding.
                                                                                                                                                                    return null;
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This is the single failure point for the first thirty-six lookups. Whichever
                // check failed, i still holds that id, because each nested if closes without
                // reassigning it.
                Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                // Same null contract as the inner failure: a normal return from Errors.fail leaves
                // the caller with no binding.
                return null;
            }
            case 3 : {
                // Kind 3 reads the view once and checks two groups of options, one group for
                // duration and one for size, followed by the toolbar.
                View root = owner.requireView();
                // As in kind 2, i records the id being checked. For example, if the three
                // duration10s ids and duration30sRadio are found but duration30sRow is missing,
                // the failure reports R.id.duration30sRow and nothing after it is looked up.
                int i = R.id.duration10sRadio;
                final MaterialRadioButton duration10sRadio = ia.x_2.f(root, i);
                if (duration10sRadio != null) {
                    i = R.id.duration10sRow;
                    final LinearLayout duration10sRow = ia.x_2.f(root, i);
                    if (duration10sRow != null) {
                        i = R.id.duration10sText;
                        final TextView duration10sText = ia.x_2.f(root, i);
                        if (duration10sText != null) {
                            i = R.id.duration30sRadio;
                            final MaterialRadioButton duration30sRadio = ia.x_2.f(root, i);
                            if (duration30sRadio != null) {
                                i = R.id.duration30sRow;
                                final LinearLayout duration30sRow = ia.x_2.f(root, i);
                                if (duration30sRow != null) {
                                    i = R.id.duration30sText;
                                    final TextView duration30sText = ia.x_2.f(root, i);
                                    if (duration30sText != null) {
                                        // duration5s comes after duration30s and before
                                        // duration60s because the names are in lexical order. The
                                        // same ordering holds for the size group below.
                                        i = R.id.duration5sRadio;
                                        final MaterialRadioButton duration5sRadio = ia.x_2.f(root, i);
                                        if (duration5sRadio != null) {
                                            i = R.id.duration5sRow;
                                            final LinearLayout duration5sRow = ia.x_2.f(root, i);
                                            if (duration5sRow != null) {
                                                i = R.id.duration5sText;
                                                final TextView duration5sText = ia.x_2.f(root, i);
                                                if (duration5sText != null) {
                                                    i = R.id.duration60sRadio;
                                                    final MaterialRadioButton duration60sRadio = ia.x_2.f(root, i);
                                                    if (duration60sRadio != null) {
                                                        i = R.id.duration60sRow;
                                                        final LinearLayout duration60sRow = ia.x_2.f(root, i);
                                                        if (duration60sRow != null) {
                                                            i = R.id.duration60sText;
                                                            final TextView duration60sText = ia.x_2.f(root, i);
                                                            if (duration60sText != null) {
                                                                // The Off option has only a radio and a row, with no
                                                                // text id. The duration group is therefore fourteen
                                                                // lookups: four options times three ids, plus two.
                                                                i = R.id.durationOffRadio;
                                                                final MaterialRadioButton durationOffRadio = ia.x_2.f(root, i);
                                                                if (durationOffRadio != null) {
                                                                    i = R.id.durationOffRow;
                                                                    final LinearLayout durationOffRow = ia.x_2.f(root, i);
                                                                    if (durationOffRow != null) {
                                                                        // The size group starts after all fourteen duration
                                                                        // ids. It follows the same layout of three ids per
                                                                        // option for 100, 300, 500 and 50 Kb, again in
                                                                        // lexical order, so 50Kb is checked last among the
                                                                        // sized options.
                                                                        i = R.id.size100KbRadio;
                                                                        final MaterialRadioButton size100KbRadio = ia.x_2.f(root, i);
                                                                        if (size100KbRadio != null) {
                                                                            i = R.id.size100KbRow;
                                                                            final LinearLayout size100KbRow = ia.x_2.f(root, i);
                                                                            if (size100KbRow != null) {
                                                                                i = R.id.size100KbText;
                                                                                final TextView size100KbText = ia.x_2.f(root, i);
                                                                                if (size100KbText != null) {
                                                                                    i = R.id.size300KbRadio;
                                                                                    final MaterialRadioButton size300KbRadio = ia.x_2.f(root, i);
                                                                                    if (size300KbRadio != null) {
                                                                                        i = R.id.size300KbRow;
                                                                                        final LinearLayout size300KbRow = ia.x_2.f(root, i);
                                                                                        if (size300KbRow != null) {
                                                                                            i = R.id.size300KbText;
                                                                                            final TextView size300KbText = ia.x_2.f(root, i);
                                                                                            if (size300KbText != null) {
                                                                                                i = R.id.size500KbRadio;
                                                                                                final MaterialRadioButton size500KbRadio = ia.x_2.f(root, i);
                                                                                                if (size500KbRadio != null) {
                                                                                                    i = R.id.size500KbRow;
                                                                                                    final LinearLayout size500KbRow = ia.x_2.f(root, i);
                                                                                                    if (size500KbRow != null) {
                                                                                                        i = R.id.size500KbText;
                                                                                                        final TextView size500KbText = ia.x_2.f(root, i);
                                                                                                        if (size500KbText != null) {
                                                                                                            i = R.id.size50KbRadio;
                                                                                                            final MaterialRadioButton size50KbRadio = ia.x_2.f(root, i);
                                                                                                            if (size50KbRadio != null) {
                                                                                                                i = R.id.size50KbRow;
                                                                                                                final LinearLayout size50KbRow = ia.x_2.f(root, i);
                                                                                                                if (size50KbRow != null) {
                                                                                                                    i = R.id.size50KbText;
                                                                                                                    final TextView size50KbText = ia.x_2.f(root, i);
                                                                                                                    if (size50KbText != null) {
                                                                                                                        // Like durationOff, the size Off option has only a
                                                                                                                        // radio and a row. Counting this pair, the size
                                                                                                                        // group is also fourteen lookups, and with the
                                                                                                                        // toolbar the branch checks twenty-nine ids.
                                                                                                                        i = R.id.sizeOffRadio;
                                                                                                                        final MaterialRadioButton sizeOffRadio = ia.x_2.f(root, i);
                                                                                                                        if (sizeOffRadio != null) {
                                                                                                                            i = R.id.sizeOffRow;
                                                                                                                            final LinearLayout sizeOffRow = ia.x_2.f(root, i);
                                                                                                                            if (sizeOffRow != null) {
                                                                                                                                // The toolbar is again the only lookup with its own
                                                                                                                                // else branch. Every earlier null falls through to
                                                                                                                                // the shared failure after the chain.
                                                                                                                                i = R.id.topToolbar;
                                                                                                                                final MaterialToolbar topToolbar = ia.x_2.f(root, i);
                                                                                                                                if (topToolbar != null) {
                                                                                                                                    // The root must be a LinearLayout. The cast runs
                                                                                                                                    // after all twenty-nine ids passed, so a wrong root
                                                                                                                                    // type surfaces as ClassCastException rather than
                                                                                                                                    // through Errors.fail.
                                                                                                                                    final LinearLayout rootLayout = (LinearLayout)root;
                                                                                                                                    // The constructor receives the twenty-nine views in
                                                                                                                                    // lookup order, with the two-id Off entries at their
                                                                                                                                    // own positions and without a text argument. Adding
                                                                                                                                    // a text view to an Off row would require a change
                                                                                                                                    // both here and in the lookup chain.
                                                                                                                                    return new DurationBinding(
                                                                                                                                        duration10sRadio,
                                                                                                                                        duration10sRow,
                                                                                                                                        duration10sText,
                                                                                                                                        duration30sRadio,
                                                                                                                                        duration30sRow,
                                                                                                                                        duration30sText,
                                                                                                                                        duration5sRadio,
                                                                                                                                        duration5sRow,
                                                                                                                                        duration5sText,
                                                                                                                                        duration60sRadio,
                                                                                                                                        duration60sRow,
                                                                                                                                        duration60sText,
                                                                                                                                        durationOffRadio,
                                                                                                                                        durationOffRow,
                                                                                                                                        size100KbRadio,
                                                                                                                                        size100KbRow,
                                                                                                                                        size100KbText,
                                                                                                                                        size300KbRadio,
                                                                                                                                        size300KbRow,
                                                                                                                                        size300KbText,
                                                                                                                                        size500KbRadio,
                                                                                                                                        size500KbRow,
                                                                                                                                        size500KbText,
                                                                                                                                        size50KbRadio,
                                                                                                                                        size50KbRow,
                                                                                                                                        size50KbText,
                                                                                                                                        sizeOffRadio,
                                                                                                                                        sizeOffRow,
                                                                                                                                        topToolbar
                                                                                                                                    );
                                                                                                                                } else {
                                                                                                                                    // Reached only when every duration and size id was
                                                                                                                                    // found and the toolbar alone is missing, so i is
                                                                                                                                    // R.id.topToolbar.
                                                                                                                                    Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                                                                                                                                    return null;
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Shared failure for the first twenty-eight lookups. The message is built the same
                // way as at the inner failure, so callers cannot tell from it which path produced
                // it; only the id name differs.
                Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                return null;
            }
            case 4 : {
                // Kind 4 checks eight ids. One of them is wrapped into a nested EmptyStateBinding
                // before the remaining ids are checked.
                View root = owner.requireView();
                int i = R.id.btnScrollToTop;
                final AppCompatImageButton btnScrollToTop = ia.x_2.f(root, i);
                if (btnScrollToTop != null) {
                    i = R.id.countLabel;
                    final TextView countLabel = ia.x_2.f(root, i);
                    if (countLabel != null) {
                        // emptyView is fetched as a plain View so that the null check comes before
                        // any type requirement.
                        i = R.id.emptyView;
                        final View emptyView = ia.x_2.f(root, i);
                        if (emptyView != null) {
                            // The cast happens in the middle of the chain. If emptyView exists but
                            // is not an AppCompatTextView, ClassCastException is thrown here, and
                            // foldersTab, recyclerView, songsTab, tabRow and topToolbar are never
                            // checked.
                            final AppCompatTextView emptyText = (AppCompatTextView)emptyView;
                            // The nested binding is built as soon as emptyView is confirmed, so it
                            // exists even when a later lookup fails. In that case it is discarded
                            // with the null result.
                            final EmptyStateBinding emptyState = new EmptyStateBinding(emptyText);
                            i = R.id.foldersTab;
                            final AppCompatTextView foldersTab = ia.x_2.f(root, i);
                            if (foldersTab != null) {
                                i = R.id.recyclerView;
                                final RecyclerView recyclerView = ia.x_2.f(root, i);
                                if (recyclerView != null) {
                                    i = R.id.songsTab;
                                    final AppCompatTextView songsTab = ia.x_2.f(root, i);
                                    if (songsTab != null) {
                                        // tabRow must exist in the layout for the branch to
                                        // succeed. A missing tabRow is reported by id just like
                                        // the views that end up in the binding.
                                        i = R.id.tabRow;
                                        final LinearLayout tabRow = ia.x_2.f(root, i);
                                        if (tabRow != null) {
                                            i = R.id.topToolbar;
                                            final MaterialToolbar topToolbar = ia.x_2.f(root, i);
                                            if (topToolbar != null) {
                                                // The root must be a LinearLayout. This cast runs
                                                // only after all eight ids were found.
                                                final LinearLayout rootLayout = (LinearLayout)root;
                                                // The constructor takes seven values, with the
                                                // nested emptyState in third position where the raw
                                                // emptyView would otherwise sit.
                                                return new LibraryTabsBinding(
                                                    btnScrollToTop,
                                                    countLabel,
                                                    emptyState,
                                                    foldersTab,
                                                    recyclerView,
                                                    songsTab,
                                                    topToolbar
                                                );
                                            } else {
                                                // Reached only with i equal to R.id.topToolbar,
                                                // after every other id in this branch was found.
                                                Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                                                return null;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Shared failure for the first seven lookups, including the case where emptyView
                // itself is null. That case happens before any cast, so it always reaches this
                // point rather than throwing.
                Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                return null;
            }
            case 5 : {
                // Kind 5 checks fourteen ids and has no inner else, so every missing id, including
                // the last one, is reported at the single failure at the end of the branch.
                View root = owner.requireView();
                int i = R.id.actionButton;
                final MaterialButton actionButton = ia.x_2.f(root, i);
                if (actionButton != null) {
                    i = R.id.rateImage;
                    final AppCompatImageView rateImage = ia.x_2.f(root, i);
                    if (rateImage != null) {
                        i = R.id.rateMessage;
                        final TextView rateMessage = ia.x_2.f(root, i);
                        if (rateMessage != null) {
                            i = R.id.rateSheetContent;
                            final LinearLayout rateSheetContent = ia.x_2.f(root, i);
                            if (rateSheetContent != null) {
                                // The root is cast to NestedScrollView after four ids were found
                                // but before rateTitle is checked. For example, with a
                                // LinearLayout root this throws after rateSheetContent is found,
                                // and rateTitle, the stars and the tag views are never checked.
                                final NestedScrollView nestedScrollView = (NestedScrollView)root;
                                i = R.id.rateTitle;
                                final TextView rateTitle = ia.x_2.f(root, i);
                                if (rateTitle != null) {
                                    // The five star views are checked in order 1 to 5. If star3 is
                                    // missing, star1 and star2 were already found and i is
                                    // R.id.star3 at the failure.
                                    i = R.id.star1;
                                    final AppCompatTextView star1 = ia.x_2.f(root, i);
                                    if (star1 != null) {
                                        i = R.id.star2;
                                        final AppCompatTextView star2 = ia.x_2.f(root, i);
                                        if (star2 != null) {
                                            i = R.id.star3;
                                            final AppCompatTextView star3 = ia.x_2.f(root, i);
                                            if (star3 != null) {
                                                i = R.id.star4;
                                                final AppCompatTextView star4 = ia.x_2.f(root, i);
                                                if (star4 != null) {
                                                    i = R.id.star5;
                                                    final AppCompatTextView star5 = ia.x_2.f(root, i);
                                                    if (star5 != null) {
                                                        // starContainer must exist for the branch to
                                                        // succeed, and it is checked only after all five
                                                        // stars.
                                                        i = R.id.starContainer;
                                                        final LinearLayout starContainer = ia.x_2.f(root, i);
                                                        if (starContainer != null) {
                                                            i = R.id.tagAreaContainer;
                                                            final FrameLayout tagAreaContainer = ia.x_2.f(root, i);
                                                            if (tagAreaContainer != null) {
                                                                i = R.id.tagContent;
                                                                final ConstraintLayout tagContent = ia.x_2.f(root, i);
                                                                if (tagContent != null) {
                                                                    // tagFlow is the last id checked. Only when it is
                                                                    // non-null does the chain reach the constructor;
                                                                    // every other outcome drops out to the failure at
                                                                    // the end of the branch.
                                                                    i = R.id.tagFlow;
                                                                    final Flow tagFlow = ia.x_2.f(root, i);
                                                                    if (tagFlow != null) {
                                                                        // Twelve views are passed, in lookup order. The root
                                                                        // is not passed, so the NestedScrollView cast above
                                                                        // acts only as a type requirement on the layout
                                                                        // root.
                                                                        return new DetailHeaderBinding(
                                                                            actionButton,
                                                                            rateImage,
                                                                            rateMessage,
                                                                            rateTitle,
                                                                            star1,
                                                                            star2,
                                                                            star3,
                                                                            star4,
                                                                            star5,
                                                                            tagAreaContainer,
                                                                            tagContent,
                                                                            tagFlow
                                                                        );
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The only failure point in this branch. Whether the missing id is actionButton
                // (the first) or tagFlow (the last), i names it at this point.
                Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                return null;
            }
            case 6 : {
                // Kind 6 checks twenty-two ids with no inner else. This is the longest chain that
                // reports every miss at one place.
                View root = owner.requireView();
                int i = R.id.crossfadeDuration;
                final TextView crossfadeDuration = ia.x_2.f(root, i);
                if (crossfadeDuration != null) {
                    i = R.id.crossfadeDurationRow;
                    final LinearLayout crossfadeDurationRow = ia.x_2.f(root, i);
                    if (crossfadeDurationRow != null) {
                        i = R.id.crossfadeRow;
                        final LinearLayout crossfadeRow = ia.x_2.f(root, i);
                        if (crossfadeRow != null) {
                            i = R.id.crossfadeSeekBar;
                            final SeekBar crossfadeSeekBar = ia.x_2.f(root, i);
                            if (crossfadeSeekBar != null) {
                                // crossfadeSwitch and gaplessPlaybackSwitch must be MaterialSwitch
                                // views, and crossfadeSeekBar a SeekBar. Because the locals have
                                // those types, ia.x_2.f must return a value of those types for the
                                // chain to continue.
                                i = R.id.crossfadeSwitch;
                                final MaterialSwitch crossfadeSwitch = ia.x_2.f(root, i);
                                if (crossfadeSwitch != null) {
                                    i = R.id.fastForwardRewindRow;
                                    final LinearLayout fastForwardRewindRow = ia.x_2.f(root, i);
                                    if (fastForwardRewindRow != null) {
                                        i = R.id.feedbackRow;
                                        final LinearLayout feedbackRow = ia.x_2.f(root, i);
                                        if (feedbackRow != null) {
                                            i = R.id.filterAudioRow;
                                            final LinearLayout filterAudioRow = ia.x_2.f(root, i);
                                            if (filterAudioRow != null) {
                                                i = R.id.filterAudioSummary;
                                                final TextView filterAudioSummary = ia.x_2.f(root, i);
                                                if (filterAudioSummary != null) {
                                                    i = R.id.gaplessPlaybackRow;
                                                    final LinearLayout gaplessPlaybackRow = ia.x_2.f(root, i);
                                                    if (gaplessPlaybackRow != null) {
                                                        i = R.id.gaplessPlaybackSwitch;
                                                        final MaterialSwitch gaplessPlaybackSwitch = ia.x_2.f(root, i);
                                                        if (gaplessPlaybackSwitch != null) {
                                                            i = R.id.hiddenFilesRow;
                                                            final LinearLayout hiddenFilesRow = ia.x_2.f(root, i);
                                                            if (hiddenFilesRow != null) {
                                                                i = R.id.premiumRow;
                                                                final LinearLayout premiumRow = ia.x_2.f(root, i);
                                                                if (premiumRow != null) {
                                                                    i = R.id.premiumSummary;
                                                                    final TextView premiumSummary = ia.x_2.f(root, i);
                                                                    if (premiumSummary != null) {
                                                                        i = R.id.premiumTitle;
                                                                        final TextView premiumTitle = ia.x_2.f(root, i);
                                                                        if (premiumTitle != null) {
                                                                            i = R.id.rateRow;
                                                                            final LinearLayout rateRow = ia.x_2.f(root, i);
                                                                            if (rateRow != null) {
                                                                                i = R.id.resumePlaybackRow;
                                                                                final LinearLayout resumePlaybackRow = ia.x_2.f(root, i);
                                                                                if (resumePlaybackRow != null) {
                                                                                    i = R.id.resumePlaybackSummary;
                                                                                    final TextView resumePlaybackSummary = ia.x_2.f(root, i);
                                                                                    if (resumePlaybackSummary != null) {
                                                                                        i = R.id.themeRow;
                                                                                        final LinearLayout themeRow = ia.x_2.f(root, i);
                                                                                        if (themeRow != null) {
                                                                                            i = R.id.themeSummary;
                                                                                            final TextView themeSummary = ia.x_2.f(root, i);
                                                                                            if (themeSummary != null) {
                                                                                                // Here the toolbar is not the last check.
                                                                                                // versionText follows it, so a layout with a toolbar
                                                                                                // but no versionText still fails, with i equal to
                                                                                                // R.id.versionText.
                                                                                                i = R.id.topToolbar;
                                                                                                final MaterialToolbar topToolbar = ia.x_2.f(root, i);
                                                                                                if (topToolbar != null) {
                                                                                                    // versionText is the last required id, and only a
                                                                                                    // non-null result reaches the root cast and the
                                                                                                    // constructor.
                                                                                                    i = R.id.versionText;
                                                                                                    final AppCompatTextView versionText = ia.x_2.f(root, i);
                                                                                                    if (versionText != null) {
                                                                                                        // The LinearLayout root cast runs after all
                                                                                                        // twenty-two ids passed, so an unexpected root type
                                                                                                        // throws here rather than producing a null result.
                                                                                                        final LinearLayout rootLayout = (LinearLayout)root;
                                                                                                        // Twenty-two arguments, one per id and in the same
                                                                                                        // order as the lookups. Inserting a row in the
                                                                                                        // middle of the chain means inserting the matching
                                                                                                        // argument at the same position.
                                                                                                        return new SettingsBinding(
                                                                                                            crossfadeDuration,
                                                                                                            crossfadeDurationRow,
                                                                                                            crossfadeRow,
                                                                                                            crossfadeSeekBar,
                                                                                                            crossfadeSwitch,
                                                                                                            fastForwardRewindRow,
                                                                                                            feedbackRow,
                                                                                                            filterAudioRow,
                                                                                                            filterAudioSummary,
                                                                                                            gaplessPlaybackRow,
                                                                                                            gaplessPlaybackSwitch,
                                                                                                            hiddenFilesRow,
                                                                                                            premiumRow,
                                                                                                            premiumSummary,
                                                                                                            premiumTitle,
                                                                                                            rateRow,
                                                                                                            resumePlaybackRow,
                                                                                                            resumePlaybackSummary,
                                                                                                            themeRow,
                                                                                                            themeSummary,
                                                                                                            topToolbar,
                                                                                                            versionText
                                                                                                        );
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Single failure for all twenty-two lookups. For example, if themeRow is found but
                // themeSummary is missing, the message names themeSummary and neither topToolbar
                // nor versionText is checked.
                Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                return null;
            }
            // Theme picker. The view from owner.requireView() is passed in as the first argument, so its
            // type is a hard requirement in this case.
            case 7 : {
                // The view read here is also the value later passed to ColorThemeBinding, after a
                // cast.
                View root = owner.requireView();
                // The default-theme ids are checked after the color-theme ids. If colorThemeGroup
                // is missing, i is R.id.colorThemeGroup, and none of the default, photo or toolbar
                // ids are looked up.
                int i = R.id.colorThemeFlow;
                final Flow colorThemeFlow = ia.x_2.f(root, i);
                if (colorThemeFlow != null) {
                    i = R.id.colorThemeGroup;
                    final ConstraintLayout colorThemeGroup = ia.x_2.f(root, i);
                    if (colorThemeGroup != null) {
                        i = R.id.defaultThemeFlow;
                        final Flow defaultThemeFlow = ia.x_2.f(root, i);
                        if (defaultThemeFlow != null) {
                            i = R.id.defaultThemeGroup;
                            final ConstraintLayout defaultThemeGroup = ia.x_2.f(root, i);
                            if (defaultThemeGroup != null) {
                                // The photo card and image ids are checked as two pairs: the
                                // last-photo pair first, then the photo card and its icon.
                                i = R.id.lastPhotoThemeCard;
                                final FrameLayout lastPhotoThemeCard = ia.x_2.f(root, i);
                                if (lastPhotoThemeCard != null) {
                                    i = R.id.lastPhotoThemeImage;
                                    final AppCompatImageView lastPhotoThemeImage = ia.x_2.f(root, i);
                                    if (lastPhotoThemeImage != null) {
                                        i = R.id.photoThemeCard;
                                        final FrameLayout photoThemeCard = ia.x_2.f(root, i);
                                        if (photoThemeCard != null) {
                                            // photoThemeIcon must exist for the branch to succeed,
                                            // just like the views passed to the constructor.
                                            i = R.id.photoThemeIcon;
                                            final AppCompatImageView photoThemeIcon = ia.x_2.f(root, i);
                                            if (photoThemeIcon != null) {
                                                i = R.id.topToolbar;
                                                final MaterialToolbar topToolbar = ia.x_2.f(root, i);
                                                if (topToolbar != null) {
                                                    // The LinearLayout cast happens inside the argument
                                                    // list, so it runs only once all nine ids were
                                                    // found. If the root has another type,
                                                    // ClassCastException is thrown instead of
                                                    // Errors.fail being called.
                                                    return new ColorThemeBinding(
                                                        (LinearLayout)root,
                                                        colorThemeFlow,
                                                        colorThemeGroup,
                                                        defaultThemeFlow,
                                                        defaultThemeGroup,
                                                        lastPhotoThemeCard,
                                                        lastPhotoThemeImage,
                                                        photoThemeCard,
                                                        topToolbar
                                                    );
                                                } else {
                                                    // Reached only when the toolbar alone is missing. i
                                                    // is R.id.topToolbar.
                                                    Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                                                    return null;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Shared failure for the first eight lookups in this branch.
                Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                return null;
            }
            case 8 : {
                // Kind 8 checks the fewest ids of any branch that does its own checking: three.
                View root = owner.requireView();
                int i = R.id.cropImageView;
                final CropImageView cropImageView = ia.x_2.f(root, i);
                if (cropImageView != null) {
                    // Worked example: if cropImageView is found and doneButton is null, i equals
                    // R.id.doneButton, the toolbar is never checked, and control goes to the
                    // failure after the chain rather than the inner else.
                    i = R.id.doneButton;
                    final MaterialButton doneButton = ia.x_2.f(root, i);
                    if (doneButton != null) {
                        i = R.id.topToolbar;
                        final MaterialToolbar topToolbar = ia.x_2.f(root, i);
                        if (topToolbar != null) {
                            // The root must be a LinearLayout. The cast runs after all three ids
                            // were found.
                            final LinearLayout rootLayout = (LinearLayout)root;
                            // The three views are passed in lookup order.
                            return new CropToolbarBinding(cropImageView, doneButton, topToolbar);
                        } else {
                            // Only a missing toolbar reaches this point. i is R.id.topToolbar.
                            Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                            return null;
                        }
                    }
                }
                // Reached when cropImageView or doneButton is missing. i names whichever was
                // checked last.
                Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                return null;
            }
            case 9 : {
                // Kind 9 checks eight ids and has no inner else, so every miss is reported at the
                // end of the branch.
                View root = owner.requireView();
                int i = R.id.applyButton;
                final MaterialButton applyButton = ia.x_2.f(root, i);
                if (applyButton != null) {
                    // The blur and opacity controls are checked in pairs, slider then value text,
                    // and the blur pair comes first.
                    i = R.id.blurSlider;
                    final SeekBar blurSlider = ia.x_2.f(root, i);
                    if (blurSlider != null) {
                        i = R.id.blurValue;
                        final TextView blurValue = ia.x_2.f(root, i);
                        if (blurValue != null) {
                            i = R.id.opacitySlider;
                            final SeekBar opacitySlider = ia.x_2.f(root, i);
                            if (opacitySlider != null) {
                                i = R.id.opacityValue;
                                final TextView opacityValue = ia.x_2.f(root, i);
                                if (opacityValue != null) {
                                    // previewCardHost must be a FrameLayout.
                                    i = R.id.previewCardHost;
                                    final FrameLayout previewCardHost = ia.x_2.f(root, i);
                                    if (previewCardHost != null) {
                                        // previewScroll must exist for the branch to succeed. It
                                        // is checked after previewCardHost and before the toolbar.
                                        i = R.id.previewScroll;
                                        final NestedScrollView previewScroll = ia.x_2.f(root, i);
                                        if (previewScroll != null) {
                                            i = R.id.topToolbar;
                                            final MaterialToolbar topToolbar = ia.x_2.f(root, i);
                                            if (topToolbar != null) {
                                                // The LinearLayout root cast runs only after the
                                                // toolbar was found.
                                                final LinearLayout rootLayout = (LinearLayout)root;
                                                // Seven views are passed, in lookup order apart from
                                                // previewScroll, which is checked above but is not
                                                // among these arguments.
                                                return new BlurOpacityBinding(
                                                    applyButton,
                                                    blurSlider,
                                                    blurValue,
                                                    opacitySlider,
                                                    opacityValue,
                                                    previewCardHost,
                                                    topToolbar
                                                );
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Single failure for all eight lookups. For example, a missing opacityValue leaves
                // i equal to R.id.opacityValue.
                Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                return null;
            }
            case 10 : {
                // Kind 10 shares applyButton, previewCardHost and previewScroll with kind 9 but
                // expects a CoordinatorLayout root and adds an app bar and extra preview
                // containers.
                View root = owner.requireView();
                int i = R.id.applyButton;
                final MaterialButton applyButton = ia.x_2.f(root, i);
                if (applyButton != null) {
                    // previewAppBar must be an AppBarLayout. It is checked second, right after
                    // applyButton.
                    i = R.id.previewAppBar;
                    final AppBarLayout previewAppBar = ia.x_2.f(root, i);
                    if (previewAppBar != null) {
                        i = R.id.previewCardHost;
                        final FrameLayout previewCardHost = ia.x_2.f(root, i);
                        if (previewCardHost != null) {
                            // The card stage and viewport are separate FrameLayout ids from
                            // previewCardHost. Each one is required.
                            i = R.id.previewCardStage;
                            final FrameLayout previewCardStage = ia.x_2.f(root, i);
                            if (previewCardStage != null) {
                                i = R.id.previewScroll;
                                final NestedScrollView previewScroll = ia.x_2.f(root, i);
                                if (previewScroll != null) {
                                    // previewViewport is checked after previewScroll and before
                                    // the toolbar.
                                    i = R.id.previewViewport;
                                    final FrameLayout previewViewport = ia.x_2.f(root, i);
                                    if (previewViewport != null) {
                                        i = R.id.topToolbar;
                                        final MaterialToolbar topToolbar = ia.x_2.f(root, i);
                                        if (topToolbar != null) {
                                            // The root is cast to CoordinatorLayout inside the
                                            // argument list, after all seven ids were found, and
                                            // is passed as the first argument.
                                            return new PreviewBinding(
                                                (CoordinatorLayout)root,
                                                applyButton,
                                                previewAppBar,
                                                previewCardHost,
                                                previewCardStage,
                                                previewScroll,
                                                previewViewport,
                                                topToolbar
                                            );
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Single failure for all seven lookups, with no inner else.
                Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                return null;
            }
            case 11 : {
                // Kind 11 checks seventeen ids: twelve for six timer options, two per option, then
                // four for the resume and threshold controls, then the toolbar.
                View root = owner.requireView();
                int i = R.id.option10MinutesRadio;
                final MaterialRadioButton option10MinutesRadio = ia.x_2.f(root, i);
                if (option10MinutesRadio != null) {
                    i = R.id.option10MinutesRow;
                    final LinearLayout option10MinutesRow = ia.x_2.f(root, i);
                    if (option10MinutesRow != null) {
                        // The 1-minute ids come after the 10-minute ids because the chain follows
                        // the lexical order of the names. If option1MinuteRadio is missing, the
                        // error names it even though a 10-minute view was checked first.
                        i = R.id.option1MinuteRadio;
                        final MaterialRadioButton option1MinuteRadio = ia.x_2.f(root, i);
                        if (option1MinuteRadio != null) {
                            i = R.id.option1MinuteRow;
                            final LinearLayout option1MinuteRow = ia.x_2.f(root, i);
                            if (option1MinuteRow != null) {
                                // Each option has a radio and a row but no text id, so an option
                                // adds two lookups, unlike the three-id options of kinds 2 and 3.
                                i = R.id.option20MinutesRadio;
                                final MaterialRadioButton option20MinutesRadio = ia.x_2.f(root, i);
                                if (option20MinutesRadio != null) {
                                    i = R.id.option20MinutesRow;
                                    final LinearLayout option20MinutesRow = ia.x_2.f(root, i);
                                    if (option20MinutesRow != null) {
                                        i = R.id.option30MinutesRadio;
                                        final MaterialRadioButton option30MinutesRadio = ia.x_2.f(root, i);
                                        if (option30MinutesRadio != null) {
                                            i = R.id.option30MinutesRow;
                                            final LinearLayout option30MinutesRow = ia.x_2.f(root, i);
                                            if (option30MinutesRow != null) {
                                                // The 5-minute option comes after 30 and before 60,
                                                // for the same lexical reason.
                                                i = R.id.option5MinutesRadio;
                                                final MaterialRadioButton option5MinutesRadio = ia.x_2.f(root, i);
                                                if (option5MinutesRadio != null) {
                                                    i = R.id.option5MinutesRow;
                                                    final LinearLayout option5MinutesRow = ia.x_2.f(root, i);
                                                    if (option5MinutesRow != null) {
                                                        i = R.id.option60MinutesRadio;
                                                        final MaterialRadioButton option60MinutesRadio = ia.x_2.f(root, i);
                                                        if (option60MinutesRadio != null) {
                                                            i = R.id.option60MinutesRow;
                                                            final LinearLayout option60MinutesRow = ia.x_2.f(root, i);
                                                            if (option60MinutesRow != null) {
                                                                // resumePlaybackCard and resumePlaybackSwitch are
                                                                // checked only after all twelve option ids were
                                                                // found.
                                                                i = R.id.resumePlaybackCard;
                                                                final LinearLayout resumePlaybackCard = ia.x_2.f(root, i);
                                                                if (resumePlaybackCard != null) {
                                                                    i = R.id.resumePlaybackSwitch;
                                                                    final MaterialSwitch resumePlaybackSwitch = ia.x_2.f(root, i);
                                                                    if (resumePlaybackSwitch != null) {
                                                                        // thresholdSection and thresholdTitle are the last
                                                                        // two ids before the toolbar.
                                                                        i = R.id.thresholdSection;
                                                                        final LinearLayout thresholdSection = ia.x_2.f(root, i);
                                                                        if (thresholdSection != null) {
                                                                            i = R.id.thresholdTitle;
                                                                            final TextView thresholdTitle = ia.x_2.f(root, i);
                                                                            if (thresholdTitle != null) {
                                                                                i = R.id.topToolbar;
                                                                                final MaterialToolbar topToolbar = ia.x_2.f(root, i);
                                                                                if (topToolbar != null) {
                                                                                    // The LinearLayout root cast runs after all
                                                                                    // seventeen ids were found.
                                                                                    final LinearLayout rootLayout = (LinearLayout)root;
                                                                                    // Seventeen views are passed, in lookup order.
                                                                                    return new SleepTimerBinding(
                                                                                        option10MinutesRadio,
                                                                                        option10MinutesRow,
                                                                                        option1MinuteRadio,
                                                                                        option1MinuteRow,
                                                                                        option20MinutesRadio,
                                                                                        option20MinutesRow,
                                                                                        option30MinutesRadio,
                                                                                        option30MinutesRow,
                                                                                        option5MinutesRadio,
                                                                                        option5MinutesRow,
                                                                                        option60MinutesRadio,
                                                                                        option60MinutesRow,
                                                                                        resumePlaybackCard,
                                                                                        resumePlaybackSwitch,
                                                                                        thresholdSection,
                                                                                        thresholdTitle,
                                                                                        topToolbar
                                                                                    );
                                                                                } else {
                                                                                    // Only a missing toolbar reaches this inner failure.
                                                                                    Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                                                                                    return null;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Shared failure for the first sixteen lookups.
                Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                return null;
            }
            case 12 : {
                // Kind 12 checks nine ids, and the layout root must be a ConstraintLayout.
                View root = owner.requireView();
                int i = R.id.btnScrollToTop;
                final AppCompatImageButton btnScrollToTop = ia.x_2.f(root, i);
                if (btnScrollToTop != null) {
                    // The buttons are checked in order btnScrollToTop, btnSearch, btnSubmit, and
                    // then clearButton as an AppCompatImageView.
                    i = R.id.btnSearch;
                    final AppCompatImageButton btnSearch = ia.x_2.f(root, i);
                    if (btnSearch != null) {
                        i = R.id.btnSubmit;
                        final AppCompatImageButton btnSubmit = ia.x_2.f(root, i);
                        if (btnSubmit != null) {
                            i = R.id.clearButton;
                            final AppCompatImageView clearButton = ia.x_2.f(root, i);
                            if (clearButton != null) {
                                // divider is kept as a plain View, so any view type with this id
                                // passes the check.
                                i = R.id.divider;
                                final View divider = ia.x_2.f(root, i);
                                if (divider != null) {
                                    i = R.id.recyclerView;
                                    final RecyclerView recyclerView = ia.x_2.f(root, i);
                                    if (recyclerView != null) {
                                        i = R.id.searchContainer;
                                        final FrameLayout searchContainer = ia.x_2.f(root, i);
                                        if (searchContainer != null) {
                                            // searchInput must be an AppCompatEditText.
                                            i = R.id.searchInput;
                                            final AppCompatEditText searchInput = ia.x_2.f(root, i);
                                            if (searchInput != null) {
                                                i = R.id.topToolbar;
                                                final MaterialToolbar topToolbar = ia.x_2.f(root, i);
                                                if (topToolbar != null) {
                                                    // The ConstraintLayout cast runs only after all nine
                                                    // ids were found.
                                                    final ConstraintLayout rootLayout = (ConstraintLayout)root;
                                                    // Eight views are passed. divider must exist for the
                                                    // branch to succeed but is not among these
                                                    // arguments.
                                                    return new SearchBinding2(
                                                        btnScrollToTop,
                                                        btnSearch,
                                                        btnSubmit,
                                                        clearButton,
                                                        recyclerView,
                                                        searchContainer,
                                                        searchInput,
                                                        topToolbar
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Single failure for all nine lookups.
                Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                return null;
            }
            case 13 : {
                // Kind 13 checks seven ids and casts the root to LinearLayout partway through.
                View root = owner.requireView();
                // Here divider is the first id checked. A layout missing it fails at once with i
                // equal to R.id.divider.
                int i = R.id.divider;
                final View divider = ia.x_2.f(root, i);
                if (divider != null) {
                    i = R.id.groupSelector;
                    // groupSelector and optionSelector must both be RadioGroup views.
                    final RadioGroup groupSelector = ia.x_2.f(root, i);
                    if (groupSelector != null) {
                        i = R.id.okBtn;
                        final MaterialButton okBtn = ia.x_2.f(root, i);
                        if (okBtn != null) {
                            i = R.id.optionContainer;
                            final LinearLayout optionContainer = ia.x_2.f(root, i);
                            if (optionContainer != null) {
                                i = R.id.optionSelector;
                                final RadioGroup optionSelector = ia.x_2.f(root, i);
                                if (optionSelector != null) {
                                    // The root cast runs after five ids were found and before
                                    // scrollView and title are checked. A root of another type
                                    // therefore throws before those two ids are reached.
                                    final LinearLayout linearLayout = (LinearLayout)root;
                                    i = R.id.scrollView;
                                    final NestedScrollView scrollView = ia.x_2.f(root, i);
                                    if (scrollView != null) {
                                        i = R.id.title;
                                        final TextView title = ia.x_2.f(root, i);
                                        if (title != null) {
                                            // Five views are passed. The cast root,
                                            // optionContainer and scrollView must be present for
                                            // the branch to succeed.
                                            return new DialogOptionsBinding(divider, groupSelector, okBtn, optionSelector, title);
                                        } else {
                                            // Reached only when title is the missing id.
                                            Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                                            return null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Shared failure for the first six lookups.
                Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                return null;
            }
            case 14 : {
                // Kind 14 checks the same three ids as the default branch: optionContainer,
                // scrollView and title.
                View root = owner.requireView();
                int i = R.id.optionContainer;
                final LinearLayout optionContainer = ia.x_2.f(root, i);
                if (optionContainer != null) {
                    // The root cast happens right after the first lookup succeeds. A
                    // non-LinearLayout root therefore throws before scrollView or title are
                    // checked.
                    final LinearLayout linearLayout = (LinearLayout)root;
                    i = R.id.scrollView;
                    final NestedScrollView scrollView = ia.x_2.f(root, i);
                    if (scrollView != null) {
                        i = R.id.title;
                        final TextView title = ia.x_2.f(root, i);
                        if (title != null) {
                            // Only optionContainer and the cast root are passed. scrollView and
                            // title must still exist for this return to be reached.
                            return new LinearPairBinding(optionContainer, linearLayout);
                        }
                    }
                }
                // Single failure for the three lookups. For example, a missing scrollView leaves i
                // equal to R.id.scrollView.
                Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                return null;
            }
            case 15 : {
                // Kind 15 checks four ids, and the layout root must be a ConstraintLayout.
                View root = owner.requireView();
                int i = R.id.btnGrantPermission;
                final MaterialButton btnGrantPermission = ia.x_2.f(root, i);
                if (btnGrantPermission != null) {
                    i = R.id.ivPermissionIcon;
                    // ivPermissionIcon must be an ImageView and must exist for the branch to
                    // succeed.
                    final ImageView ivPermissionIcon = ia.x_2.f(root, i);
                    if (ivPermissionIcon != null) {
                        i = R.id.tvPermissionDescription;
                        final TextView tvPermissionDescription = ia.x_2.f(root, i);
                        if (tvPermissionDescription != null) {
                            i = R.id.tvPermissionSteps;
                            final TextView tvPermissionSteps = ia.x_2.f(root, i);
                            if (tvPermissionSteps != null) {
                                // The ConstraintLayout cast runs after all four ids were found.
                                final ConstraintLayout constraintLayout = (ConstraintLayout)root;
                                // The root is passed first, followed by the button and the two
                                // text views.
                                return new SettingRowBinding(constraintLayout, btnGrantPermission, tvPermissionDescription, tvPermissionSteps);
                            }
                        }
                    }
                }
                // Single failure for all four lookups.
                Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                return null;
            }
            // Every kind not matched above lands here, including negative values and any value
            // above 15.
            default : {
                // The lookups and the cast are identical to kind 14. The two branches differ only
                // in the binding class they construct.
                View root = owner.requireView();
                int i = R.id.optionContainer;
                final LinearLayout optionContainer = ia.x_2.f(root, i);
                if (optionContainer != null) {
                    final LinearLayout linearLayout = (LinearLayout)root;
                    i = R.id.scrollView;
                    final NestedScrollView scrollView = ia.x_2.f(root, i);
                    if (scrollView != null) {
                        i = R.id.title;
                        final TextView title = ia.x_2.f(root, i);
                        if (title != null) {
                            // Two values are passed, optionContainer and the LinearLayout root.
                            // scrollView and title act only as required ids.
                            return new StackedPairBinding(optionContainer, linearLayout);
                        }
                    }
                }
                // Single failure for the three lookups, with the same message format as every
                // other branch.
                Errors.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
                return null;
            }
        }
    }
}
