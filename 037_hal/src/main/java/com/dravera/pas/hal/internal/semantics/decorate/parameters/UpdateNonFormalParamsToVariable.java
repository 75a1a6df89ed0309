/*
 * Links the actual parameters of function calls, function block invocations and IL CAL/CALC/CALCN
 * operations to the callee's declared interface variables by position, storing each match on the
 * parameter node. Each handler first runs the inherited handling, then resolves the callee and
 * fetches its ordered interface variables from the AST controller's declaration collector. It then
 * walks the parameter list with a counter. Functions start counting at 1 because their interface
 * begins with the return value, while function blocks start at 0. Parameters beyond the
 * interface's length stay undecorated.
 */
package com.dravera.pas.hal.internal.semantics.decorate.parameters;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;

import java.util.ArrayList;
import java.util.LinkedList;

public class UpdateNonFormalParamsToVariable extends DecorationUpdater {

	public UpdateNonFormalParamsToVariable(AstController astController,
			DecorationManager deocorationManager) {
		super(astController, deocorationManager);
	}

	@Override
	public void caseAFunctionExpression(AFunctionExpression node) {
		// The inherited handling runs before this node's parameters are decorated, so anything it
		// does comes first.
		super.caseAFunctionExpression(node);
		// Calls whose function definition was not resolved are left untouched.
		if (node.getFunctionRef().getFunctionDefinition() != null) {
			ArrayList<PVariable> varList = _astController
					.getVariableDeclCollectorProxy().getInterfaceVarsFor(
							node.getFunctionRef().getFunctionDefinition());
			int size = varList.size();
			// An empty interface gives nothing to match against, so the call stays undecorated.
			if (size == 0) {
				return;
			}
			if (node.getParameters() != null) {
				LinkedList<PParamAssignment> paramlist = node.getParameters();

				// index 0 of a function's interface is its return value
				int i = 1;
				for (PParamAssignment listNode : paramlist) {
					// Stops at the first parameter with no interface slot; e.g. for interface
					// [result, IN1, IN2] with three parameters, the first gets IN1, the second
					// IN2, and at i = 3 the loop returns with the third unset.
					if (!(size > i)) {
						return;
					}
					// A parameter that already carries a declaration keeps it but still consumes
					// its slot, so later positional parameters stay aligned with their declared
					// position.
					if (listNode.getPouParameterVarDecl() == null) {
						listNode.setPouParameterVarDecl(varList.get(i));
					}
					i++;
				}
			}
		}
	}

	@Override
	public void caseAFbInvocationStatement(AFbInvocationStatement node) {
		super.caseAFbInvocationStatement(node);
		// The FB name is used as a variable reference; invocations whose variable or type is
		// unresolved, or whose type is not a function block, are skipped.
		if (((AVariableReference) node.getFbName()).getVariable() != null) {
			if (((AVariableReference) node.getFbName()).getVariable().getType() != null) {
				if (((AVariableReference) node.getFbName()).getVariable()
						.getType() instanceof AFunctionblockPou) {
					AFunctionblockPou fb = (AFunctionblockPou) ((AVariableReference) node
							.getFbName()).getVariable().getType();
					ArrayList<PVariable> varList = _astController
							.getVariableDeclCollectorProxy().getInterfaceVarsFor(
									fb);
					int size = varList.size();
					if (size == 0) {
						return;
					}
					if (node.getParameters() != null) {
						LinkedList<PParamAssignment> paramlist = node
								.getParameters();

						// Function block interfaces have no return value entry, so the first
						// parameter maps to index 0.
						int i = 0;
						for (PParamAssignment listNode : paramlist) {
							if (!(size > i)) {
								return;
							}
							if (listNode.getPouParameterVarDecl() == null) {
								listNode.setPouParameterVarDecl(varList.get(i));
							}
							i++;
						}
					}
				}
			}
		}
	}

