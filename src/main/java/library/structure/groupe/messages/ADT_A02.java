package library.structure.groupe.messages;

import library.structure.groupe.Group;
import library.structure.segment.DB1;
import library.structure.segment.EVN;
import library.structure.segment.MSH;
import library.structure.segment.OBX;
import library.structure.segment.PD1;
import library.structure.segment.PDA;
import library.structure.segment.PID;
import library.structure.segment.PV1;
import library.structure.segment.PV2;
import library.structure.segment.ROL;
import library.structure.segment.SFT;

/**
 * Contient les données ADT_A02
 *
 */
public class ADT_A02 extends AbstractMessage {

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
    public ADT_A02(Group parent, String msg) {

        // As in ADT_A01, the split on \r or \n is done inline for super and again below.
        // Trailing empty segments are dropped.
        super(parent, msg.split(separator));

        String[] segs = msg.split(separator);

        // Same layout as ADT_A01 without NK1, AL1, DG1, DRG, procedure, GT1, insurance, ACC, UB1
        // and UB2. MSH, EVN, PID and PV1 are required.
        add(MSH.class, true, false);
        add(SFT.class, false, true);
        add(EVN.class, true, false);
        add(PID.class, true, false);
        add(PD1.class, false, false);
        add(ROL.class, false, true);
        add(PV1.class, true, false);
        add(PV2.class, false, false);
        // Registered as ROL2 because ROL is already declared.
        add(ROL.class, false, true);
        add(DB1.class, false, true);
        add(OBX.class, false, true);
        add(PDA.class, false, false);

        /**
         * Routage automatique
         */
        for (int j = 0;
                j < segs.length;
                j++) {
            // Only MSH, EVN, PID and PV1 are routed; empty lines are skipped.
            if (segs[j].startsWith("MSH")) {
                MSH msh = new MSH(getParent(), segs[j]);
                add(msh);

                // The field separator is the character right after "MSH".
                char delimiteur = segs[j].charAt(3);
                String delimiteurString;
                // '|' and '^' are regex metacharacters and must be escaped for split.
                if (delimiteur == '|') {
                    // caractère spécial
                    delimiteurString = "[|]";
                } else if (delimiteur == '^') {
                    // caractère spécial
                    delimiteurString = "\\^";
                } else {
                    delimiteurString = String.valueOf(delimiteur);
                }
                // At least one separator must follow MSH, or fields[1] throws
                // ArrayIndexOutOfBoundsException.
                String[] fields = segs[j].split(delimiteurString);
                // The separator comes first, then each character of fields[1]. "MSH|^~\&|..."
                // gives { '|', '^', '~', '\', '&' }.
                char[] delimiteurs = new char[ fields[1].length() + 1 ];
                delimiteurs[0] = delimiteur; 
                for (int i = 0;
                        i < fields[1].length();
                        i++) {
                    delimiteurs[i + 1] = fields[1].charAt(i); 
                }
                // Overrides the default { '|', '^' }. A later MSH overwrites an earlier one.
                setDelimiteurs(delimiteurs);
            }
            // Repeated segments are appended, and the getters return only repetition 0.
            if (segs[j].startsWith("EVN")) {
                EVN evn = new EVN(getParent(), segs[j]);
                add(evn);
            }
            if (segs[j].startsWith("PID")) {
                PID pid = new PID(getParent(), segs[j]);
                add(pid);
            }
            if (segs[j].startsWith("PV1")) {
                PV1 pv1 = new PV1(getParent(), segs[j]);
                add(pv1);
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
     * Retourne la répétition du segment SFT.
     */
    public SFT getSFT(int rep) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Retourne le segment SFT.
     * @return SFT
     */
    public SFT getSFT() {
        return (SFT) get("SFT");
    }

    /**
     * Retourne le nombre de répétition du segment SFT.
     */
    public int getSFTReps() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Retourne le segment EVN.
     * @return EVN
     */
    public EVN getEVN() {
        return (EVN) get("EVN");
    }

    /**
     * Retourne le segment PID.
     * @return PID
     */
    public PID getPID() {
        return (PID) get("PID");
    }

    /**
     * Retourne le segment PD1.
     * @return PD1
     */
    public PD1 getPD1() {
        return (PD1) get("PD1");
    }

    /**
     * Retourne le segment ROL.
     * @return ROL
     */
    public ROL getROL() {
        return (ROL) get("ROL");
    }

    /**
     * Retourne la répétition du segment ROL.
     */
    public ROL getROL(int rep) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Retourne le nombre de répétition du segment ROL.
     */
    public int getROLReps() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Retourne le segment PV1.
     * @return PV1
     */
    public PV1 getPV1() {
        return (PV1) get("PV1");
    }

    /**
     * Retourne le segment PV2
     * @return PV2
     */
    public PV2 getPV2() {
        return (PV2) get("PV2");
    }

    /**
     * Retourne le second segment ROL.
     */
    public ROL getROL2() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Retourne la répétition du second segment ROL.
     */
    public ROL getROL2(int rep) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Retourne le nombre de répétition du second segment ROL.
     */
    public int getROL2Reps() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Récupère le segment DB1.
     * @return DB1
     */
    public DB1 getDB1() {
        return (DB1) get("DB1");
    }

    /**
     * Retourne la répétition du segment DB1.
     */
    public DB1 getDB1(int rep) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Retourne le nombre de répétition du segment DB1.
     */
    public int getDB1Reps() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Retourne le segment OBX.
     * @return OBX
     */
    public OBX getOBX() {
        return (OBX) get("OBX");
    }

    /**
     * Retourne la répétition du segment OBX
     */
    public OBX getOBX(int rep) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Retourne le nombre de répétition du segment OBX
     */
    public int getOBXReps() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Retourne le segment PDA.
     * @return PDA
     */
    public PDA getPDA() {
        return (PDA) get("PDA");
    }

    /**
     * Le message est son propre groupe parent.
     */
    @Override
    public Group getParent() {
        // Always the message itself, whatever parent the constructor received.
        return this;
    }

    /**
     * Retourne le type du message.
     */
    @Override
    public String getType() {
        // "Transfère", written with a Unicode escape for è.
        return "Transf\u00e8re";
    }
}
