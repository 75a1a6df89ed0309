package com.dravera.pas.hal.iec1131parsers.var.parser;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PTypeReference;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds variable nodes for three-item productions. Every create method calls currentNodes()
 * exactly three times and returns a list holding exactly one new node.
 */
public class Parser
{
    /**
     * Creates an ADateVariable from the identifier and the three-item span. The later create
     * methods follow the same steps, so the rules noted here hold for them as well.
     */
    ArrayList createDateVariable() {
    	ArrayList list = new ArrayList();
    	// The order of the three currentNodes() calls matters. The first result is used as the end
    	// of the span and the third as the start, so reordering the calls would swap the two.
    	ArrayList endNodes = currentNodes();
    	// the middle node of the production is not used
    	currentNodes();
    	ArrayList startNodes = currentNodes();
    	// identifiers stays null when the start item is null and never holds more than one entry.
    	// Its first and last entries are therefore the same node.
    	LinkedList identifiers = null;
    	List listNode = null;
    	// The start item must be a TTkIdentifier or null. Any other type throws ClassCastException
    	// here, before any node is built.
    	TTkIdentifier identifier = (TTkIdentifier)(startNodes.get(0));
    	if(identifier != null)
    	{
    		if(identifiers == null)
    		{
    			identifiers = new LinkedList();
    		}
    		identifiers.add(identifier);
    	}
    	// The list argument and the remaining optional parts are always passed as null. Only the
    	// identifier list carries content.
    	PVariable variable = new ADateVariable(identifiers, null, null, listNode, null, null);
    	// The span is first taken from the identifier and then overwritten by the two blocks
    	// below. These assignments only matter when those blocks are skipped.
    	if(identifiers != null && identifiers.size() > 0)
    	{
    		((ADateVariable)(variable)).setPos(((TextNode)(identifiers.get(0))).getPos());
    		((ADateVariable)(variable)).setLine(((TextNode)(identifiers.get(0))).getLine());
    	}
    	if(identifiers != null && identifiers.size() > 0)
    	{
    		((ADateVariable)(variable)).setPosEnd(((TextNode)(identifiers.get(identifiers.size()- 1))).getPosEnd());
    		((ADateVariable)(variable)).setLineEnd(((TextNode)(identifiers.get(identifiers.size()- 1))).getLineEnd());
    	}
    	// This runs after the identifier-based assignments, so it wins. For example, an identifier
    	// at pos 4 to 9 followed by an end item ending at pos 20 gives a variable spanning pos 4
    	// to 20.
    	if(!(startNodes.get(0) instanceof LinkedList))
    	{
    		variable.setPos(((TextNode)(startNodes.get(0))).getPos());
    		variable.setLine(((TextNode)(startNodes.get(0))).getLine());
    	}
    	// The end position and end line come from the end item, not the identifier. The node's
    	// span therefore covers the whole production rather than just the name.
    	if(!(endNodes.get(0) instanceof LinkedList))
    	{
    		variable.setPosEnd(((TextNode)(endNodes.get(0))).getPosEnd());
    		variable.setLineEnd(((TextNode)(endNodes.get(0))).getLineEnd());
    	}
    	// Callers can rely on a single-element list whatever the input.
    	list.add(variable);
    	return list;
    }

    /**
     * Creates an ATodVariable using the same three-call order and span rules as
     * createDateVariable.
     */
    ArrayList createTodVariable() {
    	ArrayList list = new ArrayList();
    	ArrayList endNodes = currentNodes();
    	// the middle node of the production is not used
    	currentNodes();
    	ArrayList startNodes = currentNodes();
    	LinkedList identifiers = null;
    	List listNode = null;
    	TTkIdentifier identifier = (TTkIdentifier)(startNodes.get(0));
    	if(identifier != null)
    	{
    		if(identifiers == null)
    		{
    			identifiers = new LinkedList();
    		}
    		identifiers.add(identifier);
    	}
    	PVariable variable = new ATodVariable(identifiers, null, null, listNode, null, null);
    	if(identifiers != null && identifiers.size() > 0)
    	{
    		((ATodVariable)(variable)).setPos(((TextNode)(identifiers.get(0))).getPos());
    		((ATodVariable)(variable)).setLine(((TextNode)(identifiers.get(0))).getLine());
    	}
    	if(identifiers != null && identifiers.size() > 0)
    	{
    		((ATodVariable)(variable)).setPosEnd(((TextNode)(identifiers.get(identifiers.size()- 1))).getPosEnd());
    		((ATodVariable)(variable)).setLineEnd(((TextNode)(identifiers.get(identifiers.size()- 1))).getLineEnd());
    	}
    	if(!(startNodes.get(0) instanceof LinkedList))
    	{
    		variable.setPos(((TextNode)(startNodes.get(0))).getPos());
    		variable.setLine(((TextNode)(startNodes.get(0))).getLine());
    	}
    	if(!(endNodes.get(0) instanceof LinkedList))
    	{
    		variable.setPosEnd(((TextNode)(endNodes.get(0))).getPosEnd());
    		variable.setLineEnd(((TextNode)(endNodes.get(0))).getLineEnd());
    	}
    	list.add(variable);
    	return list;
    }

