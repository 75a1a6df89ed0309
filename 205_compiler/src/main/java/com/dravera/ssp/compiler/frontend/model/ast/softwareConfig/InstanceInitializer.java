/*
 * Models an instance initialization inside a configuration. It ties a reference to a variable to
 * the initializer that gives that variable its start value, and it can also carry a declared type.
 * The fields are filled through setters after construction, so each may still be null until the
 * builder sets it. Walkers reach the node through acceptWalker, which only dispatches to base
 * walkers.
 */
package com.dravera.ssp.compiler.frontend.model.ast.softwareConfig;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.IAstBaseWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.interfaces.IInstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.AAstNode;
import com.dravera.ssp.compiler.frontend.model.ast.SourceLocation;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.IVariableData;

/**
 * Implementation of a {@link IInstanceInitializer}, holds an
 * {@link ABaseInitializer} for a referenced variable.
 * 
 */
public class InstanceInitializer extends AAstNode implements IInstanceInitializer, IVariableData
{
	private VariableReference referencedVariable;
	/**
	 * Stays null until setDeclaredType is called, so readers must allow for no declared type.
	 */
	private TypeReference declaredType = null;
	
	private ABaseInitializer initializer;

	@Override
	public void setDeclaredType(TypeReference declaredType) {
		this.declaredType = declaredType;
	}

	public TypeReference getDeclaredType() {
		return declaredType;
	}

	/**
	 * Constructor.
	 */
	public InstanceInitializer() {
		super();
	}

	@Override
	public void acceptWalker(final IAstWalker astWalker) {
		if (astWalker instanceof IAstBaseWalker) {
			((IAstBaseWalker) astWalker).traverseInstanceInitializer(this);
		}
	}

	/**
	 * @return the referencedVariable
	 */
	public VariableReference getReferencedVariable() {
		return referencedVariable;
	}

	/**
	 * @param referencedVariable
	 *            the referencedVariable to set
	 */
	public void setReferencedVariable(final VariableReference referencedVariable) {
		this.referencedVariable = referencedVariable;
	}

	public ABaseInitializer getInitializer() {
		return initializer;
	}

	/**
	 * @param initializer
	 */
	@Override
	public void setInitializer(final ABaseInitializer initializer) {
		this.initializer = initializer;
	}

	@Override
	public String toString() {
		String toString = "[InstanceInitializer]\n"; //$NON-NLS-1$
		toString += this.getClass().toString() + "\n"; //$NON-NLS-1$

		// The variable reference is optional here; without it the string carries only the header,
		// the class and the location.
		if (this.referencedVariable != null) {
			// If resolving the name throws InternalCompilerException, the identifier line is left
			// out and the partial text is still returned, so printing the node does not fail at
			// this step.
			try {
				toString += "Identifier: " + referencedVariable.getName() + "\n"; //$NON-NLS-1$ //$NON-NLS-2$
			}
			catch (InternalCompilerException e) {
				/* return what we have */
			}
		}

		SourceLocation location = this.getLocation();
		toString += (location != null) ? location.toString()
		    : "[No source location available]"; //$NON-NLS-1$

		return toString;
	}
}