	@Override
	public void caseAFunctionIlOperation(AFunctionIlOperation node) {
		super.caseAFunctionIlOperation(node);
		if (node.getFunctionRef().getFunctionDefinition() != null) {
			LinkedList<PIlParam> paramlist = node.getIlParam();
			decorateIlParamsToFuncVariable(node.getFunctionRef()
					.getFunctionDefinition(), paramlist);
		}
	}

	/**
	 * Unlike the call expression case, every IL parameter in range is overwritten even if it
	 * already has a declaration. The loop also keeps running past the interface's end without
	 * assigning anything.
	 */
	private void decorateIlParamsToFuncVariable(AFunctionVarSection funcSect,
			LinkedList<PIlParam> list) {
		if (list != null) {
			ArrayList<PVariable> varList = _astController
					.getVariableDeclCollectorProxy().getInterfaceVarsFor(
							funcSect);
			// A size of 1 holds only the return value, leaving no input to match.
			if (varList.size() > 1) {
				int i = 1;
				for (PIlParam paramIL : list) {
					if (varList.size() > i) {
						paramIL.setPouParameterVarDecl(varList.get(i));
					}
					i++;
				}

			}
		}

	}

	/**
	 * The three non-formal IL call handlers share the same resolution chain and differ only in
	 * node type; each hands the function block and its IL parameters to
	 * decorateIlParamsToFBVariable.
	 */
	@Override
	public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node) {
		super.caseANonFormalCalcIlOperation(node);

		if (((AVariableReference) node.getFbName()) != null) {
			if (((AVariableReference) node.getFbName()).getVariable() != null) {
				if (((AVariableReference) node.getFbName()).getVariable()
						.getType() != null) {
					if (((AVariableReference) node.getFbName()).getVariable()
							.getType() instanceof AFunctionblockPou) {
						AFunctionblockPou type = (AFunctionblockPou) ((AVariableReference) node
								.getFbName()).getVariable().getType();

						decorateIlParamsToFBVariable(type, node.getIlParam());

					}
				}
			}
		}
	}

	@Override
	public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node) {
		super.caseANonFormalCalcnIlOperation(node);

		if (((AVariableReference) node.getFbName()) != null) {
			if (((AVariableReference) node.getFbName()).getVariable() != null) {
				if (((AVariableReference) node.getFbName()).getVariable()
						.getType() != null) {
					if (((AVariableReference) node.getFbName()).getVariable()
							.getType() instanceof AFunctionblockPou) {
						AFunctionblockPou type = (AFunctionblockPou) ((AVariableReference) node
								.getFbName()).getVariable().getType();

						decorateIlParamsToFBVariable(type, node.getIlParam());

					}
				}
			}
		}
	}

	@Override
	public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node) {
		super.caseANonFormalCalIlOperation(node);

		if (((AVariableReference) node.getFbName()) != null) {
			if (((AVariableReference) node.getFbName()).getVariable() != null) {
				if (((AVariableReference) node.getFbName()).getVariable()
						.getType() != null) {
					if (((AVariableReference) node.getFbName()).getVariable()
							.getType() instanceof AFunctionblockPou) {
						AFunctionblockPou type = (AFunctionblockPou) ((AVariableReference) node
								.getFbName()).getVariable().getType();
						decorateIlParamsToFBVariable(type, node.getIlParam());
					}
				}
			}
		}
	}

	/**
	 * Same positional scheme as the function variant but starting at 0; a null parameter list or
	 * an empty interface leaves every parameter unchanged.
	 */
	private void decorateIlParamsToFBVariable(AFunctionblockPou fb,
			LinkedList<PIlParam> params) {
		if (params != null) {
			ArrayList<PVariable> varList = _astController
					.getVariableDeclCollectorProxy().getInterfaceVarsFor(fb);

			if (varList.size() != 0) {
				int i = 0;
				for (PIlParam paramIL : params) {
					if (varList.size() > i) {
						paramIL.setPouParameterVarDecl(varList.get(i));
					}
					i++;

				}

			}
		}

	}
}
