package library.structure.segment;

import library.structure.groupe.Group;

/**
 * Segment named NK1. It declares no fields and takes no raw text.
 */
public class NK1 extends AbstractSegment{

	public NK1(Group parent) {
		super(parent);
		
	}

	@Override
	public String getName() {
		return "NK1";
	}
}
