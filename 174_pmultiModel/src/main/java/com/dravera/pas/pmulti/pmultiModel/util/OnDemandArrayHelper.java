/*
 * Resolves the model element for one index of an array-typed block interface instance, and creates
 * it the first time that index is requested. getArrayIndexElement first looks for an existing
 * sub-instance whose interface name ends with "[index]". If there is none, a new instance is
 * filled inside a workspace EMF operation: the operation reuses or creates a matching
 * sub-interface, sets the type reference, attaches the instance to its parent and saves the
 * project, and dirty editors are saved afterwards. The "name[index]" naming links creation and
 * lookup, and getPreviouslyConnectedIndexes parses the indexes back out of those names.
 */
package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IOnDemandArray;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.TypeInputInterface;
import com.dravera.pas.pmulti.pmultiModel.TypeOutputInterface;
import com.dravera.pas.pmulti.pmultiModel.util.icm.ICMUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;

/**
 * OnDemand arrays: array elements are created on demand when they are first
 * requested.
 */
public class OnDemandArrayHelper extends PBaseObjectImpl implements IOnDemandArray
{

	@Override
	public int getAspectID() {
		return 5;
	}

	/**
	 * Given a array index proxy, this method returns the name of it
	 * 
	 * @param aip
	 *            ArrayIndexVarProxy
	 * @return String
	 */
	@Override
	public String getArrayElementName(ArrayIndexVarProxy aip) {
		// Keeps only the text after the last dot and appends the index, so display name
		// "Pump.Inputs.speed" with index 3 gives "speed[3]". A name without a dot is kept whole,
		// because lastIndexOf returns -1 and the substring then starts at 0.
		String name = aip.getArrayVar().getDisplayName();
		name = name.substring(name.lastIndexOf('.') + 1, name.length());
		name += "[" + aip.getElementIndex() + "]";
		return name;
	}

	/**
	 * Given a array index proxy, this method returns the name of it
	 * 
	 * @param aip
	 *            ArrayIndexVarProxy
	 * @return String
	 */
	@Override
	public String getArrayElementInterfaceName(ArrayIndexVarProxy aip) {
		String name = "";
		// Unlike getArrayElementName, the full interface name is used here without trimming at
		// dots.
		name = aip.getArrayVar().getInterfaceName();
		name += "[" + aip.getElementIndex() + "]";
		return name;
	}

	/**
	 * This returns the array element and creates it if not found
	 * 
	 * @param aip
	 *            ArrayIndexVarProxy
	 * @return IMAbstractVariable
	 */
	@Override
	public IMAbstractVariable getArrayIndexElement(ArrayIndexVarProxy aip) {
		IMAbstractVariable av = aip.getArrayVar();
		BlockInterfaceInstance bii;
		if (av instanceof BlockInterfaceInstance) {
			bii = (BlockInterfaceInstance) av;
			// Now check if the sub interface instance is already created
			for (BlockInterfaceInstance sub : bii.getSubInterfaceInstances()) {
				if (sub.getInterfaceName().endsWith("[" + aip.getElementIndex() + "]")) {
					return sub;
				}
			}
			// No existing element matched, so one is created; the result is null when the new
			// element could not be attached.
			bii = createBlockInterfaceInstance(aip, bii);
			return bii;
		}
		// Array variables that are not BlockInterfaceInstance objects are not handled and give
		// null.
		return null;
	}

	/**
	 * Creates an empty instance, fills and attaches it in a transaction, and returns null if it
	 * ended up without a container, which is taken to mean it was not attached.
	 */
	private BlockInterfaceInstance createBlockInterfaceInstance(ArrayIndexVarProxy aip, BlockInterfaceInstance bii) {
		BlockInterfaceInstance biInstance = PmultiFactory.eINSTANCE.createBlockInterfaceInstance();
		addToSubVarsInTransaction(aip, bii, biInstance);
		if (biInstance.eContainer() == null) {
			return null;
		}
		return biInstance;
	}

