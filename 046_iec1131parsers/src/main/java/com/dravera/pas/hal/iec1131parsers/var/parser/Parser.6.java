package com.dravera.pas.hal.iec1131parsers.var.parser;

import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Each method here builds one typed safe-variable node from three node lists. The methods differ
 * only in the node class they create, so a change to one usually applies to all.
 */
public class Parser {
    /**
     * Builds a single ASafeDwordVariable that holds one identifier token. The returned list always
     * holds exactly one node.
     */
    ArrayList parseSafeDwordVariable() {
        ArrayList result = new ArrayList();
        // The three currentNodes calls run in this order. The first list gives the end position,
        // the second is dropped, and the third gives the identifier and start position. Reordering
        // them swaps which list marks the start and which marks the end.
        ArrayList endnodes = currentNodes();
        currentNodes();
        ArrayList startnodes = currentNodes();

        LinkedList identifier = null;
        List str_value = null;
        // The first start node must be a TTkIdentifier. Any other type throws ClassCastException,
        // and an empty list throws IndexOutOfBoundsException.
        TTkIdentifier identifier_value = (TTkIdentifier) startnodes.get(0);
        // A null token leaves identifier null, so the node is built with no identifier list.
        if (identifier_value != null) {
            if (identifier == null) {
                identifier = new LinkedList();
            }
            identifier.add(identifier_value);
        }

        // Only the identifier and str_value slots are filled. str_value is always null here, so
        // the node carries no value text.
        PVariable x = new ASafeDwordVariable(identifier, null, null, str_value, null, null);
        if (identifier != null && identifier.size() > 0) {
            ((ASafeDwordVariable) x).setPos(((TextNode) identifier.get(0)).getPos());
            ((ASafeDwordVariable) x).setLine(((TextNode) identifier.get(0)).getLine());
        }
        // With one token in the list, the first and last elements are the same, so the
        // identifier's start and end both come from that single token.
        if (identifier != null && identifier.size() > 0) {
            ((ASafeDwordVariable) x).setPosEnd(
                    ((TextNode) identifier.get(identifier.size() - 1)).getPosEnd());
            ((ASafeDwordVariable) x).setLineEnd(
                    ((TextNode) identifier.get(identifier.size() - 1)).getLineEnd());
        }
        // This overwrites the start set from the identifier. It reads the same element, so the
        // start values do not change.
        if (!(startnodes.get(0) instanceof LinkedList)) {
            x.setPos(((TextNode) startnodes.get(0)).getPos());
            x.setLine(((TextNode) startnodes.get(0)).getLine());
        }
        // The end comes last from the first list taken, so it overrides the identifier's end. If
        // that element is a LinkedList, the identifier's end stays.
        if (!(endnodes.get(0) instanceof LinkedList)) {
            x.setPosEnd(((TextNode) endnodes.get(0)).getPosEnd());
            x.setLineEnd(((TextNode) endnodes.get(0)).getLineEnd());
        }
        result.add(x);
        return result;
    }

    /**
     * Builds a single ASafeLwordVariable the same way as the DWORD case. The returned list holds
     * exactly one node.
     */
    ArrayList parseSafeLwordVariable() {
        ArrayList result = new ArrayList();
        // First list gives the end, second is dropped, third gives the identifier and start. Keep
        // this order.
        ArrayList endnodes = currentNodes();
        currentNodes();
        ArrayList startnodes = currentNodes();

        LinkedList identifier = null;
        List str_value = null;
        // Throws unless the first start node is a TTkIdentifier. A null token leaves the
        // identifier list null.
        TTkIdentifier identifier_value = (TTkIdentifier) startnodes.get(0);
        if (identifier_value != null) {
            if (identifier == null) {
                identifier = new LinkedList();
            }
            identifier.add(identifier_value);
        }

        PVariable x = new ASafeLwordVariable(identifier, null, null, str_value, null, null);
        if (identifier != null && identifier.size() > 0) {
            ((ASafeLwordVariable) x).setPos(((TextNode) identifier.get(0)).getPos());
            ((ASafeLwordVariable) x).setLine(((TextNode) identifier.get(0)).getLine());
        }
        if (identifier != null && identifier.size() > 0) {
            ((ASafeLwordVariable) x).setPosEnd(
                    ((TextNode) identifier.get(identifier.size() - 1)).getPosEnd());
            ((ASafeLwordVariable) x).setLineEnd(
                    ((TextNode) identifier.get(identifier.size() - 1)).getLineEnd());
        }
        if (!(startnodes.get(0) instanceof LinkedList)) {
            x.setPos(((TextNode) startnodes.get(0)).getPos());
            x.setLine(((TextNode) startnodes.get(0)).getLine());
        }
        // The end from the first list overrides the identifier's end unless that element is a
        // LinkedList.
        if (!(endnodes.get(0) instanceof LinkedList)) {
            x.setPosEnd(((TextNode) endnodes.get(0)).getPosEnd());
            x.setLineEnd(((TextNode) endnodes.get(0)).getLineEnd());
        }
        result.add(x);
        return result;
    }

