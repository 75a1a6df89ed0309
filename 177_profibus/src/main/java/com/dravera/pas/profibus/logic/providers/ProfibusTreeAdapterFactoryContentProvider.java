package com.dravera.pas.profibus.logic.providers;

import com.dravera.pas.profibus.logic.utils.ProfibusModelUtils;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusPackage;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

/**
 * This class shall provide all the services relating to the navigational tree like returning all the children of a model element.
 */
public class ProfibusTreeAdapterFactoryContentProvider extends
	AdapterFactoryContentProvider {
	
    /**
     * Constructs the content provider for profibus.
     */
	public ProfibusTreeAdapterFactoryContentProvider() {
		// Uses the shared composed factory from the builder, so tree content comes from the same
		// item providers as every other user of that builder.
		super(ProfibusAdapterFactoryBuilder.getSingleton()
				.getComposedAdapterFactory());
	}
	
	/**
	 * Gets the parent of a profibus model element.
	 */
	@Override
	public Object getParent(Object object) {
		
		// In the tree, a configuration's parent is its device rather than whatever the item
		// providers would report.
		if (ProfibusPackage.eINSTANCE.getProfibusConfiguration().isInstance(object)) {
			return ProfibusModelUtils.getDevice((ProfibusConfiguration) object);
		}
		
		return super.getParent(object);
	}
	
	@Override
	public Object[] getChildren(Object object) {
	    return super.getChildren(object);
	}
}
