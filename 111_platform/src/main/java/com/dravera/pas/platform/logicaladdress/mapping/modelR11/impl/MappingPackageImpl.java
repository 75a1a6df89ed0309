/*
 * Defines the runtime metamodel for logical-address mappings: an abstract BaseMapping with a
 * derived list of links, two concrete kinds (Mapping with two link ends, AgreeMapping with four)
 * and a MappingsContainer that owns lists of both. The static init method is the entry point: it
 * reuses or builds the single package instance, runs createPackageContents to allocate classifiers
 * and features, then initializePackageContents to name, type and link them, and finally freezes
 * the package and registers it under its namespace URI. The feature getters read features by list
 * position, so they rely on the order fixed in createPackageContents.
 */
package com.dravera.pas.platform.logicaladdress.mapping.modelR11.impl;

import com.dravera.pas.platform.logicaladdress.mapping.modelR11.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.Mapping;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.MappingFactory;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.MappingPackage;
import com.dravera.pas.platform.logicaladdress.mapping.modelR11.MappingsContainer;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class MappingPackageImpl extends EPackageImpl implements MappingPackage
{
	/**
	 * Each classifier field stays null until createPackageContents runs, so every getter below
	 * returns null or fails before init has completed.
	 */
	private EClass baseMappingEClass = null;
	private EClass mappingEClass = null;
	private EClass agreeMappingEClass = null;
	private EClass mappingsContainerEClass = null;
	private EDataType eLinkEDataType = null;
	
	private MappingPackageImpl()
	{
		super("http://www.dravera.com/pas/platform/logicaladdress/mapping/model/1.0.0", MappingFactory.eINSTANCE);
	}
	
	/**
	 * Shared by all callers; once true, init only looks the package up in the global registry
	 * instead of building it again.
	 */
	private static boolean isInited = false;
	
	public static MappingPackage init()
	{
		if (isInited) return (MappingPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/platform/logicaladdress/mapping/model/1.0.0");
		
		// Reuses an instance already registered under this URI when it is of this class, so at
		// most one instance is built per registry entry.
		MappingPackageImpl theMappingPackage = (MappingPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/platform/logicaladdress/mapping/model/1.0.0") instanceof MappingPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/platform/logicaladdress/mapping/model/1.0.0") : new MappingPackageImpl());
		
		// Set before the contents are built, so a nested call to init made while building takes
		// the registry branch instead of starting a second build.
		isInited = true;
		
		theMappingPackage.createPackageContents();

		theMappingPackage.initializePackageContents();

		// Freezing comes after both build phases because the phases modify the package that
		// freezing fixes in place.
		theMappingPackage.freeze();
		
		
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/platform/logicaladdress/mapping/model/1.0.0", theMappingPackage);
		return theMappingPackage;
	}


	@Override
	public EClass getBaseMapping()
	{
		return baseMappingEClass;
	}

	@Override
	public EAttribute getBaseMapping_Links()
	{
		// Reads position 0 of BaseMapping's own feature list, which holds the single attribute
		// created for it in createPackageContents.
		return (EAttribute)baseMappingEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getMapping()
	{
		return mappingEClass;
	}

	@Override
	public EAttribute getMapping_One()
	{
		return (EAttribute)mappingEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getMapping_Two()
	{
		return (EAttribute)mappingEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getAgreeMapping()
	{
		return agreeMappingEClass;
	}

	@Override
	public EAttribute getAgreeMapping_Standard()
	{
		// AgreeMapping's own features sit at positions 0 to 3 in creation order, so standard is 0,
		// safe 1, fsOut 2 and led 3; reordering the createEAttribute calls would make these
		// getters return the wrong attribute.
		return (EAttribute)agreeMappingEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAgreeMapping_Safe()
	{
		return (EAttribute)agreeMappingEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAgreeMapping_FsOut()
	{
		return (EAttribute)agreeMappingEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getAgreeMapping_Led()
	{
		return (EAttribute)agreeMappingEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getMappingsContainer()
	{
		return mappingsContainerEClass;
	}

	@Override
	public EReference getMappingsContainer_Mappings()
	{
		return (EReference)mappingsContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getMappingsContainer_AgreeMappings()
	{
		return (EReference)mappingsContainerEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EDataType getELink()
	{
		return eLinkEDataType;
	}

	@Override
	public MappingFactory getMappingFactory()
	{
		return (MappingFactory)getEFactoryInstance();
	}
	
	private boolean isCreated = false;

	/**
	 * Allocates empty classifiers and features only; names, types and supertypes are filled in
	 * later by initializePackageContents. The integers are the IDs passed to the create calls,
	 * while each getter depends only on the order of creation within its class. The guard flag
	 * makes a repeated call do nothing.
	 */
	public void createPackageContents()
	{
		if (isCreated) return;
		isCreated = true;
		
		baseMappingEClass = createEClass(0);
		createEAttribute(baseMappingEClass, 0);

		mappingEClass = createEClass(1);
		createEAttribute(mappingEClass, 1);
		createEAttribute(mappingEClass, 2);

		agreeMappingEClass = createEClass(2);
		createEAttribute(agreeMappingEClass, 1);
		createEAttribute(agreeMappingEClass, 2);
		createEAttribute(agreeMappingEClass, 3);
		createEAttribute(agreeMappingEClass, 4);

		mappingsContainerEClass = createEClass(3);
		createEReference(mappingsContainerEClass, 0);
		createEReference(mappingsContainerEClass, 1);

		// ELink is the fifth classifier, ID 4, after the four classes with IDs 0 to 3.
		eLinkEDataType = createEDataType(4);
	}
	
	private boolean isInitialized = false;

	/**
	 * Must run after createPackageContents, because every step reads the classifier fields and the
	 * feature lists that method fills; the guard flag makes a second call return at once.
	 */
	public void initializePackageContents()
	{
		if (isInitialized) return;
		isInitialized = true;

		setName("model");
		setNsPrefix("com.dravera.pas.platform.logicaladdress.mapping.model");
		setNsURI("http://www.dravera.com/pas/platform/logicaladdress/mapping/model/1.0.0");

		// Both concrete kinds inherit from BaseMapping, so each of them also carries the links
		// attribute.
		mappingEClass.getESuperTypes().add(this.getBaseMapping());
		agreeMappingEClass.getESuperTypes().add(this.getBaseMapping());

		initEClass(baseMappingEClass, BaseMapping.class, "BaseMapping", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Links is a list (upper bound -1 means unbounded) that is transient, volatile, derived
		// and not changeable, so it is computed on read rather than stored or set.
		initEAttribute(getBaseMapping_Links(), this.getELink(), "links", null, 0, -1, BaseMapping.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(mappingEClass, Mapping.class, "Mapping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// One and two are optional single links (bounds 0 and 1), stored and changeable.
		initEAttribute(getMapping_One(), this.getELink(), "one", null, 0, 1, Mapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMapping_Two(), this.getELink(), "two", null, 0, 1, Mapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(agreeMappingEClass, AgreeMapping.class, "AgreeMapping", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAgreeMapping_Standard(), this.getELink(), "standard", null, 0, 1, AgreeMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAgreeMapping_Safe(), this.getELink(), "safe", null, 0, 1, AgreeMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAgreeMapping_FsOut(), this.getELink(), "fsOut", null, 0, 1, AgreeMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAgreeMapping_Led(), this.getELink(), "led", null, 0, 1, AgreeMapping.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(mappingsContainerEClass, MappingsContainer.class, "MappingsContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both container references are composite, so the container owns its mappings; proxies are
		// not resolved on access.
		initEReference(getMappingsContainer_Mappings(), this.getMapping(), null, "mappings", null, 0, -1, MappingsContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMappingsContainer_AgreeMappings(), this.getAgreeMapping(), null, "agreeMappings", null, 0, -1, MappingsContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Maps ELink to the Link class as a serializable data type, which gives the attributes
		// above their value type.
		initEDataType(eLinkEDataType, Link.class, "ELink", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Attaches the package to a resource named by its namespace URI as the final build step.
		createResource("http://www.dravera.com/pas/platform/logicaladdress/mapping/model/1.0.0");
	}

}
