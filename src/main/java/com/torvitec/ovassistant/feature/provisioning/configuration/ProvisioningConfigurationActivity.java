/*
 * Runs the provisioning app inside one screen. It sets up navigation with a drawer, creates the
 * view models that fragments share through this activity, and acts as the callback they use to
 * reach permissions, navigation, the serial service and device details. onCreate first inits the
 * shared preferences and broadcast helpers, then builds the view models, wires navigation,
 * registers the broadcast receiver and binds SerialCommunicationService. Broadcasts from the
 * service and the Bluetooth stack update DeviceViewModel and BluetoothClassicViewModel, while
 * observers on the access token and the device state move the user between the login, home and
 * reboot screens. onDestroy releases the receiver and the binding.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.felhr.serialportexample.R;
import com.felhr.serialportexample.UsbCommander;
import com.felhr.serialportexample.UsbServiceProvider;
import com.felhr.usbserial.UsbSerialDevice;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.navigation.NavigationView;
import com.torvitec.ovassistant.data.PermissionRequestCode;
import com.torvitec.ovassistant.data.local.SharedPreferencesProvider;
import com.torvitec.ovassistant.feature.provisioning.configuration.devices.BluetoothClassicViewModel;
import com.torvitec.ovassistant.feature.provisioning.configuration.devices.USBCableViewModel;
import com.torvitec.ovassistant.feature.provisioning.configuration.log.ProvisioningConfigurationLogViewModel;
import com.torvitec.ovassistant.feature.provisioning.utils.BroadcastIntentUtils;
import com.torvitec.ovassistant.feature.provisioning.utils.DeviceUtil;
import com.torvitec.ovassistant.feature.provisioning.utils.GeoLocationUtils;
import com.torvitec.ovassistant.feature.provisioning.utils.LogUtil;
import com.torvitec.ovassistant.service.SerialCommunicationService;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The only activity: hosts the navigation graph and the drawer, owns the activity-scoped view
 * models, binds the serial service and joins its broadcasts to the view models.
 */
public class ProvisioningConfigurationActivity extends AppCompatActivity implements ProvisioningConfigurationCallback, UsbServiceProvider {

    /**
     * The port count that a model name carries after its dash: OS6860E-P48 gives 48.
     */
    private static final Pattern MODEL_PORT_NUMBER = Pattern.compile("-\\D*(\\d+)");

    private NavController navController;
    private AppBarConfiguration appBarConfiguration;
    private DrawerLayout drawerLayout;
    private UserViewModel userViewModel;
    private DeviceViewModel deviceViewModel;
    private ProvisioningConfigurationLogViewModel logViewModel;
    private BluetoothClassicViewModel bluetoothClassicViewModel;
    private DeviceUtil deviceUtil;
    private LogUtil logUtil;
    private GeoLocationUtils geoLocationUtils;
    /**
     * Null until onServiceConnected runs, and null again after onServiceDisconnected. Every use
     * outside the connection callback checks for null, and getSerialCommunicationService can
     * return null.
     */
    private SerialCommunicationService serialCommunicationService;

