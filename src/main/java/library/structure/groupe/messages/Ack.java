package library.structure.groupe.messages;

import library.structure.groupe.Group;
import library.structure.segment.MSA;
import library.structure.segment.MSH;

/**
 * Contient les données d'un acquittement (ACK)
 *
 */
public class Ack extends AbstractMessage {

    /**
     * Séparateur dans l'expression régulière
     */
    private static final String separator =
            "[\r\n]";

    /**
     * Constructeur
     * @param parent le groupe parent
     * @param msg le message brut
     */
    public Ack(Group parent, String msg) {

        super(parent, msg.split(separator));

        String[] segs = msg.split(separator);

        add(MSH.class, true, false);
        add(MSA.class, true, false);

        /**
         * Routage automatique de MSH et MSA
         */
        for (String seg : segs) {
            if (seg.startsWith("MSH")) {
                addMSH(seg);
            }
            if (seg.startsWith("MSA")) {
                add(new MSA(getParent(), seg));
            }
        }
    }

    /**
     * Retourne le segment MSH.
     * @return MSH
     */
    public MSH getMSH() {
        return (MSH) get("MSH");
    }

    /**
     * Retourne le segment MSA.
     * @return MSA
     */
    public MSA getMSA() {
        return (MSA) get("MSA");
    }

    /**
     * Le message est son propre groupe parent.
     */
    @Override
    public Group getParent() {
        return this;
    }

    /**
     * Retourne le type du message.
     */
    @Override
    public String getType() {
        return "Acquittement";
    }
}
