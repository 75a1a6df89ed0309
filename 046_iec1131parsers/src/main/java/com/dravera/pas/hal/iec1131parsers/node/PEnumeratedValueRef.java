/*
 * Abstract reference to an enumerated value. It has two children, a type reference and a name,
 * plus a separate, non-child link to the declared value.
 */
package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PEnumeratedValueRef extends TextNode
{
    private PEnumeratedValue enumValueDecl;

    protected PTypeReference _typeRef_;

    protected TTkIdentifier _name_;


    public PEnumeratedValue getEnumValueDecl()
    {
        return this.enumValueDecl;
    }

    /**
     * Keeps both ends in step: it leaves the old declaration's ref list, then joins the new one's,
     * and null only unlinks. The declaration is not made a child, so its parent is untouched.
     */
    public void setEnumValueDecl(PEnumeratedValue enumValueDecl)
    {
        if (this.enumValueDecl != null)
            this.enumValueDecl.delEnumValueDeclRef(this);

        this.enumValueDecl = enumValueDecl;

        if (this.enumValueDecl != null)
            this.enumValueDecl.addEnumValueDeclRef(this);
    }


    public PTypeReference getTypeRef()
    {
        return this._typeRef_;
    }

    /**
     * Type reference child, moved here from any earlier parent.
     */
    public void setTypeRef(PTypeReference node)
    {
        if (this._typeRef_ != null)
            this._typeRef_.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this._typeRef_ = node;
    }


    public TTkIdentifier getName()
    {
        return this._name_;
    }

    public void setName(TTkIdentifier node)
    {
        if (this._name_ != null)
            this._name_.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this._name_ = node;
    }

}
