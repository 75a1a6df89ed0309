package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.impl.ProjectImpl;
import com.dravera.pas.platform.model.property.descriptors.PlatformPropertyDescriptor;
import com.dravera.pas.platform.model.provider.FrameworkEditPlugin;
import com.dravera.pas.platform.model.util.DomainPropertiesSavedToFileUtil;
import com.dravera.pas.pmulti.diagram.custom.variablewatch.gui.PmultiPfDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.NavigatorBlockInstance;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditDomain;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.views.properties.PropertySheetEntry;

/**
 * This Class is derived from PlatformPropertyDescriptor for Genric PMulti
 * Properties.
 *
 */
public class PMultiGenericPropertyDescriptor extends PlatformPropertyDescriptor {

	public PMultiGenericPropertyDescriptor(final Object object, final IItemPropertyDescriptor itemPropertyDescriptor) {
		super(object, itemPropertyDescriptor);

	}

	/**
	 * Sets the comment property to PVersionObject such that any changes to
	 * comment can be saved to file.
	 */
	public void setPropertyValue(final Object object, final Object value) {
		// Check if current object is Project instance, then use method to set comment
		// property
		if (object instanceof ProjectImpl) {
			// For a project, only the comment property is written, found by comparing the
			// localized display name. Other project properties are not written here.
			if (itemPropertyDescriptor.getDisplayName(object).equals(FrameworkEditPlugin.INSTANCE
					.getString("_UI_PVersionObject_comment_feature", true))) {
				// The value is cast to Project, and its comment is what gets saved.
				DomainPropertiesSavedToFileUtil.setCommentProperty(object, ((Project) value).getComment());
			}
			// Check if the object is instance of NavigatorBlockInstance, then try setting the
			// property with corresponding BlockInstance Object
		} else if (object instanceof NavigatorBlockInstance) {
			// Navigator entries forward the change to their underlying block instance, so the
			// model object is the one that changes.
			final BlockInstance blockInstance = ((NavigatorBlockInstance) object).getBlockInstance();
			itemPropertyDescriptor.setPropertyValue(blockInstance, value);
		} else {
			itemPropertyDescriptor.setPropertyValue(object, value);
		}
	}

	/*
	 * This function is overridden to avoid property column edit on diagram.
	 */
	@Override
	public CellEditor createPropertyEditor(final Composite composite) {

		// Returns null, so no cell editor and a read-only cell, when any selected entry is an edit
		// part shown in a PmultiPfDiagramEditor. Otherwise the default editor is used.
		if (composite.getData() instanceof PropertySheetEntry) {
			final PropertySheetEntry entry = (PropertySheetEntry) composite.getData();
			final Object[] values = entry.getValues();
			for (final Object value : values) {
				if (value instanceof GraphicalEditPart) {
					final GraphicalEditPart editPart = (GraphicalEditPart) value;
					if (editPart.getViewer().getEditDomain() instanceof DiagramEditDomain) {
						final DiagramEditDomain editDomain = (DiagramEditDomain) editPart.getViewer()
								.getEditDomain();
						final IEditorPart editorPart = editDomain.getEditorPart();
						if (editorPart instanceof PmultiPfDiagramEditor) {
							return null;
						}
					}
				}
			}
		}

		return super.createPropertyEditor(composite);

	}
}
