package com.dravera.pas.visu.ui.properties;

import com.dravera.pas.platform.core.properties.util.CorePropertyDescriptor;
import com.dravera.pas.platform.core.properties.util.CoreTypeValueHandler;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelPackage;
import com.dravera.pas.visu.model.VisuEngModel.provider.CommentValidator;

import org.eclipse.emf.common.ui.celleditor.ExtendedDialogCellEditor;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Property descriptor fuer edit properties
 * 
 */
public class VisuProgramPropertyDescriptor extends CorePropertyDescriptor {

	/**
	 * Constructor
	 * 
	 * @param object
	 * @param itemPropertyDescriptor
	 */
	public VisuProgramPropertyDescriptor(Object object,
			IItemPropertyDescriptor itemPropertyDescriptor) {
		super(object, itemPropertyDescriptor);
	}

	/**
	 * The object must be a PObject. Properties can be edited only while it belongs to the active
	 * project.
	 */
	public boolean canSetProperty(Object object) {
		return PlatformLogicPlugin.getProjectManager()
				.isObjectInActiveProject((PObject) object);
	}

	@Override
	public CellEditor createPropertyEditor(Composite composite) {
		// Returning null gives no cell editor, so the property cannot be edited in the sheet.
		if (!canSetProperty(object)) {
			return null;
		}
		CellEditor result = null;

		// comment with multiline
		EAttribute commentEAttribute = VisuEngModelPackage.Literals.VISU_PROGRAM__COMMENT;
		// Only the comment attribute gets an editor, and only when its descriptor is multi-line.
		// Every other property returns null here.
		if (commentEAttribute.equals(itemPropertyDescriptor.getFeature(object))
				&& itemPropertyDescriptor.isMultiLine(object)) {
			// Comment text is checked by a CommentValidator bound to this object.
			CoreTypeValueHandler coreTypeValueHandler = new CommentValidator(
					null, (EObject) object);
			result = createMultiLineExtendedDialogCellEditor(null, composite,
					(EObject) object, coreTypeValueHandler);
		}

		return result;
	}

	/**
	 * Creates a cell editor that uses a multiline dialog box to display the
	 * value of a property. This would usually be used with a property
	 * descriptor whose <code>isMultiline()</code> method returns
	 * <code>true</code>.
	 * 
	 * @param dataType
	 *            The data type of the object to be edited.
	 * @param composite
	 *            the parent control for the editor
	 * @param eObject
	 *            the underling eObject
	 * @param coreTypeValueHandler
	 *            the coreTypeValueHandler
	 * @return The cell editor.
	 * @see #createPropertyEditor(Composite)
	 */
	public CellEditor createMultiLineExtendedDialogCellEditor(
			final EDataType dataType, final Composite composite,
			final EObject eObject, final CoreTypeValueHandler coreTypeValueHandler) {
		// The multi-line check is repeated so direct callers get null for single-line properties.
		if (!itemPropertyDescriptor.isMultiLine(object)) {
			return null;
		} else {
			return new ExtendedDialogCellEditor(composite,
					getEditLabelProvider()) {
				@Override
				protected Object openDialogBox(Control cellEditorWindow) {
					// A fresh dialog editor is built on each open. It uses this descriptor, the
					// composite, data type and value handler captured when the cell editor was
					// created.
					MultiLineExtendedDialogCellEditor dialogEditor = VisuProgramPropertyDescriptor.this.new MultiLineExtendedDialogCellEditor(
							composite,
							getEditLabelProvider(), (EObject) object, dataType,
							coreTypeValueHandler);
					try {
						return dialogEditor.openDialogBox(cellEditorWindow);
					} finally {
						dialogEditor.dispose();
					}
				}
			};
		}
	}
}
