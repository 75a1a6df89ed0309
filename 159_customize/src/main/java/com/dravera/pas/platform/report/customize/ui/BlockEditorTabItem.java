/*
 * Wraps a text editor for a single block type as the page shown inside one tab. Text loaded
 * through setContent does not raise a change notification, because the modify listener is detached
 * while the text is replaced and attached again afterwards. Once attached, every edit publishes
 * the block type and the editor's full text to the NotificationManager. Until setContent has been
 * called once, the listener is not attached and edits raise no event. Content assist is turned on
 * for every block type except style sheets.
 */
package com.dravera.pas.platform.report.customize.ui;

import com.dravera.pas.platform.report.customize.proposal.adapter.ContentProposalAdapterConfig;
import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.events.ContentChangeEvent;
import com.dravera.pas.platform.report.templates.events.NotificationManager;

import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;

public class BlockEditorTabItem extends Composite 
{
	private BlockTextEditor textEditor;
	private final BlockType blockType;
	
	public BlockEditorTabItem(TabFolder parent, BlockType blockType) 
	{
		super(parent, SWT.NONE);
		this.blockType=blockType;
		createControls();
		addEventListeners();
	}

	private void createControls()
	{
		setLayout(new GridLayout(1, true));
		setLayoutData(new GridData(GridData.FILL_BOTH));
		/**
         * The text editor to edit the block contents.
         */
        textEditor = new BlockTextEditor(this, null, SWT.H_SCROLL | SWT.V_SCROLL);
        SourceViewerConfiguration configuration = new SourceViewerConfiguration();
        textEditor.configure(configuration);
        IDocument document=new Document();
        textEditor.setDocument(document);
        
        StyledText textWidget = textEditor.getTextWidget();
        textWidget.setLayoutData(new GridData(GridData.FILL_BOTH));
        this.setBounds(0, 0, 200, 300);
        enableContentProposal();
	}
	
	/**
	 * Enables content proposal (auto-completion) for all block types except
     * for the style sheet editor.
	 */
	private void enableContentProposal() 
	{
        if(!blockType.isStyleSheet())
        {
            ContentProposalAdapterConfig config = new ContentProposalAdapterConfig();
            
            textEditor.setContentProposalConfig(config);
            
            textEditor.setEnableContentAssist(true);
        }
	}
	
	private void addEventListeners()
	{
	}
	
	/**
	 * Each event carries the whole text of the block, not the changed range, so receivers such as
	 * the folder's cache always hold the complete current block content.
	 */
	final ModifyListener modifyListener = new ModifyListener() 
	{
		@Override
		public void modifyText(ModifyEvent e)
		{
			ContentChangeEvent event = new ContentChangeEvent(textEditor, blockType, textEditor.getTextWidget().getText());

			NotificationManager.getManager().contentChanged(event);
			// Keep the focus on the editor after notifying the listeners.
			textEditor.getTextWidget().setFocus();
		}
	};
	
	/**
	 * Reads the live widget text, including unsaved edits.
	 */
	public String getContent()
	{
		return textEditor.getTextWidget().getText();
	}
	
	public void setContent(String text)
	{
		StyledText textWidget = textEditor.getTextWidget();
		// StyledText.setText fires modify events, so without this removal, loading a template
		// would be reported as a user edit and the folder would mark the tab dirty.
		textWidget.removeModifyListener(modifyListener);
		// A null text is shown as an empty editor.
		if(text == null)
		{
			textWidget.setText("");
		}
		else
		{
			textWidget.setText(text);
		}
		textWidget.addModifyListener(modifyListener);
	}
	
	@Override
	public void dispose() 
	{
		// Detached before the widgets are destroyed, so no notification is raised during teardown.
		textEditor.getTextWidget().removeModifyListener(modifyListener);
		super.dispose();
	}
	
	
	/**
	 * The folder passes false for standard templates and for a cleared editor, making those
	 * read-only.
	 */
	public void setEditable(boolean editable){
		textEditor.setEditable(editable);
	}
}
