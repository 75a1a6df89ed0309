/*
 * Wraps edits to an Ethernet/IP configuration (its input and output assemblies, their modules and
 * configuration-level flags) in EMF commands run on the editing domain of the project that owns
 * the edited object, so that they go through that domain's command stack. Each public edit follows
 * the same path: when a workbench is running it first logs a user-action message, then looks up
 * the domain, builds an AddCommand, RemoveCommand, SetCommand, CompoundCommand or
 * RecordingCommand, and executes it. Module creation and some deletion are handed to
 * EthipModelInitializer inside a RecordingCommand so its changes are recorded in a write
 * transaction. A few read-only helpers at the end build display text for module positions, data
 * types and IO points.
 */
package com.dravera.pas.ethip.edit;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.model.impl.EthipIOPointImpl;
import com.dravera.pas.ethip.model.impl.StInputAssemblyImpl;
import com.dravera.pas.ethip.model.impl.StOutputAssemblyImpl;
import com.dravera.pas.ethip.model.useage.util.EthipModelInitializer;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.RemoveCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.ui.PlatformUI;

/**
 * Helper Class to enable editing for all important properties of Ethip
 * elements.
 * 
 */
public class EthipEditUtil {

	/**
	 * Private constructor: the class holds only static methods and is never instantiated.
	 */
	private EthipEditUtil() {
	}

	// Assemblies & Module

	public static void addModule(EthipConfiguration configuration, StInputAssembly stInputAssembly,
			String moduleType, int amount) {
		// The log message and the device lookup it needs run only inside a running workbench, so
		// headless callers skip both and go straight to the command.
		if (PlatformUI.isWorkbenchRunning()) {
			Device d = EthipModelUtils.getDevice(configuration);
			logAsUserAction(String.format(
					"Adding Module '%s' x '%s' to the ST Scanner Output Assembly '%s' to the ethernet/ip configuration of Device '%s'.",
					moduleType, amount, stInputAssembly.getInstanceNbr(), d.getName()));
		}
		TransactionalEditingDomain ted = getTransactionalEditingDomain(configuration);
		// A RecordingCommand records whatever model changes the initializer makes in doExecute, so
		// the whole creation of amount modules can be undone as one step.
		RecordingCommand command = new RecordingCommand(ted) {
			@Override
			protected void doExecute() {
				EthipModelInitializer.createAndAddEthipModule(stInputAssembly, moduleType, amount);
			}
		};
		ted.getCommandStack().execute(command);
	}

	public static void addModule(EthipConfiguration configuration, StOutputAssembly stOutputAssembly,
			String moduleType, int amount) {
		if (PlatformUI.isWorkbenchRunning()) {
			Device d = EthipModelUtils.getDevice(configuration);
			logAsUserAction(String.format(
					"Adding Module '%s' x '%s' to the ST Scanner Input Assembly '%s' to the ethernet/ip configuration of Device '%s'.",
					moduleType, amount, stOutputAssembly.getInstanceNbr(), d.getName()));
		}
		TransactionalEditingDomain ted = getTransactionalEditingDomain(configuration);
		RecordingCommand command = new RecordingCommand(ted) {
			@Override
			protected void doExecute() {
				EthipModelInitializer.createAndAddEthipModule(stOutputAssembly, moduleType, amount);
			}
		};
		ted.getCommandStack().execute(command);
	}

	public static void addStInputAssembly(EthipConfiguration configuration, StInputAssembly stInputAssembly) {
		if (PlatformUI.isWorkbenchRunning()) {
			Device d = EthipModelUtils.getDevice(configuration);
			logAsUserAction(String.format(
					"Adding the ST Scanner Output Assembly '%s' to the ethernet/ip configuration of Device '%s'.",
					stInputAssembly.getInstanceNbr(), d.getName()));
		}
		TransactionalEditingDomain ted = getTransactionalEditingDomain(configuration);
		// AddCommand.create asks the editing domain to build the command, so the assembly is
		// appended to the configuration's input assembly list through the stack rather than by a
		// direct list edit.
		Command command = AddCommand.create(ted, configuration,
				EthipPackage.eINSTANCE.getEthipConfiguration_StInputAssemblyList(), stInputAssembly);
		ted.getCommandStack().execute(command);

	}

