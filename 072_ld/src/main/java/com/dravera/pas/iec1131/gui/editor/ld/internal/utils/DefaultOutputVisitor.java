package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;

/**
 * 
 * A base class for any utility that visits LLD model elements from an Input
 * symbol forward using an LLD model class switch.
 * 
 */
public class DefaultOutputVisitor extends LldSwitch<INode>
{

	@Override
	public INode caseINode( INode object )
	{
		// A node reachable along several routes is visited once per route. AllPathsGetter relies
		// on this to record every distinct path.
		applyToOutputSymbols( object );
		return super.caseINode( object );
	}

	private void applyToOutputSymbols( INode object )
	{
		for( INode output : LadderModelUtil.getOutputNodes( object ) )
			doSwitch( output );
	}
}
