package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import com.dravera.pas.platform.gui.palette.filter.DefaultPaletteFilterHandler;

import org.eclipse.gef.ui.palette.PaletteViewer;

/** The implementation of the Palette filter handler. */
public class HwconfigPaletteFilter extends DefaultPaletteFilterHandler
{
    /**
     * Starts empty, so refreshFilter does nothing until a filter text has been handled.
     */
    private String _filter = "";

    public String getFilter()
    {
        return _filter;
    }

    /** Constructor.
     * @param pv
     *          The palette viewer which should be filtered.
     */
    public HwconfigPaletteFilter( PaletteViewer pv )
    {
        super( pv );
    }

    /** {@inheritDoc} */
    @Override
    public void handleFilter( String filterText )
    {
        // The text is stored before delegating so that refreshFilter can apply it again later.
        _filter = filterText;
        super.handleFilter( filterText );

    }

    /** Refresh the current filter by applying it again, if a filter is set. */
    public void refreshFilter()
    {
        if ( !_filter.isEmpty() )
        {
            handleFilter( _filter );
        }
    }
}