	private void addToSubVarsInTransaction(final ArrayIndexVarProxy aip, final BlockInterfaceInstance bii,
			final BlockInterfaceInstance biInstance) {
		// All model changes below run inside this one operation on the workspace editing domain.
		IUndoableOperation op = new PASAbstractEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(), "Adding SubVars") {

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

				BlockInterface parentInterface = bii.getBlockInterface();
				// The sub-interface name is the parent interface's name plus the index, so "speed"
				// with index 2 gives "speed[2]".
				String ifaceName = parentInterface.getName() + "[" + Integer.toString(aip.getElementIndex()) + "]";
				BlockInterface subInterface = getOrCreateSubInterface(parentInterface, ifaceName);
				ICMUtils.populateICMDetails(biInstance, subInterface);
				biInstance.setBlockInterface(subInterface);

				BlockInterface typeIface = null;
				// For a sub-interface owned by an aspect block, the type reference is the domain
				// object of the matching interface on the block's type, whether that interface is
				// an input or an output.
				if (subInterface.getParent() instanceof AspectBlock) {
					AspectBlock aspectBlock = (AspectBlock) subInterface.getParent();
					AspectBlockType abType = aspectBlock.getAbType();

					typeIface = AspectBlockUtils.getABTypeInterfaceByABInterface(abType, subInterface);
					if (typeIface instanceof TypeInputInterface) {
						biInstance.setTypeRef(((TypeInputInterface) typeIface).getDomainObject());
					} else if (typeIface instanceof TypeOutputInterface) {
						biInstance.setTypeRef(((TypeOutputInterface) typeIface).getDomainObject());
					}
				}
				// set the typeref of this to its parent if its a hardware variable
				if (subInterface.getParent() instanceof InputMulti || subInterface.getParent() instanceof OutputMulti
						|| parentInterface.getCategory() == InterfaceCategory.HARDWARE_POINTS) {
					if (parentInterface.getCategory() == InterfaceCategory.HARDWARE_POINTS) {
						if (!(subInterface.getParent() instanceof AspectBlock) && !(subInterface.getParent() instanceof CompoundBlock)) {
							biInstance.setTypeRef(parentInterface);
						}
					}
				}
				// The instance is added to both the sub-interface-instance list and the
				// sub-variable list, and its direction flags are copied from the parent, so
				// lookups through either list see it.
				bii.getSubInterfaceInstances().add(biInstance);
				bii.getSubVariables().add(biInstance);
				biInstance.setInput(bii.isInput());
				biInstance.setOutput(bii.isOutput());

				// The project is saved from within the operation, after the model changes above.
				IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
				pManager.save();
				return Status.OK_STATUS;
			}

		};
		try {
			// A failure is only logged here. The caller checks whether biInstance was attached.
			op.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		// After the operation, every dirty editor of the active page is saved, whether or not the
		// operation succeeded.
		IEditorPart[] editors = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getDirtyEditors();
		if (editors != null && editors.length > 0) {
			for (IEditorPart editor : editors) {
				editor.doSave(null);
			}
		}

	}

	/**
	 * Reuses a sub-interface whose interface name ends with ifaceName, so repeated requests for
	 * the same index share one BlockInterface.
	 */
	private BlockInterface getOrCreateSubInterface(BlockInterface parentInterface, String ifaceName) {

		// check if there is already a sub interface with same name
		for (BlockInterface subIface : parentInterface.getSubInterfaces()) {
			if (subIface.getInterfaceName().endsWith(ifaceName)) {
				return subIface;
			}
		}
		BlockInterface subInterface = null;

		// Direction follows the parent: an input parent gets a TypeInputInterface, and any other
		// parent gets a TypeOutputInterface.
		if (parentInterface.isInput()) {
			subInterface = PmultiFactory.eINSTANCE.createTypeInputInterface();
		} else {
			subInterface = PmultiFactory.eINSTANCE.createTypeOutputInterface();
		}
		subInterface.setAspectID(parentInterface.getAspectID());
		subInterface.setCategory(parentInterface.getCategory());
		// The parent's datatype must be an IfaceDataTypeArray. Its element type is converted to a
		// string and back, and that string is also stored as the type name.
		String datatype = DatatypeUtilities.getStringForDatatype(((IfaceDataTypeArray) parentInterface.getDatatype()).getArrayType());
		subInterface.setDatatype(DatatypeUtilities.getDatatypeForString(datatype));
		subInterface.setType(datatype);
		subInterface.setName(ifaceName);
		subInterface.setSafetytype(parentInterface.getSafetytype());
		subInterface.setInterfaceName(ifaceName);
		subInterface.setDisplayName(ifaceName);
		// The new interface is added to both sub-variables and sub-interfaces; the sub-interfaces
		// list is the one searched above.
		parentInterface.getSubVariables().add(subInterface);
		parentInterface.getSubInterfaces().add(subInterface);
		return subInterface;
	}

	/**
	 * This method returns a list of indexes in the variable that are connected,
	 * read from the interface names of its sub variables.
	 * 
	 * @param abstractVariable
	 *            IMAbstractVariable
	 * @return List<Integer>
	 */
	@Override
	public List<Integer> getPreviouslyConnectedIndexes(IMAbstractVariable abstractVariable) {
		List<Integer> connectedElements = new ArrayList<Integer>();
		EList<IMAbstractVariable> subVars = abstractVariable.getSubVariables();
		for (IMAbstractVariable subVar : subVars) {
			// Takes the text between the first "[" and the last character, so "speed[4]" gives
			// substring(6, 7), which is "4". A name not in the "name[index]" form makes parseInt
			// throw NumberFormatException.
			String index = subVar.getInterfaceName().substring(subVar.getInterfaceName().indexOf("[") + 1, subVar.getInterfaceName().length() - 1);
			connectedElements.add(Integer.parseInt(index));
		}
		return connectedElements;
	}

	/**
	 * Returns the given variable itself as the array proxy.
	 * 
	 * @param abstractVariable
	 *            IMAbstractVariable
	 * @return IMAbstractVariable
	 */
	@Override
	public IMAbstractVariable getProxyArrayVar(IMAbstractVariable abstractVariable) {
		return abstractVariable;
	}

	@Override
	public void flattenAbstractVariable(List<IMAbstractVariable> flattenedItf, IMAbstractVariable abstractVariable) {
		// Flattening is delegated unchanged to the platform's StructUtils.
		com.dravera.pas.platform.interaspect.services.util.StructUtils.flattenAbstractVariable(flattenedItf, abstractVariable);
	}
}
