package com.dravera.pas.hal.iec1131parsers.node;

public abstract class PEnumeratedValueRef extends TextNode
{
    private PEnumeratedValue enumValueDecl;

    protected PTypeReference typeRef;

    protected TTkIdentifier name;


    public PEnumeratedValue getEnumValueDecl()
    {
        return this.enumValueDecl;
    }

    /**
     * Keeps both declarations' back-reference lists in step: unregister from the old one, then
     * register with the new one. Null only unregisters.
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
        return this.typeRef;
    }

    /**
     * Orphans the old node, detaches the new one from its previous parent, then adopts it. Null
     * clears the field.
     */
    public void setTypeRef(PTypeReference node)
    {
        if (this.typeRef != null)
            this.typeRef.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this.typeRef = node;
    }


    public TTkIdentifier getName()
    {
        return this.name;
    }

    /**
     * Same reparenting rules as setTypeRef.
     */
    public void setName(TTkIdentifier node)
    {
        if (this.name != null)
            this.name.setParent(null);

        if (node != null)
        {
            if (node.parent() != null)
                node.parent().removeChild(node);

            node.setParent(this);
        }

        this.name = node;
    }

}
