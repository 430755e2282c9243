/*
 * Downloads images/ad/ad.txt from NetConfig.serverUrl and stores its lines, in order, in
 * AppState.adLines, then signals SplashActivity's requestHandler with what 1 whether or not the
 * download worked.
 */
package com.bravolio.bravolio_zsgjj;

import android.os.Message;

import com.bravolio.net.NetConfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class SplashAdLoader implements Runnable {
    final SplashActivity activity;

    SplashAdLoader(SplashActivity _activity) {
        activity = _activity;
    }

    @Override
    public void run() {
        URL url;
        try {
            url = new URL(NetConfig.serverUrl + "images/ad/ad.txt");
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream in = conn.getInputStream();
                InputStreamReader input = null;
                try {
                    input = new InputStreamReader(in, "utf-8");
                    BufferedReader reader = new BufferedReader(input);
                    String line;
                    // The old lines are cleared only once a 200 response is open, so a failed
                    // request keeps the previous list, while a failure partway through reading
                    // leaves only part of the file.
                    AppState.adLines.clear();
                    while ((line = reader.readLine()) != null) {
                        AppState.adLines.add(line);
                    }
                    in.close();
                    conn.disconnect();
                } catch (Exception e) {
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // This is sent after both success and caught failures, so the splash can go on even
        // without any ad text.
        Message msg = new Message();
        msg.what = 1;
        activity.requestHandler.sendMessage(msg);
    }
}
