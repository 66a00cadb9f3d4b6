/*
 * Stateless static helpers for network use: one downloads a URL's body as a string, and the other
 * reports whether the device has any connected network.
 */
package com.lorriria.Example.Utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class JsonUtils {

    /**
     * Returns the body only for HTTP 200; any other status, or any exception while connecting or
     * reading, yields null with the stack trace printed. The connection is disconnected in the
     * finally block whenever it was opened.
     */
    public static String getJSONString(String url) {
        String result = null;
        HttpURLConnection urlConnection = null;
        try {
            URL url1 = new URL(url);
            urlConnection = (HttpURLConnection) url1.openConnection();
            if (urlConnection.getResponseCode() == 200) {
                InputStream in = urlConnection.getInputStream();
                ByteArrayOutputStream outPutStream = new ByteArrayOutputStream();
                int read;
                read = in.read(); // Read one byte
                while (read != -1) {
                    outPutStream.write(read); // Write one byte to stream
                    read = in.read(); // Again read one byte
                }
                byte[] byteArray = outPutStream.toByteArray(); // convert stream to byteArray
                // Decodes with the platform default charset, since no charset is passed.
                result = new String(byteArray); // change Byte to String
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return result;
    }


    //checking for internet access
    public static boolean isNetworkAvailable(Activity act) {
        boolean isAvailable = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
            return false;
        NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
        if (info != null) {
            for (int i = 0; i < info.length; i++)
                if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                    isAvailable = true;
                    break;
                }
        }
        return isAvailable;
    }

}
