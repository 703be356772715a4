// Stand-in for the ads SDK's remote manager: it keeps what it is handed and calls nothing.
package app.adsinit;

import android.content.Context;
import android.os.RemoteException;

public final class AdManager {
    public final Context context;
    public Object statusCallback;
    public Object adapterCreator;

    public AdManager(Context context) {
        this.context = context;
    }

    public void s0(Object callback) throws RemoteException {
        statusCallback = callback;
    }

    public void l0(Object creator) throws RemoteException {
        adapterCreator = creator;
    }
}
