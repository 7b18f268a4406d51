/*
 * Declares a ROL segment with no fields registered; unlike the other segments, calling getMessage
 * on it throws.
 */
package library.structure.segment;

import library.structure.groupe.Group;
import library.structure.groupe.messages.Message;

public class ROL extends AbstractSegment{

	public ROL(Group parent) {
		super(parent);
	}

	@Override
	public Message getMessage() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public String getName() {
		return "ROL";
	}

}
