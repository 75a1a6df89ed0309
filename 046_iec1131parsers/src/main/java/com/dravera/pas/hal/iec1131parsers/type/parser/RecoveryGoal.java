/*
 * Records a goal by name, state number, two integer sets and start and end indices. The two arrays
 * are copied into LinkedHashSets, so the sets keep insertion order and hold each value once.
 * getFollowSet and getNonterminalPrecessor return the live sets rather than copies, and toString
 * prints just the name.
 */
package com.dravera.pas.hal.iec1131parsers.type.parser;

import java.util.LinkedHashSet;
import java.util.Set;

class RecoveryGoal {

    String name;
    int state;
    Set<Integer> followSet;
    Set<Integer> nonterminalPrecessor;
    int startIndex;
    int endIndex;

    RecoveryGoal(String name , int state , int followSet[] , int nonterminalPrecessor[] , int startIndex , int endIndex)
    {
      this.followSet = new LinkedHashSet<Integer>();
      this.nonterminalPrecessor = new LinkedHashSet<Integer>();
      this.name = name;
      this.state = state;
      // Iterating a null array throws NullPointerException; the input {7, 7, 1} is stored as [7,
      // 1].
      for (int i: followSet)
        this.followSet.add(i);
      for (int i : nonterminalPrecessor)
        this.nonterminalPrecessor.add(i);
      this.startIndex = startIndex;
      this.endIndex = endIndex;
    }

    public String getName() {
        return name;
    }

    public Set<Integer> getFollowSet()
    {
      return followSet;
    }

    public Set<Integer> getNonterminalPrecessor()
    {
      return nonterminalPrecessor;
    }

    @Override
    public String toString() {
      return name;
    }
  }
