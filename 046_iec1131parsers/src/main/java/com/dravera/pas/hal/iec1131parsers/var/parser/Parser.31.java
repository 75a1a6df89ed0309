package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds variable declaration nodes from the lists that currentNodes returns. Each builder reads
 * its lists in a fixed order and returns a one-element list holding the new variable.
 */
public class Parser
{
	/**
	 * Builds an ADateAndTimeVariable from six lists. Only the first element of each list used is
	 * read, and no type node is passed.
	 */
	ArrayList buildDateAndTimeVariable2()
	{
		ArrayList nodeList = new ArrayList();
		// The first list read supplies the end position and the last supplies the name. The order
		// of the calls binds each list to its role, so adding or removing a call shifts every
		// later binding.
		ArrayList endNodes = this.currentNodes();
		// The result is discarded, but the call is still needed so that the prefix and name lists
		// land in the right variables.
		this.currentNodes();
		this.currentNodes();
		ArrayList prefixNodes = this.currentNodes();
		this.currentNodes();
		ArrayList nameNodes = this.currentNodes();
LinkedList nameList = null;
List otherList = null;
		// Throws ClassCastException if the first element is not an identifier. A null element
		// leaves nameList null, and the constructor then receives null.
		TTkIdentifier identifier = (TTkIdentifier) nameNodes.get(0);
		if (identifier != null)
		{
			if (nameList == null) nameList = new LinkedList();
			nameList.add(identifier);
		}
		PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);
// otherList is always null in every builder here.
PVariable variable = new ADateAndTimeVariable(nameList, null, prefix, otherList, null, null);
// nameList never holds more than one identifier, so the start and the end below both come from
// that same token.
if (nameList != null && nameList.size() > 0)
{
	((ADateAndTimeVariable)variable).setPos(((TextNode)nameList.get(0)).getPos());
	((ADateAndTimeVariable)variable).setLine(((TextNode)nameList.get(0)).getLine());
}
if (nameList != null && nameList.size() > 0)
{
	((ADateAndTimeVariable)variable).setPosEnd(((TextNode)nameList.get(nameList.size() - 1)).getPosEnd());
	((ADateAndTimeVariable)variable).setLineEnd(((TextNode)nameList.get(nameList.size() - 1)).getLineEnd());	}if (!(nameNodes.get(0) instanceof LinkedList))
{
	// nameNodes.get(0) has already passed the TTkIdentifier cast, so it is never a LinkedList.
	// This rewrites the start with the identifier's own values.
	variable.setPos(((TextNode)nameNodes.get(0)).getPos());
	variable.setLine(((TextNode)nameNodes.get(0)).getLine());
}
if (!(endNodes.get(0) instanceof LinkedList))
{
	// Overrides the end taken from the identifier, so the node spans from the name to the end
	// node. For example, a name at 4..9 with an end node ending at 27 gives a node ending at 27,
	// not 9.
	variable.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
	variable.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
}
		// The returned list always holds exactly one node.
		nodeList.add(variable);
		return nodeList;
	}

	/**
	 * Same six-list layout as the date-and-time builder, building an ATimeVariable.
	 */
	ArrayList buildTimeVariable2()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList endNodes = this.currentNodes();
		this.currentNodes();
		this.currentNodes();
		ArrayList prefixNodes = this.currentNodes();
		this.currentNodes();
		ArrayList nameNodes = this.currentNodes();
LinkedList nameList = null;
List otherList = null;
		TTkIdentifier identifier = (TTkIdentifier) nameNodes.get(0);
		if (identifier != null)
		{
			if (nameList == null) nameList = new LinkedList();
			nameList.add(identifier);
		}
		PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);
PVariable variable = new ATimeVariable(nameList, null, prefix, otherList, null, null);
if (nameList != null && nameList.size() > 0)
{
	((ATimeVariable)variable).setPos(((TextNode)nameList.get(0)).getPos());
	((ATimeVariable)variable).setLine(((TextNode)nameList.get(0)).getLine());
}
if (nameList != null && nameList.size() > 0)
{
	((ATimeVariable)variable).setPosEnd(((TextNode)nameList.get(nameList.size() - 1)).getPosEnd());
	((ATimeVariable)variable).setLineEnd(((TextNode)nameList.get(nameList.size() - 1)).getLineEnd());	}if (!(nameNodes.get(0) instanceof LinkedList))
{
	variable.setPos(((TextNode)nameNodes.get(0)).getPos());
	variable.setLine(((TextNode)nameNodes.get(0)).getLine());
}
if (!(endNodes.get(0) instanceof LinkedList))
{
	variable.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
	variable.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
}
		nodeList.add(variable);
		return nodeList;
	}

	/**
	 * Like the time builder, but the second list read holds a PSubrangeSpecInit that becomes the
	 * type.
	 */
	ArrayList buildSubrangeVariable2()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList endNodes = this.currentNodes();
		ArrayList typeNodes = this.currentNodes();
		this.currentNodes();
		ArrayList prefixNodes = this.currentNodes();
		this.currentNodes();
		ArrayList nameNodes = this.currentNodes();
