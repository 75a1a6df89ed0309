package com.dravera.pas.fieldbus.model.impl;

import com.dravera.pas.fieldbus.model.FieldbusIMVariable;
import com.dravera.pas.fieldbus.model.ModelFactory;
import com.dravera.pas.fieldbus.model.ModelPackage;
import com.dravera.pas.fieldbus.model.ProcessImage;
import com.dravera.pas.fieldbus.model.Structure;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ModelFactoryImpl extends EFactoryImpl implements ModelFactory
{
	/**
	 * Creates the default factory implementation.
	 * @generated
	 */
	public static ModelFactory init()
	{
		try
		{
			ModelFactory theModelFactory = (ModelFactory)EPackage.Registry.INSTANCE.getEFactory(ModelPackage.eNS_URI);
			if (theModelFactory != null)
			{
				return theModelFactory;
			}
		}
		catch (Exception exception)
		{
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ModelFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * @generated
	 */
	public ModelFactoryImpl()
	{
		super();
	}

	/**
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass)
	{
		switch (eClass.getClassifierID())
		{
			case ModelPackage.PROCESS_IMAGE: return createProcessImage();
			case ModelPackage.STRUCTURE: return createStructure();
			case ModelPackage.FIELDBUS_IM_VARIABLE: return createFieldbusIMVariable();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	public ProcessImage createProcessImage()
	{
		ProcessImageImpl processImage = new ProcessImageImpl();
		return processImage;
	}

	/**
	 * @generated
	 */
	public Structure createStructure()
	{
		StructureImpl structure = new StructureImpl();
		return structure;
	}

	/**
	 * @generated
	 */
	public FieldbusIMVariable createFieldbusIMVariable()
	{
		FieldbusIMVariableImpl fieldbusIMVariable = new FieldbusIMVariableImpl();
		return fieldbusIMVariable;
	}

	/**
	 * @generated
	 */
	public ModelPackage getModelPackage()
	{
		return (ModelPackage)getEPackage();
	}

	/**
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static ModelPackage getPackage()
	{
		return ModelPackage.eINSTANCE;
	}

} //ModelFactoryImpl
