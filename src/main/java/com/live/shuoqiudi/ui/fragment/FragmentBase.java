package com.live.shuoqiudi.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the host's fragments: the subclass inflates its view in onCreateView; once the view is
 * made, onInitView binds it (findView looks ids up in it), and lazyInit runs on the first resume.
 * A screen that hosts fragments as tabs calls onSelected when the fragment's tab is chosen.
 */
public abstract class FragmentBase extends Fragment {

    public View rootView;
    private boolean lazyInitDone;
    /** True while the fragment is the shown one: its pager resumes only the current page. */
    public boolean isVisibleToUser;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        onInitView();
    }

    @Override
    public void onResume() {
        super.onResume();
        isVisibleToUser = true;
        if (!lazyInitDone) {
            lazyInitDone = true;
            lazyInit();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isVisibleToUser = false;
    }

    /** Binds the views, once for each view made. */
    public void onInitView() {
    }

    /** The first load, on the first resume. */
    public void lazyInit() {
    }

    /** The fragment's tab was chosen. */
    public void onSelected() {
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        View root = rootView != null ? rootView : getView();
        return root == null ? null : (T) root.findViewById(id);
    }
}
