/*
 * Adds an index/declaration mismatch error to an array reference when its count of subscript
 * expressions differs from the count of subranges found for its declaration.
 * setErrorsFromCollection visits only the enclosing references of variable references the
 * decoration manager reports as changed, so an edit rechecks only the affected references. Empty
 * overrides keep the visitor out of declaration, type and unrecognised sections.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PSubscripts;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.nodeutils.ArrayVariableReferenceUtils;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Determines if the dimension of the array subscript matches
 * the dimension of the array.
 */
public class ArraySubscriptDimensionMismatch extends ErrorSetter{
	public ArraySubscriptDimensionMismatch(AstController astCtrler) {
		super(astCtrler);
	}
	
	/**
	 * For each changed reference, its parent and each further ancestor is visited while it is
	 * still a variable reference; the changed reference itself is not applied, and the walk stops
	 * at the first parent of another kind or at null.
	 */
	@Override
	public void setErrorsFromCollection() {
		Iterator<?> changedVarRefs =
				_astCtrler.getDecorationManager().getChangedVarRefs().iterator();
		while (changedVarRefs.hasNext()) {
			PVariableReference varRef = (PVariableReference) changedVarRefs.next();
			TextNode statement = (TextNode) varRef.parent();
			while (statement instanceof PVariableReference) {
				statement.apply(this);
				statement = (TextNode) statement.parent();
			}
		}
	}
	
	@Override
	public void caseAArrayVariableReference(AArrayVariableReference node) {
		
		// Children are visited first, so nested array references inside subscripts are checked
		// too.
		super.caseAArrayVariableReference(node);
		
		// Any old mismatch error is removed before rechecking, so one that no longer applies
		// disappears; it is added again below if the counts still differ.
		removeError(node, ErrorCodes.STATEMENT_INDEX_DECL_MISMATCH);
		
		PSubscripts subscripts = node.getSubscripts();
		// Without subscripts there is nothing to compare, but the old error has already been
		// cleared.
		if (subscripts == null || subscripts.getExprList().isEmpty())
			return;
				
		ArrayList<?> arrays =
				ArrayVariableReferenceUtils.getSubscriptSubranges(node, _astCtrler);
		
		/** No subrange details are available, so do nothing. */
		if (arrays == null) return;
		
		
		// Counts the subranges by iterating; for two subranges and a reference with one subscript,
		// the error gets parameters "1" and "2".
		int numberSubranges = 0;
		for (Object subrange : arrays)
			numberSubranges++;
		
		if (numberSubranges !=
			 subscripts.getExprList().size()) {
			
			createError(node, subscripts.getExprList().size(), numberSubranges);			
		}
		
	}
	
	/**
	 * Creates an error as the index and the declaration dimension don't match.
	 * 
	 * @param arv The AArrayVariableReference whose subscripts need to be marked as an error.
	 * @param indexDimension The number of dimensions used in the index.
	 * @param declarationDimension The number of dimensions used in the variable declaration.
	 */
	private void createError(AArrayVariableReference arv, int indexDimension, int declarationDimension) {
		// Parameter order is the index count, then the declaration count.
		ArrayList<String> errParams = new ArrayList<String>(); 
		errParams.add(Integer.toString(indexDimension));
		errParams.add(Integer.toString(declarationDimension));
		
		TextError error = null;
		String refName = null;
		// Graphical languages locate the error by the node id of the enclosing PIdable node; text
		// languages use the position of the subscripts.
		if (Utilities.isGraphLanguage(arv)) {
       		PIdable ref = Utilities.ReverseUpToPIdableLDNode(arv);
       		error = new IdableTextError(ErrorCodes.STATEMENT_INDEX_DECL_MISMATCH, errParams, ref.getNodeId().getText());
		}
		else {
			TextPosition errpos = Utilities.createTextPositionFromNode(arv.getSubscripts());
			error = new TextError(ErrorCodes.STATEMENT_INDEX_DECL_MISMATCH, errParams, errpos);
		}
		arv.addError(error);		
	}
	
	/**
	 * Empty overrides skip global declarations, types and variable sections.
	 */
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {}

	@Override
	public void caseATypesElem(ATypesElem node) {}

	public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) {
	}

	public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {
	}
	
	@Override
	public void caseAVarSection(AVarSection node) {
	}

}