    /**
     * Builds a single ASafeIntVariable the same way as the DWORD case. The returned list holds
     * exactly one node.
     */
    ArrayList parseSafeIntVariable() {
        ArrayList result = new ArrayList();
        // First list gives the end, second is dropped, third gives the identifier and start. Keep
        // this order.
        ArrayList endnodes = currentNodes();
        currentNodes();
        ArrayList startnodes = currentNodes();

        LinkedList identifier = null;
        List str_value = null;
        // Throws unless the first start node is a TTkIdentifier. A null token leaves the
        // identifier list null.
        TTkIdentifier identifier_value = (TTkIdentifier) startnodes.get(0);
        if (identifier_value != null) {
            if (identifier == null) {
                identifier = new LinkedList();
            }
            identifier.add(identifier_value);
        }

        PVariable x = new ASafeIntVariable(identifier, null, null, str_value, null, null);
        if (identifier != null && identifier.size() > 0) {
            ((ASafeIntVariable) x).setPos(((TextNode) identifier.get(0)).getPos());
            ((ASafeIntVariable) x).setLine(((TextNode) identifier.get(0)).getLine());
        }
        if (identifier != null && identifier.size() > 0) {
            ((ASafeIntVariable) x).setPosEnd(
                    ((TextNode) identifier.get(identifier.size() - 1)).getPosEnd());
            ((ASafeIntVariable) x).setLineEnd(
                    ((TextNode) identifier.get(identifier.size() - 1)).getLineEnd());
        }
        if (!(startnodes.get(0) instanceof LinkedList)) {
            x.setPos(((TextNode) startnodes.get(0)).getPos());
            x.setLine(((TextNode) startnodes.get(0)).getLine());
        }
        // The end from the first list overrides the identifier's end unless that element is a
        // LinkedList.
        if (!(endnodes.get(0) instanceof LinkedList)) {
            x.setPosEnd(((TextNode) endnodes.get(0)).getPosEnd());
            x.setLineEnd(((TextNode) endnodes.get(0)).getLineEnd());
        }
        result.add(x);
        return result;
    }

    /**
     * Builds a single ASafeSintVariable the same way as the DWORD case. The returned list holds
     * exactly one node.
     */
    ArrayList parseSafeSintVariable() {
        ArrayList result = new ArrayList();
        // First list gives the end, second is dropped, third gives the identifier and start. Keep
        // this order.
        ArrayList endnodes = currentNodes();
        currentNodes();
        ArrayList startnodes = currentNodes();

        LinkedList identifier = null;
        List str_value = null;
        // Throws unless the first start node is a TTkIdentifier. A null token leaves the
        // identifier list null.
        TTkIdentifier identifier_value = (TTkIdentifier) startnodes.get(0);
        if (identifier_value != null) {
            if (identifier == null) {
                identifier = new LinkedList();
            }
            identifier.add(identifier_value);
        }

        PVariable x = new ASafeSintVariable(identifier, null, null, str_value, null, null);
        if (identifier != null && identifier.size() > 0) {
            ((ASafeSintVariable) x).setPos(((TextNode) identifier.get(0)).getPos());
            ((ASafeSintVariable) x).setLine(((TextNode) identifier.get(0)).getLine());
        }
        if (identifier != null && identifier.size() > 0) {
            ((ASafeSintVariable) x).setPosEnd(
                    ((TextNode) identifier.get(identifier.size() - 1)).getPosEnd());
            ((ASafeSintVariable) x).setLineEnd(
                    ((TextNode) identifier.get(identifier.size() - 1)).getLineEnd());
        }
        if (!(startnodes.get(0) instanceof LinkedList)) {
            x.setPos(((TextNode) startnodes.get(0)).getPos());
            x.setLine(((TextNode) startnodes.get(0)).getLine());
        }
        // The end from the first list overrides the identifier's end unless that element is a
        // LinkedList.
        if (!(endnodes.get(0) instanceof LinkedList)) {
            x.setPosEnd(((TextNode) endnodes.get(0)).getPosEnd());
            x.setLineEnd(((TextNode) endnodes.get(0)).getLineEnd());
        }
        result.add(x);
        return result;
    }

