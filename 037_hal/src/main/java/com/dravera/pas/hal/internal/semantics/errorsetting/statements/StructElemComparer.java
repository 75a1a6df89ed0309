/*
 * Reports whether the variable reference that contains an assignment target holds a struct element
 * reference whose type is the same object as the type of a given struct element reference. The
 * anonymous visitor records a match in a field, and that field is what compareDDTElement returns.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;

class StructElemComparer {

	final POVarWrittenToMultipleTimes times;

	StructElemComparer(POVarWrittenToMultipleTimes times) {
		this.times = times;
		_foundmatch = false;
	}
	
	boolean _foundmatch;
	
	public boolean compareDDTElement(PVariableReference assignRef, PStructElemRef structRef) {
		DepthFirstAdapter structElemvisitor = new DepthFirstAdapter() {
			@Override
			public void caseAStructElemRef(AStructElemRef node) {
				// Types are compared by identity, not by equality.
				if (structRef.getType() == node.getType()) {
					_foundmatch = true;
					// After the first match the visitor is told to stop, so later struct element
					// references are not examined.
					_stopVisiting = true;
				}
			}
		};

		Utilities.reverseUpToContainingVarRef(assignRef).apply(structElemvisitor);
		return _foundmatch;
	}
}
