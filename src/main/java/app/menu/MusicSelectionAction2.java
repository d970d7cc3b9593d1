/*
 * Describes one action of the selection menu by its MusicAction id, label and icon resources, and
 * enabled and visible flags. Instances are immutable; a() makes a copy with a new enabled flag,
 * and equals, hashCode and toString cover every field, with toString also printing
 * destructive=false.
 */
package app.menu;

import actions.MusicAction;

public class MusicSelectionAction2 {
    public final boolean enabled;
    public final int iconRes;
    public final MusicAction id;
    public final int labelRes;
    public final boolean visible;

    public MusicSelectionAction2(MusicAction actionId, int labelRes, int iconRes, boolean z, int defaults) {
        // Bit 16 of defaults forces enabled to true, and visible is always true here; for example
        // defaults 16 with z false gives enabled true, while defaults 0 keeps z as given.
        this(actionId, labelRes, iconRes, (defaults & 16) != 0 ? true : z, true);
    }

    public static MusicSelectionAction2 a(MusicSelectionAction2 musicSelectionAction2, boolean z) {
        MusicAction actionId = musicSelectionAction2.id;
        int labelRes = musicSelectionAction2.labelRes;
        int iconRes = musicSelectionAction2.iconRes;
        boolean z2 = musicSelectionAction2.visible;
        actionId.getClass();
        // Only enabled changes; id, label, icon and visible are copied from the source.
        return new MusicSelectionAction2(actionId, labelRes, iconRes, z, z2);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MusicSelectionAction2)) {
            return false;
        }
        MusicSelectionAction2 musicSelectionAction2 = (MusicSelectionAction2) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.id, musicSelectionAction2.id) && this.labelRes == musicSelectionAction2.labelRes && this.iconRes == musicSelectionAction2.iconRes && this.enabled == musicSelectionAction2.enabled && this.visible == musicSelectionAction2.visible;
    }

    public final int hashCode() {
        // A constant false is passed between the iconRes and enabled steps, matching the
        // destructive=false that toString prints.
        return Boolean.hashCode(this.visible) + fragment.HashBuilder.addBoolean(fragment.HashBuilder.addBoolean(app.songdelete.ColorHelper.combine(this.iconRes, app.songdelete.ColorHelper.combine(this.labelRes, this.id.hashCode() * 31, 31), 31), 31, false), 31, this.enabled);
    }

    public final String toString() {
        return "MusicSelectionAction(id=" + this.id + ", labelRes=" + this.labelRes + ", iconRes=" + this.iconRes + ", destructive=false, enabled=" + this.enabled + ", visible=" + this.visible + ")";
    }

    public MusicSelectionAction2(MusicAction actionId, int labelRes, int iconRes, boolean z, boolean z2) {
        this.id = actionId;
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.enabled = z;
        this.visible = z2;
    }
}
