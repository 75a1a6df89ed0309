package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

/**
 * 
 * A base class for any utility that visits LLD model elements backward from an
 * output symbol.
 * 
 */
public class DefaultInputVisitor extends LldSwitch<INode>
{

	@Override
	public INode caseINode( INode object )
	{
		// Inputs are visited before the node's own case completes. The model's input links must be
		// acyclic, since no visited set stops a repeated walk.
		applyToInputSymbols( object );
		return super.caseINode( object );
	}

	private void applyToInputSymbols( INode object )
	{
		for( INode input : LadderModelUtil.getInputNodes( object ) )
			doSwitch( input );
	}
}