	public static void addStOutputAssembly(EthipConfiguration configuration, StOutputAssembly stOutputAssembly) {
		if (PlatformUI.isWorkbenchRunning()) {
			Device d = EthipModelUtils.getDevice(configuration);
			logAsUserAction(String.format(
					"Adding the ST Scanner Input Assembly '%s' to the ethernet/ip configuration of Device '%s'.",
					stOutputAssembly.getInstanceNbr(), d.getName()));
		}
		TransactionalEditingDomain ted = getTransactionalEditingDomain(configuration);
		Command command = AddCommand.create(ted, configuration,
				EthipPackage.eINSTANCE.getEthipConfiguration_StOutputAssemblyList(), stOutputAssembly);
		ted.getCommandStack().execute(command);
	}

	public static void deleteAssembly(EthipConfiguration configuration, StInputAssembly stInputAssembly) {
		if (PlatformUI.isWorkbenchRunning()) {
			Device d = EthipModelUtils.getDevice(configuration);
			logAsUserAction(String.format(
					"Deleting the ST Scanner Output Assembly '%s' of the ethernet/ip configuration on Device '%s'.",
					stInputAssembly.getInstanceNbr(), d.getName()));
		}
		TransactionalEditingDomain ted = getTransactionalEditingDomain(configuration);
		// The RemoveCommand takes the assembly out of the configuration's input assembly list;
		// execution happens only when the command stack runs it on the next line.
		Command command = RemoveCommand.create(ted, configuration,
				EthipPackage.eINSTANCE.getEthipConfiguration_StInputAssemblyList(), stInputAssembly);
		ted.getCommandStack().execute(command);

	}

	public static void deleteAssembly(EthipConfiguration configuration, StOutputAssembly stOutputAssembly) {
		if (PlatformUI.isWorkbenchRunning()) {
			Device d = EthipModelUtils.getDevice(configuration);
			logAsUserAction(String.format(
					"Deleting the ST Scanner Input Assembly '%s' of the ethernet/ip configuration on Device '%s'.",
					stOutputAssembly.getInstanceNbr(), d.getName()));
		}
		TransactionalEditingDomain ted = getTransactionalEditingDomain(configuration);
		Command command = RemoveCommand.create(ted, configuration,
				EthipPackage.eINSTANCE.getEthipConfiguration_StOutputAssemblyList(), stOutputAssembly);
		ted.getCommandStack().execute(command);
	}

	// Delete Modules
	public static void deleteModule(EthipConfiguration configuration, StInputAssembly stInputAssembly,
			List<EthipModule> ethipModules) {
		if (PlatformUI.isWorkbenchRunning()) {
			Device d = EthipModelUtils.getDevice(configuration);
			logAsUserAction(String.format(
					"Deleting '%s' virtual modules from the Assembly '%s', of the ethernet/ip configuration on Device '%s'.",
					ethipModules.size(), stInputAssembly.getInstanceNbr(), d.getName()));
		}
		TransactionalEditingDomain ted = getTransactionalEditingDomain(configuration);
		// Deletion from an input assembly is delegated to EthipModelInitializer and recorded, so
		// the removal of all listed modules is one undoable step.
		RecordingCommand command = new RecordingCommand(ted) {
			@Override
			protected void doExecute() {
				EthipModelInitializer.deleteEthipModuleFrom(stInputAssembly, ethipModules);
			}
		};
		ted.getCommandStack().execute(command);
	}

	public static void deleteModule(EthipConfiguration configuration, StOutputAssembly stOutputAssembly,
			List<EthipModule> ethipModules) {
		if (PlatformUI.isWorkbenchRunning()) {
			Device d = EthipModelUtils.getDevice(configuration);
			logAsUserAction(String.format(
					"Deleting '%s' virtual modules from the Assembly '%s', of the ethernet/ip configuration on Device '%s'.",
					ethipModules.size(), stOutputAssembly.getInstanceNbr(), d.getName()));
		}
		// Here the domain is looked up from the output assembly itself, not from the
		// configuration, and each module gets its own RemoveCommand.
		TransactionalEditingDomain ted = getTransactionalEditingDomain(stOutputAssembly);
		// Collecting one RemoveCommand per module in a CompoundCommand makes the whole deletion a
		// single undo step; an empty list yields an empty compound, which EMF does not execute.
		CompoundCommand cc = new CompoundCommand();
		for (EthipModule ethipModule : ethipModules) {
			cc.append(RemoveCommand.create(ted, stOutputAssembly,
					EthipPackage.eINSTANCE.getStOutputAssembly_OutputModuleList(), ethipModule));
		}
		ted.getCommandStack().execute(cc);
	}

