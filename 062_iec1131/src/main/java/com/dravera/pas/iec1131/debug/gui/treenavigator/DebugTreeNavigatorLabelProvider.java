/*
 * Label provider built on the shared composed adapter factory, with the text of every element
 * replaced.
 */
package com.dravera.pas.iec1131.debug.gui.treenavigator;

import com.dravera.pas.iec1131.debug.logic.internal.resources.ResourceMessages;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;

public class DebugTreeNavigatorLabelProvider extends AdapterFactoryLabelProvider
{

	public DebugTreeNavigatorLabelProvider()
	{
		super(DebugTreeNavigatorAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
	}

	/**
	 * Every element, whatever its type, gets the same Variable_Watch_List text.
	 */
	@Override
	public String getText(final Object object)
	{
		return ResourceMessages.Variable_Watch_List;
	}

}
