package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.ICMSharedTableService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.CompleteMappingEditorConstants.MappingSide;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapping;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * A ComposedViewerSorter allows to sort a {@link CompleteMappingViewer} based on the columns for both mapping sides.
 * The tooltips and statuses covered by the "center" column are resolved automatically by calling the {@link MappingMarkerUtil#getSeverity} method.
 * <p>
 * The internal logic is decided depending on which column is set by {@link #setColumn(int)}.
 * </p>
 */
public class ComposedViewerSorter extends ViewerSorter {

    /** The managed PasProject */
    private final IPasProject pasProject;
    /** The viewerSorter for the left side */
    private final ICMSharedTableViewerSorter lhsViewerSorter;
    /** The viewerSorter for the right side */
    private final ICMSharedTableViewerSorter rhsViewerSorter;

    /** The index of the column representing the center area */
    private final int centerIndex;
    /** the currently sorted column */
    private int currentIndex = 2;
    /** Whether the currently sorted column is sorted descending (true) or ascending (false) */
    private boolean descendingOrder;

    /**
     * Create a new ComposedViewerSorter based on the provided definition.
     * @param model The underlying model, a {@link Project}.
     * @param mappingType The {@link CompleteMappingEditorConstants.MappingType} to sort. Determines which viewer sorters will be used for each mapping side.
     * @param centerIndex The index of the center column
     */
    public ComposedViewerSorter (final Project model, final CompleteMappingEditorConstants.MappingType mappingType, final int centerIndex) {
        super();
        // The side sorters are chosen once from the mapping type, so a different mapping type
        // needs a new sorter.
        this.pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(model);
        final ICMSharedTableService sharedTableService = ICMSharedTableService.getInstance();
        this.lhsViewerSorter = sharedTableService.getViewerSorter(
                mappingType.getSideType(MappingSide.LEFT));
        this.rhsViewerSorter = sharedTableService.getViewerSorter(
                mappingType.getSideType(MappingSide.RIGHT));

        this.centerIndex = centerIndex;
    }
    /**
     * Controls the current sorted column.
     * @param index the index of the column, starting at 0
     */
    public void setColumn(final int index) {
        // The sorter starts on column 2. Re-selecting the sorted column flips the direction, and a
        // newly selected column always starts ascending.
        if (index == currentIndex) {
            descendingOrder = !descendingOrder;
        } else {
            currentIndex = index;
            descendingOrder = false;
        }
    }

    /**
     * Compare two element objects.
     * <p>
     * First, the currently set column is determined and decided what logic to use.
     * The logic depends on which area the column is within.
     * In case the sorted column is on the center area, the tooltips and status are derived from the MappingMarkerUtil's getSeverity() method.
     * </p>
     * <p>
     * If the columns on either side represent mapping object names, the derived (interface) references are used for comparison, to account for meaningful sorting despite relative paths.
     * </p>
     * <p>
     * If additional columns have been added by other plugins, the currentIndex is mapped onto the column index on the respective sides to determine the appropriate viewer sorter to delegate to.
     * </p>
     */
    public int compare(final Viewer viewer, final Object e1, final Object e2) {
        int result = 0;
        // Every element in the viewer must be an IMapping, or these casts throw ClassCastException.
        final IMapping mapping1 = (IMapping) e1;
        final IMapping mapping2 = (IMapping) e2;

        final LinkResolverService linkResolverService = LinkResolverService.getInstance();

        // Column 0 and the center column match no branch and leave result at 0. Columns 1 and
        // centerIndex+1 sort by the marker severity of the left and right end. All other columns
        // delegate to the side sorters.
        if (currentIndex > centerIndex) {
            if (currentIndex == centerIndex + 1) {
                final int severity1 = MappingMarkerUtil.getSeverity(pasProject, mapping1, mapping1.getTwo());
                final int severity2 = MappingMarkerUtil.getSeverity(pasProject, mapping2, mapping2.getTwo());
                // Subtracting severity1 from severity2 puts the higher severity first in ascending
                // order.
                result = severity2 - severity1;
            } else {
                // Maps the view index onto the right sorter's own columns. For example, with
                // centerIndex 5, view column 8 becomes right column 1.
                rhsViewerSorter.setColumn(currentIndex - centerIndex - 2);

                // The resolved interfaces are compared where present. When resolve yields no
                // interface, the raw mapping end is used instead.
                final Object int1 = linkResolverService.resolve(pasProject, mapping1.getTwo()).getInterface();
                final Object int2 = linkResolverService.resolve(pasProject, mapping2.getTwo()).getInterface();
                result = rhsViewerSorter.compare(viewer, int1 == null ? mapping1.getTwo() : int1, 
                        int2 == null ? mapping2.getTwo() : int2);
            }
        } else if (currentIndex < centerIndex && currentIndex > 0) {
            if (currentIndex == 1) {
                final int severity1 = MappingMarkerUtil.getSeverity(pasProject, mapping1, mapping1.getOne());
                final int severity2 = MappingMarkerUtil.getSeverity(pasProject, mapping2, mapping2.getOne());
                result = severity2 - severity1;
            } else {
                final Object int1 = linkResolverService.resolve(pasProject, mapping1.getOne()).getInterface();
                final Object int2 = linkResolverService.resolve(pasProject, mapping2.getOne()).getInterface();

                // Left sorter columns begin at view index 2, so view column 2 becomes left column
                // 0.
                lhsViewerSorter.setColumn(currentIndex - 2);
                result = lhsViewerSorter.compare(viewer, int1 == null ? mapping1.getOne() : int1, 
                        int2 == null ? mapping2.getOne() : int2);
            }
        }
        
        // Negating also applies to unsorted columns, but their 0 result stays 0.
        if (descendingOrder) {
            result = -result;
        }

        return result;
    }
}
