/*
 * Converts parse-tree contexts of one POU into syntax-tree nodes in two steps. visitParsePouDecl
 * creates the program, function block or function with its name, coordinates and declared
 * variables. visitParsePouBodyST or visitParsePouBodyIL then appends one code frame, built from
 * the body, to a POU passed in. Expressions, variables, parameter assignments, subranges and
 * literals are delegated to one Iec61131BaseVisitor. Statements, IL instructions, operators and
 * jump labels are built here. A parse shape the converters do not expect raises
 * InternalCompilerException.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.visitor;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.AssignmentStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.DirectionEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AddOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AndOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.DivOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.EqOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.GeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.GtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LDOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ModOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.MulOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NotOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.OrOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ROperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.SOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.STOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.SubOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.XorOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.PouReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.AInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.EmptyInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ExpressionInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FBCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.FunctionCallInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.InstructionList;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.JumpLabel;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.ReturnInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.il.SimpleInstruction;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ABaseStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ExitStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.FBCallStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ForStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.IfBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.IfStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.RepeatStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ReturnStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.StatementList;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.WhileStatement;
import com.dravera.ssp.compiler.frontend.model.ast.pous.AIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.parser.CToken;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Builds a POU of the syntax tree from the parse tree: the POU and its symbol table from the
 * declaration part (the variable blocks go to an Iec61131DeclVisitor), and the code frame from an
 * ST or IL body.
 */
public class Iec61131PouVisitor {

	/**
	 * Supplies the type table shared by every declaration visitor created here; each POU's symbol
	 * table comes from the POU itself.
	 */
	private final Ast ast;
	/**
	 * Passed on to the base visitor and to every Iec61131DeclVisitor created by this instance.
	 */
	private final String fileName;
	/**
	 * Created once in the constructor and reused for every expression and variable of every body
	 * this instance converts.
	 */
	private final Iec61131BaseVisitor baseVisitor;

	public Iec61131PouVisitor(final Ast ast, final String fileName) {
		this.ast = ast;
		this.fileName = fileName;
		this.baseVisitor = new Iec61131BaseVisitor(fileName);
	}

	/*
	 * Declaration part
	 */
	public AIec61131Pou visitParsePouDecl(final IEC61131Parser.ParsePouDeclContext ctx) {
		// The grammar marks PROGRAM and FUNCTION_BLOCK with their own tokens, so a function is
		// recognised only by the absence of both.
		final IEC61131Parser.PouDeclContext decl = ctx.pouDecl();
		final AIec61131Pou pou;
		if (decl.PROGRAM() != null) {
			pou = new Iec61131Program();
		} else if (decl.FUNCTION_BLOCK() != null) {
			pou = new Iec61131FunctionBlock();
		} else {
			pou = new Iec61131Function();
		}
		// The POU name comes from the declaration's single IDENTIFIER and is also the second
		// argument of the declaration visitor. The coordinates span the declaration from its first
		// to its last token.
		final CToken nameToken = (CToken) decl.IDENTIFIER().getSymbol();
		pou.setPouName(nameToken.getText());
		pou.setTextCoordinates((CToken) decl.getStart(), (CToken) decl.getStop());

		// The declaration visitor writes into the POU's symbol table and reads the AST's type
		// table, so the POU must exist before it is built; its third argument is null here.
		final Iec61131DeclVisitor declVisitor = new Iec61131DeclVisitor(fileName, nameToken.getText(), null,
				ast.getTypeTable(), pou.getSymbolTable());

		// Only a function gets a return type and the function-specific blocks. Programs and
		// function blocks take pouVarDecls. In both loops an IO block goes to visitIoVarDecls and
		// any other block to the kind-specific method, in source order.
		if (pou instanceof Iec61131Function) {
			((Iec61131Function) pou).setTypeReference(resolveReturnType(decl.nonGenericTypeName(), declVisitor));
			for (IEC61131Parser.FunctionPouVarDeclsContext varDecls : decl.functionPouVarDecls()) {
				if (varDecls.ioVarDecls() != null) {
					declVisitor.visitIoVarDecls(varDecls.ioVarDecls());
				} else {
					declVisitor.visitFunctionVarDecls(varDecls.functionVarDecls());
				}
			}
		} else {
			for (IEC61131Parser.PouVarDeclsContext varDecls : decl.pouVarDecls()) {
				if (varDecls.ioVarDecls() != null) {
					declVisitor.visitIoVarDecls(varDecls.ioVarDecls());
				} else {
					declVisitor.visitOtherVarDecls(varDecls.otherVarDecls());
				}
			}
		}
		// The POU returned has no code frame yet; a body visit adds one later.
		return pou;
	}

