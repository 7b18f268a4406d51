/*
 * Builds a patient with an address and a care location, has Generator write an admission message
 * for it, and prints that text. It then hands the same text to Parser and prints the message type
 * and the patient fields that Parser reads back. The two outputs can be compared by eye.
 */
import java.util.GregorianCalendar;

import api.Generator;
import api.Parser;
import library.interfaces.Patient;
import library.interfaces.PatientAddress;
import library.interfaces.PatientLocation;

/**
 * Writes an admission for a patient, reads it back and prints what the parser returns.
 */
public class Example {

    public static void main(String[] args) {
        // GregorianCalendar months count from 0, so month 2 is March and the birth date is 9 March
        // 1984.
        Patient patient = new Patient(1042, "Martin", "Claire",
                new GregorianCalendar(1984, 2, 9).getTime(), 'F', 'I');
        patient.setPhoneNumber("0102030405");
        patient.setEmailAddress("claire.martin@example.org");

        PatientAddress address = new PatientAddress(patient);
        address.setStreetName("12 rue des Lilas");
        address.setCity("Lyon");
        address.setPostalCode("69003");
        address.setCountry("FR");
        // The PatientAddress constructor ignores its patient argument, so the address reaches the
        // patient only through this setter.
        patient.setAdresse(address);

        PatientLocation location = new PatientLocation(patient);
        location.setPointOfCare("CARDIO");
        location.setRoom("204");
        location.setBed("B");
        location.setStatus("O");
        location.setPersonLocationType("N");
        location.setBuilding("Nord");
        location.setFloor("2");
        // The location is also linked only by this setter; without it, the generator has no
        // assigned location to write.
        patient.setAssignedPatLocation(location);

        String message = new Generator().admit(patient);
        // Segments end with a carriage return, which can make them overwrite each other on a
        // console, so each one is printed on its own line.
        System.out.println(message.replace('\r', '\n'));

        Parser parser = new Parser(message);
        Patient read = parser.getPatient();
        System.out.println("Message: " + parser.getMessage().getType());
        System.out.println("Patient " + read.getID() + ": " + read.getFirstName() + " "
                + read.getFamillyName() + ", " + read.getSex() + ", born " + read.getBirth());
        System.out.println("Class: " + read.getPatClass());
        System.out.println("Phone: " + read.getPhoneNumber() + ", mail: " + read.getEmailAddress());
        PatientAddress a = read.getAdresse();
        System.out.println("Address: " + a.getStreetName() + ", " + a.getPostalCode() + " "
                + a.getCity() + ", " + a.getCountry());
        PatientLocation l = read.getAssignedPatLocation();
        System.out.println("Location: " + l.getPointOfCare() + ", room " + l.getRoom() + ", bed "
                + l.getBed() + ", building " + l.getBuilding() + ", floor " + l.getFloor());
    }
}
