/*
 * Round-trips messages: each test writes one with Generator, feeds the text to Parser, then checks
 * the message class Parser picks from the type and the Patient or acknowledgement it rebuilds. The
 * patient from GeneratorTest.patient is the common input, so expected values here mirror the ones
 * set there. Texts whose type Parser does not route, and a patient written with most parts
 * missing, check what comes back when there is nothing to read.
 */
package api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Calendar;

import org.junit.jupiter.api.Test;

import library.interfaces.MessageInterface;
import library.interfaces.Patient;
import library.interfaces.PatientAddress;
import library.interfaces.PatientLocation;
import library.structure.groupe.messages.ADT_A01;
import library.structure.groupe.messages.ADT_A02;
import library.structure.groupe.messages.ADT_A03;
import library.structure.groupe.messages.Ack;

class ParserTest {

    /**
     * Checks one location against the fixed bed, status, type, building and floor set by
     * GeneratorTest.location, varying only point of care and room.
     */
    private static void assertLocation(PatientLocation location, String pointOfCare, String room) {
        assertEquals(pointOfCare, location.getPointOfCare());
        assertEquals(room, location.getRoom());
        assertEquals("B", location.getBed());
        assertEquals("O", location.getStatus());
        assertEquals("N", location.getPersonLocationType());
        assertEquals("Nord", location.getBuilding());
        assertEquals("2", location.getFloor());
    }

    @Test
    void readsAnAdmissionBackIntoAPatient() {
        Parser parser = new Parser(new Generator().admit(GeneratorTest.patient('I')));

        // Parser picks the message class from the type: an admission text gives ADT_A01.
        assertInstanceOf(ADT_A01.class, parser.getMessage());
        Patient patient = parser.getPatient();
        assertEquals(1042, patient.getID());
        assertEquals("Martin", patient.getFamillyName());
        assertEquals("Claire", patient.getFirstName());
        Calendar birth = Calendar.getInstance();
        birth.setTime(patient.getBirth());
        assertEquals(1984, birth.get(Calendar.YEAR));
        // Calendar.MARCH matches the zero-based month 2 the fixture passed in, so the date
        // survives being written as 19840309 and read back.
        assertEquals(Calendar.MARCH, birth.get(Calendar.MONTH));
        assertEquals(9, birth.get(Calendar.DAY_OF_MONTH));
        assertEquals('F', patient.getCharSex());
        assertEquals('I', patient.getCharPatClass());
        assertEquals("0102030405", patient.getPhoneNumber());
        assertEquals("claire@example.org", patient.getEmailAddress());
        assertEquals("0607080910", patient.getPhoneNumber2());
        assertEquals("c.martin@example.org", patient.getEmailAddress2());
        PatientAddress address = patient.getAdresse();
        assertEquals("12 rue des Lilas", address.getStreetName());
        assertEquals("Lyon", address.getCity());
        assertEquals("69003", address.getPostalCode());
        assertEquals("FR", address.getCountry());
        assertLocation(patient.getAssignedPatLocation(), "CARDIO", "204");
        assertLocation(patient.getPriorPatLocation(), "URG", "3");
    }

    @Test
    void patientClassCodeSurvivesTheRoundTrip() {
        // B is a second valid class code, showing that the code is carried through rather than
        // always read back as I.
        Patient patient = new Parser(new Generator().admit(GeneratorTest.patient('B'))).getPatient();

        assertEquals('B', patient.getCharPatClass());
    }

    @Test
    void readsADischargeBackIntoAPatient() {
        Parser parser = new Parser(new Generator().endPat(GeneratorTest.patient('I')));

        // A discharge text gives ADT_A03 and still fills both locations.
        assertInstanceOf(ADT_A03.class, parser.getMessage());
        Patient patient = parser.getPatient();
        assertEquals(1042, patient.getID());
        assertEquals("Martin", patient.getFamillyName());
        assertEquals('I', patient.getCharPatClass());
        assertLocation(patient.getAssignedPatLocation(), "CARDIO", "204");
        assertLocation(patient.getPriorPatLocation(), "URG", "3");
    }

    @Test
    void readsATransferBackIntoAPatient() {
        Parser parser = new Parser(new Generator().transPat(GeneratorTest.patient('I')));

        assertInstanceOf(ADT_A02.class, parser.getMessage());
        Patient patient = parser.getPatient();
        assertEquals(1042, patient.getID());
        assertEquals("Claire", patient.getFirstName());
        assertLocation(patient.getAssignedPatLocation(), "CARDIO", "204");
        assertLocation(patient.getPriorPatLocation(), "URG", "3");
    }

    @Test
    void readsAcknowledgementsOfAdmissionTransferAndDischarge() {
        String[] acks = { new Generator().msgAck1("77", "AA"), new Generator().msgAck2("78", "AE"),
            new Generator().msgAck3("79", "AR") };
        // Acknowledgement types are read without the component separator: ACK^A01 in MSH-9 becomes
        // ACKA01.
        String[] types = { "ACKA01", "ACKA02", "ACKA03" };
        String[] codes = { "AA", "AE", "AR" };

        for (int i = 0; i < 3; i++) {
            Parser parser = new Parser(acks[i]);

            assertInstanceOf(Ack.class, parser.getMessage());
            MessageInterface read = parser.getMessageInterface();
            // The expected id comes from the written text itself: splitting the whole message on
            // the pipe puts MSH-10, the control id, at index 9, since MSH-1 is the separator;
            // parseInt means that id must be numeric.
            assertEquals(Integer.parseInt(acks[i].split("[|]")[9]), read.getId());
            assertEquals(types[i], read.getType());
            assertEquals(codes[i], read.getCode());
            // MSA-2, written as the strings 77 to 79, comes back as an int.
            assertEquals(77 + i, read.getIdAck());
        }
    }

    @Test
    void leavesUnroutedTextsWithoutMessage() {
        // Null, an MSH with no fields, a text that does not start with MSH, and an ADT^A04 type
        // are all accepted by the constructor without throwing but leave no message.
        String[] texts = { null, "MSH", "PID|1||1042\r", "MSH|^~\\&|||||2024||ADT^A04|1|P|2.5\r" };

        for (String text : texts) {
            assertNull(new Parser(text).getMessage(), String.valueOf(text));
        }
    }

    @Test
    void leavesMissingIdPhonesAndPriorLocationUnset() {
        // The id is null and no phones, mails, address or locations are set; only the birth date
        // is borrowed from the fixture.
        Patient written = new Patient(null, "Petit", "Louis", GeneratorTest.patient('I').getBirth(), 'M', 'O');

        Patient patient = new Parser(new Generator().admit(written)).getPatient();

        // Missing parts come back as null values inside non-null objects: the address and assigned
        // location exist but their fields are null.
        assertNull(patient.getID());
        assertNull(patient.getPhoneNumber());
        assertNull(patient.getEmailAddress2());
        assertNull(patient.getAdresse().getCity());
        assertNull(patient.getAssignedPatLocation().getPointOfCare());
        assertEquals('O', patient.getCharPatClass());
    }
}
