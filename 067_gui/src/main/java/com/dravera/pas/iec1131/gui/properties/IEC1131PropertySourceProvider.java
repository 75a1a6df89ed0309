/*
 * Supplies property sheet descriptors for IEC1131 programs and container folders, and for features
 * 8 and 10 replaces the default cell editor with a dialog editor. The framework first asks
 * canCreatePropertyDescriptior, which accepts only a Program, POUContainerFolder or
 * TypeContainerFolder in the active project whose feature ID is 8 or 10, and then calls
 * createPropertyDescriptor. The returned IEC1131PropertyDescriptor builds its editor in
 * createPropertyEditor, reading the feature ID through deriveFeatureID. After each dialog closes,
 * a changed author or comment is announced through PlatformLinkNotifier with a Link built from the
 * element's name.
 */
package com.dravera.pas.iec1131.gui.properties;

import com.dravera.pas.iec1131.logic.utils.FeatureEnumeration;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.TypeContainerFolder;
import com.dravera.pas.platform.core.properties.util.CorePropertyDescriptor;
import com.dravera.pas.platform.gui.internal.properties.IPropertySourceProvider;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.property.descriptors.PlatformPropertyDescriptor;
import com.dravera.pas.platform.model.property.validation.AuthorValidator;
import com.dravera.pas.platform.model.property.validation.CommentValidator;

import java.util.Collections;
import java.util.Optional;

import org.eclipse.emf.common.ui.celleditor.ExtendedDialogCellEditor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.IPropertyDescriptor;

/**
 * Implementation for the {@link IPropertySourceProvider} interface for IEC1131 model elements
 */
public class IEC1131PropertySourceProvider implements IPropertySourceProvider {
	/**
	 * The editor depends on the element type and feature ID: feature 8 of a Program, and features
	 * 8 and 10 of other containers, get dialog editors, while every other case uses the base
	 * editor.
	 */
	private class IEC1131PropertyDescriptor extends PlatformPropertyDescriptor {
		/**
		 * Create a new IEC1131PropertyDescriptor
		 * 
		 * @param p_object            The object which this descriptor is based on
		 * @param itemPropertyDecsr   The model element to create a descriptor for
		 */
		public IEC1131PropertyDescriptor(Object p_object, IItemPropertyDescriptor itemPropertyDecsr) {
			super(p_object, itemPropertyDecsr);
		}

