/*
 * Maps a device I/O channel, given by device name, slot and I/O number, to a named interface of a
 * named block on a multi program's page. startCommand resolves the page, finds the block and its
 * first instance of the named interface, then finds the I/O variable that matches that interface's
 * direction. When both exist, it aligns the data type through updateConnectionType and then adds
 * the connection through addToConnectionModel. Lookups that fail are reported as flags in the
 * returned map.
 */
package com.dravera.pas.pmulti.integration.pasapicommand;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.CreateConnectionTransferObject;
import com.dravera.pas.platform.passerver.Activator;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.ChangeDataTypeCommand;
import com.dravera.pas.pmulti.integration.util.PMultiIntegrationUtils;
import com.dravera.pas.pmulti.logic.utils.MultiNameServiceUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.util.ComponentUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.runtime.NullProgressMonitor;

public class PAS_createPMultiMappingWithName extends BasePMultiAPICommand {
	
	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.createPMultiMappingWithName";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data){
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> methodResult = new HashMap<>();
		String deviceName = (String) getParamData().get("DeviceName");
		// Unboxing from Object means a missing SlotNo or IONo throws NullPointerException, and a
		// non-Integer value throws ClassCastException.
		int slotNo = (int) getParamData().get("SlotNo");
		int ioNo = (int) getParamData().get("IONo");
		String programPath = (String)getParamData().get("ProgramPath");
		String blockName = (String) getParamData().get("BlockName");
		String interfaceName = (String) getParamData().get("InterfaceName");
		
		TBlockInstance bi = PMultiIntegrationUtils.getPMultiBlockInstance(programPath);
		PageDefinition pageDef = getPageDefinition(bi);
		// Without a page definition the map comes back empty, with none of the result keys.
		if (pageDef != null) {
			Page page = pageDef.getPage();	
			
			AbstractBlock block = getBlockByName(blockName, page);

			BlockInterface blInt = null;
			// Inputs and outputs are merged so that one name search covers both directions; the
			// set is unordered, so if an input and an output share the name, which one matches is
			// not fixed.
			Set<BlockInterface> interfaces = new HashSet<BlockInterface>();
			interfaces.addAll(block.getInputInterfaces());
			interfaces.addAll(block.getOutputInterfaces());
			TInterfaceInstance foundPMultiVar = null;
			for (BlockInterface blockInterface : interfaces) {
				if (!interfaceName.equals(blockInterface.getName())) continue;
				blInt = blockInterface;		
				// The loop stops at the first interface with a matching name even if that
				// interface has no instances, and only the first instance is used.
				List<TInterfaceInstance> instances = MultiInstanceController.getInstance(page.getProject()).findInterfaceInstances(blInt);
				if (instances.size() > 0) {
					foundPMultiVar = instances.get(0);
				}
				break;
			}
			
			if (foundPMultiVar != null) {
				methodResult.put("PMultiVarFound", true);
				// Passing the interface's isInput flag makes the direction of the looked-up I/O
				// variable follow the interface.
				IMAbstractVariable foundIOVar = PMultiIntegrationUtils.getIOVariable(deviceName, slotNo, ioNo, foundPMultiVar.getDomainObject().isInput());
				if (foundIOVar != null) {
					methodResult.put("IOVarFound", true);
					CreateConnectionTransferObject connectionObj = new CreateConnectionTransferObject(foundIOVar, foundPMultiVar.getDomainObject());
					// The type change runs before the connection is added, and the connection is
					// added whatever updateConnectionType returns.
					updateConnectionType(foundIOVar, foundPMultiVar);
					addToConnectionModel(connectionObj);
					System.out.println("Created mapping [" + deviceName + ":Slot " + slotNo + ": IONo " + ioNo + "] <-> " + MultiNameServiceUtils.getFullInstanceName(foundPMultiVar));
					methodResult.put("MethodResult", true);
				} else {
					methodResult.put("IOVarFound", false);
					methodResult.put("MethodResult", false);
				}
			} else {
				// In this branch only PMultiVarFound is set, so MethodResult is absent from the
				// map.
				methodResult.put("PMultiVarFound", false);
			}
			
		}
		return methodResult;
	}

	/**
	 * Only an interface whose parent is a CompoundBlock gets a ChangeDataTypeCommand, built for
	 * the block found for that interface; for any other parent nothing runs and false is returned.
	 * The command is executed through the Eclipse operation history, and an exception is logged
	 * and also turns into false.
	 */
	private static boolean updateConnectionType(IMAbstractVariable ioVar, TInterfaceInstance multiVar) {
        ChangeDataTypeCommand changeDataTypeCmd = null;
        if(multiVar.getBlockInterface().getParent() instanceof CompoundBlock)
        {
            AbstractBlock block = ComponentUtils.getMultiBlockByInterface(
                    (CompoundBlock) multiVar.getBlockInterface().getParent(), multiVar.getBlockInterface());
            changeDataTypeCmd = new ChangeDataTypeCommand(ioVar, block, multiVar.getBlockInterface());            
        }
        if( changeDataTypeCmd != null )
        {
            try
            {
                OperationHistoryFactory.getOperationHistory().execute(changeDataTypeCmd,
                        new NullProgressMonitor(), null);
                return true;
            }
            catch( Exception e )
            {
                ExceptionLogger.logException(e);
                Activator.getLogger().error(e.getLocalizedMessage());
            }
        }
		return false;
	}

	/**
	 * The single transfer object is wrapped in a list because the controller takes a batch, and
	 * the controller is chosen by the object's first interface. Any exception is logged and
	 * rethrown unchecked, so it escapes startCommand after the type change has already run.
	 */
	public static void addToConnectionModel(CreateConnectionTransferObject transferObject)
	{
		IAMServicesController controller = IAMServicesControllerImpl.getInstance(transferObject
				.getInterfaceOne());
		try
		{
			List<CreateConnectionTransferObject> transferObjects = new ArrayList<CreateConnectionTransferObject>();
			transferObjects.add(transferObject);
			controller.addConnectionWithExecute(transferObjects);
		}
		catch( Exception e )
		{
			ExceptionLogger.logException(e);
			throw new RuntimeException(e);
		}
	}
	
	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
