package com.dravera.pas.modbus.runtime.model.impl;

import com.dravera.pas.modbus.runtime.model.ProductionList;
import com.dravera.pas.modbus.runtime.model.RuntimePackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.ecore.EClass;

/**
 *
 * An implementation of the model object '<em><b>Production List</b></em>'.
 * <!-- end-user-doc -->
 *
 */
public class ProductionListImpl extends PObjectImpl implements ProductionList
{
  /** serialVersionUID */
  private static final long serialVersionUID = 1L;

  /**
   * protected constructor.
   */
  protected ProductionListImpl()
  {
    super();
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass()
  {
    return RuntimePackage.Literals.PRODUCTION_LIST;
  }

} //ProductionListImpl
