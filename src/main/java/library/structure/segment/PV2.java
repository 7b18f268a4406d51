package library.structure.segment;

import library.structure.groupe.Group;

/**
 * Segment named PV2. It declares no fields and takes no raw text.
 */
public class PV2 extends AbstractSegment{

	public PV2(Group parent) {
		super(parent);
		
	}

	@Override
	public String getName() {
		return "PV2";
	}
}
