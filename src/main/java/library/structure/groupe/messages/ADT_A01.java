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
import library.structure.segment.UB1;
import library.structure.segment.UB2;

/**
 * Contient les données ADT_A01
 *
 */
public class ADT_A01 extends AbstractMessage {

    /**
     * Séparateur dans l'expression régulière
     */
    private static final String separator =
            "[\r\n]";

    /***
     * Constructeur 
     * @param parent le groupe parent
     * @param msg le message brut
     */
    public ADT_A01(Group parent, String msg) {

        // super must be the first statement, so the message is split inline here and again below
        // for the routing loop. Splitting on \r or \n drops trailing empty segments but keeps empty
        // ones in the middle, such as the one between the two characters of \r\n.
        super(parent, msg.split(separator));

        String[] segs = msg.split(separator);

        // Declaration order fixes the getNames order. MSH, EVN, PID and PV1 are declared required;
        // the rest are optional.
        add(MSH.class, true, false);
        add(SFT.class, false, true);
        add(EVN.class, true, false);
        add(PID.class, true, false);
        add(PD1.class, false, false);
        add(ROL.class, false, true);
        add(NK1.class, false, true);
        add(PV1.class, true, false);
        add(PV2.class, false, false);
        // This second ROL declaration is stored under ROL2, so it keeps its own list apart from
        // the first ROL.
        add(ROL.class, false, true);
        add(DB1.class, false, true);
        add(OBX.class, false, true);
        add(AL1.class, false, true);
        add(DG1.class, false, true);
        add(DRG.class, false, false);
        // Group classes register under their full simple class name, for example
        // ADT_A01_PROCEDURE.
        add(ADT_A01_PROCEDURE.class, false, true);
        add(GT1.class, false, true);
        add(ADT_A01_INSURANCE.class, false, true);
        add(ACC.class, false, false);
        add(UB1.class, false, false);
        add(UB2.class, false, false);
        add(PDA.class, false, false);

        /**
         * On parcourt le message pour le routage automatique
         */
        for (int j = 0;
                j < segs.length;
                j++) {
            // Only MSH, EVN, PID and PV1 are routed; other segments are skipped and their lists
            // stay empty, as do empty lines.
            if (segs[j].startsWith("MSH")) {
                // getParent() returns this message, so each routed segment gets the message as its
                // parent.
                MSH msh = new MSH(getParent(), segs[j]);
                add(msh);

                // The character right after "MSH" is the field separator for the whole message.
                char delimiteur = segs[j].charAt(3);
                String delimiteurString;
                // '|' and '^' are regex metacharacters, so they are escaped before split.
                if (delimiteur == '|') {
                    // caractère spécial
                    delimiteurString = "[|]";
                } else if (delimiteur == '^') {
                    // caractère spécial
                    delimiteurString = "\\^";
                } else {
                    delimiteurString = String.valueOf(delimiteur);
                }
                // fields[1] is the text between the first two separators, and at least one
                // separator must follow MSH or the index throws. For example, "MSH|^~\&|..." gives
                // fields[1] = "^~\&".
                String[] fields = segs[j].split(delimiteurString);
                // The array holds the separator followed by every character of fields[1]. For the
                // example above it is { '|', '^', '~', '\', '&' }, five entries.
                char[] delimiteurs = new char[ fields[1].length() + 1 ];
                delimiteurs[0] = delimiteur; // il doit avoir un délimiteur à la position 3 (soit le 1er)
                for (int i = 0;
                        i < fields[1].length();
                        i++) {
                    delimiteurs[i + 1] = fields[1].charAt(i); // il y a ensuite les délimiteurs suivants, contenus dans le champ 1
                }
                // Replaces the default { '|', '^' }. With several MSH segments the last one wins.
                setDelimiteurs(delimiteurs);
            }
            // Each matching segment is appended, so get with rep 0 returns only the first
            // occurrence.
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
     * Récupère MSH
     */
    public MSH getMSH() {
        // Returns repetition 0, the first MSH routed by the constructor.
        return (MSH) get("MSH");
    }

    /**
     * Récupère SFT avec l'indice
     */
    public SFT getSFT(int rep) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Récupère SFT
     */
    public SFT getSFT() {
        return (SFT) get("SFT");
    }

    /**
     * Récupère nombre de SFT
     */
    public int getSFTReps() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Récupère EVN
     */
    public EVN getEVN() {
        return (EVN) get("EVN");
    }

    /**
     * Récupère PID
     */
    public PID getPID() {
        return (PID) get("PID");
    }

    /**
     * Récupère PD1
     */
    public PD1 getPD1() {
        // Nothing routed fills PD1, so the first call goes through get's creation branch for rep
        // 0.
        return (PD1) get("PD1");
    }

    /**
     * Récupère ROL
     */
    public ROL getROL() {
        return (ROL) get("ROL");
    }

    /**
     * Récupère ROL avec l'indice
     */
    public ROL getROL(int rep) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Récupère le nombre de ROL
     */
    public int getROLReps() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Récupère NK1
     */
    public NK1 getNK1() {
        return (NK1) get("NK1");
    }

    /**
     * Récupère NK1 avec l'indice
     */
    public NK1 getNK1(int rep) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Récupère le nombre de NK1
     */
    public int getNK1Reps() {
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
     * Récupère ROL2
     */
    public ROL getROL2() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Récupère ROL2 avec l'indice
     */
    public ROL getROL2(int rep) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Récupère le nombre de ROL2
     */
    public int getROL2Reps() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Récupère DB1
     */
    public DB1 getDB1() {
        return (DB1) get("DB1");
    }

    /**
     * Récupère DB1 avec l'indice
     */
    public DB1 getDB1(int rep) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Récupère le nombre de DB1
     */
    public int getDB1Reps() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Récupère OBX
     */
    public OBX getOBX() {
        return (OBX) get("OBX");
    }

    /**
     * Récupère OBX avec l'indice
     */
    public OBX getOBX(int rep) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Récupère le nombre de OBX
     */
    public int getOBXReps() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Récupère AL1
     */
    public AL1 getAL1() {
        return (AL1) get("AL1");
    }

    /**
     * Récupère AL1 avec l'indice
     */
    public AL1 getAL1(int rep) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Récupère le nombre de AL1
     */
    public int getAL1Reps() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Récupère DG1
     */
    public DG1 getDG1() {
        return (DG1) get("DG1");
    }

    /**
     * Récupère DG1 avec l'indice
     */
    public DG1 getDG1(int rep) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Récupère le nombre de DG1
     */
    public int getDG1Reps() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Récupère DRG
     */
    public DRG getDRG() {
        return (DRG) get("DRG");
    }

    /**
     * Récupère PROCEDURE
     */
    public ADT_A01_PROCEDURE getPROCEDURE() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Récupère PROCEDURE avec l'indice
     */
    public ADT_A01_PROCEDURE getPROCEDURE(int rep) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Récupère le nombre de PROCEDURE
     */
    public int getPROCEDUREReps() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Récupère GT1
     */
    public GT1 getGT1() {
        return (GT1) get("GT1");
    }

    /**
     * Récupère GT1 avec l'indice
     */
    public GT1 getGT1(int rep) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Récupère le nombre de GT1
     */
    public int getGT1Reps() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Récupère INSURANCE
     */
    public ADT_A01_INSURANCE getINSURANCE() {
        return (ADT_A01_INSURANCE) get("ADT_A01_INSURANCE");
    }

    /**
     * Récupère INSURANCE avec l'indice
     */
    public ADT_A01_INSURANCE getINSURANCE(int rep) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Récupère le nombre de INSURANCE
     */
    public int getINSURANCEReps() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Récupère ACC
     */
    public ACC getACC() {
        return (ACC) get("ACC");
    }

    /**
     * Récupère UB1
     */
    public UB1 getUB1() {
        return (UB1) get("UB1");
    }

    /**
     * Récupère UB2
     */
    public UB2 getUB2() {
        return (UB2) get("UB2");
    }

    /**
     * Récupère PDA
     */
    public PDA getPDA() {
        return (PDA) get("PDA");
    }

    /**
     * Le message est son propre groupe parent.
     */
    @Override
    public Group getParent() {
        // Ignores the parent passed to the constructor; the message always reports itself.
        return this;
    }

    /**
     * Retourne le type du message.
     */
    @Override
    public String getType() {
        // Fixed label for this message type, independent of the MSH content.
        return "Admission";
    }
}
