/*
 * Static helpers that pair an aspect block's interfaces with those of its aspect block type and
 * reach the interaspect services. Two interfaces count as the same when their name, type string
 * and safety type agree, and this holds in both lookup directions. Other helpers find an object's
 * services controller, test a type's domain object for connections, create an empty type in the
 * active project, and look up a POU's local IEC 1131 variable by qualified name.
 */
package com.dravera.pas.pmulti.pmultiModel.util;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.impl.IEC1131SearchObject;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlockType;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class AspectBlockUtils {

	/**
	 * Scans the type's interfaces in list order and returns the first one that matches iface, or
	 * null if none does.
	 */
	public static BlockInterface getABTypeInterfaceByABInterface(
			AspectBlockType type, BlockInterface iface) {

		String name = iface.getName();
		String ifaceType = iface.getType();
		Safetytype safetyStandardType = iface.getSafetytype();

		List<? extends BlockInterface> list = type.getAbTypeInterfaces();

		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			BlockInterface bi = (BlockInterface) iterator.next();

			// Name and type are compared with equals, so a listed interface with a null name or
			// type throws; safety types are compared with ==.
			if (bi.getName().equals(name) && (bi.getType().equals(ifaceType))
					&& (safetyStandardType == bi.getSafetytype())) {
				return bi;
			}
		}

		return null;
	}

	public static BlockInterface getABInterfaceByABTypeInterface(
			AspectBlock aspectBlock, AspectBlockType abType, BlockInterface bi) {
		String biName = bi.getName();
		String biType = bi.getType();
		Safetytype biSafestandardtype = bi.getSafetytype();
		List<? extends BlockInterface> list;

		// An InputInterface is looked for among the block's inputs only; any other kind is looked
		// for among its outputs.
		if (bi instanceof InputInterface) {
			list = aspectBlock.getInputInterfaces();
		} else {
			list = aspectBlock.getOutputInterfaces();
		}

		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			BlockInterface abBi = (BlockInterface) iterator.next();

			if (abBi.getName().equals(biName)
					&& (abBi.getType().equals(biType))
					&& (abBi.getSafetytype() == biSafestandardtype)) {
				return abBi;
			}
		}

		return null;
	}

	/**
	 * Get IAM-Controller for the object
	 * 
	 * @param object
	 * @return the controller of the object's project, or of the active project
	 */
	private static IAMServicesController getController(PBaseObject object) {
		IAMServicesController controller = null;

		try {
			// A null object throws here, and the catch below falls back to the active project; a
			// null project reaches the same result through the check below.
			Project project = object.getProject();

			if (project == null)
				project = PlatformLogicPlugin.getProjectManager()
						.getActiveProject();

			controller = IAMServicesControllerImpl.getInstance(project);
		} catch (NullPointerException npe) {
			ExceptionLogger.logException(npe);
			controller = IAMServicesControllerImpl
					.getInstance(PlatformLogicPlugin.getProjectManager()
							.getActiveProject());
		}

		return controller;
	}
	
	/**
	 * Check interconnections for POU, if diagnostics exists
	 */
	public static boolean checkForDiagnostics(AspectBlockType type){
		// A type without a domain object has no diagnostics; any other domain object must be an
		// IMInterface, or the cast throws.
		if(type.getDomainObject() == null){
			return false;
		}
		IMInterface p = (IMInterface) type.getDomainObject();
		IAMServicesController controller = getController(p);
		
		// interfaces connected via aspect 1
		List<IMInterface> imInterfacesM = controller.getConnectedInterfacesByAspectID(p , 1 );
		
		// True when at least one interface is connected through aspect ID 1.
		if(imInterfacesM.size() > 0){
			return true;
		}
		
		return false;
	}
	
	/**
	 * Create an empty AspectBlockType to which an AspectBlock can refer
	 * @param name
	 * @return the new AspectBlockType
	 */
	public static AspectBlockType createEmptyABType(String name){
		// The new type always goes into the active project's PasMultiProgram, which is found by
		// its class's simple name.
		Project actPr = PlatformLogicPlugin.getProjectManager().getActiveProject();
		PasMultiProgram multiProgram = ((PasMultiProgram) actPr
				.getChild(PasMultiProgram.class.getSimpleName()));
		
		AspectBlockType abType = PmultiFactory.eINSTANCE.createAspectBlockType();
		abType.setName(name);
		abType.setInterfaceName(name);
		abType.setLastModificationDate(new Date());
		abType.setCreationDate(new Date());
		multiProgram.getAspectBlockTypesContainer().getChildren().add(abType);
		
		return abType;
	}
	
	/**
	 * Return the IMInterface representing the given variable name within the given POU 
	 * @param pou
	 * @param varName
	 * @return the variable, or null if none matches
	 */
	public static IMInterface getIMVariable(PObject pou, String varName){
		IIEC1131DataService service = (IIEC1131DataService)PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
		IEC1131SearchObject searchObject1 = new IEC1131SearchObject();

		List<IMInterface> iec1131Vars = service.getLocalVariablesForPOU((IMAbstractExecution) pou, searchObject1);
		
		for(Iterator it = iec1131Vars.iterator(); it.hasNext();){
			IMInterface variable = (IMInterface) it.next();
			
			// For a POU named Main and varName Speed, only a variable named Main.Speed matches.
			if(variable.getInterfaceName().equals(pou.getName()+"." + varName)){
				return variable;
			}
		}
		
		// Also null when the POU has no local variables.
		return null;
	}
}
