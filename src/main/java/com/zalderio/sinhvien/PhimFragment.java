/*
 * Lists ChannelRegistry.movieChannels in a vertical RecyclerView and starts playback when a row is
 * tapped. Rows whose server equals "web" (ignoring case) go to LoasActivity with group code 1 and
 * the row index. All other rows are passed to a fresh StreamResolver, and videoCallback then
 * launches VideoPlayerActivity with the URL it receives. The progress dialog is created in
 * onCreateView and is used by both the click handler and the callback, so the view must exist
 * before any resolution completes.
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

public class PhimFragment extends Fragment {
  RecyclerView recyclerView;
  private ProgressDialog progressDialog;

  // Opens the player once the stream URL is resolved.
  StreamResolver.UrlCallback videoCallback = new StreamResolver.UrlCallback() {
    @Override
    public void onUrlReady(String url) {
      Intent intent = new Intent(PhimFragment.this.getActivity(), VideoPlayerActivity.class);
      // VideoPlayerActivity receives the stream address under the "url" key.
      intent.putExtra("url", url);
      startActivity(intent);
      progressDialog.dismiss();
    }
  };

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_phim, container, false);
    progressDialog = new ProgressDialog(getActivity());

    recyclerView = (RecyclerView) view.findViewById(R.id.phimRecyclerView);

    // The same movieChannels list backs the rows and the lookup in onItemClick, so a position
    // refers to the same entry in both.
    ChannelAdapter adapter = new ChannelAdapter(getActivity(), ChannelRegistry.movieChannels);
    // Only layout uses the application context; the adapter is given the activity.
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
        if (ChannelRegistry.movieChannels.get(position).getServer().equalsIgnoreCase("web")) {
          Intent intent = new Intent(PhimFragment.this.getActivity(), LoasActivity.class);
          // 1 marks this list for LoasActivity, and "stt" carries the index within it.
          intent.putExtra("kenh", 1);
          intent.putExtra("stt", position);
          startActivity(intent);
          // Nothing here waits, so the dialog is dismissed right after it appears.
          progressDialog.dismiss();
        } else {
          // For a stream channel the dialog remains visible until videoCallback runs.
          new StreamResolver(videoCallback).resolveStream(ChannelRegistry.movieChannels.get(position)
                                                      , getActivity());
        }
      }
    });
    return view;
  }
}
