package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;

// Factory methods that build variable nodes of the integer and word types from the node lists
// gathered by the parser. The node lists are taken in reverse order: the first one taken holds
// the last element of the rule, the last one taken holds the identifier.
public class Parser
{
    /**
     * Builds an AWordVariable from the eight node lists of its rule and returns it as the only
     * element of a new list. The span runs from the identifier to the last rule element.
     */
    @SuppressWarnings("unchecked")
    ArrayList createWordVariable()
    {
        ArrayList nodeList = new ArrayList();

        // Exactly eight lists are taken, one per rule element. Read from the start of the rule,
        // the identifier is element 1, the list element 3, the prefix element 5 and the end
        // element 8. Adding or dropping a call shifts every later one onto the wrong element, and
        // the casts below can then fail.
        ArrayList endNodes = this.currentNodes();
        // The unnamed lists belong to rule elements the node does not keep, but they must still be
        // taken to reach the next kept one.
        this.currentNodes();
        this.currentNodes();
        ArrayList prefixNodes = this.currentNodes();
        this.currentNodes();
        ArrayList listNodes = this.currentNodes();
        this.currentNodes();
        ArrayList identifierNodes = this.currentNodes();

        LinkedList identifiers = null;
        LinkedList collectedNodes = null;

        // A null slot passes the cast, and identifiers then stays null rather than becoming an
        // empty list.
        TTkIdentifier identifierNode = (TTkIdentifier) identifierNodes.get(0);
        if (identifierNode != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList();
            }

            identifiers.add(identifierNode);
        }

        PLocationPrefix locationPrefix = (PLocationPrefix) prefixNodes.get(0);

        // The parser's list object is taken as is, not copied here, so the variable shares it. A
        // null entry leaves collectedNodes null.
        LinkedList linkedNodes = (LinkedList) listNodes.get(0);
        if (linkedNodes != null)
        {
            if (collectedNodes == null)
            {
                collectedNodes = linkedNodes;
            }
            else
            {
                collectedNodes.addAll(linkedNodes);
            }
        }

