/*
 * Turns parse-tree contexts from the IEC 61131 grammar's generated parser into AST nodes:
 * expressions, parameter assignments, variable references, literals, enum values and subranges.
 * visitExpression is the entry point and descends through a fixed chain of private converters, one
 * per precedence level: OR, XOR, AND, equality, ordering, additive, multiplicative, power, unary
 * and primary. Each level folds its operands left to right into BinaryExpression nodes whose
 * location runs from the left operand to the right one. Primary expressions recurse back into
 * visitExpression for nested expressions, and into the literal, enum, variable and call
 * converters. Every node takes its text coordinates from tokens cast to CToken, so the parser must
 * produce CToken tokens or these casts fail.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.visitor;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.Range;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.DirectionEnum;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.BinaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.FunctionCallExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.UnaryExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.ALiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateAndTimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.DateLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.EnumLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.FloatLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.StringLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.TimeOfDayLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AddOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AddSubOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.AndOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ComparisonOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.DivOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.EqOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.EqualityOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ExptOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.GeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.GtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.LtOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.ModOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.MulOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.MultiplyOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NeOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.NotOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.OrOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.SubOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryMinusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.UnaryPlusOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.operators.XorOperator;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.FunctionReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ParameterReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumElement;
import com.dravera.ssp.compiler.frontend.parser.CToken;
import com.dravera.ssp.compiler.frontend.parser.IEC61131Parser;

import org.antlr.v4.runtime.Token;
import org.antlr.v4.runtime.tree.ParseTree;
import org.antlr.v4.runtime.tree.TerminalNodeImpl;

public class Iec61131BaseVisitor {

    /**
     * Placed between a type name and a value when literal text is rebuilt, so INT and 5 give
     * INT#5.
     */
    private static String hashSeparator = "#";
    /**
     * Type keywords prepended to bit-string literal values by convertBitStringLiteral, so BYTE
     * with digits 16 gives BYTE#16.
     */
    private static String boolKeyword = "BOOL";
    private static String byteKeyword = "BYTE";
    private static String wordKeyword = "WORD";
    private static String dwordKeyword = "DWORD";
    private static String lwordKeyword = "LWORD";

    /**
     * Keywords for the SAFE-prefixed bit-string types, used the same way as the plain keywords
     * above, so SAFEWORD with 1 gives SAFEWORD#1.
     */
    private static String safeBoolKeyword = "SAFEBOOL";
    private static String safeByteKeyword = "SAFEBYTE";
    private static String safeWordKeyword = "SAFEWORD";
    private static String safeDwordKeyword = "SAFEDWORD";
    private static String safeLwordKeyword = "SAFELWORD";

    /**
     * The source text handed to the constructor; it is public and final, so it is fixed once the
     * visitor exists.
     */
    public final String source;

    public Iec61131BaseVisitor(String source) {
        this.source = source;
    }

    /**
     * Folds OR operands left to right, so a OR b OR c becomes ((a OR b) OR c). Each operand is
     * first converted by the XOR level, which binds more tightly. The steps of
     * createBinaryExpression are written out inline here, but they have the same effect.
     */
    public Expression visitExpression(IEC61131Parser.ExpressionContext ctx) {

        Expression expression, r;
        expression = convertXorExpression(ctx.xorExpression(0));

        // Starting at 1 because operand 0 already seeds the fold; with one operand the loop never
        // runs and that operand is returned unwrapped.
        for (int i = 1; i < ctx.xorExpression().size(); i++) {

            r = convertXorExpression(ctx.xorExpression(i));
            Expression b = new BinaryExpression();
            OrOperator or = new OrOperator();
            // The operator token at index i - 1 sits between operands i - 1 and i, so the second
            // operand (i = 1) pairs with the first OR token.
            CToken tokens = (CToken) ctx.OR(i - 1).getSymbol();
            or.setTextCoordinates(tokens);
            ((BinaryExpression) b).setOperator(or);
            // A null operand means a converter below produced nothing, which is treated as an
            // internal compiler fault rather than a user error.
            if ((expression != null) && (r != null)) {
                ((BinaryExpression) b).setLeftChild(expression);
                ((BinaryExpression) b).setRightChild(r);

                // The new node spans from the start of the accumulated left side to the end of the
                // new right operand, so the location grows with each fold.
                b.setLocationCoordinates(expression.getLocation(), r.getLocation());

                expression = b;
            } else {
                throw new InternalCompilerException("Could not find term from expression.");
            }
        }

        return expression;
    }

    /**
     * Folds XOR operands left to right over the AND level, so a XOR b XOR c becomes ((a XOR b) XOR
     * c).
     */
    private Expression convertXorExpression(IEC61131Parser.XorExpressionContext ctx) {
        Expression expression = convertAndExpression(ctx.andExpression(0));

        Expression r;
        for (int i = 1; i < ctx.andExpression().size(); i++) {

            r = convertAndExpression(ctx.andExpression(i));
            XorOperator xor = new XorOperator();
            // As at the OR level, XOR token i - 1 lies between operands i - 1 and i.
            CToken tokens = (CToken) ctx.XOR(i - 1).getSymbol();
            xor.setTextCoordinates(tokens);

            if ((expression != null) && (r != null)) {
                expression = createBinaryExpression(xor, expression, r);
            } else {
                throw new InternalCompilerException("Could not find term from expression.");
            }
        }

        return expression;
    }

    /**
     * Folds AND operands over the equality level. Unlike OR and XOR, the operator here is its own
     * sub-rule (operatorAnd) rather than a bare terminal, so a helper builds it.
     */
    private Expression convertAndExpression(IEC61131Parser.AndExpressionContext ctx) {
        Expression expression = convertComparison(ctx.comparison(0));

        Expression r;
        for (int i = 1; i < ctx.comparison().size(); i++) {
            r = convertComparison(ctx.comparison(i));
            // Operator i - 1 joins operands i - 1 and i; the operator is built after the right
            // operand is converted, but neither step depends on the other.
            AndOperator and = convertAndOperator(ctx.operatorAnd(i - 1));
            if ((expression != null) && (r != null)) {
                expression = createBinaryExpression(and, expression, r);
            } else {
                throw new InternalCompilerException("Could not find term from expression.");
            }
        }
        return expression;
    }

    /**
     * The first token of the operatorAnd rule supplies the operator's coordinates, whatever its
     * spelling in the grammar.
     */
    private AndOperator convertAndOperator(IEC61131Parser.OperatorAndContext ctx) {

        AndOperator andOp = new AndOperator();
        CToken token;
        token = (CToken) ctx.getStart();
        andOp.setTextCoordinates(token);
        return andOp;
    }

    /**
     * Despite its name, this level handles the equality operators = and <> via
     * convertEqualityOperator. Its operands come from the ordering level, so a = b < c becomes a =
     * (b < c).
     */
    private Expression convertComparison(IEC61131Parser.ComparisonContext ctx) {
        Expression expression = convertEquExpression(ctx.equExpression(0));

        Expression r;
        for (int i = 1; i < ctx.equExpression().size(); i++) {
            r = convertEquExpression(ctx.equExpression(i));
            EqualityOperator compare = convertEqualityOperator(ctx.operatorEqual(i - 1));
            if ((expression != null) && (r != null)) {
                expression = createBinaryExpression(compare, expression, r);
            } else {
                throw new InternalCompilerException("Could not find term from expression.");
            }
        }
        return expression;
    }

    /**
     * Chooses EqOperator or NeOperator from whichever terminal the context holds. If it holds
     * neither, the grammar and this code disagree, and an InternalCompilerException is thrown.
     */
    private EqualityOperator convertEqualityOperator(IEC61131Parser.OperatorEqualContext ctx) {
        EqualityOperator compOp;
        CToken token;
        if (ctx.EQUAL() != null) {
            token = (CToken) ctx.EQUAL().getSymbol();
            compOp = new EqOperator();
        } else if (ctx.NOT_EQUAL() != null) {
            token = (CToken) ctx.NOT_EQUAL().getSymbol();
            compOp = new NeOperator();
        } else {
            throw new InternalCompilerException("unexpected operator name.");
        }

        compOp.setTextCoordinates(token);
        return compOp;
    }

    /**
     * Despite its name, this level handles the ordering operators <, >, <= and >=. It folds left
     * over additive operands, so a < b + c becomes a < (b + c).
     */
    private Expression convertEquExpression(IEC61131Parser.EquExpressionContext ctx) {
        Expression expression = convertAddExpression(ctx.addExpression(0));

        Expression r;
        for (int i = 1; i < ctx.addExpression().size(); i++) {
            r = convertAddExpression(ctx.addExpression(i));
            ComparisonOperator compareOp = convertCompareOperator(ctx.operatorCompare(i - 1));
            if ((expression != null) && (r != null)) {
                expression = createBinaryExpression(compareOp, expression, r);
            } else {
                throw new InternalCompilerException("Could not find term from expression.");
            }
        }
        return expression;
    }

    /**
     * Maps each ordering terminal to its operator class; the terminal names are used exactly as
     * the generated parser spells them. An unmatched context throws an InternalCompilerException.
     */
    private ComparisonOperator convertCompareOperator(IEC61131Parser.OperatorCompareContext ctx) {
        ComparisonOperator compOp;
        CToken token;
        if (ctx.LOWERTHEN() != null) {
            token = (CToken) ctx.LOWERTHEN().getSymbol();
            compOp = new LtOperator();
        } else if (ctx.GREATERTHEN() != null) {
            token = (CToken) ctx.GREATERTHEN().getSymbol();
            compOp = new GtOperator();
        } else if (ctx.LOWEREQUAL() != null) {
            token = (CToken) ctx.LOWEREQUAL().getSymbol();
            compOp = new LeOperator();
        } else if (ctx.GRATEREQUAL() != null) {
            token = (CToken) ctx.GRATEREQUAL().getSymbol();
            compOp = new GeOperator();

        } else {
            throw new InternalCompilerException("unexpected operator name.");
        }

        compOp.setTextCoordinates(token);
        return compOp;
    }

    /**
     * Left fold over multiplicative operands, so a - b + c becomes ((a - b) + c), which keeps
     * subtraction left-associative.
     */
    private Expression convertAddExpression(IEC61131Parser.AddExpressionContext ctx) {
        Expression expression = convertTerm(ctx.term(0));

        Expression r;
        for (int i = 1; i < ctx.term().size(); i++) {
            r = convertTerm(ctx.term(i));
            AddSubOperator addSubOp = convertAddOperator(ctx.operatorAdd(i - 1));

            if ((expression != null) && (r != null)) {
                expression = createBinaryExpression(addSubOp, expression, r);
            } else {
                throw new InternalCompilerException("Could not find term from expression.");
            }
        }
        return expression;
    }

    /**
     * PLUS gives AddOperator and MINUS gives SubOperator; any other content throws, since the rule
     * is expected to hold exactly one of them.
     */
    private AddSubOperator convertAddOperator(IEC61131Parser.OperatorAddContext ctx) {
        AddSubOperator addOp;
        CToken token;
        if (ctx.PLUS() != null) {
            token = (CToken) ctx.PLUS().getSymbol();
            addOp = new AddOperator();
        } else if (ctx.MINUS() != null) {
            token = (CToken) ctx.MINUS().getSymbol();
            addOp = new SubOperator();

        } else {
            throw new InternalCompilerException("unexpected operator name.");
        }

        addOp.setTextCoordinates(token);
        return addOp;
    }

    /**
     * Left fold for *, / and MOD over power operands, so a * b ** c becomes a * (b ** c), and a /
     * b * c becomes ((a / b) * c).
     */
    private Expression convertTerm(IEC61131Parser.TermContext ctx) {

        Expression expression = convertPowerExpression(ctx.powerExpression(0));

        Expression r;
        for (int i = 1; i < ctx.powerExpression().size(); i++) {
            r = convertPowerExpression(ctx.powerExpression(i));
            MultiplyOperator mulDivOp = convertMultiOperator(ctx.operatorMulti(i - 1));
            if ((expression != null) && (r != null)) {
                expression = createBinaryExpression(mulDivOp, expression, r);
            } else {
                throw new InternalCompilerException("Could not find term from expression.");
            }
        }
        return expression;
    }

    /**
     * Maps STAR, SLASH and MOD to their operator classes in that order of testing; no match throws
     * an InternalCompilerException.
     */
    private MultiplyOperator convertMultiOperator(IEC61131Parser.OperatorMultiContext ctx) {
        MultiplyOperator mulDivOp;
        CToken token;
        if (ctx.STAR() != null) {
            token = (CToken) ctx.STAR().getSymbol();
            mulDivOp = new MulOperator();
        } else if (ctx.SLASH() != null) {
            token = (CToken) ctx.SLASH().getSymbol();
            mulDivOp = new DivOperator();

        } else if (ctx.MOD() != null) {
            token = (CToken) ctx.MOD().getSymbol();
            mulDivOp = new ModOperator();

        } else {
            throw new InternalCompilerException("unexpected operator name.");
        }

        mulDivOp.setTextCoordinates(token);

        return mulDivOp;
    }

    /**
     * Folds ** operators the same way as the other levels, so a ** b ** c is built as ((a ** b) **
     * c). This is left-associative because the fold never differs by operator.
     */
    private Expression convertPowerExpression(IEC61131Parser.PowerExpressionContext ctx) {

        Expression expression = convertUnaryExpression(ctx.unaryExpression(0));

        Expression r;
        for (int i = 1; i < ctx.unaryExpression().size(); i++) {
            r = convertUnaryExpression(ctx.unaryExpression(i));
            ExptOperator power = new ExptOperator();

            // STAR2 token i - 1 is the ** between operands i - 1 and i.
            CToken token = (CToken) ctx.STAR2(i - 1).getSymbol();
            power.setTextCoordinates(token);

            if ((expression != null) && (r != null)) {
                expression = createBinaryExpression(power, expression, r);
            } else {
                throw new InternalCompilerException("Could not find term from expression.");
            }
        }
        return expression;
    }

    /**
     * A unary expression has two shapes. If the unaryExpression2 alternative is present,
     * conversion is delegated to it. Otherwise the context holds an optional NOT, - or + followed
     * by a nested unaryExpression, which is converted recursively. For example, - - x yields
     * UnaryMinus(UnaryMinus(x)).
     */
    private Expression convertUnaryExpression(IEC61131Parser.UnaryExpressionContext ctx) {

        if (ctx.unaryExpression2() != null) {
            return convertUnaryExpression2(ctx.unaryExpression2());
        }

        UnaryOperator unaryOperator = null;
        Expression expression;
        Expression result;
        CToken unaryToken;

        if (ctx.NOT() != null) {
            unaryToken = (CToken) ctx.NOT().getSymbol();
            unaryOperator = new NotOperator(unaryToken);
        } else if (ctx.MINUS() != null) {
            unaryToken = (CToken) ctx.MINUS().getSymbol();
            unaryOperator = new UnaryMinusOperator(unaryToken);
        } else if (ctx.PLUS() != null) {
            unaryToken = (CToken) ctx.PLUS().getSymbol();
            unaryOperator = new UnaryPlusOperator(unaryToken);
        }

        // Recursion handles chained prefixes; each level adds at most one operator.
        expression = convertUnaryExpression(ctx.unaryExpression());

        // The UnaryExpression is created before it is known whether an operator exists. When there
        // is no operator it is discarded, and the child is returned unchanged.
        result = new UnaryExpression();
        if (unaryOperator != null) {
            ((UnaryExpression) result).setOperator(unaryOperator);
            ((UnaryExpression) result).setChildExpression(expression);

            // The node's location runs from the operator token to the end of its operand.
            result.setLocationCoordinates(unaryOperator.getLocation(), expression.getLocation());
        } else {
            result = expression;
        }

        return result;
    }

    /**
     * Applies at most one prefix operator directly to a primary expression. Unlike
     * convertUnaryExpression, this method reports a missing child as an InternalCompilerException.
     * With no operator, the primary result is returned as it is.
     */
    private Expression convertUnaryExpression2(IEC61131Parser.UnaryExpression2Context ctx) {
        UnaryOperator unaryOperator = null;
        Expression expression;
        Expression result;
        CToken unaryToken;

        if (ctx.NOT() != null) {
            unaryToken = (CToken) ctx.NOT().getSymbol();
            unaryOperator = new NotOperator(unaryToken);
        } else if (ctx.MINUS() != null) {
            unaryToken = (CToken) ctx.MINUS().getSymbol();
            unaryOperator = new UnaryMinusOperator(unaryToken);
        } else if (ctx.PLUS() != null) {
            unaryToken = (CToken) ctx.PLUS().getSymbol();
            unaryOperator = new UnaryPlusOperator(unaryToken);
        }

        expression = convertPrimaryExpression(ctx.primaryExpression());

        result = new UnaryExpression();
        if (unaryOperator != null) {
            ((UnaryExpression) result).setOperator(unaryOperator);

            if (expression != null) {
                ((UnaryExpression) result).setChildExpression(expression);

                result.setLocationCoordinates(unaryOperator.getLocation(), expression.getLocation());
            } else {
                throw new InternalCompilerException("Could not find child expression.");
            }
        } else {
            result = expression;
        }

        return result;
    }

    /**
     * Tries the alternatives in a fixed order: nested expression, constant, enumerated value,
     * symbolic variable, and otherwise function call. The first one present decides the node kind.
     * Literals, enum values and variables are each wrapped in an OperandExpression that copies the
     * operand's location.
     */
    private Expression convertPrimaryExpression(IEC61131Parser.PrimaryExpressionContext ctx) {
        Expression expression;

        if (ctx.expression() != null) {
            // Recursion back to the top precedence level, so a nested expression is rebuilt with
            // the full operator hierarchy.
            expression = visitExpression(ctx.expression());
        } else if (ctx.constants1() != null) {
            ALiteral literal = convertConstants1(ctx.constants1());
            if (literal != null) {
                expression = new OperandExpression();
                ((OperandExpression) expression).setOperand(literal);
                expression.setLocation(literal.getLocation());

            } else {
                // convertConstants1 returns null for a constant it cannot classify, and that case
                // is turned into an internal error here.
                throw new InternalCompilerException("Could not find literal.");
            }
        } else if (ctx.enumeratedInitValue() != null) {
            EnumLiteral literal = visitEnumeratedInitValue(ctx.enumeratedInitValue());

            expression = new OperandExpression();
            ((OperandExpression) expression).setOperand(literal);
            expression.setLocation(literal.getLocation());
        } else if (ctx.symbolicVariable() != null) {

            // Passing true lets a bare identifier be flagged as possibly an enum value;
            // visitSymbolicVariable clears the flag again for any qualified or indexed name.
            VariableReference variable = visitSymbolicVariable(ctx.symbolicVariable(), true);

            expression = new OperandExpression();
            ((OperandExpression) expression).setOperand(variable);
            expression.setLocation(variable.getLocation());
        } else {
            // The final alternative is not tested; it relies on the grammar leaving a function
            // call as the only remaining option.
            expression = convertFunctionCall(ctx.functionCall());
        }

        return expression;
    }

    /**
     * Parameters are converted in source order and appended, so positional order is kept. The
     * callee reference is built from the call's first token, and the node's coordinates span from
     * that token to the closing parenthesis.
     */
    private Expression convertFunctionCall(IEC61131Parser.FunctionCallContext ctx) {
        FunctionCallExpression functionCall = new FunctionCallExpression();

        for (IEC61131Parser.ParamAssignmentContext param : ctx.paramAssignment()) {
            functionCall.addParameter(visitParamAssignment(param));
        }

        CToken startToken = (CToken) ctx.getStart();
        functionCall.setReferencedFunction(new FunctionReference(startToken));

        CToken endToken = (CToken) ctx.RPAREN().getSymbol();
        functionCall.setTextCoordinates(startToken, endToken);

        return functionCall;
    }

    /**
     * Handles three argument forms. A bare expression is a positional input. IDENTIFIER ASSIGN
     * expression is a named input. IDENTIFIER ASSIGN_OUT variable is a named output, optionally
     * with NOT before the parameter name. If the context has neither an expression nor ASSIGN_OUT,
     * the assignment is returned without a source, target or direction.
     */
    public ParameterAssignment visitParamAssignment(IEC61131Parser.ParamAssignmentContext ctx) {
        ParameterAssignment assignment = new ParameterAssignment();

        if (ctx.expression() != null) {

            Expression expr = visitExpression(ctx.expression());
            // For a named input, the target is a single-segment parameter reference, and the
            // assignment's location is the ASSIGN token.
            if (ctx.ASSIGN() != null) {
                ParameterReference reference = new ParameterReference();

                NamedReferenceSegment nrs = new NamedReferenceSegment((CToken) ctx.IDENTIFIER().getSymbol());
                reference.addSegment(nrs);

                assignment.setTarget(reference);
                assignment.setTextCoordinates(((CToken) ctx.ASSIGN().getSymbol()));
                assignment.setFormality(true); //named
            }
            assignment.setSource(expr);
            assignment.setDirection(DirectionEnum.PARAM_IN);
            // Only the named form sets a location, so a positional argument takes the location of
            // its expression instead.
            if (assignment.getLocation() == null) {
                assignment.setLocation(expr.getLocation());
            }

        } else if (ctx.ASSIGN_OUT() != null) {
            // For an output, data flows the other way: the callee's parameter becomes the source,
            // and the caller's variable becomes the target.
            CToken id = ((CToken) ctx.IDENTIFIER().getSymbol());

            ParameterReference reference = new ParameterReference();

            NamedReferenceSegment nrs = new NamedReferenceSegment(id);
            reference.addSegment(nrs);

            Expression expr;
            // With NOT, the parameter value is wrapped in a NotOperator, so the negated output is
            // what reaches the target. The expression's coordinates span from NOT to the parameter
            // name.
            if (ctx.NOT() != null) {
                CToken t1 = ((CToken) ctx.NOT().getSymbol());
                expr = new UnaryExpression();
                ((UnaryExpression) expr).setOperator(new NotOperator(t1));

                OperandExpression opExpr = new OperandExpression();
                opExpr.setOperand(reference);
                ((UnaryExpression) expr).setChildExpression(opExpr);
                expr.setTextCoordinates(t1, id);
            } else {
                expr = new OperandExpression();
                ((OperandExpression) expr).setOperand(reference);
                expr.setTextCoordinates(id);
            }

            assignment.setSource(expr);

            IEC61131Parser.SymbolicVariableContext rightContext = ctx.symbolicVariable();
            // false means the output target is never flagged as a possible enum value, because it
            // must name a variable.
            assignment.setTarget(visitSymbolicVariable(rightContext, false));
            assignment.setFormality(true); //named

            assignment.setDirection(DirectionEnum.PARAM_OUT);
            assignment.setTextCoordinates((CToken) ctx.ASSIGN_OUT().getSymbol());

        }
        return assignment;
    }

    /**
     * The first IDENTIFIER starts the reference. Later children are then walked in order:
     * subscript lists become index segments, identifier terminals become named segments, and other
     * terminals such as separators are dropped. For example, a.b[i] yields a, then segment b, then
     * an index segment holding i.
     */
    public VariableReference visitSymbolicVariable(IEC61131Parser.SymbolicVariableContext ctx, boolean possibleEnum) {
        VariableReference reference = new VariableReference((CToken) ctx.IDENTIFIER(0).getSymbol());

        // A single child means a plain identifier. Only that case can keep the caller's
        // possibleEnum flag.
        if (ctx.children.size() > 1) {
            // The counter skips child 0, which is the identifier already used to create the
            // reference.
            int i = 0;
            for (ParseTree child : ctx.children) {
                if (i > 0) {
                    if (child instanceof IEC61131Parser.SubscriptListContext) {
                        IndexReferenceSegment irs = visitSubscrpitList((IEC61131Parser.SubscriptListContext) child);
                        reference.addSegment(irs);
                    } else {
                        // Any child that is not a subscript list is assumed to be a terminal node;
                        // other rule contexts would fail this cast.
                        TerminalNodeImpl terminalNode = (TerminalNodeImpl) child;
                        // only identifier tokens become named segments
                        if (terminalNode.getSymbol().getType() == IEC61131Parser.IDENTIFIER) {
                            NamedReferenceSegment nrs = new NamedReferenceSegment((CToken) terminalNode.getSymbol());
                            reference.addSegment(nrs);
                        }
                    }
                }
                i = i + 1;
            }

            // Any dotted or indexed name is a variable access, so it is never treated as an enum
            // value.
            reference.setPossiblyEnum(false);
        } else {
            reference.setPossiblyEnum(possibleEnum);
        }
        return reference;
    }

    /**
     * Converts each index expression in order into one segment, so x[i, j + 1] gives a segment
     * with two expressions. The segment's coordinates span from [ to ].
     */
    public IndexReferenceSegment visitSubscrpitList(IEC61131Parser.SubscriptListContext ctx) {
        IndexReferenceSegment segment = new IndexReferenceSegment();
        for (IEC61131Parser.ExpressionContext expressionContext : ctx.expression()) {
            Expression expression = visitExpression(expressionContext);
            segment.addExpression(expression);
        }
        segment.setTextCoordinates((CToken) ctx.LBRACK().getSymbol(), (CToken) ctx.RBRACK().getSymbol());
        return segment;
    }

    /**
     * Selects the literal kind from whichever terminal or sub-rule is present, testing them in a
     * fixed order. A context matching none of them throws, unlike convertConstants1, which returns
     * null.
     */
    public ALiteral visitConstants(IEC61131Parser.ConstantsContext ctx) {
        if (ctx.integerLiteral() != null) {
            return visitIntegerLiteral(ctx.integerLiteral());
        } else if (ctx.bitStringLiteral() != null) {
            return convertBitStringLiteral(ctx.bitStringLiteral());
        } else if (ctx.BOOLEAN_LITERLAS() != null) {
            // Boolean literals are stored as IntegerLiteral built from the constant's first token.
            CToken start = (CToken) ctx.getStart();
            return new IntegerLiteral(start);

        } else if (ctx.realLiteral() != null) {
            return convertRealLiteral(ctx.realLiteral());

        } else if (ctx.CHARACTER_STRING() != null) {
            CToken token = (CToken) ctx.CHARACTER_STRING().getSymbol();
            return new StringLiteral(token);

        } else if (ctx.DURATION() != null) {
            CToken token = (CToken) ctx.DURATION().getSymbol();
            return new TimeLiteral(token);

        } else if (ctx.TIME_OF_DAY() != null) {
            CToken token = (CToken) ctx.TIME_OF_DAY().getSymbol();
            return new TimeOfDayLiteral(token);

        } else if (ctx.DATES() != null) {
            CToken token = (CToken) ctx.DATES().getSymbol();
            return new DateLiteral(token);
        } else if (ctx.DATE_AND_TIME() != null) {
            CToken token = (CToken) ctx.DATE_AND_TIME().getSymbol();
            return new DateAndTimeLiteral(token);
        } else {
            throw new InternalCompilerException("unexpected constant literal.");
        }
    }

    /**
     * Mirrors visitConstants but uses the integerLiteral1 and realLiteral1 variants. It returns
     * null instead of throwing when nothing matches, and convertPrimaryExpression reports that
     * null.
     */
    private ALiteral convertConstants1(IEC61131Parser.Constants1Context ctx) {
        ALiteral result = null;
        if (ctx.integerLiteral1() != null) {
            result = convertIntegerLiteral1(ctx.integerLiteral1());
        } else if (ctx.bitStringLiteral() != null) {
            result = convertBitStringLiteral(ctx.bitStringLiteral());
        } else if (ctx.BOOLEAN_LITERLAS() != null) {
            CToken start = (CToken) ctx.getStart();
            result = new IntegerLiteral(start);

        } else if (ctx.realLiteral1() != null) {
            result = convertRealLiteral1(ctx.realLiteral1());

        } else if (ctx.CHARACTER_STRING() != null) {
            CToken token = (CToken) ctx.CHARACTER_STRING().getSymbol();
            result = new StringLiteral(token);

        } else if (ctx.DURATION() != null) {
            CToken token = (CToken) ctx.DURATION().getSymbol();
            result = new TimeLiteral(token);

        } else if (ctx.TIME_OF_DAY() != null) {
            CToken token = (CToken) ctx.TIME_OF_DAY().getSymbol();
            result = new TimeOfDayLiteral(token);

        } else if (ctx.DATES() != null) {
            CToken token = (CToken) ctx.DATES().getSymbol();
            result = new DateLiteral(token);
        } else if (ctx.DATE_AND_TIME() != null) {
            CToken token = (CToken) ctx.DATE_AND_TIME().getSymbol();
            result = new DateAndTimeLiteral(token);
        }

        return result;
    }

    /**
     * The rule's first token is either the digits themselves, a sign, or a type name. When it is
     * the digits, the literal comes straight from that token. Otherwise the text is rebuilt from
     * its parts, using the static separator rather than the source text of any hash token. For
     * example, INT, -, 5 gives INT#-5; -, 5 gives -5; and INT, 5 gives INT#5.
     */
    public ALiteral visitIntegerLiteral(IEC61131Parser.IntegerLiteralContext ctx) {
        CToken digit = (CToken) ctx.INTEGER_LITERALS().getSymbol();
        CToken typNameOrSign = (CToken) ctx.getStart();

        // Comparing the start token with the digit token decides whether anything precedes the
        // digits.
        if (!((Object) typNameOrSign).equals(digit)) {
            Token sign = null;
            if (ctx.PLUS() != null) {
                sign = ctx.PLUS().getSymbol();

            } else if (ctx.MINUS() != null) {
                sign = ctx.MINUS().getSymbol();
            }
            String value;
            if (sign != null) {
                // type name followed by a sign gives type#sign digits, a sign alone gives sign digits
                if (!((Object) typNameOrSign).equals(sign)) {
                    value = typNameOrSign.getText() + hashSeparator + sign.getText() + digit.getText();
                } else {
                    value = sign.getText() + digit.getText();
                }
            } else {
                // No sign, so the start token must be a type name, for example DINT and 7 giving
                // DINT#7.
                value = typNameOrSign.getText() + hashSeparator + digit.getText();
            }

            ALiteral literal = new IntegerLiteral();
            literal.setStringFromToken(value);
            // Coordinates span from the type name or sign through the digits, so the literal's
            // location covers the whole written constant.
            literal.setTextCoordinates(typNameOrSign, digit);
            return literal;
        } else {
            return new IntegerLiteral(digit);
        }
    }

    /**
     * The same rebuild as visitIntegerLiteral, applied to REAL_LITERALS and producing a
     * FloatLiteral. For example, REAL, -, 1.5 gives REAL#-1.5, and -, 1.5 gives -1.5.
     */
    private ALiteral convertRealLiteral(IEC61131Parser.RealLiteralContext ctx) {
        CToken real = (CToken) ctx.REAL_LITERALS().getSymbol();
        CToken typNameOrSign = (CToken) ctx.getStart();

        if (!((Object) typNameOrSign).equals(real)) {
            Token sign = null;
            if (ctx.PLUS() != null) {
                sign = ctx.PLUS().getSymbol();

            } else if (ctx.MINUS() != null) {
                sign = ctx.MINUS().getSymbol();

            }

            String value;
            if (sign != null) {
                // type name followed by a sign gives type#sign digits, a sign alone gives sign digits
                if (!((Object) typNameOrSign).equals(sign)) {
                    value = typNameOrSign.getText() + hashSeparator + sign.getText() + real.getText();
                } else {
                    value = sign.getText() + real.getText();
                }
            } else {
                // Type name without a sign, for example LREAL and 2.0 giving LREAL#2.0.
                value = typNameOrSign.getText() + hashSeparator + real.getText();
            }

            ALiteral literal = new FloatLiteral();
            literal.setStringFromToken(value);
            literal.setTextCoordinates(typNameOrSign, real);
            return literal;
        } else {
            return new FloatLiteral(real);
        }
    }

    /**
     * A variant for integerLiteral1. Whenever the start token is not the digits, it is always
     * treated as a type name and joined with the separator. For example, DINT, -, 7 gives DINT#-7,
     * and DINT, 7 gives DINT#7.
     */
    private ALiteral convertIntegerLiteral1(IEC61131Parser.IntegerLiteral1Context ctx) {
        CToken digit = (CToken) ctx.INTEGER_LITERALS().getSymbol();
        CToken typNameOrSign = (CToken) ctx.getStart();

        if (!((Object) typNameOrSign).equals(digit)) {
            Token sign = null;
            if (ctx.PLUS() != null) {
                sign = ctx.PLUS().getSymbol();

            } else if (ctx.MINUS() != null) {
                sign = ctx.MINUS().getSymbol();
            }
            String value;
            if (sign != null) {
                value = typNameOrSign.getText() + hashSeparator + sign.getText() + digit.getText();
            } else {
                value = typNameOrSign.getText() + hashSeparator + digit.getText();
            }

            ALiteral literal = new IntegerLiteral();
            literal.setStringFromToken(value);
            literal.setTextCoordinates(typNameOrSign, digit);
            return literal;
        } else {
            return new IntegerLiteral(digit);
        }
    }

    /**
     * The real-number counterpart of convertIntegerLiteral1. Any start token other than the number
     * is prefixed as a type name, so REAL, +, 3.0 gives REAL#+3.0.
     */
    private ALiteral convertRealLiteral1(IEC61131Parser.RealLiteral1Context ctx) {
        CToken real = (CToken) ctx.REAL_LITERALS().getSymbol();
        CToken typNameOrSign = (CToken) ctx.getStart();

        if (!((Object) typNameOrSign).equals(real)) {
            Token sign = null;
            if (ctx.PLUS() != null) {
                sign = ctx.PLUS().getSymbol();

            } else if (ctx.MINUS() != null) {
                sign = ctx.MINUS().getSymbol();

            }

            String value;
            if (sign != null) {
                value = typNameOrSign.getText() + hashSeparator + sign.getText() + real.getText();
            } else {
                value = typNameOrSign.getText() + hashSeparator + real.getText();
            }

            ALiteral literal = new FloatLiteral();
            literal.setStringFromToken(value);
            literal.setTextCoordinates(typNameOrSign, real);
            return literal;
        } else {
            return new FloatLiteral(real);
        }
    }

    /**
     * The type keyword comes from whichever type terminal is present and the value from the
     * INTEGER_LITERALS token, so WORD with 255 gives WORD#255. The result is stored as an
     * IntegerLiteral.
     */
    private ALiteral convertBitStringLiteral(IEC61131Parser.BitStringLiteralContext ctx) {
        String typename = null;
        CToken bit = (CToken) ctx.INTEGER_LITERALS().getSymbol();
        if (ctx.BOOL() != null) {
            typename = (boolKeyword + hashSeparator + bit.getText());
        } else if (ctx.BYTE() != null) {
            typename = (byteKeyword + hashSeparator + bit.getText());
        } else if (ctx.WORD() != null) {
            typename = (wordKeyword + hashSeparator + bit.getText());
        } else if (ctx.DWORD() != null) {
            typename = (dwordKeyword + hashSeparator + bit.getText());
        } else if (ctx.LWORD() != null) {
            typename = (lwordKeyword + hashSeparator + bit.getText());
        } else if (ctx.SAFEBOOL() != null) {
            typename = (safeBoolKeyword + hashSeparator + bit.getText());
        } else if (ctx.SAFEBYTE() != null) {
            typename = (safeByteKeyword + hashSeparator + bit.getText());
        } else if (ctx.SAFEWORD() != null) {
            typename = (safeWordKeyword + hashSeparator + bit.getText());
        } else if (ctx.SAFEDWORD() != null) {
            typename = (safeDwordKeyword + hashSeparator + bit.getText());
        } else if (ctx.SAFELWORD() != null) {
            typename = (safeLwordKeyword + hashSeparator + bit.getText());
        }

        ALiteral literal = new IntegerLiteral();
        // With no recognised type keyword, only the digit text is kept.
        if (typename != null) {
            literal.setStringFromToken(typename);
        } else {
            literal.setStringFromToken(bit.getText());
        }

        // Coordinates run from the rule's first token to the digits.
        literal.setTextCoordinates((CToken) ctx.getStart(), bit);
        return literal;
    }

    //<identifier> or <identifier>#<identifier>
    public EnumLiteral visitEnumeratedInitValue(IEC61131Parser.EnumeratedInitValueContext ctx) {
        // In the qualified form, the type, the hash token's own text and the value are joined, so
        // Color # Red gives Color#Red, with coordinates spanning both identifiers. The unqualified
        // form uses the single identifier's text and coordinates.
        EnumLiteral enumLiteral = new EnumLiteral();
        String value;
        // HASH decides the form; without it, only IDENTIFIER(0) exists.
        if (ctx.HASH() != null) {

            CToken type = (CToken) ctx.IDENTIFIER(0).getSymbol();
            CToken letValue = (CToken) ctx.IDENTIFIER(1).getSymbol();
            Token hash = ctx.HASH().getSymbol();
            value = type.getText() + hash.getText() + letValue.getText();
            enumLiteral.setTextCoordinates(type, letValue);

        } else {
            CToken letValue = (CToken) ctx.IDENTIFIER(0).getSymbol();
            value = letValue.getText();
            enumLiteral.setTextCoordinates(letValue);
        }
        enumLiteral.setStringFromToken(value);
        return enumLiteral;
    }

    //<identifier> or <identifier># <identifier>
    public EnumElement visitEnumeratedValue(IEC61131Parser.EnumeratedInitValueContext ctx) {
        // Parses the same context shape as visitEnumeratedInitValue, but builds an EnumElement for
        // type declarations and stores the text through setValueString. For example, State # Idle
        // gives State#Idle.
        EnumElement enumElement = new EnumElement();
        String value;
        if (ctx.HASH() != null) {

            CToken type = (CToken) ctx.IDENTIFIER(0).getSymbol();
            CToken letValue = (CToken) ctx.IDENTIFIER(1).getSymbol();
            Token hash = ctx.HASH().getSymbol();
            value = type.getText() + hash.getText() + letValue.getText();
            enumElement.setTextCoordinates(type, letValue);

        } else {
            CToken letValue = (CToken) ctx.IDENTIFIER(0).getSymbol();
            value = letValue.getText();
            enumElement.setTextCoordinates(letValue);
        }
        enumElement.setValueString(value);
        return enumElement;
    }

    /**
     * Both bounds must be integer literals, and each is wrapped as an operand expression, so
     * bounds 1 and 10 give a Range from 1 to 10. No location is set on the range itself
     * here.
     */
    public Range visitSubrange(IEC61131Parser.SubrangeContext ctx) {
        // Each bound keeps its sign or type prefix through visitIntegerLiteral, so -5 and INT#10
        // stay as written.
        ALiteral literalStart = visitIntegerLiteral(ctx.integerLiteral(0));
        ALiteral literalEnd = visitIntegerLiteral(ctx.integerLiteral(1));
        Expression start;
        Expression end;

        start = convertALiteralToExpression(literalStart);
        end = convertALiteralToExpression(literalEnd);

        Range range = new Range(start, end);

        return range;
    }

    /**
     * Shared by every precedence level except OR, which inlines the same steps. The callers check
     * both children for null beforehand, because the location call below reads from both.
     */
    private Expression createBinaryExpression(AOperator operator, Expression expression, Expression r) {
        Expression b = new BinaryExpression();
        ((BinaryExpression) b).setOperator(operator);

        ((BinaryExpression) b).setLeftChild(expression);
        ((BinaryExpression) b).setRightChild(r);
        // The location spans from the left child's start to the right child's end.
        b.setLocationCoordinates(expression.getLocation(), r.getLocation());

        return b;
    }

    /**
     * Static, so other code can wrap a literal without a visitor instance. The operand expression
     * takes the literal's location, which must already be set for the result to be placed in the
     * source.
     */
    public static Expression convertALiteralToExpression(ALiteral literal) {
        Expression expression;
        expression = new OperandExpression();
        ((OperandExpression) expression).setOperand(literal);
        expression.setLocation(literal.getLocation());
        return expression;
    }
}
