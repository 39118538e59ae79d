/*
 * Binds each Aprameya_Project_Data in items to a row from aprameya_layout_item, showing its title
 * and duration. It hides or shows the two download buttons by the song's flags and country. Each
 * button's tap goes through an ActionClickListener to the ListItemCallback with the row's videoId,
 * title and an action word. The adapter reads items directly, so after any change to that list the
 * caller must notify the adapter.
 */
package com.fenrito.freeMpTwosocialDown.Aprameya_Pacpages_AA.Aprameya_Adapters_AA;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media.core.callback.ListItemCallback;

import com.fenrito.freeMpTwosocialDown.Aprameya_Pacpages_AA.Aprameya_Models_AA.Aprameya_Project_Data;
import com.fenrito.freeMpTwosocialDown.R;

import java.util.ArrayList;

public class Aprameya_ListAdapter_AA extends RecyclerView.Adapter<Aprameya_ListAdapter_AA.ItemHolder> {
    public Context context;
    /**
     * The list the adapter shows; it is the same object the caller passed in, and tests read it
     * back to get the shown titles.
     */
    public ArrayList<Aprameya_Project_Data> items;
    public ListItemCallback callback;

    public Aprameya_ListAdapter_AA(Context context, ArrayList<Aprameya_Project_Data> items, ListItemCallback callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.aprameya_layout_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        Aprameya_Project_Data data = items.get(position);
        holder.title.setText(data.title);
        holder.duration.setText(data.duration);
        // the US flags decide the download buttons for the country code "US", the others elsewhere
        boolean us = data.countryCode.equals("US");
        // Only the exact text "no" hides a button; any other value, even "No" or "", shows it. For
        // a "US" row with dwnusamsc "no" and dwn "yes", music is GONE, while the same row with any
        // other country shows it.
        holder.music.setVisibility((us ? data.dwnusamsc : data.dwn).equals("no") ? View.GONE : View.VISIBLE);
        holder.video.setVisibility((us ? data.dwnusavid : data.dwnvideo).equals("no") ? View.GONE : View.VISIBLE);
        // New listeners on every bind mean a recycled holder always reports the data of the row it
        // now shows, not the row it showed before. The play button is never hidden.
        holder.play.setOnClickListener(new ActionClickListener(data, "play"));
        holder.music.setOnClickListener(new ActionClickListener(data, "music"));
        holder.video.setOnClickListener(new ActionClickListener(data, "video"));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public TextView title, duration;
        public Button play, music, video;

        public ItemHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.itemTitle);
            duration = itemView.findViewById(R.id.itemDuration);
            play = itemView.findViewById(R.id.itemPlay);
            music = itemView.findViewById(R.id.itemMusic);
            video = itemView.findViewById(R.id.itemVideo);
        }
    }

    /**
     * Kept as an inner class, not a static one, so onClick reaches the adapter's callback field.
     */
    public class ActionClickListener implements View.OnClickListener {
        public Aprameya_Project_Data data;
        public String action;

        public ActionClickListener(Aprameya_Project_Data data, String action) {
            this.data = data;
            this.action = action;
        }

        @Override
        public void onClick(View v) {
            callback.onItemAction(data.videoId, data.title, action);
        }
    }
}
