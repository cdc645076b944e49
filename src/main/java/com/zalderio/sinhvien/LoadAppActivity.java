/*
 * Launch screen that fetches the channel feed with Volley, gives the response text to
 * ChannelParser, and moves on to MainActivity once the parser reports the channels sorted. Control
 * runs from onCreate to loadData, then the Volley callback, ChannelParser and finally
 * dataListener.onChannelsSorted, with one progress dialog shown for the whole wait. On a request
 * error the user can retry, which calls loadData again with the same URL.
 */
package com.zalderio.sinhvien;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.zalderio.sinhvien.hochiminh.AdsHelper;
import com.zalderio.sinhvien.hochiminh.ChannelParser;
import com.zalderio.sinhvien.hochiminh.ChannelRegistry;

public class LoadAppActivity extends Activity {
    private ProgressDialog progressDialog;

    /**
     * ChannelParser calls this after it has sorted the channels. The activity then starts
     * MainActivity and finishes itself, so Back from the main screen does not return to the
     * loading screen.
     */
    ChannelParser.ChannelListListener dataListener = new ChannelParser.ChannelListListener() {
        @Override
        public void onChannelsSorted() {
            Intent callChannel = new Intent(LoadAppActivity.this, MainActivity.class);
            startActivity(callChannel);
            LoadAppActivity.this.finish();
            progressDialog.dismiss();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_app);

        // Ads are initialised through AdsHelper before the feed request is issued.
        AdsHelper.initAds(this);

        progressDialog = new ProgressDialog(LoadAppActivity.this);
        progressDialog.setMessage("Hãy Chờ đợi 1 chút. lấy dữ liệu !");
        progressDialog.show();

        // The feed URL is the feed.host setting followed by ChannelRegistry.basePath.
        loadData(System.getProperty("feed.host", "https://feed.example") + ChannelRegistry.basePath);
    }

    /**
     * Builds a StringRequest without a method argument, which Volley sends as GET, and adds it to
     * a newly created request queue. Success passes the body to a new ChannelParser, and failure
     * offers a retry. The url parameter is final so the retry handler can pass the same address
     * back in.
     */
    private void loadData(final String url) {
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        new ChannelParser(dataListener)
                                .parseChannels(response);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a request error the progress dialog is dismissed, and a message
                        // offers to fetch the feed again.
                        progressDialog.dismiss();
                        // Skips the dialog when the activity is already finishing, because a
                        // dialog cannot be attached to a window that is being torn down.
                        if (!isFinishing()) {
                            new AlertDialog.Builder(LoadAppActivity.this)
                                    .setMessage("Không lấy được dữ liệu !")
                                    .setPositiveButton("Thử lại", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Retry shows the same progress dialog again and
                                            // repeats the request. Each retry builds a fresh
                                            // request queue inside loadData.
                                            progressDialog.show();
                                            loadData(url);
                                        }
                                    })
                                    .show();
                        }
                    }
                });
        Volley.newRequestQueue(LoadAppActivity.this).add(stringRequest);
    }
}
