/*
 * Drives the device catalog screen against a stub server to check its order, refresh and failure
 * handling. One test opens the catalog from the navigation menu and checks that the newest switch
 * is listed first. It then adds switches to the server between a simulated swipe refresh and an
 * activity recreation, and checks after each that every row appears once. Finally it stops the
 * server and expects a snackbar from the next refresh. Each test gets a fresh server from
 * startServer, and stopServer stops it again.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.felhr.serialportexample.R;
import com.google.android.material.navigation.NavigationView;
import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationActivity;
import com.torvitec.ovassistant.stubs.server.OvServer;
import com.torvitec.ovassistant.testsupport.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CatalogScreenTest {

    private OvServer server;

    @Before
    public void startServer() {
        server = AppHost.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void catalogListsNewestFirstSwipeAndRotationReloadWithoutDuplicatesAndFailureShowsSnackbar() {
        // Stored last, created last: only the requested order puts it first.
        server.addDevice("SW9000N001", "OS6900-X20", "REGISTERED", true, false, Instant.now());
        // Launching after the device is stored means the first catalog fetch already includes it.
        ProvisioningConfigurationActivity activity = AppHost.launchLoggedIn(server);
        ((NavigationView) activity.findViewById(R.id.navigationView)).getMenu()
                .performIdentifierAction(R.id.provisioningConfigurationCatalogFragment, 0);
        AppHost.idle();
        RecyclerView list = activity.findViewById(R.id.rvCatalog);
        // The expected list is the added switch followed by six rows from the server's starting
        // data, so the count must reach 7 before the rows are read.
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 7);
        assertEquals(Arrays.asList("SW9000N001 Registered", "SW6360A001 Registered", "SW6360A002 Provisioned",
                "SW6360A003 Registered", "SW6860B001 Registered", "SW6465C001 Registered", "SW6900D001 Blocked"), rows(list));

        // The creation time is one second later than the first added switch, so this one has to
        // lead the list after refresh.
        server.addDevice("SW9100N002", "OS6900-X20", "REGISTERED", true, false, Instant.now().plusSeconds(1));
        SwipeRefreshLayout swipe = activity.findViewById(R.id.catalogSwipeRefresh);
        // Reads SwipeRefreshLayout's private listener field and calls onRefresh directly, which
        // runs the screen's refresh handler without a touch gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        AppHost.waitFor(() -> list.getAdapter().getItemCount() == 8 && rows(list).get(0).startsWith("SW9100N002"));
        AppHost.idle();
        // A set of the row texts has 8 entries only if no row repeats, so this catches a refresh
        // that appends the old rows again.
        assertEquals(8, new HashSet<>(rows(list)).size());
        assertEquals(8, list.getAdapter().getItemCount());
        // The spinner must be cleared once the refresh has finished.
        assertFalse(swipe.isRefreshing());

        // A rotation fetches again into the view model that the screen keeps: no row twice.
        server.addDevice("SW9200N003", "OS6900-X20", "REGISTERED", true, false, Instant.now().plusSeconds(2));
        ProvisioningConfigurationActivity rotated = AppHost.recreate();
        RecyclerView rotatedList = rotated.findViewById(R.id.rvCatalog);
        // The wait uses >= rather than == so that a duplicated reload, for example 16 rows, still
        // ends the wait and fails on the exact count below instead of timing out.
        AppHost.waitFor(() -> rotatedList.getAdapter().getItemCount() >= 9);
        AppHost.idle();
        assertEquals(9, rotatedList.getAdapter().getItemCount());

        // With the server stopped, the next refresh cannot reach it, which is the failure path
        // under test.
        server.stop();
        SwipeRefreshLayout rotatedSwipe = rotated.findViewById(R.id.catalogSwipeRefresh);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(rotatedSwipe, "mListener").onRefresh();
        AppHost.waitFor(() -> AppHost.isShown(rotated, com.google.android.material.R.id.snackbar_text));
        // Only the presence of some message is checked, not its wording.
        assertFalse(((TextView) rotated.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString().isEmpty());
    }

    /**
     * Each row as the adapter shows it: serial number and status.
     */
    @SuppressWarnings("unchecked")
    private static List<String> rows(RecyclerView list) {
        // getAdapter returns a wildcard adapter type, so it is cast to allow createViewHolder and
        // bindViewHolder with a plain ViewHolder.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder is created and bound for every position, so rows off screen are read as
            // well as those the RecyclerView has laid out.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Serial and status are joined with one space, giving strings such as "SW6360A002
            // Provisioned" as compared in the test.
            rows.add(((TextView) holder.itemView.findViewById(R.id.catalogSerialNumberTextView)).getText() + " "
                    + ((TextView) holder.itemView.findViewById(R.id.catalogStatusTextView)).getText());
        }
        return rows;
    }
}
