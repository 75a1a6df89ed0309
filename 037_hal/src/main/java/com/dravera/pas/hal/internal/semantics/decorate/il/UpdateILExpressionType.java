/*
 * Works out the result type of each IL expression node and stores it on the node with setType.
 * Each arithmetic or bit-logic expression gets a list of accepted generic type families, and
 * comparison expressions get none. The expression is then handed to an inner visitor that walks
 * its operations in order and folds each operand's type into one running type held in the outer
 * field _currentExpType. Loads overwrite that type, arithmetic and bit operations widen it to a
 * common supertype looked up by name in the internal library, comparisons force BOOL, and function
 * calls add their return type after user-defined types are resolved. Nested expressions are typed
 * by a fresh instance, and declaration and body nodes are skipped through empty overrides.
 */
package com.dravera.pas.hal.internal.semantics.decorate.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAddIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAndnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadnotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AModIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASubIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXorIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AXornIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.internal.semantics.decorate.DecorationUpdater;
import com.dravera.pas.hal.internal.visitors.FuncRetTypeGetter;
import com.dravera.pas.hal.types.OperandTypeGetter;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.TypeRoleChecker.GENERIC_DATA_TYPES;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;

public class UpdateILExpressionType extends DecorationUpdater {

	private final boolean _debug = false;
	/**
	 * Running type of the expression being decorated. It is null until the first operand
	 * contributes a type, is reset for every expression by DecorateExpressionToType, and is read
	 * and written directly by every OperationVisitor handler.
	 */
	IType _currentExpType = null;

	/**
	 * The controller supplies the library manager and type lookups used below. The decoration
	 * manager is passed on so nested expressions can be decorated by a new instance sharing the
	 * same manager.
	 */
	public UpdateILExpressionType(AstController astController,
			DecorationManager decorations) {
		super(astController, decorations);
	}

	@Override
	public void caseAAddIlExpression(AAddIlExpression n) {
		// These families only matter in the fallback branch of the operation handlers. An operand
		// that cannot be widened with the running type replaces it only if its generic family is
		// listed here. TIME is listed for add and subtract but not for multiply or divide.
		ArrayList<GENERIC_DATA_TYPES> expectedtypes = new ArrayList<GENERIC_DATA_TYPES>();
		expectedtypes.add(GENERIC_DATA_TYPES.ANY_INT);
		expectedtypes.add(GENERIC_DATA_TYPES.ANY_REAL);
		expectedtypes.add(GENERIC_DATA_TYPES.TIME);

		DecorateExpressionToType(n, expectedtypes);

	}

	@Override
	public void caseAMulIlExpression(AMulIlExpression n) {
		// Without TIME in the list, an operand whose family is TIME inside a multiply expression,
		// with a numeric running type, leaves the running type unchanged.
		ArrayList<GENERIC_DATA_TYPES> expectedtypes = new ArrayList<GENERIC_DATA_TYPES>();
		expectedtypes.add(GENERIC_DATA_TYPES.ANY_INT);
		expectedtypes.add(GENERIC_DATA_TYPES.ANY_REAL);

		DecorateExpressionToType(n, expectedtypes);

	}

	@Override
	public void caseADivIlExpression(ADivIlExpression n) {
		ArrayList<GENERIC_DATA_TYPES> expectedtypes = new ArrayList<GENERIC_DATA_TYPES>();
		expectedtypes.add(GENERIC_DATA_TYPES.ANY_INT);
		expectedtypes.add(GENERIC_DATA_TYPES.ANY_REAL);

		DecorateExpressionToType(n, expectedtypes);

	}

	@Override
	public void caseASubIlExpression(ASubIlExpression n) {
		ArrayList<GENERIC_DATA_TYPES> expectedtypes = new ArrayList<GENERIC_DATA_TYPES>();
		expectedtypes.add(GENERIC_DATA_TYPES.ANY_INT);
		expectedtypes.add(GENERIC_DATA_TYPES.ANY_REAL);
		expectedtypes.add(GENERIC_DATA_TYPES.TIME);

		DecorateExpressionToType(n, expectedtypes);

	}

	@Override
	public void caseAModIlExpression(AModIlExpression n) {
		// Modulo accepts only the integer family, so the fallback adopts an operand only when it
		// maps to ANY_INT.
		ArrayList<GENERIC_DATA_TYPES> expectedtypes = new ArrayList<GENERIC_DATA_TYPES>();
		expectedtypes.add(GENERIC_DATA_TYPES.ANY_INT);

		DecorateExpressionToType(n, expectedtypes);

	}

