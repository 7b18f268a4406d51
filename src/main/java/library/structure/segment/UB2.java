/*
 * Declares a UB2 segment with no fields, identified only by its name.
 */
package library.structure.segment;

import library.structure.groupe.Group;

public class UB2 extends AbstractSegment{

	public UB2(Group parent) {
		super(parent);
		
	}

	@Override
	public String getName() {
		return "UB2";
	}

}
