package com.dravera.pas.hal.builder.runtimemodel.logic.internal.lnsvisitors;

import com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsIOVariableNode;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Mark all valid bits for deletion
 */
public class ValidBitDeletionMarker extends ALnsVisitor{
	
	/**
	 * Pattern to match valid bits
	 */
	private final Pattern validBitPattern = Pattern.compile("^_valid\\d+$");
	
	@Override
	public VisitorStateEnum visitIOVariableBegin(LnsIOVariableNode node) {
	    if(isValidBitName(node)){
	        node.setDeleteFlag(true);
	        // Matched valid bits are not descended into.
	        return VisitorStateEnum.NO_TRAVERSAL;
	    }else
	    {
	        return super.visitIOVariableBegin(node);
	    }
	}


	/**
	 * @param ioVariableNode the node to check
	 * @return true if the node name is a valid bit name
	 */
	private boolean isValidBitName(ILnsNode ioVariableNode) {
        // matches() needs the whole name: "_valid3" and "_valid12" match; "_valid", "_VALID1" and
        // "x_valid1" do not.
        Matcher matcher = validBitPattern.matcher(ioVariableNode.getName());
        return matcher.matches();
    }
}