	/**
	 * An elementary return type such as INT is resolved by the declaration visitor. Any other name
	 * becomes a TypeReference built directly from its IDENTIFIER token.
	 */
	private TypeReference resolveReturnType(final IEC61131Parser.NonGenericTypeNameContext ctx,
			final Iec61131DeclVisitor declVisitor) {
		if (ctx.elementaryTypeName() != null) {
			return declVisitor.visitElementaryTypeName(ctx.elementaryTypeName());
		}
		return new TypeReference((CToken) ctx.IDENTIFIER().getSymbol());
	}

	/*
	 * Structured Text
	 */
	public void visitParsePouBodyST(final IEC61131Parser.ParsePouBodySTContext ctx, final IIec61131Pou pou) {
		// The whole ST body becomes exactly one code frame appended to the POU's frame list.
		pou.getCodeFrameList().addFrame(convertStatementList(ctx.stStatementList()));
	}

	private StatementList convertStatementList(final IEC61131Parser.StStatementListContext ctx) {
		final StatementList list = new StatementList();
		// Coordinates are set only when both tokens exist and the stop does not precede the start.
		// An empty statement list, where the stop token can come before the start token, keeps no
		// coordinates.
		if (ctx.getStart() != null && ctx.getStop() != null && ctx.getStop().getTokenIndex() >= ctx.getStart().getTokenIndex()) {
			list.setTextCoordinates((CToken) ctx.getStart(), (CToken) ctx.getStop());
		}
		// Statements are converted in source order; nested bodies of IF, CASE and the loops
		// recurse back through this method.
		for (IEC61131Parser.StStatementContext statement : ctx.stStatement()) {
			list.addStatement(convertStatement(statement));
		}
		return list;
	}

