// Stand-in for the technoandy logging library: sends the device, ad activity and user status to the
// given content-server URL in the background, and keeps the status last sent ("ACTIVE" until then).
package tvg.com.technoandy;

import android.content.Context;
import android.content.SharedPreferences;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

public class Logger {
    private final SharedPreferences preferences;
    private final String appName;
    private final String arrayName;

    public Logger(Context context, String appName, String arrayName) {
        this.appName = appName;
        this.arrayName = arrayName;
        preferences = context.getSharedPreferences(appName + "_logger", Context.MODE_PRIVATE);
    }

    public void LOGUSERDEVICEINFO(String url, String token, String appId, String version, String clientId) {
        RequestParams params = new RequestParams();
        params.put("token", token);
        params.put("app_id", appId);
        params.put("app_version", version);
        params.put("client_id", clientId);
        post(url, params);
    }

    public void LOGACTIVITY(String url, String activity) {
        RequestParams params = new RequestParams();
        params.put("activity", activity);
        post(url, params);
    }

    public void LOGSTATUS(String url, String status) {
        preferences.edit().putString("status", status).apply();
        RequestParams params = new RequestParams();
        params.put("status", status);
        post(url, params);
    }

    public String RETURNADSTATUS() {
        return preferences.getString("status", "ACTIVE");
    }

    private void post(String url, RequestParams params) {
        params.put("app_name", appName);
        params.put("array", arrayName);
        new AsyncHttpClient().post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }
}
