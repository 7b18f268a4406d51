package library.structure.segment;

import java.util.regex.Pattern;

import library.structure.groupe.Group;
import library.type.composite.CE;
import library.type.primitive.ID;
import library.type.primitive.NM;
import library.type.primitive.ST;

/**
 * Segment named MSA. The constructor declares the HL7 v2.5 fields MSA-1 to MSA-6, then fills
 * MSA-1 and MSA-2 from the raw text, split on the parent's first delimiter.
 */
public class MSA extends AbstractSegment{

	/**
	 * Raw segment text as given to the constructor.
	 */
	String data;
	public MSA(Group parent, String data) {
		super(parent);

		this.data=data;

		//MSA
			//MSA-1
			this.add(new ID(this.getMessage(), 8), true, 1, 2);
			//MSA-2
			this.add(new ST(this.getMessage()), true, 1, 20);
			//MSA-3
			this.add(new ST(this.getMessage()), false, 1, 80);
			//MSA-4
			this.add(new NM(this.getMessage()), false, 1, 15);
			//MSA-5
			this.add(new ID(this.getMessage(), 102), false, 1, 1);
			//MSA-6
			this.add(new CE(this.getMessage()), false, 1, 250);

			String[] fields = this.data.split(Pattern.quote(String.valueOf(this.getParent().getDelimiteur(0))));

			for (int i = 1; i < fields.length; i++) {
				if (fields[i].length() > 0) {
					switch (i) {
					case 1:
						ID acknowledgmentCode = new ID(this.getMessage(), 8);
						acknowledgmentCode.setValue(fields[i]);
						this.add(acknowledgmentCode,i);
						break;
					case 2:
						ST messageControlID = new ST(this.getMessage());
						messageControlID.setValue(fields[i]);
						this.add(messageControlID,i);
						break;
					}
				}
			}
	}

	@Override
	public String getName() {
		return "MSA";
	}

	public ID getAcknowledgmentCode(){
		return (ID) this.getField(1, 0);
	}

	public ST getMessageControlID(){
		return (ST) this.getField(2, 0);
	}

}
