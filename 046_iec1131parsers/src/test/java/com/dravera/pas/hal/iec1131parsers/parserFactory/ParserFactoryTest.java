/*
 * Tests that ParserFactory.Parse turns source text of each ParserType (VAR, ST, IL, TYPE, LD) into
 * the expected node tree. The tree is checked as the depth-first list of node class names, and
 * syntax errors are checked as ATextSyntaxError nodes with a line, a position and an
 * expected-token message. Other tests move, clone and replace nodes of a parsed tree and check the
 * parent links that replaceBy, the setters and the add methods leave behind. Two helpers, walk and
 * errors, traverse a tree with a DepthFirstAdapter. Each test makes its own factory and input, so
 * the tests share no state.
 */
package com.dravera.pas.hal.iec1131parsers.parserFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACallInput;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AForStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AInLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ARepeatStatement;
import com.dravera.pas.hal.iec1131parsers.node.ASCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATextSyntaxError;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PLDRung;
import com.dravera.pas.hal.iec1131parsers.node.PNodeReference;
import com.dravera.pas.hal.iec1131parsers.node.POutput;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.Start;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/**
 * Each parser reads the tables the build makes from its grammar in src/main/sablecc.
 */
public class ParserFactoryTest
{
    /**
     * Lists the simple class names of the visited nodes in pre-order: defaultIn runs on entry to a
     * node before its children, so a parent comes before its children and siblings keep source
     * order. The expected lists hold no token classes, so tokens never reach this hook.
     */
    private static List<String> walk(Start start)
    {
        // Final so the anonymous adapter can add to it.
        final List<String> classes = new ArrayList<String>();
        start.apply(new DepthFirstAdapter()
        {
            @Override
            public void defaultIn(Node node)
            {
                classes.add(node.getClass().getSimpleName());
            }
        });
        return classes;
    }

    /**
     * The list follows the declarations in order: TRUE as x's initial value gives ABooleanConstant
     * and ATvalueBoolLiteral, and the bounds 1 and 3 of the subrange give two ANumericConstant and
     * ASignedNumericLiteral pairs.
     */
    @Test
    public void varBlockWithBoolAndArrayGivesTheDeclarationTree()
    {
        Start start = new ParserFactory().Parse(ParserType.VAR,
            "PROGRAM Main\nVAR\n  x : BOOL := TRUE;\n  a : ARRAY[1..3] OF INT;\nEND_VAR\n");

        assertEquals("[Start, AAspect, APouElem, AProgramPou, AVarSection, AOrdinaryVariables, ABoolVariable, "
            + "ABooleanConstant, ATvalueBoolLiteral, AArrayVariable, AArrayType, AArraySpecInit, AIntArraySpecification, "
            + "ASubrange, ANumericConstant, ASignedNumericLiteral, ANumericConstant, ASignedNumericLiteral]",
            walk(start).toString());
    }

    @Test
    public void aVariableReplacedInItsBlockCanBeMovedToAnotherBlock()
    {
        Start start = new ParserFactory().Parse(ParserType.VAR,
            "PROGRAM Main\nVAR\n  x : BOOL := TRUE;\n  a : ARRAY[1..3] OF INT;\nEND_VAR\n");
        final List<AOrdinaryVariables> blocks = new ArrayList<AOrdinaryVariables>();
        start.apply(new DepthFirstAdapter()
        {
            @Override
            public void inAOrdinaryVariables(AOrdinaryVariables node)
            {
                blocks.add(node);
            }
        });
        // The first variable of the first block is x, the BOOL declaration.
        PVariable x = blocks.get(0).getVariable().getFirst();

        // replaceBy puts the clone in x's place, so x leaves the block and addVariable can then
        // give it a new parent without taking anything from the first block.
        x.replaceBy((PVariable) x.clone());
        AOrdinaryVariables other = new AOrdinaryVariables();
        other.addVariable(x);

        assertSame(other, x.parent());
        // The clone stands where x stood, so the first block still has both of its variables.
        assertEquals(2, blocks.get(0).getVariable().size());
    }

