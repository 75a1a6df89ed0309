/*
 * Holds exactly one IType as the accumulator's type set and never changes it. addType returns a
 * MultiAccumulatorType for a second, different type, and removeType returns an
 * EmptyAccumulatorType for its own type, so callers must keep the object that is returned.
 */
package com.dravera.pas.hal.iec1131parsers.extensions;

import java.util.HashSet;
import java.util.Set;

class SingleAccumulatorType extends AccumulatorTypeInfo
{
  IType type;

  public SingleAccumulatorType(IType type)
  {
    this.type = type;
  }

  public Set<IType> getTypeList()
  {
    // A new set is built on each call, so a caller that edits it does not change the held type.
    Set result = new HashSet();
    result.add( type );
    return result;
  }

  public int getTypeCount() {
    return 1;
  }

  public boolean containsType(IType mtype) {
    if( mtype == type )
      return true;
    else
      return false;
  }

  public IType getType() {
    return type;
  }

  public AccumulatorTypeInfo addType(IType addType) 
  {
    if( addType == null || addType.equals( type ) )
      return this;

    if( type.getTypeName() != null && addType.getTypeName() != null )
      System.err.println("ILExecutionFlow info : Multi Accumulator set Types : " + type.getTypeName() + " " + addType.getTypeName() );
    else
      System.err.println("ILExecutionFlow info : Multi Accumulator set " );

    return new MultiAccumulatorType( type, addType );    
  }

  public AccumulatorTypeInfo removeType(IType rType) 
  {
    if( rType.equals( type ) )
      return new EmptyAccumulatorType();
    else
      return this;
  }

}
