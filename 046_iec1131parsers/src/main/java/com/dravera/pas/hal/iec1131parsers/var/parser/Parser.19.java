package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Each method here builds exactly one variable node from successive currentNodes() results. It
 * gives the node a source span and returns it as the only element of a new list. The methods
 * differ only in the node class they create and, for the bounded wide string, the length argument.
 */
public class Parser
{
    /**
     * Builds an AStringVariable from four currentNodes() results. The fourth gives the node list
     * and the start position, the first can give the end position, and the second and third are
     * not used. Each result that is used must hold at least one element, because get(0) on an
     * empty list throws IndexOutOfBoundsException.
     */
    ArrayList parseStringVariable() {
        ArrayList list = new ArrayList();

        ArrayList nodeList1 = currentNodes();
        // These two calls are kept even though their results are discarded, so that nodeList4
        // stays the result of the fourth call. Dropping either one shifts which result each name
        // receives.
        currentNodes();
        currentNodes();
        ArrayList nodeList4 = currentNodes();
        LinkedList listResult = null;
        List optionalNodes = null;

        // The element must be a LinkedList or null, since any other type throws ClassCastException
        // at this cast. A null leaves listResult null, so no span is taken from a list.
        LinkedList linkedList1 = (LinkedList) nodeList4.get(0);
        if (linkedList1 != null)
        {
            // listResult is always null at this point, so the addAll branch never runs. The same
            // LinkedList object from nodeList4 is handed to the constructor, not a merged copy.
            if (listResult == null)
            {
                listResult = linkedList1;
            } else
            {
                listResult.addAll(linkedList1);
            }

        }

        // optionalNodes is always null here, as are the other trailing arguments.
        PVariable pVariable = new AStringVariable(
            listResult,
            null, null, null, optionalNodes, null, null);
        // position is needed for sequences, pos of first element is taken
        if (listResult != null && listResult.size() > 0)
        {
            ((AStringVariable) pVariable).setPos(((TextNode) listResult.get(0)).getPos());
            ((AStringVariable) pVariable).setLine(((TextNode) listResult.get(0)).getLine());
        }

        // positionEnd is taken from the last element in the sequence
        if (listResult != null && listResult.size() > 0)
        {
            // This is the index of the last element, so a list of 3 nodes gives 2. The size() > 0
            // guard keeps an empty list from reaching get(-1). The single-token checks below run
            // after this block, so a non-list first result overrides the end taken here. Swapping
            // the order would change the reported span.
            int position = listResult.size() - 1;
            ((AStringVariable) pVariable).setPosEnd(((TextNode) listResult.get(position)).getPosEnd());
            ((AStringVariable) pVariable).setLineEnd(((TextNode) listResult.get(position)).getLineEnd());
        }

        // a single token instead of a list gives the start position
        if (! (nodeList4.get(0) instanceof LinkedList))
        {
            ((PVariable) pVariable).setPos(((TextNode)nodeList4.get(0)).getPos());
            ((PVariable) pVariable).setLine(((TextNode)nodeList4.get(0)).getLine());
        }

        // a single token instead of a list gives the end position
        if (! (nodeList1.get(0) instanceof LinkedList))
        {
            ((PVariable) pVariable).setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            ((PVariable) pVariable).setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }

        // The returned list always holds exactly one node.
        list.add(pVariable);

        return list;
    }

