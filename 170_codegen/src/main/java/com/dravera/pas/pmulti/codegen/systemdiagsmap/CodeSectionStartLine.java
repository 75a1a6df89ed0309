package com.dravera.pas.pmulti.codegen.systemdiagsmap;

/**
 * Setting the starting line for a code section.
 *
 */
public class CodeSectionStartLine
{
  /**
   * Mutable holder that can be shared by many CodeMaps. A change moves all of them. It is 0 until
   * set.
   */
  private int _startLine;

  public CodeSectionStartLine()
  {

  }
  public int getStartLine()
  {
    return _startLine;
  }

  public void setStartLine(int pStartLine)
  {
    _startLine = pStartLine;
  }
}
