/*
 * Mutable holder for one namespace entry: its pas and rt namespace strings, the variable type bean
 * that describes it, and whether it has project or network scope; subclasses add struct elements
 * or block interface data.
 */
package com.dravera.pas.services.core.logic.beans;

public class NamespaceBean
{
    private String _pasNamespace;
    
    public static enum Scope
    {
        PROJECT, NETWORK
    };
    
    private String _rtNamespace = null;
    /**
     * Null until set; StructTypeBean overrides the setter to push the declaration and service type
     * down to its elements.
     */
    private VariableTypeBean _variableType;
    private Scope _namespaceScope;
    
    public String getPasNamespace()
    {
        return _pasNamespace;
    }
    
    public void setPasNamespace(String namespace)
    {
        _pasNamespace = namespace;
    }
    
    public String getRtNamespace()
    {
        return _rtNamespace;
    }
    
    public void setRtNamespace(String namespace)
    {
        _rtNamespace = namespace;
    }
    
    public VariableTypeBean getVariableTypeBean()
    {
        return _variableType;
    }
    
    public void setVariableTypeBean(VariableTypeBean type)
    {
        _variableType = type;
    }
    
    public Scope getNamespaceScopeType()
    {
        return _namespaceScope;
    }
    
    public void setNamespaceScopeType(Scope scope)
    {
        _namespaceScope = scope;
    }
    
}