    /**
     * Builds exactly the same ATodVariable as createTodVariable. Because of this, the resulting
     * tree does not record which of the two alternatives matched.
     */
    ArrayList createTodAlternateVariable() {
    	ArrayList list = new ArrayList();
    	ArrayList endNodes = currentNodes();
    	// the middle node of the production is not used
    	currentNodes();
    	ArrayList startNodes = currentNodes();
    	LinkedList identifiers = null;
    	List listNode = null;
    	TTkIdentifier identifier = (TTkIdentifier)(startNodes.get(0));
    	if(identifier != null)
    	{
    		if(identifiers == null)
    		{
    			identifiers = new LinkedList();
    		}
    		identifiers.add(identifier);
    	}
    	PVariable variable = new ATodVariable(identifiers, null, null, listNode, null, null);
    	if(identifiers != null && identifiers.size() > 0)
    	{
    		((ATodVariable)(variable)).setPos(((TextNode)(identifiers.get(0))).getPos());
    		((ATodVariable)(variable)).setLine(((TextNode)(identifiers.get(0))).getLine());
    	}
    	if(identifiers != null && identifiers.size() > 0)
    	{
    		((ATodVariable)(variable)).setPosEnd(((TextNode)(identifiers.get(identifiers.size()- 1))).getPosEnd());
    		((ATodVariable)(variable)).setLineEnd(((TextNode)(identifiers.get(identifiers.size()- 1))).getLineEnd());
    	}
    	if(!(startNodes.get(0) instanceof LinkedList))
    	{
    		variable.setPos(((TextNode)(startNodes.get(0))).getPos());
    		variable.setLine(((TextNode)(startNodes.get(0))).getLine());
    	}
    	if(!(endNodes.get(0) instanceof LinkedList))
    	{
    		variable.setPosEnd(((TextNode)(endNodes.get(0))).getPosEnd());
    		variable.setLineEnd(((TextNode)(endNodes.get(0))).getLineEnd());
    	}
    	list.add(variable);
    	return list;
    }

    /**
     * Creates an ADateAndTimeVariable using the same three-call order and span rules as
     * createDateVariable.
     */
    ArrayList createDateAndTimeVariable() {
    	ArrayList list = new ArrayList();
    	ArrayList endNodes = currentNodes();
    	// the middle node of the production is not used
    	currentNodes();
    	ArrayList startNodes = currentNodes();
    	LinkedList identifiers = null;
    	List listNode = null;
    	TTkIdentifier identifier = (TTkIdentifier)(startNodes.get(0));
    	if(identifier != null)
    	{
    		if(identifiers == null)
    		{
    			identifiers = new LinkedList();
    		}
    		identifiers.add(identifier);
    	}
    	PVariable variable = new ADateAndTimeVariable(identifiers, null, null, listNode, null, null);
    	if(identifiers != null && identifiers.size() > 0)
    	{
    		((ADateAndTimeVariable)(variable)).setPos(((TextNode)(identifiers.get(0))).getPos());
    		((ADateAndTimeVariable)(variable)).setLine(((TextNode)(identifiers.get(0))).getLine());
    	}
    	if(identifiers != null && identifiers.size() > 0)
    	{
    		((ADateAndTimeVariable)(variable)).setPosEnd(((TextNode)(identifiers.get(identifiers.size()- 1))).getPosEnd());
    		((ADateAndTimeVariable)(variable)).setLineEnd(((TextNode)(identifiers.get(identifiers.size()- 1))).getLineEnd());
    	}
    	if(!(startNodes.get(0) instanceof LinkedList))
    	{
    		variable.setPos(((TextNode)(startNodes.get(0))).getPos());
    		variable.setLine(((TextNode)(startNodes.get(0))).getLine());
    	}
    	if(!(endNodes.get(0) instanceof LinkedList))
    	{
    		variable.setPosEnd(((TextNode)(endNodes.get(0))).getPosEnd());
    		variable.setLineEnd(((TextNode)(endNodes.get(0))).getLineEnd());
    	}
    	list.add(variable);
    	return list;
    }

