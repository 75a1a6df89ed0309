package com.dravera.pas.iec1131.gui.utilities.text;

import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.widgets.Text;

/**
 * Interface for objects that provide formatting for SWT's Text control.
 */
public interface ITextFormatter extends VerifyListener {

	/**
	 * Attach this formatter to the given text control.
	 * 
	 * @param text
	 */
	void setText(Text text);

	/**
	 * Release any resources/listeners associate with this formatter.
	 */
	void detach();

	/**
	 * Determines whether the content in the associated Text control represent a
	 * legal value for this Formatter.
	 * 
	 * @return <code>true</code> if the Text contains a legal value,
	 *         <code>false</code> otherwise.
	 */
	public boolean isValid();

	/**
	 * Returns the contents of the associated Text control as an object. The
	 * type depends on the Formatter. This method can be expensive. Do not
	 * repeatedly call this method. Return null if the current contents of the
	 * Text is not a valid value.
	 * 
	 * @return an object.
	 * @see #isValid()
	 */
	public Object getValue();

	/**
	 * Sets the Object value to display in the Text control and ensures that the
	 * value is formatted for the edit state. This method may be expensive. Do
	 * not repeatedly call this method.
	 * 
	 * @param o
	 *            an object
	 * @see #getDisplayString
	 */
	public void setValue(Object o);

	/**
	 * Returns a String formatted for display.
	 * 
	 * @return a String, never <code>null</code>.
	 */
	public String getDisplayString();

	/**
	 * Returns a String formatted for editing.
	 * 
	 * @return a String, never <code>null</code>.
	 */
	public String getEditString();

	/**
	 * Turn on/off the verify listener in the associated Text control.
	 * 
	 * @param ignore
	 *            <code>true</code> means to exit the VerifyListener early,
	 *            <code>false</code> to restore normal operation.
	 */
	public void setIgnore(boolean ignore);

}