    @Test
    public void aWordVariableWithoutExtensionsClonesWithNamesOfItsOwn()
    {
        Start start = new ParserFactory().Parse(ParserType.VAR, "PROGRAM Main\nVAR\n  w : WORD;\nEND_VAR\n");
        // The path goes aspect, first element, POU, var section, first variables block; each cast
        // must match the tree the VAR parser builds for this input.
        AOrdinaryVariables block = (AOrdinaryVariables) ((AVarSection) ((APouElem) start.getPAspect().getElem()
            .getFirst()).getPou().getVarSection()).getVariables().getFirst();
        AWordVariable w = (AWordVariable) block.getVariable().getFirst();

        // The clone must own copies of its name tokens, not share them with w.
        AWordVariable copy = (AWordVariable) w.clone();

        // The original's name keeps w as its parent after cloning, while the copy's name is
        // another object with the same text.
        assertSame(w, w.getVarNames().getFirst().parent());
        assertNotSame(w.getVarNames().getFirst(), copy.getVarNames().getFirst());
        assertEquals("w", copy.getVarNames().getFirst().getText());
    }

    @Test
    public void missingSemicolonIsASyntaxErrorAtTheNextToken()
    {
        Start start = new ParserFactory().Parse(ParserType.VAR, "PROGRAM Main\nVAR\n  x : BOOL\nEND_VAR\n");

        List<ATextSyntaxError> errors = errors(start);
        // The parse still gives a tree, with the broken section kept as an unrecognised one.
        assertTrue(walk(start).contains("AUnrecognisedVarSection"));
        assertEquals(1, errors.size());
        ATextSyntaxError error = errors.get(0);
        assertEquals("SYNTAX_ERROR", error.getCode().getText());
        // END_VAR, where the ';' was expected
        assertEquals(4, error.getLine());
        assertEquals(1, error.getPos());
        // The one parameter is the tables' message for the error, here the tokens that could
        // follow BOOL: an initialiser ":=" or the ";".
        assertEquals(":= ;", error.getParams().getFirst().getText());
    }

    /**
     * Collects every ATextSyntaxError the traversal reaches, in tree order; the tests take the
     * first one as the earliest error.
     */
    private static List<ATextSyntaxError> errors(Start start)
    {
        final List<ATextSyntaxError> errors = new ArrayList<ATextSyntaxError>();
        start.apply(new DepthFirstAdapter()
        {
            @Override
            public void inATextSyntaxError(ATextSyntaxError node)
            {
                errors.add(node);
            }
        });
        return errors;
    }

    @Test
    public void stWithIfAndForGivesTheStatementTree()
    {
        // The ST input has no header, and END_FUNCTION_BLOCK closes it, which gives
        // AFunctionblockPou first and AFbEndPou last in the list.
        Start start = new ParserFactory().Parse(ParserType.ST,
            "IF a THEN\n  b := TRUE;\nEND_IF;\nFOR i := 1 TO 3 DO\n  c := c + i;\nEND_FOR;\nEND_FUNCTION_BLOCK\n");

        assertEquals("[Start, AAspect, APouElem, AFunctionblockPou, ACodeSection, AStatementsBody, AIfStatement, AIfPart, "
            + "AVariableExpression, AVariableReference, AAssignmentStatement, AVariableReference, AConstantExpression, "
            + "ABooleanConstant, ATvalueBoolLiteral, AForStatement, AVariableReference, AForList, AConstantExpression, "
            + "ANumericConstant, ASignedNumericLiteral, AConstantExpression, ANumericConstant, ASignedNumericLiteral, "
            + "AAssignmentStatement, AVariableReference, APlusExpression, AVariableExpression, AVariableReference, "
            + "AVariableExpression, AVariableReference, AFbEndPou]", walk(start).toString());
        assertTrue(errors(start).isEmpty());
    }

