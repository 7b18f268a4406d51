package library.structure.segment;

import library.structure.groupe.Group;

/**
 * Segment named ACC. It declares no fields and takes no raw text.
 */
public class ACC extends AbstractSegment{

	public ACC(Group parent) {
		super(parent);
		
	}

	@Override
	public String getName() {
		return "ACC";
	}
}
