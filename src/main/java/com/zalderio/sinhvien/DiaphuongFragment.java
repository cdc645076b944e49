/*
 * Displays ChannelRegistry.localChannels as a vertical list and opens the tapped channel. A tap
 * shows a progress dialog. A channel whose server is "web" opens LoasActivity with a channel
 * index. Any other channel is passed to StreamResolver, and its callback launches
 * VideoPlayerActivity with the URL. Because the callback dismisses the same dialog, onCreateView
 * must build it before the list can receive clicks.
 */
package com.zalderio.sinhvien;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalderio.sinhvien.hochiminh.ChannelAdapter;
import com.zalderio.sinhvien.hochiminh.ChannelRegistry;
import com.zalderio.sinhvien.hochiminh.LoasActivity;
import com.zalderio.sinhvien.hochiminh.StreamResolver;

public class DiaphuongFragment extends Fragment {
    RecyclerView recyclerView;
    private ProgressDialog progressDialog;

    public DiaphuongFragment() {

    }

    /**
     * Runs when StreamResolver delivers the stream URL. VideoPlayerActivity reads the "url" extra,
     * and the pending dialog is dismissed after the activity starts.
     */
    StreamResolver.UrlCallback videoCallback = new StreamResolver.UrlCallback() {
        @Override
        public void onUrlReady(String url) {
            Intent callchannel = new Intent(getActivity(), VideoPlayerActivity.class);
            callchannel.putExtra("url", url);
            startActivity(callchannel);
            progressDialog.dismiss();
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_diaphuong, container, false);
        progressDialog = new ProgressDialog(getActivity());
        recyclerView = (RecyclerView) view.findViewById(R.id.diaphuongRecyclerView);

        // The list given to the adapter is the same one the click handler indexes, so positions
        // line up one to one.
        final ChannelAdapter adapter = new ChannelAdapter(getActivity(), ChannelRegistry.localChannels);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity().getApplicationContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ChannelAdapter.ItemClickListener() {

            @Override
            public void onItemClick(int position) {
                progressDialog.setMessage("Hãy Chờ đợi 1 chút. lấy dữ liệu !");
                progressDialog.show();
                // Web channels open in a separate activity, others are resolved to a stream URL
                if (ChannelRegistry.localChannels.get(position).getServer().equalsIgnoreCase("web")) {
                    Intent webview = new Intent(getActivity(), LoasActivity.class);
                    // This fragment sends "kenh" 4 with the tapped index as "stt". The sports and
                    // entertainment fragments send 6 and 5.
                    webview.putExtra("kenh", 4);
                    webview.putExtra("stt", position);
                    startActivity(webview);
                    // Starting LoasActivity is synchronous here, so the dialog closes at once
                    // rather than in a callback.
                    progressDialog.dismiss();
                } else {
                    new StreamResolver(videoCallback).resolveStream(ChannelRegistry.localChannels.get(position), getActivity());

                }

            }
        });


        return view;
    }

}
