package com.dravera.pas.platform.report.customize.ui;

import com.dravera.pas.platform.report.customize.resources.Messages;
import com.dravera.pas.platform.report.customize.template.BlockEditorCache;
import com.dravera.pas.platform.report.customize.template.PreviewCanvas;
import com.dravera.pas.platform.report.customize.template.TemplateSelectionManager;
import com.dravera.pas.platform.report.templates.core.Block;
import com.dravera.pas.platform.report.templates.core.BlockSelectionEvent;
import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.core.INotificationManager;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.events.ContentChangeEvent;
import com.dravera.pas.platform.report.templates.events.NotificationManager;
import com.dravera.pas.platform.report.templates.events.TemplateAdapter;
import com.dravera.pas.platform.report.templates.events.TemplateEvent;
import com.dravera.pas.platform.report.templates.extn.TemplateMessages;
import com.dravera.pas.platform.report.templates.utils.TemplateUtil;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Widget;

/**
 * Tabbed editor area with one tab per displayable block type, plus the header and footer height
 * view. Tab titles follow the dirty state kept in BlockEditorCache: a block with unsaved edits
 * gets a "*" prefix.
 */
public class BlockEditorFolder 
{
    /**
     * Template whose blocks are shown and the key into the editor cache. It is null when the
     * selection is cleared or the selected canvas is disposed.
     */
    private ITemplate template;
    
    /**
     * The tabbed folder in which the block editors used for
     * displaying the contents of the various template blocks.
     */
    private TabFolder editorFolder;
    
    private final BlockEditorCache editorCache;
    
    /**
     * Prefix that marks a tab whose block has unsaved edits, e.g. "Header" is shown as "*Header".
     */
    private static final String DIRTY_TAB_MARK = "*";
    
    /**
     * A map of block type to the block editor for that 
     * block.
     */
    private final Map<BlockType, Widget> editors =  new LinkedHashMap<BlockType, Widget>();
    
    /**
     * Creates a folder that displays the content pane with 
     * tabs for editing the contents of the displayable
     * blocks of a template.
     * 
     * @param parent parent composite.
     */
    public BlockEditorFolder(Composite parent)
    {
        // Shared cache of edited but unsaved block content and properties.
        editorCache = BlockEditorCache.getEditorCache();
        
        createControl(parent);
    }

    /**
     * Creates the control contain the editor folder.
     * It adds a title to the editor folder and creates
     * a composite to display the editor folder.
     * 
     * @param parent parent composite.
     */
    private void createControl(Composite parent) 
    {
        Group group = new Group(parent, SWT.NONE);
        group.setLayout(new GridLayout(1, true));
        group.setLayoutData(new GridData(GridData.FILL_BOTH));
        group.setText(Messages.BlockEditorFolder_HTMLGroup_Title);
        
        Composite composite = new Composite(group, SWT.NONE);
        composite.setLayout(new GridLayout(1, true));
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        
        createTabedFolder(composite);
        
        createHeightView(composite);
        // Listeners are added last because the tab selection listener attaches to editorFolder.
        addEventListeners();
	}
    
    /**
     * Creates a tab folder for holding the {@linkplain BlockTextEditor}
     * for editing various blocks like - header,content, footer and stylesheet.
     * 
     * @param composite the parent composite
     */
    private void createTabedFolder(Composite composite) 
    {
        editorFolder = new TabFolder(composite, SWT.BORDER);
        
        editorFolder.setLayoutData(new GridData(GridData.FILL_BOTH));
        
        /**
         * Retrieve all the block types for which editor tabs are needed.
         * Sort the tabs by the sequence of the {@linkplain BlockType}
         */
        BlockType blockTypes[] = BlockType.values();
        // Tabs are created in ascending sequence. Lookups elsewhere use getItem(sequence), which
        // finds the right tab only when the displayable types' sequences run 0, 1, 2... in this
        // order.
        Arrays.sort(blockTypes, new Comparator<BlockType>() {
			@Override
			public int compare(BlockType o1, BlockType o2) 
			{
				return o1.getSequence()-o2.getSequence();
			}
		});
        
        for(BlockType blockType: blockTypes) 
        {
        	// Non-displayable types get neither a tab nor an entry in editors, so getContents
        	// returns null for them.
        	if(!blockType.isDisplayable())
        	{
        		continue;
        	}
        	
            TabItem tabItem = new TabItem(editorFolder, SWT.NONE);
            BlockEditorTabItem editorItem = new BlockEditorTabItem(editorFolder, blockType);
            tabItem.setText(blockType.getTitle());
            // The selection listener reads this data back to report which block was selected.
            tabItem.setData(blockType);
            tabItem.setControl(editorItem);
            editors.put(blockType, editorItem);
        }
        
        /**
         * Suppress the return key traversal by setting the doit
         * flag of the traverse event to false.
         */
        editorFolder.addListener(SWT.Traverse, new Listener() 
        {
            public void handleEvent(Event e)
            {
                // Without this, Return would traverse (for example, activate a dialog's default
                // button) instead of reaching the editor.
                if(e.detail == SWT.TRAVERSE_RETURN)
                {
                    e.doit = false;
                }
            }
        });
    }
    