	/**
	 * The alternatives are tested in a fixed order and the first non-null one wins. A context
	 * matching none of them is an internal error rather than a reported problem.
	 */
	private ABaseStatement convertStatement(final IEC61131Parser.StStatementContext ctx) {
		if (ctx.assignmentStatement() != null) {
			final IEC61131Parser.AssignmentStatementContext assign = ctx.assignmentStatement();
			// The statement keeps the ASSIGN token, but its location spans from the target to the
			// source. For x := 1 + y it runs from x to the end of 1 + y.
			final AssignmentStatement statement = new AssignmentStatement((CToken) assign.ASSIGN().getSymbol());
			final VariableReference target = baseVisitor.visitSymbolicVariable(assign.symbolicVariable(), false);
			final Expression source = baseVisitor.visitExpression(assign.expression());
			statement.setTarget(target);
			statement.setSource(source);
			statement.setLocationCoordinates(target.getLocation(), source.getLocation());
			return statement;
		} else if (ctx.fbCallStatement() != null) {
			final IEC61131Parser.FbCallStatementContext call = ctx.fbCallStatement();
			final FBCallStatement statement = new FBCallStatement();
			// The called instance becomes a PouReference through toPouReference. Each parameter is
			// converted in order, and the text ends at the closing parenthesis.
			statement.setFBReference(toPouReference(call.symbolicVariable()));
			for (IEC61131Parser.ParamAssignmentContext param : call.paramAssignment()) {
				statement.addParameter(baseVisitor.visitParamAssignment(param));
			}
			statement.setTextCoordinates((CToken) call.getStart(), (CToken) call.RPAREN().getSymbol());
			return statement;
		} else if (ctx.ifStatement() != null) {
			return convertIf(ctx.ifStatement());
		} else if (ctx.caseStatement() != null) {
			return convertCase(ctx.caseStatement());
		} else if (ctx.forStatement() != null) {
			final IEC61131Parser.ForStatementContext loop = ctx.forStatement();
			// expression(0) is the start value and expression(1) the end value. Only when BY is
			// present is expression(2) taken as the step, so FOR i := 1 TO 10 BY 2 gives 1, 10 and
			// 2, and without BY no step is set.
			final ForStatement statement = new ForStatement((CToken) loop.FOR().getSymbol(), (CToken) loop.END_FOR().getSymbol());
			statement.setControlVariable(baseVisitor.visitSymbolicVariable(loop.symbolicVariable(), false));
			statement.setInitExpr(baseVisitor.visitExpression(loop.expression(0)));
			statement.setFinalExpr(baseVisitor.visitExpression(loop.expression(1)));
			if (loop.BY() != null) {
				statement.setLoopExpr(baseVisitor.visitExpression(loop.expression(2)));
			}
			statement.setStatementList(convertStatementList(loop.stStatementList()));
			return statement;
		} else if (ctx.whileStatement() != null) {
			final IEC61131Parser.WhileStatementContext loop = ctx.whileStatement();
			final WhileStatement statement = new WhileStatement((CToken) loop.WHILE().getSymbol(), (CToken) loop.END_WHILE().getSymbol());
			statement.setCondition(baseVisitor.visitExpression(loop.expression()));
			statement.setStatementList(convertStatementList(loop.stStatementList()));
			return statement;
		} else if (ctx.repeatStatement() != null) {
			final IEC61131Parser.RepeatStatementContext loop = ctx.repeatStatement();
			final RepeatStatement statement = new RepeatStatement((CToken) loop.REPEAT().getSymbol(), (CToken) loop.END_REPEAT().getSymbol());
			statement.setStatementList(convertStatementList(loop.stStatementList()));
			statement.setCondition(baseVisitor.visitExpression(loop.expression()));
			return statement;
		} else if (ctx.EXIT() != null) {
			// EXIT and RETURN carry nothing but their keyword token.
			return new ExitStatement((CToken) ctx.EXIT().getSymbol());
		} else if (ctx.RETURN() != null) {
			return new ReturnStatement((CToken) ctx.RETURN().getSymbol());
		}
		throw new InternalCompilerException("unexpected statement.");
	}

	/**
	 * One branch for IF and each ELSIF with its condition; ELSE gives the last branch, without a
	 * condition.
	 */
	private IfStatement convertIf(final IEC61131Parser.IfStatementContext ctx) {
		final IfStatement statement = new IfStatement();
		statement.setTextCoordinates((CToken) ctx.IF().getSymbol(), (CToken) ctx.END_IF().getSymbol());
		// The statement lists are indexed alongside the conditions, so the ELSE body sits at index
		// conditions. With IF and one ELSIF there are two conditions, and the ELSE body is
		// stStatementList(2).
		final int conditions = ctx.expression().size();
		for (int i = 0; i < conditions; i++) {
			final IfBranch branch = new IfBranch();
			final Expression condition = baseVisitor.visitExpression(ctx.expression(i));
			branch.setExpression(condition);
			final StatementList list = convertStatementList(ctx.stStatementList(i));
			branch.setStatementList(list);
			// A conditional branch takes its condition's location, while the ELSE branch below is
			// placed at its keyword.
			branch.setLocation(condition.getLocation());
			statement.addBranch(branch);
		}
		if (ctx.ELSE() != null) {
			final IfBranch branch = new IfBranch();
			branch.setStatementList(convertStatementList(ctx.stStatementList(conditions)));
			branch.setTextCoordinates((CToken) ctx.ELSE().getSymbol());
			statement.addBranch(branch);
		}
		return statement;
	}

