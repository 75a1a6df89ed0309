package com.dravera.pas.diagnostic.model;

import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * holding the name and type of a transferable information object 
 *
 */
public interface DiagnosticVariable extends PBaseObject, IMVariableType {
   
    /**
     * 
     * @return String
     */
    String getName();
    /**
     * 
     * @param value String
     */
    void setName(String value);
    
    /**
     * 
     * @return String
     */
    String getType();
    /**
     * 
     * @param value String
     */
    void setType(String value);
}
