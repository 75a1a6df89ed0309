/*
 * Holds a block of code text for a target together with the resolve rows attached to it. The rows
 * list is created lazily on first access and returned live, so callers fill it by adding to what
 * getResolveRows returns.
 */
package com.dravera.ssp.compiler.common.model.library;

import com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeBlock;
import com.dravera.ssp.compiler.common.interfaces.code.IResolveRow;

import java.util.ArrayList;
import java.util.List;

public class BinaryCodeBlock implements IBinaryCodeBlock
{
   private static final long serialVersionUID = 8987827428827753353L;

   private String target;
   private String code;
   /**
    * Stays null until getResolveRows is first called.
    */
   private List<IResolveRow> resolveRows;
   
   
   public BinaryCodeBlock()
   {
      // Do nothing.
   }
   
   
   /* (non-Javadoc)
    * @see com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeBlock#getCode()
    */
   /**
    * {@inheritDoc}
    */
   @Override
   public String getCode()
   {
      return code;
   }

   
   /* (non-Javadoc)
    * @see com.dravera.ssp.compiler.common.interfaces.code.IBinaryCodeBlock#getResolveRows()
    */
   /**
    * {@inheritDoc}
    */
   @Override
   public List<IResolveRow> getResolveRows()
   {
      // Creates the list on first call and then returns that same list, so additions made by
      // callers are kept in this block.
      if (this.resolveRows == null)
         this.resolveRows = new ArrayList<IResolveRow>();
      
      return this.resolveRows;
   }


   public String getTarget()
   {
      return target;
   }


   public void setCode(String code)
   {
      this.code = code;
   }


   public void setTarget(String target)
   {
      this.target = target;
   }
}
