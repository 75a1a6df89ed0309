package com.dravera.pas.platform.gui.texteditor.format.templates;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.templates.Template;
import org.eclipse.jface.text.templates.TemplateCompletionProcessor;
import org.eclipse.jface.text.templates.TemplateContextType;
import org.eclipse.swt.graphics.Image;

/**
 * Content assist of the templates a template provider gives. The providers' templates are all in
 * the default partition's context.
 */
public class SSPTemplateCompletionProcessor extends TemplateCompletionProcessor {

	private static final TemplateContextType CONTEXT_TYPE = new TemplateContextType(IDocument.DEFAULT_CONTENT_TYPE);

	private final ASSPTemplateProvider _templateProvider;

	/** While set, only the templates whose pattern starts with it (ignoring case) are offered. */
	private String _patternPrefix;

	public SSPTemplateCompletionProcessor(ASSPTemplateProvider templateProvider) {
		_templateProvider = templateProvider;
	}

	/**
	 * The proposals of the templates whose pattern starts with the given text (all of them for a
	 * null or empty text), e.g. the status word and instance of an IL call "CAL\t\tFB1".
	 */
	public ICompletionProposal[] computeCompletionProposals(ITextViewer viewer, int offset, String patternPrefix) {
		_patternPrefix = patternPrefix;
		try {
			return computeCompletionProposals(viewer, offset);
		}
		finally {
			_patternPrefix = null;
		}
	}

	@Override
	protected Template[] getTemplates(String contextTypeId) {
		Template[] templates = _templateProvider.getTemplates();
		if (templates == null) {
			return new Template[0];
		}
		if (_patternPrefix == null || _patternPrefix.isEmpty()) {
			return templates;
		}
		java.util.List<Template> matching = new java.util.ArrayList<Template>();
		for (Template template : templates) {
			if (template.getPattern().toUpperCase().startsWith(_patternPrefix.toUpperCase())) {
				matching.add(template);
			}
		}
		return matching.toArray(new Template[matching.size()]);
	}

	@Override
	protected TemplateContextType getContextType(ITextViewer viewer, IRegion region) {
		return CONTEXT_TYPE;
	}

	@Override
	protected Image getImage(Template template) {
		return null;
	}
}
