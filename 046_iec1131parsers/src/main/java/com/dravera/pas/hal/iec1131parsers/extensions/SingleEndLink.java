/*
 * Represents the end of a chain: one previous operation and no next. Adding never changes this
 * object. A new next gives a SingleLink, and a new distinct previous wraps this in a JoinEndLink.
 * Null, or an operation already held, returns this, so callers must store the link that is
 * returned.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;

import java.util.Set;

class SingleEndLink extends OperationsLink
{
  PIlOperation operation;

  SingleEndLink(PIlOperation op)
  {
    this.operation = op;
  }

  public OperationsLink addNext(PIlOperation n) { if (n == null)
      return this;
    return new SingleLink( this.operation, n );
  }

  public boolean containsNext(PIlOperation n) {
    return false;
  }

  public OperationsLink addPrev(PIlOperation n) { if( n == null || containsPrev( n ) )
      return this;
    return new JoinEndLink( n, this );
  }

  public boolean containsPrev(PIlOperation p) {
    if( this.operation == p )
      return true;
    else
      return false;
  }

  /**
   * Both set getters throw here, so callers should check getPrevCount and getNextCount first,
   * which are 1 and 0 for this class.
   */
  public Set<PIlOperation> getPrevSet() throws InvalidElementCountException {
    throw new InvalidElementCountException("Cannot get a prev set from an SingleEndLink, only one prev");
  }

  public Set<PIlOperation> getNext() throws InvalidElementCountException {
    throw new InvalidElementCountException("Cannot get a next set from an SingleStartLink, no nexts");
  }

  public PIlOperation getSinglePrev() {
    return this.operation;
  }

  public PIlOperation getSingleNext() throws InvalidElementCountException {
    throw new InvalidElementCountException("Cannot get a prev from an EmptyLink, no prevs");
  }

  public int getPrevCount() {
    return 1;
  }

  public int getNextCount() {
    return 0;
  }
}
