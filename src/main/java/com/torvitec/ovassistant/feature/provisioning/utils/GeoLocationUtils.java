/*
 * Feeds the device location into the shared UserViewModel through the Play services fused location
 * provider. The caller sets the activity callback and then calls initFuseLocation, which takes the
 * view model from that callback, posts the last known location and builds a high-accuracy request.
 * requestSettingGPS then checks whether device settings allow that request: on success it starts
 * periodic updates, and otherwise it asks the activity to show the settings resolution dialog.
 * Every fix passes through updateUserLocation. The context is cast to
 * ProvisioningConfigurationActivity for listeners and resolution, so it must be one.
 */
package com.torvitec.ovassistant.feature.provisioning.utils;

import android.content.Context;
import android.content.IntentSender;
import android.location.Location;
import android.util.Log;

import androidx.annotation.NonNull;

import com.torvitec.ovassistant.data.PermissionRequestCode;
import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationActivity;
import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationCallback;
import com.torvitec.ovassistant.feature.provisioning.configuration.UserViewModel;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public class GeoLocationUtils {
    private Context context;
    private FusedLocationProviderClient client;
    private LocationRequest request;
    private UserViewModel userViewModel;
    private ProvisioningConfigurationCallback activtyCallBack;



    public GeoLocationUtils(Context context){
        this.context = context;
    }

    public void setActivtyCallBack(ProvisioningConfigurationCallback activtyCallBack) {
        this.activtyCallBack = activtyCallBack;
    }

    public void initFuseLocation(FusedLocationProviderClient client){
        this.client = client;
        // setActivtyCallBack must run before this: the view model is read from the callback here,
        // and updateUserLocation writes to it.
        userViewModel = activtyCallBack.getUserViewModel();
        getLastKnowLocation();
        // Asks for a fix about every 6 s but accepts one as often as every 5 s. This request must
        // exist before requestSettingGPS or startLocationUpdate uses it.
        request = new LocationRequest()
                .setInterval(6000)
                .setFastestInterval(5000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public void requestSettingGPS(){
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(request)
                .setAlwaysShow(true);
        Task<LocationSettingsResponse> task =  LocationServices.getSettingsClient(context).checkLocationSettings(builder.build());


        // Passing the activity scopes the listener to it, so the listener is removed when the
        // activity stops.
        task.addOnSuccessListener((ProvisioningConfigurationActivity)context,new OnSuccessListener<LocationSettingsResponse>(){

            @Override
            public void onSuccess(LocationSettingsResponse response) {
                startLocationUpdate();
            }
        });

        task.addOnFailureListener((ProvisioningConfigurationActivity)context, new OnFailureListener(){
            @Override
            public void onFailure(@NonNull Exception e) {
                if(e instanceof ResolvableApiException){
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    try{
                        // The user's choice comes back through the activity's result callback
                        // under REQUEST_CHECK_SETTINGS; this class starts updates itself only on
                        // the success path.
                        resolvable.startResolutionForResult((ProvisioningConfigurationActivity)context, PermissionRequestCode.REQUEST_CHECK_SETTINGS);
                    }catch (IntentSender.SendIntentException sendEx){

                    }
                }

            }
        });




    }

    public void startLocationUpdate(){
        // A null Looper delivers callbacks on the calling thread's looper, so this must be called
        // from a thread that has one, such as the main thread.
        client.requestLocationUpdates(request, locationCallback, null);
    }

    public void stopLocationUpdate(){
        // Must get the same callback instance that was given to requestLocationUpdates, which is
        // why it is kept as a field.
        client.removeLocationUpdates(locationCallback);
    }

    private LocationCallback locationCallback = new LocationCallback(){
        @Override
        public void onLocationResult(LocationResult locationResult) {
            if(locationResult == null){
                return;
            }else {
                // Only the newest fix in a delivered batch is used.
                Location location = locationResult.getLastLocation();
                updateUserLocation(location);
            }
        }
    };

    private void updateUserLocation(Location location){
        Log.e("location",location.getLatitude()+" , "+location.getLongitude());
        userViewModel.setUserLocation(location);
    }

    private void getLastKnowLocation(){
        client.getLastLocation().addOnSuccessListener((ProvisioningConfigurationActivity)context, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                if(location == null){
                    return;
                }else{
                    updateUserLocation(location);
                }
            }
        });
    }

}