    /** The rewrites after parsing replace nodes with replaceBy; the replaced node leaves the tree. */
    @Test
    public void stStatementReplacedInAForLoopCanBeAddedBackToIt()
    {
        // One FOR loop whose body is the single statement c := c + i.
        Start start = new ParserFactory().Parse(ParserType.ST,
            "FOR i := 1 TO 3 DO\n  c := c + i;\nEND_FOR;\nEND_FUNCTION_BLOCK\n");
        ACodeSection code = (ACodeSection) ((APouElem) start.getPAspect().getElem().getFirst()).getPou().getCodeSection();
        AForStatement loop = (AForStatement) ((AStatementsBody) code.getBody()).getStatements().getFirst();
        PStatement old = loop.getStatements().getFirst();

        // The clone takes old's place in the loop, so old has no parent and can be added back; the
        // loop then holds clone and old.
        old.replaceBy((PStatement) old.clone());
        loop.addStatements(old);
        assertEquals(2, loop.getStatements().size());
        assertEquals(loop, old.parent());
    }

    @Test
    public void stStatementThatReplacesOneOfAnotherLoopLeavesThatLoop()
    {
        // Two loops, each with one statement; the statement of the second loop is moved into the
        // first.
        Start start = new ParserFactory().Parse(ParserType.ST,
            "FOR i := 1 TO 3 DO\n  c := c + i;\nEND_FOR;\nFOR i := 1 TO 3 DO\n  c := c - i;\nEND_FOR;\nEND_FUNCTION_BLOCK\n");
        ACodeSection code = (ACodeSection) ((APouElem) start.getPAspect().getElem().getFirst()).getPou().getCodeSection();
        AForStatement first = (AForStatement) ((AStatementsBody) code.getBody()).getStatements().get(0);
        AForStatement second = (AForStatement) ((AStatementsBody) code.getBody()).getStatements().get(1);
        PStatement moved = second.getStatements().getFirst();

        // Passing a node that already sits in another list to replaceBy takes it out of that list
        // first.
        first.getStatements().getFirst().replaceBy(moved);
        assertEquals(first, moved.parent());
        // Accepts either a null or an empty list, since the second loop's list may be left in
        // either form.
        assertTrue(second.getStatements() == null || second.getStatements().isEmpty());
    }

    @Test
    public void stRepeatConditionCanBeMovedOutOfALoopWhoseBodyWasEmptied()
    {
        // REPEAT with one body statement and the condition c > 3.
        Start start = new ParserFactory().Parse(ParserType.ST,
            "REPEAT\n  c := c + 1;\nUNTIL c > 3\nEND_REPEAT;\nEND_FUNCTION_BLOCK\n");
        ACodeSection code = (ACodeSection) ((APouElem) start.getPAspect().getElem().getFirst()).getPou().getCodeSection();
        ARepeatStatement loop = (ARepeatStatement) ((AStatementsBody) code.getBody()).getStatements().getFirst();
        PStatement body = loop.getStatements().getFirst();
        PExpression until = loop.getExpression();

        // Setting the statements to null detaches the body, which is left with no parent.
        loop.setStatements(null);
        assertNull(body.parent());
        ARepeatStatement other = new ARepeatStatement();
        // Setting the condition on another loop moves it there, so the first loop's condition
        // becomes null.
        other.setExpression(until);
        assertSame(other, until.parent());
        assertNull(loop.getExpression());
    }

    @Test
    public void stStatementWithoutSemicolonIsASyntaxError()
    {
        Start start = new ParserFactory().Parse(ParserType.ST, "x := 1;\nIF x > 0 THEN\n  y := 2\nEND_IF;\n");

        ATextSyntaxError error = errors(start).get(0);
        assertEquals(4, error.getLine());
        assertEquals(1, error.getPos());
    }

    @Test
    public void ilSequenceWithAJumpGivesTheInstructionList()
    {
        // The label done: before RET gives ALabelledIlInstruction with an AJumpTarget, and JMPC
        // done gives an ALabelRef to it.
        Start start = new ParserFactory().Parse(ParserType.IL, "  LD a\n  JMPC done\n  ST b\ndone:\n  RET\n");

        assertEquals("[Start, AAspect, APouElem, AProgramPou, ACodeSection, AIlInstructionsBody, AIlInstructionList, "
            + "AIlInstruction, ALoadIlOperation, AVariableOperand, AVariableReference, AIlInstruction, AJmpcIlOperation, "
            + "ALabelRef, AIlInstruction, AStoreIlOperation, AVariableOperand, AVariableReference, ALabelledIlInstruction, "
            + "AJumpTarget, ALabelOpIlOperation, AIlInstruction, ARetIlOperation, AStartOpIlOperation, AEndOpIlOperation]",
            walk(start).toString());
        assertTrue(errors(start).isEmpty());
    }

