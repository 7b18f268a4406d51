/*
 * Builds a PID segment from one raw text line in two passes. The constructor first registers a
 * typed template for each of the 39 field positions, in order. It then splits the raw text on the
 * parent group's first delimiter and stores parsed values at selected positions. The getters read
 * positions back by number and cast to the type registered there, so the templates, the switch
 * cases and the getters must agree on which type sits at each position.
 */
package library.structure.segment;

import library.structure.groupe.Group;
import library.type.composite.CE;
import library.type.composite.CWE;
import library.type.composite.CX;
import library.type.composite.DLN;
import library.type.composite.HD;
import library.type.composite.TS;
import library.type.composite.XAD;
import library.type.composite.XPN;
import library.type.composite.XTN;
import library.type.primitive.ID;
import library.type.primitive.IS;
import library.type.primitive.NM;
import library.type.primitive.SI;
import library.type.primitive.ST;

public class PID extends AbstractSegment{

	/**
	 * Raw segment text as given to the constructor; it is split once during construction, and a
	 * null value makes that split throw.
	 */
	String data;
	/**
	 * Parsing is eager: once the constructor returns, every parsed value is already stored, and
	 * nothing reads data again.
	 */
	public PID(Group parent,  String data) {
		super(parent);
		
		// This is assigned before the template block so the split below can read it. The template
		// calls that follow add one entry per position in order, and each type matches the one the
		// switch and getters use; for example, position 5 is XPN in all three places.
		this.data=data;																		

		
		//PID
			//PID-1-0
			this.add(new SI(this.getMessage()), false, 1, 4);
			//PID-2-0
			this.add(new CX(this.getMessage()), false, 1, 20);
			//PID-3-0
			this.add(new CX(this.getMessage()), true, 0, 250);
			//PID-4-0
			this.add(new CX(this.getMessage()), false, 0, 20);
			//PID-5-0
			this.add(new XPN(this.getMessage()), true, 0, 250);
			//PID-6-0
			this.add(new XPN(this.getMessage()), false, 0, 250);
			//PID-7-0
			this.add(new TS(this.getMessage()), true, 1, 26);
			//PID-8-0
			this.add(new IS(this.getMessage()), true, 1, 1);
			//PID-9-0
			this.add(new XPN(this.getMessage()), false, 0, 250);
			//PID-10-0
			this.add(new CE(this.getMessage()), false, 0, 250);
			//PID-11-0
			this.add(new XAD(this.getMessage()), false, 0, 250);
			//PID-12-0
			this.add(new IS(this.getMessage()), false, 1, 4);
			//PID-13-0
			this.add(new XTN(this.getMessage()), false, 0, 250);
			//PID-14-0
			this.add(new XTN(this.getMessage()), false, 0, 250);
			//PID-15-0
			this.add(new CE(this.getMessage()), false, 1, 250);
			//PID-16-0
			this.add(new CE(this.getMessage()), false, 1, 250);
			//PID-17-0
			this.add(new CE(this.getMessage()), false, 1, 250);
			//PID-18-0
			this.add(new CX(this.getMessage()), false, 1, 250);
			//PID-19-0
			this.add(new ST(this.getMessage()), false, 1, 16);
			//PID-20-0
			this.add(new DLN(this.getMessage()), false, 1, 25);
			//PID-21-0
			this.add(new CX(this.getMessage()), false, 0, 250);
			//PID-22-0
			this.add(new CE(this.getMessage()), false, 0, 250);
			//PID-23-0
			this.add(new ST(this.getMessage()), false, 1, 250);
			//PID-24-0
			this.add(new ID(this.getMessage()), false, 1, 1);
			//PID-25-0
			this.add(new NM(this.getMessage()), false, 1, 2);
			//PID-26-0
			this.add(new CE(this.getMessage()), false, 0, 250);
			//PID-27-0
			this.add(new CE(this.getMessage()), false, 1, 250);
			//PID-28-0
			this.add(new CE(this.getMessage()), false, 1, 250);
			//PID-29-0
			this.add(new TS(this.getMessage()), false, 1, 26);
			//PID-30-0
			this.add(new ID(this.getMessage()), false, 1, 1);
			//PID-31-0
			this.add(new ID(this.getMessage()), false, 1, 1);
			//PID-32-0
			this.add(new IS(this.getMessage()), false, 0, 20);
			//PID-33-0
			this.add(new TS(this.getMessage()), false, 1, 26);
			//PID-34-0
			this.add(new HD(this.getMessage()), false, 1, 241);
			//PID-35-0
			this.add(new CE(this.getMessage()), false, 1, 250);
			//PID-36-0
			this.add(new CE(this.getMessage()), false, 1, 250);
			//PID-37-0
			this.add(new ST(this.getMessage()), false, 1, 80);
			//PID-38-0
			this.add(new CE(this.getMessage()), false, 1, 250);
			//PID-39-0
			this.add(new CWE(this.getMessage()), false, 0, 250);	
			
			
			// The first delimiter of the parent group acts as the field separator. Because
			// String.split takes a regex, '|' is wrapped in a character class and '^' is escaped,
			// since both are regex metacharacters; any other character is used as written.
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
			// Example: "PID|1||12345^^^HOSP||DOE^JOHN" gives fields[0]="PID", fields[2]="",
			// fields[3]="12345^^^HOSP" and fields[5]="DOE^JOHN". Split drops trailing empty
			// strings, so positions after the last non-empty one are never visited.
			String[] fields = this.data.split(s);

			// Index 0 holds the segment name, so the loop starts at 1 and i equals the field
			// number. Empty pieces are skipped, and only positions with a case below are parsed,
			// so "1" at position 1 in the example is ignored.
			for (int i = 1; i < fields.length; i++) {
				if (fields[i].length() > 0) {
					switch (i) {
					case 2:
						// Composite types get setValue with a second argument of 1, while IS and
						// ST use the one-argument form. Each new object is stored at position i
						// through add(object, i).
						CX patientID = new CX(this.getMessage());
						patientID.setValue(fields[i], 1);
						this.add(patientID,i);
						break;
					
					case 3:
						CX patientIdentifierList = new CX(this.getMessage());
						patientIdentifierList.setValue(fields[i], 1);
						this.add(patientIdentifierList,i);
						break;
					
					case 4:
						CX alternatePatientID = new CX(this.getMessage());
						alternatePatientID.setValue(fields[i], 1);
						this.add(alternatePatientID,i);
						break;
					
					case 5:
						XPN patientName = new XPN(this.getMessage());
						patientName.setValue(fields[i], 1);
						this.add(patientName,i);
						break;
						
					case 7:
						TS birth = new TS(this.getMessage());
						birth.setValue(fields[i], 1);
						this.add(birth,i);
						break;
					case 8:
						IS sexe = new IS(this.getMessage());
						sexe.setValue(fields[i]);
						this.add(sexe,i);
						break;
					case 9:
						XPN patientAlias = new XPN(this.getMessage());
						patientAlias.setValue(fields[i], 1);
						this.add(patientAlias,i);
						break;
						
					case 11:
						XAD address = new XAD(this.getMessage());
						address.setValue(fields[i], 1);
						this.add(address,i);
						break;
						
					case 12:
						IS countyCode = new IS(this.getMessage());
						countyCode.setValue(fields[i]);
						this.add(countyCode,i);
						break;
						
					case 13:
						XTN phoneMail = new XTN(this.getMessage());
						phoneMail.setValue(fields[i], 1);
						this.add(phoneMail,i);
						break;
						
					case 14:
						XTN phoneMail2 = new XTN(this.getMessage());
						phoneMail2.setValue(fields[i], 1);
						this.add(phoneMail2,i);
						break;
						
					case 19:
						ST ssnNumberPatient = new ST(this.getMessage());
						ssnNumberPatient.setValue(fields[i]);
						this.add(ssnNumberPatient,i);
						break;
						
					case 20:
						DLN driverLicence = new DLN(this.getMessage());
						driverLicence.setValue(fields[i], 1);
						this.add(driverLicence,i);
						break;

					case 28:
						CE nationality = new CE(this.getMessage());
						nationality.setValue(fields[i], 1);
						this.add(nationality,i);
						break;
					
					case 35:
						CE speciesCode = new CE(this.getMessage());
						speciesCode.setValue(fields[i], 1);
						this.add(speciesCode,i);
						break;
						
					case 36:
						CE breedCode = new CE(this.getMessage());
						breedCode.setValue(fields[i], 1);
						this.add(breedCode,i);
						break;
	
						
					}
				}
			}
		

	}

	/**
	 * A fixed identifier; it is not compared with fields[0] of the parsed text.
	 */
	@Override

	public String getName() {

		return "PID";

	}
	
	/**
	 * Each getter reads index 0 at its position and casts it to the type that both the template
	 * and the parse loop place there.
	 */
	public CX getPatientIdentifierList(){
		return (CX) this.getField(3, 0);
	}
	
	public XPN getPatientName(){
		return (XPN) this.getField(5, 0);
	}
	
	public TS getBirth(){
		return (TS) this.getField(7, 0);
	}
	
	public IS getSexe(){
		return (IS) this.getField(8, 0);
	}
	

	
	public XAD getAddress(){
		return (XAD) this.getField(11, 0);
	}
	
	public XTN getPhoneMail(){
		return (XTN) this.getField(13, 0);
	}
	
	public XTN getPhoneMail2(){
		return (XTN) this.getField(14, 0);
	}

}
