/*
 * Connects variable interfaces to equipment-id interfaces whose names match, then shows a report
 * of what was done. execute stops while any editor is unsaved. Otherwise MappingUtilities collects
 * the equip ids and any ids reported as duplicates are dropped. matchEquipIdsandVars then pairs
 * each remaining id with one variable interface of aspect 4 or 5, and ids claimed by several
 * variables are dropped as well. validateMappings checks each pair, and createMappings creates the
 * valid ones in a single controller call. Every message goes into one StringBuffer that is shown
 * at the end.
 */
package com.dravera.pas.platform.interaspect.gui.actions;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.base.handlers.PropertyListenerHandler;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.interaspect.gui.views.MappingResults;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingTableUtils;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.namespace.ICMNamespaceService;
import com.dravera.pas.platform.interaspect.services.util.CreateConnectionTransferObject;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;

public class AutoMapHandler extends PropertyListenerHandler {

	/**
	 * Assigned by execute from the active project on each run. matchEquipIdsandVars and
	 * createMappings read it, so they must run only after that assignment.
	 */
	IAMServicesController controller;
	List<CreateConnectionTransferObject> cto = new ArrayList<CreateConnectionTransferObject>();
	EList<IMAbstractVariable> lhsVar = new BasicEList<IMAbstractVariable>();
	EList<IMAbstractVariable> rhsVar = new BasicEList<IMAbstractVariable>();

	/**
	 * For logging
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null)
			logger = PlatformCorePlugin.getLogger(AutoMapHandler.class);
		return logger;
	}

	public Object execute(ExecutionEvent event) throws ExecutionException {
		// Returns before any lookup or change when the active page has an unsaved editor. The
		// warning uses the active shell's title.
		if (PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().getDirtyEditors().length > 0) {
			MessageBox dialog = new MessageBox(Display.getCurrent()
					.getActiveShell(), SWT.OK | SWT.ICON_WARNING);
			dialog.setText(Display.getCurrent().getActiveShell().getText());
			dialog.setMessage("Warning: The project must be fully saved before AutoMap can be invoked");
			dialog.open();
			return null;
		}

		StringBuffer buff = new StringBuffer();
		Map<String, IMInterface> myMap = new HashMap<String, IMInterface>();
		Map<String, String> duplicateRemovalMap = new HashMap<String, String>();
		controller = IAMServicesControllerImpl.getInstanceForActiveProject();
		MappingUtilities.fillOutMapsForEquipIds(myMap, duplicateRemovalMap,
				controller);

		// Equip ids reported as duplicates are dropped from myMap before matching, so they never
		// get a mapping. If this leaves myMap empty, only the duplicate report is shown.
		handleDuplicates(buff, duplicateRemovalMap, myMap);

		if (!myMap.keySet().isEmpty()) {
			// first build a map of things that could have mappings
			Map<String, IMInterface> varMap = new HashMap<String, IMInterface>();
			Map<String, String> duplicateVarRemoval = new HashMap<String, String>();
			List<CreateConnectionTransferObject> tos = new ArrayList<CreateConnectionTransferObject>();
			matchEquipIdsandVars(duplicateVarRemoval, varMap, myMap);

			// Here the colliding ids are removed from varMap rather than myMap. Such an id stays
			// in myMap but has no variable to pair with in validateMappings.
			handleDuplicates(buff, duplicateVarRemoval, varMap);
			validateMappings(buff, myMap, varMap, tos);
			// tos stays empty when no pair both matched and passed validation. Any validation
			// failures are already listed in buff by this point.
			if (tos.isEmpty()) {
				buff.append("\nThere are no matches between Equip Ids and Var names. No mappings created.\n");
			} else {
				createMappings(tos);
			}
		}
		// The report opens only when something was written. With no duplicates and an empty
		// equip-id map, the command ends silently.
		if (buff.length() > 0) {
			MappingResults send = new MappingResults(buff.toString(), Display
					.getCurrent().getActiveShell());
			send.open();
		}
		return null;
	}

	/**
	 * Compares every equip id in myMap with every aspect 4 or 5 interface whose domain interface
	 * is an IMVariable. Only the part of the name after the first '.' is compared, ignoring case,
	 * so "Area.PUMP1" matches "pump1". A name with no '.' is compared whole, because indexOf
	 * returns -1.
	 */
	private void matchEquipIdsandVars(Map<String, String> duplicateVarRemoval,
			Map<String, IMInterface> varMap, Map<String, IMInterface> myMap) {
		List<IMInterface> allInterfaces = controller.getInterfacesByAspectID(4);
		allInterfaces.addAll(controller.getInterfacesByAspectID(5));
		for (Iterator iterator = myMap.keySet().iterator(); iterator.hasNext();) {
			String equipId = (String) iterator.next();
			for (Iterator iterator2 = allInterfaces.iterator(); iterator2
					.hasNext();) {
				IMInterface imInterface = (IMInterface) iterator2.next();
				if (IAMServicesControllerHelper
						.getDomainInterface(imInterface) instanceof IMVariable) {
					String varName = imInterface.getInterfaceName();
					String stripped = varName.substring(
							varName.indexOf('.') + 1, varName.length());
					if (stripped.equalsIgnoreCase(equipId)) {
						// The first match for an id is kept in varMap. Each later match records
						// both the kept interface and the new one, keyed by namespace name. A
						// third match re-adds the first under the same key, so each colliding
						// interface is listed once.
						if (varMap.containsKey(equipId)) {
							IMInterface im = varMap.get(equipId);
							duplicateVarRemoval.put(
									ICMNamespaceService.getInstance()
											.getGeneralNamespaceName(im),
									equipId);
							duplicateVarRemoval.put(
									ICMNamespaceService.getInstance()
											.getGeneralNamespaceName(
													imInterface), equipId);
						} else {
							varMap.put(equipId, imInterface);
						}
					}
				}
			}
		}
	}