    /**
     * Builds a bounded AWideStringVariable from seven currentNodes() results. The first can give
     * the end position, the third gives the declared length, and the seventh gives the node list
     * and the start position. The second, fourth, fifth and sixth are not used. Each result that
     * is used needs at least one element.
     */
    ArrayList parseBoundedWideStringVariable() {
        ArrayList list = new ArrayList();

        ArrayList nodeList1 = currentNodes();
        // This call is kept only so that nodeList3 is the result of the third call.
        currentNodes();
        ArrayList nodeList3 = currentNodes();
        // These three calls are kept so that nodeList7 stays the result of the seventh call.
        // Removing any of them shifts which result each name receives.
        currentNodes();
        currentNodes();
        currentNodes();
        ArrayList nodeList7 = currentNodes();
        LinkedList listResult = null;
        List optionalNodes = null;

        // As in the other methods, the element must be a LinkedList or null, and listResult is
        // still null here, so the addAll branch never runs.
        LinkedList linkedList1 = (LinkedList) nodeList7.get(0);
        if (linkedList1 != null)
        {
            if (listResult == null)
            {
                listResult = linkedList1;
            } else
            {
                listResult.addAll(linkedList1);
            }

        }

        // the declared length of the wide string
        TTkInteger length = (TTkInteger) nodeList3.get(0);
        // The length comes from the first element of the third result. It must be a TTkInteger or
        // null, or the cast above throws ClassCastException. The unbounded wide string passes null
        // in this slot.
        PVariable pVariable = new AWideStringVariable(
            listResult,
            length, null, null, optionalNodes, null, null);
        // position is needed for sequences, pos of first element is taken
        if (listResult != null && listResult.size() > 0)
        {
            ((AWideStringVariable) pVariable).setPos(((TextNode) listResult.get(0)).getPos());
            ((AWideStringVariable) pVariable).setLine(((TextNode) listResult.get(0)).getLine());
        }

        // positionEnd is taken from the last element in the sequence
        if (listResult != null && listResult.size() > 0)
        {
            // This is the last index, so 4 nodes give 3. The end may still be overridden by a
            // non-list first result below.
            int position = listResult.size() - 1;
            ((AWideStringVariable) pVariable).setPosEnd(((TextNode) listResult.get(position)).getPosEnd());
            ((AWideStringVariable) pVariable).setLineEnd(((TextNode) listResult.get(position)).getLineEnd());
        }

        // a single token instead of a list gives the start position
        if (! (nodeList7.get(0) instanceof LinkedList))
        {
            ((PVariable) pVariable).setPos(((TextNode)nodeList7.get(0)).getPos());
            ((PVariable) pVariable).setLine(((TextNode)nodeList7.get(0)).getLine());
        }

        // a single token instead of a list gives the end position
        if (! (nodeList1.get(0) instanceof LinkedList))
        {
            ((PVariable) pVariable).setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            ((PVariable) pVariable).setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }

        // As in every method here, the returned list holds exactly one node.
        list.add(pVariable);

        return list;
    }

    /**
     * Builds an AWideStringVariable with no length, using the same four-result layout as
     * parseStringVariable. The fourth result gives the list and the start, and the first can give
     * the end.
     */
    ArrayList parseWideStringVariable() {
        ArrayList list = new ArrayList();

        ArrayList nodeList1 = currentNodes();
        // These two calls are kept so that nodeList4 stays the result of the fourth call.
        currentNodes();
        currentNodes();
        ArrayList nodeList4 = currentNodes();
        LinkedList listResult = null;
        List optionalNodes = null;

        // The element must be a LinkedList or null, otherwise ClassCastException. A null means no
        // span is taken from a list.
        LinkedList linkedList1 = (LinkedList) nodeList4.get(0);
        if (linkedList1 != null)
        {
            if (listResult == null)
            {
                listResult = linkedList1;
            } else
            {
                listResult.addAll(linkedList1);
            }

        }

        // The length slot is null here, which is the only difference from
        // parseBoundedWideStringVariable in what is passed.
        PVariable pVariable = new AWideStringVariable(
            listResult,
            null, null, null, optionalNodes, null, null);
        // position is needed for sequences, pos of first element is taken
        if (listResult != null && listResult.size() > 0)
        {
            ((AWideStringVariable) pVariable).setPos(((TextNode) listResult.get(0)).getPos());
            ((AWideStringVariable) pVariable).setLine(((TextNode) listResult.get(0)).getLine());
        }

        // positionEnd is taken from the last element in the sequence
        if (listResult != null && listResult.size() > 0)
        {
            int position = listResult.size() - 1;
            ((AWideStringVariable) pVariable).setPosEnd(((TextNode) listResult.get(position)).getPosEnd());
            ((AWideStringVariable) pVariable).setLineEnd(((TextNode) listResult.get(position)).getLineEnd());
        }

        // a single token instead of a list gives the start position
        if (! (nodeList4.get(0) instanceof LinkedList))
        {
            ((PVariable) pVariable).setPos(((TextNode)nodeList4.get(0)).getPos());
            ((PVariable) pVariable).setLine(((TextNode)nodeList4.get(0)).getLine());
        }

        // a single token instead of a list gives the end position
        if (! (nodeList1.get(0) instanceof LinkedList))
        {
            ((PVariable) pVariable).setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            ((PVariable) pVariable).setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }

        list.add(pVariable);

        return list;
    }

