/*
 * Details layout whose top bar background is a TransitionDrawable. It fades forward once the
 * downloadContainer list scrolls more than 10 px from the top and fades back below that.
 * onFinishInflate attaches the scroll listener once the child views exist. setIsKids can swap in
 * another transition drawable, which the scroll callback then drives.
 */
package com.renvovia.voyo.views;

import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renvovia.voyo.Listeners;
import com.renvovia.voyo.R;

public class VideoDetailsView extends ConstraintLayout {

    private final String TAG = VideoDetailsView.class.getSimpleName();
    private Listeners.OnContentListener listener;

    public VideoDetailsView(Context context) {
        super(context);
    }

    public VideoDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(Listeners.OnContentListener l){
        this.listener = l;
    }

    public void setBackButton(){
        // The listener field is read when the button is clicked, so setListener only has to run
        // before the first click.
        findViewById(R.id.backView).setOnClickListener(view->{
            this.listener.onBackButton();
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setScrollListener();
    }

    private void setScrollListener(){
        RecyclerView recyclerView =  findViewById(R.id.downloadContainer);
        View detailsTopBarView = findViewById(R.id.detailsTopBarView);
        transitionDrawable = (TransitionDrawable) detailsTopBarView.getBackground();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // RecyclerView keeps getScrollY() at 0, so use the computed offset
                int scrollOffset = recyclerView.computeVerticalScrollOffset();
                // bgChangeAllow makes each fade run once per crossing. At offset 15 with the flag
                // true, the bar fades forward and the flag turns false, so an offset of 40 does
                // nothing. Back at 5 it reverses and the flag turns true. An offset of exactly 10
                // triggers neither branch.
                if(scrollOffset > 10 && bgChangeAllow){
                    bgTransition();
                    bgChangeAllow = false;
                } else if(scrollOffset < 10 && !bgChangeAllow) {
                    bgTransitionBack();
                    bgChangeAllow = true;
                }
            }
        });
    }

    private TransitionDrawable transitionDrawable;
    private boolean bgChangeAllow = true;

    private void bgTransition() {
        // Both directions animate over 250 ms.
        transitionDrawable.startTransition(250);
    }

    private void bgTransitionBack() {
        transitionDrawable.reverseTransition(250);
    }

    public void setIsKids(boolean isKids) {
        if(isKids){
            View detailsTopBarView = findViewById(R.id.detailsTopBarView);
            detailsTopBarView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.kids_bg_transition));
            // Re-reading the background points the scroll callback at the kids drawable; when
            // isKids is false the inflated background stays.
            transitionDrawable = (TransitionDrawable) detailsTopBarView.getBackground();
        }
    }
}