    /**
     * Builds a single ASafeDintVariable the same way as the DWORD case. The returned list holds
     * exactly one node.
     */
    ArrayList parseSafeDintVariable() {
        ArrayList result = new ArrayList();
        // First list gives the end, second is dropped, third gives the identifier and start. Keep
        // this order.
        ArrayList endnodes = currentNodes();
        currentNodes();
        ArrayList startnodes = currentNodes();

        LinkedList identifier = null;
        List str_value = null;
        // Throws unless the first start node is a TTkIdentifier. A null token leaves the
        // identifier list null.
        TTkIdentifier identifier_value = (TTkIdentifier) startnodes.get(0);
        if (identifier_value != null) {
            if (identifier == null) {
                identifier = new LinkedList();
            }
            identifier.add(identifier_value);
        }

        PVariable x = new ASafeDintVariable(identifier, null, null, str_value, null, null);
        if (identifier != null && identifier.size() > 0) {
            ((ASafeDintVariable) x).setPos(((TextNode) identifier.get(0)).getPos());
            ((ASafeDintVariable) x).setLine(((TextNode) identifier.get(0)).getLine());
        }
        if (identifier != null && identifier.size() > 0) {
            ((ASafeDintVariable) x).setPosEnd(
                    ((TextNode) identifier.get(identifier.size() - 1)).getPosEnd());
            ((ASafeDintVariable) x).setLineEnd(
                    ((TextNode) identifier.get(identifier.size() - 1)).getLineEnd());
        }
        if (!(startnodes.get(0) instanceof LinkedList)) {
            x.setPos(((TextNode) startnodes.get(0)).getPos());
            x.setLine(((TextNode) startnodes.get(0)).getLine());
        }
        // The end from the first list overrides the identifier's end unless that element is a
        // LinkedList.
        if (!(endnodes.get(0) instanceof LinkedList)) {
            x.setPosEnd(((TextNode) endnodes.get(0)).getPosEnd());
            x.setLineEnd(((TextNode) endnodes.get(0)).getLineEnd());
        }
        result.add(x);
        return result;
    }

    /**
     * Builds a single ASafeLintVariable the same way as the DWORD case. The returned list holds
     * exactly one node.
     */
    ArrayList parseSafeLintVariable() {
        ArrayList result = new ArrayList();
        // First list gives the end, second is dropped, third gives the identifier and start. Keep
        // this order.
        ArrayList endnodes = currentNodes();
        currentNodes();
        ArrayList startnodes = currentNodes();

        LinkedList identifier = null;
        List str_value = null;
        // Throws unless the first start node is a TTkIdentifier. A null token leaves the
        // identifier list null.
        TTkIdentifier identifier_value = (TTkIdentifier) startnodes.get(0);
        if (identifier_value != null) {
            if (identifier == null) {
                identifier = new LinkedList();
            }
            identifier.add(identifier_value);
        }

        PVariable x = new ASafeLintVariable(identifier, null, null, str_value, null, null);
        if (identifier != null && identifier.size() > 0) {
            ((ASafeLintVariable) x).setPos(((TextNode) identifier.get(0)).getPos());
            ((ASafeLintVariable) x).setLine(((TextNode) identifier.get(0)).getLine());
        }
        if (identifier != null && identifier.size() > 0) {
            ((ASafeLintVariable) x).setPosEnd(
                    ((TextNode) identifier.get(identifier.size() - 1)).getPosEnd());
            ((ASafeLintVariable) x).setLineEnd(
                    ((TextNode) identifier.get(identifier.size() - 1)).getLineEnd());
        }
        if (!(startnodes.get(0) instanceof LinkedList)) {
            x.setPos(((TextNode) startnodes.get(0)).getPos());
            x.setLine(((TextNode) startnodes.get(0)).getLine());
        }
        // The end from the first list overrides the identifier's end unless that element is a
        // LinkedList.
        if (!(endnodes.get(0) instanceof LinkedList)) {
            x.setPosEnd(((TextNode) endnodes.get(0)).getPosEnd());
            x.setLineEnd(((TextNode) endnodes.get(0)).getLineEnd());
        }
        result.add(x);
        return result;
    }

