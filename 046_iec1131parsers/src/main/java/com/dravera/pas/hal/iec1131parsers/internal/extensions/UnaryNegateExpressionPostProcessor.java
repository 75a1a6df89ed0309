/*
 * Walks a parse tree depth first and uses the single field pendingLiteral to carry a literal found
 * inside a negate expression up to that expression's out method, where the rewrite happens.
 * Entering a negate expression clears the field, the literal case sets it, and leaving the negate
 * expression uses it and clears it again. Empty case methods skip variable sections, IL
 * instruction bodies, type elements and unrecognised sections, so negations inside them are left
 * unchanged.
 */
package com.dravera.pas.hal.iec1131parsers.internal.extensions;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ASignedNumericLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.TTkMinus;

/*
 * A unary negate expression whose operand is a constant expression with a
 * numeric literal that has neither sign nor qualifier is replaced by its
 * operand, and the literal is given the minus sign instead.
 */

public class UnaryNegateExpressionPostProcessor extends DepthFirstAdapter {

	private ASignedNumericLiteral pendingLiteral = null;
	
	public void caseAStatementsBody(AStatementsBody node){
		super.caseAStatementsBody(node);
		
	}

	public void inAUnaryNegateExpression(AUnaryNegateExpression node){
		
		super.inAUnaryNegateExpression(node);
		
		pendingLiteral = null;		
	}
	
	/**
	 * This override does not call super, so the literal's children are not walked. Only a literal
	 * with neither sign nor qualifier is recorded: "-5" qualifies, but an already signed literal
	 * does not.
	 */
	public void caseASignedNumericLiteral(ASignedNumericLiteral node){
		if(node.getSign() == null &&
		   node.getQualifier() == null){
			
			pendingLiteral = node;
		}
	}
	
	public void outAUnaryNegateExpression(AUnaryNegateExpression node){
		
		super.outAUnaryNegateExpression(node);
		
		// With nested negations the inner one clears the field as it leaves, so for "--5" only the
		// inner negation is rewritten.
		if(pendingLiteral != null &&
		   node.getExpression() instanceof AConstantExpression){
			TTkMinus sign = new TTkMinus("-");
			// The new minus token starts at the negate expression's column and spans one
			// character, taking its line range from that expression.
			sign.setPos(node.getPos());
			sign.setPosEnd(node.getPos() + 1);
			sign.setLine(node.getLine());
			sign.setLineEnd(node.getLineEnd());
			
			pendingLiteral.setSign(sign);
			
			// The operand takes the negate node's place in its parent, so the tree keeps the
			// constant expression, which now holds the signed literal.
			node.replaceBy(node.getExpression());
		}
		
		pendingLiteral = null;
	}
	
	public void caseAVarSection(AVarSection node){
		return;
	}
	
	public void caseAIlInstructionsBody(AIlInstructionsBody node){
		return;
	}
	
	public void caseATypesElem(ATypesElem node){
		return;
	}
	
	public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node){
		return;
	}
	
	public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node){
		return;
	}	
}
