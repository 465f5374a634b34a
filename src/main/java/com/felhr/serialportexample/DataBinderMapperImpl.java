/*
 * Maps this module's twelve fragment layouts to their binding classes for the Android data binding
 * library. getDataBinder turns a layout resource id into a local id from 1 to 12 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks that the root view's tag names that same layout, and builds
 * the matching binding. getLayoutId runs the reverse path, from tag string to resource id, and
 * convertBrIdToString turns BR numbers back into variable names. Layouts missing from the table
 * yield null, so the library can try the mappers returned by collectDependencies.
 */
package com.felhr.serialportexample;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.felhr.serialportexample.databinding.ProvisioningConfigurationCatalogFragmentBindingImpl;
import com.felhr.serialportexample.databinding.ProvisioningConfigurationHelpFragmentBindingImpl;
import com.felhr.serialportexample.databinding.ProvisioningConfigurationHomeFragmentBindingImpl;
import com.felhr.serialportexample.databinding.ProvisioningConfigurationHomeFragmentBkBindingImpl;
import com.felhr.serialportexample.databinding.ProvisioningConfigurationHomeFragmentNewBindingImpl;
import com.felhr.serialportexample.databinding.ProvisioningConfigurationLogFragmentBindingImpl;
import com.felhr.serialportexample.databinding.ProvisioningConfigurationLoginFragmentBindingImpl;
import com.felhr.serialportexample.databinding.ProvisioningConfigurationOptionScanFragmentBindingImpl;
import com.felhr.serialportexample.databinding.ProvisioningConfigurationRebootFragmentBindingImpl;
import com.felhr.serialportexample.databinding.ProvisioningConfigurationScanFragmentBindingImpl;
import com.felhr.serialportexample.databinding.ProvisioningConfigurationSnapshotFragmentBindingImpl;
import com.felhr.serialportexample.databinding.ProvisioningConfigurationViewfileconfigFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean "not one of these layouts". Each constant must stay unique and match one case in
   * getDataBinder.
   */
  private static final int LAYOUT_PROVISIONINGCONFIGURATIONCATALOGFRAGMENT = 1;

  private static final int LAYOUT_PROVISIONINGCONFIGURATIONHELPFRAGMENT = 2;

  private static final int LAYOUT_PROVISIONINGCONFIGURATIONHOMEFRAGMENT = 3;

  private static final int LAYOUT_PROVISIONINGCONFIGURATIONHOMEFRAGMENTBK = 4;

  private static final int LAYOUT_PROVISIONINGCONFIGURATIONHOMEFRAGMENTNEW = 5;

  private static final int LAYOUT_PROVISIONINGCONFIGURATIONLOGFRAGMENT = 6;

  private static final int LAYOUT_PROVISIONINGCONFIGURATIONLOGINFRAGMENT = 7;

  private static final int LAYOUT_PROVISIONINGCONFIGURATIONOPTIONSCANFRAGMENT = 8;

  private static final int LAYOUT_PROVISIONINGCONFIGURATIONREBOOTFRAGMENT = 9;

  private static final int LAYOUT_PROVISIONINGCONFIGURATIONSCANFRAGMENT = 10;

  private static final int LAYOUT_PROVISIONINGCONFIGURATIONSNAPSHOTFRAGMENT = 11;

  private static final int LAYOUT_PROVISIONINGCONFIGURATIONVIEWFILECONFIGFRAGMENT = 12;

  /**
   * Maps resource id to local id. It is filled once when the class loads; the capacity of 12
   * matches the twelve puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    // Adding a layout needs four entries: one here, a LAYOUT_ constant, a case in getDataBinder
    // and a tag entry in InnerLayoutIdLookup. If any is missing, the layout falls through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provisioning_configuration_catalog_fragment, LAYOUT_PROVISIONINGCONFIGURATIONCATALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provisioning_configuration_help_fragment, LAYOUT_PROVISIONINGCONFIGURATIONHELPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provisioning_configuration_home_fragment, LAYOUT_PROVISIONINGCONFIGURATIONHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provisioning_configuration_home_fragment_bk, LAYOUT_PROVISIONINGCONFIGURATIONHOMEFRAGMENTBK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provisioning_configuration_home_fragment_new, LAYOUT_PROVISIONINGCONFIGURATIONHOMEFRAGMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provisioning_configuration_log_fragment, LAYOUT_PROVISIONINGCONFIGURATIONLOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provisioning_configuration_login_fragment, LAYOUT_PROVISIONINGCONFIGURATIONLOGINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provisioning_configuration_option_scan_fragment, LAYOUT_PROVISIONINGCONFIGURATIONOPTIONSCANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provisioning_configuration_reboot_fragment, LAYOUT_PROVISIONINGCONFIGURATIONREBOOTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provisioning_configuration_scan_fragment, LAYOUT_PROVISIONINGCONFIGURATIONSCANFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provisioning_configuration_snapshot_fragment, LAYOUT_PROVISIONINGCONFIGURATIONSNAPSHOTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.provisioning_configuration_viewfileconfig_fragment, LAYOUT_PROVISIONINGCONFIGURATIONVIEWFILECONFIGFRAGMENT);
  }

  /**
   * Builds the binding for a layout with a single root view. Example:
   * R.layout.provisioning_configuration_log_fragment looks up 6, the tag must equal
   * "layout/provisioning_configuration_log_fragment_0", and a
   * ProvisioningConfigurationLogFragmentBindingImpl is returned. Any other tag throws rather than
   * binding the wrong layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the id is not in this table, so the tag is never read and null is
    // returned below.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout must carry a tag, since the tag is what confirms which binding to build.
      // This fails fast instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PROVISIONINGCONFIGURATIONCATALOGFRAGMENT: {
          // equals is called on the literal, so a tag that is not a String, or has a different
          // suffix, simply fails the check and reaches the throw.
          if ("layout/provisioning_configuration_catalog_fragment_0".equals(tag)) {
            return new ProvisioningConfigurationCatalogFragmentBindingImpl(component, view);
          }
          // A mismatched tag means the view does not come from the layout the id names. The
          // message quotes the tag received to show which one it was.
          throw new IllegalArgumentException("The tag for provisioning_configuration_catalog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROVISIONINGCONFIGURATIONHELPFRAGMENT: {
          if ("layout/provisioning_configuration_help_fragment_0".equals(tag)) {
            return new ProvisioningConfigurationHelpFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for provisioning_configuration_help_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROVISIONINGCONFIGURATIONHOMEFRAGMENT: {
          if ("layout/provisioning_configuration_home_fragment_0".equals(tag)) {
            return new ProvisioningConfigurationHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for provisioning_configuration_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROVISIONINGCONFIGURATIONHOMEFRAGMENTBK: {
          if ("layout/provisioning_configuration_home_fragment_bk_0".equals(tag)) {
            return new ProvisioningConfigurationHomeFragmentBkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for provisioning_configuration_home_fragment_bk is invalid. Received: " + tag);
        }
        case  LAYOUT_PROVISIONINGCONFIGURATIONHOMEFRAGMENTNEW: {
          if ("layout/provisioning_configuration_home_fragment_new_0".equals(tag)) {
            return new ProvisioningConfigurationHomeFragmentNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for provisioning_configuration_home_fragment_new is invalid. Received: " + tag);
        }
        case  LAYOUT_PROVISIONINGCONFIGURATIONLOGFRAGMENT: {
          if ("layout/provisioning_configuration_log_fragment_0".equals(tag)) {
            return new ProvisioningConfigurationLogFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for provisioning_configuration_log_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROVISIONINGCONFIGURATIONLOGINFRAGMENT: {
          if ("layout/provisioning_configuration_login_fragment_0".equals(tag)) {
            return new ProvisioningConfigurationLoginFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for provisioning_configuration_login_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROVISIONINGCONFIGURATIONOPTIONSCANFRAGMENT: {
          if ("layout/provisioning_configuration_option_scan_fragment_0".equals(tag)) {
            return new ProvisioningConfigurationOptionScanFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for provisioning_configuration_option_scan_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROVISIONINGCONFIGURATIONREBOOTFRAGMENT: {
          if ("layout/provisioning_configuration_reboot_fragment_0".equals(tag)) {
            return new ProvisioningConfigurationRebootFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for provisioning_configuration_reboot_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROVISIONINGCONFIGURATIONSCANFRAGMENT: {
          if ("layout/provisioning_configuration_scan_fragment_0".equals(tag)) {
            return new ProvisioningConfigurationScanFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for provisioning_configuration_scan_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROVISIONINGCONFIGURATIONSNAPSHOTFRAGMENT: {
          if ("layout/provisioning_configuration_snapshot_fragment_0".equals(tag)) {
            return new ProvisioningConfigurationSnapshotFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for provisioning_configuration_snapshot_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_PROVISIONINGCONFIGURATIONVIEWFILECONFIGFRAGMENT: {
          if ("layout/provisioning_configuration_viewfileconfig_fragment_0".equals(tag)) {
            return new ProvisioningConfigurationViewfileconfigFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for provisioning_configuration_viewfileconfig_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids absent from the table, because every known local id either returns or
    // throws inside its case.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. views[0]'s tag is checked the same way, but
   * the switch has no cases, so for these twelve layouts it returns null after that check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a tag string into its layout resource id, and a null or unknown tag into 0. Example:
   * "layout/provisioning_configuration_help_fragment_0" gives
   * R.layout.provisioning_configuration_help_fragment.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // This first use of InnerLayoutIdLookup is what initializes its map, so the table is only
    // built once a non-null tag is looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw, so a missing tag maps to 0 explicitly.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR number back into its variable name: 8 gives "homeViewModel". SparseArray.get
   * returns null for a number with no entry, such as 11.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns one extra mapper, the library's base adapters mapper, for the data binding library to
   * consult for layouts this class answers null for.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the name table is only built on the first convertBrIdToString call. Its
   * numbers must stay identical to the BR constants.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(12);

    static {
      // Entry 0, "_all", matches BR._all; every other entry pairs a BR number with the field of
      // the same name.
      sKeys.put(0, "_all");
      sKeys.put(1, "scanViewModel");
      sKeys.put(2, "catalogViewModel");
      sKeys.put(3, "userViewModel");
      sKeys.put(4, "logViewModel");
      sKeys.put(5, "rebootViewModel");
      sKeys.put(6, "deviceViewModel");
      sKeys.put(7, "loginViewModel");
      sKeys.put(8, "homeViewModel");
      sKeys.put(9, "scanBarCodeViewModel");
      sKeys.put(10, "snapshotViewModel");
    }
  }

  /**
   * Holder class for the tag-to-layout map, built on the first getLayoutId call with a non-null
   * tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      // Keys must equal the literals compared in getDataBinder, or a tag accepted there would give
      // 0 here.
      sKeys.put("layout/provisioning_configuration_catalog_fragment_0", com.felhr.serialportexample.R.layout.provisioning_configuration_catalog_fragment);
      sKeys.put("layout/provisioning_configuration_help_fragment_0", com.felhr.serialportexample.R.layout.provisioning_configuration_help_fragment);
      sKeys.put("layout/provisioning_configuration_home_fragment_0", com.felhr.serialportexample.R.layout.provisioning_configuration_home_fragment);
      sKeys.put("layout/provisioning_configuration_home_fragment_bk_0", com.felhr.serialportexample.R.layout.provisioning_configuration_home_fragment_bk);
      sKeys.put("layout/provisioning_configuration_home_fragment_new_0", com.felhr.serialportexample.R.layout.provisioning_configuration_home_fragment_new);
      sKeys.put("layout/provisioning_configuration_log_fragment_0", com.felhr.serialportexample.R.layout.provisioning_configuration_log_fragment);
      sKeys.put("layout/provisioning_configuration_login_fragment_0", com.felhr.serialportexample.R.layout.provisioning_configuration_login_fragment);
      sKeys.put("layout/provisioning_configuration_option_scan_fragment_0", com.felhr.serialportexample.R.layout.provisioning_configuration_option_scan_fragment);
      sKeys.put("layout/provisioning_configuration_reboot_fragment_0", com.felhr.serialportexample.R.layout.provisioning_configuration_reboot_fragment);
      sKeys.put("layout/provisioning_configuration_scan_fragment_0", com.felhr.serialportexample.R.layout.provisioning_configuration_scan_fragment);
      sKeys.put("layout/provisioning_configuration_snapshot_fragment_0", com.felhr.serialportexample.R.layout.provisioning_configuration_snapshot_fragment);
      sKeys.put("layout/provisioning_configuration_viewfileconfig_fragment_0", com.felhr.serialportexample.R.layout.provisioning_configuration_viewfileconfig_fragment);
    }
  }
}
