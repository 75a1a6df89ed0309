package com.dravera.pas.hal.internal.semantics.errorsetting.ld;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AEqLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AGrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.AJmpLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALDRung;
import com.dravera.pas.hal.iec1131parsers.node.ALeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANOCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.APrLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeInputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeOutputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARetLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class LDElementsCounter checks if the number of expressions do conform to
 * the maximum number allowed - <code>MAX_ELEMENTS</code> in a rung. It also
 * ensures that the maximum number of networks in a POU is not exceeded.
 * 
 */
public class LDElementsCounter extends ErrorSetter {

	/** The maximum allowed number of elements in a rung. */
	private final int MAX_ELEMENTS = 100;

	/**
	 * The maximum allowed number of rungs in a POU.
	 */
	private final int MAX_NETWORKS = 200;

	/** The rung count. */
	private int _rungCount = 0;

	/** The _count errors. */
	private boolean _countErrors = true;

	/**
	 * Gets the remaining rung count.
	 * 
	 * @return the remaining rung count
	 */
	public int getRemainingRungCount() {
		// Negative once the POU has more rungs than allowed. This uses the constant, so an
		// override of getMaxNetworks() does not change it. The value refers to the last POU
		// visited.
		return MAX_NETWORKS - _rungCount;
	}

	/**
	 * Gets the remaining element count.
	 * 
	 * @return the remaining element count
	 */
	public int getRemainingElementCount() {
		// Reflects the last rung visited and is negative when that rung is over the limit.
		return MAX_ELEMENTS - _elementCount;
	}

	/** The _element count. */
	private int _elementCount;

	/**
	 * Instantiates a new LD elements counter.
	 *
	 * @param controller
	 *            the controller
	 */
	public LDElementsCounter(AstController controller) {
		super(controller);
	}

	/**
	 * Sets whether errors are to be created when maximum number of elements in
	 * a rung or maximum number of networks in a POU is exceeded.
	 * 
	 * @param countErrors
	 *            whether errors are to be created
	 */
	public void setCountErrors(boolean countErrors) {
		_countErrors = countErrors;
	}

