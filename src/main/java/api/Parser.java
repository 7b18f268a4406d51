/*
 * Turns a received HL7 message string into typed message objects and, depending on its type, into
 * a Patient or a MessageInterface. The constructor reads the field delimiter and the type field of
 * the MSH segment, then dispatches to A01, A02, A03 or ACK. Each of these builds the library
 * message from the whole raw string and copies values into the shared fields. ADT types fill
 * patient and ACK types fill messageInterface. For any other input, all three getters return null.
 */
package api;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

import library.interfaces.MessageInterface;
import library.interfaces.Patient;
import library.interfaces.PatientAddress;
import library.interfaces.PatientLocation;
import library.structure.groupe.messages.ADT_A01;
import library.structure.groupe.messages.ADT_A02;
import library.structure.groupe.messages.ADT_A03;
import library.structure.groupe.messages.Ack;
import library.structure.groupe.messages.Message;
import library.structure.segment.MSA;
import library.structure.segment.MSH;
import library.structure.segment.PID;
import library.structure.segment.PV1;
import library.type.composite.MSG;
import library.type.composite.TS;

public class Parser {
	
	/**
	 * Segments are separated by carriage returns, matching what Generator emits.
	 */
	private static final String separator="\r";
	/**
	 * Null when the input is too short, lacks a leading MSH segment or has an unrecognised type.
	 */
	private final Message message;
	private Patient patient;
	private MessageInterface messageInterface;