    /**
     * Builds the same ADateAndTimeVariable as createDateAndTimeVariable. The two alternatives
     * cannot be told apart afterwards.
     */
    ArrayList createDateAndTimeAlternateVariable() {
    	ArrayList list = new ArrayList();
    	ArrayList endNodes = currentNodes();
    	// the middle node of the production is not used
    	currentNodes();
    	ArrayList startNodes = currentNodes();
    	LinkedList identifiers = null;
    	List listNode = null;
    	TTkIdentifier identifier = (TTkIdentifier)(startNodes.get(0));
    	if(identifier != null)
    	{
    		if(identifiers == null)
    		{
    			identifiers = new LinkedList();
    		}
    		identifiers.add(identifier);
    	}
    	PVariable variable = new ADateAndTimeVariable(identifiers, null, null, listNode, null, null);
    	if(identifiers != null && identifiers.size() > 0)
    	{
    		((ADateAndTimeVariable)(variable)).setPos(((TextNode)(identifiers.get(0))).getPos());
    		((ADateAndTimeVariable)(variable)).setLine(((TextNode)(identifiers.get(0))).getLine());
    	}
    	if(identifiers != null && identifiers.size() > 0)
    	{
    		((ADateAndTimeVariable)(variable)).setPosEnd(((TextNode)(identifiers.get(identifiers.size()- 1))).getPosEnd());
    		((ADateAndTimeVariable)(variable)).setLineEnd(((TextNode)(identifiers.get(identifiers.size()- 1))).getLineEnd());
    	}
    	if(!(startNodes.get(0) instanceof LinkedList))
    	{
    		variable.setPos(((TextNode)(startNodes.get(0))).getPos());
    		variable.setLine(((TextNode)(startNodes.get(0))).getLine());
    	}
    	if(!(endNodes.get(0) instanceof LinkedList))
    	{
    		variable.setPosEnd(((TextNode)(endNodes.get(0))).getPosEnd());
    		variable.setLineEnd(((TextNode)(endNodes.get(0))).getLineEnd());
    	}
    	list.add(variable);
    	return list;
    }

    /**
     * Creates an ATimeVariable using the same three-call order and span rules as
     * createDateVariable.
     */
    ArrayList createTimeVariable() {
    	ArrayList list = new ArrayList();
    	ArrayList endNodes = currentNodes();
    	// the middle node of the production is not used
    	currentNodes();
    	ArrayList startNodes = currentNodes();
    	LinkedList identifiers = null;
    	List listNode = null;
    	TTkIdentifier identifier = (TTkIdentifier)(startNodes.get(0));
    	if(identifier != null)
    	{
    		if(identifiers == null)
    		{
    			identifiers = new LinkedList();
    		}
    		identifiers.add(identifier);
    	}
    	PVariable variable = new ATimeVariable(identifiers, null, null, listNode, null, null);
    	if(identifiers != null && identifiers.size() > 0)
    	{
    		((ATimeVariable)(variable)).setPos(((TextNode)(identifiers.get(0))).getPos());
    		((ATimeVariable)(variable)).setLine(((TextNode)(identifiers.get(0))).getLine());
    	}
    	if(identifiers != null && identifiers.size() > 0)
    	{
    		((ATimeVariable)(variable)).setPosEnd(((TextNode)(identifiers.get(identifiers.size()- 1))).getPosEnd());
    		((ATimeVariable)(variable)).setLineEnd(((TextNode)(identifiers.get(identifiers.size()- 1))).getLineEnd());
    	}
    	if(!(startNodes.get(0) instanceof LinkedList))
    	{
    		variable.setPos(((TextNode)(startNodes.get(0))).getPos());
    		variable.setLine(((TextNode)(startNodes.get(0))).getLine());
    	}
    	if(!(endNodes.get(0) instanceof LinkedList))
    	{
    		variable.setPosEnd(((TextNode)(endNodes.get(0))).getPosEnd());
    		variable.setLineEnd(((TextNode)(endNodes.get(0))).getLineEnd());
    	}
    	list.add(variable);
    	return list;
    }