    /**
     * Builds a single ASafeUsintVariable the same way as the DWORD case. The returned list holds
     * exactly one node.
     */
    ArrayList parseSafeUsintVariable() {
        ArrayList result = new ArrayList();
        // First list gives the end, second is dropped, third gives the identifier and start. Keep
        // this order.
        ArrayList endnodes = currentNodes();
        currentNodes();
        ArrayList startnodes = currentNodes();

        LinkedList identifier = null;
        List str_value = null;
        // Throws unless the first start node is a TTkIdentifier. A null token leaves the
        // identifier list null.
        TTkIdentifier identifier_value = (TTkIdentifier) startnodes.get(0);
        if (identifier_value != null) {
            if (identifier == null) {
                identifier = new LinkedList();
            }
            identifier.add(identifier_value);
        }

        PVariable x = new ASafeUsintVariable(identifier, null, null, str_value, null, null);
        if (identifier != null && identifier.size() > 0) {
            ((ASafeUsintVariable) x).setPos(((TextNode) identifier.get(0)).getPos());
            ((ASafeUsintVariable) x).setLine(((TextNode) identifier.get(0)).getLine());
        }
        if (identifier != null && identifier.size() > 0) {
            ((ASafeUsintVariable) x).setPosEnd(
                    ((TextNode) identifier.get(identifier.size() - 1)).getPosEnd());
            ((ASafeUsintVariable) x).setLineEnd(
                    ((TextNode) identifier.get(identifier.size() - 1)).getLineEnd());
        }
        if (!(startnodes.get(0) instanceof LinkedList)) {
            x.setPos(((TextNode) startnodes.get(0)).getPos());
            x.setLine(((TextNode) startnodes.get(0)).getLine());
        }
        // The end from the first list overrides the identifier's end unless that element is a
        // LinkedList.
        if (!(endnodes.get(0) instanceof LinkedList)) {
            x.setPosEnd(((TextNode) endnodes.get(0)).getPosEnd());
            x.setLineEnd(((TextNode) endnodes.get(0)).getLineEnd());
        }
        result.add(x);
        return result;
    }

    /**
     * Builds a single ASafeUintVariable the same way as the DWORD case. The returned list holds
     * exactly one node.
     */
    ArrayList parseSafeUintVariable() {
        ArrayList result = new ArrayList();
        // First list gives the end, second is dropped, third gives the identifier and start. Keep
        // this order.
        ArrayList endnodes = currentNodes();
        currentNodes();
        ArrayList startnodes = currentNodes();

        LinkedList identifier = null;
        List str_value = null;
        // Throws unless the first start node is a TTkIdentifier. A null token leaves the
        // identifier list null.
        TTkIdentifier identifier_value = (TTkIdentifier) startnodes.get(0);
        if (identifier_value != null) {
            if (identifier == null) {
                identifier = new LinkedList();
            }
            identifier.add(identifier_value);
        }

        PVariable x = new ASafeUintVariable(identifier, null, null, str_value, null, null);
        if (identifier != null && identifier.size() > 0) {
            ((ASafeUintVariable) x).setPos(((TextNode) identifier.get(0)).getPos());
            ((ASafeUintVariable) x).setLine(((TextNode) identifier.get(0)).getLine());
        }
        if (identifier != null && identifier.size() > 0) {
            ((ASafeUintVariable) x).setPosEnd(
                    ((TextNode) identifier.get(identifier.size() - 1)).getPosEnd());
            ((ASafeUintVariable) x).setLineEnd(
                    ((TextNode) identifier.get(identifier.size() - 1)).getLineEnd());
        }
        if (!(startnodes.get(0) instanceof LinkedList)) {
            x.setPos(((TextNode) startnodes.get(0)).getPos());
            x.setLine(((TextNode) startnodes.get(0)).getLine());
        }
        // The end from the first list overrides the identifier's end unless that element is a
        // LinkedList.
        if (!(endnodes.get(0) instanceof LinkedList)) {
            x.setPosEnd(((TextNode) endnodes.get(0)).getPosEnd());
            x.setLineEnd(((TextNode) endnodes.get(0)).getLineEnd());
        }
        result.add(x);
        return result;
    }

