package com.dravera.pas.platform.report.templates.proposal;

import com.dravera.pas.platform.report.core.extension.IReportProposalProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * Holds the report proposal providers contributed to the customize bundle's proposal extension
 * point, each named by its providerClass attribute. They are read once, on first use; without an
 * extension registry there are none.
 */
public class ProposalProviderManager
{
	private static final String PROPOSAL_PROVIDER_EXTN = "com.dravera.pas.platform.report.customize.proposal"; //$NON-NLS-1$
	private static final String PROVIDER_CLASS_ATTRIBUTE = "providerClass"; //$NON-NLS-1$

	private static ProposalProviderManager manager;

	private final Logger logger = Logger.getLogger(ProposalProviderManager.class.getName());
	private IReportProposalProvider[] providers;

	private ProposalProviderManager()
	{
	}

	public static synchronized ProposalProviderManager getManager()
	{
		if (manager == null)
		{
			manager = new ProposalProviderManager();
		}
		return manager;
	}

	public synchronized IReportProposalProvider[] getProposalProviders()
	{
		if (this.providers == null)
		{
			this.providers = readProviders();
		}
		return this.providers;
	}

	/**
	 * A contribution whose class cannot be made, or is no proposal provider, is logged and left
	 * out.
	 */
	private IReportProposalProvider[] readProviders()
	{
		List<IReportProposalProvider> list = new ArrayList<IReportProposalProvider>();
		IExtensionRegistry registry = Platform.getExtensionRegistry();
		if (registry != null)
		{
			for (IConfigurationElement element : registry.getConfigurationElementsFor(PROPOSAL_PROVIDER_EXTN))
			{
				try
				{
					Object provider = element.createExecutableExtension(PROVIDER_CLASS_ATTRIBUTE);
					if (provider instanceof IReportProposalProvider)
					{
						list.add((IReportProposalProvider) provider);
					}
					else
					{
						logger.log(Level.WARNING, "Not a report proposal provider: " + provider); //$NON-NLS-1$
					}
				}
				catch (CoreException e)
				{
					logger.log(Level.WARNING, "Unable to create a report proposal provider", e); //$NON-NLS-1$
				}
			}
		}
		return list.toArray(new IReportProposalProvider[list.size()]);
	}
}
