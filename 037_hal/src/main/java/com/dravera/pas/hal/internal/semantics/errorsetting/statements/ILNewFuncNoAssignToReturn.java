/*
 * Finds the operations leading into the end of an IL instruction list along which the function's
 * return variable may never be assigned. getEndsWithError takes each predecessor of the end
 * operation, clears that predecessor's old error, and asks pathSetsReturn to walk backwards
 * through the execution flow. Each predecessor whose answer is not Set is returned. The walk tests
 * operations with the shared checker and cuts cycles with per-operation visited markers, so those
 * markers are cleared before the walk.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IlExecutionFlowInfo;
import com.dravera.pas.hal.iec1131parsers.extensions.InvalidElementCountException;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.nodeutils.IlExectionFlowUtils;
import com.dravera.pas.hal.semantics.execflow.VisitedTempStorage;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class ILNewFuncNoAssignToReturn {


	private final String _funcName;

	public ILNewFuncNoAssignToReturn(String funcName) {
		_funcName = funcName;
		_funcVarUsedChecker = new CheckFuncVariableSetInInstruction(this,
				_funcName);
	}

	/**
	 * Package-visible so the checker can reset its flag through its owner. It is created once, in
	 * the constructor, and matches the constructor's name rather than the funcName parameters.
	 */
	CheckFuncVariableSetInInstruction _funcVarUsedChecker;

	public Collection<TextNode> getEndsWithError(String funcName,
			AIlInstructionList endsWith) {
		Collection<TextNode> error = new HashSet<TextNode>();

		// Markers left from earlier walks would make operations look as if they were already on
		// the path, giving Loop.
		IlExectionFlowUtils.clearTempStorage(endsWith);
		try {
			IlExecutionFlowInfo endEfi = endsWith.getEndOp()
					.getExecutionFlowInfo();
			switch (endEfi.getPrevCount()) {
			case 0:
				// check backwards only if there are some prev op
				break;
			case 1: {
				PIlOperation prev = endEfi.getPrevOperation();
				// Cleared first so that a predecessor which now reaches a store loses its stale
				// error. The caller receives only the ones still to report.
				ErrorSetter.removeError(prev, ErrorCodes.STATEMENT_FUNCTION_NO_ASSIGN_TO_RETURN);
				SetsReturn setsReturn = pathSetsReturn(funcName, prev);
				switch (setsReturn) {
				case Set:
					// do nothing
					break;
				default:
					// also case Loop:
					error.add(prev);
					break;
				}
			}
				break;
			default:
				for (PIlOperation prev : endEfi.getPrevOperationSet()) {
					ErrorSetter.removeError(prev, ErrorCodes.STATEMENT_FUNCTION_NO_ASSIGN_TO_RETURN);
					SetsReturn setsReturn = pathSetsReturn(funcName, prev);
					switch (setsReturn) {
					case Set:
						// do nothing
						break;
					default:
						// also case Loop:
						error.add(prev);
						break;
					}
				}
				break;
			}
		} catch (InvalidElementCountException ex) {
			ExceptionLogger.logException(ex);
			throw new RuntimeException(ex);
		}

		return error;
	}

	private SetsReturn pathSetsReturn(String funcName, PIlOperation op) {
		SetsReturn ret = SetsReturn.Unset;

		IlExecutionFlowInfo efi = op.getExecutionFlowInfo();
		// Marked while this operation is on the current path and unmarked on the way out, so a
		// later branch may pass through it again. Only meeting it again on the same path counts as
		// a cycle.
		VisitedTempStorage vts = VisitedTempStorage.checkTempStorage(efi);
		if (!vts.isVisited()) {
			vts.setVisited(true);
			try {
				switch (efi.getPrevCount()) {
				case 0:

					if (_funcVarUsedChecker.isfoundStoreToFuncName(op)) {
						ret = SetsReturn.Set;
					} else {
						ret = SetsReturn.Unset;
					}
					break;
				case 1:

					if (_funcVarUsedChecker.isfoundStoreToFuncName(op)) {
						ret = SetsReturn.Set;
					} else if (ret != SetsReturn.Set) {
						ret = SetsReturn.Loop;
						// With one predecessor, Loop remains the answer when only a cycle lies
						// behind. Otherwise the predecessor's Set or Unset is adopted.
						SetsReturn res = pathSetsReturn(funcName,
								efi.getPrevOperation());
						switch (res) {
						case Loop:
							break;
						case Set:
							ret = res;
							break;
						case Unset:
							ret = res;
							break;
						}
					}
					break;
				default:

					if (_funcVarUsedChecker.isfoundStoreToFuncName(op)) {
						ret = SetsReturn.Set;
					} else if (ret != SetsReturn.Set) {
						ret = SetsReturn.Loop;

						// Any Unset predecessor ends the search with Unset. Failing that, any Set
						// gives Set, and only all-Loop stays Loop. With one Set and one Unset
						// predecessor the result is Unset in either order.
						prevLoop:
						for (PIlOperation prev : efi.getPrevOperationSet()) {
							SetsReturn res = pathSetsReturn(funcName, prev);
							switch (res) {
							case Loop:
								break;
							case Set:
								ret = res;
								break;
							case Unset:
								ret = res;
								break prevLoop;
							}
						}
					}

					break;
				}
			} catch (InvalidElementCountException ex) {
				ExceptionLogger.logException(ex);
				throw new RuntimeException(ex);
			}

			vts.setVisited(false);
		} else {
			// Already on the current path, so this branch has cycled back.
			ret = SetsReturn.Loop;
		}

		return ret;
	}
}
