package com.dravera.pas.profisafe.runtime.buildprovider.util;

import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

/**
 * This is a util class for simplified access to certain profisafe DDF information. It contains static
 * methods, which are internally calling the {@link IDDFService} to access the DDF.
 */
public class ProfisafeDDFUtils {

  private ProfisafeDDFUtils() {
    // use only static methods, don't instantiate
  }

  /**
   * Gets the DDF-Service.
   *
   * @return the DDF-Service.
   */
  private static IDDFService getDDFService() {
    // The service is fetched again on every call and not cached, so each helper sees whatever the
    // plugin currently provides.
    return PASServicePlugin.getPASService(IDDFService.class);
  }

  /**
   * Gets the minimum cycle time for a certain profisafe entity on the DDF.
   *
   * @param brickOrderNr the brick order number of the brick holding the profisafe entity.
   * @param releaseCycleNr the release cycle number of the brick holding the profisafe entity.
   * @return the minimum cycle time for a certain profisafe entity
   */
  public static int getMinCycleTimeForProfisafeEntityOnDevice(String brickOrderNr, int releaseCycleNr) {
    // The DDF value is divided by 1000 to turn microseconds into milliseconds. Integer division
    // drops the remainder, so 2500 µs becomes 2 ms. A minimum can therefore come out lower than
    // the device value.
    return getDDFService().getMinCycleTimeForProfisafeEntityOnDevice(brickOrderNr, releaseCycleNr)
        / getMicroSecondsInAMilliSecond();
  }

  /**
   * Gets the maximum cycle time for a certain profisafe entity on the DDF.
   *
   * @param brickOrderNr the brick order number of the brick holding the profisafe entity.
   * @param releaseCycleNr the release cycle number of the brick holding the profisafe entity.
   * @return the maximum cycle time for a certain profisafe entity
   */
  public static int getMaxCycleTimeForProfisafeEntityOnDevice(String brickOrderNr, int releaseCycleNr) {
    // Same microsecond-to-millisecond conversion with truncation: 10999 µs gives 10 ms.
    return getDDFService().getMaxCycleTimeForProfisafeEntityOnDevice(brickOrderNr, releaseCycleNr)
        / getMicroSecondsInAMilliSecond();
  }

  /**
   * Gets the default cycle time for a certain profisafe entity on the DDF.
   *
   * @param brickOrderNr the brick order number of the brick holding the profisafe entity.
   * @param releaseCycleNr the release cycle number of the brick holding the profisafe entity.
   * @return the default cycle time for a certain profisafe entity
   */
  public static int getDefaultCycleTimeForProfisafeEntityOnDevice(String brickOrderNr, int releaseCycleNr) {
    // Same conversion as the min and max; the three values share one unit, so they can be compared
    // directly.
    return getDDFService().getDefaultCycleTimeForProfisafeEntityOnDevice(brickOrderNr, releaseCycleNr)
        / getMicroSecondsInAMilliSecond();
  }

  /**
   * Gets the minimum cycle multiplier for a certain profisafe entity on the DDF.
   *
   * @param brickOrderNr the brick order number of the brick holding the profisafe entity.
   * @param releaseCycleNr the release cycle number of the brick holding the profisafe entity.
   * @return the minimum cycle multiplier for a certain profisafe entity
   */
  public static int getMinCycleMultiplerForProfisafeEntityOnDevice(String brickOrderNr, int releaseCycleNr) {
    // Multipliers are passed through unscaled, unlike the cycle times.
    return getDDFService().getMinCycleMultiplerForProfisafeEntityOnDevice(brickOrderNr, releaseCycleNr);
  }

  /**
   * Gets the maximum cycle multiplier for a certain profisafe entity on the DDF.
   *
   * @param brickOrderNr the brick order number of the brick holding the profisafe entity.
   * @param releaseCycleNr the release cycle number of the brick holding the profisafe entity.
   * @return the maximum cycle multiplier for a certain profisafe entity
   */
  public static int getMaxCycleMultiplerForProfisafeEntityOnDevice(String brickOrderNr, int releaseCycleNr) {
    return getDDFService().getMaxCycleMultiplierForProfisafeEntityOnDevice(brickOrderNr, releaseCycleNr);
  }

  /**
   * Gets the number of Channels on a profisafe entity.
   *
   * @param brickOrderNr the brick order number of the brick holding the profisafe entity.
   * @param releaseCycleNr the release cycle number of the brick holding the profisafe entity.
   * @param direction the direction of the channel; input, output.
   * @return the number of Channels on a profisafe entity.
   */
  public static int getNumberOfChannelsOnEntity(String brickOrderNr, int releaseCycleNr, String direction) {
    // The direction string is handed on to the DDF service unchanged.
    return getDDFService().getNumberChannelsOnEntity(brickOrderNr, releaseCycleNr, direction);
  }

  /**
   * Gets the document converter version for a certain profisafe document.
   *
   * @param brickOrderNr the brick order number of the brick holding the profisafe entity.
   * @param releaseCycleNr the release cycle number of the brick holding the profisafe entity.
   * @param documentName the document name of the document in the DDF.
   * @param documentType the document type of the document in the DDF.
   * @return the document converter version for a certain profisafe document.
   */
  public static String getDocumentConverterVersion(String brickOrderNr, int releaseCycleNr, String documentName,
      String documentType) {
    return getDDFService().getDocumentConverterVersion(brickOrderNr, releaseCycleNr, documentName, documentType);
  }

  /**
   * Gets the channel names for a certain profisafe entity filtered by type (input, output).
   *
   * @param brickOrderNr the brick order number of the brick holding the profisafe entity.
   * @param releaseCycleNr the release cycle number of the brick holding the profisafe entity.
   * @param channelType the channel type (input, output)
   * @return the channel names for a certain profisafe entity filtered by type.
   */
  public static String[] getChannelNames(String brickOrderNr, int releaseCycleNr, String channelType) {
    return getDDFService().getChannelNamessOnEntity(brickOrderNr, releaseCycleNr, channelType);
  }

  /**
   * Gets the value for one millisecond in microseconds.
   *
   * @return the value for one millisecond.
   */
  public static int getMicroSecondsInAMilliSecond() {
    // Divisor shared by all cycle-time helpers; changing it changes the unit of every returned
    // cycle time at once.
    return 1000;
  }
}
