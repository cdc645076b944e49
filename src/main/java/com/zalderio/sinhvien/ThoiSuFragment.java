/*
 * Builds the news list view and wires its taps. The list is shown vertically through
 * ChannelAdapter, and tap positions are looked up again in the same registry list to pick a path.
 * On the web path, group code 7 and the row index go to LoasActivity. On the stream path, the
 * dialog stays open while StreamResolver works, and videoCallback launches the player with the URL
 * and then closes the dialog. The dialog field is assigned in onCreateView, before the listener
 * that uses it is registered.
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

/**
 * Lists ChannelRegistry.newsChannels. A tap either opens LoasActivity for "web" servers or resolves
 * a stream for VideoPlayerActivity.
 */
public class ThoiSuFragment extends Fragment {
  RecyclerView recyclerView;
  private ProgressDialog progressDialog;

  // Opens the player once the stream URL is resolved.
  StreamResolver.UrlCallback videoCallback = new StreamResolver.UrlCallback() {
    @Override
    public void onUrlReady(String url) {
      Intent intent = new Intent(ThoiSuFragment.this.getActivity(), VideoPlayerActivity.class);
      // The stream address is passed under "url" for VideoPlayerActivity to read.
      intent.putExtra("url", url);
      startActivity(intent);
      progressDialog.dismiss();
    }
  };

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_thoisu, container, false);
    // videoCallback and the click listener both use this dialog, which is recreated with each new
    // view.
    progressDialog = new ProgressDialog(getActivity());

    recyclerView = (RecyclerView) view.findViewById(R.id.thoisuRecyclerView);

    // The adapter is built on newsChannels, the same list the click handler reads, so positions
    // line up with rows.
    final ChannelAdapter adapter = new ChannelAdapter(getActivity(), ChannelRegistry.newsChannels);
    // The layout manager takes the application context; the adapter receives the activity.
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    // Đăng ký sự kiện nhấn chọn.
    adapter.setOnItemClickListener(new ChannelAdapter.ItemClickListener() {
      @Override
      public void onItemClick(int position) {
        progressDialog.setMessage("Hãy Chờ đợi 1 chút. lấy dữ liệu !");
        progressDialog.show();
        // Kênh loại "web" được mở trong LoasActivity.
        if (ChannelRegistry.newsChannels.get(position).getServer().equalsIgnoreCase("web")) {
          Intent intent = new Intent(ThoiSuFragment.this.getActivity(), LoasActivity.class);
          // 7 is this list's group code, and "stt" is the index within newsChannels.
          intent.putExtra("kenh", 7);
          intent.putExtra("stt", position);
          startActivity(intent);
          // Web channels need no wait, so the dialog closes in the same handler.
          progressDialog.dismiss();
        } else {
          // Resolution runs through a fresh StreamResolver, and the result arrives at
          // videoCallback.
          new StreamResolver(videoCallback).resolveStream(ChannelRegistry.newsChannels.get(position)
                                                      , getActivity());
        }
      }
    });
    return view;
  }
}
