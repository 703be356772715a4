// Stand-in for the ads SDK's remote manager: it takes what it is handed and does nothing.
package app.adsinit;

import android.content.Context;
import android.os.RemoteException;

public final class AdManager {
    public AdManager(Context context) {
    }

    public void s0(Object callback) throws RemoteException {
    }

    public void l0(Object creator) throws RemoteException {
    }
}
