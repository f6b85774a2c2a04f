/*
 * Feeds a RecyclerView one row per listenData and narrows those rows by a text search. The list
 * given to the constructor is kept in list, while shown is what getItemCount and onBindViewHolder
 * read, and shown starts as that same list. The filter builds a new list from list off the main
 * thread, then publishResults swaps it into shown and redraws, so list itself is never changed.
 */
package com.brirodex.quranmp3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one row per listenData, in list order. Its filter keeps the rows whose name contains the
 * search text; empty text keeps them all. One Filter serves every keystroke, so a later text's
 * result is never overwritten by an earlier one's.
 */
public class adapteroflisten extends RecyclerView.Adapter<adapteroflisten.ViewHolder> implements Filterable {
    Context context;
    List<listenData> list;
    List<listenData> shown;
    Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence text) {
            // A fresh list on each run keeps the list in shown untouched while this one is being
            // built. String.contains treats an empty text as a match, so "" keeps every row in
            // list order.
            List<listenData> found = new ArrayList<listenData>();
            for (listenData data : list) {
                if (data.name.contains(text)) {
                    found.add(data);
                }
            }
            FilterResults results = new FilterResults();
            results.values = found;
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence text, FilterResults results) {
            // This runs on the main thread, the same thread where the RecyclerView reads shown.
            shown = (List<listenData>) results.values;
            notifyDataSetChanged();
        }
    };

    public adapteroflisten(Context context, List<listenData> list) {
        this.context = context;
        this.list = list;
        this.shown = list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.listen_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.name.setText(shown.get(position).name);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
