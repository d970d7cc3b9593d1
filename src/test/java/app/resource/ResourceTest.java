/*
 * Checks Resource, a string resource id paired with its format arguments. format(context) must
 * give the same text as Context.getString with those arguments. The one-argument constructor
 * behaves like an empty argument list. Equality covers both the id and the arguments, and Failure
 * objects wrapping equal Resources are equal.
 */
package app.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.pelnotra.arcmusic.R;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A message kept as a string resource and its format arguments, resolved only when shown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceTest {
    @Test
    public void formatFillsTheArgumentsIntoTheString() {
        Context context = RuntimeEnvironment.getApplication();

        // The expected text comes from getString itself, so the test does not depend on the
        // wording of the resource.
        assertEquals(context.getString(R.string.added_to_playlist, "Road trip"),
                new Resource(R.string.added_to_playlist, Collections.singletonList("Road trip")).format(context));
        assertEquals(context.getString(R.string.blue), new Resource(R.string.blue).format(context));
    }

    @Test
    public void messagesAreEqualOnlyWithTheSameStringAndArguments() {
        // Leaving the arguments out is equal to passing an empty list.
        assertEquals(new Resource(R.string.blue), new Resource(R.string.blue, Collections.emptyList()));
        // The same id with different arguments gives unequal messages.
        assertNotEquals(new Resource(R.string.added_to_playlist, Arrays.asList("a")),
                new Resource(R.string.added_to_playlist, Arrays.asList("b")));
        assertEquals(new Failure(new Resource(R.string.blue)), new Failure(new Resource(R.string.blue)));
    }
}