    /**
     * Builds a single ASafeUdintVariable the same way as the DWORD case. The returned list holds
     * exactly one node.
     */
    ArrayList parseSafeUdintVariable() {
        ArrayList result = new ArrayList();
        // First list gives the end, second is dropped, third gives the identifier and start. Keep
        // this order.
        ArrayList endnodes = currentNodes();
        currentNodes();
        ArrayList startnodes = currentNodes();

        LinkedList identifier = null;
        List str_value = null;
        // Throws unless the first start node is a TTkIdentifier. A null token leaves the
        // identifier list null.
        TTkIdentifier identifier_value = (TTkIdentifier) startnodes.get(0);
        if (identifier_value != null) {
            if (identifier == null) {
                identifier = new LinkedList();
            }
            identifier.add(identifier_value);
        }

        PVariable x = new ASafeUdintVariable(identifier, null, null, str_value, null, null);
        if (identifier != null && identifier.size() > 0) {
            ((ASafeUdintVariable) x).setPos(((TextNode) identifier.get(0)).getPos());
            ((ASafeUdintVariable) x).setLine(((TextNode) identifier.get(0)).getLine());
        }
        if (identifier != null && identifier.size() > 0) {
            ((ASafeUdintVariable) x).setPosEnd(
                    ((TextNode) identifier.get(identifier.size() - 1)).getPosEnd());
            ((ASafeUdintVariable) x).setLineEnd(
                    ((TextNode) identifier.get(identifier.size() - 1)).getLineEnd());
        }
        if (!(startnodes.get(0) instanceof LinkedList)) {
            x.setPos(((TextNode) startnodes.get(0)).getPos());
            x.setLine(((TextNode) startnodes.get(0)).getLine());
        }
        // The end from the first list overrides the identifier's end unless that element is a
        // LinkedList.
        if (!(endnodes.get(0) instanceof LinkedList)) {
            x.setPosEnd(((TextNode) endnodes.get(0)).getPosEnd());
            x.setLineEnd(((TextNode) endnodes.get(0)).getLineEnd());
        }
        result.add(x);
        return result;
    }

    /**
     * Builds a single ASafeUlintVariable the same way as the DWORD case. The returned list holds
     * exactly one node.
     */
    ArrayList parseSafeUlintVariable() {
        ArrayList result = new ArrayList();
        // First list gives the end, second is dropped, third gives the identifier and start. Keep
        // this order.
        ArrayList endnodes = currentNodes();
        currentNodes();
        ArrayList startnodes = currentNodes();

        LinkedList identifier = null;
        List str_value = null;
        // Throws unless the first start node is a TTkIdentifier. A null token leaves the
        // identifier list null.
        TTkIdentifier identifier_value = (TTkIdentifier) startnodes.get(0);
        if (identifier_value != null) {
            if (identifier == null) {
                identifier = new LinkedList();
            }
            identifier.add(identifier_value);
        }

        PVariable x = new ASafeUlintVariable(identifier, null, null, str_value, null, null);
        if (identifier != null && identifier.size() > 0) {
            ((ASafeUlintVariable) x).setPos(((TextNode) identifier.get(0)).getPos());
            ((ASafeUlintVariable) x).setLine(((TextNode) identifier.get(0)).getLine());
        }
        if (identifier != null && identifier.size() > 0) {
            ((ASafeUlintVariable) x).setPosEnd(
                    ((TextNode) identifier.get(identifier.size() - 1)).getPosEnd());
            ((ASafeUlintVariable) x).setLineEnd(
                    ((TextNode) identifier.get(identifier.size() - 1)).getLineEnd());
        }
        if (!(startnodes.get(0) instanceof LinkedList)) {
            x.setPos(((TextNode) startnodes.get(0)).getPos());
            x.setLine(((TextNode) startnodes.get(0)).getLine());
        }
        // The end from the first list overrides the identifier's end unless that element is a
        // LinkedList.
        if (!(endnodes.get(0) instanceof LinkedList)) {
            x.setPosEnd(((TextNode) endnodes.get(0)).getPosEnd());
            x.setLineEnd(((TextNode) endnodes.get(0)).getLineEnd());
        }
        result.add(x);
        return result;
    }