    /**
     * Builds an ASafeBoolVariable from four currentNodes() results. The fourth gives the node list
     * and the start position, the first can give the end position, and the second and third are
     * not used. Its constructor takes one argument fewer than the string variants.
     */
    ArrayList parseSafeBoolVariable() {
        ArrayList list = new ArrayList();

        ArrayList nodeList1 = currentNodes();
        // These two calls are kept so that nodeList4 stays the result of the fourth call.
        currentNodes();
        currentNodes();
        ArrayList nodeList4 = currentNodes();
        LinkedList listResult = null;
        List optionalNodes = null;

        LinkedList linkedList1 = (LinkedList) nodeList4.get(0);
        if (linkedList1 != null)
        {
            if (listResult == null)
            {
                listResult = linkedList1;
            } else
            {
                listResult.addAll(linkedList1);
            }

        }

        // optionalNodes is always null here, and listResult is the list from nodeList4 or null.
        PVariable pVariable = new ASafeBoolVariable(
            listResult,
            null, null, optionalNodes, null, null);
        // position is needed for sequences, pos of first element is taken
        if (listResult != null && listResult.size() > 0)
        {
            ((ASafeBoolVariable) pVariable).setPos(((TextNode) listResult.get(0)).getPos());
            ((ASafeBoolVariable) pVariable).setLine(((TextNode) listResult.get(0)).getLine());
        }

        // positionEnd is taken from the last element in the sequence
        if (listResult != null && listResult.size() > 0)
        {
            int position = listResult.size() - 1;
            ((ASafeBoolVariable) pVariable).setPosEnd(((TextNode) listResult.get(position)).getPosEnd());
            ((ASafeBoolVariable) pVariable).setLineEnd(((TextNode) listResult.get(position)).getLineEnd());
        }

        // a single token instead of a list gives the start position
        if (! (nodeList4.get(0) instanceof LinkedList))
        {
            ((PVariable) pVariable).setPos(((TextNode)nodeList4.get(0)).getPos());
            ((PVariable) pVariable).setLine(((TextNode)nodeList4.get(0)).getLine());
        }

        // a single token instead of a list gives the end position
        if (! (nodeList1.get(0) instanceof LinkedList))
        {
            ((PVariable) pVariable).setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            ((PVariable) pVariable).setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }

        list.add(pVariable);

        return list;
    }

    /**
     * Builds an ASafeByteVariable with the same four-result layout and span rules as
     * parseSafeBoolVariable.
     */
    ArrayList parseSafeByteVariable() {
        ArrayList list = new ArrayList();

        ArrayList nodeList1 = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList nodeList4 = currentNodes();
        LinkedList listResult = null;
        List optionalNodes = null;

        LinkedList linkedList1 = (LinkedList) nodeList4.get(0);
        if (linkedList1 != null)
        {
            if (listResult == null)
            {
                listResult = linkedList1;
            } else
            {
                listResult.addAll(linkedList1);
            }

        }

        PVariable pVariable = new ASafeByteVariable(
            listResult,
            null, null, optionalNodes, null, null);
        // position is needed for sequences, pos of first element is taken
        if (listResult != null && listResult.size() > 0)
        {
            ((ASafeByteVariable) pVariable).setPos(((TextNode) listResult.get(0)).getPos());
            ((ASafeByteVariable) pVariable).setLine(((TextNode) listResult.get(0)).getLine());
        }

        // positionEnd is taken from the last element in the sequence
        if (listResult != null && listResult.size() > 0)
        {
            int position = listResult.size() - 1;
            ((ASafeByteVariable) pVariable).setPosEnd(((TextNode) listResult.get(position)).getPosEnd());
            ((ASafeByteVariable) pVariable).setLineEnd(((TextNode) listResult.get(position)).getLineEnd());
        }

        // a single token instead of a list gives the start position
        if (! (nodeList4.get(0) instanceof LinkedList))
        {
            ((PVariable) pVariable).setPos(((TextNode)nodeList4.get(0)).getPos());
            ((PVariable) pVariable).setLine(((TextNode)nodeList4.get(0)).getLine());
        }

        // a single token instead of a list gives the end position
        if (! (nodeList1.get(0) instanceof LinkedList))
        {
            ((PVariable) pVariable).setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            ((PVariable) pVariable).setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }

        list.add(pVariable);

        return list;
    }

