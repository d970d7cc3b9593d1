/*
 * Previews an online cover image in a dialog and offers to use it or cancel. onCreateDialog
 * inflates the preview layout and checks each required view. It then loads the first entry of the
 * lazily supplied covers list into the preview with Glide and hands the layout to a
 * MaterialAlertDialogBuilder. The restored flag, set in onCreate, makes a recreated dialog skip
 * the image load and button wiring and close itself in onResume. onDestroyView cancels any pending
 * Glide load before dropping the binding.
 */
package app.library2;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.pelnotra.arcmusic.R;

import androidx.fragment.app.DialogFragment;
import app.core.LazyArgument;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.errors.BindingErrors;
import app.ui.binding.EmptyStateBinding;

import java.util.List;

public final class CoverPreviewDialogFragment extends DialogFragment {

    /**
     * Set in onCreateDialog and cleared in onDestroyView, so it is null outside that span.
     */
    public EmptyStateBinding binding;
    /**
     * Receives the covers list when the use button is pressed; if nothing sets it, that button
     * only closes the dialog.
     */
    public UiActionRunner listener;
    /**
     * True when the fragment is rebuilt from saved state. In a rebuilt instance the plain listener
     * field starts out null.
     */
    public boolean restored;
    public final LazyArgument covers;

    public CoverPreviewDialogFragment() {
        androidx.lifecycle.TaskDispatcher factory = new androidx.lifecycle.TaskDispatcher(10, this);
        this.covers = new LazyArgument(factory);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.restored = savedInstanceState != null;
    }

    @Override
    public void onDestroyView() {
        EmptyStateBinding prev = this.binding;
        if (prev != null) {
            // Cancels the Glide request aimed at the preview so an in-flight load does not land in
            // a view being torn down.
            com.bumptech.glide.RequestManager requests = com.bumptech.glide.Glide.with(this);
            AppCompatImageView target = (AppCompatImageView) prev.root.findViewById(R.id.preview);

            requests.getClass();
            /* Clear the view */
            requests.clear(target);
        }

        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A restored dialog closes as soon as it resumes, so it never stays on screen without its
        // listener.
        if (this.restored) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View binding1 = getLayoutInflater().inflate(R.layout.dialog_online_cover_preview, null, false);
        // missingId always holds the ID checked at the current step, so when a lookup returns null
        // the error names that view. The checks run in order: actions, cancelButton, preview,
        // title, useButton.
        int missingId = R.id.actions;
        if ((LinearLayout) ViewBindings.findView(binding1, R.id.actions) != null) {
            missingId = R.id.cancelButton;
            MaterialButton cancel = (MaterialButton) ViewBindings.findView(binding1, R.id.cancelButton);
            if (cancel != null) {
                missingId = R.id.preview;
                AppCompatImageView preview1 = (AppCompatImageView) ViewBindings.findView(binding1, R.id.preview);
                if (preview1 != null) {
                    missingId = R.id.title;
                    if ((TextView) ViewBindings.findView(binding1, R.id.title) != null) {
                        missingId = R.id.useButton;
                        MaterialButton use = (MaterialButton) ViewBindings.findView(binding1, R.id.useButton);
                        if (use != null) {
                            ConstraintLayout binding0 = (ConstraintLayout) binding1;
                            this.binding = new EmptyStateBinding(binding0, cancel, preview1, use);
                            // A restored dialog is built without an image or click listeners;
                            // onResume then dismisses it.
                            if (!this.restored) {
                                // Loads as a Drawable, showing the default music artwork both
                                // while loading and when the load fails.
                                com.bumptech.glide.RequestManager requests = com.bumptech.glide.Glide.with(preview1);
                                // Only the first cover is previewed; firstOrNull gives null for an
                                // empty list.
                                String path = (String) kotlin.collections.CollectionsKt.firstOrNull((List) this.covers.getValue());

                                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) requests.as(Drawable.class).load(path)
                                        .placeholder(R.drawable.dr_music_large))
                                        .error(R.drawable.dr_music_large)).into(preview1);

                                // The cancel listener (0) only dismisses, while the use listener
                                // (1) passes the whole covers list, not just the previewed one.
                                cancel.setOnClickListener(new DialogButtonClickListener(this, 0));
                                use.setOnClickListener(new DialogButtonClickListener(this, 1));
                            }

                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
                            // The preview layout is the dialog's whole content.
                            builder.setView(binding0);

                            return builder.create();
                        }
                    }
                }
            }
        }

        // Reached only when a lookup failed; the resource name of missingId goes into the error
        // message.
        String resName = binding1.getResources().getResourceName(missingId);
        BindingErrors.fail("Missing required view with ID: ".concat(resName));
        return null;
    }
}
