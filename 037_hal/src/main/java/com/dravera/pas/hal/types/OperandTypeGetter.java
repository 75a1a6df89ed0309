/*
 * Finds the IType of a single operand node: applied to an AST operand, it handles the constant,
 * enum or variable case and stores the result in _type, which getType returns. The field keeps its
 * value between applications, so a caller reusing one instance should call reset before each
 * operand.
 */
package com.dravera.pas.hal.types;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IAstController;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AEnumOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;

/**
 * Works out the type of a given operand
 * 
 */

public class OperandTypeGetter extends DepthFirstAdapter
{

  private IType _type;
  private final boolean _debug = false;
  private final IAstController _astController;

  public OperandTypeGetter(IAstController astController)
  {
    _astController = astController;
  }

  /**
   * Needed when the instance is reused, because a null enum reference or an unhandled operand kind
   * leaves the previous _type in place.
   */
  public void reset()
  {
    _type = null;
  }

  public IType getType()
  {
    return _type;
  }

  public void caseAConstantOperand(AConstantOperand node)
  {
    _type = node.getConstant().getType();

  }

  @Override
  public void caseAEnumOperand(AEnumOperand node)
  {
    if (node.getEnumeratedValueRef() != null)
    {
      // A qualified reference with a resolved type is used first; otherwise the type is looked up
      // from the enum value declaration.
      if (node.getEnumeratedValueRef().getTypeRef() != null && node.getEnumeratedValueRef().getTypeRef().getType() != null)
      {
        _type = node.getEnumeratedValueRef().getTypeRef().getType();
      }
      else
      {
        _type = Utilities.getTypeForNonQualifiedEnumRef(node.getEnumeratedValueRef().getEnumValueDecl());
      }
    }
  }

  @Override
  public void caseAVariableOperand(AVariableOperand node)
  {
    // Children are walked first, so the assignment below comes last and overwrites anything set
    // during that walk.
    super.caseAVariableOperand(node);
    VariableRefTypeRetriever theTypeRetriever = new VariableRefTypeRetriever(_astController);
    node.getVariableReference().apply(theTypeRetriever);
    _type = theTypeRetriever.getType();
  }

}