	/**
	 * case a POU element.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseAPouElem(APouElem node) {
		// Rungs are counted per POU. The check runs only after traversal, when the total is known.
		// A null var section places the error at the POU name.
		_rungCount = 0;
		super.caseAPouElem(node);
		if (getCountErrors()) {
			_checkForMaxLDNetworks(node, _rungCount, null);
		}
	}

	/**
	 * case a function element
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		// Assumes a function's var section is always an AFunctionVarSection. Any other type throws
		// ClassCastException.
		_rungCount = 0;
		super.caseAFunctionElem(node);
		if (getCountErrors()) {
			_checkForMaxLDNetworks(node, _rungCount,
					(AFunctionVarSection) node.getVarSection());
		}
	}

	/**
	 * case a LD rung.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseALDRung(ALDRung node) {
		// Every top-level LD node counts as one element. The visit then subtracts brackets and
		// prime inputs and outputs. Example: 104 nodes with one PR, one GR, one prime input and
		// one prime output give 100, which is still allowed.
		_elementCount = node.getLDNode().size();
		super.caseALDRung(node);
		// the rung count is incremented before checking, so the error message
		// uses the current rung number as _rungCount - 1.
		_rungCount++;
		if (getCountErrors()) {
			_checkForMaxLDElements(node);
		}
	}

	/**
	 * Empty bodies keep the traversal out of declarations, types, structured text and instruction
	 * lists, so only LD rungs affect the counts.
	 */
	@Override
	public void caseAVarSection(AVarSection node) {
	}
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
	}

	@Override
	public void caseATypesElem(ATypesElem node) {
	}

	@Override
	public void caseAStatementsBody(AStatementsBody node) {
	}
	@Override
	public void caseAIlInstructionList(AIlInstructionList node) {
	}

	/**
	 * case a NOC LD node.
	 * 
	 * @param node
	 *            the node
	 */
	public void caseANOCLDNode(ANOCLDNode node) {
	}

	/**
	 * case a NCC LD node.
	 * 
	 * @param node
	 *            the node
	 */
	public void caseANCCLDNode(ANCCLDNode node) {
	}

	/**
	 * case a PTSC coil LD node.
	 * 
	 * @param node
	 *            the node
	 */
	public void caseAPTSCCoilLDNode(APTSCCoilLDNode node) {
	}

	/**
	 * case a PTSC LD node.
	 * 
	 * @param node
	 *            the node
	 */
	public void caseAPTSCLDNode(APTSCLDNode node) {
	}

	/**
	 * case a prime input LD node.
	 * 
	 * @param node
	 *            the node
	 */
	public void caseAPrimeInputLDNode(APrimeInputLDNode node) {
		// Prime inputs are not counted as elements. The empty bodies of the other LD cases keep
		// their node counted and stop the traversal from descending into it.
		_elementCount--;
	}

	/**
	 * case a NTSC coil LD node.
	 * 
	 * @param node
	 *            the node
	 */
	public void caseANTSCCoilLDNode(ANTSCCoilLDNode node) {
	}

	/**
	 * case a NTSC LD node.
	 * 
	 * @param node
	 *            the node
	 */
	public void caseANTSCLDNode(ANTSCLDNode node) {
	}

	/**
	 * case a coil LD node.
	 * 
	 * @param node
	 *            the node
	 */
	public void caseACoilLDNode(ACoilLDNode node) {
	}

	/**
	 * case a NC coil LD node.
	 * 
	 * @param node
	 *            the node
	 */
	public void caseANCoilLDNode(ANCoilLDNode node) {
	}

	/**
	 * case a RS coil LD node.
	 * 
	 * @param node
	 *            the node
	 */
	public void caseARSCoilLDNode(ARSCoilLDNode node) {
	}

	/**
	 * case a prime LD node.
	 * 
	 * @param node
	 *            the node
	 */
	public void caseAPrimeOutputLDNode(APrimeOutputLDNode node) {
		// Prime outputs are not counted as elements either.
		_elementCount--;
	}

	/**
	 * case a Gt LD node.
	 * 
	 * @param node
	 *            the node
	 */
	public void caseAGtLDNode(AGtLDNode node) {
	}

	/**
	 * case a Ge LD node.
	 * 
	 * @param node
	 *            the node
	 */
	public void caseAGeLDNode(AGeLDNode node) {
	}

	/**
	 * case a Lt LD node.
	 * 
	 * @param node
	 *            the node
	 */
	public void caseALtLDNode(ALtLDNode node) {
	}

	/**
	 * case a Le LD node.
	 * 
	 * @param node
	 *            the node
	 */
	public void caseALeLDNode(ALeLDNode node) {
	}

	/**
	 * case a Eq LD node.
	 * 
	 * @param node
	 *            the node
	 */
	public void caseAEqLDNode(AEqLDNode node) {
	}

	/**
	 * case a Ne LD node.
	 * 
	 * @param node
	 *            the node
	 */
	public void caseANeLDNode(ANeLDNode node) {
	}

	/**
	 * case a func LD node.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseAFuncLDNode(AFuncLDNode node) {
	}

	/**
	 * case a cal LD node.
	 * 
	 * @param node
	 *            the node
	 */
	@Override
	public void caseACalLDNode(ACalLDNode node) {
	}

	/**
	 * case a jmp LD node.
	 * 
	 * @param node
	 *            the node
	 */
	public void caseAJmpLDNode(AJmpLDNode node) {
	}

	/**
	 * case a prLD node.
	 * 
	 * @param node
	 *            the node
	 */
	public void caseAPrLDNode(APrLDNode node) {
		// we don't count the parantheses as elements
		_elementCount--;
	}

	/**
	 * case a GR (end bracket)LD node.
	 * 
	 * @param node
	 *            the node
	 */
	public void caseAGrLDNode(AGrLDNode node) {
		// we don't count the parantheses as elements

		_elementCount--;
	}

	/**
	 * case a ret LD node.
	 * 
	 * @param node
	 *            the node
	 */
	public void caseARetLDNode(ARetLDNode node) {
	}

	/**
	 * Sets error when maximum number of elements are exceeded in a network.
	 * 
	 * @param node
	 *            the node the error is set at
	 * @param count
	 *            the number of elements present
	 * @param rungNb
	 *            the rung number
	 */
	private void _createMaxLDNetworkElementsError(PLDNode node, int count,
			int rungNb) {
		// Parameter order is element count, then rung number. The rung number is zero-based: the
		// first rung is reported as 0.
		List<String> stringParams = new ArrayList<String>();
		stringParams.add(Integer.toString(count)); // error parameter
		stringParams.add(Integer.toString(rungNb)); // error parameter
		// The rung error is tied to the node by its id text, not by a text position.
		node.addError(createMaxElementsError(
				ErrorCodes.LD_NETWORK_EXCEEDS_MAX_ELEMENT, stringParams, node
						.getNodeId().getText())); // error
													// node
	}

	/**
	 * Sets error when maximum number of networks are exceeded in a POU.
	 * 
	 * @param node
	 *            the POU.
	 * @param rungCount
	 *            the number of networks.
	 * @param functionVarSection
	 *            the var section of a function, or null
	 */
	private void _createMaxLDNetworksError(PElem node, int rungCount,
			AFunctionVarSection functionVarSection) {
		// The POU name is needed for both the message and the position. If the name or its
		// identifier is missing, no error is recorded.
		PouNameGetter getter = new PouNameGetter();
		node.apply(getter);
		if ((getter.getName() != null)
				&& (getter.getNameAsIdentifier() != null)) {
			List<String> stringParams = new ArrayList<String>();
			String count = Integer.toString(rungCount);
			stringParams.add(count);
			stringParams.add(getter.getName()); // error
												// parameter

			TextPosition textPos;
			// For a function with a return variable, the error spans the var section up to that
			// variable. Otherwise it spans the POU node up to its name.
			if ((functionVarSection != null)
					&& (functionVarSection.getReturnVariable() != null)) {
				textPos = Utilities.createTextPositionFromNodes(
						functionVarSection, functionVarSection
								.getReturnVariable());
			} else {
				textPos = Utilities.createTextPositionFromNodes(node,
						getter.getNameAsIdentifier());
			}

			node.addError(
					createMaxNetworksError(
							ErrorCodes.LD_POU_EXCEEDS_MAX_NETWORKS,
							stringParams, textPos)); // error node
		}
	}

	/**
	 * Check for maximum LD elements in a rung.
	 * 
	 * @param node
	 *            the node
	 */
	private void _checkForMaxLDElements(ALDRung node) {
		// Strictly greater, so exactly the maximum is allowed. Reaching here means the rung had
		// more than the maximum top-level nodes, so getFirst() always finds one.
		if (_elementCount > getMaxElements()) {
			// Since the rung is not associated with a unique sourceId, we find
			// the first top
			// level element of the rung and set the error there.
			PLDNode topElement = node.getLDNode().getFirst();
			_createMaxLDNetworkElementsError(topElement, _elementCount,
					_rungCount - 1);
		}
	}

	/**
	 * Check for maximum LD networks in a POU.
	 * 
	 * @param node
	 *            the node
	 * @param rungCount
	 *            the rung count
	 * @param functionVarSection
	 *            the var section of a function, or null
	 */
	private void _checkForMaxLDNetworks(PElem node, int rungCount,
			AFunctionVarSection functionVarSection) {
		// Strictly greater: with the default limit, 200 networks pass and 201 report an error.
		if (rungCount > getMaxNetworks()) {
			// Check if the total number of rows exceeds the allowed limits
			_createMaxLDNetworksError(node, rungCount, functionVarSection); // create
			// error
		}
	}

	/**
	 * Whether errors are to be created.
	 * 
	 * @return true, if errors are to be created
	 */
	protected boolean getCountErrors() {
		return _countErrors;
	}

	/**
	 * Gets the maximum number of networks in a POU.
	 * 
	 * @return the maximum number of networks
	 */
	protected int getMaxNetworks() {
		// The checks read the limits through these getters, so a subclass can change the limits or
		// error creation. The getRemaining methods use the constants instead.
		return MAX_NETWORKS;
	}

	/**
	 * Gets the maximum number of elements in a rung.
	 * 
	 * @return the maximum number of elements
	 */
	protected int getMaxElements() {
		return MAX_ELEMENTS;
	}

	/**
	 * Create error that a POU has too many networks.
	 * 
	 * @param errorCode
	 *            the error code
	 * @param stringParams
	 *            the error parameters
	 * @param textPosition
	 *            the position of the error
	 * @return the text error
	 */
	protected TextError createMaxNetworksError(ErrorCodes errorCode,
			List<String> stringParams, TextPosition textPosition) {
		return new TextError(errorCode, stringParams, textPosition);
	}

	/**
	 * Create error that a rung has too many elements.
	 * 
	 * @param errorCode
	 *            the error code
	 * @param stringParams
	 *            the error parameters
	 * @param nodeId
	 *            the id of the node the error is set at
	 * @return the text error
	 */
	protected TextError createMaxElementsError(ErrorCodes errorCode,
			List<String> stringParams, String nodeId) {
		return new IdableTextError(errorCode, stringParams, nodeId);
	}
}
