/*
 * Shows a report template in an embedded SWT browser that loads preview.html and is updated block
 * by block through JavaScript calls. Template selection and block content changes arrive from the
 * notification and selection managers, and each one ends in an updateBody call for the affected
 * block. The stylesheet block is never rendered itself; its text is kept in cssContent and inlined
 * into every other block, so a CSS edit re-renders the whole template. The page reports block
 * heights back through a BrowserFunction, and those heights are cached so callers can ask for a
 * block's size in print units. An optional status bar holds a checkbox that stores the active
 * template's name as the default template preference.
 */
package com.dravera.pas.platform.report.customize.ui;

import com.dravera.pas.platform.report.core.IProperties;
import com.dravera.pas.platform.report.core.extension.PrintConstants;
import com.dravera.pas.platform.report.customize.preview.IReportPreview;
import com.dravera.pas.platform.report.customize.resources.Messages;
import com.dravera.pas.platform.report.customize.template.BlockEditorCache;
import com.dravera.pas.platform.report.customize.template.PreviewCanvas;
import com.dravera.pas.platform.report.customize.template.TemplateSelectionManager;
import com.dravera.pas.platform.report.templates.core.Block;
import com.dravera.pas.platform.report.templates.core.BlockSelectionEvent;
import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.core.IBlockSelectionListener;
import com.dravera.pas.platform.report.templates.core.INotificationManager;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.core.ITemplateFormatter;
import com.dravera.pas.platform.report.templates.core.SizeType;
import com.dravera.pas.platform.report.templates.events.ContentChangeEvent;
import com.dravera.pas.platform.report.templates.events.NotificationManager;
import com.dravera.pas.platform.report.templates.events.PropertyChangeEvent;
import com.dravera.pas.platform.report.templates.events.TemplateAdapter;
import com.dravera.pas.platform.report.templates.events.TemplateEvent;
import com.dravera.pas.platform.report.templates.events.TemplateManager;
import com.dravera.pas.platform.report.templates.utils.TemplateUtil;
import com.dravera.pas.platform.report.templates.utils.UnitConversionUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.BrowserFunction;
import org.eclipse.swt.browser.ProgressListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.PlatformUI;

public class HTMLPreviewer extends Composite implements IReportPreview {

	private Browser preview;
	private ITemplateFormatter templateFormatter;
	private Button markDefaultBtn;
	private boolean enableStatusBar = false;
	private ITemplate activeTemplate;
	private BlockType activeBlock = null;
	private BlockHeightTracker heightTracker;
	/**
	 * The null argument means the logger is created without a resource bundle.
	 */
	private static Logger logger = Logger.getLogger(HTMLPreviewer.class.getName(), null);

	private String cssContent;
	/**
	 * Matches runs of carriage returns and line feeds; for example "a\r\n\nb" becomes "ab". HTML
	 * is passed inside a single-quoted JavaScript string literal, and a raw line break there would
	 * end the script with a syntax error.
	 */
	private static final String NEW_LINE_PATTERN_REGEX = "([\\r\\n]|[\\r]|[\\n])+";

	public HTMLPreviewer(Composite parent, int style, boolean enableStatusBar) {
		super(parent, style);
		this.enableStatusBar = enableStatusBar;
		GridLayout layout = new GridLayout(1, true);
		layout.marginHeight = 0;
		setLayout(layout);
		setLayoutData(new GridData(GridData.FILL_BOTH));

		createPreviewViewer();
		if (enableStatusBar) {
			createStatusBar();
		}

		addEventListeners();

	}

	private void createPreviewViewer() {
		Group previewGrp = new Group(this, SWT.NONE);
		previewGrp.setLayout(new GridLayout(1, true));
		previewGrp.setLayoutData(new GridData(GridData.FILL_BOTH));
		previewGrp.setText(Messages.HTMLPreviewer_Preview_Title);

		preview = new Browser(previewGrp, SWT.BORDER);
		preview.setLayoutData(new GridData(GridData.FILL_BOTH));
		preview.setUrl((new File(IProperties.RESOURCES_FOLDER_PATH, "preview.html")).getAbsolutePath()); //$NON-NLS-1$
		// Installs a JavaScript function named theJavaFunction in the page, which the page calls
		// with a block id and a height; see BlockHeightTracker.
		heightTracker = new BlockHeightTracker(preview, "theJavaFunction");
	}

