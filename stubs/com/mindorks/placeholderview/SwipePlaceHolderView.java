// Replacement for PlaceHolderView's swipe stack, which no registry here serves, written from what
// this app calls. Cards are plain objects whose annotations give their layout, the views to bind
// and the methods to run; the first displayViewCount cards show, the top one first among the
// children and in front. Touch dragging is left out: the app swipes with doSwipe alone.
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.swipe.SwipeIn;
import com.mindorks.placeholderview.annotations.swipe.SwipeInState;
import com.mindorks.placeholderview.annotations.swipe.SwipeOut;
import com.mindorks.placeholderview.annotations.swipe.SwipeOutState;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwipePlaceHolderView extends FrameLayout {

    private final List<Object> cards = new ArrayList<>();
    private final Map<Object, View> cardViews = new HashMap<>();
    private int displayViewCount;
    private SwipeDecor swipeDecor;

    public SwipePlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the view itself, so the chained setters change this view's own fields; in
     * PlaceHolderView, getBuilder returns a separate SwipeViewBuilder.
     */
    public SwipePlaceHolderView getBuilder() {
        return this;
    }

    public SwipePlaceHolderView setDisplayViewCount(int displayViewCount) {
        this.displayViewCount = displayViewCount;
        return this;
    }

    public SwipePlaceHolderView setSwipeDecor(SwipeDecor swipeDecor) {
        this.swipeDecor = swipeDecor;
        return this;
    }

    public void addView(Object card) {
        cards.add(card);
        refresh();
    }

    public void doSwipe(final boolean swipeIn) {
        if (cards.isEmpty()) {
            return;
        }
        final Object card = cards.remove(0);
        final View cardView = cardViews.remove(card);
        LayoutInflater.from(getContext()).inflate(swipeIn ? swipeDecor.swipeInMsgLayoutId : swipeDecor.swipeOutMsgLayoutId, (ViewGroup) cardView, true);
        invoke(card, swipeIn ? SwipeInState.class : SwipeOutState.class);
        cardView.setTranslationZ(1);
        cardView.animate().translationX(swipeIn ? getWidth() : -getWidth()).setDuration(300).withEndAction(new Runnable() {
            @Override
            public void run() {
                removeView(cardView);
                refresh();
                invoke(card, swipeIn ? SwipeIn.class : SwipeOut.class);
            }
        });
    }

    private void refresh() {
        for (int position = 0; position < cards.size() && position < displayViewCount; position++) {
            Object card = cards.get(position);
            View cardView = cardViews.get(card);
            if (cardView == null) {
                cardView = resolve(card);
                cardViews.put(card, cardView);
                addView(cardView);
            }
            cardView.setTranslationZ(-position);
            cardView.setTranslationY(position * swipeDecor.paddingTop);
            cardView.setScaleX(1 - position * swipeDecor.relativeScale);
            cardView.setScaleY(1 - position * swipeDecor.relativeScale);
        }
    }

    private View resolve(Object card) {
        View cardView = LayoutInflater.from(getContext()).inflate(card.getClass().getAnnotation(Layout.class).value(), this, false);
        try {
            for (Field field : card.getClass().getDeclaredFields()) {
                com.mindorks.placeholderview.annotations.View binding = field.getAnnotation(com.mindorks.placeholderview.annotations.View.class);
                if (binding != null) {
                    field.setAccessible(true);
                    field.set(card, cardView.findViewById(binding.value()));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        invoke(card, Resolve.class);
        return cardView;
    }

    private static void invoke(Object card, Class<? extends Annotation> annotation) {
        for (Method method : card.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(annotation)) {
                try {
                    method.setAccessible(true);
                    method.invoke(card);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
