/*
 * Base for the export wizard pages: holds the shared export model, reads its CS mode once at
 * construction, owns the warning and error icons used by field decorations, and offers helpers to
 * validate version text and read paths. Subclasses write their field values back through
 * applyToModel.
 */
package com.dravera.pas.platform.librarymanagement.ui.export.dialogs;

import com.dravera.pas.platform.librarymanagement.ui.export.model.ExportLibraryElementModel;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;

abstract class AbstractExportPage extends WizardPage
{
  private final ExportLibraryElementModel model;

  private final boolean csMode;

  /**
   * Field initializers run during construction and use Display.getCurrent(), which returns a
   * display only on a UI thread; both images are freed in dispose.
   */
  protected final Image imageWarning = loadImage( "/icons/warning.gif" );

  protected final Image imageError   = loadImage( "/icons/error.gif" );

  /**
   * The stream is closed by try-with-resources; an IOException is rethrown unchecked and fails
   * page construction.
   */
  private Image loadImage( String resource )
  {
    try ( InputStream stream = this.getClass( ).getResourceAsStream( resource ) )
    {
      return new Image( Display.getCurrent( ), stream );
    }
    catch ( IOException e )
    {
      throw new IllegalStateException( e );
    }
  }

  @Override
  public void dispose( )
  {
    super.dispose( );
    this.imageWarning.dispose( );
    this.imageError.dispose( );
  }


  public AbstractExportPage(ExportLibraryElementModel model, String pageName)
  {
    super( pageName );
    this.model = model;
    this.csMode = model.isCSMode( );
  }

  public abstract void applyToModel( );
  
  public ExportLibraryElementModel getModel( )
  {
    return this.model;
  }

  /**
   * The decoration starts hidden, so it appears only once a caller shows it; its hover then shows
   * the given text.
   */
  protected ControlDecoration makeDecorator( Control field, String text, boolean isError )
  {
    ControlDecoration decorator = new ControlDecoration( field, SWT.LEFT | SWT.CENTER );
    decorator.setDescriptionText( text );
    decorator.setImage( isError ? this.imageError : this.imageWarning );
    decorator.setShowHover( true );
    decorator.hide( );
    return decorator;
  }

  /**
   * Accepts dot-separated non-negative ints after trimming: " 1.2.10 " passes, "1..2" fails on its
   * empty middle part, and "" fails because split yields one empty part.
   */
  protected boolean isValidVersionText( String text )
  {

    String trimmed = text.trim( );
    String[] components = trimmed.split( "\\." );
    // split drops trailing empty strings, so without this check "1." would pass as ["1"]. Both
    // checks look at the trimmed text.
    if ( trimmed.startsWith( "." ) || trimmed.endsWith( "." ) )
    {
      return false;
    }
    for ( int i = 0; i < components.length; i++ )
    {
      if ( components[i].isEmpty( ) || !isValidInteger( components[i] ) )
      {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Returns null for empty text, so callers must check before using the path.
   */
  protected IPath getTextAsPath( Text text )
  {
    String pathAsString = text.getText( );
    if ( pathAsString == null || pathAsString.length( ) == 0 )
    {
      return null;
    }
    return new Path( pathAsString );
  }

  /**
   * Yields the last segment, or null when the path has no segments.
   */
  protected String getFileName( String pathString )
  {
    IPath path = new Path( pathString );
    return path.lastSegment( );
  }

  protected boolean isValidInteger( String text )
  {
    assert text != null;
    if ( text.isEmpty( ) )
    {
      return false;
    }
    try
    {
      // Text outside int range, such as "99999999999", throws NumberFormatException and counts as
      // invalid, while parseInt accepts a leading plus as in "+3".
      int i = Integer.parseInt( text );
      // We are interested in integers that are non-negative
      if ( i < 0 )
      {
        return false;
      }
      return true;
    }
    catch ( NumberFormatException e )
    {
      return false;
    }
  }


 

  /**
   * @return the csMode
   */
  public boolean isCSMode( )
  {
    return csMode;
  }
}
