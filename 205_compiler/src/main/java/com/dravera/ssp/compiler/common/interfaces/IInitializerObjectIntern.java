package com.dravera.ssp.compiler.common.interfaces;

import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.constants.ETypeData;

/**
 * internal additional method for objects of IInitializer
 */
public interface IInitializerObjectIntern extends IInitializerObject {
  
  /**
   * setter for initializer value
   * @param value of initializer
   */
  void setValue(Number value);

  /**
   * Flag for saving if a position in a multi dimensional array is a leaf. 
   * @param isLeaf Flag if node is leaf
   */
  void setLeaf(boolean isLeaf);

  /**
   * setter for type of initializer value
   * @param type of initializer
   */
  void setTypeEnum(ETypeData type);
  
  /**
   * setter for the reference instance name
   */
  void setReferenceName(String referenceName);

  /**
   * setter for range data if exist. 
   * Otherwise null for unconstrained range.
   * @param range data if exist. Otherwise null.
   */
  void setRange(IRange range);
  
  /**
   * getter for range data if exist. 
   * Otherwise null for unconstrained range.
   * @return range data if exist. Otherwise null.
   */
  IRange getRange();
}
