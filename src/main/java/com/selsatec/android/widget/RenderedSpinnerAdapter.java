/*
 * Adapts a DataRender's item list to a Spinner and reads or sets the selection through that same
 * spinner. Items are treated as IdName, and selection by key relies on the key list lining up
 * index for index with the item list.
 */
package com.selsatec.android.widget;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.selsatec.epc.common.dto.IdName;

public class RenderedSpinnerAdapter extends ArrayAdapter {
    public Spinner spinner;
    public DataRender dataRender;

    public RenderedSpinnerAdapter(Context context, int resource, DataRender expanded, Spinner spinner) {
        super(context, resource, expanded.getItemList());
        this.spinner = spinner;
        this.dataRender = expanded;
    }

    public IdName getSelectedItem() {
        int index = spinner.getSelectedItemPosition();
        // Requires a selection; with none the position is -1, and getItem(-1) has no valid item to
        // return.
        return (IdName) getItem(index);
    }

    public Object getSelectedId() {
        return getSelectedItem().getId();
    }

    public void setSelectedKey(Object key) {
        // The key's index in the key list is used directly as the spinner position, so a key at
        // index 2 selects the third item.
        spinner.setSelection(dataRender.getKeyList().indexOf(key));
    }
}
