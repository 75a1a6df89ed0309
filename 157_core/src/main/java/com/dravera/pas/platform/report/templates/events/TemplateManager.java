package com.dravera.pas.platform.report.templates.events;

import com.dravera.pas.platform.report.core.IProperties;
import com.dravera.pas.platform.report.core.extension.PrintConstants;
import com.dravera.pas.platform.report.templates.core.Block;
import com.dravera.pas.platform.report.templates.core.BlockSize;
import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.core.Size;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Keeps the report templates: the standard ones shipped in the standard template folder, which are
 * only read, and the user's own ones, kept as "custom-NAME.template" files in the resources folder.
 * A template file is an HTML page: the header, content and footer blocks are the elements with the
 * block ids, the style sheet is the page's style element, and a block's height or width is a
 * declaration of its style attribute, e.g. style="height:2.5cm".
 */
public class TemplateManager
{
	/** File names of custom templates start with this, e.g. custom-Plain.template. */
	static final String CUSTOM_FILE_PREFIX = IProperties.CUSTOM_TEMPLATE_NAME_PREFIX + "-"; //$NON-NLS-1$

	/** A new template that copies none: empty blocks and the zoom function the thumbnails call. */
	private static final String BLANK_TEMPLATE = "<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\">" //$NON-NLS-1$
			+ "<style type=\"text/css\"></style>" //$NON-NLS-1$
			+ "<script type=\"text/javascript\">function zoomContent(zoom) { document.body.style.zoom = zoom; }</script>" //$NON-NLS-1$
			+ "</head>\n<body><div id=\"header\"></div><div id=\"content\"></div><div id=\"footer\"></div></body></html>\n"; //$NON-NLS-1$

	private static final Pattern SIZE_PATTERN = Pattern.compile("\\s*([0-9]*\\.?[0-9]+)\\s*([a-zA-Z]+)\\s*"); //$NON-NLS-1$

	private static TemplateManager templateManager;

	private final File standardFolder;
	private final File customFolder;
	private final List<ITemplate> templates = new ArrayList<ITemplate>();
	private final Logger logger = Logger.getLogger(TemplateManager.class.getName());

	/**
	 * The one manager, reading the templates of the installation's resources folder on first use.
	 */
	public static synchronized TemplateManager getTemplateManager()
	{
		if (templateManager == null)
		{
			templateManager = new TemplateManager(new File(IProperties.STANDARD_TEMPLATE_FOLDER_PATH),
					new File(IProperties.RESOURCES_FOLDER_PATH));
		}
		return templateManager;
	}

	/**
	 * Reads the templates of both folders; a missing folder holds none, and a file that cannot be
	 * read is logged and left out.
	 */
	TemplateManager(File standardFolder, File customFolder)
	{
		this.standardFolder = standardFolder.getAbsoluteFile();
		this.customFolder = customFolder.getAbsoluteFile();
		loadTemplates(this.standardFolder, ""); //$NON-NLS-1$
		loadTemplates(this.customFolder, CUSTOM_FILE_PREFIX);
	}

	private void loadTemplates(File folder, final String prefix)
	{
		File[] files = folder.listFiles((dir, name) -> name.startsWith(prefix)
				&& name.endsWith(IProperties.TEMPLATE_FILE_EXTENSION));
		if (files == null)
		{
			return;
		}
		Arrays.sort(files);
		for (File file : files)
		{
			String fileName = file.getName();
			String name = fileName.substring(prefix.length(),
					fileName.length() - IProperties.TEMPLATE_FILE_EXTENSION.length());
			try
			{
				this.templates.add(readTemplate(name, file));
			}
			catch (IOException e)
			{
				logger.log(Level.WARNING, "Unable to read template " + file, e); //$NON-NLS-1$
			}
		}
	}

	/**
	 * Standard templates first, then the custom ones, each in file name order; templates created
	 * since come last.
	 */
	public ITemplate[] getAllTemplates()
	{
		return this.templates.toArray(new ITemplate[this.templates.size()]);
	}

	public String[] getAllTemplateNames()
	{
		String[] names = new String[this.templates.size()];
		for (int i = 0; i < names.length; i++)
		{
			names[i] = this.templates.get(i).getName();
		}
		return names;
	}

	/**
	 * The template of that name, ignoring case, or null.
	 */
	public ITemplate getTemplate(String name)
	{
		for (ITemplate template : this.templates)
		{
			if (template.getName().equalsIgnoreCase(name))
			{
				return template;
			}
		}
		return null;
	}

	/**
	 * True for a template whose file lies in the standard template folder.
	 */
	public boolean isStandardTemplate(ITemplate template)
	{
		return template != null && template.getFile() != null
				&& this.standardFolder.equals(template.getFile().getAbsoluteFile().getParentFile());
	}