    /**
     * Builds an ASafeWordVariable with the same four-result layout and span rules as
     * parseSafeBoolVariable.
     */
    ArrayList parseSafeWordVariable() {
        ArrayList list = new ArrayList();

        ArrayList nodeList1 = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList nodeList4 = currentNodes();
        LinkedList listResult = null;
        List optionalNodes = null;

        LinkedList linkedList1 = (LinkedList) nodeList4.get(0);
        if (linkedList1 != null)
        {
            if (listResult == null)
            {
                listResult = linkedList1;
            } else
            {
                listResult.addAll(linkedList1);
            }

        }

        PVariable pVariable = new ASafeWordVariable(
            listResult,
            null, null, optionalNodes, null, null);
        // position is needed for sequences, pos of first element is taken
        if (listResult != null && listResult.size() > 0)
        {
            ((ASafeWordVariable) pVariable).setPos(((TextNode) listResult.get(0)).getPos());
            ((ASafeWordVariable) pVariable).setLine(((TextNode) listResult.get(0)).getLine());
        }

        // positionEnd is taken from the last element in the sequence
        if (listResult != null && listResult.size() > 0)
        {
            int position = listResult.size() - 1;
            ((ASafeWordVariable) pVariable).setPosEnd(((TextNode) listResult.get(position)).getPosEnd());
            ((ASafeWordVariable) pVariable).setLineEnd(((TextNode) listResult.get(position)).getLineEnd());
        }

        // a single token instead of a list gives the start position
        if (! (nodeList4.get(0) instanceof LinkedList))
        {
            ((PVariable) pVariable).setPos(((TextNode)nodeList4.get(0)).getPos());
            ((PVariable) pVariable).setLine(((TextNode)nodeList4.get(0)).getLine());
        }

        // a single token instead of a list gives the end position
        if (! (nodeList1.get(0) instanceof LinkedList))
        {
            ((PVariable) pVariable).setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            ((PVariable) pVariable).setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }

        list.add(pVariable);

        return list;
    }

    /**
     * Builds an ASafeDwordVariable with the same four-result layout and span rules as
     * parseSafeBoolVariable.
     */
    ArrayList parseSafeDwordVariable2() {
        ArrayList list = new ArrayList();

        ArrayList nodeList1 = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList nodeList4 = currentNodes();
        LinkedList listResult = null;
        List optionalNodes = null;

        LinkedList linkedList1 = (LinkedList) nodeList4.get(0);
        if (linkedList1 != null)
        {
            if (listResult == null)
            {
                listResult = linkedList1;
            } else
            {
                listResult.addAll(linkedList1);
            }

        }

        PVariable pVariable = new ASafeDwordVariable(
            listResult,
            null, null, optionalNodes, null, null);
        // position is needed for sequences, pos of first element is taken
        if (listResult != null && listResult.size() > 0)
        {
            ((ASafeDwordVariable) pVariable).setPos(((TextNode) listResult.get(0)).getPos());
            ((ASafeDwordVariable) pVariable).setLine(((TextNode) listResult.get(0)).getLine());
        }

        // positionEnd is taken from the last element in the sequence
        if (listResult != null && listResult.size() > 0)
        {
            int position = listResult.size() - 1;
            ((ASafeDwordVariable) pVariable).setPosEnd(((TextNode) listResult.get(position)).getPosEnd());
            ((ASafeDwordVariable) pVariable).setLineEnd(((TextNode) listResult.get(position)).getLineEnd());
        }

        // a single token instead of a list gives the start position
        if (! (nodeList4.get(0) instanceof LinkedList))
        {
            ((PVariable) pVariable).setPos(((TextNode)nodeList4.get(0)).getPos());
            ((PVariable) pVariable).setLine(((TextNode)nodeList4.get(0)).getLine());
        }

        // a single token instead of a list gives the end position
        if (! (nodeList1.get(0) instanceof LinkedList))
        {
            ((PVariable) pVariable).setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            ((PVariable) pVariable).setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }

        list.add(pVariable);

        return list;
    }