	/**
	 * Each case element yields one non-ELSE branch whose labels may mix single values and
	 * subranges. For 1, 3..5: the branch gets one expression and one range; an ELSE part becomes a
	 * last branch created with true.
	 */
	private CaseStatement convertCase(final IEC61131Parser.CaseStatementContext ctx) {
		final CaseStatement statement = new CaseStatement();
		statement.setTextCoordinates((CToken) ctx.CASE().getSymbol(), (CToken) ctx.END_CASE().getSymbol());
		statement.setCondition(baseVisitor.visitExpression(ctx.expression()));
		for (IEC61131Parser.CaseElementContext element : ctx.caseElement()) {
			final CaseBranch branch = new CaseBranch(false);
			for (IEC61131Parser.CaseListElementContext label : element.caseListElement()) {
				if (label.subrange() != null) {
					branch.addRange(baseVisitor.visitSubrange(label.subrange()));
				} else {
					branch.addExpression(baseVisitor.visitExpression(label.expression()));
				}
			}
			branch.setStatementList(convertStatementList(element.stStatementList()));
			// A branch's text runs from its first label to its colon, not over its statements.
			branch.setTextCoordinates((CToken) element.getStart(), (CToken) element.COLON().getSymbol());
			statement.addBranch(branch);
		}
		if (ctx.ELSE() != null) {
			final CaseBranch branch = new CaseBranch(true);
			// The unindexed stStatementList() here is the ELSE body, because each case element
			// holds its own list.
			branch.setStatementList(convertStatementList(ctx.stStatementList()));
			branch.setTextCoordinates((CToken) ctx.ELSE().getSymbol());
			statement.addBranch(branch);
		}
		return statement;
	}

	/**
	 * The instance is first built as a VariableReference with false as the flag, as for ST
	 * variables. Only its segments and location are copied into a new PouReference, and the
	 * variable reference itself is not kept.
	 */
	private PouReference toPouReference(final IEC61131Parser.SymbolicVariableContext ctx) {
		final VariableReference variable = baseVisitor.visitSymbolicVariable(ctx, false);
		final PouReference reference = new PouReference();
		reference.getContainedSegments().addAll(variable.getContainedSegments());
		reference.setLocation(variable.getLocation());
		return reference;
	}

	/*
	 * Instruction List
	 */
	public void visitParsePouBodyIL(final IEC61131Parser.ParsePouBodyILContext ctx, final IIec61131Pou pou) {
		// The instruction list is converted first. An optional command outside it is appended
		// last, and the result becomes one code frame.
		final InstructionList list = convertInstructionList(ctx.ilInstructionList());
		if (ctx.ilCommand() != null) {
			list.addStatement(convertCommand(ctx.ilCommand()));
		}
		pou.getCodeFrameList().addFrame(list);
	}

	/**
	 * A label before an instruction goes to that instruction; a label on a line of its own gives an
	 * empty instruction carrying it.
	 */
	private InstructionList convertInstructionList(final IEC61131Parser.IlInstructionListContext ctx) {
		final InstructionList list = new InstructionList();
		// Per line, the command is converted before the label is attached. A line with neither a
		// command nor a label adds nothing to the list.
		for (IEC61131Parser.IlInstructionContext line : ctx.ilInstruction()) {
			AInstruction instruction = null;
			if (line.ilCommand() != null) {
				instruction = convertCommand(line.ilCommand());
			}
			if (line.ilLabel() != null) {
				final CToken labelToken = (CToken) line.ilLabel().IDENTIFIER().getSymbol();
				if (instruction == null) {
					instruction = new EmptyInstruction(labelToken);
				}
				final List<JumpLabel> labels = new ArrayList<JumpLabel>();
				// Each label line adds exactly one JumpLabel, wrapped in a new list as
				// addJumpLabels expects.
				labels.add(createLabel(labelToken));
				instruction.addJumpLabels(labels);
			}
			if (instruction != null) {
				list.addStatement(instruction);
			}
		}
		return list;
	}

