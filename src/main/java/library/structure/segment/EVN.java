package library.structure.segment;

import java.util.regex.Pattern;

import library.structure.groupe.Group;
import library.type.composite.HD;
import library.type.composite.TS;
import library.type.composite.XCN;
import library.type.primitive.ID;
import library.type.primitive.IS;

/**
 * Segment named EVN. The constructor declares the HL7 v2.5 fields EVN-1 to EVN-7, then fills
 * EVN-1 and EVN-2 from the raw text, split on the parent's first delimiter.
 */
public class EVN extends AbstractSegment{

	/**
	 * Raw segment text as given to the constructor.
	 */
	String data;
	public EVN(Group parent, String data) {
		super(parent);

		this.data=data;

		//EVN
			//EVN-1
			this.add(new ID(this.getMessage(), 3), false, 1, 3);
			//EVN-2
			this.add(new TS(this.getMessage()), true, 1, 26);
			//EVN-3
			this.add(new TS(this.getMessage()), false, 1, 26);
			//EVN-4
			this.add(new IS(this.getMessage(), 62), false, 1, 3);
			//EVN-5
			this.add(new XCN(this.getMessage()), false, 0, 250);
			//EVN-6
			this.add(new TS(this.getMessage()), false, 1, 26);
			//EVN-7
			this.add(new HD(this.getMessage()), false, 1, 241);

			String[] fields = this.data.split(Pattern.quote(String.valueOf(this.getParent().getDelimiteur(0))));

			for (int i = 1; i < fields.length; i++) {
				if (fields[i].length() > 0) {
					switch (i) {
					case 1:
						ID eventTypeCode = new ID(this.getMessage(), 3);
						eventTypeCode.setValue(fields[i]);
						this.add(eventTypeCode,i);
						break;
					case 2:
						TS recordedDateTime = new TS(this.getMessage());
						recordedDateTime.setValue(fields[i], 1);
						this.add(recordedDateTime,i);
						break;
					}
				}
			}
	}

	@Override
	public String getName() {
		return "EVN";
	}

}
