/*
 * Builds small, fixed syntax-tree fragments, one fresh object tree per call, with no shared state
 * between calls. Each create method either wraps a node in a list or delegates to the next create
 * method down a chain. The expression chain always ends in a constant boolean expression. Every
 * token created here gets the same fixed text and has its positions cleared to -1. Each method
 * receives the state list and hands it unchanged to the methods it calls.
 */
package com.dravera.pas.hal.iec1131parsers.st.parser;

import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ABooleanConstant;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AForList;
import com.dravera.pas.hal.iec1131parsers.node.ANilStatement;
import com.dravera.pas.hal.iec1131parsers.node.ANumericConstant;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.PBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.PCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PForList;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PSubscripts;
import com.dravera.pas.hal.iec1131parsers.node.TTkBooleanLiteralValue;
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
        // Returns the same list instance, not a copy, so the caller and the callee share one list.
        return (list);
    }

    /**
     * list singleton
     */
    static LinkedList singletonList(TextNode t) {
        // Raw LinkedList whose size is exactly one; t is added as given.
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
        // All four position fields, start and end line and start and end column, become -1, so the
        // token reports no location in any source text.
        t.setLine(-1);
        t.setLineEnd(-1);
        t.setPos(-1);
        t.setPosEnd(-1);
    }

    /**
     * The first two expressions are built in argument order, each through the full expression
     * chain, so each is a separate boolean constant tree; the third child is null.
     */
    public static PForList createPForList(List<State> __definedStates) {
        return new AForList(
                createPExpression(__definedStates),
                createPExpression(__definedStates),
                null);
    }

    /**
     * Every statement built here is the same childless statement node.
     */
    public static PStatement createPStatement(List<State> __definedStates) {
        return new ANilStatement();
    }

    /**
     * wrapList hands back the one-element list from createPCaseList unchanged.
     */
    public static LinkedList createPCaseListComplete(List<State> __definedStates) {
        return wrapList(createPCaseList(__definedStates));
    }

    /**
     * Yields a list that holds exactly one statement.
     */
    public static LinkedList createPRepeatUntil(List<State> __definedStates) {
        return wrapList(createP$Statement(__definedStates));
    }

    /**
     * The subscripts node wraps a list with one subscript, and that subscript is itself a full
     * expression.
     */
    public static PSubscripts createPSubscriptList(List<State> __definedStates) {
        return new ASubscripts(
                wrapList(createPSymbSubscriptList(__definedStates)));
    }

    /**
     * Top of the expression chain: Xor, And, Comparison, EquComparison, AddExpression, Term,
     * PowerExpression and StatementUnaryExpression each return the next level's result untouched.
     * Any expression built here therefore ends up as
     * AConstantExpression(ABooleanConstant(ABoolLiteral(token))).
     */
    public static PExpression createPExpression(List<State> __definedStates) {
        return createPXorExpression(__definedStates);
    }

    /**
     * A case list always holds one element, a subrange condition.
     */
    public static LinkedList createPCaseList(List<State> __definedStates) {
        return singletonList(createPCaseListElement(__definedStates));
    }

    public static PExpression createPXorExpression(List<State> __definedStates) {
        return createPAndExpression(__definedStates);
    }

    public static PExpression createPAndExpression(List<State> __definedStates) {
        return createPComparison(__definedStates);
    }

    public static LinkedList createPSymbSubscriptList(List<State> __definedStates) {
        return singletonList(createPSubscript(__definedStates));
    }

    public static PExpression createPComparison(List<State> __definedStates) {
        return createPEquComparison(__definedStates);
    }

    public static LinkedList createP$Statement(List<State> __definedStates) {
        return singletonList(createPStatement(__definedStates));
    }

    /**
     * A subscript needs no node of its own and is just a full expression.
     */
    public static PExpression createPSubscript(List<State> __definedStates) {
        return createPExpression(__definedStates);
    }

    public static PExpression createPEquComparison(List<State> __definedStates) {
        return createPAddExpression(__definedStates);
    }

    public static PExpression createPAddExpression(List<State> __definedStates) {
        return createPTerm(__definedStates);
    }

    public static PExpression createPTerm(List<State> __definedStates) {
        return createPPowerExpression(__definedStates);
    }

    public static PExpression createPPowerExpression(List<State> __definedStates) {
        return createPStatementUnaryExpression(__definedStates);
    }

    /**
     * Bottom of the expression chain, where the nesting is built from the inside out: token, then
     * bool literal, then boolean constant, then constant expression.
     */
    public static PExpression createPStatementUnaryExpression(List<State> __definedStates) {
        return new AConstantExpression(new ABooleanConstant(
                createPBooleanLiteral(__definedStates)));
    }

    public static PBoolLiteral createPBooleanLiteral(List<State> __definedStates) {
        return new ABoolLiteral(
                createPTkBooleanLiteralValue(__definedStates));
    }

    /**
     * Each call makes a new token, so two expressions never share a token object; clearPosition
     * runs before return so no caller sees real positions.
     */
    public static TTkBooleanLiteralValue createPTkBooleanLiteralValue(List<State> __definedStates) {
        TTkBooleanLiteralValue newNode = new TTkBooleanLiteralValue("__athshlanu o earraid");
        clearPosition(newNode);
        return newNode;
    }

    /**
     * A case element is always a subrange condition, never a single value.
     */
    public static PCaseCondition createPCaseListElement(List<State> __definedStates) {
        return new ASubrangeCaseCondition(
                createPCaseSubrange(__definedStates));
    }

    /**
     * The two createPTkInteger calls give the lower and upper bound separate token objects with
     * equal text. Each signed literal gets null for its first three children and the integer token
     * as its fourth.
     */
    public static PSubrange createPCaseSubrange(List<State> __definedStates) {
        return new ASubrange(
                new ANumericConstant(
                        new ASignedNumericLiteral(
                                null,
                                null,
                                null,
                                createPTkInteger(__definedStates))),
                new ANumericConstant(
                        new ASignedNumericLiteral(
                                null,
                                null,
                                null,
                                createPTkInteger(__definedStates))));
    }

    /**
     * Same fixed text and cleared positions as the boolean token, but of the integer token type.
     */
    public static TTkInteger createPTkInteger(List<State> __definedStates) {
        TTkInteger newNode = new TTkInteger("__athshlanu o earraid");
        clearPosition(newNode);
        return newNode;
    }

}
