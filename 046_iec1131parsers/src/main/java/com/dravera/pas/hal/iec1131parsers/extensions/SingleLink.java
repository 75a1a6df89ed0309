/*
 * Links one previous operation to one next operation. A second, different neighbour builds a wider
 * link instead of changing these fields. A new next gives a BranchLink from the same previous to
 * both nexts, and a new previous gives a JoinLink from both previous operations to the same next.
 * Null, or the identical operation, returns this.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;

import java.util.HashSet;
import java.util.Set;

class SingleLink extends OperationsLink
{
  PIlOperation prev;
  PIlOperation next;

  SingleLink(PIlOperation prev, PIlOperation next)
  {
    this.prev = prev;
    this.next = next;
  }

  public OperationsLink addNext(PIlOperation n) { if ((n == null) || (containsNext(n)))
      return this;

    // The current next and n go into one set for the BranchLink; the identity check above has
    // already ruled out n being the very same object.
    HashSet n2 = new HashSet();
    n2.add( this.next );
    n2.add( n );
    return new BranchLink( this.prev, n2 );
  }

  public boolean containsNext(PIlOperation n) {
    if( this.next == n )
      return true;
    else
      return false;
  }

  public OperationsLink addPrev(PIlOperation n) { if( n == null || containsPrev( n ) )
      return this;

    HashSet n2 = new HashSet();
    n2.add( this.prev );
    n2.add( n );

    return new JoinLink( n2, this.next );
  }

  public boolean containsPrev(PIlOperation p) {
    if( this.prev == p )
      return true;
    else
      return false;
  }

  /**
   * Both set getters throw because this link has exactly one neighbour on each side; use
   * getSinglePrev and getSingleNext instead.
   */
  public Set<PIlOperation> getPrevSet() throws InvalidElementCountException {
    throw new InvalidElementCountException("Cannot get a prev set from an SingleLink, only one prev");
  }

  public Set<PIlOperation> getNext() throws InvalidElementCountException {
    throw new InvalidElementCountException("Cannot get a next set from an SingleLink, only one next");
  }

  public PIlOperation getSinglePrev() {
    return this.prev;
  }

  public PIlOperation getSingleNext() {
    return this.next;
  }

  public int getPrevCount() {
    return 1;
  }

  public int getNextCount() {
    return 1;
  }
}
