/*
 * Orders source documents by name using case-sensitive String comparison; getCrc relies on this
 * order to hash POUs in a fixed sequence. Names must be non-null.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.ssp.compiler.frontend.interfaces.ISourceDocument;

import java.util.Comparator;

class SourceDocumentComparator
  implements Comparator<ISourceDocument>
{
  SourceDocumentComparator(LibraryChecker checker) {}
  
  public int compare(ISourceDocument s0, ISourceDocument s1)
  {
    return s0.getName().compareTo(s1.getName());
  }
}
