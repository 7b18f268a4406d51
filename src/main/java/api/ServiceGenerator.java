package api;

import library.interfaces.Action;
import library.interfaces.Patient;

/**
 * Writes HL7 v2.5 ADT and acknowledgement messages. Each method returns the message text, its
 * segments ended by \r.
 */
public interface ServiceGenerator {

    /**
     * Admission (ADT^A01).
     */
    String admit(Patient patient);

    /**
     * Admission (ADT^A01) with the ROL segment built from the action.
     */
    String admit(Patient patient, Action action);

    /**
     * Transfert (ADT^A02).
     */
    String transPat(Patient patient);

    /**
     * Transfert (ADT^A02) with the ROL segment built from the action.
     */
    String transPat(Patient patient, Action action);

    /**
     * Sortie (ADT^A03).
     */
    String endPat(Patient patient);

    /**
     * Sortie (ADT^A03) with the ROL segment built from the action.
     */
    String endPat(Patient patient, Action action);

    /**
     * Acquittement d'une admission (ACK^A01).
     *
     * @param id the control id of the message acknowledged
     * @param code the acknowledgement code, for instance AA
     */
    String msgAck1(String id, String code);

    /**
     * Acquittement d'un transfert (ACK^A02).
     */
    String msgAck2(String id, String code);

    /**
     * Acquittement d'une sortie (ACK^A03).
     */
    String msgAck3(String id, String code);
}
