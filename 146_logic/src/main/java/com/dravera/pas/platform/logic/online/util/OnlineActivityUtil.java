package com.dravera.pas.platform.logic.online.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.online.validator.IOnlineActivityValidator;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 *  Utility class to determine if there is any domain with an online activity in it. 
 *
 */
public class OnlineActivityUtil {
  
  /**
   * Created on first use in getLogger.
   */
  private static Logger logger = null;

  public static Logger getLogger() {
    if (logger == null) {
      logger = PlatformCorePlugin.getLogger( OnlineActivityUtil.class );  
    }
    return logger;
  }
  
  /**
   * This method is to check for any online activity present
   * in any of the domains.
   * 
   * @return warningMessages list of domain specific warning messages
   */
  public static List<String> checkForOnlineActivity() {
    List<String> results = new ArrayList<String>();
    IConfigurationElement[] onlineActivityValidators = getConfigurationElements();
    // With no extension registry the result is null, not an empty list, so callers must tell the
    // two apart.
    if (onlineActivityValidators != null) {
      for (int i = 0; i < onlineActivityValidators.length; i++) {
        // Each call creates new validator instances. Elements without a class attribute, or that
        // fail to load, give null and are skipped.
        IOnlineActivityValidator onlineActivityValidator = getExtensionImplementation(onlineActivityValidators[i]);
        // A validator that reports activity but gives no message is only logged. The list can
        // therefore be shorter than the number of active domains.
        if(onlineActivityValidator != null && onlineActivityValidator.isOnlineActivityInProgress()) {
          String message = onlineActivityValidator.getWarningMesssage();
          if(message != null) {
            results.add(message);
          } else {
            getLogger().error("A domain has said that an online activity is in progress but is not returning a warning");
          }
        }
      }
      return results;
    }
    return null;
  }
  
  /**
   * This method is to check for any online activity present
   * in any of the domains other than the DiagLEDWatch.
   * 
   * @return warningMessages list of domain specific warning messages
   */
  public static List<String> checkForOnlineActivityOtherThanDiagLEDWatch() {
    List<String> results = new ArrayList<String>();
    IConfigurationElement[] onlineActivityValidators = getConfigurationElements();
    if (onlineActivityValidators != null) {
      for (int i = 0; i < onlineActivityValidators.length; i++) {
        IOnlineActivityValidator onlineActivityValidator = getExtensionImplementation(onlineActivityValidators[i]);
        // Only the activity query differs from checkForOnlineActivity. The message still comes
        // from getWarningMesssage.
        if(onlineActivityValidator != null && onlineActivityValidator.isOnlineActivityInProgress(EnumSet.of(IOnlineActivityValidator.ExclusionType.DIAGNOSTIC_LED))) {
          String message = onlineActivityValidator.getWarningMesssage();
          if(message != null) {
            results.add(message);
          } else {
            getLogger().error("A domain has said that an online activity is in progress but is not returning a warning");
          }
        }
      }
      return results;
    }
    return null;
  }
  
  /**
   * Gets all the registered Configuration Elements.
   * 
   * @return configurationElements list of all registered Configuration Elements
   */
  private static IConfigurationElement[] getConfigurationElements() {

    // Platform.getExtensionRegistry returns null when no registry is running.
    IExtensionRegistry registry = Platform.getExtensionRegistry();
    if (registry == null) {
      return null;
    }

    // Each contribution to this extension point names its validator in a class attribute.
    IExtensionPoint extensionPoint =
      registry.getExtensionPoint("com.dravera.pas.platform.logic.onlineActivityValidator");
    return extensionPoint.getConfigurationElements();
  }
  
  /**
   * Gets the extension implementation of IOnlineActivityValidator for particular 
   * Configuration Element
   * 
   * @param element Configuration Element
   * @return Extension implementation
   */
  private static IOnlineActivityValidator getExtensionImplementation(IConfigurationElement element) {
    if (element.getAttribute("class") != null) {
      try {
        // The contributed class must implement IOnlineActivityValidator. A class of another type
        // throws ClassCastException, which is not caught here.
        IOnlineActivityValidator onlineActivityManager = (IOnlineActivityValidator) element.createExecutableExtension("class");
        return onlineActivityManager;
      } catch (CoreException e) {
        // The failure is logged twice, through ExceptionLogger and through this class's logger,
        // and the element then yields null.
        ExceptionLogger.logException(e);
        (OnlineActivityUtil.getLogger()).error("Failed to get Online Activity Validator by using Extension Point.", e);
      }
    }
    return null;
  }

}
