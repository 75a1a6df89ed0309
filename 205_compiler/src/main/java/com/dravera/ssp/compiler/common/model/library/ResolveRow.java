/*
 * Mutable value object for one resolve row: a function id, an offset, an algorithm number and an
 * addendum. The constructors chain down to the four-argument one, filling the missing values with
 * defaults, and setters allow changing each field afterwards.
 */
package com.dravera.ssp.compiler.common.model.library;

import com.dravera.ssp.compiler.common.interfaces.code.IResolveRow;

public class ResolveRow implements IResolveRow
{
   private static final long serialVersionUID = -7735452214153011047L;
   private long addendum;
   private int algorithm;
   private String functionId;
   private long offset;
   
   
   public ResolveRow()
   {
      // Defaults to an empty function id, offset 0 and algorithm 0, and through the next
      // constructor addendum 0.
      this("", 0L, 0);
   }
   
   
   public ResolveRow(final String fId, final long off, final int algo)
   {
      // Addendum defaults to 0 when it is not given.
      this(fId, off, algo, 0L);
   }
   
   
   /**
    * Every other constructor ends up here, so this is the only place where all four fields are set
    * at construction.
    */
   public ResolveRow(final String fId, final long off, final int algo, final long addendum)
   {
      this.functionId = fId;
      this.offset = off;
      this.algorithm = algo;
      this.addendum = addendum;
  }
   
   
  /* (non-Javadoc)
    * @see com.dravera.ssp.compiler.common.interfaces.code.IResolveRow#getAddendum()
    */
   /**
    * {@inheritDoc}
    */
   @Override
   public long getAddendum()
   {
      return addendum;
   }


   /* (non-Javadoc)
    * @see com.dravera.ssp.compiler.common.interfaces.code.IResolveRow#getAlgorithm()
    */
   /**
    * {@inheritDoc}
    */
   @Override
   public int getAlgorithm()
   {
      return algorithm;
   }


   /* (non-Javadoc)
    * @see com.dravera.ssp.compiler.common.interfaces.code.IResolveRow#getFunctionId()
    */
   /**
    * {@inheritDoc}
    */
   @Override
   public String getFunctionId()
   {
      return functionId;
   }


   /* (non-Javadoc)
    * @see com.dravera.ssp.compiler.common.interfaces.code.IResolveRow#getOffset()
    */
   /**
    * {@inheritDoc}
    */
   @Override
   public long getOffset()
   {
      return offset;
   }


   public void setAddendum(final long addendum)
   {
      this.addendum = addendum;
   }


   public void setAlgorithm(final int algorithm)
   {
      this.algorithm = algorithm;
   }


   public void setFunctionId(final String functionId)
   {
      this.functionId = functionId;
   }


   public void setOffset(final long offset)
   {
      this.offset = offset;
   }
}
