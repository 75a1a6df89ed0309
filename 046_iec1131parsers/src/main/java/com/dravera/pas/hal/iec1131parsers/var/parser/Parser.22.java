package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

// Builders that turn the parsed nodes of a variable declaration into external variable nodes.
public class Parser {

    /**
     * Builds a one-element list holding an ADateExternalVariable. The four currentNodes() results
     * are used by their place in the call order. The first gives the end position and the fourth
     * the identifier. The two in between are discarded, but their calls keep that order aligned.
     */
    ArrayList buildDateVariable() {
		ArrayList nodeList = new ArrayList();
		ArrayList returnNodeList = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList identifierNodes = currentNodes();
		// The first identifier node must be a TTkIdentifier, or the cast throws
		// ClassCastException. An empty list throws IndexOutOfBoundsException.
		TTkIdentifier identifier = ((TTkIdentifier)identifierNodes.get(0));
		// The identifier's own span is the variable's default span. The two checks below may then
		// override its start and end.
		PExternalVariable variable = new ADateExternalVariable(identifier);
		((ADateExternalVariable)variable).setPos(identifier.getPos());
		((ADateExternalVariable)variable).setLine(identifier.getLine());
		((ADateExternalVariable)variable).setPosEnd(identifier.getPosEnd());
		((ADateExternalVariable)variable).setLineEnd(identifier.getLineEnd());
		// The start is read again from the same first node. A LinkedList there would leave the
		// identifier's start in place.
		if (!(identifierNodes.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode)identifierNodes.get(0)).getPos());
			variable.setLine(((TextNode)identifierNodes.get(0)).getLine());
		}
		// The end moves to the end of the first node of the first result. If that element is a
		// LinkedList, the end stays at the identifier's end.
		if (!(returnNodeList.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode)returnNodeList.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode)returnNodeList.get(0)).getLineEnd());
		}
		// The caller always gets a new list with exactly one variable node.
		nodeList.add(variable);
		return nodeList;
	}

    /**
     * Builds an ATodExternalVariable. It uses the same four-result order and position rules as
     * buildDateVariable.
     */
    ArrayList buildTodVariable() {
		ArrayList nodeList = new ArrayList();
		ArrayList returnNodeList = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList identifierNodes = currentNodes();
		TTkIdentifier identifier = ((TTkIdentifier)identifierNodes.get(0));
		PExternalVariable variable = new ATodExternalVariable(identifier);
		((ATodExternalVariable)variable).setPos(identifier.getPos());
		((ATodExternalVariable)variable).setLine(identifier.getLine());
		((ATodExternalVariable)variable).setPosEnd(identifier.getPosEnd());
		((ATodExternalVariable)variable).setLineEnd(identifier.getLineEnd());
		if (!(identifierNodes.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode)identifierNodes.get(0)).getPos());
			variable.setLine(((TextNode)identifierNodes.get(0)).getLine());
		}
		if (!(returnNodeList.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode)returnNodeList.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode)returnNodeList.get(0)).getLineEnd());
		}
		nodeList.add(variable);
		return nodeList;
	}

    /**
     * Produces the same ATodExternalVariable as buildTodVariable, from the same four
     * currentNodes() results.
     */
    ArrayList buildTodVariableCopy() {
		ArrayList nodeList = new ArrayList();
		ArrayList returnNodeList = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList identifierNodes = currentNodes();
		TTkIdentifier identifier = ((TTkIdentifier)identifierNodes.get(0));
		PExternalVariable variable = new ATodExternalVariable(identifier);
		((ATodExternalVariable)variable).setPos(identifier.getPos());
		((ATodExternalVariable)variable).setLine(identifier.getLine());
		((ATodExternalVariable)variable).setPosEnd(identifier.getPosEnd());
		((ATodExternalVariable)variable).setLineEnd(identifier.getLineEnd());
		if (!(identifierNodes.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode)identifierNodes.get(0)).getPos());
			variable.setLine(((TextNode)identifierNodes.get(0)).getLine());
		}
		if (!(returnNodeList.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode)returnNodeList.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode)returnNodeList.get(0)).getLineEnd());
		}
		nodeList.add(variable);
		return nodeList;
	}    
    
    /**
     * Builds an ADateAndTimeExternalVariable. It uses the same four-result order and position
     * rules as buildDateVariable.
     */
    ArrayList buildDateAndTimeVariable() {
		ArrayList nodeList = new ArrayList();
		ArrayList returnNodeList = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList identifierNodes = currentNodes();
		TTkIdentifier identifier = ((TTkIdentifier)identifierNodes.get(0));
		PExternalVariable variable = new ADateAndTimeExternalVariable(identifier);
		((ADateAndTimeExternalVariable)variable).setPos(identifier.getPos());
		((ADateAndTimeExternalVariable)variable).setLine(identifier.getLine());
		((ADateAndTimeExternalVariable)variable).setPosEnd(identifier.getPosEnd());
		((ADateAndTimeExternalVariable)variable).setLineEnd(identifier.getLineEnd());
		if (!(identifierNodes.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode)identifierNodes.get(0)).getPos());
			variable.setLine(((TextNode)identifierNodes.get(0)).getLine());
		}
		if (!(returnNodeList.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode)returnNodeList.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode)returnNodeList.get(0)).getLineEnd());
		}
		nodeList.add(variable);
		return nodeList;
	}

    /**
     * Produces the same ADateAndTimeExternalVariable as buildDateAndTimeVariable, from the same
     * four results.
     */
    ArrayList buildDateAndTimeVariableCopy() {
		ArrayList nodeList = new ArrayList();
		ArrayList returnNodeList = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList identifierNodes = currentNodes();
		TTkIdentifier identifier = ((TTkIdentifier)identifierNodes.get(0));
		PExternalVariable variable = new ADateAndTimeExternalVariable(identifier);
		((ADateAndTimeExternalVariable)variable).setPos(identifier.getPos());
		((ADateAndTimeExternalVariable)variable).setLine(identifier.getLine());
		((ADateAndTimeExternalVariable)variable).setPosEnd(identifier.getPosEnd());
		((ADateAndTimeExternalVariable)variable).setLineEnd(identifier.getLineEnd());
		if (!(identifierNodes.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode)identifierNodes.get(0)).getPos());
			variable.setLine(((TextNode)identifierNodes.get(0)).getLine());
		}
		if (!(returnNodeList.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode)returnNodeList.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode)returnNodeList.get(0)).getLineEnd());
		}
		nodeList.add(variable);
		return nodeList;
	}
    
    /**
     * Builds an ATimeExternalVariable. It uses the same four-result order and position rules as
     * buildDateVariable.
     */
    ArrayList buildTimeVariable() {
		ArrayList nodeList = new ArrayList();
		ArrayList returnNodeList = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList identifierNodes = currentNodes();
		TTkIdentifier identifier = ((TTkIdentifier)identifierNodes.get(0));
		PExternalVariable variable = new ATimeExternalVariable(identifier);
		((ATimeExternalVariable)variable).setPos(identifier.getPos());
		((ATimeExternalVariable)variable).setLine(identifier.getLine());
		((ATimeExternalVariable)variable).setPosEnd(identifier.getPosEnd());
		((ATimeExternalVariable)variable).setLineEnd(identifier.getLineEnd());
		if (!(identifierNodes.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode)identifierNodes.get(0)).getPos());
			variable.setLine(((TextNode)identifierNodes.get(0)).getLine());
		}
		if (!(returnNodeList.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode)returnNodeList.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode)returnNodeList.get(0)).getLineEnd());
		}
		nodeList.add(variable);
		return nodeList;
	}

    /**
     * Builds an AStringExternalVariable with no length. It uses the same four-result order as
     * buildDateVariable.
     */
    ArrayList buildStringVariable() {
		ArrayList nodeList = new ArrayList();
		ArrayList returnNodeList = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList identifierNodes = currentNodes();
		TTkIdentifier identifier = ((TTkIdentifier)identifierNodes.get(0));
		// The null length marks a string declared without a size. buildSizedStringVariable passes
		// the parsed length instead.
		PExternalVariable variable = new AStringExternalVariable(identifier,null);
		((AStringExternalVariable)variable).setPos(identifier.getPos());
		((AStringExternalVariable)variable).setLine(identifier.getLine());
		((AStringExternalVariable)variable).setPosEnd(identifier.getPosEnd());
		((AStringExternalVariable)variable).setLineEnd(identifier.getLineEnd());
		if (!(identifierNodes.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode)identifierNodes.get(0)).getPos());
			variable.setLine(((TextNode)identifierNodes.get(0)).getLine());
		}
		if (!(returnNodeList.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode)returnNodeList.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode)returnNodeList.get(0)).getLineEnd());
		}
		nodeList.add(variable);
		return nodeList;
	}

    /**
     * Builds an AWideStringExternalVariable with no length, in the same way as
     * buildStringVariable.
     */
    ArrayList buildWideStringVariable() {
		ArrayList nodeList = new ArrayList();
		ArrayList returnNodeList = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList identifierNodes = currentNodes();
		TTkIdentifier identifier = ((TTkIdentifier)identifierNodes.get(0));
		PExternalVariable variable = new AWideStringExternalVariable(identifier,null);
		((AWideStringExternalVariable)variable).setPos(identifier.getPos());
		((AWideStringExternalVariable)variable).setLine(identifier.getLine());
		((AWideStringExternalVariable)variable).setPosEnd(identifier.getPosEnd());
		((AWideStringExternalVariable)variable).setLineEnd(identifier.getLineEnd());
		if (!(identifierNodes.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode)identifierNodes.get(0)).getPos());
			variable.setLine(((TextNode)identifierNodes.get(0)).getLine());
		}
		if (!(returnNodeList.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode)returnNodeList.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode)returnNodeList.get(0)).getLineEnd());
		}
		nodeList.add(variable);
		return nodeList;
	}
    
   /**
    * Uses seven currentNodes() results. The first gives the end, the third the length and the
    * seventh the identifier. The other four are discarded, but their calls keep the sequence
    * aligned.
    */
   ArrayList buildSizedStringVariable() {
		ArrayList nodeList = new ArrayList();
		ArrayList returnNodeList = currentNodes();
		currentNodes();
		ArrayList lengthNodes = currentNodes();
		currentNodes();
		currentNodes();
		currentNodes();
		ArrayList identifierNodes = currentNodes();
		TTkIdentifier identifier = ((TTkIdentifier)identifierNodes.get(0));
		// The third result must start with a TTkInteger, otherwise the cast throws
		// ClassCastException.
		TTkInteger length = ((TTkInteger)lengthNodes.get(0));
		// Until the override below, the variable spans from the identifier's start to the end of
		// the length literal.
		PExternalVariable variable = new AStringExternalVariable(identifier, length);
		((AStringExternalVariable)variable).setPos(identifier.getPos());
		((AStringExternalVariable)variable).setLine(identifier.getLine());
		((AStringExternalVariable)variable).setPosEnd(length.getPosEnd());
		((AStringExternalVariable)variable).setLineEnd(length.getLineEnd());
		if (!(identifierNodes.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode)identifierNodes.get(0)).getPos());
			variable.setLine(((TextNode)identifierNodes.get(0)).getLine());
		}
		if (!(returnNodeList.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode)returnNodeList.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode)returnNodeList.get(0)).getLineEnd());
		}
		nodeList.add(variable);
		return nodeList;
	}    
    
	 /**
	  * Wide-string counterpart of buildSizedStringVariable. It uses the same seven-result order
	  * and length rules.
	  */
	 ArrayList buildSizedWideStringVariable() {
			ArrayList nodeList = new ArrayList();
			ArrayList returnNodeList = currentNodes();
			currentNodes();
			ArrayList lengthNodes = currentNodes();
			currentNodes();
			currentNodes();
			currentNodes();
			ArrayList identifierNodes = currentNodes();
			TTkIdentifier identifier = ((TTkIdentifier)identifierNodes.get(0));
			TTkInteger length = ((TTkInteger)lengthNodes.get(0));
			PExternalVariable variable = new AWideStringExternalVariable(identifier,length);
			((AWideStringExternalVariable)variable).setPos(identifier.getPos());
			((AWideStringExternalVariable)variable).setLine(identifier.getLine());
			((AWideStringExternalVariable)variable).setPosEnd(length.getPosEnd());
			((AWideStringExternalVariable)variable).setLineEnd(length.getLineEnd());
			if (!(identifierNodes.get(0) instanceof LinkedList)) {
				variable.setPos(((TextNode)identifierNodes.get(0)).getPos());
				variable.setLine(((TextNode)identifierNodes.get(0)).getLine());
			}
			if (!(returnNodeList.get(0) instanceof LinkedList)) {
				variable.setPosEnd(((TextNode)returnNodeList.get(0)).getPosEnd());
				variable.setLineEnd(((TextNode)returnNodeList.get(0)).getLineEnd());
			}
			nodeList.add(variable);
			return nodeList;
		}    
    
    /**
     * Uses four results. The first gives the end, the second the subrange specification and the
     * fourth the identifier.
     */
    ArrayList buildSubrangeVariable() {
		ArrayList nodeList = new ArrayList();
		ArrayList returnNodeList = currentNodes();
		ArrayList typeNodes = currentNodes();
		currentNodes();
		ArrayList identifierNodes = currentNodes();
		TTkIdentifier identifier = ((TTkIdentifier)identifierNodes.get(0));
		PSubrangeSpecInit init = ((PSubrangeSpecInit)typeNodes.get(0));
		// The specification is wrapped in an ASubrangeType whose two other children are null. The
		// type copies the specification's span.
		ASubrangeType type = new ASubrangeType(init,null, null);
		((ASubrangeType)type).setPos(init.getPos());
		((ASubrangeType)type).setLine(init.getLine());
		((ASubrangeType)type).setPosEnd(init.getPosEnd());
		((ASubrangeType)type).setLineEnd(init.getLineEnd());
		// The variable's default end is taken from the type. So the type's setters must run before
		// this point.
		PExternalVariable variable = new ASubrangeExternalVariable(identifier, type);
		((ASubrangeExternalVariable)variable).setPos(identifier.getPos());
		((ASubrangeExternalVariable)variable).setLine(identifier.getLine());
		((ASubrangeExternalVariable)variable).setPosEnd(type.getPosEnd());
		((ASubrangeExternalVariable)variable).setLineEnd(type.getLineEnd());
		if (!(identifierNodes.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode)identifierNodes.get(0)).getPos());
			variable.setLine(((TextNode)identifierNodes.get(0)).getLine());
		}
		if (!(returnNodeList.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode)returnNodeList.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode)returnNodeList.get(0)).getLineEnd());
		}
		nodeList.add(variable);
		return nodeList;
	}
    
	/**
	 * Uses four results. The first gives the end, the second the enum values and the fourth the
	 * identifier. The second result's first element must be a LinkedList or null, or the cast
	 * throws.
	 */
	ArrayList buildEnumVariable() {
		ArrayList nodeList = new ArrayList();
		ArrayList returnNodeList = currentNodes();
		ArrayList typeNodes = currentNodes();
		currentNodes();
		ArrayList identifierNodes = currentNodes();
		TTkIdentifier identifier = ((TTkIdentifier)identifierNodes.get(0));
		LinkedList enumValues = null;
		LinkedList parsedValues = null;
		parsedValues = ((LinkedList)typeNodes.get(0));
		// If the value list is null, the type's positions are never set. The variable's default
		// end then copies the type's end as it stands.
		if (parsedValues != null) {
			if (enumValues == null)
				enumValues = parsedValues;
			else
				enumValues.addAll(parsedValues);
		}
		AEnumeratedType type = new AEnumeratedType(enumValues, null, null);
		// The type spans from the first value's start to the last value's end. For values A, B, C
		// that is the start of A to the end of C. An empty list leaves these positions unset, the
		// same as a null one.
		if (enumValues != null && enumValues.size() > 0) {
			((AEnumeratedType)type).setPos(((TextNode)enumValues.get(0)).getPos());
			((AEnumeratedType)type).setLine(((TextNode)enumValues.get(0)).getLine());
		}
		if (enumValues != null && enumValues.size() > 0) {
			((AEnumeratedType)type).setPosEnd(((TextNode)enumValues.get(enumValues.size() - 1)).getPosEnd());
			((AEnumeratedType)type).setLineEnd(((TextNode)enumValues.get(enumValues.size() - 1)).getLineEnd());
		}
		// The variable's default end comes from the type, so the two blocks above must run first.
		PExternalVariable variable = new AEnumExternalVariable(identifier, type);
		((AEnumExternalVariable)variable).setPos(identifier.getPos());
		((AEnumExternalVariable)variable).setLine(identifier.getLine());
		((AEnumExternalVariable)variable).setPosEnd(type.getPosEnd());
		((AEnumExternalVariable)variable).setLineEnd(type.getLineEnd());
		if (!(identifierNodes.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode)identifierNodes.get(0)).getPos());
			variable.setLine(((TextNode)identifierNodes.get(0)).getLine());
		}
		if (!(returnNodeList.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode)returnNodeList.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode)returnNodeList.get(0)).getLineEnd());
		}
		nodeList.add(variable);
		return nodeList;
	}
    
	/**
	 * Builds three nested nodes from the inside out: specification, AArraySpecInit, AArrayType,
	 * then the variable. Each one copies the span of the node inside it. So every setter block
	 * must run before the next wrapper is created.
	 */
	ArrayList buildArrayVariable() {
		ArrayList nodeList = new ArrayList();
		ArrayList returnNodeList = currentNodes();
		ArrayList typeNodes = currentNodes();
		currentNodes();
		ArrayList identifierNodes = currentNodes();
		TTkIdentifier identifier = ((TTkIdentifier)identifierNodes.get(0));
		// The second result must start with a PArraySpecification, otherwise the cast throws
		// ClassCastException.
		PArraySpecification specification = ((PArraySpecification)typeNodes.get(0));
		// The initializer child is null; only the specification is carried.
		AArraySpecInit init = new AArraySpecInit(specification, null);
		((AArraySpecInit)init).setPos(specification.getPos());
		((AArraySpecInit)init).setLine(specification.getLine());
		((AArraySpecInit)init).setPosEnd(specification.getPosEnd());
		((AArraySpecInit)init).setLineEnd(specification.getLineEnd());
		// The first child of AArrayType is null. The type takes its span entirely from the
		// initializer.
		AArrayType type = new AArrayType(null, init);
		((AArrayType)type).setPos(init.getPos());
		((AArrayType)type).setLine(init.getLine());
		((AArrayType)type).setPosEnd(init.getPosEnd());
		((AArrayType)type).setLineEnd(init.getLineEnd());
		PExternalVariable variable = new AArrayExternalVariable(identifier, type);
		((AArrayExternalVariable)variable).setPos(identifier.getPos());
		((AArrayExternalVariable)variable).setLine(identifier.getLine());
		((AArrayExternalVariable)variable).setPosEnd(type.getPosEnd());
		((AArrayExternalVariable)variable).setLineEnd(type.getLineEnd());
		if (!(identifierNodes.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode)identifierNodes.get(0)).getPos());
			variable.setLine(((TextNode)identifierNodes.get(0)).getLine());
		}
		if (!(returnNodeList.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode)returnNodeList.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode)returnNodeList.get(0)).getLineEnd());
		}
		nodeList.add(variable);
		return nodeList;
	}
    
	/**
	 * Uses four results. The first gives the end, the second a PTypeReference and the fourth the
	 * identifier. The reference is stored unchanged, and its end is the variable's default end.
	 */
	ArrayList buildUserDefinedVariable() {
		ArrayList nodeList = new ArrayList();
		ArrayList returnNodeList = currentNodes();
		ArrayList typeNodes = currentNodes();
		currentNodes();
		ArrayList identifierNodes = currentNodes();
		TTkIdentifier identifier = ((TTkIdentifier)identifierNodes.get(0));
		PTypeReference reference = ((PTypeReference)typeNodes.get(0));
		PExternalVariable variable = new AUserDefinedExternalVariable(identifier, reference);
		((AUserDefinedExternalVariable)variable).setPos(identifier.getPos());
		((AUserDefinedExternalVariable)variable).setLine(identifier.getLine());
		((AUserDefinedExternalVariable)variable).setPosEnd(reference.getPosEnd());
		((AUserDefinedExternalVariable)variable).setLineEnd(reference.getLineEnd());
		if (!(identifierNodes.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode)identifierNodes.get(0)).getPos());
			variable.setLine(((TextNode)identifierNodes.get(0)).getLine());
		}
		if (!(returnNodeList.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode)returnNodeList.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode)returnNodeList.get(0)).getLineEnd());
		}
		nodeList.add(variable);
		return nodeList;
	}
    
    /**
     * Builds an ASafeBoolExternalVariable. It uses the same four-result order and position rules
     * as buildDateVariable.
     */
    ArrayList buildSafeBoolVariable() {
		ArrayList nodeList = new ArrayList();
		ArrayList returnNodeList = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList identifierNodes = currentNodes();
		TTkIdentifier identifier = ((TTkIdentifier)identifierNodes.get(0));
		PExternalVariable variable = new ASafeBoolExternalVariable(identifier);
		((ASafeBoolExternalVariable)variable).setPos(identifier.getPos());
		((ASafeBoolExternalVariable)variable).setLine(identifier.getLine());
		((ASafeBoolExternalVariable)variable).setPosEnd(identifier.getPosEnd());
		((ASafeBoolExternalVariable)variable).setLineEnd(identifier.getLineEnd());
		if (!(identifierNodes.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode)identifierNodes.get(0)).getPos());
			variable.setLine(((TextNode)identifierNodes.get(0)).getLine());
		}
		if (!(returnNodeList.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode)returnNodeList.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode)returnNodeList.get(0)).getLineEnd());
		}
		nodeList.add(variable);
		return nodeList;
	}
	
	/**
	 * Builds an ASafeByteExternalVariable. It uses the same four-result order and position rules
	 * as buildDateVariable.
	 */
	ArrayList buildSafeByteVariable () {
		ArrayList nodeList = new ArrayList();
		ArrayList returnNodeList = currentNodes();
		currentNodes();
		currentNodes();
		ArrayList identifierNodes = currentNodes();
		TTkIdentifier identifier = ((TTkIdentifier)identifierNodes.get(0));
		PExternalVariable variable = new ASafeByteExternalVariable(identifier);
		((ASafeByteExternalVariable)variable).setPos(identifier.getPos());
		((ASafeByteExternalVariable)variable).setLine(identifier.getLine());
		((ASafeByteExternalVariable)variable).setPosEnd(identifier.getPosEnd());
		((ASafeByteExternalVariable)variable).setLineEnd(identifier.getLineEnd());
		if (!(identifierNodes.get(0) instanceof LinkedList)) {
			variable.setPos(((TextNode)identifierNodes.get(0)).getPos());
			variable.setLine(((TextNode)identifierNodes.get(0)).getLine());
		}
		if (!(returnNodeList.get(0) instanceof LinkedList)) {
			variable.setPosEnd(((TextNode)returnNodeList.get(0)).getPosEnd());
			variable.setLineEnd(((TextNode)returnNodeList.get(0)).getLineEnd());
		}
		nodeList.add(variable);
		return nodeList;
	}
}