        PVariable variable = new AWordVariable(identifiers, null, locationPrefix, collectedNodes, null, null);
        // With a single identifier, the first and last entries are the same node, so this block
        // and the next give the identifier's own span.
        if ((identifiers == null) || (identifiers.size() <= 0))
        {
        }
        else
        {
            ((AWordVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
            ((AWordVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
        }

        if ((identifiers == null) || (identifiers.size() <= 0))
        {
        }
        else
        {
            ((AWordVariable)variable).setPosEnd(((TextNode)identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((AWordVariable)variable).setLineEnd(((TextNode)identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        // These two steps run last on purpose. The start is set again from the same identifier
        // node, and the end moves from the identifier to the last rule element, so the node covers
        // the whole declaration. For example, an identifier at line 4, pos 2 and a last element
        // ending at line 4, pos 30 give a span of 4:2 to 4:30.
        if (identifierNodes.get(0) instanceof LinkedList)
        {
        }
        else
        {
            variable.setPos(((TextNode)identifierNodes.get(0)).getPos());
            variable.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }

        // A LinkedList in this slot carries no position, so the end then stays at the identifier's
        // end set above. Moving this block above the identifiers blocks would shrink the span back
        // to the identifier alone.
        if (endNodes.get(0) instanceof LinkedList)
        {
        }
        else
        {
            variable.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }

        // The returned list always holds exactly one node, the new variable.
        nodeList.add(variable);

        return nodeList;
    }

    /**
     * Same steps and list layout as createWordVariable, building an ADwordVariable instead.
     */
    @SuppressWarnings("unchecked")
    ArrayList createDwordVariable()
    {
        ArrayList nodeList = new ArrayList();

        // Eight calls, one per rule element. Only the first, fourth, sixth and eighth lists are
        // kept, so the count and order must stay as they are.
        ArrayList endNodes = this.currentNodes();
        this.currentNodes();
        this.currentNodes();
        ArrayList prefixNodes = this.currentNodes();
        this.currentNodes();
        ArrayList listNodes = this.currentNodes();
        this.currentNodes();
        ArrayList identifierNodes = this.currentNodes();

        LinkedList identifiers = null;
        LinkedList collectedNodes = null;

        TTkIdentifier identifierNode = (TTkIdentifier) identifierNodes.get(0);
        if (identifierNode != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList();
            }

            identifiers.add(identifierNode);
        }

        PLocationPrefix locationPrefix = (PLocationPrefix) prefixNodes.get(0);

        LinkedList linkedNodes = (LinkedList) listNodes.get(0);
        if (linkedNodes != null)
        {
            if (collectedNodes == null)
            {
                collectedNodes = linkedNodes;
            }
            else
            {
                collectedNodes.addAll(linkedNodes);
            }
        }

        PVariable variable = new ADwordVariable(identifiers, null, locationPrefix, collectedNodes, null, null);
        if ((identifiers == null) || (identifiers.size() <= 0))
        {
        }
        else
        {
            ((ADwordVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
            ((ADwordVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
        }

        if ((identifiers == null) || (identifiers.size() <= 0))
        {
        }
        else
        {
            ((ADwordVariable)variable).setPosEnd(((TextNode)identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((ADwordVariable)variable).setLineEnd(((TextNode)identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        if (identifierNodes.get(0) instanceof LinkedList)
        {
        }
        else
        {
            variable.setPos(((TextNode)identifierNodes.get(0)).getPos());
            variable.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }

        // Runs after the identifier blocks so that the end of the last rule element wins over the
        // identifier's end.
        if (endNodes.get(0) instanceof LinkedList)
        {
        }
        else
        {
            variable.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }

        nodeList.add(variable);

        return nodeList;
    }

    /**
     * Same steps and list layout as createWordVariable, building an ALwordVariable instead.
     */
    @SuppressWarnings("unchecked")
    ArrayList createLwordVariable()
    {
        ArrayList nodeList = new ArrayList();

        // Eight calls, one per rule element. The prefix is the fourth list taken and the
        // identifier the eighth.
        ArrayList endNodes = this.currentNodes();
        this.currentNodes();
        this.currentNodes();
        ArrayList prefixNodes = this.currentNodes();
        this.currentNodes();
        ArrayList listNodes = this.currentNodes();
        this.currentNodes();
        ArrayList identifierNodes = this.currentNodes();

        LinkedList identifiers = null;
        LinkedList collectedNodes = null;

        TTkIdentifier identifierNode = (TTkIdentifier) identifierNodes.get(0);
        if (identifierNode != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList();
            }

            identifiers.add(identifierNode);
        }

        PLocationPrefix locationPrefix = (PLocationPrefix) prefixNodes.get(0);

        LinkedList linkedNodes = (LinkedList) listNodes.get(0);
        if (linkedNodes != null)
        {
            if (collectedNodes == null)
            {
                collectedNodes = linkedNodes;
            }
            else
            {
                collectedNodes.addAll(linkedNodes);
            }
        }

        PVariable variable = new ALwordVariable(identifiers, null, locationPrefix, collectedNodes, null, null);
        if ((identifiers == null) || (identifiers.size() <= 0))
        {
        }
        else
        {
            ((ALwordVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
            ((ALwordVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
        }

        if ((identifiers == null) || (identifiers.size() <= 0))
        {
        }
        else
        {
            ((ALwordVariable)variable).setPosEnd(((TextNode)identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((ALwordVariable)variable).setLineEnd(((TextNode)identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        if (identifierNodes.get(0) instanceof LinkedList)
        {
        }
        else
        {
            variable.setPos(((TextNode)identifierNodes.get(0)).getPos());
            variable.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }

        // Runs after the identifier blocks so that the span reaches the last rule element. A
        // LinkedList slot leaves the identifier's end in place.
        if (endNodes.get(0) instanceof LinkedList)
        {
        }
        else
        {
            variable.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }

        nodeList.add(variable);

        return nodeList;
    }

    /**
     * Same steps and list layout as createWordVariable, building an AIntVariable instead.
     */
    @SuppressWarnings("unchecked")
    ArrayList createIntVariable()
    {
        ArrayList nodeList = new ArrayList();

        // Eight calls, one per rule element. Skipping one moves the prefix and identifier reads
        // onto the wrong lists.
        ArrayList endNodes = this.currentNodes();
        this.currentNodes();
        this.currentNodes();
        ArrayList prefixNodes = this.currentNodes();
        this.currentNodes();
        ArrayList listNodes = this.currentNodes();
        this.currentNodes();
        ArrayList identifierNodes = this.currentNodes();

        LinkedList identifiers = null;
        LinkedList collectedNodes = null;

        TTkIdentifier identifierNode = (TTkIdentifier) identifierNodes.get(0);
        if (identifierNode != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList();
            }

            identifiers.add(identifierNode);
        }

        PLocationPrefix locationPrefix = (PLocationPrefix) prefixNodes.get(0);

        LinkedList linkedNodes = (LinkedList) listNodes.get(0);
        if (linkedNodes != null)
        {
            if (collectedNodes == null)
            {
                collectedNodes = linkedNodes;
            }
            else
            {
                collectedNodes.addAll(linkedNodes);
            }
        }

        PVariable variable = new AIntVariable(identifiers, null, locationPrefix, collectedNodes, null, null);
        if ((identifiers == null) || (identifiers.size() <= 0))
        {
        }
        else
        {
            ((AIntVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
            ((AIntVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
        }

        if ((identifiers == null) || (identifiers.size() <= 0))
        {
        }
        else
        {
            ((AIntVariable)variable).setPosEnd(((TextNode)identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((AIntVariable)variable).setLineEnd(((TextNode)identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        if (identifierNodes.get(0) instanceof LinkedList)
        {
        }
        else
        {
            variable.setPos(((TextNode)identifierNodes.get(0)).getPos());
            variable.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }

        // Runs after the identifier blocks so that the end of the last rule element wins over the
        // identifier's end.
        if (endNodes.get(0) instanceof LinkedList)
        {
        }
        else
        {
            variable.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }

        nodeList.add(variable);

        return nodeList;
    }

    /**
     * Same steps and list layout as createWordVariable, building an ASintVariable instead.
     */
    @SuppressWarnings("unchecked")
    ArrayList createSintVariable2()
    {
        ArrayList nodeList = new ArrayList();

        // Eight calls, one per rule element. Only the first, fourth, sixth and eighth lists are
        // kept.
        ArrayList endNodes = this.currentNodes();
        this.currentNodes();
        this.currentNodes();
        ArrayList prefixNodes = this.currentNodes();
        this.currentNodes();
        ArrayList listNodes = this.currentNodes();
        this.currentNodes();
        ArrayList identifierNodes = this.currentNodes();

        LinkedList identifiers = null;
        LinkedList collectedNodes = null;

        TTkIdentifier identifierNode = (TTkIdentifier) identifierNodes.get(0);
        if (identifierNode != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList();
            }

            identifiers.add(identifierNode);
        }

        PLocationPrefix locationPrefix = (PLocationPrefix) prefixNodes.get(0);

        LinkedList linkedNodes = (LinkedList) listNodes.get(0);
        if (linkedNodes != null)
        {
            if (collectedNodes == null)
            {
                collectedNodes = linkedNodes;
            }
            else
            {
                collectedNodes.addAll(linkedNodes);
            }
        }

        PVariable variable = new ASintVariable(identifiers, null, locationPrefix, collectedNodes, null, null);
        if ((identifiers == null) || (identifiers.size() <= 0))
        {
        }
        else
        {
            ((ASintVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
            ((ASintVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
        }

        if ((identifiers == null) || (identifiers.size() <= 0))
        {
        }
        else
        {
            ((ASintVariable)variable).setPosEnd(((TextNode)identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((ASintVariable)variable).setLineEnd(((TextNode)identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        if (identifierNodes.get(0) instanceof LinkedList)
        {
        }
        else
        {
            variable.setPos(((TextNode)identifierNodes.get(0)).getPos());
            variable.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }

        // Runs after the identifier blocks so that the span reaches the last rule element.
        if (endNodes.get(0) instanceof LinkedList)
        {
        }
        else
        {
            variable.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }

        nodeList.add(variable);

        return nodeList;
    }

    /**
     * Same steps and list layout as createWordVariable, building an ADintVariable instead.
     */
    @SuppressWarnings("unchecked")
    ArrayList createDintVariable2()
    {
        ArrayList nodeList = new ArrayList();

        // Eight calls, one per rule element. The prefix is the fourth list taken and the
        // identifier the eighth.
        ArrayList endNodes = this.currentNodes();
        this.currentNodes();
        this.currentNodes();
        ArrayList prefixNodes = this.currentNodes();
        this.currentNodes();
        ArrayList listNodes = this.currentNodes();
        this.currentNodes();
        ArrayList identifierNodes = this.currentNodes();

        LinkedList identifiers = null;
        LinkedList collectedNodes = null;

        TTkIdentifier identifierNode = (TTkIdentifier) identifierNodes.get(0);
        if (identifierNode != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList();
            }

            identifiers.add(identifierNode);
        }

        PLocationPrefix locationPrefix = (PLocationPrefix) prefixNodes.get(0);

        LinkedList linkedNodes = (LinkedList) listNodes.get(0);
        if (linkedNodes != null)
        {
            if (collectedNodes == null)
            {
                collectedNodes = linkedNodes;
            }
            else
            {
                collectedNodes.addAll(linkedNodes);
            }
        }

        PVariable variable = new ADintVariable(identifiers, null, locationPrefix, collectedNodes, null, null);
        if ((identifiers == null) || (identifiers.size() <= 0))
        {
        }
        else
        {
            ((ADintVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
            ((ADintVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
        }

        if ((identifiers == null) || (identifiers.size() <= 0))
        {
        }
        else
        {
            ((ADintVariable)variable).setPosEnd(((TextNode)identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((ADintVariable)variable).setLineEnd(((TextNode)identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        if (identifierNodes.get(0) instanceof LinkedList)
        {
        }
        else
        {
            variable.setPos(((TextNode)identifierNodes.get(0)).getPos());
            variable.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }

        // Runs after the identifier blocks so that the end of the last rule element wins over the
        // identifier's end.
        if (endNodes.get(0) instanceof LinkedList)
        {
        }
        else
        {
            variable.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }

        nodeList.add(variable);

        return nodeList;
    }

    /**
     * Same steps and list layout as createWordVariable, building an ALintVariable instead.
     */
    @SuppressWarnings("unchecked")
    ArrayList createLintVariable2()
    {
        ArrayList nodeList = new ArrayList();

        // Eight calls, one per rule element. Skipping one moves the prefix and identifier reads
        // onto the wrong lists.
        ArrayList endNodes = this.currentNodes();
        this.currentNodes();
        this.currentNodes();
        ArrayList prefixNodes = this.currentNodes();
        this.currentNodes();
        ArrayList listNodes = this.currentNodes();
        this.currentNodes();
        ArrayList identifierNodes = this.currentNodes();

        LinkedList identifiers = null;
        LinkedList collectedNodes = null;

        TTkIdentifier identifierNode = (TTkIdentifier) identifierNodes.get(0);
        if (identifierNode != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList();
            }

            identifiers.add(identifierNode);
        }

        PLocationPrefix locationPrefix = (PLocationPrefix) prefixNodes.get(0);

        LinkedList linkedNodes = (LinkedList) listNodes.get(0);
        if (linkedNodes != null)
        {
            if (collectedNodes == null)
            {
                collectedNodes = linkedNodes;
            }
            else
            {
                collectedNodes.addAll(linkedNodes);
            }
        }

        PVariable variable = new ALintVariable(identifiers, null, locationPrefix, collectedNodes, null, null);
        if ((identifiers == null) || (identifiers.size() <= 0))
        {
        }
        else
        {
            ((ALintVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
            ((ALintVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
        }

        if ((identifiers == null) || (identifiers.size() <= 0))
        {
        }
        else
        {
            ((ALintVariable)variable).setPosEnd(((TextNode)identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((ALintVariable)variable).setLineEnd(((TextNode)identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        if (identifierNodes.get(0) instanceof LinkedList)
        {
        }
        else
        {
            variable.setPos(((TextNode)identifierNodes.get(0)).getPos());
            variable.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }

        // Runs after the identifier blocks so that the span reaches the last rule element.
        if (endNodes.get(0) instanceof LinkedList)
        {
        }
        else
        {
            variable.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }

        nodeList.add(variable);

        return nodeList;
    }

    /**
     * Same steps and list layout as createWordVariable, building an AUsintVariable instead.
     */
    @SuppressWarnings("unchecked")
    ArrayList createUsintVariable2()
    {
        ArrayList nodeList = new ArrayList();

        // Eight calls, one per rule element. Only the first, fourth, sixth and eighth lists are
        // kept.
        ArrayList endNodes = this.currentNodes();
        this.currentNodes();
        this.currentNodes();
        ArrayList prefixNodes = this.currentNodes();
        this.currentNodes();
        ArrayList listNodes = this.currentNodes();
        this.currentNodes();
        ArrayList identifierNodes = this.currentNodes();

        LinkedList identifiers = null;
        LinkedList collectedNodes = null;

        TTkIdentifier identifierNode = (TTkIdentifier) identifierNodes.get(0);
        if (identifierNode != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList();
            }

            identifiers.add(identifierNode);
        }

        PLocationPrefix locationPrefix = (PLocationPrefix) prefixNodes.get(0);

        LinkedList linkedNodes = (LinkedList) listNodes.get(0);
        if (linkedNodes != null)
        {
            if (collectedNodes == null)
            {
                collectedNodes = linkedNodes;
            }
            else
            {
                collectedNodes.addAll(linkedNodes);
            }
        }

        PVariable variable = new AUsintVariable(identifiers, null, locationPrefix, collectedNodes, null, null);
        if ((identifiers == null) || (identifiers.size() <= 0))
        {
        }
        else
        {
            ((AUsintVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
            ((AUsintVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
        }

        if ((identifiers == null) || (identifiers.size() <= 0))
        {
        }
        else
        {
            ((AUsintVariable)variable).setPosEnd(((TextNode)identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((AUsintVariable)variable).setLineEnd(((TextNode)identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        if (identifierNodes.get(0) instanceof LinkedList)
        {
        }
        else
        {
            variable.setPos(((TextNode)identifierNodes.get(0)).getPos());
            variable.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }

        // Runs after the identifier blocks so that the end of the last rule element wins over the
        // identifier's end.
        if (endNodes.get(0) instanceof LinkedList)
        {
        }
        else
        {
            variable.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }

        nodeList.add(variable);

        return nodeList;
    }

    /**
     * Same steps and list layout as createWordVariable, building an AUintVariable instead.
     */
    @SuppressWarnings("unchecked")
    ArrayList createUintVariable3()
    {
        ArrayList nodeList = new ArrayList();

        // Eight calls, one per rule element. The prefix is the fourth list taken and the
        // identifier the eighth.
        ArrayList endNodes = this.currentNodes();
        this.currentNodes();
        this.currentNodes();
        ArrayList prefixNodes = this.currentNodes();
        this.currentNodes();
        ArrayList listNodes = this.currentNodes();
        this.currentNodes();
        ArrayList identifierNodes = this.currentNodes();

        LinkedList identifiers = null;
        LinkedList collectedNodes = null;

        TTkIdentifier identifierNode = (TTkIdentifier) identifierNodes.get(0);
        if (identifierNode != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList();
            }

            identifiers.add(identifierNode);
        }

        PLocationPrefix locationPrefix = (PLocationPrefix) prefixNodes.get(0);

        LinkedList linkedNodes = (LinkedList) listNodes.get(0);
        if (linkedNodes != null)
        {
            if (collectedNodes == null)
            {
                collectedNodes = linkedNodes;
            }
            else
            {
                collectedNodes.addAll(linkedNodes);
            }
        }

        PVariable variable = new AUintVariable(identifiers, null, locationPrefix, collectedNodes, null, null);
        if ((identifiers == null) || (identifiers.size() <= 0))
        {
        }
        else
        {
            ((AUintVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
            ((AUintVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
        }

        if ((identifiers == null) || (identifiers.size() <= 0))
        {
        }
        else
        {
            ((AUintVariable)variable).setPosEnd(((TextNode)identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((AUintVariable)variable).setLineEnd(((TextNode)identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        if (identifierNodes.get(0) instanceof LinkedList)
        {
        }
        else
        {
            variable.setPos(((TextNode)identifierNodes.get(0)).getPos());
            variable.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }

        // Runs after the identifier blocks so that the span reaches the last rule element.
        if (endNodes.get(0) instanceof LinkedList)
        {
        }
        else
        {
            variable.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }

        nodeList.add(variable);

        return nodeList;
    }

    /**
     * Same steps and list layout as createWordVariable, building an AUdintVariable instead.
     */
    @SuppressWarnings("unchecked")
    ArrayList createUdintVariable3()
    {
        ArrayList nodeList = new ArrayList();

        // Eight calls, one per rule element. Skipping one moves the prefix and identifier reads
        // onto the wrong lists.
        ArrayList endNodes = this.currentNodes();
        this.currentNodes();
        this.currentNodes();
        ArrayList prefixNodes = this.currentNodes();
        this.currentNodes();
        ArrayList listNodes = this.currentNodes();
        this.currentNodes();
        ArrayList identifierNodes = this.currentNodes();

        LinkedList identifiers = null;
        LinkedList collectedNodes = null;

        TTkIdentifier identifierNode = (TTkIdentifier) identifierNodes.get(0);
        if (identifierNode != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList();
            }

            identifiers.add(identifierNode);
        }

        PLocationPrefix locationPrefix = (PLocationPrefix) prefixNodes.get(0);

        LinkedList linkedNodes = (LinkedList) listNodes.get(0);
        if (linkedNodes != null)
        {
            if (collectedNodes == null)
            {
                collectedNodes = linkedNodes;
            }
            else
            {
                collectedNodes.addAll(linkedNodes);
            }
        }

        PVariable variable = new AUdintVariable(identifiers, null, locationPrefix, collectedNodes, null, null);
        if ((identifiers == null) || (identifiers.size() <= 0))
        {
        }
        else
        {
            ((AUdintVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
            ((AUdintVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
        }

        if ((identifiers == null) || (identifiers.size() <= 0))
        {
        }
        else
        {
            ((AUdintVariable)variable).setPosEnd(((TextNode)identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((AUdintVariable)variable).setLineEnd(((TextNode)identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        if (identifierNodes.get(0) instanceof LinkedList)
        {
        }
        else
        {
            variable.setPos(((TextNode)identifierNodes.get(0)).getPos());
            variable.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }

        // Runs after the identifier blocks so that the end of the last rule element wins over the
        // identifier's end.
        if (endNodes.get(0) instanceof LinkedList)
        {
        }
        else
        {
            variable.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }

        nodeList.add(variable);

        return nodeList;
    }

    /**
     * Same steps and list layout as createWordVariable, building an AUlintVariable instead.
     */
    @SuppressWarnings("unchecked")
    ArrayList createUlintVariable3()
    {
        ArrayList nodeList = new ArrayList();

        // Eight calls, one per rule element. Only the first, fourth, sixth and eighth lists are
        // kept.
        ArrayList endNodes = this.currentNodes();
        this.currentNodes();
        this.currentNodes();
        ArrayList prefixNodes = this.currentNodes();
        this.currentNodes();
        ArrayList listNodes = this.currentNodes();
        this.currentNodes();
        ArrayList identifierNodes = this.currentNodes();

        LinkedList identifiers = null;
        LinkedList collectedNodes = null;

        TTkIdentifier identifierNode = (TTkIdentifier) identifierNodes.get(0);
        if (identifierNode != null)
        {
            if (identifiers == null)
            {
                identifiers = new LinkedList();
            }

            identifiers.add(identifierNode);
        }

        PLocationPrefix locationPrefix = (PLocationPrefix) prefixNodes.get(0);

        LinkedList linkedNodes = (LinkedList) listNodes.get(0);
        if (linkedNodes != null)
        {
            if (collectedNodes == null)
            {
                collectedNodes = linkedNodes;
            }
            else
            {
                collectedNodes.addAll(linkedNodes);
            }
        }

        PVariable variable = new AUlintVariable(identifiers, null, locationPrefix, collectedNodes, null, null);
        if ((identifiers == null) || (identifiers.size() <= 0))
        {
        }
        else
        {
            ((AUlintVariable)variable).setPos(((TextNode)identifiers.get(0)).getPos());
            ((AUlintVariable)variable).setLine(((TextNode)identifiers.get(0)).getLine());
        }

        if ((identifiers == null) || (identifiers.size() <= 0))
        {
        }
        else
        {
            ((AUlintVariable)variable).setPosEnd(((TextNode)identifiers.get(identifiers.size() - 1)).getPosEnd());
            ((AUlintVariable)variable).setLineEnd(((TextNode)identifiers.get(identifiers.size() - 1)).getLineEnd());
        }

        if (identifierNodes.get(0) instanceof LinkedList)
        {
        }
        else
        {
            variable.setPos(((TextNode)identifierNodes.get(0)).getPos());
            variable.setLine(((TextNode)identifierNodes.get(0)).getLine());
        }

        // Runs after the identifier blocks so that the span reaches the last rule element. A
        // LinkedList slot leaves the identifier's end in place.
        if (endNodes.get(0) instanceof LinkedList)
        {
        }
        else
        {
            variable.setPosEnd(((TextNode)endNodes.get(0)).getPosEnd());
            variable.setLineEnd(((TextNode)endNodes.get(0)).getLineEnd());
        }

        nodeList.add(variable);

        return nodeList;
    }

}
