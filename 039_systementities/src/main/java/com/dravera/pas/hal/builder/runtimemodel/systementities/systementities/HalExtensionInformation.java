/*
 * Declares a model object with getter/setter pairs for an element name, the name of the element it
 * extends, and an extension type; HalTask holds these as its extension variables.
 */
package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities;

import org.eclipse.emf.ecore.EObject;

public interface HalExtensionInformation extends EObject {
    
    public String getElementName();

    public void setElementName(String elementName);

    public String getExtensionOfElementName();
    
    public void setExtensionOfElementName(String fatherName);
    
    /**
     * Fully qualified because this package's own ExtensionType enum has the same simple name, so
     * the two types are distinct.
     */
    public com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType getExtensionType();
    
    public void setExtensionType(com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType extTypeInformation);
}