	/**
	 * Removes every input and output assembly of the configuration in one undoable step.
	 */
	public static void deleteAssemblies(EthipConfiguration configuration) {
		if (PlatformUI.isWorkbenchRunning()) {
			Device d = EthipModelUtils.getDevice(configuration);
			logAsUserAction(String.format(
					"Deleting all assemblies of the ethernet/ip configuration of Device '%s'.", d.getName()));
		}
		TransactionalEditingDomain ted = getTransactionalEditingDomain(configuration);
		CompoundCommand cc = new CompoundCommand();
		// The loops only append commands and never change the lists they walk; the removals happen
		// later when the compound executes, so iterating the live lists here is fine.
		for (StInputAssembly stInputAssembly : configuration.getStInputAssemblyList()) {
			cc.append(RemoveCommand.create(ted, configuration,
					EthipPackage.eINSTANCE.getEthipConfiguration_StInputAssemblyList(), stInputAssembly));
		}
		for (StOutputAssembly stOutputAssembly : configuration.getStOutputAssemblyList()) {
			cc.append(RemoveCommand.create(ted, configuration,
					EthipPackage.eINSTANCE.getEthipConfiguration_StOutputAssemblyList(), stOutputAssembly));
		}
		// With no assemblies at all the compound stays empty and, since an empty CompoundCommand
		// cannot execute, nothing is placed on the stack.
		ted.getCommandStack().execute(cc);
	}

	// Ethip Configuration

	public static void setCycleTime(EthipConfiguration configuration, int cycleTime) {
		if (PlatformUI.isWorkbenchRunning()) {
			Device d = EthipModelUtils.getDevice(configuration);
			logAsUserAction(
					String.format("Setting ethernet/ip Cycletime of configuration on Device '%s' to '%s'.",
							d.getName(), cycleTime));
		}
		TransactionalEditingDomain ted = getTransactionalEditingDomain(configuration);
		// The int cycle time is boxed to an Integer for SetCommand; no range check is made here,
		// so any value, including zero or a negative one, is stored as given.
		Command command = SetCommand.create(ted, configuration,
				EthipPackage.eINSTANCE.getEthipConfiguration_ConfigCycleTime(), cycleTime);
		ted.getCommandStack().execute(command);
	}

	/**
	 * Switches the automatic cycle time calculation on or off; the stored cycle time is kept.
	 */
	public static void setAutoCycleTime(EthipConfiguration configuration, boolean autoCycleTime) {
		if (PlatformUI.isWorkbenchRunning()) {
			Device d = EthipModelUtils.getDevice(configuration);
			logAsUserAction(
					String.format("Setting ethernet/ip automatic cycle time of configuration on Device '%s' to '%s'.",
							d.getName(), autoCycleTime));
		}
		TransactionalEditingDomain ted = getTransactionalEditingDomain(configuration);
		// Only the auto-calculation flag feature is set; the ConfigCycleTime feature is not
		// touched by this command.
		Command command = SetCommand.create(ted, configuration,
				EthipPackage.eINSTANCE.getEthipConfiguration_AutoCalcCycleTimeEnabled(), autoCycleTime);
		ted.getCommandStack().execute(command);
	}

	public static void setEndianess(EthipAssembly assembly, String endianess) {
		// Assembly-level setters log without a device name because they receive only the assembly,
		// not the configuration.
		if (PlatformUI.isWorkbenchRunning()) {
			logAsUserAction(String.format("Setting endianess of Assembly '%s' to '%s' endianess.",
					assembly.getInstanceNbr(), endianess));
		}
		TransactionalEditingDomain ted = getTransactionalEditingDomain(assembly);
		Command command = SetCommand.create(ted, assembly, EthipPackage.eINSTANCE.getEthipAssembly_Endianess(),
				endianess);
		ted.getCommandStack().execute(command);
	}

	public static void setInstanceNbr(EthipAssembly assembly, int instanceNbr) {
		if (PlatformUI.isWorkbenchRunning()) {
			// The message is formatted before the set runs, so getInstanceNbr still returns the
			// old number and the log reads old to new, for example '3' to '5'.
			logAsUserAction(String.format("Setting instance number of Assembly '%s' to '%s'.",
					assembly.getInstanceNbr(), instanceNbr));
		}
		TransactionalEditingDomain ted = getTransactionalEditingDomain(assembly);
		Command command = SetCommand.create(ted, assembly,
				EthipPackage.eINSTANCE.getEthipAssembly_InstanceNbr(), instanceNbr);
		ted.getCommandStack().execute(command);
	}

