/*
 * Wizard page that only displays what will be lost before automapping: the modules of the existing
 * Profibus configuration and the variable-to-variable connections tied to it. Each list sits in
 * its own bordered scrolled area. Both content composites are sized to the height of the longer
 * list, so the two areas scroll alike. Mapping entries come from the connections of the interfaces
 * that the services controller's presync reports for the configuration's id.
 */
package com.dravera.pas.automap.io2profibus;

import com.dravera.pas.automap.io2profibus.resources.PluginTexts;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.namespace.ICMNamespaceService;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.custom.Helpers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class CheckExistingConfigPage extends WizardPage
{
    private ProfibusConfiguration profibusConfiguration;

    protected CheckExistingConfigPage(String pageName, ProfibusConfiguration profibusConfiguration)
    {
        super(pageName);
        this.profibusConfiguration = profibusConfiguration;
        // The title appends the device name in parentheses to the wizard text.
        setTitle(PluginTexts.ProfibusAutomapWizard + " (" + ProfibusDomainLogic.getDeviceName(profibusConfiguration) + ")");
        setMessage(PluginTexts.TheExistingProfibusConfigurationAndMappingsWillBeDeleted);
    }
    
    @Override
    public void createControl(Composite parent)
    {
        Composite composite = new Composite(parent, SWT.NONE);
        GridLayout gl = new GridLayout();
        gl.numColumns = 1;
        composite.setLayout(gl);
        
        Label label1 = new Label(composite, SWT.NONE);
        label1.setText(PluginTexts.TheFollowingExistingProfibusConfigurationWillBeDeleted);
        
        // A ScrolledComposite does not size its content, so c1 receives an explicit size at the
        // end of createControl.
        ScrolledComposite sc1 = new ScrolledComposite(composite, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        sc1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,true));
        Composite c1 = new Composite(sc1, SWT.NONE );
        sc1.setContent( c1 );
        GridLayout layout = new GridLayout();
        layout.numColumns=1;
        c1.setLayout( layout);
        
        // The labels are added before sizing because their count drives the height computed below.
        int moduleCount = addProfibusModules(c1);
        
        Label label2 = new Label(composite, SWT.NONE);
        label2.setText(PluginTexts.TheFollowingMappingsWillBeDeleted);
        
        ScrolledComposite sc2 = new ScrolledComposite(composite, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        sc2.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true,true));
        Composite c2 = new Composite(sc2, SWT.NONE );
        sc2.setContent( c2 );
        GridLayout layout2 = new GridLayout();
        layout.numColumns=1;
        c2.setLayout( layout2);

        int mappingCount = addMappings(c2);
        
        // Both contents use the larger count. For example, 4 modules and 7 mappings give 7 * 19 =
        // 133 pixels of height for each, while -1 (SWT.DEFAULT) leaves the width to computeSize.
        int count = moduleCount>mappingCount ? moduleCount : mappingCount;
        int height = count * 19;
        Point computeSize1 = c1.computeSize(-1, height);
        c1.setSize(computeSize1);
        Point computeSize2 = c2.computeSize(-1, height);
        c2.setSize(computeSize2);
        // The outer composite becomes the page's control, holding both labels and both scroll
        // areas.
        setControl(composite);
    }

	/**
	 * Adds one label per configured module in list order, as name followed by the module position
	 * in brackets; a module A at position 3 shows as "A [3]". The returned count always equals the
	 * module list size.
	 */
	private int addProfibusModules(Composite parent)
	{
		int count = 0;
		EList<ProfibusModule> modules = profibusConfiguration.getModules();
		for (ProfibusModule module : modules)
		{
			String name = module.getName(); 
			int id = Helpers.getModulePosition(module);
			String line = name + " [" + id + "]";
			Label label = new Label(parent, SWT.NONE);
			label.setText(line);
			count++;
		}
		return count;
	}

	/**
	 * Asks the controller which interfaces presync would remove for this configuration's id,
	 * passing an empty list of domain interfaces, and gathers every connection of those
	 * interfaces. The LinkedHashSet keeps a connection reachable from two interfaces only once, in
	 * first-seen order.
	 */
	private int addMappings(Composite parent)
	{
		IAMServicesController controller = IAMServicesControllerImpl.getInstance(profibusConfiguration);
		List<PBaseObject> list = new ArrayList<PBaseObject>();
		((List) list).add(profibusConfiguration);
		List<IACConnection> connections = new ArrayList<IACConnection>();
		List<IMInterface> domainIMInterfaces = new ArrayList<IMInterface>();
		List<IMInterface> interfacesBeingRemovedByDelete = controller.presync(domainIMInterfaces, 12, profibusConfiguration.getId());
		Set<IACConnection> iacConnectionSet = new LinkedHashSet<IACConnection>();
		for (IMInterface imInterface : interfacesBeingRemovedByDelete)
		{
			iacConnectionSet.addAll(controller.getConnections(imInterface));
		}
		connections.addAll(iacConnectionSet);
		int count = addMappingSet(parent, connections);
		return count;
	}

	/**
	 * Only IACVarToVarConnection instances get a label and are counted, so the result can be
	 * smaller than the list. A missing side is shown as "?", for example "x <--> ?" when the right
	 * variable is null.
	 */
	private int addMappingSet(Composite parent, List<IACConnection> connections)
	{
		int count = 0;
		for (IACConnection connection : connections)
		{
			if (connection instanceof IACVarToVarConnection)
			{
				String name1 = "?";
				String name2 = "?";
				if (((IACVarToVarConnection) connection).getLeft() != null)
				{
					name1 = ICMNamespaceService.getInstance().getGeneralNamespaceName(((IACVarToVarConnection) connection).getLeft());
				}
				if (((IACVarToVarConnection) connection).getRight() != null)
				{
					name2 = ICMNamespaceService.getInstance().getGeneralNamespaceName(((IACVarToVarConnection) connection).getRight());
				}
				Label label = new Label(parent, SWT.NONE);
				label.setText(name1 + " <--> " + name2);
				count++;
			}
		}
		return count;
	}
}
