package com.dravera.pas.hal.iec1131parsers.node;

@SuppressWarnings("nls")
public abstract class PArraySpecInit extends TextNode
{
    protected PArraySpecification specification;
    protected PArrayInitElem initialValue;

    public PArraySpecification getSpecification()
    {
        return this.specification;
    }

    /**
     * Old specification released first, then the new one is moved here from any former parent.
     */
    public void setSpecification(PArraySpecification node)
    {
        if(this.specification != null)
        {
            this.specification.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.specification = node;
    }

    public PArrayInitElem getInitialValue()
    {
        return this.initialValue;
    }

    /**
     * Same order as setSpecification. Null leaves no initial value.
     */
    public void setInitialValue(PArrayInitElem node)
    {
        if(this.initialValue != null)
        {
            this.initialValue.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.initialValue = node;
    }

}
