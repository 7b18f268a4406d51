package library.structure.segment;

import library.structure.groupe.Group;

/**
 * Segment named PDA. It declares no fields and takes no raw text.
 */
public class PDA extends AbstractSegment{

	public PDA(Group parent) {
		super(parent);
		
	}

	@Override
	public String getName() {
		return "PDA";
	}
}
