/*
 * Declares a model object holding three strings for a POU: its instance name, type name and
 * category, as getter/setter pairs; HalTask keeps these in its task-assigned POU list.
 */
package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities;

import org.eclipse.emf.ecore.EObject;

public interface HalDeploymentInformation extends EObject {

    public String getHalPouInstanceName();

    public void setHalPouInstanceName(String halPouInstanceName);

    public String getHalPouTypeName();

    public void setHalPouTypeName(String halPouTypeName);
    
    public String getHalPouCategory();

    public void setHalPouCategory(String halPouTypeName);
}
