// Stand-in for the ads SDK's executors: each task runs on a new thread.
package app.adsupport;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static final Executor background = command -> new Thread(command).start();
    public static final Executor secondary = command -> new Thread(command).start();

    private AdExecutors() {
    }
}