	/**
	 * Used both for label definitions and for jump targets; the name keeps the token text exactly
	 * as written.
	 */
	private JumpLabel createLabel(final CToken labelToken) {
		final JumpLabel label = new JumpLabel();
		label.setJumpLabel(labelToken.getText());
		label.setTextCoordinates(labelToken);
		return label;
	}

	/**
	 * Three shapes are handled in order: a formal call with parenthesised parameters, an operator
	 * opening a parenthesised nested list, and a plain line. The plain line is further split into
	 * jumps, returns, informal calls, known operators and function calls.
	 */
	private AInstruction convertCommand(final IEC61131Parser.IlCommandContext ctx) {
		if (ctx.ilCallCommand() != null) {
			final IEC61131Parser.IlCallCommandContext call = ctx.ilCallCommand();
			// Names are compared upper-cased, so cal and Cal act as CAL. Any name starting with
			// CAL passes here, and createFBCall derives the C and CN flags from the exact name.
			final String name = call.ilOperatorName().getText().toUpperCase();
			if (!name.startsWith("CAL")) {
				throw new InternalCompilerException("unexpected IL call operator " + call.ilOperatorName().getText());
			}
			final FBCallInstruction instruction = createFBCall(name, call.symbolicVariable());
			final Vector<ParameterAssignment> parameters = new Vector<ParameterAssignment>();
			for (IEC61131Parser.ParamAssignmentContext param : call.paramAssignment()) {
				parameters.add(baseVisitor.visitParamAssignment(param));
			}
			instruction.setParameterAssignments(parameters);
			// A formal call keeps its named parameter assignments; the informal CAL form below
			// gets an empty list and formal false.
			instruction.setFormal(true);
			instruction.setTextCoordinates((CToken) call.getStart(), (CToken) call.RPAREN().getSymbol());
			return instruction;
		}

		final CToken operatorToken = (CToken) ctx.ilOperatorName().getStart();
		final String name = operatorToken.getText().toUpperCase();

		if (ctx.LPAREN() != null) {
			// operator( [operand] ... ): the parenthesised list starts with a load of the operand
			final AOperator operator = createOperator(name, operatorToken);
			// The parenthesised form needs a known operator that is not a negated one. A name
			// ending in N, such as ANDN, ORN, LDN or STN, is rejected, with AND excepted because
			// it also ends in N.
			if (operator == null || name.endsWith("N") && !name.equals("AND")) {
				throw new InternalCompilerException("unexpected IL operator " + operatorToken.getText() + "(");
			}
			final ExpressionInstruction instruction = new ExpressionInstruction(operatorToken);
			instruction.setOperator(operator);
			final InstructionList inner = new InstructionList();
			// For AND(x ...), the nested list starts with a synthetic LD x located at the operand,
			// although the LD operator takes the outer operator's token as its coordinates.
			// Without an operand, only the nested instructions follow.
			if (!ctx.ilOperand().isEmpty()) {
				final SimpleInstruction load = new SimpleInstruction();
				final LDOperator ld = new LDOperator();
				ld.setTextCoordinates(operatorToken);
				load.setOperator(ld);
				final Expression operand = convertOperand(ctx.ilOperand(0));
				load.setOperand(operand);
				load.setLocation(operand.getLocation());
				inner.addStatement(load);
			}
			// Nested lines go through convertInstructionList, so labels inside the parentheses are
			// handled there too. Their instructions are moved into the inner list after the load.
			for (AInstruction nested : convertInstructionList(ctx.ilInstructionList()).getContainedStatements()) {
				inner.addStatement(nested);
			}
			instruction.setInstructionList(inner);
			instruction.setTextCoordinates(operatorToken, (CToken) ctx.RPAREN().getSymbol());
			return instruction;
		}

		// The line's last token ends the text of each instruction below, except returns, which get
		// no text coordinates here.
		final CToken endToken = (CToken) ctx.getStop();
		switch (name) {
			case "JMP":
			case "JMPC":
			case "JMPCN": {
				final JumpInstruction jump = new JumpInstruction(operatorToken);
				// JMP leaves both flags false, JMPC sets only C, and JMPCN sets only CN. The
				// single operand must be a symbolic variable, and its start token becomes the
				// target label.
				jump.setModC(name.equals("JMPC"));
				jump.setModCN(name.equals("JMPCN"));
				if (ctx.ilOperand().size() != 1 || ctx.ilOperand(0).symbolicVariable() == null) {
					throw new InternalCompilerException("jump without label: " + operatorToken.getText());
				}
				jump.setJumpLabel(createLabel((CToken) ctx.ilOperand(0).getStart()));
				jump.setTextCoordinates(operatorToken, endToken);
				return jump;
			}
			case "RET":
			case "RETC":
			case "RETCN": {
				final ReturnInstruction ret = new ReturnInstruction(operatorToken);
				ret.setModC(name.equals("RETC"));
				ret.setModCN(name.equals("RETCN"));
				return ret;
			}
			case "CAL":
			case "CALC":
			case "CALCN": {
				// The informal CAL form needs exactly one symbolic operand, the instance, just as
				// a jump needs exactly one label.
				if (ctx.ilOperand().size() != 1 || ctx.ilOperand(0).symbolicVariable() == null) {
					throw new InternalCompilerException("call without instance: " + operatorToken.getText());
				}
				final FBCallInstruction call = createFBCall(name, ctx.ilOperand(0).symbolicVariable());
				call.setParameterAssignments(new Vector<ParameterAssignment>());
				call.setFormal(false);
				call.setTextCoordinates(operatorToken, endToken);
				return call;
			}
			default:
				break;
		}

		// Names not matched by the switch go through createOperator; any name it does not know
		// becomes a function call instead.
		final AOperator operator = createOperator(name, operatorToken);
		if (operator == null) {
			// any other name calls a function with the accumulator and the operands
			final FunctionCallInstruction call = new FunctionCallInstruction();
			call.setReferencedFunction(new FunctionReference(operatorToken));
			// Each written operand becomes an unnamed PARAM_IN assignment in source order, so a
			// line with two operands gives two assignments.
			final Vector<ParameterAssignment> parameters = new Vector<ParameterAssignment>();
			for (IEC61131Parser.IlOperandContext operandCtx : ctx.ilOperand()) {
				final ParameterAssignment parameter = new ParameterAssignment();
				final Expression operand = convertOperand(operandCtx);
				parameter.setSource(operand);
				parameter.setDirection(DirectionEnum.PARAM_IN);
				parameter.setLocation(operand.getLocation());
				parameters.add(parameter);
			}
			call.setParameterAssignments(parameters);
			call.setFormal(false);
			call.setTextCoordinates(operatorToken, endToken);
			return call;
		}

		final SimpleInstruction instruction = new SimpleInstruction();
		instruction.setOperator(operator);
		// Only the first operand is used; an operator line without one, such as NOT, gets no
		// operand at all.
		if (!ctx.ilOperand().isEmpty()) {
			Expression operand = convertOperand(ctx.ilOperand(0));
			// ANDN, ORN and XORN map to the plain AND, OR and XOR operators, so the negation is
			// expressed by wrapping the operand in NOT. LDN and STN instead carry their negation
			// inside the operator.
			if (isNegatedLogic(name)) {
				// ANDN, ORN, XORN combine the accumulator with the negated operand
				final UnaryExpression negation = new UnaryExpression();
				negation.setOperator(new NotOperator(operatorToken));
				negation.setChildExpression(operand);
				negation.setLocation(operand.getLocation());
				operand = negation;
			}
			instruction.setOperand(operand);
		}
		instruction.setTextCoordinates(operatorToken, endToken);
		return instruction;
	}

