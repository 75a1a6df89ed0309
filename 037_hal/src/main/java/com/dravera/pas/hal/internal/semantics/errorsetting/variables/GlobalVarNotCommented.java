/*
 * Reports global variables whose declaration has no comment on its last line or on the line just
 * before it. For each global variable section, the section's comments are matched by line number
 * against each declaration in its global variable lists. An unmatched declaration gets one error
 * per declared name, with severity set from the compliance-rule settings. POU, type and
 * unrecognised elements and sections get empty handlers, so this class does nothing for them.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ComplianceRuleErrorUtil;
import com.dravera.pas.hal.ErrorManager.ErrorType;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PComment;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class GlobalVarNotCommented extends ErrorSetter
{
	public GlobalVarNotCommented(AstController astCtrler)
	{
		super(astCtrler);
	}
	
	public void caseAGlobalVarSection(AGlobalVarSection node)
	{
		// One comment list serves every variable list in the section, so a comment is matched by
		// its line alone, not by which list it sits beside.
		LinkedList<PComment> comments = node.getComment();
		if(node.getVariables() != null && !node.getVariables().isEmpty())
		{
			node.getVariables().forEach(p->
			{
				// Entries of other types, and global lists whose variable list is null, are passed
				// over without any error.
				if(p instanceof AGlobalVariables && ((AGlobalVariables)p).getVariable() != null)
				{
					lookforMissingComments((AGlobalVariables) p,comments);
				}
			});
		}
		
	}
	
	private void lookforMissingComments(AGlobalVariables vars, Collection<PComment> comments)
	{
		// Maps each declaration to a comment that starts on the line where the declaration ends;
		// if several comments start on that line, the last one in the list is kept.
		Map<PVariable,PComment> hits = new HashMap<PVariable,PComment>();
		//check for comments that are in the same line as the variables
		for(PVariable vari: vars.getVariable())
		{
			for(PComment com: comments) {
				if(com.getLine() == vari.getLineEnd()) {
					hits.put(vari, com);
				}
			}
		}
		
		for(PVariable var: vars.getVariable())
		{
			if(!hits.containsKey(var) && comments.stream().noneMatch(com -> com.getLineEnd()+1 == var.getLine() && !hits.containsValue(com)))
			{
				createError(var);
			}
		}
	}
	
	/**
	 * Each declared name gets its own error, placed at that identifier, so an uncommented
	 * declaration of two names yields two errors; a null name list yields none.
	 */
	private void createError(PVariable tre) {
		if(tre.getVarNames() != null) {
		for(TTkIdentifier varName:tre.getVarNames())
		{
			TextPosition pos = Utilities.createTextPositionFromNode(varName);
			List<String> params = Collections.singletonList(varName.getText());
			TextError treError = new TextError(ErrorCodes.CRULE_GLOBAL_MISSING_COMMENT, params, pos);
			ComplianceRuleErrorUtil.setSeverityOnError(_astCtrler, ErrorType.GlobalVarCommeted,treError);
			tre.addError(treError);
		}
		}
	}
	
	@Override
	public void caseAPouElem(APouElem node)
	{
		//don't process pou elements
	}
	
	@Override
	public void caseATypesElem(ATypesElem node)
	{
		//don't process types elem
	}
	
	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node)
	{
		//don't process unrecognised elem
	}
	
	public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node)
	{
		//don't process unrecognised type section
	}
	
	public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node)
	{
		//don't process unrecognised var section
	}
}
