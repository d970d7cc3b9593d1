/*
 * Fills in the accessibility node for the edit field of a Material TextInputLayout. When the node
 * is initialized, d reads the field text, hint, helper text, error, placeholder and counter values
 * from the layout and writes them into the node info. For events, e runs the superclass handling
 * first. Both methods then pass the node or event to the helper reached through the layout's r
 * field, so that helper always acts after this class.
 */
package app.textinput;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import q0.b_2;
import r0.e_2;

public final class TextInputAccessibilityDelegate extends b_2 {

    /**
     * Read again on every call, so each node reflects the layout's current text and labels.
     */
    public final TextInputLayout layout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.layout = textInputLayout;
    }

    @Override 
    public final void d(View view, e_2 nodeInfoCompat) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoCompat.a;
        // The standard initialization runs first so that the layout-specific values set below take
        // precedence over it.
        this.a.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        TextInputLayout textInputLayout = this.layout;
        EditText editText = textInputLayout.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hint = textInputLayout.getHint();
        CharSequence helperText = textInputLayout.getHelperText();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
        boolean textEmpty = TextUtils.isEmpty(text);
        boolean hintEmpty = TextUtils.isEmpty(hint);
        boolean hintEnabled = textInputLayout.K0;
        boolean hasError = !TextUtils.isEmpty(error);
        // Either non-empty error text or a non-empty counter overflow description causes an error
        // to be reported; the error text wins further down.
        boolean showError = hasError || !TextUtils.isEmpty(counterOverflowDescription);
        // Collects the spoken hint; it stays empty when the layout has no hint.
        String string = !hintEmpty ? hint.toString() : "";
        ContentLoader contentLoader = textInputLayout.z;
        // Helper text is added only when the layout's content loader is in mode 2 and has a helper
        // view and non-empty helper text. For example, hint "Email" with helper "Required" gives
        // "Email, Required", and with no hint it gives just "Required".
        if (!TextUtils.isEmpty(helperText) && contentLoader.mode == 2 && contentLoader.helperView != null && !TextUtils.isEmpty(contentLoader.helperText)) {
            if (TextUtils.isEmpty(string)) {
                string = helperText.toString();
            } else {
                string = string + ", " + helperText;
            }
        }
        LibraryRepository2 libraryRepository2 = textInputLayout.q;
        View labelView = libraryRepository2.labelView;
        // A visible label (0 is View.VISIBLE) is linked as the field's label and read before it;
        // otherwise traversal follows the fallback view instead.
        if (labelView.getVisibility() == 0) {
            accessibilityNodeInfo.setLabelFor(labelView);
            accessibilityNodeInfo.setTraversalAfter(labelView);
        } else {
            accessibilityNodeInfo.setTraversalAfter(libraryRepository2.fallbackView);
        }
        // Chooses what is passed to k: the field text first, then the combined hint, then the
        // placeholder alone. With hint "Name", hint display off and placeholder "John", the value
        // passed is "Name, John".
        if (!textEmpty) {
            nodeInfoCompat.k(text);
        } else if (!TextUtils.isEmpty(string)) {
            nodeInfoCompat.k(string);
            if (!hintEnabled && placeholderText != null) {
                nodeInfoCompat.k(string + ", " + ((Object) placeholderText));
            }
        } else if (placeholderText != null) {
            nodeInfoCompat.k(placeholderText);
        }
        // On SDK 26 and up the hint goes into the node's hint text, and the showing-hint flag is
        // set when the field is empty. Below 26, non-empty text is prefixed instead, for example
        // "Bob, Name", before it is passed to k.
        if (!TextUtils.isEmpty(string)) {
            int i = Build.VERSION.SDK_INT;
            if (i >= 26) {
                if (i >= 26) {
                    accessibilityNodeInfo.setHintText(string);
                } else {
                    accessibilityNodeInfo.getExtras().putCharSequence(
                            "androidx.view.accessibility.AccessibilityNodeInfoCompat.HINT_TEXT_KEY",
                            string);
                }
            } else {
                if (!textEmpty) {
                    string = ((Object) text) + ", " + string;
                }
                nodeInfoCompat.k(string);
            }
            if (i >= 26) {
                accessibilityNodeInfo.setShowingHintText(textEmpty);
            } else {
                nodeInfoCompat.g(4, textEmpty);
            }
        }
        accessibilityNodeInfo.setMaxTextLength((text == null || text.length() != counterMaxLength) ? -1 : counterMaxLength);
        // When both are present, the error text replaces the counter overflow description.
        if (showError) {
            if (hasError) {
                counterOverflowDescription = error;
            }
            accessibilityNodeInfo.setError(counterOverflowDescription);
        }
        // Runs last so the helper sees every value written above.
        textInputLayout.r.getHelper().onInitializeNodeInfo(nodeInfoCompat);
    }

    @Override 
    public final void e(View view, AccessibilityEvent accessibilityEvent) {
        super.e(view, accessibilityEvent);
        // Forwarded only after the superclass has handled the event.
        this.layout.r.getHelper().onAccessibilityEvent(accessibilityEvent);
    }
}
