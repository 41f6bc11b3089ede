/*
 * Turns Wi-Fi scan results into SDK data. onReceive posts a WifiUpdateRunnable to cy.b, and the
 * static call accessors expose the scan, update and post steps to other classes. scanWifiNetworks
 * keeps access points with a level of at least -75 as SSID, BSSID and level JSON objects, stores
 * them in scanJson and converts them into a ch. updateWifiInfo rebuilds wifiInfo from the last
 * scanJson, and postWifiUpdate sends an env/wifiUpdate dl message through bt.a(). Throwables at
 * each step go to da.postSDKError instead of propagating.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.tendcloud.tenddata.game.bt;
import com.tendcloud.tenddata.game.cd;
import com.tendcloud.tenddata.game.ch;
import com.tendcloud.tenddata.game.ci;
import com.tendcloud.tenddata.game.cy;
import com.tendcloud.tenddata.game.da;
import com.tendcloud.tenddata.game.dl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WifiScanReceiver extends BroadcastReceiver {
    public ArrayList scanResults;
    public long scanIntervalMillis = 3 * 60 * 1000L; // cada 3 minutos
    public long lastUpdateTime = 0;
    public long lastScanTime = 0;
    public ci helper = new ci();
    public ch scanWifiInfo; // resultado del escaneo actual 
    public ch wifiInfo; // resultado calculado a partir de scanJson
    public JSONArray scanJson;
    public WifiManager wifiManager;
    
    public WifiScanReceiver(WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    public static long getScanIntervalMillis(WifiScanReceiver receiver) {
        return receiver.scanIntervalMillis;
    }

    public static ch callUpdateWifiInfo(WifiScanReceiver receiver) {
        return receiver.updateWifiInfo();
    }

    public static void callPostWifiUpdate(WifiScanReceiver receiver) {
        receiver.postWifiUpdate();
    }

    public static ch callScanWifiNetworks(WifiScanReceiver receiver) {
        return receiver.scanWifiNetworks();
    }
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // The work is posted rather than done inside the broadcast callback, and the intent's
        // contents are not read.
        cy.b.post(new WifiUpdateRunnable(this));
    }

    public final void postWifiUpdate() {
        try {
            dl msg = new dl();
            msg.b = "env";
            msg.c = "wifiUpdate";
            msg.a = com.tendcloud.tenddata.game.a.ENV;
            bt.a().post(msg);
        } catch (Throwable e) {
            da.postSDKError(e);
        }
    }

    public final ch updateWifiInfo() {
        try {
            wifiInfo = convertToWifiInfo(scanJson);
        } catch (Throwable e) {
            da.postSDKError(e);
        }

        // If the conversion throws, the previous wifiInfo is returned unchanged. Before any scan,
        // scanJson is null, so wifiInfo becomes null.
        return wifiInfo;
    }

    public final ch scanWifiNetworks() {
        try {
            scanResults = (ArrayList) wifiManager.getScanResults();
            if(scanResults != null){
                try {
                    JSONArray r = new JSONArray();
                    
                    for(int i=0; i<scanResults.size(); i++) {
                        // Levels are compared as numbers: for example, -60 is kept, -75 is kept
                        // and -80 is dropped.
                        if (((ScanResult) scanResults.get(i)).level >= -75) { // filtro por nivel de señal
                            JSONObject ap = new JSONObject();
                            ap.put("SSID",  ((ScanResult) scanResults.get(i)).SSID);
                            ap.put("BSSID",  ((ScanResult) scanResults.get(i)).BSSID);
                            ap.put("level", ((ScanResult) scanResults.get(i)).level);
                            r.put(ap);
                        }
                    }

                    // scanJson is replaced only once the whole array is built. If getScanResults
                    // returned null, both scanJson and scanWifiInfo keep their values from the
                    // previous scan.
                    scanJson = r;
                    scanWifiInfo = convertToWifiInfo(r);
                } catch (Throwable e) {
                    da.postSDKError(e);
                }

            }
        } catch (Throwable e) {
            da.postSDKError(e);
        }

		// Returns the stored field, so a failed scan yields the previous result, or null if no
		// scan has ever succeeded.
		return scanWifiInfo;
    }

    public final ch convertToWifiInfo(JSONArray scanResult) {
        ch wifiInfo = null;

        if (scanResult != null) {
            List<cd> wi = new ArrayList<cd>();  

            for (int j = 0; j < scanResult.length(); j++) {
                try {
                    JSONObject ap = scanResult.getJSONObject(j);
                    // The level is cast to a byte, and the last two byte arguments are always
                    // zero.
                    cd wifiItem = new cd(
                        ap.getString("SSID"),
                        ap.getString("BSSID"),
                        (byte) ap.getInt("level"),
                        (byte) 0, (byte) 0);
                    wi.add(wifiItem);
                } catch (Throwable e) {
                    da.postSDKError(e);
                }
            }
            // A ch is created even for an empty array, so only a null input returns null.
            wifiInfo = new ch();
            wifiInfo.setBsslist(wi);
        }

        return wifiInfo;
    }
}
