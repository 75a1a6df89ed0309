package com.dravera.pas.hal.ccodegenerator.internal.visitors.common;

import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.Consts;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;

/**
 * This class outputs the first PSSGetMsTickCounter call when a reference
 * to that function is found, then stops visiting.
 */

public class PSSGetMsTickCounterVisitor extends DepthFirstAdapter
{
	// object used to output the generated code		
	private SourceCreatorController sourceCreator;

	/**
	 * Visitor constructor
	 */
	public PSSGetMsTickCounterVisitor(SourceCreatorController sourceCreator)
	{
		this.sourceCreator = sourceCreator;
	}
	
	/** 
	 * Outputs the first PSSGetMsTickCounter call if the referenced function is PSSGetMsTickCounter
	 */
	@Override
	public void caseAFunctionRef(AFunctionRef node)
	{
		String functionName = node.getFunctionName().getText();		
		// The name is matched without regard to case.
		if (functionName.equalsIgnoreCase(Consts.PSSGETMSTICKCOUNTER.get()))
		{
			this.sourceCreator.append(
				POUMapping.getFirstPssGetMsTickCounterCall(),
					CommonMapping.getHeaderComment(
						CommonOperationType.FUNCTION_CALL, functionName, node),
					null,
					null);
			// Setting _stopVisiting after the first match halts the traversal, so the initial call
			// is output only once.
			_stopVisiting = true;
		}
		super.caseAFunctionRef(node);
	}
}
