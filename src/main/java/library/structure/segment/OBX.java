package library.structure.segment;

import library.structure.groupe.Group;

/**
 * Segment named OBX. It declares no fields and takes no raw text.
 */
public class OBX extends AbstractSegment{

	public OBX(Group parent) {
		super(parent);
		
	}

	@Override
	public String getName() {
		return "OBX";
	}
}
