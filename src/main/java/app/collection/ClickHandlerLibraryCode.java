/*
 * Runs one of three click actions, chosen by kind: kind 23 empties a text field, kind 24 passes
 * the click on to its target, and any other kind switches a field between hidden and shown
 * password text while keeping the cursor in place.
 */
package app.collection;

import android.view.View;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

/**
 * The library clicks R8 merged into {@link ClickHandler} (kept out of the build): material's
 * text-field end icons (clear text, dropdown, password toggle). No app code builds these kinds;
 * the text fields handle their own icons.
 */
public final class ClickHandlerLibraryCode implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandlerLibraryCode(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 23:
                y6.c_2 clearTextDelegate = (y6.c_2) this.target;
                if (clearTextDelegate.i != null) {
                    Editable text = clearTextDelegate.i.getText();
                    // The field takes focus only when the clicked view already holds it; otherwise
                    // focus stays where it was.
                    if (view.hasFocus()) {
                        clearTextDelegate.i.requestFocus();
                    }
                    // getText may give null; clearing is then skipped, but p() still runs.
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.p();
                    return;
                }
                return;
            case 24:
                ((y6.i_2) this.target).t();
                return;
            default:
                y6.r_2 passwordToggle = (y6.r_2) this.target;
                if (passwordToggle.f != null) {
                    // The cursor is read before the transformation changes, since swapping it can
                    // move the selection; it is put back only when it is not negative.
                    int selectionEnd = passwordToggle.f.getSelectionEnd();
                    boolean isPasswordHidden = passwordToggle.f != null && passwordToggle.f.getTransformationMethod() instanceof PasswordTransformationMethod;
                    TextView editText = passwordToggle.f;
                    // Hidden text shows in plain form once the method is removed; text in any
                    // other state is hidden again.
                    if (isPasswordHidden) {
                        editText.setTransformationMethod(null);
                    } else {
                        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggle.f.setSelection(selectionEnd);
                    }
                    passwordToggle.p();
                    return;
                }
                return;
        }
    }
}
