package com.dravera.pas.device.model.utils;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.device.model.internal.resources.Messages;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.sspbuildsystem.logic.util.Preferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The device view needs to query the device container referenced by a project.
 *
 */
public class DeviceModelUtils {

	/**
	 * Static flag shared by all projects and threads. It stays set until setPasteOperation(false)
	 * is called.
	 */
	private static boolean _isPasteOperation=false;

    /**
     * Given a project, get a reference to the generic device container if it exists. 
     * 
     * @param p
     * @return container
     */
    public static DeviceContainer getDeviceContainerFromProject(Project p) {
        // Returns null if the project has no device container; getDevicesFromProject treats that
        // as no devices.
        return p.getChild(DeviceContainer.class);
    }
	
    /**
     * Returns all the devices associated with the given project, sorted by name.
     * If there are no devices, return an empty list
     * 
     * @param p
     * @return list of devices
     */
	public static List<Device> getDevicesFromProject(Project p){
        List<Device> devices = new ArrayList<>();
        DeviceContainer deviceContainer = getDeviceContainerFromProject(p);
        if(deviceContainer !=null && !deviceContainer.getChildrenLink().isEmpty()){
            for(ChildSideOfReference csor : deviceContainer.getChildrenLink()){
                // Every child link is cast to Device; any other child type throws
                // ClassCastException.
                devices.add((Device) csor);
            }
        }
        // Case-sensitive sort, e.g. "Zeta" comes before "alpha". A device with a null name throws
        // NullPointerException.
        final Comparator<Device> compareNames = (d0, d1) -> d0.getName().compareTo(d1.getName());
        Collections.sort(devices, compareNames);
        return devices;
	}
	
	/**
     * Does a list of devices contain an PSSu Ethernet head?
     * 
     * @param devices
     * @param currentDevice 
     *            a device that should be skipped if encountered (may be null)
     *            
     * @return true if an PSSu Ethernet device exists, false otherwise
     */
    public static boolean containsEthernetHead(List<Device> devices, Device currentDevice){
    	for (Device device : devices) {
    		// Skipped by equals, not identity, so an equal copy of the current device is skipped
    		// too.
    		if (currentDevice != null && device.equals(currentDevice)){
    			continue;
    		}
    			
    		String productClass = device.getProductClass();
    		// Only the Ethernet SD product class counts; the SN SD class does not. A null product
    		// class throws NullPointerException.
    		if(productClass.equals(DeviceModelConstants.PSSU_H_M_F_DP_ETH_SD_PRODUCT_CLASS)){
    			return true;
    		}
    	}
    	return false;
    }
    
    /**
     * Check if a device can be added to the device container, or if modifying is ok.
     * 
     * Compatibility rules
     * 1. If the new device is a PSSu Eth head unit, all other devices must be of the
     *    PMI or PC device classes.
     * 2. If the new device is not a PSSu Eth head device and there already exists an 
     *    PSSu Eth head device, then the new device must be of the PMI or PC device classes.
     * 
     * @param newProductClass the product class of the device being added
     * @param devices - the devices in the container
     * @param currentDevice - the current device being modified, can be null for adding 
     * @return true if the device can be added to the project / container.
     */
    public static boolean isCompatible(String newProductClass, List<Device> devices, Device currentDevice) {
    	
    	 boolean isValid = true;
        // case 1/2 from above
        if(newProductClass.equals(DeviceModelConstants.PSSU_H_M_F_DP_ETH_SD_PRODUCT_CLASS)){
            String service = IDDFService.class.getName();
            IDDFService ddf = (IDDFService) PASServicePlugin.getPASService(service);
            for (Device ref : devices) {
        		// Excludes the device being modified, so it is not checked against its own
        		// previous product class.
        		if (currentDevice != null && ref.equals(currentDevice)){
        			continue;
        		}

            	String product = ref.getProductClass();
            	String deviceClass = ddf.getDeviceClassFromProductClass(product);
            	// Compares with the literal "PMI", not with "PMI 4" or "PMI 5". The returned
            	// device class must be exactly "PC" or "PMI".
            	if (!deviceClass.equals(DeviceModelConstants.PERFORMANCE_CLASS_PC) && !deviceClass.equals("PMI")){
            		isValid = false;
            		// One incompatible device is enough; the remaining devices are not examined.
            		break;
            	}
            }
        } else if (containsEthernetHead(devices, currentDevice)) {
            String service = IDDFService.class.getName();
            IDDFService ddf = (IDDFService) PASServicePlugin.getPASService(service);
            String deviceClass = ddf.getDeviceClassFromProductClass(newProductClass);
            if (!deviceClass.equals(DeviceModelConstants.PERFORMANCE_CLASS_PC) && !deviceClass.equals("PMI")){
               isValid = false;
            }
        }
        return isValid;
    }
    
