package library.structure.segment;

import java.util.regex.Pattern;

import library.structure.groupe.Group;
import library.type.composite.CE;
import library.type.composite.HD;
import library.type.composite.MSG;
import library.type.composite.PT;
import library.type.composite.TS;
import library.type.composite.VID;
import library.type.primitive.ID;
import library.type.primitive.NM;
import library.type.primitive.ST;

/**
 * Segment named MSH. The constructor declares the HL7 v2.5 fields MSH-1 to MSH-20, then fills
 * MSH-7, MSH-9, MSH-10, MSH-11 and MSH-12 from the raw text. MSH-21 (EI) is left out: the
 * library has no EI type.
 */
public class MSH extends AbstractSegment{

	/**
	 * Raw segment text as given to the constructor.
	 */
	String data;
	public MSH(Group parent, String data) {
		super(parent);

		this.data=data;

		//MSH
			//MSH-1
			this.add(new ST(this.getMessage()), true, 1, 1);
			//MSH-2
			this.add(new ST(this.getMessage()), true, 1, 4);
			//MSH-3
			this.add(new HD(this.getMessage()), false, 1, 227);
			//MSH-4
			this.add(new HD(this.getMessage()), false, 1, 227);
			//MSH-5
			this.add(new HD(this.getMessage()), false, 1, 227);
			//MSH-6
			this.add(new HD(this.getMessage()), false, 1, 227);
			//MSH-7
			this.add(new TS(this.getMessage()), true, 1, 26);
			//MSH-8
			this.add(new ST(this.getMessage()), false, 1, 40);
			//MSH-9
			this.add(new MSG(this.getMessage()), true, 1, 15);
			//MSH-10
			this.add(new ST(this.getMessage()), true, 1, 20);
			//MSH-11
			this.add(new PT(this.getMessage()), true, 1, 3);
			//MSH-12
			this.add(new VID(this.getMessage()), true, 1, 60);
			//MSH-13
			this.add(new NM(this.getMessage()), false, 1, 15);
			//MSH-14
			this.add(new ST(this.getMessage()), false, 1, 180);
			//MSH-15
			this.add(new ID(this.getMessage(), 155), false, 1, 2);
			//MSH-16
			this.add(new ID(this.getMessage(), 155), false, 1, 2);
			//MSH-17
			this.add(new ID(this.getMessage(), 399), false, 1, 3);
			//MSH-18
			this.add(new ID(this.getMessage(), 211), false, 0, 16);
			//MSH-19
			this.add(new CE(this.getMessage()), false, 1, 250);
			//MSH-20
			this.add(new ID(this.getMessage(), 356), false, 1, 20);

			// MSH-1 is the separator itself, the character right after "MSH". After splitting on
			// it, fields[i] is the field MSH-(i+1).
			String[] fields = this.data.split(Pattern.quote(this.data.substring(3, 4)));

			for (int i = 1; i < fields.length; i++) {
				if (fields[i].length() > 0) {
					switch (i + 1) {
					case 7:
						TS dateTimeOfMessage = new TS(this.getMessage());
						dateTimeOfMessage.setValue(fields[i], 1);
						this.add(dateTimeOfMessage,i + 1);
						break;
					case 9:
						MSG messageType = new MSG(this.getMessage());
						messageType.setValue(fields[i], 1);
						this.add(messageType,i + 1);
						break;
					case 10:
						ST messageControlID = new ST(this.getMessage());
						messageControlID.setValue(fields[i]);
						this.add(messageControlID,i + 1);
						break;
					case 11:
						PT processingID = new PT(this.getMessage());
						processingID.setValue(fields[i], 1);
						this.add(processingID,i + 1);
						break;
					case 12:
						VID versionID = new VID(this.getMessage());
						versionID.setValue(fields[i], 1);
						this.add(versionID,i + 1);
						break;
					}
				}
			}
	}

	@Override
	public String getName() {
		return "MSH";
	}

	public MSG getMessageType(){
		return (MSG) this.getField(9, 0);
	}

	public ST getMessageControlID(){
		return (ST) this.getField(10, 0);
	}

}