    /**
     * Creates an AUserDefinedVariable. This is the only method here that reads the end item as
     * content rather than only for its position.
     */
    ArrayList createUserDefinedVariable() {
    	ArrayList list = new ArrayList();
    	ArrayList endNodes = currentNodes();
    	// the middle node of the production is not used
    	currentNodes();
    	ArrayList startNodes = currentNodes();
    	LinkedList identifiers = null;
    	List listNode = null;
    	TTkIdentifier identifier = (TTkIdentifier)(startNodes.get(0));
    	if(identifier != null)
    	{
    		if(identifiers == null)
    		{
    			identifiers = new LinkedList();
    		}
    		identifiers.add(identifier);
    	}
    	// The end item must be a PTypeReference, otherwise ClassCastException is thrown before the
    	// node is built.
    	PTypeReference reference = (PTypeReference)(endNodes.get(0));
    	// The type reference is the second constructor argument. This constructor takes one more
    	// argument than those of the built-in variable kinds.
    	PVariable variable = new AUserDefinedVariable(identifiers, reference, null, null, listNode, null, null);
    	if(identifiers != null && identifiers.size() > 0)
    	{
    		((AUserDefinedVariable)(variable)).setPos(((TextNode)(identifiers.get(0))).getPos());
    		((AUserDefinedVariable)(variable)).setLine(((TextNode)(identifiers.get(0))).getLine());
    	}
    	if(identifiers != null && identifiers.size() > 0)
    	{
    		((AUserDefinedVariable)(variable)).setPosEnd(((TextNode)(identifiers.get(identifiers.size()- 1))).getPosEnd());
    		((AUserDefinedVariable)(variable)).setLineEnd(((TextNode)(identifiers.get(identifiers.size()- 1))).getLineEnd());
    	}
    	if(!(startNodes.get(0) instanceof LinkedList))
    	{
    		variable.setPos(((TextNode)(startNodes.get(0))).getPos());
    		variable.setLine(((TextNode)(startNodes.get(0))).getLine());
    	}
    	// The same end item also supplies the end of the span, so it is cast to TextNode as well.
    	// An item that is a PTypeReference but not a TextNode fails here.
    	if(!(endNodes.get(0) instanceof LinkedList))
    	{
    		variable.setPosEnd(((TextNode)(endNodes.get(0))).getPosEnd());
    		variable.setLineEnd(((TextNode)(endNodes.get(0))).getLineEnd());
    	}
    	list.add(variable);
    	return list;
    }

    /**
     * Creates an AUdintVariable using the same three-call order and span rules as
     * createDateVariable.
     */
    ArrayList createUdintVariable() {
    	ArrayList list = new ArrayList();
    	ArrayList endNodes = currentNodes();
    	// the middle node of the production is not used
    	currentNodes();
    	ArrayList startNodes = currentNodes();
    	LinkedList identifiers = null;
    	List listNode = null;
    	TTkIdentifier identifier = (TTkIdentifier)(startNodes.get(0));
    	if(identifier != null)
    	{
    		if(identifiers == null)
    		{
    			identifiers = new LinkedList();
    		}
    		identifiers.add(identifier);
    	}
    	PVariable variable = new AUdintVariable(identifiers, null, null, listNode, null, null);
    	if(identifiers != null && identifiers.size() > 0)
    	{
    		((AUdintVariable)(variable)).setPos(((TextNode)(identifiers.get(0))).getPos());
    		((AUdintVariable)(variable)).setLine(((TextNode)(identifiers.get(0))).getLine());
    	}
    	if(identifiers != null && identifiers.size() > 0)
    	{
    		((AUdintVariable)(variable)).setPosEnd(((TextNode)(identifiers.get(identifiers.size()- 1))).getPosEnd());
    		((AUdintVariable)(variable)).setLineEnd(((TextNode)(identifiers.get(identifiers.size()- 1))).getLineEnd());
    	}
    	if(!(startNodes.get(0) instanceof LinkedList))
    	{
    		variable.setPos(((TextNode)(startNodes.get(0))).getPos());
    		variable.setLine(((TextNode)(startNodes.get(0))).getLine());
    	}
    	if(!(endNodes.get(0) instanceof LinkedList))
    	{
    		variable.setPosEnd(((TextNode)(endNodes.get(0))).getPosEnd());
    		variable.setLineEnd(((TextNode)(endNodes.get(0))).getLineEnd());
    	}
    	list.add(variable);
    	return list;
    }

