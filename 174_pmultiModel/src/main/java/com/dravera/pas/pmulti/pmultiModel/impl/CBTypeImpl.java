package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.pmulti.pmultiModel.CBType;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>CB
 * Type</b></em>'. <!-- end-user-doc -->
 * 
 * @generated
 */
public class CBTypeImpl extends BlockTypeImpl implements CBType
{
   protected CBTypeImpl()
   {
      super();
   }

   @Override
   protected EClass eStaticClass()
   {
      return PmultiPackage.Literals.CB_TYPE;
   }

} // CBTypeImpl
