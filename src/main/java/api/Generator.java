/*
 * Builds HL7 version 2.5 ADT and ACK messages as pipe-delimited strings, with segments ended by a
 * carriage return. Each public ADT method makes one Date and passes it to msgADT for the MSH
 * segment and to the formatter for the EVN segment. It then appends the PID segment from
 * pidGenerator, an optional ROL segment from rolGenerator and the PV1 segment from pv1Generator,
 * in that order. The ACK methods build MSH and MSA directly. All dates go through the single
 * shared formatter field.
 */
package api;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

import library.interfaces.Action;
import library.interfaces.Patient;
import library.interfaces.PatientAddress;
import library.interfaces.PatientLocation;

public class Generator implements ServiceGenerator{
	

	/**
	 * Produces fourteen digits followed by a zone offset such as +0100, and is used for every
	 * timestamp written by this class.
	 */
	private final SimpleDateFormat formateur=new SimpleDateFormat("yyyyMMddHHmmssZ");
	
	
	
	/**
	 * Builds an ADT^A01 message: MSH, EVN with event code A01, PID, PV1. The Date is created once,
	 * so MSH-7 and EVN-2 carry the same timestamp.
	 */
	@Override
	public String admit(Patient patient){
		String message="";
		Date date=new Date();
		message=message.concat(msgADT(date,1));
		String dateF=formateur.format(date);
		String evn="EVN|A01|"+dateF+"|||||\r";
		message=message.concat(evn);
		message=message.concat(pidGenerator(patient));
		String pv1=pv1Generator(patient);
		message=message.concat(pv1);
		return message;
	}
	
	/**
	 * Same segments as the single-argument admit, but with a ROL segment for the action placed
	 * after PID and before PV1.
	 */
	@Override
	public String admit(Patient patient,Action action){
		String message="";
		Date date=new Date();
		message=message.concat(msgADT(date,1));
		String dateF=formateur.format(date);
		String evn="EVN|A01|"+dateF+"|||||\r";
		message=message.concat(evn);
		message=message.concat(pidGenerator(patient));
		message=message.concat(rolGenerator(action));
		String patClass="";
		if(patient.getPatClass()!=null){
			patClass=patClass.concat(patient.getPatClass());}else{System.out.println("Classe patient manquante");}
		String pv1=pv1Generator(patient);
		message=message.concat(pv1);
		return message;
	}
	
	/**
	 * Builds ADT^A02 with the same segment order as admit, using case 2 in msgADT and event code
	 * A02 in EVN.
	 */
	@Override
	public String transPat(Patient patient){
		String message="";
		Date date=new Date();
		message=message.concat(msgADT(date,2));
		String dateF=formateur.format(date);
		String evn="EVN|A02|"+dateF+"|||||\r";
		message=message.concat(evn);
		message=message.concat(pidGenerator(patient));
		String patClass="";
		if(patient.getPatClass()!=null){
			patClass=patClass.concat(patient.getPatClass());}else{System.out.println("Classe patient manquante");}
		String pv1=pv1Generator(patient);
		message=message.concat(pv1);
		return message;
	}
	
	/**
	 * ADT^A02 with the action's ROL segment inserted between PID and PV1.
	 */
	@Override
	public String transPat(Patient patient,Action action){
		String message="";
		Date date=new Date();
		message=message.concat(msgADT(date,2));
		String dateF=formateur.format(date);
		String evn="EVN|A02|"+dateF+"|||||\r";
		message=message.concat(evn);
		message=message.concat(pidGenerator(patient));
		message=message.concat(rolGenerator(action));
		String patClass="";
		if(patient.getPatClass()!=null){
			patClass=patClass.concat(patient.getPatClass());}else{System.out.println("Classe patient manquante");}
		String pv1=pv1Generator(patient);
		message=message.concat(pv1);
		return message;
	}
	
	/**
	 * Builds ADT^A03 with case 3 in msgADT and event code A03 in EVN. The discharge date, when set
	 * on the patient, appears in PV1 through pv1Generator.
	 */
	@Override
	public String endPat(Patient patient){
		String message="";
		Date date=new Date();
		message=message.concat(msgADT(date,3));
		String dateF=formateur.format(date);
		String evn="EVN|A03|"+dateF+"|||||\r";
		message=message.concat(evn);
		message=message.concat(pidGenerator(patient));
		String patClass="";
		if(patient.getPatClass()!=null){
			patClass=patClass.concat(patient.getPatClass());}else{System.out.println("Classe patient manquante");}
		String pv1=pv1Generator(patient);
		message=message.concat(pv1);
		return message;
	}
	