LinkedList nameList = null;
List otherList = null;
		TTkIdentifier identifier = (TTkIdentifier) nameNodes.get(0);
		if (identifier != null)
		{
			if (nameList == null) nameList = new LinkedList();
			nameList.add(identifier);
		}
		// The ASubrangeType copies all four position fields from init, so the type covers exactly
		// the spec.
		PSubrangeSpecInit init = (PSubrangeSpecInit) typeNodes.get(0);
ASubrangeType type = new ASubrangeType(init, null, null);
((ASubrangeType)type).setPos(init.getPos());
((ASubrangeType)type).setLine(init.getLine());
((ASubrangeType)type).setPosEnd(init.getPosEnd());
((ASubrangeType)type).setLineEnd(init.getLineEnd());
PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);
PVariable variable = new ASubrangeVariable(nameList, type, null, prefix, otherList, null, null);
if (nameList != null && nameList.size() > 0)
{
	((ASubrangeVariable)variable).setPos(((TextNode)nameList.get(0)).getPos());
	((ASubrangeVariable)variable).setLine(((TextNode)nameList.get(0)).getLine());
}
if (nameList != null && nameList.size() > 0)
{
	((ASubrangeVariable)variable).setPosEnd(((TextNode)nameList.get(nameList.size() - 1)).getPosEnd());
	((ASubrangeVariable)variable).setLineEnd(((TextNode)nameList.get(nameList.size() - 1)).getLineEnd());	}if (!(nameNodes.get(0) instanceof LinkedList))
{
	variable.setPos(((TextNode)nameNodes.get(0)).getPos());
	variable.setLine(((TextNode)nameNodes.get(0)).getLine());
}
if (!(endNodes.get(0) instanceof LinkedList))
{
	variable.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
	variable.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
}
		nodeList.add(variable);
		return nodeList;
	}

	/**
	 * Builds an AEnumVariable whose AEnumeratedType wraps the value list taken from the second
	 * list read.
	 */
	ArrayList buildEnumVariable2()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList endNodes = this.currentNodes();
		ArrayList typeNodes = this.currentNodes();
		this.currentNodes();
		ArrayList prefixNodes = this.currentNodes();
		this.currentNodes();
		ArrayList nameNodes = this.currentNodes();
LinkedList nameList = null;
List otherList = null;
		TTkIdentifier identifier = (TTkIdentifier) nameNodes.get(0);
		if (identifier != null)
		{
			if (nameList == null) nameList = new LinkedList();
			nameList.add(identifier);
		}
LinkedList values = null;
		Object unusedValue = null;
		// Throws ClassCastException if the element is not a LinkedList.
		LinkedList valueList = (LinkedList) typeNodes.get(0);
		if (valueList != null)
		{
			// values is the very list held in typeNodes, not a copy, so a change through either
			// reference shows in both.
			if (values == null) values = valueList;
			else values.addAll(valueList);
		}
AEnumeratedType type = new AEnumeratedType(values, null, null);
// The type spans from the first value to the last. With a null or empty list its position is left
// unset.
if (values != null && values.size() > 0)
{
	((AEnumeratedType)type).setPos(((TextNode)values.get(0)).getPos());
	((AEnumeratedType)type).setLine(((TextNode)values.get(0)).getLine());
}
if (values != null && values.size() > 0)
{
	((AEnumeratedType)type).setPosEnd(((TextNode)values.get(values.size() - 1)).getPosEnd());
	((AEnumeratedType)type).setLineEnd(((TextNode)values.get(values.size() - 1)).getLineEnd());	}
PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);
PVariable variable = new AEnumVariable(nameList, type, null, prefix, otherList, null, null);
if (nameList != null && nameList.size() > 0)
{
	((AEnumVariable)variable).setPos(((TextNode)nameList.get(0)).getPos());
	((AEnumVariable)variable).setLine(((TextNode)nameList.get(0)).getLine());
}
if (nameList != null && nameList.size() > 0)
{
	((AEnumVariable)variable).setPosEnd(((TextNode)nameList.get(nameList.size() - 1)).getPosEnd());
	((AEnumVariable)variable).setLineEnd(((TextNode)nameList.get(nameList.size() - 1)).getLineEnd());	}if (!(nameNodes.get(0) instanceof LinkedList))
{
	variable.setPos(((TextNode)nameNodes.get(0)).getPos());
	variable.setLine(((TextNode)nameNodes.get(0)).getLine());
}
if (!(endNodes.get(0) instanceof LinkedList))
{
	variable.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
	variable.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
}
		nodeList.add(variable);
		return nodeList;
	}

	/**
	 * Builds an AArrayVariable. The spec is wrapped twice, first in AArraySpecInit and then in
	 * AArrayType.
	 */
	ArrayList buildArrayVariable3()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList endNodes = this.currentNodes();
		ArrayList typeNodes = this.currentNodes();
		this.currentNodes();
		ArrayList prefixNodes = this.currentNodes();
		this.currentNodes();
		ArrayList nameNodes = this.currentNodes();
LinkedList nameList = null;
List otherList = null;
		TTkIdentifier identifier = (TTkIdentifier) nameNodes.get(0);
		if (identifier != null)
		{
			if (nameList == null) nameList = new LinkedList();
			nameList.add(identifier);
		}
		PArraySpecification specification = (PArraySpecification) typeNodes.get(0);
// Both wrappers get the spec's span unchanged, so all three nodes report the same position.
AArraySpecInit init = new AArraySpecInit(specification, null);
((AArraySpecInit)init).setPos(specification.getPos());
((AArraySpecInit)init).setLine(specification.getLine());
((AArraySpecInit)init).setPosEnd(specification.getPosEnd());
((AArraySpecInit)init).setLineEnd(specification.getLineEnd());
AArrayType type = new AArrayType(null, init);
((AArrayType)type).setPos(init.getPos());
((AArrayType)type).setLine(init.getLine());
((AArrayType)type).setPosEnd(init.getPosEnd());
((AArrayType)type).setLineEnd(init.getLineEnd());
PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);
PVariable variable = new AArrayVariable(nameList, type, prefix, otherList, null, null);
if (nameList != null && nameList.size() > 0)
{
	((AArrayVariable)variable).setPos(((TextNode)nameList.get(0)).getPos());
	((AArrayVariable)variable).setLine(((TextNode)nameList.get(0)).getLine());
}
if (nameList != null && nameList.size() > 0)
{
	((AArrayVariable)variable).setPosEnd(((TextNode)nameList.get(nameList.size() - 1)).getPosEnd());
	((AArrayVariable)variable).setLineEnd(((TextNode)nameList.get(nameList.size() - 1)).getLineEnd());	}if (!(nameNodes.get(0) instanceof LinkedList))
{
	variable.setPos(((TextNode)nameNodes.get(0)).getPos());
	variable.setLine(((TextNode)nameNodes.get(0)).getLine());
}
if (!(endNodes.get(0) instanceof LinkedList))
{
	variable.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
	variable.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
}
		nodeList.add(variable);
		return nodeList;
	}

	/**
	 * Plain string with no size: the second constructor argument is null. The sized variant below
	 * passes a TTkInteger there.
	 */
	ArrayList buildStringVariable3()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList endNodes = this.currentNodes();
		this.currentNodes();
		this.currentNodes();
		ArrayList prefixNodes = this.currentNodes();
		this.currentNodes();
		ArrayList nameNodes = this.currentNodes();
LinkedList nameList = null;
List otherList = null;
		TTkIdentifier identifier = (TTkIdentifier) nameNodes.get(0);
		if (identifier != null)
		{
			if (nameList == null) nameList = new LinkedList();
			nameList.add(identifier);
		}
		PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);
PVariable variable = new AStringVariable(nameList, null, null, prefix, otherList, null, null);
if (nameList != null && nameList.size() > 0)
{
	((AStringVariable)variable).setPos(((TextNode)nameList.get(0)).getPos());
	((AStringVariable)variable).setLine(((TextNode)nameList.get(0)).getLine());
}
if (nameList != null && nameList.size() > 0)
{
	((AStringVariable)variable).setPosEnd(((TextNode)nameList.get(nameList.size() - 1)).getPosEnd());
	((AStringVariable)variable).setLineEnd(((TextNode)nameList.get(nameList.size() - 1)).getLineEnd());	}if (!(nameNodes.get(0) instanceof LinkedList))
{
	variable.setPos(((TextNode)nameNodes.get(0)).getPos());
	variable.setLine(((TextNode)nameNodes.get(0)).getLine());
}
if (!(endNodes.get(0) instanceof LinkedList))
{
	variable.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
	variable.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
}
		nodeList.add(variable);
		return nodeList;
	}

	/**
	 * Same as the string builder but builds an AWideStringVariable.
	 */
	ArrayList buildWideStringVariable3()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList endNodes = this.currentNodes();
		this.currentNodes();
		this.currentNodes();
		ArrayList prefixNodes = this.currentNodes();
		this.currentNodes();
		ArrayList nameNodes = this.currentNodes();
