package app.sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.util.EmptyItemList;

public abstract class SequencesKt extends BaseSequence {
    /**
     * Copies a sequence into a list by consuming its iterator once. An empty sequence gives the
     * shared empty list, and a single element goes to a_2.j.
     */
    public static List toList(Sequence sequence) {
        Iterator it = sequence.iterator();
        if (!it.hasNext()) {
            return EmptyItemList.INSTANCE;
        }
        Object o = it.next();
        if (!it.hasNext()) {
            return android.support.v4.media.session.a_2.j(o);
        }
        List arrayList = new ArrayList();
        arrayList.add(o);
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }
}
