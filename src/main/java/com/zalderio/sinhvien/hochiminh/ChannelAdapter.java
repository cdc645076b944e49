package com.zalderio.sinhvien.hochiminh;

import java.util.ArrayList;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalderio.sinhvien.R;

/**
 * One row per channel, with its name and its image. A tap on a row reports the row's position.
 */
public class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelHolder> {

	private final Context context;
	private final ArrayList<Channel> channels;
	private ItemClickListener itemClickListener;

	public ChannelAdapter(Context context, ArrayList<Channel> channels) {
		this.context = context;
		this.channels = channels;
	}

	public void setOnItemClickListener(ItemClickListener itemClickListener) {
		this.itemClickListener = itemClickListener;
	}

	@Override
	public ChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ChannelHolder(LayoutInflater.from(context).inflate(R.layout.item_channel,
				parent, false));
	}

	@Override
	public void onBindViewHolder(ChannelHolder holder, int position) {
		Channel channel = channels.get(position);
		holder.name.setText(channel.getName());
		Glide.with(context).load(channel.getImage()).into(holder.image);
	}

	@Override
	public int getItemCount() {
		return channels.size();
	}

	class ChannelHolder extends RecyclerView.ViewHolder {
		final TextView name;
		final ImageView image;

		ChannelHolder(View itemView) {
			super(itemView);
			name = (TextView) itemView.findViewById(R.id.channelName);
			image = (ImageView) itemView.findViewById(R.id.channelImage);
			itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (itemClickListener != null) {
						itemClickListener.onItemClick(getAdapterPosition());
					}
				}
			});
		}
	}

	public interface ItemClickListener {
		public void onItemClick(int position);
	}
}
