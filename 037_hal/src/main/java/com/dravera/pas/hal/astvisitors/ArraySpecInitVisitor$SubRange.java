package com.dravera.pas.hal.astvisitors;

import java.math.BigInteger;

public class ArraySpecInitVisitor$SubRange
{

  final ArraySpecInitVisitor owner;

  public ArraySpecInitVisitor$SubRange(ArraySpecInitVisitor ownerInstance, BigInteger lower, BigInteger upper)
  {
    owner = ownerInstance;
    _lower = null;
    _upper = null;
    _lower = lower;
    _upper = upper;
  }

  BigInteger _lower = null;
  BigInteger _upper = null;


  public BigInteger getLower()
  {
    return _lower;
  }


  public BigInteger getUpper()
  {
    return _upper;
  }


  /**
   * Bounds are inclusive: 1..10 gives 10 - 1 + 1 = 10, and 0..0 gives 1.
   */
  public BigInteger getNoElements()
  {
    return _upper.subtract(_lower).add(BigInteger.ONE);
  }
}