    /**
     * Create the block height view for adjusting the height of header and footer
     * 
     * @param composite the parent composite
     */
    private void createHeightView(Composite composite) 
    {
    	BlockHeightView view = new BlockHeightView(composite, SWT.NONE);
    	view.setLayoutData( new GridData(GridData.FILL_HORIZONTAL));
	}
    
    /**
     * Adds listeners to handle the various events ->
     * 1. Tab selection, notified as block selection change.
     * 2. Content changes of the blocks and deletion of the template.
     * 3. Template selection changes.
     */
    private void addEventListeners()
    {
        final INotificationManager notificationMgr = NotificationManager.getManager();
        
        editorFolder.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) 
			{
				TabItem tabItem 			= (TabItem)e.item;
				BlockType blockType 		= (BlockType) tabItem.getData();
				
				// Update block type of selected tab to any listeners.
		        notificationMgr.blockSelectionChanged(new BlockSelectionEvent(e.getSource(), blockType));
			}
        });
        
        /**
         * Listener to track changes to the content of the block editors.
         */
        notificationMgr.addTemplateListener(new TemplateAdapter()
        {
            @Override
            public void contentChanged(ContentChangeEvent event) 
            {
                // From BlockEditorTabItem this is the editor's full text, not a delta.
                String content = (String)event.getChangedValue();
                BlockType blockType = event.getBlockType();
                
                /**
                 * Cache the contents of the template and the changed block.
                 */
                editorCache.trackContentChange(template, blockType, content);
                // Must run after trackContentChange so the title reflects the content just cached.
                updateTabTitle(blockType);
            }
            
            private void updateTabTitle(BlockType blockType) 
            {
            	// Events without a block type only update the cache.
            	if(blockType == null)
            	{
            		return;
            	}
            	
            	int sequence = blockType.getSequence();
            	TabItem blockTab = editorFolder.getItem(sequence);
            	if(blockTab == null)
            	{
            		return;
            	}
            	
            	boolean blockDirty = editorCache.isBlockDirty(template, blockType);
                if(blockDirty)
                {
                	blockTab.setText( DIRTY_TAB_MARK+blockType.getTitle());
                }
                else
                {
                	blockTab.setText(blockType.getTitle());
                }
			}

			@Override
            public void templateDeleted(TemplateEvent event) 
            {
                // Empties and locks all editors and drops the cached edits for the current
                // template.
                clearEditor();
            }
        });
        
        /**
         * Listen to changes to the template selection. Get the newly selection
         * template and update the contents of the template editor widgets.
         */
        TemplateSelectionManager selectionMgr = TemplateSelectionManager.getManager();
        selectionMgr.addSelectionListener(new TemplateSelectionListener()
        {
            @Override
            public void selectionChanged(TemplateSelectionEvent event) 
            {
                ITemplate selectedTemplate = null;
                PreviewCanvas newSelection = (PreviewCanvas)event.getNewValue();
                // A null or disposed canvas means no template is selected, and setContent receives
                // null.
                if(newSelection != null && !newSelection.isDisposed())
                {
                    selectedTemplate = newSelection.getTemplate();
                }
                setContent(selectedTemplate);
            }
        });
    }
    
    /**
     * Gets the contents of the {@linkplain BlockEditorTabItem}s.
     * 
     * @return the contents of the editor
     */
    public Object getContents(BlockType blockType)
    {
        Widget widget = editors.get(blockType);
        
        // Returns null for block types without an editor tab.
        if(widget != null && widget instanceof BlockEditorTabItem)
        {
            return ((BlockEditorTabItem)widget).getContent();
        }
        return null;
    }
    
    /**
     * Shows a block's content in its editor. For CONTENT only, ${key} placeholders are replaced
     * with TEMPLATE_MAP values. Editors are read-only for standard templates. A null block leaves
     * the editor untouched.
     */
    private void setBlockContent(BlockType blockType,Block block)
    {
		if (block == null) 
		{
			return; 
		}

		String content;

		// The editor is chosen by the block's own type, while the placeholder rule checks the
		// blockType argument.
		Widget tabEditor = editors.get(block.getBlockType());
		// We are only interested in BlockEditorTabItem.
		if (tabEditor != null && tabEditor instanceof BlockEditorTabItem) 
		{
			BlockEditorTabItem editor = (BlockEditorTabItem) tabEditor;
			content = block.getContent();
			if (content == null)
			{
				// Null content is shown as empty text so the previous template's text does not
				// remain.
				editor.setContent("");
			} 
			else
			{
				if (blockType.equals(BlockType.CONTENT)) 
				{
					Set<Map.Entry<String, String>> entrySet = TemplateMessages.TEMPLATE_MAP.entrySet();
					Iterator<Map.Entry<String, String>> iterator = entrySet.iterator();
					while (iterator.hasNext()) 
					{
						Map.Entry<String, String> entry = iterator.next();
						String key = entry.getKey();
						String value = entry.getValue();
						// The key is used inside a regular expression and the value as a
						// replacement string, so regex metacharacters in the key and '$' or '\' in
						// the value are interpreted. With the entry "title" to "Report", "${title}
						// 1" becomes "Report 1".
						content = content.replaceAll("\\$\\{" + key + "}", value);
					}
					editor.setContent(content);
				}
				else
				{
					editor.setContent(content);
				}
			}
			// The editable state is set on every load, so moving from a standard template to
			// another one re-enables editing.
			editor.setEditable(!TemplateUtil.isStandardTemplate(template));
		}
	}
    
    /**
     * Sets the contents to the {@linkplain BlockEditorTabItem}s.
     * 
     * @param template the selected template
     */
    public void setContent(ITemplate template)
    {
        // Stored before the tabs are refilled, since updateFolderTab and the cache lookups read
        // this field.
        this.template = template;
        if(template == null)
        {
        	clearEditor();
        	return;
        }
        
        /**
         * Initialize block editors with the contents of the selected template.
         */
        for(BlockType blockType: BlockType.values())
        {
        	if(!blockType.isDisplayable())
        	{
        		continue;
        	}

        	updateFolderTab(blockType);
        }
    }

	/**
	 * Loads one tab. A dirty block is shown from the cache with a "*" title; otherwise it comes
	 * from the template with the plain title. Because the cache is keyed by template, unsaved
	 * edits reappear when a template is selected again.
	 */
	private void updateFolderTab(BlockType blockType) 
	{
		int sequence = blockType.getSequence();
        TabItem blockTab = editorFolder.getItem(sequence);
        if(blockTab == null)
        {
        	return;
        }
        
		String tabTitle = blockType.getTitle();
		Block block 	= template.getBlock(blockType);
		boolean dirty 	= editorCache.isBlockDirty(template, blockType);
		if (dirty) 
		{
			tabTitle = DIRTY_TAB_MARK + tabTitle;
			block	 = editorCache.getBlockFromCache(template, blockType);
		}

		// The modify listener is detached while content is set (see
		// BlockEditorTabItem.setContent), so loading does not mark the block dirty.
		setBlockContent(blockType, block);
		blockTab.setText(tabTitle);
	}
    
    /**
     * Clears the contents of all the block editors and resets
     * their editable state.
     */
    private void clearEditor()
    {
        for(BlockType blockType: BlockType.values())
        {
        	if(!blockType.isDisplayable())
        	{
        		continue;
        	}
        	
        	int sequence = blockType.getSequence();
        	TabItem blockTab = editorFolder.getItem(sequence);
        	if(blockTab == null)
        	{
        		return;
        	}
        	blockTab.setText(blockType.getTitle());
        	Widget widget = editors.get(blockType);
            if(widget != null && widget instanceof BlockEditorTabItem)
            {
            	BlockEditorTabItem blockTextEditor = (BlockEditorTabItem)widget;
                blockTextEditor.setContent("");
                // Editors stay read-only until setContent loads a template again.
                blockTextEditor.setEditable(false);
            }
        }
        
        // Drops the cached edits of the cleared template; the template field itself is kept.
        editorCache.removeTemplateFromCache(template);
    }
    
    /**
     * Resets every tab title to its unmarked form and discards the cache entries for the current
     * template. Editor text is not changed.
     */
    public void clearDirtyTabs()
    {
    	for(BlockType blockType: BlockType.values())
    	{
    		if(!blockType.isDisplayable())
    		{
    			continue;
    		}
    		
    		int sequence = blockType.getSequence();
    		TabItem blockTab = editorFolder.getItem(sequence);
    		if(blockTab == null)
    		{
    			return;
    		}
    		blockTab.setText(blockType.getTitle());
    	}
    	
    	editorCache.removeTemplateFromCache(template);
    }
    
    public ITemplate getTemplate()
    {
    	return template;
    }
}
