/*
 * Contract for a report contributor: it maps a report object to a URL, names the provider and
 * identifies itself by a ReportOrder constant.
 */
package com.dravera.pas.platform.report.core.extension;

import java.net.URL;

public interface IReportProvider 
{
  URL getReportURL(Object reportObject);
  
  ReportOrder getReportOrderIdentifier();
  
  String getProviderName();

  /**
   * Ordinals follow declaration order, so inserting a constant shifts every later ordinal.
   */
  public enum ReportOrder
  {
    USERPROGRAM_61131,
    USERPROGRAM_MULTI,
    HARDWARE_CONFIGURATION,
    MODBUS_CONFIGURATION,
    PROFIBUS_CONFIGURATION,
    ETHIP_CONFIGURATION,
    CROSS_REFERENCE_LIST,
    PROCESS_DIAGNOSTICS,
    BOM_CONFIGURATION
  }
}