		@Override
		public CellEditor createPropertyEditor(Composite parent) {
			// The property is read-only, with no editor, unless it can be set and the descriptor
			// marks it multi-line; this check covers both branches below.
			if (canSetProperty(getObjectForThisProperty()) && itemPropertyDescriptor.isMultiLine(getObjectForThisProperty())) {
				if (getObjectForThisProperty() instanceof Program){
					Program program = (Program) getObjectForThisProperty();
					Optional<Integer> featureIDOptional = deriveFeatureID(program, itemPropertyDescriptor);

					// A feature that is not an EStructuralFeature gives an empty Optional, which
					// maps to -1; no case matches -1, so the base editor is used.
					switch (featureIDOptional.orElse(-1).intValue()) {
						case 8:
							// Without the REFACTOR permission the author of a program cannot be
							// edited and no editor is returned; the container branch below has no
							// such permission check.
							if (program == null || !PermissionsUtils.canDo(program, FeatureEnumeration.REFACTOR)) {
								return null;
							}
							return new ExtendedDialogCellEditor(parent, getEditLabelProvider()) {
								@Override
								protected Object openDialogBox(Control cellEditorWindow) {
									// The author is read before and after the dialog because the
									// dialog writes it to the program directly, and only a changed
									// value triggers a link notification.
									String oldAuthor = program.getAuthor();
									AuthorValidator nameValidator = new AuthorValidator(null, program);
									// The multi-line dialog edits the program with an
									// AuthorValidator checking the input, and its result becomes
									// the cell value.
									Object result = new CorePropertyDescriptor.MultiLineExtendedDialogCellEditor(IEC1131PropertyDescriptor.this,
											parent, getEditLabelProvider(), program, null, nameValidator)
											.openDialogBox(cellEditorWindow);
									String newAuthor = program.getAuthor();
									if (!newAuthor.equals(oldAuthor)) {
										Link link = new Link(null, program.getName());
										PlatformLinkNotifier.getInstance().notifyObjectsChanged(
												PlatformLogicPlugin.getProjectManager()
														.getPasProject(program.getProject()),
												Link.Domain.IEC1131, Collections.singletonList(link));
									}
									return result;
								}
							};
						// Feature 10 and every other feature of a Program end here and use the
						// base editor below.
						default:
							break;
						}
				} else if (getObjectForThisProperty() instanceof IEC1131Container) {
					// Any Program is taken by the branch above, so only other containers reach
					// this branch.
					IEC1131Container container = (IEC1131Container) object;
					Optional<Integer> featureIDOptional = deriveFeatureID(container, itemPropertyDescriptor);
					switch (featureIDOptional.orElse(-1).intValue()) {
					case 8:
						return new ExtendedDialogCellEditor(parent, getEditLabelProvider()) {
							@Override
							protected Object openDialogBox(Control cellEditorWindow) {
								String oldAuthor = container.getAuthor();
								AuthorValidator nameValidator = new AuthorValidator(null, container);
								Object result = new CorePropertyDescriptor.MultiLineExtendedDialogCellEditor(IEC1131PropertyDescriptor.this,
										parent, getEditLabelProvider(), container, null, nameValidator)
												.openDialogBox(cellEditorWindow);
								String newAuthor = container.getAuthor();
								if (!newAuthor.equals(oldAuthor)) {
									Link link = new Link(null, container.getName());
									PlatformLinkNotifier.getInstance().notifyObjectsChanged(
											PlatformLogicPlugin.getProjectManager()
											.getPasProject(container.getProject()),
									Link.Domain.IEC1131, Collections.singletonList(link));
								}
								return result;
							}
						};
					// Follows the same flow as feature 8, but compares the comment before and
					// after and checks input with a CommentValidator.
					case 10:
						return new ExtendedDialogCellEditor(parent, getEditLabelProvider()) {
							@Override
							protected Object openDialogBox(Control cellEditorWindow) {
								String oldComment = container.getComment();
								CommentValidator commentValidator = new CommentValidator(null, container);
								Object result = new CorePropertyDescriptor.MultiLineExtendedDialogCellEditor(IEC1131PropertyDescriptor.this,
										parent, getEditLabelProvider(), container, null, commentValidator)
												.openDialogBox(cellEditorWindow);
								String newComment = container.getComment();
								if (!newComment.equals(oldComment)) {
									Link link = new Link(null, container.getName());
									PlatformLinkNotifier.getInstance().notifyObjectsChanged(
											PlatformLogicPlugin.getProjectManager()
													.getPasProject(container.getProject()),
											Link.Domain.IEC1131, Collections.singletonList(link));
								}
								return result;
							}
						};
					default:
						break;
					}
				}
				// Reached for any settable multi-line property whose feature has no dialog editor
				// here.
				return super.createPropertyEditor(parent);
			}
			return null;
		}
	}

	@Override
	public IPropertyDescriptor createPropertyDescriptor(final Object p_object, IItemPropertyDescriptor itemPropertySource){
		return new IEC1131PropertyDescriptor(p_object, itemPropertySource);
	}

	/**
	 * Checks the feature of a IEC1131PropertyDescriptor and returns its ID
	 * @param p_object The model element
	 * @param itemPropertyDescriptor The specific PropertyDescriptor
	 */
	private Optional<Integer> deriveFeatureID(Object p_object, IItemPropertyDescriptor itemPropertyDescriptor) {
		Optional<Integer> featureIDOptional = Optional.empty();
		// Example: an EStructuralFeature with ID 10 gives Optional.of(10), while any other object,
		// including null, gives Optional.empty().
		Object feature = itemPropertyDescriptor.getFeature(p_object);
		if (feature instanceof EStructuralFeature) {
			featureIDOptional = Optional.of(((EStructuralFeature) feature).getFeatureID());
		}
		return featureIDOptional;
	}

	@Override
	public boolean canCreatePropertyDescriptior(Object p_object, IItemPropertyDescriptor itemPropertySource) {
		if (p_object instanceof Program || p_object instanceof POUContainerFolder || p_object instanceof TypeContainerFolder){
			EObject object = (EObject) p_object;
			// Elements outside the active project get no descriptor from this provider, whatever
			// their feature.
			if (PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(object)) {
				Optional<Integer> featureIDOptional = deriveFeatureID(object, itemPropertySource);
				// Only features 8 and 10 are accepted, which are the two IDs createPropertyEditor
				// checks for.
				switch (featureIDOptional.orElse(-1).intValue()) {
				case 8:
					return true;
				case 10:
					return true;
				default:
					break;
				}
			}
		}
		return false;
	}
}
