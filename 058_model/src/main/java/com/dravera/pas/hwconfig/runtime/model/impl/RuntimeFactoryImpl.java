/*
 * Builds the runtime hardware-configuration model objects for EMF and converts the model's single
 * enumeration data type to and from text. The generic create method turns an EClass's classifier
 * ID into a call to one typed create method, and each typed method constructs the matching Impl
 * object with its field defaults. createFromString and convertToString do the same dispatch for
 * data type ID 36. The static init method prefers the factory already registered in the global
 * EPackage registry under the model's namespace URI, so callers share that instance, and builds a
 * new one only when none can be obtained.
 */
package com.dravera.pas.hwconfig.runtime.model.impl;

import com.dravera.pas.hwconfig.runtime.model.AdressvergabeConsumptionGrouping;
import com.dravera.pas.hwconfig.runtime.model.AdressvergabeProductionGrouping;
import com.dravera.pas.hwconfig.runtime.model.AnalogueChannelDefault;
import com.dravera.pas.hwconfig.runtime.model.AnalogueDataUnion;
import com.dravera.pas.hwconfig.runtime.model.AnalogueDefaultValues;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModule;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleChannel;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleDefault;
import com.dravera.pas.hwconfig.runtime.model.AnalogueModuleParameter;
import com.dravera.pas.hwconfig.runtime.model.BitMappingEntry;
import com.dravera.pas.hwconfig.runtime.model.ConsumptionDataFlowList;
import com.dravera.pas.hwconfig.runtime.model.CopyAction;
import com.dravera.pas.hwconfig.runtime.model.DataFlowBlock;
import com.dravera.pas.hwconfig.runtime.model.DocumentTranslationEntry;
import com.dravera.pas.hwconfig.runtime.model.HardwareConsumptionGrouping;
import com.dravera.pas.hwconfig.runtime.model.HardwareProductionGrouping;
import com.dravera.pas.hwconfig.runtime.model.IOGrouping;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntity;
import com.dravera.pas.hwconfig.runtime.model.IOSystemEntityType;
import com.dravera.pas.hwconfig.runtime.model.Input;
import com.dravera.pas.hwconfig.runtime.model.InternalStatusConsumptionGrouping;
import com.dravera.pas.hwconfig.runtime.model.InternalStatusProductionGrouping;
import com.dravera.pas.hwconfig.runtime.model.MBUSConfiguration;
import com.dravera.pas.hwconfig.runtime.model.MBUSFsConfig;
import com.dravera.pas.hwconfig.runtime.model.MBUSStConfig;
import com.dravera.pas.hwconfig.runtime.model.Output;
import com.dravera.pas.hwconfig.runtime.model.PVMProductionGrouping;
import com.dravera.pas.hwconfig.runtime.model.ProductionDataFlowList;
import com.dravera.pas.hwconfig.runtime.model.ProductionGrouping;
import com.dravera.pas.hwconfig.runtime.model.PvmProduction;
import com.dravera.pas.hwconfig.runtime.model.RIOGenericConfiguration;
import com.dravera.pas.hwconfig.runtime.model.RIOMBUSAdressContent;
import com.dravera.pas.hwconfig.runtime.model.RuntimeFactory;
import com.dravera.pas.hwconfig.runtime.model.RuntimeModule;
import com.dravera.pas.hwconfig.runtime.model.RuntimePackage;
import com.dravera.pas.hwconfig.runtime.model.SimulatedConsumptionGrouping;
import com.dravera.pas.hwconfig.runtime.model.SimulatedProductionGrouping;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class RuntimeFactoryImpl extends EFactoryImpl implements RuntimeFactory
{
	/**
	 * Creates the default factory implementation.
	 */
	public static RuntimeFactory init()
	{
		// The registry lookup and the cast are both inside the try, so any failure ends in the
		// catch below and init still returns a usable factory instead of throwing.
		try
		{
			// The namespace URI string is the registry key; if a factory of a type other than
			// RuntimeFactory is registered under it, the cast throws ClassCastException and
			// control goes to the catch.
			RuntimeFactory theRuntimeFactory = (RuntimeFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.dravera.com/pas/hwconfig/runtime/model/1.0.0"); 
			// A null result means nothing is registered under the URI yet, so execution falls
			// through to build a fresh factory.
			if (theRuntimeFactory != null)
			{
				return theRuntimeFactory;
			}
		}
		catch (Exception exception)
		{
			// The exception is only logged through the Ecore plugin and not rethrown, so control
			// continues to the fallback below.
			EcorePlugin.INSTANCE.log(exception);
		}
		// This fresh instance is not put into the registry here, so every call that reaches this
		// line gets a separate factory object.
		return new RuntimeFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public RuntimeFactoryImpl()
	{
		// Does nothing beyond the EFactoryImpl constructor, so typed create methods work right
		// away; only getRuntimePackage depends on the owning package being set.
		super();
	}

	/**
	 * Generic entry point used by EMF reflection: the classifier ID picks one typed create method.
	 * For example, an EClass with classifier ID 25 returns a new RuntimeModuleImpl whose deviceID
	 * is 0 and whose fsst is Fsst.ST.
	 */
	public EObject create(EClass eClass)
	{
		// Only the numeric ID is compared, not which package the EClass comes from, so the
		// numbering here must match the classifier IDs assigned by the runtime package.
		switch (eClass.getClassifierID())
		{
			case 0:
				return createMBUSConfiguration();
			case 1:
				return createMBUSFsConfig();
			case 2:
				return createMBUSStConfig();
			case 3:
				return createOutput();
			case 4:
				return createInput();
			case 5:
				return createRIOGenericConfiguration();
			case 6:
				return createBitMappingEntry();
			case 7:
				return createCopyAction();
			case 8:
				return createIOGrouping();
			case 9:
				return createDocumentTranslationEntry();
			case 10:
				return createIOSystemEntity();
			case 11:
				return createDataFlowBlock();
			// Classifier ID 12 has no case, so an EClass with that ID reaches the default branch
			// and throws.
			case 13:
				return createProductionDataFlowList();
			case 14:
				return createConsumptionDataFlowList();
			// Classifier ID 15 also has no case and reaches the default branch.
			case 16:
				return createProductionGrouping();
			case 17:
				return createAdressvergabeProductionGrouping();
			case 18:
				return createAdressvergabeConsumptionGrouping();
			case 19:
				return createSimulatedProductionGrouping();
			case 20:
				return createSimulatedConsumptionGrouping();
			case 21:
				return createHardwareProductionGrouping();
			case 22:
				return createHardwareConsumptionGrouping();
			case 23:
				return createInternalStatusProductionGrouping();
			case 24:
				return createInternalStatusConsumptionGrouping();
			case 25:
				return createRuntimeModule();
			case 26:
				return createAnalogueModule();
			case 27:
				return createAnalogueModuleParameter();
			case 28:
				return createAnalogueModuleChannel();
			case 29:
				return createAnalogueDefaultValues();
			case 30:
				return createAnalogueModuleDefault();
			case 31:
				return createAnalogueChannelDefault();
			case 32:
				return createAnalogueDataUnion();
			case 33:
				return createRIOMBUSAdressContent();
			case 34:
				return createPVMProductionGrouping();
			case 35:
				return createPvmProduction();
			// Covers IDs 12 and 15, negative IDs and any ID above 35; the message names the EClass
			// to help locate the mismatch.
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Only data type ID 36 is handled; for example, passing an enum literal with that data type
	 * yields the IOSystemEntityType constant, and any other data type ID throws.
	 */
	public Object createFromString(EDataType eDataType, String initialValue)
	{
		switch (eDataType.getClassifierID())
		{
			case 36:
				return createIOSystemEntityTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Mirrors createFromString with the same single data type ID, so both directions accept
	 * exactly the same data types.
	 */
	public String convertToString(EDataType eDataType, Object instanceValue)
	{
		switch (eDataType.getClassifierID())
		{
			case 36:
				return convertIOSystemEntityTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each typed method builds its object with new and returns it with no container, so the caller
	 * must add it to a parent or resource. RuntimeModuleImpl and the simulated grouping Impls have
	 * protected constructors, so code outside this package obtains them through these methods.
	 */
	@Override
	public MBUSConfiguration createMBUSConfiguration()
	{
		// The object starts with the defaults declared in its Impl class; nothing is set here.
		MBUSConfigurationImpl mbusConfiguration = new MBUSConfigurationImpl();
		return mbusConfiguration;
	}

	@Override
	public MBUSFsConfig createMBUSFsConfig()
	{
		MBUSFsConfigImpl mbusFsConfig = new MBUSFsConfigImpl();
		return mbusFsConfig;
	}

	@Override
	public MBUSStConfig createMBUSStConfig()
	{
		MBUSStConfigImpl mbusStConfig = new MBUSStConfigImpl();
		return mbusStConfig;
	}

	@Override
	public Output createOutput()
	{
		OutputImpl output = new OutputImpl();
		return output;
	}

	@Override
	public Input createInput()
	{
		InputImpl input = new InputImpl();
		return input;
	}

	@Override
	public RIOGenericConfiguration createRIOGenericConfiguration()
	{
		RIOGenericConfigurationImpl rioGenericConfiguration = new RIOGenericConfigurationImpl();
		return rioGenericConfiguration;
	}

	@Override
	public BitMappingEntry createBitMappingEntry()
	{
		BitMappingEntryImpl bitMappingEntry = new BitMappingEntryImpl();
		return bitMappingEntry;
	}

	@Override
	public CopyAction createCopyAction()
	{
		CopyActionImpl copyAction = new CopyActionImpl();
		return copyAction;
	}

	@Override
	public IOGrouping createIOGrouping()
	{
		IOGroupingImpl ioGrouping = new IOGroupingImpl();
		return ioGrouping;
	}

	@Override
	public DocumentTranslationEntry createDocumentTranslationEntry()
	{
		DocumentTranslationEntryImpl documentTranslationEntry = new DocumentTranslationEntryImpl();
		return documentTranslationEntry;
	}

	@Override
	public IOSystemEntity createIOSystemEntity()
	{
		IOSystemEntityImpl ioSystemEntity = new IOSystemEntityImpl();
		return ioSystemEntity;
	}

	@Override
	public DataFlowBlock createDataFlowBlock()
	{
		DataFlowBlockImpl dataFlowBlock = new DataFlowBlockImpl();
		return dataFlowBlock;
	}

	@Override
	public ProductionDataFlowList createProductionDataFlowList()
	{
		ProductionDataFlowListImpl productionDataFlowList = new ProductionDataFlowListImpl();
		return productionDataFlowList;
	}

	@Override
	public ConsumptionDataFlowList createConsumptionDataFlowList()
	{
		ConsumptionDataFlowListImpl consumptionDataFlowList = new ConsumptionDataFlowListImpl();
		return consumptionDataFlowList;
	}

	@Override
	public ProductionGrouping createProductionGrouping()
	{
		ProductionGroupingImpl productionGrouping = new ProductionGroupingImpl();
		return productionGrouping;
	}

	@Override
	public AdressvergabeProductionGrouping createAdressvergabeProductionGrouping()
	{
		AdressvergabeProductionGroupingImpl adressvergabeProductionGrouping = new AdressvergabeProductionGroupingImpl();
		return adressvergabeProductionGrouping;
	}

	@Override
	public AdressvergabeConsumptionGrouping createAdressvergabeConsumptionGrouping()
	{
		AdressvergabeConsumptionGroupingImpl adressvergabeConsumptionGrouping = new AdressvergabeConsumptionGroupingImpl();
		return adressvergabeConsumptionGrouping;
	}

	@Override
	public SimulatedProductionGrouping createSimulatedProductionGrouping()
	{
		SimulatedProductionGroupingImpl simulatedProductionGrouping = new SimulatedProductionGroupingImpl();
		return simulatedProductionGrouping;
	}

	@Override
	public SimulatedConsumptionGrouping createSimulatedConsumptionGrouping()
	{
		SimulatedConsumptionGroupingImpl simulatedConsumptionGrouping = new SimulatedConsumptionGroupingImpl();
		return simulatedConsumptionGrouping;
	}

	@Override
	public HardwareProductionGrouping createHardwareProductionGrouping()
	{
		HardwareProductionGroupingImpl hardwareProductionGrouping = new HardwareProductionGroupingImpl();
		return hardwareProductionGrouping;
	}

	@Override
	public HardwareConsumptionGrouping createHardwareConsumptionGrouping()
	{
		HardwareConsumptionGroupingImpl hardwareConsumptionGrouping = new HardwareConsumptionGroupingImpl();
		return hardwareConsumptionGrouping;
	}

	@Override
	public InternalStatusProductionGrouping createInternalStatusProductionGrouping()
	{
		InternalStatusProductionGroupingImpl internalStatusProductionGrouping = new InternalStatusProductionGroupingImpl();
		return internalStatusProductionGrouping;
	}

	@Override
	public InternalStatusConsumptionGrouping createInternalStatusConsumptionGrouping()
	{
		InternalStatusConsumptionGroupingImpl internalStatusConsumptionGrouping = new InternalStatusConsumptionGroupingImpl();
		return internalStatusConsumptionGrouping;
	}

	@Override
	public RuntimeModule createRuntimeModule()
	{
		// A new RuntimeModuleImpl starts with deviceID 0 and fsst Fsst.ST, and eIsSet reports both
		// features as unset until they change.
		RuntimeModuleImpl runtimeModule = new RuntimeModuleImpl();
		return runtimeModule;
	}

	@Override
	public AnalogueModule createAnalogueModule()
	{
		AnalogueModuleImpl analogueModule = new AnalogueModuleImpl();
		return analogueModule;
	}

	@Override
	public AnalogueModuleParameter createAnalogueModuleParameter()
	{
		AnalogueModuleParameterImpl analogueModuleParameter = new AnalogueModuleParameterImpl();
		return analogueModuleParameter;
	}

	@Override
	public AnalogueModuleChannel createAnalogueModuleChannel()
	{
		AnalogueModuleChannelImpl analogueModuleChannel = new AnalogueModuleChannelImpl();
		return analogueModuleChannel;
	}

	@Override
	public AnalogueDefaultValues createAnalogueDefaultValues()
	{
		AnalogueDefaultValuesImpl analogueDefaultValues = new AnalogueDefaultValuesImpl();
		return analogueDefaultValues;
	}

	@Override
	public AnalogueModuleDefault createAnalogueModuleDefault()
	{
		AnalogueModuleDefaultImpl analogueModuleDefault = new AnalogueModuleDefaultImpl();
		return analogueModuleDefault;
	}

	@Override
	public AnalogueChannelDefault createAnalogueChannelDefault()
	{
		AnalogueChannelDefaultImpl analogueChannelDefault = new AnalogueChannelDefaultImpl();
		return analogueChannelDefault;
	}

	@Override
	public AnalogueDataUnion createAnalogueDataUnion()
	{
		AnalogueDataUnionImpl analogueDataUnion = new AnalogueDataUnionImpl();
		return analogueDataUnion;
	}

	@Override
	public RIOMBUSAdressContent createRIOMBUSAdressContent()
	{
		RIOMBUSAdressContentImpl riombusAdressContent = new RIOMBUSAdressContentImpl();
		return riombusAdressContent;
	}

	@Override
	public PVMProductionGrouping createPVMProductionGrouping()
	{
		PVMProductionGroupingImpl pvmProductionGrouping = new PVMProductionGroupingImpl();
		return pvmProductionGrouping;
	}

	@Override
	public PvmProduction createPvmProduction()
	{
		PvmProductionImpl pvmProduction = new PvmProductionImpl();
		return pvmProduction;
	}

	/**
	 * A null from IOSystemEntityType.get means the text matched no enumerator; it is turned into
	 * an IllegalArgumentException naming both the text and the data type, so no null enum value is
	 * ever returned.
	 */
	public IOSystemEntityType createIOSystemEntityTypeFromString(EDataType eDataType, String initialValue)
	{
		IOSystemEntityType result = IOSystemEntityType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * A null value maps to null. Any other value maps to its toString text, and
	 * createIOSystemEntityTypeFromString must accept that text for a value to survive a save and
	 * reload.
	 */
	public String convertIOSystemEntityTypeToString(EDataType eDataType, Object instanceValue)
	{
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public RuntimePackage getRuntimePackage()
	{
		// The cast holds only when the factory's owning package is a RuntimePackage; it relies on
		// the association the inherited getEPackage returns.
		return (RuntimePackage)getEPackage();
	}

	/**
	 * Static accessor that returns the package singleton, whatever package this factory instance
	 * is attached to; it is marked deprecated.
	 */
	@Deprecated
	public static RuntimePackage getPackage()
	{
		return RuntimePackage.eINSTANCE;
	}

} //RuntimeFactoryImpl