	/**
	 * Both flags are always set explicitly: C is true only for CALC and CN only for CALCN, so CAL
	 * leaves both false.
	 */
	private FBCallInstruction createFBCall(final String name, final IEC61131Parser.SymbolicVariableContext instance) {
		final FBCallInstruction call = new FBCallInstruction();
		call.setModC(name.equals("CALC"));
		call.setModCN(name.equals("CALCN"));
		call.setFBReference(toPouReference(instance));
		return call;
	}

	private static boolean isNegatedLogic(final String name) {
		return name.equals("ANDN") || name.equals("ORN") || name.equals("XORN");
	}

	/**
	 * The operator of an IL operator name, or null for a name that is no IL operator (a function).
	 */
	private static AOperator createOperator(final String name, final CToken token) {
		// Callers pass upper-cased names. The N forms of AND, OR and XOR share the plain operator,
		// while LDN and STN call setNot on their own operator; the other names map one to one.
		final AOperator operator;
		switch (name) {
			case "LD":
				operator = new LDOperator();
				break;
			case "LDN":
				operator = new LDOperator();
				((LDOperator) operator).setNot();
				break;
			case "ST":
				operator = new STOperator();
				break;
			case "STN":
				operator = new STOperator();
				((STOperator) operator).setNot();
				break;
			case "S":
				operator = new SOperator();
				break;
			case "R":
				operator = new ROperator();
				break;
			case "AND":
			case "ANDN":
				operator = new AndOperator();
				break;
			case "OR":
			case "ORN":
				operator = new OrOperator();
				break;
			case "XOR":
			case "XORN":
				operator = new XorOperator();
				break;
			case "NOT":
				operator = new NotOperator();
				break;
			case "ADD":
				operator = new AddOperator();
				break;
			case "SUB":
				operator = new SubOperator();
				break;
			case "MUL":
				operator = new MulOperator();
				break;
			case "DIV":
				operator = new DivOperator();
				break;
			case "MOD":
				operator = new ModOperator();
				break;
			case "GT":
				operator = new GtOperator();
				break;
			case "GE":
				operator = new GeOperator();
				break;
			case "EQ":
				operator = new EqOperator();
				break;
			case "NE":
				operator = new NeOperator();
				break;
			case "LE":
				operator = new LeOperator();
				break;
			case "LT":
				operator = new LtOperator();
				break;
			default:
				return null;
		}
		// Each operator created here takes the operator token as its text coordinates; the null
		// case returns before this step.
		operator.setTextCoordinates(token);
		return operator;
	}

	/**
	 * The operand is tried first as a constant, then as a symbolic variable, and any other operand
	 * is taken as an enumerated value. Constants and enumerated values are turned into expressions
	 * by the base visitor.
	 */
	private Expression convertOperand(final IEC61131Parser.IlOperandContext ctx) {
		if (ctx.constants() != null) {
			return Iec61131BaseVisitor.convertALiteralToExpression(baseVisitor.visitConstants(ctx.constants()));
		} else if (ctx.symbolicVariable() != null) {
			// Unlike the ST paths, IL operands pass true as the second argument of
			// visitSymbolicVariable. The resulting variable is wrapped in an OperandExpression
			// carrying its location.
			final VariableReference variable = baseVisitor.visitSymbolicVariable(ctx.symbolicVariable(), true);
			final OperandExpression expression = new OperandExpression();
			expression.setOperand(variable);
			expression.setLocation(variable.getLocation());
			return expression;
		}
		return Iec61131BaseVisitor.convertALiteralToExpression(baseVisitor.visitEnumeratedInitValue(ctx.enumeratedInitValue()));
	}
}
