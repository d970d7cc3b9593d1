/*
 * Every callback falls back to AnimatorListenerAdapter's empty default, so attaching this listener
 * does nothing.
 */
package ui.fastscroll;

import android.animation.AnimatorListenerAdapter;

public final class NoopAnimatorListener extends AnimatorListenerAdapter
{
}
