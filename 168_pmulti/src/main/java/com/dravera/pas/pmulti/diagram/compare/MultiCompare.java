package com.dravera.pas.pmulti.diagram.compare;

import com.dravera.pas.pmulti.diagram.custom.internal.providers.MultiComposedAdapterFactoryBuilder;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.compare.MultiCompareController;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareEditorInput;
import org.eclipse.emf.compare.Comparison;
import org.eclipse.emf.compare.domain.ICompareEditingDomain;
import org.eclipse.emf.compare.domain.impl.EMFCompareEditingDomain;
import org.eclipse.emf.compare.ide.ui.internal.configuration.EMFCompareConfiguration;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.osgi.util.NLS;

/**
 * Builds the compare editor input for a pair of multi pages.
 */
public class MultiCompare
{

   /**
    * Gets the editor input.
    * 
    * @param multiPair
    *           the multi pair
    * @param isFSComparison
    *           True if the compare was invoked from File System compare mode
    * @return the editor input
    */
   protected static CompareEditorInput getEditorInput(ComparePair<Page> multiPair, boolean isFSComparison)
   {
      // Run the Multi-specific compare operation
      Comparison comparison = MultiCompareController.getInstance().doCompare(multiPair.getLeft(), multiPair.getRight());

      // Create the appropriate EMF Compare editing domain
      ICompareEditingDomain editingDomain = EMFCompareEditingDomain.create(multiPair.getLeft(), multiPair.getRight(), null);

      // Create the compare adapter factory (with the custom compare viewers)
      ComposedAdapterFactory adapterFactory = new ComposedAdapterFactory(ComposedAdapterFactory.Descriptor.Registry.INSTANCE);
      // Adds the multi adapter factory on top of the registry-based factories so the custom
      // compare viewers can be found.
      adapterFactory.addAdapterFactory(MultiComposedAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());

      // Create the compare configuration for the EMF Compare Eclipse wrapper
      EMFCompareConfiguration configuration = new EMFCompareConfiguration(new CompareConfiguration());
      // Both sides are read-only, so nothing can be merged from the viewer. The save action is
      // hidden further down to match.
      configuration.setLeftEditable(false);
      configuration.setRightEditable(false);
      // These EMF Compare UI keys hide the filter and group-provider controls when set to false.
      configuration.setProperty("org.eclipse.emf.compare.ide.ui.DISPLAY_FILTERS", false);
      configuration.setProperty("org.eclipse.emf.compare.ide.ui.DISPLAY_GROUP_PROVIDERS", false);
      configuration.setProperty("org.eclipse.emf.compare.ide.ui.DISPLAY_SAVE_ACTION", false);
      // Disabling problem tab
      configuration.setProperty("org.eclipse.emf.compare.ide.ui.DISPLAY_PROBLEM_TAB", false);

      // Create our wrapper class around the default CompareEditorInput
      CompareEditorInput input;
      input = new MultiComparisonEditorInput(configuration, comparison, editingDomain, adapterFactory, multiPair, isFSComparison);
      // Title shows each side as "project.page". The cast makes both labels the bindings array.
      input.setTitle(NLS.bind(PASmultiMessages.Multi_Diff_Viewer_Compare_Tab_Title, 
            (Object[]) new String[] { MultiCompareViewerUtils.getDisplayLabel(multiPair.getLeft()), MultiCompareViewerUtils.getDisplayLabel(multiPair.getRight()) }));
      return input;
   }

}