	@Override
	public void caseAAndIlExpression(AAndIlExpression n) {
		// Each of the six bit-logic expression forms builds the same one-element ANY_BIT list.
		// None of these handlers call super, so the operation walk replaces the default traversal
		// of the expression.
		ArrayList<GENERIC_DATA_TYPES> expectedtypes = new ArrayList<GENERIC_DATA_TYPES>();
		expectedtypes.add(GENERIC_DATA_TYPES.ANY_BIT);
		DecorateExpressionToType(n, expectedtypes);
	}

	@Override
	public void caseAAndnIlExpression(AAndnIlExpression n) {
		ArrayList<GENERIC_DATA_TYPES> expectedtypes = new ArrayList<GENERIC_DATA_TYPES>();
		expectedtypes.add(GENERIC_DATA_TYPES.ANY_BIT);
		DecorateExpressionToType(n, expectedtypes);
	}

	@Override
	public void caseAOrIlExpression(AOrIlExpression n) {
		ArrayList<GENERIC_DATA_TYPES> expectedtypes = new ArrayList<GENERIC_DATA_TYPES>();
		expectedtypes.add(GENERIC_DATA_TYPES.ANY_BIT);
		DecorateExpressionToType(n, expectedtypes);
	}

	@Override
	public void caseAOrnIlExpression(AOrnIlExpression n) {
		ArrayList<GENERIC_DATA_TYPES> expectedtypes = new ArrayList<GENERIC_DATA_TYPES>();
		expectedtypes.add(GENERIC_DATA_TYPES.ANY_BIT);
		DecorateExpressionToType(n, expectedtypes);
	}

	@Override
	public void caseAXorIlExpression(AXorIlExpression n) {
		ArrayList<GENERIC_DATA_TYPES> expectedtypes = new ArrayList<GENERIC_DATA_TYPES>();
		expectedtypes.add(GENERIC_DATA_TYPES.ANY_BIT);
		DecorateExpressionToType(n, expectedtypes);
	}

	@Override
	public void caseAXornIlExpression(AXornIlExpression n) {
		ArrayList<GENERIC_DATA_TYPES> expectedtypes = new ArrayList<GENERIC_DATA_TYPES>();
		expectedtypes.add(GENERIC_DATA_TYPES.ANY_BIT);
		DecorateExpressionToType(n, expectedtypes);
	}

	@Override
	public void caseAGtIlExpression(AGtIlExpression n) {
		processComparisonExpression(n);
	}

	@Override
	public void caseAGeIlExpression(AGeIlExpression n) {
		processComparisonExpression(n);
	}

	@Override
	public void caseALtIlExpression(ALtIlExpression n) {
		processComparisonExpression(n);
	}

	@Override
	public void caseALeIlExpression(ALeIlExpression n) {
		processComparisonExpression(n);
	}

	@Override
	public void caseAEqIlExpression(AEqIlExpression n) {
		processComparisonExpression(n);
	}

	@Override
	public void caseANeIlExpression(ANeIlExpression n) {
		processComparisonExpression(n);
	}

	/**
	 * Passing null disables the expected-type fallback in every operation handler. The
	 * expression's type then comes only from loads, widening, and any comparison operation that
	 * sets BOOL.
	 */
	private void processComparisonExpression(PIlExpression n) {
		DecorateExpressionToType(n, null);
	}

	@Override
	public void caseAVariableExpression(AVariableExpression n) {
		// The inherited handling runs first, and the type is set afterwards from the referenced
		// variable.
		super.caseAVariableExpression(n);
		// set the resulting type
		VariableRefTypeRetriever vartyperetriever = new VariableRefTypeRetriever(
				_astController);

		// A variable expression without a reference is left untyped.
		if (n.getVariableReference() != null) {
			n.getVariableReference().apply(vartyperetriever);
			n.setType(vartyperetriever.getType());
		}
	}

	private void DecorateExpressionToType(PIlExpression expression,
			ArrayList<GENERIC_DATA_TYPES> expectedtypes) {
		// The reset makes resolveTypes adopt the first typed operand as-is, instead of merging it
		// with the type left over from the previous expression.
		_currentExpType = null;
		OperationVisitor operationVisitor = new OperationVisitor(expectedtypes);
		// The visitor's handlers mutate _currentExpType while walking the expression's operations.
		expression.apply(operationVisitor);
		// This is whatever running type the walk left. It is null if no operation contributed a
		// type.
		expression.setType(operationVisitor.getExprType());

	}

