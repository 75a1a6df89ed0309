package com.dravera.pas.platform.report.templates.extn;

import com.dravera.pas.platform.report.core.extension.IReportContentProposal;
import com.dravera.pas.platform.report.core.extension.IReportProposalProvider;
import com.dravera.pas.platform.report.templates.core.ITemplateFormatter;
import com.dravera.pas.platform.report.templates.proposal.ProposalProviderManager;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;
import freemarker.template.TemplateExceptionHandler;

/**
 * Fills a block's ${TAG}s with FreeMarker: each tag of the TemplateMessages texts, then each tag
 * the registered proposal providers offer, with the proposal's value. A tag nothing fills becomes
 * empty. Content FreeMarker cannot process is returned unchanged.
 */
public class FreeMarkerReplacementExtn implements ITemplateFormatter
{
	private static final Logger logger = Logger.getLogger(FreeMarkerReplacementExtn.class.getName());

	private final boolean activeEditor;
	private final Configuration configuration;

	/**
	 * @param activeEditor passed to the proposal providers: true fills the active project's values,
	 *            false (the template preview) leaves them empty.
	 */
	public FreeMarkerReplacementExtn(boolean activeEditor)
	{
		this.activeEditor = activeEditor;
		this.configuration = new Configuration(Configuration.VERSION_2_3_23);
		// Missing tags print as empty text instead of failing the block.
		this.configuration.setClassicCompatible(true);
		this.configuration.setTemplateExceptionHandler(TemplateExceptionHandler.RETHROW_HANDLER);
		this.configuration.setLogTemplateExceptions(false);
	}

	@Override
	public String replaceTemplateTags(String content)
	{
		if (content == null || content.indexOf("${") < 0) //$NON-NLS-1$
		{
			return content;
		}
		Map<String, Object> values = new HashMap<String, Object>(TemplateMessages.TEMPLATE_MAP);
		for (IReportProposalProvider provider : ProposalProviderManager.getManager().getProposalProviders())
		{
			IReportContentProposal[] proposals = provider.getProposals(this.activeEditor);
			if (proposals == null)
			{
				continue;
			}
			for (IReportContentProposal proposal : proposals)
			{
				values.put(tagName(proposal.getContent()), proposal.getValue());
			}
		}
		try
		{
			Template template = new Template("block", new StringReader(content), this.configuration); //$NON-NLS-1$
			StringWriter writer = new StringWriter();
			template.process(values, writer);
			return writer.toString();
		}
		catch (IOException | TemplateException e)
		{
			logger.log(Level.WARNING, "Unable to replace the template tags", e); //$NON-NLS-1$
			return content;
		}
	}

	/**
	 * The name inside a tag, e.g. PROJECT_NAME for ${PROJECT_NAME}.
	 */
	private static String tagName(String tag)
	{
		String name = tag.trim();
		if (name.startsWith("${") && name.endsWith("}")) //$NON-NLS-1$ //$NON-NLS-2$
		{
			name = name.substring(2, name.length() - 1).trim();
		}
		return name;
	}
}
