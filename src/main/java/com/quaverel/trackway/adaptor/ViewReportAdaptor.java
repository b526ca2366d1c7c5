/*
 * Declares a list adapter whose getItemCount returns 0, so a RecyclerView using it shows no rows
 * and never asks it to create or bind a view.
 */
package com.quaverel.trackway.adaptor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class ViewReportAdaptor  extends RecyclerView.Adapter<ViewReportAdaptor.ManufacturerViewHolder> {

    @Override
    public ManufacturerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        return null;
    }

    @Override
    public void onBindViewHolder(ManufacturerViewHolder holder, int position) {

    }


    @Override
    public int getItemCount() {
        return 0;
    }

    public class ManufacturerViewHolder extends RecyclerView.ViewHolder {
        public ManufacturerViewHolder(View view) {
            super(view);
        }
    }
}
