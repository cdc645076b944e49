/*
 * Lists ChannelRegistry.radioChannels in a vertical RecyclerView and plays the tapped station. A
 * station whose server is "web" (any case) is opened in LoasActivity with group code 8 and its row
 * index. Any other station is resolved by StreamResolver, and the resolved URL is handed to
 * VideoPlayerActivity through videoCallback. One progress dialog per created view covers the
 * resolution; the callback closes it, so onCreateView must run before any callback fires.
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

public class RadioFragment extends Fragment {
  RecyclerView recyclerView;
  private ProgressDialog progressDialog;

  // Opens the player once the stream URL is resolved.
  StreamResolver.UrlCallback videoCallback = new StreamResolver.UrlCallback() {
    @Override
    public void onUrlReady(String url) {
      Intent intent = new Intent(RadioFragment.this.getActivity(), VideoPlayerActivity.class);
      // The player activity reads the URL from the "url" extra.
      intent.putExtra("url", url);
      startActivity(intent);
      progressDialog.dismiss();
    }
  };

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_radio, container, false);
    // Both the tap handler and videoCallback read this field, so it must be set before any tap.
    progressDialog = new ProgressDialog(getActivity());

    recyclerView = (RecyclerView) view.findViewById(R.id.radioRecyclerView);

    // Positions coming back from the adapter index radioChannels directly, because the adapter was
    // built on that same list.
    final ChannelAdapter adapter = new ChannelAdapter(getActivity(), ChannelRegistry.radioChannels);
    // The application context serves only the layout manager.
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
        if (ChannelRegistry.radioChannels.get(position).getServer().equalsIgnoreCase("web")) {
          Intent intent = new Intent(RadioFragment.this.getActivity(), LoasActivity.class);
          // 8 is the group code this fragment sends; "stt" gives the row within radioChannels.
          intent.putExtra("kenh", 8);
          intent.putExtra("stt", position);
          startActivity(intent);
          // The dialog shown above closes immediately for web stations.
          progressDialog.dismiss();
        } else {
          // Each tap makes its own resolver, and the dialog stays up until the callback runs.
          new StreamResolver(videoCallback).resolveStream(ChannelRegistry.radioChannels.get(position)
                                                      , getActivity());
        }
      }
    });
    return view;
  }
}
