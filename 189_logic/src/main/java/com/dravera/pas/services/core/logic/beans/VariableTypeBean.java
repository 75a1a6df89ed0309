/*
 * Base description of a variable's type: a TYPESIEC61131 value, the OPC service type it supports
 * and a variable declaration kind. The static factories map interface data types or type names to
 * beans through DatatypeUtilities and return null when no mapping exists; the array and user type
 * subclasses pass a null TYPESIEC61131 value.
 */
package com.dravera.pas.services.core.logic.beans;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

public class VariableTypeBean
{
    
    public final static int UNDEFINED_FB_PTR = 21;
    public final static int UNDEFINED = 44;
    public final static int ARRAY = 99;
    public final static int USER = 98;
    public final static int INVALID = 25;
    
    private TYPESIEC61131 _variableType;
    private INamespaceRetrievalService.OpcServicesSupported _serviceType;
    private VariableDeclaration _variableDeclaration;
    
    public VariableTypeBean()
    {
        this(INamespaceRetrievalService.OpcServicesSupported.INVALID, null);
    }
    
    /**
     * Used by the factories, and by subclasses with null; the service type starts as INVALID.
     */
    protected VariableTypeBean(TYPESIEC61131 varType)
    {
        this(INamespaceRetrievalService.OpcServicesSupported.INVALID, varType);
    }
    
    public VariableTypeBean(INamespaceRetrievalService.OpcServicesSupported perm, TYPESIEC61131 varType)
    {
        
        this._serviceType = perm;
        this._variableType = varType;
        // Every constructor ends here, so the declaration starts as UNKNOWN until it is set.
        _variableDeclaration = VariableDeclaration.UNKNOWN;
    }
    
    public VariableDeclaration getVariableDeclaration()
    {
        return _variableDeclaration;
    }
    
    public void setVariableDeclaration(VariableDeclaration variableDeclaration)
    {
        _variableDeclaration = variableDeclaration;
    }
    
    public TYPESIEC61131 getVariableType()
    {
        return _variableType;
    }
    
    public INamespaceRetrievalService.OpcServicesSupported getServiceType()
    {
        return _serviceType;
    }
    
    public void setServiceType(INamespaceRetrievalService.OpcServicesSupported type)
    {
        _serviceType = type;
    }
    
    public static VariableTypeBean variableTypeFactory(AIfaceDataType dataType)
    {
        VariableTypeBean retVal = null;
        TYPESIEC61131 type = DatatypeUtilities.getSSPDataType(dataType);
        // A data type with no TYPESIEC61131 mapping gives null rather than a bean, so callers must
        // check the result.
        if (type != null)
        {
            retVal = new VariableTypeBean(type);
        }
        
        return retVal;
    }
    
    public static VariableTypeBean variableTypeFactory(String dataType)
    {
        VariableTypeBean retVal = null;
        // Every occurrence of "SAFE" is removed before the lookup, so "SAFEBOOL" is looked up as
        // "BOOL"; a null name throws NullPointerException at contains.
        if (dataType.contains("SAFE"))
        {
            dataType = dataType.replace("SAFE", "");
        }
        TYPESIEC61131 type = DatatypeUtilities.getSSPDataType(dataType);
        if (type != null)
        {
            retVal = new VariableTypeBean(type);
        }
        return retVal;
    }
}
