package com.dravera.pas.iec1131.gui.editor.ld.internal.policies;

import static org.junit.Assert.assertNull;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderCreationFactory;

import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gef.requests.CreationFactory;
import org.junit.Test;

/**
 * A contact dropped from the palette onto the diagram between the rungs (or an element dragged
 * there) gives no command: elements join a rung only through the rung's own policy, whose AND and
 * OR operations need a rung to work in.
 */
public class MainLayoutEditPolicyTest {

	@Test
	public void anElementBetweenTheRungsIsNotPlaced() {
		CreateRequest drop = new CreateRequest();
		drop.setFactory(new CreationFactory() {
			public Object getNewObject() {
				return LadderCreationFactory.createNormalContact();
			}

			public Object getObjectType() {
				return NormalContact.class;
			}
		});
		MainLayoutEditPolicy policy = new MainLayoutEditPolicy();
		assertNull(policy.getCreateCommand(drop));
		assertNull(policy.getMoveChildrenCommand(new ChangeBoundsRequest()));
	}
}
