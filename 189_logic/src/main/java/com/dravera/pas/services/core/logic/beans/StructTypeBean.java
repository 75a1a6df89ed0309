/*
 * Namespace entry for a struct: it keeps its element entries and copies its own variable
 * declaration and service type onto each element's type bean, in whichever order elements and type
 * are set.
 */
package com.dravera.pas.services.core.logic.beans;

import java.util.ArrayList;
import java.util.List;

public class StructTypeBean extends NamespaceBean
{
    private List<NamespaceBean> structElements;
    
    public StructTypeBean()
    {
        structElements = new ArrayList<NamespaceBean>();
    }
    
    public void addElement(NamespaceBean bean)
    {
        structElements.add(bean);
        // While the struct has no type bean nothing is copied; setVariableTypeBean fills in these
        // elements later.
        if (getVariableTypeBean() != null)
        {
            VariableTypeBean type = bean.getVariableTypeBean();
            type.setVariableDeclaration(getVariableTypeBean().getVariableDeclaration());
            type.setServiceType(getVariableTypeBean().getServiceType());
        }
    }
    
    public List<NamespaceBean> getElements()
    {
        return structElements;
    }
    
    @Override
    public void setVariableTypeBean(VariableTypeBean type)
    {
        // Every element needs a non-null type bean here, or this loop throws NullPointerException.
        super.setVariableTypeBean(type);
        // These need to get the values from the top level
        for (NamespaceBean subBean : structElements)
        {
            
            VariableTypeBean subBeanType = subBean.getVariableTypeBean();
            subBeanType.setVariableDeclaration(getVariableTypeBean().getVariableDeclaration());
            subBeanType.setServiceType(getVariableTypeBean().getServiceType());
        }
    }
    
}
