package library.structure.segment;

import library.structure.groupe.Group;

/**
 * Segment named DRG. It declares no fields and takes no raw text.
 */
public class DRG extends AbstractSegment{

	public DRG(Group parent) {
		super(parent);
		
	}

	@Override
	public String getName() {
		return "DRG";
	}
}
