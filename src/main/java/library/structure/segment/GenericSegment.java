package library.structure.segment;

import library.structure.groupe.Group;

/**
 * Segment sans champ déclaré, créé par <code>AbstractGroup.get</code> sous
 * le nom qui lui est demandé.
 */
public class GenericSegment extends AbstractSegment{

	private final String name;

	public GenericSegment(Group parent, String name) {
		super(parent);
		this.name = name;
	}

	@Override
	public String getName() {
		return name;
	}
}
