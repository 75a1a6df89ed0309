/*
 * Property descriptor for a module's IP address that normalizes typed values through
 * IPAddressUtils. On reset it takes the address from a freshly created default module of the same
 * product type.
 */
package com.dravera.pas.hwconfig.model.custom.descriptor;

import com.dravera.pas.device.model.utils.IPAddressUtils;
import com.dravera.pas.hwconfig.config.StaticHardwareConfigProvider;
import com.dravera.pas.hwconfig.config.VariantType;
import com.dravera.pas.hwconfig.logic.util.ModuleSetupHelper;
import com.dravera.pas.hwconfig.model.HwconfigModelPlugin;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;

public class IPAddressItemPropertyDescriptor
		extends HwconfigItemPropertyDescriptor
{

	public IPAddressItemPropertyDescriptor(AdapterFactory adapterFactory,
			ResourceLocator resourceLocator, String displayName,
			String description, EStructuralFeature feature, boolean isSettable,
			boolean multiLine, boolean sortChoices, Object staticImage,
			String category, String[] filterFlags)
	{
		super(adapterFactory, resourceLocator, displayName, description, feature,
	            isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
	}

	
	@Override
	public void setPropertyValue(Object object, Object value) {
		// Splits the entered text on literal dots, which needs the escape because a bare dot in a
		// regex matches any character, and lets composeIP rebuild the stored string from the
		// segments; a null value throws here.
		String[] ipAddressSegments = (value.toString()).split("\\.");
		
		String ipAddr = IPAddressUtils.composeIP(ipAddressSegments);		
		super.setPropertyValue(object, ipAddr);
	}
	
	/**
	 * Restores the default value depending on the current module type
	 */
	@Override
	public void resetPropertyValue(Object object) {
		
		if(object instanceof Module){
			try{
				Module currentModule = (Module) object;
				// Resolves the default-variant module config for the current product class,
				// creates a module of that type and copies its IP address, so the reset value
				// follows the module type.
				StaticHardwareConfigProvider _shcp = HwconfigModelPlugin.getDefault().getStaticHardwareConfigProvider();
				String productType = _shcp.getModuleConfig(currentModule.getProductClass(), VariantType.DEFAULT_VARIANT.getLiteral()).getName();
				Module defaultModule = ModuleSetupHelper.getInstance().createModule(productType);
				String ip = defaultModule.getIPAddress();
				super.setPropertyValue(object, ip);
			} catch (Exception e){
				//fall back to a fixed default address
				super.setPropertyValue(object, "169.254.1.2");
				// Any exception from the lookup chain is logged only after the fixed address has
				// been written.
				ExceptionLogger.logException(e);
			}

			
		} else {
			super.resetPropertyValue(object);
		}
	}
}