    /**
     * Explicitly pad the serial number with zeros if less than six digits.
     * 
     * @param serialNumber
     * @return the padded serial number
     */
    public static String padSerialNumber(String serialNumber){
        // Empty input stays empty instead of becoming "000000".
        if(serialNumber.isEmpty()){
            return serialNumber;            
        } else {
            // Left-pads with zeros to six characters, e.g. "1234" becomes "001234". Longer values
            // are unchanged, and inner spaces also become zeros.
            return String.format("%6s", serialNumber).replace(' ', '0');
        }
    }
    
    /**
     * Checks if the specified device components are supporting the specified release cycle number.
     * @param orderNumber The order number of the device.
     * @param releaseCycleNumber The release cycle number.
     * @return true if release cycle number is supported by the order number.
     */
	public static boolean isDDFSupportedFor(String orderNumber, int releaseCycleNumber) {
        IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
		return ddfService.isReleaseNumberSupported(orderNumber, releaseCycleNumber);
	}
    
	public static boolean isMaxLimitOfHeadModules(Project project, String deviceToAddOrderNo) {
		// PMI and PC devices never count toward the head module limit.
		if (isNonHeadModule(deviceToAddOrderNo)){
			return false;
		}
		
		final int maxNumD = getMaximumNumberOfHeadModules();
		int totalNonHeadModules = getNumHeadModulesFromProject(project);
		// The compared value is the head module count. Reaching the maximum already blocks the
		// next add, e.g. a maximum of 4 with 4 heads returns true.
		if(totalNonHeadModules >= maxNumD){
			return true;
		} 
		return false;		
	}
	
	public static int getNumHeadModulesFromProject(Project project) {
		int totalNonHeadModules=0;
		List<Device> devicesList = getDevicesFromProject(project);
		for (Device device : devicesList) {
			if (isNonHeadModule(device.getOrderNo())){
				totalNonHeadModules++;
			}
		}
		// Heads are all devices minus PMI and PC devices, e.g. 5 devices including 2 PCs gives 3.
		return devicesList.size()-totalNonHeadModules;
	}
	
	private static boolean isNonHeadModule(String deviceOrderNo){
		boolean isNonHead = false;
		final IDDFService ddfService = (IDDFService) PASServicePlugin
				.getPASService(IDDFService.class.getName());
		// Without the service, every device is treated as a head module.
		if (ddfService != null) {
			isNonHead = (ddfService.isPMIDevice(deviceOrderNo)) || ddfService.isPC(deviceOrderNo);
		}
		return isNonHead;
	}
	
	public static int getMaximumNumberOfHeadModules() {
		// Read on each call, so a changed preference applies to the next check.
		return Preferences.maximumNumberOfHeadModules();
	}

	public static void setPasteOperation(boolean paste) {
		_isPasteOperation = paste;
	}
	public static boolean isPasteOperation() {
		return _isPasteOperation;
	}

	/**
	 * The device a resource belongs to, or null when the resource is in no device.
	 */
	public static Device getDevice(Resource resource) {
		return resource.getParent() instanceof Device ? (Device) resource.getParent() : null;
	}

	/**
	 * The model name of a resource: its device's name and its display name, e.g. "D1_fsResource".
	 * Throws a RuntimeException when the resource is in no device.
	 */
	public static String getResourceModelName(Resource resource) {
		Device device = getDevice(resource);
		if (device == null) {
			throw new RuntimeException("Resource is not on a device: " + resource.getDisplayName()); //$NON-NLS-1$
		}
		return device.getName() + "_" + resource.getDisplayName(); //$NON-NLS-1$
	}

	/**
	 * The name a user sees for a resource: failsafe for a safe resource, standard otherwise.
	 */
	public static String getLocalizedResourceName(Resource resource) {
		return Safetytype.SAFE.equals(resource.getSafetytype()) ? Messages.fsResourceDisplayName : Messages.stResourceDisplayName;
	}
}
