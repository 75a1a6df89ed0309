/*
 * Marks a unary negation with STATEMENT_UNARY_MINUS_WITH_ULINT when the type recorded on the
 * negate expression is ULINT or its safe variant. The expression's children are visited first, so
 * nested negations are checked as well, and expressions with no recorded type are skipped. IL
 * instruction lists, ladder diagram bodies, declarations, type elements and unrecognised elements
 * are not traversed, so negations there are never reported.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionList;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.elementary.ElementarySafeUlintType;
import com.dravera.pas.hal.types.elementary.ElementaryUlintType;

/**
 * Unary minus (e.g. -x) applied to an unsigned integer operand.
 */
public class UnaryMinusWithUlint extends ErrorSetter
{
  public UnaryMinusWithUlint(AstController astCtrler)
  {
    super(astCtrler);
  }
  
  @Override
  public void caseAUnaryNegateExpression(AUnaryNegateExpression node)
  {
    super.caseAUnaryNegateExpression(node);
    // An expression with no recorded type is left unmarked.
    if (node.getType() == null)
      return;
    
    if (node.getType() instanceof ElementaryUlintType ||
        node.getType() instanceof ElementarySafeUlintType)
    {//Create an error.
      // The operand has already been visited by the call to super above.
      node.addError(createError(node));
    }
  }
  
  private TextError createError(TextNode node)
  {
    // The error is positioned at the negate expression node itself, not at its operand.
    TextPosition textPos = Utilities.createTextPositionFromNode(node);
    //This error takes no arguments.
    return new TextError(ErrorCodes.STATEMENT_UNARY_MINUS_WITH_ULINT, null, textPos);
  }
  
  //We don't want to report these so let's make sure they're never executed.
  @Override
  public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {}

  @Override
  public void caseAIlInstructionList(AIlInstructionList node) {}
  
  @Override
  public void caseAVarSection(AVarSection node) {}
  
  @Override
  public void caseATypesElem(ATypesElem node) {}
  
  @Override
  public void caseAUnrecognisedElem(AUnrecognisedElem node) {}
  
  /**
   * Together with the empty IL list case, this limits the check to the remaining code bodies; no
   * negation inside a ladder diagram body or an IL instruction list is ever visited.
   */
  @Override
  public void caseALDDiagramBody(ALDDiagramBody node) {}
}
