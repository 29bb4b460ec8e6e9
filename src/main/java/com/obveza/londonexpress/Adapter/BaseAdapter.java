package com.obveza.londonexpress.Adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's RecyclerView adapter base.
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
