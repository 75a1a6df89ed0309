/*
 * Limits error reporting to three error types that concern the initial values of elementary types;
 * getErrorTypes supplies them and the base class receives the AST controller.
 */
package com.dravera.pas.hal.errorhandling.custom;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorManager;
import com.dravera.pas.hal.ErrorManager.ErrorType;

import java.util.Arrays;
import java.util.Collection;

/**
 * Error manager restricted to the error types relevant for checking
 * the initial values of elementary types.
 */
  class ElementaryTypeInitCheckErrorManager
    extends ErrorManager
  {
    public ElementaryTypeInitCheckErrorManager(ElemValueInitCheckingAstController elemValueInitCheckingAstController,
        AstController astController)
    {
      super( astController);
    }

    @Override
    public Collection<ErrorType> getErrorTypes()
    {
      // Builds a new fixed-size list on each call, so callers cannot add entries to it or remove
      // entries from it.
      return Arrays.asList(
            ErrorType.MissingOrWrongSection,
            ErrorType.IncompatibleTypeInInit,
            ErrorType.AllSectionsLiteralOutOfRange
            );
    }
  }
