/*
 * Adapts an EMF item property source for the property view, using ResourcePropertyDescriptor for
 * its descriptors and passing get, set, reset and is-set requests to the base class only when the
 * item source has a descriptor for the given id.
 */
package com.dravera.pas.device.gui.propertyview;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.ui.provider.PropertySource;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

public class ResourcePropertySource  extends PropertySource {

	public ResourcePropertySource(Object object, IItemPropertySource itemPropertySource) {
		super(object, itemPropertySource);
	}
	
	@Override
	protected IPropertyDescriptor createPropertyDescriptor(IItemPropertyDescriptor itemPropertyDescriptor)
	{
		// object is the inherited field holding the element whose properties are shown.
		return new ResourcePropertyDescriptor(object, itemPropertyDescriptor);
	}
	

    public Object getPropertyValue(Object id) {
        // An unknown id yields null instead of reaching the base lookup.
        if(itemPropertySource.getPropertyDescriptor(object, id) != null){
            return super.getPropertyValue(id);
        }
        return null;
    }

    
    public boolean isPropertySet(Object id) {
        // An id without a descriptor counts as not set.
        if(itemPropertySource.getPropertyDescriptor(object, id) != null){
            return super.isPropertySet(id);
        }
        return false;
    }
    

    public void resetPropertyValue(Object id) {
        // Reset and set silently do nothing for ids the item source does not describe.
        if(itemPropertySource.getPropertyDescriptor(object, id) != null){
            super.resetPropertyValue(id);
        }
    
    }    
   

    public void setPropertyValue(Object id, Object value) {
        if(itemPropertySource.getPropertyDescriptor(object, id) != null){
            super.setPropertyValue(id, value);
        }
    }
}