	/**
	 * Gives the assembly a new instance number and renames the interfaces whose names carry it.
	 */
	public static void refactorInstanceNo(EthipAssembly assembly, int instanceNbr) {
		// The set executes first as its own command, so the renaming pass that follows, started
		// from the root configuration, sees the new instance number; the two are separate stack
		// entries and undo one at a time.
		setInstanceNbr(assembly, instanceNbr);
		EthipIMUtils.setIMName_EnrichValidbits(EthipModelUtils.getRootConfiguration(assembly));
	}

	public static void setProductDefault(EthipConfiguration configuration, boolean isDefault) {
		if (PlatformUI.isWorkbenchRunning()) {
			Device d = EthipModelUtils.getDevice(configuration);
			logAsUserAction(String.format(
					"Setting ethernet/ip product default of configuration on Device '%s' to '%s'.",
					d.getName(), isDefault));
		}
		TransactionalEditingDomain ted = getTransactionalEditingDomain(configuration);
		Command command = SetCommand.create(ted, configuration,
				EthipPackage.eINSTANCE.getEthipConfiguration_ProductDefault(), isDefault);
		ted.getCommandStack().execute(command);
	}

	public static void setRunIdleHeader(StInputAssembly stInputAssembly, boolean runIdleHeader) {
		if (PlatformUI.isWorkbenchRunning()) {
			logAsUserAction(String.format(
					"Setting run-idle header of ST Scanner Output Assembly '%s' to '%s'.",
					stInputAssembly.getInstanceNbr(), runIdleHeader));
		}
		TransactionalEditingDomain ted = getTransactionalEditingDomain(stInputAssembly);
		Command command = SetCommand.create(ted, stInputAssembly,
				EthipPackage.eINSTANCE.getStInputAssembly_RunIdleHeader(), runIdleHeader);
		ted.getCommandStack().execute(command);
	}

	public static void setUseStatusWord(StOutputAssembly stOutputAssembly, boolean useStatusWord) {
		if (PlatformUI.isWorkbenchRunning()) {
			logAsUserAction(String.format(
					"Setting use-status word of ST Scanner Input Assembly '%s' to '%s'.",
					stOutputAssembly.getInstanceNbr(), useStatusWord));
		}
		TransactionalEditingDomain ted = getTransactionalEditingDomain(stOutputAssembly);
		Command command = SetCommand.create(ted, stOutputAssembly,
				EthipPackage.eINSTANCE.getStOutputAssembly_UseStatusWord(), useStatusWord);
		ted.getCommandStack().execute(command);
	}

	// InterfaceModel helper

	public static void setIMNamesAccross(EthipConfiguration context, Map<IMInterface, String> workToDo) {
		TransactionalEditingDomain ted = getTransactionalEditingDomain(context);
		// canUndo and canRedo return false, so this renaming is not offered as an undoable step on
		// the command stack.
		RecordingCommand command = new RecordingCommand(ted) {
			@Override
			public boolean canUndo() {
				return false;
			}
			@Override
			public boolean canRedo() {
				return false;
			}

			@Override
			protected void doExecute() {
				// Each entry maps an interface to its new name; an empty map still executes the
				// command but changes nothing.
				for (Map.Entry<IMInterface, String> entry : workToDo.entrySet()) {
					IMInterface imInterface = entry.getKey();
					// Display name and interface name are given the same value, so after this call
					// the two always match for every interface in the map.
					imInterface.setDisplayName(entry.getValue());
					imInterface.setInterfaceName(entry.getValue());
				}
			}
		};
		ted.getCommandStack().execute(command);
	}
	
	

	// Helper

	private static TransactionalEditingDomain getTransactionalEditingDomain(EObject e) {
		// Resolves the project that contains the object and returns that project's domain, so
		// every edit in this class runs on the stack of the project the element belongs to.
		return PlatformLogicPlugin.getProjectManager().getPasProject(e).getTransactionalEditingDomain();
	}

	private static void logAsUserAction(String action) {
		// User actions are logged through the platform logger under the USER_ACTION marker, with
		// this class as the logger source.
		PlatformCorePlugin.getLogger(EthipEditUtil.class).log(UserActions.USER_ACTION, action);
	}
	
