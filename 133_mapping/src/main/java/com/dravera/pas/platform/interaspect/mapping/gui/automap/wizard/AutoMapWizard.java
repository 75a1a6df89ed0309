/*
 * Runs a two-page auto-mapping wizard. The constructor collects candidate auto mappings from the
 * project and the context, and shows them on the first page, where the user checks which ones to
 * keep. When the second page becomes selected, the checked mappings are matched against project
 * variables and handed to that page. On finish, each match chosen on the second page is turned
 * into a typed mapping object, and all of them are created in the project in one call.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.automap.wizard;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.AutoMapping;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.NamedVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingObject;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.TypedMapping;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.wizard.Wizard;

public class AutoMapWizard extends Wizard implements IPageChangedListener {

    private IPasProject pasProject;
    private AutoMappingListWizardPage pageOne;
    private MatchedAutoMappingListWizardPage pageTwo;
    /**
     * Built once per wizard, so its cached variable list is reused each time the second page is
     * shown.
     */
    private AutoMappingMatcher matcher;

    public AutoMapWizard(IPasProject pasProject,
                         Map<String, Object> context) {
        this.pasProject = pasProject;
        AutoMappingCollector collector = new AutoMappingCollector(pasProject);
        // Collection happens only here, at construction, so the first page works on this fixed
        // list.
        List<AutoMapping> autoMappings = collector.collectAutoMappings(context);
        pageOne = new AutoMappingListWizardPage(autoMappings);
        pageTwo = new MatchedAutoMappingListWizardPage();
        matcher = new AutoMappingMatcher(pasProject);
        setWindowTitle(PluginTexts.AutoMapWizard_WindowTitle);
    }

    public void addPages() {
        addPage(pageOne);
        addPage(pageTwo);
    }

    public boolean performFinish() {
        // Only matches selected on the second page are converted; an empty selection still calls
        // createMappings with an empty list and finishes successfully.
        List<MatchedAutoMapping> selected = pageTwo.getSelectedMatchedAutoMappings();
        List<MappingObject> mappingObjects = new LinkedList<MappingObject>();
        for (MatchedAutoMapping matchedAutoMapping : selected) {
            mappingObjects.add(toMappingObject(matchedAutoMapping));
        }
        MappingUtilities.createMappings(pasProject, mappingObjects, true);
        return true;
    }

    public void pageChanged(PageChangedEvent event) {
        // Matching is redone on every switch to the second page, including going back and then
        // forward again, so edits on the first page reach the second page.
        if (event.getSelectedPage() == pageTwo) {
            List<AutoMapping> selected = pageOne.getSelectedAutoMappings();
            List<MatchedAutoMapping> matches = matcher.matchAutoMappings(selected);
            pageTwo.setMatchedAutoMappings(matches);
        }
    }

    /**
     * Builds the mapping with the matched variable on the left and the auto mapping's source on
     * the right; without a match, the left name falls back to the target text and the left
     * variable is null.
     */
    private MappingObject toMappingObject(MatchedAutoMapping matchedAutoMapping) {
        AutoMapping autoMapping = matchedAutoMapping.getAutoMapping();
        String target = autoMapping.getTarget();
        NamedVariable leftNamedVariable = matchedAutoMapping.getMatch();
        NamedVariable rightNamedVariable = autoMapping.getSource();
        String leftName = leftNamedVariable == null ? target : leftNamedVariable.getName();
        String rightName = rightNamedVariable == null ? null : rightNamedVariable.getName();
        IMAbstractVariable leftVariable = leftNamedVariable == null ? null : leftNamedVariable.getVariable();
        IMAbstractVariable rightVariable = rightNamedVariable == null ? null : rightNamedVariable.getVariable();
        CompleteMappingEditorConstants.MappingType type = CompleteMappingEditorConstants.MappingType.getByInterfaces(leftVariable, rightVariable);
        // When no mapping type fits left-to-right, the reversed order is tried; if that fits, the
        // variables and names are swapped so they agree with the type found.
        if (type == null) {
            type = CompleteMappingEditorConstants.MappingType.getByInterfaces(rightVariable, leftVariable);
            if (type != null) {
                leftVariable = rightNamedVariable.getVariable();
                rightVariable = leftNamedVariable.getVariable();
                leftName = rightNamedVariable.getName();
                rightName = leftNamedVariable.getName();
            }
        }
        TypedMapping mapping = new TypedMapping(type, leftName, rightName);
        return new MappingObject(mapping, leftVariable, rightVariable);
    }
}
