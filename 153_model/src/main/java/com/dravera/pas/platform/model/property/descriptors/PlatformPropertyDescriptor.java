/*
 * Wraps an EMF item property descriptor to decide whether and how a model property is edited in a
 * property sheet. canSetProperty refuses library elements, and base objects that are outside the
 * active project or disabled. createPropertyEditor returns no editor in those cases and otherwise
 * picks dialog editors for the comment and author features. The dialog factories return cell
 * editors that withhold their control once editing is disallowed. setPropertyValue writes project
 * comments through a separate utility and saves the resource of other edited objects.
 */
package com.dravera.pas.platform.model.property.descriptors;

import com.dravera.pas.platform.core.properties.util.CorePropertyDescriptor;
import com.dravera.pas.platform.core.properties.util.CoreTypeValueHandler;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.impl.ProjectImpl;
import com.dravera.pas.platform.model.property.validation.AuthorValidator;
import com.dravera.pas.platform.model.property.validation.CommentValidator;
import com.dravera.pas.platform.model.provider.FrameworkEditPlugin;
import com.dravera.pas.platform.model.util.DomainPropertiesSavedToFileUtil;
import com.dravera.pas.platform.model.util.ModelUtil;

import java.io.IOException;
import java.util.Collections;

import org.eclipse.emf.common.ui.celleditor.ExtendedDialogCellEditor;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Allows overriding how to get properties from the Platform / EMF Models
 *
 */
public class PlatformPropertyDescriptor extends CorePropertyDescriptor implements IItemPropertyDescriptor {

	/**
	 * Element this descriptor was built for; the editor factories and multi-line checks read it,
	 * while canSetProperty and setPropertyValue act on their argument.
	 */
	public Object object = null;

	public PlatformPropertyDescriptor(Object object, IItemPropertyDescriptor itemPropertyDescriptor) {
		super(object,itemPropertyDescriptor);
		this.object = object;
	}

	public Object getObjectForThisProperty() {
		return this.object;
	}
	
	@Override
	public CellEditor createPropertyEditor(Composite composite) {
		// When editing is refused the method returns null, so no cell editor is offered.
		boolean canSetProperty = canSetProperty(this.object);
		if(canSetProperty)
		{
			// The comment feature gets the validating dialog only if the wrapped descriptor is
			// multi-line; otherwise it falls through to the default choice below.
			if (FrameworkPackage.Literals.PVERSION_OBJECT__COMMENT.equals(itemPropertyDescriptor.getFeature(this.object))) {
				if(itemPropertyDescriptor.isMultiLine(this.object))
				{
					CommentValidator commentValidator = new CommentValidator(null,(EObject) this.object);
					return createMultiLineExtendedDialogCellEditor(null, composite, (EObject) this.object, commentValidator);
				}
			}
			else if (FrameworkPackage.Literals.PVERSION_OBJECT__AUTHOR.equals(itemPropertyDescriptor.getFeature(this.object))) {
				// The author editor is always requested, but the factory returns null when the
				// descriptor is not multi-line.
				AuthorValidator nameValidator = new AuthorValidator(null,(EObject) this.object);
				return createMultiLineExtendedDialogCellEditor(null, composite, (EObject) this.object, nameValidator);
			}
			// A wrapped PlatformPropertyDescriptor is asked directly, so its own checks run again
			// on its object; any other descriptor falls back to the superclass editor.
			if(itemPropertyDescriptor instanceof PlatformPropertyDescriptor)
				return ((PlatformPropertyDescriptor)itemPropertyDescriptor).createPropertyEditor(composite);
			else
				return super.createPropertyEditor(composite);
		}
		else
			return null;
	}
	
	/**
	 * The checks run in this order and all must pass: the object is not a library element; a base
	 * object is in the active project and enabled; the wrapped descriptor allows the edit.
	 */
	@Override
	public boolean canSetProperty(Object object) {
		// case: Library Element
		if(isLibraryElement(object)) return false;
		
		// general
		if(FrameworkPackage.eINSTANCE.getPBaseObject().isInstance(object))
		{
			boolean result = ModelUtil.isInActiveProject(object) && ModelUtil.isEnabled(object);
			if(result == false)
				return false;
		}
		
		return itemPropertyDescriptor.canSetProperty(object);
	}
	
	private boolean isLibraryElement(Object object) {
		// Library elements are recognised by simple class name alone, without a type dependency on
		// that class.
		return "LibraryElementImpl".equals(object.getClass().getSimpleName());
	}