    /**
     * Creates an AUlintVariable using the same three-call order and span rules as
     * createDateVariable.
     */
    ArrayList createUlintVariable() {
    	ArrayList list = new ArrayList();
    	ArrayList endNodes = currentNodes();
    	// the middle node of the production is not used
    	currentNodes();
    	ArrayList startNodes = currentNodes();
    	LinkedList identifiers = null;
    	List listNode = null;
    	TTkIdentifier identifier = (TTkIdentifier)(startNodes.get(0));
    	if(identifier != null)
    	{
    		if(identifiers == null)
    		{
    			identifiers = new LinkedList();
    		}
    		identifiers.add(identifier);
    	}
    	PVariable variable = new AUlintVariable(identifiers, null, null, listNode, null, null);
    	if(identifiers != null && identifiers.size() > 0)
    	{
    		((AUlintVariable)(variable)).setPos(((TextNode)(identifiers.get(0))).getPos());
    		((AUlintVariable)(variable)).setLine(((TextNode)(identifiers.get(0))).getLine());
    	}
    	if(identifiers != null && identifiers.size() > 0)
    	{
    		((AUlintVariable)(variable)).setPosEnd(((TextNode)(identifiers.get(identifiers.size()- 1))).getPosEnd());
    		((AUlintVariable)(variable)).setLineEnd(((TextNode)(identifiers.get(identifiers.size()- 1))).getLineEnd());
    	}
    	if(!(startNodes.get(0) instanceof LinkedList))
    	{
    		variable.setPos(((TextNode)(startNodes.get(0))).getPos());
    		variable.setLine(((TextNode)(startNodes.get(0))).getLine());
    	}
    	if(!(endNodes.get(0) instanceof LinkedList))
    	{
    		variable.setPosEnd(((TextNode)(endNodes.get(0))).getPosEnd());
    		variable.setLineEnd(((TextNode)(endNodes.get(0))).getLineEnd());
    	}
    	list.add(variable);
    	return list;
    }

    /**
     * Creates an ALrealVariable using the same three-call order and span rules as
     * createDateVariable.
     */
    ArrayList createLrealVariable() {
    	ArrayList list = new ArrayList();
    	ArrayList endNodes = currentNodes();
    	// the middle node of the production is not used
    	currentNodes();
    	ArrayList startNodes = currentNodes();
    	LinkedList identifiers = null;
    	List listNode = null;
    	TTkIdentifier identifier = (TTkIdentifier)(startNodes.get(0));
    	if(identifier != null)
    	{
    		if(identifiers == null)
    		{
    			identifiers = new LinkedList();
    		}
    		identifiers.add(identifier);
    	}
    	PVariable variable = new ALrealVariable(identifiers, null, null, listNode, null, null);
    	if(identifiers != null && identifiers.size() > 0)
    	{
    		((ALrealVariable)(variable)).setPos(((TextNode)(identifiers.get(0))).getPos());
    		((ALrealVariable)(variable)).setLine(((TextNode)(identifiers.get(0))).getLine());
    	}
    	if(identifiers != null && identifiers.size() > 0)
    	{
    		((ALrealVariable)(variable)).setPosEnd(((TextNode)(identifiers.get(identifiers.size()- 1))).getPosEnd());
    		((ALrealVariable)(variable)).setLineEnd(((TextNode)(identifiers.get(identifiers.size()- 1))).getLineEnd());
    	}
    	if(!(startNodes.get(0) instanceof LinkedList))
    	{
    		variable.setPos(((TextNode)(startNodes.get(0))).getPos());
    		variable.setLine(((TextNode)(startNodes.get(0))).getLine());
    	}
    	if(!(endNodes.get(0) instanceof LinkedList))
    	{
    		variable.setPosEnd(((TextNode)(endNodes.get(0))).getPosEnd());
    		variable.setLineEnd(((TextNode)(endNodes.get(0))).getLineEnd());
    	}
    	list.add(variable);
    	return list;
    }

