package com.dravera.pas.pmulti.diagram.custom.block.dialogs;

import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.pages.BlockDetailsPage;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.we.gef.AspectBlockFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.util.NamesProvider;

import org.apache.log4j.Logger;
import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard for creation of instances of aspect blocks in the current PMulti implementation
 * 
 */
public class CreateAspectBlockWizard extends Wizard
{

    /**
	 * The factory for this wizard used to create the aspect block
	 */
	private final AspectBlockFactory _factory;

	/**
	 * The instantiated aspect block, if any
	 */
	private AspectBlock _aspectBlock;

	/**
	 * The current multi program
	 */
	private final PasMultiProgram _program;
	
	private Program _pou = null;
	
	/**
	 * The logger instance of this wizard
	 */
	private static Logger logger = null;

	/**
	 * Returns the logger instance of this wizard, creating it on first use
	 * 
	 * @return the logger instance of this wizard
	 */
	public static Logger getLogger()
	{
		// The logger is created lazily on the first call and reused afterwards.
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(CreateAspectBlockWizard.class);
		}
		return logger;
	}
	
    /**
     * Creates the wizard for instances of aspect blocks in the current multi program
     * 
     * @param factory the factory for this wizard used to create the aspect block
     * @param pou the POU whose name and author are preset on the details page
     */
    public CreateAspectBlockWizard(final AspectBlockFactory factory, final PObject pou)
    {
    	_factory = factory;
    	_program = PmultiGUIUtil.getPasMultiProgram();
    	// pou must be a Program, or this cast fails. Its name and author preset the details page.
    	_pou = (Program) pou;
    	this.setWindowTitle(PASmultiMessages.Create_Block_Tilte);
    	BlockDetailsPage bdp = new BlockDetailsPage(_program, false, false);
    	bdp.setAspectBlockTypename(pou.getName());
    	bdp.setAspectBlockAuthorName(_pou.getAuthor());
        addPage(bdp);
    }

	@Override
	public boolean performFinish()
	{
    	// Read the values entered by the user
    	BlockDetailsPage basicDetailsPage = (BlockDetailsPage) this.getPage(BlockDetailsPage.PAGE_NAME);
    	String compName = basicDetailsPage.getInstanceName();
    	// The type name comes from NamesProvider for the program. The page supplies only the
    	// instance name, author and comment.
    	String abTypeName = NamesProvider.getABTypeName(_program);
    	String author = basicDetailsPage.getAuthor();
    	String comment = basicDetailsPage.getComment();
    	getLogger().log(UserActions.USER_ACTION, "Finish butoon is pressed on Create aspect block wizard, Instance name: " + compName + ", type: " + abTypeName);
		// Equipment ID and location description are always null for blocks created here.
		String equipID = null; 
		String locDesc = null;
    	_aspectBlock = _factory.createAspectBlock(_program, compName, author, comment, equipID, locDesc);
		// Always returns true, so the wizard closes. getAspectBlock returns null until this has
		// run.
		return true;
	}

	/**
	 * Returns the created aspect block, if any
	 * 
	 * @return the created aspect block, if any
	 */
	public AspectBlock getAspectBlock()
	{
		return _aspectBlock;
	}
}
