// Stand-in for the ads SDK's remote ad listener.
package adlistener;

import android.os.RemoteException;

public interface AdEventListener {
    void onAdFailed(Object error) throws RemoteException;

    void onAdFailedWithCode(int code) throws RemoteException;

    void onAdResized() throws RemoteException;

    void onAdClicked() throws RemoteException;

    void onAdOpened() throws RemoteException;
}
