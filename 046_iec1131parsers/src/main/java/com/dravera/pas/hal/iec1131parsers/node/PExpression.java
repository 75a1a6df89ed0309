/*
 * Abstract expression node acting as a type reference. setType unregisters from the previous
 * IType, stores the new one, then registers with it; getNode returns this node.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;

public abstract class PExpression extends TextNode implements ITypeReference
{
    private IType type;

    @Override
    public IType getType()
    {
        return type;
    }

    @Override
    public void setType(IType baseType)
    {
        if (this.type != null)
            this.type.delTypeRef(this);

        this.type = baseType;

        if (this.type != null)
            this.type.addTypeRef(this);
    }

    @Override
    public TextNode getNode()
    {
        return this;
    }

}
