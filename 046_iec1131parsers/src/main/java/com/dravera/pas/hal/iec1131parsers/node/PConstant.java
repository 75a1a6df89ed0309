/*
 * Abstract constant node that also acts as a type reference. setType keeps the chosen IType's
 * reference list in step: it unregisters from the old type before registering with the new one,
 * and getNode returns this node.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;

public abstract class PConstant extends TextNode implements ITypeReference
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
