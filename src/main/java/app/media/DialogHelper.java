package app.media;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.pelnotra.arcmusic.R;

import kotlin.jvm.functions.Function2;

/**
 * Shows the app's two small dialogs. A confirm dialog (MessageDialogFragment) answers under its
 * request key with confirmed=true; a text dialog (RenameDialogFragment) hands the entered text to
 * its suspend action.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static void show(FragmentManager fragmentManager, String tag, String requestKey, int titleRes, int messageRes, int positiveTextRes) {
        Bundle arguments = new Bundle();
        arguments.putInt("message_res", messageRes);
        showMessage(fragmentManager, tag, requestKey, titleRes, positiveTextRes, arguments);
    }

    public static void show(FragmentManager fragmentManager, String tag, String requestKey, int titleRes, String message, int positiveTextRes) {
        Bundle arguments = new Bundle();
        arguments.putString("message_text", message);
        showMessage(fragmentManager, tag, requestKey, titleRes, positiveTextRes, arguments);
    }

    private static void showMessage(FragmentManager fragmentManager, String tag, String requestKey, int titleRes, int positiveTextRes, Bundle arguments) {
        arguments.putString("request_key", requestKey);
        arguments.putInt("title_res", titleRes);
        arguments.putInt("negative_text_res", R.string.cancel);
        arguments.putInt("positive_text_res", positiveTextRes);
        MessageDialogFragment dialog = new MessageDialogFragment();
        dialog.setArguments(arguments);
        dialog.show(fragmentManager, tag);
    }

    /**
     * The text dialog starts with initialText (none when null); its button stays off until the
     * text is changed and not blank. mask is the minified default-argument mask and is not read.
     */
    public static void showInputDialog(FragmentManager fragmentManager, String tag, int titleRes, String initialText, int positiveTextRes, Function2 action, int mask) {
        Bundle arguments = new Bundle();
        arguments.putInt("title_res", titleRes);
        arguments.putString("initial_text", initialText);
        arguments.putInt("negative_text_res", R.string.cancel);
        arguments.putInt("positive_text_res", positiveTextRes);
        RenameDialogFragment dialog = new RenameDialogFragment();
        dialog.setArguments(arguments);
        dialog.resultHolder = action;
        dialog.show(fragmentManager, tag);
    }
}
