/*
 * Pastes a child device into a parent by handing the request to registered providers, then updates
 * the parent device's SNTP and OPC settings. A single shared instance loads its providers from the
 * extension point when it is built. pasteChildIntoParent runs a PasteDeviceOperation over those
 * providers and needs exactly one answer before it touches the parent device. The SNTP values come
 * from the active project's internal properties, and the OPC server role is checked against the
 * other OPC servers in that project.
 */
package com.dravera.pas.device.logic.operation.copyandpaste;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;
import com.dravera.pas.services.core.logic.interfaces.ISntpDeviceService;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.gmf.runtime.common.core.service.ExecutionStrategy;
import org.eclipse.gmf.runtime.common.core.service.Service;

public class DeviceCopyAndPasteService extends Service implements IDeviceCopyAndPasteProvider {

    private static Logger getLogger() {
	return PlatformCorePlugin.getLogger(DeviceCopyAndPasteService.class);
    }

    private static final DeviceCopyAndPasteService instance = new DeviceCopyAndPasteService();

    /*
     * private instance on platform logic factory service
     */
    private DeviceCopyAndPasteService() {
	super(true, false);
	// Providers are read from the "deviceCopyAndPasteProvider" extension point of the device logic
	// plugin.
	configureProviders("com.dravera.pas.device.logic", "deviceCopyAndPasteProvider");
    }

    /**
     * Returns the current instance on this factory service.
     * 
     * @return the current instance on {@link DeviceCopyAndPasteService}
     */
    public static DeviceCopyAndPasteService getInstance() {
	return instance;
    }

    @Override
    public Boolean pasteChildIntoParent(ParentSideOfReference psor, ChildSideOfReference csor) {
	PasteDeviceOperation op = new PasteDeviceOperation(psor, csor);
	// The results list holds the Boolean answers that the providers gave to the operation.
	List results = execute(ExecutionStrategy.FORWARD, op);

	if (results.isEmpty()) {
	    getLogger().warn("No domain satisfies this extension... ");
	    return false;
	} else if (results.size() > 1) {
	    throw new RuntimeException("Only one domain should satisfy this extension at a time... ");
	}

	// The parent is updated only after exactly one provider answered. updateParentDevice always
	// returns true, so the result is the provider's Boolean.
	boolean sntpUpdate=updateParentDevice(psor);
	boolean booleanResult =  sntpUpdate == false ? false : ((Boolean) results.get(0)).booleanValue();
	return  booleanResult;
    }

    private Boolean updateParentDevice(ParentSideOfReference psor) {
	// The parent side is expected to sit inside a Device; any other container makes this cast
	// fail.
	Device device = (Device) psor.eContainer();
	IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
	Assert.isNotNull(pasProject);
	updateDeviceSNTPClient(device,pasProject);
	updateDeviceOPCServce(device,pasProject);
	return true;
    }
    private void updateDeviceSNTPClient(Device device,IPasProject pasProject){
	String isSNTPEnabled = pasProject.getInternalProperty("SNTP_ENABLED");
	// Boolean.valueOf gives true only for "true", ignoring case, so any other value leaves the
	// client disabled.
	boolean  enableClient= (isSNTPEnabled == null || isSNTPEnabled.isEmpty()) ? false : Boolean.valueOf(isSNTPEnabled);
	String preferencePort= pasProject.getInternalProperty("SNTP_CLIENT_PORT");
	// With no port property, the port is 123 when the client is enabled and 0 when it is not. A
	// non-numeric port property makes Integer.valueOf throw.
	String defaultClientPort=enableClient?"123":"0";
	String clientPortString=(preferencePort == null || preferencePort.isEmpty()) ? defaultClientPort : preferencePort;
	int sntpPort=Integer.valueOf(clientPortString);
	String defaultClientIPAddress=device.getIpAddress();
	String clientIPAddress=pasProject.getInternalProperty("SNTP_CLIENT_IPADDRESS");
	// The device's own IP is used unless the client is enabled and the address property is
	// non-empty.
	String sntpAddress=(clientIPAddress == null || clientIPAddress.isEmpty() || !enableClient)?defaultClientIPAddress:clientIPAddress;
	ISntpDeviceService sntpDeviceService = PASServicePlugin.getPASService(ISntpDeviceService.class);
	// Devices that cannot be adapted to SNTP are left unchanged.
	if(sntpDeviceService.isAdaptableToSntpDevice(device)){
		ISntpDevice sntpDev = sntpDeviceService.adapt(device);
		sntpDev.setAsSNTPClient(enableClient);
		sntpDev.setAsSNTPServer(false);
		sntpDev.setSNTPPort(sntpPort);
		sntpDev.setSNTPServerIP(sntpAddress);
	}
    }
    private void updateDeviceOPCServce(Device device,IPasProject pasProject){
	IOPCDeviceService service=PASServicePlugin.getPASService(IOPCDeviceService.class);
	IOPCDevice opcdevice=service.getOPCDevice(pasProject, device.getName());
	// Only a device that is itself an OPC server is checked. If any project device already serves
	// OPC besides this device's own entry, this device's server role is turned off.
	if(opcdevice!= null && opcdevice.isOPCServer()){
  	   // Example: if this device and one other device are listed as servers, the count reaches 2
  	   // and this device is set to NONE. If this device is the only server, the count stays at 1
  	   // and nothing changes.
  	   List<IOPCDevice> opcDevices=service.getAllOPCServerDevices(pasProject);
  	   int serverCount=0;
  	   for(IOPCDevice projectDevice :opcDevices){
	      if(projectDevice.isOPCServer() && ++serverCount > 1){
		 // another OPC server already exists in the project, so disable the OPC server on this device
		 opcdevice.setOPCServer(IOPCDevice.OPCType.NONE);
		 break;
	      }
  	   }
	}
	
    }
}