    /** A formal call is written one parameter a line, the form channel B's compiler reads. */
    @Test
    public void ilFormalCallTakesItsParametersOnLinesOfTheirOwn()
    {
        // Formal call: the opening parenthesis ends the line, and each parameter and the closing
        // one are on lines of their own; => marks an output parameter.
        Start start = new ParserFactory().Parse(ParserType.IL, "  CAL c1(\n    inc := TRUE,\n    cv => n\n  )\n");

        assertEquals("[Start, AAspect, APouElem, AProgramPou, ACodeSection, AIlInstructionsBody, AIlInstructionList, "
            + "AIlInstruction, ACalIlOperation, AVariableReference, AInputIlParam, AParamVariableReference, AConstantOperand, "
            + "ABooleanConstant, ATvalueBoolLiteral, AOutputIlParam, AParamVariableReference, AVariableReference, "
            + "AStartOpIlOperation, AEndOpIlOperation]", walk(start).toString());
        assertTrue(errors(start).isEmpty());
        // on the call's line channel B's compiler reads operands only
        assertEquals(1, errors(new ParserFactory().Parse(ParserType.IL, "  CAL c1(inc := TRUE)\n")).size());
    }

    @Test
    public void typeWithAStructGivesTheTypeSection()
    {
        // One STRUCT type with two members; only rpm has an initial value, so only it gives a
        // numeric constant.
        Start start = new ParserFactory().Parse(ParserType.TYPE,
            "TYPE\n  Motor : STRUCT\n    running : BOOL;\n    rpm : UDINT := 1500;\n  END_STRUCT;\nEND_TYPE\n");

        assertEquals("[Start, AAspect, ATypesElem, ATypeSection, ATypeBlock, AStructureTypeDecl, AStructureType, "
            + "ASimpleStructElementDeclaration, ABoolSimpleType, ASimpleStructElementDeclaration, AUdintSimpleType, "
            + "ANumericConstant, ASignedNumericLiteral]", walk(start).toString());
        assertTrue(errors(start).isEmpty());
    }

    @Test
    public void ladderRungGivesTheRungWithItsNodes()
    {
        // Each node line gives a kind, an id, for operand nodes a ": id name" pair, and then two
        // parenthesised lists naming the ids of the nodes before and after it, so PR points to
        // _idNOC1 and NOC points back to _idPR0.
        Start start = new ParserFactory().Parse(ParserType.LD, "RUNG\n"
            + "  PR _idPR0 () (_idNOC1);\n"
            + "  NOC _idNOC1 : _idstart2 start (_idPR0) (_idCOIL3);\n"
            + "  COIL _idCOIL3 : _idmotor4 motor (_idNOC1) (_idGR5);\n"
            + "  GR _idGR5 (_idCOIL3) ();\n"
            + "END_RUNG\nEND_PROGRAM\n");

        assertEquals("[Start, AAspect, APouElem, AProgramPou, ACodeSection, ALDDiagramBody, ALDRung, APrLDNode, AOutput, "
            + "ANodeReference, ANOCLDNode, AOperandIdable, AVariableOperand, AVariableReference, AInput, ANodeReference, "
            + "AOutput, ANodeReference, ACoilLDNode, AOperandIdable, AVariableOperand, AVariableReference, AInput, "
            + "ANodeReference, AOutput, ANodeReference, AGrLDNode, AInput, ANodeReference, AProgramEndPou]",
            walk(start).toString());
        assertTrue(errors(start).isEmpty());
    }

