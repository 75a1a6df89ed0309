/*
 * Builds small, fixed syntax-tree fragments for type declarations, with fresh objects on every
 * call. Subranges are built from two signed integer literals, simple types from an identifier
 * token, and type blocks from an empty list. Every token gets the same fixed text, and its line
 * and column fields are set to -1 by clearPosition. The state list passes through each call
 * unchanged.
 */
package com.dravera.pas.hal.iec1131parsers.type.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.ATypeBlock;
import com.dravera.pas.hal.iec1131parsers.node.PNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PTypeBlock;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TTkInteger;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.node.Token;

import java.util.LinkedList;
import java.util.List;

public class CreatorFunctions {
    /**
     * returns the given list unchanged
     */
    static LinkedList wrapList(LinkedList list) {
        return (list);
    }

    /**
     * list singleton
     */
    static LinkedList singletonList(TextNode t) {
        LinkedList ll = new LinkedList();
        ll.add(t);
        return ll;
    }

    /**
     * empty list
     */
    static LinkedList newList() {
        return new LinkedList();
    }

    /**
     * replaced empty terminals
     */
    static void clearPosition(Token t) {
        t.setLine(-1);
        t.setLineEnd(-1);
        t.setPos(-1);
        t.setPosEnd(-1);
    }

    /**
     * The array subrange list always has exactly one subrange.
     */
    public static LinkedList createPArraySubrangeList(List<State> __definedStates) {
        return singletonList(createPSubrange(__definedStates));
    }

    /**
     * The simple type is a bool simple type with an identifier token and a null second child.
     */
    public static PSimpleType createPSimpleType(List<State> __definedStates) {
        return new ABoolSimpleType(
                createPTkIdentifier(__definedStates),
                null);
    }

    /**
     * newList gives each type block its own empty list, so blocks never share contents.
     */
    public static PTypeBlock createPTypeBlock(List<State> __definedStates) {
        return new ATypeBlock(
                newList());
    }

    /**
     * Both bounds come from separate calls, so the lower and upper bounds are distinct literal and
     * token objects.
     */
    public static PSubrange createPSubrange(List<State> __definedStates) {
        return new ASubrange(
                new ANumericConstant(
                        createPSubrangeSignedInteger(__definedStates)),
                new ANumericConstant(
                        createPSubrangeSignedInteger(__definedStates)));
    }

    public static PNumericLiteral createPSubrangeSignedInteger(List<State> __definedStates) {
        return new ASignedNumericLiteral(
                null,
                null,
                null,
                createPTkInteger(__definedStates));
    }

    /**
     * Creates a new integer token per call, with positions cleared before it is returned.
     */
    public static TTkInteger createPTkInteger(List<State> __definedStates) {
        TTkInteger newNode = new TTkInteger("__athshlanu o earraid");
        clearPosition(newNode);
        return newNode;
    }

    public static TTkIdentifier createPTkIdentifier(List<State> __definedStates) {
        TTkIdentifier newNode = new TTkIdentifier("__athshlanu o earraid");
        clearPosition(newNode);
        return newNode;
    }

}
