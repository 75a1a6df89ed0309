/*
 * Abstract node that stores a plain string id and returns it from its getId override.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PElem extends TextNode
{
    private String elemId;

    @Override
    public String getId()
    {
        return this.elemId;
    }

    public void setId(String elemId)
    {
        this.elemId = elemId;
    }
}
