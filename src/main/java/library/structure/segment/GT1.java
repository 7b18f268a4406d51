package library.structure.segment;

import library.structure.groupe.Group;

/**
 * Segment named GT1. It declares no fields and takes no raw text.
 */
public class GT1 extends AbstractSegment{

	public GT1(Group parent) {
		super(parent);
		
	}

	@Override
	public String getName() {
		return "GT1";
	}
}
