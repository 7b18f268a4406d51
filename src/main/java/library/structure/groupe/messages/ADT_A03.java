package library.structure.groupe.messages;

import library.structure.groupe.ADT_A01_INSURANCE;
import library.structure.groupe.ADT_A01_PROCEDURE;
import library.structure.groupe.Group;
import library.structure.segment.ACC;
import library.structure.segment.AL1;
import library.structure.segment.DB1;
import library.structure.segment.DG1;
import library.structure.segment.DRG;
import library.structure.segment.EVN;
import library.structure.segment.GT1;
import library.structure.segment.MSH;
import library.structure.segment.NK1;
import library.structure.segment.OBX;
import library.structure.segment.PD1;
import library.structure.segment.PDA;
import library.structure.segment.PID;
import library.structure.segment.PV1;
import library.structure.segment.PV2;
import library.structure.segment.ROL;
import library.structure.segment.SFT;

/**
 * Contient les données ADT_A03 (sortie du patient)
 *
 */
public class ADT_A03 extends AbstractMessage {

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
    public ADT_A03(Group parent, String msg) {

        super(parent, msg.split(separator));

        String[] segs = msg.split(separator);

        // Structure HL7 v2.5 de ADT_A03. Les groupes PROCEDURE et INSURANCE
        // ont le même contenu que ceux de ADT_A01.
        add(MSH.class, true, false);
        add(SFT.class, false, true);
        add(EVN.class, true, false);
        add(PID.class, true, false);
        add(PD1.class, false, false);
        add(ROL.class, false, true);
        add(NK1.class, false, true);
        add(PV1.class, true, false);
        add(PV2.class, false, false);
        add(ROL.class, false, true);
        add(DB1.class, false, true);
        add(AL1.class, false, true);
        add(DG1.class, false, true);
        add(DRG.class, false, false);
        add(ADT_A01_PROCEDURE.class, false, true);
        add(OBX.class, false, true);
        add(GT1.class, false, true);
        add(ADT_A01_INSURANCE.class, false, true);
        add(ACC.class, false, false);
        add(PDA.class, false, false);

        /**
         * Routage automatique de MSH, EVN, PID et PV1
         */
        for (String seg : segs) {
            if (seg.startsWith("MSH")) {
                addMSH(seg);
            }
            if (seg.startsWith("EVN")) {
                add(new EVN(getParent(), seg));
            }
            if (seg.startsWith("PID")) {
                add(new PID(getParent(), seg));
            }
            if (seg.startsWith("PV1")) {
                add(new PV1(getParent(), seg));
            }
        }
    }

    /**
     * Retourne le segment PID.
     * @return PID
     */
    public PID getPID() {
        return (PID) get("PID");
    }

    /**
     * Retourne le segment PV1.
     * @return PV1
     */
    public PV1 getPV1() {
        return (PV1) get("PV1");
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
        return "Sortie";
    }
}
