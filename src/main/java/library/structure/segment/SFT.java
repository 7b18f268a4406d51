/*
 * Declares an SFT segment that registers no fields and only reports its name.
 */
package library.structure.segment;

import library.structure.groupe.Group;

public class SFT extends AbstractSegment{

	public SFT(Group parent) {
		super(parent);
		
	}

	@Override
	public String getName() {
		return "SFT";
	}
}
