/*
 * Finds the interface-model variables linked to a given variable by asking the active project's
 * services controller for connected interfaces and resolving each one to its domain interface.
 * getConnectedIMVariables keeps only plain mapping connections and skips agree interfaces, while
 * getInterfacesANDEDWithFSOutput handles only agree interfaces and adds their safe and standard
 * sides as a pair. Both methods are static, keep no state, and return a new list that is empty
 * when nothing qualifies.
 */
package com.dravera.pas.sspbuildsystem.logic.scheduling.utils;

import com.dravera.pas.platform.interaspect.interfaceModel.ICMAgreeInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.ArrayList;
import java.util.List;

/**
 * On solving the state machines, there are many scenarios as to get all the available connections for a particular IMVariable
 * 
 */
public class IMVariableConnectionGetter
{
  /**
   * Get the connected variable for IMVariables
   * 
   * @param abstractVariable
   * @return
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public static List<IMAbstractVariable> getConnectedIMVariables(IMAbstractVariable abstractVariable)
  {
    List<IMAbstractVariable> imVariables = new ArrayList<>();
    
    // The controller is looked up on each call for the currently active project, so results follow
    // whichever project is active at that moment.
    IAMServicesControllerImpl ssServicesController = (IAMServicesControllerImpl) IAMServicesControllerImpl.getInstance(PlatformLogicPlugin.getProjectManager().getActiveProject());
    // The double cast through a raw List lets the returned list be read as IMInterface entries;
    // the unchecked warning is suppressed for this.
    List<IMInterface> interfacesConnected = (List<IMInterface>)(List)ssServicesController.getConnectedInterfaces(abstractVariable);
    
    for (IMInterface interfaceConnected : interfacesConnected)
    {
      // For Mapping case
      if (!ICMAgreeInterface.class.isAssignableFrom(interfaceConnected.getClass()))
      {
        // A connection counts only if its domain interface exists and is itself a variable; any
        // other kind is dropped without notice.
        IMInterface domainInterface = IAMServicesControllerHelper.getDomainInterface(interfaceConnected);
        if (domainInterface != null)
        {
          if (IMAbstractVariable.class.isAssignableFrom(domainInterface.getClass()))
          {
            imVariables.add((IMAbstractVariable)domainInterface);
          }
        }
        
      }
      
    }
    
    return imVariables;
  }
  
  /**
   * Get the Interfaces that are part of AND of LED.
   * 
   * @param abstractVariable
   * @return
   */
  @SuppressWarnings({ "unchecked", "rawtypes" })
  public static List<IMAbstractVariable> getInterfacesANDEDWithFSOutput(IMAbstractVariable abstractVariable)
  {
    List<IMAbstractVariable> imVariables = new ArrayList<>();
    IAMServicesControllerImpl ssServicesController = (IAMServicesControllerImpl) IAMServicesControllerImpl.getInstance(PlatformLogicPlugin.getProjectManager().getActiveProject());
    List<IMInterface> interfacesConnected = (List<IMInterface>)(List)ssServicesController.getConnectedInterfaces(abstractVariable);
    for (IMInterface interfaceConnected : interfacesConnected)
    {
      // Agree Case
      if (ICMAgreeInterface.class.isAssignableFrom(interfaceConnected.getClass()))
      {
        ICMAgreeInterface pmAgreeInterface = ((ICMAgreeInterface)interfaceConnected);
        
        // getStandard gives the interface used as the LED side and getSafe the safety side; both
        // must resolve to variables or the pair is skipped.
        IMInterface imInterfaceLed = IAMServicesControllerHelper.getDomainInterface(pmAgreeInterface.getStandard());
        
        IMInterface imInterfaceSafety = IAMServicesControllerHelper.getDomainInterface(pmAgreeInterface.getSafe());
        
        if (imInterfaceLed != null && imInterfaceSafety != null && IMAbstractVariable.class.isAssignableFrom(imInterfaceLed.getClass()) && IMAbstractVariable.class.isAssignableFrom(imInterfaceSafety.getClass()))
        {
          // Safety is added before the LED, so callers can read the list in consecutive pairs of
          // safety then LED.
          imVariables.add((IMAbstractVariable)imInterfaceSafety);
          imVariables.add((IMAbstractVariable)imInterfaceLed);
        }
        
      }
      
    }
    
    return imVariables;
  }
  
}
