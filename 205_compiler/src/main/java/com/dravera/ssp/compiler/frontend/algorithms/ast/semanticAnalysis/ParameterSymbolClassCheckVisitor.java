/*
 * Checks each parameter assignment the traversal reaches against the symbol class of the parameter
 * its target resolves to, and reports a mismatch as ERRONEOUS_PARAMETER_DECLARATION on the
 * assignment. The direction alone selects the rule: PARAM_OUT admits only OUTPUT, and every other
 * direction admits INPUT or IN_OUT.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.DirectionEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.AParamVariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ParameterReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouElement;

/**
 * Checks a parameter assignment against the class of the parameter it names: ":=" must assign an
 * input or in-out parameter, "=>" must read an output parameter. A parameter not yet resolved is
 * not checked.
 */
public class ParameterSymbolClassCheckVisitor extends StateControlledVisitor {

	@Override
	public void actOnParameterAssignmentBegin(ParameterAssignment assignment) {
		// The state is switched before any early return, so it is set for every parameter
		// assignment, whether checked or not.
		setVisitorState(VisitorStateEnum.NO_TRAVERSAL);
		AParamVariableReference target = assignment.getTarget();
		// Any other kind of target, or a ParameterReference whose parameter is still unresolved,
		// returns without a report.
		if (!(target instanceof ParameterReference) || !((ParameterReference) target).hasReferencedParameter()) {
			return;
		}
		PouElement parameter = ((ParameterReference) target).getReferencedVariable();
		SymbolClassEnum symbolClass = parameter.getSymbolClass();
		// Any direction other than PARAM_OUT falls to the else branch, so an OUTPUT parameter
		// given with := is reported there, and an INPUT parameter read with => is reported here.
		if (assignment.getDirection() == DirectionEnum.PARAM_OUT) {
			if (symbolClass != SymbolClassEnum.OUTPUT) {
				reportProblem(assignment, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
						String.format("%s is not an output parameter and cannot be read with =>.", parameter.getName()));
			}
		} else if (symbolClass != SymbolClassEnum.INPUT && symbolClass != SymbolClassEnum.IN_OUT) {
			reportProblem(assignment, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
					String.format("%s is not an input parameter and cannot be assigned with :=.", parameter.getName()));
		}
	}
}
