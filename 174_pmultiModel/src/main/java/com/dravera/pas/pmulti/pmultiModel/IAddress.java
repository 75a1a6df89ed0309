package com.dravera.pas.pmulti.pmultiModel;

import org.eclipse.emf.ecore.EObject;

/**
 * BlockInterface implements this to name itself within the model tree.
 */
public interface IAddress extends EObject {

    /**
     * Use to answer the address of an object within the model tree
     * 
     * @return String
     */
    public String getAddressName();

}
