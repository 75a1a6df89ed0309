/*
 * Builds the comparison tree out of IPasObjectProvider wrappers. The tree runs from an open
 * project to its multi program, then to its two containers. The leaves are component block types
 * or program block instances, each wrapped with a checksum, a formatted modification date, the
 * author and the page comment. The compare configuration set through setCompareConfiguration
 * selects FS comparison. In that mode leaves that are not FS-relevant are dropped, and checksums
 * are computed without ST. getElements and hasChildren both recompute the full child list through
 * getChildren, and getParent always gives null.
 */
package com.dravera.pas.pmulti.diagram.custom.internal.providers;

import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.platform.gui.compare.internal.project.CompareConfigurationAware;
import com.dravera.pas.platform.gui.providers.ChecksummedObjectProvider;
import com.dravera.pas.platform.gui.providers.IPasObjectProvider;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.compare.MultiComparisonEditorInput;
import com.dravera.pas.pmulti.logic.crc.CBTypeCRCCalculator;
import com.dravera.pas.pmulti.logic.crc.MultiCRCUtils;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Content provider for multi projects.
 * The following levels are used:
 * <p align="left">
 * 1. Open PAS project to PASMulti program
 * 2. PASMulti program to Component block types container/Programs container
 * 3. Component block types/Block instances of page definitions, including checksums
 * </p>
 * 
 *
 */

public class MultiContentProvider2 implements ITreeContentProvider, CompareConfigurationAware {

	/**
	 * Null until setCompareConfiguration is called; isFSComparison passes it on as it is.
	 */
	private CompareConfiguration _configuration;

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	@Override
	public Object[] getChildren(Object object) {

		// Every element given to this provider must be an IPasObjectProvider, since the cast has
		// no check. Anything not matched below yields the empty list.
		Object parent = ((IPasObjectProvider)object).getPasObject();

		if(ProjectManager.isOpenIPasProject(parent)) {
			PBaseObject child = (PBaseObject)((IPasProject)parent).getModel().getChild(PasMultiProgram.class);
			return new IPasObjectProvider[] { new ChecksummedObjectProvider(child, 10, null) };
		} else if (parent instanceof PasMultiProgram){
			List<IPasObjectProvider> children = new ArrayList<IPasObjectProvider>();
			children.add(new ChecksummedObjectProvider(((PasMultiProgram)parent).getComponentBlockTypesContainer(), 100, null));
			children.add(new ChecksummedObjectProvider(((PasMultiProgram)parent).getProgramsContainer(),  200, null));
			return children.toArray(IPasObjectProvider.EMPTY_LIST);
		} else if (parent instanceof ComponentBlockTypesContainer){
			List<IPasObjectProvider> children =  new ArrayList<IPasObjectProvider>();
			ComponentBlockType cbType;
			for (PBaseObject child : ((ComponentBlockTypesContainer)parent).getChildren()) {
				cbType = (ComponentBlockType)child;
				// In FS comparison, a type is skipped unless isFSCB accepts it. The CRC leaves out
				// ST in FS comparison (includeST false) and includes it otherwise.
				if (isFSComparison() && !isFSCB(cbType))
					continue;
				String lastModificationDate = Utils.formatDate(cbType.getLastModificationDate());
				String author = cbType.getAuthor();
				Page page = cbType.getWrappedObject().getPage(); 
				String comment = page.getComment();
				children.add(new ChecksummedObjectProvider(child, 0, getCRC(page, !isFSComparison()), lastModificationDate, author, comment));
			}
			return children.toArray(IPasObjectProvider.EMPTY_LIST);
		} else if (parent instanceof ProgramsContainer){
			List<IPasObjectProvider> children =  new ArrayList<IPasObjectProvider>();
			MultiInstanceController mic = null;
			for (PageDefinition child : ((ProgramsContainer)parent).getPageDefinitions()) {
				// The controller is taken once from the first definition's project and reused for
				// the rest. Each definition's link is resolved to its block instance, and that
				// instance's page gives the CRC and metadata.
				if (mic == null)
					mic = MultiInstanceController.getInstance(child.getProject());
				TBlockInstance tbi = mic.findBlockInstance(child.getLink());
				Page page = tbi.getPage();
				// In FS comparison, a program is kept only if its page has a non-empty CRC or its
				// instance is deployed on FS.
				if (isFSComparison() && MultiCRCUtils.calculateCRC(page).isEmpty() && ! isFS(tbi))
					continue;
				String lastModificationDate = Utils.formatDate(page.getLastModificationDate());
				String author = page.getAuthor();
				String comment = page.getComment();
				children.add(new ChecksummedObjectProvider(tbi, 0, getCRC(page, !isFSComparison()), lastModificationDate, author, comment));
			}
			return children.toArray(IPasObjectProvider.EMPTY_LIST);
		}
		
		return IPasObjectProvider.EMPTY_LIST;
	}

	private boolean isFS(TBlockInstance tbi) {
		if (MultiComparisonEditorInput.isDeployedOnFS(tbi))
			return true;

		return false;
	}
	
	/**
	 * True if the type's own page has a non-empty CRC. Otherwise it is true if any block instance
	 * of any of its component blocks is deployed on FS. Each component block is cast to
	 * CompoundBlock.
	 */
	private boolean isFSCB(ComponentBlockType child) {
		if (! MultiCRCUtils.calculateCRC(child.getWrappedObject().getPage()).isEmpty())
			return true;
		for (Object block : child.getComponentBlocks())
			for (Object tBlockInstance : ((CompoundBlock) block).getBlockInstances())
				if (isFS((TBlockInstance) tBlockInstance))
					return true;
		return false;
	}
	@Override
	public Object[] getElements(Object inputElement) 
	{
		return getChildren(inputElement);
	}

	/**
	 * Builds the whole child list just to test whether it is empty.
	 */
	@Override
	public boolean hasChildren(Object object) {
		if ((getChildren(object)).length > 0)
			return true;
		return false;
	}

	@Override
	public Object getParent(Object element) {
		return null;
	}

	@Override
	public void setCompareConfiguration(CompareConfiguration configuration) {
		_configuration = configuration;
	}

	/*
	 * Returns true if the configured comparison is an FS comparison
	 */
	private boolean isFSComparison() {
		return CompareActionRegistry.isFSComparison(_configuration);
	}

	/**
	 * Keeps the last 4 bytes of the calculator's digest and hex-encodes them (as
	 * MultiCRCUtils.calculateCRC). Any exception leaves crc null before stripCRC.
	 */
	private static String getCRC(Page page, boolean includeST) {
		String crc = null;
		try {
			CBTypeCRCCalculator calculator = new CBTypeCRCCalculator(page, includeST);
			byte[] bytes = calculator.getCRC().getBytes();

			byte[] last4Bytes = new byte[4];
			// Takes the trailing four bytes; for a 16-byte result it copies indices 12 through 15.
			// A result shorter than four bytes throws, and the catch leaves crc null.
			System.arraycopy(bytes, bytes.length - 4, last4Bytes, 0, 4);
			crc = MD5Calculator.toHexString(last4Bytes);
		}
		catch (Exception e) {
		}
		return MD5Calculator.stripCRC(crc);				
	}

}
