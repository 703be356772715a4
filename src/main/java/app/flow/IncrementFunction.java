/*
 * A shared two-argument function that returns its first argument, which must be a Number, plus one
 * as an Integer.
 */
package app.flow;

import functions.SuspendFunction2;

import runtime.LambdaBase;

import coroutines.CoroutineElement;

public final class IncrementFunction extends LambdaBase implements SuspendFunction2 {
    public static final IncrementFunction INSTANCE = new IncrementFunction(2);

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        int count = ((Number) obj).intValue();
        CoroutineElement coroutineElement = (CoroutineElement) obj2;
        // Chained from 0, three calls give 1, 2 and 3. intValue first truncates any fractional
        // part.
        return Integer.valueOf(count + 1);
    }

    public IncrementFunction(int i) {
        super(i);
    }
}
