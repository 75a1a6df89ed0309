/*
 * Describes a block's internal layout: which sections and section elements it has, their vertical
 * positions, heights and horizontal element positions, and how many grid cells the block spans.
 * doLayout takes the block width.
 */
package com.dravera.pas.pmulti.diagram.custom.layout;

public interface IBlockLayoutProvider {
    
    enum BlockSection {
        EXECUTION_ORDER,
        MAIN_IMAGE_SECTION,
        NAME_SECTION,
        TYPE_SECTION,
        ADDITIONAL_IMAGE_SECTION
    }
    
    enum SectionElement {
        BLOCK_IMAGE,
        ERROR_IMAGE,
        DIAG_IMAGE,
        SWITCH_IMAGE,
        RESET_IMAGE,
        STARTUP_IMAGE,
        ANNOTATION_IMAGE,
        PROTECTION_IMAGE
    }
    
    public boolean hasSection(BlockSection blockSection);
    
    public boolean hasSubSection(SectionElement sectionElement);
    
    public int getSectionY(BlockSection blockSection);
    
    public int getSectionElementX(SectionElement sectionElement);
    
    public int getSectionHeight(BlockSection blockSection);
    
    /**
     * Number of grid cells the block covers vertically.
     */
    public int getNumberOfCells();
    
    public void doLayout(int blockWidth);
}
