/*
 * Adds a mapping overlay to tree images of Profibus configurations. getImage takes the image from
 * the Profibus label provider and, for a configuration, resolves its partial link. It then
 * decorates the image with the project, the mapping type set through setMappingType and the
 * resolved link. Every other element keeps its plain image.
 */
package com.dravera.pas.profibus.logic.providers;

import com.dravera.pas.device.logic.service.DeviceLinkResult;
import com.dravera.pas.device.logic.service.SubLinkResolverService;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IMappingTypeAware;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.model.impl.ProfibusConfigurationImpl;

import org.eclipse.swt.graphics.Image;

/**
 * This class is the provider of profibus model elements' image with overlaid icons.
 *
 */
public class ProfibusTreeAdapterFactoryLabelMappingProvider extends ProfibusTreeAdapterFactoryLabelProvider implements IMappingTypeAware {

    /**
     * Stays null until setMappingType is called and is passed unchanged to the overlay call.
     */
    private CompleteMappingEditorConstants.MappingType _mappingType;

    /**
     * Gets profibus model elements' image with overlaid icons.
     */
	@Override
    public Image getImage(Object object) {
        Image resultImage = super.getImage(object);

        // The check is on the implementation class, so only ProfibusConfigurationImpl instances
        // receive the overlay.
        if (object instanceof ProfibusConfigurationImpl) {
            IPasProject pasproject = PlatformLogicPlugin.getProjectManager().getPasProject((ProfibusConfigurationImpl) object);
            
            DeviceLinkResult result = SubLinkResolverService.getInstance().resolvePartialLink(object);

            // When link resolution reports an error, the plain image is returned and no overlay is
            // drawn.
            return result.isInError() ? resultImage
                : Activator.getOverlayedImage(resultImage, pasproject, _mappingType, result.getLink());
        }
        
        return resultImage;
    }

    @Override
    public void setMappingType(CompleteMappingEditorConstants.MappingType mappingType) {
        _mappingType = mappingType;
    }

}
