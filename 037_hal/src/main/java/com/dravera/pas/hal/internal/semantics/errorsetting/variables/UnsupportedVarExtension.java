/*
 * Flags variable extensions in global and ordinary variable blocks whose name does not equal the
 * VALID value of VariableExtensions, ignoring case. Each such extension adds
 * VAR_UNSUPPORTED_VAR_EXTENSION, naming the extension, to its variable. Function elements, type
 * sections, code sections and external, input, in-out, output and temp blocks are not traversed,
 * so extensions there are never checked.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PExtension;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.ExtensionNameGetter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Set error if extension for variables not supported.
 *
 */
public class UnsupportedVarExtension extends ErrorSetter {

	public UnsupportedVarExtension(AstController ac) {
		super(ac);
	}

	@Override
	public void caseAGlobalVariables(AGlobalVariables node) {
		checkForUnsupportedExtension(node.getVariable());
	}

	@Override
	public void caseAOrdinaryVariables(AOrdinaryVariables node) {
		checkForUnsupportedExtension(node.getVariable());
	}


	/**
	 * Because this override is empty, anything inside a function element, including its variable
	 * blocks, is not reached.
	 */
	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		// Don't traverse the children
	}
	
	@Override
	public void caseAExternalVariables(AExternalVariables node) {
		// Don't traverse the children
	}

	@Override
	public void caseAInputVariables(AInputVariables node) {
		// Don't traverse the children
	}

	@Override
	public void caseAIOVariables(AIOVariables node) {
		// Don't traverse the children
	}

	@Override
	public void caseAOutputVariables(AOutputVariables node) {
		// Don't traverse the children
	}

	@Override
	public void caseATempVariables(ATempVariables node) {
		// Don't traverse the children
	}
	
	@Override
	public void caseATypesElem(ATypesElem node) {
		// Don't traverse the children
	}
	
	@Override
	public void caseACodeSection(ACodeSection node) {
		// Don't traverse the children
	}

	/**
	 * A variable can carry several extensions, and each one that is not VALID gets its own error,
	 * so two unsupported extensions give two errors. A null block list or a variable with no
	 * extensions is passed over.
	 */
	private void checkForUnsupportedExtension(LinkedList<PVariable> variable) {
		if( variable != null ) {
			for(PVariable var : variable ) {
				if (var.getExtension() != null) {
					for(PExtension ext : var.getExtension()) {
						if(!getExtenstion(ext).equalsIgnoreCase(VariableExtensions.VALID.toString())) {
							// Set Error
							setUnsupportedExtension(var, getExtenstion(ext));
						}
					}
				}
			}
		}
	}

	/**
	 * A fresh ExtensionNameGetter is applied on each call, so the name is recomputed every time it
	 * is needed.
	 */
	private String getExtenstion(PExtension ext) {
		ExtensionNameGetter e = new ExtensionNameGetter();
		ext.apply(e);
		return e.getExtensionString();
	}

	/**
	 * The error is positioned at the whole variable node, not at the extension.
	 */
	private void setUnsupportedExtension(TextNode node, String extName) {
		List<String> args = new ArrayList<String>();
		args.add(extName);
		TextPosition position = Utilities.createTextPositionFromNode(node);
		TextError error = new TextError(ErrorCodes.VAR_UNSUPPORTED_VAR_EXTENSION, args, position);
		node.addError(error);
	}
}
