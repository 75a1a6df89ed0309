/*
 * Flags extension IO variables for deletion while the walk is inside a pou whose reference name is
 * in blockNames. The names are compared exactly, with case.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.internal.lnsvisitors;

import com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor;
import com.dravera.ssp.compiler.common.model.lns.LnsIOVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.Collection;

/**
 * Marks the extension IO variables of the given blocks for deletion.
 */
public class PilzBlockValidBitDeletionVisitor extends ALnsVisitor
{
	private boolean inBlock = false;
	
	private Collection<String> blockNames;
	

	public PilzBlockValidBitDeletionVisitor(Collection<String> blockNames) {
		this.blockNames = blockNames;
	}

	@Override
	public VisitorStateEnum visitIOVariableBegin(LnsIOVariableNode node) {
	    // Writes the flag on every IO variable, so outside a block any flag set earlier is reset
	    // to false.
	    node.setDeleteFlag(inBlock && node.isExtension());
		return super.visitIOVariableBegin(node);
	}
	
	@Override
    public VisitorStateEnum visitPouNodeBegin(LnsPouNode node)
    {
        if(blockNames.contains(node.getReferenceName())){
        	inBlock = true;
        }
        return super.visitPouNodeBegin(node);
    }
	

    @Override
    public VisitorStateEnum visitPouNodeEnd(LnsPouNode node)
    {
        // A single boolean rather than a stack: the end of any pou, nested ones included, ends the
        // block state.
        if(inBlock){
        	inBlock = false;
        }
        return super.visitPouNodeEnd(node);    
    }
}
