package com.dravera.pas.ethip.mapping.filters;

import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.filter.AbstractMappingCommonViewerFilter;

import org.eclipse.jface.viewers.Viewer;

/**
 * Filter which hides output assemblies and Ethip modules.
 */
public class EthipTopAgreeViewerFilter extends AbstractMappingCommonViewerFilter
{

	@Override
	public boolean select(final Viewer viewer, final Object parentElement, final Object element)
	{

		// Output assemblies and every Ethip module are hidden here. Input assemblies and all other
		// elements stay visible.
		if(EthipPackage.eINSTANCE.getStOutputAssembly().isInstance(element))
		{
			/*
			 * do not show outputassemblies
			 */
			return false;
		}
		else if(EthipPackage.eINSTANCE.getEthipModule().isInstance(element))
		{
			return false;
		}
		else if(element instanceof EthipModule)
		{
			/*
			 * show iomodules if they are input and type is boolean
			 */
			final EthipModule ethipModule = (EthipModule) element;
			if(((IMAbstractVariable) element).isInput() && "BOOL".equals(ethipModule.getDataType())) //$NON-NLS-1$
			{
				return true;
			}
			/*
			 * do not show any other modules
			 */
			else
			{
				return false;
			}
		}
		/*
		 * show everything else
		 */
		else
		{
			return true;
		}

	}

}
