/*
 * Template fragment. onCreateView inflates getLayout() into rootView, runs the setup hooks and
 * returns rootView as the fragment's view.
 */
package dramero.github.io.trendingreader.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base fragment: inflates getLayout() into rootView, then findView, initData, initView.
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayout(), container, false);
        findView();
        initData();
        initView();
        return rootView;
    }

    protected abstract int getLayout();

    protected abstract void findView();

    protected abstract void initData();

    protected abstract void initView();

    /**
     * Valid only after onCreateView has set rootView; an earlier call dereferences null.
     */
    protected View findViewById(int id) {
        return rootView.findViewById(id);
    }
}
