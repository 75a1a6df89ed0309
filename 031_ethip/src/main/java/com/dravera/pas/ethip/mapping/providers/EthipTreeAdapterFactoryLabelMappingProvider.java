/*
 * Labels ETHIP tree nodes for the mapping editor and overlays the icon of an ETHIP configuration.
 * The overlay receives whatever mapping type setMappingType last stored, which is null until the
 * first call.
 */
package com.dravera.pas.ethip.mapping.providers;

import com.dravera.pas.device.logic.service.DeviceLinkResult;
import com.dravera.pas.device.logic.service.SubLinkResolverService;
import com.dravera.pas.ethip.logic.providers.EthipAdapterFactoryLabelProvider;
import com.dravera.pas.ethip.model.impl.EthipConfigurationImpl;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IMappingTypeAware;
import com.dravera.pas.platform.interaspect.services.CompleteMappingEditorConstants;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.eclipse.swt.graphics.Image;

public class EthipTreeAdapterFactoryLabelMappingProvider extends
EthipAdapterFactoryLabelProvider implements IMappingTypeAware { 	
	private CompleteMappingEditorConstants.MappingType _mappingType;	

	@Override
	public Image getImage(Object object) {
		Image resultImage = super.getImage(object);
		if (object instanceof EthipConfigurationImpl) {
			IPasProject pasproject = PlatformLogicPlugin.getProjectManager().
					getPasProject(((EthipConfigurationImpl) object));
			// Only a configuration whose partial link resolves without error gets the overlay. On
			// error the plain icon from the parent label provider is returned, as it is for every
			// object that is not a configuration.
			DeviceLinkResult result = SubLinkResolverService.getInstance().resolvePartialLink(object);
			return result.isInError() ? resultImage :
				Activator.getOverlayedImage(resultImage, pasproject, _mappingType,result.getLink());// overlay the image
		} else {
			return resultImage;
		}
	}

	@Override
	public void setMappingType(CompleteMappingEditorConstants.MappingType mappingType) {
		_mappingType = mappingType;
	}
}
