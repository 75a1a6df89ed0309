/*
 * Abstract enumerated value node with one identifier child and a list of PEnumeratedValueRef
 * back-references. Each ref's setEnumValueDecl registers and unregisters itself here, and
 * clearEnumValueDeclRef unlinks all of them.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.ArrayList;

public abstract class PEnumeratedValue extends TextNode
{
    private ArrayList<PEnumeratedValueRef> enumValueDeclRefs;

    protected TTkIdentifier _enumValue_;


    public void clearEnumValueDeclRef()
    {
        if (this.enumValueDeclRefs != null)
        {
            // Takes an array snapshot because setEnumValueDecl(null) calls
            // delEnumValueDeclRef(this), which edits the list and may set it to null. Iterating
            // the list directly would break.
            Object temp[] = this.enumValueDeclRefs.toArray();
            for (Object e : temp)
                ((PEnumeratedValueRef) e).setEnumValueDecl(null);
            this.enumValueDeclRefs = null;
        }
    }

    public void addEnumValueDeclRef(PEnumeratedValueRef enumValueDeclRef)
    {
        if (this.enumValueDeclRefs == null)
            this.enumValueDeclRefs = new ArrayList<PEnumeratedValueRef>();

        if (!this.enumValueDeclRefs.contains(enumValueDeclRef))
            this.enumValueDeclRefs.add(enumValueDeclRef);
    }

    public void delEnumValueDeclRef(PEnumeratedValueRef enumValueDeclRef)
    {
        if (this.enumValueDeclRefs != null)
        {
            this.enumValueDeclRefs.remove(enumValueDeclRef);

            // An empty list reverts to null, so null alone means unreferenced.
            if (this.enumValueDeclRefs.isEmpty())
                this.enumValueDeclRefs = null;
        }
    }

    public ArrayList<PEnumeratedValueRef> getEnumValueDeclRef()
    {
        // When there are no references, returns a new list that is not stored.
        if (this.enumValueDeclRefs == null)
            return new ArrayList<PEnumeratedValueRef>();

        return this.enumValueDeclRefs;
    }


    public TTkIdentifier getEnumValue()
    {
        return this._enumValue_;
    }

    /**
     * Identifier child setter: it detaches the old child and takes the new one off its previous
     * parent.
     */
    public void setEnumValue(TTkIdentifier node)
    {
        if (this._enumValue_ != null)
            this._enumValue_.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this._enumValue_ = node;
    }

}
