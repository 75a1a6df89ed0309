package com.dravera.pas.hwconfig.diagram.gmfgen.sheet;

import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.hwconfig.diagram.gmfgen.navigator.HwconfigNavigatorGroup;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.gmf.runtime.notation.impl.EdgeImpl;
import org.eclipse.jface.viewers.DecoratingLabelProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.graphics.Image;

public class HwconfigSheetLabelProvider extends DecoratingLabelProvider {

	public HwconfigSheetLabelProvider() {
		super(new AdapterFactoryLabelProvider(HwconfigDiagramEditorPlugin
				.getInstance().getItemProvidersAdapterFactory()), null);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 */
	@Override
	public String getText(Object element) {
		Object selected = unwrap(element);

		if (selected instanceof HwconfigNavigatorGroup) {

			return ((HwconfigNavigatorGroup) selected).getGroupName();

		}

		if (HwconfigPackage.eINSTANCE.getModuleContainer().isInstance(selected)
				|| selected instanceof EdgeImpl) {
			return "";
		}

		if (HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(selected)) {

			return PluginTexts.HwconfigDiagramEditor_TABLABEL_Extension;

		}

		if (HwconfigPackage.eINSTANCE.getModule().isInstance(selected)) {

			String temp = super.getText(selected);

			String[] temp2 = temp.split(":");

			if (temp2.length > 1)
				return temp2[1];
			else
				return super.getText(selected);
		}

		return super.getText(selected);
	}

	/**
	 * @generated
	 */
	public String getTextGen(Object element) {
		Object selected = unwrap(element);

		if (selected instanceof HwconfigNavigatorGroup) {

			return ((HwconfigNavigatorGroup) selected).getGroupName();

		}

		return super.getText(selected);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
	 */
	@Override
	public Image getImage(Object element) {
		Object unwrapped = unwrap(element);
		if (unwrapped != null) {
			IItemLabelProvider ls = (IItemLabelProvider) HwconfigDiagramEditorPlugin
					.getInstance().getItemProvidersAdapterFactory()
					.adapt(unwrapped, IItemLabelProvider.class);
			if (ls != null) {
				Object image = ls.getImage(unwrapped);
				if (image != null) {
					return ExtendedImageRegistry.getInstance().getImage(image);
				} else if (EcorePackage.eINSTANCE.getEObject().isInstance(
						unwrapped)) {
					EObject eObject = (EObject) unwrapped;
					if (PlatformLogicPlugin.getProjectManager()
							.isObjectInActiveProject(eObject)) {
						return ContainerEditPlugin.INSTANCE
								.getBundledImage("gif/edit");
					} else {
						return ContainerEditPlugin.INSTANCE
								.getBundledImage("gif/lock");
					}
				}
			}
		}
		return super.getImage(element);
	}

	/**
	 * @generated
	 */
	public Image getImageGen(Object element) {
		return super.getImage(unwrap(element));
	}

	/**
	 * @generated
	 */
	private Object unwrap(Object element) {
		if (element instanceof IStructuredSelection) {
			return unwrap(((IStructuredSelection) element).getFirstElement());
		}
		if (element instanceof EditPart) {
			return unwrapEditPart((EditPart) element);
		}
		if (element instanceof IAdaptable) {
			View view = (View) ((IAdaptable) element).getAdapter(View.class);
			if (view != null) {
				return unwrapView(view);
			}
		}
		return element;
	}

	/**
	 * @generated
	 */
	private Object unwrapEditPart(EditPart editPart) {
		if (editPart.getModel() instanceof View) {
			return unwrapView((View) editPart.getModel());
		}
		return editPart.getModel();
	}

	/**
	 * @generated
	 */
	private Object unwrapView(View view) {
		return view.getElement() == null ? view : view.getElement();
	}

}
