/*
 * Selection test shared with BackupTester. It returns true when the receiver List holds any
 * TBlockInstance without an abstract block, or any ComponentBlockType, and ignores the property,
 * arguments and expected value. A non-List receiver or an empty list gives false.
 * BlockIndependenceTester calls this test and adds its own feature check.
 */
package com.dravera.pas.pmulti.diagram.backup.testers;

import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.List;

import org.eclipse.core.expressions.PropertyTester;

public class MultiPageTester extends PropertyTester
{
  /*
   * (non-Javadoc)
   * @see
   * org.eclipse.core.expressions.IPropertyTester#test(java.lang
   * .Object, java.lang.String , java.lang.Object[],
   * java.lang.Object)
   */
  public boolean test( Object receiver,
                       String property,
                       Object[ ] args,
                       Object expectedValue )
  {
    boolean flag = false;

    if( receiver instanceof List )
    {
      List< ? > list = ( List< ? > )receiver;
      for( Object object : list )
      {
        if( object instanceof TBlockInstance )
        {
          // A TBlockInstance counts only when getAbstractBlock() is null. An instance with an
          // abstract block leaves flag unchanged.
          if( ( ( TBlockInstance )object ).getAbstractBlock( ) == null ) //Page or component
          {
            flag = true;
          }
        }
        else if( object instanceof ComponentBlockType )
        {
          flag = true;          
        }
      }
      return flag;
    }
    return flag;
  }
}
