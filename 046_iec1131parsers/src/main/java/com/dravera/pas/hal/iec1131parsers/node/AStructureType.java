/*
 * Holds a named structure type made of a list of element declarations, and also serves as an IType
 * so type handling code can read its name and route it to a recogniser. The name token and the
 * declarations list are inherited and set through inherited setters in the constructor; this class
 * adds cloning, text output, child removal and replacement, with an emptied declarations list
 * turned into null. getTypeName reads the name token's text, and recogniseType calls the
 * recogniser's structure type method directly.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;
import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;

import java.util.List;

public final class AStructureType extends PStructureType implements IType
{

    public AStructureType()
    {
        // Constructor
    }

    public AStructureType(
        @SuppressWarnings("hiding") TTkIdentifier name,
        @SuppressWarnings("hiding") List<PStructElementDeclaration> structElementDeclarations)
    {
        // Constructor
        setName(name);

        setStructElementDeclaration(structElementDeclarations);

    }

    @Override
    public Object clone()
    {
        // Clones the name and the declarations and builds a new node through the full constructor,
        // which sets them as its children.
        return new AStructureType(
            cloneNode(this.name),
            cloneList(this.structElementDeclarations));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStructureType(this);
    }

    @Override
    public String toString()
    {
        return "" + toString(this.name)
                + toString(this.structElementDeclarations);
    }

    /**
     * The name is matched by identity, declarations through List.remove, which uses equals;
     * removing the last declaration makes the list null, and an unknown node throws
     * RuntimeException.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.name == child)
        {
            this.name = null;
            return;
        }

        if (this.structElementDeclarations != null) {
        	if(this.structElementDeclarations.remove(child)){
        		if (this.structElementDeclarations.isEmpty())
        			this.structElementDeclarations = null;
        		return;
        	}
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this.name == oldChild)
        {
            setName((TTkIdentifier) newChild);
            return;
        }

        if(oldChild instanceof PStructElementDeclaration)
        {
            if(this.structElementDeclarations != null)
            {
                // indexOf uses equals; the replacement is put at the found position, so
                // declaration order is kept.
                int index = this.structElementDeclarations.indexOf(oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PStructElementDeclaration)
                        {
                            this.structElementDeclarations.set(index, (PStructElementDeclaration) newChild);
                            oldChild.setParent(null);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        // Without a replacement the declaration is removed and orphaned, and the
                        // list becomes null when it was the only one.
                        oldChild.setParent(null);
                        this.structElementDeclarations.remove(index);
                        if(this.structElementDeclarations.isEmpty())
                            this.structElementDeclarations = null;
                    }
                    return;
                }
            }
        }

        throw new RuntimeException("Not a child.");
    }

	@Override
	public String getTypeName() {
		// Returns null when the name token has been removed or never set, otherwise the token's
		// text.
		if(getName() != null)
			return getName().getText();
		else return null;
	}

	@Override
	public void setTypeName(String typeName) {
		
	}
	
	@Override
	public void recogniseType(IASTTypesRecogniser recogniser)
	{
		// Calls the recogniser's structure type method with this node, so the recogniser needs no
		// type check of its own.
		recogniser.isAStructureType(this);
	}

}
