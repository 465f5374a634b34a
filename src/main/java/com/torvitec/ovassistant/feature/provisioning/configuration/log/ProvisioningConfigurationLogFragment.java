/*
 * Shows the provisioning log in a data-bound, scrollable layout with pull-to-refresh and an
 * options menu for clearing or sharing the log. onCreateView inflates the binding and styles the
 * swipe layout. onActivityCreated then fetches the activity-scoped view model, starts the first
 * load, binds the model and attaches the refresh listener. Menu actions and swipes only delegate
 * to logViewModel, which is assigned in onActivityCreated, so they rely on that step having run.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.log;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvitec.ovassistant.layout.MultiSwipeRefreshLayout;
import com.felhr.serialportexample.R;
import com.felhr.serialportexample.databinding.ProvisioningConfigurationLogFragmentBinding;

public class ProvisioningConfigurationLogFragment extends Fragment {

    /**
     * Scoped to the host activity, so any caller that asks with the same activity gets this same
     * instance and the same log text. It is null until onActivityCreated runs.
     */
    private ProvisioningConfigurationLogViewModel logViewModel;
    private ProvisioningConfigurationLogFragmentBinding binding;

    private MultiSwipeRefreshLayout mSwipeRefreshLayout;

    public static ProvisioningConfigurationLogFragment newInstance() {
        return new ProvisioningConfigurationLogFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.provisioning_configuration_log_fragment, container, false);
        View view = binding.getRoot();

        // Only the colors are set here; the swipeable child and the refresh listener are attached
        // in onActivityCreated, once the view model exists.
        mSwipeRefreshLayout = view.findViewById(R.id.logSwipeRefresh);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swipe_color_1, R.color.swipe_color_2,
                R.color.swipe_color_3, R.color.swipe_color_4);

        ScrollView logScrollView = view.findViewById(R.id.logScrollView);
        logScrollView.setSmoothScrollingEnabled(true);

        // Without this call the fragment's onCreateOptionsMenu is never invoked and the clear and
        // share actions do not appear.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.provisioning_configuration, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handled items return true to mark the event consumed; unknown ids fall through to the
        // base class so other menu owners can handle them.
        switch (item.getItemId()) {
            case R.id.action_clear:
                logViewModel.clearLogFile();
                return true;
            case R.id.action_share:
                logViewModel.sendLogFile();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // loadLogData reads through the view model's LogUtil, so that LogUtil must already have
        // been set on this shared instance through setActivityCallback or setLogUtil.
        logViewModel = ViewModelProviders.of(getActivity()).get(ProvisioningConfigurationLogViewModel.class);

        Toast.makeText(getContext(), R.string.loading_log_data, Toast.LENGTH_SHORT).show();
        // The view model empties the shown text at once and reads the file on a background thread,
        // so the toast appears before the text does.
        logViewModel.loadLogData();

        binding.setLogViewModel(logViewModel);
        // The fragment's view is the lifecycle owner, so values posted from the log reader thread
        // reach the layout while that view is alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Registers the log scroll view with the custom swipe layout so the pull gesture is tied
        // to that child.
        mSwipeRefreshLayout.setSwipeableChildren(R.id.logScrollView);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initiateRefresh();
            }
        });
    }

    private void initiateRefresh() {
        // TODO: Check how to show loading spinner during reload using swipe to refresh, in the mean time a
        // toast is displayed and the screen is cleared
        Toast.makeText(getContext(), R.string.reloading_log_data, Toast.LENGTH_SHORT).show();
        logViewModel.loadLogData();
        // The spinner is hidden right after the load is started, not when the background read
        // finishes, so it disappears while the file may still be loading.
        onRefreshComplete();
    }

    private void onRefreshComplete() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

}
