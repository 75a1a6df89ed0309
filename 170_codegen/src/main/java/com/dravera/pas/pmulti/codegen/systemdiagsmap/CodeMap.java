/*
 * Stores a code line range relative to a shared section start and turns it into absolute lines on
 * each read.
 */
package com.dravera.pas.pmulti.codegen.systemdiagsmap;

import com.dravera.pas.services.core.logic.beans.info.ICodeMap;

public class CodeMap implements ICodeMap
{
  private int _startLine;
  private int _endLine;
  private String _domainName;
  private CodeSectionStartLine _codeStartLine;
  private String _type;

  public CodeMap( CodeSectionStartLine pCodeStartLine, int pStartLine, int pEndLine, String pDomainName, String pType )
  {
    _codeStartLine = pCodeStartLine;
    _startLine = pStartLine;
    _endLine = pEndLine;
    _domainName = pDomainName;
    _type = pType;
  }

  @Override
  public int getStartLine()
  {
    // With a section start of 100 and a relative start of 3, this returns 103. Because the start
    // object is shared and mutable, a later setStartLine moves every map that refers to it.
    return _codeStartLine.getStartLine() + _startLine;
  }

  @Override
  public int getEndLine()
  {
    return _codeStartLine.getStartLine() + _endLine;
  }

  @Override
  public String getDomainName()
  {
    return _domainName;
  }

  @Override
  public String getType()
  {
    return _type;
  }

}