	private void addEventListeners() {
		// Add the notifications listener
		INotificationManager notificationMgr = NotificationManager.getManager();
		notificationMgr.addTemplateListener(new TemplateAdapter() {
			public void contentChanged(ContentChangeEvent event) {
				BlockType blockType = event.getBlockType();
				// Content events without a block type are ignored; the changed value is assumed to
				// be the block's new text.
				if (blockType == null) {
					return;
				}

				String content = (String) event.getChangedValue();
				updateBlockContent(blockType, content);
			}

			@Override
			public void templateDeleted(TemplateEvent event) {
				clearPreview();
			}

			// Empties every block, calls displayBlockBorder with no arguments and drops the cached
			// heights so stale sizes are not reported after the template is gone.
			private void clearPreview() {
				for (BlockType blockType : BlockType.values()) {
					updateBlockContent(blockType, ""); //$NON-NLS-1$
				}
				executeAsyncJavascript("displayBlockBorder"); //$NON-NLS-1$
				heightTracker.clearCache();

			}
		});

		notificationMgr.addBlockSelectionListener(new IBlockSelectionListener() {
			public void selectionChanged(BlockSelectionEvent event) {
				BlockType blockType = event.getBlockType();
				if (blockType.getId().isEmpty()) {
					return;
				}

				// The border is drawn before activeBlock is updated; the stored block is later
				// passed as the active flag in updateBody calls.
				executeAsyncJavascript("displayBlockBorder", blockType.getId()); //$NON-NLS-1$
				activeBlock = blockType;
			}
		});

		TemplateSelectionManager.getManager().addSelectionListener(new TemplateSelectionListener() {

			@Override
			public void selectionChanged(TemplateSelectionEvent event) {
				ITemplate template = null;
				// A null or disposed canvas leaves template null, so previewContents returns
				// early, but the height cache has already been cleared.
				PreviewCanvas newSelection = (PreviewCanvas) event.getNewValue();
				if (newSelection != null && newSelection.isDisposed() == false) {
					template = newSelection.getTemplate();
				}

				heightTracker.clearCache();
				previewContents(template);

			}
		});

		// Only wired when the status bar exists, because markDefaultBtn is created only in
		// createStatusBar.
		if (enableStatusBar)
			markDefaultBtn.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					IPreferenceStore preferenceStore = PlatformUI.getPreferenceStore();
					if (activeTemplate == null) {
						return;
					}
					// Checking stores the active template's name under DEFAULT_REPORT_TEMPLATE;
					// unchecking stores an empty string.
					if (markDefaultBtn.getSelection())
						preferenceStore.setValue("DEFAULT_REPORT_TEMPLATE", activeTemplate.getName()); //$NON-NLS-1$
					else
						preferenceStore.setValue("DEFAULT_REPORT_TEMPLATE", ""); //$NON-NLS-1$ //$NON-NLS-2$
				}
			});

	}

	public void setDefaultSelection(BlockType blockType) {
		activeBlock = blockType;
	}

	public void previewContents(ITemplate template) {
		if (template == null) {
			return;
		}

		activeTemplate = template;

		// Blocks are visited in enum order, and each block is rendered with whatever cssContent
		// holds at that point in the loop.
		for (BlockType blockType : BlockType.values()) {
			Block block = getBlock(blockType);
			if (blockType.isStyleSheet()) {
				cssContent = block.getContent();
			} else {
				updateBlockContent(block);
			}
		}

		updateStatusBar();
	}

	private void createStatusBar() {
		Composite composite = new Composite(this, SWT.NONE);
		composite.setLayout(new GridLayout(1, true));

		markDefaultBtn = new Button(composite, SWT.CHECK);
		markDefaultBtn.setText(Messages.HTMLPreviewer_Button_MarkDefault);
	}

	private void updateStatusBar() {
		if (enableStatusBar == false) {
			return;
		}

		ITemplate defaultTemplate = TemplateUtil.getDefaultTemplate();
		if (enableStatusBar && markDefaultBtn.isDisposed() == false)
			markDefaultBtn.setSelection(defaultTemplate.getName().equalsIgnoreCase(activeTemplate.getName()));

		ITemplate[] allTemplates = TemplateManager.getTemplateManager().getAllTemplates();
		// With one template or none there is nothing to choose between, so the checkbox is
		// disabled.
		if (allTemplates.length <= 1)
			markDefaultBtn.setEnabled(false);
		else
			markDefaultBtn.setEnabled(true);
	}

	private void updateBlockContent(BlockType blockType, String content) {

		// For a stylesheet change, the other blocks of the active template are re-rendered with
		// their current content. This recursion goes only one level deep, because non-stylesheet
		// blocks reach updateHTMLPreview directly.
		if (blockType.isStyleSheet()) {
			cssContent = content;
			if (activeTemplate == null) {
				return;
			}

			// CSS is applied to each block inline: So refresh all the blocks
			for (BlockType activeBlock : activeTemplate.getBlockTypes()) {
				// The loop variable hides the activeBlock field; this comparison only skips the
				// stylesheet block that triggered the refresh.
				if (blockType == activeBlock) {
					continue;
				}

				updateBlockContent(activeBlock, getBlock(activeBlock).getContent());
			}

			return;
		}

		updateHTMLPreview(blockType, content);

	}

	private void updateBlockContent(Block block) {
		if (block == null) {
			return;
		}

		updateBlockContent(block.getBlockType(), block.getContent());
	}

	private void updateHTMLPreview(BlockType blockType, String content) {
		// Transforms run in a fixed order: null becomes empty, template tags are replaced, CSS is
		// inlined, backslashes become slashes and line breaks are removed. For example, a path
		// such as C:\img\a.png ends up as C:/img/a.png.
		if (preview.isDisposed() == false && blockType != null) {
			String htmlContent = content == null ? "" : content; //$NON-NLS-1$
			if (templateFormatter != null) {
				htmlContent = templateFormatter.replaceTemplateTags(htmlContent);
			}

			htmlContent = TemplateUtil.convertBlockToInlineCSS(cssContent, htmlContent);

			// Convert backslashes to forward slashes
			htmlContent = htmlContent.replace("\\", "/"); //$NON-NLS-1$ //$NON-NLS-2$
			htmlContent = htmlContent.replaceAll(NEW_LINE_PATTERN_REGEX, ""); //$NON-NLS-1$

			// The third argument is true only for the currently selected block. The call is
			// synchronous, so the browser has the new content before this method returns.
			executeSyncJavascript("updateBody", htmlContent, blockType.getId(), blockType == activeBlock); //$NON-NLS-1$

		}

	}

	public boolean executeSyncJavascript(final String funcName, final Object... args) {
		// A one-element array lets the anonymous Runnable hand back its result; it stays false
		// when the browser is disposed.
		final boolean[] result = new boolean[1];

		if (preview.isDisposed()) {
			return result[0];
		}

		// syncExec runs the script on the UI thread and waits for it, which lets a caller on
		// another thread read the outcome.
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				String jsMethod = buildJSFunction(funcName, args);
				result[0] = preview.execute(jsMethod);
				if (!result[0]) {
					logger.log(Level.INFO, "Failed Executing Javascript : " + jsMethod); //$NON-NLS-1$
				}
			}
		});

		return result[0];
	}

	public void executeAsyncJavascript(final String funcName, final Object... args) {
		if (preview.isDisposed()) {
			return;
		}

		Display.getDefault().asyncExec(new Runnable() {
			public void run() {
				String jsMethod = buildJSFunction(funcName, args);
				// The browser may be disposed between queuing and running, so disposal is checked
				// again inside the Runnable.
				if (preview.isDisposed()) {
					return;
				}
				boolean result = preview.execute(jsMethod);
				if (!result) {
					logger.log(Level.INFO, "Failed Executing Javascript : " + jsMethod); //$NON-NLS-1$
				}
			}
		});

	}

	/**
	 * A block held in BlockEditorCache takes precedence over the template's own block; without an
	 * active template the result is null.
	 */
	private Block getBlock(BlockType blockType) {
		Block block = null;
		if (activeTemplate == null) {
			return block;
		}

		BlockEditorCache editorCache = BlockEditorCache.getEditorCache();
		block = editorCache.getBlockFromCache(activeTemplate, blockType);
		if (block == null) {
			block = activeTemplate.getBlock(blockType);
		}
		return block;
	}

	private String buildJSFunction(String funcName, Object... args) {
		StringBuilder builder = new StringBuilder();
		if (funcName == null || funcName.trim().isEmpty()) {
			return builder.toString();
		}

		// For example, updateBody with args "x" and "it's" becomes updateBody('x','it\'s'). Every
		// argument, booleans included, is passed as a quoted string, and no arguments give
		// "updateBody()". Backslashes are escaped before quotes so the backslash added for a quote
		// is not doubled.
		if (args != null) {
			int length = args.length;
			for (int i = 0; i < length; i++) {
				// Escape the argument so it stays inside the single-quoted JS string
				builder.append("'" + args[i].toString().replace("\\", "\\\\").replace("'", "\\'") + "'");
				if (i != length - 1) {
					builder.append(',');
				}
			}
		}

		return funcName + "(" + builder.toString() + ")"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Loads the given file in place of preview.html; the cached block heights are kept.
	 */
	public void setContent(File templateFile) throws FileNotFoundException, IOException {
		if (templateFile == null) {
			return;
		}
		preview.setUrl(templateFile.getAbsolutePath());
	}

	public ITemplateFormatter getReplacementExtn() {
		return templateFormatter;
	}

	public void setTemplateReplacementExtn(ITemplateFormatter replacementExtn) {
		this.templateFormatter = replacementExtn;
	}

	public void addProgressListener(ProgressListener listener) {
		preview.addProgressListener(listener);

	}

	public void removeProgressListener(ProgressListener listener) {
		preview.removeProgressListener(listener);
	}

	public boolean execute(String script) {
		return preview.execute(script);
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	/**
	 * Receives height reports from the page and caches the last height for each block id. A
	 * PropertyChangeEvent is fired only when the reported height differs from the cached one.
	 */
	static class BlockHeightTracker extends BrowserFunction {
		private Map<String, Double> heightCache = new HashMap<String, Double>();

		BlockHeightTracker(Browser browser, String name) {
			super(browser, name);
		}

		public Object function(Object[] arguments) {
			// The page passes the block id first and the height second, and SWT delivers
			// JavaScript numbers as Double.
			final String blockId = (String) arguments[0];
			final Double blockHeight = (Double) arguments[1];
			final Double heightValue = heightCache.get(blockId);

			// Objects.equals also treats a first report as a change, because the cached value is
			// then null.
			if (Objects.equals(heightValue, blockHeight)) {
				return null;
			}

			heightCache.put(blockId, blockHeight);

			// Execute the Property Change Event
			Display.getCurrent().asyncExec(new Runnable() {
				@Override
				public void run() {
					NotificationManager.getManager().propertyChanged(new PropertyChangeEvent(this, getBlockType(blockId),
							SizeType.HEIGHT, heightValue, blockHeight));
				}
			});

			return null;
		}

		/**
		 * Matches ids ignoring case and returns null when no block type has the id.
		 */
		final BlockType getBlockType(String blockId) {
			BlockType blockType = null;
			for (BlockType type : BlockType.values()) {
				if (type.getId().equalsIgnoreCase(blockId)) {
					return type;
				}
			}
			return blockType;
		}

		public Double getHeight(String blockId) {
			return heightCache.get(blockId);
		}

		public void clearCache() {
			heightCache.clear();
		}
	}

	/**
	 * A null block type sums the cached heights of all blocks, skipping those never reported; for
	 * example, 40.0 and 300.0 pixels give 340.0 before unit conversion. A specific block type
	 * gives only its cached height, which is null if the page has not reported it.
	 */
	public Double getBlockHeight(BlockType blockType, PrintConstants.Scale unit) {
		Double height = 0.0000;
		if (blockType == null) {
			for (BlockType type : BlockType.values()) {
				Double value = heightTracker.getHeight(type.getId());
				if (value != null) {
					height += value;
				}
			}
		} else {
			height = heightTracker.getHeight(blockType.getId());
		}

		return UnitConversionUtil.convertPixeltoUnit(height, unit);
	}

	/**
	 * Reloads the browser page, which resets the page's content to whatever it loads.
	 */
	public void refresh() {
		preview.refresh();
	}

}
