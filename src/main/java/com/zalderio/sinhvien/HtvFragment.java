/*
 * Lists ChannelRegistry.htvChannels in a vertical RecyclerView and turns a tap into playback. A
 * channel whose server is "web" in any letter case opens LoasActivity with a group code and the
 * row index. Any other channel goes to StreamResolver, whose callback opens VideoPlayerActivity
 * with the resolved URL. A progress dialog covers the wait, and the callback depends on
 * onCreateView having created that dialog.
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

public class HtvFragment extends Fragment {
  RecyclerView recyclerView;
  private ProgressDialog progressDialog;

  // Opens the player once the stream URL is resolved.
  StreamResolver.UrlCallback videoCallback = new StreamResolver.UrlCallback() {
    @Override
    public void onUrlReady(String url) {
      Intent intent = new Intent(HtvFragment.this.getActivity(), VideoPlayerActivity.class);
      // The resolved address travels to the player under the "url" key.
      intent.putExtra("url", url);
      startActivity(intent);
      progressDialog.dismiss();
    }
  };

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_htv, container, false);
    // Both videoCallback and the click listener use this instance; a new dialog is made each time
    // the view is created.
    progressDialog = new ProgressDialog(getActivity());

    recyclerView = (RecyclerView) view.findViewById(R.id.htvRecyclerView);

    // The adapter and the click handler index the same list, so a tapped position always maps to
    // the channel shown in that row.
    final ChannelAdapter adapter = new ChannelAdapter(getActivity(), ChannelRegistry.htvChannels);
    // The layout manager gets the application context, while the adapter gets the activity.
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
        if (ChannelRegistry.htvChannels.get(position).getServer().equalsIgnoreCase("web")) {
          Intent intent = new Intent(getActivity(), LoasActivity.class);
          // 3 is this fragment's fixed group code, sent together with the row index as "stt". Each
          // sibling fragment sends its own code.
          intent.putExtra("kenh", 3);
          intent.putExtra("stt", position);
          startActivity(intent);
          // A web channel opens at once, so the dialog is shown and closed within the same click.
          progressDialog.dismiss();
        } else {
          // A new resolver is made on each tap, and each one reports back through the shared
          // videoCallback.
          new StreamResolver(videoCallback).resolveStream(ChannelRegistry.htvChannels.get(position)
                                                      , getActivity());
        }
      }
    });
    return view;
  }
}
