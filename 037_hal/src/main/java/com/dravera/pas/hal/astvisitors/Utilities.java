/*
 * Static helpers for AST visitors that walk and query a parsed tree of TextNode objects. Most
 * methods climb parent() links from a node until they meet a node of a wanted kind or a boundary,
 * such as a body, a section, a PElem or the AAspect root, and return that node or null. Others
 * build TextPosition ranges, classify IType values through TypeRecogniserUtils and resolver
 * visitors, scan the errors attached to nodes, and run small visitors over subtrees.
 * getElementaryValueInitialisationErrors parses a generated one-variable program with its own
 * AstController and returns that program's errors. No state is shared between calls apart from the
 * static logger.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorCollector;
import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor.SubRange;
import com.dravera.pas.hal.astvisitors.ld.LDRungGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.errorhandling.ErrorCodes.Severity;
import com.dravera.pas.hal.errorhandling.custom.ElemValueInitCheckingAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.AIlExpressionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ALabelIdable;
import com.dravera.pas.hal.iec1131parsers.node.ALeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALtIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANeIlExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.ARealNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.ATypeRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedCodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PAspect;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PIlInstruction;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.PInput;
import com.dravera.pas.hal.iec1131parsers.node.PJumpTarget;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PLDRung;
import com.dravera.pas.hal.iec1131parsers.node.POutput;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PPou;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.internal.semantics.errorsetting.typechecking.TypeCompatibilityChecker;
import com.dravera.pas.hal.internal.visitors.MapFromITGetterForStruct;
import com.dravera.pas.hal.types.OperandTypeGetter;
import com.dravera.pas.hal.types.TypeRecogniserUtils;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.apache.log4j.Logger;

public class Utilities {
	/**
	 * isENENO compares identifier text with these two names, ignoring case.
	 */
	private static final String ENO = "ENO";
	private static final String EN = "EN";

	protected static final Logger _logger = Logger.getLogger(Utilities.class);

	/**
	 * Copies the start and end offsets and lines of one node into a new TextPosition. If any of
	 * the four values is zero, a message goes to stdout and to the logger, except for
	 * ATextSyntaxError nodes, which may carry zero positions. The position is still built from
	 * those values either way, so callers always get a result.
	 */
	public static TextPosition createTextPositionFromNode(TextNode node) {

		if((node.getPos() == 0 || node.getPosEnd() == 0 || node.getLine() == 0 || node.getLineEnd() == 0)
				&& !(node instanceof ATextSyntaxError)) {
			System.out.println("Utilities.java : createTextPositionFromNode found a Zero position in Node : " + node.getClass().getCanonicalName() + node.getPosAsString());
			_logger.error("Utilities.java : createTextPositionFromNode found a Zero position in Node : " + node.getClass().getCanonicalName() + node.getPosAsString());// Raising zero Pos or line number
		}

		TextPosition position = new TextPosition();
		position.setStartPos(node.getPos(), node.getLine());
		position.setEndPos(node.getPosEnd(), node.getLineEnd());

		return position;

	}

	/**
	 * The range runs from the start of `start` to the end of `end`. Nothing checks the order, so
	 * callers must pass the nodes in source order.
	 */
	public static TextPosition createTextPositionFromNodes(TextNode start,
			TextNode end) {

		TextPosition position = new TextPosition();
		position.setStartPos(start.getPos(), start.getLine());
		position.setEndPos(end.getPosEnd(), end.getLineEnd());

		return position;
	}

	/**
	 * Overwrites all four coordinates of target with those of source, so target reports the same
	 * span as source.
	 */
	public static void copyTextPosition(TextNode source, TextNode target) {
		target.setPos(source.getPos());
		target.setPosEnd(source.getPosEnd());
		target.setLine(source.getLine());
		target.setLineEnd(source.getLineEnd());
	}

	/**
	 * Wraps each id in double quotes and joins them with commas and no spaces, so ["a","b"]
	 * becomes "a","b". Ids equal to the literal below, ignoring case, are left out. An empty
	 * collection, or one that holds only that id, gives an empty string.
	 */
	public static String buildCommaSeparatedStringFromList(
			Collection<String> list) {
		StringBuilder builder = new StringBuilder();

		// Set false only after an id is written, so a skipped first id does not cause a leading
		// comma.
		boolean firstChar = true;

		for (String id : list) {
			if (!id.equalsIgnoreCase("__athshlanu o earraid")) // a dummy id, not to be included.
			{
				if (!firstChar) {
					builder.append(',');
				}
				builder.append('"');
				builder.append(id);
				builder.append('"');
				firstChar = false;
			}
		}

		return builder.toString();
	}

	// The purpose of this method is to remove any '_' characters in the real numeric literal and append any sign and exponent to the
	// fractional part. Used in the semantic checks.
	public static String getCompleteRealLiteral(ARealNumericLiteral literal) {
		// Worked example: integral "1_000", fraction "5", a sign token present, exponent sign "-"
		// and value "3" give "-1000.5e-3". Without an exponent sign the result would be
		// "-1000.5e+3". A non-null sign always adds '-'; the sign token's text is not read.
		String integralPart = literal.getIntegral().getText().replaceAll("_","");
		String fractionalPart = literal.getFraction().getText().replaceAll("_","");

		StringBuffer sb = new StringBuffer();
		if (literal.getSign() != null)
			sb.append("-");
		sb.append(integralPart);
		sb.append(".");
		sb.append(fractionalPart);
		if (literal.getExponent() != null) {
			// The exponent is cast to ASignedNumericLiteral, so any other exponent node type
			// throws ClassCastException here.
			if (((ASignedNumericLiteral) literal.getExponent()).getSign() != null) {
				sb.append("e");
				sb.append(((ASignedNumericLiteral) literal.getExponent()).getSign().getText());
			} else {
				sb.append("e" + "+");
			}
			sb.append(((ASignedNumericLiteral) literal.getExponent()).getValue().getText().replaceAll("_",""));
		}
		return sb.toString();
	}

	/**
	 * Returns true only when each type is elementary or generic. One recogniser is reused for both
	 * types.
	 */
	public static boolean areElemOrGenericTypes(IType type1, IType type2) {
		TypeRecogniserUtils recogniser = new TypeRecogniserUtils();
		type1.recogniseType(recogniser);
		boolean isElementary1 = recogniser.isElementary() | recogniser.isGeneric();
		// Without this reset, flags set while recognising type1 would carry over into the result
		// for type2.
		recogniser.resetValues();
		type2.recogniseType(recogniser);
		boolean isElementary2 = recogniser.isElementary() | recogniser.isGeneric();

		if (isElementary1 && isElementary2) {
			return true;
		} else
			return false;
	}

	/**
	 * Uses a fresh recogniser, so the result depends only on this type.
	 */
	public static boolean isGenericType(IType type) {
		TypeRecogniserUtils recogniser = new TypeRecogniserUtils();
		type.recogniseType(recogniser);
		return recogniser.isGeneric();
	}

	/**
	 * Same as areElemOrGenericTypes, but a generic type does not count, so a generic paired with
	 * an elementary type gives false.
	 */
	public static boolean areElemTypes(IType type1, IType type2) {
		TypeRecogniserUtils recogniser = new TypeRecogniserUtils();
		type1.recogniseType(recogniser);
		boolean isElementary1 = recogniser.isElementary();
		recogniser.resetValues();
		type2.recogniseType(recogniser);
		boolean isElementary2 = recogniser.isElementary();

		if (isElementary1 && isElementary2) {
			return true;
		} else
			return false;
	}

	// Use this instead of the compatibility check to test if a type is elementary or not.
	public static boolean isElemType(IType type) {
		boolean isElementary = false;
		TypeRecogniserUtils recogniser = new TypeRecogniserUtils();
		type.recogniseType(recogniser);
		isElementary = recogniser.isElementary();
		return isElementary;
	}
	

	/**
	 * True when the node is an IType whose grandparent is an AStructureType. The && stops
	 * non-IType nodes before their parents are read.
	 */
	public static boolean isStructElement(Node node) {
		if (node instanceof IType && node.parent().parent() instanceof AStructureType) 
			return true;
		else
			return false;
	}

	/**
	 * @param node 
	 * @return the AEnumeratedType containing the value, or null
	 */
	public static IType getTypeForNonQualifiedEnumRef(PEnumeratedValue node) {
		AEnumeratedType type = null;

		if (node != null) {
			if (node.parent() instanceof AEnumeratedType) {
				type = (AEnumeratedType) node.parent();
			}
		} 
		return type;
	}

	/**
	 * Matches by name: the error code's toString() is compared, ignoring case, with the enum
	 * constant's name. Suppressed errors never count. A null or empty error set gives false. Only
	 * this node's own errors are read, not its children's.
	 */
	public static boolean hasErrorOfType(TextNode node, ErrorCodes errorCode) {
		HashSet<TextError> nodeErrors = node.getErrors();
		if (nodeErrors != null && !nodeErrors.isEmpty()) {	
			for (TextError error : nodeErrors) {
				if (error.getCode().toString().equalsIgnoreCase(errorCode.name())
						&& !error.isSuppressed()) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * True as soon as any unsuppressed error matches any code in the list. An empty list of codes
	 * always gives false.
	 */
	public static boolean hasErrorOfType(TextNode node, ArrayList<ErrorCodes> errorCodes) {
		HashSet<TextError> nodeErrors = node.getErrors();
		if (nodeErrors != null && !nodeErrors.isEmpty()) {	
			for (TextError error : nodeErrors) {

				for (ErrorCodes code : errorCodes) {
					if (error.getCode().toString().equalsIgnoreCase(code.name())
							&& !error.isSuppressed()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Every code is cast to ErrorCodes to read its severity, so an error with a code of another
	 * type throws ClassCastException. Only the node's own errors are checked;
	 * containsErrorOfSeverity also covers descendants.
	 */
	public static boolean hasErrorOfSeverity(TextNode node, Severity severity) {
		HashSet<TextError> nodeErrors = node.getErrors();
		if (nodeErrors != null && !nodeErrors.isEmpty()) {	
			for (TextError error : nodeErrors) {
				ErrorCodes code = (ErrorCodes)error.getCode();
				if (code.getSeverity() == severity && !error.isSuppressed()) {
					return true;
				}
			}
		}
		return false;
	}

	//this function checks if the node itself or any of its descendants have severity error
	public static boolean containsErrorOfSeverity(TextNode node, Severity severity) {
		// The ErrorCollector visits the whole subtree and groups its errors into lists by string
		// key. Only severity and suppression are tested, so the keys do not matter here.
		ErrorCollector collector = new ErrorCollector();
		node.apply(collector);
		HashMap<String, ArrayList<TextError>> mapTextErrors = collector.getTextErrors();
		if (mapTextErrors != null) {
			for (String keyRef : mapTextErrors.keySet()) {
				ArrayList<TextError> textErrors = mapTextErrors.get(keyRef);
				for (TextError error : textErrors) {
					ErrorCodes code = (ErrorCodes)error.getCode();
					if (code.getSeverity() == severity && !error.isSuppressed()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Builds the transitive set of elements that use elem. A worklist starts with elem's direct
	 * usages, and each element taken from it adds its own usages unless they are already in the
	 * result. For example, if B uses A and C uses B, the result is {B, C}. elem itself is included
	 * only if something reachable from it uses it in turn. Cycles end because elements already in
	 * the result are not queued again.
	 */
	public static Collection<PElem> getUsageHierarchy(PElem elem) {
		Collection<PElem> usageHierarchy = new HashSet<PElem>();

		Collection<PElem> elemsToCheck = new HashSet<PElem>();
		ElemUsagesGetter usagesGetter = new ElemUsagesGetter();
		elem.apply(usagesGetter);
		elemsToCheck.addAll(usagesGetter.getUsages());

		while (!elemsToCheck.isEmpty()) {
			PElem checkElem = elemsToCheck.iterator().next();
			// The same visitor is reused, so it must be cleared, or usages of earlier elements
			// would be reported again.
			usagesGetter.reset();
			checkElem.apply(usagesGetter);
			for (PElem usager : usagesGetter.getUsages()) {
				if (!usageHierarchy.contains(usager))
					elemsToCheck.add(usager);
			}
			// Added before removal so that a self-use found in this pass is dropped by the remove
			// on the next line rather than checked again.
			usageHierarchy.add(checkElem);
			elemsToCheck.remove(checkElem);
		}

		return usageHierarchy;
	}
	/**
	 * Only accepts variable declarations; any other node gives null. Climbs from the node itself
	 * to the first PPou or AFunctionElem. If neither is found, the topmost TextNode reached is
	 * returned rather than null.
	 */
	public static TextNode getVariableDeclPOUParent(TextNode node) {

		if (!(node instanceof PVariable || node instanceof PExternalVariable)) {
			return null;
		}
		TextNode parent = node;
		while (parent.parent() instanceof TextNode && !(parent instanceof PPou) && !(parent instanceof AFunctionElem)) {
			parent = (TextNode) parent.parent();
		}
		return parent;
	}

	/**
	 * Gives false for the root itself, for a null root, or for a root with no library elements.
	 * Otherwise it climbs to the first PElem or AAspect and returns true only if that node sits
	 * directly under aspectRoot and appears in its library element list.
	 */
	public static boolean isLibraryElement(TextNode node, PAspect aspectRoot) {

		if (node == aspectRoot || aspectRoot == null || aspectRoot.getLibelem() == null || aspectRoot.getLibelem().size() <= 0) 
			return false;

		TextNode parent = node;
		while (parent.parent() instanceof TextNode && !(parent instanceof PElem) && !(parent instanceof AAspect)) {
			parent = (TextNode) parent.parent();
		}

		// If the climb did not end directly under the given root, an error naming the node's POU
		// is logged. An element under the root but not in its library list gives false without
		// logging.
		if (parent.parent() instanceof AAspect && parent.parent().equals(aspectRoot)) {
			for (PElem element : ((AAspect)parent.parent()).getLibelem()) {
				if (element.equals(parent)) {
					return true;
				}
			}
		} else {
			PouNameGetter pouNameGetter = new PouNameGetter();
			node.apply(pouNameGetter);
			_logger.error("Utilities.java  isLibraryElement: Contact ACME "+pouNameGetter.getName()+ " + Ast Corrupt");
		}
		return false;
	}

	public static boolean isLibraryElement(Node node, IAstController astController) {

		// The controller must be an AstController whose root is an AAspect, or the casts throw
		// ClassCastException.
		AAspect aspectRoot = (AAspect) ((AstController)astController).getAstRoot();
		return isLibraryElement((TextNode)node, aspectRoot);

	}

	/**
	 * A node with no containing PElem gives false, whatever Ids holds.
	 */
	public static boolean isWithinElemWithID(Collection<String> Ids, TextNode node) {

		PElem elem = getContainingElem(node);

		if (elem != null && Ids.contains(elem.getId())) {        	
			return true;
		} else
			return false;
	}

	/**
	 * The node itself counts if it is a PElem. Null comes back when the climb runs out of TextNode
	 * parents without meeting one.
	 */
	public static PElem getContainingElem(Node node) {

		Node currentNode = node;

		while (currentNode.parent() instanceof TextNode && !(currentNode instanceof PElem)) {
			currentNode = currentNode.parent();
		}

		if (currentNode instanceof PElem) {
			return (PElem) currentNode;
		} else
			return null;
	}

	/**
	 * The name comes from PouNameGetter run over the containing element. Null is returned when
	 * there is no such element.
	 */
	public static String getContainingPElemName(TextNode textNode) {

		PElem pElem = getContainingElem(textNode);
		if(pElem != null){
			PouNameGetter getter = new PouNameGetter();
			pElem.apply(getter);
			return getter.getName();
		}
		else return null;
	}

	/**
	 * Stops at the node itself or its nearest PPou, AFunctionElem, AUnrecognisedElem or AAspect.
	 * Ending at the AAspect root means the node lies outside any element, so null is returned. If
	 * the climb ends on some other top node without a TextNode parent, that node is returned.
	 */
	public static TextNode getContainingPOU(TextNode node) {
		TextNode parent = node;
		while (parent.parent() instanceof TextNode && !(parent instanceof PPou) && !(parent instanceof AFunctionElem) && !(parent instanceof AUnrecognisedElem) && !(parent instanceof AAspect)) {
			parent = (TextNode) parent.parent();
		}
		if(parent instanceof AAspect){
			return null;
		}
		return parent;
	}

	/**
	 * Finds the node itself, or its nearest ancestor, among the listed IL, ST and LD call and
	 * invocation kinds.
	 */
	public static TextNode getContainingPOUCall(TextNode node) {
		TextNode parent = node;
		while (parent.parent() instanceof TextNode && !(parent instanceof AFormalFuncCallIlOperation) && !(parent instanceof AFunctionIlOperation) && !(parent instanceof AFunctionExpression)
				&& !(parent instanceof ACalIlOperation) && !(parent instanceof ACalcIlOperation) && !(parent instanceof ACalcnIlOperation) && !(parent instanceof ANonFormalCalcIlOperation) && !(parent instanceof ANonFormalCalcnIlOperation) 
				&& !(parent instanceof ANonFormalCalIlOperation) && !(parent instanceof AFbInvocationStatement) && !(parent instanceof AFuncLDNode) && !(parent instanceof ACalLDNode)) {

			parent = (TextNode) parent.parent();
		}
		// The loop does not stop at bodies, elements or the root. It ends on one of these only
		// when it ran out of TextNode parents, which means no call was found, so null is returned.
		if(parent instanceof AStatementsBody || parent instanceof AIlInstructionsBody || parent instanceof PElem || parent instanceof AAspect)
			return null;
		else
			return parent;
	}

	/**
	 * Like getVariableDeclPOUParent, but it stops at the enclosing AVarSection or
	 * AFunctionVarSection. If neither is found, the topmost TextNode is returned.
	 */
	public static TextNode getVariableDeclSectionParent(TextNode node) {
		if (!(node instanceof PVariable || node instanceof PExternalVariable)) {
			return null;
		}
		TextNode parent = node;
		while (parent.parent() instanceof TextNode && !(parent instanceof AVarSection) && !(parent instanceof AFunctionVarSection)) {
			parent = (TextNode) parent.parent();
		}
		return parent;
	}

	/**
	 * The search starts at the parent, so the node itself is never returned. It gives up at the
	 * enclosing AIlInstructionsBody, returning null when no PIlOperation lies between.
	 */
	public static PIlOperation ReverseUpToILOperation(TextNode textNode) {

		TextNode currentParent = (TextNode) textNode.parent();
		PIlOperation ilOperation = null;
		while (currentParent.parent() instanceof TextNode
				&& !(currentParent instanceof AIlInstructionsBody)) {
			if (currentParent instanceof PIlOperation) {
				// found ilOperation
				ilOperation = (PIlOperation) currentParent;
				break;
			}
			currentParent = (TextNode) currentParent.parent();
		}
		return ilOperation;
	}

	/**
	 * Same pattern as ReverseUpToILOperation: the nearest PStatement strictly above the node,
	 * bounded by AStatementsBody, or null.
	 */
	public static PStatement ReverseUpToStatement(TextNode textNode) {
		TextNode currentParent = (TextNode) textNode.parent();
		PStatement stat = null;
		while (currentParent.parent() instanceof TextNode
				&& !(currentParent instanceof AStatementsBody)) {
			if (currentParent instanceof PStatement) {
				// found a StStatement
				stat = (PStatement) currentParent;
				break;
			}
			currentParent = (TextNode) currentParent.parent();
		}
		return stat;
	}

	/**
	 * Returns the nearest strictly-above node that is an IL operation, a statement or an LD node,
	 * whichever comes first in the climb. Reaching any of the three body kinds first gives null.
	 */
	public static TextNode reverseUpToILOperationSTStatementORPLDNode(TextNode textNode) {
		TextNode currentParent = (TextNode) textNode.parent();
		TextNode filteredParent = null;

		while (currentParent.parent() instanceof TextNode
				&& !(currentParent instanceof AIlInstructionsBody) && !(currentParent instanceof AStatementsBody) && !(currentParent instanceof ALDDiagramBody)) {
			if (currentParent instanceof PIlOperation) {
				filteredParent = currentParent;
				break;
			}else if (currentParent instanceof PStatement) {
				// found a StStatement
				filteredParent = currentParent;
				break;
			}else if (currentParent instanceof PLDNode) {
				filteredParent = currentParent;
				break;
			}
			currentParent = (TextNode) currentParent.parent();
		}
		return filteredParent;
	}

	/**
	 * For a node inside a = b or a <> b in a statement, this returns that equality or inequality
	 * expression. Nodes not nested in one give null.
	 */
	public static PExpression reverseUpToSTLEqNeqExpression(TextNode textNode) {
		TextNode currentParent = (TextNode) textNode.parent();
		PExpression expression = null;
		// search the 'AEqExpression' Tokens whose parent is one of
		// PExpression in case of the statement list
		while (currentParent.parent() instanceof TextNode
				&& !(currentParent instanceof AStatementsBody)) {
			if (currentParent instanceof AEqExpression || currentParent instanceof ANEqExpression) {
				// found an equality or inequality expression
				expression = (PExpression) currentParent;
				break;
			}
			currentParent = (TextNode) currentParent.parent();
		}
		return expression;
	}

	/**
	 * The nearest AIlExpressionIlOperation strictly above the node, or null if the IL instructions
	 * body is reached first.
	 */
	public static AIlExpressionIlOperation ReverseUpToILExpression(
			TextNode textNode) {
		TextNode currentParent = (TextNode) textNode.parent();
		AIlExpressionIlOperation ilExpression = null;
		// search upwards for the containing AIlExpressionIlOperation
		while (currentParent.parent() instanceof TextNode
				&& ilExpression == null
				&& !(currentParent instanceof AIlInstructionsBody)) {
			if (currentParent instanceof AIlExpressionIlOperation) {
				// found ilExpression
				ilExpression = (AIlExpressionIlOperation) currentParent;
				break;
			}
			currentParent = (TextNode) currentParent.parent();
		}
		return ilExpression;
	}

	/**
	 * Only an ATypeReference is climbed, starting from itself; any other input gives null. The
	 * loop has no root check, so the reference must lie under one of the listed kinds or a
	 * PSection. Reaching the PSection means none of the wanted kinds was found, so null is
	 * returned.
	 */
	public static TextNode reverseUpToUserTypeorVar(TextNode currentNode) {

		if (currentNode instanceof ATypeReference) {
			while (!(currentNode instanceof AUserType) &&
					!(currentNode instanceof AUserDefinedVariable) &&
					!(currentNode instanceof AArrayType) &&  //only for one of the sequences - a UserType inside a structure that is inside an array 
					!(currentNode instanceof AUserDefinedExternalVariable) &&
					!(currentNode instanceof PSection)){
				currentNode = (TextNode) currentNode.parent();
			}
		} else {
			currentNode = null;
		}
		if(currentNode instanceof PSection)	currentNode = null;

		return currentNode;
	}

	/**
	 * Climbs from the node itself to the enclosing struct element declaration. Ending at a section
	 * or at the aspect root gives null.
	 */
	public static TextNode reverseUpToStuctElement(TextNode node) {
		while (!(node instanceof PStructElementDeclaration) && !(node instanceof PSection) && !(node instanceof PAspect)){
			node = (TextNode) node.parent();
		}
		if(node instanceof PSection || node instanceof AAspect){
			node = null;
		}
		return node;
	}

	/**
	 * Returns the outermost of a run of nested PVariableReference ancestors. If the parent is not
	 * a reference, the node itself is returned.
	 */
	public static TextNode reverseUpToContainingVarRef(TextNode node) {

		TextNode textNode = node;

		while (textNode.parent() instanceof PVariableReference) {
			textNode = (TextNode) textNode.parent();
		}

		return textNode;
	}

	/**
	 * Like reverseUpToContainingVarRef, but it never steps into an AArrayVariableReference, so it
	 * returns the node just below that array reference.
	 */
	public static TextNode reverseUpToContainingVarRefStopAtArray (TextNode node) {

		TextNode textNode = node;

		while (textNode.parent() instanceof PVariableReference && !(textNode.parent() instanceof AArrayVariableReference)) {
			textNode = (TextNode) textNode.parent();
		}

		return textNode;
	}

	/**
	 * Finds the containing variable expression first, then looks above it for the next PExpression
	 * of any kind, within the statement body. For example, for x in x + 1 this returns the
	 * addition. It gives null if either step finds nothing.
	 */
	public static PExpression reverseUpToContainingNonVarExpression(PVariableReference varRef) {
		Node node = reverseUpToContainingExpression(varRef);
		PExpression e = null;

		if(node != null){
			node = node.parent();

			while (node != null && node.parent() instanceof TextNode && !(node instanceof AStatementsBody) ) {
				if (node instanceof PExpression) {
					e = (PExpression) node;
					return e;
				}
				node = node.parent();
			}
		}
		return e;
	}

	/**
	 * Climbs from the reference's parent to the nearest parameter assignment of the ST, IL or LD
	 * kind. Reaching a statement, an IL operation, an input or an output first means the reference
	 * is not a parameter, so null is returned.
	 */
	public static TextNode reverseUpToContainingParameter(PVariableReference varRef) {
		Node parent = null;
		Node node = varRef.parent();
		while (node != null && node.parent() instanceof TextNode && !(node instanceof PStatement) && !(node instanceof PIlOperation) && !(node instanceof PInput) && !(node instanceof POutput)) {
			if (node instanceof PParamAssignment || node instanceof PIlParam || node instanceof PLDParamAssignment) {
				parent = node;
				break;
			}
			node = node.parent();
		}

		return (TextNode) parent;
	}

	/**
	 * Only AVariableExpression ends the search. Other PExpression kinds are climbed past. A null
	 * parent, or reaching the statement body, gives null.
	 */
	public static PExpression reverseUpToContainingExpression(TextNode textNode) {
		TextNode currentParent = (TextNode) textNode.parent();
		PExpression expression = null;

		while (currentParent != null && currentParent.parent() instanceof TextNode
				&& !(currentParent instanceof AStatementsBody)) {

			if (currentParent instanceof AVariableExpression) {
				// found expression
				expression = (PExpression) currentParent;
				break;
			}
			currentParent = (TextNode) currentParent.parent();
		}
		return expression;
	}

	/**
	 * Starts at the parent, so a PSection passed in is not returned itself. Null is returned when
	 * the top is reached without a section.
	 */
	public static PSection reverseUpToPSection(TextNode typeRef) {
		TextNode currentParent = (TextNode) typeRef.parent();
		PSection section = null;
		while (currentParent.parent() instanceof TextNode && !(currentParent instanceof PSection)) {
			currentParent = (TextNode) currentParent.parent();
		}
		if (currentParent instanceof PSection) {
			section = (PSection) currentParent;
		}
		return section;
	}

	/**
	 * True for the six IL comparison kinds (eq, gt, lt, ge, le, ne). Every other IL expression
	 * gives false.
	 */
	public static boolean isComparisonExpression(
			AIlExpressionIlOperation ilExpressionParent) {

		if (ilExpressionParent.getIlExpression() instanceof AEqIlExpression) {
			return true;
		} else if (ilExpressionParent.getIlExpression() instanceof AGtIlExpression) {
			return true;
		} else if (ilExpressionParent.getIlExpression() instanceof ALtIlExpression) {
			return true;
		} else if (ilExpressionParent.getIlExpression() instanceof AGeIlExpression) {
			return true;
		} else if (ilExpressionParent.getIlExpression() instanceof ALeIlExpression) {
			return true;
		} else if (ilExpressionParent.getIlExpression() instanceof ANeIlExpression) {
			return true;
		}
		return false;
	}

	/**
	 * Climbs only while the current node is a PVariableReference, returning the first array
	 * reference reached. A node that is itself an AArrayVariableReference fails the loop test and
	 * gives null, as does reaching a non-reference ancestor first.
	 */
	public static AArrayVariableReference reverseUpToArrayVarRef(Node node) {

		while (node.parent() instanceof TextNode && !(node instanceof AArrayVariableReference)
				&& node instanceof PVariableReference) {
			node = node.parent();
			if (node instanceof AArrayVariableReference) {
				return (AArrayVariableReference) node;
			}
		}
		return null;
	}

	/**
	 * This climb has no boundary. It runs to the top of the tree and gives null only when no
	 * ancestor is a PVariable.
	 */
	public static PVariable reverseUpToContainingPVariable(Node node) {

		if (node instanceof PVariable)
			//if the node itself is of required type, just return it.
			return (PVariable) node;
		else {
			//node is not a PVariable. get its containing PVariable.
			Node parent = node.parent();
			while (parent != null) {
				if (parent instanceof PVariable) {
					break;
				} else {
					parent = parent.parent();
				}
			}

			return parent == null? null: (PVariable)parent;
		}
	}

	/**
	 * Elementary and generic types go straight to TypeRoleChecker. Other types are resolved
	 * through UserDefinedResolver with the node's AstController. A resolved non-structure type is
	 * checked by the role checker. A resolved structure is safe only if StructSafeGetter reports
	 * it so after visiting its node. Types that do not resolve give false.
	 */
	public static boolean isTypeSafe(IType iType) {
		if (isElemType(iType) || isGenericType(iType)) {
			return TypeRoleChecker.getInstance().isSafe(iType);

		} else {
			//type may be user defined, like BOOL1 etc.
			// need to resolve to rules variable or constant type
			AstController ac = (AstController)iType.getNode().getAstControllerFor();
			UserDefinedResolver udr= new UserDefinedResolver(ac);
			iType.recogniseType(udr);
			if (udr.getElementaryIType() != null) {
				if (!(udr.getElementaryIType() instanceof AStructureType)) 
					return TypeRoleChecker.getInstance().isSafe(udr.getElementaryIType());
				else {
					StructSafeGetter ssg = new StructSafeGetter(ac);
					udr.getElementaryIType().getNode().apply(ssg);
					if (ssg.isSafe())
						return true;
				}
			}
		}
		return false;
	}

	//Compatability based on types not elemtypes
	public static boolean isTypeCompatible(IType type1, IType type2, AstController ac){

		// Either type being null gives false. Otherwise a new TypeCompatibilityChecker bound to
		// the given controller decides.
		if (type1 != null && type2 != null) {
			TypeCompatibilityChecker tcc = new TypeCompatibilityChecker(ac);
			return tcc.isTypeCompatible(type1, type2);
		}
		return false;
	}


	/**
	 * Case-insensitive: "en" and "Eno" match, while "ENABLE" does not.
	 */
	public static boolean isENENO(TTkIdentifier node) {
		if (node.getText().equalsIgnoreCase(Utilities.EN) || node
				.getText().equalsIgnoreCase(Utilities.ENO)) {
			return true;
		} else
			return false;
	}

	/**
	 * Climbs until it meets a statement, an IL operation or instruction, a variable, a type or
	 * variable declaration, an unrecognised section or element, or a PElem. Only when the first
	 * such stop is the PElem itself is true returned. A node that reaches the top without any of
	 * these gives false.
	 */
	public static boolean isGraphLanguage(TextNode textNode) {
		TextNode currentParent = textNode;

		while (currentParent.parent() instanceof TextNode
				&& !(currentParent instanceof PStatement)
				&& !(currentParent instanceof PIlOperation)
				&& !(currentParent instanceof PIlInstruction)
				&& !(currentParent instanceof PVariable)
				&& !(currentParent instanceof AUserTypeDecl)
				&& !(currentParent instanceof AVarSection)
				&& !(currentParent instanceof PTypeDecl)
				&& !(currentParent instanceof AUnrecognisedCodeSection) 
				&& !(currentParent instanceof AUnrecognisedVarSection) 
				&& !(currentParent instanceof AUnrecognisedElem) 
				&& !(currentParent instanceof PElem)
				) {

			currentParent = (TextNode) currentParent.parent();
		}

		if (currentParent instanceof PElem)
			return true;
		else
			return false;
	}

	/**
	 * Includes the node itself. Ending at the AAspect root gives null. Any other top node that is
	 * not a PIdable would fail the cast, so callers pass nodes that lie under a PIdable or the
	 * root.
	 */
	public static PIdable ReverseUpToPIdableLDNode(TextNode textNode) {
		TextNode parent = textNode;
		while (parent.parent() instanceof TextNode && !(parent instanceof PIdable)) {
			parent = (TextNode) parent.parent();
		}
		if(parent instanceof AAspect){
			return null;
		}
		return (PIdable) parent;
	}

	/**
	 * Same rules as ReverseUpToPIdableLDNode, for the nearest PLDNode.
	 */
	public static PLDNode ReverseUpToPLDNode(TextNode textNode) {
		TextNode parent = textNode;
		while (parent.parent() instanceof TextNode && !(parent instanceof PLDNode)) {
			parent = (TextNode) parent.parent();
		}
		if (parent instanceof AAspect) {
			return null;
		}
		return (PLDNode) parent;
	}

	/**
	 * Stops at the nearest LD node or at an input or output parameter, whichever comes first. The
	 * root gives null.
	 */
	public static TextNode ReverseUpToPLDNodeOrParameter(TextNode textNode) {
		TextNode parent = textNode;
		while (parent.parent() instanceof TextNode && !(parent instanceof PLDNode) && !(parent instanceof PInput) && !(parent instanceof POutput)) {
			parent = (TextNode) parent.parent();
		}

		if(parent instanceof AAspect){
			return null;
		}
		else
			return parent;
	}

	/**
	 * LDRungGetter, applied to the LD node, works out the rung, which is returned as is.
	 */
	public static PLDRung reverseUpToPLDRung(PLDNode ldNode) {
		LDRungGetter rungGetter = new LDRungGetter();
		ldNode.apply(rungGetter);

		return rungGetter.getRung();
	}

	/**
	 * Three cases. If no idable with the id exists, a PLDNode with that id is looked up and its
	 * rung is returned. If a label idable is found, its direct parent is returned when that is a
	 * rung. Any other idable is climbed to its PLDNode and that node's rung. Null is returned when
	 * none of these finds a rung.
	 */
	public static PLDRung getPLDRungForId(TextNode textNode, String id) {
		PLDRung rung = null;
		LDGetIdableByLDNodeID idGetter = new LDGetIdableByLDNodeID(id);
		textNode.apply(idGetter);
		PIdable foundIdable = idGetter.getFoundNode();

		if(foundIdable == null){
			//this case is when the id is not from jump label. it will be there only if it is from a PLD node.
			LDGetNodeByLDNodeID nodeGetter = new LDGetNodeByLDNodeID(id);
			textNode.apply(nodeGetter);
			PLDNode node = nodeGetter.getFoundNode();

			if (node != null) {
				rung = Utilities.reverseUpToPLDRung(node);
			}

		}else if(foundIdable instanceof ALabelIdable){
			if(foundIdable.parent() instanceof PLDRung){
				rung = (PLDRung) foundIdable.parent();
			}
		}else{
			// first is jump target, so it can only be a pld node.
			PLDNode ldNode = Utilities.ReverseUpToPLDNode(foundIdable);
			if(ldNode != null)
				rung = Utilities.reverseUpToPLDRung(ldNode);
		}

		return rung;
	}

	/**
	 * Prefers the declared type of the variable named by varref, first the local variable and then
	 * the external one. It falls back to the type reference in typeref, and gives null when
	 * neither yields a type.
	 */
	public static IType getFBTypeFromLDCal(ACalLDNode node) {

		if (node.getVarref() instanceof AOperandIdable) {
			//Case 1: var ref used, get its var and find its type
			AOperandIdable inst = (AOperandIdable)node.getVarref();
			if (inst.getOperand() instanceof AVariableOperand) {
				PVariableReference varRef = ((AVariableOperand)inst.getOperand()).getVariableReference();
				if (varRef instanceof AVariableReference) {
					if (((AVariableReference) varRef).getVariable() != null && ((AVariableReference) varRef).getVariable().getType() != null) {
						return ((AVariableReference) varRef).getVariable().getType();
					} else if (((AVariableReference) varRef).getExternalVariable() != null && varRef.getExternalVariable().getType() != null) {
						return varRef.getExternalVariable().getType();
					}
				}
			} 
		} //end of Case 1
		 if (node.getTyperef() instanceof ATypeRefIdable) {
			 ATypeRefIdable inst = (ATypeRefIdable)node.getTyperef();
			 if (inst.getTypeReference() != null) 
				 return inst.getTypeReference().getType(); 
		 }
		return null;
	}
	
	/**
	 * Both operands are visited with a getter bound to the left operand's AstController. The left
	 * type wins. The right type is used only when the left gives none, and null is returned if
	 * both do.
	 */
	public static IType getTypeForCompare(PIdable lExpr, PIdable rExpr) {
		IType iType = null;
		OperandTypeGetter tg = new OperandTypeGetter(lExpr.getAstControllerFor());
		lExpr.apply(tg);
		if (tg.getType() != null) {
			iType = tg.getType();
		} else{
			//maybe it is other way around?
			tg.reset();
			rExpr.apply(tg);
			if (tg.getType() != null) {
				iType = tg.getType();
			}
		}
		return iType;
	}

	/**
	 * Subranges 0..9 and 1..3 give "0..9,1..3". An empty list gives "".
	 */
	public static String getStringForSubrange(ArraySpecInitVisitor arrayInitVisitor){
		ArrayList<SubRange> subrangeList = arrayInitVisitor.getSubRanges();
		StringBuilder builder = new StringBuilder();
		String text = "";
		if (subrangeList.size() > 0) {
			for(SubRange range :subrangeList){
				builder.append(range.getLower().toString());
				builder.append("..");
				builder.append(range.getUpper().toString());
				builder.append(",");
			}
			// Drops the comma written after the last range.
			builder.deleteCharAt(builder.length()-1);
			text = builder.toString();
		}
		return text;
	}


	//if type reference has changed from user type declared variable, to some arbitrary value, ast can break.
	public static boolean isNodeStale(Node node) {
		// Null is stale. Any other node is stale when its parent chain ends in null before
		// reaching an AAspect, meaning it is cut off from a root. An AAspect itself is never
		// stale.
		if (node == null) 
			return true;
		else if (!(node instanceof AAspect)) {
			Node parent = node;
			while (parent != null && !(parent instanceof AAspect)) {
				parent = parent.parent();
			}
			if (parent == null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Includes the node itself. Null is returned if the climb ends at the root. Another top node
	 * that is not a rung would fail the cast.
	 */
	public static PLDRung getPLDRungFromJumpTarget(PJumpTarget node){
		TextNode parent = (TextNode) node;
		while(parent.parent() instanceof TextNode && !(parent instanceof PLDRung)){
			parent = (TextNode) parent.parent();

		}
		if(parent instanceof AAspect){
			return null;
		}
		else{
			return (PLDRung)parent;
		}
	}

	public static PExternalVariable getExternalVarForExternalVarRef(
			TextNode varRef) {
		// The argument must be a PVariableReference or sit directly under one, or this cast
		// throws. The outermost reference is handed to VariableRefDeclWithRoleVisitor, which
		// supplies the external declaration.
		PVariableReference pVarRef = (PVariableReference) Utilities.reverseUpToContainingVarRef(varRef);
		if (pVarRef instanceof PVariableReference){
			VariableRefDeclWithRoleVisitor extVarVisitor = new VariableRefDeclWithRoleVisitor();
			pVarRef.apply(extVarVisitor);
			return extVarVisitor.getExternalVariableDecl();
		}
		else return null;
	}

	/**
	 * @param elementaryTypeName: INT, etc.
	 * @param valueToCheck: 10, etc.
	 * @return true if and only if the value is a valid initial value for variables and members of the given type.
	 */
	public static boolean isValidElementaryValueInitialisation(
			String elementaryTypeName, String valueToCheck) {
		//parser the type name and the value to check within a POU ast.
		
		List<TextError> bucket_o_errors = getElementaryValueInitialisationErrors(elementaryTypeName, valueToCheck);
		
		//check if there are any errors, and return the result if valid or not.
		if(bucket_o_errors != null && !bucket_o_errors.isEmpty())
			return false;
		else
			return true;
	}
	
	/**
	 * Creates pou with a variable using the {@code elementaryTypeName}, giving it the {@code valueToCheck} and then checks for info, warning or errors.
	 * It is assumed that the {@code valueToCheck} is a simple identifier or literal, as any kind of expression could result in a multitude of errors on its own not related to the type.
	 * @param elementaryTypeName
	 * @param valueToCheck
	 * @return list of text errors reported for the dummy POU, or an empty List if the check failed with an exception.
	 */
	public static List<TextError> getElementaryValueInitialisationErrors(
			String elementaryTypeName, String valueToCheck) {
		// Stays the result if parsing throws, so isValidElementaryValueInitialisation reads a
		// failure as a valid value.
		List<TextError> bucket_o_errors = new ArrayList<>();
		final StringBuilder programToParse = new StringBuilder("PROGRAM dummyPOU\r\nVAR\r\n");
		// Type INT and value 10 produce "foo : INT := 10;" inside a VAR block of a program named
		// dummyPOU. Both strings are inserted as given.
		programToParse.append("foo").append(" : ").append(elementaryTypeName).append(" := ").append(valueToCheck).append(";\r\n");
		programToParse.append("END_VAR");
		// A fresh controller per call, so the errors reflect only this generated source.
		final AstController ac = new ElemValueInitCheckingAstController();
		try {
			final String code_id = "dummy_pou_id";
			Sources s = new Sources();
			s.addSource(code_id, ParserType.VAR, programToParse.toString());
			
			// Parses and checks the generated source. Its errors are then read back under the same
			// id it was added with.
			ac.update(s);
			
			bucket_o_errors = (List<TextError>) ac.getEffectedErrors().get(code_id);
			return bucket_o_errors;  
		} catch (Exception e) {
			// The exception is only logged, and the method falls through to return the empty list.
			ExceptionLogger.logException(e);
		} finally {
			// Runs on both paths to remove the generated source. The id must equal code_id above.
			ac.delete("dummy_pou_id");
		}
		
		return bucket_o_errors;
	}

	/**
	 * The AST root's id is used as the project's unique id in the platform project manager. An
	 * empty Optional comes back for a controller that is not an AstController, a null or empty id,
	 * no manager, or an unknown id.
	 */
	public static Optional<IPasProject> getIPasProjectForTextNode(Node node) {
		
		Optional<IPasProject> pasProj = Optional.empty();
		final IAstController astController = node.getAstControllerFor();
		if (astController instanceof AstController) {
			final String project_unique_id = ((AstController)astController).getAstRoot().getId();

			if (project_unique_id != null && !project_unique_id.isEmpty()) {
				final IProjectManager projMgr = PlatformLogicPlugin.getProjectManager();
				if (projMgr != null) {
					final IPasProject project = projMgr.getProjectByUniqueID(project_unique_id);
					if (project != null) {
						pasProj = Optional.of(project);
					}
				}
			}

		}
		return pasProj;
	}
	
	public static Map<String, IITNode> getStructElemContents(AstController  ac, String structTypeName, boolean preserveOrder) {
		// The visitor walks the whole AST from the root and collects a name-to-node map for the
		// named struct type. preserveOrder is passed through to it unchanged.
		MapFromITGetterForStruct mapsV = new MapFromITGetterForStruct(ac, preserveOrder, structTypeName);
		ac.getAstRoot().apply(mapsV);
		Map<String, IITNode> m = mapsV.getNameTypeMap();

		return m;
	}

}
