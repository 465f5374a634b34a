/*
 * Supplies the device-selection pager with its connection-type pages and their tab titles. Tab
 * titles and fragments share positions: 0 is Bluetooth Classic, 1 is cable.
 */
package com.torvitec.ovassistant.feature.provisioning.configuration.devices;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.felhr.serialportexample.R;

public class ConnectionTypePagerAdapter extends FragmentPagerAdapter {

    @StringRes
    private static final int[] TAB_TITLES = new int[]{
            R.string.devices_bluetooth_classic,
            R.string.devices_cable
    };
    private final Context mContext;

    public ConnectionTypePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 builds the Bluetooth Classic page; every other position falls through to the
        // cable page.
        switch (position) {
            case 0:
                return new BluetoothClassicFragment();
        }
        return new USBCableFragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The position indexes TAB_TITLES directly, so it must lie within that array.
        return mContext.getResources().getString(TAB_TITLES[position]);
    }

    @Override
    public int getCount() {
        // The pager requests only positions below this count, so with 1 it shows just the first
        // page.
        return 1;
    }
}
