/*
 * Starts a chain: no previous operation and one next. A different next gives a BranchStartLink
 * built around this link, and a previous turns it into a SingleLink with the same next. Null, or
 * the identical next, returns this, and the caller must keep the link that is returned.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;

import java.util.Set;

class SingleStartLink extends OperationsLink
{
  PIlOperation next;

  SingleStartLink(PIlOperation next)
  {
    this.next = next;
  }

  public OperationsLink addNext(PIlOperation operation) 
  {
    if( operation == null || containsNext( operation ) )
      return this;

    return new BranchStartLink( this, operation );
  }

  public boolean containsNext(PIlOperation operation) 
  {
    if( operation == this.next )
      return true;
    return false;
  }

  public OperationsLink addPrev(PIlOperation operation) 
  {
    // No duplicate check is needed, since containsPrev is always false here; any non-null
    // operation becomes the previous.
    if( operation == null )
      return this;

    return new SingleLink( operation, this.next );
  }

  public boolean containsPrev(PIlOperation n) {
    return false;
  }

  public Set<PIlOperation> getPrevSet() throws InvalidElementCountException {
    throw new InvalidElementCountException("Cannot get a prev set from an SingleStartLink, no prevs");
  }

  public Set<PIlOperation> getNext() throws InvalidElementCountException {
    throw new InvalidElementCountException("Cannot get a next set from an SingleStartLink, only one next");
  }

  /**
   * Throws because there is no previous operation; getPrevCount returns 0 for this case.
   */
  public PIlOperation getSinglePrev() throws InvalidElementCountException {
    throw new InvalidElementCountException("Cannot get a prev from an EmptyLink, no prevs");
  }

  public PIlOperation getSingleNext() {
    return this.next;
  }

  public int getPrevCount() {
    return 0;
  }

  public int getNextCount() {
    return 1;
  }
}
