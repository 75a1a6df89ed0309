package com.dravera.pas.platform.report.templates.utils;

import com.dravera.pas.platform.report.core.extension.PrintConstants;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.events.TemplateManager;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.ui.PlatformUI;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.jsoup.select.Selector;

/**
 * Helpers for report templates: the default template, standard templates, units and the style
 * sheet applied to a block's HTML.
 */
public final class TemplateUtil
{
	/** Preference naming the template a report uses unless the user picks another. */
	private static final String DEFAULT_TEMPLATE_PREFERENCE = "DEFAULT_REPORT_TEMPLATE"; //$NON-NLS-1$

	/** A style rule: selectors, then declarations in braces. */
	private static final Pattern CSS_RULE = Pattern.compile("([^{}]+)\\{([^{}]*)\\}"); //$NON-NLS-1$
	private static final Pattern CSS_COMMENT = Pattern.compile("/\\*.*?\\*/", Pattern.DOTALL); //$NON-NLS-1$

	private TemplateUtil()
	{
	}

	/**
	 * The template the default template preference names; when it names none that exists, the
	 * first standard template, else the first template, else null.
	 */
	public static ITemplate getDefaultTemplate()
	{
		TemplateManager manager = TemplateManager.getTemplateManager();
		ITemplate template = manager.getTemplate(PlatformUI.getPreferenceStore().getString(DEFAULT_TEMPLATE_PREFERENCE));
		if (template != null)
		{
			return template;
		}
		ITemplate[] templates = manager.getAllTemplates();
		for (ITemplate candidate : templates)
		{
			if (manager.isStandardTemplate(candidate))
			{
				return candidate;
			}
		}
		return templates.length > 0 ? templates[0] : null;
	}

	/**
	 * True for a shipped template, which the user may not change or delete.
	 */
	public static boolean isStandardTemplate(ITemplate template)
	{
		return TemplateManager.getTemplateManager().isStandardTemplate(template);
	}

	/**
	 * The names of all units, in the order of PrintConstants.Scale.
	 */
	public static String[] getAllUnits()
	{
		PrintConstants.Scale[] scales = PrintConstants.Scale.values();
		String[] units = new String[scales.length];
		for (int i = 0; i < scales.length; i++)
		{
			units[i] = scales[i].getUnit();
		}
		return units;
	}

	/**
	 * Applies the style sheet to the HTML as style attributes, because the report engine ignores
	 * style sheets inside a text item. Each element gets the declarations of every rule whose
	 * selector matches it, in the style sheet's order, followed by its own style attribute, so its
	 * own declarations win. Specificity is not weighed. A selector the HTML parser cannot match
	 * (e.g. a pseudo-element) is skipped, as are the headers of at-rules such as @media, whose
	 * inner rules then apply always. Without a style sheet the HTML is returned as it is.
	 */
	public static String convertBlockToInlineCSS(String css, String html)
	{
		if (css == null || css.trim().isEmpty() || html == null)
		{
			return html;
		}
		Document document = Jsoup.parseBodyFragment(html);
		document.outputSettings().prettyPrint(false);
		Map<Element, StringBuilder> ruleStyles = new IdentityHashMap<Element, StringBuilder>();
		Matcher rule = CSS_RULE.matcher(CSS_COMMENT.matcher(css).replaceAll("")); //$NON-NLS-1$
		while (rule.find())
		{
			String declarations = rule.group(2).trim();
			if (declarations.isEmpty())
			{
				continue;
			}
			if (!declarations.endsWith(";")) //$NON-NLS-1$
			{
				declarations = declarations + ";"; //$NON-NLS-1$
			}
			for (String selector : rule.group(1).split(",")) //$NON-NLS-1$
			{
				selector = selector.trim();
				if (selector.isEmpty() || selector.startsWith("@")) //$NON-NLS-1$
				{
					continue;
				}
				Elements elements;
				try
				{
					elements = document.body().select(selector);
				}
				catch (Selector.SelectorParseException e)
				{
					continue;
				}
				for (Element element : elements)
				{
					StringBuilder style = ruleStyles.get(element);
					if (style == null)
					{
						style = new StringBuilder();
						ruleStyles.put(element, style);
					}
					style.append(declarations);
				}
			}
		}
		for (Map.Entry<Element, StringBuilder> entry : ruleStyles.entrySet())
		{
			Element element = entry.getKey();
			element.attr("style", entry.getValue().toString() + element.attr("style").trim()); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return document.body().html();
	}
}
