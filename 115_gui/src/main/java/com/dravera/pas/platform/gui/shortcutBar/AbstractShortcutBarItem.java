package com.dravera.pas.platform.gui.shortcutBar;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.meta.MetaDataReader;

import java.net.URL;
import java.util.ArrayList;

/**
 * Class to be extended by the items contributed to the shortcut bar of the project view. An item
 * names the metamodel (sspobjects.xml) whose object classes it lets the project tree show.
 */
public abstract class AbstractShortcutBarItem {

	/**
	 * Elements handed over by the shortcut bar; when set they replace the metamodel's elements.
	 */
	private ArrayList<String> _validElements = null;

	/**
	 * @return The classpath location of the metamodel of this item; a leading slash makes it
	 *         absolute.
	 */
	public abstract String getMetaModelUrl();

	/**
	 * @return True if the item can be shown on the shortcut bar.
	 */
	public boolean canDisplay() {
		return true;
	}

	/**
	 * @return True if this item shows the elements of all other items; such an item gets them
	 *         through {@link #setValidElements(ArrayList)}.
	 */
	public boolean isRootElement() {
		return false;
	}

	/**
	 * @param pValidElements The elements (as canonical names) this item accepts from now on.
	 */
	public void setValidElements(ArrayList<String> pValidElements) {
		this._validElements = pValidElements;
	}

	/**
	 * @return The elements (as canonical names) accepted by this item: those set through
	 *         {@link #setValidElements(ArrayList)}, else the classes of its metamodel. Never null;
	 *         a metamodel that cannot be read gives no elements.
	 */
	public String[] getValidFilterElements() {
		if (_validElements != null) {
			return _validElements.toArray(new String[_validElements.size()]);
		}
		// Resolved through the subclass's own class, so the path is looked up where the concrete
		// item lives.
		URL url = getClass().getResource(getMetaModelUrl());
		if (url == null) {
			ExceptionLogger.logException(new RuntimeException("The metamodel " + getMetaModelUrl() + ", could not be found by - " + getClass().getCanonicalName()));
			return new String[0];
		}
		return MetaDataReader.getClassNames(url);
	}
}