	/**
	 * Declared as a non-static inner class so its handlers share the enclosing instance's
	 * _currentExpType and _astController. This is also why getExprType simply returns the outer
	 * field.
	 */
	class OperationVisitor extends DepthFirstAdapter {

		ArrayList<IType> expressionTypes = new ArrayList<IType>();
		/**
		 * Set to null by the no-argument constructor and by comparison expressions. Every fallback
		 * branch checks for null before calling contains.
		 */
		ArrayList<GENERIC_DATA_TYPES> _expectedTypes;

		public OperationVisitor(ArrayList<GENERIC_DATA_TYPES> expectedtypes) {
			super();
			this._expectedTypes = expectedtypes;
		}

		public OperationVisitor() {
			super();
		}

		public IType getExprType() {
			return _currentExpType;
		}

		/**
		 * A load overwrites the running type rather than merging with it, starting a new
		 * accumulation. The type is stored unresolved, and a later resolveTypes call resolves it
		 * in place. An operand with no type keeps the previous running type.
		 */
		@Override
		public void caseALoadIlOperation(ALoadIlOperation n) {
			OperandTypeGetter optypegetter = new OperandTypeGetter(
					_astController);
			n.apply(optypegetter);
			IType type = optypegetter.getType();
			if (type != null) {
				_currentExpType = type;
			}

		}

		@Override
		public void caseALoadnotIlOperation(ALoadnotIlOperation n) {
			OperandTypeGetter optypegetter = new OperandTypeGetter(
					_astController);
			n.apply(optypegetter);
			IType type = optypegetter.getType();
			if (type != null) {
				_currentExpType = type;
			}

		}

		/**
		 * Store operations do not change the expression's type. The empty body also keeps the walk
		 * from reaching the stored operand.
		 */
		@Override
		public void caseAStoreIlOperation(AStoreIlOperation n) {

		}

		@Override
		public void caseAStorenotIlOperation(AStorenotIlOperation n) {

		}

		@Override
		public void caseAAddIlOperation(AAddIlOperation n) {
			processAnyNumOrTimeOp(n);
		}

		@Override
		public void caseADivIlOperation(ADivIlOperation n) {
			processAnyNumOp(n);
		}

		@Override
		public void caseAModIlOperation(AModIlOperation n) {
			processAnyIntOp(n);
		}

		@Override
		public void caseAMulIlOperation(AMulIlOperation n) {
			processAnyNumOp(n);
		}

		@Override
		public void caseASubIlOperation(ASubIlOperation n) {
			processAnyNumOrTimeOp(n);

		}

		@Override
		public void caseAAndIlOperation(AAndIlOperation n) {
			processAnyBitOp(n);
		}

		/**
		 * Set and reset are typed with the same bit-family widening as the bitwise operations.
		 */
		@Override
		public void caseAResetIlOperation(AResetIlOperation n) {
			processAnyBitOp(n);
		}

		@Override
		public void caseASetIlOperation(ASetIlOperation n) {
			processAnyBitOp(n);
		}

		@Override
		public void caseAAndnIlOperation(AAndnIlOperation n) {
			processAnyBitOp(n);
		}

		@Override
		public void caseAOrIlOperation(AOrIlOperation n) {
			processAnyBitOp(n);
		}

		@Override
		public void caseAOrnIlOperation(AOrnIlOperation n) {
			processAnyBitOp(n);
		}

		@Override
		public void caseAXorIlOperation(AXorIlOperation n) {
			processAnyBitOp(n);
		}

		@Override
		public void caseAXornIlOperation(AXornIlOperation n) {
			processAnyBitOp(n);
		}

		/**
		 * NOT leaves the running type unchanged and does not visit anything beneath it.
		 */
		@Override
		public void caseANotIlOperation(ANotIlOperation n) {

		}

		/**
		 * Each comparison operation discards the accumulated type and sets BOOL. For example, LD
		 * a, GT b, AND c gives BOOL after GT, and AND then widens BOOL with the type of c.
		 */
		@Override
		public void caseAGeIlOperation(AGeIlOperation node) {
			_currentExpType = _astController.getLibManager()
					.getTypeFromInternalLibraryByName("BOOL");
		}

