/*
 * Lists day timestamps as weekday and date cards and marks one of them, selectedIndex, with its
 * own background and text colors. The mark moves either by a tap, which also reports the position
 * to the listener, or by selectDay from outside, which does not report it. Both paths repaint only
 * the old and new positions. Text comes from the application object's conversion helpers, so the
 * context's application must be a globalapp.
 */
package channels.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.voyo.Listeners;
import com.renvovia.voyo.R;
import com.renvovia.voyo.globalapp;

import java.util.List;

public class EpgDaysAdapter extends RecyclerView.Adapter<EpgDaysAdapter.ViewHolder> {
    private final String TAG = "EpgDaysAdapter";
    private final Context mContext;
    private final List<Integer> days;
    private final LayoutInflater inflater;
    private final globalapp app;
    private final Listeners.ChannelListener dayListener;
    /**
     * Index of the highlighted day. It starts at the last entry, so 7 days highlight index 6, and
     * an empty list gives -1, which matches no row.
     */
    private int selectedIndex;

    public EpgDaysAdapter(Context context, List<Integer> days, Listeners.ChannelListener dayListener) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.app = (globalapp) context.getApplicationContext();
        this.days = days;
        this.dayListener = dayListener;
        this.selectedIndex = days.size() - 1;
    }

    /**
     * Only the two affected rows rebind: moving from 6 to 2 refreshes rows 6 and 2. The listener
     * is not called on this path.
     */
    public void selectDay(int day) {
        int prevIndex = this.selectedIndex;
        this.selectedIndex = day;
        notifyItemChanged(prevIndex);
        notifyItemChanged(day);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.watchback_dates_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // Without a listener the cards get no click handler, and the mark moves only through
        // selectDay.
        if (dayListener != null) {
            holder.channelDayView.setOnClickListener(v -> {
                int pos = holder.getBindingAdapterPosition();
                // The holder can lack a position while the adapter is changing, so a tap at that
                // moment is ignored.
                if (pos == RecyclerView.NO_POSITION) return;
                dayListener.onDayClick(pos);
                // The old index is notified before it is overwritten so that both the old and the
                // new row are redrawn.
                notifyItemChanged(selectedIndex);
                selectedIndex = pos;
                notifyItemChanged(selectedIndex);
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Integer timestamp = days.get(position);
        String day = app.convertUnixToWeekday(timestamp, false);
        String date = app.convertUnixToDate(timestamp, false);

        holder.channelDay.setText(day);
        holder.channelDate.setText(date);

        // Rows are recycled, so both branches set every color and the background to clear any
        // state left by a previous row.
        if (selectedIndex == position) {
            holder.channelDay.setTextColor(mContext.getResources().getColor(R.color.watchback_bg));
            holder.channelDate.setTextColor(mContext.getResources().getColor(R.color.dialog_text));
            holder.channelDayView.setBackgroundResource(R.drawable.watchback_shape_details_white);
        } else {
            holder.channelDay.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.channelDate.setTextColor(mContext.getResources().getColor(R.color.movie_title_gray));
            holder.channelDayView.setBackgroundResource(R.drawable.watchback_shape_details);
        }
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView channelDay;
        TextView channelDate;
        View channelDayView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            channelDayView = itemView.findViewById(R.id.channelDayView);
            channelDay = itemView.findViewById(R.id.watchbackDay);
            channelDate = itemView.findViewById(R.id.watchbackDate);
        }
    }
}
