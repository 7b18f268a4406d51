/*
 * Builds the message models straight from text and checks how each one splits segments, names its
 * parts and reads fields, components and time stamps. Most tests start from text, a four-segment
 * message whose type parts come from the event code, then vary it with blank lines, CRLF endings,
 * custom delimiters declared in MSH, empty components or shorter dates. Parser appears only to
 * check that acknowledgements honour custom delimiters too.
 */
package library.structure.groupe.messages;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import api.Parser;
import library.structure.groupe.GenericGroup;
import library.structure.segment.PID;
import library.type.composite.TS;

class MessagesTest {

    /**
     * MSH-9 carries event and structure, for A01 giving ADT^A01^ADT_A01, EVN-1 repeats the event,
     * and the PV1 location has only point of care, room and bed.
     */
    private static String text(String type) {
        return "MSH|^~\\&|APP|FAC|||20240105083000||ADT^" + type + "^ADT_" + type + "|MSG0001|P|2.5\r"
                + "EVN|" + type + "|20240105083000\r"
                + "PID|1||1042||Martin^Claire||19840309|F\r"
                + "PV1||I|CARDIO^204^B\r";
    }

    @Test
    void admissionModelRoutesItsSegments() {
        // The first argument is the parent group; null is accepted here, and
        // nestedGroupsFindTheirMessage passes a message as parent instead.
        ADT_A01 a01 = new ADT_A01(null, text("A01"));

        assertEquals("MSG0001", a01.getMSH().getMessageControlID().toString());
        // Components are counted from zero: component 2 is the third part, ADT_A01.
        assertEquals("ADT_A01", a01.getMSH().getMessageType().getComponent(2).toString());
        assertEquals("A01", a01.getEVN().getField(1, 0).toString());
        assertEquals("Claire", a01.getPID().getPatientName().getGivenName().toString());
        assertEquals("204", a01.getPV1().getAssignedPatientLocation().getRoom().toString());
        assertEquals("Admission", a01.getType());
        // Names follow the structure's order; the second ROL position is named ROL2 to tell it
        // from the first, and procedures and insurance appear as groups.
        assertArrayEquals(new String[] { "MSH", "SFT", "EVN", "PID", "PD1", "ROL", "NK1", "PV1", "PV2", "ROL2",
            "DB1", "OBX", "AL1", "DG1", "DRG", "ADT_A01_PROCEDURE", "GT1", "ADT_A01_INSURANCE", "ACC", "UB1",
            "UB2", "PDA" }, a01.getNames());
        assertTrue(a01.isRequired("PV1"));
        assertFalse(a01.isRequired("PD1"));
        assertTrue(a01.isRepeating("ROL2"));
        assertFalse(a01.isRepeating("MSH"));
        // Parts absent from the text come back as null rather than as empty objects.
        assertNull(a01.getPD1());
        assertNull(a01.getINSURANCE());
    }

    @Test
    void transferModelRoutesItsSegments() {
        ADT_A02 a02 = new ADT_A02(null, text("A02"));

        assertEquals("A02", a02.getMSH().getMessageType().getComponent(1).toString());
        assertEquals("A02", a02.getEVN().getField(1, 0).toString());
        assertEquals("Martin", a02.getPID().getPatientName().getFamilyName().getSurname().toString());
        assertEquals("I", a02.getPV1().getPatientClass().toString());
        // getType gives a label per model, not the HL7 trigger code.
        assertEquals("Transf\u00e8re", a02.getType());
        assertArrayEquals(new String[] { "MSH", "SFT", "EVN", "PID", "PD1", "ROL", "PV1", "PV2", "ROL2", "DB1",
            "OBX", "PDA" }, a02.getNames());
        assertNull(a02.getPD1());
    }