	/**
	 * ADT^A03 with the action's ROL segment between PID and PV1.
	 */
	@Override
	public String endPat(Patient patient,Action action){
		String message="";
		Date date=new Date();
		message=message.concat(msgADT(date,3));
		String dateF=formateur.format(date);
		String evn="EVN|A03|"+dateF+"|||||\r";
		message=message.concat(evn);
		message=message.concat(pidGenerator(patient));
		message=message.concat(rolGenerator(action));
		String patClass="";
		if(patient.getPatClass()!=null){
			patClass=patClass.concat(patient.getPatClass());}else{System.out.println("Classe patient manquante");}
		String pv1=pv1Generator(patient);
		message=message.concat(pv1);
		return message;
	}
	
	
	/**
	 * MSA-1 carries the acknowledgment code and MSA-2 carries the control ID of the message being
	 * acknowledged. A Parser reads them back with getAcknowledgmentCode and getMessageControlID.
	 */
	@Override
	public String msgAck1(String id,String code){
		Date date=new Date();
		String dateF=formateur.format(date);
		// The control ID is the first nextInt of a Random seeded with the current millisecond, so
		// two calls in the same millisecond yield the same ID. It can be negative, which
		// Integer.parseInt in Parser accepts.
		Random r=new Random(date.getTime());
		String msh="MSH|^~\\&|||||"+dateF+"||ACK^A01|"+r.nextInt()+"|P|2.5\r"+
				"MSA|"+code+"|"+id+"|\r";
		return msh;
	}
	
	@Override
	public String msgAck2(String id,String code){
		Date date=new Date();
		String dateF=formateur.format(date);
		Random r=new Random(date.getTime());
		String msh="MSH|^~\\&|||||"+dateF+"||ACK^A02|"+r.nextInt()+"|P|2.5\r"+
				"MSA|"+code+"|"+id+"|\r";
		return msh;
	}
	
	@Override
	public String msgAck3(String id,String code){
		Date date=new Date();
		String dateF=formateur.format(date);
		Random r=new Random(date.getTime());
		String msh="MSH|^~\\&|||||"+dateF+"||ACK^A03|"+r.nextInt()+"|P|2.5\r"+
				"MSA|"+code+"|"+id+"|\r";
		return msh;
	}
	
	/**
	 * Missing code, role or person is written as an empty component and reported on standard
	 * output.
	 */
	private String rolGenerator(Action action){
		String actCode="";
		if(action.getCode()!=null){
			actCode=actCode.concat(action.getCode());}else{System.out.println("Action code manquant");}
		String rolPers="";
		if(action.getRolePerson()!=null){
			rolPers=rolPers.concat(action.getRolePerson());}else{System.out.println("Role personne manquant");}
		String rolPro="";
		if(action.getRole()!=null){
			rolPro=rolPro.concat(action.getRole());}else{System.out.println("Role  manquant");}
		String dateBegin="";
		// Both begin and end dates are formatted without a null check, so the action must have
		// both set.
		dateBegin=formateur.format(action.getBeginDate());
		String dateEnd="";
		dateEnd=formateur.format(action.getEndDate());
		// Code, role, person, begin and end land in ROL-2 through ROL-6, counting the segment name
		// as field 0.
		String rol="ROL||"+actCode+"|"+rolPro+"|"+rolPers+"|"+dateBegin+"|"+dateEnd
				+"||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||||\r";
		return rol;
	}
	
	/**
	 * Family and first names are joined with '^' as components 1 and 2 of PID-5. Both must be
	 * non-null, because String.concat throws on a null argument.
	 */
	private String pidGenerator(Patient patient){
		String patientName="";
		patientName=patientName.concat(patient.getFamillyName());
		patientName=patientName.concat("^");
		patientName=patientName.concat(patient.getFirstName());
		
		String dateBirth="";
		Date birth=patient.getBirth();
		if(birth!=null){
			dateBirth=formateur.format(birth);}
		
		char sex=patient.getCharSex();
		String sexe=String.valueOf(sex);
		
		String dateDeath="";
		// The death value is written to PID-30 unconditionally. The death date goes to PID-29 only
		// when isDeath is true and a date is present.
		String death=patient.getValueDeath();
		if(patient.isDeath()){
		Date date=patient.getDeath();
		if(date!=null){
			dateDeath=formateur.format(date);}
		}
		
		Integer pId=patient.getID();
		String patIdentifierList="";
		if(pId!=null){
		patIdentifierList=patIdentifierList.concat(pId.toString());}
		else{System.out.println("Id patient manquant");}
		
		// Gives street^^city^^postal code^country^: components 2 and 4 stay empty. All four
		// address getters must return non-null when an address exists.
		String pa="";
		PatientAddress addr=patient.getAdresse();
		if(addr!=null){
			pa=pa.concat(addr.getStreetName());
			pa=pa.concat("^");
			pa=pa.concat("^");
			pa=pa.concat(addr.getCity());
			pa=pa.concat("^");
			pa=pa.concat("^");
			pa=pa.concat(addr.getPostalCode());
			pa=pa.concat("^");
			pa=pa.concat(addr.getCountry());
			pa=pa.concat("^");
		}
		
		// The phone number is component 1 and the email is component 4. The email is added only
		// when a phone number is present.
		String pm1="";
		if(patient.getPhoneNumber()!=null){
			pm1=pm1.concat(patient.getPhoneNumber());
			pm1=pm1.concat("^");
			pm1=pm1.concat("^");
			pm1=pm1.concat("^");
			if(patient.getEmailAddress()!=null){
				pm1=pm1.concat(patient.getEmailAddress());
				pm1=pm1.concat("^");
			}
		}
		
		String pm2="";
		if(patient.getPhoneNumber2()!=null){
			pm2=pm2.concat(patient.getPhoneNumber2());
			pm2=pm2.concat("^");
			pm2=pm2.concat("^");
			pm2=pm2.concat("^");
			if(patient.getEmailAddress2()!=null){
				pm2=pm2.concat(patient.getEmailAddress2());
				pm2=pm2.concat("^");}
		}
		
		// By pipe count, the values land in PID-3 (id), PID-5 (name), PID-7 (birth), PID-8 (sex),
		// PID-11 (address), PID-13 and PID-14 (contacts), PID-29 and PID-30 (death).
		String pid="PID|1||"+patIdentifierList+"||"+patientName+"||"+dateBirth+"|"+sexe+"|||"+pa
				+"||"+pm1+"|"+pm2+"|||||||||||||||"+dateDeath+"|"+death+"||||||||||||||||||||||\r";
		System.out.println("PID: "+pid);
		return pid;
	}
	
