/*
 * Lists ChannelRegistry.vtcChannels vertically and opens the tapped channel. A channel whose
 * server is "web" (any case) opens in LoasActivity with group code 2 and the row position. Every
 * other channel is resolved by a new StreamResolver, and videoCallback starts VideoPlayerActivity
 * with the resulting URL. The progress dialog that covers the wait is created in onCreateView, and
 * that same dialog is the one the callback dismisses.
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

public class VtcFragment extends Fragment {
  RecyclerView recyclerView;
  private ProgressDialog progressDialog;

  // Opens the player once the stream URL is resolved.
  StreamResolver.UrlCallback videoCallback = new StreamResolver.UrlCallback() {
    @Override
    public void onUrlReady(String url) {
      Intent intent = new Intent(VtcFragment.this.getActivity(), VideoPlayerActivity.class);
      // VideoPlayerActivity expects the address under "url".
      intent.putExtra("url", url);
      startActivity(intent);
      progressDialog.dismiss();
    }
  };

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_vtc, container, false);
    // A new dialog is made for each view; both the listener and the callback depend on it.
    progressDialog = new ProgressDialog(getActivity());

    recyclerView = (RecyclerView) view.findViewById(R.id.vtcRecyclerView);

    // The adapter and the handler share vtcChannels, so a clicked position indexes the entry shown
    // in that row.
    final ChannelAdapter adapter = new ChannelAdapter(getActivity(), ChannelRegistry.vtcChannels);
    // The application context is used only for the layout manager.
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
        if (ChannelRegistry.vtcChannels.get(position).getServer().equalsIgnoreCase("web")) {
          Intent intent = new Intent(VtcFragment.this.getActivity(), LoasActivity.class);
          // 2 is this fragment's group code, sent together with the row index in "stt".
          intent.putExtra("kenh", 2);
          intent.putExtra("stt", position);
          startActivity(intent);
          // The dialog closes straight away on the web path because nothing is loaded here.
          progressDialog.dismiss();
        } else {
          // A per-tap resolver reports back through videoCallback, which closes the dialog.
          new StreamResolver(videoCallback).resolveStream(ChannelRegistry.vtcChannels.get(position)
                                                      , getActivity());
        }
      }
    });
    return view;
  }
}
