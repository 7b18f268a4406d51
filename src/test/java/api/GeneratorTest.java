/*
 * Checks the HL7 text that Generator writes for admissions, transfers, discharges and
 * acknowledgements by splitting it back into segments and fields. Each test builds its input
 * through patient and location, which fill every optional part of a Patient, then looks values up
 * through fields. Expected values therefore sit at the same index as their field number, except in
 * MSH where they are shifted by one.
 */
package api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

import library.interfaces.Action;
import library.interfaces.Patient;
import library.interfaces.PatientAddress;
import library.interfaces.PatientLocation;

class GeneratorTest {

    /**
     * A patient with an address, two phones and mails, and both locations.
     */
    static Patient patient(char classe) {
        Patient patient = new Patient(1042, "Martin", "Claire",
                new GregorianCalendar(1984, 2, 9).getTime(), 'F', classe);
        patient.setPhoneNumber("0102030405");
        patient.setEmailAddress("claire@example.org");
        patient.setPhoneNumber2("0607080910");
        patient.setEmailAddress2("c.martin@example.org");
        PatientAddress address = new PatientAddress(patient);
        address.setStreetName("12 rue des Lilas");
        address.setCity("Lyon");
        address.setPostalCode("69003");
        address.setCountry("FR");
        patient.setAdresse(address);
        patient.setAssignedPatLocation(location(patient, "CARDIO", "204"));
        patient.setPriorPatLocation(location(patient, "URG", "3"));
        return patient;
    }

    /**
     * The two locations differ only in point of care and room; bed, status, type, building and
     * floor are fixed so one expected string shape covers both.
     */
    private static PatientLocation location(Patient patient, String pointOfCare, String room) {
        PatientLocation location = new PatientLocation(patient);
        location.setPointOfCare(pointOfCare);
        location.setRoom(room);
        location.setBed("B");
        location.setStatus("O");
        location.setPersonLocationType("N");
        location.setBuilding("Nord");
        location.setFloor("2");
        return location;
    }

    /**
     * Returns the fields of the first segment whose text starts with segment, or fails the test
     * naming the missing segment. The pipe sits in a character class because split takes a regular
     * expression and a bare | would match the empty string. String.split also drops trailing empty
     * fields, so indexing past the last non-empty field throws instead of giving an empty string.
     */
    private static String[] fields(String message, String segment) {
        for (String s : message.split("\r")) {
            if (s.startsWith(segment)) {
                return s.split("[|]");
            }
        }
        throw new AssertionError("no " + segment + " in " + message);
    }

    @Test
    void admitWritesMshEvnPidAndPv1() {
        String message = new Generator().admit(patient('I'));

        // In MSH the field separator is itself field 1, so after splitting on it index 1 holds the
        // encoding characters, index 8 the message type MSH-9 and index 11 the version MSH-12.
        String[] msh = fields(message, "MSH");
        assertEquals("^~\\&", msh[1]);
        assertEquals("ADT^A01", msh[8]);
        assertEquals("2.5", msh[11]);
        assertEquals("A01", fields(message, "EVN")[1]);
        String[] pid = fields(message, "PID");
        assertEquals("1042", pid[3]);
        assertEquals("Martin^Claire", pid[5]);
        // Only the date prefix is fixed, as the written value may carry a time after it.
        assertTrue(pid[7].startsWith("19840309"), pid[7]);
        assertEquals("F", pid[8]);
        // Street, city, postal code and country go in components 1, 3, 5 and 6, leaving components
        // 2 and 4 empty.
        assertEquals("12 rue des Lilas^^Lyon^^69003^FR^", pid[11]);
        // Phone number in component 1 and mail in component 4, the same layout for both PID-13 and
        // PID-14.
        assertEquals("0102030405^^^claire@example.org^", pid[13]);
        assertEquals("0607080910^^^c.martin@example.org^", pid[14]);
        String[] pv1 = fields(message, "PV1");
        // PV1-3 holds the assigned location and PV1-6 the prior one; the fourth component stays
        // empty between bed and status.
        assertEquals("CARDIO^204^B^^O^N^Nord^2^", pv1[3]);
        assertEquals("URG^3^B^^O^N^Nord^2^", pv1[6]);
        // Without an Action no ROL segment is written, so there are exactly MSH, EVN, PID and PV1;
        // a trailing carriage return adds no element because split drops trailing empty strings.
        assertEquals(4, message.split("\r").length);
    }

    @Test
    void deathDateAndIndicatorGoInPid29And30() {
        Patient patient = patient('I');
        // Month 0 is January, so the death date must appear as 20240107 in PID-29.
        patient.setDeath(new GregorianCalendar(2024, 0, 7).getTime());

        String[] pid = fields(new Generator().admit(patient), "PID");

        assertTrue(pid[29].startsWith("20240107"), pid[29]);
        // Setting a death date is enough to get the indicator Y in PID-30.
        assertEquals("Y", pid[30]);
    }

    @Test
    void admitTransferAndDischargeWithActionAddRol() {
        // The five Action arguments come out in order as ROL-2 to ROL-6; both dates use month 0,
        // January.
        Action action = new Action("AD", "ATT", "Dr Durand",
                new GregorianCalendar(2024, 0, 5).getTime(), new GregorianCalendar(2024, 0, 9).getTime());
        Generator generator = new Generator();
        // The same Action goes into each of the three event kinds so one loop checks that all
        // three add the ROL segment.
        String[] messages = { generator.admit(patient('I'), action), generator.transPat(patient('I'), action),
            generator.endPat(patient('I'), action) };

        for (String message : messages) {
            String[] rol = fields(message, "ROL");
            assertEquals("AD", rol[2]);
            assertEquals("ATT", rol[3]);
            assertEquals("Dr Durand", rol[4]);
            assertTrue(rol[5].startsWith("20240105"), rol[5]);
            assertTrue(rol[6].startsWith("20240109"), rol[6]);
        }
    }

    @Test
    void transferAndDischargeHaveTheirTypes() {
        Generator generator = new Generator();
        Patient patient = patient('I');

        String transfer = generator.transPat(patient);
        String discharge = generator.endPat(patient);

        assertEquals("ADT^A02", fields(transfer, "MSH")[8]);
        assertEquals("A02", fields(transfer, "EVN")[1]);
        assertEquals("1042", fields(transfer, "PID")[3]);
        assertEquals("ADT^A03", fields(discharge, "MSH")[8]);
        assertEquals("A03", fields(discharge, "EVN")[1]);
        // The discharge still carries the assigned location in PV1-3.
        assertEquals("CARDIO^204^B^^O^N^Nord^2^", fields(discharge, "PV1")[3]);
    }

    @Test
    void acknowledgementsCarryCodeAndId() {
        Generator generator = new Generator();
        // Each msgAck method is tied to one event number, which shows up as the trigger in MSH-9
        // whatever code is passed in.
        String[] acks = { generator.msgAck1("77", "AA"), generator.msgAck2("78", "AE"), generator.msgAck3("79", "AR") };
        String[] codes = { "AA", "AE", "AR" };

        for (int i = 0; i < 3; i++) {
            assertEquals("ACK^A0" + (i + 1), fields(acks[i], "MSH")[8]);
            String[] msa = fields(acks[i], "MSA");
            assertEquals(codes[i], msa[1]);
            // MSA-2 echoes the id string given to msgAck, 77 to 79 by loop index.
            assertEquals(String.valueOf(77 + i), msa[2]);
        }
    }
}
