package com.dravera.pas.iec1131.dataservices;

import com.dravera.pas.iec1131.gui.editor.protection.actions.GeneralProtectionAction;
import com.dravera.pas.iec1131.logic.protection.IProtectionContext;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.model.Project;

import java.util.List;
import java.util.Set;

/**
 * An {@link IcanReadWriteProtect} implementor is responsible for validating if a set of
 * {@link POU} can be handled by the protection context {@link IProtectionContext}.
 * 
 * Errors and warnings are returned as messages, to be handled by the
 * action which has invoked this validation.
 * 
 *
 */
public interface IcanReadWriteProtect
{
  /**
   * This method will be responsible for validating if all POUs in the set provided
   * can be handle by the {@link IProtectionContext}
   * 
   * @param entitiesToProtect_p the POUs to protect
   * @param lockContext_p context to lock the POUs
   * @return the error and warning messages in a {@link List} of {@link String}.
   */
  public List<String> validate( Set<POU> entitiesToProtect_p, IProtectionContext lockContext_p );

  /**
   * This method can be used to get all the errors that this implementor verification can find.
   * @param pasProject_p project to use
   * @param lockContextId_p the locking context
   * @return the errors found during validation
   */
  public List<String> getErrors( Project pasProject_p, String lockContextId_p );

  /**
   * This default returns a new GeneralProtectionAction on every call. Implementors may override it
   * to supply their own action.
   */
  default GeneralProtectionAction promptAction()
  {
    return new GeneralProtectionAction();
  }
}
