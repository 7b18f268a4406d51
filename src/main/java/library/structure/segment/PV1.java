/*
 * Builds a PV1 segment in the same two passes as PID. It first registers a template for each of
 * the 52 positions in order, then splits the raw text on the parent group's first delimiter and
 * overwrites a few positions with parsed values. Only positions 2, 3, 4, 6, 7, 40, 44, 45 and 52
 * are read from the text. The getters cover some of these and cast to the type used at that
 * position in both passes.
 */
package library.structure.segment;

import library.structure.groupe.Group;
import library.type.composite.CE;
import library.type.composite.CX;
import library.type.composite.DLD;
import library.type.composite.FC;
import library.type.composite.PL;
import library.type.composite.TS;
import library.type.composite.XCN;
import library.type.primitive.DT;
import library.type.primitive.IS;
import library.type.primitive.NM;
import library.type.primitive.SI;

public class PV1 extends AbstractSegment {

	
	/**
	 * Raw segment text taken from myData; only the split below reads it, so null input throws
	 * there.
	 */
	String data;
	public PV1(Group parent, String myData) {
		super(parent);
		this.data=myData;
		//PV1
			//PV1-1
			this.add(new SI(this.getMessage()), false, 1, 4);
			//PV1-2
			this.add(new IS(this.getMessage()), true, 1, 1);
			//PV1-3
			this.add(new PL(this.getMessage()), false, 1, 80);
			//PV1-4
			this.add(new IS(this.getMessage()), false, 1, 2);
			//PV1-5
			this.add(new CX(this.getMessage()), false, 1, 250);
			//PV1-6
			this.add(new PL(this.getMessage()), false, 1, 80);
			//PV1-7
			this.add(new XCN(this.getMessage()), false, 0, 250);
			//PV1-8
			this.add(new XCN(this.getMessage()), false, 0, 250);
			//PV1-9
			this.add(new XCN(this.getMessage()), false, 0, 250);
			//PV1-10
			this.add(new IS(this.getMessage()), false, 1, 3);
			//PV1-11
			this.add(new PL(this.getMessage()), false, 1, 80);
			//PV1-12
			this.add(new IS(this.getMessage()), false, 1, 2);
			//PV1-13
			this.add(new IS(this.getMessage()), false, 1, 2);
			//PV1-14
			this.add(new IS(this.getMessage()), false, 1, 6);
			//PV1-15
			this.add(new IS(this.getMessage()), false, 0, 2);
			//PV1-16
			this.add(new IS(this.getMessage()), false, 1, 2);
			//PV1-17
			this.add(new XCN(this.getMessage()), false, 0, 250);
			//PV1-18
			this.add(new IS(this.getMessage()), false, 1, 2);
			//PV1-19
			this.add(new CX(this.getMessage()), false, 1, 250);
			//PV1-20
			this.add(new FC(this.getMessage()), false, 0, 50);
			//PV1-21
			this.add(new IS(this.getMessage()), false, 1, 2);
			//PV1-22
			this.add(new IS(this.getMessage()), false, 1, 2);
			//PV1-23
			this.add(new IS(this.getMessage()), false, 1, 2);
			//PV1-24
			this.add(new IS(this.getMessage()), false, 0, 2);
			//PV1-25
			this.add(new DT(this.getMessage()), false, 0, 8);
			//PV1-26
			this.add(new NM(this.getMessage()), false, 0, 12);
			//PV1-27
			this.add(new NM(this.getMessage()), false, 0, 3);
			//PV1-28
			this.add(new IS(this.getMessage()), false, 1, 2);
			//PV1-29
			this.add(new IS(this.getMessage()), false, 1, 4);
			//PV1-30
			this.add(new DT(this.getMessage()), false, 1, 8);
			//PV1-31
			this.add(new IS(this.getMessage()), false, 1, 10);
			//PV1-32
			this.add(new NM(this.getMessage()), false, 1, 12);
			//PV1-33
			this.add(new NM(this.getMessage()), false, 1, 12);
			//PV1-34
			this.add(new IS(this.getMessage()), false, 1, 1);
			//PV1-35
			this.add(new DT(this.getMessage()), false, 1, 8);
			//PV1-36
			this.add(new IS(this.getMessage()), false, 1, 3);
			//PV1-37
			this.add(new DLD(this.getMessage()), false, 1, 47);
			//PV1-38
			this.add(new CE(this.getMessage()), false, 1, 250);
			//PV1-39
			this.add(new IS(this.getMessage()), false, 1, 2);
			//PV1-40
			this.add(new IS(this.getMessage()), false, 1, 1);
			//PV1-41
			this.add(new IS(this.getMessage()), false, 1, 2);
			//PV1-42
			this.add(new PL(this.getMessage()), false, 1, 80);
			//PV1-43
			this.add(new PL(this.getMessage()), false, 1, 80);
			//PV1-44
			this.add(new TS(this.getMessage()), false, 1, 26);
			//PV1-45
			this.add(new TS(this.getMessage()), false, 0, 26);
			//PV1-46
			this.add(new NM(this.getMessage()), false, 1, 12);
			//PV1-47
			this.add(new NM(this.getMessage()), false, 1, 12);
			//PV1-48
			this.add(new NM(this.getMessage()), false, 1, 12);
			//PV1-49
			this.add(new NM(this.getMessage()), false, 1, 12);
			//PV1-50
			this.add(new CX(this.getMessage()), false, 1, 250);
			//PV1-51
			this.add(new IS(this.getMessage()), false, 1, 1);
			//PV1-52
			this.add(new XCN(this.getMessage()), false, 0, 250);
			
			
			// '|' and '^' have special meaning in a regex, so they are escaped before the split;
			// other delimiter characters go in unchanged.
			char c = this.getParent().getDelimiteur(0);
			String s;
			if(c=='|'){
				s="[|]";
			}else {
				if (c=='^'){
					s="\\^";
				}else {
					s =c+"";
				}
			}
			// Example: "PV1|1|I|W1^101^A" gives fields[2]="I", which is parsed as IS, and
			// fields[3]="W1^101^A", which is parsed as PL. Position 1 has no case and is ignored.
			String[] fields = this.data.split(s);
			
			// Starting at 1 skips the segment name, so i is the field number. A line with fewer
			// pieces, after split drops trailing empties, never reaches the higher cases, and
			// those positions keep their templates.
			for (int i = 1; i < fields.length; i++) {
				// Empty pieces such as the one between "||" are skipped, leaving the template at
				// that position.
				if (fields[i].length() > 0) {
					switch (i) {
					case 2:
						// IS gets a second constructor argument here, and positions 2, 4 and 40
						// each pass a different number (4, 7, 116). The templates for these
						// positions were built without it, so a parsed value and an unparsed
						// template are constructed differently.
						IS patientClass = new IS(this.getMessage() , 4);
						patientClass.setValue(fields[i]);
						this.add(patientClass,i);
						break;
					case 3:
						PL assignedPatientLocation = new PL(this.getMessage());
						// Composite types such as PL, XCN and TS take setValue with a second
						// argument of 1; IS uses the one-argument form.
						assignedPatientLocation.setValue(fields[i], 1);
						this.add(assignedPatientLocation,i);
						break;
					case 4:
						IS patientClass2 = new IS(this.getMessage(),7);
						patientClass2.setValue(fields[i]);
						this.add(patientClass2,i);
						break;
					case 6:
						PL priorPatientLocation = new PL(this.getMessage());
						priorPatientLocation.setValue(fields[i], 1);
						this.add(priorPatientLocation,i);
						break;
					case 7:
						XCN attendingDoctor = new XCN(this.getMessage());
						attendingDoctor.setValue(fields[i], 1);
						this.add(attendingDoctor,i);
						break;
						
					case 40:
						IS bedStatus = new IS(this.getMessage(),116);
						bedStatus.setValue(fields[i]);
						this.add(bedStatus,i);
						break;
						
					case 44:
						TS admitDateTime = new TS(this.getMessage());
						admitDateTime.setValue(fields[i], 1);
						this.add(admitDateTime,i);
						break;
						
					case 45:
						TS dischargeDateTime = new TS(this.getMessage());
						dischargeDateTime.setValue(fields[i], 1);
						this.add(dischargeDateTime,i);
						break;
						
					case 52:
						XCN otherHealthcareProvider = new XCN(this.getMessage());
						otherHealthcareProvider.setValue(fields[i], 1);
						this.add(otherHealthcareProvider,i);
						break;	
						}
					}
				}
	

	}

	/**
	 * A fixed identifier; it is not checked against fields[0] of the parsed text.
	 */
	@Override

	public String getName() {

		return "PV1";

	}
	
	/**
	 * Each getter reads index 0 at its position and casts it to the type that both the template
	 * and the parse loop use there.
	 */
	public IS getPatientClass(){
		return (IS) this.getField(2, 0);
	}
	
	public PL getAssignedPatientLocation(){
		return (PL) this.getField(3, 0);
	}
	
	public PL getPriorPatientLocation(){
		return (PL) this.getField(6, 0);
	}
	
	/**
	 * Admit and discharge times are both TS, so only the position, 44 or 45, tells them apart.
	 */
	public TS getAdmitDateTime(){
		return (TS) this.getField(44, 0);
	}
	
	public TS getDischargeDateTime(){
		return (TS) this.getField(45, 0);
	}

}