		@Override
		public void caseAGtIlOperation(AGtIlOperation node) {
			_currentExpType = _astController.getLibManager()
					.getTypeFromInternalLibraryByName("BOOL");
		}

		@Override
		public void caseAEqIlOperation(AEqIlOperation node) {
			_currentExpType = _astController.getLibManager()
					.getTypeFromInternalLibraryByName("BOOL");
		}

		@Override
		public void caseALeIlOperation(ALeIlOperation node) {
			_currentExpType = _astController.getLibManager()
					.getTypeFromInternalLibraryByName("BOOL");

		}

		@Override
		public void caseALtIlOperation(ALtIlOperation node) {
			_currentExpType = _astController.getLibManager()
					.getTypeFromInternalLibraryByName("BOOL");
		}

		@Override
		public void caseANeIlOperation(ANeIlOperation node) {
			_currentExpType = _astController.getLibManager()
					.getTypeFromInternalLibraryByName("BOOL");

		}

		/**
		 * All four links in the chain must be non-null, or the running type is left untouched. The
		 * return type replaces the running type; it is not merged with it.
		 */
		@Override
		public void caseAFunctionIlOperation(AFunctionIlOperation node) {
			if ((node.getFunctionRef() != null)
					&& (node.getFunctionRef().getFunctionDefinition() != null)
					&& (node.getFunctionRef().getFunctionDefinition()
							.getReturnVariable() != null)
					&& (node.getFunctionRef().getFunctionDefinition()
							.getReturnVariable().getType() != null)) {
				IType retType = node.getFunctionRef().getFunctionDefinition()
						.getReturnVariable().getType();

				// check if the retType is a User Defined type
				UserDefinedResolver userDefResolver = new UserDefinedResolver(
						_astController);

				retType.recogniseType(userDefResolver);
				// A non-aggregate type with an elementary equivalent is replaced by that
				// elementary type. Anything else, such as an aggregate, is kept exactly as
				// declared.
				if ((userDefResolver.getAggregateType() == null)
						&& (userDefResolver.getElementaryIType() != null)) {
					_currentExpType = userDefResolver.getElementaryIType();
				} else {
					_currentExpType = retType;
				}

			}
		}

		@Override
		public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation n) {
			if ((n.getFunctionRef() != null)
					&& (n.getFunctionRef().getFunctionDefinition() != null)
					&& (n.getFunctionRef().getFunctionDefinition()
							.getReturnVariable() != null)
					&& (n.getFunctionRef().getFunctionDefinition()
							.getReturnVariable().getType() != null)) {
				// The null checks test the declared return variable. The type actually used is the
				// one FuncRetTypeGetter derives for this specific formal call.
				IType retType = new FuncRetTypeGetter(_astController,
						n.getFunctionRef().getFunctionDefinition())
						.getReturnTypeFromFormalFunctionCall(n);

				// check if the retType is a User Defined type
				UserDefinedResolver userDefResolver = new UserDefinedResolver(
						_astController);

				retType.recogniseType(userDefResolver);
				if ((userDefResolver.getAggregateType() == null)
						&& (userDefResolver.getElementaryIType() != null)) {
					_currentExpType = userDefResolver.getElementaryIType();
				} else {
					_currentExpType = retType;
				}

			}
		}

		@Override
		public void caseAIlExpressionIlOperation(AIlExpressionIlOperation n) {
			// A separate instance is needed because DecorateExpressionToType resets
			// _currentExpType to null. Reusing this instance would wipe the outer expression's
			// running type in the middle of the walk.
			UpdateILExpressionType updateExp = new UpdateILExpressionType(
					_astController, getDecorationManager());

			// After this call the nested expression carries its own type through setType, and that
			// type is read back below.
			n.getIlExpression().apply(updateExp);

			// A nested comparison sets BOOL outright. Any other nested expression is merged into
			// the running type via processAny.
			if (!Utilities.isComparisonExpression(n)) {
				processAny(n.getIlExpression().getType());

			} else {
				_currentExpType = _astController.getLibManager()
						.getTypeFromInternalLibraryByName("BOOL");
				return;
			}

		}