    private final ServiceConnection serialServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            // The binder comes from the bindService call at the end of onCreate; casting it to
            // SerialBinder gives direct access to the service object.
            serialCommunicationService = ((SerialCommunicationService.SerialBinder) binder).getService();
            // bluetoothClassicViewModel is assigned in onCreate before bindService, so it is
            // non-null here. The view model receives the Bluetooth service only from this point
            // on.
            bluetoothClassicViewModel.setBluetoothClassicService(serialCommunicationService.getBluetoothClassicService());
            // Starts a serial port search as soon as the service is available. The
            // findSerialPortDevice callback below repeats the search on request and does nothing
            // while the service is unbound.
            serialCommunicationService.findSerialPortDevice();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the reference makes the null checks in the receiver and the callbacks skip
            // the service until it connects again.
            serialCommunicationService = null;
        }
    };

    /**
     * One receiver handles both the service's serial actions and the system Bluetooth actions in
     * the filter built in onCreate. The action string picks the branch, and any other action does
     * nothing.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Read for every action, but used only by ACTION_FOUND and ACTION_BOND_STATE_CHANGED,
            // whose branches also require it to be non-null.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (SerialCommunicationService.ACTION_SERIAL_PORT_CONNECTED.equals(action)) {
                // The connection type is set to USB only when the service's port is a
                // UsbSerialDevice. Otherwise the type is left as it was before checkConnection
                // runs.
                if (serialCommunicationService != null && serialCommunicationService.getSerialPort() instanceof UsbSerialDevice) {
                    deviceViewModel.setConnectionType(DeviceViewModel.USB_SERIAL_DEVICE);
                }
                deviceViewModel.checkConnection(true);
            } else if (SerialCommunicationService.ACTION_SERIAL_PORT_DISCONNECTED.equals(action)
                    || UsbCommander.SWITCH_SESSION_TIMEOUT.equals(action)) {
                // A lost serial port and a switch session timeout are handled the same way: the
                // device login state is cleared.
                deviceViewModel.clearLoggedInState();
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // ERROR is the default when the extra is missing, so such a broadcast counts as
                // not changing state.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                // TURNING_ON and TURNING_OFF are the only transient states; reaching ON or OFF
                // clears the flag.
                bluetoothClassicViewModel.setIsBluetoothStateChanging(state == BluetoothAdapter.STATE_TURNING_ON
                        || state == BluetoothAdapter.STATE_TURNING_OFF);
                bluetoothClassicViewModel.updateBluetoothState();
                // Turning Bluetooth on refreshes the bonded device list without any user action.
                if (state == BluetoothAdapter.STATE_ON) {
                    bluetoothClassicViewModel.updatePairedDevices();
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                // Both discovery events clear the starting flag, so the pending-start state ends
                // whichever event arrives.
                bluetoothClassicViewModel.setIsDiscoveringStarting(false);
                bluetoothClassicViewModel.setIsDiscovering(true);
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                bluetoothClassicViewModel.setIsDiscoveringStarting(false);
                bluetoothClassicViewModel.setIsDiscovering(false);
            } else if (BluetoothDevice.ACTION_FOUND.equals(action) && device != null) {
                bluetoothClassicViewModel.addToDeviceCategory(device);
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action) && device != null) {
                // A newly bonded device is removed from the available list. The paired list is
                // refreshed on every bond change, including unbonding.
                if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                    bluetoothClassicViewModel.removeFromAvailableDeviceCategory(device);
                }
                bluetoothClassicViewModel.updatePairedDevices();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BroadcastIntentUtils drops broadcasts until init runs, so both helpers are set up before
        // any view model, utility or service that could use them.
        SharedPreferencesProvider.init(getApplicationContext());
        BroadcastIntentUtils.init(getApplicationContext());
        setContentView(R.layout.activity_provisioning_configuration);

        deviceUtil = new DeviceUtil(getApplicationContext(), this);
        // Activity-scoped provider: fragments that call ViewModelProviders.of(getActivity()) get
        // these same instances, as the reboot fragment does with DeviceViewModel.
        ViewModelProvider viewModelProvider = ViewModelProviders.of(this);
        userViewModel = viewModelProvider.get(UserViewModel.class);
        userViewModel.setActivityCallback(this);
        userViewModel.setAppContext(this);
        logViewModel = viewModelProvider.get(ProvisioningConfigurationLogViewModel.class);
        // LogUtil takes the log view model, so it is built only after that model is fetched.
        logUtil = new LogUtil(getApplicationContext(), this, logViewModel);
        logViewModel.setActivityCallback(this);
        logViewModel.setAppContext(this);
        deviceViewModel = viewModelProvider.get(DeviceViewModel.class);
        deviceViewModel.setAppContext(this);
        deviceViewModel.setActivityCallback(this);
        bluetoothClassicViewModel = viewModelProvider.get(BluetoothClassicViewModel.class);
        bluetoothClassicViewModel.setActivityCallback(this);
        bluetoothClassicViewModel.setAppContext(this);
        // getDefaultAdapter returns null on hardware without Bluetooth, and that value is passed
        // on unchanged.
        bluetoothClassicViewModel.setBluetoothAdapter(BluetoothAdapter.getDefaultAdapter());
        USBCableViewModel usbCableViewModel = viewModelProvider.get(USBCableViewModel.class);
        usbCableViewModel.setActivityCallback(this);
        usbCableViewModel.setAppContext(this);
        geoLocationUtils = new GeoLocationUtils(this);
        geoLocationUtils.setActivtyCallBack(this);
        geoLocationUtils.initFuseLocation(LocationServices.getFusedLocationProviderClient(this));

        drawerLayout = findViewById(R.id.drawerLayout);
        NavigationView navigationView = findViewById(R.id.navigationView);
        // The NavHostFragment comes from the layout set above, so this lookup has to follow
        // setContentView.
        navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.navHostFragment)).getNavController();
        // Built from the drawer menu, so the menu items' destinations count as top level and show
        // the drawer toggle instead of an Up arrow.
        appBarConfiguration = new AppBarConfiguration.Builder(navigationView.getMenu()).setOpenableLayout(drawerLayout).build();
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);
        // Logout is handled by its own listener rather than a destination. Returning true consumes
        // the click, so NavigationUI does not also try to navigate.
        navigationView.getMenu().findItem(R.id.action_logout).setOnMenuItemClickListener(item -> {
            drawerLayout.closeDrawers();
            // No navigation happens here. The access-token observer below goes to login when the
            // token becomes empty while the user is logged in.
            userViewModel.logout(null);
            userViewModel.clearAccessToken();
            return true;
        });
        // Locks the drawer closed on the login screen so it cannot be opened before sign-in, and
        // unlocks it on every other destination.
        navController.addOnDestinationChangedListener((controller, destination, arguments) ->
                drawerLayout.setDrawerLockMode(destination.getId() == R.id.provisioningConfigurationLoginFragment
                        ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED : DrawerLayout.LOCK_MODE_UNLOCKED));

        // A non-empty token completes the login. An empty token returns to login only if the user
        // was logged in, so an empty token at start-up does not navigate.
        userViewModel.getAccessToken().observe(this, accessToken -> {
            if (!TextUtils.isEmpty(accessToken)) {
                userViewModel.completeLogin();
                userViewModel.start();
                // An activity built again for the same session, as after a rotation, keeps the
                // screen that it restored.
                if (navController.getCurrentDestination().getId() == R.id.provisioningConfigurationLoginFragment) {
                    navigateToTop(R.id.provisioningConfigurationHomeFragment);
                }
            } else if (userViewModel.getLoggedIn().getValue()) {
                userViewModel.reset();
                userViewModel.clearLoggedInState();
                // Clearing the back stack means Back from the login screen cannot reach the
                // signed-in screens.
                navigateToTop(R.id.provisioningConfigurationLoginFragment);
            }
        });
        // Device tasks follow the connection state: they start whenever connected is true and
        // reset whenever it is false, including any value already held when observation starts.
        deviceViewModel.getConnected().observe(this, connected -> {
            if (connected) {
                deviceViewModel.startTasks();
            } else {
                deviceViewModel.resetTasks();
            }
        });
        // Only true opens the reboot screen; false does nothing, so leaving that screen is up to
        // the screen itself.
        deviceViewModel.getNeedToReboot().observe(this, needToReboot -> {
            if (needToReboot) {
                navController.navigate(R.id.provisioningConfigurationRebootFragment);
            }
        });

        // Lists every action the receiver handles; an action left out here would never reach its
        // branch.
        IntentFilter filter = new IntentFilter();
        filter.addAction(SerialCommunicationService.ACTION_SERIAL_PORT_CONNECTED);
        filter.addAction(SerialCommunicationService.ACTION_SERIAL_PORT_DISCONNECTED);
        filter.addAction(UsbCommander.SWITCH_SESSION_TIMEOUT);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // The export flag exists from TIRAMISU on. RECEIVER_NOT_EXPORTED limits the receiver to
        // broadcasts from the system and this app, which covers both the Bluetooth actions and the
        // app's own actions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        // Gives UsbCommander.I this activity as its provider. Its getSerialCommunicationService
        // returns null until the service binds.
        UsbCommander.I.setUsbServiceProvider(this);
        // BIND_AUTO_CREATE creates the service if it is not running. onServiceConnected runs later
        // on the main thread, so the service stays null for the rest of onCreate.
        bindService(new Intent(this, SerialCommunicationService.class), serialServiceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * Opens a top-level screen with nothing left behind it on the back stack.
     */
    private void navigateToTop(int destinationId) {
        // Popping inclusively up to the graph's own id empties the back stack before the
        // destination is added, so it becomes the only entry.
        navController.navigate(destinationId, null, new NavOptions.Builder()
                .setPopUpTo(R.id.provisioning_configuration_navigation, true).build());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the current user each time the activity returns to the front, but only while
        // the user is logged in.
        if (userViewModel.getLoggedIn().getValue()) {
            userViewModel.fetchCurrentUser();
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver registered and the service bound in onCreate are both released before
        // super.onDestroy.
        userViewModel.reset();
        unregisterReceiver(receiver);
        unbindService(serialServiceConnection);
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // NavigationUI handles Up first and opens the drawer on top-level screens; the superclass
        // is used only when NavigationUI returns false.
        return NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp();
    }

    @Override
    public SerialCommunicationService getSerialCommunicationService() {
        return serialCommunicationService;
    }

    @Override
    public void checkLocationPermission() {
        // Only fine location is checked, but both fine and coarse are requested. The answer
        // arrives asynchronously under the location request code.
        if (!isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, PermissionRequestCode.ACCESS_COARSE_FINE_LOCATION_PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public boolean checkCameraPermission() {
        // Returns true only when camera access is already granted. Otherwise it starts the request
        // and returns false, so the caller has to try again after the user answers.
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            return true;
        }
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PermissionRequestCode.CAMERA_PERMISSIONS_REQUEST_CODE);
        return false;
    }

    private boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public GeoLocationUtils getGeoLocationUtils() {
        return geoLocationUtils;
    }

    @Override
    public void stopBluetoothClassicService() {
        // Does nothing while the service is unbound.
        if (serialCommunicationService != null) {
            serialCommunicationService.getBluetoothClassicService().stop();
        }
    }

    @Override
    public NavController getNavController() {
        return navController;
    }

    @Override
    public DeviceUtil getDeviceUtil() {
        return deviceUtil;
    }

    @Override
    public void findSerialPortDevice() {
        if (serialCommunicationService != null) {
            serialCommunicationService.findSerialPortDevice();
        }
    }

    @Override
    public String getDevicePortNumber() {
        // Finds the first dash followed by optional non-digits and then digits. For example, model
        // XYZ-24 gives 24 and XYZ-U24X also gives 24. A model with no digits after a dash gives an
        // empty string.
        Matcher matcher = MODEL_PORT_NUMBER.matcher(getDeviceModel());
        return matcher.find() ? matcher.group(1) : "";
    }

    @Override
    public UserViewModel getUserViewModel() {
        return userViewModel;
    }

    @Override
    public String getDeviceVersion() {
        // Reads the LiveData's current value synchronously, so the result is whatever the view
        // model holds at the moment of the call.
        return deviceViewModel.getReleaseNumber().getValue();
    }

    @Override
    public String getDeviceModel() {
        return deviceViewModel.getModel().getValue();
    }

    @Override
    public DeviceViewModel getDeviceViewModel() {
        return deviceViewModel;
    }

    @Override
    public LogUtil getLogUtil() {
        return logUtil;
    }

    @Override
    public ProvisioningConfigurationLogViewModel getLogViewModel() {
        return logViewModel;
    }
}
