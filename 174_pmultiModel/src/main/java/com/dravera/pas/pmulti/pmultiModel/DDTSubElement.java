package com.dravera.pas.pmulti.pmultiModel;

import org.eclipse.emf.ecore.EObject;

/**
 * <p>
 * Defines a subelement of an DDTDefinition.
 * </p>
 * 
 */
public interface DDTSubElement extends EObject {

    public String getName();

    public void setName(String newName);

    public String getDataType();

    public void setDataType(String newType);

    /**
     * The error flag lives on each subelement; DDTDefinition has no error flag of its own.
     */
    public boolean isInError();

    public void setInError(boolean newInError);

}
