/*
 * Handles clicks for two controls of the queue sheet, chosen by the fixed kind. Kind 0 launches a
 * PlayerActionSuspend, and any other kind launches a PlayQueueSheetCollector for the sheet. Both
 * launches run in the lifecycle scope of the sheet's view, so onClick returns at once.
 */
package app.musicqueue;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.flow.PlayerActionSuspend;
import app.coroutines.BuildersKt;

public final class QueueClickListener implements View.OnClickListener {

    public final int kind;

    public final PlayQueueBottomSheet fragment;

    public QueueClickListener(
            final PlayQueueBottomSheet fragment,
            final int kind
    ) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        final var offset = this.kind;
        final var queueBottomSheet = this.fragment;
        switch (offset) {
            case 0: {
                final var factory = PlayQueueBottomSheet.defaultFactory;
                final var lifecycle = LifecycleOwnerKt.getLifecycleScope(
                        queueBottomSheet.getViewLifecycleOwner()
                );
                BuildersKt.launch(
                        lifecycle,null,
                        null,
                        new PlayerActionSuspend(2, null,4),
                        3
                );
                break;
            }
            default: {
                final var factory = PlayQueueBottomSheet.defaultFactory;
                // Scoping to the view lifecycle owner ties the collector to the sheet's view
                // rather than to the fragment itself.
                final var lifecycle = LifecycleOwnerKt.getLifecycleScope(queueBottomSheet.getViewLifecycleOwner());
                BuildersKt.launch(
                        lifecycle, null, null, new PlayQueueSheetCollector(queueBottomSheet, null, 0), 3
                );
                break;
            }
        }
    }
}
