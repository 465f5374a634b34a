/*
 * Keeps the catalog device list in LiveData and fills it from the OV endpoint's inventory filter
 * API. fetchInventoryDevices builds a JSON filter request and posts it with the user's bearer
 * token through HttpRequesterProvider. On success it appends a DevicesCatalog of serial number and
 * translated status per entry and re-posts the list. On failure it shows the error text in a red
 * snackbar on the activity. The same list instance is mutated and re-posted throughout, so
 * observers should treat each emission as a redraw signal.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.catalog;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.navigation.ui.R;

import com.torvitec.ovassistant.data.DevicesCatalog;
import com.torvitec.ovassistant.data.remote.HttpRequesterProvider;
import com.torvitec.ovassistant.data.remote.HttpResponseCallback;
import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationActivity;
import com.torvitec.ovassistant.feature.provisioning.configuration.ProvisioningConfigurationCallback;
import com.torvitec.ovassistant.feature.provisioning.configuration.UserViewModel;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProvisioningConfigurationCatalogViewModel extends ViewModel {
    private ProvisioningConfigurationCallback activityCallback;
    private Context appContext;
    private MutableLiveData<List<DevicesCatalog>> catalogDevice;

    public ProvisioningConfigurationCatalogViewModel() {
        catalogDevice = new MutableLiveData<>();
        // Starting with an empty list keeps getValue() non-null, which clear and add rely on.
        catalogDevice.setValue(new ArrayList<>());
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    void setActivityCallback(ProvisioningConfigurationCallback activityCallback) {
        this.activityCallback = activityCallback;
    }

    MutableLiveData<List<DevicesCatalog>> getCatalogDevices() {
        return catalogDevice;
    }

    void clearCatalogDevices () {
        catalogDevice.getValue().clear();
        // postValue re-emits the same emptied instance and may be called from any thread;
        // observers receive it later on the main thread.
        catalogDevice.postValue(catalogDevice.getValue());
    }

    /**
     * Requires setActivityCallback and setAppContext first. Results are appended to the current
     * list, not replacing it.
     */
    void fetchInventoryDevices() {
        UserViewModel userViewModel = activityCallback.getUserViewModel();
        // The endpoint string is joined directly to the path, so an endpoint ending in a slash
        // yields a doubled slash.
        String url = userViewModel.getOVEndpoint() + "/api/inventory/devices/filter/";

        JSONObject body = new JSONObject();
        try {
            JSONObject gettingDeviceRequestObject = new JSONObject();

            JSONArray orders = new JSONArray();
            JSONObject orderObject = new JSONObject();
            orderObject.put("attributeName", "createdAt");
            orderObject.put("direction", "DESC");
            orders.put(orderObject);

            gettingDeviceRequestObject.put("pageNumber", 0);
            // Only page 0 is requested, so at most 1000 devices, newest createdAt first, are
            // loaded per fetch.
            gettingDeviceRequestObject.put("pageSize", 1000);
            gettingDeviceRequestObject.putOpt("fieldFilters", new JSONArray());
            gettingDeviceRequestObject.put("orders", orders);

            // The resulting body is {"GettingDeviceRequestObject": {pageNumber, pageSize,
            // fieldFilters: [], orders: [{attributeName: "createdAt", direction: "DESC"}]}}.
            body.put("GettingDeviceRequestObject", gettingDeviceRequestObject);
        } catch (JSONException e) {
        }

        Log.e("body", body.toString());

        RequestBody requestBody = RequestBody.create(body.toString(), MediaType.parse("application/json"));
        Request request = new Request.Builder()
                .url(url)
                .header("Authorization", userViewModel.getBearerToken())
                .post(requestBody)
                .build();

        HttpRequesterProvider.enqueue(appContext, request, new HttpResponseCallback() {
            @Override
            public void onSuccess(String jsonData) {
                Log.e("response", jsonData);
                try {
                    JSONObject jsonResult = new JSONObject(jsonData);
                    // The response must hold response.data as an array. A missing key throws and
                    // lands in the catch below. If entry i fails, entries before it stay in the
                    // list but no post happens.
                    JSONArray jsonArray =  jsonResult.getJSONObject("response").getJSONArray("data");

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject deviceObject = jsonArray.getJSONObject(i);
                        String serialNumber = deviceObject.getString("serialNumber");
                        // The status shown is the nested translated.deviceStatusTranslated string,
                        // not a raw status field.
                        String status = deviceObject.getJSONObject("translated").getString("deviceStatusTranslated");

                        catalogDevice.getValue().add(new DevicesCatalog(serialNumber, status));
                    }
                    // postValue is used because this callback's thread is not fixed here.
                    catalogDevice.postValue(catalogDevice.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String jsonData) {
                Log.e("error", jsonData);

                // appContext must be a ProvisioningConfigurationActivity, or this cast throws. The
                // snackbar anchors to the activity's content root.
                Snackbar snackbar = Snackbar.make(((ProvisioningConfigurationActivity) appContext).findViewById(android.R.id.content), jsonData, Snackbar.LENGTH_LONG);
                // snackbar_text is resolved through the imported androidx.navigation.ui R class.
                TextView tvSnackBar = snackbar.getView().findViewById(R.id.snackbar_text);
                tvSnackBar.setTextColor(Color.RED);
                snackbar.show();
            }
        });
    }
}
