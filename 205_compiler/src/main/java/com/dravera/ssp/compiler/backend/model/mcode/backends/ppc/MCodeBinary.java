/*
 * A growable sequence of int code words, stored in a primitive ArrayIntList that starts with
 * capacity 4. Every constructor first delegates to the no-arg one and then appends its input in
 * order. getBinaryCode returns the internal list itself, so callers that add to it change this
 * object. patchCode overwrites existing words without changing the size.
 */
package com.dravera.ssp.compiler.backend.model.mcode.backends.ppc;

import com.dravera.ssp.compiler.backend.interfaces.IMCodeBinary;

import java.util.List;

import org.joda.primitives.list.impl.ArrayIntList;

public class MCodeBinary implements IMCodeBinary
{
  private final ArrayIntList binaryCode;

  public MCodeBinary()
  {
    binaryCode = new ArrayIntList(4);
  }

  public MCodeBinary(Integer... aBinaryCodes)
  {
    // This call must come first so that binaryCode exists before anything is appended.
    this();
    addBinaryCode(aBinaryCodes);
  }

  public MCodeBinary(List<Integer> aBinaryCodes)
  {
    this();
    addBinaryCode(aBinaryCodes);
  }

  public MCodeBinary(IMCodeBinary aMCodeBinary)
  {
    this();
    addBinaryCode(aMCodeBinary);
  }

  @Override
  public void addBinaryCode(Integer... aBinaryCodes)
  {
    for (int i = 0; i < aBinaryCodes.length; i++)
    {
      binaryCode.add(aBinaryCodes[i]);
    }
  }

  @Override
  public void addBinaryCode(List<Integer> aBinaryCodes)
  {
    binaryCode.addAll(aBinaryCodes);
  }

  @Override
  public void addBinaryCode(IMCodeBinary aMCodeBinary)
  {
    binaryCode.addAll(aMCodeBinary.getBinaryCode());
  }

  @Override
  public List<Integer> getBinaryCode()
  {
    // Returns the live backing list, not a copy.
    return binaryCode;
  }

  @Override
  public int size()
  {
    return binaryCode.size();
  }

  @Override
  public void patchCode(int anOffset, int... aPatchCodes)
  {
    // This overwrites words in place from anOffset on. For example, offset 10 with two codes sets
    // indices 10 and 11. Those indices must already exist, because set does not grow the list.
    for (int i = 0; i < aPatchCodes.length; i++)
    {
      binaryCode.set(anOffset + i, aPatchCodes[i]);
    }
  }
}
