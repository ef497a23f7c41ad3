/*
 * Feeds the day pager. Each outer list entry becomes one page, and each page holds an inner
 * RecyclerView that shows that day's assets through an EpgDataChildAdapter with the same listener.
 * The outer list is held by reference, so its size at each call decides the page count.
 */
package channels.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.voyo.EpgCatchUpQuery;
import com.renvovia.voyo.Listeners;
import com.renvovia.voyo.R;

import java.util.List;

public class EpgDataAdapter extends RecyclerView.Adapter<EpgDataAdapter.ViewHolder> {
    private final Context context;
    private final List<List<EpgCatchUpQuery.Asset>> assetList;
    private final Listeners.ChannelListener epgListener;

    public EpgDataAdapter(Context context, List<List<EpgCatchUpQuery.Asset>> assetList, Listeners.ChannelListener epgListener) {
        this.context = context;
        this.assetList = assetList;
        this.epgListener = epgListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.watchback_recycler, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A new child adapter is built on every bind, so a recycled page never keeps the previous
        // day's assets. Position 2, for example, shows assetList.get(2).
        EpgDataChildAdapter adapter = new EpgDataChildAdapter(context, assetList.get(position), epgListener);
        holder.recyclerView.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return assetList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recyclerView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The inner list is looked up once per created holder and reused for every later bind
            // of that holder.
            recyclerView = itemView.findViewById(R.id.watchbackRecycler);
        }
    }
}
