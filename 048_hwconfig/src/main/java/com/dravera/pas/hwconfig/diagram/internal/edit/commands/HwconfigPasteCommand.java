/*
 * Pastes clipboard modules into the target container's modules and the matching views into the
 * context view's persisted children. For each custom data item, readViews loads the XMI into a
 * throwaway resource set and returns the top-level views. For each view whose element is a Module,
 * the view and element are copied together and given a new id. The copies are appended one slot
 * past the previous paste in each list, and the pasted views are returned in the command result.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.commands;

import com.dravera.pas.hwconfig.diagram.internal.custom.notation.providers.copypaste.HwconfigClipboardSupportUtil;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.ui.util.ICustomData;
import org.eclipse.gmf.runtime.draw2d.ui.mapmode.IMapMode;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Pastes copied modules of the clipboard after a module: each copied module (its view and semantic
 * element, read from the clipboard's XMI data) gets new ids and goes into the target container at the
 * hinted positions ("positionNotational" among the views, "postionSemantic" among the modules), each
 * one slot after the one pasted before.
 */
public class HwconfigPasteCommand extends AbstractTransactionalCommand {

	/**
	 * View the paste lands in: its element is the semantic target, and its persisted children
	 * receive the copied views.
	 */
	private final View viewContext;
	/**
	 * Position hints keyed by name. Values are parsed as ints and may be absent or null.
	 */
	private final Map<String, String> hints;
	/**
	 * Clipboard items, each expected to hold XMI bytes.
	 */
	private final ICustomData[] data;
	private final IMapMode mapMode;

	public HwconfigPasteCommand(TransactionalEditingDomain editingDomain, String label, View viewContext,
			Map<String, String> hints, ICustomData[] data, IMapMode mapMode) {
		super(editingDomain, label, null);
		this.viewContext = viewContext;
		this.hints = hints;
		this.data = data;
		this.mapMode = mapMode;
	}

	/**
	 * Both positions begin at their hint, or at -1 when the hint is missing. A position of -1
	 * stays -1 and is handed to appendEObjectAt as is.
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		EObject semanticTarget = viewContext.getElement();
		int notationalPosition = position("positionNotational");
		int semanticPosition = position("postionSemantic");
		List<EObject> pasted = new ArrayList<EObject>();
		for (ICustomData customData : data) {
			for (View copiedView : readViews(customData)) {
				EObject element = copiedView.getElement();
				if (element == null || !HwconfigPackage.eINSTANCE.getModule().isInstance(element)) {
					continue;
				}
				// Copying the view and its element with one Copier lets copyReferences point the
				// copied view's references at the copied element instead of the clipboard one.
				EcoreUtil.Copier copier = new EcoreUtil.Copier();
				View newView = (View) copier.copy(copiedView);
				EObject newElement = copier.copy(element);
				copier.copyReferences();
				if (FrameworkPackage.eINSTANCE.getPBaseObject().isInstance(newElement)) {
					HwconfigModelUtils.populateNewID((PBaseObject) newElement);
				}
				// Advances before each insert, so with a hint of "4" the first module goes to 5
				// and the next to 6. The position moves even when the insert below returns null.
				semanticPosition = semanticPosition < 0 ? -1 : semanticPosition + 1;
				if (HwconfigClipboardSupportUtil.appendEObjectAt(semanticPosition, semanticTarget,
						HwconfigPackage.eINSTANCE.getModuleContainer_Modules(), newElement) == null) {
					// When the semantic insert gives null, no view is added for that module.
					continue;
				}
				notationalPosition = notationalPosition < 0 ? -1 : notationalPosition + 1;
				// Sets the copied view's element explicitly to the copied module before the view
				// is attached.
				newView.setElement(newElement);
				HwconfigClipboardSupportUtil.appendEObjectAt(notationalPosition, viewContext,
						NotationPackage.eINSTANCE.getView_PersistedChildren(), newView);
				pasted.add(newView);
			}
		}
		return CommandResult.newOKCommandResult(pasted);
	}

	/**
	 * Returns -1 when there are no hints or the key is missing. A non-numeric value makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	private int position(String hint) {
		String value = hints == null ? null : hints.get(hint);
		return value == null ? -1 : Integer.parseInt(value);
	}

	/** @return the top-level views of the clipboard data, or none when it holds no XMI */
	private Collection<View> readViews(ICustomData customData) {
		List<View> views = new ArrayList<View>();
		// Each call gets a fresh resource in its own resource set, so objects loaded from one
		// clipboard item never share a resource with another.
		Resource resource = new XMIResourceImpl(URI.createURI("clipboard:/paste.xmi")); //$NON-NLS-1$
		new ResourceSetImpl().getResources().add(resource);
		try {
			resource.load(new ByteArrayInputStream(customData.getData()), null);
		} catch (Exception e) {
			// Any load failure yields an empty list, so that item pastes nothing.
			return views;
		}
		for (EObject content : resource.getContents()) {
			if (content instanceof View) {
				views.add((View) content);
			}
		}
		return views;
	}
}
