/*
 * Reports located variables whose declaration has no comment on its last line or on the line just
 * before it. Ordinary variable sections take their declarations from the controller's variable
 * declaration collector, and global sections take them from their own variable lists. Both feed
 * one shared lookup that raises errors only for variables the context getter calls located. Each
 * unmatched declaration gets one error per name, with severity from the compliance-rule settings.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ComplianceRuleErrorUtil;
import com.dravera.pas.hal.ErrorManager.ErrorType;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PComment;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class LocatedVarNotCommented extends ErrorSetter {
	
	public LocatedVarNotCommented(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void caseAVarSection(AVarSection node)
	{
		// A new context getter is made for each section and is used only to decide which variables
		// are located.
		VarContextGetter varContextGetter = new  VarContextGetter ();
		LinkedList<PComment> comments = node.getComment();
		// Without a collector, or when it returns nothing for this section, the section is skipped
		// with no error.
		if (_astCtrler.getVariableDeclCollectorProxy() != null && _astCtrler.getVariableDeclCollectorProxy().getOrdinaryFor(node)!=null)
		{
			Map<String, ? extends List<PVariable>> vars =	_astCtrler.getVariableDeclCollectorProxy().getOrdinaryFor(node);
			// The collector's lists are flattened into one list, so every declaration in the
			// section is checked in one pass, whichever key it was stored under.
			List<PVariable> l =	vars.values().stream().flatMap(v->v.stream()).collect(Collectors.toList());
			lookforMissingComments(l,comments, varContextGetter);	
		}
	}
	
	
	public void caseAGlobalVarSection(AGlobalVarSection node)
	{
		VarContextGetter varContextGetter = new  VarContextGetter ();
		LinkedList<PComment> comments = node.getComment();
		if(node.getVariables() != null && !node.getVariables().isEmpty())
		{
			node.getVariables().forEach(p->
			{
				if(p instanceof AGlobalVariables && ((AGlobalVariables)p).getVariable() != null)
				{
					lookforMissingComments(((AGlobalVariables)p).getVariable(),comments,varContextGetter);
				}
			});
		}
	}
	
	private void lookforMissingComments(List<PVariable> vars, Collection<PComment> comments, VarContextGetter varContextGetter) 
	{
		// Trailing comments are collected for all declarations, located or not, before any
		// filtering.
		Map<PVariable,PComment> hits = new HashMap<PVariable,PComment>();
		//check for comments that are in the same line as the variables
		for(PVariable vari: vars)
		{
			for(PComment com: comments) {
				if(com.getLine() == vari.getLineEnd()) {
					hits.put(vari, com);
				}
			}
		}
		
		vars.stream().filter((var) ->  varContextGetter.isLocatedVariable(var) ).forEach((var) ->{
			if(!hits.containsKey(var) && comments.stream().noneMatch(com -> com.getLineEnd()+1 == var.getLine() && !hits.containsValue(com))  )
			{
				createError(var);
			}
		});			
	}
	
	/**
	 * This works like the global-variable rule, one error per name at its identifier, but uses the
	 * located-variable error code and error type.
	 */
	private void createError(PVariable tre) {
		if(tre.getVarNames() != null) {
		for(TTkIdentifier varName:tre.getVarNames())
		{
			TextPosition pos = Utilities.createTextPositionFromNode(varName);
			List<String> params = Collections.singletonList(varName.getText());
			TextError treError = new TextError(ErrorCodes.CRULE_LOCVAR_MISSING_COMMENT, params, pos);
			ComplianceRuleErrorUtil.setSeverityOnError(_astCtrler, ErrorType.LocVarCommeted, treError);
			tre.addError(treError);
		}
		}
	}
	
	@Override
	public void caseACodeSection(ACodeSection node)
	{
		//don't process code section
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
