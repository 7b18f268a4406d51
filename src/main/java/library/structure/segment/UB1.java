/*
 * Declares a UB1 segment with no fields, identified only by its name.
 */
package library.structure.segment;

import library.structure.groupe.Group;

public class UB1 extends AbstractSegment{

	public UB1(Group parent) {
		super(parent);
		
	}

	@Override
	public String getName() {
		return "UB1";
	}
}
