package library.structure.segment;

import library.structure.groupe.Group;

/**
 * Segment named DG1. It declares no fields and takes no raw text.
 */
public class DG1 extends AbstractSegment{

	public DG1(Group parent) {
		super(parent);
		
	}

	@Override
	public String getName() {
		return "DG1";
	}
}