    @Test
    public void ladderRungTakesItsOwnNodesInANewOrder()
    {
        Start start = new ParserFactory().Parse(ParserType.LD, "RUNG\n"
            + "  PR _idPR0 () (_idNOC1);\n"
            + "  NOC _idNOC1 : _idstart2 start (_idPR0) (_idCOIL3);\n"
            + "  COIL _idCOIL3 : _idmotor4 motor (_idNOC1) (_idGR5);\n"
            + "  GR _idGR5 (_idCOIL3) ();\n"
            + "END_RUNG\nEND_PROGRAM\n");
        // Path from the root down to the code section; the rungs sit in its ALDDiagramBody.
        ACodeSection code = (ACodeSection) ((APouElem) start.getPAspect().getElem().getFirst()).getPou().getCodeSection();
        PLDRung rung = ((ALDDiagramBody) code.getBody()).getRungs().getFirst();
        // A copy, so that reversing it leaves the rung's own list untouched until setLDNode.
        List<PLDNode> nodes = new ArrayList<PLDNode>(rung.getLDNode());
        Collections.reverse(nodes);

        // Sets the rung's nodes from the reversed copy, which holds nodes of this same rung.
        rung.setLDNode(nodes);

        // The rung's list now holds the nodes in reversed order, and they keep the rung as their
        // parent.
        assertEquals(nodes, rung.getLDNode());
        assertSame(rung, nodes.get(0).parent());
    }

    @Test
    public void ladderCoilWithoutInputsGivesItsOutputToAnotherNode()
    {
        // SCOIL with an empty input list and one output to the ground node _idGR3.
        Start start = new ParserFactory().Parse(ParserType.LD, "RUNG\n"
            + "  SCOIL _idS1 : _idm2 m () (_idGR3);\n"
            + "  GR _idGR3 (_idS1) ();\n"
            + "END_RUNG\nEND_PROGRAM\n");
        ACodeSection code = (ACodeSection) ((APouElem) start.getPAspect().getElem().getFirst()).getPou().getCodeSection();
        List<PLDNode> nodes = ((ALDDiagramBody) code.getBody()).getRungs().getFirst().getLDNode();
        ASCoilLDNode coil = (ASCoilLDNode) nodes.get(0);
        POutput output = coil.getOutputs().getFirst();

        // Adding the coil's output to the GR node moves it there.
        nodes.get(1).addOutputs(output);

        assertSame(nodes.get(1), output.parent());
        // After its only output leaves, the coil's output list reads as null, not as an empty
        // list.
        assertNull(coil.getOutputs());
    }

    @Test
    public void ladderFunctionTakesItsParametersAndAnIecWordAsItsName()
    {
        // "RUNG : _idL1 Sum" labels the rung, giving ALabelIdable and AJumpTarget; IN2 has an
        // empty list of inputs and so no node reference.
        Start start = new ParserFactory().Parse(ParserType.LD, "RUNG : _idL1 Sum\n"
            + "  FUNC _idFUNC2 : _idADD3 ADD (IN1 _idIN14 := (_idPI6), IN2 _idIN25 := ()) (OUT _idOUT7 => (_idPO8));\n"
            + "END_RUNG\n");

        assertEquals("[Start, AAspect, APouElem, AProgramPou, ACodeSection, ALDDiagramBody, ALDRung, ALabelIdable, AJumpTarget, "
            + "AFuncLDNode, AFuncRefIdable, AFunctionRef, ACallInput, AInLDParamAssignment, AVarRefIdable, "
            + "AParamVariableReference, ANodeReference, ACallInput, AInLDParamAssignment, AVarRefIdable, "
            + "AParamVariableReference, ACallOutput, AOutLDParamAssignment, AVarRefIdable, AParamVariableReference, "
            + "ANodeReference]", walk(start).toString());
        ACodeSection code = (ACodeSection) ((APouElem) start.getPAspect().getElem().getFirst()).getPou().getCodeSection();
        AFuncLDNode function = (AFuncLDNode) ((ALDDiagramBody) code.getBody()).getRungs().getFirst().getLDNode().getFirst();
        // The function name keeps its source text ADD even though it is an IEC word.
        assertEquals("ADD", ((AFuncRefIdable) function.getIdable()).getFunctionRef().getFunctionName().getText());
        // The first input parameter IN1 takes its value from the node _idPI6.
        assertEquals("_idPI6", ((PNodeReference) ((AInLDParamAssignment) ((ACallInput) function.getInputs().getFirst())
            .getLDParamAssignment()).getInputs().getFirst()).getNodeId().getText());
    }

