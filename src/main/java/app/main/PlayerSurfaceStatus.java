/*
 * Holds whether the speed and timer indicators are shown, and derives showBoth and showAny from
 * the two in the constructor. Equality, hashing and the string form use only the two inputs, which
 * suffices because the derived flags follow from them; for example (true, false) gives showBoth
 * false and showAny true.
 */
package app.main;

/**
 * Derived UI state indicating whether speed and timer indicators should be visible,
 * along with computed flags for combined display logic.
 */
public final class PlayerSurfaceStatus {
    public final boolean showSpeed;
    public final boolean showTimer;
    public final boolean showBoth;
    public final boolean showAny;

    public PlayerSurfaceStatus(boolean showSpeed, boolean showTimer) {
        this.showSpeed = showSpeed;
        this.showTimer = showTimer;
        this.showBoth = showSpeed && showTimer;
        this.showAny = showSpeed || showTimer;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof PlayerSurfaceStatus) {
                PlayerSurfaceStatus status = (PlayerSurfaceStatus) other;
                if (this.showSpeed == status.showSpeed && this.showTimer == status.showTimer) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        int hash = Boolean.hashCode(this.showSpeed);
        hash = hash * 31 + Boolean.hashCode(this.showTimer);
        return hash;
    }

    @Override
    public String toString() {
        // The text names the type PlayerSurfaceStatusUiState rather than this class's own name.
        return "PlayerSurfaceStatusUiState(showSpeed=" + this.showSpeed + ", showTimer=" + this.showTimer + ")";
    }
}