    /**
     * Builds a single ASafeRealVariable the same way as the DWORD case. The returned list holds
     * exactly one node.
     */
    ArrayList parseSafeRealVariable() {
        ArrayList result = new ArrayList();
        // First list gives the end, second is dropped, third gives the identifier and start. Keep
        // this order.
        ArrayList endnodes = currentNodes();
        currentNodes();
        ArrayList startnodes = currentNodes();

        LinkedList identifier = null;
        List str_value = null;
        // Throws unless the first start node is a TTkIdentifier. A null token leaves the
        // identifier list null.
        TTkIdentifier identifier_value = (TTkIdentifier) startnodes.get(0);
        if (identifier_value != null) {
            if (identifier == null) {
                identifier = new LinkedList();
            }
            identifier.add(identifier_value);
        }

        PVariable x = new ASafeRealVariable(identifier, null, null, str_value, null, null);
        if (identifier != null && identifier.size() > 0) {
            ((ASafeRealVariable) x).setPos(((TextNode) identifier.get(0)).getPos());
            ((ASafeRealVariable) x).setLine(((TextNode) identifier.get(0)).getLine());
        }
        if (identifier != null && identifier.size() > 0) {
            ((ASafeRealVariable) x).setPosEnd(
                    ((TextNode) identifier.get(identifier.size() - 1)).getPosEnd());
            ((ASafeRealVariable) x).setLineEnd(
                    ((TextNode) identifier.get(identifier.size() - 1)).getLineEnd());
        }
        if (!(startnodes.get(0) instanceof LinkedList)) {
            x.setPos(((TextNode) startnodes.get(0)).getPos());
            x.setLine(((TextNode) startnodes.get(0)).getLine());
        }
        // The end from the first list overrides the identifier's end unless that element is a
        // LinkedList.
        if (!(endnodes.get(0) instanceof LinkedList)) {
            x.setPosEnd(((TextNode) endnodes.get(0)).getPosEnd());
            x.setLineEnd(((TextNode) endnodes.get(0)).getLineEnd());
        }
        result.add(x);
        return result;
    }

    /**
     * Builds a single ASafeLrealVariable the same way as the DWORD case. The returned list holds
     * exactly one node.
     */
    ArrayList parseSafeLrealVariable() {
        ArrayList result = new ArrayList();
        // First list gives the end, second is dropped, third gives the identifier and start. Keep
        // this order.
        ArrayList endnodes = currentNodes();
        currentNodes();
        ArrayList startnodes = currentNodes();

        LinkedList identifier = null;
        List str_value = null;
        // Throws unless the first start node is a TTkIdentifier. A null token leaves the
        // identifier list null.
        TTkIdentifier identifier_value = (TTkIdentifier) startnodes.get(0);
        if (identifier_value != null) {
            if (identifier == null) {
                identifier = new LinkedList();
            }
            identifier.add(identifier_value);
        }

        PVariable x = new ASafeLrealVariable(identifier, null, null, str_value, null, null);
        if (identifier != null && identifier.size() > 0) {
            ((ASafeLrealVariable) x).setPos(((TextNode) identifier.get(0)).getPos());
            ((ASafeLrealVariable) x).setLine(((TextNode) identifier.get(0)).getLine());
        }
        if (identifier != null && identifier.size() > 0) {
            ((ASafeLrealVariable) x).setPosEnd(
                    ((TextNode) identifier.get(identifier.size() - 1)).getPosEnd());
            ((ASafeLrealVariable) x).setLineEnd(
                    ((TextNode) identifier.get(identifier.size() - 1)).getLineEnd());
        }
        if (!(startnodes.get(0) instanceof LinkedList)) {
            x.setPos(((TextNode) startnodes.get(0)).getPos());
            x.setLine(((TextNode) startnodes.get(0)).getLine());
        }
        // The end from the first list overrides the identifier's end unless that element is a
        // LinkedList.
        if (!(endnodes.get(0) instanceof LinkedList)) {
            x.setPosEnd(((TextNode) endnodes.get(0)).getPosEnd());
            x.setLineEnd(((TextNode) endnodes.get(0)).getLineEnd());
        }
        result.add(x);
        return result;
    }

