/*
 * Shows ChannelRegistry.comboChannels in a vertical RecyclerView and turns taps into playback.
 * Entries whose server is "web" (case ignored) open in LoasActivity with group code 0 and the
 * tapped index. Any other entry goes through StreamResolver, and videoCallback opens
 * VideoPlayerActivity with the resolved URL. The progress dialog is created in onCreateView and
 * closed by whichever path handles the tap.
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

public class VtvFragment extends Fragment {
  RecyclerView recyclerView;
  private ProgressDialog progressDialog;

  // Opens the player once the stream URL is resolved.
  StreamResolver.UrlCallback videoCallback = new StreamResolver.UrlCallback() {
    @Override
    public void onUrlReady(String url) {
      Intent intent = new Intent(VtvFragment.this.getActivity(), VideoPlayerActivity.class);
      // The player reads the resolved address from the "url" extra.
      intent.putExtra("url", url);
      startActivity(intent);
      progressDialog.dismiss();
    }
  };

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_vtv, container, false);
    // The click listener and videoCallback both use this dialog, so it is created before either
    // can run.
    progressDialog = new ProgressDialog(getActivity());

    recyclerView = (RecyclerView) view.findViewById(R.id.vtvRecyclerView);

    // This list is comboChannels, and the click handler indexes the same list, so positions stay
    // aligned with rows.
    final ChannelAdapter adapter = new ChannelAdapter(getActivity(), ChannelRegistry.comboChannels);
    // The layout manager gets the application context; the adapter gets the activity.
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
        if (ChannelRegistry.comboChannels.get(position).getServer().equalsIgnoreCase("web")) {
          Intent intent = new Intent(VtvFragment.this.getActivity(), LoasActivity.class);
          // 0 is the group code from this fragment; "stt" is the index within comboChannels.
          intent.putExtra("kenh", 0);
          intent.putExtra("stt", position);
          startActivity(intent);
          // No wait on the web path, so the dialog closes as soon as the activity starts.
          progressDialog.dismiss();
        } else {
          // A new resolver is made per tap, and the dialog stays open until videoCallback runs.
          new StreamResolver(videoCallback).resolveStream(ChannelRegistry.comboChannels.get(position)
                                                      , getActivity());
        }
      }
    });
    return view;
  }
}