	/**
	 * msgR starts as null and is passed to the chosen handler, which replaces it with the parsed
	 * message.
	 */
	public Parser(String msg){
		Message msgR=null;
		if(msg!=null && msg.length()>3){
		// The character right after "MSH" is taken as the field delimiter, so the delimiter is not
		// hard-coded to '|'.
		char delimiteur=msg.charAt(3);
		char sousDelimiteur='^';
			String[] segments=msg.split(separator);
			if(segments.length>0 && segments[0].startsWith("MSH")){
				// The delimiter is quoted because '|' is a regex metacharacter. Since MSH-1 is the
				// delimiter itself, index 8 holds MSH-9, the message type.
				String[] fields=segments[0].split(Pattern.quote(String.valueOf(delimiteur)));
				if(fields.length>8 && !fields[1].isEmpty()){
					sousDelimiteur=fields[1].charAt(0);
					// The component separator is the first encoding character. For example,
					// "ADT^A01" becomes "ADT_A01". A type with a third component, such as
					// "ADT^A01^ADT_A01", matches no branch.
					String field8=fields[8].replace(sousDelimiteur, '_');
					if(field8.equals("ADT_A01")){
						msgR=A01(msg,msgR);
					}
					if(field8.equals("ADT_A02")){
						msgR=A02(msg,msgR);
					}
					if(field8.equals("ADT_A03")){
						msgR=A03(msg,msgR);
					}
					if(field8.equals("ACK_A01")){
						msgR=ACK(msg,msgR);
					}
					if(field8.equals("ACK_A02")){
						msgR=ACK(msg,msgR);
					}
					if(field8.equals("ACK_A03")){
						msgR=ACK(msg,msgR);
					}
				}
					
				}
		}
			this.message=msgR;
	}
	
/**
 * Fills patient from PID and PV1, including the contacts, address and both locations. The admit
 * timestamp parts are printed to standard output.
 */
private Message A01(String msg,Message msgR){
		ADT_A01 a01=new ADT_A01(msgR,msg);
		msgR=a01.getMessage();
					
		PID pid=((ADT_A01)msgR).getPID();
		String idString=pid.getPatientIdentifierList().getIDNumber().toString();
		// A missing ID stays null. A non-numeric ID makes Integer.valueOf throw
		// NumberFormatException, which escapes the constructor.
		Integer id=idString==null?null:Integer.valueOf(idString);
		String surname=pid.getPatientName().getFamilyName().getSurname().toString();
		String firstName=pid.getPatientName().getGivenName().toString();
		
		Calendar c=Calendar.getInstance();
		// clear() zeroes the time fields, so birth is local midnight. Calendar months start at 0,
		// so an HL7 month 3 becomes index 2.
		c.clear();
		c.set(pid.getBirth().getYear(), pid.getBirth().getMonth()-1, pid.getBirth().getDay());
		Date birth=new Date(c.getTimeInMillis());
		// charAt(0) requires a non-empty sex value, and the same holds for the patient class
		// below.
		char sexe=pid.getSexe().toString().charAt(0);
		
		PV1 pv1=((ADT_A01)msgR).getPV1();
		char patclass=pv1.getPatientClass().toString().charAt(0);
		
		// The Patient must exist before the address and locations, since each of those is
		// constructed with the patient.
		this.patient=new Patient(id,surname,firstName,birth,sexe,patclass);
		
		String phone=pid.getPhoneMail().getPhoneNumber().toString();
		// Contacts are set only when non-null, leaving the Patient defaults otherwise.
		if(phone!=null){
			patient.setPhoneNumber(phone);}
		String phone2=pid.getPhoneMail2().getPhoneNumber().toString();
		if(phone2!=null){
			patient.setPhoneNumber2(phone2);}
		
		String mail=pid.getPhoneMail().getEmailAddress().toString();
		if(mail!=null){
			patient.setEmailAddress(mail);}
		String mail2=pid.getPhoneMail2().getEmailAddress().toString();
		if(mail2!=null){
			patient.setEmailAddress2(mail2);}
		
		// Address fields are copied without null checks, unlike the contacts above.
		PatientAddress patientAddress=new PatientAddress(patient);
		patientAddress.setStreetName(pid.getAddress().getStreetAddress().getStreet().toString());
		patientAddress.setCity(pid.getAddress().getCity().toString());
		patientAddress.setPostalCode(pid.getAddress().getPostalCode().toString());
		patientAddress.setCountry(pid.getAddress().getCountry().toString());
		patient.setAdresse(patientAddress);
		
		PatientLocation assignedPatientLocation=new PatientLocation(patient);
		assignedPatientLocation.setPointOfCare(pv1.getAssignedPatientLocation().getPointOfCare().toString());
		assignedPatientLocation.setRoom(pv1.getAssignedPatientLocation().getRoom().toString());
		assignedPatientLocation.setBed(pv1.getAssignedPatientLocation().getBed().toString());
		assignedPatientLocation.setStatus(pv1.getAssignedPatientLocation().getLocationStatus().toString());
		assignedPatientLocation.setPersonLocationType(pv1.getAssignedPatientLocation().getPersonLocationType().toString());
		assignedPatientLocation.setBuilding(pv1.getAssignedPatientLocation().getBuilding().toString());
		assignedPatientLocation.setFloor(pv1.getAssignedPatientLocation().getFloor().toString());
		patient.setAssignedPatLocation(assignedPatientLocation);
		
		PatientLocation priorPatientLocation=new PatientLocation(patient);
		priorPatientLocation.setPointOfCare(pv1.getPriorPatientLocation().getPointOfCare().toString());
		priorPatientLocation.setRoom(pv1.getPriorPatientLocation().getRoom().toString());
		priorPatientLocation.setBed(pv1.getPriorPatientLocation().getBed().toString());
		priorPatientLocation.setBuilding(pv1.getPriorPatientLocation().getBuilding().toString());
		priorPatientLocation.setFloor(pv1.getPriorPatientLocation().getFloor().toString());
		priorPatientLocation.setPersonLocationType(pv1.getPriorPatientLocation().getPersonLocationType().toString());
		priorPatientLocation.setStatus(pv1.getPriorPatientLocation().getLocationStatus().toString());
		patient.setPriorPatLocation(priorPatientLocation);
		
		pv1.getDischargeDateTime().toString();
		
		
		// The admit time is only printed and is not stored on the patient.
		Integer y=pv1.getAdmitDateTime().getYear();
		System.out.println("year:"+y);
		Integer m=pv1.getAdmitDateTime().getMonth();
		System.out.println("month:"+m);
		Integer d=pv1.getAdmitDateTime().getDay();
		System.out.println("day:"+d);
		Integer h=pv1.getAdmitDateTime().getHour();
		System.out.println("hour:"+h);
		Integer min=pv1.getAdmitDateTime().getMinute();
		System.out.println("minutes:"+min);
		Integer sec=pv1.getAdmitDateTime().getSecond();
		System.out.println("seconde:"+sec);
		
		return msgR;
	}
	
/**
 * Same identity and location handling as A01, but without contacts, address or admit time
 * printing.
 */
private Message A02(String msg,Message msgR){
		ADT_A02 a02=new ADT_A02(msgR,msg);
		msgR=a02.getMessage();
		
		PID pid=((ADT_A02) msgR).getPID();
		String idString=pid.getPatientIdentifierList().getIDNumber().toString();
		Integer id=idString==null?null:Integer.valueOf(idString);
		String surname=pid.getPatientName().getFamilyName().getSurname().toString();
		String firstName=pid.getPatientName().getGivenName().toString();
		
		Calendar c=Calendar.getInstance();
		c.clear();
		c.set(pid.getBirth().getYear(), pid.getBirth().getMonth()-1, pid.getBirth().getDay());
		Date birth=new Date(c.getTimeInMillis());
		
		char sexe=pid.getSexe().toString().charAt(0);
		
		PV1 pv1=((ADT_A02) msgR).getPV1();
		char patclass=pv1.getPatientClass().toString().charAt(0);
		
		this.patient=new Patient(id,surname,firstName,birth,sexe,patclass);
		
		//Patient location
		PatientLocation assignedPatientLocation=new PatientLocation(patient);
		assignedPatientLocation.setPointOfCare(pv1.getAssignedPatientLocation().getPointOfCare().toString());
		assignedPatientLocation.setRoom(pv1.getAssignedPatientLocation().getRoom().toString());
		assignedPatientLocation.setBed(pv1.getAssignedPatientLocation().getBed().toString());
		assignedPatientLocation.setBuilding(pv1.getAssignedPatientLocation().getBuilding().toString());
		assignedPatientLocation.setFloor(pv1.getAssignedPatientLocation().getFloor().toString());
		assignedPatientLocation.setPersonLocationType(pv1.getAssignedPatientLocation().getPersonLocationType().toString());
		assignedPatientLocation.setStatus(pv1.getAssignedPatientLocation().getLocationStatus().toString());
		patient.setAssignedPatLocation(assignedPatientLocation);
		
		PatientLocation priorPatientLocation=new PatientLocation(patient);
		priorPatientLocation.setPointOfCare(pv1.getPriorPatientLocation().getPointOfCare().toString());
		priorPatientLocation.setRoom(pv1.getPriorPatientLocation().getRoom().toString());
		priorPatientLocation.setBed(pv1.getPriorPatientLocation().getBed().toString());
		priorPatientLocation.setBuilding(pv1.getPriorPatientLocation().getBuilding().toString());
		priorPatientLocation.setFloor(pv1.getPriorPatientLocation().getFloor().toString());
		priorPatientLocation.setPersonLocationType(pv1.getPriorPatientLocation().getPersonLocationType().toString());
		priorPatientLocation.setStatus(pv1.getPriorPatientLocation().getLocationStatus().toString());
		patient.setPriorPatLocation(priorPatientLocation);
		
		return msgR;
	}
	
/**
 * Like A02, plus the discharge date and the admit time printout.
 */
private Message A03(String msg,Message msgR){
		ADT_A03 a03=new ADT_A03(msgR,msg);
		msgR=a03.getMessage();
		
		PID pid=((ADT_A03) msgR).getPID();
		String idString=pid.getPatientIdentifierList().getIDNumber().toString();
		Integer id=idString==null?null:Integer.valueOf(idString);
		String surname=pid.getPatientName().getFamilyName().getSurname().toString();
		String firstName=pid.getPatientName().getGivenName().toString();
		
		Calendar c=Calendar.getInstance();
		c.clear();
		c.set(pid.getBirth().getYear(), pid.getBirth().getMonth()-1, pid.getBirth().getDay());
		Date birth=new Date(c.getTimeInMillis());
		
		char sexe=pid.getSexe().toString().charAt(0);
		
		PV1 pv1=((ADT_A03) msgR).getPV1();
		char patclass=pv1.getPatientClass().toString().charAt(0);
		
		this.patient=new Patient(id,surname,firstName,birth,sexe,patclass);
		
		//Patient location
		PatientLocation assignedPatientLocation=new PatientLocation(patient);
		assignedPatientLocation.setPointOfCare(pv1.getAssignedPatientLocation().getPointOfCare().toString());
		assignedPatientLocation.setRoom(pv1.getAssignedPatientLocation().getRoom().toString());
		assignedPatientLocation.setBed(pv1.getAssignedPatientLocation().getBed().toString());
		assignedPatientLocation.setBuilding(pv1.getAssignedPatientLocation().getBuilding().toString());
		assignedPatientLocation.setFloor(pv1.getAssignedPatientLocation().getFloor().toString());
		assignedPatientLocation.setPersonLocationType(pv1.getAssignedPatientLocation().getPersonLocationType().toString());
		assignedPatientLocation.setStatus(pv1.getAssignedPatientLocation().getLocationStatus().toString());
		patient.setAssignedPatLocation(assignedPatientLocation);
		
		PatientLocation priorPatientLocation=new PatientLocation(patient);
		priorPatientLocation.setPointOfCare(pv1.getPriorPatientLocation().getPointOfCare().toString());
		priorPatientLocation.setRoom(pv1.getPriorPatientLocation().getRoom().toString());
		priorPatientLocation.setBed(pv1.getPriorPatientLocation().getBed().toString());
		priorPatientLocation.setBuilding(pv1.getPriorPatientLocation().getBuilding().toString());
		priorPatientLocation.setFloor(pv1.getPriorPatientLocation().getFloor().toString());
		priorPatientLocation.setPersonLocationType(pv1.getPriorPatientLocation().getPersonLocationType().toString());
		priorPatientLocation.setStatus(pv1.getPriorPatientLocation().getLocationStatus().toString());
		patient.setPriorPatLocation(priorPatientLocation);
		
	
		TS dEnd=pv1.getDischargeDateTime();
		// The discharge is stored only when seconds are present. For example, a timestamp precise
		// only to the minute leaves the patient's discharge date unset.
		if(dEnd.getSecond()!=null){
			Calendar cEnd=Calendar.getInstance();
			cEnd.clear();
			// Month is shifted down by one for Calendar. clear() leaves milliseconds at zero.
			cEnd.set(dEnd.getYear(), dEnd.getMonth()-1, dEnd.getDay(), dEnd.getHour(), dEnd.getMinute(), dEnd.getSecond());
			patient.setDateDicharge(cEnd.getTime());}
		
		
		Integer y=pv1.getAdmitDateTime().getYear();
		System.out.println("year:"+y);
		Integer m=pv1.getAdmitDateTime().getMonth();
		System.out.println("month:"+m);
		Integer d=pv1.getAdmitDateTime().getDay();
		System.out.println("day:"+d);
		Integer h=pv1.getAdmitDateTime().getHour();
		System.out.println("hour:"+h);
		Integer min=pv1.getAdmitDateTime().getMinute();
		System.out.println("minutes:"+min);
		Integer sec=pv1.getAdmitDateTime().getSecond();
		System.out.println("seconde:"+sec);
		
		return msgR;
	}

/**
 * Fills messageInterface from MSH and MSA and leaves patient null.
 */
private Message ACK(String msg,Message msgR){
	Ack ack=new Ack(msgR,msg);
	msgR=ack.getMessage();
	
	MSA msa=((Ack) msgR).getMSA();
	MSH msh=((Ack) msgR).getMSH();
	String id=msh.getMessageControlID().toString();
	MSG seg=msh.getMessageType();
	//récupérer le type du message
	String type=seg.getComponent(0).toString()+seg.getComponent(1).toString();
	// The control ID must fit an int. Generator's IDs come from nextInt, so they do, including
	// negative ones.
	this.messageInterface=new MessageInterface(Integer.parseInt(id),type);
	//récupérer le code 
	messageInterface.setCode(msa.getAcknowledgmentCode().getValue());
	//récupérer l'id du message à acquitter
	String idAck=msa.getMessageControlID().toString();
	// MSA-2 identifies the message being acknowledged, such as the control ID that Generator put
	// in MSH-10.
	messageInterface.setIdAck(Integer.parseInt(idAck));
	return msgR;
}	

/**
 * Null when the constructor recognised no supported type.
 */
public Message getMessage(){
	return this.message;
}
/**
 * Set only by the ADT handlers, so it is null after parsing an ACK.
 */
public Patient getPatient(){
	return this.patient;
}
/**
 * Set only by ACK, so it is null after parsing an ADT message.
 */
public MessageInterface getMessageInterface(){
	return this.messageInterface;
}
}
