/*
 * Adapter of the catalogue grid: one cell per entry, showing its title and icon on its colour.
 * A tap on a cell hands that entry to the ItemListener; updateList swaps in a filtered list.
 */
package com.syvarix.electronicsproject_part2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {
    /**
     * Entries currently shown, held by reference: updateList replaces the reference, and the
     * adapter never copies the list.
     */
    ArrayList<DataModel> mValues;
    Context mContext;
    protected ItemListener mListener;

    public RecyclerViewAdapter(Context context, ArrayList<DataModel> values, ItemListener itemListener) {
        mValues = values;
        mContext = context;
        mListener = itemListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView textView;
        public ImageView imageView;
        /**
         * Entry last bound to this holder, so a tap reports what the cell shows now, even after
         * the holder is recycled for another position.
         */
        DataModel item;

        public ViewHolder(View v) {
            super(v);
            // The whole cell, not just its text or icon, takes the tap.
            v.setOnClickListener(this);
            textView = v.findViewById(R.id.textView);
            imageView = v.findViewById(R.id.imageView);
        }

        public void setData(DataModel item) {
            this.item = item;
            textView.setText(item.text);
            imageView.setImageResource(item.drawable);
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such
            // as an empty one; "#09A9FF" is accepted.
            itemView.setBackgroundColor(Color.parseColor(item.color));
        }

        @Override
        public void onClick(View view) {
            // The constructor does not check the listener, so a null listener throws here on the
            // first tap.
            mListener.onItemClick(item);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the cell itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_view_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(mValues.get(position));
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public void updateList(ArrayList<DataModel> list) {
        mValues = list;
        // Everything is rebound because no change positions are computed, whatever the list size.
        notifyDataSetChanged();
    }

    public interface ItemListener {
        void onItemClick(DataModel item);
    }
}
