/*
 * Factory contract for the three concrete model types. eINSTANCE is resolved once, when the
 * interface is initialized, through MappingFactoryImpl.init, which prefers a registered factory.
 */
package com.dravera.pas.platform.logicaladdress.mapping.modelR11;

import com.dravera.pas.platform.logicaladdress.mapping.modelR11.impl.MappingFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface MappingFactory extends EFactory
{
  MappingFactory eINSTANCE = MappingFactoryImpl
      .init();

  Mapping createMapping();

  AgreeMapping createAgreeMapping();
  
  MappingsContainer createMappingsContainer();
  
  MappingPackage getMappingPackage();

}
