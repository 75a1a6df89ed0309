/*
 * Supplies property descriptors for a program's reviewer-name and review-date features.
 * canCreatePropertyDescriptior accepts only non-literal programs in the active project whose
 * feature ID is 25 or 26. createPropertyDescriptor wraps each of these in a descriptor whose
 * createPropertyEditor returns a review cell editor only when refactoring is permitted, the
 * property is settable and the focus supplier allows it. The supplier reports the program editor's
 * dirty state and saves that editor on the UI thread.
 */
package com.dravera.pas.iec1131.gui.properties;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.platform.gui.internal.properties.IPropertySourceProvider;
import com.dravera.pas.platform.gui.internal.properties.IsFocusAllowedSupplier;
import com.dravera.pas.platform.gui.internal.properties.ReviewDateCellEditor;
import com.dravera.pas.platform.gui.internal.properties.ReviewerNameCellEditor;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.property.descriptors.PlatformPropertyDescriptor;

import java.util.Optional;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

public class ReviewPropertySourceProvider implements IPropertySourceProvider
{

	@Override
	public IPropertyDescriptor createPropertyDescriptor(final Object object,
			final IItemPropertyDescriptor itemPropertyDescriptor)
	{
		return new IEC1131ReviewPropertyDescriptor(object, itemPropertyDescriptor);
	}

	/**
	 * Yields the EMF feature ID when the descriptor's feature is an EStructuralFeature; otherwise
	 * empty, which callers turn into -1 so the switch falls to default.
	 */
	private Optional<Integer> deriveFeatureID(final Object object, final IItemPropertyDescriptor itemPropertyDescriptor)
	{
		Optional<Integer> featureIDOptional = Optional.empty();

		Object feature = itemPropertyDescriptor.getFeature(object);

		if (feature instanceof EStructuralFeature)
		{
			featureIDOptional = Optional.of(((EStructuralFeature) feature).getFeatureID());
		}
		return featureIDOptional;
	}

	private class IEC1131ReviewPropertyDescriptor extends PlatformPropertyDescriptor
	{

		public IEC1131ReviewPropertyDescriptor(final Object object,
				final IItemPropertyDescriptor itemPropertyDescriptor)
		{
			super(object, itemPropertyDescriptor);

		}

		@Override
		public CellEditor createPropertyEditor(final Composite composite)
		{

			if (this.getObjectForThisProperty() instanceof Program)
			{
				final Program program = (Program) this.getObjectForThisProperty();
				final Optional<Integer> featureIDOptional = deriveFeatureID(program, itemPropertyDescriptor);
				// The supplier lets the editor gate focus on the program's unsaved state, using
				// isDirty and saveModel below.
				final ProgramIsDirtyProvider focusSupplier = new ProgramIsDirtyProvider(program);
				switch (featureIDOptional.orElse(-1))
				{
				case 25: // reviewer name

					// Returning a null CellEditor makes the reviewer-name cell read-only in the
					// property sheet.
					return PermissionsUtils.canDo(program, FeatureEnumeration.REFACTOR)
							&& canSetProperty(this.getObjectForThisProperty()) && focusSupplier.getAsBoolean()
									? new ReviewerNameCellEditor(composite) : null;

				case 26: // review date

					// The date is editable only once a reviewer name exists; for example, a name
					// of "  " trims to empty, so no editor is returned.
					return PermissionsUtils.canDo(program, FeatureEnumeration.REFACTOR)
							&& (program.getReviewerName() != null) && !program.getReviewerName().trim().isEmpty()
							&& canSetProperty(this.getObjectForThisProperty()) && focusSupplier.getAsBoolean()
									? new ReviewDateCellEditor(composite, getEditLabelProvider()) : null;

				default:

				}
			}
			// Any other feature, or an object that is not a Program, gets the platform's default
			// editor.
			return super.createPropertyEditor(composite);
		}

	}

	private class ProgramIsDirtyProvider extends IsFocusAllowedSupplier
	{
		public ProgramIsDirtyProvider(final EObject source)
		{
			super(source);
		}

		@Override
		public boolean isDirty(final EObject object)
		{
			// Objects that are not programs are never reported as dirty.
			return (object instanceof Program) ? EditorController.isDirty((Program) object) : false;
		}

		@Override
		public void saveModel(final EObject object)
		{
			if (object instanceof Program)
			{
				final IEditorReference editorRef = EditorController.getCurrentEditorRef((Program) object);
				if (editorRef != null)
				{
					// A null current Display means this thread is not the UI thread, so syncExec
					// runs the save there and waits for it to finish.
					if (Display.getCurrent() == null)
					{
						Display.getDefault().syncExec(() -> editorRef.getEditor(false).doSave(null));
					}
					else
					{
						editorRef.getEditor(false).doSave(null);
					}
				}
			}
		}

		@Override
		protected String getDialogMessage()
		{
			return ResourceMessages.Review_Dialog_save1131EditorMessage;
		}

	}

	@Override
	public boolean canCreatePropertyDescriptior(final Object object,
			final IItemPropertyDescriptor itemPropertyDescriptor)
	{
		if (object instanceof Program)
		{
			final Program program = (Program) object;
			// Both conditions must hold: the program belongs to the active project and its type is
			// not TYPE_LITERAL.
			if (PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(program)
					&& (program.getType() != ProgramType.TYPE_LITERAL))
			{
				final Optional<Integer> featureIDOptional = deriveFeatureID(program, itemPropertyDescriptor);
				switch (featureIDOptional.orElse(-1))
				{
				case 25: // reviewer name
				case 26: // review date
					return true;
				default:
				}
			}
		}
		// Every other object or feature is left to other providers.
		return false;
	}
}
