/*
 * A ConstraintLayout that shows the bookmark items of a group as a single grid section, or an
 * empty-state view when there are none. onFinishInflate looks up the child views, the title
 * background and the application object, so addMyVoyo works only after inflation has finished. On
 * each call, addMyVoyo adds or removes the empty-state view, fills the recycler through a
 * BoxAdapter in grid mode, and shows the total length from sumLength. emptyListWarning holds the
 * one empty-state view currently added, so repeated calls replace it rather than stack copies.
 */
package com.renvovia.voyo.views;

import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.voyo.Listeners;
import com.renvovia.voyo.R;
import com.renvovia.voyo.adapters.BoxAdapter;
import com.renvovia.voyo.fragment.BookmarkGroupTypeFragment;
import com.renvovia.voyo.fragment.TinyCategoryFragmentWithTinyVideoType;
import com.renvovia.voyo.fragment.VideoFragment;
import com.renvovia.voyo.globalapp;
import com.renvovia.voyo.utils.classes.BoxChildData;
import com.renvovia.voyo.utils.classes.BoxData;
import com.renvovia.voyo.utils.parsers.BookmarkParser;

import java.util.ArrayList;
import java.util.List;

public class MyChoiceView extends ConstraintLayout
{
    private LayoutInflater inflater;

    private ConstraintLayout movieCarouselConstraint;
    private RecyclerView myFavoritesRecycler;
    private View subtitleContainer;
    private globalapp app;
    private TextView length;
    private boolean bgChangeAllow = true;
    /**
     * The title view's background; the 250 ms transitions below run forward and backward on it.
     */
    private TransitionDrawable transitionDrawable;
    private View emptyListWarning;
    private final String TAG = MyChoiceView.class.getName();

    public MyChoiceView(Context context) {
        super(context);
    }

    public MyChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyChoiceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        inflater = LayoutInflater.from(getContext());
        setScrollListener();
    }

    private void setScrollListener(){
        View titleView = findViewById(R.id.titleView);
        this.myFavoritesRecycler = (RecyclerView) findViewById(R.id.myFavoritesRecycler);
        this.subtitleContainer = findViewById(R.id.myFavoritesSubtitleContainer);
        this.movieCarouselConstraint = (ConstraintLayout) findViewById(R.id.myChoiceView);
        this.length = (TextView) findViewById(R.id.myFavoritesSubtitle);
        // The title view's background must be a TransitionDrawable, or this cast throws during
        // inflation.
        transitionDrawable = (TransitionDrawable) titleView.getBackground();
        // The application object must be a globalapp; it is used later to format the total length.
        app = (globalapp) getContext().getApplicationContext();
    }

    private void bgTransition() {
        transitionDrawable.startTransition(250);
    }

    private void bgTransitionBack() {
        transitionDrawable.reverseTransition(250);
    }

    public void addMyVoyo(BookmarkGroupTypeFragment grpDefaultBookmark, Listeners.BoxPosterListener callback, Fragment fragment){

        // A null group or item list returns early and leaves whatever the view showed before.
        if(grpDefaultBookmark == null)return;

        List<BookmarkGroupTypeFragment.Item> mine_list = grpDefaultBookmark.items();
        if(mine_list == null)return;

        if(mine_list.size() == 0){
            ConstraintSet constraintSet = new ConstraintSet();

            // A previous empty-state view is removed first, so two empty lists in a row leave only
            // one copy.
            if(emptyListWarning != null) movieCarouselConstraint.removeView(emptyListWarning);
            emptyListWarning = inflater.inflate(R.layout.empty_list_warning, null, false);
            movieCarouselConstraint.addView(emptyListWarning);
            // The constraint set is cloned after addView so it includes the new child; joining all
            // four sides to the parent centres it.
            constraintSet.clone(movieCarouselConstraint);
            constraintSet.connect(emptyListWarning.getId(), ConstraintSet.TOP, movieCarouselConstraint.getId(), ConstraintSet.TOP);
            constraintSet.connect(emptyListWarning.getId(), ConstraintSet.BOTTOM, movieCarouselConstraint.getId(), ConstraintSet.BOTTOM);
            constraintSet.connect(emptyListWarning.getId(), ConstraintSet.START, movieCarouselConstraint.getId(), ConstraintSet.START);
            constraintSet.connect(emptyListWarning.getId(), ConstraintSet.END, movieCarouselConstraint.getId(), ConstraintSet.END);
            constraintSet.applyTo(movieCarouselConstraint);
            // In the empty case both the grid and the length subtitle are hidden.
            myFavoritesRecycler.setVisibility(GONE);
            subtitleContainer.setVisibility(GONE);

        } else {
            // A non-empty list clears any empty-state view left by an earlier call.
            if(emptyListWarning != null){
                movieCarouselConstraint.removeView(emptyListWarning);
                emptyListWarning = null;
            }
            myFavoritesRecycler.setVisibility(VISIBLE);
            ArrayList<BoxChildData> myFavoritesData = BookmarkParser.getWatchLaterBoxesFromMyVoyo(mine_list);
            String mySettingString = fragment.getString(R.string.my_selection_setting);

            ArrayList<BoxData> boxDataArrayList = new ArrayList<>();
            // All bookmarks go into one section with id 0, titled with the my_selection_setting
            // string.
            boxDataArrayList.add(new BoxData(0,mySettingString, myFavoritesData));

            BoxAdapter boxAdapter = new BoxAdapter(boxDataArrayList, null, callback, getContext());
            boxAdapter.setIsGrid(true);
            long total = sumLength(mine_list);
            // The subtitle is shown only for a positive total; with a total of 0 it keeps its
            // earlier visibility and text.
            if(total > 0){
                subtitleContainer.setVisibility(VISIBLE);
                String _min = app.convertSecToMin(total);
                length.setText(_min);
            }
            myFavoritesRecycler.setAdapter(boxAdapter);
        }
    }

    /**
     * Adds one length per non-null item. For example, items with video length 120, tiny-category
     * length 60 and a null item give 180.
     */
    private long sumLength(List<BookmarkGroupTypeFragment.Item> mine_list){
        long total = 0;
        for (BookmarkGroupTypeFragment.Item i : mine_list) {
            BookmarkGroupTypeFragment.Item1 item = i.item();
            if(item == null)continue;
            TinyCategoryFragmentWithTinyVideoType tinyCategoryFragmentWithTinyVideoType = item.fragments().tinyCategoryFragmentWithTinyVideoType();
            VideoFragment videoFragment = item.fragments().videoFragment();

            // When an item has both fragments, only the video length is counted; an item with
            // neither length adds nothing.
            if(videoFragment != null && videoFragment.length() != null){
                total += videoFragment.length();
            } else if(tinyCategoryFragmentWithTinyVideoType != null && tinyCategoryFragmentWithTinyVideoType.length() != null){
                total += tinyCategoryFragmentWithTinyVideoType.length();
            }
        }
        return total;
    }

}
