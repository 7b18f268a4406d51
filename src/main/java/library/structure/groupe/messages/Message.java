package library.structure.groupe.messages;

import library.structure.groupe.Group;

/**
 * Groupe de plus haut niveau : un message HL7 complet, dont les délimiteurs
 * servent à tous ses segments et types.
 */
public interface Message extends Group {

    /**
     * @return le libellé du type de message, par exemple "Admission"
     */
    String getType();
}
