/*
 * Runs on entry to each expression operation, before that operation's children are visited.
 */
package com.dravera.pas.hal.iec1131parsers.internal.extensions;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperationList;

import java.util.LinkedList;

/**
 * Stellt die erste Operation eines IL-Ausdrucks an den Anfang
 * seiner IlOperationList.
 */
public class ILExprPostProcessor extends DepthFirstAdapter {
	
	@SuppressWarnings("unchecked")
	@Override
	public void inAIlExpressionIlOperation(AIlExpressionIlOperation node) {
		super.inAIlExpressionIlOperation(node);
		PIlExpression ilExpression = node.getIlExpression();
		// Nothing changes when the expression or its first operation is missing.
		if ( ilExpression != null && ilExpression.getFirstOp() != null) {
			PIlOperation firstOp = ilExpression.getFirstOp();
			PIlOperationList ilOperationList = ilExpression.getIlOperationList();
			LinkedList ops = new LinkedList();
			ops.add(firstOp);
			// The existing operations are gathered after firstOp and cleared from the list before
			// the combined sequence is added back; for example, a list [B, C] with first operation
			// A becomes [A, B, C].
			if ( ilOperationList != null && ilOperationList.getIlOperation() != null) {
				ops.addAll(ilOperationList.getIlOperation());	
				ilOperationList.setOperationToNull();
			}
			// When there is no operation list, the gathered operations are not added anywhere.
			if ( ilOperationList != null) {
				ilOperationList.addAllIlOperation(ops);
			}
	
		}
	}
	
	
}
