/*
 * Supplies labels and images for the pmulti tree through the shared composed adapter factory.
 * IPasObjectProvider wrappers are unwrapped first. Block instances then go to
 * TBlockInstanceLabelProvider, and all other objects go to the EMF item providers. Labels
 * containing the POU marker come back as null.
 */
package com.dravera.pas.pmulti.diagram.custom.internal.providers;

import com.dravera.pas.platform.gui.providers.IPasObjectProvider;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.provider.TBlockInstanceLabelProvider;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;

/**
 * Provides labels and images for the pmulti model tree.
 * 
 */
public class MultiAdapterFactoryLabelProvider extends AdapterFactoryLabelProvider
{
	public MultiAdapterFactoryLabelProvider()
	{
		super(MultiComposedAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
	}

	@Override
	public String getText(Object object)
	{
		if (object instanceof IPasObjectProvider) {
			object = getRawObject(object);
		}
		String text;
		if (object instanceof TBlockInstance)
			text = new TBlockInstanceLabelProvider().getText(object);
		else
			text = super.getText(object);
		// hide labels containing 61131_POU
		if (text != null && text.contains("61131_POU"))
			return null;
		return text;
	}

	@Override
	public Image getImage(Object object)
	{
		if (object instanceof IPasObjectProvider) {
			object = getRawObject(object);
		}
		
		if (object instanceof TBlockInstance) {
			Object image = new TBlockInstanceLabelProvider().getImage(object);
			return ExtendedImageRegistry.getInstance().getImage(image);
		}
		
		return super.getImage(object);
	}

	/**
	 * The caller must pass an IPasObjectProvider, since the cast has no check. A wrapped project
	 * is replaced by its model, so the model's item provider labels it. Any other wrapped object
	 * is returned as it is.
	 */
	protected Object getRawObject(Object object) {
		object = ((IPasObjectProvider) object).getPasObject();
		object = object instanceof IPasProject ? ((IPasProject) object).getModel() : object;
		return object;
	}
}
