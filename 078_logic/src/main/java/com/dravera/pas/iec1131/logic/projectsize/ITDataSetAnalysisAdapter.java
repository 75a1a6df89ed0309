package com.dravera.pas.iec1131.logic.projectsize;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.PilzBlocks;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManagerAdapter;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManagerAdapterFactory;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * Analyses the DeclarationBlock safety design for the current project and
 * gathers information about the number of each type of variable in each POU, as
 * well as the number of lines of code.
 * 
 */
public class ITDataSetAnalysisAdapter extends AnalysisAdapter {

	/**
	 * This is also handed to every ArraySpecInitVisitor, so array bounds are resolved against the
	 * same AST.
	 */
	private final AstController _astController;
	private final UserDefinedResolver _udtr;

	// Number of variables per POU.<<POUname, declared variable>,
	// namedVariables>
	private final HashMap<TextNode, Long> _pousVariableCountData = new HashMap<TextNode, Long>();

	// Specification of number of code lines per POU <POUname , lines of code>.
	private final HashMap<PElem, Integer> _pousLinesOfCodeData = new HashMap<PElem, Integer>();

	// Specification of if a pou is deployed or not <Name of pou, Deployed>
	private final HashMap<PElem, Boolean> _pousDeployedData = new HashMap<PElem, Boolean>();

	// <VariableName, NamedVariables>
	private final Map<TextNode, Long> _globalHaveBeenReferenced = new HashMap<TextNode, Long>();

	/**
	 * This stack is owned by the caller and shared with it; the top is taken as the POU being
	 * visited. Paths that peek without the empty check in addVarNumCountDataArray need a POU
	 * pushed first, because Stack.peek() throws EmptyStackException on an empty stack.
	 */
	private final Stack<PElem> _pouStack;

	/**
	 * Both depth counters are moved only through the public increase/decrease methods, so callers
	 * must keep each increase paired with a decrease.
	 */
	private int libBlockDepth = 0;
	private int _hiddenDepth = 0;
	private List<PElem> _hiddenPous = new ArrayList<PElem>();
	private List<PElem> _protectedPous = new ArrayList<PElem>();
	private List<PElem> _certifiedPous = new ArrayList<PElem>();
	/**
	 * Holds the type names of user-defined variables declared inside certified POUs. Library POU
	 * names with "pss_block_" removed are matched against it.
	 */
	private final List<String> _userDefinedVarParentCertified = new ArrayList<String>();
	private LibraryManagerAdapter adapter;

	public ITDataSetAnalysisAdapter(AstController ast, Stack<PElem> pouStack,
			List<PElem> hiddenPous, List<PElem> protectedPous,
			List<PElem> certifiedPous, IPasProject pasProject) {
		this._astController = ast;
		this._udtr = new UserDefinedResolver(_astController);
		this._pouStack = pouStack;
		this._hiddenPous = hiddenPous;
		this._protectedPous = protectedPous;
		this._certifiedPous = certifiedPous;
		// pasProject must not be null here, because it is dereferenced at once.
		adapter = LibraryManagerAdapterFactory.getDefault().getAdapter(
				pasProject.getEclipseProject());
	}

	/**
	 * An empty body means an array type node adds nothing by itself. Array sizes are counted where
	 * the array variable or struct element is handled.
	 */
	@SuppressWarnings("unused")
	public void caseAArrayType(AArrayType node) { // Do not necessary element
													// for count.
	}

	@SuppressWarnings("unused")
	public void caseASimpleStructElementDeclaration(
			ASimpleStructElementDeclaration node) {
		// In the structure the base elements can not be splittet into a Safe
		// and a Non-Safe, so it will count as one variable.
		// This function will iterate all block lib pou pre Protected, Readable
		// and Certified.
		// --> Not All name variable will be shown for PRX and SYS libraries!!
	}

	// ARRAY [4 .. 20] OF dword : (4-20) 17
	// ARRAY [1 .. 4] OF neuer_typ : (1-4) 4
	public void caseAArrayVariable(AArrayVariable node) {

		// The visitor collects one subrange per dimension. getArrayTotalSize turns them into an
		// element count.
		ArraySpecInitVisitor asiv = new ArraySpecInitVisitor(_astController);
		node.getAnonType().apply(asiv);

		BigInteger arraySize = getArrayTotalSize(asiv);

		addVarNumCountDataArray(node, arraySize);

	}

	public void caseABoolVariable(ABoolVariable node) {
		addVarNumCountData(node);
	}

	public void caseAByteVariable(AByteVariable node) {
		addVarNumCountData(node);
	}

