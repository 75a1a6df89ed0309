/*
 * Abstract function-call reference with a function-name child and a non-child link to an
 * AFunctionVarSection. The link setter keeps that section's reference list in step.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PFunctionRef extends TextNode
{
    private AFunctionVarSection functionDefinition;

    protected TTkIdentifier _functionName_;


    public AFunctionVarSection getFunctionDefinition()
    {
        return this.functionDefinition;
    }

    /**
     * Leaves the old definition's reference list before the field changes, then joins the new
     * one's. Null only unlinks.
     */
    public void setFunctionDefinition(AFunctionVarSection functionDefinition)
    {
        if (this.functionDefinition != null)
            this.functionDefinition.delFunctionDefinitionRef(this);

        this.functionDefinition = functionDefinition;

        if (this.functionDefinition != null)
            this.functionDefinition.addFunctionDefinitionRef(this);
    }


    public TTkIdentifier getFunctionName()
    {
        return this._functionName_;
    }

    public void setFunctionName(TTkIdentifier node)
    {
        if (this._functionName_ != null)
            this._functionName_.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this._functionName_ = node;
    }

}
