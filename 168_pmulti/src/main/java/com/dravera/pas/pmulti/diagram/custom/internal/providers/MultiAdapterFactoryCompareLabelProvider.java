/*
 * Supplies tree images for comparison views, choosing overlay-free or protection-overlay variants
 * for the pmulti model types. Text still comes from the parent label provider. Wrapped objects are
 * first unwrapped with the inherited getRawObject, so a wrapped project is handled as its model.
 */
package com.dravera.pas.pmulti.diagram.custom.internal.providers;

import com.dravera.pas.platform.gui.providers.IPasObjectProvider;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.provider.ComponentBlockTypeItemProvider;
import com.dravera.pas.pmulti.pmultiModel.provider.ComponentBlockTypesContainerItemProvider;
import com.dravera.pas.pmulti.pmultiModel.provider.PasMultiProgramItemProvider;
import com.dravera.pas.pmulti.pmultiModel.provider.ProgramsContainerItemProvider;
import com.dravera.pas.pmulti.pmultiModel.provider.TBlockInstanceLabelProvider;

import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;

public class MultiAdapterFactoryCompareLabelProvider extends MultiAdapterFactoryLabelProvider {

	/**
	 * The type checks run one after another with no else. If an object matches several types, the
	 * last matching check decides the image. An object of none of these types reaches the registry
	 * lookup with a null image and never falls back to the parent's getImage.
	 */
	@Override
	public Image getImage(Object object) {
		Object image = null;
		
		if (object instanceof IPasObjectProvider) {
			object = getRawObject(object);
		}

		if (object instanceof TBlockInstance)
			image = new TBlockInstanceLabelProvider().getImageWithoutInheritedErrorOverlay(object);

		if (object instanceof ComponentBlockTypesContainer)
			image = ComponentBlockTypesContainerItemProvider.getImageWithoutOverlay();

		if (object instanceof ProgramsContainer)
			image = ProgramsContainerItemProvider.getImageWithoutOverlay();

		// Component block types keep the protection overlay; the other types use their no-overlay
		// images.
		if (object instanceof ComponentBlockType)
			image = ComponentBlockTypeItemProvider.getImageWithProtectionOverlay((ComponentBlockType)object);

		if (object instanceof PasMultiProgram)
			image = PasMultiProgramItemProvider.getImageWithoutOverlay();

		return ExtendedImageRegistry.getInstance().getImage(image);

	}
	
}