		/**
		 * Used only for nested expressions. It tries bit widening, then numeric widening, then
		 * TIME, and otherwise lets the nested type replace the running one. There is no
		 * expected-type check here.
		 */
		private void processAny(IType exptype) {

			IType idecexptype = exptype;

			// A nested expression that got no type leaves the running type as it was.
			if (idecexptype == null)
				return;

			TypeRoleChecker vr = TypeRoleChecker.getInstance();

			// Resolve User defined types
			IType userdefExpType = resolveTypes(idecexptype);

			// This is a reference comparison, not equality. When the running type was null,
			// resolveTypes has just set it to this very object, so the first operand skips the
			// merge entirely.
			if (_currentExpType != userdefExpType) {
				if (vr.isAnyBit(_currentExpType) && vr.isAnyBit(userdefExpType)) {
					// The smallest common bit type comes back as a type name, which is resolved to
					// a type object through the internal library.
					String supertype = TypeRoleChecker.getInstance()
							.getSmallestCommonSuperBitType(_currentExpType,
									userdefExpType);

					_currentExpType = _astController.getLibManager()
							.getTypeFromInternalLibraryByName(supertype);

				}

				// both are numbers
				else if (vr.isAnyNum(_currentExpType)
						&& vr.isAnyNum(userdefExpType)) {

					String supertype = TypeRoleChecker.getInstance()
							.getSmallestCommonSuperTypeAnyMag(_currentExpType,
									userdefExpType);

					_currentExpType = _astController.getLibManager()
							.getTypeFromInternalLibraryByName(supertype);
				}
				/*
				 * Time and dates does not have an supertype
				 */
				else if (vr.isTime(_currentExpType) && vr.isTime(userdefExpType)) {
					// Two time-family types have no computed supertype and always collapse to
					// TIME.
					_currentExpType = _astController.getLibManager()
							.getTypeFromInternalLibraryByName("TIME");
				}

				else {
					// When the families don't match any rule above, the nested expression's type
					// wins outright.
					_currentExpType = userdefExpType;
				}
			}

		}

		/**
		 * Resolves the operand to its elementary type unless the resolver reports an aggregate. As
		 * a side effect it either adopts the operand as the running type, when none is set yet, or
		 * resolves the current running type in place. The resolved operand is returned for the
		 * caller's merge.
		 */
		private IType resolveTypes(IType idecexptype) {
			IType userdefExpType = idecexptype;

			// Check for UserDefined Types

			// check if the retType is a User Defined type
			UserDefinedResolver userDefResolver = new UserDefinedResolver(
					_astController);

			idecexptype.recogniseType(userDefResolver);
			// if the the aggregate type is != null then we do not have an
			// elementary type here
			if (userDefResolver.getAggregateType() == null) {
				// When no aggregate is reported, the resolver's elementary type is taken as it is.
				userdefExpType = userDefResolver.getElementaryIType();

			}

			if (_currentExpType == null) {
				_currentExpType = userdefExpType;
			} else {
				// The resolver is reused, so its results from the operand must be cleared before
				// it inspects the running type.
				userDefResolver.resetValues();
				// check if the current type is a User Defined type
				_currentExpType.recogniseType(userDefResolver);
				if (userDefResolver.getAggregateType() == null) {
					_currentExpType = userDefResolver.getElementaryIType();

				}
			}
			return userdefExpType;
		}

		/**
		 * Numeric widening: when both types are numeric, the running type becomes the smallest
		 * common supertype by name. Otherwise the operand is adopted only if its generic family is
		 * in the expected list, and in every other case the running type stays.
		 */
		private void processAnyNumOp(PIlOperation n) {
			OperandTypeGetter optypegetter = new OperandTypeGetter(
					_astController);
			n.apply(optypegetter);
			IType type = optypegetter.getType();
			if (type != null) {

				IType idecexptype = resolveTypes(type);

				if (_currentExpType != idecexptype) {
					TypeRoleChecker vr = TypeRoleChecker.getInstance();

					// both are numbers
					if (vr.isAnyNum(_currentExpType) && vr.isAnyNum(idecexptype)) {

						String supertype = TypeRoleChecker.getInstance()
								.getSmallestCommonSuperTypeAnyMag(
										_currentExpType, idecexptype);

						_currentExpType = _astController.getLibManager()
								.getTypeFromInternalLibraryByName(supertype);
					}

					else if (_expectedTypes != null && _expectedTypes.contains(vr.getGenericTypeFor(idecexptype))) {
						// This fallback is reached only when the pair could not be widened. It
						// lets an accepted operand, for example TIME in an add expression, take
						// over the running type.
						_currentExpType = idecexptype;
					}

				}
			}

		}

