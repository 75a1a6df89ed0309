package com.dravera.pas.hwconfig.diagram.internal.handlers;

import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeSelection;

/**
 * Paste clipboard to hardwareconfig project explorer
 *
 */
public class CommPasteHandler extends AbstractHandler {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException {
		// The selection comes from the project explorer viewer rather than the event. A null or
		// empty selection fails the Assert with an exception and does not silently do nothing.
		final IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		Assert.isNotNull(selection);
		Assert.isTrue(selection.size() >= 1);
		// Precondition: the viewer returns a TreeSelection. Any other IStructuredSelection fails
		// this cast.
		final TreeSelection selections = (TreeSelection) selection;
		// Only the first element is type-checked. If it is not an EObject, the paste does nothing.
		final EObject eobject = getDomainObject(selection.getFirstElement());
		if (eobject != null) {
			// Each clipboard reader throws a RuntimeException unless the clipboard holds exactly 4
			// entries in the order [0] communication, [1] IO point index, [2] parent id, [3]
			// product class.
			Communication sourceCommObj = (Communication) getClipboardCommObj(eobject);
			int iopointIndex = getClipboardIOPointIndex(eobject);
			int commParentId = getClipboardCommParentId(eobject);
			String iopointProdClass = getClipboardIOPointProductClass(eobject);
			// All per-target commands go into one compound command, so a single undo reverts the
			// whole paste.
			CompoundCommand cc = new CompoundCommand("PASTE");
			// Every selected element is cast to Communication, so all of them must be
			// communications.
			for (Iterator iterator = selections.iterator(); iterator.hasNext();) {
				Communication targetCommObj = (Communication) iterator.next();
				// The copied communication is matched by id and skipped, so pasting onto itself
				// changes nothing.
				if (!targetCommObj.getId().equals(sourceCommObj.getId())) {
					cc.append(replaceProperties(targetCommObj, sourceCommObj, iopointIndex, commParentId, iopointProdClass));
				}
			}
			// If only the source was selected, nothing runs and nothing is saved.
			if (!cc.getCommandList().isEmpty())
			{
				// The editing domain is taken from the first selected object, and every appended
				// command runs on its stack.
				final TransactionalEditingDomain ted = HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(eobject);
				ted.getCommandStack().execute(cc);
				// The save comes after execution so the pasted values are written to the resource.
				HwconfigGMFEditorUtils.saveSemanticResourceIfNeccessary(eobject, true);
			}
		}
		return null;
	}

	/**
	 * gets the domain object. Like EAttribute, EReference etc.
	 *
	 * @param selection
	 * @return
	 */
	private EObject getDomainObject(final Object selection) {
		// Callers treat null as "nothing to do" in execute and as "disabled" in isEnabled.
		if (EcorePackage.eINSTANCE.getEObject().isInstance(selection)) {
			return (EObject) selection;
		} else {
			return null;
		}
	}


	/**
	 * Copy properties from sourceCommObj to targetCommObj
	 *
	 * @param targetCommObj
	 * @param sourceCommObj
	 * @param iopointIndex
	 * @param commParentId
	 * @param iopointProdClass
	 * @return
	 */
	private Command replaceProperties(final Communication targetCommObj, final Communication sourceCommObj, final int iopointIndex, final int commParentId, final String iopointProdClass) {
		// A RecordingCommand is used so the setters run inside a write transaction of the target's
		// domain and can be undone. Only these four attributes are copied; the target's id and
		// other attributes stay as they are.
		Command cmd = new RecordingCommand(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(targetCommObj)) {

			@Override
			protected void doExecute() {

					targetCommObj.setEquipmentID(sourceCommObj.getEquipmentID());
					targetCommObj.setComment(sourceCommObj.getComment());
					targetCommObj.setLocationDescription(sourceCommObj.getLocationDescription());
					targetCommObj.setDeviceName(sourceCommObj.getDeviceName());
			}
		};
		return cmd;
	}

	/**
	 * returns the communication object from the clipboard
	 *
	 * @return
	 */
	private EObject getClipboardCommObj(EObject currentObj) {
		// Any clipboard size other than 4 is logged and thrown. A null entry fails the Assert
		// before the type check is reached.
		if (PlatformLogicPlugin.getProjectManager() != null &&
				!PlatformLogicPlugin.getProjectManager().getClipboard().isEmpty() &&
				PlatformLogicPlugin.getProjectManager().getClipboard().size() == 4) //clipboard should have 4 entries
		{
			Collection<?> obj = ((Collection<?>) PlatformLogicPlugin.getProjectManager().getClipboard());
			Object[] array = obj.toArray();

			Assert.isNotNull(array[0]);
			if (array[0] instanceof EObject)
			{
				return (EObject) array[0];
			}
		}
		HwconfigDiagramEditorPlugin.getInstance().getLogger().error("Clipboard in error, expected a device config communication but got null");
		// No Correct Communication object is found in clipboard

		throw new RuntimeException("Clipboard in error, expected a device config communication but got null");
	}

