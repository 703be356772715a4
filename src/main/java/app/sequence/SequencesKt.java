package app.sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import java.util.Collections;

public abstract class SequencesKt extends BaseSequence {
    /**
     * Copies a sequence into a list by consuming its iterator once. An empty sequence gives the
     * shared empty list, and a single element a singleton list.
     */
    public static List toList(Sequence sequence) {
        Iterator it = sequence.iterator();
        if (!it.hasNext()) {
            return Collections.emptyList();
        }
        Object o = it.next();
        if (!it.hasNext()) {
            return Collections.singletonList(o);
        }
        List arrayList = new ArrayList();
        arrayList.add(o);
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }
}
