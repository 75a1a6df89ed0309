package com.dravera.pas.device.logic.utils;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ParentSideOfReference;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

/**
 * 
 * The purpose of this class is to house functions that read from
 * the Project File System. (Reading from disk)
 * 
 *
 */
public class DeviceProjectUtils {

  
    private static Logger getLogger() {
        return PlatformCorePlugin.getLogger(DeviceProjectUtils.class);
    }
    
    private DeviceProjectUtils() {

    }

    /**
     * 
     * Returns the first address after the given base address that is not used by any
     * device of the project.
     * 
     * 
     * @param pasProject
     * @param baseIpAddress
     * @return the next available address, or "0.0.0.0" if none is free
     */
     public static String getNextUniqueIPAddress(IPasProject pasProject, String baseIpAddress) {
         List<Device> currentDevices = DeviceServiceUtils.getAllDevices(pasProject);
    
         Set<String> usedIPAddresses = new HashSet<String>();
         for (Device device : currentDevices) {
             // Every device's address is added as returned, including duplicates and nulls, which
             // a HashSet accepts.
             usedIPAddresses.add(device.getIpAddress());
         }
    
         IPAddress ipAddr = new IPAddress(baseIpAddress);
         // The base address is never a candidate itself. The first address checked is the result
         // of peek().
         ipAddr = ipAddr.peek();
    
         String ipAddrAsString = ipAddr.toString();
         // The bound is 2^32, the number of IPv4 addresses, so the loop ends even when every
         // candidate is taken.
         for (long i = 0; i < 4294967296L; i++) {
    
             if (getLogger().isTraceEnabled()) {
                 getLogger().trace(String.format("Is the ip address '%s' already in use?", ipAddrAsString)); //$NON-NLS-1$
             }
             if (!usedIPAddresses.contains(ipAddrAsString)) {
    
                 if (getLogger().isTraceEnabled()) {
                     getLogger().trace(String.format("Not in use! therefore use '%s' as the next available ip address.", ipAddrAsString)); //$NON-NLS-1$
                 }
                 return ipAddrAsString;
             }
    
             ipAddr = ipAddr.peek();
             ipAddrAsString = ipAddr.toString();
         }
         // Returned only after all 2^32 candidates were found in use.
         return "0.0.0.0"; //$NON-NLS-1$
     }
     
     /**
      * 
      * 
      * Refreshes the folder of the given parent side of reference and its direct members
      * from the file system, if the folder exists.
      *   
      * 
      * @param psor - parent side of reference in question.
      */
     public static void refreshFolder(ParentSideOfReference psor)
     {
    	 IFolder psorFolder = psor.getFolder();

    	 if(psorFolder != null && psorFolder.exists())
    	 {

    		 try {
    			 // DEPTH_ONE refreshes the folder and its direct children only, not deeper levels.
    			 // Passing a null monitor is allowed by the Eclipse resources API.
    			 psorFolder.refreshLocal(IResource.DEPTH_ONE, null);
    		 } catch (CoreException e) {

    			 ExceptionLogger.logException(e);
    			 // The error is logged and then rethrown unchecked, so callers need not declare
    			 // CoreException.
    			 throw new RuntimeException(e);
    		 }
    	 }
     }
    
}