    /**
     * Creates an ARealVariable using the same three-call order and span rules as
     * createDateVariable.
     */
    ArrayList createRealVariable() {
    	ArrayList list = new ArrayList();
    	ArrayList endNodes = currentNodes();
    	// the middle node of the production is not used
    	currentNodes();
    	ArrayList startNodes = currentNodes();
    	LinkedList identifiers = null;
    	List listNode = null;
    	TTkIdentifier identifier = (TTkIdentifier)(startNodes.get(0));
    	if(identifier != null)
    	{
    		if(identifiers == null)
    		{
    			identifiers = new LinkedList();
    		}
    		identifiers.add(identifier);
    	}
    	PVariable variable = new ARealVariable(identifiers, null, null, listNode, null, null);
    	if(identifiers != null && identifiers.size() > 0)
    	{
    		((ARealVariable)(variable)).setPos(((TextNode)(identifiers.get(0))).getPos());
    		((ARealVariable)(variable)).setLine(((TextNode)(identifiers.get(0))).getLine());
    	}
    	if(identifiers != null && identifiers.size() > 0)
    	{
    		((ARealVariable)(variable)).setPosEnd(((TextNode)(identifiers.get(identifiers.size()- 1))).getPosEnd());
    		((ARealVariable)(variable)).setLineEnd(((TextNode)(identifiers.get(identifiers.size()- 1))).getLineEnd());
    	}
    	if(!(startNodes.get(0) instanceof LinkedList))
    	{
    		variable.setPos(((TextNode)(startNodes.get(0))).getPos());
    		variable.setLine(((TextNode)(startNodes.get(0))).getLine());
    	}
    	if(!(endNodes.get(0) instanceof LinkedList))
    	{
    		variable.setPosEnd(((TextNode)(endNodes.get(0))).getPosEnd());
    		variable.setLineEnd(((TextNode)(endNodes.get(0))).getLineEnd());
    	}
    	list.add(variable);
    	return list;
    }

    /**
     * Creates an ASafeBoolVariable using the same three-call order and span rules as
     * createDateVariable.
     */
    ArrayList createSafeBoolVariable() {
    	ArrayList list = new ArrayList();
    	ArrayList endNodes = currentNodes();
    	// the middle node of the production is not used
    	currentNodes();
    	ArrayList startNodes = currentNodes();
    	LinkedList identifiers = null;
    	List listNode = null;
    	TTkIdentifier identifier = (TTkIdentifier)(startNodes.get(0));
    	if(identifier != null)
    	{
    		if(identifiers == null)
    		{
    			identifiers = new LinkedList();
    		}
    		identifiers.add(identifier);
    	}
    	PVariable variable = new ASafeBoolVariable(identifiers, null, null, listNode, null, null);
    	if(identifiers != null && identifiers.size() > 0)
    	{
    		((ASafeBoolVariable)(variable)).setPos(((TextNode)(identifiers.get(0))).getPos());
    		((ASafeBoolVariable)(variable)).setLine(((TextNode)(identifiers.get(0))).getLine());
    	}
    	if(identifiers != null && identifiers.size() > 0)
    	{
    		((ASafeBoolVariable)(variable)).setPosEnd(((TextNode)(identifiers.get(identifiers.size()- 1))).getPosEnd());
    		((ASafeBoolVariable)(variable)).setLineEnd(((TextNode)(identifiers.get(identifiers.size()- 1))).getLineEnd());
    	}
    	if(!(startNodes.get(0) instanceof LinkedList))
    	{
    		variable.setPos(((TextNode)(startNodes.get(0))).getPos());
    		variable.setLine(((TextNode)(startNodes.get(0))).getLine());
    	}
    	if(!(endNodes.get(0) instanceof LinkedList))
    	{
    		variable.setPosEnd(((TextNode)(endNodes.get(0))).getPosEnd());
    		variable.setLineEnd(((TextNode)(endNodes.get(0))).getLineEnd());
    	}
    	list.add(variable);
    	return list;
    }