	/**
	 * The value is cast to Project or PVersionObject, so callers must pass the edited model
	 * object, as the validators' toValue does, rather than a plain value.
	 */
	@Override
	public void setPropertyValue(Object object, Object value) {
		// For projects only the comment property is handled, matched by comparing display names
		// with the localized comment label; other project properties are ignored.
		if(object instanceof ProjectImpl)
		{
			if(itemPropertyDescriptor.getDisplayName(object).equals(FrameworkEditPlugin.INSTANCE.getString("_UI_PVersionObject_comment_feature", true)))
			{									
				DomainPropertiesSavedToFileUtil.setCommentProperty(object, ((Project)value).getComment());
			}
		}
		else
		{
			itemPropertyDescriptor.setPropertyValue(object, value);			
			// Each non-project edit saves the value's resource with default options; an
			// IOException is logged and rethrown unchecked.
			try {
				((PVersionObject)value).eResource().save(Collections.EMPTY_MAP);
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				throw new RuntimeException(e);
			}
		}
	}
	
	/**
	 * The returned editor builds a fresh multi-line dialog for this descriptor's object each time
	 * it opens and disposes it afterwards, even if the dialog throws.
	 */
	public CellEditor createMultiLineExtendedDialogCellEditor(EDataType eDataType, Composite composite, EObject eObject, CoreTypeValueHandler valueHandler)
	{
		if (itemPropertyDescriptor.isMultiLine(object)) 
		{
			return new ExtendedDialogCellEditor(composite, getEditLabelProvider()) 
			{
				protected Object openDialogBox(Control cellEditorWindow) 
				{
					MultiLineExtendedDialogCellEditor writeableMultiLineEditor = PlatformPropertyDescriptor.this.new MultiLineExtendedDialogCellEditor(composite, getEditLabelProvider(),(EObject)PlatformPropertyDescriptor.this.object,eDataType,valueHandler);
					try {
						return writeableMultiLineEditor.openDialogBox(cellEditorWindow);
					} finally {
						writeableMultiLineEditor.dispose();
					}
				}
				
				@Override
				public Control getControl() {
					// Checked on every call against eObject, so the control disappears once the
					// object can no longer be edited.
					boolean canSetProperty = canSetProperty(eObject);
					if(canSetProperty)
					{
						return super.getControl();
					}
					else
					{
						return null;
					}
				}
			};
		}
		else
			return null;
	}
	
	/**
	 * Uses the same gating as the multi-line factory, including the multi-line check, but opens a
	 * password dialog that is handed this descriptor.
	 */
	public CellEditor createPasswordDialogCellEditor(EDataType eDataType, Composite composite, EObject eObject, CoreTypeValueHandler valueHandler)
	{
		if (itemPropertyDescriptor.isMultiLine(object)) 
		{
			return new ExtendedDialogCellEditor(composite, getEditLabelProvider()) 
			{
				protected Object openDialogBox(Control cellEditorWindow) 
				{
					PasswordDialogCellEditor pwEditor = new PasswordDialogCellEditor(PlatformPropertyDescriptor.this,composite, getEditLabelProvider(),(EObject)PlatformPropertyDescriptor.this.object,eDataType,valueHandler);
					return pwEditor.openDialogBox(cellEditorWindow);
				}
				
				@Override
				public Control getControl() {
					boolean canSetProperty = canSetProperty(eObject);
					if(canSetProperty)
					{
						return super.getControl();
					}
					else
					{
						return null;
					}
				}
			};
		}
		else
			return null;
	}
	
	public CellEditor createTableDialogCellEditor(EDataType eDataType, Composite composite, EObject eObject, String[] tableItems)
	{
		if (itemPropertyDescriptor.isMultiLine(object)) 
		{
			return new ExtendedDialogCellEditor(composite, getEditLabelProvider()) 
			{
				protected Object openDialogBox(Control cellEditorWindow) 
				{
					TableDialogCellEditor editor = new TableDialogCellEditor(PlatformPropertyDescriptor.this,composite, getEditLabelProvider(),(EObject)PlatformPropertyDescriptor.this.object,eDataType,tableItems);
					return editor.openDialogBox(cellEditorWindow);
				}
				
				@Override
				public Control getControl() {
					boolean canSetProperty = canSetProperty(eObject);
					if(canSetProperty)
					{
						return super.getControl();
					}
					else
					{
						return null;
					}
				}
			};
		}
		else
			return null;
	}
	
	/**
	 * Unlike the dialog factories, this one applies no multi-line or editability check.
	 */
	public CellEditor createEDataTypeCellEditor(EDataType eDataType, Composite composite, EObject eObject, CoreTypeValueHandler valueHandler)
	{
		return new EDataTypeCellEditor(eDataType, composite, eObject, valueHandler);
	}
}