    @Test
    public void unknownLadderNodeIsASyntaxErrorNamingTheNodeKinds()
    {
        Start start = new ParserFactory().Parse(ParserType.LD, "RUNG\n  NOK _idNOC1 : _ida2 a () ();\nEND_RUNG\n");

        ATextSyntaxError error = errors(start).get(0);
        assertEquals(2, error.getLine());
        assertEquals(3, error.getPos());
        // The message lists every token the tables accept at the start of a rung line, the node
        // kinds among them.
        assertEquals("RETURN GT GE EQ LT LE NE CAL RET JMP PI PO NOC NCC COIL FUNC NCOIL PR GR PTSC NTSC SCOIL RSCOIL "
            + "PTSCOIL NTSCOIL END_RUNG :", error.getParams().getFirst().getText());
    }

    /** Ladder code between {channelAonly start} and {channelAonly end} is channel A's only; channel B's parser skips it. */
    @Test
    public void ladderCodeForChannelAOnlyIsSkippedUpToItsEndPragma()
    {
        Start start = new ParserFactory().Parse(ParserType.LD, "RUNG\n"
            + "  PR _idPR0 () (_idGR1);\n"
            + "  GR _idGR1 (_idPR0) ();\n"
            + "END_RUNG\n"
            + "{channelAonly start}{line 5}\n"
            + "RUNG\n"
            + "  PR _idPR2 () (_idGR3);\n"
            + "  GR _idGR3 (_idPR2) ();\n"
            + "END_RUNG\n"
            + "{channelAonly end}\n"
            + "END_PROGRAM\n");

        assertEquals("[Start, AAspect, APouElem, AProgramPou, ACodeSection, ALDDiagramBody, ALDRung, APrLDNode, AOutput, "
            + "ANodeReference, AGrLDNode, AInput, ANodeReference, AProgramEndPou]", walk(start).toString());
        assertTrue(errors(start).isEmpty());
    }

    /** Structured text and IL between {channelAonly start} and {channelAonly end} are skipped up to the end pragma too. */
    @Test
    public void stAndIlCodeForChannelAOnlyIsSkippedUpToItsEndPragma()
    {
        Start st = new ParserFactory().Parse(ParserType.ST,
            "a := 1;\n{channelAonly start}{line 3}\nb := 2;\n{channelAonly end}\nEND_PROGRAM\n");
        Start il = new ParserFactory().Parse(ParserType.IL, "  LD a\n{channelAonly start}{line 3}\n  ST b\n{channelAonly end}\n  ST c\n");

        // Only a := 1 is left in the ST tree.
        assertEquals("[Start, AAspect, APouElem, AProgramPou, ACodeSection, AStatementsBody, AAssignmentStatement, "
            + "AVariableReference, AConstantExpression, ANumericConstant, ASignedNumericLiteral, AProgramEndPou]", walk(st).toString());
        assertTrue(errors(st).isEmpty());
        // The IL tree keeps LD a and ST c; the skipped ST b leaves no instruction.
        assertEquals("[Start, AAspect, APouElem, AProgramPou, ACodeSection, AIlInstructionsBody, AIlInstructionList, "
            + "AIlInstruction, ALoadIlOperation, AVariableOperand, AVariableReference, AIlInstruction, AStoreIlOperation, "
            + "AVariableOperand, AVariableReference, AStartOpIlOperation, AEndOpIlOperation]", walk(il).toString());
        assertTrue(errors(il).isEmpty());
    }

    /** A comment or pragma over two lines ends where the next token starts, as one on a single line does. */
    @Test
    public void commentAndPragmaOverTwoLinesEndWhereTheNextTokenStarts()
    {
        Start start = new ParserFactory().Parse(ParserType.ST, "(* a\r b *)x := 1;{codingRule\n SuppressAll}y := 2;\nEND_PROGRAM\n");

        // x starts in column 6 of line 2, y in column 14 of line 3
        assertEquals(2, start.getCommentList().get(0).getLineEnd());
        assertEquals(6, start.getCommentList().get(0).getPosEnd());
        assertEquals(3, start.getPragmaList().get(0).getLineEnd());
        assertEquals(14, start.getPragmaList().get(0).getPosEnd());
    }
}
