/*
 * Tree content provider whose structure comes from the shared composed adapter factory of
 * DebugTreeNavigatorAdapterFactoryBuilder.
 */
package com.dravera.pas.iec1131.debug.gui.treenavigator;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

public class DebugTreeNavigatorContentProvider extends AdapterFactoryContentProvider
{

	public DebugTreeNavigatorContentProvider()
	{
		super(DebugTreeNavigatorAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
	}

}
