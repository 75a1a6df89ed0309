/*
 * Checks constant values given to parameters against the inclusive bounds of the parameter's
 * subrange type and marks values outside them with STATEMENT_SUBRANGE_PARAM_OUT_OF_RANGE. Only
 * changed parameter references are revisited; the visitor is applied to each one's parent so that
 * the enclosing assignment or IL parameter handler runs. Each handler passes a constant value and
 * the linked parameter declaration to checkParamRange. That method clears any earlier error, reads
 * the numeric literal, finds the subrange from an inline declaration or by resolving a named type,
 * and compares. Non-constant values, non-numeric literals and parameters of other types stay
 * unmarked.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PConstant;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.typelibs.LibraryManager;
import com.dravera.pas.hal.internal.visitors.SubrangeSpecInitVisitor;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.math.BigInteger;

/**
 * Constant values passed to subrange parameters are checked against the
 * bounds of the subrange.
 */
public class SubrangeParameterValueOutOfRange extends ErrorSetter
{
  /**
   * Every SubrangeSpecInitVisitor that reads subrange bounds is given this manager.
   */
  private LibraryManager _libMgr;

  public SubrangeParameterValueOutOfRange(AstController astCtrler){
    super(astCtrler);
    _libMgr = astCtrler.getLibManager();
  }
   
  // we only have to consider the varrefs that have been identified as being
  // changed
  @Override
  public void setErrorsFromCollection()
  {
    for (PVariableReference varRef : _astCtrler.getDecorationManager().getChangedVarRefs())
    {
      // Changed references of other kinds, and references with no parent, are skipped.
      if (varRef instanceof AParamVariableReference && varRef.parent() != null)
      {
        varRef.parent().apply(this);
      }
    }
  }

  @Override
  public void caseAInputParamAssignment(AInputParamAssignment node)
  {
    // Only a value that is itself a constant expression is checked. The declaration comes from the
    // link stored on the assignment node.
    if (node.getValue() instanceof AConstantExpression)
      checkParamRange(((AConstantExpression)node.getValue()).getConstant(), node.getPouParameterVarDecl());
  }

  @Override
  public void caseAExpressionParamAssignment(AExpressionParamAssignment node)
  {
    if (node.getValue() instanceof AConstantExpression)
      checkParamRange(((AConstantExpression)node.getValue()).getConstant(), node.getPouParameterVarDecl());
  }

  @Override
  public void caseAIlParam(AIlParam node)
  {
    // Unlike the other handlers, this one visits the IL parameter's children before checking it.
    super.caseAIlParam(node);
    
    if (node.getOperand() instanceof AConstantOperand)
      checkParamRange(((AConstantOperand)node.getOperand()).getConstant(), node.getPouParameterVarDecl());
  }

  @Override
  public void caseAInputIlParam(AInputIlParam node)
  {
    if (node.getOperand() instanceof AConstantOperand)
      checkParamRange(((AConstantOperand)node.getOperand()).getConstant(), node.getPouParameterVarDecl());
  }

  private void checkParamRange(PConstant constant, PVariable param)
  {
    //Clear any error set by a previous check of this constant.
    removeError(constant, ErrorCodes.STATEMENT_SUBRANGE_PARAM_OUT_OF_RANGE);
    
    // A null declaration leaves the constant unchecked, though its old error has already been
    // removed.
    if (param != null)
    {
      final LiteralValueGetter literalValueGetter = new LiteralValueGetter();
      constant.apply(literalValueGetter);
      // A constant that yields no numeric value gives null here, which also ends the check.
      final BigInteger literalValue = literalValueGetter.getLiteralNumericValue();
      
      BigInteger lowerBound; 
      BigInteger upperBound;

      if (literalValue != null)
      {
        //input parameter declaration
        if (param instanceof ASubrangeVariable)
        {
          final ASubrangeVariable subRangeVariable = (ASubrangeVariable)param;
          // A parameter declared with an inline subrange carries it as its anonymous type, so no
          // name resolution is needed.
          final ASubrangeType subrange = (ASubrangeType)subRangeVariable.getAnonType();     
          final SubrangeSpecInitVisitor subrangeSpecInitVisitor  = new SubrangeSpecInitVisitor(_libMgr);
          subrange.getSubrangeSpecInit().apply(subrangeSpecInitVisitor);
          upperBound = subrangeSpecInitVisitor.getUpperBound();
          lowerBound = subrangeSpecInitVisitor.getLowerBound();
          // Both bounds are inclusive: for a subrange 1..10, the values 1 and 10 pass while 0 and
          // 11 are reported.
          if (literalValue.compareTo(lowerBound) < 0 || literalValue.compareTo(upperBound) > 0) 
          {
            createError(constant);
          }
        }
        else if (param.getType() != null)
        {
          // A parameter with a named type is resolved with a fresh resolver. Only a subrange
          // result leads to a comparison, so parameters of other types never get this error.
          final UserDefinedResolver udtResolver = new UserDefinedResolver(_astCtrler);
          param.getType().recogniseType(udtResolver);
          
          if (udtResolver.getAggregateType() instanceof ASubrangeType)
          {
            final ASubrangeType subrange = (ASubrangeType) udtResolver.getAggregateType();
            final SubrangeSpecInitVisitor subrangeSpecInitVisitor  = new SubrangeSpecInitVisitor(_libMgr);
            subrange.getSubrangeSpecInit().apply(subrangeSpecInitVisitor);
            upperBound = subrangeSpecInitVisitor.getUpperBound();
            lowerBound = subrangeSpecInitVisitor.getLowerBound();
            if (literalValue.compareTo(lowerBound) < 0 || literalValue.compareTo(upperBound) > 0) 
            {
              createError(constant);
            }
          } 
        }  
      }
    }
  }
  
  /**
   * The error takes no arguments and is positioned at the constant itself.
   */
  public void createError(TextNode node) {
    TextPosition textPos = Utilities.createTextPositionFromNode(node);
    node.addError(new TextError(ErrorCodes.STATEMENT_SUBRANGE_PARAM_OUT_OF_RANGE, textPos));
  }
  
  //We don't want to generate spurious errors and warnings.
  @Override
  public void caseAVarSection(AVarSection node) {}
  
  /**
   * Empty bodies keep variable sections, global declarations and type elements out of the
   * traversal.
   */
  @Override
  public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {}
  
  @Override
  public void caseATypesElem(ATypesElem node) {}
}
