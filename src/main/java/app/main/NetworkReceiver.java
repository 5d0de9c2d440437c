/*
 * On each broadcast, asks the ConnectivityManager for the active network and tells the listener
 * given at construction whether it is connected. With no listener the broadcast is ignored; null
 * pointer exceptions are printed instead of thrown.
 */
package app.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkReceiver extends BroadcastReceiver {

    public NetworkReceiver(ConnectivityListener connectivityListener) {
        listener = connectivityListener;
    }

    public ConnectivityListener listener;


    @Override
    public void onReceive(Context context, Intent intent) {
        try{

            if(null != listener) {
                // Read into a local so the null check and the callback use the same listener even
                // if the field is reassigned meanwhile.
                ConnectivityListener current = listener;
                Boolean connected;
                try{
                    ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo info = null != cm ? cm.getActiveNetworkInfo() : null;
                    // Missing network info or a missing service counts as disconnected, as does a
                    // caught null pointer.
                    connected = null != info && info.isConnected();
                } catch (NullPointerException npe) {
                    npe.printStackTrace();
                    connected = false;
                }
                current.onConnectivityChanged(connected);
            }
        } catch(NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    /**
     * Gets true only when active network info exists and reports connected.
     */
    public interface ConnectivityListener {
        void onConnectivityChanged(Boolean connected);
    }
}
