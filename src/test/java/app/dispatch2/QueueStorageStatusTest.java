/*
 * Tests QueueStorageStatus as a value type. The static copy takes storageRevision and
 * committedRevision from the old status or from the arguments according to the mask. In both calls
 * shown, failure and retryExhausted come from the arguments. Equality, hash and toString cover all
 * four fields.
 */
package app.dispatch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The queue writer's status: copy keeps a revision only where its mask bit is set. */
public class QueueStorageStatusTest {
    private final IllegalStateException failure = new IllegalStateException("disk");

    @Test
    public void maskKeepsOldRevisionsButTakesFailureAndFlagFromArguments() {
        QueueStorageStatus status = new QueueStorageStatus(5L, 3L, failure, true);
        // Mask 3 keeps both old revisions, 5 and 3, and ignores the two 9s passed in.
        QueueStorageStatus kept = QueueStorageStatus.copy(status, 9L, 9L, null, false, 3);
        assertEquals(5L, kept.storageRevision);
        assertEquals(3L, kept.committedRevision);
        assertNull(kept.failure);
        assertFalse(kept.retryExhausted);

        // Mask 1 keeps the old storageRevision 5 but takes committedRevision 5 from the argument
        // in place of the old 3. So bit 1 guards storageRevision and bit 2 guards
        // committedRevision.
        QueueStorageStatus committed = QueueStorageStatus.copy(status, 0L, 5L, failure, true, 1);
        assertEquals(5L, committed.storageRevision);
        assertEquals(5L, committed.committedRevision);
        assertSame(failure, committed.failure);
        assertTrue(committed.retryExhausted);
    }

    @Test
    public void equalStatusesHashAlikeAndRevisionsTellThemApart() {
        QueueStorageStatus a = new QueueStorageStatus(2L, 1L, null, false);
        QueueStorageStatus b = new QueueStorageStatus(2L, 1L, null, false);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // The same two numbers in swapped fields must differ in both equals and hashCode, so the
        // hash depends on which field holds which value.
        QueueStorageStatus swapped = new QueueStorageStatus(1L, 2L, null, false);
        assertFalse(a.equals(swapped));
        assertFalse(a.hashCode() == swapped.hashCode());
        assertEquals("QueueStorageStatus(storageRevision=2, committedRevision=1, failure=null, retryExhausted=false)",
                a.toString());
    }
}
