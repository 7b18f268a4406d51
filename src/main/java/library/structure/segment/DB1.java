package library.structure.segment;

import library.structure.groupe.Group;

/**
 * Segment named DB1. It declares no fields and takes no raw text.
 */
public class DB1 extends AbstractSegment{

	public DB1(Group parent) {
		super(parent);
		
	}

	@Override
	public String getName() {
		return "DB1";
	}
}
