/*
 * Supplies tree label images for the Profibus model through the composed adapter factory of the
 * singleton builder, and flags Profibus configurations whose owning device supports neither
 * Profibus nor PROFIsafe. Other objects keep the default EMF image, and so do configurations with
 * no parent device and devices in inactive projects. Only an unsupported device in an active
 * project gets the error overlay.
 */
package com.dravera.pas.profibus.logic.providers;

import com.dravera.pas.device.logic.Activator;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.logic.utils.ProfibusModelUtils;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusPackage;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;

public class ProfibusTreeAdapterFactoryLabelProvider extends
    AdapterFactoryLabelProvider {

	public ProfibusTreeAdapterFactoryLabelProvider(){
		super(ProfibusAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
	}
	
	@Override
	public Image getImage(Object object) {
		Image image = super.getImage(object);
		if (ProfibusPackage.eINSTANCE.getProfibusConfiguration().isInstance(object)) {			
			Device device = ProfibusModelUtils.getDevice((ProfibusConfiguration) object);
			if(device != null) {
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(device);
				if(!pasProject.isActive()) {
					return image;
				}								
				IDDFService ddf = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());					
				// Capability is checked against the device's order number and release cycle; one
				// supported capability is enough to skip the overlay.
				if(!ddf.isCapabilitySupported(device.getOrderNo(), device.getReleaseCycleNumber(), IDDFService.SupportedCapabilities.PROFIBUS_CAPABILITY) &&
				   !ddf.isCapabilitySupported(device.getOrderNo(), device.getReleaseCycleNumber(), IDDFService.SupportedCapabilities.PROFISAFE_CAPABILITY)) {

					// The default image is passed through EMF's image registry before the overlay
					// helper receives it.
					image = ExtendedImageRegistry.getInstance().getImage(image);
					return Activator.getOverlayedImage(image, IMarker.SEVERITY_ERROR);
				}
			} 		
		}		
		return image;
	}
	
}
