/*
 * Creates instances of the mapping model and converts the Link data type to and from strings,
 * dispatching on classifier IDs from MappingPackage. init supplies the shared factory: a factory
 * registered under the namespace URI wins. A new instance is made only when none is registered or
 * the lookup fails.
 */
package com.dravera.pas.platform.logicaladdress.mapping.modelR11.impl;

import com.dravera.pas.platform.logicaladdress.mapping.modelR11.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.Mapping;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.MappingFactory;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.MappingPackage;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.MappingsContainer;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class MappingFactoryImpl extends EFactoryImpl implements MappingFactory
{
  public static MappingFactory init()
  {
    try
    {
      // Any exception from the registry lookup or from the cast is logged through EcorePlugin and
      // then ignored, so callers still get a factory.
      MappingFactory theMappingFactory = (MappingFactory) EPackage.Registry.INSTANCE
          .getEFactory("http://www.dravera.com/pas/platform/logicaladdress/mapping/model/1.0.0");
      if (theMappingFactory != null)
      {
        return theMappingFactory;
      }
    } catch (Exception exception)
    {
      EcorePlugin.INSTANCE.log(exception);
    }
    return new MappingFactoryImpl();
  }

  public MappingFactoryImpl()
  {
    super();
  }

  @Override
  public EObject create(EClass eClass)
  {
    // IDs 1, 2 and 3 build objects. The base ID 0 and the data type ID 4 land in default and throw
    // IllegalArgumentException.
    switch (eClass.getClassifierID())
    {
      case MappingPackage.MAPPING:
          return createMapping();
      case MappingPackage.AGREE_MAPPING:
            return createAgreeMapping();
      case MappingPackage.MAPPINGS_CONTAINER:
        return createMappingsContainer();
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName() +
            "' is not a valid classifier");
    }
  }

  @Override
  public Object createFromString(EDataType eDataType, String initialValue)
  {
    switch (eDataType.getClassifierID())
    {
      // Only ELINK is convertible. For example, a stored string s becomes new Link(s) through
      // createELinkFromString.
      case MappingPackage.ELINK:
        return createELinkFromString(eDataType, initialValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() +
            "' is not a valid classifier");
    }
  }

  @Override
  public String convertToString(EDataType eDataType, Object instanceValue)
  {
    switch (eDataType.getClassifierID())
    {
      case MappingPackage.ELINK:
        return convertELinkToString(eDataType, instanceValue);
      default:
        throw new IllegalArgumentException("The datatype '" + eDataType.getName() +
            "' is not a valid classifier");
    }
  }

  @Override
  public Mapping createMapping()
  {
    MappingImpl mapping = new MappingImpl();
    return mapping;
  }
  
  @Override
  public AgreeMapping createAgreeMapping()
  {
    AgreeMappingImpl agreeMapping = new AgreeMappingImpl();
    return agreeMapping;
  }
  
  @Override
  public MappingsContainer createMappingsContainer()
  {
    MappingsContainerImpl mappingsContainer = new MappingsContainerImpl();
    return mappingsContainer;
  }

  /**
   * The eDataType argument is not consulted; the string is passed straight to the Link
   * constructor.
   */
  public Link createELinkFromString(EDataType eDataType, String initialValue)
  {
    return new Link(initialValue);
  }

  public String convertELinkToString(EDataType eDataType, Object instanceValue)
  {
    // Serializes through Link.toString; a null instanceValue raises NullPointerException here.
    return instanceValue.toString();
  }

  @Override
  public MappingPackage getMappingPackage()
  {
    // Casts the package that EFactoryImpl holds for this factory to MappingPackage.
    return (MappingPackage) getEPackage();
  }

  @Deprecated
  public static MappingPackage getPackage()
  {
    // Static shortcut to the package singleton, independent of any factory instance.
    return MappingPackage.eINSTANCE;
  }
}
