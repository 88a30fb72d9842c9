// Stand-in for WheelView's WheelView: a single-choice list; a tap selects an item and reports its position.
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's wheel, which selects the item settling in its centre, this ListView selects
 * by tap; onWheelScrolled and onWheelLoopFinished never fire.
 */
public class WheelView extends ListView {

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setChoiceMode(CHOICE_MODE_SINGLE);
    }

    /** Shows the items as text; the first one starts selected. */
    public void setData(List<?> data) {
        List<String> items = new ArrayList<>();
        for (Object o : data) {
            items.add(String.valueOf(o));
        }
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_activated_1, items));
        if (!items.isEmpty()) {
            setItemChecked(0, true);
        }
    }

    public void setOnWheelChangedListener(final OnWheelChangedListener listener) {
        setOnItemClickListener((parent, view, position, id) -> listener.onWheelSelected(this, position));
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                listener.onWheelScrollStateChanged(WheelView.this, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
    }
}