	/**
	 * returns the parent id of the communication from the clipboard
	 *
	 * @return
	 */
	private int getClipboardCommParentId(EObject currentObj) {
		// Reads slot [2] of the 4-entry clipboard, which must be an Integer.
		if (PlatformLogicPlugin.getProjectManager().getClipboard() != null &&
				!PlatformLogicPlugin.getProjectManager().getClipboard().isEmpty() &&
				PlatformLogicPlugin.getProjectManager().getClipboard().size() == 4) //clipboard should have 4 entries
		{
			Collection<?> obj = ((Collection<?>) PlatformLogicPlugin.getProjectManager().getClipboard());
			Object[] array = obj.toArray();

			Assert.isNotNull(array[2]);
			if (array[2] instanceof Integer)
			{
				return (Integer) array[2];
			}
		}
		HwconfigDiagramEditorPlugin.getInstance().getLogger().error("Clipboard in error, expected a device config iopoint but got null");
		// No Correct Communication object is found in clipboard

		throw new RuntimeException("Clipboard in error, expected a device config iopoint but got null");
	}

	/**
	 * returns the suitable IO Point Index from the clipboard
	 *
	 * @param currentObj
	 * @return
	 */
	private int getClipboardIOPointIndex(EObject currentObj) {
		// Reads slot [1] of the 4-entry clipboard, which must be an Integer.
		if (PlatformLogicPlugin.getProjectManager().getClipboard() != null &&
				!PlatformLogicPlugin.getProjectManager().getClipboard().isEmpty() &&
				PlatformLogicPlugin.getProjectManager().getClipboard().size() == 4) //clipboard should have 4 entries
		{
			Collection<?> obj = ((Collection<?>) PlatformLogicPlugin.getProjectManager().getClipboard());
			Object[] array = obj.toArray();

			Assert.isNotNull(array[1]);
			if (array[1] instanceof Integer)
			{
				return (Integer) array[1];
			}
		}
		HwconfigDiagramEditorPlugin.getInstance().getLogger().error("Clipboard in error, expected a device config iopoint but got null");
		// No Correct Communication object is found in clipboard

		throw new RuntimeException("Clipboard in error, expected a device config iopoint but got null");
	}

	/**
	 * returns the suitable IO Point Product class from the clipboard
	 *
	 * @param currentObj
	 * @return
	 */
	private String getClipboardIOPointProductClass(EObject currentObj) {
		// Reads slot [3] of the 4-entry clipboard, which must be a String.
		if (PlatformLogicPlugin.getProjectManager().getClipboard() != null &&
				!PlatformLogicPlugin.getProjectManager().getClipboard().isEmpty() &&
				PlatformLogicPlugin.getProjectManager().getClipboard().size() == 4) //clipboard should have 4 entries
		{
			Collection<?> obj = ((Collection<?>) PlatformLogicPlugin.getProjectManager().getClipboard());
			Object[] array = obj.toArray();

			Assert.isNotNull(array[3]);
			if (array[3] instanceof String)
			{
				return (String) array[3];
			}
		}
		HwconfigDiagramEditorPlugin.getInstance().getLogger().error("Clipboard in error, expected a device config iopoint but got null");
		// No Correct Communication object is found in clipboard

		throw new RuntimeException("Clipboard in error, expected a device config iopoint but got null");
	}

	/**
	 * returns true if the clipboard holds the 4-entry communication layout
	 *
	 * @return
	 */
	private boolean hasClipboardCommLayout() {
		if (PlatformLogicPlugin.getProjectManager() == null ||
				PlatformLogicPlugin.getProjectManager().getClipboard() == null ||
				PlatformLogicPlugin.getProjectManager().getClipboard().size() != 4) {
			return false;
		}
		Object[] array = ((Collection<?>) PlatformLogicPlugin.getProjectManager().getClipboard()).toArray();
		return array[0] instanceof EObject && array[1] instanceof Integer && array[2] instanceof Integer && array[3] instanceof String;
	}

	/**
	 * returns the status, if feature is enabled
	 */
	@Override
	public boolean isEnabled() {
		// Same precondition as execute: a non-empty selection, or the Assert throws.
		final IStructuredSelection selection = (IStructuredSelection) ProjectViewManager.getCommonViewer().getSelection();
		Assert.isNotNull(selection);
		Assert.isTrue(selection.size() >= 1);
		final TreeSelection selections = (TreeSelection) selection;
		final EObject eobject = getDomainObject(selection.getFirstElement());
		if (eobject != null && hasClipboardCommLayout()) {
			// The clipboard is read only when it is in the 4-entry layout; otherwise isEnabled
			// returns false.
			int commParentId = getClipboardCommParentId(eobject);
			// Enabled if a selected communication belongs to a module with the same device id as the copied one,
			// or both device ids are one of the two compatible ids 3874 / 3875
			for (Iterator<Communication> iterator = selections.iterator(); iterator.hasNext();) {
				Communication targetCommObj = iterator.next();
				Module module = HwconfigModelUtils.getModule(targetCommObj);
				int targetModuleProdClass = module.getMetaData().getDeviceId();
				// The method returns on the first compatible target, so one matching selected
				// communication enables the paste for the whole selection.
				if (targetModuleProdClass == commParentId) {
					return true;
				}
				else if (((targetModuleProdClass == 3874)||(targetModuleProdClass == 3875)) &&
						((commParentId == 3874)||(commParentId == 3875))){
					return true;
				}
			}
			return false;
		} else {
			return false;
		}
	}

}
