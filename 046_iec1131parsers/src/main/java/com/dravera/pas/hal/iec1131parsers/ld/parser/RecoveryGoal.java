/*
 * Holds one named error-recovery target for the parser: an id, a sync level, a depth, and two
 * integer sets that the constructor fills from arrays.
 */
package com.dravera.pas.hal.iec1131parsers.ld.parser;

import java.util.LinkedHashSet;
import java.util.Set;

class RecoveryGoal{
  String name;
  int id;
  int syncLevel;
  int depth;

  Set<Integer> followSet = new LinkedHashSet<Integer>();
  Set<Integer> nonterminalPrecessor = new LinkedHashSet<Integer>();

  /**
   * Copies each array element into a LinkedHashSet, so duplicates collapse and first-insertion
   * order is kept; a null array throws NullPointerException.
   */
  RecoveryGoal(String name, int id, int[] followA, int[] precA, int syncLevel, int depth){
    this.name = name;
    this.id = id;
    for(int x: followA){
      this.followSet.add(x);
    }

    for(int x: precA){
      this.nonterminalPrecessor .add(x);
    }
    this.syncLevel = syncLevel;
    this.depth = depth;
  }

  public String getName() {
    return name;
  }

  public Set<Integer> getFollowSet(){
    return followSet;
  }

  public Set<Integer> getNonterminalPrecessor(){
    return nonterminalPrecessor;
  }

  @Override
  public String toString(){
    return this.name;
  }
}