		/**
		 * Same shape as processAnyNumOp, but only an integer pair is widened. Inside a modulo
		 * expression, whose list holds only ANY_INT, a non-integer operand cannot be adopted and
		 * is ignored.
		 */
		private void processAnyIntOp(PIlOperation n) {
			OperandTypeGetter optypegetter = new OperandTypeGetter(
					_astController);
			n.apply(optypegetter);
			IType type = optypegetter.getType();
			if (type != null) {

				IType idecexptype = resolveTypes(type);

				if (_currentExpType != idecexptype) {
					TypeRoleChecker vr = TypeRoleChecker.getInstance();

					// both are integers
					if (vr.isAnyInt(_currentExpType) && vr.isAnyInt(idecexptype)) {

						String supertype = TypeRoleChecker.getInstance()
								.getSmallestCommonSuperTypeAnyMag(
										_currentExpType, idecexptype);

						_currentExpType = _astController.getLibManager()
								.getTypeFromInternalLibraryByName(supertype);
					}

					else if (_expectedTypes != null && _expectedTypes.contains(vr.getGenericTypeFor(idecexptype))) {
						_currentExpType = idecexptype;
					}

				}
			}

		}

		/**
		 * Tries numeric widening first, then TIME for two time-family types, and only then the
		 * expected-type fallback. This lets add and subtract carry TIME through.
		 */
		private void processAnyNumOrTimeOp(PIlOperation n) {
			OperandTypeGetter optypegetter = new OperandTypeGetter(
					_astController);
			n.apply(optypegetter);
			IType type = optypegetter.getType();
			if (type != null) {

				IType idecexptype = resolveTypes(type);

				if (_currentExpType != idecexptype) {
					TypeRoleChecker vr = TypeRoleChecker.getInstance();

					// both are numbers
					if (vr.isAnyNum(_currentExpType) && vr.isAnyNum(idecexptype)) {

						String supertype = TypeRoleChecker.getInstance()
								.getSmallestCommonSuperTypeAnyMag(
										_currentExpType, idecexptype);

						_currentExpType = _astController.getLibManager()
								.getTypeFromInternalLibraryByName(supertype);
					} else if (vr.isTime(_currentExpType) && vr.isTime(idecexptype)) {
						_currentExpType = _astController.getLibManager()
								.getTypeFromInternalLibraryByName("TIME");
					}

					else if (_expectedTypes != null && _expectedTypes.contains(vr.getGenericTypeFor(idecexptype))) {
						_currentExpType = idecexptype;
					}
				}
			}

		}

		/**
		 * Bit widening uses getSmallestCommonSuperBitType instead of the magnitude supertype.
		 * Non-bit operands go only through the expected-type fallback.
		 */
		private void processAnyBitOp(PIlOperation n) {
			OperandTypeGetter optypegetter = new OperandTypeGetter(
					_astController);
			n.apply(optypegetter);
			IType type = optypegetter.getType();
			if (type != null) {

				IType idecexptype = resolveTypes(type);

				if (_currentExpType != idecexptype) {
					TypeRoleChecker vr = TypeRoleChecker.getInstance();
					if (vr.isAnyBit(_currentExpType) && vr.isAnyBit(idecexptype)) {
						String smallestcommonBitType = TypeRoleChecker
								.getInstance().getSmallestCommonSuperBitType(
										_currentExpType, idecexptype);

						_currentExpType = _astController.getLibManager()
								.getTypeFromInternalLibraryByName(
										smallestcommonBitType);
					}

					else if (_expectedTypes != null && _expectedTypes.contains(vr.getGenericTypeFor(idecexptype))) {
						_currentExpType = idecexptype;
					}
				}
			}
		}

	}

	/**
	 * This and the following empty overrides stop the pass from descending into global
	 * declarations, statement bodies, variable sections and LD diagram bodies. As a result, only
	 * the IL content outside them is decorated.
	 */
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem n) {

	}

	@Override
	public void caseAStatementsBody(AStatementsBody n) {

	}

	@Override
	public void caseAInputVariables(AInputVariables term) {

	}

	@Override
	public void caseAIOVariables(AIOVariables term) {

	}

	@Override
	public void caseAOrdinaryVariables(AOrdinaryVariables term) {

	}

	@Override
	public void caseAOutputVariables(AOutputVariables term) {

	}

	@Override
	public void caseATempVariables(ATempVariables term) {

	}

	@Override
	public void caseALDDiagramBody(ALDDiagramBody n) {

	}
}