	/**
	 * Returns the zero-based index of the module in its parent assembly's module list, or -1 if it
	 * is not there; the parent is expected to be an StOutputAssemblyImpl or StInputAssemblyImpl.
	 */
	public static int getModulePosition(EthipModule module)
	{
		int r = -1; //not found
		
		// Declared without generics, so elements come back as Object and are cast to EthipModule
		// in the fallback loop.
		EList list = null; // module list of the parent assembly
		StOutputAssembly stOutAssembly = null;
		StInputAssembly stInAssembly = null;
		
		//get the lists of modules on the correct type to be safe
		if(module.getParent() instanceof StOutputAssemblyImpl)
		{
			stOutAssembly = (StOutputAssembly) module.getParent();
			list = stOutAssembly.getOutputModuleList();
		}
		else if(module.getParent() instanceof StInputAssemblyImpl)
		{
			stInAssembly = (StInputAssembly) module.getParent();
			list = stInAssembly.getInputModuleList();
		}
		
		//now find the index of the module
		r = list.indexOf(module);
		// If the identity/equals lookup misses, the module may be a different object standing for
		// the same element, so a second pass matches on id; for a list [A id 1, B id 2] and
		// another object with id 2, indexOf gives -1 and the loop returns 1.
		if(-1 == r)
		{
			for(Object o: list)
			{
				EthipModule m  = (EthipModule) o;
				if(m.getId().equals(module.getId()))
				{
					r = list.indexOf(m);
					// Stops at the first id match, so when ids repeat the lowest index wins.
					break;
				}
					
			}
		}
		
		return r;
	}
	
	/**
	 * Builds the type label shown for a variable: an array bound string, a user-defined type's own
	 * name, or the plain type name with a SAFE prefix for safe variables; the initial text is
	 * replaced in each of the three branches.
	 */
	public static String getDataTypeDisplayName(IMAbstractVariable icmInterface)
	{
		String result = "ERROR-CREATING DATATYPE NAME";
		
		if(icmInterface.getDatatype() instanceof IfaceDataTypeArray)
		{
			IfaceDataTypeArray arrayDT = (IfaceDataTypeArray) icmInterface.getDatatype();
			
			// The element type's name carries the variable's safety type, so a safe array shows
			// the SAFE prefix on its element type.
			String name = createNameFor(icmInterface.getSafetytype(), arrayDT.getArrayType());			
			
			int size = ArrayIndexVarProxiesFactory.getArraySize(icmInterface);
			
			// With a size of zero the bounds cannot be formed, so only the element type name is
			// returned without the ARRAY wrapper.
			if(size == 0)
			{
				return name;
			}
			
			int startIndex = DatatypeUtilities.getStartIndexFromArrayString(arrayDT);
			
			// The start index is concatenated into the format string and the upper bound is start
			// plus size minus one; start 0 and size 4 give ARRAY [0..3] OF followed by the element
			// name, start 1 and size 8 give ARRAY [1..8].
			result = String.format("ARRAY ["+ startIndex +"..%s] OF %s", 
					(startIndex + size) - 1, name);
		}
		else if(icmInterface.getDatatype() instanceof IfaceDataTypeUserDefined)
		{
			IfaceDataTypeUserDefined dataTypeUserDefined = (IfaceDataTypeUserDefined) icmInterface.getDatatype();
			// User-defined types show their own name and never get the SAFE prefix.
			result = dataTypeUserDefined.getName();
		}
		else
		{
			result = createNameFor(icmInterface.getSafetytype(),icmInterface.getDatatype());
		}
		
		return result;
	}
	
	private static String createNameFor(Safetytype safetytype, AIfaceDataType dataType)
	{
		// Only Safetytype.SAFE adds the prefix; any other safety type, including null, yields the
		// bare type string.
		if(safetytype == Safetytype.SAFE)
		{
			return "SAFE"+  DatatypeUtilities.getStringForDatatype(dataType);
		}
		else
		{
			return DatatypeUtilities.getStringForDatatype(dataType);
		}
	}
	
	/**
	 * The label names the point only when its parent is itself an IO point, giving ioType, the
	 * point's name and its type; otherwise it is ioType and the type string alone.
	 */
	public static String getDisplayText(String ioType, EthipIOPoint iopoint)
	{
		String displayLabel = "";
		
		if(iopoint.getParent() instanceof EthipIOPointImpl)
		{
			displayLabel = ioType + " " + iopoint.getName() + " : " + 
					DatatypeUtilities.getStringForDatatype(iopoint.getDatatype());
		}
		else
		{
			displayLabel = ioType + " : " + 
					DatatypeUtilities.getStringForDatatype(iopoint.getDatatype());
		}
		
		return displayLabel;
	}
	
}