    /**
     * Builds an ASafeLwordVariable with the same four-result layout and span rules as
     * parseSafeBoolVariable.
     */
    ArrayList parseSafeLwordVariable2() {
        ArrayList list = new ArrayList();

        ArrayList nodeList1 = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList nodeList4 = currentNodes();
        LinkedList listResult = null;
        List optionalNodes = null;

        LinkedList linkedList1 = (LinkedList) nodeList4.get(0);
        if (linkedList1 != null)
        {
            if (listResult == null)
            {
                listResult = linkedList1;
            } else
            {
                listResult.addAll(linkedList1);
            }

        }

        PVariable pVariable = new ASafeLwordVariable(
            listResult,
            null, null, optionalNodes, null, null);
        // position is needed for sequences, pos of first element is taken
        if (listResult != null && listResult.size() > 0)
        {
            ((ASafeLwordVariable) pVariable).setPos(((TextNode) listResult.get(0)).getPos());
            ((ASafeLwordVariable) pVariable).setLine(((TextNode) listResult.get(0)).getLine());
        }

        // positionEnd is taken from the last element in the sequence
        if (listResult != null && listResult.size() > 0)
        {
            int position = listResult.size() - 1;
            ((ASafeLwordVariable) pVariable).setPosEnd(((TextNode) listResult.get(position)).getPosEnd());
            ((ASafeLwordVariable) pVariable).setLineEnd(((TextNode) listResult.get(position)).getLineEnd());
        }

        // a single token instead of a list gives the start position
        if (! (nodeList4.get(0) instanceof LinkedList))
        {
            ((PVariable) pVariable).setPos(((TextNode)nodeList4.get(0)).getPos());
            ((PVariable) pVariable).setLine(((TextNode)nodeList4.get(0)).getLine());
        }

        // a single token instead of a list gives the end position
        if (! (nodeList1.get(0) instanceof LinkedList))
        {
            ((PVariable) pVariable).setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            ((PVariable) pVariable).setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }

        list.add(pVariable);

        return list;
    }

    /**
     * Builds an ASafeIntVariable with the same four-result layout and span rules as
     * parseSafeBoolVariable.
     */
    ArrayList parseSafeIntVariable() {
        ArrayList list = new ArrayList();

        ArrayList nodeList1 = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList nodeList4 = currentNodes();
        LinkedList listResult = null;
        List optionalNodes = null;

        LinkedList linkedList1 = (LinkedList) nodeList4.get(0);
        if (linkedList1 != null)
        {
            if (listResult == null)
            {
                listResult = linkedList1;
            } else
            {
                listResult.addAll(linkedList1);
            }

        }

        PVariable pVariable = new ASafeIntVariable(
            listResult,
            null, null, optionalNodes, null, null);
        // position is needed for sequences, pos of first element is taken
        if (listResult != null && listResult.size() > 0)
        {
            ((ASafeIntVariable) pVariable).setPos(((TextNode) listResult.get(0)).getPos());
            ((ASafeIntVariable) pVariable).setLine(((TextNode) listResult.get(0)).getLine());
        }

        // positionEnd is taken from the last element in the sequence
        if (listResult != null && listResult.size() > 0)
        {
            int position = listResult.size() - 1;
            ((ASafeIntVariable) pVariable).setPosEnd(((TextNode) listResult.get(position)).getPosEnd());
            ((ASafeIntVariable) pVariable).setLineEnd(((TextNode) listResult.get(position)).getLineEnd());
        }

        // a single token instead of a list gives the start position
        if (! (nodeList4.get(0) instanceof LinkedList))
        {
            ((PVariable) pVariable).setPos(((TextNode)nodeList4.get(0)).getPos());
            ((PVariable) pVariable).setLine(((TextNode)nodeList4.get(0)).getLine());
        }

        // a single token instead of a list gives the end position
        if (! (nodeList1.get(0) instanceof LinkedList))
        {
            ((PVariable) pVariable).setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            ((PVariable) pVariable).setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }

        list.add(pVariable);

        return list;
    }

