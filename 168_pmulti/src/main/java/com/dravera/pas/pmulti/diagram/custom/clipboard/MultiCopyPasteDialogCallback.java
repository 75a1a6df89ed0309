/*
 * Supplies a copy/paste dialog with the details of one component block type or page definition
 * being copied from a source object to a destination object, and collects the user's decision. The
 * constructor fixes the source, destination, initial name and object count, and decides whether
 * replace is offered. The dialog reads images and detail text, checks candidate names through
 * validateNewName, and reports its choice through userSelection, after which getUserSelection and
 * getNewObjectName return what was picked. getDefaultName computes a unique name in the
 * destination project once and caches it.
 */
package com.dravera.pas.pmulti.diagram.custom.clipboard;

import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.dialogs.ICopyPasteDialogCallback;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.provider.FrameworkEditPlugin;
import com.dravera.pas.pmulti.diagram.custom.validation.AspectBlockNameValidation;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.logic.crc.MultiCRCUtils;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiItemProviderAdapterFactory;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Image;

/**
 * Represents copies, paste functionality
 *
 */
public class MultiCopyPasteDialogCallback implements ICopyPasteDialogCallback {

	private String _objectName;
	private PBaseObject _sourceObject;
	private PBaseObject _destinationObject;
	private int _count;
	private UserSelection _userSelection;
	private boolean _isReplaceEnable = true;
	private String _defaultName;

	public MultiCopyPasteDialogCallback(PBaseObject sourceObject, PBaseObject destinationObject, String objectName,
			int count) {

		_objectName = objectName;
		_sourceObject = sourceObject;
		_destinationObject = destinationObject;
		_count = count;
		// Replace is offered only when source and destination belong to different projects;
		// disableCopyReplace can switch it off later, and nothing here switches it back on.
		_isReplaceEnable = !sourceObject.getProject().equals(destinationObject.getProject());
	}

	public Image getSourceImage() {
		// A new adapter factory is created on every call; the label provider's image object is
		// turned into an SWT Image through the shared image registry.
		IItemLabelProvider labelProvider = (IItemLabelProvider) new PmultiItemProviderAdapterFactory()
				.createAdapter(_sourceObject);
		return ExtendedImageRegistry.getInstance().getImage(labelProvider.getImage(_sourceObject));
	}

	public Image getDestinationImage() {
		IItemLabelProvider labelProvider = (IItemLabelProvider) new PmultiItemProviderAdapterFactory()
				.createAdapter(_destinationObject);
		return ExtendedImageRegistry.getInstance().getImage(labelProvider.getImage(_destinationObject));
	}

	/**
	 * Validation runs in two stages: the AspectBlockNameValidation name rules first, then, only
	 * for a component block type, a recursion check. The OK status still carries the validator's
	 * error text.
	 */
	public IStatus validateNewName(String name) {
		AspectBlockNameValidation nameValidator = new AspectBlockNameValidation();
		boolean isValid = nameValidator.isValid((PObject) _sourceObject, name);
		String errorMessage = nameValidator.getErrorText();

		if (isValid) {
			if (_sourceObject instanceof ComponentBlockType) {
				// A name that isRecursiveCB reports for this type is rejected even though it
				// passed the name rules, with a message naming it.
				if (MultiModelUtils.isRecursiveCB(name, (ComponentBlockType) _sourceObject)) {
					errorMessage = NLS.bind(PASmultiMessages.Type_cannot_be_pasted, name);
					return new Status(Status.ERROR, "org.eclipse.ui", errorMessage);
				}
			}
			return new Status(Status.OK, "org.eclipse.ui", errorMessage);
		}

		else {
			return new Status(Status.ERROR, "org.eclipse.ui", errorMessage);
		}
	}

	public int totalObjectsToBePasted() {
		return _count;
	}

	public String getDefaultName() {
		// Computed on the first call from the initial object name and cached; later calls return
		// the cached value even after userSelection has replaced _objectName.
		if (_defaultName == null) {
			_defaultName = MultiProjectClipboard.generateUniqueName(_destinationObject.getProject(), _sourceObject,
					_objectName);
		}
			
		return _defaultName;
	}

	public boolean userSelection(UserSelection userSelection, String newName) {
		// Overwrites the initial name with the dialog's entry, so getNewObjectName returns the
		// user's name from here on; the method always returns false.
		_objectName = newName;
		_userSelection = userSelection;
		return false;
	}

	public UserSelection getUserSelection() {
		return _userSelection;
	}

	public String getNewObjectName() {
		return _objectName;
	}

	public boolean isReplaceEnable() {
		return _isReplaceEnable;
	}

	public void disableCopyReplace() {
		_isReplaceEnable = false;
	}

	public String getSrcAllDetails() {
		return getDetails(_sourceObject);
	}

	public String getDestAllDetails() {
		return getDetails(_destinationObject);
	}

	/**
	 * Builds four newline-separated lines: project name, CRC label and value, last modification
	 * date and author. Precondition: object is a ComponentBlockType or a PageDefinition, since any
	 * other type goes to the PageDefinition cast and fails there.
	 */
	private String getDetails(PBaseObject object) {

		String project = PASMessages.CopyPaste_Project_Name + ": " + object.getProject().getName();

		Page page = null;
		String crc = "";
		if (object instanceof ComponentBlockType) {
			// A component block type reaches its page through its wrapped object, and the two
			// kinds use different CRC labels.
			page = ((ComponentBlockType) object).getWrappedObject().getPage();
			crc = PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_FS_CRC;
		} else {
			page = ((PageDefinition) object).getPage();
			crc = PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_FS_CRC_2;
		}

		MultiCRCUtils crcUtils = new MultiCRCUtils();
		String crcValue = crcUtils.calculateCRC(page);
		// A null or empty CRC is shown as "--", giving a line such as "<label>  --".
		if (crcValue == null || crcValue.isEmpty()) {
			crcValue = "--";
		}

		crc += "  " + crcValue;

		String lastModifiedTimeText = FrameworkEditPlugin.INSTANCE
				.getString("_UI_PObject_lastModificationDate_feature", true);
		String lastModifiedTime = lastModifiedTimeText + ": " + Utils.formatDate(page.getLastModificationDate());

		String authorText = FrameworkEditPlugin.INSTANCE.getString("_UI_PVersionObject_author_feature", true);
		String authorValue = page.getAuthor();
		// A null author still yields the line, with an empty value after "<label>: ".
		String author = authorText + ": " + (authorValue != null ? authorValue : "");

		return project + "\n" + crc + "\n" + lastModifiedTime + "\n" + author;
	}
}
