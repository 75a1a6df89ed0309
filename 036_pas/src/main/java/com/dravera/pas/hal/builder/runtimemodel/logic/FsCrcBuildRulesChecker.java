/*
 * Checks whether a runtime whose device firmware is older than 1.10 reaches a call that reads the
 * FS checksum, and records an error text if one does. isValid walks the runtime-to-POU map and
 * uses the device map to pick out devices below that version. For each of those runtimes,
 * checkFsCrcUsedForRTP resolves the program elements through the AST controller and searches the
 * usage tree with two visitors. The visitors are fields that keep state between calls, so each
 * search resets them before it starts.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUsageTreeReadFsCrcCalled;
import com.dravera.pas.hal.pouusetree.visitors.POUUseNodeFinderBasedAstNode;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;

import org.eclipse.osgi.util.NLS;

public class FsCrcBuildRulesChecker
{
  /**
   * Together with MINOR_VERSION this gives the lowest firmware version that accepts the call,
   * 1.10; both numbers feed the error text and isVersionSupported.
   */
  private final Integer MAJOR_VERSION            = new Integer(1);
  private final Integer MINOR_VERSION            = new Integer(10);
  private final POUUsageTreeReadFsCrcCalled _fsCrcVisitor = new POUUsageTreeReadFsCrcCalled();
  private final POUUseNodeFinderBasedAstNode      _prgCollector;
  private final String        DEVICE_VERSION_ERROR       = "Function PssGetCheckSumFsProject is unsupported for device with firmware < {0}.{1}";
  private Map<IMInterface, Collection<String>> _mapRtpToPous;
  private Map<IMInterface, PilzDevice> _mapRtpToDevice;
  private AstController _astController;
  private IPOUUsageNode _useTreeRoot;
  private String              _errorMessage = "";
  
  public FsCrcBuildRulesChecker(
    AstController theAstController,
    IPOUUsageNode useTreeRoot,
    Map<IMInterface, PilzDevice> mapRtpToDevice,
    Map<IMInterface, Collection<String>> mapRtpToPous)
  {
    _astController = theAstController;
    _useTreeRoot = useTreeRoot;
    _prgCollector = new POUUseNodeFinderBasedAstNode(_astController.getAstRoot());
    // Null maps become empty maps, so isValid can iterate and look up without null checks; with
    // the three-argument constructor no device is ever found, so isValid returns true.
    _mapRtpToDevice = (mapRtpToDevice == null) ? Collections.<IMInterface, PilzDevice>emptyMap() : mapRtpToDevice;
    _mapRtpToPous = (mapRtpToPous == null) ? Collections.<IMInterface, Collection<String>> emptyMap() : mapRtpToPous;
  }
  
  public FsCrcBuildRulesChecker(Map<IMInterface, Collection<String>> mapRtpToPous,
                                AstController theAstController,
                                IPOUUsageNode useTreeRoot)
  {
    this(theAstController, useTreeRoot, null, mapRtpToPous);
  }

  public boolean isValid()
  {
    // Only runtimes listed in the POU map are checked, and a runtime with no device entry is
    // skipped.
    for(IMInterface imi : _mapRtpToPous.keySet()) 
    {
      PilzDevice device = _mapRtpToDevice.get(imi);
      if(device != null && !isDeviceSupported(device))
      {
        if(checkFsCrcUsedForRTP(imi))
        {
          // Stops at the first runtime that fails; the stored message is not cleared when a later
          // call returns true.
          setValid(NLS.bind(DEVICE_VERSION_ERROR, MAJOR_VERSION, MINOR_VERSION));
          return false;
        }
      }
    }
    return true;
  }
  
  public boolean checkFsCrcUsedForRTP(IMInterface imi)
  {
    Collection<PElem> prgList = new ArrayList<PElem>();
    
    // An execution interface is looked up by its own id, and any other interface by each POU id
    // listed for it in the map.
    if (imi instanceof IMAbstractExecution)
    {
      String refRuntimeId = ((IMAbstractExecution) imi).getId();
      PElem elem = _astController.getElemById(refRuntimeId);
      prgList.add(elem);
    }
    else
    {
      for (String uuid : _mapRtpToPous.get(imi))
      {
        PElem elem = _astController.getElemById(uuid);
        prgList.add(elem);
      }
    }
    
    // Returns true for the first element whose usage subtree contains the call.
    for(PElem pPous : prgList)
    {
      if(isReadFsCrcCalledUsageNode(pPous))
      {
        return true;
      }
    }
    
    return false;
  }
  
  private void setValid(String message)
  {
    if (message != null)
    {
      setErrorMessage(message);
    }
  }
  
  private boolean isVersionSupported(Integer major, Integer minor)
  {

    // Example: firmware 2.0 passes by the major rule, 1.12 passes because the major is 1 and 10 <=
    // 12, and 1.9 and 0.20 both fail.
    if (MAJOR_VERSION.compareTo(major) < 0)
    {
      return true;
    }
    else if (MAJOR_VERSION.compareTo(major) <= 0 && MINOR_VERSION.compareTo(minor) <= 0)
    {
      return true;
    }
    else
    {
      return false;
    }
  }
  
  public boolean isDeviceSupported(PilzDevice device)
  {
    boolean isValidVersion = true;
      
    String firwareVersion = device.getFirmwareInformation().getFirwareVersion();
    FirmwareVersionCollector.FirmwareVersionInfo versionInfo = new FirmwareVersionCollector().extractVersionInformation(firwareVersion);
    // The int values are boxed to Integer when passed to isVersionSupported, which compares them
    // with compareTo.
    int majorVersionNumber = versionInfo.majorVersionNumber;
    int minorVersionNumber = versionInfo.minorVersionNumber;
    isValidVersion = isVersionSupported(majorVersionNumber, minorVersionNumber);

    return isValidVersion;
  }
  
  private boolean isReadFsCrcCalledUsageNode(PElem pPous)
  {
    // Both visitors are shared fields, so without these resets a hit from an earlier element would
    // carry over. Only the first usage node found for the element is searched; when none is found,
    // the reset visitor reports false.
    _fsCrcVisitor.reset();
    _prgCollector.reset();
    _prgCollector.setNodeOfInterest(pPous);
    _useTreeRoot.apply(_prgCollector);
    if(_prgCollector.getFoundNodeList() != null && !_prgCollector.getFoundNodeList().isEmpty())
    {
      _prgCollector.getFoundNodeList().iterator().next().apply(_fsCrcVisitor);   
    }
    
    return _fsCrcVisitor.isFound();
  }
  
  public String getErrorMessage()
  {
    return _errorMessage;
  }
  
  private void setErrorMessage(String message)
  {
    _errorMessage = message;
  }

}
