package com.dravera.pas.iec1131.logic.quickfix;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.iec1131.logic.utils.VariableScopes;
import com.dravera.pas.iec1131.model.Program;

/**
 * Guesses the declaration of an undeclared variable from where it is used: in an assignment it
 * takes the type of the other side (the expression assigned to it, or the declared variable it is
 * assigned to). It is declared as a local variable (VAR).
 */
public class QuickfixTypeGuesser {

	private final AstController _astController;

	private final Program _pouOfReference;

	private final PVariableReference _varRef;

	private final Program _program;

	/**
	 * @param pouOfReference
	 *            the POU whose source holds the reference
	 * @param program
	 *            the POU the variable is declared in
	 */
	public QuickfixTypeGuesser(AstController astController, Program pouOfReference, PVariableReference varRef,
			Program program) {
		_astController = astController;
		_pouOfReference = pouOfReference;
		_varRef = varRef;
		_program = program;
	}

	/**
	 * @return the type the variable must have where it is used, or null when the use tells none
	 */
	public IType getTypePotentialTypesFor() {
		Node child = _varRef;
		for (Node parent = _varRef.parent(); parent != null; child = parent, parent = parent.parent()) {
			if (parent instanceof AAssignmentStatement) {
				AAssignmentStatement assignment = (AAssignmentStatement) parent;
				if (assignment.getVariableReference() == child) {
					return assignment.getExpression() != null ? assignment.getExpression().getType() : null;
				}
				PVariableReference target = assignment.getVariableReference();
				return target != null && target.getVariable() != null ? target.getVariable().getType() : null;
			}
		}
		return null;
	}

	/**
	 * @return the scope the variable is declared in: a local variable
	 */
	public VariableScopes getVarClass() {
		return VariableScopes.SCOPE_ORDINARY_VAR;
	}

	/**
	 * @return the generic type (ANY_...) the type must belong to, or null for no constraint
	 */
	public String getGenericType() {
		return null;
	}
}
