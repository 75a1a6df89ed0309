package com.dravera.pas.hal.builder.runtimemodel.logic.xml;

/*---------------------------------------------------------------------------------------------------------------
 * internal classes
 *---------------------------------------------------------------------------------------------------------------*/

/**
 * A mutable boolean holder belonging to an {@link XmlUtils} instance.
 */
class BooleanRef
{
	/**
	 * The value to save.
	 */
	boolean bool;

	/**
	 * The {@link XmlUtils} instance containing this instance.
	 */
	final XmlUtils outerInstance;

	/**
	 * Constructor.
	 * 
	 * @param current
	 *            The {@link XmlUtils} instance this holder belongs to.
	 */
	BooleanRef(XmlUtils current)
	{
		// The owning XmlUtils instance is kept so this flag stays tied to it. The flag always
		// starts as false.
		this.outerInstance = current;
		bool = false;
	}
}
