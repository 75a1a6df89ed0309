package com.dravera.pas.pmulti.codegen.printers.diverse.icmsafetyloop;

import com.dravera.pas.hal.builder.runtimemodel.logic.SafetyCheckException;
import com.dravera.pas.pmulti.codegen.converters.CGProgramInfo;

/**
 * Interface used to perform a run time safety / code comparison check. 
 * <p>
 * Each program should be added to the collection of 'should generate code check'
 * warnings. Any program whose generated code contains more lines than an empty program
 * should be removed from the collection. If the collection is not empty, the final check
 * reports all remaining items in the collection.
 */
public interface INullProgramSafetyChecker
{

  /**
   * Register a program before its code is generated.
   */
  void addProgramToCollectionToCheckForCode(CGProgramInfo pProgram);

  /**
   * Unregisters the program once its code is longer than an empty program.
   */
  void removeProgramIfContainsCode(String generatedILCode, CGProgramInfo pProgram);

  /**
   * Throws, listing every program still registered.
   */
  void performFinalContributedCodeSafetyCheck() throws SafetyCheckException;

}
