/*
 * Changes, by reflection, the edit-helper advice inside every advice binding whose string form
 * contains ".advice.removeBookmarks", putting the nested subclass in its place. apply reads the
 * registry singleton's specializationTypeRegistry field, then that object's adviceBindings map,
 * and walks each bound collection. After apply has run, destroying an element stored in a
 * MultiDiagramResource gets no after-destroy command, while elements in other resources keep the
 * inherited command.
 */
package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.pmulti.diagram.custom.utils.MultiDiagramResource;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.core.edithelpers.RemoveBookmarksAdvice;
import org.eclipse.gmf.runtime.emf.type.core.ElementTypeRegistry;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

/**
 * Replaces the registered remove-bookmarks advice by one that does nothing
 * for elements of a multi diagram resource.
 */
public class BookmarkAdviceFix {

	public static class RemoveBookmarkAdviceFix extends RemoveBookmarksAdvice{
		@Override
		protected ICommand getAfterDestroyElementCommand(DestroyElementRequest request) {
			// A null result adds nothing after the destroy for these elements.
			if (request.getElementToDestroy().eResource() instanceof MultiDiagramResource) {
				return null;
			}
			return super.getAfterDestroyElementCommand(request);
		}
	}
	
	public static void apply(){
		// A reflective failure ends the walk, and bindings already changed stay changed: three
		// kinds print a stack trace, while a missing field returns silently.
		try {
			ElementTypeRegistry reg = ElementTypeRegistry.getInstance();
			Field specField = reg.getClass().getDeclaredField("specializationTypeRegistry");
			specField.setAccessible(true);
			Object spec = specField.get(reg);
			Field mapField = spec.getClass().getDeclaredField("adviceBindings");
			mapField.setAccessible(true);
			Map<Object, Collection<Object>> map = (Map<Object, Collection<Object>>) mapField.get(spec);
			for (Map.Entry<Object, Collection<Object>> e : map.entrySet()){
				for (Object o : new ArrayList<Object>(e.getValue())) {
					for (Field field : o.getClass().getDeclaredFields()) {
						if ("typeId".equals(field.getName()))  {
							Field typeId = o.getClass().getDeclaredField("typeId");
							typeId.setAccessible(true);
						}
					}
					// The match uses the binding's toString text, and each matching binding gets
					// its own new advice instance.
					if (o.toString().contains(".advice.removeBookmarks")) {
						Field adviceField = o.getClass().getDeclaredField("editHelperAdvice");
						adviceField.setAccessible(true);
						adviceField.set(o, new RemoveBookmarkAdviceFix());
					}
				}
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchFieldException e) {
		}
	}
}
