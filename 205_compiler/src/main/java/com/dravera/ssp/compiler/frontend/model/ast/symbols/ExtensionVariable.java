/*
 * An I/O variable that names another variable it extends and an extension kind. The extended
 * variable can be given directly or by identifier, and an identifier is wrapped in a new
 * VariableReference. The kind can be given as an ExtensionType or as text.
 */
package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ExtensionType;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.parser.CToken;

public class ExtensionVariable extends ACommonIO {
	private VariableReference extensionOf;
	private ExtensionType extensionType;
	
	
	public ExtensionVariable(final String identifier, final CToken location) {
		super(identifier, location);
	}

	public VariableReference getExtensionOf() {
		return this.extensionOf;
	}

	public ExtensionType getExtensionType() {
		return this.extensionType;
	}

	public void setExtensionOf(final VariableReference varRef) {
		this.extensionOf = varRef;
	}
	
	public void setExtensionOf(final String identifier) {
		this.extensionOf= new VariableReference(identifier);
	}

	public void setExtensionType(final ExtensionType extensionType) {
		this.extensionType = extensionType;
	}

	/**
	 * Text is upper-cased before ExtensionType.valueOf, so lower- and mixed-case names resolve
	 * like upper-case ones. An unknown name, or null input (which fails in toUpperCase), is
	 * recorded as an INTERNAL_ERROR problem on this node instead of being thrown, and the previous
	 * extension type stays in place.
	 */
	public void setExtensionType(final String strExtType) {
		try {

			this.extensionType = ExtensionType.valueOf(strExtType.toUpperCase());

		} catch (IllegalArgumentException e) {
			this.addProblem(EProblemType.INTERNAL_ERROR, String.format("Parameter %s is not valid", strExtType));
		} catch (NullPointerException e) {
			this.addProblem(EProblemType.INTERNAL_ERROR, String.format("Null Pointer",strExtType));
		}
	}
	
	@Override
	public void acceptWalker(final IAstWalker walker) {
		if(walker instanceof IAstBaseWalker) {
			((IAstBaseWalker) walker).traverseExtensionVariable(this);
		}
	}

}
