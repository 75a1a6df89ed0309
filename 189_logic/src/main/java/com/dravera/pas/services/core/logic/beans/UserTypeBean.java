/*
 * Type bean for a user-defined data type, holding one converted type bean for each contained type.
 */
package com.dravera.pas.services.core.logic.beans;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;

import java.util.ArrayList;
import java.util.List;

public class UserTypeBean extends VariableTypeBean
{
    List<VariableTypeBean> types;
    
    public UserTypeBean()
    {
        // The service type stays INVALID and the TYPESIEC61131 value stays null.
        super();
        types = new ArrayList<VariableTypeBean>();
    }
    
    public UserTypeBean(IfaceDataTypeUserDefined dataType)
    {
        super(null);
        types = new ArrayList<VariableTypeBean>();
        // The order of getContainedTypes is kept; each entry is whatever variableTypeFactory
        // returns for that contained type.
        for (AIfaceDataType contained : dataType.getContainedTypes())
        {
            types.add(variableTypeFactory(contained));
        }
    }
    
    public List<VariableTypeBean> getTypes()
    {
        return types;
    }
}
