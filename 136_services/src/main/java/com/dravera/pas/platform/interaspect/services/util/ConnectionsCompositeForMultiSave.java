/*
 * Shows, inside a dialog, the open editors the user may save, each with a check image, and under
 * each editor the connections it holds. The constructor first stores the editor-to-connections map
 * and seeds every editor as checked, then builds the tree, the note and the two buttons. A mouse
 * click on an editor row toggles its image and records the new choice in the saved-editors map,
 * and the two buttons set every row at once. Rows, clicks and buttons all find the editor through
 * the same label built from its title and tooltip, so the label format must stay identical
 * everywhere.
 */
package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToExecConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACExecToVarConnection;
import com.dravera.pas.platform.interaspect.connection.model.IACVarToVarConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.internal.Messages;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class ConnectionsCompositeForMultiSave extends AbstractConnectionsComposite{

	/**
	 * One entry per editor, seeded true by setConnectionsList and flipped by clicks and buttons;
	 * getSavedEditors hands out this same map, so callers read the user's final choices from it.
	 */
	private Map<IEditorPart,Boolean>savedEditors = new HashMap<IEditorPart, Boolean>();
	public Map<IEditorPart, List<IACConnection>> _editors=null;
	/**
	 * Keys are the editor title, two spaces, then the tooltip in brackets: title "A" with tooltip
	 * "b" gives "A  [b]".
	 */
	public Map<String,IEditorPart>_editorByNameMap = new HashMap<String, IEditorPart>();

	/**
	 * Maps a row label to its top-level tree item; only editor rows are put here, never connection
	 * rows. Two editors with the same label share one key, and the later row replaces the earlier
	 * one.
	 */
	private Map<String,TreeItem>map= new HashMap<String, TreeItem>();

	/**
	 * Sets the width of the tree; the note is 5 pixels narrower (820). The five connection-layout
	 * columns add up to 715 (40+150+200+200+125).
	 */
	private int tableWidth=825;
	
	public static final String CHECKED_IMAGE="checked";
	public static final String UNCHECKED_IMAGE="unchecked";
	
	/**
	 * Tries the extensions in array order and returns the first descriptor found, so
	 * "images/checked" is looked up first as "images/checked.bmp", then ".png", and so on; it
	 * returns null if none exists.
	 */
	public static ImageDescriptor getBundledImageDescriptor(String pluginId,String descPathWithoutExtension) {

		ImageDescriptor image=null;
		String []ext=new String[]{".bmp",".png",".jpg",".gif",".svg"};

		for (int i=0;i<ext.length;i++){
			String path=descPathWithoutExtension+ext[i];
			image=AbstractUIPlugin.imageDescriptorFromPlugin(pluginId,path);
			if (image!=null)
				break;
		}
		return image;
	}
	private Button selectAll=null;
	private Button selectNone=null;

	String pathUnchecked="images/unchecked";
	String pathChecked="images/checked";


	/**
	 * Field initializers run after the super constructor and before the constructor body, so both
	 * images exist before the dispose listener that frees them is added.
	 */
	Image uncheckedImage=getBundledImageDescriptor("com.dravera.pas.platform.interaspect.services",pathUnchecked).createImage();
	Image checkedImage=getBundledImageDescriptor("com.dravera.pas.platform.interaspect.services",pathChecked).createImage();
	
	private String _note=null;
	/**
	 * Constructor of the composite
	 * @param parent
	 * @param style
	 * @param conns
	 * @param note
	 */
	public ConnectionsCompositeForMultiSave(Composite parent, int style, Map<IEditorPart,List<IACConnection>> conns,String note) {
		super(parent, style);
		addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event event) {
				uncheckedImage.dispose();
				checkedImage.dispose();
			}
		});

		// Must come before init, because init reads _editors and the click handlers depend on the
		// name map filled here.
		setConnectionsList(conns);

		_note=note;

		init(this);

	}
	
	/**
	 * Returns the image corresponding to the name specified
	 * @param name
	 * @return
	 */
	public Image getImage(String name){
		
		Image image=null;
		ImageData imageData=new ImageData("C:/Temp/"+name+".bmp");
		image=new Image(null,imageData);
		return image;
	}


	/**
	 * This methods creates the controls in the composite
	 * @param parent
	 */
	private void init(Composite parent){

		Composite comp=parent;
		comp.setLayout(new GridLayout(1, true));

		// Becomes true as soon as any editor has a non-empty list; the labeled break leaves the
		// whole if block at the first such editor.
		boolean connectionsExist=false;
		the_block:if (_editors!=null){
			Iterator<IEditorPart> iterator = _editors.keySet().iterator();
			while(iterator.hasNext()){
				IEditorPart part = iterator.next();
				List<IACConnection> _connections=_editors.get(part);
				
				if (!_connections.isEmpty()){
					connectionsExist=true;
					break the_block;
					

				}
			}

		}

		// Only reached if an image field is null; otherwise the images loaded from the bundle are
		// kept.
		if(uncheckedImage==null){

			uncheckedImage=getImage(UNCHECKED_IMAGE);		
		}
		if(checkedImage==null){

			checkedImage=getImage(CHECKED_IMAGE);		
		}

		// With connections, the tree has an image column, an editor column and connection columns.
		// Otherwise it has only the image column and the editor column.
		if (connectionsExist){

			// Read-only text showing the note, given the parent's background.
			Text t= new Text(comp, SWT.WRAP| SWT.MULTI);
			t.setText(_note);
			t.setBackground(parent.getBackground());
			t.setLayoutData(new GridData( tableWidth-5, 60));
			t.setEditable(false);

			final Tree tableTree = new Tree(comp, SWT.BORDER ); 
			tableTree.setSize(250, 50);

			GridData gd= new GridData(tableWidth, 175);
			tableTree.setLayoutData(gd);
			tableTree.setHeaderVisible(true);
			tableTree.setLinesVisible(false);


			TreeColumn image = new TreeColumn(tableTree, 655360);
			image.setText(""); 
			image.setWidth(40);

			TreeColumn file = new TreeColumn(tableTree, 540672);
			file.setText(EDITOR_COL_NAME);
			file.setWidth(150);

			TreeColumn cd1 = new TreeColumn(tableTree, SWT.LEFT);
			cd1.setText( CONNECTED_DATA_1_COL_NAME);
			cd1.setWidth(200);

			TreeColumn cd2 = new TreeColumn(tableTree, SWT.LEFT);
			cd2.setText(CONNECTED_DATA_2_COL_NAME);
			cd2.setWidth(200);

			TreeColumn connType = new TreeColumn(tableTree, SWT.LEFT);
			connType.setText(CONN_TYPE_COL_NAME);
			connType.setWidth(125);

			// Final copies so the anonymous listeners below can use the tree and both images.
			final Tree tree=tableTree;
			final Image finalUnch=uncheckedImage;
			final Image finalch=checkedImage;

			// With no editor map, only the row labelled "PartName2" toggles, and its image is read
			// and set without a column index.
			if (_editors==null){
				tableTree.addListener(SWT.MouseDown, new Listener() {
					public void handleEvent(Event event) {
						Point point = new Point(event.x,event.y);
						TreeItem item=tree.getItem(point);

						if ((item!=null)&&(item.getText().equals("PartName2"))){

							TreeItem ttMy=map.get("PartName2");


							System.out.println("Mouse down: "+item);

							Image im=ttMy.getImage();
							if (im==finalch){
								ttMy.setImage(finalUnch);          			 
							}
							else{ttMy.setImage(finalch);          			 
							}

						}
					}
				});

			}
			else{

				// Finds the row under the click, looks up its editor row by the label in column 1,
				// and compares the column 0 image by identity: checked becomes unchecked and the
				// editor is recorded false; any other image becomes checked and is recorded true.
				tableTree.addListener(SWT.MouseDown, new Listener() {
					public void handleEvent(Event event) {
						Point point = new Point(event.x,event.y);
						TreeItem item=tree.getItem(point);
						
						if ((item!=null)){
							
							
							TreeItem ti=map.get(item.getText(1));
							// connection rows carry no editor name
							if (ti==null)
								return;

							Image im=ti.getImage(0);
							
							if (im==finalch){
								
								ti.setImage(0,finalUnch);      
								IEditorPart part=_editorByNameMap.get(item.getText(1));
								savedEditors.put(part,false);
							}
							else{
								
								ti.setImage(0,finalch);
								IEditorPart part=_editorByNameMap.get(item.getText(1));
								savedEditors.put(part,true);
																
							}
							
						}
					}
				});

			}

			// Builds five sample rows, "PartName0" to "PartName4"; every row except index 2 gets
			// four child rows, so "PartName2" has none.
			if (_editors==null){
				for ( int i=0;i<5;i++){
					TreeItem tti=new TreeItem(tableTree, SWT.NONE);
					tti.setImage(checkedImage);
					tti.setText(0,"PartName"+i);

					map.put("PartName"+i, tti);

					if (i!=2){

						for (int j=0;j<4;j++){
							TreeItem tt2=new TreeItem(tti, SWT.NONE);
							tt2.setText(1,"One");
							tt2.setText(2,"Two");
							tt2.setText(3,"Three");
							tt2.setText(4,"Four");


						}
					}
				}


			}
			else{

				Iterator iterator = _editors.keySet().iterator();

				while(iterator.hasNext()){
					IEditorPart part = (IEditorPart) iterator.next();
					String name=null;

					// Same label format as setConnectionsList, so map and _editorByNameMap lookups
					// match.
					name=part.getTitle()+"  ["+part.getTitleToolTip()+"]";

					TreeItem tti=new TreeItem(tableTree, SWT.NONE);
					tti.setText(1,name);
					Image im=part.getTitleImage();
					// Column 0 holds the check state and column 1 the editor's own title image.
					Image []imgs=new Image[]{checkedImage,im};
					tti.setImage(imgs);

					map.put(name, tti);

					List<IACConnection> _connections=_editors.get(part);

					// A null list leaves the editor row without children.
					if (_connections==null)continue;
					else{
						Iterator iterator2 = _connections.iterator();
						while (iterator2.hasNext()){

							IACConnection conn_p=(IACConnection)iterator2.next();
							String nameOne = null, nameTwo=null;

							IMInterface intOne=null,intTwo=null;
							// Picks the two interfaces by connection type; for exec-to-var the
							// variable goes first and the exec second.
							if(conn_p instanceof IACVarToVarConnection){
								intOne=((IACVarToVarConnection)conn_p).getLeft();
								intTwo=((IACVarToVarConnection)conn_p).getRight();
							}
							else if(conn_p instanceof IACExecToVarConnection){
								intOne=((IACExecToVarConnection)conn_p).getVar();
								intTwo=((IACExecToVarConnection)conn_p).getExec();
							}
							else if(conn_p instanceof IACExecToExecConnection){
								intOne=((IACExecToExecConnection)conn_p).getLeft();
								intTwo=((IACExecToExecConnection)conn_p).getRight();
							}

							// Prefers the display name and falls back to the interface name when
							// it is null.
							nameOne=intOne.getDisplayName()!=null ? intOne.getDisplayName():intOne.getInterfaceName();
							nameTwo=intTwo.getDisplayName() !=null? intTwo.getDisplayName():intTwo.getInterfaceName();

							TreeItem tti2=new TreeItem(tti, SWT.NONE);
							// Child row columns: first name with its aspect, second name with its
							// aspect, then the connection type.
							tti2.setText(2,nameOne+" ("+IAMServicesControllerImpl.getStringForAspectID(intOne.getAspectID())+")");
							tti2.setText(3,nameTwo+" ("+IAMServicesControllerImpl.getStringForAspectID(intTwo.getAspectID())+")");
							tti2.setText(4,IAMServicesControllerHelper.getConnectionType(conn_p));
						}
					}

				}
				
			}

		}
		else{ 
			// Layout without connections: a 400-pixel tree with only the image and editor columns,
			// and no note.
			final Tree tableTree = new Tree(comp, SWT.BORDER ); 
			tableTree.setSize(400, 50);

			GridData gd= new GridData(400, 125);
			tableTree.setLayoutData(gd);
			tableTree.setHeaderVisible(true);
			tableTree.setLinesVisible(false);


			TreeColumn image = new TreeColumn(tableTree, 655360);
			image.setText(""); 
			image.setWidth(40);

			TreeColumn file = new TreeColumn(tableTree, 540672);
			file.setText(EDITOR_COL_NAME);
			file.setWidth(150);

			final Tree tree=tableTree;
			final Image finalUnch=uncheckedImage;
			final Image finalch=checkedImage;


			// Same toggle as in the connection layout: the column 1 label selects the editor row,
			// and the column 0 image decides the new state.
			tableTree.addListener(SWT.MouseDown, new Listener() {
				public void handleEvent(Event event) {
					Point point = new Point(event.x,event.y);
					TreeItem item=tree.getItem(point);
					
					if ((item!=null)){
						
						
						
						TreeItem ti=map.get(item.getText(1));
						if (ti==null)
							return;

						Image im=ti.getImage(0);
						
						if (im==finalch){
							
							ti.setImage(0,finalUnch);   
							IEditorPart part=_editorByNameMap.get(item.getText(1));
							savedEditors.put(part,false);
						}
						else{
							
							ti.setImage(0,finalch);
							IEditorPart part=_editorByNameMap.get(item.getText(1));
							savedEditors.put(part,true);
							
							
						}
						
					}
				}
			});

			// One childless row per editor, labelled and imaged as in the connection layout.
			Iterator iterator = _editors.keySet().iterator();

			while(iterator.hasNext()){
				IEditorPart part = (IEditorPart) iterator.next();
				String name=null;

				name=part.getTitle()+"  ["+part.getTitleToolTip()+"]";

				TreeItem tti=new TreeItem(tableTree, SWT.NONE);
				tti.setText(1,name);
				Image im=part.getTitleImage();
				Image []imgs=new Image[]{checkedImage,im};
				tti.setImage(imgs);

				map.put(name, tti);

				List<IACConnection> _connections=_editors.get(part);



			}

		}
		// Button row: the Yes button checks every editor, the No button unchecks them all.
		Composite buttonComp= new Composite(comp,SWT.LEFT);
		GridData gd2=new GridData();
		gd2.horizontalAlignment=16777224;
		buttonComp.setLayout(new GridLayout(2,true));
		buttonComp.setLayoutData(gd2);
		selectAll= new Button(buttonComp,SWT.PUSH);
		selectAll.setText(Messages.SaveResourceDialog_BUTTON_Yes);
		selectAll.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false));
		selectNone= new Button(buttonComp,SWT.PUSH);
		selectNone.setText(Messages.SaveResourceDialog_BUTTON_No);
		selectNone.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false));
		buttonComp.pack();

		// Listeners are attached only after both buttons exist; packing afterwards sizes the
		// composite to its children.
		setupSelectButtons();
		comp.pack();


	}





	/**
	 * This method is used to setup the select buttons
	 * 
	 */
	private void setupSelectButtons(){

		// Sets every editor row's first image to checked and records true for its editor, found by
		// the column 1 label.
		selectAll.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
				

			}

			public void widgetSelected(SelectionEvent e) {
				
				
				Iterator<TreeItem> iterator=map.values().iterator();
				
				while (iterator.hasNext()){
					
					TreeItem name=iterator.next();
					
					name.setImage(checkedImage);
					IEditorPart part=_editorByNameMap.get(name.getText(1));
					savedEditors.put(part,true);
					
				}
				

			}
		});
		


		// Mirror of select all: every editor row is unchecked and recorded false.
		selectNone.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {

			}

			public void widgetSelected(SelectionEvent e) {
				
				Iterator<TreeItem> iterator=map.values().iterator();
				
				while (iterator.hasNext()){
					
					TreeItem name=iterator.next();
					
					name.setImage(uncheckedImage);
					IEditorPart part=_editorByNameMap.get(name.getText(1));
					savedEditors.put(part,false);
					
				}
			
			}
		});
		
	}
	

	/**
	 * Returns the live map, not a copy, so later clicks show up in a map already obtained.
	 */
	public Map<IEditorPart, Boolean> getSavedEditors() {
		return savedEditors;
	}
	
	
	/**
	 * Stores the map, registers each editor under its label and marks it checked. Earlier entries
	 * are not removed, and the tree is not rebuilt, since init is called only from the
	 * constructor.
	 */
	public void setConnectionsList(Map<IEditorPart, List<IACConnection>> connections){
		
		_editors = connections;
		
		Iterator iterator = connections.keySet().iterator();
		while(iterator.hasNext()){
			IEditorPart part = (IEditorPart) iterator.next();
			String name = part.getTitle()+"  ["+part.getTitleToolTip()+"]";
			_editorByNameMap.put(name, part);
			savedEditors.put(part,true);
		}
		
	}
}