	public void caseADateAndTimeVariable(ADateAndTimeVariable node) {
		addVarNumCountData(node);
	}

	public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
		addVarNumCountData(node);
	}

	public void caseADateVariable(ADateVariable node) {
		addVarNumCountData(node);
	}

	public void caseASafeDateVariable(ASafeDateVariable node) {
		addVarNumCountData(node);
	}

	public void caseATodVariable(ATodVariable node) {
		addVarNumCountData(node);
	}

	public void caseASafeTodVariable(ASafeTodVariable node) {
		addVarNumCountData(node);
	}

	public void caseATimeVariable(ATimeVariable node) {
		addVarNumCountData(node);
	}

	public void caseASafeTimeVariable(ASafeTimeVariable node) {
		addVarNumCountData(node);
	}

	public void caseADintVariable(ADintVariable node) {
		addVarNumCountData(node);
	}

	public void caseADwordVariable(ADwordVariable node) {
		addVarNumCountData(node);
	}

	public void caseAEnumVariable(AEnumVariable node) {
		addVarNumCountData(node);
	}

	public void caseAIntVariable(AIntVariable node) {
		addVarNumCountData(node);
	}

	public void caseALintVariable(ALintVariable node) {
		addVarNumCountData(node);
	}

	public void caseALrealVariable(ALrealVariable node) {
		addVarNumCountData(node);
	}

	public void caseALwordVariable(ALwordVariable node) {
		addVarNumCountData(node);
	}

	public void caseARealVariable(ARealVariable node) {
		addVarNumCountData(node);
	}

	public void caseASafeBoolVariable(ASafeBoolVariable node) {
		addVarNumCountData(node);
	}

	public void caseASafeByteVariable(ASafeByteVariable node) {
		addVarNumCountData(node);
	}

	public void caseASafeDintVariable(ASafeDintVariable node) {
		addVarNumCountData(node);
	}

	public void caseASafeIntVariable(ASafeIntVariable node) {
		addVarNumCountData(node);
	}

	public void caseASafeLintVariable(ASafeLintVariable node) {
		addVarNumCountData(node);
	}

	public void caseASafeLrealVariable(ASafeLrealVariable node) {
		addVarNumCountData(node);
	}

	public void caseASafeDwordVariable(ASafeDwordVariable node) {
		addVarNumCountData(node);
	}

	public void caseASafeREdgeVariable(ASafeREdgeVariable node) {
		addVarNumCountData(node);
	}

	public void caseASafeFEdgeVariable(ASafeFEdgeVariable node) {
		addVarNumCountData(node);
	}

	public void caseASafeLwordVariable(ASafeLwordVariable node) {
		addVarNumCountData(node);
	}

	public void caseASafeRealVariable(ASafeRealVariable node) {
		addVarNumCountData(node);
	}

	public void caseASafeSintVariable(ASafeSintVariable node) {
		addVarNumCountData(node);
	}

	public void caseASafeUdintVariable(ASafeUdintVariable node) {
		addVarNumCountData(node);
	}

	public void caseASafeUintVariable(ASafeUintVariable node) {
		addVarNumCountData(node);
	}

	public void caseASafeUlintVariable(ASafeUlintVariable node) {
		addVarNumCountData(node);
	}

	public void caseASafeUsintVariable(ASafeUsintVariable node) {
		addVarNumCountData(node);
	}

	public void caseASafeWordVariable(ASafeWordVariable node) {
		addVarNumCountData(node);
	}

	public void caseASintVariable(ASintVariable node) {
		addVarNumCountData(node);
	}

	public void caseAStringVariable(AStringVariable node) {
		addVarNumCountData(node);
	}

	public void caseAUdintVariable(AUdintVariable node) {
		addVarNumCountData(node);
	}

	public void caseAUintVariable(AUintVariable node) {
		addVarNumCountData(node);
	}

	public void caseAUlintVariable(AUlintVariable node) {
		addVarNumCountData(node);
	}

	public void caseAUsintVariable(AUsintVariable node) {
		addVarNumCountData(node);
	}

	public void caseAWideStringVariable(AWideStringVariable node) {
		addVarNumCountData(node);
	}

	public void caseAWordVariable(AWordVariable node) {
		addVarNumCountData(node);
	}

	/**
	 * Process a user defined variable
	 */
	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		super.caseAUserDefinedVariable(node);
		PElem pouPelem = Utilities.getContainingElem(node);
		// The name is recorded before the type is resolved, so it is already there for library
		// variables checked later in addVarNumCountDataArray.
		if (pouPelem != null && _certifiedPous.contains(pouPelem))
			_userDefinedVarParentCertified.add(node.getUserType().getName()
					.getText());
		// The resolver is reused for every variable. Without the reset, an aggregate type from the
		// previous variable could be counted again.
		_udtr.resetValues();
		if (node.getType() != null)
			node.getType().recogniseType(_udtr);

		// A resolved type that is none of array, POU or structure adds no variable count here.
		IType nodeType = _udtr.getAggregateType();
		if (nodeType instanceof AArrayType) { // It Is an array Type
			ArraySpecInitVisitor visitor = new ArraySpecInitVisitor(
					_astController);
			nodeType.getNode().apply(visitor);
			BigInteger arraySize = getArrayTotalSize(visitor);
			addVarNumCountDataArray(node, arraySize);
		}
		// A function block instance adds the line count of the block's containing element, not a
		// variable count.
		if (nodeType instanceof PPou) {
			PElem nodePElem = Utilities.getContainingElem(nodeType
					.getNode());
			calcLineInformationData(nodePElem);
		}
		// Each non-array element counts as one, even if it is itself a structure. Each array
		// element counts as its full size. Example: two scalars plus ARRAY [0..4] give 2 + 5 = 7.
		if (nodeType instanceof AStructureType) {
			int basicElementSize = 0;
			BigInteger size = BigInteger.ZERO;
			for (PStructElementDeclaration sNode : ((AStructureType) nodeType)
					.getStructElementDeclaration()) {
				// Array can be of any form, not just ARRAY [0..4], it can be a
				// subRange, with another array inside!!!!
				if (sNode instanceof AArrayStructElementDeclaration) {
					ArraySpecInitVisitor arraySpecVisitor = new ArraySpecInitVisitor(
							_astController);
					((AArrayStructElementDeclaration) sNode).getArrayType()
							.apply(arraySpecVisitor);
					size = size.add(getArrayTotalSize(arraySpecVisitor));
				} else {
					basicElementSize++;
				}
			}
			size = size.add(BigInteger.valueOf(basicElementSize));
			addVarNumCountDataArray(node, size);
		}
	}

	public void caseAFunctionElem(AFunctionElem node) {

		// A hidden function gets no line count.
		if (!isInHiddenPou(node)) {
			calcLineInformationData(node);
		}
	}

	public void caseAFunctionblockPou(AFunctionblockPou node) {
		PElem nodePElem = Utilities.getContainingElem(node);
		calcLineInformationData(nodePElem);

	}

	/**
	 * This method calculates the number of lines for a pou and records
	 * whether a non-library program is deployed.
	 * 
	 * @param node
	 */
	public void caseAProgramPou(AProgramPou node) {
		PElem nodePElem = Utilities.getContainingElem(node);
		calcLineInformationData(nodePElem);

		PouNameGetter pouNameGetter = new PouNameGetter();
		node.apply(pouNameGetter);
		if (!Utilities.isLibraryElement(node, _astController)) {
			ProgramImpl myProgImp = ProjectNavigation.getPOU(pouNameGetter
					.getName());

			if (myProgImp != null) {
				// The key is the top of the POU stack, not nodePElem. Nothing is recorded when the
				// program name is not found in ProjectNavigation.
				_pousDeployedData.put(_pouStack.peek(), myProgImp.isDeployed());
			}
		}
	}

	private void calcLineInformationData(PElem node) {
		PouNumOfLinesInfoGetter lineInfoGetter = new PouNumOfLinesInfoGetter();
		// Null and library elements are skipped. Visiting the same element again overwrites its
		// earlier count.
		if (node != null && !Utilities.isLibraryElement(node, _astController)) {
			node.apply(lineInfoGetter);
			_pousLinesOfCodeData.put(node, lineInfoGetter.getNumberOfLines());
		}
	}

	/**
	 * Bounds are inclusive, so each dimension adds upper - lower + 1, and the dimensions are
	 * multiplied. Example: [1..4] and [0..2] give 4 * 3 = 12. The result is null when no subrange
	 * was collected.
	 */
	private BigInteger getArrayTotalSize(ArraySpecInitVisitor asiv) {
		BigInteger arraySize = null;
		for (int index = 0; index < asiv.getSubRanges().size(); index++) {
			if (index == 0) {
				arraySize = asiv.getSubRanges().get(index).getUpper()
						.subtract(asiv.getSubRanges().get(index).getLower());
				arraySize = arraySize.add(BigInteger.ONE);
			} else {
				BigInteger multiDimensionPart = asiv.getSubRanges()
						.get(index)
						.getUpper()
						.subtract(asiv.getSubRanges().get(index).getLower());
				multiDimensionPart = multiDimensionPart.add(BigInteger.ONE);
				arraySize = arraySize.multiply(multiDimensionPart);
			}
		}
		return arraySize;
	}

	private void addVarNumCountData(TextNode node) {
		addVarNumCountDataArray(node, BigInteger.ONE);
	}

	private void addVarNumCountDataArray(TextNode node, BigInteger arrayMultiplier) {
		// + No libraries are counted!!
		// + Hidden elements are not counted!!
		// + Interface and Out put variables are counted.
		if (_pouStack == null || _pouStack.isEmpty())
			return; // This means that the user application is directly under a
					// library
		TextNode pou = Utilities.getContainingPOU(node);

		// The checks run in a fixed order: library, hidden, protected, global, then ordinary. Each
		// branch returns, so a variable is counted under at most one rule.
		if (pou != null && Utilities.isLibraryElement(pou, _astController)) { // Library
																				// Pous
																				// will
																				// be
																				// count
																				// in
																				// a
																				// different
																				// way.
			PPou ppous = (PPou) pou;
			String name = ppous.getName().getText();
			// The prefix is removed so the name can be matched against the library manager and the
			// certified type names.
			name = name.replaceAll("pss_block_", "");

			if (isInterfaceVariable(node)) {
				// Only interface variables of library POUs are counted, and only under the first
				// matching rule below.
				if (adapter.hasPou(name)) {
					// This gives us the certified components that are apparent
					// at the root level of the user project.
					increaseGeneralVariableCountArray(pou, arrayMultiplier);
					// This will exclude the internal components of other 2Oo
					// components if they are bundled in another certified block
					// !! Assuming that there is no Pou hierarchy !! That is
					// Certified 2oo component has no subpous !! If that changes
					// we have to change the if(...) statement to length > 0, and
					// do not use contains, since it will shadow other lower certified
					// components with same names. 
				} else if (_userDefinedVarParentCertified.contains(name)) {
					// If the depth of structures is too small, do not add
					// counter. These are internal components of certified pous.
					if (getLibraryBlockDepth() <= 1)
						increaseGeneralVariableCountArray(pou, arrayMultiplier);
				} else if (!PilzBlocks.isInternalPilzBlock(name)) {
					increaseGeneralVariableCountArray(pou, arrayMultiplier);
				}
			}
			return;
		}

		// the variable is in a hidden pou, count it, the pou itself will not
		// be counted
		// and the hidden pous inside this hidden pou are not counted.
		if (isInHiddenPou(node)) {
			// Only the outermost hidden level is counted (depth 0). Only interface variables are
			// counted, and never those of a function on the stack.
			if (getHiddenBlockDepth() < 1 && isInterfaceVariable(node)
					&& !(_pouStack.peek() instanceof AFunctionElem)) {
				increaseGeneralVariableCountArray(pou, arrayMultiplier);
			}
			return;
		}

		// if the variable is in a read protected pou, but it is an interface
		// parameter, count it
		if (isInProtectedPou(node)) {
			// The internals of a read protected POU are not counted; only its interface variables
			// are.
			if (isInterfaceVariable(node)) {
				increaseGeneralVariableCountArray(pou, arrayMultiplier);
			}
			return;
		}

		// Here it can be a global Variable:
		if (_pouStack.peek() instanceof AGlobalDeclarationsElem) {
			// A global variable is recorded twice: once per node in the global map, and once under
			// the global declarations element in the per-POU counts.
			increaseGlobalReferenceCountArray(node, arrayMultiplier);
			increaseGeneralVariableCountArray(_pouStack.peek(), arrayMultiplier);
		} else {
			increaseGeneralVariableCountArray(pou, arrayMultiplier);
		}

	}

	private void increaseGeneralVariableCountArray(TextNode pou, BigInteger arrayMultiplier) {
		// BigInteger.longValue keeps only the low 64 bits, so a size that does not fit in a long
		// wraps silently.
		long vars =  arrayMultiplier.longValue();
		// Counts add up per POU key, and the first variable creates the entry.
		if (_pousVariableCountData.get(pou) != null) {
			vars += _pousVariableCountData.get(pou);
		}
		_pousVariableCountData.put(pou, vars);
	}

	private void increaseGlobalReferenceCountArray(TextNode node, BigInteger arrayMultiplier) {
		long vars = arrayMultiplier.longValue();
		// global var sind immer Node
		// jetzt nur die counten die nicht used_global sind
		if (node.getErrors() != null) {
			// The flag is true when the node carries VAR_DECL_NOTUSED_GLOBAL. Such a global is
			// then left out of the map.
			Boolean isReferencedSomewhere = false;
			for (TextError textError : node.getErrors()) {
				if (textError.getCode() == ErrorCodes.VAR_DECL_NOTUSED_GLOBAL) {
					isReferencedSomewhere = true;
				}
			}
			if (!isReferencedSomewhere) {
				// The first count for a node is kept. Seeing the same node again does not add to
				// it.
				if (!_globalHaveBeenReferenced.containsKey(node)) {
					_globalHaveBeenReferenced.put(node, vars);
				}
			}
		} else {
			if (!_globalHaveBeenReferenced.containsKey(node)) {
				_globalHaveBeenReferenced.put(node, vars);
			}
		}
	}

	private Boolean isInHiddenPou(TextNode var) {
		// check if the variable is in a function
		if (_pouStack.peek() instanceof AFunctionElem) {
			PouNameGetter nameGetter = new PouNameGetter();
			_pouStack.peek().apply(nameGetter);

			// get the corresponding pou implementation instance out of the
			// projectnavigaton
			ProgramImpl pp = ProjectNavigation.getPOU(nameGetter.getName());

			// The function name must resolve in ProjectNavigation; a null result here would throw.
			return pp.isHidden();
		}
		// for all the other cases, check if the containing pou is in the
		// hidden pou list
		PElem pouPelem = Utilities.getContainingElem(var);
		// When the stack top is a function, its hidden flag decides alone, and this list is not
		// consulted.
		return _hiddenPous.contains(pouPelem);
	}

	private Boolean isInProtectedPou(TextNode var) {

		// check if the variable is in a function
		if (_pouStack.peek() instanceof AFunctionElem) {
			PouNameGetter nameGetter = new PouNameGetter();
			_pouStack.peek().apply(nameGetter);

			// get the corresponding pou implementation instance out of the
			// projectnavigaton
			ProgramImpl pp = ProjectNavigation.getPOU(nameGetter.getName());

			// check if the function is read protected
			if ((pp.getPouProtectionProperty().getProtectionStatus() == ProtectionStatus.READ)
					|| (pp.getPouProtectionProperty().getProtectionStatus() == ProtectionStatus.READ_CERTIFY)) {
				return true;
			}
		}
		// for all the other cases, check if the containing pou is in the
		// protection pou list from those the function checks if they are read
		// protected
		PElem pouPelem = Utilities.getContainingElem(var);
		return _protectedPous.contains(pouPelem);
	}

	/**
	 * Only ordinary and temp variables can be non-interface, and only when they have no input or
	 * output location prefix. Every other declaration section counts as interface.
	 */
	private boolean isInterfaceVariable(TextNode node) {
		// if the node is in the ordinary variables of a program it is not an
		// interface node (in functions the oridinary variables are not allowed)
		if (node.parent() instanceof AOrdinaryVariables
				|| node.parent() instanceof ATempVariables) {
			// check if the node has an iputprefix or outputprefix, if thats the
			// case the variable is an interface variable
			if ((((PVariable) node).getLocationPrefix() instanceof AInputLocationPrefix)
					|| (((PVariable) node).getLocationPrefix() instanceof AOutputLocationPrefix)) {
				return true;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	// getters

	/**
	 * 
	 * @return returns the number of lines of code for each pou
	 */
	public HashMap<PElem, Integer> getLinesOfCodeData() {
		// Each getter returns the live map, not a copy, so later visits still change what a caller
		// holds.
		return _pousLinesOfCodeData;
	}

	/**
	 * 
	 * @return returns the global variables not flagged as unused, with their
	 *         variable counts.
	 */
	public Map<TextNode, Long> getGlobalReferencedTotal() {
		return _globalHaveBeenReferenced;
	}

	/**
	 * 
	 * @return returns the number of variables for each pou
	 */
	public HashMap<TextNode, Long> getNumberOfVarsData() {
		return _pousVariableCountData;
	}

	public HashMap<PElem, Boolean> getDeployedData() {
		return _pousDeployedData;
	}

	public int getLibraryBlockDepth() {
		return libBlockDepth;
	}

	public void increaseLibraryBlockDepth() {
		libBlockDepth++;
	}

	public void decreaseLibraryBlockDepth() {
		libBlockDepth--;
	}

	public int getHiddenBlockDepth() {
		return _hiddenDepth;
	}

	public void increaseHiddenBlockDepth() {
		_hiddenDepth++;
	}

	public void decreaseHiddenBlockDepth() {
		_hiddenDepth--;
	}

}