	/**
	 * Creates a custom template, as a copy of the existing template when useExisting is set and
	 * else with empty blocks, and tells the template listeners.
	 *
	 * @throws IllegalArgumentException when a template of that name exists already (ignoring case)
	 *             or the existing template is unknown
	 * @throws IOException when the file cannot be written or read back
	 */
	public ITemplate createNewTemplate(String name, boolean useExisting, String existingTemplate) throws IOException
	{
		if (getTemplate(name) != null)
		{
			throw new IllegalArgumentException("Template already exists: " + name); //$NON-NLS-1$
		}
		File file = new File(this.customFolder, CUSTOM_FILE_PREFIX + name + IProperties.TEMPLATE_FILE_EXTENSION);
		this.customFolder.mkdirs();
		if (useExisting)
		{
			ITemplate source = getTemplate(existingTemplate);
			if (source == null)
			{
				throw new IllegalArgumentException("Unknown template: " + existingTemplate); //$NON-NLS-1$
			}
			Files.copy(source.getFile().toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		else
		{
			Files.write(file.toPath(), BLANK_TEMPLATE.getBytes(StandardCharsets.UTF_8));
		}
		ITemplate template = readTemplate(name, file);
		this.templates.add(template);
		NotificationManager.getManager().templateAdded(new TemplateEvent(this, template));
		return template;
	}

	/**
	 * Deletes the template's file and forgets it, then tells the template listeners. A template
	 * this manager does not hold, or whose file cannot be deleted, is left as it is.
	 */
	public void deleteTemplate(ITemplate template)
	{
		if (template == null || !this.templates.contains(template))
		{
			return;
		}
		File file = template.getFile();
		if (file.exists() && !file.delete())
		{
			logger.log(Level.WARNING, "Unable to delete template " + file); //$NON-NLS-1$
			return;
		}
		this.templates.remove(template);
		NotificationManager.getManager().templateDeleted(new TemplateEvent(this, template));
	}

	/**
	 * Writes the given blocks' content and sizes into the template's file and into the template.
	 * Parts of the page outside the blocks stay as they are.
	 */
	public void saveTemplate(ITemplate template, Block[] blocks) throws IOException
	{
		Document document = parse(template.getFile());
		for (Block block : blocks)
		{
			String content = block.getContent() == null ? "" : block.getContent(); //$NON-NLS-1$
			if (block.getBlockType().isStyleSheet())
			{
				Element style = document.head().selectFirst("style"); //$NON-NLS-1$
				if (style == null)
				{
					style = document.head().appendElement("style").attr("type", "text/css"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				}
				style.empty().appendChild(new DataNode(content));
			}
			else
			{
				Element element = document.getElementById(block.getBlockType().getId());
				if (element == null)
				{
					element = document.body().appendElement("div").attr("id", block.getBlockType().getId()); //$NON-NLS-1$ //$NON-NLS-2$
				}
				element.html(content);
				String style = withSize(element.attr("style"), "height", block.getHeight()); //$NON-NLS-1$ //$NON-NLS-2$
				style = withSize(style, "width", block.getWidth()); //$NON-NLS-1$
				if (style.isEmpty())
				{
					element.removeAttr("style"); //$NON-NLS-1$
				}
				else
				{
					element.attr("style", style); //$NON-NLS-1$
				}
			}
			Block target = template.getBlock(block.getBlockType());
			if (target == null && template instanceof HTMLTemplate)
			{
				target = new HTMLBlock(block.getBlockType());
				((HTMLTemplate) template).setBlock(target);
			}
			if (target != null)
			{
				target.setContent(block.getContent());
				target.setHeight(block.getHeight());
				target.setWidth(block.getWidth());
			}
		}
		Files.write(template.getFile().toPath(), document.outerHtml().getBytes(StandardCharsets.UTF_8));
	}

	private static Document parse(File file) throws IOException
	{
		Document document = Jsoup.parse(file, "UTF-8"); //$NON-NLS-1$
		// Keep the blocks' markup as written.
		document.outputSettings().prettyPrint(false);
		return document;
	}

	static HTMLTemplate readTemplate(String name, File file) throws IOException
	{
		Document document = parse(file);
		HTMLTemplate template = new HTMLTemplate(name, file);
		for (BlockType blockType : BlockType.values())
		{
			HTMLBlock block = new HTMLBlock(blockType);
			if (blockType.isStyleSheet())
			{
				// Every template has a style sheet block, empty when the page has no style element.
				Element style = document.head().selectFirst("style"); //$NON-NLS-1$
				block.setContent(style == null ? "" : style.data()); //$NON-NLS-1$
			}
			else
			{
				Element element = document.getElementById(blockType.getId());
				if (element == null)
				{
					continue;
				}
				block.setContent(element.html());
				block.setHeight(readSize(element.attr("style"), "height")); //$NON-NLS-1$ //$NON-NLS-2$
				block.setWidth(readSize(element.attr("style"), "width")); //$NON-NLS-1$ //$NON-NLS-2$
			}
			template.setBlock(block);
		}
		return template;
	}

	/**
	 * The size a style attribute gives the property, e.g. 2.5 cm for "height: 2.5cm"; null when it
	 * gives none or in a unit with no scale.
	 */
	static Size readSize(String style, String property)
	{
		for (String declaration : style.split(";")) //$NON-NLS-1$
		{
			int colon = declaration.indexOf(':');
			if (colon < 0 || !declaration.substring(0, colon).trim().equalsIgnoreCase(property))
			{
				continue;
			}
			Matcher matcher = SIZE_PATTERN.matcher(declaration.substring(colon + 1));
			if (!matcher.matches())
			{
				return null;
			}
			for (PrintConstants.Scale scale : PrintConstants.Scale.values())
			{
				if (scale.getUnit().equalsIgnoreCase(matcher.group(2)))
				{
					return new BlockSize(Float.parseFloat(matcher.group(1)), scale);
				}
			}
			return null;
		}
		return null;
	}

	/**
	 * The style attribute with the property's declaration replaced by the size, or dropped when
	 * the size is null; the other declarations keep their order.
	 */
	private static String withSize(String style, String property, Size size)
	{
		StringBuilder builder = new StringBuilder();
		for (String declaration : style.split(";")) //$NON-NLS-1$
		{
			int colon = declaration.indexOf(':');
			if (declaration.trim().isEmpty()
					|| (colon >= 0 && declaration.substring(0, colon).trim().equalsIgnoreCase(property)))
			{
				continue;
			}
			builder.append(declaration.trim()).append(';');
		}
		if (size != null && size.getScale() != null)
		{
			builder.append(property).append(':').append(size.getValue()).append(size.getScale().getUnit()).append(';');
		}
		return builder.toString();
	}
}
