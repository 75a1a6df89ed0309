package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.model.IProfileLinker;
import com.dravera.pas.platform.model.IVersionable;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.pmulti.pmultiModel.TypeOutputInterface;
import com.dravera.pas.pmulti.pmultiModel.TypeInputInterface;
import com.dravera.pas.pmulti.pmultiModel.InstancesContainer;
import com.dravera.pas.pmulti.pmultiModel.DeployTreeBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.NavigatorBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BuildResourcesContainer;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstanceExtension;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.ActuatorBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.ArrayDescription;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.CBType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.DDTDefinition;
import com.dravera.pas.pmulti.pmultiModel.DDTInterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.DDTSubElement;
import com.dravera.pas.pmulti.pmultiModel.DynamicBlockType;
import com.dravera.pas.pmulti.pmultiModel.ExtensionVariableHolder;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockType;
import com.dravera.pas.pmulti.pmultiModel.FunctionType;
import com.dravera.pas.pmulti.pmultiModel.GenericBlockType;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.IAddress;
import com.dravera.pas.pmulti.pmultiModel.IBlockParams;
import com.dravera.pas.pmulti.pmultiModel.IEC1131BlockType;
import com.dravera.pas.pmulti.pmultiModel.IMBlock;
import com.dravera.pas.pmulti.pmultiModel.IMBlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputContainer;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.LadderContainer;
import com.dravera.pas.pmulti.pmultiModel.LogicBlockType;
import com.dravera.pas.pmulti.pmultiModel.MissingInterface;
import com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty;
import com.dravera.pas.pmulti.pmultiModel.MultiType;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PilzBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;
import com.dravera.pas.pmulti.pmultiModel.TypesContainer;
import com.dravera.pas.pmulti.pmultiModel.ValidDescriptor;
import com.dravera.pas.pmulti.pmultiModel.ValidInputInterface;
import com.dravera.pas.pmulti.pmultiModel.ValidInterface;
import com.dravera.pas.pmulti.pmultiModel.ValidOutputInterface;
import com.dravera.pas.pmulti.pmultiModel.VariableHolder;

import java.io.Serializable;
import java.util.Map;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance
 * hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the inheritance
 * hierarchy until a non-null result is returned, which is the result of the
 * switch. <!-- end-user-doc -->
 * 
 * @see com.dravera.pas.pmulti.pmultiModel.PmultiPackage
 */