    /**
     * Builds an ASafeSintVariable with the same four-result layout and span rules as
     * parseSafeBoolVariable.
     */
    ArrayList parseSafeSintVariable2() {
        ArrayList list = new ArrayList();

        ArrayList nodeList1 = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList nodeList4 = currentNodes();
        LinkedList listResult = null;
        List optionalNodes = null;

        LinkedList linkedList1 = (LinkedList) nodeList4.get(0);
        if (linkedList1 != null)
        {
            if (listResult == null)
            {
                listResult = linkedList1;
            } else
            {
                listResult.addAll(linkedList1);
            }

        }

        PVariable pVariable = new ASafeSintVariable(
            listResult,
            null, null, optionalNodes, null, null);
        // position is needed for sequences, pos of first element is taken
        if (listResult != null && listResult.size() > 0)
        {
            ((ASafeSintVariable) pVariable).setPos(((TextNode) listResult.get(0)).getPos());
            ((ASafeSintVariable) pVariable).setLine(((TextNode) listResult.get(0)).getLine());
        }

        // positionEnd is taken from the last element in the sequence
        if (listResult != null && listResult.size() > 0)
        {
            int position = listResult.size() - 1;
            ((ASafeSintVariable) pVariable).setPosEnd(((TextNode) listResult.get(position)).getPosEnd());
            ((ASafeSintVariable) pVariable).setLineEnd(((TextNode) listResult.get(position)).getLineEnd());
        }

        // a single token instead of a list gives the start position
        if (! (nodeList4.get(0) instanceof LinkedList))
        {
            ((PVariable) pVariable).setPos(((TextNode)nodeList4.get(0)).getPos());
            ((PVariable) pVariable).setLine(((TextNode)nodeList4.get(0)).getLine());
        }

        // a single token instead of a list gives the end position
        if (! (nodeList1.get(0) instanceof LinkedList))
        {
            ((PVariable) pVariable).setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            ((PVariable) pVariable).setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }

        list.add(pVariable);

        return list;
    }

    /**
     * Builds an ASafeDintVariable with the same four-result layout and span rules as
     * parseSafeBoolVariable.
     */
    ArrayList parseSafeDintVariable2() {
        ArrayList list = new ArrayList();

        ArrayList nodeList1 = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList nodeList4 = currentNodes();
        LinkedList listResult = null;
        List optionalNodes = null;

        LinkedList linkedList1 = (LinkedList) nodeList4.get(0);
        if (linkedList1 != null)
        {
            if (listResult == null)
            {
                listResult = linkedList1;
            } else
            {
                listResult.addAll(linkedList1);
            }

        }

        PVariable pVariable = new ASafeDintVariable(
            listResult,
            null, null, optionalNodes, null, null);
        // position is needed for sequences, pos of first element is taken
        if (listResult != null && listResult.size() > 0)
        {
            ((ASafeDintVariable) pVariable).setPos(((TextNode) listResult.get(0)).getPos());
            ((ASafeDintVariable) pVariable).setLine(((TextNode) listResult.get(0)).getLine());
        }

        // positionEnd is taken from the last element in the sequence
        if (listResult != null && listResult.size() > 0)
        {
            int position = listResult.size() - 1;
            ((ASafeDintVariable) pVariable).setPosEnd(((TextNode) listResult.get(position)).getPosEnd());
            ((ASafeDintVariable) pVariable).setLineEnd(((TextNode) listResult.get(position)).getLineEnd());
        }

        // a single token instead of a list gives the start position
        if (! (nodeList4.get(0) instanceof LinkedList))
        {
            ((PVariable) pVariable).setPos(((TextNode)nodeList4.get(0)).getPos());
            ((PVariable) pVariable).setLine(((TextNode)nodeList4.get(0)).getLine());
        }

        // a single token instead of a list gives the end position
        if (! (nodeList1.get(0) instanceof LinkedList))
        {
            ((PVariable) pVariable).setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            ((PVariable) pVariable).setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }

        list.add(pVariable);

        return list;
    }

