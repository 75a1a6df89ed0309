/*
 * Shows chargeable items and their prices in an editor, split into three expandable tables by item
 * category. createPartControl wraps a vertically scrolling area in a titled section. It then fills
 * one shared catalogue with the library's block items, appends the items from the loaded price
 * list, and builds the block, communication and feature tables, each of which receives that
 * catalogue. The catalogue must be filled before the three section builders run, because each
 * table takes it at construction. The editor never reports unsaved changes, and its save methods
 * do nothing.
 */
package com.dravera.pas.platform.cost.gui.views;

import com.dravera.pas.platform.cost.gui.internal.resources.Messages;
import com.dravera.pas.platform.cost.gui.util.PriceListTable;
import com.dravera.pas.platform.cost.gui.views.inputs.PriceListLibraryInput;
import com.dravera.pas.platform.cost.logic.utils.PriceListLoader;
import com.dravera.pas.platform.cost.model.Catalogue;
import com.dravera.pas.platform.cost.model.ItemCategories;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.EditorPart;

public class PriceListView extends EditorPart
{

	/** The unique ID of the view. */
	public static final String		ID			= "com.dravera.pas.platform.cost.gui.views.priceListView"; //$NON-NLS-1$

	/**
	 * Created in createPartControl, used by every section builder to make sections and composites,
	 * and disposed in dispose.
	 */
	private FormToolkit				_toolkit;

	/** the catalogue of all chargeable items shown in the tables */
	private Catalogue				catalogue	= null;

	/**
	 * Only the blocks table is kept in a field; setFocus and dispose both call it, so either one
	 * throws a NullPointerException if called before createPartControl.
	 */
	private PriceListTable			_listTable;

	/**
	 * Create the views contents
	 * 
	 * @param parent
	 *        The container. Not NULL.
	 */
	public void createPartControl(Composite parent)
	{
		// The toolkit must exist before any section is created, since every builder below goes
		// through it.
		_toolkit = new FormToolkit(parent.getDisplay());

		Section section = _toolkit.createSection(parent, ExpandableComposite.TITLE_BAR | Section.DESCRIPTION);
		section.setText(Messages.PriceListView_Section_LABEL);
		section.setDescription(Messages.PriceListView_SectionDescription_LABEL);
		section.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

		// The section's client is this scroller, so the inner composite scrolls vertically inside
		// the fixed section.
		ScrolledComposite scrolledComposite = new ScrolledComposite(section, SWT.V_SCROLL);
		Composite parentComposite = new Composite(scrolledComposite, SWT.NONE);
		scrolledComposite.setContent(parentComposite);
		parentComposite.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
		parentComposite.setLayout(new GridLayout());
		section.setClient(scrolledComposite);

		PriceListLibraryInput libraryInput = new PriceListLibraryInput();
		// Library items come first and the price list items are appended after them with addAll,
		// so entries with the same id or name are not merged and can appear twice.
		catalogue = libraryInput.getLibraryChargeableItems();

		PriceListLoader loader = new PriceListLoader();
		catalogue.getChargeableItem().addAll(loader.loadPriceList().getChargeableItem());

		// Under the one-column GridLayout the call order fixes the vertical order of the sections:
		// blocks, then communication, then engineering.
		createBlocksSection(parentComposite);
		createCommunicationSection(parentComposite);
		createEngineeringSection(parentComposite);

		// Measured only after all three tables exist, so the minimum size covers the full content;
		// a viewport shorter than pt.y shows the vertical scroll bar.
		Point pt = parentComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT);
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);
		scrolledComposite.setMinWidth(pt.x);
		scrolledComposite.setMinHeight(pt.y);

	}

	private void createBlocksSection(Composite parent)
	{
		Section section = _toolkit.createSection(parent, ExpandableComposite.TWISTIE | ExpandableComposite.TITLE_BAR
				| ExpandableComposite.EXPANDED);
		section.setText(Messages.PriceListView_BlocksSection_LABEL);
		section.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

		Composite itemComp = _toolkit.createComposite(section);
		section.setClient(itemComp);
		itemComp.setLayout(new GridLayout());

		String[] cols = new String[] { Messages.PriceListView_NameColumn_LABEL, Messages.PriceListView_VersionColumn_LABEL,
				Messages.PriceListView_PriceColumn_LABEL, Messages.PriceListView_DescriptionColumn_LABEL };
		// The blocks table has four columns (name, version, price, description) and filters the
		// shared catalogue by BLOCK.
		_listTable = new PriceListTable(itemComp, cols, ItemCategories.BLOCK, catalogue, SWT.NONE);
		_listTable.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));

	}

	private void createCommunicationSection(Composite parent)
	{
		Section section = _toolkit.createSection(parent, ExpandableComposite.TWISTIE | ExpandableComposite.TITLE_BAR
				| ExpandableComposite.EXPANDED);
		section.setText(Messages.PriceListView_CommunicationSection_LABEL);
		section.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

		Composite itemComp = _toolkit.createComposite(section);
		section.setClient(itemComp);
		itemComp.setLayout(new GridLayout());

		String[] cols = new String[] { Messages.PriceListView_NameColumn_LABEL, Messages.PriceListView_PriceColumn_LABEL };
		// The communication and engineering tables show only the name and price columns and are
		// created with SWT.DEFAULT as their style, not SWT.NONE.
		PriceListTable listTable = new PriceListTable(itemComp, cols, ItemCategories.COMMUNICATION, catalogue, SWT.DEFAULT);
		listTable.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));

	}

	private void createEngineeringSection(Composite parent)
	{
		Section section = _toolkit.createSection(parent, ExpandableComposite.TWISTIE | ExpandableComposite.TITLE_BAR
				| ExpandableComposite.EXPANDED);
		section.setText(Messages.PriceListView_EngineeringSection_LABEL);
		section.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

		Composite itemComp = _toolkit.createComposite(section);
		section.setClient(itemComp);
		itemComp.setLayout(new GridLayout());

		String[] cols = new String[] { Messages.PriceListView_NameColumn_LABEL, Messages.PriceListView_PriceColumn_LABEL };
		// Although the section is labelled engineering, its table lists items of category FEATURE.
		PriceListTable listTable = new PriceListTable(itemComp, cols, ItemCategories.FEATURE, catalogue, SWT.DEFAULT);
		listTable.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));

	}

	@Override
	public void setFocus()
	{
		// Focus always goes to the blocks table, even when that section is collapsed.
		_listTable.setFocus();
	}

	@Override
	public void doSave(IProgressMonitor monitor)
	{
		// nothing to do
	}

	@Override
	public void doSaveAs()
	{
		// nothing to do
	}

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException
	{
		// The input is stored without checking its type; the content comes from the library and
		// the loader, not from the input.
		super.setSite(site);
		super.setInput(input);
	}

	@Override
	public boolean isDirty()
	{
		return false;
	}

	@Override
	public boolean isSaveAsAllowed()
	{
		return false;
	}

	/**
	 * de-allocate allocated resources
	 */
	@Override
	public void dispose()
	{
		// The table is disposed before the toolkit that made its surrounding composites, and the
		// part's own cleanup runs last.
		_listTable.dispose();
		_toolkit.dispose();
		super.dispose();
	}
}