    /**
     * Builds a single ASafeDateVariable the same way as the DWORD case. The returned list holds
     * exactly one node.
     */
    ArrayList parseSafeDateVariable() {
        ArrayList result = new ArrayList();
        // First list gives the end, second is dropped, third gives the identifier and start. Keep
        // this order.
        ArrayList endnodes = currentNodes();
        currentNodes();
        ArrayList startnodes = currentNodes();

        LinkedList identifier = null;
        List str_value = null;
        // Throws unless the first start node is a TTkIdentifier. A null token leaves the
        // identifier list null.
        TTkIdentifier identifier_value = (TTkIdentifier) startnodes.get(0);
        if (identifier_value != null) {
            if (identifier == null) {
                identifier = new LinkedList();
            }
            identifier.add(identifier_value);
        }

        PVariable x = new ASafeDateVariable(identifier, null, null, str_value, null, null);
        if (identifier != null && identifier.size() > 0) {
            ((ASafeDateVariable) x).setPos(((TextNode) identifier.get(0)).getPos());
            ((ASafeDateVariable) x).setLine(((TextNode) identifier.get(0)).getLine());
        }
        if (identifier != null && identifier.size() > 0) {
            ((ASafeDateVariable) x).setPosEnd(
                    ((TextNode) identifier.get(identifier.size() - 1)).getPosEnd());
            ((ASafeDateVariable) x).setLineEnd(
                    ((TextNode) identifier.get(identifier.size() - 1)).getLineEnd());
        }
        if (!(startnodes.get(0) instanceof LinkedList)) {
            x.setPos(((TextNode) startnodes.get(0)).getPos());
            x.setLine(((TextNode) startnodes.get(0)).getLine());
        }
        // The end from the first list overrides the identifier's end unless that element is a
        // LinkedList.
        if (!(endnodes.get(0) instanceof LinkedList)) {
            x.setPosEnd(((TextNode) endnodes.get(0)).getPosEnd());
            x.setLineEnd(((TextNode) endnodes.get(0)).getLineEnd());
        }
        result.add(x);
        return result;
    }

    /**
     * Builds a single ASafeTodVariable the same way as the DWORD case. The returned list holds
     * exactly one node.
     */
    ArrayList parseSafeTodVariable() {
        ArrayList result = new ArrayList();
        // First list gives the end, second is dropped, third gives the identifier and start. Keep
        // this order.
        ArrayList endnodes = currentNodes();
        currentNodes();
        ArrayList startnodes = currentNodes();

        LinkedList identifier = null;
        List str_value = null;
        // Throws unless the first start node is a TTkIdentifier. A null token leaves the
        // identifier list null.
        TTkIdentifier identifier_value = (TTkIdentifier) startnodes.get(0);
        if (identifier_value != null) {
            if (identifier == null) {
                identifier = new LinkedList();
            }
            identifier.add(identifier_value);
        }

        PVariable x = new ASafeTodVariable(identifier, null, null, str_value, null, null);
        if (identifier != null && identifier.size() > 0) {
            ((ASafeTodVariable) x).setPos(((TextNode) identifier.get(0)).getPos());
            ((ASafeTodVariable) x).setLine(((TextNode) identifier.get(0)).getLine());
        }
        if (identifier != null && identifier.size() > 0) {
            ((ASafeTodVariable) x).setPosEnd(
                    ((TextNode) identifier.get(identifier.size() - 1)).getPosEnd());
            ((ASafeTodVariable) x).setLineEnd(
                    ((TextNode) identifier.get(identifier.size() - 1)).getLineEnd());
        }
        if (!(startnodes.get(0) instanceof LinkedList)) {
            x.setPos(((TextNode) startnodes.get(0)).getPos());
            x.setLine(((TextNode) startnodes.get(0)).getLine());
        }
        // The end from the first list overrides the identifier's end unless that element is a
        // LinkedList.
        if (!(endnodes.get(0) instanceof LinkedList)) {
            x.setPosEnd(((TextNode) endnodes.get(0)).getPosEnd());
            x.setLineEnd(((TextNode) endnodes.get(0)).getLineEnd());
        }
        result.add(x);
        return result;
    }

}