public class PmultiSwitch<T> extends Switch<T>
{
	/**
	 * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected static PmultiPackage modelPackage;

	/**
	 * Creates an instance of the switch. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	public PmultiSwitch()
	{
		// The model package is kept in a static field, so all switch instances share one
		// reference. Only the first construction assigns it; later constructions find it already
		// set and leave it unchanged.
		if (modelPackage == null)
		{
			// eINSTANCE is the package singleton. isSwitchFor compares against this field by
			// identity, so the field must hold this very instance and not an equal copy.
			modelPackage = PmultiPackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @parameter ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage)
	{
		// This is an identity check: only the package object cached by the constructor counts as
		// this switch's package. The inherited doSwitch(EObject) uses this answer to decide
		// whether the classifier ID of the object's class can be passed to doSwitch(int, EObject).
		// For a class from any other package it walks up that class's supertypes instead, and it
		// falls back to defaultCase when none of them belongs here.
		if (ePackage == modelPackage)
		{
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a
	 * non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 */
	@Override
	protected T doSwitch(final int classifierID, final EObject theEObject)
	{
		// The IDs 0 to 55 must match the classifier IDs of the classes in PmultiPackage. Each
		// branch casts to the class for its ID, so a mismatch shows up as a ClassCastException
		// here. Within a branch the calls run from the most specific type outward, and the first
		// non-null result is returned. The order is therefore the precedence: for a
		// PasMultiProgram, an override of casePObject wins over one of caseIAdaptable or
		// caseSerializable.
		switch (classifierID)
		{
			// ID 0, PasMultiProgram, runs its own case, then PObject, PBaseObject, IAdaptable and
			// Serializable, and finally defaultCase.
			case 0:
			{
				final PasMultiProgram pasMultiProgram = (PasMultiProgram) theEObject;
				T result = casePasMultiProgram(pasMultiProgram);
				if (result == null)
				{
					result = casePObject(pasMultiProgram);
				}
				if (result == null)
				{
					result = casePBaseObject(pasMultiProgram);
				}
				if (result == null)
				{
					result = caseIAdaptable(pasMultiProgram);
				}
				if (result == null)
				{
					result = caseSerializable(pasMultiProgram);
				}
				if (result == null)
				{
					// This is reached only when every case above returned null. With the inherited
					// defaultCase, the whole switch then yields null, so callers must be ready for
					// a null result.
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 1:
			{
				// AspectBlock is tried as an AbstractBlock before it is tried as an IMBlock. An
				// override of caseAbstractBlock therefore shadows one of caseIMBlock for aspect
				// blocks.
				final AspectBlock aspectBlock = (AspectBlock) theEObject;
				T result = caseAspectBlock(aspectBlock);
				if (result == null)
				{
					result = caseAbstractBlock(aspectBlock);
				}
				if (result == null)
				{
					result = caseIMBlock(aspectBlock);
				}
				if (result == null)
				{
					result = caseIBlockParams(aspectBlock);
				}
				if (result == null)
				{
					result = casePVersionObject(aspectBlock);
				}
				if (result == null)
				{
					result = caseIMAbstractExecution(aspectBlock);
				}
				if (result == null)
				{
					result = casePObject(aspectBlock);
				}
				if (result == null)
				{
					result = caseIVersionable(aspectBlock);
				}
				if (result == null)
				{
					result = caseIMInterface(aspectBlock);
				}
				if (result == null)
				{
					result = casePBaseObject(aspectBlock);
				}
				if (result == null)
				{
					result = caseIAdaptable(aspectBlock);
				}
				if (result == null)
				{
					result = caseIMVisitable(aspectBlock);
				}
				if (result == null)
				{
					result = caseILinkable(aspectBlock);
				}
				if (result == null)
				{
					result = caseSerializable(aspectBlock);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 2:
			{
				// ComponentBlockTypesContainer reaches only the four platform cases after its own.
				// It has no versioning or interface steps.
				final ComponentBlockTypesContainer componentBlockTypesContainer = (ComponentBlockTypesContainer) theEObject;
				T result = caseComponentBlockTypesContainer(componentBlockTypesContainer);
				if (result == null)
				{
					result = casePObject(componentBlockTypesContainer);
				}
				if (result == null)
				{
					result = casePBaseObject(componentBlockTypesContainer);
				}
				if (result == null)
				{
					result = caseIAdaptable(componentBlockTypesContainer);
				}
				if (result == null)
				{
					result = caseSerializable(componentBlockTypesContainer);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 3:
			{
				// ComponentBlockType has no AbstractBlock or IBlockParams step, so overrides of
				// caseAbstractBlock and caseIBlockParams are not called for it. caseIProfileLinker
				// is tried right after caseIMBlock.
				final ComponentBlockType componentBlockType = (ComponentBlockType) theEObject;
				T result = caseComponentBlockType(componentBlockType);
				if (result == null)
				{
					result = caseIMBlock(componentBlockType);
				}
				if (result == null)
				{
					result = caseIProfileLinker(componentBlockType);
				}
				if (result == null)
				{
					result = casePVersionObject(componentBlockType);
				}
				if (result == null)
				{
					result = caseIMAbstractExecution(componentBlockType);
				}
				if (result == null)
				{
					result = casePObject(componentBlockType);
				}
				if (result == null)
				{
					result = caseIVersionable(componentBlockType);
				}
				if (result == null)
				{
					result = caseIMInterface(componentBlockType);
				}
				if (result == null)
				{
					result = casePBaseObject(componentBlockType);
				}
				if (result == null)
				{
					result = caseIAdaptable(componentBlockType);
				}
				if (result == null)
				{
					result = caseIMVisitable(componentBlockType);
				}
				if (result == null)
				{
					result = caseILinkable(componentBlockType);
				}
				if (result == null)
				{
					result = caseSerializable(componentBlockType);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 4:
			{
				// CompoundBlock is the only class here that reaches both caseAbstractBlock and
				// caseIProfileLinker. The profile-linker step sits between them and caseIMBlock,
				// so an AbstractBlock override wins over an IProfileLinker override, which in turn
				// wins over an IMBlock override.
				final CompoundBlock compoundBlock = (CompoundBlock) theEObject;
				T result = caseCompoundBlock(compoundBlock);
				if (result == null)
				{
					result = caseAbstractBlock(compoundBlock);
				}
				if (result == null)
				{
					result = caseIProfileLinker(compoundBlock);
				}
				if (result == null)
				{
					result = caseIMBlock(compoundBlock);
				}
				if (result == null)
				{
					result = caseIBlockParams(compoundBlock);
				}
				if (result == null)
				{
					result = casePVersionObject(compoundBlock);
				}
				if (result == null)
				{
					result = caseIMAbstractExecution(compoundBlock);
				}
				if (result == null)
				{
					result = casePObject(compoundBlock);
				}
				if (result == null)
				{
					result = caseIVersionable(compoundBlock);
				}
				if (result == null)
				{
					result = caseIMInterface(compoundBlock);
				}
				if (result == null)
				{
					result = casePBaseObject(compoundBlock);
				}
				if (result == null)
				{
					result = caseIAdaptable(compoundBlock);
				}
				if (result == null)
				{
					result = caseIMVisitable(compoundBlock);
				}
				if (result == null)
				{
					result = caseILinkable(compoundBlock);
				}
				if (result == null)
				{
					result = caseSerializable(compoundBlock);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 5:
			{
				// ProgramsContainer tries PVersionObject, then PObject, then IVersionable. An
				// override of casePObject therefore shadows one of caseIVersionable for this
				// class.
				final ProgramsContainer programsContainer = (ProgramsContainer) theEObject;
				T result = caseProgramsContainer(programsContainer);
				if (result == null)
				{
					result = casePVersionObject(programsContainer);
				}
				if (result == null)
				{
					result = casePObject(programsContainer);
				}
				if (result == null)
				{
					result = caseIVersionable(programsContainer);
				}
				if (result == null)
				{
					result = casePBaseObject(programsContainer);
				}
				if (result == null)
				{
					result = caseIAdaptable(programsContainer);
				}
				if (result == null)
				{
					result = caseSerializable(programsContainer);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 6:
			{
				// PageDefinitionType reaches IMAbstractExecution but not IMExecution.
				// caseIMExecution is tried only for PageDefinition (ID 7).
				final PageDefinitionType pageDefinitionType = (PageDefinitionType) theEObject;
				T result = casePageDefinitionType(pageDefinitionType);
				if (result == null)
				{
					result = casePVersionObject(pageDefinitionType);
				}
				if (result == null)
				{
					result = caseIMAbstractExecution(pageDefinitionType);
				}
				if (result == null)
				{
					result = casePObject(pageDefinitionType);
				}
				if (result == null)
				{
					result = caseIVersionable(pageDefinitionType);
				}
				if (result == null)
				{
					result = caseIMInterface(pageDefinitionType);
				}
				if (result == null)
				{
					result = casePBaseObject(pageDefinitionType);
				}
				if (result == null)
				{
					result = caseIAdaptable(pageDefinitionType);
				}
				if (result == null)
				{
					result = caseIMVisitable(pageDefinitionType);
				}
				if (result == null)
				{
					result = caseILinkable(pageDefinitionType);
				}
				if (result == null)
				{
					result = caseSerializable(pageDefinitionType);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 7:
			{
				// For PageDefinition the shared tail runs in a different order than for
				// PageDefinitionType: IAdaptable comes before IMInterface, and Serializable before
				// IMVisitable and ILinkable. When two of these base cases are overridden, the
				// winner can differ between the two classes.
				final PageDefinition pageDefinition = (PageDefinition) theEObject;
				T result = casePageDefinition(pageDefinition);
				if (result == null)
				{
					result = casePVersionObject(pageDefinition);
				}
				if (result == null)
				{
					result = caseIMExecution(pageDefinition);
				}
				if (result == null)
				{
					result = casePObject(pageDefinition);
				}
				if (result == null)
				{
					result = caseIVersionable(pageDefinition);
				}
				if (result == null)
				{
					result = caseIMAbstractExecution(pageDefinition);
				}
				if (result == null)
				{
					result = caseIAdaptable(pageDefinition);
				}
				if (result == null)
				{
					result = caseIMInterface(pageDefinition);
				}
				if (result == null)
				{
					result = casePBaseObject(pageDefinition);
				}
				if (result == null)
				{
					result = caseSerializable(pageDefinition);
				}
				if (result == null)
				{
					result = caseIMVisitable(pageDefinition);
				}
				if (result == null)
				{
					result = caseILinkable(pageDefinition);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 8:
			{
				// Page has the versioning steps but no execution or interface steps.
				final Page page = (Page) theEObject;
				T result = casePage(page);
				if (result == null)
				{
					result = casePVersionObject(page);
				}
				if (result == null)
				{
					result = casePObject(page);
				}
				if (result == null)
				{
					result = caseIVersionable(page);
				}
				if (result == null)
				{
					result = casePBaseObject(page);
				}
				if (result == null)
				{
					result = caseIAdaptable(page);
				}
				if (result == null)
				{
					result = caseSerializable(page);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 9:
			{
				// AbstractContainer has no shared base steps. Apart from its own case only
				// defaultCase runs, so casePObject and the other platform cases are never called
				// for it. The same short chain applies to GridPosition, Connection, MultiType,
				// TypesContainer, InterfaceDescription, IBlockParams, IAddress, ValidInterface,
				// DDTSubElement, DDTDefinition and MultiProtectionProperty.
				final AbstractContainer abstractContainer = (AbstractContainer) theEObject;
				T result = caseAbstractContainer(abstractContainer);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 10:
			{
				final GridPosition gridPosition = (GridPosition) theEObject;
				T result = caseGridPosition(gridPosition);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 11:
			{
				// FunctionBlockContainer goes straight to AbstractContainer. Unlike the input and
				// output containers, it does not pass caseLadderContainer.
				final FunctionBlockContainer functionBlockContainer = (FunctionBlockContainer) theEObject;
				T result = caseFunctionBlockContainer(functionBlockContainer);
				if (result == null)
				{
					result = caseAbstractContainer(functionBlockContainer);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 12:
			{
				// Input and output containers both go through caseLadderContainer before
				// caseAbstractContainer. A single LadderContainer override covers both, unless the
				// more specific case has already returned non-null.
				final InputContainer inputContainer = (InputContainer) theEObject;
				T result = caseInputContainer(inputContainer);
				if (result == null)
				{
					result = caseLadderContainer(inputContainer);
				}
				if (result == null)
				{
					result = caseAbstractContainer(inputContainer);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 13:
			{
				// This mirrors ID 12 for the output side.
				final OutputContainer outputContainer = (OutputContainer) theEObject;
				T result = caseOutputContainer(outputContainer);
				if (result == null)
				{
					result = caseLadderContainer(outputContainer);
				}
				if (result == null)
				{
					result = caseAbstractContainer(outputContainer);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 14:
			{
				// ID 14 is the AbstractBlock class itself. The tail from caseIMBlock onward is the
				// same in every block branch (IDs 1, 4, 14 to 18 and 25), so for any block,
				// caseIMBlock wins over caseIBlockParams, which wins over casePVersionObject.
				final AbstractBlock abstractBlock = (AbstractBlock) theEObject;
				T result = caseAbstractBlock(abstractBlock);
				if (result == null)
				{
					result = caseIMBlock(abstractBlock);
				}
				if (result == null)
				{
					result = caseIBlockParams(abstractBlock);
				}
				if (result == null)
				{
					result = casePVersionObject(abstractBlock);
				}
				if (result == null)
				{
					result = caseIMAbstractExecution(abstractBlock);
				}
				if (result == null)
				{
					result = casePObject(abstractBlock);
				}
				if (result == null)
				{
					result = caseIVersionable(abstractBlock);
				}
				if (result == null)
				{
					result = caseIMInterface(abstractBlock);
				}
				if (result == null)
				{
					result = casePBaseObject(abstractBlock);
				}
				if (result == null)
				{
					result = caseIAdaptable(abstractBlock);
				}
				if (result == null)
				{
					result = caseIMVisitable(abstractBlock);
				}
				if (result == null)
				{
					result = caseILinkable(abstractBlock);
				}
				if (result == null)
				{
					result = caseSerializable(abstractBlock);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 15:
			{
				// FunctionBlock adds only its own case in front of the AbstractBlock chain.
				final FunctionBlock functionBlock = (FunctionBlock) theEObject;
				T result = caseFunctionBlock(functionBlock);
				if (result == null)
				{
					result = caseAbstractBlock(functionBlock);
				}
				if (result == null)
				{
					result = caseIMBlock(functionBlock);
				}
				if (result == null)
				{
					result = caseIBlockParams(functionBlock);
				}
				if (result == null)
				{
					result = casePVersionObject(functionBlock);
				}
				if (result == null)
				{
					result = caseIMAbstractExecution(functionBlock);
				}
				if (result == null)
				{
					result = casePObject(functionBlock);
				}
				if (result == null)
				{
					result = caseIVersionable(functionBlock);
				}
				if (result == null)
				{
					result = caseIMInterface(functionBlock);
				}
				if (result == null)
				{
					result = casePBaseObject(functionBlock);
				}
				if (result == null)
				{
					result = caseIAdaptable(functionBlock);
				}
				if (result == null)
				{
					result = caseIMVisitable(functionBlock);
				}
				if (result == null)
				{
					result = caseILinkable(functionBlock);
				}
				if (result == null)
				{
					result = caseSerializable(functionBlock);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 16:
			{
				// SensorBlock adds only its own case in front of the AbstractBlock chain.
				final SensorBlock sensorBlock = (SensorBlock) theEObject;
				T result = caseSensorBlock(sensorBlock);
				if (result == null)
				{
					result = caseAbstractBlock(sensorBlock);
				}
				if (result == null)
				{
					result = caseIMBlock(sensorBlock);
				}
				if (result == null)
				{
					result = caseIBlockParams(sensorBlock);
				}
				if (result == null)
				{
					result = casePVersionObject(sensorBlock);
				}
				if (result == null)
				{
					result = caseIMAbstractExecution(sensorBlock);
				}
				if (result == null)
				{
					result = casePObject(sensorBlock);
				}
				if (result == null)
				{
					result = caseIVersionable(sensorBlock);
				}
				if (result == null)
				{
					result = caseIMInterface(sensorBlock);
				}
				if (result == null)
				{
					result = casePBaseObject(sensorBlock);
				}
				if (result == null)
				{
					result = caseIAdaptable(sensorBlock);
				}
				if (result == null)
				{
					result = caseIMVisitable(sensorBlock);
				}
				if (result == null)
				{
					result = caseILinkable(sensorBlock);
				}
				if (result == null)
				{
					result = caseSerializable(sensorBlock);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 17:
			{
				// InputMulti tries caseAbstractLadderBlock before caseAbstractBlock. OutputMulti
				// (ID 18) does the same, so one AbstractLadderBlock override covers both.
				final InputMulti inputMulti = (InputMulti) theEObject;
				T result = caseInputMulti(inputMulti);
				if (result == null)
				{
					result = caseAbstractLadderBlock(inputMulti);
				}
				if (result == null)
				{
					result = caseAbstractBlock(inputMulti);
				}
				if (result == null)
				{
					result = caseIMBlock(inputMulti);
				}
				if (result == null)
				{
					result = caseIBlockParams(inputMulti);
				}
				if (result == null)
				{
					result = casePVersionObject(inputMulti);
				}
				if (result == null)
				{
					result = caseIMAbstractExecution(inputMulti);
				}
				if (result == null)
				{
					result = casePObject(inputMulti);
				}
				if (result == null)
				{
					result = caseIVersionable(inputMulti);
				}
				if (result == null)
				{
					result = caseIMInterface(inputMulti);
				}
				if (result == null)
				{
					result = casePBaseObject(inputMulti);
				}
				if (result == null)
				{
					result = caseIAdaptable(inputMulti);
				}
				if (result == null)
				{
					result = caseIMVisitable(inputMulti);
				}
				if (result == null)
				{
					result = caseILinkable(inputMulti);
				}
				if (result == null)
				{
					result = caseSerializable(inputMulti);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 18:
			{
				final OutputMulti outputMulti = (OutputMulti) theEObject;
				T result = caseOutputMulti(outputMulti);
				if (result == null)
				{
					result = caseAbstractLadderBlock(outputMulti);
				}
				if (result == null)
				{
					result = caseAbstractBlock(outputMulti);
				}
				if (result == null)
				{
					result = caseIMBlock(outputMulti);
				}
				if (result == null)
				{
					result = caseIBlockParams(outputMulti);
				}
				if (result == null)
				{
					result = casePVersionObject(outputMulti);
				}
				if (result == null)
				{
					result = caseIMAbstractExecution(outputMulti);
				}
				if (result == null)
				{
					result = casePObject(outputMulti);
				}
				if (result == null)
				{
					result = caseIVersionable(outputMulti);
				}
				if (result == null)
				{
					result = caseIMInterface(outputMulti);
				}
				if (result == null)
				{
					result = casePBaseObject(outputMulti);
				}
				if (result == null)
				{
					result = caseIAdaptable(outputMulti);
				}
				if (result == null)
				{
					result = caseIMVisitable(outputMulti);
				}
				if (result == null)
				{
					result = caseILinkable(outputMulti);
				}
				if (result == null)
				{
					result = caseSerializable(outputMulti);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 19:
			{
				// BlockInterface is tried as IAddress and PObject before IMVariableType and
				// IMAbstractVariable, and Serializable comes before IMInterface. The input,
				// output, missing and valid interface branches share this order.
				final BlockInterface blockInterface = (BlockInterface) theEObject;
				T result = caseBlockInterface(blockInterface);
				if (result == null)
				{
					result = caseIMBlockInterface(blockInterface);
				}
				if (result == null)
				{
					result = caseIAddress(blockInterface);
				}
				if (result == null)
				{
					result = casePObject(blockInterface);
				}
				if (result == null)
				{
					result = caseIMVariableType(blockInterface);
				}
				if (result == null)
				{
					result = caseIAdaptable(blockInterface);
				}
				if (result == null)
				{
					result = caseIMAbstractVariable(blockInterface);
				}
				if (result == null)
				{
					result = caseSerializable(blockInterface);
				}
				if (result == null)
				{
					result = caseIMInterface(blockInterface);
				}
				if (result == null)
				{
					result = casePBaseObject(blockInterface);
				}
				if (result == null)
				{
					result = caseIMVisitable(blockInterface);
				}
				if (result == null)
				{
					result = caseILinkable(blockInterface);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 20:
			{
				// InputInterface puts only its own case in front of the BlockInterface chain.
				final InputInterface inputInterface = (InputInterface) theEObject;
				T result = caseInputInterface(inputInterface);
				if (result == null)
				{
					result = caseBlockInterface(inputInterface);
				}
				if (result == null)
				{
					result = caseIMBlockInterface(inputInterface);
				}
				if (result == null)
				{
					result = caseIAddress(inputInterface);
				}
				if (result == null)
				{
					result = casePObject(inputInterface);
				}
				if (result == null)
				{
					result = caseIMVariableType(inputInterface);
				}
				if (result == null)
				{
					result = caseIAdaptable(inputInterface);
				}
				if (result == null)
				{
					result = caseIMAbstractVariable(inputInterface);
				}
				if (result == null)
				{
					result = caseSerializable(inputInterface);
				}
				if (result == null)
				{
					result = caseIMInterface(inputInterface);
				}
				if (result == null)
				{
					result = casePBaseObject(inputInterface);
				}
				if (result == null)
				{
					result = caseIMVisitable(inputInterface);
				}
				if (result == null)
				{
					result = caseILinkable(inputInterface);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 21:
			{
				// OutputInterface mirrors ID 20 on the output side.
				final OutputInterface outputInterface = (OutputInterface) theEObject;
				T result = caseOutputInterface(outputInterface);
				if (result == null)
				{
					result = caseBlockInterface(outputInterface);
				}
				if (result == null)
				{
					result = caseIMBlockInterface(outputInterface);
				}
				if (result == null)
				{
					result = caseIAddress(outputInterface);
				}
				if (result == null)
				{
					result = casePObject(outputInterface);
				}
				if (result == null)
				{
					result = caseIMVariableType(outputInterface);
				}
				if (result == null)
				{
					result = caseIAdaptable(outputInterface);
				}
				if (result == null)
				{
					result = caseIMAbstractVariable(outputInterface);
				}
				if (result == null)
				{
					result = caseSerializable(outputInterface);
				}
				if (result == null)
				{
					result = caseIMInterface(outputInterface);
				}
				if (result == null)
				{
					result = casePBaseObject(outputInterface);
				}
				if (result == null)
				{
					result = caseIMVisitable(outputInterface);
				}
				if (result == null)
				{
					result = caseILinkable(outputInterface);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 22:
			{
				// Connection runs only its own case and then defaultCase.
				final Connection connection = (Connection) theEObject;
				T result = caseConnection(connection);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 23:
			{
				// ID 23 is the IMBlock class itself. Its chain is the block tail without the
				// AbstractBlock and IBlockParams steps.
				final IMBlock imBlock = (IMBlock) theEObject;
				T result = caseIMBlock(imBlock);
				if (result == null)
				{
					result = casePVersionObject(imBlock);
				}
				if (result == null)
				{
					result = caseIMAbstractExecution(imBlock);
				}
				if (result == null)
				{
					result = casePObject(imBlock);
				}
				if (result == null)
				{
					result = caseIVersionable(imBlock);
				}
				if (result == null)
				{
					result = caseIMInterface(imBlock);
				}
				if (result == null)
				{
					result = casePBaseObject(imBlock);
				}
				if (result == null)
				{
					result = caseIAdaptable(imBlock);
				}
				if (result == null)
				{
					result = caseIMVisitable(imBlock);
				}
				if (result == null)
				{
					result = caseILinkable(imBlock);
				}
				if (result == null)
				{
					result = caseSerializable(imBlock);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 24:
			{
				// IMBlockInterface goes to PObject right after its own case. It has no IAddress
				// step, so caseIAddress runs only for BlockInterface and its subtypes.
				final IMBlockInterface imBlockInterface = (IMBlockInterface) theEObject;
				T result = caseIMBlockInterface(imBlockInterface);
				if (result == null)
				{
					result = casePObject(imBlockInterface);
				}
				if (result == null)
				{
					result = caseIMVariableType(imBlockInterface);
				}
				if (result == null)
				{
					result = caseIAdaptable(imBlockInterface);
				}
				if (result == null)
				{
					result = caseIMAbstractVariable(imBlockInterface);
				}
				if (result == null)
				{
					result = caseSerializable(imBlockInterface);
				}
				if (result == null)
				{
					result = caseIMInterface(imBlockInterface);
				}
				if (result == null)
				{
					result = casePBaseObject(imBlockInterface);
				}
				if (result == null)
				{
					result = caseIMVisitable(imBlockInterface);
				}
				if (result == null)
				{
					result = caseILinkable(imBlockInterface);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 25:
			{
				// AbstractLadderBlock itself: its own case goes in front of the full AbstractBlock
				// chain.
				final AbstractLadderBlock abstractLadderBlock = (AbstractLadderBlock) theEObject;
				T result = caseAbstractLadderBlock(abstractLadderBlock);
				if (result == null)
				{
					result = caseAbstractBlock(abstractLadderBlock);
				}
				if (result == null)
				{
					result = caseIMBlock(abstractLadderBlock);
				}
				if (result == null)
				{
					result = caseIBlockParams(abstractLadderBlock);
				}
				if (result == null)
				{
					result = casePVersionObject(abstractLadderBlock);
				}
				if (result == null)
				{
					result = caseIMAbstractExecution(abstractLadderBlock);
				}
				if (result == null)
				{
					result = casePObject(abstractLadderBlock);
				}
				if (result == null)
				{
					result = caseIVersionable(abstractLadderBlock);
				}
				if (result == null)
				{
					result = caseIMInterface(abstractLadderBlock);
				}
				if (result == null)
				{
					result = casePBaseObject(abstractLadderBlock);
				}
				if (result == null)
				{
					result = caseIAdaptable(abstractLadderBlock);
				}
				if (result == null)
				{
					result = caseIMVisitable(abstractLadderBlock);
				}
				if (result == null)
				{
					result = caseILinkable(abstractLadderBlock);
				}
				if (result == null)
				{
					result = caseSerializable(abstractLadderBlock);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 26:
			{
				// MultiType is the root of the block-type branches (27, 29, 33 to 37, 39 and 45).
				// None of them reaches the platform cases such as casePObject or caseSerializable.
				final MultiType multiType = (MultiType) theEObject;
				T result = caseMultiType(multiType);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 27:
			{
				// BlockType tries MultiType before IBlockParams. For every block type, an override
				// of caseMultiType therefore shadows caseIBlockParams.
				final BlockType blockType = (BlockType) theEObject;
				T result = caseBlockType(blockType);
				if (result == null)
				{
					result = caseMultiType(blockType);
				}
				if (result == null)
				{
					result = caseIBlockParams(blockType);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 28:
			{
				final TypesContainer typesContainer = (TypesContainer) theEObject;
				T result = caseTypesContainer(typesContainer);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 29:
			{
				// LogicBlockType adds its own case in front of the BlockType chain. Dynamic and
				// generic block types pass through it.
				final LogicBlockType logicBlockType = (LogicBlockType) theEObject;
				T result = caseLogicBlockType(logicBlockType);
				if (result == null)
				{
					result = caseBlockType(logicBlockType);
				}
				if (result == null)
				{
					result = caseMultiType(logicBlockType);
				}
				if (result == null)
				{
					result = caseIBlockParams(logicBlockType);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 30:
			{
				final InterfaceDescription interfaceDescription = (InterfaceDescription) theEObject;
				T result = caseInterfaceDescription(interfaceDescription);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 31:
			{
				// ID 31 is for objects whose own class is IBlockParams. caseIBlockParams is also
				// tried from every block branch and every block-type branch.
				final IBlockParams iBlockParams = (IBlockParams) theEObject;
				T result = caseIBlockParams(iBlockParams);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 32:
			{
				// ParameterPoint falls back only to caseInterfaceDescription.
				final ParameterPoint parameterPoint = (ParameterPoint) theEObject;
				T result = caseParameterPoint(parameterPoint);
				if (result == null)
				{
					result = caseInterfaceDescription(parameterPoint);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 33:
			{
				// PilzBlockType sits directly under BlockType, with no intermediate step.
				final PilzBlockType pilzBlockType = (PilzBlockType) theEObject;
				T result = casePilzBlockType(pilzBlockType);
				if (result == null)
				{
					result = caseBlockType(pilzBlockType);
				}
				if (result == null)
				{
					result = caseMultiType(pilzBlockType);
				}
				if (result == null)
				{
					result = caseIBlockParams(pilzBlockType);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 34:
			{
				// Dynamic and generic block types (IDs 34 and 45) pass through caseLogicBlockType
				// before caseBlockType.
				final DynamicBlockType dynamicBlockType = (DynamicBlockType) theEObject;
				T result = caseDynamicBlockType(dynamicBlockType);
				if (result == null)
				{
					result = caseLogicBlockType(dynamicBlockType);
				}
				if (result == null)
				{
					result = caseBlockType(dynamicBlockType);
				}
				if (result == null)
				{
					result = caseMultiType(dynamicBlockType);
				}
				if (result == null)
				{
					result = caseIBlockParams(dynamicBlockType);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 35:
			{
				final IEC1131BlockType iec1131BlockType = (IEC1131BlockType) theEObject;
				T result = caseIEC1131BlockType(iec1131BlockType);
				if (result == null)
				{
					result = caseBlockType(iec1131BlockType);
				}
				if (result == null)
				{
					result = caseMultiType(iec1131BlockType);
				}
				if (result == null)
				{
					result = caseIBlockParams(iec1131BlockType);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 36:
			{
				// Function block types and function types (IDs 36 and 37) pass through
				// caseIEC1131BlockType before caseBlockType.
				final FunctionBlockType functionBlockType = (FunctionBlockType) theEObject;
				T result = caseFunctionBlockType(functionBlockType);
				if (result == null)
				{
					result = caseIEC1131BlockType(functionBlockType);
				}
				if (result == null)
				{
					result = caseBlockType(functionBlockType);
				}
				if (result == null)
				{
					result = caseMultiType(functionBlockType);
				}
				if (result == null)
				{
					result = caseIBlockParams(functionBlockType);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 37:
			{
				final FunctionType functionType = (FunctionType) theEObject;
				T result = caseFunctionType(functionType);
				if (result == null)
				{
					result = caseIEC1131BlockType(functionType);
				}
				if (result == null)
				{
					result = caseBlockType(functionType);
				}
				if (result == null)
				{
					result = caseMultiType(functionType);
				}
				if (result == null)
				{
					result = caseIBlockParams(functionType);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 38:
			{
				final IAddress iAddress = (IAddress) theEObject;
				T result = caseIAddress(iAddress);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 39:
			{
				// CBType sits directly under BlockType, without the logic or IEC 1131 intermediate
				// step.
				final CBType cbType = (CBType) theEObject;
				T result = caseCBType(cbType);
				if (result == null)
				{
					result = caseBlockType(cbType);
				}
				if (result == null)
				{
					result = caseMultiType(cbType);
				}
				if (result == null)
				{
					result = caseIBlockParams(cbType);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 40:
			{
				// MissingInterface is a BlockInterface but not an input or output interface, so
				// caseInputInterface and caseOutputInterface are not tried for it.
				final MissingInterface missingInterface = (MissingInterface) theEObject;
				T result = caseMissingInterface(missingInterface);
				if (result == null)
				{
					result = caseBlockInterface(missingInterface);
				}
				if (result == null)
				{
					result = caseIMBlockInterface(missingInterface);
				}
				if (result == null)
				{
					result = caseIAddress(missingInterface);
				}
				if (result == null)
				{
					result = casePObject(missingInterface);
				}
				if (result == null)
				{
					result = caseIMVariableType(missingInterface);
				}
				if (result == null)
				{
					result = caseIAdaptable(missingInterface);
				}
				if (result == null)
				{
					result = caseIMAbstractVariable(missingInterface);
				}
				if (result == null)
				{
					result = caseSerializable(missingInterface);
				}
				if (result == null)
				{
					result = caseIMInterface(missingInterface);
				}
				if (result == null)
				{
					result = casePBaseObject(missingInterface);
				}
				if (result == null)
				{
					result = caseIMVisitable(missingInterface);
				}
				if (result == null)
				{
					result = caseILinkable(missingInterface);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 41:
			{
				// Array descriptions, parameter points, valid descriptors and DDT interface
				// descriptions (IDs 41, 32, 48 and 52) all fall back only to
				// caseInterfaceDescription.
				final ArrayDescription arrayDescription = (ArrayDescription) theEObject;
				T result = caseArrayDescription(arrayDescription);
				if (result == null)
				{
					result = caseInterfaceDescription(arrayDescription);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 42:
			{
				// LadderContainer itself: it falls back to caseAbstractContainer.
				final LadderContainer ladderContainer = (LadderContainer) theEObject;
				T result = caseLadderContainer(ladderContainer);
				if (result == null)
				{
					result = caseAbstractContainer(ladderContainer);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 43:
			{
				// The entry class of this ID is both an EObject and a Map.Entry. The cast to a
				// parameterized Map.Entry is unchecked, so a wrong key or value type would surface
				// only where the key or value is used. The key here is an Integer.
				@SuppressWarnings("unchecked")
				final Map.Entry<Integer, AbstractBlock> eIntegerToAbstractBlockMap = (Map.Entry<Integer, AbstractBlock>) theEObject;
				T result = caseEIntegerToAbstractBlockMap(eIntegerToAbstractBlockMap);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 44:
			{
				// This is the same as ID 43, but with String keys. Both map entry branches go
				// straight to defaultCase.
				@SuppressWarnings("unchecked")
				final Map.Entry<String, AbstractBlock> stringToAbstractBlockMap = (Map.Entry<String, AbstractBlock>) theEObject;
				T result = caseStringToAbstractBlockMap(stringToAbstractBlockMap);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 45:
			{
				final GenericBlockType genericBlockType = (GenericBlockType) theEObject;
				T result = caseGenericBlockType(genericBlockType);
				if (result == null)
				{
					result = caseLogicBlockType(genericBlockType);
				}
				if (result == null)
				{
					result = caseBlockType(genericBlockType);
				}
				if (result == null)
				{
					result = caseMultiType(genericBlockType);
				}
				if (result == null)
				{
					result = caseIBlockParams(genericBlockType);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 46:
			{
				// ValidInputInterface tries caseInputInterface before caseValidInterface. For
				// valid input interfaces, an input-interface override therefore takes precedence
				// over a valid-interface override. ValidOutputInterface (ID 47) mirrors this with
				// caseOutputInterface.
				final ValidInputInterface validInputInterface = (ValidInputInterface) theEObject;
				T result = caseValidInputInterface(validInputInterface);
				if (result == null)
				{
					result = caseInputInterface(validInputInterface);
				}
				if (result == null)
				{
					result = caseValidInterface(validInputInterface);
				}
				if (result == null)
				{
					result = caseBlockInterface(validInputInterface);
				}
				if (result == null)
				{
					result = caseIMBlockInterface(validInputInterface);
				}
				if (result == null)
				{
					result = caseIAddress(validInputInterface);
				}
				if (result == null)
				{
					result = casePObject(validInputInterface);
				}
				if (result == null)
				{
					result = caseIMVariableType(validInputInterface);
				}
				if (result == null)
				{
					result = caseIAdaptable(validInputInterface);
				}
				if (result == null)
				{
					result = caseIMAbstractVariable(validInputInterface);
				}
				if (result == null)
				{
					result = caseSerializable(validInputInterface);
				}
				if (result == null)
				{
					result = caseIMInterface(validInputInterface);
				}
				if (result == null)
				{
					result = casePBaseObject(validInputInterface);
				}
				if (result == null)
				{
					result = caseIMVisitable(validInputInterface);
				}
				if (result == null)
				{
					result = caseILinkable(validInputInterface);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 47:
			{
				final ValidOutputInterface validOutputInterface = (ValidOutputInterface) theEObject;
				T result = caseValidOutputInterface(validOutputInterface);
				if (result == null)
				{
					result = caseOutputInterface(validOutputInterface);
				}
				if (result == null)
				{
					result = caseValidInterface(validOutputInterface);
				}
				if (result == null)
				{
					result = caseBlockInterface(validOutputInterface);
				}
				if (result == null)
				{
					result = caseIMBlockInterface(validOutputInterface);
				}
				if (result == null)
				{
					result = caseIAddress(validOutputInterface);
				}
				if (result == null)
				{
					result = casePObject(validOutputInterface);
				}
				if (result == null)
				{
					result = caseIMVariableType(validOutputInterface);
				}
				if (result == null)
				{
					result = caseIAdaptable(validOutputInterface);
				}
				if (result == null)
				{
					result = caseIMAbstractVariable(validOutputInterface);
				}
				if (result == null)
				{
					result = caseSerializable(validOutputInterface);
				}
				if (result == null)
				{
					result = caseIMInterface(validOutputInterface);
				}
				if (result == null)
				{
					result = casePBaseObject(validOutputInterface);
				}
				if (result == null)
				{
					result = caseIMVisitable(validOutputInterface);
				}
				if (result == null)
				{
					result = caseILinkable(validOutputInterface);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 48:
			{
				final ValidDescriptor validDescriptor = (ValidDescriptor) theEObject;
				T result = caseValidDescriptor(validDescriptor);
				if (result == null)
				{
					result = caseInterfaceDescription(validDescriptor);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 49:
			{
				// ValidInterface on its own has no supertype steps. As a step, it is reached from
				// IDs 46 and 47.
				final ValidInterface validInterface = (ValidInterface) theEObject;
				T result = caseValidInterface(validInterface);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 50:
			{
				// VariableHolder starts at IMAbstractVariable and never reaches casePObject or
				// caseIAdaptable, unlike the block interfaces.
				final VariableHolder variableHolder = (VariableHolder) theEObject;
				T result = caseVariableHolder(variableHolder);
				if (result == null)
				{
					result = caseIMAbstractVariable(variableHolder);
				}
				if (result == null)
				{
					result = caseIMInterface(variableHolder);
				}
				if (result == null)
				{
					result = casePBaseObject(variableHolder);
				}
				if (result == null)
				{
					result = caseIMVisitable(variableHolder);
				}
				if (result == null)
				{
					result = caseILinkable(variableHolder);
				}
				if (result == null)
				{
					result = caseSerializable(variableHolder);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 51:
			{
				// ExtensionVariableHolder adds the IMAbstractVariableExtension step and then
				// follows the VariableHolder-like tail. It does not pass caseVariableHolder.
				final ExtensionVariableHolder extensionVariableHolder = (ExtensionVariableHolder) theEObject;
				T result = caseExtensionVariableHolder(extensionVariableHolder);
				if (result == null)
				{
					result = caseIMAbstractVariableExtension(extensionVariableHolder);
				}
				if (result == null)
				{
					result = caseIMAbstractVariable(extensionVariableHolder);
				}
				if (result == null)
				{
					result = caseIMInterface(extensionVariableHolder);
				}
				if (result == null)
				{
					result = casePBaseObject(extensionVariableHolder);
				}
				if (result == null)
				{
					result = caseIMVisitable(extensionVariableHolder);
				}
				if (result == null)
				{
					result = caseILinkable(extensionVariableHolder);
				}
				if (result == null)
				{
					result = caseSerializable(extensionVariableHolder);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 52:
			{
				// DDTInterfaceDescription falls back only to caseInterfaceDescription.
				final DDTInterfaceDescription ddtInterfaceDescription = (DDTInterfaceDescription) theEObject;
				T result = caseDDTInterfaceDescription(ddtInterfaceDescription);
				if (result == null)
				{
					result = caseInterfaceDescription(ddtInterfaceDescription);
				}
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 53:
			{
				// DDTSubElement has no supertype steps.
				final DDTSubElement ddtSubElement = (DDTSubElement) theEObject;
				T result = caseDDTSubElement(ddtSubElement);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 54:
			{
				// DDTDefinition has no supertype steps.
				final DDTDefinition ddtDefinition = (DDTDefinition) theEObject;
				T result = caseDDTDefinition(ddtDefinition);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 55:
			{
				// MultiProtectionProperty has no supertype steps.
				final MultiProtectionProperty multiProtectionProperty = (MultiProtectionProperty) theEObject;
				T result = caseMultiProtectionProperty(multiProtectionProperty);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			// the classes of the newer model; a subclass falls back to its superclass's branch
			case 62:
			{
				final ActuatorBlock actuatorBlock = (ActuatorBlock) theEObject;
				T result = caseActuatorBlock(actuatorBlock);
				if (result == null)
				{
					result = doSwitch(PmultiPackage.ABSTRACT_BLOCK, theEObject);
				}
				return result;
			}
			case 63:
			{
				final AspectBlockType aspectBlockType = (AspectBlockType) theEObject;
				T result = caseAspectBlockType(aspectBlockType);
				if (result == null)
				{
					result = doSwitch(PmultiPackage.IM_BLOCK, theEObject);
				}
				return result;
			}
			case 64:
			{
				final AspectBlockTypesContainer aspectBlockTypesContainer = (AspectBlockTypesContainer) theEObject;
				T result = caseAspectBlockTypesContainer(aspectBlockTypesContainer);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 65:
			{
				final BlockInstance blockInstance = (BlockInstance) theEObject;
				T result = caseBlockInstance(blockInstance);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 66:
			{
				final BlockInterfaceInstance blockInterfaceInstance = (BlockInterfaceInstance) theEObject;
				T result = caseBlockInterfaceInstance(blockInterfaceInstance);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 67:
			{
				final BlockInterfaceInstanceExtension blockInterfaceInstanceExtension = (BlockInterfaceInstanceExtension) theEObject;
				T result = caseBlockInterfaceInstanceExtension(blockInterfaceInstanceExtension);
				if (result == null)
				{
					result = doSwitch(PmultiPackage.BLOCK_INTERFACE_INSTANCE, theEObject);
				}
				return result;
			}
			case 68:
			{
				final BuildResourcesContainer buildResourcesContainer = (BuildResourcesContainer) theEObject;
				T result = caseBuildResourcesContainer(buildResourcesContainer);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 69:
			{
				final NavigatorBlockInstance navigatorBlockInstance = (NavigatorBlockInstance) theEObject;
				T result = caseNavigatorBlockInstance(navigatorBlockInstance);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 70:
			{
				final DeployTreeBlockInstance deployTreeBlockInstance = (DeployTreeBlockInstance) theEObject;
				T result = caseDeployTreeBlockInstance(deployTreeBlockInstance);
				if (result == null)
				{
					result = doSwitch(PmultiPackage.NAVIGATOR_BLOCK_INSTANCE, theEObject);
				}
				return result;
			}
			case 71:
			{
				final InstancesContainer instancesContainer = (InstancesContainer) theEObject;
				T result = caseInstancesContainer(instancesContainer);
				if (result == null)
				{
					result = defaultCase(theEObject);
				}
				return result;
			}
			case 72:
			{
				final TypeInputInterface typeInputInterface = (TypeInputInterface) theEObject;
				T result = caseTypeInputInterface(typeInputInterface);
				if (result == null)
				{
					result = doSwitch(PmultiPackage.INPUT_INTERFACE, theEObject);
				}
				return result;
			}
			case 73:
			{
				final TypeOutputInterface typeOutputInterface = (TypeOutputInterface) theEObject;
				T result = caseTypeOutputInterface(typeOutputInterface);
				if (result == null)
				{
					result = doSwitch(PmultiPackage.OUTPUT_INTERFACE, theEObject);
				}
				return result;
			}
			default:
				// Any classifier ID outside 0 to 55 and 62 to 73 goes straight to defaultCase instead of
				// throwing. A class added to the package without a branch here is therefore
				// treated as unhandled.
				return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Pas
	 * Multi Program</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Pas
	 *         Multi Program</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T casePasMultiProgram(final PasMultiProgram object)
	{
		// This is reached only for ID 0.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Aspect
	 * Block</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Aspect
	 *         Block</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseAspectBlock(final AspectBlock object)
	{
		// This is reached only for ID 1.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Component
	 * Block Types Container</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Component
	 *         Block Types Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseComponentBlockTypesContainer(final ComponentBlockTypesContainer object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Component
	 * Block Type</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Component
	 *         Block Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseComponentBlockType(final ComponentBlockType object)
	{
		// This is reached only for ID 3.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Compound
	 * Block</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Compound
	 *         Block</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseCompoundBlock(final CompoundBlock object)
	{
		// This is reached only for ID 4.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Programs
	 * Container</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Programs
	 *         Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseProgramsContainer(final ProgramsContainer object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Page
	 * Definition Type</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Page
	 *         Definition Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T casePageDefinitionType(final PageDefinitionType object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Page
	 * Definition</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Page
	 *         Definition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T casePageDefinition(final PageDefinition object)
	{
		// This is reached only for ID 7.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Page</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Page</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T casePage(final Page object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract
	 * Container</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract
	 *         Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseAbstractContainer(final AbstractContainer object)
	{
		// This is reached for IDs 9, 11, 12, 13 and 42.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Grid
	 * Position</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Grid
	 *         Position</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseGridPosition(final GridPosition object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Function
	 * Block Container</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Function
	 *         Block Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseFunctionBlockContainer(final FunctionBlockContainer object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Input
	 * Container</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Input
	 *         Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseInputContainer(final InputContainer object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Output
	 * Container</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Output
	 *         Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseOutputContainer(final OutputContainer object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract
	 * Block</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract
	 *         Block</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseAbstractBlock(final AbstractBlock object)
	{
		// This is reached for IDs 1, 4, 14 to 18 and 25. ComponentBlockType (3) and IMBlock (23)
		// skip it.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Function
	 * Block</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Function
	 *         Block</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseFunctionBlock(final FunctionBlock object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Sensor
	 * Block</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Sensor
	 *         Block</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseSensorBlock(final SensorBlock object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Input
	 * Multi</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Input
	 *         Multi</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseInputMulti(final InputMulti object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Output
	 * Multi</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Output
	 *         Multi</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseOutputMulti(final OutputMulti object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Block
	 * Interface</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Block
	 *         Interface</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseBlockInterface(final BlockInterface object)
	{
		// This is reached for IDs 19, 20, 21, 40, 46 and 47.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Input
	 * Interface</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Input
	 *         Interface</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseInputInterface(final InputInterface object)
	{
		// This is reached for IDs 20 and 46.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Output
	 * Interface</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Output
	 *         Interface</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseOutputInterface(final OutputInterface object)
	{
		// This is reached for IDs 21 and 47.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Connection</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Connection</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseConnection(final Connection object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM
	 * Block</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM
	 *         Block</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseIMBlock(final IMBlock object)
	{
		// This is reached from every block branch and from IDs 3 and 23.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Block
	 * Interface</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Block
	 *         Interface</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseIMBlockInterface(final IMBlockInterface object)
	{
		// This is reached for IDs 19, 20, 21, 24, 40, 46 and 47.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Abstract
	 * Ladder Block</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Abstract
	 *         Ladder Block</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseAbstractLadderBlock(final AbstractLadderBlock object)
	{
		// This is reached for IDs 17, 18 and 25.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Multi Type</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Multi Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseMultiType(final MultiType object)
	{
		// This is reached from every block-type branch: IDs 26, 27, 29, 33 to 37, 39 and 45.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Block
	 * Type</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Block
	 *         Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseBlockType(final BlockType object)
	{
		// This is reached for IDs 27, 29, 33 to 37, 39 and 45.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Types
	 * Container</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Types
	 *         Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseTypesContainer(final TypesContainer object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Logic
	 * Block Type</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Logic
	 *         Block Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseLogicBlockType(final LogicBlockType object)
	{
		// This is reached for IDs 29, 34 and 45.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Interface
	 * Description</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Interface
	 *         Description</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseInterfaceDescription(final InterfaceDescription object)
	{
		// This is reached for IDs 30, 32, 41, 48 and 52.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IBlock
	 * Params</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IBlock
	 *         Params</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseIBlockParams(final IBlockParams object)
	{
		// This is reached for the blocks (1, 4, 14 to 18, 25), the block types (27, 29, 33 to 37,
		// 39, 45) and ID 31.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Parameter
	 * Point</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Parameter
	 *         Point</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseParameterPoint(final ParameterPoint object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Pilz
	 * Block Type</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Pilz
	 *         Block Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T casePilzBlockType(final PilzBlockType object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Dynamic
	 * Block Type</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Dynamic
	 *         Block Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseDynamicBlockType(final DynamicBlockType object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IEC1131
	 * Block Type</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IEC1131
	 *         Block Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseIEC1131BlockType(final IEC1131BlockType object)
	{
		// This is reached for IDs 35, 36 and 37.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Function
	 * Block Type</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Function
	 *         Block Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseFunctionBlockType(final FunctionBlockType object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Function
	 * Type</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Function
	 *         Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseFunctionType(final FunctionType object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IAddress</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IAddress</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseIAddress(final IAddress object)
	{
		// This is reached for IDs 19, 20, 21, 38, 40, 46 and 47, but not for IMBlockInterface
		// (24).
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>CB Type</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>CB Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseCBType(final CBType object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Missing
	 * Interface</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Missing
	 *         Interface</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseMissingInterface(final MissingInterface object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Array
	 * Description</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Array
	 *         Description</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseArrayDescription(final ArrayDescription object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Ladder
	 * Container</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Ladder
	 *         Container</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseLadderContainer(final LadderContainer object)
	{
		// This is reached for IDs 12, 13 and 42.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EInteger
	 * To Abstract Block Map</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EInteger
	 *         To Abstract Block Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseEIntegerToAbstractBlockMap(final Map.Entry<Integer, AbstractBlock> object)
	{
		// The argument is the switched object seen as an entry with an Integer key. It is reached
		// only for ID 43.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>String
	 * To Abstract Block Map</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>String
	 *         To Abstract Block Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseStringToAbstractBlockMap(final Map.Entry<String, AbstractBlock> object)
	{
		// The argument is the switched object seen as an entry with a String key. It is reached
		// only for ID 44.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Generic
	 * Block Type</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Generic
	 *         Block Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseGenericBlockType(final GenericBlockType object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Valid
	 * Input Interface</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Valid
	 *         Input Interface</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseValidInputInterface(final ValidInputInterface object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Valid
	 * Output Interface</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Valid
	 *         Output Interface</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseValidOutputInterface(final ValidOutputInterface object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Valid
	 * Descriptor</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Valid
	 *         Descriptor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseValidDescriptor(final ValidDescriptor object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Valid
	 * Interface</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Valid
	 *         Interface</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseValidInterface(final ValidInterface object)
	{
		// This is reached for IDs 46, 47 and 49.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Variable
	 * Holder</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Variable
	 *         Holder</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseVariableHolder(final VariableHolder object)
	{
		// This is reached only for ID 50. ExtensionVariableHolder does not pass it.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Extension
	 * Variable Holder</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Extension
	 *         Variable Holder</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseExtensionVariableHolder(final ExtensionVariableHolder object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>DDT
	 * Interface Description</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>DDT
	 *         Interface Description</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseDDTInterfaceDescription(final DDTInterfaceDescription object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>DDT Sub
	 * Element</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>DDT Sub
	 *         Element</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseDDTSubElement(final DDTSubElement object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>DDT
	 * Definition</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>DDT
	 *         Definition</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseDDTDefinition(final DDTDefinition object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Multi
	 * Protection Property</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Multi
	 *         Protection Property</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseMultiProtectionProperty(final MultiProtectionProperty object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Serializable</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Serializable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseSerializable(final Serializable object)
	{
		// This is reached for IDs 0 to 8, 14 to 21, 23 to 25, 40, 46, 47, 50 and 51. It is not
		// reached for containers, block types or descriptions.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PBase
	 * Object</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PBase
	 *         Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T casePBaseObject(final PBaseObject object)
	{
		// This is reached for the same IDs as casePObject plus 50 and 51.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IAdaptable</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IAdaptable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseIAdaptable(final IAdaptable object)
	{
		// This is reached for the same IDs as casePObject. The variable holders (50 and 51) skip
		// it.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PObject</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T casePObject(final PObject object)
	{
		// This is reached for IDs 0 to 8, 14 to 21, 23 to 25, 40, 46 and 47.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IVersionable</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IVersionable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseIVersionable(final IVersionable object)
	{
		// This is reached for IDs 1, 3 to 8, 14 to 18, 23 and 25.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>PVersion
	 * Object</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>PVersion
	 *         Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T casePVersionObject(final PVersionObject object)
	{
		// This is reached for IDs 1, 3 to 8, 14 to 18, 23 and 25. In every one of these branches
		// it comes before caseIVersionable.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Visitable</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Visitable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseIMVisitable(final IMVisitable object)
	{
		// This is reached for the same IDs as caseIMInterface.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>ILinkable</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>ILinkable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseILinkable(final ILinkable object)
	{
		// This is reached for the same IDs as caseIMInterface. In every branch it comes after
		// caseIMVisitable.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Interface</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Interface</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseIMInterface(final IMInterface object)
	{
		// This is reached for IDs 1, 3, 4, 6, 7, 14 to 21, 23 to 25, 40, 46, 47, 50 and 51.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Abstract
	 * Execution</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Abstract
	 *         Execution</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseIMAbstractExecution(final IMAbstractExecution object)
	{
		// This is reached for IDs 1, 3, 4, 6, 7, 14 to 18, 23 and 25.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IProfile Linker</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IProfile Linker</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseIProfileLinker(final IProfileLinker object)
	{
		// This is reached only for IDs 3 and 4.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Execution</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Execution</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseIMExecution(final IMExecution object)
	{
		// This is reached only for ID 7.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM Abstract
	 * Variable</em>'. <!-- begin-user-doc --> This implementation returns null;
	 * returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM Abstract
	 *         Variable</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseIMAbstractVariable(final IMAbstractVariable object)
	{
		// This is reached for IDs 19 to 21, 24, 40, 46, 47, 50 and 51.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM
	 * Variable Type</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM
	 *         Variable Type</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseIMVariableType(final IMVariableType object)
	{
		// This is reached for IDs 19 to 21, 24, 40, 46 and 47. The variable holders skip it.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IM
	 * Abstract Variable Extension</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IM
	 *         Abstract Variable Extension</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	public T caseIMAbstractVariableExtension(final IMAbstractVariableExtension object)
	{
		// This is reached only for ID 51.
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch, but this is the last case
	 * anyway. <!-- end-user-doc -->
	 * 
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 */
	@Override
	public T defaultCase(final EObject object)
	{
		// This is the last step of every branch and the only step for unknown IDs. Returning
		// non-null here gives a result for every object whose cases all returned null.
		return null;
	}


	/**
	 * Returns the result of interpreting the object as an instance of '<em>ActuatorBlock</em>'; null by default.
	 */
	public T caseActuatorBlock(final ActuatorBlock object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>AspectBlockType</em>'; null by default.
	 */
	public T caseAspectBlockType(final AspectBlockType object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>AspectBlockTypesContainer</em>'; null by default.
	 */
	public T caseAspectBlockTypesContainer(final AspectBlockTypesContainer object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>BlockInstance</em>'; null by default.
	 */
	public T caseBlockInstance(final BlockInstance object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>BlockInterfaceInstance</em>'; null by default.
	 */
	public T caseBlockInterfaceInstance(final BlockInterfaceInstance object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>BlockInterfaceInstanceExtension</em>'; null by default.
	 */
	public T caseBlockInterfaceInstanceExtension(final BlockInterfaceInstanceExtension object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>BuildResourcesContainer</em>'; null by default.
	 */
	public T caseBuildResourcesContainer(final BuildResourcesContainer object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>NavigatorBlockInstance</em>'; null by default.
	 */
	public T caseNavigatorBlockInstance(final NavigatorBlockInstance object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>DeployTreeBlockInstance</em>'; null by default.
	 */
	public T caseDeployTreeBlockInstance(final DeployTreeBlockInstance object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>InstancesContainer</em>'; null by default.
	 */
	public T caseInstancesContainer(final InstancesContainer object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TypeInputInterface</em>'; null by default.
	 */
	public T caseTypeInputInterface(final TypeInputInterface object)
	{
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>TypeOutputInterface</em>'; null by default.
	 */
	public T caseTypeOutputInterface(final TypeOutputInterface object)
	{
		return null;
	}
} // PmultiSwitch