    /**
     * Builds an ASafeLintVariable with the same four-result layout and span rules as
     * parseSafeBoolVariable.
     */
    ArrayList parseSafeLintVariable2() {
        ArrayList list = new ArrayList();

        ArrayList nodeList1 = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList nodeList4 = currentNodes();
        LinkedList listResult = null;
        List optionalNodes = null;

        LinkedList linkedList1 = (LinkedList) nodeList4.get(0);
        if (linkedList1 != null)
        {
            if (listResult == null)
            {
                listResult = linkedList1;
            } else
            {
                listResult.addAll(linkedList1);
            }

        }

        PVariable pVariable = new ASafeLintVariable(
            listResult,
            null, null, optionalNodes, null, null);
        // position is needed for sequences, pos of first element is taken
        if (listResult != null && listResult.size() > 0)
        {
            ((ASafeLintVariable) pVariable).setPos(((TextNode) listResult.get(0)).getPos());
            ((ASafeLintVariable) pVariable).setLine(((TextNode) listResult.get(0)).getLine());
        }

        // positionEnd is taken from the last element in the sequence
        if (listResult != null && listResult.size() > 0)
        {
            int position = listResult.size() - 1;
            ((ASafeLintVariable) pVariable).setPosEnd(((TextNode) listResult.get(position)).getPosEnd());
            ((ASafeLintVariable) pVariable).setLineEnd(((TextNode) listResult.get(position)).getLineEnd());
        }

        // a single token instead of a list gives the start position
        if (! (nodeList4.get(0) instanceof LinkedList))
        {
            ((PVariable) pVariable).setPos(((TextNode)nodeList4.get(0)).getPos());
            ((PVariable) pVariable).setLine(((TextNode)nodeList4.get(0)).getLine());
        }

        // a single token instead of a list gives the end position
        if (! (nodeList1.get(0) instanceof LinkedList))
        {
            ((PVariable) pVariable).setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            ((PVariable) pVariable).setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }

        list.add(pVariable);

        return list;
    }

    /**
     * Builds an ASafeUsintVariable with the same four-result layout and span rules as
     * parseSafeBoolVariable.
     */
    ArrayList parseSafeUsintVariable2() {
        ArrayList list = new ArrayList();

        ArrayList nodeList1 = currentNodes();
        currentNodes();
        currentNodes();
        ArrayList nodeList4 = currentNodes();
        LinkedList listResult = null;
        List optionalNodes = null;

        LinkedList linkedList1 = (LinkedList) nodeList4.get(0);
        if (linkedList1 != null)
        {
            if (listResult == null)
            {
                listResult = linkedList1;
            } else
            {
                listResult.addAll(linkedList1);
            }

        }

        PVariable pVariable = new ASafeUsintVariable(
            listResult,
            null, null, optionalNodes, null, null);
        // position is needed for sequences, pos of first element is taken
        if (listResult != null && listResult.size() > 0)
        {
            ((ASafeUsintVariable) pVariable).setPos(((TextNode) listResult.get(0)).getPos());
            ((ASafeUsintVariable) pVariable).setLine(((TextNode) listResult.get(0)).getLine());
        }

        // positionEnd is taken from the last element in the sequence
        if (listResult != null && listResult.size() > 0)
        {
            int position = listResult.size() - 1;
            ((ASafeUsintVariable) pVariable).setPosEnd(((TextNode) listResult.get(position)).getPosEnd());
            ((ASafeUsintVariable) pVariable).setLineEnd(((TextNode) listResult.get(position)).getLineEnd());
        }

        // a single token instead of a list gives the start position
        if (! (nodeList4.get(0) instanceof LinkedList))
        {
            ((PVariable) pVariable).setPos(((TextNode)nodeList4.get(0)).getPos());
            ((PVariable) pVariable).setLine(((TextNode)nodeList4.get(0)).getLine());
        }

        // a single token instead of a list gives the end position
        if (! (nodeList1.get(0) instanceof LinkedList))
        {
            ((PVariable) pVariable).setPosEnd(((TextNode) nodeList1.get(0)).getPosEnd());
            ((PVariable) pVariable).setLineEnd(((TextNode) nodeList1.get(0)).getLineEnd());
        }

        list.add(pVariable);

        return list;
    }
}
