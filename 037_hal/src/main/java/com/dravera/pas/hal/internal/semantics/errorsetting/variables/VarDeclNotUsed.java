/*
 * Reports declared variables that are never referenced. setErrorsFromCollection handles globals,
 * using the external declarations recorded as referring to each one. The case methods handle the
 * locals and externals of each program, function block, function and unrecognised element, using
 * per-element maps from the variable declaration collector. Local references count only when they
 * lie in the declaration's own containing element.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableReferenceNameGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class VarDeclNotUsed extends ErrorSetter {

	public VarDeclNotUsed(AstController ac) {
		super(ac);
	}

	/**
	 * Old global errors are removed first, so a global that has since been referenced loses its
	 * error. For example, VAR_GLOBAL a, b, c with externals named A and c flags only b. A
	 * single-name declaration with at least one reference gets no error.
	 */
	@Override
	public void setErrorsFromCollection() {
		//  Set Errors for global variables
		for(Map.Entry<String, ArrayList<PVariable>> entry : _astCtrler.getVariableDeclCollectorProxy().getAllGlobals().entrySet()) {
			for (PVariable var : entry.getValue()) {
				removeError(var, ErrorCodes.VAR_DECL_NOTUSED_GLOBAL);
				// No global var decl is referenced
				if(var.getGlobalDeclRef() != null && var.getGlobalDeclRef().size() == 0 ) {
					createErrorOnGlobal(var, var.getVarNames());
				// case multiple declarations in one global var decl
				} else if( var.getVarNames().size() >1 ) {
					// set error on variables not used
					LinkedList<TTkIdentifier> varToCheck = new LinkedList<>();
					varToCheck.addAll(var.getVarNames());
					for(PExternalVariable ext : var.getGlobalDeclRef()) {
						for(TTkIdentifier inner : var.getVarNames()) {
							if(ext.getName().getText().equalsIgnoreCase(inner.getText())) {
								// Only the working copy shrinks; the declaration's own name list
								// is left intact.
								varToCheck.remove(inner);
							}
						}
					}
					createErrorOnGlobal(var, varToCheck);
				}
			}
		}
	}

	@Override
	public void caseAProgramPou(AProgramPou node) {
		checkVarDeclNotRef(_astCtrler.getVariableDeclCollectorProxy().getLocalsFor(node), _astCtrler.getVariableDeclCollectorProxy().getExternalsFor(node));
	}

	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		checkVarDeclNotRef(_astCtrler.getVariableDeclCollectorProxy().getLocalsFor(node), _astCtrler.getVariableDeclCollectorProxy().getExternalsFor(node));
	}

	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		// Functions are checked with no externals map, so only their locals are examined.
		checkVarDeclNotRef(_astCtrler.getVariableDeclCollectorProxy().getLocalsFor(node), null);
	}

	@Override
	public void caseAUnrecognisedElem(AUnrecognisedElem node) {
		checkVarDeclNotRef(_astCtrler.getVariableDeclCollectorProxy().getLocalsFor(node), _astCtrler.getVariableDeclCollectorProxy().getExternalsFor(node));
	}

	/**
	 * Locals are flagged at once and recorded in localVarTodelete. Externals are only collected in
	 * externalVarTodelete and flagged at the end, once the outcome for locals is known.
	 */
	private void checkVarDeclNotRef( HashMap<String, ArrayList<PVariable>> localVars, HashMap<String, ArrayList<PExternalVariable>> externalVars){
		ArrayList<String> localVarTodelete = new ArrayList<>();
		//Local
		if(localVars != null) {
			for(Iterator<String> it = localVars.keySet().iterator(); it.hasNext();) {
				String name = it.next();
				// Several declarations share this name
				if(localVars.get(name).size() > 1) {
					boolean oneFits = false;
					for(PVariable pv : localVars.get(name)) {
						if(pv.getVariableRef() != null && !pv.getVariableRef().isEmpty() &&
							pv.getVariableRef().stream().anyMatch( ref -> Utilities.getContainingElem(ref) == Utilities.getContainingElem(pv) )) {
							oneFits = true;
							break;
						}
					}
					// No declaration is referenced within its own scope
					if(!oneFits) {
						localVarTodelete.add(name);
						setErrorOnLocalVar(localVars, name);
					}
				}
				else {
					// A lone declaration counts as used only if a reference in its own element
					// resolves to a name equal to it, ignoring case. References from other
					// elements, or with other names, do not count.
					VariableReferenceNameGetter varGet = new VariableReferenceNameGetter();
					HashSet<String> refNames = new HashSet<>();
					for(PVariable pv : localVars.get(name)) {
						// Variables without any references are marked
						if(pv.getVariableRef() != null && !pv.getVariableRef().isEmpty() ) {
							List<PVariableReference> refInCurrentScope = pv.getVariableRef()
									.stream()
									.filter(ref -> Utilities.getContainingElem(ref) == Utilities.getContainingElem(pv) )
									.collect(Collectors.toList());
							// The getter and the name set are reused across declarations, so both
							// are reset before each one.
							varGet.reset();
							refNames.clear();
							for(PVariableReference current : refInCurrentScope ) {
								current.apply(varGet);
								refNames.add(varGet.getName().getText());
							}
							// if there are no VariabledReferences with the same name, then we need to set an error
							if(!refNames.stream().anyMatch(x -> x.equalsIgnoreCase(name))) {
								localVarTodelete.add(name);
								setErrorOnLocalVar(localVars, name);
							}
						} else {
							localVarTodelete.add(name);
							setErrorOnLocalVar(localVars, name);
						}
					}
				}
			}
		}

		ArrayList<String> externalVarTodelete = new ArrayList<>();
		// External
		if(externalVars != null) {
			for(Iterator<String> it = externalVars.keySet().iterator(); it.hasNext(); ) {
				String name = it.next();
				// For externals any reference counts, with no scope filter, and several
				// declarations of one name are all kept if any one is referenced.
				if(externalVars.get(name).size() > 1) {
					boolean oneFits = false;
					for(PExternalVariable var : externalVars.get(name)) {
						if(var.getExternalVariableRef() != null && !var.getExternalVariableRef().isEmpty() ) {
							oneFits = true;
							break;
						}
					}
					if(!oneFits) {
						externalVarTodelete.add(name);
					}
				} else {
					for(PExternalVariable var : externalVars.get(name)) {
						// Variables without any references are marked
						if( var.getExternalVariableRef() == null || var.getExternalVariableRef().isEmpty() ) {
							externalVarTodelete.add(name);
						}
					}
				}
			}
		}

		// An external with a local of the same name is only marked if that local is unused too
		for(String name : externalVarTodelete) {
			// For example, an unreferenced external x next to a referenced local x gets no error.
			// Next to an unreferenced local x, both are flagged.
			if(localVars != null && localVars.keySet().contains(name)) {
				if(localVarTodelete.contains(name)) {
					setErrorOnExternalVar(externalVars, name);
				}
			} else {
				setErrorOnExternalVar(externalVars, name);
			}

		}
	}


	/**
	 * Adds VAR_DECL_NOTUSED for each identifier equal to name, ignoring case, across all
	 * declarations filed under that name. The error sits on the declaration but is positioned at
	 * the identifier.
	 */
	private void setErrorOnLocalVar(HashMap<String, ArrayList<PVariable>> localVars, String name) {
		if(localVars != null && localVars.get(name) != null) {
			for(PVariable var : localVars.get(name)) {
				LinkedList<TTkIdentifier> idList = var.getVarNames();
				if(idList != null) {
					for(TTkIdentifier id : idList) {
						if(id.getText().equalsIgnoreCase(name)) {
							var.addError(createError(id));
						}
					}
				}
			}
		}
	}

	private void setErrorOnExternalVar(HashMap<String, ArrayList<PExternalVariable>> externalVars, String name) {
		if(externalVars != null && externalVars.get(name) != null) {
			for(PExternalVariable var : externalVars.get(name)) {
				TTkIdentifier id = var.getName();
				if(id.getText().equalsIgnoreCase(name)) {
					var.addError(createError(id));
				}
			}
		}
	}

	private TextError createError(TTkIdentifier node) {
		List<String> args = new ArrayList<String>();
		args.add(node.getText());
		TextPosition position = Utilities.createTextPositionFromNode(node);
		return new TextError(ErrorCodes.VAR_DECL_NOTUSED, args, position);
	}

	/**
	 * Adds one VAR_DECL_NOTUSED_GLOBAL per listed identifier, positioned at that identifier but
	 * attached to the whole global declaration, which is where setErrorsFromCollection removes it.
	 */
	private void createErrorOnGlobal(PVariable current, LinkedList<TTkIdentifier> identList) {
		for(TTkIdentifier name : identList) {
			List<String> args = new ArrayList<String>();
			args.add(name.getText());
			TextPosition position = Utilities.createTextPositionFromNode(name);
			TextError error = new TextError(ErrorCodes.VAR_DECL_NOTUSED_GLOBAL, args, position);
			current.addError(error);
		}
	}

	/**
	 * Type sections are not descended into, so nothing declared there is checked.
	 */
	@Override
	public void caseATypesElem(ATypesElem node) {
		//Don't visit children
	}

}
