package com.dravera.pas.hal.errorhandling.custom;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.DecorationManager.DecorationType;

/**
 * Decoration manager restricted to the decorations needed for checking
 * the initial values of elementary types.
 */
class ElementaryTypeInitCheckDecorationManager
  extends DecorationManager
{
  public ElementaryTypeInitCheckDecorationManager(ElemValueInitCheckingAstController elemValueInitCheckingAstController,
      AstController astController)
  {
    // The first constructor argument is not used; only astController is passed to the base class.
    super( astController);
  }

  @Override
  protected DecorationType[] getDecorationTypes()
  {
    // Only these two decoration types are applied. A new array is built on each call.
    return new DecorationType[]{ DecorationType.VariableDeclTypeRef, DecorationType.Step1AILInstructionConstantsToType};
  }
}
