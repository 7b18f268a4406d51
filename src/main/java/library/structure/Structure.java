package library.structure;

import library.structure.groupe.Group;
import library.structure.groupe.messages.Message;

/**
 * Élément d'un message HL7 : un segment, un groupe de segments ou le
 * message lui-même.
 */
public interface Structure {

    /**
     * @return le nom de la structure, par exemple PID ou ADT_A01
     */
    String getName();

    /**
     * @return le groupe parent de la structure
     */
    Group getParent();

    /**
     * @return le message contenant la structure
     */
    Message getMessage();
}
