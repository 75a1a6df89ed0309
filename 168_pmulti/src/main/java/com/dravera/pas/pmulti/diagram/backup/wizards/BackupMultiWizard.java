package com.dravera.pas.pmulti.diagram.backup.wizards;

import com.dravera.pas.iec1131.dataservices.IEC1131MultiFacade;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.pmulti.diagram.backup.BackupMulti;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.Set;

import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard with a single BackupMultiPage; finishing it writes the backup to the directory chosen on
 * that page.
 */
public class BackupMultiWizard extends Wizard
{
    private Set<Page> _dependentPages;
    private Page _page;
    private Set<POU> _pousInMulti;
    private Set<POU> _allDependentPOUsDDTs;


    public BackupMultiWizard( Page page, Set<Page> dependentPages, Set<POU> allPOUsInMulti)
    {
        _dependentPages = dependentPages;
        _page = page;
        _pousInMulti = allPOUsInMulti;
        setWindowTitle(PASmultiMessages.BackupMulti_WindowTitle);       
        
        // Ask the model for the POUs and DDTs the POUs of this multi depend on.
        _allDependentPOUsDDTs =
             IEC1131MultiFacade
                  .getInstance(PlatformLogicPlugin.getProjectManager().getPasProject(page))
                  .getDependentPOUsDDTs(allPOUsInMulti);
        
        // and now add the interface DDTs of the dependent multi pages.
        _allDependentPOUsDDTs.addAll(MultiModelUtils.getInterfaceDDTsInDependentMultiPages(dependentPages, _page.getProject()));
        
        // The page gets the same set object, so the list it shows matches what performFinish
        // writes, including the interface DDTs added above.
        BackupMultiPage backupPage = new BackupMultiPage(page, dependentPages, _allDependentPOUsDDTs);
        addPage(backupPage);
    }

    /**
     * The location comes from the static field on BackupMultiPage. This method always returns
     * true, so the wizard closes after the write.
     */
    @Override
	public boolean performFinish()
    {
        //get the page on wizard and launch the backup process here
        new BackupMulti().writeToFileForBackup(_page, _dependentPages, _pousInMulti, _allDependentPOUsDDTs, BackupMultiPage.getFileLocation());
        return true;
    }
}