LinkedList nameList = null;
List otherList = null;
		TTkIdentifier identifier = (TTkIdentifier) nameNodes.get(0);
		if (identifier != null)
		{
			if (nameList == null) nameList = new LinkedList();
			nameList.add(identifier);
		}
		PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);
PVariable variable = new AWideStringVariable(nameList, null, null, prefix, otherList, null, null);
if (nameList != null && nameList.size() > 0)
{
	((AWideStringVariable)variable).setPos(((TextNode)nameList.get(0)).getPos());
	((AWideStringVariable)variable).setLine(((TextNode)nameList.get(0)).getLine());
}
if (nameList != null && nameList.size() > 0)
{
	((AWideStringVariable)variable).setPosEnd(((TextNode)nameList.get(nameList.size() - 1)).getPosEnd());
	((AWideStringVariable)variable).setLineEnd(((TextNode)nameList.get(nameList.size() - 1)).getLineEnd());	}if (!(nameNodes.get(0) instanceof LinkedList))
{
	variable.setPos(((TextNode)nameNodes.get(0)).getPos());
	variable.setLine(((TextNode)nameNodes.get(0)).getLine());
}
if (!(endNodes.get(0) instanceof LinkedList))
{
	variable.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
	variable.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
}
		nodeList.add(variable);
		return nodeList;
	}

	/**
	 * Reads nine lists. The size is the third list read, and three discarded lists sit between it
	 * and the prefix. The extra calls must stay so that prefix and name still line up.
	 */
	ArrayList buildSizedStringVariable2()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList endNodes = this.currentNodes();
		this.currentNodes();
		ArrayList sizeNodes = this.currentNodes();
		this.currentNodes();
		this.currentNodes();
		this.currentNodes();
		ArrayList prefixNodes = this.currentNodes();
		this.currentNodes();
		ArrayList nameNodes = this.currentNodes();
LinkedList nameList = null;
List otherList = null;
		TTkIdentifier identifier = (TTkIdentifier) nameNodes.get(0);
		if (identifier != null)
		{
			if (nameList == null) nameList = new LinkedList();
			nameList.add(identifier);
		}
		// Throws ClassCastException if the element is not a TTkInteger.
		TTkInteger size = (TTkInteger) sizeNodes.get(0);
		PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);
PVariable variable = new AStringVariable(nameList, size, null, prefix, otherList, null, null);
if (nameList != null && nameList.size() > 0)
{
	((AStringVariable)variable).setPos(((TextNode)nameList.get(0)).getPos());
	((AStringVariable)variable).setLine(((TextNode)nameList.get(0)).getLine());
}
if (nameList != null && nameList.size() > 0)
{
	((AStringVariable)variable).setPosEnd(((TextNode)nameList.get(nameList.size() - 1)).getPosEnd());
	((AStringVariable)variable).setLineEnd(((TextNode)nameList.get(nameList.size() - 1)).getLineEnd());	}if (!(nameNodes.get(0) instanceof LinkedList))
{
	variable.setPos(((TextNode)nameNodes.get(0)).getPos());
	variable.setLine(((TextNode)nameNodes.get(0)).getLine());
}
if (!(endNodes.get(0) instanceof LinkedList))
{
	variable.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
	variable.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
}
		nodeList.add(variable);
		return nodeList;
	}

	/**
	 * Same nine-list layout as the sized string builder, building an AWideStringVariable.
	 */
	ArrayList buildSizedWideStringVariable2()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList endNodes = this.currentNodes();
		this.currentNodes();
		ArrayList sizeNodes = this.currentNodes();
		this.currentNodes();
		this.currentNodes();
		this.currentNodes();
		ArrayList prefixNodes = this.currentNodes();
		this.currentNodes();
		ArrayList nameNodes = this.currentNodes();
LinkedList nameList = null;
List otherList = null;
		TTkIdentifier identifier = (TTkIdentifier) nameNodes.get(0);
		if (identifier != null)
		{
			if (nameList == null) nameList = new LinkedList();
			nameList.add(identifier);
		}
		TTkInteger size = (TTkInteger) sizeNodes.get(0);
		PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);
