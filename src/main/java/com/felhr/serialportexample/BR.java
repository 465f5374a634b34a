/*
 * Integer ids for the bindable view-model variables; the same numbers map back to these names in
 * DataBinderMapperImpl's InnerBrLookup table.
 */
package com.felhr.serialportexample;

public class BR {
  public static final int _all = 0;

  public static final int catalogViewModel = 2;

  public static final int deviceViewModel = 6;

  public static final int homeViewModel = 8;

  public static final int logViewModel = 4;

  public static final int loginViewModel = 7;

  public static final int rebootViewModel = 5;

  public static final int scanBarCodeViewModel = 9;

  public static final int scanViewModel = 1;

  public static final int snapshotViewModel = 10;

  public static final int userViewModel = 3;
}
