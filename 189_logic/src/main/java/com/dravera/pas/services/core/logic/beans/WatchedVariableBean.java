/*
 * Mutable node for a watched variable: its name, instance path, type text, fully qualified name
 * and the service it allows, with children of the same type so entries can nest.
 */
package com.dravera.pas.services.core.logic.beans;

import java.util.List;

public class WatchedVariableBean
{
    String varName;
    List<String> instancePath;
    String type;
    String fullyQualifiedName;
    List<WatchedVariableBean> children;
    ServiceSupported service;
    
    /**
     * FORCE and CONTROL name the services a variable supports; NONE marks a variable with neither.
     */
    public enum ServiceSupported
    {
        FORCE, CONTROL, NONE
    }
    
    /**
     * The lists are stored as given, not copied, so any later change the caller makes to
     * instancePath or children shows through the getters.
     */
    public WatchedVariableBean(String varName, List<String> instancePath, String type, String fullyQualifiedName, List<WatchedVariableBean> children, ServiceSupported service)
    {
        this.varName = varName;
        this.instancePath = instancePath;
        this.type = type;
        this.fullyQualifiedName = fullyQualifiedName;
        this.children = children;
        this.service = service;
    }
    
    public String getVarName()
    {
        return varName;
    }
    
    public List<String> getInstancePath()
    {
        return instancePath;
    }
    
    public String getType()
    {
        return type;
    }
    
    public String getFullyQualifiedName()
    {
        return fullyQualifiedName;
    }
    
    /**
     * This may be null if the constructor or setChildren received null; nothing here replaces it
     * with an empty list.
     */
    public List<WatchedVariableBean> getChildren()
    {
        return children;
    }
    
    public void setVarName(String varName)
    {
        this.varName = varName;
    }
    
    public void setInstancePath(List<String> instancePath)
    {
        this.instancePath = instancePath;
    }
    
    public void setType(String type)
    {
        this.type = type;
    }
    
    public void setFullyQualifiedName(String fullyQualifiedName)
    {
        this.fullyQualifiedName = fullyQualifiedName;
    }
    
    public void setChildren(List<WatchedVariableBean> children)
    {
        this.children = children;
    }
    
    public ServiceSupported getService()
    {
        return service;
    }
    
    public void setService(ServiceSupported service)
    {
        this.service = service;
    }
    
}
