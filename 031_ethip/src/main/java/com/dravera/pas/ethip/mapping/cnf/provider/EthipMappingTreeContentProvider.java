/*
 * Supplies the tree for the Ethip mapping view. A configuration yields its input assemblies and
 * then its output assemblies, an assembly yields its modules, a module yields an IO point, and an
 * interface variable yields its sub variables. A module whose static config is marked as array is
 * left out, and its first IO point is shown in its place. getParent applies the same rule in
 * reverse, so reveal and expand paths match the children. No state is kept, and every call
 * recomputes its result from the model.
 */
package com.dravera.pas.ethip.mapping.cnf.provider;

import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.module.config.StaticEthipConfigProvider;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The <b>EthipMappingTreeContentProvider</b> builds the
 * <i>EthIP-mapping tree</i>.
 * 
 * This content provider provides following EObjects:
 * <ul>
 * <li>EthipAssembly</li>
 * <li>EthipModule</li>
 * <li>EthipIOPoint</li>
 * <li>sub variables of IMAbstractVariable</li>
 * </ul>
 * 
 */
public class EthipMappingTreeContentProvider implements ITreeContentProvider
{

	public static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(EthipMappingTreeContentProvider.class);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object[] getChildren(Object parentElement)
	{
		// Branches test the EMF classes from EthipPackage, and the first match wins.
		if (EthipPackage.eINSTANCE.getEthipConfiguration().isInstance(parentElement))
		{
			final List<EthipAssembly> result = new ArrayList<>();
			final EthipConfiguration configuration = (EthipConfiguration) parentElement;
			// Input assemblies are added before output assemblies, which sets their order in the
			// tree.
			if (!configuration.getStInputAssemblyList().isEmpty())
			{
				result.addAll(configuration.getStInputAssemblyList());
			}

			if (!configuration.getStOutputAssemblyList().isEmpty())
			{
				result.addAll(configuration.getStOutputAssemblyList());
			}
			return result.toArray();
		} else if (EthipPackage.eINSTANCE.getStInputAssembly().isInstance(parentElement))
		{
			final List<Object> result = new ArrayList<>();
			final StInputAssembly assembly = (StInputAssembly) parentElement;
			for (final EthipModule ethipModule : assembly.getInputModuleList())
			{
				// The module name selects its static config. An array module adds only its IO
				// point at index 0, so every module must have at least one IO point, or get(0)
				// throws IndexOutOfBoundsException.
				if (StaticEthipConfigProvider.getInstance().getConfig(ethipModule.getModuleName()).isArray())
				{
					result.add(ethipModule.getIoPoints().get(0));
				} else
				{
					result.add(ethipModule);
				}
			}
			return result.toArray();
		} else if (EthipPackage.eINSTANCE.getStOutputAssembly().isInstance(parentElement))
		{
			final List<Object> result = new ArrayList<>();
			final StOutputAssembly assembly = (StOutputAssembly) parentElement;
			for (final EthipModule ethipModule : assembly.getOutputModuleList())
			{
				if (StaticEthipConfigProvider.getInstance().getConfig(ethipModule.getModuleName()).isArray())
				{
					result.add(ethipModule.getIoPoints().get(0));
				} else
				{
					result.add(ethipModule);
				}
			}
			return result.toArray();
		} else if (EthipPackage.eINSTANCE.getEthipModule().isInstance(parentElement))
		{
			final List<Object> result = new ArrayList<>();
			final EthipModule ethipModule = (EthipModule) parentElement;
			result.add(ethipModule.getIoPoints().get(0));

			return result.toArray();
		} else if (parentElement instanceof IMAbstractVariable)
		{
			final IMAbstractVariable intf = (IMAbstractVariable) parentElement;

			// An empty sub variable list gives a zero-length array.
			if(intf.getSubVariables().isEmpty())
			{
				return Collections.EMPTY_LIST.toArray();
			}
			else
			{
				return intf.getSubVariables().toArray();
			}
		}

		// Any other element, null included, falls through to an empty array.
		return Collections.EMPTY_LIST.toArray();
	}

	@Override
	public boolean hasChildren(Object node)
	{
		final Object[] obj = this.getChildren(node);
		// Builds the full child array just to test its length. A null result counts as no
		// children.
		return obj == null ? false : obj.length > 0;
	}

	@Override
	public Object[] getElements(Object node)
	{
		// The viewer input is treated like a parent node, so an EthipConfiguration input shows its
		// assemblies as the top level.
		return this.getChildren(node);
	}

	@Override
	public void dispose()
	{
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
	}

	@Override
	public Object getParent(Object pElement)
	{
		Object parent = null;
		// Assemblies, modules and IO points report their EMF container as parent. Any other
		// element, sub variables included, gets null.
		if (pElement instanceof EthipAssembly)
		{
			parent = ((EthipAssembly) pElement).eContainer();
		} else if (pElement instanceof EthipModule)
		{
			parent = ((EthipModule) pElement).eContainer();
		} else if (pElement instanceof EthipIOPoint)
		{
			parent = ((EthipIOPoint) pElement).eContainer();
			// Only IO points held directly by a module are adjusted. An IO point in any other
			// container keeps that container as its parent.
			if (EthipPackage.eINSTANCE.getEthipModule().isInstance(parent))
			{
				final EthipModule ethipModule = (EthipModule) parent;
				// array modules are hidden in the tree, so the IO point hangs directly below the assembly
				if (StaticEthipConfigProvider.getInstance().getConfig(ethipModule.getModuleName()).isArray())
				{
					parent = ethipModule.eContainer();
				}
			}
		}
		return parent;

	}

}
