/*
 * Holds the metadata constants of the mapping model: classifier IDs, per-class feature IDs, and
 * typed accessors for the EClass, EAttribute, EReference and EDataType objects. The implementation
 * classes use the integer feature IDs in their eGet, eSet, eUnset and eIsSet switches and in
 * change notifications. The factory switches on the classifier IDs. Each ID must therefore agree
 * with the position of its feature or class in the model. Literals offers the same metadata as
 * constants drawn from eINSTANCE.
 */
package com.dravera.pas.platform.logicaladdress.mapping.modelR11;

import com.dravera.pas.platform.logicaladdress.mapping.modelR11.impl.MappingPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface MappingPackage extends EPackage
{
  String eNAME = "model";

  /**
   * Namespace URI. MappingFactoryImpl.init looks up a registered factory under this same literal
   * string, so the two must stay equal.
   */
  String eNS_URI = "http://www.dravera.com/pas/platform/logicaladdress/mapping/model/1.0.0";

  String eNS_PREFIX = "com.dravera.pas.platform.logicaladdress.mapping.model";

  MappingPackage eINSTANCE = MappingPackageImpl
      .init();

  /**
   * Classifier IDs run from 0 to 4. MappingFactoryImpl.create builds only IDs 1, 2 and 3 and
   * throws for the others.
   */
  int BASE_MAPPING = 0;

  int BASE_MAPPING__LINKS = 0;

  int BASE_MAPPING_FEATURE_COUNT = 1;

  int MAPPING = 1;
  
  int MAPPING__LINKS = BASE_MAPPING__LINKS;
  
  int MAPPING__ONE = 1;

  /**
   * Subclass feature IDs follow the inherited links feature at 0. Here 1 + 1 gives 2 for two, and
   * the count 1 + 2 gives 3.
   */
  int MAPPING__TWO = BASE_MAPPING_FEATURE_COUNT + 1;

  int MAPPING_FEATURE_COUNT = BASE_MAPPING_FEATURE_COUNT + 2;

  int AGREE_MAPPING = 2;
  
  int AGREE_MAPPING__LINKS = BASE_MAPPING__LINKS;
  
  int AGREE_MAPPING__STANDARD = 1;

  int AGREE_MAPPING__SAFE = BASE_MAPPING_FEATURE_COUNT + 1;
  
  int AGREE_MAPPING__FS_OUT = BASE_MAPPING_FEATURE_COUNT + 2;
  
  /**
   * Worked through: 1 + 3 gives 4 for led, and the feature count below is 1 + 4 = 5.
   */
  int AGREE_MAPPING__LED = BASE_MAPPING_FEATURE_COUNT + 3;

  int AGREE_MAPPING_FEATURE_COUNT = BASE_MAPPING_FEATURE_COUNT + 4;
  
  int MAPPINGS_CONTAINER = 3;
  
  int MAPPINGS_CONTAINER__MAPPINGS = 0;
  
  int MAPPINGS_CONTAINER__AGREE_MAPPINGS = 1;
  
  int MAPPINGS_CONTAINER_FEATURE_COUNT = 2;
  
  int ELINK = 4;

  EClass getBaseMapping();

  EAttribute getBaseMapping_Links();

  EClass getMapping();
  
  EAttribute getMapping_One();

  EAttribute getMapping_Two();
  
  EClass getAgreeMapping();

  EAttribute getAgreeMapping_Standard();

  EAttribute getAgreeMapping_Safe();
  
  EAttribute getAgreeMapping_FsOut();
  
  EAttribute getAgreeMapping_Led();

  EClass getMappingsContainer();
  
  EReference getMappingsContainer_Mappings();

  EReference getMappingsContainer_AgreeMappings();

  EDataType getELink();

  MappingFactory getMappingFactory();

  public interface Literals
  {
    /**
     * These constants are filled from eINSTANCE when Literals is first used. The implementation
     * classes reach their EClass through them in eStaticClass.
     */
    EClass BASE_MAPPING = MappingPackage.eINSTANCE.getBaseMapping();

    EAttribute BASE_MAPPING__LINKS =
        MappingPackage.eINSTANCE.getBaseMapping_Links();
    
    EClass MAPPING = MappingPackage.eINSTANCE.getMapping();
    
    EAttribute MAPPING__ONE = MappingPackage.eINSTANCE.getMapping_One();

    EAttribute MAPPING__TWO = MappingPackage.eINSTANCE.getMapping_Two();

    EClass AGREE_MAPPING = MappingPackage.eINSTANCE.getAgreeMapping();

    EAttribute AGREE_MAPPING__STANDARD =
        MappingPackage.eINSTANCE.getAgreeMapping_Standard();

    EAttribute AGREE_MAPPING__SAFE =
        MappingPackage.eINSTANCE.getAgreeMapping_Safe();
    
    EAttribute AGREE_MAPPING__FS_OUT =
        MappingPackage.eINSTANCE.getAgreeMapping_FsOut();
    
    EAttribute AGREE_MAPPING__LED =
        MappingPackage.eINSTANCE.getAgreeMapping_Led();

    EClass MAPPINGS_CONTAINER = MappingPackage.eINSTANCE.getMappingsContainer();
    EReference MAPPINGS_CONTAINER__MAPPINGS = MappingPackage.eINSTANCE.getMappingsContainer_Mappings();
    
    EReference MAPPINGS_CONTAINER__AGREE_MAPPINGS = MappingPackage.eINSTANCE.getMappingsContainer_AgreeMappings();
    
    EDataType ELINK = MappingPackage.eINSTANCE.getELink();
  }

}