	/**
	 * Maps 1, 2 and 3 to the ADT^A01, ADT^A02 and ADT^A03 message types.
	 */
	private String msgADT(Date date,int nbcase) {
		String dateF=formateur.format(date);
		Random r=new Random(date.getTime());
		String name="";
		switch(nbcase){
		case 1 : name="ADT^A01";
		break;
		case 2 : name="ADT^A02";
		break;
		case 3 : name="ADT^A03";
		break;
	// Any other number leaves the message type field empty.
	default :
		//la variable entrée ne correspond pas
		break;}
		
		// MSH-1 is the '|' itself and MSH-2 holds the encoding characters. After splitting on '|',
		// the type therefore sits at index 8, which is where Parser reads it. The 'P' and '2.5'
		// fill MSH-11 and MSH-12.
		String msh="MSH|^~\\&|||||"+dateF+"||"+name+"|"+r.nextInt()+"|P|2.5||||||||||\r";
				return msh;
	}
	/**
	 * Builds PV1 from the assigned location (PV1-3), the prior location (PV1-6), the discharge
	 * date and the patient class (PV1-2).
	 */
	private String pv1Generator(Patient patient){
		String pv1="";
		// Components are point of care, room, bed, an empty fourth component, status, person
		// location type, building and floor. Every getter must be non-null when the location
		// exists.
		String pl="";
		PatientLocation locA=patient.getAssignedPatLocation();
		if(locA!=null){
			pl=pl.concat(locA.getPointOfCare());
			pl=pl.concat("^");
			pl=pl.concat(locA.getRoom());
			pl=pl.concat("^");
			pl=pl.concat(locA.getBed());
			pl=pl.concat("^");
			pl=pl.concat("^");
			pl=pl.concat(locA.getStatus());
			pl=pl.concat("^");
			pl=pl.concat(locA.getPersonLocationType());
			pl=pl.concat("^");
			pl=pl.concat(locA.getBuilding());
			pl=pl.concat("^");
			pl=pl.concat(locA.getFloor());
			pl=pl.concat("^");
		}
		
		String pl2="";
		PatientLocation locP=patient.getPriorPatLocation();
		if(locP!=null){
			pl2=pl2.concat(locP.getPointOfCare());
			pl2=pl2.concat("^");
			pl2=pl2.concat(locP.getRoom());
			pl2=pl2.concat("^");
			pl2=pl2.concat(locP.getBed());
			pl2=pl2.concat("^");
			pl2=pl2.concat("^");
			pl2=pl2.concat(locP.getStatus());
			pl2=pl2.concat("^");
			pl2=pl2.concat(locP.getPersonLocationType());
			pl2=pl2.concat("^");
			pl2=pl2.concat(locP.getBuilding());
			pl2=pl2.concat("^");
			pl2=pl2.concat(locP.getFloor());
			pl2=pl2.concat("^");
		}
		

		
		// Left empty when no discharge date is set, so A01 and A02 messages normally carry no
		// discharge time.
		String dateDecharge="";
		Date dEnd=patient.getDateDicharge();
		if(dEnd!=null){
			dateDecharge=formateur.format(dEnd);}
		
		String patClass="";
		if(patient.getPatClass()!=null){
			// Checks getPatClass for null but writes the single character from getCharPatClass.
			patClass=patClass.concat(String.valueOf(patient.getCharPatClass()));}
		else{System.out.println("Classe patient manquante");}	

		pv1="PV1||"+patClass+"|"+pl+"|||"+pl2+"|||||||||||||||||||||||||||||||||||||||"+dateDecharge
		+"|||||||||||||||||||||||||||||||||\r";
		System.out.println("PV1: "+pv1);
		return pv1;
	}
}