    @Test
    void emptyLinesAndCrLfEndingsAreSkipped() {
        // The extra carriage return makes an empty line before PID, and CRLF puts a newline at the
        // start of each following segment; reading must still route every segment to its place.
        ADT_A01 a01 = new ADT_A01(null, text("A01").replace("\rPID", "\r\rPID"));
        ADT_A02 a02 = new ADT_A02(null, text("A02").replace("\r", "\r\n"));
        ADT_A03 a03 = new ADT_A03(null, text("A03").replace("\r", "\r\n"));
        Ack ack = new Ack(null, "MSH|^~\\&|||||20240105||ACK^A01|12|P|2.5\r\nMSA|AA|9\r\n");

        assertEquals("Claire", a01.getPID().getPatientName().getGivenName().toString());
        assertEquals("A02", a02.getEVN().getField(1, 0).toString());
        assertEquals("204", a02.getPV1().getAssignedPatientLocation().getRoom().toString());
        assertEquals("Martin", a03.getPID().getPatientName().getFamilyName().getSurname().toString());
        assertEquals("9", ack.getMSA().getMessageControlID().toString());
    }

    @Test
    void nestedGroupsFindTheirMessage() {
        ADT_A01 a01 = new ADT_A01(null, text("A01"));
        // getMessage from a group at any depth returns the enclosing message itself, the very same
        // instance.
        GenericGroup child = new GenericGroup(a01, "CHILD");
        GenericGroup grandChild = new GenericGroup(child, "GRANDCHILD");

        assertSame(a01, child.getMessage());
        assertSame(a01, grandChild.getMessage());
    }

    @Test
    void delimitersComeFromMsh() {
        ADT_A01 standard = new ADT_A01(null, text("A01"));
        // The character right after MSH sets the field separator and the next four set the
        // component, repetition, escape and subcomponent separators; here # and @ replace the pipe
        // and caret.
        ADT_A01 custom = new ADT_A01(null, "MSH#@~\\&#APP#FAC###20240105##ADT@A01#9#P#2.5\r"
                + "PID#1##1042##Martin@Claire\r");
        // Parser follows the same MSH rules, so the ack type and MSA-2 still read correctly with #
        // and @.
        Parser ack = new Parser("MSH#@~\\&#####20240105##ACK@A01#12#P#2.5\rMSA#AA#9\r");

        assertArrayEquals(new char[] { '|', '^', '~', '\\', '&' },
                new char[] { standard.getDelimiteur(0), standard.getDelimiteur(1), standard.getDelimiteur(2),
                    standard.getDelimiteur(3), standard.getDelimiteur(4) });
        assertEquals('#', custom.getDelimiteur(0));
        assertEquals('@', custom.getDelimiteur(1));
        assertEquals("Martin", custom.getPID().getPatientName().getFamilyName().getSurname().toString());
        assertEquals("ACKA01", ack.getMessageInterface().getType());
        assertEquals(9, ack.getMessageInterface().getIdAck());
    }

    @Test
    void emptyComponentsKeepTheirPlace() {
        // In ^Claire^^Jr the surname and the second names are empty and the given name is the
        // second component.
        PID pid = new ADT_A01(null, text("A01").replace("Martin^Claire", "^Claire^^Jr")).getPID();

        // Empty components read as empty strings and keep their positions, so Claire stays the
        // given name rather than shifting to surname.
        assertEquals("", pid.getPatientName().getFamilyName().getSurname().toString());
        assertEquals("Claire", pid.getPatientName().getGivenName().toString());
        assertEquals("", pid.getPatientName().getSecondAndFurtherGivenNamesOrInitialsThereof().toString());
    }

    @Test
    void timeStampPartsStopWhereTheTextStops() {
        // TS reads parts only as far as the text goes: 19840309 fills year, month and day but not
        // hour, and 1984 alone fills only the year.
        TS birth = new ADT_A01(null, text("A01")).getPID().getBirth();
        TS year = new ADT_A01(null, text("A01").replace("19840309", "1984")).getPID().getBirth();
        // The PV1 in text has no admit date, so every part of that TS is null.
        TS unset = new ADT_A01(null, text("A01")).getPV1().getAdmitDateTime();

        assertEquals(1984, birth.getYear());
        // The month is the text's own one-based value, 3 for March, unlike the zero-based month
        // Calendar uses.
        assertEquals(3, birth.getMonth());
        assertEquals(9, birth.getDay());
        assertNull(birth.getHour());
        assertEquals(1984, year.getYear());
        assertNull(year.getMonth());
        assertNull(unset.getYear());
    }
}
