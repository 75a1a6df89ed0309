/*
 * Property tester that returns true when the receiver is a List containing any TBlockInstance
 * without an abstract block, or any ComponentBlockType. The property name, arguments and expected
 * value are ignored. A non-List receiver or an empty list gives false. Unlike the handler's check,
 * the other items in the list and the list's size do not matter.
 */
package com.dravera.pas.pmulti.diagram.backup.testers;

import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.List;

import org.eclipse.core.expressions.PropertyTester;

public class BackupTester extends PropertyTester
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
      // The loop keeps going after a match, but flag is never reset, so only whether any element
      // matches decides the result.
      for( Object object : list )
      {
        if( object instanceof TBlockInstance )
        {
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
