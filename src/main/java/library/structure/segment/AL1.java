package library.structure.segment;

import library.structure.groupe.Group;

/**
 * Segment named AL1. It declares no fields and takes no raw text.
 */
public class AL1 extends AbstractSegment{

	public AL1(Group parent) {
		super(parent);
		
	}

	@Override
	public String getName() {
		return "AL1";
	}
}
