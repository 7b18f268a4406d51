package library.structure.segment;

import library.structure.groupe.Group;

/**
 * Segment named PD1. It declares no fields and takes no raw text.
 */
public class PD1 extends AbstractSegment{

	public PD1(Group parent) {
		super(parent);
		
	}

	@Override
	public String getName() {
		return "PD1";
	}
}
