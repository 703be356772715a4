/*
 * Builds integer sequences from a seed and a next function, maps them and collects them with
 * SequencesKt.toList. An IterableSequence over a single iterator yields its items only on the
 * first pass.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.mapping.ItemMapper;
import app.sequence.IterableSequence;
import app.sequence.SequencesKt;
import app.sequence.TransformingSequence;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** A seed-and-next sequence, mapped, collected into a list. */
public class SequencesTest {
    /**
     * next returns x+1 while x is below last and null after that, so upTo(1, 3) gives 1, 2, 3,
     * upTo(3, 3) gives 3, and a null seed gives nothing.
     */
    private static TransformingSequence upTo(Integer seed, int last) {
        ItemMapper next = x -> (Integer) x < last ? (Integer) x + 1 : null;
        return new TransformingSequence(seed, next, 1);
    }

    @Test
    public void collectsAMappedSeedAndNextSequence() {
        ItemMapper tenTimes = x -> (Integer) x * 10;
        assertEquals(Arrays.asList(10, 20, 30), SequencesKt.toList(new TransformingSequence(upTo(1, 3), tenTimes, 0)));
        assertEquals(Collections.singletonList(3), SequencesKt.toList(upTo(3, 3)));
        assertTrue(SequencesKt.toList(upTo(null, 3)).isEmpty());
    }

    @Test
    public void anIterableSequenceIsTraversedOnce() {
        IterableSequence once = new IterableSequence(Arrays.asList("a", "b").iterator());
        assertEquals(Arrays.asList("a", "b"), SequencesKt.toList(once));
        // The iterator is already used up, so the second pass is empty.
        assertTrue(SequencesKt.toList(once).isEmpty());
    }
}
