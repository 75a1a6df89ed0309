/*
 * Acts as the EMF edit plugin singleton for the device container model and picks the icons shown
 * for devices and resources. The constructor registers the framework, interface data type and
 * interface model edit plugins as delegate resource locators. Once constructed, the nested
 * Implementation stores itself in the static plugin field, which is what getPluginResourceLocator
 * and getPlugin return. Image keys are paths resolved by the plugin's getImage. getDeviceImageDesc
 * chooses a key for a Device by asking the DDF service about its order number, while
 * getResourceImage chooses one from a resource's safety type.
 */
package com.dravera.pas.device.model.provider;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.Resource;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.platform.interaspect.datatypes.provider.InterfaceDataTypesEditPlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.provider.InterfaceModelEditPlugin;
import com.dravera.pas.platform.model.provider.FrameworkEditPlugin;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import org.eclipse.emf.common.EMFPlugin;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;

/**
 * This is the central singleton for the Container edit plugin. <!-- begin-user-doc
 * -->
 * 
 * <!-- end-user-doc -->
 * 
 */
public final class ContainerEditPlugin extends EMFPlugin {

	public static final String IMAGE_URL_FOLDER = "full/obj16/folder";
	public static final String IMAGE_URL_LOCK  = "gif/lock";
	public static final String IMAGE_URL_EDIT  = "gif/edit";
	public static final String IMAGE_ZZZ  = "gif/zzz";

	public static final String IMAGE_DEVICE_CONTAINER = "full/obj16/DeviceContainer";
	
	
	/**
	 * Keep track of the singleton.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public static final ContainerEditPlugin INSTANCE = new ContainerEditPlugin();
	
	/**
	 * Keep track of the singleton.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	private static Implementation plugin;

	/**
	 * Create the instance.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public ContainerEditPlugin() {
		// Strings and images that this plugin's own locator cannot find are looked up in these
		// delegates, in the order listed.
		super(new ResourceLocator[] { 
				FrameworkEditPlugin.INSTANCE, 
				InterfaceDataTypesEditPlugin.INSTANCE,
				InterfaceModelEditPlugin.INSTANCE
		});
	}

	/**
	 * Returns the singleton implementation.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	@Override
	public ResourceLocator getPluginResourceLocator() {
		// Returns null until an Implementation has been constructed, because only its constructor
		// assigns this field.
		return plugin;
	}

	/**
	 * Returns the singleton plugin.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public static Implementation getPlugin() {
		return plugin;
	}

	/**
	 * The actual implementation of the Eclipse <b>Plugin</b>.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public static class Implementation extends EclipsePlugin {

		/**
		 * Creates an instance.
		 * <!-- begin-user-doc --> <!-- end-user-doc -->
		 * 
		 */
		public Implementation() {
			super();

			// Remember the static instance.
			// 
			plugin = this;
		}
	}

	public static final String IMAGE_ERROR_OVERLAY = "full/device/error.gif";
	public static final String IMAGE_ERROR_INHERITED_OVERLAY = "full/device/error_inherited.gif";
	public static final String IMAGE_DEFAULT_DEVICE = "full/device/default_Device";
	public static final String IMAGE_GENERIC_DEVICE = "full/device/generic_Device.png";

	public static final String IMAGE_DEVICE = "full/general/device.png";
	public static final String IMAGE_PC = "full/general/pc.png";
	public static final String IMAGE_PMI = "full/general/pmi.png";
	public static final String IMAGE_STANDARD_CONFIG = "full/general/standardConfig.png";
	public static final String IMAGE_SAFE_CONFIG = "full/general/safeConfig.png";
	public static final String IMAGE_ERROR = "full/obj16/error.gif";
	public static final String IMAGE_warning = "full/obj16/warning.gif";

	public Image getDeviceImage(Object element) {
		// Turns the descriptor chosen by getDeviceImageDesc into an SWT Image through the shared
		// ExtendedImageRegistry.
		return ExtendedImageRegistry.getInstance().getImage(getDeviceImageDesc(element));
	}
	
	/**
	 * Returns null for any element that is not a Device, so only devices get an icon here.
	 */
	public Object getDeviceImageDesc(Object element) {
		Object imageDesc=null;
		//Device image
		final EClass deviceClass = DevicePackage.eINSTANCE.getDevice();
		// Uses the EClass instance check rather than instanceof, so any object whose class is
		// Device or a subclass of it matches.
		if (deviceClass.isInstance(element)) {
			Device device = (Device) element;
			IDDFService ddfService = PASServicePlugin.getPASService(IDDFService.class);
			// The checks run in a fixed order on the same order number. An order number that the
			// service reports as both unknown and PC therefore gets the lock icon, not the PC one.
			if(ddfService.isUnknownDevice(device.getOrderNo())){
				// The inherited getImage goes through the plugin locator and then the delegates
				// registered in the constructor.
				imageDesc=getImage(IMAGE_URL_LOCK);
			} else if(ddfService.isPC(device.getOrderNo())){
				imageDesc=getImage(IMAGE_PC);
			} else if(ddfService.isPMIDevice(device.getOrderNo())){
				imageDesc=getImage(IMAGE_PMI);
			} else {
				imageDesc=getImage(IMAGE_DEVICE);
			}
		}
		return imageDesc;
	}

	public Image getBundledImage(String imgKey) {
		// This calls getImage on the Implementation directly, so delegate plugins are not
		// searched, and getPlugin must already return a non-null instance.
		Object imageDesc = getPlugin().getImage(imgKey);
		return ExtendedImageRegistry.getInstance().getImage(imageDesc);
	}

	/**
	 * The image of a resource: the safe configuration image for a safe resource, the standard one
	 * otherwise.
	 */
	public static Image getResourceImage(Resource resource) {
		// Calling equals on the constant means a null safety type does not throw; null, or any
		// value other than SAFE, selects the standard configuration image.
		String key = Safetytype.SAFE.equals(resource.getSafetytype()) ? IMAGE_SAFE_CONFIG : IMAGE_STANDARD_CONFIG;
		return INSTANCE.getBundledImage(key);
	}
}