PVariable variable = new AWideStringVariable(nameList, size, null, prefix, otherList, null, null);
if (nameList != null && nameList.size() > 0)
{
	((AWideStringVariable)variable).setPos(((TextNode)nameList.get(0)).getPos());
	((AWideStringVariable)variable).setLine(((TextNode)nameList.get(0)).getLine());
}
if (nameList != null && nameList.size() > 0)
{
	((AWideStringVariable)variable).setPosEnd(((TextNode)nameList.get(nameList.size() - 1)).getPosEnd());
	((AWideStringVariable)variable).setLineEnd(((TextNode)nameList.get(nameList.size() - 1)).getLineEnd());	}if (!(nameNodes.get(0) instanceof LinkedList))
{
	variable.setPos(((TextNode)nameNodes.get(0)).getPos());
	variable.setLine(((TextNode)nameNodes.get(0)).getLine());
}
if (!(endNodes.get(0) instanceof LinkedList))
{
	variable.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
	variable.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
}
		nodeList.add(variable);
		return nodeList;
	}

	/**
	 * Builds an AUserDefinedVariable. The second list read holds the type reference.
	 */
	ArrayList buildUserDefinedVariable3()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList endNodes = this.currentNodes();
		ArrayList typeNodes = this.currentNodes();
		this.currentNodes();
		ArrayList prefixNodes = this.currentNodes();
		this.currentNodes();
		ArrayList nameNodes = this.currentNodes();
LinkedList nameList = null;
List otherList = null;
		TTkIdentifier identifier = (TTkIdentifier) nameNodes.get(0);
		if (identifier != null)
		{
			if (nameList == null) nameList = new LinkedList();
			nameList.add(identifier);
		}
		// The reference is passed in as is, with no wrapper node and no position copying.
		PTypeReference reference = (PTypeReference) typeNodes.get(0);
		PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);
PVariable variable = new AUserDefinedVariable(nameList, reference, null, prefix, otherList, null, null);
if (nameList != null && nameList.size() > 0)
{
	((AUserDefinedVariable)variable).setPos(((TextNode)nameList.get(0)).getPos());
	((AUserDefinedVariable)variable).setLine(((TextNode)nameList.get(0)).getLine());
}
if (nameList != null && nameList.size() > 0)
{
	((AUserDefinedVariable)variable).setPosEnd(((TextNode)nameList.get(nameList.size() - 1)).getPosEnd());
	((AUserDefinedVariable)variable).setLineEnd(((TextNode)nameList.get(nameList.size() - 1)).getLineEnd());	}if (!(nameNodes.get(0) instanceof LinkedList))
{
	variable.setPos(((TextNode)nameNodes.get(0)).getPos());
	variable.setLine(((TextNode)nameNodes.get(0)).getLine());
}
if (!(endNodes.get(0) instanceof LinkedList))
{
	variable.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
	variable.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
}
		nodeList.add(variable);
		return nodeList;
	}

	/**
	 * Builds an ASafeBoolVariable with the same six-list layout as the time builder and no type
	 * node.
	 */
	ArrayList buildSafeBoolVariable3()
	{
		ArrayList nodeList = new ArrayList();
		ArrayList endNodes = this.currentNodes();
		this.currentNodes();
		this.currentNodes();
		ArrayList prefixNodes = this.currentNodes();
		this.currentNodes();
		ArrayList nameNodes = this.currentNodes();
LinkedList nameList = null;
List otherList = null;
		TTkIdentifier identifier = (TTkIdentifier) nameNodes.get(0);
		if (identifier != null)
		{
			if (nameList == null) nameList = new LinkedList();
			nameList.add(identifier);
		}
		PLocationPrefix prefix = (PLocationPrefix) prefixNodes.get(0);
PVariable variable = new ASafeBoolVariable(nameList, null, prefix, otherList, null, null);
if (nameList != null && nameList.size() > 0)
{
	((ASafeBoolVariable)variable).setPos(((TextNode)nameList.get(0)).getPos());
	((ASafeBoolVariable)variable).setLine(((TextNode)nameList.get(0)).getLine());
}
if (nameList != null && nameList.size() > 0)
{
	((ASafeBoolVariable)variable).setPosEnd(((TextNode)nameList.get(nameList.size() - 1)).getPosEnd());
	((ASafeBoolVariable)variable).setLineEnd(((TextNode)nameList.get(nameList.size() - 1)).getLineEnd());	}if (!(nameNodes.get(0) instanceof LinkedList))
{
	variable.setPos(((TextNode)nameNodes.get(0)).getPos());
	variable.setLine(((TextNode)nameNodes.get(0)).getLine());
}
if (!(endNodes.get(0) instanceof LinkedList))
{
	variable.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
	variable.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
}
		nodeList.add(variable);
		return nodeList;
	}
}