    /**
     * Creates an ASafeByteVariable using the same three-call order and span rules as
     * createDateVariable.
     */
    ArrayList createSafeByteVariable() {
    	ArrayList list = new ArrayList();
    	ArrayList endNodes = currentNodes();
    	// the middle node of the production is not used
    	currentNodes();
    	ArrayList startNodes = currentNodes();
    	LinkedList identifiers = null;
    	List listNode = null;
    	TTkIdentifier identifier = (TTkIdentifier)(startNodes.get(0));
    	if(identifier != null)
    	{
    		if(identifiers == null)
    		{
    			identifiers = new LinkedList();
    		}
    		identifiers.add(identifier);
    	}
    	PVariable variable = new ASafeByteVariable(identifiers, null, null, listNode, null, null);
    	if(identifiers != null && identifiers.size() > 0)
    	{
    		((ASafeByteVariable)(variable)).setPos(((TextNode)(identifiers.get(0))).getPos());
    		((ASafeByteVariable)(variable)).setLine(((TextNode)(identifiers.get(0))).getLine());
    	}
    	if(identifiers != null && identifiers.size() > 0)
    	{
    		((ASafeByteVariable)(variable)).setPosEnd(((TextNode)(identifiers.get(identifiers.size()- 1))).getPosEnd());
    		((ASafeByteVariable)(variable)).setLineEnd(((TextNode)(identifiers.get(identifiers.size()- 1))).getLineEnd());
    	}
    	if(!(startNodes.get(0) instanceof LinkedList))
    	{
    		variable.setPos(((TextNode)(startNodes.get(0))).getPos());
    		variable.setLine(((TextNode)(startNodes.get(0))).getLine());
    	}
    	if(!(endNodes.get(0) instanceof LinkedList))
    	{
    		variable.setPosEnd(((TextNode)(endNodes.get(0))).getPosEnd());
    		variable.setLineEnd(((TextNode)(endNodes.get(0))).getLineEnd());
    	}
    	list.add(variable);
    	return list;
    }

    /**
     * Creates an ASafeWordVariable using the same three-call order and span rules as
     * createDateVariable.
     */
    ArrayList createSafeWordVariable() {
    	ArrayList list = new ArrayList();
    	ArrayList endNodes = currentNodes();
    	// the middle node of the production is not used
    	currentNodes();
    	ArrayList startNodes = currentNodes();
    	LinkedList identifiers = null;
    	List listNode = null;
    	TTkIdentifier identifier = (TTkIdentifier)(startNodes.get(0));
    	if(identifier != null)
    	{
    		if(identifiers == null)
    		{
    			identifiers = new LinkedList();
    		}
    		identifiers.add(identifier);
    	}
    	PVariable variable = new ASafeWordVariable(identifiers, null, null, listNode, null, null);
    	if(identifiers != null && identifiers.size() > 0)
    	{
    		((ASafeWordVariable)(variable)).setPos(((TextNode)(identifiers.get(0))).getPos());
    		((ASafeWordVariable)(variable)).setLine(((TextNode)(identifiers.get(0))).getLine());
    	}
    	if(identifiers != null && identifiers.size() > 0)
    	{
    		((ASafeWordVariable)(variable)).setPosEnd(((TextNode)(identifiers.get(identifiers.size()- 1))).getPosEnd());
    		((ASafeWordVariable)(variable)).setLineEnd(((TextNode)(identifiers.get(identifiers.size()- 1))).getLineEnd());
    	}
    	if(!(startNodes.get(0) instanceof LinkedList))
    	{
    		variable.setPos(((TextNode)(startNodes.get(0))).getPos());
    		variable.setLine(((TextNode)(startNodes.get(0))).getLine());
    	}
    	if(!(endNodes.get(0) instanceof LinkedList))
    	{
    		variable.setPosEnd(((TextNode)(endNodes.get(0))).getPosEnd());
    		variable.setLineEnd(((TextNode)(endNodes.get(0))).getLineEnd());
    	}
    	list.add(variable);
    	return list;
    }
}