	/**
	 * Writes the header only if there is at least one entry, then one line per namespace name, and
	 * removes that name's equip id from the given map. Several names sharing one id remove the
	 * same key again, which only takes effect the first time.
	 */
	private void handleDuplicates(StringBuffer buff,
			Map<String, String> duplicateVarRemoval, Map<String, IMInterface> myMap) {
		if (!duplicateVarRemoval.keySet().isEmpty()) {
			buff.append("Some variable items match the same equip id and will not be processed. They are listed below.Please remove the duplciates and try again.\n");
			for (Iterator iterator2 = duplicateVarRemoval.keySet().iterator(); iterator2
					.hasNext();) {
				String namespaceName = (String) iterator2.next();
				buff
						.append("\tEquip id : "
								+ duplicateVarRemoval.get(namespaceName)
								+ " ->" + namespaceName + "\n");
				myMap.remove(duplicateVarRemoval.get(namespaceName));
			}
		}
	}

	/**
	 * Submits every pair in one addConnectionWithExecute call. On IOException it prints the stack
	 * trace and shows an error dialog, and execute still opens the report afterwards.
	 */
	private void createMappings(List<CreateConnectionTransferObject> tos) {
		if (!tos.isEmpty())
			try {
				controller.addConnectionWithExecute(tos);
			} catch (IOException e) {
				e.printStackTrace();
				MessageBox dialog = new MessageBox(Display.getCurrent()
						.getActiveShell(), SWT.OK | SWT.ICON_ERROR);
				dialog.setMessage("Error: The mappings could not be created. " + e.getMessage());
				dialog.open();
			}
	}

	/**
	 * Walks varMap's ids in ascending, case-sensitive String.compareTo order. Each id with both a
	 * variable and an equip-id interface is validated as a single pair, with the variable on the
	 * left and the equip-id interface on the right, under VAR_IO. A passing pair is added to tos
	 * and reported as SUCCESS. A failing pair is reported as FAILURE with the validator's error
	 * string.
	 */
	private void validateMappings(StringBuffer buff,
			Map<String, IMInterface> myMap, Map<String, IMInterface> varMap,
			List<CreateConnectionTransferObject> tos) {
		if (!varMap.keySet().isEmpty()) {
			List sortedKeySet = new ArrayList(varMap.keySet());
			Collections.sort(sortedKeySet, new Comparator() {

				@Override
				public int compare(Object f1, Object f2) {
					return ((String) f1)
							.compareTo(((String) f2));
				}
			});
			buff.append("\nMappings Attempted: \n");
			for (Iterator iterator = sortedKeySet.iterator(); iterator.hasNext();) {
				String varEquipId = (String) iterator.next();
				IMAbstractVariable var = (IMAbstractVariable) varMap
						.get(varEquipId);
				IMAbstractVariable io = (IMAbstractVariable) myMap
						.get(varEquipId);
				if (var != null && io != null) {
					EList<IMAbstractVariable> lhs = new BasicEList<IMAbstractVariable>();
					EList<IMAbstractVariable> rhs = new BasicEList<IMAbstractVariable>();
					lhs.add(var);
					rhs.add(io);

					getMappingType(var, io);
					ValidationResult validationResult = MappingTableUtils
							.validate(null, CompleteMappingEditorConstants.MappingType.VAR_IO, lhs, rhs);
					if (validationResult.isResult()) {
						tos.add(new CreateConnectionTransferObject(var, io));

						buff
								.append("\t"
										+ ICMNamespaceService
												.getInstance()
												.getGeneralNamespaceName(var)
										+ " -> "
										+ ICMNamespaceService
												.getInstance()
												.getGeneralNamespaceName(io)
										+ " : SUCCESS\n");
					} else {
						buff
								.append("\t"
										+ ICMNamespaceService
												.getInstance()
												.getGeneralNamespaceName(var)
										+ " -> "
										+ ICMNamespaceService
												.getInstance()
												.getGeneralNamespaceName(io)
										+ " : FAILURE -> "
										+ validationResult.getErrorString()
										+ "\n");

					}
				}
			}
		}

	}

	/**
	 * Returns VAR_IO only when the first interface has aspect ID 4 or 5 and the second has aspect
	 * ID 3. Every other combination yields null.
	 */
	private CompleteMappingEditorConstants.MappingType getMappingType(IMInterface one, IMInterface two) {
		if (one.getAspectID() == 4
				|| one.getAspectID() == 5) {
			switch (two.getAspectID()) {
			case 3:
				return CompleteMappingEditorConstants.MappingType.VAR_IO;
			}
		}
		return null;
	}

	@Override
	public void dispose() {
		super.dispose();
	}
}
