// Stand-in for hongyang's FlowLayout (com.zhy.view.flowlayout; not served on Maven Central): the members
// the news detail's tag row calls. Children flow left to right and wrap onto new lines; a
// TagFlowLayout takes its children from a TagAdapter and reports taps on them.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Gives a TagFlowLayout one view per item. */
public abstract class TagAdapter<T> {
    private final List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public int getCount() {
        return data.size();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
