/*
 * Tracks programs that are expected to produce code. Callers first register each program, then
 * pass each program's generated IL for checking. A program is dropped from the set once its IL
 * holds more newlines than the empty-program threshold. The final check throws
 * SafetyCheckException naming every program still left.
 */
package com.dravera.pas.pmulti.codegen.printers.diverse.icmsafetyloop;

import com.dravera.pas.hal.builder.runtimemodel.logic.SafetyCheckException;
import com.dravera.pas.pmulti.codegen.converters.CGProgramInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Implementation of the null program safety checker class.
 */
public class NullProgramSafetyChecker implements INullProgramSafetyChecker
{
  private Set<CGProgramInfo> _programsWhichShouldHaveNonEmptyMultiPrograms = new HashSet<CGProgramInfo>();
  /**
   * IL with 6 newlines removes the program, while IL with exactly 5 keeps it.
   */
  private static int NO_OF_LINES_IN_EMPTY_PROGRAM = 5;
  
  public NullProgramSafetyChecker()
  {
    super();
  }

  public void addProgramToCollectionToCheckForCode(CGProgramInfo pProgram)
  {
    _programsWhichShouldHaveNonEmptyMultiPrograms.add(pProgram);
  }
  
  public void performFinalContributedCodeSafetyCheck() throws SafetyCheckException
  {
    StringBuffer errors = new StringBuffer();
    // The set is a HashSet, so the order of the listed names is not fixed.
    for (CGProgramInfo prog : _programsWhichShouldHaveNonEmptyMultiPrograms)
    {
      errors.append("Should contain code for : ");
      errors.append( prog.getName());
      errors.append(" \n");
    }
    if ( !errors.toString().isEmpty())
    {
      throw new SafetyCheckException(errors.toString(), errors.toString());
    }
  }

  public void removeProgramIfContainsCode(String generatedILCode, CGProgramInfo pProgram)
  {
    boolean moreTokens = true;
    int index = 0;
    int numOfNewLines = 0;
    
    // Counting the number of new lines to decide whether the IL code is longer than an empty program
    while (moreTokens && generatedILCode != null && generatedILCode.length() > 0 && index + 1 <= generatedILCode.length())
    {
      // Each search starts at the previous hit plus one. Null or empty code counts zero newlines
      // and leaves the program registered. For example, "A\nB\n" counts 2.
      index = generatedILCode.indexOf('\n', index);
      if (index == -1)
      {
        moreTokens = false;
      }
      else
      {
        index++;
        numOfNewLines++;
      }
    }
    
    if (numOfNewLines > NO_OF_LINES_IN_EMPTY_PROGRAM)
    {
      _programsWhichShouldHaveNonEmptyMultiPrograms.remove(pProgram);
    }
  }
}
